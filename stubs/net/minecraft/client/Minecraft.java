/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.File;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.thread.ReentrantBlockableEventLoop;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * The client of this process: its screen, its copy of the local player and level, input, HUD and sounds.
 * Every tick() ends with a frame: the world events, the HUD (into lastHud) and the screen (into lastScreenFrame).
 */
public class Minecraft extends ReentrantBlockableEventLoop<Runnable> {
    /** The GUI size every screen gets and the HUD is drawn at. */
    public static final int GUI_WIDTH = 854, GUI_HEIGHT = 480;
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public Screen f_91080_;
    public final File f_91069_;
    public MultiPlayerGameMode f_91072_;
    public final GameRenderer f_91063_ = new GameRenderer();
    public final ForgeGui gui = new ForgeGui();
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager musicManager = new MusicManager();
    private final TextureManager textureManager = new TextureManager();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    /** The last frame's HUD and screen drawing (null when none was drawn). */
    public GuiGraphics lastHud, lastScreenFrame;
    public double mouseX, mouseY;
    private IntegratedServer server;
    private ClientPacketListener connection;
    private boolean running = true;
    private ServerPlayer chatSource;
    private int chatSeen;
    private ServerLevel.ParticleBurst lastBurst;

    /** Stand-in: the client of this process; becomes the instance. */
    public Minecraft(File gameDirectory) {
        this.f_91069_ = gameDirectory;
        instance = this;
    }

    /** Stand-in: after mod loading, posts the client registration events (keys, overlays, particles, renderers...) to the mod buses. */
    public void onModsLoaded() {
        ModLoader.postToModBuses(new RegisterKeyMappingsEvent());
        ModLoader.postToModBuses(new RegisterGuiOverlaysEvent(gui.overlays));
        ModLoader.postToModBuses(new RegisterParticleProvidersEvent(particleEngine));
        ModLoader.postToModBuses(new RegisterColorHandlersEvent.Item());
        ModLoader.postToModBuses(new EntityRenderersEvent.RegisterLayerDefinitions(entityRenderDispatcher));
        ModLoader.postToModBuses(new EntityRenderersEvent.RegisterRenderers(entityRenderDispatcher));
        entityRenderDispatcher.createRenderers();
    }

    /** Stand-in: joins the integrated server as its local player (ClientLevel + LocalPlayer mirroring server.getLocalPlayer()). */
    public void joinWorld(IntegratedServer server) {
        if (f_91073_ != null) MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        this.server = server;
        ServerPlayer self = server.getLocalPlayer();
        f_91073_ = new ClientLevel(server, self.m_9236_().m_46472_());
        f_91074_ = new LocalPlayer(f_91073_, self.getGameProfile());
        f_91074_.syncFrom(self);
        connection = new ClientPacketListener(server);
        f_91074_.f_108617_ = connection;
        f_91072_ = new MultiPlayerGameMode(f_91074_);
        chatSource = null;
        lastBurst = lastOf(f_91073_.serverLevel().particlesSent);
        m_91152_(null);
    }

    /** Stand-in: one client tick (ClientTickEvent START/END, the player's sync, screen tick, keys, particles), then a frame. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        boolean justDied = f_91074_ != null && syncWithServer();
        if (f_91074_ != null && f_91074_.isDead() && (f_91080_ == null || justDied)) m_91152_(new DeathScreen());
        if (f_91080_ != null) f_91080_.m_86600_();
        else if (f_91074_ != null)
            while (f_91066_.f_92092_.m_90859_()) m_91152_(new InventoryScreen(f_91074_));
        particleEngine.tick();
        runAllTasks();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        render();
    }

    /** Follows the server's player (a new object after a respawn, maybe in another level), its chat and its level's particles; true when the player just died. */
    private boolean syncWithServer() {
        ServerPlayer self = server.m_6846_().m_11259_(f_91074_.m_20148_());
        if (self == null) return false;
        boolean wasDead = f_91074_.isDead();
        if (!self.m_9236_().m_46472_().equals(f_91073_.m_46472_())) {
            f_91073_ = new ClientLevel(server, self.m_9236_().m_46472_());
            f_91074_.setLevel(f_91073_);
            lastBurst = lastOf(f_91073_.serverLevel().particlesSent);
        }
        f_91074_.syncFrom(self);
        if (self != chatSource) {
            chatSource = self;
            chatSeen = 0;
        }
        while (chatSeen < self.chat.size()) MinecraftForge.EVENT_BUS.post(new ClientChatReceivedEvent(self.chat.get(chatSeen++)));
        List<ServerLevel.ParticleBurst> sent = f_91073_.serverLevel().particlesSent;
        int start = sent.size();
        while (start > 0 && sent.get(start - 1) != lastBurst) start--;
        for (ServerLevel.ParticleBurst burst : sent.subList(start, sent.size())) particleEngine.addBurst(burst, f_91073_);
        lastBurst = lastOf(sent);
        return !wasDead && f_91074_.isDead();
    }

    private static ServerLevel.ParticleBurst lastOf(List<ServerLevel.ParticleBurst> bursts) {
        return bursts.isEmpty() ? null : bursts.get(bursts.size() - 1);
    }

