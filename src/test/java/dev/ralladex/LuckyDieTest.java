/*
 * Follows the die a mob leaves after 1000 damage from byPlayer: how many dice appear, their
 * sounds, the payout of the saved PendingLoot as item entities, and removal. It also checks how
 * game rule f_46135_ gates leaving and paying, and how saved state stops a reload from paying or
 * leaving twice.
 */
package dev.ralladex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import org.junit.jupiter.api.Test;

class LuckyDieTest extends ServerTest {
    final DamageSource byPlayer = level.m_269111_().m_269075_(player(2));

    LuckyDieEntity killMob() {
        mob().m_6469_(byPlayer, 1000);
        return all(LuckyDieEntity.class).get(0);
    }

    List<String> paid() { return all(ItemEntity.class).stream().map(item -> item.stack.toString()).toList(); }

    static List<String> pending(CompoundTag saved) {
        // PendingLoot is read as a list of compound tags, and each one is turned into a stack
        // string so it can be compared with paid().
        return saved.m_128437_("PendingLoot", 10).stream().map(tag -> ItemStack.m_41712_((CompoundTag) tag).toString()).toList();
    }

    LuckyDieEntity reload(CompoundTag saved) {
        LuckyDieEntity die = LuckyMod.DIE.get().m_20615_(level);
        die.load(saved);
        level.m_7967_(die);
        return die;
    }

    @Test void playerKillLeavesOneDieThatRollsPaysAndVanishes() {
        RallaDexEntity mob = mob();
        mob.m_6469_(byPlayer, 1000);
        // Calling m_6667_ again after the fatal hit must still leave a single die.
        mob.m_6667_(byPlayer);
        List<LuckyDieEntity> dice = all(LuckyDieEntity.class);
        assertEquals(1, dice.size());
        assertEquals(-90, dice.get(0).m_146908_(), 1e-3);
        List<String> pending = pending(dice.get(0).save());
        assertFalse(pending.isEmpty());
        // Within 94 ticks three ROLL sounds play and nothing is paid; tick 95 pays exactly the
        // pending list; the die lasts through tick 149 and is gone at 150.
        tick(94);
        assertEquals(3, level.played.stream().filter(LuckyMod.ROLL.get()::equals).count());
        assertEquals(List.of(), paid());
        tick(1);
        assertEquals(pending, paid());
        tick(54);
        assertEquals(dice, all(LuckyDieEntity.class));
        tick(1);
        assertEquals(List.of(), all(LuckyDieEntity.class));
        assertEquals(pending, paid());
    }

    @Test void noDieWithTheLootRuleOffAndNoLootWhenItIsSwitchedOffBeforePaying() {
        level.m_46469_().set(GameRules.f_46135_, false);
        mob().m_6469_(byPlayer, 1000);
        assertEquals(List.of(), all(LuckyDieEntity.class));
        level.m_46469_().set(GameRules.f_46135_, true);
        killMob();
        tick(90);
        // The rule is switched off at tick 90, before the tick-95 payout seen above, so nothing is
        // paid by tick 150.
        level.m_46469_().set(GameRules.f_46135_, false);
        tick(60);
        assertEquals(List.of(), paid());
    }

    @Test void reloadedDiePaysOnlyWhatItHasNotPaid() {
        LuckyDieEntity die = killMob();
        // Saved at tick 50, before paying; the copy pays once, and a copy reloaded from after the
        // payout adds nothing more.
        tick(50);
        CompoundTag beforePaying = die.save();
        die.m_146870_();
        LuckyDieEntity copy = reload(beforePaying);
        tick(50);
        assertEquals(pending(beforePaying), paid());
        reload(copy.save());
        tick(100);
        assertEquals(pending(beforePaying), paid());
    }

    @Test void mobLoadedAfterLeavingADieNeverLeavesAnother() {
        CompoundTag saved = mob().save();
        saved.m_128379_("LuckyDieCreated", true);
        RallaDexEntity copy = LuckyMod.MOB.get().m_20615_(level);
        copy.load(saved);
        copy.m_6469_(byPlayer, 1000);
        assertEquals(List.of(), all(LuckyDieEntity.class));
    }
}
