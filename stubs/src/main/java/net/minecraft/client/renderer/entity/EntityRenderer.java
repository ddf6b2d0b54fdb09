// Stand-in for Minecraft's entity renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.EntityRenderersEvent;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {}

    public abstract ResourceLocation m_5478_(T entity);
    /**
     * Draws nothing here; the game's base render also draws the name tag when one is shown.
     */
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {}

    @SuppressWarnings("unchecked")
    public static VertexConsumer draw(Entity entity) {
        VertexConsumer out = new VertexConsumer();
        EntityRendererProvider<Entity> provider = (EntityRendererProvider<Entity>) EntityRenderersEvent.RENDERERS.get(entity.type);
        provider.create(new EntityRendererProvider.Context()).m_7392_(entity, entity.m_146908_(), 0, new PoseStack(), type -> out, 15728880);
        return out;
    }
}
