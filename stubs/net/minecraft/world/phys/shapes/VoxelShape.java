// Stand-in of the game: a block's collision shape, either empty or whole.
package net.minecraft.world.phys.shapes;

public record VoxelShape(boolean empty) {

    public boolean m_83281_() {
        return empty;
    }
}
