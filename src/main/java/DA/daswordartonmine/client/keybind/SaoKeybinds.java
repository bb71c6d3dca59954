/*
 * Declares the mod's ten key mappings as static constants. Each is built from a name string, the
 * keyboard key type, a default key and the shared category string. The name and category strings
 * serve as translation keys in the controls list, so renaming one needs matching language entries.
 * The keys given here are only defaults that players can rebind.
 */
package DA.daswordartonmine.client.keybind;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

public class SaoKeybinds {
    /**
     * Groups every mapping below under one heading in the controls list.
     */
    public static final String CATEGORY = "key.categories.sao";

    public static final KeyMapping SAO_MENU_KEY = new KeyMapping(
            "key.sao.menu", InputConstants.Type.KEYSYM,
            InputConstants.KEY_M, CATEGORY);

    public static final KeyMapping SAO_STATS_KEY = new KeyMapping(
            "key.sao.stats", InputConstants.Type.KEYSYM,
            InputConstants.KEY_P, CATEGORY);

    public static final KeyMapping SKILL_BIND_KEY = new KeyMapping(
            "key.sao.skillbind", InputConstants.Type.KEYSYM,
            InputConstants.KEY_K, CATEGORY);

    public static final KeyMapping ARMOR_HUD_EDITOR_KEY = new KeyMapping(
            "key.sao.armor_hud_editor", InputConstants.Type.KEYSYM,
            InputConstants.KEY_O, CATEGORY);

    /**
     * Four skill-slot mappings default to R, V, B and N, and their names differ only by the
     * trailing digit.
     */
    public static final KeyMapping SKILL_SLOT_1 = new KeyMapping(
            "key.sao.skill_slot1", InputConstants.Type.KEYSYM,
            InputConstants.KEY_R, CATEGORY);

    public static final KeyMapping SKILL_SLOT_2 = new KeyMapping(
            "key.sao.skill_slot2", InputConstants.Type.KEYSYM,
            InputConstants.KEY_V, CATEGORY);

    public static final KeyMapping SKILL_SLOT_3 = new KeyMapping(
            "key.sao.skill_slot3", InputConstants.Type.KEYSYM,
            InputConstants.KEY_B, CATEGORY);

    public static final KeyMapping SKILL_SLOT_4 = new KeyMapping(
            "key.sao.skill_slot4", InputConstants.Type.KEYSYM,
            InputConstants.KEY_N, CATEGORY);

    /**
     * The speed pair defaults to the Up and Down arrow keys.
     */
    public static final KeyMapping SPEED_UP_KEY = new KeyMapping(
            "key.sao.speed_up",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_UP,
            CATEGORY
    );

    public static final KeyMapping SPEED_RESET_KEY = new KeyMapping(
        "key.sao.speed_reset",
        InputConstants.Type.KEYSYM,
        InputConstants.KEY_DOWN,
        CATEGORY
    );
}
