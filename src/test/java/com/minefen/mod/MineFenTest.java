/*
 * Plays the mod's Stick of Truth through server ticks and the player's right-click, attack, mine
 * and hurt calls, then checks health, effects, attributes, blocks, drops and the level's notes of
 * sounds and particles. The mod loads once for the class, while the field initializers give each
 * test a new server, level and player, since JUnit makes one instance per test method. Before each
 * test the player holds a new stick at 60 health, and the count and last helpers read the notes.
 */
package com.minefen.mod;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod loaded as Forge loads it, played in a fresh stand-in world per test. */
class MineFenTest {
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.level;
    final ServerPlayer player = new ServerPlayer(level, UUID.randomUUID(), new Vec3(0.5, 64, 0.5));
    /**
     * An explosion-tagged source with neither a direct nor a causing entity: a blast that nobody
     * owns.
     */
    final DamageSource blast = level.m_269111_().m_269036_(null, null);
    ItemStack stick;

    @BeforeAll
    static void load() throws Exception {
        FMLJavaModLoadingContext.load();
    }

    @BeforeEach
    void holdStick() {
        stick = new ItemStack(ForgeRegistries.ITEMS.get("minefen:stick_of_truth"));
        player.hands[0] = stick;
        // A new world, where one tick applies the holder's boosts; the holder starts at full health.
        server.tick();
        // m_21153_ clamps to the maximum, so 60 holds only after the tick above has raised the
        // maximum from 20.
        player.m_21153_(60);
    }

    LivingEntity mob(double x, double z) {
        LivingEntity mob = new LivingEntity(level, UUID.randomUUID(), new Vec3(x, 64, z), 20);
        mob.hands[0] = new ItemStack(Items.f_42398_);
        return mob;
    }

    /**
     * Sixty ticks complete the charge; the early-release test lets only 59 pass before letting go,
     * and nothing launches.
     */
    void fire() {
        player.rightClick(MAIN_HAND);
        server.tick(60);
    }

    /**
     * Adds up the counts of all matching notes, so one 40-particle burst counts as 40.
     */
    int count(String what) {
        return level.notes.stream().filter(n -> n.what().equals(what)).mapToInt(Level.Note::count).sum();
    }

    Vec3 last(String what) {
        return level.notes.stream().filter(n -> n.what().equals(what)).reduce((a, b) -> b).orElseThrow().at();
    }

    @Test
    void loaderRegistersTheStickAndTheGameBusHandlers() {
        assertInstanceOf(MineFenItem.class, stick.m_41720_());
        assertSame(MineFenMod.STICK_OF_TRUTH.get(), stick.m_41720_());
        assertEquals(60, player.m_21233_());
    }

    @Test
    void stickIsListedInTheCombatTabOnly() {
        FMLJavaModLoadingContext.TABS.forEach((tab, items) ->
                assertEquals(tab.equals(CreativeModeTabs.f_256797_), items.contains(stick.m_41720_()), tab));
    }

    @Test
    void swordNeverWears() {
        SwordItem sword = (SwordItem) stick.m_41720_();
        assertEquals(MineFenTier.INSTANCE, sword.tier);
        assertEquals(6, sword.attackDamage);
        assertEquals(-2.4f, sword.attackSpeed);
        assertFalse(sword.m_41465_());
        assertEquals(0, sword.getMaxDamage(stick));
        level.blocks.put(new BlockPos(0, 63, 0), Blocks.STONE);
        player.attack(mob(0.5, 2));
        player.mine(new BlockPos(0, 63, 0));
        assertEquals(0, stick.damage);
        assertFalse(sword.m_142522_(stick));
    }

    @Test
    void chargeSlowsAndAnEarlyReleaseFizzles() {
        player.rightClick(MAIN_HAND);
        server.tick();
        assertTrue(player.isUsingItem());
        // LivingEntity.tick counts effects down after the item-use step, so 9 left after one tick
        // means 10 were given.
        assertEquals(9, player.effects.get(MobEffects.f_19597_).duration);
        assertEquals(2, level.notes.size());
        // 1 + 58 = 59 ticks, one short of fire()'s 60, so the release comes before the charge
        // completes.
        server.tick(58);
        player.releaseUsingItem();
        assertEquals(1, count(SoundEvents.f_11937_));
        assertEquals(10, count(ParticleTypes.f_123762_));
        server.tick(100);
        assertEquals(0, count(SoundEvents.f_11923_));
        assertEquals(0, count(SoundEvents.f_11913_));
    }

