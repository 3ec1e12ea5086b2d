// Stand-in of the game: the damage tag the mod tests.
package net.minecraft.tags;

public class DamageTypeTags {
    public static final String f_268415_ = "is_explosion";
}
