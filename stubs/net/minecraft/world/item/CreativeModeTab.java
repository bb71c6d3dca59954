/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public static CreativeModeTab.Builder builder() {
        throw new UnsupportedOperationException("stand-in");
    }

    public static class Builder {
        public CreativeModeTab.Builder m_257941_(Component a0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public CreativeModeTab.Builder m_257737_(Supplier<ItemStack> a0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public CreativeModeTab.Builder m_257501_(CreativeModeTab.DisplayItemsGenerator a0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public CreativeModeTab.Builder withTabsBefore(ResourceKey<CreativeModeTab>... a0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public CreativeModeTab m_257652_() {
            throw new UnsupportedOperationException("stand-in");
        }
    }

    public interface DisplayItemsGenerator {
        void m_257865_(CreativeModeTab.ItemDisplayParameters a0, CreativeModeTab.Output a1);
    }

    public static final class ItemDisplayParameters {
    }

    public interface Output {
        void m_246326_(ItemLike a0);
    }
}
