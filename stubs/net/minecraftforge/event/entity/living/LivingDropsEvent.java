// Stand-in of Forge: posted before a dead entity drops what it held.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingDropsEvent extends LivingEvent {
    public LivingDropsEvent(LivingEntity entity, DamageSource source) {
        super(entity, source);
    }
}
