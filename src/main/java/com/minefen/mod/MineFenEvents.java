package com.minefen.mod;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * modid must equal MineFenMod.MODID for these static handlers to be registered.
 */
@Mod.EventBusSubscriber(modid = MineFenMod.MODID)
public class MineFenEvents {

    // Melee cooldown enforcement — game ticks between swings using NBT storage.
    private static final int MELEE_COOLDOWN_TICKS = 20;

    // Totem cooldown enforcement — game ticks between revivals.
    private static final int TOTEM_COOLDOWN_TICKS = 1200; // 1 minute cooldown

    // Fixed UUIDs identifying our attribute modifiers.
    private static final UUID HEALTH_BOOST_ID = UUID.fromString("6f1c1f2e-6b0a-4f7a-9b0e-1a2b3c4d5e6f");
    /**
     * These IDs must stay fixed. onPlayerTick finds and removes its modifiers only by them, so a
     * changed ID would leave old modifiers attached to saved players.
     */
    private static final UUID SPEED_BOOST_ID  = UUID.fromString("7a2d2f3f-7c1b-408b-8c1f-2b3c4d5e6f70");

    /** All live fireballs. Server-side only. Removed once they impact or expire. */
    private static final List<HolyFireball> ACTIVE_FIREBALLS = new ArrayList<>();

