/*
 * Registers one crafting recipe serializer in the daswordartonmine namespace through a deferred
 * register, which creates the serializer only when the registry event fires. Call register with
 * the mod event bus during mod construction; until registration happens, GEMSTONE_UPGRADE holds no
 * value.
 */
package DA.daswordartonmine.common.crafting;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModRecipes {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "daswordartonmine");

    /**
     * SimpleCraftingRecipeSerializer builds each recipe from just its id and crafting category,
     * passing them to the GemstoneUpgradeRecipe constructor.
     */
    public static final RegistryObject<RecipeSerializer<GemstoneUpgradeRecipe>> GEMSTONE_UPGRADE =
            SERIALIZERS.register("gemstone_upgrade",
                    () -> new SimpleCraftingRecipeSerializer<>(GemstoneUpgradeRecipe::new));

    private ModRecipes() {
    }

    public static void register(IEventBus bus) {
        SERIALIZERS.register(bus);
    }
}
