/*
 * Registers three monster entity types through a deferred register and supplies their attribute
 * sets when the attribute creation event fires. Each type's factory passes its health and attack
 * figures to every SaoMobEntity it creates. The event handler separately builds that type's
 * attributes from its own figures plus a third per-type value.
 */
package DA.daswordartonmine.common.entity;

import DA.daswordartonmine.Daswordartonmine;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Entity types of the SAO mobs that have models: the Frenzy Boar, the Ruin Kobold and the Snow Ogre.
 */
public final class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, Daswordartonmine.MODID);

    /**
     * The arguments are registry name, health, attack, then hitbox width and height. For example,
     * the boar's hitbox is 0.9 by 0.9.
     */
    public static final RegistryObject<EntityType<SaoMobEntity>> WILD_BOAR = mob("wild_boar", 16.0, 3.0, 0.9f, 0.9f);
    public static final RegistryObject<EntityType<SaoMobEntity>> RUIN_KOBOLD = mob("ruin_kobold", 30.0, 5.0, 0.7f, 1.9f);
    public static final RegistryObject<EntityType<SaoMobEntity>> SNOW_OGRE = mob("snow_ogre", 60.0, 8.0, 1.4f, 2.9f);

    private ModEntities() {
    }

    private static RegistryObject<EntityType<SaoMobEntity>> mob(String name, double health, double attack, float width, float height) {
        // The supplier runs only when the deferred register fires on the bus, so calling get() on
        // these objects before then fails.
        return ENTITIES.register(name, () -> EntityType.Builder.<SaoMobEntity>m_20704_(
                (type, level) -> new SaoMobEntity(type, level, health, attack), MobCategory.MONSTER)
                .m_20699_(width, height)
                .m_20712_(name));
    }

    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }

    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        // Health and attack here repeat the values passed to mob(); change both places together to
        // keep them in step.
        event.put(WILD_BOAR.get(), SaoMobEntity.createSaoMobAttributes(16.0, 3.0, 0.28).m_22265_());
        event.put(RUIN_KOBOLD.get(), SaoMobEntity.createSaoMobAttributes(30.0, 5.0, 0.25).m_22265_());
        event.put(SNOW_OGRE.get(), SaoMobEntity.createSaoMobAttributes(60.0, 8.0, 0.22).m_22265_());
    }
}
