/*
 * Declares the mod's items and its single creative tab through two Forge deferred registers, both
 * in the "daswordartonmine" namespace. Each static field hands its register a supplier and gets
 * back a RegistryObject handle, so no item is built until Forge fires registration, and get() on a
 * handle only works after that. Three private helpers (sword, misc, gemstone) collapse the
 * repeated Item.Properties setup into one call per entry. The tab's display-items lambda reads the
 * handles through get() only when the tab contents are built, which is after registration.
 * register(IEventBus) must be called on the mod event bus before the registration events fire, or
 * none of these entries exist in game.
 */
package DA.daswordartonmine.common.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Never instantiated; all state is static and is created when the class initializes, in the
 * textual order of the fields.
 */
public class ModItems {

    /**
     * Must stay above every field that calls ITEMS.register, because static initializers run top
     * to bottom and an undeclared ITEMS would still be null there, failing class initialization.
     * Each entry's id is the namespace plus its name, e.g. "daswordartonmine:teleport_crystal". A
     * repeated name makes DeferredRegister throw when that field initializes.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "daswordartonmine");

    /**
     * The generic type ties the registry key passed here to CreativeModeTab, and with the same
     * namespace the tab below gets the id "daswordartonmine:sao_tab".
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "daswordartonmine");

    // ===========================================
    // CRYSTALS (OUTILS)
    // ===========================================
    public static final RegistryObject<Item> TELEPORT_CRYSTAL = ITEMS.register("teleport_crystal",
            () -> new TeleportCrystalItem(new Item.Properties().m_41487_(16)));

    /**
     * The four crystal entries in this group each build their own item class directly instead of
     * going through a helper; the teleport and healing ones pass 16 to m_41487_, while the
     * corridor and recording ones below pass 1.
     */
    public static final RegistryObject<Item> HEALING_CRYSTAL = ITEMS.register("healing_crystal",
            () -> new HealingCrystalItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> CORRIDOR_CRYSTAL = ITEMS.register("corridor_crystal",
            () -> new CorridorCrystalItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> RECORDING_CRYSTAL = ITEMS.register("recording_crystal",
            () -> new RecordingCrystalItem(new Item.Properties().m_41487_(1)));

    // ===========================================
    // ÉPÉES BOIS
    // ===========================================
    public static final RegistryObject<Item> WOOD_GREATSWORD = sword("wood_greatsword", 49, -2.6F);
    /**
     * The int and float go unchanged into SaoSwordItem's constructor through sword(); how they are
     * read is decided there. The katana and its _alt twin share identical values (49, -2.0F), so
     * they differ only by registry id.
     */
    public static final RegistryObject<Item> WOOD_KATANA = sword("wood_katana", 49, -2.0F);
    public static final RegistryObject<Item> WOOD_KATANA_ALT = sword("wood_katana_alt", 49, -2.0F);
    public static final RegistryObject<Item> WOOD_HALBERD = sword("wood_halberd", 54, -2.8F);
    /**
     * Shares 54 with WOOD_HALBERD but uses -2.2F, between the katana's -2.0F and the halberd's
     * -2.8F.
     */
    public static final RegistryObject<Item> ANNEAL_BLADE = sword("anneal_blade", 54, -2.2F);

    // ===========================================
    // ÉPÉES PIERRE
    // ===========================================
    public static final RegistryObject<Item> STONE_GREATSWORD = sword("stone_greatsword", 59, -2.6F);
    /**
     * In this group the halberd gets the largest int (64) and the katanas the smallest (56), the
     * same pattern as the wood and iron groups.
     */
    public static final RegistryObject<Item> STONE_KATANA = sword("stone_katana", 56, -2.0F);
    public static final RegistryObject<Item> STONE_KATANA_ALT = sword("stone_katana_alt", 56, -2.0F);
    public static final RegistryObject<Item> STONE_HALBERD = sword("stone_halberd", 64, -2.8F);
    /**
     * -1.4F is the least negative float passed to sword() anywhere in this class; every other
     * entry lies between -2.0F and -2.8F.
     */
    public static final RegistryObject<Item> SHADOW_DAGGER = sword("shadow_dagger", 54, -1.4F);
    public static final RegistryObject<Item> MATE_CHOPPER = sword("mate_chopper", 59, -2.2F);

    // ===========================================
    // ÉPÉES FER
    // ===========================================
    public static final RegistryObject<Item> IRON_GREATSWORD = sword("iron_greatsword", 69, -2.4F);
    /**
     * LIBERATOR here and LIBERATOR_SHIELD further down are separate registry ids ("liberator" and
     * "liberator_shield"), so renaming one leaves the other untouched.
     */
    public static final RegistryObject<Item> IRON_KATANA = sword("iron_katana", 64, -2.0F);
    public static final RegistryObject<Item> IRON_KATANA_ALT = sword("iron_katana_alt", 64, -2.0F);
    public static final RegistryObject<Item> IRON_HALBERD = sword("iron_halberd", 74, -2.8F);
    public static final RegistryObject<Item> GUILTY_THORN = sword("guilty_thorn", 69, -2.2F);
    /**
     * Ties IRON_HALBERD for this group's highest int, 74.
     */
    public static final RegistryObject<Item> LIBERATOR = sword("liberator", 74, -2.4F);
    public static final RegistryObject<Item> TIME_PIERCING = sword("time_piercing", 69, -2.0F);

    // ===========================================
    // ÉPÉES
    // ===========================================
    public static final RegistryObject<Item> DARK_REPULSER = sword("dark_repulser", 149, -2.2F);
    /**
     * Also supplies the tab icon in SAO_TAB, so renaming or removing this field breaks that icon
     * supplier as well as its entry in the item list.
     */
    public static final RegistryObject<Item> ELUCIDATOR = sword("elucidator", 159, -2.4F);
    /**
     * The ints are not ordered by group: this group holds 159 and 149, above the 139 that tops the
     * following group.
     */
    public static final RegistryObject<Item> NIGHT_SKY_SWORD = sword("night_sky_sword", 89, -2.4F);
    public static final RegistryObject<Item> DARK_SCYTHE = sword("dark_scythe", 84, -2.6F);
    public static final RegistryObject<Item> BLUE_ROSE_SWORD = sword("blue_rose_sword", 94, -2.2F);
    public static final RegistryObject<Item> RED_ROSE_SWORD = sword("red_rose_sword", 94, -2.2F);
    public static final RegistryObject<Item> KARAKU_ERENAI = sword("karaku_erenai", 89, -2.0F);
    public static final RegistryObject<Item> LIGHT_LAMBENT = sword("light_lambent", 84, -2.0F);

    // ===========================================
    // ÉPÉES
    // ===========================================
    public static final RegistryObject<Item> ABSOLUTE_SWORD = sword("absolute_sword", 109, -2.4F);
    /**
     * This group's ints run from 104 (DEMONIC_SWORD) to 139 (OBJECT_ERASER), and every entry uses
     * -2.4F or lower.
     */
    public static final RegistryObject<Item> DEMONIC_SWORD = sword("demonic_sword", 104, -2.6F);
    public static final RegistryObject<Item> SWORD_OF_DEATH = sword("sword_of_death", 119, -2.6F);
    public static final RegistryObject<Item> AXE_OF_DEATH = sword("axe_of_death", 114, -2.8F);
    public static final RegistryObject<Item> DRAGON_BONE_AXE = sword("dragon_bone_axe", 124, -2.8F);
    /**
     * The two entries named as axes and OBJECT_ERASER all take -2.8F, the most negative value in
     * the file, matching every halberd above.
     */
    public static final RegistryObject<Item> OBJECT_ERASER = sword("object_eraser", 139, -2.8F);

    // ===========================================
    // BOUCLIER
    // ===========================================
    public static final RegistryObject<Item> LIBERATOR_SHIELD = ITEMS.register("liberator_shield",
            () -> new SaoShieldItem(new Item.Properties().m_41503_(9999999)));

    // ===========================================
    // OBJET IMMORTEL
    // ===========================================
    public static final RegistryObject<Item> IMMORTAL_OBJECT = ITEMS.register("immortal_object",
            () -> new ImmortalObjectItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.EPIC)));

