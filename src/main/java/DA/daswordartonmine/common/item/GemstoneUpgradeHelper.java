/*
 * Decides which gem items can upgrade which stacks, and produces the upgraded stack. getGemType
 * maps an item to a GemType, and canApply checks the config switch, a single-item stack, the
 * shared per-item cap and a rule specific to each gem. apply re-runs canApply on a one-item copy,
 * then either adds to a stored damage bonus (red) or raises an enchantment up to its max level
 * (the others), and finally increments a shared upgrade counter. The same tag values feed the
 * tooltip lines.
 */
package DA.daswordartonmine.common.item;

import DA.daswordartonmine.common.config.SaoConfig;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

/**
 * Centralizes the rules used by the SAO gemstone upgrades.
 */
public final class GemstoneUpgradeHelper {

    /**
     * Both keys live in the stack's own tag compound. One counter is shared by every gem type, so
     * mixing gems still counts toward a single per-item cap.
     */
    private static final String TOTAL_UPGRADES_TAG = "SaoGemstoneUpgradeCount";
    private static final String RED_DAMAGE_TAG = "SaoGemstoneDamage";

    /**
     * Each constant matches one gem item in getGemType, and any other item yields null.
     */
    public enum GemType {
        RED,
        ORANGE,
        BLUE,
        YELLOW,
        GREEN,
        PURPLE
    }

    private GemstoneUpgradeHelper() {}

    public static GemType getGemType(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return null;
        if (stack.m_150930_(ModItems.GEMME_ROUGE.get())) return GemType.RED;
        if (stack.m_150930_(ModItems.GEMME_ORANGE.get())) return GemType.ORANGE;
        if (stack.m_150930_(ModItems.GEMME_BLEUE.get())) return GemType.BLUE;
        if (stack.m_150930_(ModItems.GEMME_JAUNE.get())) return GemType.YELLOW;
        if (stack.m_150930_(ModItems.GEMME_VERTE.get())) return GemType.GREEN;
        if (stack.m_150930_(ModItems.GEMME_VIOLETTE.get())) return GemType.PURPLE;
        return null;
    }

    public static boolean canApply(ItemStack target, GemType gemType) {
        if (!SaoConfig.ENABLE_GEMSTONE_UPGRADES.get()) return false;
        if (target == null || target.m_41619_() || gemType == null) return false;
        // Only a stack of exactly one item qualifies.
        if (target.m_41613_() != 1) return false;
        // The cap is read from config on each call; for example, with a max of 3 and 3 recorded
        // upgrades, every gem is refused.
        if (getTotalUpgrades(target) >= SaoConfig.MAX_GEMSTONE_UPGRADES_PER_ITEM.get()) return false;

        // RED only needs a weapon-like target. The other gems need their enchantment to be
        // applicable and still below its max level.
        return switch (gemType) {
            case RED -> isWeaponLike(target);
            case ORANGE -> canIncreaseEnchantment(target, Enchantments.f_44986_,
                    SaoConfig.GEM_ORANGE_UNBREAKING_LEVEL.get());
            case BLUE -> canIncreaseEnchantment(target, Enchantments.f_44984_,
                    SaoConfig.GEM_BLUE_EFFICIENCY_LEVEL.get());
            case YELLOW -> canIncreaseEnchantment(target, Enchantments.f_44987_,
                    SaoConfig.GEM_YELLOW_FORTUNE_LEVEL.get());
            case GREEN -> canIncreaseEnchantment(target, Enchantments.f_44965_,
                    SaoConfig.GEM_GREEN_PROTECTION_LEVEL.get());
            // PURPLE also needs its config switch, and it always adds exactly one level.
            case PURPLE -> SaoConfig.GEM_PURPLE_MENDING_ENABLED.get()
                    && canIncreaseEnchantment(target, Enchantments.f_44962_, 1);
        };
    }

    public static ItemStack apply(ItemStack target, GemType gemType) {
        ItemStack result = target.m_41777_();
        // The count is set to 1 on result before canApply runs, so the single-item check is judged
        // on result, whatever target's count is.
        result.m_41764_(1);
        // On refusal the caller gets ItemStack.f_41583_, never null, so callers must test the
        // returned stack itself.
        if (!canApply(result, gemType)) return ItemStack.f_41583_;

        switch (gemType) {
            // Red bonuses add up: with a configured bonus of 1.5 and 3.0 already stored, the tag
            // becomes 4.5.
            case RED -> result.m_41784_().m_128347_(RED_DAMAGE_TAG,
                    getDamageBonus(result) + SaoConfig.GEM_RED_DAMAGE_BONUS.get());
            case ORANGE -> increaseEnchantment(result, Enchantments.f_44986_,
                    SaoConfig.GEM_ORANGE_UNBREAKING_LEVEL.get());
            case BLUE -> increaseEnchantment(result, Enchantments.f_44984_,
                    SaoConfig.GEM_BLUE_EFFICIENCY_LEVEL.get());
            case YELLOW -> increaseEnchantment(result, Enchantments.f_44987_,
                    SaoConfig.GEM_YELLOW_FORTUNE_LEVEL.get());
            case GREEN -> increaseEnchantment(result, Enchantments.f_44965_,
                    SaoConfig.GEM_GREEN_PROTECTION_LEVEL.get());
            case PURPLE -> increaseEnchantment(result, Enchantments.f_44962_, 1);
        }

        // The counter is written last, after the per-gem change, and only when canApply passed.
        result.m_41784_().m_128405_(TOTAL_UPGRADES_TAG, getTotalUpgrades(result) + 1);
        return result;
    }

