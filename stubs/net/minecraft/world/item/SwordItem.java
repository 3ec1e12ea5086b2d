// Stand-in of the game: a sword, worn by 1 for each hit and each mined block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class SwordItem extends Item {
    public final Tier tier;
    public final float attackDamage, attackSpeed;

    public SwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(properties);
        this.tier = tier;
        attackDamage = attackDamageModifier + tier.m_6631_();
        attackSpeed = attackSpeedModifier;
        maxDamage = tier.m_6609_();
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (m_41465_()) stack.damage++;
        return true;
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        // The game takes 2 here, and only for blocks of nonzero hardness; this stub adds 1 always.
        if (m_41465_()) stack.damage++;
        return true;
    }
}
