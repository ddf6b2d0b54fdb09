// Stand-in for Blaze3D's vertex consumer.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class VertexConsumer {
    public final List<float[]> vertices = new ArrayList<>();
    private float[] position;

    public VertexConsumer m_5483_(double x, double y, double z) { position = new float[] {(float) x, (float) y, (float) z}; return this; }
    /**
     * Drops colour, UV, overlay, light and normal; the game's consumers record them.
     */
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) { return this; }
    public VertexConsumer m_7421_(float u, float v) { return this; }
    public VertexConsumer m_86008_(int overlay) { return this; }
    public VertexConsumer m_85969_(int light) { return this; }
    public VertexConsumer m_5601_(float x, float y, float z) { return this; }
    public void m_5752_() { vertices.add(position); }
}
