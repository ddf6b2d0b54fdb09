/*
 * Holds the mob, cooldown and loot settings with their defaults, and loads them from a
 * pretty-printed ralladex.json through Gson. Gson fills an instance from the no-argument
 * constructor, so fields absent from the file keep the defaults shown here. validate then bounds
 * every numeric field. It also replaces a null exclusion list.
 */
package dev.ralladex;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Mth;
import net.minecraftforge.fml.loading.FMLPaths;

public final class LuckyConfig {
    public double health = 80.0;
    public double speed = 0.34;
    public double attackDamage = 10.0;
    public double endermanSpawnRatio = 0.8;
    public int fallbackSpawnWeight = 2;
    public int meleeCooldown = 28;
    public int rangedCooldown = 65;
    public float projectileDamage = 5.0F;
    public boolean naturalSpawning = true;
    /**
     * Registry id strings that LootRoller.catalog compares exactly; a JSON null here becomes an
     * empty list in validate.
     */
    public List<String> excludedLootEntities = new ArrayList<>();

    /**
     * Reads ralladex.json from the config directory and bounds its values, or writes the defaults
     * when the file is missing. Any read, parse or write failure returns defaults and leaves the
     * file as it is.
     */
    public static LuckyConfig load() {
        Path path = FMLPaths.CONFIGDIR.get().resolve("ralladex.json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            if (Files.exists(path)) {
                // For an empty file fromJson returns null, so c.validate() throws and the catch
                // returns defaults.
                LuckyConfig c = gson.fromJson(Files.readString(path), LuckyConfig.class);
                c.validate();
                return c;
            }
            LuckyConfig c = new LuckyConfig();
            // Creates the config directory if needed before writing the defaults for the first
            // time.
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(c));
            return c;
        } catch (Exception exception) {
            LuckyMod.LOG.warn("Invalid lucky mob config; using defaults", exception);
            return new LuckyConfig();
        }
    }

    private void validate() {
        // Each field is bounded to the range in its call; for example meleeCooldown is held to
        // 10..400 and rangedCooldown to 20..400.
        health = Mth.m_14008_(health, 1, 10000);
        speed = Mth.m_14008_(speed, 0.05, 1.0);
        attackDamage = Mth.m_14008_(attackDamage, 0, 100);
        endermanSpawnRatio = Mth.m_14008_(endermanSpawnRatio, 0.01, 2.0);
        fallbackSpawnWeight = Mth.m_14045_(fallbackSpawnWeight, 1, 100);
        meleeCooldown = Mth.m_14045_(meleeCooldown, 10, 400);
        rangedCooldown = Mth.m_14045_(rangedCooldown, 20, 400);
        projectileDamage = Mth.m_14036_(projectileDamage, 0, 100);
        if (excludedLootEntities == null) excludedLootEntities = new ArrayList<>();
    }
}
