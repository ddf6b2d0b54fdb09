/*
 * Draws the mod's entities through EntityRenderer.draw and counts vertices. It checks that a clip
 * name the lucky_mob model lacks draws nothing, and that AnimatedCubeModel.load throws for a
 * missing model but finds it once the file exists.
 */
package dev.ralladex;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.ralladex.client.AnimatedCubeModel;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.nbt.CompoundTag;
import org.junit.jupiter.api.Test;

class LuckyClientTest extends ServerTest {
    @Test void renderersDrawTheShippedModelsInEveryPhase() {
        assertEquals(24, EntityRenderer.draw(mob()).vertices.size());
        assertEquals(24, EntityRenderer.draw(LuckyMod.BOLT.get().m_20615_(level)).vertices.size());
        LuckyDieEntity die = LuckyMod.DIE.get().m_20615_(level);
        // Each clock value is written into the die's save with Result 6 and loaded back, so the
        // same die is drawn at four clock values, each expected to give 24 vertices.
        for (int clock : new int[] {0, 30, 100, 140}) {
            CompoundTag saved = die.save();
            saved.m_128405_("Clock", clock);
            saved.m_128405_("Result", 6);
            die.load(saved);
            assertEquals(24, EntityRenderer.draw(die).vertices.size());
        }
    }

    @Test void unknownClipDrawsNothing() {
        VertexConsumer out = new VertexConsumer();
        AnimatedCubeModel.load("lucky_mob").render("06_Unknown", 0, true, new PoseStack(), type -> out, LuckyMod.id("textures/entity/lucky_mob.png"), 0);
        assertEquals(0, out.vertices.size());
    }

    @Test void missingModelFailsAndALaterLoadTriesAgain() throws Exception {
        // The file goes under the folder the test classes load from; finally deletes it so the
        // first assertion holds again on the next run.
        Path model = Path.of(getClass().getProtectionDomain().getCodeSource().getLocation().toURI()).resolve("assets/ralladex/models/late.json");
        assertThrows(IllegalStateException.class, () -> AnimatedCubeModel.load("late"));
        Files.writeString(Files.createDirectories(model.getParent()).resolve("late.json"), "{\"bones\": [], \"cubes\": [], \"animations\": {}}");
        try {
            assertEquals(0, AnimatedCubeModel.load("late").cubes.length);
        } finally {
            Files.delete(model);
        }
    }
}
