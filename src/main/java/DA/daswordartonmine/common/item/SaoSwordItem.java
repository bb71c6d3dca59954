/*
 * Provides a sword base class whose instances all share one static tier and keep their integer
 * base damage for display. The tooltip override appends a damage line after the inherited tooltip:
 * the stored base damage, then a bonus, shown only when positive, worked out from the client-side
 * strength value and the configured damage per strength point. After that it adds a flavour line.
 * m_5812_ also returns true for stacks that ImmortalAssociationHelper reports as linked.
 */
package DA.daswordartonmine.common.item;

import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.common.config.SaoConfig;

import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Base class for all SAO swords.
 */
public class SaoSwordItem extends SwordItem {

    private final int baseAttackDamage;

    public SaoSwordItem(int baseDamage, float speed, Properties props) {
        // SAO_TIER is static, so class initialisation sets it before any constructor runs, even
        // though it is declared further down.
        super(SAO_TIER, baseDamage, speed, props);
        // Store base damage for the tooltip.
        this.baseAttackDamage = baseDamage;
    }

    public int getBaseAttackDamage() {
        return baseAttackDamage;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // isLinked is checked first, and the inherited result is consulted only when it returns
        // false.
        return ImmortalAssociationHelper.isLinked(stack) || super.m_5812_(stack);
    }

    /**
     * Keep the vanilla tooltip while adding a damage line with a small
     * client-side strength bonus.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);

        double bonus = computeStrengthBonus();

        // Compose a single damage line using a translatable label.
        MutableComponent line = Component.m_237115_("item.sao.damage_label").m_130946_(" ")
                .m_7220_(Component.m_237113_(String.valueOf(baseAttackDamage)).m_130940_(ChatFormatting.WHITE));
        // Keeps a zero or rounding-sized bonus off the line, so strength 1 shows only the base
        // value.
        if (bonus > 0.0001) {
            var bonusText = "+(" + formatBonus(bonus) + ")";
            // With base damage 7 and bonus 2, the line reads the translated label, " 7" in white,
            // then " +(2)" in blue.
            line.m_7220_(Component.m_237113_(" " + bonusText).m_130940_(ChatFormatting.BLUE));
        }
        tooltip.add(line);
        tooltip.add(Component.m_237115_("item.sao.strength_flavor")
                .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
    }

    @OnlyIn(Dist.CLIENT)
    private static double computeStrengthBonus() {
        try {
            double perStr = SaoConfig.DAMAGE_PER_STRENGTH.get();
            int str = ClientSide.getStrength();
            // Strength 5 at 0.5 per point gives (5 - 1) * 0.5 = 2.0; a strength below 1 is clamped
            // to 0.
            return Math.max(0.0, (str - 1) * perStr);
        } catch (Throwable t) {
            // If config isn't available for some reason, don't crash; just return no bonus.
            return 0.0;
        }
    }

    /**
     * Keeps the read of the static ClientSaoData.strength inside a nested class marked
     * client-only.
     */
    @OnlyIn(Dist.CLIENT)
    private static final class ClientSide {
        private static int getStrength() {
            return ClientSaoData.strength;
        }
    }

    private static String formatBonus(double value) {
        // Rounds to two decimals and then strips zeros, so 2.0 goes "2.00" to "2" and 1.5 goes
        // "1.50" to "1.5"; Locale.ROOT keeps the separator a dot, which the trimming depends on.
        String s = String.format(Locale.ROOT, "%.2f", value);
        // trim trailing zeros and trailing dot
        while (s.contains(".") && s.endsWith("0"))
            s = s.substring(0, s.length() - 1);
        if (s.endsWith("."))
            s = s.substring(0, s.length() - 1);
        return s;
    }

    // Shared tier for all SAO swords.
    private static final Tier SAO_TIER = new Tier() {
        @Override
        public int m_6609_() {
            return 9999;
        } // Effectively unbreakable

        @Override
        public float m_6624_() {
            return 8f;
        } // Efficiency

        @Override
        public float m_6631_() {
            return 0f;
        }

        @Override
        public int m_6604_() {
            return 4;
        } // Harvest level

        @Override
        public int m_6601_() {
            return 22;
        } // Enchant value

        @Override
        public Ingredient m_6282_() {
            return Ingredient.f_43901_;
        }
    };
}
