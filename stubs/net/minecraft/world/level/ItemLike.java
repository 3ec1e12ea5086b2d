// Stand-in of the game: what names an item.
package net.minecraft.world.level;

public interface ItemLike {
}
