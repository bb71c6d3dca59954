/*
 * Every get and put first calls scope(), which rebuilds the world|player key and, when the key
 * changes, drops the in-memory Properties and loads the file that matches the new key. put writes
 * the whole map back at once. Favorites are boolean strings stored under "favorite."-prefixed
 * keys.
 */
package DA.daswordartonmine.client;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.storage.LevelResource;

/**
 * 本地玩家偏好按世界与玩家分开保存在 config 目录下，不放在存档里。
 */
public final class ClientAdventureSettings {
    /**
     * Last computed key; it is empty until a player exists, so the first scope() call that sees a
     * player always loads a file.
     */
    private static String scope = "";
    /**
     * Stays null until scope() has seen a player, which is why put() checks it.
     */
    private static Path file;
    private static Properties settings = new Properties();

    private ClientAdventureSettings() {
    }

    public static String scope() {
        Minecraft mc = Minecraft.m_91087_();
        // With no local player this returns "" but keeps the previous scope, file and settings, so
        // get() still reads the last loaded values.
        if (mc.f_91074_ == null) return "";
        String world = mc.m_91092_() != null
                ? mc.m_91092_().m_129843_(LevelResource.f_78182_).toAbsolutePath().normalize().toString()
                : mc.m_91089_() != null ? mc.m_91089_().f_105363_ : "unknown";
        // Pairing the world with the player UUID gives the same player a separate file in each
        // world.
        String key = world + "|" + mc.f_91074_.m_20148_();
        if (!scope.equals(key)) {
            scope = key;
            settings = new Properties();
            // A name-based UUID of the key always maps the same key to the same file name and
            // keeps path characters out of it.
            file = mc.f_91069_.toPath().resolve("config/sao-adventure/" + UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)) + ".properties");
            // A read failure is ignored and leaves the settings empty.
            if (Files.exists(file)) try (InputStream in = Files.newInputStream(file)) { settings.load(in); } catch (Exception ignored) {}
        }
        return scope;
    }

    public static String get(String key, String fallback) { scope(); return settings.getProperty(key, fallback); }
    public static void put(String key, String value) {
        scope(); if (file == null) return; settings.setProperty(key, value); save();
    }

    private static void save() {
        try {
            Files.createDirectories(file.getParent());
            // Writing to a sibling .tmp file and then moving it over the target leaves the old
            // file intact if the write fails.
            Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
            try (OutputStream out = Files.newOutputStream(tmp)) { settings.store(out, "SAO personal preferences"); }
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception ex) {
            LocalPlayer p = Minecraft.m_91087_().f_91074_;
            // A failure is only shown to the player, and the new value stays in memory.
            if (p != null) p.m_5661_(Component.m_237115_("gui.sao.ui.save_failed"), false);
        }
    }

    public static boolean favorite(String id) { return Boolean.parseBoolean(get("favorite." + id, "false")); }
    /**
     * A missing key reads as false, so the first toggle stores "true".
     */
    public static void toggleFavorite(String id) { put("favorite." + id, Boolean.toString(!favorite(id))); }
}
