/*
 * Renders a two-tab codex panel that lists every registered entity type and every sword skill,
 * filtered by mod namespace, a favorites toggle and a search box. The constructor builds the
 * source lists once. refresh() rebuilds the visible list from them whenever a filter, a favorite
 * or the client codex revision changes, and keeps the selection and scroll inside that list.
 * Clicks are hit-tested against the same fixed coordinates the render pass draws at, so any layout
 * change must be made in both renderPanel and clickPanel. While the entity tab is open, each tick
 * may ask the server for the selected entity's record, and the loot and hunt tabs read the reply
 * from ClientCodexData.records.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientAdventureSettings;
import DA.daswordartonmine.client.ClientCodexData;
import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.client.ClientSkillSlots;
import DA.daswordartonmine.client.keybind.SaoKeybinds;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketCodexRequest;
import DA.daswordartonmine.common.network.PacketUseSkill;
import DA.daswordartonmine.common.skill.SwordSkillManager;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

public class SaoCodexScreen extends SaoPanelScreen {
    /**
     * One list row. Entity rows carry a type and a null skill, and skill rows the reverse;
     * available() and preparePreview() tell them apart by checking which field is null.
     */
    private record Entry(String id, String name, EntityType<?> type, SwordSkillManager.SkillDef skill) {}
    /**
     * entities and skills are filled once in the constructor. visible is the filtered subset in
     * source order, and row i of the list shows visible.get(scroll + i).
     */
    private final List<Entry> entities = new ArrayList<>(), skills = new ArrayList<>(), visible = new ArrayList<>();
    /**
     * Mod filter choices: index 0 is the empty string, meaning all mods, followed by entity
     * namespaces in sorted order.
     */
    private final List<String> mods = new ArrayList<>();
    /**
     * skillTab chooses which source list refresh() filters. favoritesOnly keeps only ids that
     * ClientAdventureSettings reports as favorites.
     */
    private boolean skillTab, favoritesOnly;
    /**
     * scroll is the first of eight list rows and dropScroll the first of seven loot rows.
     * detailTab is 0 for the sheet, 1 for loot and 2 for hunt. ticks paces record requests.
     */
    private int modIndex, scroll, detailTab, dropScroll, ticks;
    private Entry selected;
    /**
     * Id of the last record request, so the tick handler can send a new request as soon as the
     * selection changes.
     */
    private String requested = "";
    /**
     * Compared each tick with ClientCodexData.revision; any difference triggers refresh() so new
     * codex data re-filters the list.
     */
    private long revision = -1L;
    private EditBox search;
    /**
     * previewId is the id the cached preview was built for, so a rebuild happens only on a new
     * selection. A non-empty notice replaces the footer discovery total.
     */
    private String previewId = "", notice = "";
    /**
     * Null when the type does not produce a LivingEntity, when there is no client world, or after
     * creation or rendering failed.
     */
    private LivingEntity preview;
    /**
     * Ids whose preview creation or rendering threw. They are not retried while this screen lives
     * and show the no-preview text instead.
     */
    private final Set<String> failedPreviews = new HashSet<>();

    /**
     * Creates one entry per entity type that has a registry key, sorted by name case-insensitively
     * and then by id, so equal names keep a stable order. Skills follow the iteration order of
     * SKILLS. The collected namespaces feed the mod cycling button.
     */
    public SaoCodexScreen(Screen parent) {
        super(parent, Component.m_237113_("CODEX / AINCRAD"), 680, 400);
        Set<String> namespaces = new TreeSet<>();
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
            if (id == null) continue;
            entities.add(new Entry(id.toString(), type.m_20676_().getString(), type, null));
            namespaces.add(id.m_135827_());
        }
        entities.sort(Comparator.comparing(Entry::name, String.CASE_INSENSITIVE_ORDER).thenComparing(Entry::id));
        for (SwordSkillManager.SkillDef s : SwordSkillManager.SKILLS.values()) skills.add(new Entry(s.id(), s.name(), null, s));
        mods.add(""); mods.addAll(namespaces);
    }

    /**
     * Recreates the search box each time it runs, copying the old box's text so the query
     * survives. refresh() reads the box, so this must run before refresh() or renderPanel. Each
     * edit resets scroll and re-filters.
     */
    @Override protected void m_7856_() {
        String query = search == null ? "" : search.m_94155_();
        search = new EditBox(f_96547_, 18, 75, 268, 18, Component.m_237115_("gui.sao.ui.search"));
        search.m_94199_(100); search.m_94182_(false); search.m_257771_(Component.m_237115_("gui.sao.ui.search")); search.m_94144_(query);
        search.m_94151_(q -> { scroll = 0; refresh(); });
        refresh();
    }
    /**
     * Keeps an entry if it passes the mod filter (entity tab only), the favorites filter, and has
     * "name id", lowercased, containing the trimmed query. The mod filter matches the prefix
     * "namespace:", so "foo" does not match "foobar:x". An empty query matches everything. After
     * filtering, the selection falls back to the first entry, and scroll is clamped to [0,
     * size-8]: 5 entries give 0, and 20 give at most 12.
     */
    private void refresh() {
        visible.clear();
        String q = search.m_94155_().toLowerCase(Locale.ROOT).trim();
        for (Entry e : skillTab ? skills : entities) {
            if (!skillTab && modIndex > 0 && !e.id().startsWith(mods.get(modIndex) + ":")) continue;
            if (favoritesOnly && !ClientAdventureSettings.favorite(e.id())) continue;
            if ((e.name() + " " + e.id()).toLowerCase(Locale.ROOT).contains(q)) visible.add(e);
        }
        if (!visible.contains(selected)) selected = visible.isEmpty() ? null : visible.get(0);
        scroll = Math.max(0, Math.min(scroll, Math.max(0, visible.size() - 8)));
    }
    /**
     * True only for skill entries whose required level, derived from the skill's permission, is at
     * most the client level, or when the local player passes m_20310_(2). Otherwise the slot and
     * use buttons draw inactive and ignore clicks.
     */
    private boolean available() { return selected != null && selected.skill() != null && (ClientSaoData.level >= SwordSkillManager.getRequiredLevel(selected.skill().permission()) || (f_96541_.f_91074_ != null && f_96541_.f_91074_.m_20310_(2))); }
    /**
     * Skips skills, a null selection and the already-built id. Clearing preview before the failure
     * check means a failed id stays null. Exceptions and linkage errors during creation mark the
     * id failed.
     */
    private void preparePreview() {
        if (selected == null || selected.type() == null || selected.id().equals(previewId)) return;
        previewId = selected.id(); preview = null;
        if (failedPreviews.contains(previewId) || f_96541_.f_91073_ == null) return;
        try { Entity entity = selected.type().m_20615_(f_96541_.f_91073_); if (entity instanceof LivingEntity living) { preview = living; preview.m_20340_(false); } }
        catch (Exception | LinkageError ex) { failedPreviews.add(previewId); }
    }
    /**
     * On the entity sheet, preview scale is min(125/m_20206_, 220/m_20205_), clamped to 3..65,
     * with each dimension floored at 0.1 to avoid dividing by zero. For example, 2.0 and 0.6 give
     * min(62.5, 366.7), so 62. After rendering, the pose stack is popped until its top matches the
     * saved pose, so a throw mid-render leaves no extra poses. Shader color and lighting are also
     * reset. A render failure marks the id failed. Skill cooldown is shown as cooldownTicks/20, so
     * 60 shows 3.0.
     */
    @Override protected void renderPanel(GuiGraphics g,int mx,int my,float pt) {
        SaoUi.row(g,16,38,128,25,!skillTab,SaoUi.hit(mx,my,16,38,128,25)); SaoUi.text(g,SaoUi.tr("entities"),25,46,110,!skillTab?0xFF222222:SaoUi.text());
        SaoUi.row(g,150,38,144,25,skillTab,SaoUi.hit(mx,my,150,38,144,25)); SaoUi.text(g,SaoUi.tr("skills"),160,46,124,skillTab?0xFF222222:SaoUi.text());
        if (!skillTab) SaoUi.button(g,modIndex==0?SaoUi.tr("all_mods"):mods.get(modIndex),314,38,228,SaoUi.hit(mx,my,314,38,228,20)); SaoUi.button(g,SaoUi.tr(favoritesOnly?"favorites_on":"favorites"),548,38,116,SaoUi.hit(mx,my,548,38,116,20));
        g.m_280509_(16,70,294,96,SaoUi.row()); search.m_94202_(SaoUi.text()); search.m_88315_(g,mx,my,pt);
        for (int i=scroll;i<Math.min(visible.size(),scroll+8);i++) { Entry e=visible.get(i); int y=105+(i-scroll)*32; boolean sel=e==selected; SaoUi.row(g,16,y,278,29,sel,SaoUi.hit(mx,my,16,y,278,29)); SaoUi.text(g,(ClientAdventureSettings.favorite(e.id())?"* ":"")+e.name(),26,y+10,252,sel?0xFF222222:SaoUi.text()); if (!skillTab&&ClientCodexData.seen.contains(e.id())) g.m_280509_(285,y+11,289,y+17,sel?0xFF333333:SaoUi.GOLD); }
        if (visible.isEmpty()) SaoUi.text(g,SaoUi.tr("empty"),24,117,262,SaoUi.muted());
        if (selected != null) {
            SaoUi.text(g,selected.name(),316,76,244,SaoUi.text()); SaoUi.button(g,SaoUi.tr(ClientAdventureSettings.favorite(selected.id())?"fav_remove":"fav_add"),576,68,84,SaoUi.hit(mx,my,576,68,84,20));
            if (skillTab) { SwordSkillManager.SkillDef s=selected.skill(); SaoUi.text(g,SaoUi.tr("level",SwordSkillManager.getRequiredLevel(s.permission())),316,108,344,SaoUi.muted()); SaoUi.text(g,SaoUi.tr("damage",s.dmg()),316,133,344,SaoUi.text()); SaoUi.text(g,SaoUi.tr("range",s.range()),316,153,344,SaoUi.text()); SaoUi.text(g,SaoUi.tr("cooldown",s.cooldownTicks()/20f),316,173,344,SaoUi.text()); String descKey = switch(s.id()){ case "pulse_wave"->"skill_wave"; case "second_wind"->"skill_heal"; case "wind_step"->"skill_wind"; case "iron_will"->"skill_iron"; default->"skill_generic"; }; int yy=207; for(FormattedCharSequence line:f_96547_.m_92923_(Component.m_237113_(SaoUi.tr(descKey)),340)){g.m_280649_(f_96547_,line,316,yy,SaoUi.muted(),false);yy+=12;} KeyMapping[] keys={SaoKeybinds.SKILL_SLOT_1,SaoKeybinds.SKILL_SLOT_2,SaoKeybinds.SKILL_SLOT_3,SaoKeybinds.SKILL_SLOT_4}; for(int i=0;i<4;i++) SaoUi.button(g,keys[i].m_90863_().getString(),316+i*88,294,80,available()&&SaoUi.hit(mx,my,316+i*88,294,80,20)); SaoUi.button(g,available()?SaoUi.tr("use"):SaoUi.tr("locked"),316,325,344,available()&&SaoUi.hit(mx,my,316,325,344,20)); }
            else { String[] tabs={"entity_sheet","loot","hunt"}; for(int i=0;i<3;i++){SaoUi.row(g,316+i*116,96,110,22,detailTab==i,SaoUi.hit(mx,my,316+i*116,96,110,22));SaoUi.text(g,SaoUi.tr(tabs[i]),322+i*116,103,98,detailTab==i?0xFF222222:SaoUi.text());} if(detailTab==1)drawLoot(g); else if(detailTab==2)drawHunt(g,mx,my); else { preparePreview(); if(preview!=null){int size=(int)Math.max(3,Math.min(65,Math.min(125/Math.max(0.1f,preview.m_20206_()),220/Math.max(0.1f,preview.m_20205_()))));PoseStack.Pose savedPose=g.m_280168_().m_85850_();g.m_280168_().m_85836_();try{InventoryScreen.m_274545_(g,487,241,size,487-mx,160-my,preview);}catch(Exception|LinkageError ex){failedPreviews.add(previewId);preview=null;}finally{while(g.m_280168_().m_85850_()!=savedPose)g.m_280168_().m_85849_();f_96541_.m_91290_().m_114468_(true);RenderSystem.setShaderColor(1,1,1,1);Lighting.m_84931_();}} if(preview==null)SaoUi.text(g,SaoUi.tr("no_preview"),340,162,304,SaoUi.muted()); SaoUi.text(g,selected.id(),316,260,344,SaoUi.muted()); SaoUi.text(g,SaoUi.tr("category",selected.type().m_20674_().m_21607_()),316,280,344,SaoUi.text()); SaoUi.text(g,SaoUi.tr("size",String.format(Locale.ROOT,"%.2f × %.2f",selected.type().m_20678_(),selected.type().m_20679_())),316,300,344,SaoUi.text()); @SuppressWarnings("unchecked") EntityType<? extends LivingEntity> type=(EntityType<? extends LivingEntity>)selected.type(); AttributeSupplier attrs=DefaultAttributes.m_22297_(type); SaoUi.text(g,attrs!=null&&attrs.m_22258_(Attributes.f_22276_)?SaoUi.tr("health",attrs.m_22245_(Attributes.f_22276_)):SaoUi.tr("no_health"),316,320,344,SaoUi.text()); } }
        }
        // The footer shows the visible count and either the notice or the discovery total from
        // ClientCodexData.summary.
        SaoUi.text(g,SaoUi.tr("entries",visible.size())+" • "+SaoUi.tr("scroll"),18,378,290,SaoUi.muted()); SaoUi.text(g,notice.isEmpty()?SaoUi.tr("discovered_total",ClientCodexData.summary.m_128451_("discoveries")):notice,316,378,344,SaoUi.muted());
        SaoUi.button(g,SaoUi.tr("journal"),316,349,344,SaoUi.hit(mx,my,316,349,344,20));
    }
    /**
     * Handles only button 0. Tests run in order, so favorites, the favorite toggle, the journal
     * and the entity detail buttons win over the tab row, list rows and skill buttons. The tab hit
     * box spans x 16..294, and x>=150 selects skills, so the gap before 150 counts as entities.
     * Start hunt sends request kind 1 only for seen, non-MISC types. Pin adds a waypoint only when
     * the current dimension string equals the recorded one. Any click outside the search area
     * unfocuses the box, and using a skill sends the packet and passes null to m_91152_.
     */
    @Override protected boolean clickPanel(double x,double y,int b) {
        if(b!=0)return false;
        if(SaoUi.hit(x,y,548,38,116,20)){favoritesOnly=!favoritesOnly;scroll=0;refresh();return true;}
        if(selected!=null&&SaoUi.hit(x,y,576,68,84,20)){ClientAdventureSettings.toggleFavorite(selected.id());refresh();return true;}
        if(SaoUi.hit(x,y,316,349,344,20)){f_96541_.m_91152_(new SaoJournalScreen(this));return true;}
        if(!skillTab&&selected!=null){for(int i=0;i<3;i++)if(SaoUi.hit(x,y,316+i*116,96,110,22)){detailTab=i;dropScroll=0;return true;} if(detailTab==2){CompoundTag rec=record();if(SaoUi.hit(x,y,316,260,344,20)&&rec.m_128471_("seen")&&selected.type().m_20674_()!=MobCategory.MISC){NetworkHandler.sendToServer(new PacketCodexRequest(selected.id(),1));notice=SaoUi.tr("hunt_requested");return true;} if(SaoUi.hit(x,y,316,292,344,20)&&rec.m_128471_("seen")){if(f_96541_.f_91073_!=null&&f_96541_.f_91073_.m_46472_().m_135782_().toString().equals(rec.m_128461_("dimension"))){SaoWaypoints.add(selected.name(),rec.m_128451_("x"),rec.m_128451_("z"));notice=SaoUi.tr("pin_added");}else notice=SaoUi.tr("other_dimension");return true;}}}
        if(SaoUi.hit(x,y,16,38,278,25)){skillTab=x>=150;selected=null;scroll=0;notice="";refresh();return true;}
        if(!skillTab&&SaoUi.hit(x,y,314,38,228,20)){modIndex=(modIndex+1)%mods.size();scroll=0;refresh();return true;}
        if(SaoUi.hit(x,y,16,70,278,26)){search.m_93692_(true);search.m_6375_(x,y,b);return true;}
        search.m_93692_(false);for(int i=scroll;i<Math.min(visible.size(),scroll+8);i++)if(SaoUi.hit(x,y,16,105+(i-scroll)*32,278,29)){selected=visible.get(i);notice="";dropScroll=0;return true;}
        if(skillTab&&available()){for(int i=0;i<4;i++)if(SaoUi.hit(x,y,316+i*88,294,80,20)){ClientSkillSlots.setSlot(i,selected.id());notice=SaoUi.tr("assigned",i+1);return true;}if(SaoUi.hit(x,y,316,325,344,20)){NetworkHandler.sendToServer(new PacketUseSkill(selected.id()));f_96541_.m_91152_(null);return true;}}
        return false;
    }
    /**
     * Over the loot pane, each notch moves dropScroll one row, and drawLoot clamps the upper end.
     * Elsewhere the list moves two rows per notch, clamped to [0, size-8]. signum ignores the
     * wheel delta's magnitude.
     */
    @Override protected boolean scrollPanel(double x,double y,double d){if(!skillTab&&detailTab==1&&x>=316){dropScroll=Math.max(0,dropScroll-(int)Math.signum(d));return true;}scroll=Math.max(0,Math.min(Math.max(0,visible.size()-8),scroll-(int)Math.signum(d)*2));return true;}
    /**
     * Characters reach the search box only while it is focused.
     */
    @Override public boolean m_5534_(char codePoint,int modifiers){return search.m_93696_()&&search.m_5534_(codePoint,modifiers);}
    /**
     * Escape always closes through m_7379_ before the search box sees it. Other keys go to the
     * focused box first, then to the superclass.
     */
    @Override public boolean m_7933_(int keyCode,int scanCode,int modifiers){if(keyCode==GLFW.GLFW_KEY_ESCAPE){m_7379_();return true;}return(search.m_93696_()&&search.m_7933_(keyCode,scanCode,modifiers))||super.m_7933_(keyCode,scanCode,modifiers);}
    /**
     * Requests are checked every 5 ticks and sent on a selection change or every 40 ticks.
     * Selecting at tick 12 sends at 15, then again at 40, 80 and so on.
     */
    @Override public void m_86600_(){search.m_94120_();ticks++;if(revision!=ClientCodexData.revision){revision=ClientCodexData.revision;refresh();}if(!skillTab&&selected!=null&&ticks%5==0&&(!requested.equals(selected.id())||ticks%40==0)){requested=selected.id();NetworkHandler.sendToServer(new PacketCodexRequest(requested,0));}}

    /**
     * The cached server reply for the selection, or an empty tag when nothing is selected or no
     * reply has arrived. drawLoot treats an empty tag as still loading.
     */
    private CompoundTag reply(){return selected==null?new CompoundTag():ClientCodexData.records.getOrDefault(selected.id(),new CompoundTag());}
    private CompoundTag record(){return reply().m_128469_("record");}
    /**
     * Orders item ids as observed drops alphabetically, then server candidates, then bonus ids;
     * the LinkedHashSet drops repeats while keeping each id's first position. ListTag type 8 is
     * the NBT string tag. Ids that fail to parse, are unregistered or equal Items.f_41852_ are
     * skipped but keep their row slot, leaving a gap, and still count toward scrolling. With 10
     * ids, dropScroll is clamped to at most 3.
     */
    private void drawLoot(GuiGraphics g) {
        CompoundTag data=reply(); if(data.m_128456_()){SaoUi.text(g,SaoUi.tr("loading"),320,138,336,SaoUi.muted());return;}
        CompoundTag observed=record().m_128469_("drops"); Set<String> ids=new LinkedHashSet<>(new TreeSet<>(observed.m_128431_())); ListTag list=data.m_128437_("candidates",8); for(int i=0;i<list.size();i++)ids.add(list.m_128778_(i)); Set<String> bonus=new HashSet<>(); ListTag bonuses=data.m_128437_("bonus",8); for(int i=0;i<bonuses.size();i++){bonus.add(bonuses.m_128778_(i));ids.add(bonuses.m_128778_(i));}
        List<String> items=new ArrayList<>(ids); dropScroll=Math.max(0,Math.min(dropScroll,Math.max(0,items.size()-7)));
        for(int i=dropScroll;i<Math.min(items.size(),dropScroll+7);i++){String id=items.get(i);ResourceLocation key=ResourceLocation.m_135820_(id);Item item=key==null?null:ForgeRegistries.ITEMS.getValue(key);if(item==null||item==Items.f_41852_)continue;int y=125+(i-dropScroll)*26;SaoUi.row(g,316,y,344,24,false,false);g.m_280480_(new ItemStack(item),322,y+4);SaoUi.text(g,item.m_41466_().getString(),346,y+3,307,SaoUi.text());SaoUi.text(g,observed.m_128441_(id)?SaoUi.tr("loot_observed",observed.m_128454_(id)):SaoUi.tr(bonus.contains(id)?"loot_bonus":"loot_candidate"),346,y+14,307,SaoUi.muted());}
        if(items.isEmpty())SaoUi.text(g,SaoUi.tr("loot_unknown"),320,143,332,SaoUi.muted()); SaoUi.text(g,SaoUi.tr("loot_conditions"),316,316,344,SaoUi.muted()); SaoUi.text(g,SaoUi.tr("loot_partial"),316,331,344,SaoUi.muted());
    }
    /**
     * Position and dimension are drawn only for seen records. The two buttons sit at the
     * coordinates clickPanel tests for starting a hunt and pinning.
     */
    private void drawHunt(GuiGraphics g,int mx,int my) {
        CompoundTag rec=record(); SaoUi.text(g,SaoUi.tr(rec.m_128471_("seen")?"discovered":"undiscovered"),316,134,344,SaoUi.GOLD); SaoUi.text(g,SaoUi.tr("entity_kills",rec.m_128451_("kills")),316,160,344,SaoUi.text());
        if(rec.m_128471_("seen")){SaoUi.text(g,SaoUi.tr("last_seen",rec.m_128451_("x"),rec.m_128451_("z")),316,186,344,SaoUi.text());SaoUi.text(g,rec.m_128461_("dimension"),316,206,344,SaoUi.muted());}SaoUi.text(g,SaoUi.tr("hunt_description"),316,232,344,SaoUi.muted());
        SaoUi.button(g,SaoUi.tr("start_hunt"),316,260,344,SaoUi.hit(mx,my,316,260,344,20)); SaoUi.button(g,SaoUi.tr("pin_last_seen"),316,292,344,SaoUi.hit(mx,my,316,292,344,20)); SaoUi.text(g,SaoUi.tr("last_seen_hint"),316,323,344,SaoUi.muted());
    }
}
