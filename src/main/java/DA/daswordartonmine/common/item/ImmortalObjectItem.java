/*
 * An item whose only behaviour is a glint on every stack and three fixed translated tooltip lines.
 */
package DA.daswordartonmine.common.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Immortal Object – an item with a permanent enchantment glint and a descriptive tooltip.
 */
public class ImmortalObjectItem extends Item {

    public ImmortalObjectItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // The stack argument is ignored, so the glint shows even with no enchantments on it.
        return true; // Always enchanted appearance
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The three lines use keys desc1 to desc3 in order, styled from most to least prominent:
        // light purple, then gray, then dark gray italic.
        tooltip.add(Component.m_237115_("item.daswordartonmine.immortal_object.desc1").m_130940_(ChatFormatting.LIGHT_PURPLE));
        tooltip.add(Component.m_237115_("item.daswordartonmine.immortal_object.desc2").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.daswordartonmine.immortal_object.desc3").m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
    }
}
