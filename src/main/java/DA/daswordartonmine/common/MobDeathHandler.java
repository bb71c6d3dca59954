/*
 * Turns a mob's death into three particle bursts and a delayed removal, but only when
 * PlayerDamageResolver finds a result for the damage source. Players and deaths outside a
 * ServerLevel are ignored. The mob's UUID stays in a static set from the death until a task
 * scheduled two ticks ahead on the server handles the entity and removes the set entry.
 */
package DA.daswordartonmine.common;

import DA.daswordartonmine.common.combat.PlayerDamageResolver;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "daswordartonmine")
public class MobDeathHandler {

    /**
     * Entries are added on death and removed by the scheduled task, so each one lasts about two
     * ticks.
     */
    private static final Set<UUID> SAO_DEATHS = new HashSet<>();

    /**
     * LOW priority runs this after handlers of higher priority.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onMobDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();

        if (entity instanceof Player) return;

        if (!(entity.m_9236_() instanceof ServerLevel serverLevel)) return;

        if (PlayerDamageResolver.resolve(event.getSource()) == null) {
            return;
        }

        SAO_DEATHS.add(entity.m_20148_());

        Vec3 pos = entity.m_20182_();
        // Offsets scale with the mob's size. For example, width 0.6 and height 1.8 give halfW 0.3,
        // a centre 0.9 above pos, and a vertical offset of 0.72 in the first call.
        double halfW = entity.m_20205_() / 2.0;
        double h = entity.m_20206_();

        serverLevel.m_8767_(SaoParticles.SAO_DEATH.get(),
            pos.f_82479_, pos.f_82480_ + h * 0.5, pos.f_82481_,
            40, halfW, h * 0.4, halfW, 0.12);

        serverLevel.m_8767_(ParticleTypes.f_123810_,
            pos.f_82479_, pos.f_82480_ + h * 0.5, pos.f_82481_,
            20, halfW * 0.5, h * 0.3, halfW * 0.5, 0.06);

        serverLevel.m_8767_(ParticleTypes.f_175830_,
            pos.f_82479_, pos.f_82480_ + h * 0.5, pos.f_82481_,
            15, halfW, h * 0.5, halfW, 0.08);

        entity.m_6842_(true);

        // Discard the entity two ticks later
        serverLevel.m_7654_().m_6937_(new TickTask(
            serverLevel.m_7654_().m_129921_() + 2,
            () -> {
                // The lambda holds the entity itself, not its id. The call is skipped if m_213877_
                // is already true, and the set entry is removed either way.
                if (!entity.m_213877_()) {
                    entity.m_146870_();
                }
                SAO_DEATHS.remove(entity.m_20148_());
            }
        ));
    }
}
