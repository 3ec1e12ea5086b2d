// Stand-in of the game: a level's blocks, entities, game time, dropped stacks and what it played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Level {
    public final boolean f_46443_ = false;
    public final List<Entity> entities = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();
    /** The particles, sounds and entity events sent: what, where and how many. */
    public final List<Note> notes = new ArrayList<>();
    public final Map<BlockPos, Block> blocks = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();
    public long time;

    public record Note(String what, Vec3 at, int count) {
    }

    public BlockState m_8055_(BlockPos pos) {
        return new BlockState(blocks.getOrDefault(pos, Blocks.AIR));
    }

    /**
     * Ignores drop and entity; the game drops the block's loot when drop is true and shows break
     * effects.
     */
    public void m_46953_(BlockPos pos, boolean drop, Entity entity) {
        blocks.remove(pos);
    }

    public List<Entity> m_45933_(Entity except, AABB box) {
        return entities.stream().filter(e -> e != except && e.boundingBox().intersects(box)).toList();
    }

    /**
     * Fixed here; in the game each dimension sets its build limits.
     */
    public int m_141937_() {
        return -64;
    }

    public int m_151558_() {
        return 320;
    }

    public long m_46467_() {
        return time;
    }

    public void m_5594_(Player player, BlockPos pos, String sound, SoundSource source, float volume, float pitch) {
        notes.add(new Note(sound, new Vec3(pos.x(), pos.y(), pos.z()), 1));
    }

    public void m_7605_(Entity entity, byte event) {
        notes.add(new Note("entity event " + event, entity.m_20182_(), 1));
    }

    public DamageSources m_269111_() {
        return damageSources;
    }
}
