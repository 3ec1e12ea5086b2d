// Stand-in of the game: the creative tabs' keys.
package net.minecraft.world.item;

import java.util.List;

public class CreativeModeTabs {
    public static final String f_256797_ = "combat";
    public static final List<String> ALL = List.of("building_blocks", "tools_and_utilities", f_256797_);
}
