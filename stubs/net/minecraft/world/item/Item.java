// Stand-in of the game: an item and the calls the game makes on it.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    protected int maxDamage;

    /**
     * Properties are ignored, so maxDamage stays 0 unless a subclass sets it; the game's item
     * takes its durability from them.
     */
    public Item(Properties properties) {
    }

    public boolean m_142522_(ItemStack stack) {
        return stack.damage > 0;
    }

    public boolean m_41465_() {
        return maxDamage > 0;
    }

    public int getMaxDamage(ItemStack stack) {
        return maxDamage;
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        return false;
    }

    public int m_8105_(ItemStack stack) {
        return 0;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19100_(player.m_21120_(hand));
    }

    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remaining) {
    }

    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return stack;
    }

    public static class Properties {
    }
}
