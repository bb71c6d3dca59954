package DA.daswordartonmine;

import DA.daswordartonmine.common.capability.SaoPlayerCapability;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** The mod started in the stand-in host as the launcher starts it, driven the way the launcher drives it. */
public final class TestGame {
    /** A game directory of this JVM's own, so that each test class starts from the default settings. */
    public static final Path DIR = Path.of("target", "test-game", String.valueOf(ProcessHandle.current().pid()));

    public final IntegratedServer server;

    /** A fresh server with these players logged in; the first is the host, whose client runs here. */
    public TestGame(String... players) {
        server = Main.start(DIR, players);
    }

    public ServerPlayer player(String name) {
        return server.m_6846_().getPlayerByName(name);
    }

    public void run(String name, String command) {
        Main.run(server, name + ": " + command);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) Main.tick(server);
    }

    public SaoPlayerCapability.SaoPlayerData data(String name) {
        // Returns null when the player has no SAO capability, so a caller fails on first use.
        return player(name).getCapability(SaoPlayerCapability.SAO_PLAYER_CAP).orElse(null);
    }

    /** The chat lines the player received, as plain text without formatting codes. */
    public List<String> chat(String name) {
        return player(name).chat.stream().map(line -> line.getString().replaceAll("\u00a7.", "")).toList();
    }

    public String lastChat(String name) {
        List<String> chat = chat(name);
        // Returns "" for a player with no chat yet, so an assertEquals fails with a message rather
        // than an exception.
        return chat.isEmpty() ? "" : chat.get(chat.size() - 1);
    }

    public <T> List<T> packets(String name, Class<T> type) {
        // Keeps only packets of the given class, in the order they were received.
        return player(name).packetsReceived.stream().filter(type::isInstance).map(type::cast).toList();
    }
}
