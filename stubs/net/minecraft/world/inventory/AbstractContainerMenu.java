/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();

    protected Slot addSlot(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public void m_38946_() {
    }
}
