/*
 * Connects the mod's client side to Forge's two event buses. A nested subscriber on the mod bus
 * runs once at startup: it registers a particle provider, model layers, mob renderers, a spawn-egg
 * tint, HUD overlays and key mappings. A second subscriber on the game bus reacts as the game
 * runs. It adds stat-damage lines to tooltips, draws a banner over flagged players, hides vanilla
 * HUD pieces according to SaoConfig, filters music, paints menu backgrounds and swaps vanilla
 * screens for the mod's own. On each client tick it also polls the keybinds registered earlier and
 * tracks health for sounds. Handlers share state only through static fields:
 * ALLOW_NEXT_VANILLA_INVENTORY, lastPlayerHealth and Daswordartonmine.IS_RESPAWNING, which the
 * tick handler clears and the screen handler reads.
 */
package DA.daswordartonmine.client;

import DA.daswordartonmine.Daswordartonmine;
import DA.daswordartonmine.client.entity.RuinKoboldModel;
import DA.daswordartonmine.client.entity.SaoModelLayers;
import DA.daswordartonmine.client.entity.SnowOgreModel;
import DA.daswordartonmine.client.entity.WildBoarModel;
import DA.daswordartonmine.client.gui.ArmorHudEditorScreen;
import DA.daswordartonmine.client.gui.CustomDeathScreen;
import DA.daswordartonmine.client.gui.SaoBackground;
import DA.daswordartonmine.client.gui.SaoCraftingScreen;
import DA.daswordartonmine.client.gui.SaoInventoryScreen;
import DA.daswordartonmine.client.gui.SaoMapScreen;
import DA.daswordartonmine.client.gui.SaoMenuScreen;
import DA.daswordartonmine.client.gui.SaoSkillBindScreen;
import DA.daswordartonmine.client.gui.SaoStatsScreen;
import DA.daswordartonmine.client.gui.SaoTitleScreen;
import DA.daswordartonmine.client.gui.SaoWaypoints;
import DA.daswordartonmine.client.gui.SaoWorkbenchScreen;
import DA.daswordartonmine.client.hud.HudOverlay;
import DA.daswordartonmine.client.keybind.SaoKeybinds;
import DA.daswordartonmine.client.particle.SaoDeathParticle;
import DA.daswordartonmine.common.SaoParticles;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.entity.ModEntities;
import DA.daswordartonmine.common.entity.SaoMobEntity;
import DA.daswordartonmine.common.item.GemstoneUpgradeHelper;
import DA.daswordartonmine.common.item.ImmortalAssociationHelper;
import DA.daswordartonmine.common.item.ModItems;
import DA.daswordartonmine.common.item.SaoSwordItem;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketSetSpeedTier;
import DA.daswordartonmine.common.network.PacketUseSkill;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.logging.LogUtils;

import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.DirectJoinServerScreen;
import net.minecraft.client.gui.screens.EditServerScreen;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.joml.Matrix4f;
import org.slf4j.Logger;

/**
 * Handles client-side events for SAO overhaul
 */
public class ClientEvents {

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * One-shot bypass for the inventory swap. onScreenOpen reads it when a plain InventoryScreen
     * opens; if it is true, the screen opens unchanged and the flag drops back to false. Setting
     * it therefore lets exactly one vanilla inventory through, and later openings are replaced
     * again.
     */
    public static boolean ALLOW_NEXT_VANILLA_INVENTORY = false;

    /**
     * Register events on the mod event bus
     */
    @Mod.EventBusSubscriber(modid = "daswordartonmine", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Only logs; nothing is registered at this stage.
            LOGGER.info("[SAO] Client setup complete!");
        }

