// Stand-in of the game: sound categories.
package net.minecraft.sounds;

public enum SoundSource { PLAYERS, HOSTILE }
