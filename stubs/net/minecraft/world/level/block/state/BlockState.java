// Stand-in of the game: the block at a position.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.shapes.VoxelShape;

public record BlockState(Block block) {

    public boolean m_60795_() {
        return block == Blocks.AIR;
    }

    /**
     * The game also gives partial shapes, such as slabs.
     */
    public VoxelShape m_60812_(Level level, BlockPos pos) {
        return new VoxelShape(!block.solid());
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }
}
