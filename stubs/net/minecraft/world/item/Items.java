// Stand-in of the game: the items the mod and the host's part name.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item(new Item.Properties());
    public static final Item f_42398_ = new Item(new Item.Properties());
}
