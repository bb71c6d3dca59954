/*
 * Plays a video file in a loop and exposes its current frame as a Minecraft texture. start
 * launches a daemon thread that decodes frames with FFmpeg, converts each to an ARGB int array and
 * publishes it through an atomic reference plus a new-frame flag. getTexture, called from the main
 * thread, takes the flag, copies the latest pixels into a lazily created DynamicTexture and
 * returns its cached location. stop ends the decoder, waits briefly for it and releases the
 * texture so a later call can rebuild it.
 */
package DA.daswordartonmine.client.video;

import com.mojang.blaze3d.platform.NativeImage;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.Java2DFrameConverter;

/**
 * 视频播放器 - 播放视频文件并将其渲染为Minecraft纹理
 * 使用JavaCV (FFmpeg) 进行视频解码
 */
public class SaoVideoPlayer {
    private final File videoFile;
    private FFmpegFrameGrabber grabber;
    private Java2DFrameConverter converter;
    
    private Thread decoderThread;
    private final AtomicBoolean running = new AtomicBoolean(false);
    private final AtomicBoolean hasNewFrame = new AtomicBoolean(false);
    
    // 解码线程写入，渲染线程读取（存储像素数组）
    private final AtomicReference<int[]> pixelBuffer = new AtomicReference<>(null);
    
    /**
     * Stay at 1 until the decoder thread reads the real dimensions from the grabber after opening
     * the file.
     */
    private int videoWidth = 1;
    private int videoHeight = 1;
    
    private DynamicTexture dynamicTexture;
    private ResourceLocation textureLocation;
    /**
     * Cleared by stop so the next getTexture call after a restart creates a fresh texture.
     */
    private boolean initialized = false;
    
    public SaoVideoPlayer(File file) {
        this.videoFile = file;
    }
    
    public void start() {
        // A second start while playing, or a missing file, is ignored; running is only reset by
        // the decoder's finally block or by stop.
        if (running.get() || !videoFile.exists()) return;
        
        running.set(true);
        
        decoderThread = new Thread(() -> {
            try {
                grabber = new FFmpegFrameGrabber(videoFile);
                grabber.start();
                
                converter = new Java2DFrameConverter();
                
                videoWidth = grabber.getImageWidth();
                videoHeight = grabber.getImageHeight();
                
                double fps = grabber.getVideoFrameRate();
                // Some files report no frame rate; falling back to 30 gives a delay of 33 ms,
                // while 25 fps gives 40 ms.
                if (fps <= 0) fps = 30;
                long frameDelay = (long) (1000.0 / fps);
                
                while (running.get()) {
                    Frame frame = grabber.grabImage();
                    // At end of stream the grabber is rewound to loop; if the first frame still
                    // cannot be read, the loop exits and the finally block marks the player
                    // stopped.
                    if (frame == null) {
                        // 视频结束，循环播放
                        grabber.setTimestamp(0);
                        frame = grabber.grabImage();
                        if (frame == null) break;
                    }
                    
                    BufferedImage img = converter.convert(frame);
                    
                    if (img != null) {
                        // 转换为 ARGB 格式
                        BufferedImage argbImage = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);
                        argbImage.getGraphics().drawImage(img, 0, 0, null);
                        
                        // 存储像素数组
                        int[] pixels = ((DataBufferInt) argbImage.getRaster().getDataBuffer()).getData();
                        pixelBuffer.set(pixels.clone()); // 克隆避免数据竞争
                        // The flag is set after the array is stored, so a reader that clears it
                        // sees this frame or a newer one; frames replaced before being read are
                        // dropped.
                        hasNewFrame.set(true);
                    }
                    
                    // The sleep comes after decoding and conversion, so each iteration takes the
                    // delay plus that work and playback runs somewhat slower than the file's rate.
                    Thread.sleep(frameDelay);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Once the decoder ends for any reason, getTexture returns null and start may be
                // called again.
                running.set(false);
                try {
                    if (grabber != null) grabber.stop();
                } catch (Exception ignored) {}
            }
        }, "SAO-VideoDecoder");
        
        decoderThread.setDaemon(true);
        decoderThread.start();
    }
    
    /**
     * 必须在主线程调用！
     */
    public ResourceLocation getTexture() {
        // Returns null whenever decoding is not running, even if a texture from earlier frames
        // still exists.
        if (!running.get()) return null;
        
        // When no new frame has arrived, nothing is copied and the previously stored location is
        // returned.
        if (hasNewFrame.compareAndSet(true, false)) {
            int[] pixels = pixelBuffer.get();
            if (pixels != null && videoWidth > 0 && videoHeight > 0) {
                try {
                    if (!initialized || dynamicTexture == null) {
                        // 首次初始化纹理
                        dynamicTexture = new DynamicTexture(new NativeImage(videoWidth, videoHeight, false));
                        textureLocation = Minecraft.m_91087_().m_91097_().m_118490_("sao_video", dynamicTexture);
                        initialized = true;
                    }
                    
                    // 直接访问 NativeImage 并写入像素 (ARGB -> ABGR 转换)
                    NativeImage nimg = dynamicTexture.m_117991_();
                    if (nimg != null) {
                        for (int y = 0; y < videoHeight; y++) {
                            for (int x = 0; x < videoWidth; x++) {
                                // The pixel array is read row by row, with videoWidth as the
                                // stride.
                                int i = y * videoWidth + x;
                                int argb = pixels[i];
                                int a = (argb >> 24) & 0xFF;
                                int r = (argb >> 16) & 0xFF;
                                int g = (argb >> 8) & 0xFF;
                                int b = argb & 0xFF;
                                // Swaps red and blue: 0x80FF2010 gives a=0x80, r=0xFF, g=0x20,
                                // b=0x10 and becomes 0x801020FF.
                                int abgr = (a << 24) | (b << 16) | (g << 8) | r;
                                nimg.m_84988_(x, y, abgr);
                            }
                        }
                        dynamicTexture.m_117985_(); // upload to GPU
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
        return textureLocation;
    }
    
    public int getWidth() { return videoWidth; }
    public int getHeight() { return videoHeight; }
    
    public void stop() {
        running.set(false);
        if (decoderThread != null) {
            // The interrupt ends a pending sleep with InterruptedException, which the decoder's
            // catch handles before its finally block stops the grabber.
            decoderThread.interrupt();
            try {
                // Waits at most two seconds, then releases the texture whether or not the decoder
                // has finished.
                decoderThread.join(2000);
            } catch (InterruptedException ignored) {}
        }
        
        if (dynamicTexture != null) {
            dynamicTexture.close();
            dynamicTexture = null;
        }
        if (textureLocation != null) {
            Minecraft.m_91087_().m_91097_().m_118513_(textureLocation);
            textureLocation = null;
        }
        initialized = false;
    }
}