        @SubscribeEvent
        public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
            // Binds the SAO_DEATH particle type to a provider built from that type's sprite set,
            // so each particle the provider creates can draw from those sprites.
            event.registerSpriteSet(SaoParticles.SAO_DEATH.get(), SaoDeathParticle.Provider::new);
        }

        /**
         * Each layer key is bound to its model's body-layer factory. The renderers below look up
         * these same keys, so a mob added there needs a matching entry here.
         */
        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(SaoModelLayers.WILD_BOAR, WildBoarModel::createBodyLayer);
            event.registerLayerDefinition(SaoModelLayers.RUIN_KOBOLD, RuinKoboldModel::createBodyLayer);
            event.registerLayerDefinition(SaoModelLayers.SNOW_OGRE, SnowOgreModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Each factory builds a fresh model from the layer registered above and passes a
            // texture base name and a shadow radius. For example, the snow ogre gets 0.8 and the
            // kobold 0.4.
            event.registerEntityRenderer(ModEntities.WILD_BOAR.get(), ctx -> mobRenderer(ctx, new WildBoarModel(ctx.m_174023_(SaoModelLayers.WILD_BOAR)), "wild_boar", 0.5f));
            event.registerEntityRenderer(ModEntities.RUIN_KOBOLD.get(), ctx -> mobRenderer(ctx, new RuinKoboldModel(ctx.m_174023_(SaoModelLayers.RUIN_KOBOLD)), "ruin_kobold", 0.4f));
            event.registerEntityRenderer(ModEntities.SNOW_OGRE.get(), ctx -> mobRenderer(ctx, new SnowOgreModel(ctx.m_174023_(SaoModelLayers.SNOW_OGRE)), "snow_ogre", 0.8f));
        }

        /**
         * Builds a renderer that uses one texture for every entity of its type. The name
         * "snow_ogre" gives daswordartonmine:textures/entity/snow_ogre.png. The location is built
         * once, when the renderer is created, not on every frame.
         */
        private static MobRenderer<SaoMobEntity, HierarchicalModel<SaoMobEntity>> mobRenderer(
                EntityRendererProvider.Context ctx, HierarchicalModel<SaoMobEntity> model, String name, float shadowRadius) {
            ResourceLocation texture = new ResourceLocation("daswordartonmine", "textures/entity/" + name + ".png");
            return new MobRenderer<>(ctx, model, shadowRadius) {
                @Override
                public ResourceLocation m_5478_(SaoMobEntity entity) {
                    return texture;
                }
            };
        }

        @SubscribeEvent
        public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
            event.register((stack, tintIndex) -> {
                // Tint index 0 gets the first colour and every other index gets the second,
                // whatever the stack.
                return tintIndex == 0 ? 0x243A5A : 0xD8B84A;
            }, ModItems.SAO_MERCHANT_SPAWN_EGG.get());
        }

        @SubscribeEvent
        public static void registerGuiOverlays(RegisterGuiOverlaysEvent event) {
            // Register native HUD overlays above all other overlays
            event.registerAboveAll("sao_hud_overlay", HudOverlay.SAO_HUD);
            // Both lambdas drop the gui and partial-tick arguments and pass only the graphics
            // context and screen size.
            event.registerAboveAll("sao_skill_state", (gui, gfx, partialTick, width, height) ->
                ClientSkillSlots.hud(gfx, width, height));
            event.registerAboveAll("sao_waypoint", (gui, gfx, partialTick, width, height) ->
                SaoWaypoints.hud(gfx, width, height));
        }

        @SubscribeEvent
        public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
                        // All ten mappings polled in onClientTick are registered here; a keybind
                        // left out would never report clicks.
                        event.register(SaoKeybinds.SAO_MENU_KEY);
                        event.register(SaoKeybinds.SAO_STATS_KEY);
            event.register(SaoKeybinds.SKILL_BIND_KEY);
            event.register(SaoKeybinds.ARMOR_HUD_EDITOR_KEY);
            event.register(SaoKeybinds.SKILL_SLOT_1);
            event.register(SaoKeybinds.SKILL_SLOT_2);
            event.register(SaoKeybinds.SKILL_SLOT_3);
            event.register(SaoKeybinds.SKILL_SLOT_4);
            event.register(SaoKeybinds.SPEED_UP_KEY);
            event.register(SaoKeybinds.SPEED_RESET_KEY);
        }
    }

    /**
     * Register events on the forge event bus
     */
    @Mod.EventBusSubscriber(modid = "daswordartonmine", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientForgeEvents {

        /**
         * Health from the previous tick on which a player existed. The value -1 means there is no
         * baseline, so the first tick after joining, or after the player was null, can never play
         * the damage sound.
         */
        private static float lastPlayerHealth = -1.0f;
        private static final ResourceLocation IMMORTAL_OBJECT_BANNER =
            new ResourceLocation("daswordartonmine", "textures/gui/immortal_object_banner.png");

        @SubscribeEvent
        public static void onItemTooltip(ItemTooltipEvent event) {
            // Adds at most two stat lines for weapon-like stacks, then always calls the gemstone
            // and immortal-association helpers, whether or not the stack counts as a weapon.
            ItemStack stack = event.getItemStack();
            boolean weaponLike = isWeaponLike(stack);
            // The strength line is skipped for SaoSwordItem stacks; the intelligence line below
            // has no such exclusion.
            if (weaponLike
                && SaoConfig.ENABLE_UNIVERSAL_STRENGTH_DAMAGE.get()
                && !(stack.m_41720_() instanceof SaoSwordItem)) {
                // The bonus is (strength - 1) × damage per point, floored at zero. With strength
                // 11 and 0.5 per point it is 5.0, shown as "5". Strength 1 or lower yields 0, and
                // no line is added.
                double bonusPoints = Math.max(0.0, (ClientSaoData.strength - 1) * SaoConfig.DAMAGE_PER_STRENGTH.get());
                // Filters out zero and near-zero results so no line is added for them.
                if (bonusPoints > 0.0001) {
                    event.getToolTip().add(
                        Component.m_237110_(
                            "tooltip.daswordartonmine.strength_weapon_damage",
                            formatStatBonus(bonusPoints)
                        ).m_130940_(ChatFormatting.BLUE)
                    );
                }
            }

            if (weaponLike && SaoConfig.ENABLE_UNIVERSAL_INTELLIGENCE_DAMAGE.get()) {
                // Same formula with intelligence and its own per-point config value, shown in aqua
                // instead of blue.
                double bonusPoints = Math.max(0.0, (ClientSaoData.intelligence - 1) * SaoConfig.DAMAGE_PER_INTELLIGENCE.get());
                if (bonusPoints > 0.0001) {
                    event.getToolTip().add(
                        Component.m_237110_(
                            "tooltip.daswordartonmine.intelligence_weapon_damage",
                            formatStatBonus(bonusPoints)
                        ).m_130940_(ChatFormatting.AQUA)
                    );
                }
            }

            GemstoneUpgradeHelper.appendTooltip(stack, event.getToolTip());
            ImmortalAssociationHelper.appendTooltip(stack, event.getToolTip());
        }

        /**
         * Determine if the stack should be treated as a weapon for SAO stat bonuses.
         * Prefers mainhand attack damage attribute, then ranged weapon types, then common weapon class names.
         */
        private static boolean isWeaponLike(ItemStack stack) {
            // Null or empty stacks never count as weapons.
            if (stack == null || stack.m_41619_()) {
                return false;
            }
            // A non-empty modifier collection for the main-hand slot decides at once. Any runtime
            // exception here is swallowed, so the type and class-name checks still get a say.
            try {
                if (!stack.m_41638_(EquipmentSlot.MAINHAND)
                    .get(Attributes.f_22281_).isEmpty()) {
                    return true;
                }
            } catch (RuntimeException ignored) {
                // Fall back to the checks below.
            }

            // Projectile weapons and tridents count even when they carry no main-hand modifier.
            if (stack.m_41720_() instanceof ProjectileWeaponItem || stack.m_41720_() instanceof TridentItem) {
                return true;
            }

            // Last resort: substring match on the fully qualified class name, package included, so
            // a package segment such as "weapon" is enough. Locale.ROOT keeps the lowercasing the
            // same in every locale.
            String className = stack.m_41720_().getClass().getName().toLowerCase(Locale.ROOT);
            return className.contains("weapon")
                || className.contains("sword")
                || className.contains("blade")
                || className.contains("dagger")
                || className.contains("katana")
                || className.contains("spear")
                || className.contains("halberd")
                || className.contains("scythe")
                || className.contains("bow")
                || className.contains("crossbow")
                || className.contains("gun")
                || className.contains("rifle")
                || className.contains("pistol");
        }

        private static String formatStatBonus(double value) {
            // Locale.ROOT guarantees '.' as the separator, which the stripping below relies on.
            // Formatter rounds half up, so 0.125 becomes "0.13".
            String formatted = String.format(Locale.ROOT, "%.2f", value);
            // Removes trailing zeros after the point: "2.50" becomes "2.5", and "10.00" becomes
            // "10." and stops there, because the last character is then the point, so integer
            // digits are never touched.
            while (formatted.contains(".") && formatted.endsWith("0")) {
                formatted = formatted.substring(0, formatted.length() - 1);
            }
            // Drops a dangling point, turning "10." into "10".
            if (formatted.endsWith(".")) {
                formatted = formatted.substring(0, formatted.length() - 1);
            }
            return formatted;
        }

        @SubscribeEvent
        public static void onRenderPlayerPost(RenderPlayerEvent.Post event) {
            // Players whose id is not flagged in ClientSaoData get no banner.
            if (!ClientSaoData.isImmortalObjectActive(event.getEntity().m_19879_())) {
                return;
            }

            Minecraft mc = Minecraft.m_91087_();
            PoseStack poseStack = event.getPoseStack();
            // Paired with the call at the end of the method, so the translation, rotation and
            // scale below apply only to this banner.
            poseStack.m_85836_();

            // Position banner above player head.
            poseStack.m_85837_(0.0D, event.getEntity().m_20206_() + 0.75D, 0.0D);

            // Billboard toward camera.
            poseStack.m_252781_(mc.m_91290_().m_253208_());

            // With this factor, the 96-unit-wide, 48-unit-high quad below spans 2.4 by 1.2 world
            // units. The x and y factors are negated, which is why the quad's top edge sits at
            // -height.
            float scale = 0.025f;
            poseStack.m_85841_(-scale, -scale, scale);

            Matrix4f matrix = poseStack.m_85850_().m_252922_();
            VertexConsumer consumer = event.getMultiBufferSource().m_6299_(
                RenderType.m_110473_(IMMORTAL_OBJECT_BANNER)
            );

            int light = 15728880;
            float halfWidth = 48.0f;
            float height = 48.0f;

            // The four corners go around the quad in order: top-left, bottom-left, bottom-right,
            // top-right. The texture coordinates map the whole image once, with v = 0 on the
            // -height edge.
            consumer.m_252986_(matrix, -halfWidth, -height, 0.0f).m_6122_(255, 255, 255, 255).m_7421_(0f, 0f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(light)
                .m_252939_(poseStack.m_85850_().m_252943_(), 0f, 1f, 0f).m_5752_();
            consumer.m_252986_(matrix, -halfWidth, 0.0f, 0.0f).m_6122_(255, 255, 255, 255).m_7421_(0f, 1f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(light)
                .m_252939_(poseStack.m_85850_().m_252943_(), 0f, 1f, 0f).m_5752_();
            consumer.m_252986_(matrix, halfWidth, 0.0f, 0.0f).m_6122_(255, 255, 255, 255).m_7421_(1f, 1f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(light)
                .m_252939_(poseStack.m_85850_().m_252943_(), 0f, 1f, 0f).m_5752_();
            consumer.m_252986_(matrix, halfWidth, -height, 0.0f).m_6122_(255, 255, 255, 255).m_7421_(1f, 0f)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(light)
                .m_252939_(poseStack.m_85850_().m_252943_(), 0f, 1f, 0f).m_5752_();

            poseStack.m_85849_();
        }

        /**
         * Six overlays are cancelled unconditionally, while the hotbar, air and crosshair depend
         * on config. Each matched overlay returns at once, and any overlay not named here is left
         * alone.
         */
        @SubscribeEvent
        public static void onRenderGuiOverlayPre(RenderGuiOverlayEvent.Pre event) {
            // Cancel vanilla hearts, armor, food, experience, jump bar, and mount health
            if (event.getOverlay() == VanillaGuiOverlay.PLAYER_HEALTH.type() ||
                event.getOverlay() == VanillaGuiOverlay.ARMOR_LEVEL.type() ||
                event.getOverlay() == VanillaGuiOverlay.FOOD_LEVEL.type() ||
                event.getOverlay() == VanillaGuiOverlay.EXPERIENCE_BAR.type() ||
                event.getOverlay() == VanillaGuiOverlay.JUMP_BAR.type() ||
                event.getOverlay() == VanillaGuiOverlay.MOUNT_HEALTH.type()) {
                event.setCanceled(true);
                return;
            }

            // Returns even when not cancelled, because the hotbar cannot match the checks that
            // follow.
            if (event.getOverlay() == VanillaGuiOverlay.HOTBAR.type()) {
                if (SaoConfig.SHOW_CIRCULAR_HOTBAR.get()) {
                    event.setCanceled(true);
                }
                return;
            }

            if (event.getOverlay() == VanillaGuiOverlay.AIR_LEVEL.type()) {
                // The vanilla air bar is hidden exactly when the config says the air bar is shown
                // on the mod's HUD.
                if (SaoConfig.SHOW_AIR_BAR_ON_HUD.get()) {
                    event.setCanceled(true);
                }
                return;
            }

            if (event.getOverlay() == VanillaGuiOverlay.CROSSHAIR.type() && SaoConfig.HIDE_VANILLA_CROSSHAIR.get()) {
                event.setCanceled(true);
            }
        }

        @SubscribeEvent
        public static void onPlaySound(PlaySoundEvent event) {
            // Events that carry no sound are ignored.
            if (event.getSound() == null) return;
            
            // Check if sound is for music
            if (event.getSound().m_8070_() == SoundSource.MUSIC) {
                // Only sounds in the MUSIC category are checked; a music sound from any other
                // namespace is replaced with null, and every other category passes through.
                ResourceLocation loc = event.getSound().m_7904_();
                // Only allow "daswordartonmine" music
                if (!loc.m_135827_().equals("daswordartonmine")) {
                    // Cancel any vanilla music
                    event.setSound(null);
                }
            }
        }

        @SubscribeEvent
        public static void onScreenRenderPre(ScreenEvent.Render.Pre event) {
            // Runs before the screen draws itself, so the background goes down first and the
            // screen's widgets draw over it.
            Screen screen = event.getScreen();
            
            // SAO Screens (Title, Menu, Map) handle their own background
            if (screen instanceof SaoTitleScreen ||
                    screen instanceof SaoMenuScreen ||
                    screen instanceof SaoMapScreen) {
                return;
            }

            // Apply background to every screen outside a world,
                        // and in-world to options, pause, world-setup and multiplayer screens
                        if (Minecraft.m_91087_().f_91073_ == null ||
                    (screen instanceof OptionsScreen || screen instanceof SelectWorldScreen || screen instanceof CreateWorldScreen || screen instanceof JoinMultiplayerScreen || screen instanceof DirectJoinServerScreen || screen instanceof EditServerScreen || screen instanceof PauseScreen)) {
                // The background image is picked per screen class; particle state is advanced on
                // every render call before drawing.
                ResourceLocation bg = SaoBackground.getBackgroundFor(screen.getClass());
                SaoBackground.tickParticles(screen.f_96543_, screen.f_96544_);
                SaoBackground.render(event.getGuiGraphics(), screen.f_96543_, screen.f_96544_, bg);
            }
        }

        @SubscribeEvent
        public static void onScreenInitPost(ScreenEvent.Init.Post event) {
            Screen screen = event.getScreen();
            // Add a small toggle button on the vanilla title screen to enable custom menus
            if (screen instanceof TitleScreen && !(screen instanceof SaoTitleScreen)) {
                // Fixed 150×20 button at (6, 6) in the top-left corner.
                int bw = 150, bh = 20;
                int x = 6, y = 6;
                event.addListener(Button.m_253074_(Component.m_237115_("gui.sao.menu_toggle.enable"), b -> {
                    SaoConfig.ENABLE_CUSTOM_MENUS.set(true);
                    // The setting is saved before the screen changes, so it persists across
                    // restarts.
                    SaoConfig.ENABLE_CUSTOM_MENUS.save();
                    ClientSaoSounds.playClick();
                    Minecraft.m_91087_().m_91152_(new SaoTitleScreen());
                }).m_252987_(x, y, bw, bh).m_253136_());
            }
        }

        @SubscribeEvent
        public static void onScreenOpen(ScreenEvent.Opening event) {
            // The branches are checked in order, and a screen is handled by the first one it
            // matches. The death-screen branch is reached only when none of the earlier types
            // match and its config option is on.
            if (event.getScreen() instanceof TitleScreen) {
                if (SaoConfig.ENABLE_CUSTOM_MENUS.get()) {
                    event.setNewScreen(new SaoTitleScreen());
                }
            } else if (event.getScreen() instanceof PauseScreen) {
                // With custom menus off, the pause screen opens unchanged.
                if (!SaoConfig.ENABLE_CUSTOM_MENUS.get()) return;
                // avoid reopening SaoMenuScreen if already active
                if (Minecraft.m_91087_().f_91080_ instanceof SaoMenuScreen) return;
                event.setNewScreen(new SaoMenuScreen());
            } else if (event.getScreen() instanceof InventoryScreen
                    && !(event.getScreen() instanceof SaoInventoryScreen)
                    && !(event.getScreen() instanceof SaoCraftingScreen)) {
                // Consumes the one-shot bypass, so only this opening stays vanilla.
                if (ALLOW_NEXT_VANILLA_INVENTORY) {
                    ALLOW_NEXT_VANILLA_INVENTORY = false;
                    return;
                }
                Minecraft mc = Minecraft.m_91087_();
                // Swaps the screen only when all three client fields are non-null and the game
                // mode is SURVIVAL; every other mode keeps the vanilla inventory.
                if (SaoConfig.ENABLE_SAO_INVENTORY.get()
                    && mc.f_91073_ != null
                    && mc.f_91074_ != null
                    && mc.f_91072_ != null
                    && mc.f_91072_.m_105295_() == GameType.SURVIVAL) {
                    // Opened with a null argument.
                    event.setNewScreen(new SaoInventoryScreen(null));
                }
            } else if (event.getScreen() instanceof CraftingScreen && !(event.getScreen() instanceof SaoWorkbenchScreen)) {
                Minecraft mc = Minecraft.m_91087_();
                // The swap happens only when the player's open menu is a CraftingMenu. The new
                // screen reuses that same menu, the inventory and the vanilla screen's title.
                if (mc.f_91074_ != null && mc.f_91074_.f_36096_ instanceof CraftingMenu craftingMenu) {
                    event.setNewScreen(new SaoWorkbenchScreen(
                        craftingMenu,
                        mc.f_91074_.m_150109_(),
                        event.getScreen().m_96636_()
                    ));
                }
            } else if (SaoConfig.ENABLE_SAO_DEATH_SCREEN.get()) {
                // Replace vanilla death screen with SAO death screen
                if (event.getScreen() instanceof DeathScreen) {
                    // While respawning, the death screen is cancelled outright. onClientTick
                    // clears the flag once health is above zero, so a later death opens the SAO
                    // screen again.
                    if (Daswordartonmine.IS_RESPAWNING) {
                        // Suppress death screen during respawn teleportation
                        event.setCanceled(true);
                    } else {
                        // Play death sound
                        ClientSaoSounds.playDeath();
                        event.setNewScreen(new CustomDeathScreen());
                    }
                }
            }
        }

        // ===== HUD Animation Tick =====

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Only the END phase is used, so the work runs once per tick. The order is: music
            // stop, respawn-flag reset, keybind polling, then health-based sound state.
            if (event.phase != TickEvent.Phase.END) return;
            Minecraft mc = Minecraft.m_91087_();

            // Stop the vanilla music every client tick
            mc.m_91397_().m_120186_();

            // Reset respawn flag once the player is alive again
            if (Daswordartonmine.IS_RESPAWNING && mc.f_91074_ != null && mc.f_91074_.m_21223_() > 0) {
                Daswordartonmine.IS_RESPAWNING = false;
            }

            if (mc.f_91074_ != null) {
                // Title music is stopped as soon as a player exists, on whichever tick that is.
                if (SaoTitleScreen.isMusicPlaying()) {
                    SaoTitleScreen.stopTitleMusic();
                }

                // Keys are polled only while no screen is open. Each while loop drains every
                // queued click, so presses made during this tick do not carry over to later ones.
                if (mc.f_91080_ == null) {
                    while (SaoKeybinds.SAO_MENU_KEY.m_90859_()) {
                        mc.m_91152_(new SaoMenuScreen());
                    }
                    while (SaoKeybinds.SAO_STATS_KEY.m_90859_()) {
                        mc.m_91152_(new SaoStatsScreen());
                    }
                    while (SaoKeybinds.SPEED_UP_KEY.m_90859_()) {
                        // Steps up one tier, capped at the highest unlocked tier. At tier 2 with
                        // max 2 it sends 2 again; there is no wrap-around, and the reset key
                        // always sends 0.
                        int next = ClientSaoData.speedTier + 1;
                        if (next > ClientSaoData.maxUnlockedSpeedTier) {
                            next = ClientSaoData.maxUnlockedSpeedTier;
                        }
                        NetworkHandler.sendToServer(new PacketSetSpeedTier(next));
                    }
                    while (SaoKeybinds.SPEED_RESET_KEY.m_90859_()) {
                        NetworkHandler.sendToServer(new PacketSetSpeedTier(0));
                    }
                    while (SaoKeybinds.SKILL_BIND_KEY.m_90859_()) {
                        mc.m_91152_(new SaoSkillBindScreen());
                    }
                    while (SaoKeybinds.ARMOR_HUD_EDITOR_KEY.m_90859_()) {
                        mc.m_91152_(new ArmorHudEditorScreen(null));
                    }
                    // The array index matches the slot index passed to ClientSkillSlots.getSlot,
                    // so the first key fires slot 0.
                    KeyMapping[] slotKeys = {
                        SaoKeybinds.SKILL_SLOT_1,
                        SaoKeybinds.SKILL_SLOT_2,
                        SaoKeybinds.SKILL_SLOT_3,
                        SaoKeybinds.SKILL_SLOT_4
                    };
                    for (int i = 0; i < slotKeys.length; i++) {
                        while (slotKeys[i].m_90859_()) {
                            String key = ClientSkillSlots.getSlot(i);
                            // An empty slot key means nothing is bound, and no packet is sent.
                            if (!key.isEmpty()) {
                                NetworkHandler.sendToServer(new PacketUseSkill(key));
                            }
                        }
                    }
                }
            }

            if (mc.f_91074_ != null) {
                // Tick HUD animation values
                HudOverlay.tickAnimations();

                float currentHealth = mc.f_91074_.m_21223_();
                float maxHealth = mc.f_91074_.m_21233_();
                // A max health of zero counts as full health, so division by zero cannot mark the
                // player critical.
                float healthPercent = maxHealth > 0.0f ? currentHealth / maxHealth : 1.0f;
                // Critical needs a living player at or below the threshold. For example, 4 of 20
                // is 0.2, which is critical with a threshold of 0.25. At 0 health nothing loops.
                boolean criticalHealth = currentHealth > 0.0f
                    && healthPercent <= SaoConfig.CRITICAL_HEALTH_THRESHOLD.get().floatValue();
                boolean lowHealthLoopActive = SaoConfig.ENABLE_SAO_SOUNDS.get()
                    && SaoConfig.ENABLE_CRITICAL_HEALTH_SOUND.get()
                    && criticalHealth;
                // Called on every tick with the current on/off state, so turning off either sound
                // option stops the loop on the next tick.
                ClientSaoSounds.setLowHealthActive(
                    lowHealthLoopActive,
                    SaoConfig.CRITICAL_HEALTH_SOUND_VOLUME.get().floatValue()
                );

                // Detect damage taken
                if (SaoConfig.ENABLE_SAO_SOUNDS.get()
                    && lastPlayerHealth >= 0
                    && currentHealth < lastPlayerHealth
                    && currentHealth > 0) {
                    ClientSaoSounds.playDamage();
                }

                // The baseline is updated on every tick even with sounds off, so enabling them
                // later never compares against a stale value.
                lastPlayerHealth = currentHealth;
            } else {
                // Without a player, the loop stops and the baseline resets, so rejoining cannot
                // trigger a damage sound on its first tick.
                ClientSaoSounds.setLowHealthActive(false, 0.0f);
                lastPlayerHealth = -1.0f;
            }
        }

    }
}
