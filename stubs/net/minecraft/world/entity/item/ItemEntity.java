/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.ITEM, level);
        setPos(x, y, z);
        this.item = stack;
    }

    public ItemStack m_32055_() {
        return item;
    }

    public void m_32060_() {
        pickupDelay = 10;
    }

    public void setPickUpDelay(int ticks) {
        pickupDelay = ticks;
    }

    /** Waits out the pickup delay, then is picked up by a player standing on it (EntityItemPickupEvent may cancel). */
    @Override
    public void tick() {
        super.tick();
        if (item.m_41619_()) {
            m_146870_();
            return;
        }
        if (pickupDelay > 0) {
            pickupDelay--;
            return;
        }
        for (Player player : m_9236_().m_6443_(Player.class, m_20191_().m_82400_(1.0), p -> p.m_6084_())) {
            playerTouch(player);
            if (m_213877_()) return;
        }
    }

    public void playerTouch(Player player) {
        if (pickupDelay > 0 || MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, this))) return;
        player.m_150109_().m_36054_(item);
        if (item.m_41619_()) m_146870_();
    }
}
