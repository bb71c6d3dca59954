/*
 * Gives a crystal item that, when used on the server, moves the player to their stored respawn
 * position or, if there is none, to the level's spawn position, and then plays a sound, takes one
 * crystal from the stack unless player.m_7500_() is true, and starts a cooldown. The client side
 * skips all of this and only returns the result. The item also adds three fixed tooltip lines, and
 * m_5812_ reports true for every stack.
 */
package DA.daswordartonmine.common.item;

import DA.daswordartonmine.common.config.SaoConfig;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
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

public class TeleportCrystalItem extends Item {

    public TeleportCrystalItem(Properties properties) {
        super(properties);
    }

    /**
     * Only the server branch changes anything. On the client the stack comes back untouched, with
     * the level's f_46443_ flag passed to m_19092_.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            // The target level comes from the server's m_129880_ lookup keyed by the player's
            // m_8963_() value, so the move can cross into another level.
            ServerLevel serverLevel = serverPlayer.m_20194_().m_129880_(serverPlayer.m_8963_());
            BlockPos respawnPos = serverPlayer.m_8961_();

            // When respawnPos is null, the player falls back to the spawn position of that same
            // serverLevel.
            if (respawnPos != null) {
                // Adding 0.5 on the horizontal axes aims at the block's centre and 1.0 puts the
                // player one block higher. For example, respawnPos (10, 64, -3) gives (10.5, 65.0,
                // -2.5). The player's current m_146908_ and m_146909_ values are passed through
                // unchanged.
                serverPlayer.m_8999_(serverLevel, respawnPos.m_123341_() + 0.5,
                        respawnPos.m_123342_() + 1.0,
                        respawnPos.m_123343_() + 0.5,
                        serverPlayer.m_146908_(),
                        serverPlayer.m_146909_());
                serverPlayer.m_213846_(Component.m_237113_(
                        "§b[SAO] Teleported to respawn point!"));
            } else {
                BlockPos spawn = serverLevel.m_220360_();
                serverPlayer.m_8999_(serverLevel, spawn.m_123341_() + 0.5,
                        spawn.m_123342_() + 1.0,
                        spawn.m_123343_() + 0.5,
                        serverPlayer.m_146908_(),
                        serverPlayer.m_146909_());
                serverPlayer.m_213846_(Component.m_237113_(
                        "§b[SAO] Teleported to spawn!"));
            }

            // The sound plays at the player's position as it is after the move, because m_20183_
            // is read after the move call.
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.5f);

            if (!player.m_7500_()) {
                stack.m_41774_(1);
            }

            // The cooldown is set even when m_7500_() is true, so every player who uses the item
            // gets the delay.
            player.m_36335_().m_41524_(this, SaoConfig.TELEPORT_CRYSTAL_COOLDOWN.get());
        }

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    /**
     * The three lines are fixed text with § formatting codes, so they ignore the stack, the level
     * and the flag.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("§7Teleport Crystal"));
        tooltip.add(Component.m_237113_("§bTeleports to respawn point"));
        tooltip.add(Component.m_237113_("§8Right-click to use"));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
