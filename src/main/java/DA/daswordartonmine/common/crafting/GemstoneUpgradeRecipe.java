/*
 * A shapeless two-item crafting recipe that either applies a gem to a target item or, when the
 * immortal object is paired with liberator gear, links that gear. Both matches and assemble
 * rebuild their view of the grid through readInputs, so they share one classification of slots.
 * Matches only decides whether the grid qualifies, and assemble builds the output from the same
 * checks. The Container-typed overloads cast the container and delegate to these two methods.
 */
package DA.daswordartonmine.common.crafting;

import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.item.GemstoneUpgradeHelper;
import DA.daswordartonmine.common.item.ImmortalAssociationHelper;
import DA.daswordartonmine.common.item.ModItems;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public final class GemstoneUpgradeRecipe extends CustomRecipe {

    public GemstoneUpgradeRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    /**
     * The immortal-object path needs the feature enabled and a target that is liberator gear and
     * not yet linked. Otherwise the grid must hold a gem that GemstoneUpgradeHelper.canApply
     * accepts for the target.
     */
    public boolean matches(CraftingContainer container, Level level) {
        Inputs inputs = readInputs(container);
        if (!inputs.valid()) {
            return false;
        }
        if (!inputs.immortalObject().m_41619_()) {
            return SaoConfig.ENABLE_IMMORTAL_ASSOCIATION.get()
                    && inputs.gemType() == null
                    && ImmortalAssociationHelper.isLiberatorGear(inputs.target())
                    && !ImmortalAssociationHelper.isLinked(inputs.target());
        }
        return inputs.gemType() != null && GemstoneUpgradeHelper.canApply(inputs.target(), inputs.gemType());
    }

    /**
     * Re-checks the immortal-object conditions instead of trusting an earlier matches call, so an
     * unqualified grid yields an empty stack rather than a link.
     */
    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        Inputs inputs = readInputs(container);
        if (!inputs.valid()) {
            return ItemStack.f_41583_;
        }
        if (!inputs.immortalObject().m_41619_()) {
            if (SaoConfig.ENABLE_IMMORTAL_ASSOCIATION.get()
                    && ImmortalAssociationHelper.isLiberatorGear(inputs.target())
                    && !ImmortalAssociationHelper.isLinked(inputs.target())) {
                // Links a one-item copy, so the grid's stack is left untouched and a target stack
                // of several items still produces a single linked item.
                ItemStack result = inputs.target().m_41777_();
                result.m_41764_(1);
                ImmortalAssociationHelper.link(result);
                return result;
            }
            return ItemStack.f_41583_;
        }
        return GemstoneUpgradeHelper.apply(inputs.target(), inputs.gemType());
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.GEMSTONE_UPGRADE.get();
    }

    /**
     * Scans every slot and sorts each non-empty stack as the immortal object, a gem, or the
     * target. A second stack of any one kind rejects the grid at once. The immortal object is
     * tested before the gem lookup, so it is never counted as a gem or as the target.
     */
    private static Inputs readInputs(CraftingContainer container) {
        ItemStack target = ItemStack.f_41583_;
        ItemStack immortal = ItemStack.f_41583_;
        GemstoneUpgradeHelper.GemType gemType = null;
        int occupied = 0;
        for (int slot = 0; slot < container.m_6643_(); slot++) {
            ItemStack stack = container.m_8020_(slot);
            if (stack.m_41619_()) {
                continue;
            }
            occupied++;
            if (stack.m_150930_(ModItems.IMMORTAL_OBJECT.get())) {
                if (!immortal.m_41619_()) {
                    return Inputs.invalid();
                }
                immortal = stack;
                continue;
            }
            GemstoneUpgradeHelper.GemType foundGem = GemstoneUpgradeHelper.getGemType(stack);
            if (foundGem != null) {
                if (gemType != null) {
                    return Inputs.invalid();
                }
                gemType = foundGem;
            } else if (target.m_41619_()) {
                target = stack;
            } else {
                return Inputs.invalid();
            }
        }
        // A target with one gem gives occupied 2 and passes. A lone target (occupied 1) or target,
        // gem and immortal object (occupied 3) are rejected here.
        if (occupied != 2 || target.m_41619_()) {
            return Inputs.invalid();
        }
        // Exactly one companion, either the gem or the immortal object, must go with the target.
        if (!immortal.m_41619_() && gemType != null) {
            return Inputs.invalid();
        }
        if (immortal.m_41619_() && gemType == null) {
            return Inputs.invalid();
        }
        return new Inputs(target, immortal, gemType, true);
    }

    /**
     * Both overloads cast to CraftingContainer so the generic signatures reuse the crafting-grid
     * logic.
     */
    public ItemStack m_5874_(Container container, RegistryAccess access) {
        return assemble((CraftingContainer) container, access);
    }

    public boolean m_5818_(Container container, Level level) {
        return matches((CraftingContainer) container, level);
    }

    /**
     * When valid is false the other fields hold the empty stack and null and carry no meaning.
     */
    private record Inputs(ItemStack target, ItemStack immortalObject, GemstoneUpgradeHelper.GemType gemType,
            boolean valid) {

        static Inputs invalid() {
            return new Inputs(ItemStack.f_41583_, ItemStack.f_41583_, null, false);
        }
    }
}
