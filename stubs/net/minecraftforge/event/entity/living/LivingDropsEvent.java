/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.event.entity.living;

import java.util.Collection;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;

public class LivingDropsEvent extends LivingEvent {
    public DamageSource getSource() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Collection<ItemEntity> getDrops() {
        throw new UnsupportedOperationException("stand-in");
    }
}
