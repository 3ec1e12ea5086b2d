// Stand-in of the game: a player on the server, online from its making.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {

    public ServerPlayer(ServerLevel level, UUID uuid, Vec3 position) {
        super(level, uuid, position);
        level.m_7654_().m_6846_().players.add(this);
    }
}
