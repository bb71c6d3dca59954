/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Keeps an entity's position, rotation, flags, name, persistent data and Forge capabilities as
 * plain fields, and derives its bounding box and eye height from the entity type's size.
 */
public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();

    private final EntityType<?> type;
    private final int id = NEXT_ID.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    private Level level;
    private double x, y, z;
    private float yRot, xRot;
    public double f_19790_, f_19791_, f_19792_;
    public int f_19797_;
    /** invulnerableTime: ticks left of the last hit's invulnerability (set to 20 by a hit, see LivingEntity.m_6469_). */
    public int f_19802_;
    private boolean removed, invisible, invulnerable, shiftKeyDown;
    private Component customName;
    private CompoundTag persistentData;
    private final CapabilityDispatcher capabilities;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.capabilities = CapabilityDispatcher.gather(Entity.class, this);
    }

    /** One game tick: remembers the old position. */
    public void tick() {
        // The game's tick also handles fire, fluids, air and portals; nothing of that is done
        // here.
        f_19790_ = x;
        f_19791_ = y;
        f_19792_ = z;
        f_19797_++;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Level m_9236_() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public AABB m_20191_() {
        double half = type.m_20678_() / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.m_20679_(), z + half);
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public int m_146903_() {
        return (int) Math.floor(x);
    }

    public int m_146904_() {
        return (int) Math.floor(y);
    }

    public int m_146907_() {
        return (int) Math.floor(z);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_20192_() {
        return type.m_20679_() * 0.85f;
    }

    public float m_20205_() {
        return type.m_20678_();
    }

    public float m_20206_() {
        return type.m_20679_();
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public void m_146870_() {
        removed = true;
        if (level != null) level.removeEntity(this);
        invalidateCaps();
    }

    public boolean m_213877_() {
        return removed;
    }

    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public Component m_7755_() {
        return customName != null ? customName : type.m_20676_();
    }

    public MinecraftServer m_20194_() {
        return level == null ? null : level.m_7654_();
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_20310_(int level) {
        return getPermissionLevel() >= level;
    }

    protected int getPermissionLevel() {
        return 0;
    }

    public int m_19879_() {
        return id;
    }

    public Vec3 m_146892_() {
        return new Vec3(x, y + m_20192_(), z);
    }

    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public BlockPos m_20183_() {
        return new BlockPos(m_146903_(), m_146904_(), m_146907_());
    }

    public int m_20146_() {
        // Always the maximum, 300, because no air is ever used up here; in the game the air supply
        // drops while underwater.
        return m_6062_();
    }

    public int m_6062_() {
        return 300;
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public DamageSources m_269291_() {
        return DAMAGE_SOURCES;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void m_20340_(boolean visible) {
    }

    public void m_6593_(Component name) {
        this.customName = name;
    }


    public void m_6021_(double x, double y, double z) {
        setPos(x, y, z);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public boolean m_7307_(Entity other) {
        return false;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public LivingEntity m_6688_() {
        return null;
    }

    public void m_213846_(Component message) {
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public void invalidateCaps() {
        capabilities.invalidate();
    }

    public void reviveCaps() {
        capabilities.revive();
    }

    /** Empty while the capabilities are still being gathered (AttachCapabilitiesEvent listeners may ask). */
    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, null);
    }

    /** Capabilities and Forge data, as kept across a relog. */
    public CompoundTag saveForgeData() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("ForgeCaps", capabilities.serializeNBT());
        tag.m_128365_("ForgeData", getPersistentData().m_6426_());
        return tag;
    }

    public void loadForgeData(CompoundTag tag) {
        capabilities.deserializeNBT(tag.m_128469_("ForgeCaps"));
        persistentData = tag.m_128469_("ForgeData");
    }
}
