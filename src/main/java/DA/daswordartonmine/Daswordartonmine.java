/*
 * Boots the mod and hosts its core server-side gameplay hooks. The constructor puts the deferred
 * registries, entities, items, recipes, sounds, particles and two config specs on the mod event
 * bus, then registers this instance on the Forge bus so its @SubscribeEvent methods run. Player
 * capability data is attached when a player entity is created, copied on clone with a death XP
 * penalty, and pushed to the client on login and respawn. Hurt handling adds stat and gemstone
 * bonus damage, then may cancel the hit for linked-gear or shield holders, and hands surviving
 * player-on-player hits to duels; kills feed distributeXp, which passes XP through grantXp to
 * nearby party members.
 */
package DA.daswordartonmine;

import DA.daswordartonmine.common.SaoParticles;
import DA.daswordartonmine.common.SaoSounds;
import DA.daswordartonmine.common.capability.SaoPlayerCapability;
import DA.daswordartonmine.common.capability.SaoPlayerProvider;
import DA.daswordartonmine.common.combat.PlayerDamageResolver;
import DA.daswordartonmine.common.command.SaoCommands;
import DA.daswordartonmine.common.config.FloorConfig;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.crafting.ModRecipes;
import DA.daswordartonmine.common.entity.ModEntities;
import DA.daswordartonmine.common.item.CanneAPecheItem;
import DA.daswordartonmine.common.item.GemstoneUpgradeHelper;
import DA.daswordartonmine.common.item.ImmortalAssociationHelper;
import DA.daswordartonmine.common.item.ModItems;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.server.DuelManager;
import DA.daswordartonmine.server.GuildManager;
import DA.daswordartonmine.server.PartyManager;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

/**
 * Main mod class: registries, config and core gameplay event handlers.
 */
@Mod(Daswordartonmine.MODID)
public class Daswordartonmine {

    public static final String MODID = "daswordartonmine";
    private static final Logger LOGGER = LogUtils.getLogger();

    public static boolean IS_RESPAWNING = false;

    // ── Registry Objects ──────────────────────────────────────────
    public static final DeferredRegister<Block>           BLOCKS           = DeferredRegister.create(ForgeRegistries.BLOCKS,           MODID);
    public static final DeferredRegister<Item>            ITEMS            = DeferredRegister.create(ForgeRegistries.ITEMS,            MODID);
    /**
     * Like the two registers above, created once when the class loads; each register only takes
     * effect once its register(modEventBus) call in the constructor has run.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_,   MODID);

    // ── Party tick counter ────────────────────────────────────────
    private int partyTickCounter = 0;

    /**
     * Runs once when Forge constructs the mod, so every mod-bus registration has to happen here,
     * before the registry events it depends on fire.
     */
    public Daswordartonmine() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // ── Common Setup ─────────────────────────────────────────────
        modEventBus.addListener(this::commonSetup);

        // ── Register Categories ──────────────────────────────────────
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        // ── Register Custom Mob Types ─────────────────────────────────
        ModEntities.register(modEventBus);

        // ── Register Items ────────────────────────────────────────────
        ModItems.register(modEventBus);

        // ── Register Crafting Recipe Serializers ──────────────────────
        ModRecipes.register(modEventBus);

        // ── Mob Attribute Creation Event ───────────────────────────────
        modEventBus.addListener(ModEntities::onEntityAttributeCreation);

        // ── Sounds ─────────────────────────────────────────────────────
        SaoSounds.init(modEventBus);

        // ── Particles ──────────────────────────────────────────────────
        SaoParticles.PARTICLES.register(modEventBus);

        // ── Forge Event Bus ──────────────────────────────────────────
        MinecraftForge.EVENT_BUS.register(this);

