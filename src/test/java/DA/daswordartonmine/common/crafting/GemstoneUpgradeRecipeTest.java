/*
 * Checks the crafting recipes that upgrade weapons with gemstones and link Liberator gear to the
 * immortal object. Each craft fills a 3x3 grid and asks the server's recipe manager for the
 * result. An upgrade only works with one weapon and one gem. It stops at the per-item upgrade
 * limit and at each enchantment's maximum level.
 */
package DA.daswordartonmine.common.crafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.item.GemstoneUpgradeHelper;
import DA.daswordartonmine.common.item.ImmortalAssociationHelper;
import DA.daswordartonmine.common.item.ModItems;

import net.minecraft.world.inventory.CraftingGrid;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class GemstoneUpgradeRecipeTest {
    /**
     * JUnit 5 makes a new test instance for each test method, so each test gets a fresh game.
     */
    private final TestGame game = new TestGame("Smith");

    /** What a 3x3 crafting grid holding these stacks (from its first slot on) gives. */
    private ItemStack craft(ItemStack... stacks) {
        CraftingGrid grid = new CraftingGrid(3, 3);
        // Stacks go into every other slot, 0, 2, 4 and so on, so they are never side by side. This
        // means the recipe does not depend on where the stacks sit, and at most five stacks fit.
        for (int i = 0; i < stacks.length; i++) grid.setItem(i * 2, stacks[i]);
        return game.server.getRecipeManager().craft(grid, game.server.overworld());
    }

    private static ItemStack gem(RegistryObject<Item> gem) {
        return new ItemStack(gem.get());
    }

    @Test
    void aWeaponAndOneGemstoneGiveTheUpgradedCopyAndTheImmortalObjectLinksLiberatorGear() {
        ItemStack sword = new ItemStack(ModItems.ELUCIDATOR.get());
        ItemStack red = craft(sword, gem(ModItems.GEMME_ROUGE));
        // The result is the same weapon, with the configured red-gem damage bonus and one upgrade.
        assertEquals(ModItems.ELUCIDATOR.get(), red.m_41720_());
        assertEquals(SaoConfig.GEM_RED_DAMAGE_BONUS.get(), GemstoneUpgradeHelper.getDamageBonus(red));
        assertEquals(1, GemstoneUpgradeHelper.getTotalUpgrades(red));
        // The input sword keeps zero upgrades, so the craft returns an upgraded copy and leaves
        // the input unchanged.
        assertEquals(0, GemstoneUpgradeHelper.getTotalUpgrades(sword));
        // The gem may come before the weapon. Upgrades add up: the orange gem adds its enchantment
        // at level 1, making two upgrades in total.
        ItemStack orange = craft(gem(ModItems.GEMME_ORANGE), red);
        assertEquals(1, orange.getEnchantmentLevel(Enchantments.f_44986_));
        assertEquals(2, GemstoneUpgradeHelper.getTotalUpgrades(orange));
        assertEquals(1, craft(sword, gem(ModItems.GEMME_VIOLETTE)).getEnchantmentLevel(Enchantments.f_44962_));

        // The shield plus the immortal object gives a shield marked as linked.
        ItemStack shield = craft(new ItemStack(ModItems.LIBERATOR_SHIELD.get()), new ItemStack(ModItems.IMMORTAL_OBJECT.get()));
        assertTrue(ImmortalAssociationHelper.isLinked(shield));

        // Each of these is refused: a lone weapon, two weapons, a weapon with two gems, two gems
        // with no weapon, and two items that are neither.
        assertTrue(craft(sword).m_41619_());
        assertTrue(craft(sword, sword.m_41777_()).m_41619_());
        assertTrue(craft(sword, gem(ModItems.GEMME_ROUGE), gem(ModItems.GEMME_ROUGE)).m_41619_());
        assertTrue(craft(gem(ModItems.GEMME_ROUGE), gem(ModItems.GEMME_BLEUE)).m_41619_());
        assertTrue(craft(new ItemStack(ModItems.BENTO.get()), new ItemStack(ModItems.BRIOCHE.get())).m_41619_());
    }

    @Test
    void upgradesStopAtTheItemLimitAndEachEnchantmentsMaximum() {
        ItemStack sword = new ItemStack(ModItems.DARK_REPULSER.get());
        // Red gems are applied up to the configured limit, each craft feeding the next.
        for (int i = 0; i < SaoConfig.MAX_GEMSTONE_UPGRADES_PER_ITEM.get(); i++) sword = craft(sword, gem(ModItems.GEMME_ROUGE));
        assertEquals(SaoConfig.MAX_GEMSTONE_UPGRADES_PER_ITEM.get(), GemstoneUpgradeHelper.getTotalUpgrades(sword));
        assertTrue(craft(sword, gem(ModItems.GEMME_ROUGE)).m_41619_());
        // At the limit, any further gem is refused, whatever its colour.
        assertTrue(craft(sword, gem(ModItems.GEMME_VIOLETTE)).m_41619_());

        ItemStack blade = new ItemStack(ModItems.ANNEAL_BLADE.get());
        // Each orange gem raises the enchantment by one level, up to that enchantment's own
        // maximum.
        for (int level = 1; level <= Enchantments.f_44986_.m_6586_(); level++) {
            blade = craft(blade, gem(ModItems.GEMME_ORANGE));
            assertEquals(level, blade.getEnchantmentLevel(Enchantments.f_44986_));
        }
        assertTrue(craft(blade, gem(ModItems.GEMME_ORANGE)).m_41619_());
        // Here the blade is at its orange maximum. Two violet gems in a row end with nothing.
        assertTrue(craft(craft(blade, gem(ModItems.GEMME_VIOLETTE)), gem(ModItems.GEMME_VIOLETTE)).m_41619_());
        assertTrue(craft(blade, gem(ModItems.GEMME_BLEUE)).m_41619_());
        // The blue, yellow and green gems are refused on this blade as well.
        assertTrue(craft(blade, gem(ModItems.GEMME_JAUNE)).m_41619_());
        assertTrue(craft(blade, gem(ModItems.GEMME_VERTE)).m_41619_());

        ItemStack linked = craft(new ItemStack(ModItems.LIBERATOR.get()), new ItemStack(ModItems.IMMORTAL_OBJECT.get()));
        // Gear that is already linked cannot be linked again. The immortal object is refused on
        // the Anneal Blade.
        assertTrue(craft(linked, new ItemStack(ModItems.IMMORTAL_OBJECT.get())).m_41619_());
        assertTrue(craft(blade, new ItemStack(ModItems.IMMORTAL_OBJECT.get())).m_41619_());
    }
}
