/*
 * Changes the drops of eligible hostile mobs and pays Col to whoever killed them. On each death it
 * may strip sword-like items, works out the killing player, adds Col from config and the mob's
 * scaling tier, and then rolls three separate chances for a potion, a crystal and a material drop.
 * getCodexBonusItems uses the same chance formula without rolling, to list every item a monster
 * type could drop as bonus loot. All chances are capped by BONUS_LOOT_MAX_CHANCE, and any tier
 * bonus is capped at 0.02.
 */
package DA.daswordartonmine.common.loot;

import DA.daswordartonmine.common.capability.SaoPlayerCapability;
import DA.daswordartonmine.common.combat.PlayerDamageResolver;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.item.ModItems;
import DA.daswordartonmine.common.world.MobScalingHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "daswordartonmine", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class BonusLootHandler {

    /**
     * Each pool entry is a supplier, so the registered item is looked up each time it is used, not
     * when this class loads.
     */
    private static final List<Supplier<Item>> POTIONS = List.of(
            ModItems.SOIN_POTION::get,
            ModItems.MANA_POTION::get,
            ModItems.ANTIDOTE_POTION::get,
            ModItems.REGEN_ALLY_POTION::get);

    private static final List<Supplier<Item>> CRYSTALS = List.of(
            ModItems.CRYSTAL_HEAL_25::get,
            ModItems.CRYSTAL_HEAL_50::get,
            ModItems.CRYSTAL_ANTIDOTE::get,
            ModItems.CRYSTAL_REGEN::get,
            ModItems.CRYSTAL_REGEN_ALLY::get);

    private static final List<Supplier<Item>> MATERIALS = List.of(
            ModItems.GEMME_BLEUE::get,
            ModItems.GEMME_JAUNE::get,
            ModItems.GEMME_ORANGE::get,
            ModItems.GEMME_ROUGE::get,
            ModItems.GEMME_VERTE::get,
            ModItems.GEMME_VIOLETTE::get,
            ModItems.BARRE_OR::get,
            ModItems.PEAU_SANGLIER::get,
            ModItems.PEAU_LOUP_SANG::get,
            ModItems.DARK_LEATHER::get,
            ModItems.ORBE_NATURE::get,
            ModItems.ORBE_SANG::get,
            ModItems.ORBE_VIE::get);

    private BonusLootHandler() {
    }

    /**
     * A type qualifies only if its category is MONSTER, bonus loot is enabled and the max chance
     * is above zero. Otherwise an immutable empty list comes back. Each whole pool is then added
     * when its chance could be above zero.
     */
    public static List<Item> getCodexBonusItems(EntityType<?> type) {
        if (type.m_20674_() != MobCategory.MONSTER || !SaoConfig.ENABLE_ORGANIZED_BONUS_LOOT.get()
                || SaoConfig.BONUS_LOOT_MAX_CHANCE.get() <= 0.0D) {
            return List.of();
        }

        ArrayList<Item> result = new ArrayList<>();
        // Multiplying by 1,000,000 lifts any positive per-tier value to the 0.02 cap, which is the
        // largest tier bonus onLivingDrops can ever add. For example, 0.0001 becomes 100, which is
        // capped to 0.02. A value of zero or below gives 0.
        double possibleTierBonus = Math.min(0.02D, Math.max(0.0D, SaoConfig.BONUS_DROP_CHANCE_PER_TIER.get()) * 1_000_000.0D);
        if (effectiveChance(SaoConfig.BONUS_POTION_DROP_CHANCE.get(), possibleTierBonus) > 0.0D) {
            POTIONS.forEach(supplier -> result.add(supplier.get()));
        }
        if (effectiveChance(SaoConfig.BONUS_CRYSTAL_DROP_CHANCE.get(), possibleTierBonus) > 0.0D) {
            CRYSTALS.forEach(supplier -> result.add(supplier.get()));
        }
        if (effectiveChance(SaoConfig.BONUS_MATERIAL_DROP_CHANCE.get(), possibleTierBonus) > 0.0D) {
            MATERIALS.forEach(supplier -> result.add(supplier.get()));
        }
        return result;
    }

    /**
     * At LOWEST priority this runs after the higher-priority subscribers, so sword filtering also
     * sees the drops they added.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof Mob mob) || !MobScalingHandler.isEligibleHostile(mob)) {
            return;
        }
        // A ServerLevel is needed later to build the new ItemEntity drops.
        if (!(mob.m_9236_() instanceof ServerLevel level)) {
            return;
        }

        // Sword stripping happens before the killer check, so it applies even when no player
        // caused the death.
        if (SaoConfig.REMOVE_HOSTILE_SWORD_DROPS.get()) {
            event.getDrops().removeIf(drop -> isSwordDrop(drop.m_32055_()));
        }

        ServerPlayer killer = PlayerDamageResolver.resolve(event.getSource());
        // With no player killer there is no Col and no bonus loot, though sword stripping has
        // already happened.
        if (killer == null) {
            return;
        }

        int tier = MobScalingHandler.getAppliedTier(mob);
        RandomSource random = mob.m_217043_();
        awardCol(killer, tier, random);

        if (!SaoConfig.ENABLE_ORGANIZED_BONUS_LOOT.get()) {
            return;
        }

        // With a per-tier value of 0.005, tier 3 adds 0.015, while tier 5 would add 0.025 and is
        // capped at 0.02.
        double tierBonus = Math.min(0.02D, tier * SaoConfig.BONUS_DROP_CHANCE_PER_TIER.get());
        // The three categories roll on their own, so one death can drop anything from none to all
        // three.
        if (roll(random, effectiveChance(SaoConfig.BONUS_POTION_DROP_CHANCE.get(), tierBonus))) {
            addDrop(event, level, mob, randomItem(POTIONS, random), 1);
        }
        if (roll(random, effectiveChance(SaoConfig.BONUS_CRYSTAL_DROP_CHANCE.get(), tierBonus))) {
            addDrop(event, level, mob, randomItem(CRYSTALS, random), 1);
        }
        if (roll(random, effectiveChance(SaoConfig.BONUS_MATERIAL_DROP_CHANCE.get(), tierBonus))) {
            // The bound grows with the tier: tier 0 or 1 gives bound 1 and always one item, tier 2
            // or 3 gives one to two items, and tier 4 and up is capped at bound 3, giving one to
            // three items.
            int count = 1 + random.m_188503_(Math.max(1, Math.min(3, 1 + tier / 2)));
            addDrop(event, level, mob, randomItem(MATERIALS, random), count);
        }
    }

    private static void awardCol(ServerPlayer killer, int tier, RandomSource random) {
        if (!SaoConfig.ENABLE_COL_ECONOMY.get()) {
            return;
        }

        // A negative COL_RANDOM_BONUS counts as zero, so no random part is added.
        int randomMax = Math.max(0, SaoConfig.COL_RANDOM_BONUS.get());
        // Example: base 5, tier 2 and 3 per tier give 11, plus a random 0 to 4 when
        // COL_RANDOM_BONUS is 4, so between 11 and 15. A negative tier adds nothing.
        int reward = SaoConfig.BASE_COL_PER_MOB_KILL.get()
                + Math.max(0, tier) * SaoConfig.COL_PER_SCALING_TIER.get()
                + (randomMax > 0 ? random.m_188503_(randomMax + 1) : 0);
        if (reward <= 0) {
            return;
        }

        killer.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP).ifPresent(cap -> {
            cap.addCol(reward);
            // Syncing straight after addCol keeps the client's Col in step with the server.
            cap.syncDataToClient(killer);
        });
        if (SaoConfig.SHOW_COL_REWARD_MESSAGE.get()) {
            killer.m_5661_(Component.m_237110_("message.daswordartonmine.col_earned", reward), true);
        }
    }

    /**
     * Anything that is a SwordItem counts. Otherwise the registry path, in lower case and with the
     * namespace ignored, is checked for a substring, so "iron_katana" and "bladed_staff" both
     * match.
     */
    public static boolean isSwordDrop(ItemStack stack) {
        if (stack == null || stack.m_41619_()) {
            return false;
        }
        if (stack.m_41720_() instanceof SwordItem) {
            return true;
        }
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (key == null) {
            return false;
        }
        String path = key.m_135815_().toLowerCase(Locale.ROOT);
        return path.contains("sword") || path.contains("katana") || path.contains("blade") || path.contains("rapier");
    }

    /**
     * The result is clamped to the range from 0 to BONUS_LOOT_MAX_CHANCE. For example, base 0.05
     * plus bonus 0.02 with a max of 0.06 gives 0.06.
     */
    private static double effectiveChance(double baseChance, double tierBonus) {
        return Math.min(SaoConfig.BONUS_LOOT_MAX_CHANCE.get(), Math.max(0.0D, baseChance + tierBonus));
    }

    /**
     * The chance is also clamped to 1 or below, and the draw passes only when it is strictly below
     * that value, so a chance of 0 never passes.
     */
    private static boolean roll(RandomSource random, double chance) {
        return random.m_188500_() < Math.max(0.0D, Math.min(1.0D, chance));
    }

    /**
     * The pool must not be empty, since the random index runs from 0 to the pool size minus one.
     */
    private static Item randomItem(List<Supplier<Item>> pool, RandomSource random) {
        return pool.get(random.m_188503_(pool.size())).get();
    }

    private static void addDrop(LivingDropsEvent event, ServerLevel level, Mob mob, Item item, int count) {
        if (item == null || count <= 0) {
            return;
        }
        ItemStack stack = new ItemStack(item, count);
        // The stack appears 0.25 blocks above the mob's position and is added to the event's drop
        // list rather than spawned directly.
        ItemEntity drop = new ItemEntity(level, mob.m_20185_(), mob.m_20186_() + 0.25D, mob.m_20189_(), stack);
        drop.m_32060_();
        event.getDrops().add(drop);
    }
}
