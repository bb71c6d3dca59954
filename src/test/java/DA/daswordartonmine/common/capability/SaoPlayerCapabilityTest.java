/*
 * Checks the player data's XP curve, level cap, skill points, stat spending and title rules on a
 * bare data object, with no game running. The curve values come from the config, so the exact
 * numbers asserted here follow its current factor and cap.
 */
package DA.daswordartonmine.common.capability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.common.capability.SaoPlayerCapability.SaoPlayerData;
import DA.daswordartonmine.common.config.SaoConfig;

import java.util.List;
import java.util.function.ToIntFunction;

import org.junit.jupiter.api.Test;

class SaoPlayerCapabilityTest {

    @Test
    void theXpCurveGrowsByItsFactorAndLevelsStopAtTheCap() {
        // Level 1 needs 100 XP and level 3 needs 132, and each later level must need strictly more
        // than the one before.
        assertEquals(100, SaoConfig.getXpForLevel(1));
        assertEquals(132, SaoConfig.getXpForLevel(3));
        for (int level = 1; level < SaoConfig.MAX_LEVEL.get(); level++)
            assertTrue(SaoConfig.getXpForLevel(level + 1) > SaoConfig.getXpForLevel(level));
        SaoPlayerData data = new SaoPlayerData();
        // 100 XP clears level 1, the level-2 cost clears level 2, and the 10 left over stay as XP.
        // Two levels gained at three points each give 6 points.
        data.addXp(SaoConfig.getXpForLevel(1) + SaoConfig.getXpForLevel(2) + 10);
        assertEquals(3, data.getLevel());
        assertEquals(10, data.getXp());
        assertEquals(6, data.getSkillPoints());

        data.addXp(1_000_000_000);
        assertEquals(SaoConfig.MAX_LEVEL.get(), data.getLevel());
        // Points stop growing at the cap: every level from 1 up to the cap is worth 3, so (cap −
        // 1) × 3.
        assertEquals((SaoConfig.MAX_LEVEL.get() - 1) * 3, data.getSkillPoints());
        // A large negative gain floors XP at 0 rather than wrapping or going below zero.
        data.addXp(-2_000_000_000);
        assertEquals(0, data.getXp());
        // setLevel clamps to the cap as well.
        data.setLevel(5000);
        assertEquals(SaoConfig.MAX_LEVEL.get(), data.getLevel());
    }

    @Test
    void everyStatIsRaisedByItsNamesAndAliasesWhilePointsLast() {
        List<ToIntFunction<SaoPlayerData>> stats = List.of(SaoPlayerData::getStrength, SaoPlayerData::getAgility,
                SaoPlayerData::getVitality, SaoPlayerData::getIntelligence, SaoPlayerData::getWisdom);
        // The padded, upper-case " FORCE " shows that names are trimmed and matched without regard
        // to case. French words such as "vitesse", "vie" and "sagesse" are accepted next to the
        // English aliases.
        List<List<String>> names = List.of(List.of("strength", "str", " FORCE "), List.of("agility", "agi", "speed", "vitesse"),
                List.of("vitality", "vit", "hp", "vie"), List.of("intelligence", "int", "spell_damage", "magic_damage"),
                List.of("wisdom", "wis", "spell_speed", "casting_speed", "sagesse"));
        SaoPlayerData data = new SaoPlayerData();
        // A billion XP reaches the cap, giving enough points for all nineteen names tried below.
        data.addXp(1_000_000_000);
        for (int i = 0; i < stats.size(); i++) {
            for (String name : names.get(i)) {
                int before = stats.get(i).applyAsInt(data);
                assertTrue(data.spendSkillPoint(name), name);
                assertEquals(before + 1, stats.get(i).applyAsInt(data), name);
            }
        }
        int points = data.getSkillPoints();
        // An unknown name and null both return false without spending a point, as the unchanged
        // count below shows.
        assertFalse(data.spendSkillPoint("luck"));
        assertFalse(data.spendSkillPoint(null));
        assertEquals(points, data.getSkillPoints());

        SaoPlayerData poor = new SaoPlayerData();
        // With no points a fresh player cannot spend, and the stat keeps its base value of 1.
        assertFalse(poor.spendSkillPoint("str"));
        assertEquals(1, poor.getStrength());
    }

    @Test
    void theTitleFollowsLevelsThenKills() {
        SaoPlayerData data = new SaoPlayerData();
        data.setLevel(4);
        // Adding the level-4 cost to a level-4 player moves them to level 5 with no XP left, which
        // earns the "Apprentice" title.
        data.addXp(SaoConfig.getXpForLevel(4));
        assertEquals("Apprentice", data.getTitle());
        for (int i = 0; i < 999; i++) data.addMobKill();
        assertEquals("Apprentice", data.getTitle());
        data.addMobKill();
        // The 1000th mob kill, not the 999th, turns the title into "Beater".
        assertEquals("Beater", data.getTitle());
        for (int i = 0; i < 50; i++) data.addPlayerKill();
        data.addMobKill();
        // With 50 player kills the title is "Red Player" even though the mob kills still meet the
        // "Beater" bar, so player kills outrank mob kills.
        assertEquals("Red Player", data.getTitle());
    }
}
