/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item;

import net.minecraft.core.NonNullList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemFishedEvent;

/** Stand-in fishing: each use reels in a catch; ItemFishedEvent (cancelling catches nothing), then the player gets it. */
public class FishingRodItem extends Item {
    private static final Item[] CATCHES = {Items.f_42401_, Items.f_42500_, Items.f_42454_};

    public FishingRodItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (!level.f_46443_) {
            NonNullList<ItemStack> drops = NonNullList.create();
            drops.add(new ItemStack(CATCHES[level.f_46441_.m_188503_(CATCHES.length)]));
            if (!MinecraftForge.EVENT_BUS.post(new ItemFishedEvent(player, drops))) drops.forEach(player.m_150109_()::m_36054_);
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}
