/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.util.thread.ReentrantBlockableEventLoop;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

/** The game server: its levels, players and commands, ticked one tick at a time by whoever runs it. */
public abstract class MinecraftServer extends ReentrantBlockableEventLoop<TickTask> {
    private final Path worldDir;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    private final ResourceManager resourceManager = ResourceManager.classpath("data");
    private final RecipeManager recipeManager = new RecipeManager();
    private int tickCount;

    protected MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
        // Always the same three empty levels, unlike the game, which loads its levels from the
        // world's data.
        for (ResourceKey<Level> dimension : java.util.List.of(Level.f_46428_, Level.NETHER, Level.END)) createLevel(dimension);
    }

    /** Starts the server: it becomes the current one and the mod registers its commands. */
    public void start() {
        ServerLifecycleHooks.setCurrentServer(this);
        MinecraftForge.EVENT_BUS.post(new AddReloadListenerEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public void stop() {
        // Only logs players out and posts the event; unlike the game, nothing is saved.
        for (ServerPlayer player : new java.util.ArrayList<>(playerList.m_11314_())) playerList.logout(player);
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());
        ServerLifecycleHooks.setCurrentServer(null);
    }

    public void tick() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerLevel level : levels.values()) level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        runAllTasks();
    }

    @Override
    protected boolean shouldRun(TickTask task) {
        // Tasks run once their tick is reached, with no time budget, unlike the game, which also
        // waits for spare tick time or a delay of over three ticks.
        return task.getTick() <= tickCount;
    }

    public ServerLevel createLevel(ResourceKey<Level> dimension) {
        return levels.computeIfAbsent(dimension, key -> new ServerLevel(this, key));
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return getLevel(dimension);
    }

    public ServerLevel overworld() {
        return levels.get(Level.f_46428_);
    }

    /** Stand-in: the single-player host, whose client runs in this process (null before it joins). */
    public ServerPlayer getLocalPlayer() {
        return playerList.m_11314_().stream().filter(this::isSingleplayerOwner).findFirst().orElse(null);
    }

    public abstract boolean isSingleplayerOwner(ServerPlayer player);

    /** Operator level of a player: 4 for the host (cheats on), 0 for others. */
    public int getOperatorLevel(ServerPlayer player) {
        return isSingleplayerOwner(player) ? 4 : 0;
    }

    public Commands getCommands() {
        return commands;
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public int m_129921_() {
        return tickCount;
    }

    public ResourceManager m_177941_() {
        return resourceManager;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public Path m_129843_(LevelResource resource) {
        return worldDir.resolve(resource.getId()).normalize();
    }
}
