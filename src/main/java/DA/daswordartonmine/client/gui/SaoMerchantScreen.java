/*
 * Shows a paged shop where catalogue entries from ShopCatalog are bought or sold for COL, one
 * category at a time. The rebuild method recreates every button from the current category and
 * page, and each tab or page button changes that state and calls rebuild again; the render method
 * recomputes the same panel and row layout to draw backgrounds, icons, names, balance and page
 * label under those buttons. Buy and sell clicks only send a PacketMerchantAction for one item to
 * the server and change nothing locally.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.client.ClientSaoSounds;
import DA.daswordartonmine.common.economy.ShopCatalog;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketMerchantAction;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.lwjgl.glfw.GLFW;

public class SaoMerchantScreen extends Screen {
    private static final int PANEL_WIDTH = 450;
    private static final int PANEL_HEIGHT = 250;
    private static final int ROWS_PER_PAGE = 5;

    /**
     * Selected category and zero-based page, read by both rebuild and render; choosing a tab
     * resets page to 0.
     */
    private ShopCatalog.Category category = ShopCatalog.Category.POTIONS;
    private int page = 0;

    public SaoMerchantScreen() {
        super(Component.m_237115_("gui.sao.merchant.title"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        m_232761_();
    }

    public void m_232761_() {
        // All widgets are removed first so repeated rebuilds do not stack duplicate buttons.
        this.m_169413_();

        int panelX = (this.f_96543_ - PANEL_WIDTH) / 2;
        int panelY = (this.f_96544_ - PANEL_HEIGHT) / 2;

        int tabY = panelY + 34;
        int tabGap = 4;
        // Tabs share the panel width minus 12-pixel margins and 4-pixel gaps; four categories, for
        // example, would get (450 - 24 - 12) / 4 = 103 pixels each.
        int tabWidth = (PANEL_WIDTH - 24 - tabGap * (ShopCatalog.Category.values().length - 1))
                / ShopCatalog.Category.values().length;
        int tabX = panelX + 12;
        for (ShopCatalog.Category cat : ShopCatalog.Category.values()) {
            final ShopCatalog.Category target = cat;
            Button tab = Button
                    .m_253074_(Component.m_237115_(cat.translationKey()), b -> {
                        this.category = target;
                        this.page = 0;
                        ClientSaoSounds.playClick();
                        this.m_232761_();
                    })
                    .m_252987_(tabX, tabY, tabWidth, 18)
                    .m_253136_();
            // The selected category's tab is disabled, which marks it as current and stops it
            // being re-selected.
            tab.f_93623_ = cat != this.category;
            this.m_142416_(tab);
            tabX += tabWidth + tabGap;
        }

        List<ShopCatalog.Entry> entries = ShopCatalog.byCategory(this.category);
        // Five entries per page: page 2 covers indices 10 to 14, cut short by the list size.
        int startIndex = this.page * ROWS_PER_PAGE;
        int endIndex = Math.min(entries.size(), startIndex + ROWS_PER_PAGE);

        int rowsTop = panelY + 64;
        for (int i = startIndex; i < endIndex; i++) {
            ShopCatalog.Entry entry = entries.get(i);
            int rowY = rowsTop + (i - startIndex) * 30;

            Button buy = Button
                    .m_253074_(
                            entry.buyPrice() > 0
                                    ? Component.m_237110_("gui.sao.merchant.buy", entry.buyPrice())
                                    : Component.m_237115_("gui.sao.merchant.not_sold"),
                            b -> this.transact(entry, true))
                    .m_252987_(panelX + PANEL_WIDTH - 144, rowY + 4, 62, 20)
                    .m_253136_();
            // Entries without a positive buy price show the not-sold label on a disabled button;
            // sell keeps its price label but is disabled when that price is not positive.
            buy.f_93623_ = entry.buyPrice() > 0;
            this.m_142416_(buy);

            Button sell = Button
                    .m_253074_(Component.m_237110_("gui.sao.merchant.sell", entry.sellPrice()),
                            b -> this.transact(entry, false))
                    .m_252987_(panelX + PANEL_WIDTH - 76, rowY + 4, 62, 20)
                    .m_253136_();
            sell.f_93623_ = entry.sellPrice() > 0;
            this.m_142416_(sell);
        }

        // Ceiling division with at least one page, so an empty category still shows page 1 of 1,
        // and 12 entries give 3 pages.
        int totalPages = Math.max(1, (entries.size() + ROWS_PER_PAGE - 1) / ROWS_PER_PAGE);
        Button prev = Button.m_253074_(Component.m_237113_("<"), b -> {
            this.page = Math.max(0, this.page - 1);
            ClientSaoSounds.playBack();
            this.m_232761_();
        }).m_252987_(panelX + 12, panelY + PANEL_HEIGHT - 25, 24, 18).m_253136_();
        // Prev and next are disabled at the ends, and their handlers clamp the page as well.
        prev.f_93623_ = this.page > 0;
        this.m_142416_(prev);

        Button next = Button.m_253074_(Component.m_237113_(">"), b -> {
            this.page = Math.min(totalPages - 1, this.page + 1);
            ClientSaoSounds.playClick();
            this.m_232761_();
        }).m_252987_(panelX + 40, panelY + PANEL_HEIGHT - 25, 24, 18).m_253136_();
        next.f_93623_ = this.page < totalPages - 1;
        this.m_142416_(next);

        this.m_142416_(Button
                .m_253074_(Component.m_237115_("gui.sao.merchant.close"), b -> this.m_7379_())
                .m_252987_(panelX + PANEL_WIDTH - 76, panelY + PANEL_HEIGHT - 25, 62, 18)
                .m_253136_());
    }

    private void transact(ShopCatalog.Entry entry, boolean buy) {
        // Entries without an item id send nothing and play no sound.
        if (entry.itemId() == null) {
            return;
        }
        ClientSaoSounds.playClick();
        // Each click trades a quantity of one; whether the trade happens is left to the server.
        NetworkHandler.sendToServer(new PacketMerchantAction(entry.itemId(), buy, 1));
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x99000000);

        // This layout mirrors rebuild, so rows line up with their buttons only while both use the
        // same offsets and 30-pixel row height.
        int panelX = (this.f_96543_ - PANEL_WIDTH) / 2;
        int panelY = (this.f_96544_ - PANEL_HEIGHT) / 2;

        g.m_280509_(panelX, panelY, panelX + PANEL_WIDTH, panelY + PANEL_HEIGHT, 0xF3F6F6F6);
        g.m_280509_(panelX, panelY, panelX + PANEL_WIDTH, panelY + 3, SaoUi.GOLD);
        g.m_280509_(panelX, panelY + 27, panelX + PANEL_WIDTH, panelY + 29, 0xFFB6B6B6);

        String title = I18n.m_118938_("gui.sao.merchant.title");
        g.m_280056_(this.f_96547_, title, panelX + 12, panelY + 10, 0xFF303030, false);

        String balance = I18n.m_118938_("gui.sao.merchant.balance", ClientSaoData.col);
        int balanceWidth = this.f_96547_.m_92895_(balance);
        g.m_280056_(this.f_96547_, balance, panelX + PANEL_WIDTH - 12 - balanceWidth, panelY + 10, 0xFFD18A00, false);

        List<ShopCatalog.Entry> entries = ShopCatalog.byCategory(this.category);
        int startIndex = this.page * ROWS_PER_PAGE;
        int endIndex = Math.min(entries.size(), startIndex + ROWS_PER_PAGE);

        int rowsTop = panelY + 64;
        ItemStack hovered = ItemStack.f_41583_;
        for (int i = startIndex; i < endIndex; i++) {
            ShopCatalog.Entry entry = entries.get(i);
            int rowY = rowsTop + (i - startIndex) * 30;
            int left = panelX + 10;
            int right = panelX + PANEL_WIDTH - 10;
            // Hover spans the whole row including its buttons; rows do not overlap, so at most one
            // stack is remembered.
            boolean rowHover = mouseX >= left && mouseX <= right && mouseY >= rowY && mouseY <= rowY + 28;

            g.m_280509_(left, rowY, right, rowY + 28, rowHover ? 0xFFE9DFAE : 0xFFE3E3E3);
            g.m_280509_(left, rowY, left + 2, rowY + 28, SaoUi.GOLD);

            // A fresh default stack of the entry's item supplies the icon, its decorations and the
            // displayed name.
            ItemStack stack = entry.item().m_7968_();
            g.m_280480_(stack, left + 8, rowY + 6);
            g.m_280370_(this.f_96547_, stack, left + 8, rowY + 6);

            g.m_280614_(this.f_96547_, stack.m_41786_(), left + 32, rowY + 10, 0xFF303030, false);

            if (rowHover) {
                hovered = stack;
            }
        }

        int totalPages = Math.max(1, (entries.size() + ROWS_PER_PAGE - 1) / ROWS_PER_PAGE);
        String pageLabel = I18n.m_118938_("gui.sao.merchant.page", this.page + 1, totalPages);
        g.m_280056_(this.f_96547_, pageLabel, panelX + 72, panelY + PANEL_HEIGHT - 20, 0xFF666666, false);

        // Buttons are drawn after the rows so they sit on the row backgrounds, and the tooltip
        // comes last so it overlaps everything.
        super.m_88315_(g, mouseX, mouseY, partialTick);

        if (!hovered.m_41619_()) {
            g.m_280153_(this.f_96547_, hovered, mouseX, mouseY);
        }
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape, or the key bound to the game-option mapping read here, closes the shop before
        // default key handling runs.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == Minecraft.m_91087_().f_91066_.f_92092_.getKey().m_84873_()) {
            this.m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_7379_() {
        ClientSaoSounds.playClose();
        // Closing plays a sound and clears the current screen rather than returning to a parent
        // screen.
        this.f_96541_.m_91152_(null);
    }

    @Override
    public boolean m_7043_() {
        // The game keeps running while the shop is open.
        return false;
    }
}
