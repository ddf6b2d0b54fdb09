/*
 * Loads cube-based models with keyframed bone animation from JSON resources and draws them. load
 * parses models/<name>.json through Gson into the public fields and caches the result by name.
 * render samples a clip at a time in seconds by interpolating each bone between two neighbouring
 * frames. It turns each bone's pose into position and normal matrices, then sends six textured
 * quads per cube to a single entity buffer. The static cache is shared by all callers until
 * clear() empties it.
 */
package dev.ralladex.client;

import com.google.gson.Gson;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.ralladex.LuckyMod;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class AnimatedCubeModel {
    /**
     * A cube spans center ± size/2 on each axis, bone indexes into bones and the per-bone
     * matrices, and tile picks a texture cell.
     */
    public record Cube(float[] center, float[] size, int bone, int tile, boolean glow) {}
    /**
     * frames is indexed [frame][bone][value], with ten values per bone.
     */
    public record Clip(float fps, float[][][] frames) {}
    public String[] bones; public Cube[] cubes; public Map<String, Clip> animations;
    /**
     * A failing load throws out of computeIfAbsent, so no entry is stored and the next call tries
     * again.
     */
    private static final Map<String, AnimatedCubeModel> CACHE = new HashMap<>();

    public static void clear() { CACHE.clear(); }
    public static AnimatedCubeModel load(String name) {
        return CACHE.computeIfAbsent(name, key -> {
            try (InputStream in = Minecraft.m_91087_().m_91098_().m_215593_(LuckyMod.id("models/" + key + ".json")).m_215507_()) {
                return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), AnimatedCubeModel.class);
            } catch (IOException error) { throw new IllegalStateException("Cannot load Lucky Mob model " + key, error); }
        });
    }

    /**
     * FACE lists corner indices for each face in quad order, and NORMAL is indexed by the same
     * face number. Corner order also pairs each vertex with its us/vs entry.
     */
    private static final int[][] FACE = {{0,3,2,1},{4,5,6,7},{0,1,5,4},{1,2,6,5},{2,3,7,6},{3,0,4,7}};
    private static final float[][] CORNER = {{-1,-1,-1},{1,-1,-1},{1,1,-1},{-1,1,-1},{-1,-1,1},{1,-1,1},{1,1,1},{-1,1,1}};
    private static final Vector3f[] NORMAL = {new Vector3f(0,0,-1),new Vector3f(0,0,1),new Vector3f(0,-1,0),new Vector3f(1,0,0),new Vector3f(0,1,0),new Vector3f(-1,0,0)};

    public void render(String animation, float seconds, boolean loop, PoseStack stack, MultiBufferSource provider, ResourceLocation texture, int light) {
        // An unknown clip name draws nothing.
        Clip clip = animations.get(animation); if (clip == null) return;
        float raw = seconds * clip.fps;
        // Looping wraps the position modulo frames.length - 1. Example: 9 frames at 10 fps and 1.0
        // s gives raw 10, which becomes frame 2.
        float frame = loop ? raw % (clip.frames.length - 1) : Mth.m_14036_(raw, 0f, clip.frames.length - 1);
        // Example: frame 2.4 blends frame 2 into frame 3 with alpha 0.4. to is capped at the last
        // frame, so the end of the clip blends a frame with itself.
        int from = (int) frame, to = Math.min(from + 1, clip.frames.length - 1); float alpha = frame - from;
        Matrix4f[] transforms = new Matrix4f[bones.length]; Matrix3f[] normals = new Matrix3f[bones.length];
        for (int i = 0; i < bones.length; i++) {
            // Per bone: translation (0-2), rotation quaternion (3-6), scale (7-9)
            float[] fromPose = clip.frames[from][i], toPose = clip.frames[to][i];
            // Rotation is slerped while translation and scale are lerped linearly.
            Quaternionf q = new Quaternionf(fromPose[3],fromPose[4],fromPose[5],fromPose[6]).slerp(new Quaternionf(toPose[3],toPose[4],toPose[5],toPose[6]), alpha);
            Vector3f t = new Vector3f(fromPose[0],fromPose[1],fromPose[2]).lerp(new Vector3f(toPose[0],toPose[1],toPose[2]), alpha);
            Vector3f s = new Vector3f(fromPose[7],fromPose[8],fromPose[9]).lerp(new Vector3f(toPose[7],toPose[8],toPose[9]), alpha);
            transforms[i] = new Matrix4f().translationRotateScale(t, q, s);
            // Normals take only the bone rotation, so bone scale cannot skew them.
            normals[i] = new Matrix3f().rotation(q);
        }
        // One buffer serves every cube, and the pose entry is read once for the whole model.
        VertexConsumer buffer = provider.m_6299_(RenderType.m_110458_(texture)); PoseStack.Pose entry = stack.m_85850_();
        for (Cube c : cubes) {
            // The bone transform is applied first and then the stack's matrix, which places bone
            // space inside the caller's pose.
            Matrix4f modelMatrix = new Matrix4f(entry.m_252922_()).mul(transforms[c.bone]);
            Matrix3f normalMatrix = new Matrix3f(entry.m_252943_()).mul(normals[c.bone]);
            // Tiles are 16px cells in an 8x8 grid on a 128px texture, inset by one pixel
            float tx = (c.tile % 8) * 16f, ty = (c.tile / 8) * 16f;
            float[] us = {(tx+1)/128f,(tx+15)/128f,(tx+15)/128f,(tx+1)/128f};
            // V is flipped. Example: tile 10 gives tx 32 and ty 16, so u runs from 33/128 to
            // 47/128 and v from 1-17/128 to 1-31/128.
            float[] vs = {1-(ty+1)/128f,1-(ty+1)/128f,1-(ty+15)/128f,1-(ty+15)/128f};
            for (int face = 0; face < 6; face++) {
                // The normal is renormalized after the combined matrix is applied.
                Vector3f normal = new Vector3f(NORMAL[face]).mul(normalMatrix).normalize();
                for (int vertex = 0; vertex < 4; vertex++) {
                    float[] corner = CORNER[FACE[face][vertex]];
                    // Each corner component of ±1 scales half the cube size, and mulPosition
                    // applies the matrix's translation.
                    Vector3f point = new Vector3f(c.center[0]+corner[0]*c.size[0]/2f,c.center[1]+corner[1]*c.size[1]/2f,c.center[2]+corner[2]*c.size[2]/2f).mulPosition(modelMatrix);
                    // Vertices are always white and opaque, and glowing cubes replace the
                    // passed-in light with a fixed value.
                    buffer.m_5483_(point.x,point.y,point.z).m_6122_(255,255,255,255).m_7421_(us[vertex],vs[vertex]).m_86008_(OverlayTexture.f_118083_).m_85969_(c.glow?15728880:light).m_5601_(normal.x,normal.y,normal.z).m_5752_();
                }
            }
        }
    }
}
