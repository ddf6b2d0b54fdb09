// Stand-in for Minecraft's level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<Object> played = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final GameRules rules = new GameRules();
    private long time;

    public Level(boolean client, ResourceKey<Level> dimension, long seed) {
        f_46443_ = client;
        this.dimension = dimension;
        f_46441_ = new RandomSource(seed);
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public GameRules m_46469_() { return rules; }
    public long m_46467_() { return time; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { played.add(sound); }
    public void m_7106_(ParticleTypes.Particle particle, double x, double y, double z, double dx, double dy, double dz) { played.add(particle); }
    /**
     * Empty here; Minecraft sends the event byte to clients.
     */
    public void m_7605_(Entity entity, byte event) {}
    public DamageSource.Sources m_269111_() { return new DamageSource.Sources(); }

    public void tick() {
        time++;
        for (Entity entity : List.copyOf(entities)) if (!entity.removed) entity.m_8119_();
        entities.removeIf(entity -> entity.removed);
    }
}