    // ===========================================
    // SPAWN EGG MARCHAND SAO
    // ===========================================
    public static final RegistryObject<Item> SAO_MERCHANT_SPAWN_EGG = ITEMS.register("sao_merchant_spawn_egg",
            () -> new SaoMerchantSpawnEggItem(new Item.Properties()
                    .m_41487_(16)
                    .m_41497_(Rarity.RARE)));

    // ===========================================
    // CRYSTALS SAO
    // ===========================================
    public static final RegistryObject<Item> CRYSTAL_TELEPORT = ITEMS.register("crystal_teleport",
            () -> new SaoCrystalItem(SaoCrystalItem.CrystalType.TELEPORT, new Item.Properties().m_41487_(16)));

    /**
     * The seven SaoCrystalItem entries share one class and differ only by CrystalType constant, so
     * a new variant needs an enum constant, an entry here and a line in the tab lambda. Their ids
     * ("crystal_teleport" and so on) are distinct from the older "teleport_crystal" and
     * "healing_crystal" entries.
     */
    public static final RegistryObject<Item> CRYSTAL_HEAL_25 = ITEMS.register("crystal_heal_25",
            () -> new SaoCrystalItem(SaoCrystalItem.CrystalType.HEAL_25, new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> CRYSTAL_HEAL_50 = ITEMS.register("crystal_heal_50",
            () -> new SaoCrystalItem(SaoCrystalItem.CrystalType.HEAL_50, new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> CRYSTAL_HEAL_75 = ITEMS.register("crystal_heal_75",
            () -> new SaoCrystalItem(SaoCrystalItem.CrystalType.HEAL_75, new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> CRYSTAL_ANTIDOTE = ITEMS.register("crystal_antidote",
            () -> new SaoCrystalItem(SaoCrystalItem.CrystalType.ANTIDOTE, new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> CRYSTAL_REGEN = ITEMS.register("crystal_regen",
            () -> new SaoCrystalItem(SaoCrystalItem.CrystalType.REGEN, new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> CRYSTAL_REGEN_ALLY = ITEMS.register("crystal_regen_ally",
            () -> new SaoCrystalItem(SaoCrystalItem.CrystalType.REGEN_ALLY, new Item.Properties().m_41487_(16)));

    // ===========================================
    // NOURRITURES
    // ===========================================
    public static final RegistryObject<Item> BENTO = ITEMS.register("bento",
            () -> new SaoFoodItem(8, "Bento", new Item.Properties().m_41487_(16)));
    /**
     * SaoFoodItem gets an int and a plain display string; the ints in this group range from 2
     * (BIERE) to 9 (SPICY_RAMEN). The string is a literal, not a translation key, so it stays the
     * same in every language.
     */
    public static final RegistryObject<Item> RAMEN = ITEMS.register("ramen",
            () -> new SaoFoodItem(7, "Ramen", new Item.Properties().m_41487_(16)));
    /**
     * Gets the group's largest int, 9, two more than plain RAMEN's 7.
     */
    public static final RegistryObject<Item> SPICY_RAMEN = ITEMS.register("spicy_ramen",
            () -> new SaoFoodItem(9, "Spicy Ramen", new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> BRIOCHE = ITEMS.register("brioche",
            () -> new SaoFoodItem(4, "Brioche", new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> BEIGNET_CHOCO = ITEMS.register("beignet_choco",
            () -> new SaoFoodItem(5, "Beignet Choco", new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> DONUT_CHOCO = ITEMS.register("donut_choco",
            () -> new SaoFoodItem(5, "Donut Choco", new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> TOMATE = ITEMS.register("tomate",
            () -> new SaoFoodItem(3, "Tomate", new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> MAIS = ITEMS.register("mais",
            () -> new SaoFoodItem(3, "Mais", new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> SALADE = ITEMS.register("salade",
            () -> new SaoFoodItem(4, "Salade", new Item.Properties().m_41487_(16)));
    /**
     * Gets the group's smallest int, 2.
     */
    public static final RegistryObject<Item> BIERE = ITEMS.register("biere",
            () -> new SaoFoodItem(2, "Biere", new Item.Properties().m_41487_(16)));

    // ===========================================
    // POTIONS SAO
    // ===========================================
    public static final RegistryObject<Item> SOIN_POTION = ITEMS.register("soin_potion",
            () -> new SaoPotionItem(MobEffects.f_19605_, 100, 49, "Healing Potion: Full Heal over 5s", new Item.Properties().m_41487_(16)));

    /**
     * SaoPotionItem takes an effect field, two ints and a description. The description is a
     * separate literal, so changing 200 or 1 leaves the text "Regen II 10s" as it was; the two
     * have to be edited together by hand.
     */
    public static final RegistryObject<Item> MANA_POTION = ITEMS.register("mana_potion",
            () -> new SaoPotionItem(MobEffects.f_19605_, 200, 1, "Mana Potion: Regen II 10s", new Item.Properties().m_41487_(16)));

    /**
     * The only potion passing f_19601_ rather than the f_19605_ used by the other three, with ints
     * 1 and 0.
     */
    public static final RegistryObject<Item> ANTIDOTE_POTION = ITEMS.register("antidote_potion",
            () -> new SaoPotionItem(MobEffects.f_19601_, 1, 0, "Antidote: Instant Health", new Item.Properties().m_41487_(16)));

    /**
     * Same effect field and second int as MANA_POTION; only the first int differs, 400 against
     * 200, and the text changes from 10s to 20s to match.
     */
    public static final RegistryObject<Item> REGEN_ALLY_POTION = ITEMS.register("regen_ally_potion",
            () -> new SaoPotionItem(MobEffects.f_19605_, 400, 1, "Ally Regen: Regen II 20s", new Item.Properties().m_41487_(16)));

    // ===========================================
    // CLÉS ET PIÈCES
    // ===========================================
    public static final RegistryObject<Item> CLE_ARMURE = misc("cle_armure", 1);
    /**
     * misc() builds a bare Item, so these keys have no behaviour of their own in this class beyond
     * the 1 passed to m_41487_.
     */
    public static final RegistryObject<Item> CLE_FORCE = misc("cle_force", 1);
    public static final RegistryObject<Item> CLE_MANA = misc("cle_mana", 1);
    public static final RegistryObject<Item> CLE_VIE = misc("cle_vie", 1);

    // ===========================================
    // GEMMES
    // ===========================================
    public static final RegistryObject<Item> GEMME_BLEUE = gemstone("gemme_bleue", GemstoneUpgradeHelper.GemType.BLUE);
    /**
     * gemstone() passes the GemType to GemstoneItem and always 64 to m_41487_; these six fields
     * use six distinct GemType constants, one each.
     */
    public static final RegistryObject<Item> GEMME_JAUNE = gemstone("gemme_jaune", GemstoneUpgradeHelper.GemType.YELLOW);
    public static final RegistryObject<Item> GEMME_ORANGE = gemstone("gemme_orange", GemstoneUpgradeHelper.GemType.ORANGE);
    public static final RegistryObject<Item> GEMME_ROUGE = gemstone("gemme_rouge", GemstoneUpgradeHelper.GemType.RED);
    public static final RegistryObject<Item> GEMME_VERTE = gemstone("gemme_verte", GemstoneUpgradeHelper.GemType.GREEN);
    public static final RegistryObject<Item> GEMME_VIOLETTE = gemstone("gemme_violette", GemstoneUpgradeHelper.GemType.PURPLE);

    /**
     * Plain Item entries like the keys above, each with 1 passed to m_41487_.
     */
    public static final RegistryObject<Item> COL_ARGENT = misc("col_argent", 1);
    public static final RegistryObject<Item> COL_CUIVRE = misc("col_cuivre", 1);
    public static final RegistryObject<Item> COL_MITHRIL = misc("col_mithril", 1);
    public static final RegistryObject<Item> COL_OR = misc("col_or", 1);

    // ===========================================
    // INGRÉDIENTS
    // ===========================================
    public static final RegistryObject<Item> ORBE_NATURE = misc("orbe_nature", 16);
    /**
     * The three orbs pass 16 to misc(); the bar and the leathers below pass 64.
     */
    public static final RegistryObject<Item> ORBE_SANG = misc("orbe_sang", 16);
    public static final RegistryObject<Item> ORBE_VIE = misc("orbe_vie", 16);
    public static final RegistryObject<Item> BARRE_OR = misc("barre_or", 64);
    public static final RegistryObject<Item> PEAU_SANGLIER = misc("peau_sanglier", 64);
    public static final RegistryObject<Item> PEAU_LOUP_SANG = misc("peau_loup_sang", 64);
    public static final RegistryObject<Item> DARK_LEATHER = misc("dark_leather", 64);
    /**
     * Passes 1 to misc(), unlike the other entries in this ingredients group.
     */
    public static final RegistryObject<Item> SAC_DE_GEMME = misc("sac_de_gemme", 1);

    // ===========================================
    // CANNE À PÊCHE SAO
    // ===========================================
    public static final RegistryObject<Item> CANNE_A_PECHE = ITEMS.register("canne_a_peche",
            () -> new CanneAPecheItem(new Item.Properties().m_41487_(1).m_41503_(64)));

    // ===========================================
    // HELPER METHODS
    // ===========================================
    private static RegistryObject<Item> sword(String name, int damage, float speed) {
        // The lambda captures damage and speed and runs only when Forge fires registration,
        // creating one SaoSwordItem per entry. Every sword gets 1 passed to m_41487_ and no other
        // property is set here.
        return ITEMS.register(name, () -> new SaoSwordItem(damage, speed, new Item.Properties().m_41487_(1)));
    }

    private static RegistryObject<Item> misc(String name, int stack) {
        // The stack argument goes to m_41487_ unchanged; nothing here checks its range.
        return ITEMS.register(name, () -> new Item(new Item.Properties().m_41487_(stack)));
    }

    private static RegistryObject<Item> gemstone(String name, GemstoneUpgradeHelper.GemType type) {
        // The gem type is the only thing that varies between calls; the 64 is fixed, so every gem
        // entry gets the same m_41487_ value.
        return ITEMS.register(name, () -> new GemstoneItem(type, new Item.Properties().m_41487_(64)));
    }

    // ===========================================
    // CREATIVE TAB
    // ===========================================
    public static final RegistryObject<CreativeModeTab> SAO_TAB = TABS.register("sao_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237113_("Sword Art Online"))
                    .m_257737_(() -> ELUCIDATOR.get().m_7968_())
                    .withTabsBefore(CreativeModeTabs.f_256797_)
                    .m_257501_((params, output) -> {
                        // Crystals
                        output.m_246326_(TELEPORT_CRYSTAL.get());
                        // Items appear in the tab in the order of these calls. Checked against the
                        // fields above, every registered item is listed exactly once; a new entry
                        // that is not added here is registered but absent from this tab.
                        output.m_246326_(HEALING_CRYSTAL.get());
                        output.m_246326_(CORRIDOR_CRYSTAL.get());
                        output.m_246326_(RECORDING_CRYSTAL.get());
                        // Cristaux SAO
                        output.m_246326_(CRYSTAL_TELEPORT.get());
                        // The SaoCrystalItem variants follow the four older crystals, in the same
                        // order as their field declarations.
                        output.m_246326_(CRYSTAL_HEAL_25.get());
                        output.m_246326_(CRYSTAL_HEAL_50.get());
                        output.m_246326_(CRYSTAL_HEAL_75.get());
                        output.m_246326_(CRYSTAL_ANTIDOTE.get());
                        output.m_246326_(CRYSTAL_REGEN.get());
                        output.m_246326_(CRYSTAL_REGEN_ALLY.get());
                        // Épées
                        output.m_246326_(WOOD_GREATSWORD.get());
                        // Swords are listed in declaration order, wood through stone and iron to
                        // the two higher groups.
                        output.m_246326_(WOOD_KATANA.get());
                        output.m_246326_(WOOD_KATANA_ALT.get());
                        output.m_246326_(WOOD_HALBERD.get());
                        output.m_246326_(ANNEAL_BLADE.get());
                        output.m_246326_(STONE_GREATSWORD.get());
                        output.m_246326_(STONE_KATANA.get());
                        output.m_246326_(STONE_KATANA_ALT.get());
                        output.m_246326_(STONE_HALBERD.get());
                        output.m_246326_(SHADOW_DAGGER.get());
                        output.m_246326_(MATE_CHOPPER.get());
                        output.m_246326_(IRON_GREATSWORD.get());
                        output.m_246326_(IRON_KATANA.get());
                        output.m_246326_(IRON_KATANA_ALT.get());
                        output.m_246326_(IRON_HALBERD.get());
                        output.m_246326_(GUILTY_THORN.get());
                        output.m_246326_(LIBERATOR.get());
                        output.m_246326_(TIME_PIERCING.get());
                        output.m_246326_(DARK_REPULSER.get());
                        // Listed as an entry in addition to serving as the tab icon.
                        output.m_246326_(ELUCIDATOR.get());
                        output.m_246326_(NIGHT_SKY_SWORD.get());
                        output.m_246326_(DARK_SCYTHE.get());
                        output.m_246326_(BLUE_ROSE_SWORD.get());
                        output.m_246326_(RED_ROSE_SWORD.get());
                        output.m_246326_(KARAKU_ERENAI.get());
                        output.m_246326_(LIGHT_LAMBENT.get());
                        output.m_246326_(ABSOLUTE_SWORD.get());
                        output.m_246326_(DEMONIC_SWORD.get());
                        output.m_246326_(SWORD_OF_DEATH.get());
                        output.m_246326_(AXE_OF_DEATH.get());
                        output.m_246326_(DRAGON_BONE_AXE.get());
                        output.m_246326_(OBJECT_ERASER.get());
                        // Bouclier
                        output.m_246326_(LIBERATOR_SHIELD.get());
                        // Objet Immortel
                        output.m_246326_(IMMORTAL_OBJECT.get());
                        // Spawn Egg
                        output.m_246326_(SAO_MERCHANT_SPAWN_EGG.get());
                        // Nourritures
                        output.m_246326_(BENTO.get());
                        // Foods keep their declaration order, from BENTO to BIERE.
                        output.m_246326_(RAMEN.get());
                        output.m_246326_(SPICY_RAMEN.get());
                        output.m_246326_(BRIOCHE.get());
                        output.m_246326_(BEIGNET_CHOCO.get());
                        output.m_246326_(DONUT_CHOCO.get());
                        output.m_246326_(TOMATE.get());
                        output.m_246326_(MAIS.get());
                        output.m_246326_(SALADE.get());
                        output.m_246326_(BIERE.get());
                        // Potions
                        output.m_246326_(SOIN_POTION.get());
                        // Potions in declaration order: SOIN, MANA, ANTIDOTE, REGEN_ALLY.
                        output.m_246326_(MANA_POTION.get());
                        output.m_246326_(ANTIDOTE_POTION.get());
                        output.m_246326_(REGEN_ALLY_POTION.get());
                        // Clés
                        output.m_246326_(CLE_ARMURE.get());
                        // Keys come before the gems, even though the gem fields are declared
                        // before the Col items.
                        output.m_246326_(CLE_FORCE.get());
                        output.m_246326_(CLE_MANA.get());
                        output.m_246326_(CLE_VIE.get());
                        // Gemmes
                        output.m_246326_(GEMME_BLEUE.get());
                        // The six gems follow their GemType field order: blue, yellow, orange,
                        // red, green, purple.
                        output.m_246326_(GEMME_JAUNE.get());
                        output.m_246326_(GEMME_ORANGE.get());
                        output.m_246326_(GEMME_ROUGE.get());
                        output.m_246326_(GEMME_VERTE.get());
                        output.m_246326_(GEMME_VIOLETTE.get());
                        // Col
                        output.m_246326_(COL_ARGENT.get());
                        // The Col entries follow the gems, in the same order as their fields.
                        output.m_246326_(COL_CUIVRE.get());
                        output.m_246326_(COL_MITHRIL.get());
                        output.m_246326_(COL_OR.get());
                        // Ingrédients
                        output.m_246326_(ORBE_NATURE.get());
                        // The ingredient group ends with SAC_DE_GEMME; the fishing rod after it is
                        // the last entry in the tab.
                        output.m_246326_(ORBE_SANG.get());
                        output.m_246326_(ORBE_VIE.get());
                        output.m_246326_(BARRE_OR.get());
                        output.m_246326_(PEAU_SANGLIER.get());
                        output.m_246326_(PEAU_LOUP_SANG.get());
                        output.m_246326_(DARK_LEATHER.get());
                        output.m_246326_(SAC_DE_GEMME.get());
                        // Canne à Pêche
                        output.m_246326_(CANNE_A_PECHE.get());
                    })
                    .m_257652_());

    /**
     * Calling this static method initializes ModItems if it hasn't been already, which runs every
     * ITEMS.register and TABS.register above, so all entries are queued before the registers
     * attach to the bus. Call it once, during mod construction.
     */
    public static void register(IEventBus bus) {
        // Attaches the item register so its entries are created when Forge's registration event
        // reaches the item registry.
        ITEMS.register(bus);
        // The order of these two calls doesn't matter to the tab, since its icon and display
        // lambdas only read the item handles later, when the tab is shown.
        TABS.register(bus);
    }
}
