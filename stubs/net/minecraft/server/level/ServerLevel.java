// Stand-in of the game: the server's level, which sends particles.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public void m_8767_(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Only notes the type, point and count here; the game sends the particles to nearby
        // players.
        notes.add(new Note(type, new Vec3(x, y, z), count));
    }
}
