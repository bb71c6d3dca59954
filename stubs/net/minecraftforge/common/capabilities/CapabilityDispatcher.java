/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.LazyOptional;

/** Stand-in: the capabilities attached to one object through AttachCapabilitiesEvent. */
public final class CapabilityDispatcher {
    public static <T> CapabilityDispatcher gather(Class<T> type, T owner) {
        throw new UnsupportedOperationException("stand-in");
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        throw new UnsupportedOperationException("stand-in");
    }

    public void invalidate() {
    }

    public void revive() {
    }

    public CompoundTag serializeNBT() {
        throw new UnsupportedOperationException("stand-in");
    }

    public void deserializeNBT(CompoundTag tag) {
    }
}
