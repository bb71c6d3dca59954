/*
 * Builds flat, upright textured quads placed on a circle around the origin in the XZ plane. Both
 * public methods feed one private routine. That routine centres a quad at the direction times the
 * radius, spans it along the perpendicular tangent, and emits its corners through addVertex twice
 * with opposite winding. drawCurvedQuad maps an explicit pixel rectangle of the texture.
 * drawCurvedLayerRange clips a segment to the part of its U range that a layer covers and draws
 * only that slice, shifted along the tangent to its place within the segment.
 */
package DA.daswordartonmine.client.hud;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;

import org.joml.Matrix4f;

public final class SaoHudGeometry {
    private SaoHudGeometry() {}

    /**
     * Passes sin as the X and cos as the Z component of the direction with zero offset, so the
     * quad is centred exactly on the circle.
     */
    public static void drawCurvedQuad(VertexConsumer consumer, Matrix4f matrix,
            float sin, float cos, float radius, float segmentWidth,
            float segmentHeight, float yStart, float uPx, float uWidthPx, float vPx, float vHeightPx,
            float textureWidth, float textureHeight, int color) {
        drawDoubleSidedCurvedQuad(consumer, matrix, sin, cos, radius,
                yStart, segmentHeight, 0.0F, 0.0F, segmentWidth,
                uPx, uWidthPx, vPx, vHeightPx,
                textureWidth, textureHeight, color);
    }

    public static void drawCurvedLayerRange(VertexConsumer consumer, Matrix4f matrix,
            float sin, float cos, float radius, float segmentWidth,
            float segmentHeight, float yStart, float segmentU0, float segmentU1, float layerU0,
            float layerU1, float textureWidth, float textureHeight, int color) {
        // U values here are 0..1 fractions of the texture, and only the overlap of the segment and
        // layer ranges gets drawn; for example, segment 0.2..0.6 and layer 0.3..1.0 give uStart
        // 0.3 and uEnd 0.6.
        float uStart = Math.max(segmentU0, layerU0);
        float uEnd = Math.min(segmentU1, layerU1);
        // Returns when the ranges do not overlap, and also when the segment range is empty, since
        // the ratio divisions below would otherwise divide by zero or by a negative span.
        if (uEnd <= uStart || segmentU1 <= segmentU0) return;

        // Turns the overlap into fractions of the segment; the example gives startRatio 0.25 and
        // endRatio 1.0.
        float startRatio = Mth.m_14036_((uStart - segmentU0) / (segmentU1 - segmentU0), 0.0F, 1.0F);
        float endRatio = Mth.m_14036_((uEnd - segmentU0) / (segmentU1 - segmentU0), 0.0F, 1.0F);
        float partialWidth = segmentWidth * (endRatio - startRatio);
        // Skips slices too thin to be worth emitting.
        if (partialWidth <= 0.00001F) return;

        // Distance along the tangent from the segment centre to the slice centre; with
        // segmentWidth 8 the example yields partialWidth 6 and an offset of 2 - 4 + 3 = 1, so the
        // slice covers -2..4 of the segment's -4..4 span.
        float tangentOffset = segmentWidth * startRatio - segmentWidth * 0.5F + partialWidth * 0.5F;
        // Scaling by (cos, -sin) moves along the same tangent that the private routine derives
        // from direction (sin, cos).
        float offsetX = tangentOffset * cos;
        float offsetZ = -tangentOffset * sin;

        // Fractions go back to pixels because the shared routine divides by textureWidth again; V
        // always spans the whole texture height.
        float uPx = uStart * textureWidth;
        float uWidthPx = (uEnd - uStart) * textureWidth;
        drawDoubleSidedCurvedQuad(consumer, matrix, sin, cos, radius, yStart, segmentHeight,
                offsetX, offsetZ, partialWidth,
                uPx, uWidthPx, 0.0F, textureHeight,
                textureWidth, textureHeight, color);
    }

    private static void drawDoubleSidedCurvedQuad(VertexConsumer consumer, Matrix4f matrix,
            float dirX, float dirZ, float radius, float yStart, float height,
            float offsetX, float offsetZ, float width,
            float uPx, float uWidthPx, float vPx, float vHeightPx,
            float textureWidth, float textureHeight, int color) {
        // An alpha byte of zero is read as fully opaque, so a color written as 0x3399FF draws at
        // alpha 255, and full transparency cannot be requested.
        int a = (color >>> 24) & 0xFF;
        if (a == 0) a = 0xFF;
        int r = (color >>> 16) & 0xFF;
        int g = (color >>> 8) & 0xFF;
        int b = color & 0xFF;

        float cx = dirX * radius + offsetX;
        float cz = dirZ * radius + offsetZ;
        // (dirZ, -dirX) is the direction turned a quarter turn in the XZ plane, so the quad's
        // width lies across the radius and its face points toward the origin.
        float tangentX = dirZ;
        float tangentZ = -dirX;

        float half = width * 0.5F;
        float x1 = cx - tangentX * half;
        float z1 = cz - tangentZ * half;
        float x2 = cx + tangentX * half;
        float z2 = cz + tangentZ * half;
        float y2 = yStart + height;

        float u1 = uPx / textureWidth;
        float u2 = (uPx + uWidthPx) / textureWidth;
        float v1 = vPx / textureHeight;
        float v2 = (vPx + vHeightPx) / textureHeight;

        // The top edge samples v2 and the bottom edge samples v1, so the lower V of the texture
        // lands at yStart.
        addVertex(consumer, matrix, x1, y2, z1, u1, v2, r, g, b, a);
        addVertex(consumer, matrix, x2, y2, z2, u2, v2, r, g, b, a);
        addVertex(consumer, matrix, x2, yStart, z2, u2, v1, r, g, b, a);
        addVertex(consumer, matrix, x1, yStart, z1, u1, v1, r, g, b, a);

        // Repeats the same four corners in reverse order, so the quad is visible from both sides
        // when back faces are culled.
        addVertex(consumer, matrix, x1, yStart, z1, u1, v1, r, g, b, a);
        addVertex(consumer, matrix, x2, yStart, z2, u2, v1, r, g, b, a);
        addVertex(consumer, matrix, x2, y2, z2, u2, v2, r, g, b, a);
        addVertex(consumer, matrix, x1, y2, z1, u1, v2, r, g, b, a);
    }

    private static void addVertex(VertexConsumer consumer, Matrix4f matrix, float x, float y, float z,
            float u, float v, int r, int g, int b, int a) {
        // Every vertex gets the default overlay, the packed value 0xF000F0 that SaoDeathParticle
        // also returns for full brightness, and an upward normal, whichever way the quad faces.
        consumer.m_252986_(matrix, x, y, z)
                .m_6122_(r, g, b, a)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(0xF000F0)
                .m_5601_(0.0F, 1.0F, 0.0F)
                .m_5752_();
    }
}
