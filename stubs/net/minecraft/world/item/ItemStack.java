/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import java.util.Objects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0, null);

    private final Item item;
    private int count;
    private CompoundTag tag;

    private ItemStack(Item item, int count, CompoundTag tag) {
        this.item = item;
        this.count = count;
        this.tag = tag;
    }

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        // A new stack of a damageable item keeps a null tag here, while Minecraft writes Damage 0
        // into a fresh tag when constructing it.
        this(item == null ? null : item.asItem(), count, null);
    }

    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int amount) {
        count += amount;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, m_41613_());
        ItemStack split = m_41777_();
        split.m_41764_(taken);
        m_41774_(taken);
        return split;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public ItemStack m_41777_() {
        return m_41619_() ? f_41583_ : new ItemStack(item, count, tag == null ? null : tag.m_6426_());
    }

    public boolean m_41614_() {
        return false;
    }

    public boolean m_41763_() {
        return !m_41619_() && item.getMaxDamage() > 0;
    }

    public int m_41773_() {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }


    public int m_41776_() {
        return m_41720_().getMaxDamage();
    }

    public int m_41741_() {
        return m_41720_().getMaxStackSize();
    }

    public Component m_41786_() {
        return m_41720_().m_41466_();
    }

    public boolean m_41782_() {
        return !m_41619_() && tag != null && !tag.m_128456_();
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }

    /** Adds the enchantment at this level to the end of the Enchantments list (an earlier entry of it stays, and is the one read). */
    public void m_41663_(Enchantment enchantment, int level) {
        ListTag list = m_41784_().m_128437_("Enchantments", 10);
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", enchantment.getId());
        entry.m_128405_("lvl", level);
        list.add(entry);
        tag.m_128365_("Enchantments", list);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        if (tag == null) return 0;
        for (Tag entry : tag.m_128437_("Enchantments", 10))
            if (((CompoundTag) entry).m_128461_("id").equals(enchantment.getId())) return ((CompoundTag) entry).m_128451_("lvl");
        return 0;
    }

    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        return m_41720_().getDefaultAttributeModifiers(slot);
    }

    public boolean m_150930_(Item item) {
        return m_41720_() == item;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        // A stack with an empty tag matches one with no tag here, while Minecraft compares the two
        // tags as they are, so there they differ.
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.m_41782_() ? a.tag : null, b.m_41782_() ? b.tag : null);
    }

    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        // The cooldown check is made here, unlike Minecraft, whose ItemStack use passes straight
        // to the item's use.
        if (player.m_36335_().isOnCooldown(m_41720_())) return InteractionResultHolder.pass(this);
        return m_41720_().m_7203_(level, player, hand);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_().getDescriptionId();
    }
}
