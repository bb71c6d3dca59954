/*
 * Holds a fixed merchant price list, grouping items into five categories that each carry a
 * translation key for display. Entries store item suppliers rather than items, so registry items
 * are resolved only when an entry is read, after registration. Callers can take the whole list,
 * filter it by category, or look up one entry by registry id. Lookup resolves each entry's id in
 * turn and returns the first match, or null.
 */
package DA.daswordartonmine.common.economy;

import DA.daswordartonmine.common.item.ModItems;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public final class ShopCatalog {

    /**
     * The order of the constants is their values() order, which is the order of any category list
     * built from values().
     */
    public enum Category {
        POTIONS("gui.sao.merchant.category.potions"),
        CRYSTALS("gui.sao.merchant.category.crystals"),
        FOOD("gui.sao.merchant.category.food"),
        MATERIALS("gui.sao.merchant.category.materials"),
        WEAPONS("gui.sao.merchant.category.weapons");

        private final String translationKey;

        Category(String translationKey) {
            this.translationKey = translationKey;
        }

        public String translationKey() {
            return translationKey;
        }
    }

    /**
     * Prices are plain ints with no unit attached. For every modded item the sell price is below
     * the buy price, for example 90 against 28 for the first potion.
     */
    public record Entry(Category category, Supplier<Item> itemSupplier, int buyPrice, int sellPrice) {
        /**
         * Calls the supplier on every read instead of caching the result, so each call repeats the
         * lookup.
         */
        public Item item() {
            return itemSupplier.get();
        }

        /**
         * Gets the item's registry name from the Forge item registry; find compares its argument
         * against this value.
         */
        public ResourceLocation itemId() {
            return ForgeRegistries.ITEMS.getKey(item());
        }
    }

    /**
     * List.of keeps declaration order and cannot be modified, so all() can return it directly, and
     * byCategory and find walk the entries in this order. The vanilla items at the end of the
     * materials group have a buy price of 0 and only a sell price.
     */
    private static final List<Entry> ENTRIES = List.of(
            new Entry(Category.POTIONS, ModItems.SOIN_POTION::get, 90, 28),
            new Entry(Category.POTIONS, ModItems.MANA_POTION::get, 75, 24),
            new Entry(Category.POTIONS, ModItems.ANTIDOTE_POTION::get, 55, 18),
            new Entry(Category.POTIONS, ModItems.REGEN_ALLY_POTION::get, 120, 38),

            new Entry(Category.CRYSTALS, ModItems.CRYSTAL_HEAL_25::get, 85, 25),
            new Entry(Category.CRYSTALS, ModItems.CRYSTAL_HEAL_50::get, 160, 48),
            new Entry(Category.CRYSTALS, ModItems.CRYSTAL_HEAL_75::get, 260, 78),
            new Entry(Category.CRYSTALS, ModItems.CRYSTAL_ANTIDOTE::get, 100, 30),
            new Entry(Category.CRYSTALS, ModItems.CRYSTAL_REGEN::get, 180, 54),
            new Entry(Category.CRYSTALS, ModItems.CRYSTAL_REGEN_ALLY::get, 240, 72),
            new Entry(Category.CRYSTALS, ModItems.CRYSTAL_TELEPORT::get, 500, 150),

            new Entry(Category.FOOD, ModItems.BRIOCHE::get, 10, 3),
            new Entry(Category.FOOD, ModItems.BENTO::get, 24, 7),
            new Entry(Category.FOOD, ModItems.RAMEN::get, 22, 7),
            new Entry(Category.FOOD, ModItems.SPICY_RAMEN::get, 30, 9),
            new Entry(Category.FOOD, ModItems.DONUT_CHOCO::get, 14, 4),
            new Entry(Category.FOOD, ModItems.SALADE::get, 12, 4),

            new Entry(Category.MATERIALS, ModItems.GEMME_BLEUE::get, 45, 14),
            new Entry(Category.MATERIALS, ModItems.GEMME_ROUGE::get, 55, 17),
            new Entry(Category.MATERIALS, ModItems.GEMME_VERTE::get, 45, 14),
            new Entry(Category.MATERIALS, ModItems.GEMME_VIOLETTE::get, 65, 20),
            new Entry(Category.MATERIALS, ModItems.BARRE_OR::get, 70, 22),
            new Entry(Category.MATERIALS, ModItems.PEAU_SANGLIER::get, 20, 6),
            new Entry(Category.MATERIALS, ModItems.PEAU_LOUP_SANG::get, 35, 11),
            new Entry(Category.MATERIALS, ModItems.DARK_LEATHER::get, 50, 16),
            new Entry(Category.MATERIALS, ModItems.ORBE_NATURE::get, 90, 28),
            new Entry(Category.MATERIALS, ModItems.ORBE_SANG::get, 110, 34),
            new Entry(Category.MATERIALS, ModItems.ORBE_VIE::get, 125, 38),
            new Entry(Category.MATERIALS, () -> Items.f_42583_, 0, 1),
            new Entry(Category.MATERIALS, () -> Items.f_42500_, 0, 2),
            new Entry(Category.MATERIALS, () -> Items.f_42401_, 0, 2),
            new Entry(Category.MATERIALS, () -> Items.f_42591_, 0, 3),
            new Entry(Category.MATERIALS, () -> Items.f_42403_, 0, 4),
            new Entry(Category.MATERIALS, () -> Items.f_42454_, 0, 4),
            new Entry(Category.MATERIALS, () -> Items.f_42518_, 0, 5),
            new Entry(Category.MATERIALS, () -> Items.f_42584_, 0, 8),

            new Entry(Category.WEAPONS, ModItems.WOOD_KATANA::get, 180, 54),
            new Entry(Category.WEAPONS, ModItems.ANNEAL_BLADE::get, 250, 75),
            new Entry(Category.WEAPONS, ModItems.STONE_GREATSWORD::get, 420, 126),
            new Entry(Category.WEAPONS, ModItems.IRON_KATANA::get, 750, 225),
            new Entry(Category.WEAPONS, ModItems.GUILTY_THORN::get, 1200, 360),
            new Entry(Category.WEAPONS, ModItems.NIGHT_SKY_SWORD::get, 2200, 660),
            new Entry(Category.WEAPONS, ModItems.BLUE_ROSE_SWORD::get, 3000, 900),
            new Entry(Category.WEAPONS, ModItems.DARK_REPULSER::get, 6500, 1950),
            new Entry(Category.WEAPONS, ModItems.ELUCIDATOR::get, 8000, 2400)
    );

    private ShopCatalog() {
    }

    public static List<Entry> all() {
        return ENTRIES;
    }

    /**
     * Scans every entry on each call and returns a new unmodifiable list in catalog order. A
     * category with no entries, or a null category, gives an empty list because == never matches.
     */
    public static List<Entry> byCategory(Category category) {
        return ENTRIES.stream().filter(entry -> entry.category() == category).toList();
    }

    /**
     * Runs a linear search over all entries, and the first entry whose resolved id equals the
     * argument wins. A null id returns early, so equals below is never called on null.
     */
    public static Entry find(ResourceLocation itemId) {
        if (itemId == null) {
            return null;
        }
        for (Entry entry : ENTRIES) {
            // Resolves the id through the registry on each comparison. If the registry has no key
            // for an item, equals with that value is false and the search moves on to the next
            // entry.
            ResourceLocation registeredId = entry.itemId();
            if (itemId.equals(registeredId)) {
                return entry;
            }
        }
        // Returns null when no entry matches, so callers must check for null before using the
        // result.
        return null;
    }
}
