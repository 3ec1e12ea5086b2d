// Stand-in of the game: a living entity with its health, attributes, effects, hands and item use, hurt as Forge does.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private final Map<String, AttributeInstance> attributes = new HashMap<>();
    public final Map<String, MobEffectInstance> effects = new HashMap<>();
    public final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private float health;
    private InteractionHand usedHand;
    private int useRemaining;

    public LivingEntity(Level level, UUID uuid, Vec3 position, double maxHealth) {
        super(level, uuid, position);
        attributes.put(Attributes.f_22276_, new AttributeInstance(maxHealth));
        attributes.put(Attributes.f_22279_, new AttributeInstance(0.1));
        health = (float) maxHealth;
    }

    public AttributeInstance m_21051_(String attribute) {
        return attributes.get(attribute);
    }

    public float m_21233_() {
        return (float) attributes.get(Attributes.f_22276_).getValue();
    }

    public float getHealth() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public boolean m_6469_(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (health <= 0 || MinecraftForge.EVENT_BUS.post(hurt)) return false;
        // Damage lands in full here; the game first applies armor, absorption and the
        // invulnerability window after a hit.
        m_21153_(health - hurt.getAmount());
        if (health <= 0 && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            // Removed at once here; the game keeps a dying entity for its 20-tick death animation.
            level.entities.remove(this);
            if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source))) {
                for (ItemStack stack : hands) if (stack != ItemStack.EMPTY) level.drops.add(stack);
            }
        }
        return true;
    }

    public void m_7292_(MobEffectInstance effect) {
        // Replaces any instance of the same effect; the game merges the two, keeping the stronger
        // or longer one.
        effects.put(effect.effect, effect);
    }

    public boolean m_21023_(String effect) {
        return effects.containsKey(effect);
    }

    public void m_21219_() {
        effects.clear();
    }

    public ItemStack m_21205_() {
        return hands[0];
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void m_6672_(InteractionHand hand) {
        usedHand = hand;
        useRemaining = m_21120_(hand).m_41720_().m_8105_(m_21120_(hand));
    }

    public boolean isUsingItem() {
        return usedHand != null;
    }

    public void releaseUsingItem() {
        if (usedHand == null) return;
        ItemStack stack = m_21120_(usedHand);
        usedHand = null;
        stack.m_41720_().m_5551_(stack, level, this, useRemaining);
    }

    /** One tick of this entity: the item-use step, regeneration's heal, then effect durations down. */
    public void tick() {
        if (usedHand != null) {
            ItemStack stack = m_21120_(usedHand);
            stack.m_41720_().m_5929_(level, this, stack, useRemaining);
            if (--useRemaining == 0) {
                usedHand = null;
                // The returned stack is ignored here; the game puts it in the hand.
                stack.m_41720_().m_5922_(stack, level, this);
            }
        }
        MobEffectInstance regeneration = effects.get(MobEffects.f_19605_);
        // Regeneration heals 1 when its remaining duration is a multiple of 50 >> amplifier.
        if (regeneration != null && regeneration.duration % (50 >> regeneration.amplifier) == 0) m_21153_(health + 1);
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }
}
