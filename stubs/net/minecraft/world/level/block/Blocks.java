// Stand-in of the game: the blocks the mod and the host's part name.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("air", false);
    public static final Block STONE = new Block("stone", true);
    public static final Block GRASS = new Block("grass", false);
    public static final Block f_50752_ = new Block("bedrock", true);
}
