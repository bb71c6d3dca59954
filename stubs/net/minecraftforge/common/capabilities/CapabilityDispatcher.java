/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.common.capabilities;

import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/** Stand-in: the capabilities attached to one object through AttachCapabilitiesEvent. */
public final class CapabilityDispatcher {
    private final Map<ResourceLocation, ICapabilityProvider> providers;
    private boolean valid = true;

    private CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> providers) { this.providers = providers; }

    public static <T> CapabilityDispatcher gather(Class<T> type, T owner) {
        AttachCapabilitiesEvent<T> event = new AttachCapabilitiesEvent<>(type, owner);
        MinecraftForge.EVENT_BUS.post(event);
        return new CapabilityDispatcher(event.getCapabilities());
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (valid) {
            for (ICapabilityProvider provider : providers.values()) {
                LazyOptional<T> found = provider.getCapability(cap, side);
                if (found.isPresent()) return found;
            }
        }
        return LazyOptional.empty();
    }

    /**
     * Only stops later lookups, and optionals handed out earlier stay as they were; Forge's own
     * invalidate also runs the invalidation listeners of the attached providers, which this stub
     * lacks.
     */
    public void invalidate() { valid = false; }

    public void revive() { valid = true; }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        providers.forEach((id, provider) -> {
            if (provider instanceof INBTSerializable<?> s) tag.m_128365_(id.toString(), s.serializeNBT());
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void deserializeNBT(CompoundTag tag) {
        providers.forEach((id, provider) -> {
            if (provider instanceof INBTSerializable<?> s && tag.m_128441_(id.toString()))
                ((INBTSerializable<CompoundTag>) s).deserializeNBT(tag.m_128469_(id.toString()));
        });
    }
}
