/*
 * Client-only particle that drifts and falls with a random size, tint, spin and lifetime, then
 * fades out near the end of its life. The constructor rolls each random value from the particle's
 * own random source on top of the velocity it is spawned with. Each tick then advances the spin,
 * damps horizontal motion, fades alpha in the last quarter and sometimes re-rolls the tint. The
 * nested Provider creates the instances and attaches a sprite from its set after construction.
 */
package DA.daswordartonmine.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SaoDeathParticle extends TextureSheetParticle {

    protected SaoDeathParticle(ClientLevel level, double x, double y, double z,
                               double dx, double dy, double dz) {
        super(level, x, y, z, dx, dy, dz);

        // 死亡粒子寿命较长
        this.f_107225_ = 40 + this.f_107223_.m_188503_(40); // 40-79 tick

        // 启用碰撞
        this.f_107219_ = true;

        // 重力
        this.f_107226_ = 0.04F + this.f_107223_.m_188501_() * 0.03F;

        // 较大的粒子尺寸 (0.12 ~ 0.30)
        this.f_107663_ = 0.12F + this.f_107223_.m_188501_() * 0.18F;

        // 略带蓝色的颜色
        float hueOffset = 0.55F + this.f_107223_.m_188501_() * 0.15F;
        // Red from 0.7 to 1.0 and green from 0.8 to 1.0, with blue fixed at 1.0, keep every
        // particle in a pale blue range.
        this.f_107227_ = 0.7F + this.f_107223_.m_188501_() * 0.3F;   // R
        this.f_107228_ = 0.8F + this.f_107223_.m_188501_() * 0.2F;   // G
        this.f_107229_ = 1.0F;                                        // B
        this.f_107230_ = 0.9F;                                        // alpha

        // 添加一些随机扰动
        this.f_107215_ = dx + (this.f_107223_.m_188501_() - 0.5) * 0.15;
        // Jitter is up to ±0.075 on X and Z but only upward, from 0 to 0.2, on Y, so particles
        // tend to rise before gravity pulls them down.
        this.f_107216_ = dy + this.f_107223_.m_188501_() * 0.2;
        this.f_107217_ = dz + (this.f_107223_.m_188501_() - 0.5) * 0.15;

        // Picks a starting angle from 0 to 2π and copies it into the second angle field, so both
        // begin equal and the first frame shows no jump.
        this.f_107204_ = this.f_107223_.m_188501_() * (float)Math.PI * 2.0F;
        this.f_107231_ = this.f_107204_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Copies the current angle into the first field before advancing it by 0.10 to 0.15, so
        // the pair always holds the previous tick's value and the current one.
        this.f_107204_ = this.f_107231_;
        this.f_107231_ += 0.10F + this.f_107223_.m_188501_() * 0.05F;

        // 生命后期淡出 (最后 25%)
        float lifeProgress = (float)this.f_107224_ / (float)this.f_107225_;
        // Example: with a lifetime of 60 and an age of 51, progress is 0.85, so alpha = 1 - 0.10 *
        // 4 = 0.6; at progress 1.0 alpha reaches 0.
        if (lifeProgress > 0.75F) {
            this.f_107230_ = Math.max(0.0F, 1.0F - (lifeProgress - 0.75F) * 4.0F);
        }

        // 空气阻力
        this.f_107215_ *= 0.96;
        // Only X and Z are scaled here, and Y velocity is left unchanged by this method.
        this.f_107217_ *= 0.96;

        // 闪烁效果
        if (this.f_107223_.m_188501_() < 0.1F) {
            // About one tick in ten re-rolls red and green within the constructor's ranges.
            this.f_107227_ = 0.7F + this.f_107223_.m_188501_() * 0.3F;
            this.f_107228_ = 0.8F + this.f_107223_.m_188501_() * 0.2F;
        }
    }

    public ParticleRenderType m_7556_() {
        // 半透明渲染
        return ParticleRenderType.f_107431_;
    }

    /**
     * Ignores the partial-tick argument and returns the same packed value every frame.
     */
    public int m_6355_(float pt) {
        // 最高亮度，确保始终发光
        return 0xF000F0;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level,
                               double x, double y, double z, double dx, double dy, double dz) {
            // The velocity passed in is only a base, and the constructor adds its own jitter to
            // it.
            SaoDeathParticle particle = new SaoDeathParticle(level, x, y, z, dx, dy, dz);
            // 从精灵表中随机取一个纹理，增加视觉多样性
            particle.m_108335_(this.sprites);
            return particle;
        }
    }
}
