/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Items {
    public static final Item f_41852_ = vanilla("air");
    public static final Item f_42401_ = vanilla("string");
    public static final Item f_42403_ = vanilla("gunpowder");
    public static final Item f_42454_ = vanilla("leather");
    public static final Item f_42500_ = vanilla("bone");
    public static final Item f_42518_ = vanilla("slime_ball");
    public static final Item f_42583_ = vanilla("rotten_flesh");
    public static final Item f_42584_ = vanilla("ender_pearl");
    public static final Item f_42591_ = vanilla("spider_eye");

    /**
     * Every item here is a plain Item stacking to 64, except ender pearls at 16; in the game air
     * is a block item.
     */
    @SuppressWarnings("unchecked")
    private static Item vanilla(String id) {
        Item item = new Item(new Item.Properties().m_41487_(id.equals("ender_pearl") ? 16 : 64));
        ((ForgeRegistry<Item>) (Object) ForgeRegistries.ITEMS).register(new ResourceLocation("minecraft", id), item);
        return item;
    }
}