    public static int getTotalUpgrades(ItemStack stack) {
        if (stack == null || stack.m_41619_() || !stack.m_41782_()) return 0;
        // A negative stored count reads as 0.
        return Math.max(0, stack.m_41783_().m_128451_(TOTAL_UPGRADES_TAG));
    }

    public static double getDamageBonus(ItemStack stack) {
        if (stack == null || stack.m_41619_() || !stack.m_41782_()) return 0.0D;
        return Math.max(0.0D, stack.m_41783_().m_128459_(RED_DAMAGE_TAG));
    }

    public static void appendTooltip(ItemStack stack, List<Component> tooltip) {
        int total = getTotalUpgrades(stack);
        // Stacks with no recorded upgrades get no extra tooltip lines.
        if (total <= 0) return;

        tooltip.add(Component.m_237110_("tooltip.daswordartonmine.gemstone_upgrades",
                total, SaoConfig.MAX_GEMSTONE_UPGRADES_PER_ITEM.get()).m_130940_(ChatFormatting.DARK_AQUA));

        // The damage line appears only when a red bonus is stored, so enchantment-only upgrades
        // show just the count line.
        double damage = getDamageBonus(stack);
        if (damage > 0.0D) {
            tooltip.add(Component.m_237110_("tooltip.daswordartonmine.gemstone_damage",
                    format(damage)).m_130940_(ChatFormatting.RED));
        }
    }

    private static boolean isWeaponLike(ItemStack stack) {
        // If the main-hand modifier map has any entry for Attributes.f_22281_, the item counts as
        // a weapon. A RuntimeException from this lookup is ignored, and the name check below runs
        // instead.
        try {
            if (!stack.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).isEmpty()) {
                return true;
            }
        } catch (RuntimeException ignored) {
        }

        // Fall back to guessing from the item's class name
        String className = stack.m_41720_().getClass().getSimpleName().toLowerCase(Locale.ROOT);
        // The test runs on the lowercased simple class name. "bow" counts only when "bowl" is
        // absent, so "CrossbowItem" passes while "BowlItem" does not.
        return className.contains("sword") || className.contains("weapon")
                || className.contains("blade") || className.contains("dagger")
                || className.contains("katana") || className.contains("axe")
                || className.contains("spear") || (className.contains("bow") && !className.contains("bowl"))
                || className.contains("gun");
    }

    private static boolean canIncreaseEnchantment(ItemStack stack, Enchantment enchantment, int amount) {
        // The amount only has to be positive, and the check passes while the current level is
        // below the max, even if the full amount would overshoot, because increaseEnchantment
        // clamps.
        if (amount <= 0 || !enchantment.m_6081_(stack)) return false;
        return stack.getEnchantmentLevel(enchantment) < enchantment.m_6586_();
    }

    private static void increaseEnchantment(ItemStack stack, Enchantment enchantment, int amount) {
        int current = stack.getEnchantmentLevel(enchantment);
        // For example, current 2, amount 3 and max 3 give min(3, 5) = 3; an amount of 0 would
        // still add 1.
        int next = Math.min(enchantment.m_6586_(), current + Math.max(1, amount));
        // The whole map is read, changed in one entry and written back, so the stack's other
        // enchantments are kept.
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(stack);
        enchantments.put(enchantment, next);
        EnchantmentHelper.m_44865_(enchantments, stack);
    }

    private static String format(double value) {
        // Trailing zeros are stripped, then a dangling point, so 1.50 becomes "1.5" and 2.00
        // becomes "2".
        String formatted = String.format(Locale.ROOT, "%.2f", value);
        while (formatted.contains(".") && formatted.endsWith("0")) {
            formatted = formatted.substring(0, formatted.length() - 1);
        }
        if (formatted.endsWith(".")) formatted = formatted.substring(0, formatted.length() - 1);
        return formatted;
    }
}