    /** Called by the item when a charged throw succeeds. Registers the fireball
     *  so the tick handler advances it from now on. */
    public static void spawnFireball(HolyFireball fireball) {
        // Never call this from inside HolyFireball.tick. The list is being iterated there, and the
        // ArrayList iterator would throw ConcurrentModificationException on its next step.
        ACTIVE_FIREBALLS.add(fireball);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The server tick event fires for both phases, and keeping only END advances each fireball
        // exactly once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (ACTIVE_FIREBALLS.isEmpty()) return;
        Iterator<HolyFireball> it = ACTIVE_FIREBALLS.iterator();
        while (it.hasNext()) {
            HolyFireball f = it.next();
            if (f.tick()) {
                // Removal must go through the iterator; removing from the list directly inside
                // this loop would throw.
                it.remove();
            }
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        DamageSource source = event.getSource();

        // This branch covers hits dealt with the stick in the attacker's main hand whose source
        // lacks the tag tested here.
        if (source.m_7639_() instanceof Player player) {
            if (player.m_21205_().m_41720_() instanceof MineFenItem
                    && !source.m_269533_(DamageTypeTags.f_268415_)) {
                // Enforce melee cooldown using the stack's NBT.
                ItemStack stack = player.m_21205_();
                CompoundTag tag = stack.m_41784_();
                long last = tag.m_128454_("StickLastMelee");
                long now = player.m_9236_().m_46467_();
                // Example: after a hit recorded at game time 1000, a hit at 1015 is cancelled and
                // one at 1020 goes through. A cancelled hit does not move the timestamp, and a
                // first hit has none to wait for.
                if (tag.m_128441_("StickLastMelee") && now - last < MELEE_COOLDOWN_TICKS) {
                    event.setCanceled(true);
                    return;
                }
                tag.m_128356_("StickLastMelee", now);

                // The incoming amount is replaced, not scaled, so the tier's attack damage has no
                // effect here.
                event.setAmount(event.getEntity().m_21233_() * 4.0F + 20.0F);
                return;
            }
        }

        // This is reached only when the branch above did not return. It halves damage taken by a
        // stick holder from sources carrying the tag.
        if (event.getEntity() instanceof Player player) {
            if (player.m_21205_().m_41720_() instanceof MineFenItem
                    && source.m_269533_(DamageTypeTags.f_268415_)) {
                event.setAmount(event.getAmount() * 0.5F);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity dead = event.getEntity();

        // isStickKill looks at what the source entity holds when the event fires, not at what
        // dealt the blow.
        if (isStickKill(event.getSource())
                && dead.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123759_,
                    dead.m_20185_(), dead.m_20186_() + dead.m_20206_() / 2.0F, dead.m_20189_(),
                    40, 0.4, 0.4, 0.4, 0.06);
            serverLevel.m_8767_(ParticleTypes.f_123810_,
                    dead.m_20185_(), dead.m_20186_() + dead.m_20206_() / 2.0F, dead.m_20189_(),
                    20, 0.3, 0.3, 0.3, 0.05);
            serverLevel.m_5594_(null, dead.m_20183_(),
                    SoundEvents.f_12319_, SoundSource.HOSTILE,
                    0.7f, 1.6f);
        }

        if (dead instanceof Player player) {
            ItemStack stack = player.m_21205_();
            if (stack.m_41720_() instanceof MineFenItem) {
                // Enforce totem cooldown using the stack's NBT.
                CompoundTag tag = stack.m_41784_();
                long last = tag.m_128454_("StickLastTotem");
                long now = player.m_9236_().m_46467_();
                // 1200 ticks is one minute, and a second death inside it is not intercepted.
                if (tag.m_128441_("StickLastTotem") && now - last < TOTEM_COOLDOWN_TICKS) {
                    // Totem is on cooldown — let death happen normally.
                    return;
                }
                // The timestamp is written before the revival, so the cooldown counts from the
                // saved death.
                tag.m_128356_("StickLastTotem", now);

                // Cancelling the event is what keeps the player alive. Health is then set to the
                // current max, which includes the +40 boost while the stick is held.
                event.setCanceled(true);
                player.m_21153_(player.m_21233_());
                player.m_21219_();

                // 900 ticks is 45 seconds, 100 is 5 and 800 is 40. Amplifier 1 means level II.
                player.m_7292_(new MobEffectInstance(
                        MobEffects.f_19605_, 900, 1));
                player.m_7292_(new MobEffectInstance(
                        MobEffects.f_19617_, 100, 1));
                player.m_7292_(new MobEffectInstance(
                        MobEffects.f_19607_, 800, 0));

                player.m_9236_().m_7605_(player, (byte) 35);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (isStickKill(event.getSource())) {
            event.setCanceled(true);
        }
    }

    private static boolean isStickKill(DamageSource source) {
        if (source.m_7639_() instanceof Player player) {
            return player.m_21205_().m_41720_() instanceof MineFenItem;
        }
        return false;
    }

    // --- Attribute tracking ---

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return; // server-side only

        boolean holding = player.m_21205_().m_41720_() instanceof MineFenItem;

        AttributeInstance maxHealth = player.m_21051_(Attributes.f_22276_);
        if (maxHealth != null) {
            boolean has = maxHealth.m_22111_(HEALTH_BOOST_ID) != null;
            // The has-checks make each modifier get added once on picking up the stick and removed
            // once on switching away.
            if (holding && !has) {
                // 40 health points is 20 hearts.
                maxHealth.m_22118_(new AttributeModifier(
                        HEALTH_BOOST_ID, "Stick of Truth health boost",
                        40.0, AttributeModifier.Operation.ADDITION));
            } else if (!holding && has) {
                maxHealth.m_22120_(HEALTH_BOOST_ID);
            }
        }

        AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
        if (speed != null) {
            boolean has = speed.m_22111_(SPEED_BOOST_ID) != null;
            if (holding && !has) {
                // MULTIPLY_TOTAL with 0.18 scales the final speed by 1.18, so 0.1 becomes 0.118.
                speed.m_22118_(new AttributeModifier(
                        SPEED_BOOST_ID, "Stick of Truth speed boost",
                        0.18, AttributeModifier.Operation.MULTIPLY_TOTAL));
            } else if (!holding && has) {
                speed.m_22120_(SPEED_BOOST_ID);
            }
        }

        if (holding) {
            // 40-tick effects renewed while the stick is held lapse within two seconds of switching
            // away. Regeneration heals only as its duration counts down, so it is renewed only once
            // it has run out.
            if (!player.m_21023_(MobEffects.f_19605_)) player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19605_, 40, 1, false, false, false));
            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19607_, 40, 0, false, false, false));
        }
    }
}
