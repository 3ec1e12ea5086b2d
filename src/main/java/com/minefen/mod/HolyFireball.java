package com.minefen.mod;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A fast-moving, straight-flying projectile fired by the Stick of Truth's charged
 * right-click. Each tick it advances, renders particles, and checks for
 * block/entity collisions. On impact it clears a 21x21 area reaching 12 blocks
 * down and 3 up, and deals massive damage to living entities within the same volume.
 *
 * Server-side only. The Stick of Truth item creates these instances and registers
 * them via {@link MineFenEvents#spawnFireball}, and then the server-tick handler
 * advances them every tick.
 */
public class HolyFireball {

    /** Blocks per tick. 1.3 blocks/tick = ~26 blocks/second. */
    private static final double SPEED = 1.3;

    /** Lifetime cap. 100 ticks = 5 seconds of flight max before it detonates. */
    private static final int MAX_LIFETIME_TICKS = 100;

    // --- Destruction zone dimensions (centered on impact point) ---
    private static final int HALF_WIDTH = 10; // 10 blocks out in each horizontal direction
    private static final int DEPTH = 12;      // 12 blocks removed downward from impact y
    private static final int RISE = 3;        // 3 blocks removed upward from impact y

    /**
     * Every fireball holds its own level, so the one shared tick list can carry fireballs from
     * several levels at once.
     */
    public final ServerLevel level;
    public final UUID ownerId;

    private final Vec3 direction;

    private Vec3 position;
    private int ticksAlive = 0;

    /**
     * ownerId is checked against every entity the fireball touches or blasts, so the thrower
     * neither triggers nor takes the hit.
     */
    public HolyFireball(ServerLevel level, Vec3 start, Vec3 direction, UUID ownerId) {
        this.level = level;
        this.position = start;
        this.direction = direction.m_82541_();
        this.ownerId = ownerId;
    }

    /**
     * Advance one tick. Checks for block/entity collision along the path.
     *
     * @return true if this fireball should be removed now (it detonated).
     */
    public boolean tick() {
        // Counted before moving, so the expiry check below fires on the 100th call.
        ticksAlive++;

        Vec3 nextPos = position.m_82549_(direction.m_82490_(SPEED));

        // Render a trail of particles at the next position.
        level.m_8767_(ParticleTypes.f_123744_,
                nextPos.f_82479_, nextPos.f_82480_, nextPos.f_82481_,
                4, 0.08, 0.08, 0.08, 0.01);
        level.m_8767_(ParticleTypes.f_123810_,
                nextPos.f_82479_, nextPos.f_82480_, nextPos.f_82481_,
                2, 0.05, 0.05, 0.05, 0.0);

        // Block collision: if the block at nextPos has a collision shape, we've hit terrain.
        BlockPos blockPos = BlockPos.m_274446_(nextPos);
        if (!level.m_8055_(blockPos).m_60795_()
                && !level.m_8055_(blockPos).m_60812_(level, blockPos).m_83281_()) {
            // Returning true right after detonate keeps detonation to one call per fireball,
            // because the tick handler removes it on true.
            detonate(nextPos);
            return true;
        }

        // Entity collision: if a living entity (other than the thrower) is in range,
        // impact immediately. Uses a small bounding box around nextPos.
        AABB probe = new AABB(
                nextPos.f_82479_ - 0.5, nextPos.f_82480_ - 0.5, nextPos.f_82481_ - 0.5,
                nextPos.f_82479_ + 0.5, nextPos.f_82480_ + 0.5, nextPos.f_82481_ + 0.5
        );
        for (Entity e : level.m_45933_(null, probe)) {
            if (e.m_20148_().equals(ownerId)) continue;
            if (e instanceof LivingEntity) {
                detonate(nextPos);
                return true;
            }
        }

        // Position moves only after both collision checks pass, so a point that collides is never
        // stored as the position.
        position = nextPos;
        if (ticksAlive >= MAX_LIFETIME_TICKS) {
            // Expired without hitting anything; detonate at the current position anyway.
            detonate(nextPos);
            return true;
        }
        return false;
    }

    /**
     * Carve the destruction zone. Damages living entities based on their max
     * health (so a high-HP boss takes a proportionally large hit compared to a weak
     * minion). Destroys every non-air block in the zone except bedrock.
     */
    private void detonate(Vec3 at) {
        BlockPos center = BlockPos.m_274446_(at);

        // The owner is found by UUID at impact time. If no player matches, player is null, so
        // damage is still dealt, just with no owner entity.
        ServerPlayer player = level.m_7654_().m_6846_().m_11259_(ownerId);
        DamageSource source = level.m_269111_().m_269036_(null, player);

        // --- Zone dimensions ---
        // X/Z: 10 wide each direction = 21x21 footprint.
        // Y: 12 deep, 3 up = 16 tall total.
        AABB blastBox = new AABB(
                center.m_123341_() - HALF_WIDTH, center.m_123342_() - DEPTH, center.m_123343_() - HALF_WIDTH,
                center.m_123341_() + HALF_WIDTH, center.m_123342_() + RISE, center.m_123343_() + HALF_WIDTH
        );
        for (Entity target : level.m_45933_(null, blastBox)) {
            if (target.m_20148_().equals(ownerId)) continue;
            if (!(target instanceof LivingEntity living)) continue;
            // This is the same formula as the melee hit: a mob with 20 max health takes 20 * 4 +
            // 20 = 100.
            float dmg = living.m_21233_() * 4.0f + 20.0f;
            living.m_6469_(source, dmg);
        }

        // Terrain destruction — removes every non-air block within build height,
        // skipping bedrock. Nothing is dropped.
        for (int dx = -HALF_WIDTH; dx <= HALF_WIDTH; dx++) {
            for (int dz = -HALF_WIDTH; dz <= HALF_WIDTH; dz++) {
                // The range -12 to +3 inclusive is 16 layers, so each detonation visits 21 * 21 *
                // 16 = 7056 positions.
                for (int dy = -DEPTH; dy <= RISE; dy++) {
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    // Positions outside the level's build range are skipped rather than written.
                    if (pos.m_123342_() < level.m_141937_()
                            || pos.m_123342_() >= level.m_151558_()) continue;
                    if (level.m_8055_(pos).m_60713_(Blocks.f_50752_)) continue;
                    if (level.m_8055_(pos).m_60795_()) continue;
                    level.m_46953_(pos, false, null);
                }
            }
        }

        // Explosion particles and sound.
        level.m_5594_(null, center, SoundEvents.f_11913_, SoundSource.HOSTILE, 4.0f, 0.8f);
        level.m_8767_(ParticleTypes.f_123812_,
                center.m_123341_(), center.m_123342_(), center.m_123343_(),
                3, 2.0, 1.0, 2.0, 0.0);
        level.m_8767_(ParticleTypes.f_123744_,
                center.m_123341_(), center.m_123342_() + 1, center.m_123343_(),
                200, 6.0, 2.0, 6.0, 0.1);
    }
}
