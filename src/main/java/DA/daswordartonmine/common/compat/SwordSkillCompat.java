package DA.daswordartonmine.common.compat;

import net.minecraftforge.fml.ModList;

/**
 * Compatibility helper for the external SwordSkill mod.
 * If SwordSkill is present, DASAO skips its own skill implementations.
 */
public class SwordSkillCompat {

    private static boolean checked = false;
    private static boolean present = false;

    public static boolean isSwordSkillModPresent() {
        if (!checked) {
            // Check once whether the SwordSkill mod is loaded
            present = ModList.get().isLoaded("swordskill");
            checked = true;
        }
        return present;
    }

    /**
     * Returns true if DASAO should implement its own skill.
     */
    public static boolean shouldUseDasaoSkills() {
        return !isSwordSkillModPresent();
    }
}
