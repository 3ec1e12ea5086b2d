// Stand-in of the game: a player, with what the host does for it: right-click, melee hit and mining.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {

    public Player(Level level, UUID uuid, Vec3 position) {
        super(level, uuid, position, 20);
        eyeHeight = 1.62f;
    }

    public InteractionResultHolder<ItemStack> rightClick(InteractionHand hand) {
        return m_21120_(hand).m_41720_().m_7203_(level, this, hand);
    }

    public void attack(LivingEntity target) {
        ItemStack stack = m_21205_();
        // Damage is the sword's own figure or 1; the game reads the attack-damage attribute and
        // scales it by swing charge.
        float damage = stack.m_41720_() instanceof SwordItem sword ? sword.attackDamage : 1;
        target.m_6469_(level.m_269111_().playerAttack(this), damage);
        stack.m_41720_().m_7579_(stack, target, this);
    }

    public void mine(BlockPos pos) {
        ItemStack stack = m_21205_();
        BlockState state = level.m_8055_(pos);
        level.m_46953_(pos, true, this);
        stack.m_41720_().m_6813_(stack, level, state, pos, this);
    }
}
