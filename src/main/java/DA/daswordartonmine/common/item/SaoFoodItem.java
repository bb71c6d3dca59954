/*
 * Makes an item whose right-click only starts a use via m_6672_; the effect is applied later in
 * m_5922_, with m_8105_ and m_6164_ reporting 20 and EAT for that use. In m_5922_ a server-side
 * player gets healAmount passed to m_5634_ and, with 0.6f, to m_36324_().m_38707_. The player also
 * hears a sound and loses one item unless m_7500_ is true.
 */
package DA.daswordartonmine.common.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * SAO food item:
 * heals HP and restores hunger when eaten.
 */
public class SaoFoodItem extends Item {

    private final int healAmount;
    private final String displayName;

    public SaoFoodItem(int heal, String name, Properties props) {
        super(props);
        this.healAmount = heal;
        this.displayName = name;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Nothing is consumed or healed here; m_5922_ does that.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Non-player entities and the client side fall through and get the stack back unchanged.
        if (entity instanceof Player player && !level.f_46443_) {
            player.m_5634_(healAmount);
            // The same healAmount feeds both calls, e.g. 4 gives m_5634_(4) and m_38707_(4, 0.6f).
            player.m_36324_().m_38707_(healAmount, 0.6f);
            level.m_5594_(null, player.m_20183_(),
                    SoundEvents.f_12321_,
                    SoundSource.PLAYERS, 0.5f, 1.0f);
            if (!player.m_7500_()) {
                stack.m_41774_(1);
            }
        }
        return stack;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 20;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tips, TooltipFlag flag) {
        tips.add(Component.m_237113_("§a+" + healAmount + " HP"));
        tips.add(Component.m_237113_("§8Right-click to eat"));
    }
}
