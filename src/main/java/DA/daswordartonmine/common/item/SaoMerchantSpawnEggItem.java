/*
 * Spawns a merchant through SaoMerchantManager.spawnMerchant when the egg is used on a block,
 * gated by three SaoConfig switches that must all be on. The item is used up only after a merchant
 * is actually returned. Even then, it is used up only when there is no player or the player's
 * m_150110_().f_35937_ is false.
 */
package DA.daswordartonmine.common.item;

import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.economy.SaoMerchantManager;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public final class SaoMerchantSpawnEggItem extends Item {
    public SaoMerchantSpawnEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // Off the ServerLevel nothing spawns, but SUCCESS is still returned.
        if (!(context.m_43725_() instanceof ServerLevel level)) {
            return InteractionResult.SUCCESS;
        }
        if (!SaoConfig.ENABLE_COL_ECONOMY.get()
                || !SaoConfig.ENABLE_VILLAGE_MERCHANT.get()
                || !SaoConfig.ENABLE_SAO_MERCHANT_EGG.get()) {
            return InteractionResult.FAIL;
        }

        // Targets the block next to the clicked one on the clicked face, e.g. the top face of (5,
        // 70, 5) gives (5, 71, 5).
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        // Without a player the merchant gets yaw 0.
        float yaw = context.m_43723_() == null ? 0.0f : context.m_43723_().m_146908_();
        var merchant = SaoMerchantManager.spawnMerchant(level, pos, yaw);
        // A null merchant returns FAIL before any item is removed.
        if (merchant == null) {
            return InteractionResult.FAIL;
        }
        if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.daswordartonmine.sao_merchant_spawn_egg.desc")
                .m_130940_(ChatFormatting.GRAY));
    }
}
