/*
 * An item that remembers one GemstoneUpgradeHelper.GemType and shows a type-specific description
 * plus a shared hint in its tooltip.
 */
package DA.daswordartonmine.common.item;

import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Generic gemstone item used to upgrade a compatible item.
 */
public final class GemstoneItem extends Item {

    /**
     * This is fixed per item instance and exposed only through getGemType.
     */
    private final GemstoneUpgradeHelper.GemType type;

    public GemstoneItem(GemstoneUpgradeHelper.GemType type, Properties properties) {
        super(properties);
        this.type = type;
    }

    public GemstoneUpgradeHelper.GemType getGemType() {
        return type;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The key comes from the enum constant name, lower-cased with Locale.ROOT so the system
        // locale cannot change it. A constant FOO_BAR maps to
        // item.daswordartonmine.gemstone.foo_bar.desc.
        tooltip.add(Component.m_237115_("item.daswordartonmine.gemstone."
                + type.name().toLowerCase(Locale.ROOT) + ".desc").m_130940_(ChatFormatting.GRAY));
        // This second line is identical for every gem type.
        tooltip.add(Component.m_237115_("item.daswordartonmine.gemstone.crafting_hint")
                .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
    }
}
