/*
 * Keeps the client's four sword-skill slots and their cooldowns, and draws them as a row of panels
 * near the bottom of the screen. Slot contents are read from ClientAdventureSettings under one of
 * three profiles whenever the settings scope changes, and saved on each edit. Server-sent
 * cooldowns are kept per skill id as a nanosecond deadline plus total ticks, which the HUD turns
 * into seconds left and a bar.
 */
package DA.daswordartonmine.client;

import DA.daswordartonmine.client.gui.SaoUi;
import DA.daswordartonmine.client.keybind.SaoKeybinds;
import DA.daswordartonmine.common.skill.SwordSkillManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public class ClientSkillSlots {
    public static final String[] slotSkills = {"slant", "horizontal", "", ""};
    public static final long[] cooldownEnd = {0L, 0L, 0L, 0L};
    public static void setSlot(int index, String skillId) {
        load();
        // An empty id clears the slot; unknown ids and out-of-range indexes are ignored and
        // nothing is saved.
        if (index >= 0 && index < slotSkills.length && (skillId.isEmpty() || SwordSkillManager.SKILLS.containsKey(skillId))) {
            slotSkills[index] = skillId;
            ClientAdventureSettings.put("profile." + profile + "." + index, skillId);
        }
    }

    private static String loadedScope = "";
    private static int profile;

    private static void load() {
        String scope = ClientAdventureSettings.scope();
        // An empty scope leaves the slots unchanged, and a later call retries the load.
        if (scope.isEmpty() || scope.equals(loadedScope)) return;
        loadedScope = scope;
        // floorMod keeps the profile in 0..2 even for negative stored numbers, so -1 gives 2;
        // unparsable values fall back to 0.
        try { profile = Math.floorMod(Integer.parseInt(ClientAdventureSettings.get("activeProfile", "0")), 3); }
        catch (Exception ex) { profile = 0; }
        readProfile();
    }

    private static void readProfile() {
        String[] defaults = {"slant", "horizontal", "", ""};
        for (int i = 0; i < 4; i++) {
            String id = ClientAdventureSettings.get("profile." + profile + "." + i, defaults[i]);
            // Stored ids that SwordSkillManager no longer knows become empty slots.
            slotSkills[i] = SwordSkillManager.SKILLS.containsKey(id) ? id : "";
        }
    }

    public static int profile() { load(); return profile; }
    public static void nextProfile() { load(); profile = (profile + 1) % 3; ClientAdventureSettings.put("activeProfile", "" + profile); readProfile(); }
    // Remaining ticks, rounded up
    public static long remaining(String skill){Cooldown c=cooldowns.get(skill);return c==null?0:Math.max(0,(c.endNanos()-System.nanoTime()+49999999L)/50000000L);}

    public static void setCooldown(int index, long tick) {
        if (index >= 0 && index < cooldownEnd.length) cooldownEnd[index] = tick;
    }

    public static boolean isOnCooldown(int index, long currentTick) {
        // A slot is cooling down if either the per-skill cooldown or the per-slot tick deadline is
        // still running.
        return index >= 0 && index < cooldownEnd.length && (remaining(getSlot(index))>0||currentTick < cooldownEnd[index]);
    }

    public static float getCooldownProgress(int index, long currentTick) {
        Cooldown cooldown = cooldowns.get(getSlot(index));
        // Gives the fraction of the cooldown left, capped at 1; 30 ticks remaining of 60 gives
        // 0.5.
        return cooldown==null ? 0F : Math.min(1F, (float) remaining(getSlot(index))/cooldown.totalTicks());
    }


    private record Cooldown(long endNanos, int totalTicks) {}
    private static final Map<String, Cooldown> cooldowns = new HashMap<>();

    public static void receiveCooldown(String id, int remainingTicks, int totalTicks) {
        if (!SwordSkillManager.SKILLS.containsKey(id)) return;
        // One tick is 50 ms, so 40 ticks sets the deadline 2 s ahead; totalTicks is at least 1 so
        // the division in getCooldownProgress never divides by zero.
        cooldowns.put(id, new Cooldown(System.nanoTime() + Math.max(0, remainingTicks) * 50_000_000L, Math.max(1, totalTicks)));
    }

    /**
     * Resetting loadedScope makes the next getSlot reload the profile from the settings.
     */
    public static void clearCooldowns() { cooldowns.clear(); Arrays.fill(cooldownEnd, 0L); loadedScope=""; }

    public static void hud(GuiGraphics g, int sw, int sh) {
        var mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91080_ != null || mc.f_91066_.f_92062_) return;
        KeyMapping[] keys={SaoKeybinds.SKILL_SLOT_1,SaoKeybinds.SKILL_SLOT_2,SaoKeybinds.SKILL_SLOT_3,SaoKeybinds.SKILL_SLOT_4};
        // Each panel is at most 86 pixels wide and the row is centred; empty slots leave a gap.
        int w = Math.min(86, (sw - 24) / 4), x = (sw - w * 4) / 2, y = sh - 112;
        for (int i = 0; i < 4; i++) {
            String skillId=getSlot(i); SwordSkillManager.SkillDef def = SwordSkillManager.SKILLS.get(skillId);
            if (def == null) continue; int sx = x + i * w;
            long left=remaining(skillId);
            SaoUi.panel(g, sx, y, w - 4, 27);
            // Ticks are shown at 20 per second, so 30 ticks prints 1.5s.
            SaoUi.text(g, keys[i].m_90863_().getString() + " " + (left>0?String.format(Locale.ROOT,"%.1fs",left/20f):SaoUi.tr("ready")), sx + 4, y + 5, w - 12, SaoUi.GOLD);
            SaoUi.text(g, def.name(), sx + 4, y + 16, w - 12, SaoUi.text());
            if (left>0) g.m_280509_(sx, y + 25, sx + (int)((w - 4) * getCooldownProgress(i, 0)), y + 27, SaoUi.GOLD);
        }
    }
    public static String getSlot(int index){load(); return index>=0&&index<4 ? slotSkills[index] : "";}
}
