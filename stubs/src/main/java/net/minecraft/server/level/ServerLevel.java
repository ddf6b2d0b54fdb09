// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed) {
        super(false, dimension, seed);
        this.server = server;
    }

    public MinecraftServer m_7654_() { return server; }
    /**
     * Returns the requested count; Minecraft instead returns how many players the particles were
     * sent to.
     */
    public int m_8767_(ParticleTypes.Particle particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { played.add(particle); return count; }
}
