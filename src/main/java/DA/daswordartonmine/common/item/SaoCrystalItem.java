/*
 * Implements single-use crystals whose effect is chosen by the CrystalType given to the
 * constructor. On the server branch of m_7203_, one switch applies that type's effect and chat
 * message. Every type then shares the same tail: a sound, removal of one item unless m_7500_ is
 * true, and a 40-tick call on m_36335_. m_7373_ maps the same type to one tooltip line, and
 * m_5812_ returns true for every stack.
 */
package DA.daswordartonmine.common.item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * SAO-style crystals: right-click to use, consumed on use outside creative mode.
 * Crystal of Teleportation, Crystal of Healing (I/II/III), Antidote Crystal,
 * and Regeneration Crystals.
 */
public class SaoCrystalItem extends Item {

    /**
     * The exhaustive switch expression in m_7373_ will not compile without a case for a new
     * constant, but the switch statement in m_7203_ will. A new constant with no case there still
     * plays the sound, uses up an item and gets the 40 ticks.
     */
    public enum CrystalType {
        TELEPORT,    // Crystal of Teleportation (return to spawn)
        HEAL_25,     // Crystal of Healing I   (25% HP)
        HEAL_50,     // Crystal of Healing II  (50% HP)
        HEAL_75,     // Crystal of Healing III (75% HP)
        ANTIDOTE,    // Antidote Crystal (remove all debuffs)
        REGEN,       // Regeneration Crystal (regen effect for 10s)
        REGEN_ALLY   // Ally Regeneration Crystal (regen + absorption buff)
    }

    private final CrystalType type;

    public SaoCrystalItem(CrystalType crystalType, Properties props) {
        super(props);
        this.type = crystalType;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // All effects, consumption and the sound happen only when level.f_46443_ is false;
        // otherwise the stack is returned untouched.
        if (!level.f_46443_) {
            switch (type) {
                case TELEPORT -> {
                    // Teleport to world spawn
                    BlockPos spawn = level.m_220360_();
                    // Adds 0.5 to x and z so the player lands at the centre of the spawn block,
                    // e.g. spawn (10, 64, -3) becomes (10.5, 64, -2.5); y is used as is.
                    player.m_6021_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5);
                    player.m_213846_(Component.m_237113_("§b[SAO] Teleport Crystal used!"));
                }
                case HEAL_25 -> {
                    // The heal is a fraction of the value from m_21233_, so with 20 it gives 5.0
                    // here, 10.0 for HEAL_50 and 15.0 for HEAL_75.
                    player.m_5634_(player.m_21233_() * 0.25f);
                    player.m_213846_(Component.m_237113_("§a[SAO] Crystal of Healing I: +25% HP"));
                }
                case HEAL_50 -> {
                    player.m_5634_(player.m_21233_() * 0.50f);
                    player.m_213846_(Component.m_237113_("§a[SAO] Crystal of Healing II: +50% HP"));
                }
                case HEAL_75 -> {
                    player.m_5634_(player.m_21233_() * 0.75f);
                    player.m_213846_(Component.m_237113_("§a[SAO] Crystal of Healing III: +75% HP"));
                }
                case ANTIDOTE -> {
                    // Clear all negative effects
                    var toRemove = new ArrayList<MobEffect>();
                    for (MobEffectInstance inst : player.m_21220_()) {
                        if (!inst.m_19544_().m_19486_()) {
                            toRemove.add(inst.m_19544_());
                        }
                    }
                    for (MobEffect eff : toRemove) {
                        player.m_21195_(eff);
                    }
                    player.m_213846_(Component.m_237113_("§e[SAO] Antidote Crystal: Negative effects cleared!"));
                }
                case REGEN -> {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 1)); // Regen II 10s
                    player.m_213846_(Component.m_237113_("§a[SAO] Regen Crystal: Regeneration II for 10s"));
                }
                case REGEN_ALLY -> {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 400, 1)); // Regen II 20s
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 400, 1)); // Absorption II 20s
                    player.m_213846_(Component.m_237113_("§a[SAO] Ally Regen Crystal: Regen + Absorption for 20s"));
                }
            }
            // Play crystal sound
            level.m_5594_(null, player.m_20183_(),
                    SoundEvents.f_12275_,
                    SoundSource.PLAYERS, 0.8f, 1.8f);

            // When m_7500_ is true the stack is left alone; otherwise one item is removed from it.
            if (!player.m_7500_()) {
                stack.m_41774_(1);
            }
            // Runs for every type and whatever m_7500_ returns, with this item and 40 ticks, 2
            // seconds at 20 ticks per second.
            player.m_36335_().m_41524_(this, 40);
        }
        // Built from the same f_46443_ flag that gated the work above, so each side returns a
        // result matching what it did with the stack.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tips, TooltipFlag flag) {
        String desc = switch (type) {
            case TELEPORT -> "§bTeleports to spawn point";
            case HEAL_25 -> "§aRestores 25% max HP";
            case HEAL_50 -> "§aRestores 50% max HP";
            case HEAL_75 -> "§aRestores 75% max HP";
            case ANTIDOTE -> "§eRemoves all negative effects";
            case REGEN -> "§aRegeneration II for 10s";
            case REGEN_ALLY -> "§aRegeneration + Absorption for 20s";
        };
        tips.add(Component.m_237113_(desc));
        tips.add(Component.m_237113_("§8Right-click to use"));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true; // Glowing crystal effect
    }
}
