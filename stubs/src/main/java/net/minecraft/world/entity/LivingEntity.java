// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public int f_20916_, f_20919_;
    public float f_20884_, f_20883_;
    public LivingEntity lastHurtBy;
    private final Map<String, Double> attributes;
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        if (type.attributes == null) throw new IllegalStateException("No attributes for " + type.id);
        attributes = new HashMap<>(type.attributes.values());
        health = (float) attribute(Attributes.f_22276_);
    }

    public double attribute(String name) { return attributes.getOrDefault(name, 0.0); }
    public float health() { return health; }

    @Override protected void m_8097_() {}
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

    @Override public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || health <= 0) return false;
        // Takes the full amount with no armor, effects or hurt cooldown, all of which Minecraft's
        // hurt applies.
        health = Math.max(0, health - amount);
        f_20916_ = 10;
        if (source.m_7639_() instanceof LivingEntity attacker) lastHurtBy = attacker;
        play(m_7975_(source));
        if (health <= 0) {
            play(m_5592_());
            m_6667_(source);
        }
        return true;
    }

    public void m_6667_(DamageSource source) {
        // Only custom drops run; Minecraft's death also rolls the loot table and drops experience.
        if (m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) m_7625_(source, source.m_7639_() instanceof Player);
    }

    protected void m_7625_(DamageSource source, boolean byPlayer) {}

    public ResourceLocation m_5743_() {
        ResourceLocation id = BuiltInRegistries.f_256780_.m_7981_(type);
        return new ResourceLocation(id.namespace(), "entities/" + id.path());
    }

    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
    protected float m_6121_() { return 1.0F; }

    private void play(SoundEvent sound) {
        // Plays as HOSTILE at pitch 1; Minecraft uses the entity's own category and a randomized
        // pitch.
        if (sound != null) m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.HOSTILE, m_6121_(), 1.0F);
    }

    @Override public void m_8119_() {
        super.m_8119_();
        f_20884_ = f_20883_;
        if (f_20916_ > 0) f_20916_--;
        if (health <= 0 && ++f_20919_ >= 20) m_146870_();
    }

    @Override public void m_7380_(CompoundTag tag) { tag.map.put("Health", health); }
    @Override public void m_7378_(CompoundTag tag) { if (tag.map.get("Health") instanceof Float saved) health = saved; }
}
