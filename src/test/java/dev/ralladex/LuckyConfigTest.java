/*
 * Loads LuckyConfig from a temporary game folder in three cases: the file is missing, it holds
 * out-of-range values, or it cannot be parsed.
 */
package dev.ralladex;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LuckyConfigTest {
    @TempDir Path gameDir;

    LuckyConfig load(String json) throws Exception {
        if (json != null) Files.writeString(Files.createDirectories(gameDir.resolve("config")).resolve("ralladex.json"), json);
        // load() takes no argument; the folder reaches it through this property, which is set on
        // each call because every test has its own @TempDir.
        System.setProperty("gameDir", gameDir.toString());
        return LuckyConfig.load();
    }

    @Test void missingFileIsWrittenWithTheDefaults() throws Exception {
        assertEquals(80.0, load(null).health);
        assertEquals(new Gson().toJsonTree(new LuckyConfig()), JsonParser.parseString(Files.readString(gameDir.resolve("config/ralladex.json"))));
    }

    @Test void outOfRangeValuesAreClamped() throws Exception {
        LuckyConfig config = load("{\"health\": 0, \"meleeCooldown\": 5, \"endermanSpawnRatio\": 3, \"excludedLootEntities\": null, \"speed\": 0.5}");
        // health 0 becomes 1, meleeCooldown 5 becomes 10, ratio 3 becomes 2 and a null list
        // becomes empty; speed 0.5 stays, and the absent rangedCooldown is 65.
        assertEquals(List.of(1.0, 10, 2.0, List.of(), 0.5, 65), List.of(config.health, config.meleeCooldown, config.endermanSpawnRatio, config.excludedLootEntities, config.speed, config.rangedCooldown));
    }

    @Test void unreadableFileGivesTheDefaultsAndIsLeftAsItWas() throws Exception {
        assertEquals(80.0, load("{\"health\": ").health);
        assertEquals("{\"health\": ", Files.readString(gameDir.resolve("config/ralladex.json")));
    }
}
