/*
 * Lets a player who is in a party teleport to another party member, using the party state held by
 * PartyManager. A leader is sent to the first member in PartyManager's list who is found online,
 * and anyone else is sent to the leader. A successful jump plays a sound and starts a 200-tick
 * cooldown, and it uses up one crystal unless player.m_7500_() is true. A failed jump leaves the
 * stack and the cooldown untouched and sends a chat message, except when a non-leader's leader is
 * offline, which sends nothing.
 */
package DA.daswordartonmine.common.item;

import DA.daswordartonmine.server.PartyManager;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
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
 * Corridor Crystal – right-click to teleport to a party member (the leader goes to the first
 * online member, other members go to the leader).
 */
public class CorridorCrystalItem extends Item {

    public CorridorCrystalItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Everything below runs only when level.f_46443_ is false and the player is a
        // ServerPlayer; otherwise control falls straight to the final return.
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            // Must be in a party
            if (!PartyManager.isInParty(sp.m_20148_())) {
                sp.m_213846_(Component.m_237113_("§c[SAO] You must be in a party to use the Corridor Crystal!"));
                // This is the only path that returns m_19100_; nothing is consumed and no cooldown
                // starts.
                return InteractionResultHolder.m_19100_(stack);
            }

            UUID leaderUuid = PartyManager.getPartyLeader(sp.m_20148_());
            // The sender is the leader when PartyManager reports their own UUID as leader, and the
            // two branches pick opposite destinations.
            if (leaderUuid.equals(sp.m_20148_())) {
                // Leader: teleport to the first online party member (excluding self)
                List<UUID> members = PartyManager.getPartyMembers(sp.m_20148_());
                // Members are tried in PartyManager's list order, and the first one the server
                // player list finds online wins. Offline members and the leader's own entry are
                // skipped.
                for (UUID memberUuid : members) {
                    if (!memberUuid.equals(sp.m_20148_())) {
                        ServerPlayer member = sp.m_20194_().m_6846_().m_11259_(memberUuid);
                        if (member != null) {
                            // Position and level come from the target, but yaw and pitch are the
                            // user's own, so the user keeps facing the same way after the jump.
                            sp.m_8999_(member.m_284548_(), member.m_20185_(), member.m_20186_(),
                                    member.m_20189_(), sp.m_146908_(), sp.m_146909_());
                            sp.m_213846_(Component.m_237113_("§b[SAO] Teleported to " + member.m_7755_().getString() + "!"));
                            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.2f);
                            // Consumption depends on m_7500_(), but the cooldown on the next line
                            // is applied in both cases.
                            if (!player.m_7500_()) stack.m_41774_(1);
                            player.m_36335_().m_41524_(this, 200); // 10s cooldown
                            return InteractionResultHolder.m_19092_(stack, false);
                        }
                    }
                }
                // Reached only when no other member was online, so no crystal is used and no
                // cooldown is set.
                sp.m_213846_(Component.m_237113_("§c[SAO] No party members online!"));
            } else {
                // Teleport to leader
                ServerPlayer leader = sp.m_20194_().m_6846_().m_11259_(leaderUuid);
                // If the leader is offline, this branch sends no message and uses nothing.
                if (leader != null) {
                    sp.m_8999_(leader.m_284548_(), leader.m_20185_(), leader.m_20186_(),
                            leader.m_20189_(), sp.m_146908_(), sp.m_146909_());
                    sp.m_213846_(Component.m_237113_("§b[SAO] Teleported to leader " + leader.m_7755_().getString() + "!"));
                    level.m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.2f);
                    if (!player.m_7500_()) stack.m_41774_(1);
                    player.m_36335_().m_41524_(this, 200);
                }
            }
        }
        // Reached after the non-leader branch and after a failed leader search, and both return
        // m_19092_ with level.f_46443_ as its flag.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("§7Corridor Crystal"));
        tooltip.add(Component.m_237113_("§dTeleports to a party member"));
        tooltip.add(Component.m_237113_("§8Right-click to use"));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Returns true for every stack without looking at it.
        return true;
    }
}
