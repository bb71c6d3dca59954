/*
 * A consumable that, when used, heals the player by a configured fraction of maximum health, plays
 * a sound, and reports the amount. It then removes one item unless m_7500_ is true and starts the
 * configured cooldown on this item. The tooltip reads the same configured fraction, so both stay
 * in step.
 */
package DA.daswordartonmine.common.item;

import DA.daswordartonmine.common.config.SaoConfig;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Healing Crystal – right-click to restore a percentage of the player's max HP.
 * Uses a configurable cooldown.
 */
public class HealingCrystalItem extends Item {

    public HealingCrystalItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // All effects run only when f_46443_ is false, so the heal, message, consumption and
        // cooldown happen once; the other side only returns the result.
        if (!level.f_46443_) {
            // The heal is maximum health times the configured fraction. For example, 20 maximum
            // health at 0.25 gives 5.0, which the message shows as "+5.0 HP".
            float heal = (float)(player.m_21233_() * SaoConfig.HEALING_CRYSTAL_PERCENT.get());
            player.m_5634_(heal);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 0.8f, 1.8f);
            player.m_213846_(Component.m_237113_("§a[SAO] Healing Crystal used! +" + String.format("%.1f", heal) + " HP"));

            // The stack shrinks only when m_7500_ is false, but the cooldown applies either way.
            if (!player.m_7500_()) stack.m_41774_(1);
            player.m_36335_().m_41524_(this, SaoConfig.HEALING_CRYSTAL_COOLDOWN.get());
        }
        // The result flag is f_46443_ itself, so it differs between the two sides.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("§7Healing Crystal"));
        // The percentage is truncated, not rounded: a fraction of 0.255 displays as 25%.
        tooltip.add(Component.m_237113_("§aRestores " + (int)(SaoConfig.HEALING_CRYSTAL_PERCENT.get() * 100) + "% max HP"));
        tooltip.add(Component.m_237113_("§8Right-click to use"));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true; // Built-in enchantment glint
    }
}
