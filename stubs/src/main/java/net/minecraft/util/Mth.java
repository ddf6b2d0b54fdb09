// Stand-in for Minecraft's math helpers.
package net.minecraft.util;

public class Mth {
    public static double m_14008_(double value, double min, double max) { return Math.min(Math.max(value, min), max); }
    public static int m_14045_(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float m_14036_(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
    public static float m_14189_(float delta, float from, float to) { return from + delta * (((to - from) % 360 + 540) % 360 - 180); }
}
