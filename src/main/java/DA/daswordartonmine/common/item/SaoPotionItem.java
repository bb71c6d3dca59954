/*
 * Makes a drinkable item that applies one fixed MobEffectInstance built from the constructor's
 * effect, duration in ticks and amplifier. Right-click only begins the use. m_5922_ then, on the
 * server side and for players only, adds the effect, plays a sound, sends desc as a chat line and
 * removes one item unless m_7500_ is true. The same desc also forms the tooltip, and m_5812_
 * returns true for every stack.
 */
package DA.daswordartonmine.common.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * SAO potion item: drinking it applies a configured effect.
 */
public class SaoPotionItem extends Item {

    private final MobEffect effect;
    private final int duration;
    private final int amplifier;
    /**
     * Shown twice: after "[SAO] " in chat on drinking, and in the tooltip.
     */
    private final String desc;

    public SaoPotionItem(MobEffect effect, int durationTicks, int amplifier, String desc, Properties props) {
        super(props);
        this.effect = effect;
        this.duration = durationTicks;
        this.amplifier = amplifier;
        this.desc = desc;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Client side and non-player entities get the stack back with no effect and nothing
        // consumed.
        if (entity instanceof Player player && !level.f_46443_) {
            player.m_7292_(new MobEffectInstance(effect, duration, amplifier));
            level.m_5594_(null, player.m_20183_(),
                    SoundEvents.f_11911_, SoundSource.PLAYERS, 0.5f, 1.0f);
            player.m_213846_(Component.m_237113_("§a[SAO] " + desc));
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
        return UseAnim.DRINK;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tips, TooltipFlag flag) {
        tips.add(Component.m_237113_("§d" + desc));
        tips.add(Component.m_237113_("§8Right-click to drink"));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
