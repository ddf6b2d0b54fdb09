/*
 * Registers client renderers for the mob, die and bolt entity types, each drawing an
 * AnimatedCubeModel. Every renderer picks a clip name, a time in seconds and a loop flag from
 * entity state. It pushes a transform, calls render, then pops. The mob chooses among idle, run,
 * attack and hurt clips, the die follows a fixed timeline built from its clock and result, and the
 * bolt reuses the die model.
 */
package dev.ralladex.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import dev.ralladex.LuckyBoltEntity;
import dev.ralladex.LuckyDieEntity;
import dev.ralladex.RallaDexEntity;
import dev.ralladex.LuckyMod;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = LuckyMod.ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LuckyClient {
    /**
     * Found through the class annotation, this runs only on the client and only on the mod bus.
     */
    @SubscribeEvent
    public static void register(EntityRenderersEvent.RegisterRenderers e) {
        e.registerEntityRenderer(LuckyMod.MOB.get(), MobRenderer::new);
        e.registerEntityRenderer(LuckyMod.DIE.get(), DieRenderer::new);
        e.registerEntityRenderer(LuckyMod.BOLT.get(), BoltRenderer::new);
    }

    static class MobRenderer extends EntityRenderer<RallaDexEntity> {
        MobRenderer(EntityRendererProvider.Context ctx) { super(ctx); this.f_114477_ = 0.55F; }
        @Override public ResourceLocation m_5478_(RallaDexEntity e) { return LuckyMod.id("textures/entity/lucky_mob.png"); }
        @Override public void m_7392_(RallaDexEntity e, float yaw, float partial, PoseStack poseStack, MultiBufferSource buffers, int light) {
            // Time is a per-entity counter plus the partial tick, divided by 20. Later checks
            // override earlier ones, so an attack or hurt clip replaces run, and run replaces
            // idle.
            String clip = "01_Idle_Lucky"; float time = (e.f_19797_ + partial) / 20F; boolean loop = true;
            if (e.m_20184_().m_165925_() > 0.001) clip = "02_Run_InPlace";
            float attack = e.attackSeconds(partial);
            // An attack clip plays only while its elapsed time is under the clip's window: 1.0 s
            // for kind 1 and 1.5 s for kind 2. After that, hurt or movement decides the clip.
            if (e.attackKind() == 1 && attack < 1.0F) { clip = "03_Melee_LuckyPunch"; time = attack; loop = false; }
            else if (e.attackKind() == 2 && attack < 1.5F) { clip = "04_Ranged_DiceCast"; time = attack; loop = false; }
            else if (e.f_20916_ > 0) { clip = "05_Hurt"; time = (10 - e.f_20916_ + partial) / 20F; loop = false; }
            poseStack.m_85836_();
            // The turn angle is interpolated between two entity fields by the partial tick and
            // negated.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-Mth.m_14189_(partial, e.f_20884_, e.f_20883_)));
            // The extra tilt grows by 5 per unit of that field and stops at 90. For example, 10
            // gives 50, and 18 or more gives 90.
            if (e.f_20919_ > 0) poseStack.m_252781_(Axis.f_252403_.m_252977_(Math.min(90F, (e.f_20919_ + partial) * 5F)));
            AnimatedCubeModel.load("lucky_mob").render(clip, time, loop, poseStack, buffers, m_5478_(e), light);
            // The pop happens before super, so the base renderer sees the caller's unmodified
            // stack.
            poseStack.m_85849_(); super.m_7392_(e, yaw, partial, poseStack, buffers, light);
        }
    }

    static class DieRenderer extends EntityRenderer<LuckyDieEntity> {
        DieRenderer(EntityRendererProvider.Context ctx) { super(ctx); this.f_114477_ = 1.6F; }
        @Override public ResourceLocation m_5478_(LuckyDieEntity e) { return LuckyMod.id("textures/entity/lucky_die.png"); }
        @Override public void m_7392_(LuckyDieEntity e, float yaw, float partial, PoseStack poseStack, MultiBufferSource buffers, int light) {
            // Timeline: 0–20 appear, 20–60 looping roll, 60–135 the result clip, then vanish.
            // Example: t = 100 plays the result clip at 2.0 s.
            float t = e.clock() + partial; String clip; float time; boolean loop = false;
            if (t < 20) { clip = "01_Appear"; time = t / 20; }
            else if (t < 60) { clip = "03_Roll_Loop"; time = (t - 20) / 20; loop = true; }
            else if (t < 135) { clip = "04_Result_" + e.result(); time = (t - 60) / 20; }
            else { clip = "05_Vanish_" + e.result(); time = (t - 135) / 20; }
            poseStack.m_85836_(); poseStack.m_252781_(Axis.f_252436_.m_252977_(-yaw));
            AnimatedCubeModel.load("lucky_die").render(clip, time, loop, poseStack, buffers, m_5478_(e), light);
            poseStack.m_85849_(); super.m_7392_(e, yaw, partial, poseStack, buffers, light);
        }
    }

    static class BoltRenderer extends EntityRenderer<LuckyBoltEntity> {
        BoltRenderer(EntityRendererProvider.Context ctx) { super(ctx); }
        @Override public ResourceLocation m_5478_(LuckyBoltEntity e) { return LuckyMod.id("textures/entity/lucky_die.png"); }
        @Override public void m_7392_(LuckyBoltEntity e, float yaw, float partial, PoseStack poseStack, MultiBufferSource buffers, int light) {
            // The bolt is a shrunken, spinning copy of the die model
            poseStack.m_85836_(); poseStack.m_85841_(0.11F, 0.11F, 0.11F); poseStack.m_85837_(0, -1.625, 0);
            // Dividing by 10 instead of 20 plays the roll loop twice as fast as it plays on the
            // die.
            AnimatedCubeModel.load("lucky_die").render("03_Roll_Loop", (e.f_19797_ + partial) / 10F, true, poseStack, buffers, m_5478_(e), light);
            // Unlike the other two renderers, this one does not call super after drawing.
            poseStack.m_85849_();
        }
    }
}
