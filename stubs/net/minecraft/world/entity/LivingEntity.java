/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Adds health, attributes, effects, equipment, item use, hurting and death to the entity, each in
 * a much simpler form than in the game.
 */
public abstract class LivingEntity extends Entity {
    protected Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    protected Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final RandomSource random = RandomSource.create();
    private float health, lastHurt;
    protected boolean dead;
    protected int deathTime;
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    public float f_20885_;

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.m_22297_(type).values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(attribute, value)));
        health = m_21233_();
    }

    @Override
    public void tick() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.tick();
        if (f_19802_ > 0) f_19802_--;
        if (dead) {
            if (++deathTime >= 20 && !(this instanceof net.minecraft.world.entity.player.Player)) m_146870_();
            return;
        }
        if (health > m_21233_()) health = m_21233_();
        for (MobEffectInstance effect : new ArrayList<>(effects.values())) {
            // Regeneration heals when the game time is divisible by 50 >> amplifier, while the
            // game counts on the effect's remaining duration; no other effect, poison and speed
            // included, does anything while it lasts.
            if (effect.m_19544_() == MobEffects.f_19605_ && m_9236_().m_46467_() % Math.max(1, 50 >> effect.getAmplifier()) == 0) m_5634_(1);
            if (!effect.tick()) effects.remove(effect.m_19544_());
        }
        if (!useItem.m_41619_() && m_21120_(usedHand) != useItem) stopUsingItem();
        if (!useItem.m_41619_() && --useItemRemaining <= 0) {
            ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
            setItemInHand(usedHand, result);
            useItem = ItemStack.f_41583_;
        }
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return (float) getAttributeValue(Attributes.f_22276_);
    }

    public double getAttributeValue(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        return instance == null ? attribute.getDefaultValue() : instance.getValue();
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public void m_5634_(float amount) {
        if (health > 0) m_21153_(health + amount);
    }

    public boolean m_21224_() {
        return health <= 0;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    public boolean m_142582_(Entity other) {
        // This only checks that both entities are in the same level; the game also traces a ray
        // for blocks in the way.
        return other.m_9236_() == m_9236_();
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public boolean m_21254_() {
        // This is true from the first tick of use; the game only blocks once the shield has been
        // raised for 5 ticks.
        return !useItem.m_41619_() && useItem.m_41720_() instanceof ShieldItem;
    }

    public Collection<MobEffectInstance> m_21220_() {
        return effects.values();
    }

    public boolean hasEffect(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.m_41720_().m_8105_(stack);
    }

    public void stopUsingItem() {
        useItem = ItemStack.f_41583_;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        if (effect.m_19544_() == MobEffects.f_19601_) {
            m_5634_(4 << effect.getAmplifier());
            return true;
        }
        // Replaces any instance of the same effect, where the game merges it with the stronger or
        // longer one.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public void m_21011_(InteractionHand hand, boolean updateSelf) {
    }

    public int m_21230_() {
        double armor = getAttributeValue(Attributes.f_22284_);
        for (EquipmentSlot slot : EquipmentSlot.values())
            if (slot.isArmor() && getItemBySlot(slot).m_41720_() instanceof ArmorItem armorItem) armor += armorItem.m_40404_();
        return (int) armor;
    }

    public ResourceLocation m_5743_() {
        ResourceLocation key = EntityType.m_20613_(m_6095_());
        return key == null ? null : new ResourceLocation(key.m_135827_(), "entities/" + key.m_135815_());
    }

    /**
     * Hurt as the game does: for 10 ticks after a hit only what exceeds that hit counts, then LivingHurtEvent
     * (cancellable, its amount used), then death at zero health.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || dead || m_213877_() || isInvulnerable()) return false;
        // Armor, shields and Forge's attack and damage events are skipped, so the hurt event's
        // amount comes off health in full.
        float dealt = f_19802_ > 10 ? amount - lastHurt : amount;
        if (dealt <= 0) return false;
        if (f_19802_ <= 10) f_19802_ = 20;
        lastHurt = amount;
        LivingHurtEvent event = new LivingHurtEvent(this, source, dealt);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0) return false;
        m_21153_(health - event.getAmount());
        if (health <= 0) die(source);
        return true;
    }

    public void die(DamageSource source) {
        if (dead) return;
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            // The game leaves health as it is when the death event is cancelled; here it is put
            // back to 1.
            if (health <= 0) health = 1;
            return;
        }
        dead = true;
        List<ItemEntity> drops = new ArrayList<>();
        for (ItemStack stack : collectDrops()) {
            if (!stack.m_41619_()) drops.add(new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack));
        }
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops))) drops.forEach(m_9236_()::m_7967_);
    }

    /** What this entity leaves behind: its equipment. */
    protected List<ItemStack> collectDrops() {
        // Unlike the game, no loot table is rolled and no experience is dropped.
        List<ItemStack> drops = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            drops.add(getItemBySlot(slot));
            setItemSlot(slot, ItemStack.f_41583_);
        }
        return drops;
    }

    public boolean isDead() {
        return dead;
    }
}
