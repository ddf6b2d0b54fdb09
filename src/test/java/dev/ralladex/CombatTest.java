/*
 * Checks, tick by tick, when a spawned mob damages a player: player(2) is punched, player(10) is
 * hit by a bolt, and a bolt spawned on its own expires.
 */
package dev.ralladex;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

class CombatTest extends ServerTest {
    @Test void closePlayerIsPunchedAfterTheWindUp() {
        Player player = player(2);
        mob();
        // Ticks 1 to 9 leave health at 20, and the tenth takes off attackDamage.
        tick(9);
        assertEquals(20, player.health());
        tick(1);
        assertEquals(20 - LuckyMod.CONFIG.attackDamage, player.health(), 1e-5);
    }

    @Test void punchIsLostWhenTheTargetStepsAwayDuringTheWindUp() {
        Player player = player(2);
        mob();
        tick(5);
        player.m_6034_(5, 0, 0);
        tick(5);
        assertEquals(20, player.health());
    }

    @Test void farPlayerIsHitByABoltAfterTheWindUp() {
        Player player = player(10);
        mob();
        // The bolt exists only from tick 17; ten ticks later it is gone and projectileDamage has
        // been dealt.
        tick(16);
        assertEquals(0, all(LuckyBoltEntity.class).size());
        tick(1);
        assertEquals(1, all(LuckyBoltEntity.class).size());
        tick(10);
        assertEquals(0, all(LuckyBoltEntity.class).size());
        assertEquals(20 - LuckyMod.CONFIG.projectileDamage, player.health(), 1e-5);
    }

    @Test void boltThatHitsNothingIsGoneAfter80Ticks() {
        level.m_7967_(LuckyMod.BOLT.get().m_20615_(level));
        // It is still alive through tick 80 and gone on tick 81.
        tick(80);
        assertEquals(1, all(LuckyBoltEntity.class).size());
        tick(1);
        assertEquals(0, all(LuckyBoltEntity.class).size());
    }
}