    @Test
    void fullChargeLaunchesFromBeforeTheEyes() {
        fire();
        assertFalse(player.isUsingItem());
        assertEquals(1, count(SoundEvents.f_11923_));
        // The stamp is level.time - 1 because MinecraftServer.tick raises the time after the
        // players tick, and the charge completed in the last player tick.
        assertEquals(level.time - 1, stick.m_41784_().m_128454_("StickLastFireball"));
        Vec3 trail = last(ParticleTypes.f_123810_);
        assertEquals(0.5, trail.f_82479_, 1e-6);
        // With the default +z look, y is eye height 1.62 less 0.15, and z is 0.6 ahead of the
        // player plus one 1.3-block flight step.
        assertEquals(64 + 1.62 - 0.15, trail.f_82480_, 1e-6);
        assertEquals(0.5 + 0.6 + 1.3, trail.f_82481_, 1e-6);
    }

    @Test
    void cooldownHolds200TicksFromLaunch() {
        fire();
        // Launch was stamped one tick before fire() ended, so after 149 ticks 150 have passed and
        // the click is refused; 50 more make 200 and it is accepted.
        server.tick(149);
        assertFalse(player.rightClick(MAIN_HAND).consumed());
        assertFalse(player.isUsingItem());
        server.tick(50);
        assertTrue(player.rightClick(MAIN_HAND).consumed());
        // A charge that completes inside the cooldown fires nothing.
        MineFenItem.setLastFireballTime(stick, level.time);
        server.tick(60);
        assertEquals(1, count(SoundEvents.f_11923_));
    }

    @Test
    void fireballFliesOncePerTickThroughAirAndGrassAndStopsAtStone() {
        for (int z = 2; z < 12; z++) level.blocks.put(new BlockPos(0, 65, z), Blocks.GRASS);
        level.blocks.put(new BlockPos(0, 65, 12), Blocks.STONE);
        fire();
        level.notes.clear();
        server.tick();
        assertEquals(2, level.notes.size());
        assertEquals(0.5 + 0.6 + 2 * 1.3, last(ParticleTypes.f_123810_).f_82481_, 1e-6);
        // Six steps of 1.3 bring z from 3.7 to 11.5, still inside the grass block at z 11, so no
        // blast yet.
        server.tick(6);
        assertEquals(0, count(SoundEvents.f_11913_));
        // The next step reaches z 12.8, inside the stone at z 12, where it bursts.
        server.tick();
        assertEquals(new BlockPos(0, 65, 12), BlockPos.m_274446_(last(SoundEvents.f_11913_)));
    }

    @Test
    void fireballPassesItsOwnerAndDetonatesAtItsHundredthTick() {
        // Aimed straight down through its owner's box with no blocks below, so only its age can
        // end the flight.
        player.look = new Vec3(0, -1, 0);
        fire();
        // Counting fire()'s completion tick as the first step, 1 + 98 = 99 ticks pass without a
        // blast, and the next one is the hundredth.
        server.tick(98);
        assertEquals(0, count(SoundEvents.f_11913_));
        server.tick();
        assertEquals(-66, last(SoundEvents.f_11913_).f_82480_);
        assertEquals(60, player.getHealth());
    }

    @Test
    void detonationKillsAllButTheOwnerAndClearsTheZoneButBedrock() {
        for (int x = -12; x <= 12; x++) for (int z = -12; z <= 30; z++) level.blocks.put(new BlockPos(x, 63, z), Blocks.STONE);
        for (int y = 50; y <= 72; y++) level.blocks.put(new BlockPos(5, y, 8), Blocks.STONE);
        level.blocks.put(new BlockPos(1, 64, 8), Blocks.f_50752_);
        // The mob at (0.5, 8.5) blocks the flight; (9.5, 15) lies inside the zone's x and z range;
        // (0.5, 19.5) lies past z 18.
        LivingEntity hit = mob(0.5, 8.5), beside = mob(9.5, 15), far = mob(0.5, 19.5);
        fire();
        server.tick(10);
        // The impact is at block (0, 65, 8): x -10..10, y 53..68, z -2..18.
        assertEquals(List.of(0f, 0f, 20f, 60f), List.of(hit.getHealth(), beside.getHealth(), far.getHealth(), player.getHealth()));
        assertTrue(level.drops.isEmpty());
        // The floor had 25 × 43 blocks at y 63; the zone's 21 × 21 of them are removed.
        assertEquals(25 * 43 - 21 * 21, level.blocks.keySet().stream().filter(p -> p.y() == 63).count());
        // Of the column at x 5, z 8, only y 53..68 lie inside the zone.
        assertEquals(List.of(50, 51, 52, 69, 70, 71, 72), level.blocks.keySet().stream().filter(p -> p.x() == 5 && p.z() == 8).map(BlockPos::y).sorted().toList());
        assertTrue(level.blocks.containsKey(new BlockPos(1, 64, 8)));
        assertEquals(1, count(SoundEvents.f_11913_));
        assertEquals(200, level.notes.get(level.notes.size() - 1).count());
    }

