/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

/**
 * Stand-in launcher: does what Forge and the game do for the mod and no more. Loads the mod, starts an integrated
 * server in the given game directory, logs in the named players (the first is the host, with operator rights, and
 * this process's client), then ticks the world 20 times a second and runs the commands typed on standard input
 * ("/sao stats" as the host, "Bob: /party accept" as Bob), printing what the mod sends each player.
 */
public final class Main {
    private static IntegratedServer server;
    private static int starts;

    public static void main(String[] args) throws Exception {
        IntegratedServer server = start(Path.of("run"), args.length > 0 ? args : new String[]{"Player"});
        LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        Map<ServerPlayer, Integer> printed = new HashMap<>();
        Screen shown = null;
        for (int idle = 0; reader.isAlive() || !lines.isEmpty() || idle < 20; idle++) {
            String line = lines.poll();
            if (line != null && !line.isBlank()) {
                run(server, line.trim());
                idle = 0;
            }
            tick(server);
            for (ServerPlayer player : server.m_6846_().m_11314_()) {
                List<Component> chat = player.chat;
                int from = printed.getOrDefault(player, 0);
                for (Component message : chat.subList(Math.min(from, chat.size()), chat.size()))
                    System.out.println("[" + player.getGameProfile().getName() + "] " + message.getString().replaceAll("\u00a7.", ""));
                printed.put(player, chat.size());
            }
            Screen screen = Minecraft.m_91087_().f_91080_;
            if (screen != shown && screen != null) System.out.println("[client] screen: " + screen.getClass().getSimpleName());
            shown = screen;
            Thread.sleep(50);
        }
        server.stop();
        System.exit(0);
    }

    /** Loads the mod (once per process) and starts a fresh integrated server with the players logged in; a later start in the same process plays a new world. */
    public static IntegratedServer start(Path gameDir, String... players) {
        if (server != null) server.stop();
        Bootstrap.bootStrap();
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft == null) {
            minecraft = new Minecraft(gameDir.toFile());
            ModLoader.loadMods(gameDir);
            minecraft.onModsLoaded();
        }
        Path world = gameDir.resolve("saves").resolve(++starts == 1 ? "world" : "world-" + starts);
        world.toFile().mkdirs();
        server = new IntegratedServer(world, players[0]);
        server.start();
        for (String name : players) server.m_6846_().login(name);
        minecraft.joinWorld(server);
        return server;
    }

    /** Runs one typed line: "/command" as the host, or "Name: /command" as that player. */
    public static void run(IntegratedServer server, String line) {
        int colon = line.indexOf(':');
        boolean named = colon > 0 && !line.startsWith("/");
        ServerPlayer player = named ? server.m_6846_().getPlayerByName(line.substring(0, colon).trim()) : server.getLocalPlayer();
        String command = named ? line.substring(colon + 1).trim() : line;
        if (player == null) System.out.println("No such player: " + line.substring(0, Math.max(colon, 0)));
        else server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
    }

    /** One game tick: the server, then the client. */
    public static void tick(IntegratedServer server) {
        server.tick();
        Minecraft.m_91087_().tick();
    }
}
