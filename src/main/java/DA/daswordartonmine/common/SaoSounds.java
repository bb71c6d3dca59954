/*
 * Declares twelve sound events (ui, player and music keys) through a Forge deferred register. Each
 * event's ResourceLocation uses the mod namespace and the same path as its registry name. init
 * must attach SOUNDS to the mod event bus before registration runs, or none of the RegistryObjects
 * will resolve.
 */
package DA.daswordartonmine.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class SaoSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS =
        DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "daswordartonmine");

    public static final RegistryObject<SoundEvent> UI_OPEN = reg("ui.open");
    public static final RegistryObject<SoundEvent> UI_CLOSE = reg("ui.close");
    public static final RegistryObject<SoundEvent> UI_CLICK = reg("ui.click");
    public static final RegistryObject<SoundEvent> UI_BACK = reg("ui.back");
    public static final RegistryObject<SoundEvent> UI_MOVE = reg("ui.move");
    public static final RegistryObject<SoundEvent> UI_LINK = reg("ui.link");
    public static final RegistryObject<SoundEvent> DAMAGE = reg("player.damage");
    public static final RegistryObject<SoundEvent> SAO_DEATH = reg("player.sao_death");
    public static final RegistryObject<SoundEvent> LOW_HEALTH = reg("player.low_health");
    public static final RegistryObject<SoundEvent> MUSIC_1 = reg("music.sao_1");
    public static final RegistryObject<SoundEvent> MUSIC_2 = reg("music.sao_2");
    public static final RegistryObject<SoundEvent> MUSIC_3 = reg("music.sao_3");

    private SaoSounds() {
    }

    /**
     * The same name serves as both registry name and ResourceLocation path, so ui.open becomes
     * daswordartonmine:ui.open.
     */
    private static RegistryObject<SoundEvent> reg(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(
            new ResourceLocation("daswordartonmine", name)));
    }

    public static void init(IEventBus bus) {
        SOUNDS.register(bus);
    }
}
