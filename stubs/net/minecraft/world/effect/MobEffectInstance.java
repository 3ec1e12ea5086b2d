// Stand-in of the game: an effect on an entity, counted down each tick of its holder.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final String effect;
    public final int amplifier;
    public int duration;

    public MobEffectInstance(String effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(String effect, int duration, int amplifier, boolean ambient, boolean visible, boolean icon) {
        this(effect, duration, amplifier);
    }
}
