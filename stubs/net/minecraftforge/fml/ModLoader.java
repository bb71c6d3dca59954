/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/** Stand-in mod loader: what Forge does to load the mods on the classpath, once per process. */
public final class ModLoader {
    /** The mod event bus of every loaded mod, in load order. */
    public static final List<IEventBus> MOD_BUSES = new ArrayList<>();

    private ModLoader() {
    }

    /**
     * For each META-INF/mods.toml on the classpath and each modId in it: constructs the @Mod class with a new mod bus
     * as the current loading context, registers the @Mod.EventBusSubscriber classes of that classpath root, then posts
     * a RegisterEvent per registry (blocks, items, the others), loads the configs, and posts
     * EntityAttributeCreationEvent, FMLCommonSetupEvent and FMLClientSetupEvent on the mod buses. Later calls do nothing.
     */
    public static void loadMods(Path gameDir) {
        if (!MOD_BUSES.isEmpty()) return;
        FMLPaths.setGameDir(gameDir);
        List<ModLoadingContext> contexts = new ArrayList<>();
        try {
            for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                List<String> ids = modIds(toml);
                List<Class<?>> classes = scan(toml);
                for (String id : ids) {
                    EventBus bus = new EventBus();
                    ModLoadingContext.current = new FMLJavaModLoadingContext(id, bus);
                    classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id)).findFirst()
                            .orElseThrow(() -> new IllegalStateException("No @Mod class for " + id)).getDeclaredConstructor().newInstance();
                    for (Class<?> c : classes) {
                        Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                        if (sub != null && Arrays.asList(sub.value()).contains(Dist.CLIENT) && (sub.modid().isEmpty() ? ids.get(0) : sub.modid()).equals(id))
                            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(c);
                    }
                    ModList.get().loaded.add(id);
                    MOD_BUSES.add(bus);
                    contexts.add(ModLoadingContext.current);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        List<ForgeRegistry<?>> registries = new ArrayList<>(List.of((ForgeRegistry<?>) ForgeRegistries.BLOCKS, (ForgeRegistry<?>) ForgeRegistries.ITEMS));
        ForgeRegistry.all().stream().filter(r -> !registries.contains(r)).forEach(registries::add);
        registries.forEach(r -> postToModBuses(new RegisterEvent(r)));
        contexts.forEach(c -> c.configs.forEach((spec, file) -> ((ForgeConfigSpec) spec).load(FMLPaths.CONFIGDIR.get().resolve(file))));
        postToModBuses(new EntityAttributeCreationEvent());
        postToModBuses(new FMLCommonSetupEvent());
        postToModBuses(new FMLClientSetupEvent());
    }

    /** Posts the event on every mod bus; a ParallelDispatchEvent's enqueued work runs right after. */
    public static void postToModBuses(Event event) {
        MOD_BUSES.forEach(bus -> bus.post(event));
        if (event instanceof ParallelDispatchEvent e) e.runEnqueuedWork();
    }

    /** The modId lines of the [[mods]] tables. */
    private static List<String> modIds(URL toml) throws IOException {
        List<String> ids = new ArrayList<>();
        String table = "";
        try (var in = toml.openStream()) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                String[] kv = line.split("#")[0].strip().split("=", 2);
                if (kv[0].startsWith("[")) table = kv[0];
                if (table.equals("[[mods]]") && kv.length == 2 && kv[0].strip().equals("modId")) ids.add(kv[1].strip().replace("\"", ""));
            }
        }
        return ids;
    }

    /** The classes under the classpath root (directory or jar) holding the mods.toml, loaded without initialising. */
    private static List<Class<?>> scan(URL toml) throws Exception {
        List<String> names = new ArrayList<>();
        String url = toml.toString();
        if (url.startsWith("jar:")) {
            try (JarFile jar = new JarFile(Path.of(new URL(url.substring(4, url.indexOf("!/"))).toURI()).toFile())) {
                jar.stream().forEach(e -> names.add(e.getName()));
            }
        } else {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.forEach(f -> names.add(root.relativize(f).toString().replace('\\', '/')));
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith(".class") || name.endsWith("module-info.class")) continue;
            try {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader()));
            } catch (ClassNotFoundException | LinkageError e) {
                // its dependencies are absent: it cannot be a mod or subscriber that could run
            }
        }
        return classes;
    }
}
