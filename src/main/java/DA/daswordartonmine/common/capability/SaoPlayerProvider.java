/*
 * Holds one SaoPlayerData per provider and exposes it only for SAO_PLAYER_CAP, returning an empty
 * optional for any other capability whatever the side. Saving and loading pass the tag straight to
 * and from that same data object.
 */
package DA.daswordartonmine.common.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Attaches one SaoPlayerData to a player and saves it with the player.
 */
public class SaoPlayerProvider implements ICapabilitySerializable<CompoundTag> {

    private final SaoPlayerCapability.SaoPlayerData data = new SaoPlayerCapability.SaoPlayerData();
    /**
     * Built once over the same data field, so every lookup yields that one instance.
     */
    private final LazyOptional<SaoPlayerCapability.SaoPlayerData> optional = LazyOptional.of(() -> data);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == SaoPlayerCapability.SAO_PLAYER_CAP ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        return data.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        data.deserializeNBT(tag);
    }
}
