// The game's part: loads the mod, makes a small world and fires a full charge of the Stick of Truth at a mob.
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Example {

    public static void main(String[] args) throws Exception {
        FMLJavaModLoadingContext.load();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.level;
        // A stone floor at y 63 over x -15..15 and z -5..35, and a wall at z 25 from y 64 to 70,
        // behind the mob.
        for (int x = -15; x <= 15; x++) {
            for (int z = -5; z <= 35; z++) level.blocks.put(new BlockPos(x, 63, z), Blocks.STONE);
            for (int y = 64; y <= 70; y++) level.blocks.put(new BlockPos(x, y, 25), Blocks.STONE);
        }
        // The mob stands 22 blocks from the player along +z, the default look direction.
        LivingEntity mob = new LivingEntity(level, UUID.randomUUID(), new Vec3(0.5, 64, 22.5), 20);
        ServerPlayer player = new ServerPlayer(level, UUID.randomUUID(), new Vec3(0.5, 64, 0.5));
        player.hands[0] = new ItemStack(ForgeRegistries.ITEMS.get("minefen:stick_of_truth"));

        // Counted first, so the difference printed below is what the blast removed.
        int blocks = level.blocks.size();
        player.rightClick(InteractionHand.MAIN_HAND);
        // Sixty ticks complete the charge, as in the test's fire helper; the other 40 give the
        // fireball, moving 1.3 blocks a tick, time to cover the 22 blocks.
        server.tick(60 + 40);

        FMLJavaModLoadingContext.TABS.forEach((tab, items) ->
                System.out.println("tab " + tab + " lists the stick: " + items.contains(player.m_21205_().m_41720_())));
        System.out.println("entity health: " + mob.getHealth() + " of " + mob.m_21233_());
        System.out.println("blocks the blast removed: " + (blocks - level.blocks.size()));
        Map<String, Integer> recorded = new TreeMap<>();
        // merge sums the counts for each name, and the TreeMap prints them sorted.
        for (Level.Note note : level.notes) recorded.merge(note.what(), note.count(), Integer::sum);
        System.out.println("sounds and particles recorded: " + recorded);
    }
}
