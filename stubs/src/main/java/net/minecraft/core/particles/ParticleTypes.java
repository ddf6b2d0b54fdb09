// Stand-in for Minecraft's particle types.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final Particle f_123748_ = new Particle("bolt_trail"), f_123767_ = new Particle("die_reveal");

    public record Particle(String name) {}
}
