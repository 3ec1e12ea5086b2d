// Stand-in of the game: the effects the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    public static final String f_19605_ = "regeneration", f_19607_ = "fire_resistance", f_19597_ = "slowness",
            f_19617_ = "absorption";
}
