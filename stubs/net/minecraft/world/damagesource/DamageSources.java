// Stand-in of the game: the level's damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {

    public DamageSource m_269036_(Entity direct, Entity causing) {
        // Each source carries one tag here; the game's damage types can carry several.
        return new DamageSource(DamageTypeTags.f_268415_, direct, causing);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource(null, player, player);
    }
}
