// Stand-in for Forge's paths.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    /**
     * Reads the gameDir property, not the directory Forge's loader sets.
     */
    public Path get() { return Path.of(System.getProperty("gameDir", "run"), "config"); }
}
