// Stand-in for the game client.
package net.minecraft.client;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import net.minecraft.resources.ResourceLocation;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public static Minecraft m_91087_() { return INSTANCE; }
    public Resources m_91098_() { return new Resources(); }

    public static class Resources {
        public Resource m_215593_(ResourceLocation id) throws FileNotFoundException {
            // Reads the classpath directly; the game's resource manager searches the loaded
            // resource packs.
            URL url = Minecraft.class.getClassLoader().getResource("assets/" + id.namespace() + "/" + id.path());
            if (url == null) throw new FileNotFoundException(id.toString());
            return url::openStream;
        }
    }

    public interface Resource {
        InputStream m_215507_() throws IOException;
    }
}
