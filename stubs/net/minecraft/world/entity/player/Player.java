/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private Inventory inventory = new Inventory(this);
    private Abilities abilities = new Abilities();
    private FoodData foodData = new FoodData();
    private ItemCooldowns cooldowns = new ItemCooldowns();
    protected GameType gameMode = GameType.SURVIVAL;
    public InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;

    protected Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.profile = profile;
        this.uuid = profile.getId();
        this.f_36095_ = new InventoryMenu(inventory);
        this.f_36096_ = f_36095_;
    }

    /** Stand-in for the client copy of a player: shares the inventory and other state of the server's player. */
    protected void shareStateWith(Player source) {
        inventory = source.inventory;
        abilities = source.abilities;
        foodData = source.foodData;
        cooldowns = source.cooldowns;
        attributes = source.attributes;
        effects = source.effects;
        gameMode = source.gameMode;
        f_36095_ = source.f_36095_;
        f_36096_ = source.f_36096_;
    }

    /**
     * The stub ticks only item cooldowns between the two Forge tick events. The game's server-side
     * player tick also runs food data, so hunger never changes here.
     */
    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public GameProfile getGameProfile() {
        return profile;
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public boolean m_7500_() {
        return gameMode == GameType.CREATIVE;
    }

    /**
     * Only one ability flag follows the mode here; a real mode change updates the player's whole
     * set of abilities.
     */
    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
        abilities.f_35937_ = gameMode == GameType.CREATIVE;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(profile.getName());
    }

    @Override
    public float m_20192_() {
        return 1.62f;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    /** Throws the stack in front of the player; null for an empty stack. */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + m_20192_() - 0.3, m_20189_(), stack);
        item.setPickUpDelay(40);
        m_9236_().m_7967_(item);
        return item;
    }

    /** A right-click on an entity: EntityInteractSpecific, then EntityInteract; a cancelled event gives its result. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        PlayerInteractEvent specific = new PlayerInteractEvent.EntityInteractSpecific(this, hand, entity);
        if (MinecraftForge.EVENT_BUS.post(specific)) return specific.getCancellationResult();
        PlayerInteractEvent event = new PlayerInteractEvent.EntityInteract(this, hand, entity);
        return MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : InteractionResult.PASS;
    }

    public void m_5661_(Component message, boolean actionBar) {
    }

    @Override
    protected List<ItemStack> collectDrops() {
        List<ItemStack> drops = new ArrayList<>();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            drops.add(inventory.m_8020_(i));
            inventory.setItem(i, ItemStack.f_41583_);
        }
        return drops;
    }
}
