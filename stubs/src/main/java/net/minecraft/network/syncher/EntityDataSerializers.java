// Stand-in for Minecraft's synced data serializers.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final Serializer<Integer> f_135028_ = new Serializer<>();
    public static final Serializer<Long> f_244073_ = new Serializer<>();

    public static class Serializer<T> {}
}