    /** A frame: in a world the player renders and level stage are posted and the HUD drawn (unless hidden); then the open screen. */
    public void render() {
        lastHud = lastScreenFrame = null;
        if (f_91073_ != null && f_91074_ != null) {
            f_91063_.m_109153_().setup(f_91074_);
            PoseStack pose = new PoseStack();
            for (Entity entity : f_91073_.getAllEntities())
                if (entity instanceof Player player && (player != f_91074_ || !f_91066_.m_92176_().m_90612_()))
                    MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, pose, renderBuffers.m_110104_()));
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, pose, 1));
            if (!f_91066_.f_92062_) {
                lastHud = new GuiGraphics();
                gui.render(lastHud, 1, GUI_WIDTH, GUI_HEIGHT);
            }
        }
        if (f_91080_ != null) {
            GuiGraphics graphics = new GuiGraphics();
            if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Pre(f_91080_, graphics)))
                f_91080_.m_88315_(graphics, (int) mouseX, (int) mouseY, 1);
            lastScreenFrame = graphics;
        }
    }

    /** Stand-in: a press of the key (GLFW code): to the open screen, else Escape pauses and key mappings see the click. */
    public void pressKey(int keyCode) {
        if (f_91080_ != null) f_91080_.m_7933_(keyCode, 0, 0);
        else if (keyCode == 256) {
            if (f_91073_ != null) m_91152_(new PauseScreen());
        } else KeyMapping.click(keyCode);
    }

    /** Stand-in: holds down or releases a key (e.g. Control for Screen.hasControlDown). */
    public void setKeyHeld(int keyCode, boolean held) {
        InputConstants.setKeyDown(keyCode, held);
    }

    /** Stand-in: types the characters into the open screen. */
    public void typeText(String text) {
        if (f_91080_ != null) for (char c : text.toCharArray()) f_91080_.m_5534_(c, 0);
    }

    /** Stand-in: moves the mouse (GUI coordinates). */
    public void moveMouse(double x, double y) {
        mouseX = x;
        mouseY = y;
        if (f_91080_ != null) f_91080_.m_94757_(x, y);
    }

    /** Stand-in: a left click (press and release) at the point on the open screen. */
    public void click(double x, double y) {
        click(x, y, 0);
    }

    /** Stand-in: a click of the mouse button (0 left, 1 right) at the point on the open screen. */
    public void click(double x, double y, int button) {
        moveMouse(x, y);
        if (f_91080_ == null) return;
        Screen screen = f_91080_;
        screen.m_6375_(x, y, button);
        screen.m_6348_(x, y, button);
    }

    /** Stand-in: presses the left button at the first point, drags to the second and releases it there. */
    public void drag(double fromX, double fromY, double toX, double toY) {
        moveMouse(fromX, fromY);
        if (f_91080_ == null) return;
        Screen screen = f_91080_;
        screen.m_6375_(fromX, fromY, 0);
        moveMouse(toX, toY);
        screen.m_7979_(toX, toY, 0, toX - fromX, toY - fromY);
        screen.m_6348_(toX, toY, 0);
    }

    /** Stand-in: turns the mouse wheel at the point (positive: away from the player). */
    public void scroll(double x, double y, double delta) {
        moveMouse(x, y);
        if (f_91080_ != null) f_91080_.m_6050_(x, y, delta);
    }

    /** Stand-in: presses the mouse button (0 left, 1 right) at the point on the open screen, and holds it. */
    public void pressMouse(double x, double y, int button) {
        moveMouse(x, y);
        if (f_91080_ != null) f_91080_.m_6375_(x, y, button);
    }

    /** Stand-in: releases the mouse button where the mouse is. */
    public void releaseMouse(int button) {
        if (f_91080_ != null) f_91080_.m_6348_(mouseX, mouseY, button);
    }

    public boolean isRunning() {
        return running;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    /** Opens the screen (null closes: the title screen outside a world, the death screen when dead) after ScreenEvent.Opening. */
    public void m_91152_(Screen screen) {
        if (screen == null && f_91073_ == null) screen = new TitleScreen();
        else if (screen == null && f_91074_ != null && f_91074_.isDead()) screen = new DeathScreen();
        Screen old = f_91080_;
        if (screen != null) {
            ScreenEvent.Opening event = new ScreenEvent.Opening(screen);
            if (MinecraftForge.EVENT_BUS.post(event)) return;
            screen = event.getNewScreen();
        }
        if (old != null && screen != old) old.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    public IntegratedServer m_91092_() {
        return server;
    }

    public ServerData m_91089_() {
        return null;
    }

    public MusicManager m_91397_() {
        return musicManager;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    public void m_91395_() {
        running = false;
    }

    public ClientPacketListener m_91403_() {
        return connection;
    }

    public TextureManager m_91097_() {
        return textureManager;
    }

    /** Leaves the world (LoggingOut, the integrated server stops), then shows the screen. */
    public void m_91320_(Screen next) {
        if (f_91073_ != null) {
            MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
            if (server != null) server.stop();
        }
        server = null;
        connection = null;
        f_91072_ = null;
        f_91074_ = null;
        f_91073_ = null;
        m_91152_(next);
    }
}
