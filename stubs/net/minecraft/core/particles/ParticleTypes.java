// Stand-in of the game: the particle types the mod sends, named by their game fields.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String f_123744_ = "f_123744_", f_123810_ = "f_123810_", f_123762_ = "f_123762_",
            f_123812_ = "f_123812_", f_123759_ = "f_123759_";
}
