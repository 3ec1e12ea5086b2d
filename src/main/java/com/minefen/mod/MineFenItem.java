package com.minefen.mod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * A SwordItem with effectively unlimited durability that charges and fires a
 * HolyFireball on use.
 */
public class MineFenItem extends SwordItem {

    /** Ticks required to fully charge a fireball shot. 60 = 3 seconds at 20 TPS. */
    public static final int CHARGE_TICKS = 60;

    /** Game-tick cooldown between successful fireball launches. 200 = 10 seconds. */
    public static final int FIREBALL_COOLDOWN_TICKS = 200;

    public MineFenItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    /**
     * This returns false, as does m_41465_ below. Together with getMaxDamage returning 0, these
     * are what the class comment's unlimited durability rests on.
     */
    @Override
    public boolean m_142522_(ItemStack stack) {
        return false;
    }

    @Override
    public boolean m_41465_() {
        return false;
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        return 0;
    }

    /**
     * This and m_6813_ return true without calling super, so the parent's handling of these calls
     * never runs.
     */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return true;
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        return true;
    }

    // --- Charged fireball use ---
    //
    // Right-click begins a charge-up (item use animation). On full charge the player
    // fires a HolyFireball in their look direction unless on cooldown. Releasing
    // early cancels without firing.

    @Override
    public int m_8105_(ItemStack stack) {
        // Keep this equal to CHARGE_TICKS. m_5551_ subtracts timeLeft from this duration and
        // compares the result with CHARGE_TICKS.
        return CHARGE_TICKS;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.SPEAR;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // A stack on cooldown never starts charging, so no slowness or charge particles appear.
        if (isFireballOnCooldown(stack, level)) {
            return InteractionResultHolder.m_19100_(stack);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    /** Called every tick while the player is charging. */
    @Override
    public void m_5929_(Level level, LivingEntity livingEntity, ItemStack stack, int remainingUseDuration) {
        if (level.f_46443_) {
            return; // server-side logic only
        }
        // Each call reapplies a 10-tick effect, so it stays on while charging and ends about half
        // a second after charging stops.
        if (!(level instanceof ServerLevel serverLevel)) return;

        // Apply a brief slowness effect to the caster while charging.
        livingEntity.m_7292_(new MobEffectInstance(
                MobEffects.f_19597_, 10, 0, false, false, false));

        // Ambient particles while charging.
        Vec3 pos = livingEntity.m_20182_()
                .m_82520_(0, livingEntity.m_20192_() + 0.4, 0);
        serverLevel.m_8767_(
                ParticleTypes.f_123744_,
                pos.f_82479_, pos.f_82480_, pos.f_82481_,
                2, 0.15, 0.15, 0.15, 0.01
        );
        serverLevel.m_8767_(
                ParticleTypes.f_123810_,
                pos.f_82479_, pos.f_82480_, pos.f_82481_,
                1, 0.12, 0.12, 0.12, 0.01
        );
    }

    /** Called when the player releases the button. A release before full charge
     *  cancels the fireball and plays a fizzle. */
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {
        if (level.f_46443_ || !(level instanceof ServerLevel serverLevel)) return;

        // Example: a release with 20 ticks left gives 60 - 20 = 40 used, which is below 60, so it
        // fizzles.
        int used = m_8105_(stack) - timeLeft;
        if (used < CHARGE_TICKS) {
            // Cancelled early — small fizzle particles + a hiss.
            Vec3 pos = livingEntity.m_20182_()
                    .m_82520_(0, livingEntity.m_20192_() + 0.4, 0);
            serverLevel.m_8767_(
                    ParticleTypes.f_123762_,
                    pos.f_82479_, pos.f_82480_, pos.f_82481_,
                    10, 0.2, 0.2, 0.2, 0.02
            );
            level.m_5594_(null, livingEntity.m_20183_(),
                    SoundEvents.f_11937_,
                    SoundSource.PLAYERS,
                    0.6f, 1.4f);
        }
    }

    /** Fires when the charge completes. Spawns the HolyFireball projectile if
     *  cooldown allows; on cooldown, nothing happens. */
    @Override
    public ItemStack m_5922_(
            ItemStack stack, Level level, LivingEntity livingEntity) {
        if (level.f_46443_ || !(level instanceof ServerLevel serverLevel)) return stack;

        // This is checked again at completion, so no fireball is ever created inside the cooldown,
        // however the charge began.
        if (isFireballOnCooldown(stack, level)) {
            return stack;
        }

        Vec3 look = livingEntity.m_20154_();
        // Start 0.6 blocks ahead of the caster, slightly below eye level.
        Vec3 start = livingEntity.m_20182_()
                .m_82520_(0, livingEntity.m_20188_() - livingEntity.m_20186_() - 0.15, 0)
                .m_82549_(look.m_82490_(0.6));

        MineFenEvents.spawnFireball(
                new HolyFireball(
                        serverLevel, start, look, livingEntity.m_20148_()));

        // Launch sound.
        level.m_5594_(null, livingEntity.m_20183_(),
                SoundEvents.f_11923_,
                SoundSource.PLAYERS,
                1.2f, 0.7f);

        // The cooldown counts from launch, not impact. A charge that completes during the cooldown
        // writes nothing.
        setLastFireballTime(stack, level.m_46467_());
        return stack;
    }

    /** Returns true if the fireball is still cooling down. */
    public static boolean isFireballOnCooldown(ItemStack stack, Level level) {
        CompoundTag tag = stack.m_41784_();
        long last = tag.m_128454_("StickLastFireball");
        // Example: with the last launch at 1000, a difference of 150 at time 1150 is under 200, so
        // it is still cooling; from 1200 on it is ready. A stick that never fired is ready.
        return tag.m_128441_("StickLastFireball") && level.m_46467_() - last < FIREBALL_COOLDOWN_TICKS;
    }

    /** Records the game time at which the last fireball was thrown. */
    public static void setLastFireballTime(ItemStack stack, long gameTime) {
        stack.m_41784_().m_128356_("StickLastFireball", gameTime);
    }
}
