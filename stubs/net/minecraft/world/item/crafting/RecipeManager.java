/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.inventory.CraftingGrid;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in: the recipes in data/<namespace>/recipes/ of the data packs on the classpath, each made by the serializer registered under its "type". */
public class RecipeManager {
    private final List<Recipe<?>> recipes = new ArrayList<>();

    public RecipeManager() {
        try {
            for (Path namespace : ResourceManager.namespaces("data")) {
                Path folder = namespace.resolve("recipes");
                if (Files.isDirectory(folder))
                    try (Stream<Path> files = Files.walk(folder)) {
                        for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) read(folder, file);
                    }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void read(Path folder, Path file) throws IOException {
        String name = folder.relativize(file).toString().replace('\\', '/');
        ResourceLocation id = new ResourceLocation(folder.getParent().getFileName().toString(), name.substring(0, name.length() - 5));
        try (Reader reader = Files.newBufferedReader(file)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
            if (serializer != null) recipes.add(serializer.fromJson(id, json));
        }
    }

    /** The result of the first crafting recipe that fits the grid's size and matches its stacks; empty when none does. */
    public ItemStack craft(CraftingGrid grid, Level level) {
        for (Recipe<?> recipe : recipes)
            if (recipe instanceof CraftingRecipe crafting && crafting.m_8004_(grid.getWidth(), grid.getHeight()) && crafting.m_5818_(grid, level))
                return crafting.m_5874_(grid, null);
        return ItemStack.f_41583_;
    }
}
