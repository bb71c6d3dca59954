/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client;

import java.io.File;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.util.thread.ReentrantBlockableEventLoop;

public class Minecraft extends ReentrantBlockableEventLoop<Runnable> {
    public static Minecraft m_91087_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Options f_91066_;
    public Font f_91062_;
    public Screen f_91080_;
    public File f_91069_;
    public MultiPlayerGameMode f_91072_;
    public GameRenderer f_91063_;
    public void m_91152_(Screen a0) {
    }
    public SoundManager m_91106_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public IntegratedServer m_91092_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ServerData m_91089_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public MusicManager m_91397_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public EntityRenderDispatcher m_91290_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public RenderBuffers m_91269_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_91395_() {
    }
    public ClientPacketListener m_91403_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public TextureManager m_91097_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_91320_(Screen a0) {
    }
}
