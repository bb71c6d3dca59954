/*
 * Gives an item that, on the branch where level.f_46443_ is false, reads the player's SAO
 * capability and passes a fixed series of colour-coded text lines to player.m_213846_. Together
 * these lines form a status panel with name, title, level and XP, the three stats, free points and
 * combat counters. The tooltip override adds three constant lines whatever the stack or level.
 */
package DA.daswordartonmine.common.item;

import DA.daswordartonmine.common.capability.SaoPlayerCapability;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * SAO Recording Crystal.
 * Right-click to display a formatted info panel in chat with the current SAO
 * status.
 */
public class RecordingCrystalItem extends Item {

    public RecordingCrystalItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The panel is built only when f_46443_ is false, and the same flag is passed to m_19092_
        // on return, so the returned holder differs between the two branches.
        if (!level.f_46443_) {
            // Display player status panel in chat
            player.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP).ifPresent(c -> {
                player.m_213846_(Component.m_237113_("§6=========== PLAYER STATUS ==========="));
                player.m_213846_(Component.m_237113_("§e Name: §f" + player.m_7755_().getString()));
                player.m_213846_(Component.m_237113_("§e Title: §f" + c.getTitle()));
                player.m_213846_(Component.m_237113_("§e Level: §f" + c.getLevel()));
                // Shows progress as current over threshold, e.g. 30 XP of 100 prints "XP: 30 /
                // 100" after the colour codes.
                player.m_213846_(Component.m_237113_("§e XP: §f" + c.getXp() + " / " + c.getXpToNextLevel()));
                player.m_213846_(Component.m_237113_("§6----- Stats -----"));
                player.m_213846_(Component.m_237113_("§c STR: §f" + c.getStrength()
                        + "  §a AGI: §f" + c.getAgility()
                        + "  §d VIT: §f" + c.getVitality()));
                player.m_213846_(Component.m_237113_("§e Free Points: §f" + c.getSkillPoints()));
                player.m_213846_(Component.m_237113_("§6----- Combat -----"));
                player.m_213846_(Component.m_237113_("§7 Mobs Killed: §f" + c.getMobKills()));
                player.m_213846_(Component.m_237113_("§7 Players Killed: §f" + c.getPlayerKills()));
                player.m_213846_(Component.m_237113_("§7 Deaths: §f" + c.getDeaths()));
                player.m_213846_(Component.m_237113_("§6===================================="));
            });
            // Passes this item and 40 to m_41524_ on the object from m_36335_, once per call,
            // whether or not a panel was printed.
            player.m_36335_().m_41524_(this, 40);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tips, TooltipFlag flag) {
        tips.add(Component.m_237113_("§7Recording Crystal"));
        tips.add(Component.m_237113_("§eDisplays your SAO stats"));
        tips.add(Component.m_237113_("§8Right-click to use"));
    }
}