    @Test
    void blastAtTheBottomOfTheWorldHurtsWithItsOwnerOffline() {
        // Eye height puts the flight at y -62.53, in block row -63, so the stone at (0, -63, 8) is
        // hit.
        player.position = new Vec3(0.5, -64, 0.5);
        level.blocks.put(new BlockPos(0, -63, 8), Blocks.STONE);
        level.blocks.put(new BlockPos(3, -64, 8), Blocks.STONE);
        LivingEntity mob = new LivingEntity(level, UUID.randomUUID(), new Vec3(5.5, -64, 8.5), 20);
        mob.hands[0] = new ItemStack(Items.f_42398_);
        fire();
        // With the owner off the player list it stops ticking and cannot be found there; the mob
        // still dies, but unlike the online blast above, its held item drops.
        server.m_6846_().players.remove(player);
        server.tick(10);
        assertEquals(0, mob.getHealth());
        assertEquals(List.of(mob.hands[0]), level.drops);
        assertTrue(level.blocks.isEmpty());
    }

    @Test
    void meleeHitDealsMaxHealthTimesFourPlusTwentyThenCoolsDown20Ticks() {
        LivingEntity first = mob(0.5, 2), second = mob(0.5, 3), third = mob(0.5, 4);
        // The second hit lands 15 ticks after the first, inside the 20-tick cooldown, and leaves
        // 20 health; the third lands at 20 ticks and kills: 20 × 4 + 20 = 100 against 20.
        player.attack(first);
        server.tick(15);
        player.attack(second);
        server.tick(5);
        player.attack(third);
        assertEquals(List.of(0f, 20f, 0f), List.of(first.getHealth(), second.getHealth(), third.getHealth()));
    }

    @Test
    void explosionGuardHalvesOnlyExplosionsAndOnlyForTheHolder() {
        ServerPlayer other = new ServerPlayer(level, UUID.randomUUID(), new Vec3(5, 64, 5));
        // The holder takes 10 / 2 = 5 from the blast and a full 1 from the empty-handed punch, 60
        // - 6 = 54; the other player takes all 10.
        player.m_6469_(blast, 10);
        other.m_6469_(blast, 10);
        other.attack(player);
        assertEquals(List.of(54f, 10f), List.of(player.getHealth(), other.getHealth()));
    }

    @Test
    void stickKillBurstsAndDropsNothingWhileOtherKillsDrop() {
        LivingEntity victim = mob(0.5, 2), plain = mob(0.5, 3);
        // The stick's kill adds a 40-particle burst and one sound, and drops nothing, since the
        // later check finds only plain's item.
        player.attack(victim);
        assertEquals(40, count(ParticleTypes.f_123759_));
        assertEquals(1, count(SoundEvents.f_12319_));
        plain.m_6469_(blast, 100);
        assertEquals(List.of(plain.hands[0]), level.drops);
        assertEquals(1, count(SoundEvents.f_12319_));
    }

    @Test
    void holderIsRevivedOncePer1200Ticks() {
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 0));
        player.m_6469_(blast, 1000);
        assertEquals(60, player.getHealth());
        assertNull(player.effects.get(MobEffects.f_19597_));
        MobEffectInstance regeneration = player.effects.get(MobEffects.f_19605_),
                absorption = player.effects.get(MobEffects.f_19617_), fireResistance = player.effects.get(MobEffects.f_19607_);
        assertEquals(List.of(1, 900, 1, 100, 0, 800), List.of(regeneration.amplifier, regeneration.duration,
                absorption.amplifier, absorption.duration, fireResistance.amplifier, fireResistance.duration));
        assertEquals(1, count("entity event 35"));
        // 1199 ticks after the revive is one short of 1200, so the next lethal blast kills and the
        // held stick drops.
        server.tick(1199);
        player.m_6469_(blast, 1000);
        assertEquals(0, player.getHealth());
        assertEquals(List.of(stick), level.drops);
    }

    @Test
    void holdingBoostsOnceAndSwitchingAwayUndoesIt() {
        player.m_21153_(30);
        server.tick(100);
        assertEquals(33, player.getHealth());
        assertEquals(60, player.m_21233_());
        assertEquals(0.118, player.m_21051_(Attributes.f_22279_).getValue(), 1e-9);
        assertEquals(40, player.effects.get(MobEffects.f_19607_).duration);
        player.hands[0] = new ItemStack(Items.f_42398_);
        server.tick();
        assertEquals(20, player.m_21233_());
        assertEquals(0.1, player.m_21051_(Attributes.f_22279_).getValue(), 1e-9);
        // Fire resistance stood at 40; the swap tick and 39 more count it down to 0, so it was not
        // renewed once the stick left the hand.
        server.tick(39);
        assertTrue(player.effects.isEmpty());
    }
}
