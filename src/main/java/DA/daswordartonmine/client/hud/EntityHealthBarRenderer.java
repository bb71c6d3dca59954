/*
 * Draws curved health bars and floating cursors around living entities during the level render, on
 * the client only. The level-render handler picks the player's own entity and every nearby living
 * entity, and the per-entity method chooses per config flag whether to draw a bar, a cursor or
 * both. Each bar is three layers of 24 textured segments placed along a horizontal arc: a frame, a
 * colored health fill and, for the own player only, a hunger fill. All geometry is queued into one
 * shared buffer source, which is finished once after the loop.
 */
package DA.daswordartonmine.client.hud;

import DA.daswordartonmine.common.config.SaoConfig;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "daswordartonmine", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class EntityHealthBarRenderer {
    private static final ResourceLocation USER_BAR = new ResourceLocation("daswordartonmine", "textures/gui/user_bar.png");
    private static final ResourceLocation ENTITY_BAR = new ResourceLocation("daswordartonmine", "textures/gui/entity_bar.png");
    private static final ResourceLocation HEALTH_FILL = new ResourceLocation("daswordartonmine", "textures/gui/health_bar_base.png");
    private static final ResourceLocation HUNGER_FILL = new ResourceLocation("daswordartonmine", "textures/gui/hunger_bar_base.png");
    private static final ResourceLocation CURSOR_TEX = new ResourceLocation("daswordartonmine", "textures/gui/cursor.png");

    /**
     * Texture size in pixels; the fill bounds below are pixel columns divided by this width,
     * giving normalized U values (188/900 ≈ 0.209).
     */
    private static final int TEX_W = 900;
    private static final int TEX_H = 143;
    private static final float FILL_START = 188.0f / TEX_W;
    private static final float FILL_END = 836.0f / TEX_W;
    private static final float HUNGER_FILL_START = 188.0f / TEX_W;
    private static final float HUNGER_FILL_END = 521.0f / TEX_W;
    /**
     * Segments per arc; 24 × 37.5 px equals the full 900 px texture width, so the frame texture is
     * spread evenly over the whole arc.
     */
    private static final int POLY_COUNT = 24;
    /**
     * Centre of each arc in degrees; the arc is spread half its range on each side of this angle.
     */
    private static final float BASE_ARC_START_ANGLE = 150.0f;
    private static final float PLAYER_SCALE = 0.3f;
    private static final float OTHER_SCALE = 1.0f;
    private static final float PLAYER_PITCH_ADJUSTMENT = -25.0f;
    private static final double RENDER_DISTANCE = 32.0D;

    private EntityHealthBarRenderer() {}

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // Only the after-entities stage is used, so the bars and cursors are drawn after the
        // entities.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES) return;

        boolean bars = SaoConfig.ENABLE_ENTITY_HEALTH_BARS.get();
        boolean cursors = SaoConfig.ENABLE_ENTITY_CURSORS.get();
        // Both features off means nothing to draw, so the world lookup is skipped.
        if (!bars && !cursors) return;

        Minecraft mc = Minecraft.m_91087_();
        Player self = mc.f_91074_;
        if (self == null || mc.f_91073_ == null) return;

        PoseStack pose = event.getPoseStack();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        Vec3 camera = mc.f_91063_.m_109153_().m_90583_();
        float partialTick = event.getPartialTick();

        // The own bar is only drawn when the camera is not in first person
        if (!mc.f_91066_.m_92176_().m_90612_() && self.m_6084_()) {
            renderLivingUi(pose, buffers, self, self, camera, partialTick, true);
        }

        // The query box extends 32 blocks on every side, and its corners reach farther than that;
        // the check inside the loop against 32 squared trims them.
        AABB area = self.m_20191_().m_82400_(RENDER_DISTANCE);
        List<LivingEntity> entities = mc.f_91073_.m_6443_(LivingEntity.class, area,
                entity -> entity != self && entity.m_6084_() && !entity.m_213877_());
        int rendered = 0;
        for (LivingEntity entity : entities) {
            // Caps the work at 200 entities per frame; entities past the cap are skipped in list
            // order, not by distance.
            if (rendered >= 200) break;
            if (self.m_20280_(entity) > RENDER_DISTANCE * RENDER_DISTANCE) continue;
            renderLivingUi(pose, buffers, entity, self, camera, partialTick, false);
            rendered++;
        }
        // Runs once after every bar and cursor has been queued into the shared buffer source.
        buffers.m_109911_();
    }

    private static void renderLivingUi(PoseStack pose, MultiBufferSource buffers, LivingEntity entity, Player self, Vec3 camera, float partialTick, boolean isPlayer) {
        // The own player is exempt from the blacklist; other entities need both the config flag
        // and a passing blacklist check.
        boolean bars = SaoConfig.ENABLE_ENTITY_HEALTH_BARS.get() && (isPlayer || shouldRenderHealthBar(entity));
        if (bars) renderCurvedHealthBar(pose, buffers, entity, camera, partialTick, isPlayer);
        if (!isPlayer && SaoConfig.ENABLE_ENTITY_CURSORS.get()) {
            // Monsters get type 0, which renderCursor colors red (255,35,35); everything else gets
            // type 2, colored green (35,255,70).
            int type = entity instanceof Monster ? 0 : 2;
            renderCursor(pose, buffers, entity, camera, partialTick, type);
        }
    }

    private static void renderCurvedHealthBar(PoseStack pose, MultiBufferSource buffers, LivingEntity entity, Vec3 camera, float partialTick, boolean isPlayer) {
        // The 0.001 floor keeps the division below finite when the max health is zero or negative.
        float maxHealth = Math.max(0.001f, entity.m_21233_());
        float healthRatio = Mth.m_14036_(entity.m_21223_() / maxHealth, 0.0f, 1.0f);
        // Each coordinate is interpolated by the partial tick and made relative to the camera,
        // since the pose stack is camera-relative.
        double x = lerp(entity.f_19790_, entity.m_20185_(), partialTick) - camera.f_82479_;
        double y = lerp(entity.f_19791_, entity.m_20186_(), partialTick) + entity.m_20192_() - camera.f_82480_;
        double z = lerp(entity.f_19792_, entity.m_20189_(), partialTick) - camera.f_82481_;
        float polyScale = isPlayer ? PLAYER_SCALE : OTHER_SCALE;
        // The own bar always uses 20 as its size base, so its arc does not grow with max health.
        float hpGeometryBase = isPlayer ? 20.0f : maxHealth;
        // Arc width is 6° per health point, clamped to 20–130°. Max health 20 gives 120° and 5°
        // steps, starting at 90°. The player's fixed 20 gives 120 × 0.3 = 36°, starting at 132°.
        // Max health 40 hits the 130° clamp.
        float polyDegRange = Mth.m_14036_(6.0f * hpGeometryBase, 20.0f, 130.0f) * polyScale;
        float polyDegStep = polyDegRange / POLY_COUNT;
        float degOffset = BASE_ARC_START_ANGLE - polyDegRange * 0.5f;
        float radius = Math.max(0.18f, entity.m_20205_() * 1.2f);
        float segmentHeight = Math.max(0.025f, entity.m_20206_() * 0.10f * polyScale);
        // Segment width is 2·r·tan(step/2), the tangent-line width of one step, so neighbouring
        // flat segments meet along the arc. With r = 0.72 and a 5° step this is about 0.063.
        float segmentWidth = (float) (2.0D * radius * Math.tan(Math.toRadians(polyDegStep * 0.5f)));
        // Centres the strip on the anchor height, then lowers it by a further 0.10.
        float yStart = -segmentHeight * 0.5f - 0.10f;

        // Every transform below sits between this call and the one at the method's end, so one
        // entity's translation and rotations don't carry into the next.
        pose.m_85836_();
        pose.m_85837_(x, y, z);
        pose.m_252781_(Axis.f_252529_.m_252977_(180.0f));
        float yaw = isPlayer ? entity.m_146908_() : entity.f_20885_;
        pose.m_252781_(Axis.f_252436_.m_252977_(yaw));
        // The player's pitch is shifted by −25° so the own bar is tilted differently from other
        // entities' bars.
        pose.m_252781_(Axis.f_252529_.m_252977_(entity.m_146909_() + (isPlayer ? PLAYER_PITCH_ADJUSTMENT : 0.0f)));
        Matrix4f matrix = pose.m_85850_().m_252922_();

        ResourceLocation frameTexture = isPlayer ? USER_BAR : ENTITY_BAR;
        float segmentNorm = 1.0f / POLY_COUNT;

        VertexConsumer frame = buffers.m_6299_(RenderType.m_110473_(frameTexture));
        for (int i = 0; i < POLY_COUNT; i++) {
            float angle = (float) Math.toRadians(degOffset + polyDegStep * i);
            float sin = Mth.m_14031_(angle);
            float cos = Mth.m_14089_(angle);
            float uPx = 37.5f * i;
            // Each segment takes its own 37.5 px slice of the frame texture, starting at 37.5 × i,
            // at full height and white tint.
            SaoHudGeometry.drawCurvedQuad(frame, matrix, sin, cos, radius, segmentWidth, segmentHeight, yStart, uPx, 37.5f, 0.0f, TEX_H, TEX_W, TEX_H, 0xFFFFFFFF);
        }

        // Maps health onto the fill's U range. At half health, 0.209 + 0.72 × 0.5 ≈ 0.569 marks
        // where the drawn fill stops.
        float fillRight = FILL_START + (FILL_END - FILL_START) * healthRatio;
        // Shades from red at zero health to green at full health.
        int hpColor = interpolateColor(0xFFD51F1F, 0xFF82DF1D, healthRatio);
        VertexConsumer healthFill = buffers.m_6299_(RenderType.m_110473_(HEALTH_FILL));
        for (int i = 0; i < POLY_COUNT; i++) {
            float angle = (float) Math.toRadians(degOffset + polyDegStep * i);
            float sin = Mth.m_14031_(angle);
            float cos = Mth.m_14089_(angle);
            float segStart = i * segmentNorm;
            float segEnd = (i + 1) * segmentNorm;
            // The radius is pushed out by 0.0025 so the fill does not share a surface with the
            // frame. Each segment covers its 1/24 share of the arc, and the range up to fillRight
            // decides how much of it is filled.
            SaoHudGeometry.drawCurvedLayerRange(healthFill, matrix, sin, cos, radius + 0.0025f, segmentWidth, segmentHeight, yStart, segStart, segEnd, FILL_START, fillRight, TEX_W, TEX_H, hpColor);
        }

        if (isPlayer && SaoConfig.SHOW_HUNGER_BAR_ON_HUD.get() && entity instanceof Player player) {
            // The hunger value is divided by 20 and clamped, so values above 20 still draw a full
            // bar.
            float hungerRatio = Mth.m_14036_(player.m_36324_().m_38702_() / 20.0f, 0.0f, 1.0f);
            float hungerRight = HUNGER_FILL_START + (HUNGER_FILL_END - HUNGER_FILL_START) * hungerRatio;
            int hungerColor = interpolateColor(0xFFD85A1A, 0xFFF0A500, hungerRatio);
            VertexConsumer hungerFill = buffers.m_6299_(RenderType.m_110473_(HUNGER_FILL));
            for (int i = 0; i < POLY_COUNT; i++) {
                float angle = (float) Math.toRadians(degOffset + polyDegStep * i);
                float sin = Mth.m_14031_(angle);
                float cos = Mth.m_14089_(angle);
                float segStart = i * segmentNorm;
                float segEnd = (i + 1) * segmentNorm;
                // A further 0.0025 outward than the health fill keeps the three layers at distinct
                // radii. Hunger uses the shorter U range ending at 521/900.
                SaoHudGeometry.drawCurvedLayerRange(hungerFill, matrix, sin, cos, radius + 0.0050f, segmentWidth, segmentHeight, yStart, segStart, segEnd, HUNGER_FILL_START, hungerRight, TEX_W, TEX_H, hungerColor);
            }
        }

        pose.m_85849_();
    }

    private static void renderCursor(PoseStack pose, MultiBufferSource buffers, LivingEntity entity, Vec3 camera, float partialTick, int type) {
        double x = lerp(entity.f_19790_, entity.m_20185_(), partialTick) - camera.f_82479_;
        // The cursor sits 0.75 above the entity's height value, unlike the bar, which is anchored
        // at the entity's eye-height offset.
        double y = lerp(entity.f_19791_, entity.m_20186_(), partialTick) + entity.m_20206_() + 0.75D - camera.f_82480_;
        double z = lerp(entity.f_19792_, entity.m_20189_(), partialTick) - camera.f_82481_;

        pose.m_85836_();
        pose.m_85837_(x, y, z);
        Minecraft mc = Minecraft.m_91087_();
        // The dispatcher's rotation and then a half turn make the quad face the camera.
        pose.m_252781_(mc.m_91290_().m_253208_());
        pose.m_252781_(Axis.f_252436_.m_252977_(180.0f));

        // Half-extents: the cursor is 0.26 wide and 0.52 tall, centred on the anchor point.
        float w = 0.13f;
        float h = 0.26f;
        int r = type == 0 ? 255 : 35;
        int g = type == 0 ? 35 : 255;
        int b = type == 0 ? 35 : 70;
        VertexConsumer consumer = buffers.m_6299_(RenderType.m_110458_(CURSOR_TEX));
        Matrix4f mat = pose.m_85850_().m_252922_();
        drawBillboardQuad(consumer, mat, -w, w, -h, h, r, g, b, 255);
        pose.m_85849_();
    }

    private static boolean shouldRenderHealthBar(LivingEntity entity) {
        ResourceLocation id = EntityType.m_20613_(entity.m_6095_());
        // A missing registry id becomes an empty string. The empty-rule skip below keeps it from
        // matching an exact-id rule.
        String entityId = id == null ? "" : id.toString().toLowerCase(Locale.ROOT);
        String namespace = id == null ? "" : id.m_135827_().toLowerCase(Locale.ROOT);
        String name = entity.m_7755_().getString().toLowerCase(Locale.ROOT);
        String className = entity.getClass().getName().toLowerCase(Locale.ROOT);

        for (String raw : SaoConfig.ENTITY_HEALTH_BAR_BLACKLIST.get()) {
            if (raw == null) continue;
            String rule = raw.trim().toLowerCase(Locale.ROOT);
            if (rule.isEmpty()) continue;
            // A lone "*" hides bars for every non-player entity.
            if (rule.equals("*")) return false;
            // A rule like "modid:*" hides every entity whose registry namespace equals "modid".
            if (rule.endsWith(":*") && namespace.equals(rule.substring(0, rule.length() - 2))) return false;
            // The id must match exactly, but the name and class checks are substring matches, so a
            // rule "pig" also matches any display name containing "pig".
            if (entityId.equals(rule) || name.contains(rule) || className.contains(rule)) return false;
        }
        return true;
    }

    private static void drawBillboardQuad(VertexConsumer consumer, Matrix4f mat, float x1, float x2, float y1, float y2,
                                          int r, int g, int b, int a) {
        // The four corners run bottom-left, top-left, top-right, bottom-right. V is 1 at the
        // bottom, so the texture appears upright. The small z offset of 0.006 is applied to all
        // four corners.
        consumer.m_252986_(mat, x1, y1, 0.006f).m_6122_(r, g, b, a).m_7421_(0.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_5601_(0.0f, 0.0f, 1.0f).m_5752_();
        consumer.m_252986_(mat, x1, y2, 0.006f).m_6122_(r, g, b, a).m_7421_(0.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_5601_(0.0f, 0.0f, 1.0f).m_5752_();
        consumer.m_252986_(mat, x2, y2, 0.006f).m_6122_(r, g, b, a).m_7421_(1.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_5601_(0.0f, 0.0f, 1.0f).m_5752_();
        consumer.m_252986_(mat, x2, y1, 0.006f).m_6122_(r, g, b, a).m_7421_(1.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_5601_(0.0f, 0.0f, 1.0f).m_5752_();
    }

    /**
     * A partial tick of 0 returns the old value and 1 returns the new one. Values outside that
     * range extrapolate.
     */
    private static double lerp(double oldValue, double newValue, float partialTick) { return oldValue + (newValue - oldValue) * partialTick; }

    private static int interpolateColor(int c1, int c2, float factor) {
        float f = Mth.m_14036_(factor, 0.0f, 1.0f);
        // Each 8-bit channel is blended linearly and truncated toward zero. Between 0xFFD51F1F and
        // 0xFF82DF1D at 0.5, red is 213 + (130 − 213) × 0.5 = 171.5 → 171, green is 127 and blue
        // is 30, while alpha stays 255.
        int a = (int) ((c1 >>> 24 & 0xFF) + (((c2 >>> 24) & 0xFF) - (c1 >>> 24 & 0xFF)) * f);
        int r = (int) ((c1 >>> 16 & 0xFF) + (((c2 >>> 16) & 0xFF) - (c1 >>> 16 & 0xFF)) * f);
        int g = (int) ((c1 >>> 8 & 0xFF) + (((c2 >>> 8) & 0xFF) - (c1 >>> 8 & 0xFF)) * f);
        int b = (int) ((c1 & 0xFF) + ((c2 & 0xFF) - (c1 & 0xFF)) * f);
        return a << 24 | r << 16 | g << 8 | b;
    }
}
