// Stand-in of the game: a server with one level, ticked as the game does.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    public final ServerLevel level = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList();

    public PlayerList m_6846_() {
        return playerList;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        // Only online players tick here; the game also ticks every other entity in its levels.
        for (ServerPlayer player : playerList.players) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        level.time++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) tick();
    }
}