        // ── Config ────────────────────────────────────────────────────
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SaoConfig.SPEC);
        // The floor settings go in a SERVER config under their own file name, so they load
        // separately from the COMMON SaoConfig.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, FloorConfig.SPEC, "dasao-floors-server.toml");
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Packet channel registration is queued to run on the main thread, since common setup
        // listeners themselves may run in parallel with other mods.
        event.enqueueWork(() -> {
            NetworkHandler.register();
            LOGGER.info("[SAO] Sword Art Online mod initialized!");
        });
    }

    // ═══════════════════════════════════════════════════════════════
    //  CAPABILITY ATTACHMENT
    // ═══════════════════════════════════════════════════════════════

    /** Attach SaoPlayerData capability to every player entity. */
    @SubscribeEvent
    public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // The attach event fires for every entity, so only players get the provider, and the
        // isPresent check keeps a second provider from being added under the same key.
        if (event.getObject() instanceof Player player) {
            if (!player.getCapability(
                    SaoPlayerCapability.SAO_PLAYER_CAP
            ).isPresent()) {
                event.addCapability(
                        loc("sao_player"),
                        new SaoPlayerProvider()
                );
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════
    //  PLAYER LIFECYCLE — data sync
    // ═══════════════════════════════════════════════════════════════

    /** Copy capability data on player clone (e.g. after death). */
    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        // getOriginal() has its capabilities invalidated — revive them first
        event.getOriginal().reviveCaps();
        // The copy round-trips through NBT, so the new entity receives whatever the old capability
        // serializes; it runs for every clone, and only the penalty below depends on death.
        event.getOriginal()
                .getCapability(SaoPlayerCapability.SAO_PLAYER_CAP)
                .ifPresent(oldCap -> {
                    event.getEntity()
                            .getCapability(SaoPlayerCapability.SAO_PLAYER_CAP)
                            .ifPresent(newCap -> {
                                newCap.deserializeNBT(oldCap.serializeNBT());

                                // On death: apply XP loss penalty (SAO-style)
                                if (event.isWasDeath()) {
                                    // The product is cast, so it truncates: with 1000 XP and a
                                    // configured 0.1 the loss is 100, leaving 900, while 9 XP at
                                    // 0.1 gives a loss of 0.
                                    int xpLoss = (int)(newCap.getXp() * SaoConfig.DEATH_XP_LOSS_PERCENT.get());
                                    newCap.addXp(-xpLoss);
                                }
                            });
                });
        // Invalidates the old entity's capabilities again once the copy is done, undoing the
        // reviveCaps call above.
        event.getOriginal().invalidateCaps();
    }

    /** Sync SAO data to client on login. */
    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server players are synced, first the capability and then the guild; respawn below
        // repeats the same pair.
        if (event.getEntity() instanceof ServerPlayer sp) {
            sp.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP)
              .ifPresent(cap -> cap.syncToClient(sp));
            // Sync guild data so client has it on login
            GuildManager.syncGuild(sp);
        }
    }

    /** Sync SAO data after respawn. */
    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            sp.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP)
              .ifPresent(cap -> cap.syncToClient(sp));
            // Re-sync guild after respawn
            GuildManager.syncGuild(sp);
        }
    }

    /**
     * Apply stat and gemstone bonus damage, Immortal Association and
     * Liberator shield protection, and duel damage handling.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onLivingHurt(LivingHurtEvent event) {
        // At LOWEST priority every other handler has already set the amount or cancelled the
        // event, so the bonus is added to the final amount; cancelled or zero-damage events get no
        // bonus.
        if (!event.isCanceled() && event.getAmount() > 0) {
            ServerPlayer statOwner = PlayerDamageResolver.resolve(event.getSource());
            // The owner is compared with the victim by the same identifier, so a player hurting
            // themselves gets no stat bonus.
            boolean selfDamage = statOwner != null && event.getEntity().m_20148_().equals(statOwner.m_20148_());
            // The magic flag gates the bonuses: strength applies to magic only when the config
            // allows it, while intelligence and gemstone bonuses never apply to magic.
            boolean magicLike = PlayerDamageResolver.isMagicLike(event.getSource());

            if (statOwner != null && !selfDamage) {
                statOwner.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP)
                        .ifPresent(cap -> {
                            float bonus = 0.0f;

                            // Example: a non-magic hit of 6 with all options on, bonus damage 3,
                            // intelligence bonus 2 and gemstone bonus 1.5 sums to 6.5 and ends at
                            // 12.5.
                            if (SaoConfig.ENABLE_UNIVERSAL_STRENGTH_DAMAGE.get()
                                    && (!magicLike || SaoConfig.STRENGTH_AFFECTS_MAGIC_DAMAGE.get())) {
                                bonus += cap.getBonusDamage();
                            }
                            if (!magicLike && SaoConfig.ENABLE_UNIVERSAL_INTELLIGENCE_DAMAGE.get()) {
                                bonus += cap.getBonusIntelligenceWeaponDamage();
                            }
                            if (!magicLike && SaoConfig.ENABLE_GEMSTONE_UPGRADES.get()) {
                                // The gemstone bonus is read from the stack m_21205_ returns for
                                // the attacking owner, not from the victim.
                                bonus += (float) GemstoneUpgradeHelper.getDamageBonus(statOwner.m_21205_());
                            }

                            // A total of zero or less leaves the amount untouched, so the bonus
                            // code never lowers damage.
                            if (bonus > 0.0f) {
                                event.setAmount(event.getAmount() + bonus);
                            }
                        });
            }
        }

        // ═════════════════════════════════════════════════════════════
        //  SAO SHIELDS + IMMORTAL ASSOCIATION PROTECTION
        // ═════════════════════════════════════════════════════════════
        if (event.getEntity() instanceof ServerPlayer victim && !event.isCanceled()) {
            // Both entities of the source are kept because the shield check below accepts a hit
            // when either one is non-null, so damage with neither passes through.
            Entity sourceEntity = event.getSource().m_7639_();
            Entity directEntity = event.getSource().m_7640_();

            // Applies only when the source entity is a different server player; each blocked hit
            // consumes one link from the gear that was found.
            if (SaoConfig.ENABLE_IMMORTAL_ASSOCIATION.get()
                    && sourceEntity instanceof ServerPlayer attacker
                    && attacker != victim) {

                ItemStack linkedGear = ImmortalAssociationHelper.findActiveLinkedGear(victim);
                if (!linkedGear.m_41619_()) {
                    // Cancelling here also makes the shield check and the duel handling below skip
                    // this hit.
                    event.setCanceled(true);
                    ImmortalAssociationHelper.consumeLink(linkedGear);

                    victim.m_9236_().m_5594_(
                            null,
                            victim.m_20183_(),
                            SoundEvents.f_12346_,
                            SoundSource.PLAYERS,
                            1.2f,
                            0.85f
                    );
                    notifyImmortalProtection(victim, attacker);
                }
            }

            // The shield stops only hits whose source is not a player and that carry some entity;
            // player attacks fall through to duel handling.
            if (!event.isCanceled()
                    && SaoConfig.LIBERATOR_SHIELD_BLOCKS_MOBS.get()
                    && ImmortalAssociationHelper.isBlockingWithLiberatorShield(victim)
                    && !(sourceEntity instanceof Player)
                    && (sourceEntity != null || directEntity != null)) {
                event.setCanceled(true);
                victim.m_9236_().m_5594_(
                        null,
                        victim.m_20183_(),
                        SoundEvents.f_12346_,
                        SoundSource.PLAYERS,
                        1.0f,
                        1.0f
                );
            }
        }

        // Duels see only player-on-player damage that survived every earlier cancellation, with
        // the bonus already added.
        if (!event.isCanceled()
                && event.getSource().m_7639_() instanceof ServerPlayer attacker
                && event.getEntity() instanceof ServerPlayer target) {
            DuelManager.handleDuelDamage(attacker, target, event);
        }
    }

    /**
     * Sends two translatable chat lines, one to each side; only the attacker's line takes the
     * protected player's name as an argument.
     */
    private void notifyImmortalProtection(ServerPlayer protectedPlayer, ServerPlayer attacker) {
        protectedPlayer.m_5661_(
                Component.m_237115_("message.daswordartonmine.immortal_pvp_blocked")
                        .m_130940_(ChatFormatting.LIGHT_PURPLE),
                false
        );
        attacker.m_5661_(
                Component.m_237110_(
                        "message.daswordartonmine.immortal_attack_denied",
                        protectedPlayer.m_7755_()
                ).m_130940_(ChatFormatting.LIGHT_PURPLE),
                false
        );
    }

    /**
     * Multiply fishing rod catches by FISHING_ROD_MULTIPLIER.
     * Each loot item is duplicated (multiplier-1) extra times.
     */
    @SubscribeEvent
    public void onItemFished(ItemFishedEvent event) {
        Player player = event.getEntity();
        // Guards the handler against an event that carries no player.
        if (player == null) return;

        // Only trigger if player holds SAO fishing rod
        ItemStack rod = player.m_21205_();
        // The rod may be in either of the two stacks checked, m_21205_ first; with neither holding
        // a CanneAPecheItem the catch is left alone.
        if (!(rod.m_41720_() instanceof CanneAPecheItem)) {
            rod = player.m_21206_();
            if (!(rod.m_41720_() instanceof CanneAPecheItem)) return;
        }

        int multiplier = SaoConfig.FISHING_ROD_MULTIPLIER.get();
        // A multiplier of 1 or less changes nothing.
        if (multiplier <= 1) return;

        List<ItemStack> drops = event.getDrops();
        // Add (multiplier - 1) extra copies of each dropped item
        int extraCopies = multiplier - 1;
        // Copies are gathered in a separate list and appended after the loop, since adding to
        // drops while iterating over it would throw a ConcurrentModificationException; with 2
        // drops and a multiplier of 3 this adds 4 copies for 6 items, and empty stacks get none.
        List<ItemStack> extras = new ArrayList<>();
        for (ItemStack original : drops) {
            if (original.m_41619_()) continue;
            for (int i = 0; i < extraCopies; i++) {
                extras.add(original.m_41777_());
            }
        }
        drops.addAll(extras);
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        // Award XP to player on mob kill
        DamageSource source = event.getSource();
        ServerPlayer killer = PlayerDamageResolver.resolve(source);

        // Players are not Mob subclasses, so a single kill reaches at most one of the two XP award
        // branches below.
        if (killer != null && event.getEntity() instanceof Mob mob) {
            // The m_21233_ value times the multiplier is truncated and then raised to the
            // configured minimum: 20 at 1.5 gives 30, and with a minimum of 50 the kill gives 50.
            int xpGain = (int)(mob.m_21233_() * SaoConfig.MOB_XP_MULTIPLIER.get());
            xpGain = Math.max(SaoConfig.MIN_XP_PER_KILL.get(), xpGain);

            // The kill is counted before the XP is shared, and only the killer gets the count.
            killer.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP)
                    .ifPresent(cap -> cap.addMobKill());

            distributeXp(killer, mob, xpGain);

        }

        // Award XP for PvP kill
        if (killer != null && event.getEntity() instanceof ServerPlayer victim && killer != victim) {
            killer.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP)
                    .ifPresent(cap -> cap.addPlayerKill());

            // PvP uses twice the mob multiplier and a fixed floor of 50: 20 at 1.0 gives 40,
            // raised to 50.
            int xpGain = (int)(victim.m_21233_() * SaoConfig.MOB_XP_MULTIPLIER.get() * 2);
            xpGain = Math.max(50, xpGain);

            distributeXp(killer, victim, xpGain);

            NetworkHandler.sendToastToClient(killer, "Player Kill",
                    "Killed " + victim.m_7755_().getString(), "warning");
        }
        // Runs for every player death, whatever the cause, so the death count, duel handling and
        // particles happen even without a killer.
        if (event.getEntity() instanceof ServerPlayer deadPlayer) {
            deadPlayer.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP).ifPresent(cap -> cap.addDeath());
            DuelManager.handleDuelDeath(deadPlayer, event);
            // ── SAO Death Particles ────────────────────────────────────────────────────
            ServerLevel level = deadPlayer.m_284548_();
            Vec3 pos = deadPlayer.m_20182_();
            // Shattered crystal fragments scattering outward
            for (int i = 0; i < 60; i++) {
                double angle  = Math.random() * Math.PI * 2;
                double speed  = 0.10 + Math.random() * 0.25;
                double dx     = Math.cos(angle) * speed;
                double dy     = 0.15 + Math.random() * 0.30;
                double dz     = Math.sin(angle) * speed;
                level.m_8767_(SaoParticles.SAO_DEATH.get(),
                        pos.f_82479_ + (Math.random() - 0.5) * 0.8,
                        pos.f_82480_ + 0.5 + Math.random() * 1.5,
                        pos.f_82481_ + (Math.random() - 0.5) * 0.8,
                        1, dx, dy, dz, 0.1);
            }
            // White flash burst
            level.m_8767_(ParticleTypes.f_123810_,
                    pos.f_82479_, pos.f_82480_ + 1.0, pos.f_82481_,
                    30, 0.5, 1.0, 0.5, 0.08);
        }
    }

    // ═══════════════════════════════════════════════════════════════
    //  PARTY SYNC (every 20 server ticks = 1 second)
    // ═══════════════════════════════════════════════════════════════
    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // The tick event fires in both phases, so keeping only END counts each server tick once.
        if (event.phase != TickEvent.Phase.END) return;
        partyTickCounter++;
        if (partyTickCounter >= 20) {
            partyTickCounter = 0;
            // The counter is reset before the sync runs, so a sync happens every 20 END ticks.
            PartyManager.tickSyncAllParties();
        }
    }

    // ── Immortal Object banner: players whose linked Liberator gear is active (by entity id) ──
    private final Set<Integer> immortalActive = new HashSet<>();

    /**
     * Broadcasts a player's immortal status only when it changes, using immortalActive as the
     * record of the last state sent.
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks also fire in both phases and on both sides, so only END ticks of server
        // players are handled.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer sp)) return;
        boolean active = SaoConfig.ENABLE_IMMORTAL_ASSOCIATION.get() && !ImmortalAssociationHelper.findActiveLinkedGear(sp).m_41619_();
        // Set.add returns true only for a new entry and remove only for an existing one, so the
        // packet goes out on a status change and not on every tick.
        if (active ? immortalActive.add(sp.m_19879_()) : immortalActive.remove(sp.m_19879_())) {
            NetworkHandler.sendImmortalStatusToTracking(sp, active);
        }
    }

    // ── Commands ──────────────────────────────────────────────────────────────
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Hands the dispatcher to SaoCommands each time Forge fires the command registration
        // event.
        SaoCommands.register(event.getDispatcher());
    }

    // ─── XP Distribution Helper ────────────────────────────────────
    private static void distributeXp(ServerPlayer killer, Entity target, int totalXp) {
        // The killer keeps all the XP when shared XP or the party system is off, or when the
        // killer is not in a party.
        if (!SaoConfig.PARTY_SHARED_XP.get() || !SaoConfig.ENABLE_PARTY_SYSTEM.get() || !PartyManager.isInParty(killer.m_20148_())) {
            grantXp(killer, totalXp);
            return;
        }

        double radius = SaoConfig.PARTY_XP_SHARE_RADIUS.get();
        // The radius is squared once so each member can be compared with it through m_20280_
        // without a square root.
        double radiusSq = radius * radius;
        List<UUID> memberUuids = PartyManager.getPartyMembers(killer.m_20148_());
        List<ServerPlayer> recipients = new ArrayList<>();

        for (UUID uuid : memberUuids) {
            ServerPlayer member = killer.m_20194_().m_6846_().m_11259_(uuid);
            // Members not found in the player list are skipped, as are those failing either state
            // check or standing in a different level.
            if (member == null || member.m_21224_() || !member.m_6084_()) continue;
            if (member.m_9236_() != killer.m_9236_()) continue;
            if (member.m_20280_(killer) <= radiusSq) {
                recipients.add(member);
            }
        }
        // The killer is always a recipient, even if the member scan left them out.
        if (!recipients.contains(killer)) {
            recipients.add(killer);
        }

        int xpPerPlayer;
        if (SaoConfig.PARTY_DIVIDE_XP_AMONG_MEMBERS.get()) {
            // Rounding up means the split can pay out slightly more than the total: 100 XP over 3
            // recipients gives 34 each, 102 in all, and never less than 1 each.
            xpPerPlayer = Math.max(1, (int) Math.ceil((double) totalXp / recipients.size()));
        } else {
            // Without division each recipient gets the full amount, so a party multiplies the XP
            // handed out.
            xpPerPlayer = totalXp;
        }

        for (ServerPlayer p : recipients) {
            grantXp(p, xpPerPlayer);
        }
    }

    /**
     * A level-up is detected by comparing the level before and after addXp; the data sync and the
     * XP gain packet are sent either way, and the level-up packet is sent only when the level
     * changed.
     */
    private static void grantXp(ServerPlayer player, int amount) {
        player.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP)
                .ifPresent(cap -> {
                    int levelBefore = cap.getLevel();
                    cap.addXp(amount);
                    boolean leveledUp = cap.getLevel() != levelBefore;
                    cap.syncDataToClient(player);
                    if (leveledUp) {
                        NetworkHandler.sendLevelUpToClient(player, cap.getLevel());
                        MinecraftServer server = player.m_20194_();
                        if (server != null) {
                            // Re-apply stats on the next tick after a level-up
                            server.m_6937_(new TickTask(server.m_129921_() + 1, () -> {
                                if (!player.m_213877_()) {
                                    player.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP)
                                            .ifPresent(c -> {
                                                c.applyStatsToPlayer(player);
                                                c.syncDataToClient(player);
                                            });
                                }
                            }));
                        }
                    }
                    NetworkHandler.sendXpGainToClient(player, amount);
                });
    }

    /**
     * Builds ids in this mod's namespace, so loc("sao_player") gives daswordartonmine:sao_player.
     */
    public static ResourceLocation loc(String path) {
        return new ResourceLocation(MODID, path);
    }
}
