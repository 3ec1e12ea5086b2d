// Stand-in of the game: an entity in a level, 0.6 wide and 1.8 tall.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    protected final Level level;
    public final UUID uuid;
    public Vec3 position;
    public Vec3 look = new Vec3(0, 0, 1);
    protected float eyeHeight = 1.53f;

    public Entity(Level level, UUID uuid, Vec3 position) {
        this.level = level;
        this.uuid = uuid;
        this.position = position;
        // Joins its level when made; the game's entities join only when the level adds them.
        level.entities.add(this);
    }

    public AABB boundingBox() {
        return new AABB(m_20185_() - 0.3, m_20186_(), m_20189_() - 0.3, m_20185_() + 0.3, m_20186_() + m_20206_(), m_20189_() + 0.3);
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Level m_9236_() {
        return level;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274446_(position);
    }

    public float m_20192_() {
        return eyeHeight;
    }

    public double m_20188_() {
        return m_20186_() + eyeHeight;
    }

    public float m_20206_() {
        return 1.8f;
    }

    public Vec3 m_20154_() {
        // A set vector here; the game computes it from the rotation.
        return look;
    }
}
