// Stand-in of the game: the players online.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    public final List<ServerPlayer> players = new ArrayList<>();

    public ServerPlayer m_11259_(UUID uuid) {
        return players.stream().filter(p -> p.m_20148_().equals(uuid)).findFirst().orElse(null);
    }
}
