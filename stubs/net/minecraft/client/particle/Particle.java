/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** A moving point with an age: each tick it falls by its gravity, moves (stopping on solid blocks when it has physics) and slows down; it is removed at the end of its lifetime. */
public abstract class Particle {
    protected final ClientLevel level;
    protected double x, y, z;
    protected final RandomSource f_107223_ = RandomSource.create();
    protected double f_107215_;
    protected double f_107216_;
    protected double f_107217_;
    protected boolean f_107219_ = true;
    protected boolean onGround;
    protected boolean removed;
    protected int f_107224_;
    protected int f_107225_ = 20;
    protected float f_107226_;
    protected float f_107227_ = 1;
    protected float f_107228_ = 1;
    protected float f_107229_ = 1;
    protected float f_107230_ = 1;
    protected float f_107231_;
    protected float f_107204_;
    protected float friction = 0.98f;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
    }

    public void m_5989_() {
        if (f_107224_++ >= f_107225_) {
            remove();
            return;
        }
        f_107216_ -= 0.04 * f_107226_;
        x += f_107215_;
        z += f_107217_;
        double newY = y + f_107216_;
        onGround = f_107219_ && f_107216_ < 0 && level.m_8055_(new BlockPos((int) Math.floor(x), (int) Math.floor(newY), (int) Math.floor(z))) != BlockState.AIR;
        if (onGround) f_107216_ = 0;
        else y = newY;
        f_107215_ *= friction;
        f_107216_ *= friction;
        f_107217_ *= friction;
        if (onGround) {
            f_107215_ *= 0.7;
            f_107217_ *= 0.7;
        }
    }

    protected int m_6355_(float partialTick) {
        return 0xF000F0;
    }

    public abstract ParticleRenderType m_7556_();

    public void remove() {
        removed = true;
    }

    public boolean isAlive() {
        return !removed;
    }

    public Vec3 getPos() {
        return new Vec3(x, y, z);
    }
}
