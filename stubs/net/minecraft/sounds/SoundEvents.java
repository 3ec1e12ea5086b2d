// Stand-in of the game: the sounds the mod plays, named by their game fields.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_11937_ = "f_11937_", f_11923_ = "f_11923_", f_11913_ = "f_11913_", f_12319_ = "f_12319_";
}
