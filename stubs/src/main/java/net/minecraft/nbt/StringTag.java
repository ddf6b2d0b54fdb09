// Stand-in for Minecraft's string NBT tag.
package net.minecraft.nbt;

public record StringTag(String m_7916_) implements Tag {
    public static StringTag m_129297_(String value) { return new StringTag(value); }

    @Override public int id() { return 8; }
    @Override public String toString() { return m_7916_; }
}
