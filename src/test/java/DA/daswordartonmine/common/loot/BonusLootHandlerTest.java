/*
 * A player kills a mod mob with every bonus drop chance at 1.0, and the test checks the COL paid,
 * its action-bar message and the items dropped. With the chances at 1.0 each bonus roll succeeds,
 * so the drops are fixed at four: the mob's head-slot item plus one item from each group of the
 * codex bonus list.
 */
package DA.daswordartonmine.common.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.entity.ModEntities;
import DA.daswordartonmine.common.entity.SaoMobEntity;
import DA.daswordartonmine.common.item.ModItems;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class BonusLootHandlerTest {

    @Test
    void aPlayersHostileKillPaysColDropsBonusLootAndNoSword() {
        TestGame game = new TestGame("Hunter");
        ServerPlayer hunter = game.player("Hunter");
        ServerLevel level = game.server.overworld();
        // All four chances at 1.0 turn random drops into certain ones, so the drop count can be
        // asserted exactly.
        for (var chance : List.of(SaoConfig.BONUS_POTION_DROP_CHANCE, SaoConfig.BONUS_CRYSTAL_DROP_CHANCE,
                SaoConfig.BONUS_MATERIAL_DROP_CHANCE, SaoConfig.BONUS_LOOT_MAX_CHANCE)) chance.set(1.0);
        SaoMobEntity kobold = ModEntities.RUIN_KOBOLD.get().m_20615_(level);
        kobold.setPos(3, 64, 3);
        // Per the test name, the ANNEAL_BLADE in the main hand must not drop, while the
        // DARK_LEATHER in the head slot must.
        kobold.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ANNEAL_BLADE.get()));
        kobold.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.DARK_LEATHER.get()));
        level.m_7967_(kobold);

        // 1000 damage from the hunter's own damage source makes this a player kill, which is what
        // pays COL.
        kobold.m_6469_(hunter.m_269291_().m_269075_(hunter), 1000f);

        long col = game.data("Hunter").getCol();
        // COL is random between 2 and 5 inclusive, so the action-bar text is built from the same
        // value read back from the player's data.
        assertTrue(col >= 2 && col <= 5, "COL " + col);
        assertEquals(Component.m_237110_("message.daswordartonmine.col_earned", col).getString(),
                hunter.actionBar.get(hunter.actionBar.size() - 1).getString());
        List<Item> drops = level.getAllEntities().stream().filter(e -> e instanceof ItemEntity)
                .map(e -> ((ItemEntity) e).m_32055_().m_41720_()).toList();
        List<Item> bonus = BonusLootHandler.getCodexBonusItems(kobold.m_6095_());
        assertEquals(4, drops.size(), drops.toString());
        assertTrue(drops.contains(ModItems.DARK_LEATHER.get()));
        // Drops 1, 2 and 3 must come from bonus indexes 0–3, 4–8 and 9 onward in that order, so
        // the order of the drops is part of the check; drop 0 is not matched to any group.
        assertTrue(bonus.subList(0, 4).contains(drops.get(1)) && bonus.subList(4, 9).contains(drops.get(2))
                && bonus.subList(9, bonus.size()).contains(drops.get(3)), drops.toString());
    }
}
