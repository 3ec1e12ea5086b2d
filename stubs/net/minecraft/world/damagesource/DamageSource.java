// Stand-in of the game: where damage comes from, with its tag or none.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String tag, Entity direct, Entity causing) {

    public Entity m_7639_() {
        return causing;
    }

    public boolean m_269533_(String tag) {
        return tag.equals(this.tag);
    }
}
