// Stand-in of the game: an item with its wear and tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    private final Item item;
    private CompoundTag tag;
    public int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return item;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }
}
