/*
 * Replaces the title menu with a screen that draws a video or still-image background, a fading-in
 * DASAO heading and four image buttons, plays one of three random tracks, and offers a toggle back
 * to the standard title screen. Music and video state are static, so they outlast one screen
 * instance until stopTitleMusic clears them. Init sets up the toggle, the one-time reflective
 * video setup and the music. Each tick advances the fade and restarts a finished track. Rendering
 * records which button is hovered, and the click handler acts on that stored index.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientSaoSounds;
import DA.daswordartonmine.common.SaoSounds;
import DA.daswordartonmine.common.config.SaoConfig;

import com.mojang.blaze3d.systems.RenderSystem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class SaoTitleScreen extends Screen {

    private static final ResourceLocation BTN_NORMAL =
            new ResourceLocation("daswordartonmine", "textures/gui/button_normal.png");
    private static final ResourceLocation BTN_HOVER =
            new ResourceLocation("daswordartonmine", "textures/gui/button_hover.png");
    private static final ResourceLocation BG_TITLE =
            new ResourceLocation("daswordartonmine", "textures/gui/bg/title.png");

    /**
     * Each row advances BTN_H + BTN_GAP = 36, so the four buttons span 3*36+30 = 138 units below
     * startY.
     */
    private static final int BTN_W = 230;
    private static final int BTN_H = 30;
    private static final int BTN_GAP = 6;

    /**
     * Order sets both vertical position and fade-in delay; the action string must match a case in
     * the click switch, or clicking does nothing but return true.
     */
    private static final Btn[] BTNS = {
            new Btn("gui.sao.title.solo",        "solo"),
            new Btn("gui.sao.title.multiplayer", "multi"),
            new Btn("gui.sao.title.options",     "options"),
            new Btn("gui.sao.title.quit",        "quit"),
    };
    private record Btn(String langKey, String action) {}

    /**
     * Recomputed on every render, -1 when none; clicks read it, so it reflects the mouse position
     * of the last drawn frame.
     */
    private int hoveredButton = -1;
    private int previousHoveredButton = -1;
    /**
     * Reset at each init and raised by 0.03 per tick, so it reaches 1 after 34 ticks.
     */
    private float anim = 0;

    // 타이틀 음악
    private static SimpleSoundInstance currentMusic = null;
    /**
     * While false, the tick loop never restarts a track.
     */
    private static boolean musicPlaying = false;

    // 동영상 배경 — 모듈 없이도 동작
    private static Object videoPlayer = null;
    /**
     * Looked up by reflection so this screen still works when the player class or its library is
     * absent; used only while videoAvailable is true.
     */
    private static Method videoGetTexture;
    private static Method videoGetWidth;
    private static Method videoGetHeight;
    private static Method videoStop;
    /**
     * Set before the attempt, so a failed setup is not retried; stopTitleMusic resets it only when
     * a player had been created.
     */
    private static boolean videoChecked = false;
    private static boolean videoAvailable = false;

    public SaoTitleScreen() {
        super(Component.m_237119_());
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.anim = 0;
        this.previousHoveredButton = -1;
        // 바닐라 음악 정지
        Minecraft.m_91087_().m_91397_().m_120186_();

        // 커스텀 메뉴 ON/OFF 토글 (좌측 상단)
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.sao.menu_toggle.disable"), b -> {
            // The choice is saved before switching, and static music and video are stopped so they
            // do not carry into the standard title screen.
            SaoConfig.ENABLE_CUSTOM_MENUS.set(false);
            SaoConfig.ENABLE_CUSTOM_MENUS.save();
            ClientSaoSounds.playClick();
            SaoTitleScreen.stopTitleMusic();
            Minecraft.m_91087_().m_91152_(new TitleScreen());
        }).m_252987_(6, 6, 150, 20).m_253136_());

        // 동영상 초기화 (1회 — javacv가 있을 때만)
        if (!videoChecked) {
            videoChecked = true;
            try {
                // A missing library throws here; the catch swallows it, leaving videoAvailable
                // false and the static image in use.
                Class.forName("org.bytedeco.javacv.FFmpegFrameGrabber");
                File videoFile = extractVideo();
                if (videoFile != null) {
                    Class<?> playerClass = Class.forName("DA.daswordartonmine.client.video.SaoVideoPlayer");
                    videoPlayer = playerClass.getConstructor(File.class).newInstance(videoFile);
                    videoGetTexture = playerClass.getMethod("getTexture");
                    videoGetWidth = playerClass.getMethod("getWidth");
                    videoGetHeight = playerClass.getMethod("getHeight");
                    videoStop = playerClass.getMethod("stop");
                    // videoAvailable is set only after start returns, so render never uses a
                    // player whose setup threw.
                    playerClass.getMethod("start").invoke(videoPlayer);
                    videoAvailable = true;
                }
            } catch (Exception ignored) {}
        }

        // 음악은 재개 시 유지 — 최초 진입 시에만 시작
        if (!musicPlaying) startMusic();
    }

    /** 동영상을 jar에서 추출 (모듈 없이도 동작) */
    private static File extractVideo() {
        try {
            InputStream s = SaoTitleScreen.class.getResourceAsStream(
                    "/assets/daswordartonmine/video/background.mp4");
            if (s == null) return null;
            // Copied to a temp file because the player constructor takes a File; deleteOnExit
            // removes it when the JVM exits.
            File f = File.createTempFile("sao_bg_", ".mp4");
            f.deleteOnExit();
            try (FileOutputStream o = new FileOutputStream(f)) {
                s.transferTo(o);
            }
            s.close();
            return f;
        } catch (Exception e) { return null; }
    }

    private void startMusic() {
        SoundManager sm = Minecraft.m_91087_().m_91106_();
        // Stopping any previous instance first means a call while a track plays replaces it
        // instead of layering two.
        if (currentMusic != null) { sm.m_120399_(currentMusic); currentMusic = null; }
        // Read as a percentage, e.g. 50 gives 0.5; at 0 or below nothing starts and ticks will not
        // retry until the next init.
        float vol = SaoConfig.OST_VOLUME.get() / 100.0f;
        if (vol <= 0) { musicPlaying = false; return; }
        // 음악 3곡 중 랜덤 선택
        SoundEvent[] t = {
                SaoSounds.MUSIC_1.get(),
                SaoSounds.MUSIC_2.get(),
                SaoSounds.MUSIC_3.get()
        };
        SoundEvent chosen = t[new Random().nextInt(t.length)];
        // Non-looping, relative, unattenuated at 0,0,0, so it ignores listener position, and when
        // it ends the tick method picks a new random track.
        currentMusic = new SimpleSoundInstance(chosen.m_11660_(),
                SoundSource.MUSIC, vol, 1.0f, SoundInstance.m_235150_(), false, 0,
                SoundInstance.Attenuation.NONE, 0, 0, 0, true);
        sm.m_120367_(currentMusic);
        musicPlaying = true;
    }

    public static boolean isMusicPlaying() { return musicPlaying; }

    /** 타이틀 이탈 시 음악/동영상 정리 */
    public static void stopTitleMusic() {
        if (currentMusic != null) {
            Minecraft.m_91087_().m_91106_().m_120399_(currentMusic);
            currentMusic = null;
            musicPlaying = false;
        }
        if (videoPlayer != null && videoStop != null) {
            try { videoStop.invoke(videoPlayer); } catch (Exception ignored) {}
            videoPlayer = null;
            // Clearing videoChecked makes the next init extract the file again and build a new
            // player.
            videoChecked = false;
            videoAvailable = false;
        }
    }

    @Override
    public void m_7861_() {
        super.m_7861_();
        // 화면 일시정지/닫힘 시 음악은 유지 (재개 시 자동으로 이어짐)
    }

    @Override
    public boolean m_7043_() { return false; }

    @Override
    public void m_86600_() {
        super.m_86600_();
        if (this.anim < 1.0f) this.anim = Math.min(1.0f, this.anim + 0.03f);
        // 바닐라 음악이 다시 시작되지 않도록 계속 정지
        Minecraft.m_91087_().m_91397_().m_120186_();
        // 배경 파티클 틱 업데이트
        SaoBackground.tickParticles(this.f_96543_, this.f_96544_);
        // 음악 관리: 음악이 끝났으면 재시작
        if (musicPlaying && currentMusic != null) {
            if (!Minecraft.m_91087_().m_91106_().m_120403_(currentMusic)) {
                musicPlaying = false;
                startMusic(); // 재시작
            }
        }
    }

    @Override
    @SuppressWarnings("null")
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float pt) {
        // 동영상 배경 (있으면) 또는 정적 이미지
        boolean vbg = false;
        if (videoAvailable && videoPlayer != null) {
            try {
                // A reflection failure or a null texture leaves vbg false, so that frame falls
                // back to the static image.
                ResourceLocation t = (ResourceLocation) videoGetTexture.invoke(videoPlayer);
                if (t != null) {
                    int vw = (int) videoGetWidth.invoke(videoPlayer);
                    int vh = (int) videoGetHeight.invoke(videoPlayer);
                    // The source region is the full frame, so it is stretched to the screen
                    // whatever its aspect ratio.
                    gfx.m_280411_(t, 0, 0, f_96543_, f_96544_, 0, 0, vw, vh, vw, vh);
                    gfx.m_280509_(0, 0, f_96543_, f_96544_, 0x44000000); // 어두운 오버레이
                    vbg = true;
                }
            } catch (Exception ignored) {}
        }
        if (!vbg) {
            SaoBackground.render(gfx, f_96543_, f_96544_, BG_TITLE);
        }

        // Example: width 480 gives bx 125; height 270 gives startY 91 (91.8 truncated).
        int bx = (f_96543_ - BTN_W) / 2;
        // 버튼 시작 위치: 화면 높이의 34% 지점, 제목은 그 위에 배치
        int startY = (int)(f_96544_ * 0.34f);

        // 제목 (부드럽게 페이드인 + 버튼보다 먼저) — 그림자가 있는 파란 텍스트
        float titleAlpha = Math.min(1f, this.anim * 2f);
        // Title alpha is twice the fade progress, fully opaque at anim 0.5, about 17 ticks in.
        int ta = (int)(titleAlpha * 255);
        String dasao = "DASAO";
        float titleScale = 2.15f;
        int titleColor = (ta << 24) | 0x4488FF;
        gfx.m_280168_().m_85836_();
        gfx.m_280168_().m_85841_(titleScale, titleScale, 1f);
        // Coordinates are divided by titleScale because the pose is scaled; with startY 91 the
        // text sits at (91-34)/2.15 = 26 scaled, about 56 on screen.
        int scaledX = (int)((f_96543_ / titleScale) / 2 - f_96547_.m_92895_(dasao) / 2);
        int scaledY = (int)((startY - 34) / titleScale);
        gfx.m_280056_(f_96547_, dasao, scaledX, scaledY, titleColor, true);
        gfx.m_280168_().m_85849_();

        // 버튼 (제목보다 살짝 늦게 페이드인)
        this.hoveredButton = -1;
        for (int i = 0; i < BTNS.length; i++) {
            // Each button starts 0.06 later and needs 0.25 more progress to become opaque: button
            // 0 shows from 0.15 and is opaque at 0.4, button 3 shows from 0.33 and is opaque at
            // 0.58.
            float ba = Math.min(1f, Math.max(0f, (this.anim - 0.15f - i * 0.06f) * 4f));
            // Skipped before the hover test, so a button cannot be hovered or clicked before it
            // appears.
            if (ba <= 0) continue;
            int by = startY + i * (BTN_H + BTN_GAP);
            boolean hov = mouseX >= bx && mouseX <= bx + BTN_W && mouseY >= by && mouseY <= by + BTN_H;
            if (hov) this.hoveredButton = i;
            // 이미지 버튼
            ResourceLocation tex = hov ? BTN_HOVER : BTN_NORMAL;
            // Alpha goes through the shader colour and is reset right after, or it would tint the
            // label and later draws.
            RenderSystem.setShaderColor(1f, 1f, 1f, ba);
            // Each source region is its whole texture, so both images, though sized differently,
            // stretch to 230 by 30.
            gfx.m_280411_(tex, bx, by, BTN_W, BTN_H, 0, 0, hov ? 654 : 645, hov ? 72 : 67, hov ? 654 : 645, hov ? 72 : 67);
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
            // 텍스트
            String label = I18n.m_118938_(BTNS[i].langKey);
            int lw = this.f_96547_.m_92895_(label);
            // Alpha in the top byte follows ba; hovered labels are white, others dark gray.
            int lc = hov ? (int)(ba * 255) << 24 | 0xFFFFFF : (int)(ba * 255) << 24 | 0x444444;
            gfx.m_280056_(this.f_96547_, label, bx + (BTN_W - lw) / 2, by + 11, lc, false);
        }

        // Draws the toggle button above the custom art.
        super.m_88315_(gfx, mouseX, mouseY, pt);
        // 호버 사운드
        if (this.hoveredButton >= 0 && this.hoveredButton != this.previousHoveredButton) ClientSaoSounds.playMove();
        // Storing the value every frame makes the move sound play once per entry into a button,
        // including re-entering the same one.
        this.previousHoveredButton = this.hoveredButton;
    }

    @Override
    @SuppressWarnings("null")
    public boolean m_6375_(double mx, double my, int btn) {
        // Only left clicks on a hovered button are handled here; other clicks go to super so the
        // toggle still works.
        if (btn == 0 && this.hoveredButton >= 0) {
            Minecraft mc = Minecraft.m_91087_();
            switch (BTNS[this.hoveredButton].action) {
                // Passing this as parent lets those screens return here; nothing in this path
                // stops the music.
                case "solo" -> { ClientSaoSounds.playLink(); mc.m_91152_(new SelectWorldScreen(this)); }
                case "multi" -> { ClientSaoSounds.playClick(); mc.m_91152_(new JoinMultiplayerScreen(this)); }
                case "options" -> { ClientSaoSounds.playClick(); mc.m_91152_(new OptionsScreen(this, mc.f_91066_)); }
                case "quit" -> { ClientSaoSounds.playClick(); mc.m_91395_(); }
            }
            return true;
        }
        return super.m_6375_(mx, my, btn);
    }
}
