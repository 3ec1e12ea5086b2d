// Stand-in of Forge: asks the mods what one creative tab lists.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final String tabKey;
    public final List<ItemLike> items = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(String tabKey) {
        this.tabKey = tabKey;
    }

    /**
     * Forge gives a ResourceKey for the tab, not a string.
     */
    public String getTabKey() {
        return tabKey;
    }

    public void accept(Supplier<? extends ItemLike> item) {
        items.add(item.get());
    }
}
