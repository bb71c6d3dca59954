/*
 * Centres a fixed-size panel, draws it with its title, and hands drawing, clicks and scrolls to
 * subclasses in coordinates where the panel's top-left corner is (0, 0). Drawing is translated by
 * the same offset, so a subclass draws and hit-tests with one set of numbers. When clickPanel or
 * scrollPanel returns false, the default screen handling runs. Closing shows the parent screen.
 */
package DA.daswordartonmine.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** A SAO panel of a fixed size centred on the screen, with its title on top; subclasses draw it and take its
 * clicks and scrolls in the panel's own coordinates. Closing returns to the parent screen. */
public abstract class SaoPanelScreen extends Screen {
    private final Screen parent;
    private final int panelWidth;
    private final int panelHeight;

    protected SaoPanelScreen(Screen parent, Component title, int width, int height) {
        super(title);
        this.parent = parent;
        this.panelWidth = width;
        this.panelHeight = height;
    }

    /**
     * Recomputed on every call from the current f_96543_, so the panel stays centred if that value
     * changes. For example, 960 with a 560-wide panel gives 200.
     */
    private int left() { return (this.f_96543_ - panelWidth) / 2; }
    private int top() { return (this.f_96544_ - panelHeight) / 2; }

    protected abstract void renderPanel(GuiGraphics g, int mx, int my, float pt);

    protected abstract boolean clickPanel(double x, double y, int button);

    /**
     * Defaults to false so panels without scrolling fall through to the default handling.
     */
    protected boolean scrollPanel(double x, double y, double delta) { return false; }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        int left = left(), top = top();
        String title = this.f_96539_.getString();
        SaoUi.panel(g, left, top, panelWidth, panelHeight);
        // The title is centred over the panel width and drawn 14 pixels below the top, before the
        // translation is pushed.
        SaoUi.text(g, title, left + (panelWidth - this.f_96547_.m_92895_(title)) / 2, top + 14, panelWidth, SaoUi.GOLD);
        // The push and pop bracket the translation so the widgets drawn afterwards by the
        // superclass use unshifted coordinates.
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(left, top, 0);
        renderPanel(g, mx - left, my - top, pt);
        g.m_280168_().m_85849_();
        super.m_88315_(g, mx, my, pt);
    }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        // The panel is asked first. Because of the short-circuit, the default handler runs only
        // when the panel returns false.
        return clickPanel(mx - left(), my - top(), button) || super.m_6375_(mx, my, button);
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        return scrollPanel(mx - left(), my - top(), delta) || super.m_6050_(mx, my, delta);
    }

    @Override
    public void m_7379_() {
        this.f_96541_.m_91152_(parent);
    }
}
