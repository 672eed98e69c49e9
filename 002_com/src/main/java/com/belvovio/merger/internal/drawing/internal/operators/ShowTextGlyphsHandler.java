/*
 * Renders a run of characters from a driver-string record, each placed at its own position or all
 * placed from the first. The font and brush are resolved from the record and the context's object
 * table, the record's optional matrix is multiplied into the graphics transform while drawing, and
 * the glyph positions are converted to points. Depending on the option bits, the run is then drawn
 * either as strings through drawString or as AWT glyph outlines filled as paths. The prior
 * transform is restored in a finally block, so it comes back even when drawing throws.
 */
package com.belvovio.merger.internal.drawing.internal.operators;

import java.awt.Shape;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import com.belvovio.merger.internal.c.a.s.internal.conversion.BrushConverter;
import com.belvovio.merger.internal.c.a.s.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.drawing2d.GraphicsPath;
import com.belvovio.merger.internal.c.a.s.internal.drawing2d.Matrix;
import com.belvovio.merger.internal.c.a.s.internal.exceptions.RenderException;
import com.belvovio.merger.internal.c.a.s.internal.geometry.PointConverter;
import com.belvovio.merger.internal.c.a.s.internal.graphics.ArgbColor;
import com.belvovio.merger.internal.c.a.s.internal.graphics.Brush;
import com.belvovio.merger.internal.c.a.s.internal.graphics.FontFamily;
import com.belvovio.merger.internal.c.a.s.internal.graphics.MetafileFont;
import com.belvovio.merger.internal.c.a.s.internal.graphics.MetafileGraphics;
import com.belvovio.merger.internal.c.a.s.internal.graphics.PointF;
import com.belvovio.merger.internal.c.a.s.internal.graphics.SolidBrush;
import com.belvovio.merger.internal.c.a.s.internal.objects.BrushObject;
import com.belvovio.merger.internal.c.a.s.internal.objects.FontObject;
import com.belvovio.merger.internal.c.a.s.internal.options.RenderOptions;
import com.belvovio.merger.internal.c.a.s.internal.primitives.RecordPoint;
import com.belvovio.merger.internal.c.a.s.internal.records.DriverStringRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.MetafileRecord;
import com.belvovio.merger.internal.c.a.s.internal.rendering.RecordRenderContext;
import com.belvovio.merger.internal.c.a.s.internal.rendering.RenderContext;

public class ShowTextGlyphsHandler extends TextHandlerBase {

    @Override
    public void handle(MetafileRecord operand, RecordRenderContext context,
                         RenderOptions options) throws RenderException {
        DriverStringRecord textOp = (DriverStringRecord) operand;
        // Option bit 0x02: glyphs advance along the y axis
        boolean vertical = (textOp.getOptionFlags() & 0x02) != 0;

        // Only the low byte of the font id is used as the object key, giving keys 0 to 255.
        int fontKey = textOp.getFontId() & 0xFF;
        FontObject pdfFont = (FontObject) context.getObject(fontKey);
        // The vertical flag goes into the font conversion as well as into drawTextStrings, where
        // it picks the axis that the advance is added to.
        MetafileFont font = ObjectConverter.toFont(pdfFont, vertical);

        Brush pen = resolveFillColor(context, textOp);

        // Stays null unless the record carries a transform, which is how the finally block knows
        // whether there is anything to restore.
        Matrix savedParams = null;
        try {
            if (textOp.getTransform() != null) {
                // The snapshot is taken before multiplyTransform; without it the record's matrix
                // would stay applied for every later record.
                savedParams = context.getGraphics().getTransform().copy();
                context.getGraphics().multiplyTransform(ObjectConverter.toMatrix(textOp.getTransform()));
            }

            RecordPoint[] glyphParams = textOp.getGlyphPositions();
            // All positions are converted, from index 0 to the array's length; the drawing loops
            // read at most getGlyphCount() of them.
            PointF[] positions = PointConverter.toPointArray(
                    glyphParams, 0, glyphParams.length, false, false);

            String charCodes = textOp.getText();
            // Option bit 0x01: draw as text, otherwise as filled glyph outlines
            if ((textOp.getOptionFlags() & 0x01) != 0) {
                drawTextStrings(context, textOp, pen, font, vertical, charCodes, positions);
            } else {
                drawTextOutlines(context, textOp, pen, font, charCodes, positions);
            }
        } finally {
            if (savedParams != null) {
                context.getGraphics().setTransform(savedParams);
            }
        }
    }

    /**
     * Same brush rule as the fill handlers: isColor() means the brush id is itself an ARGB colour,
     * otherwise it is a key for a BrushObject in the context.
     */
    private Brush resolveFillColor(RecordRenderContext context, DriverStringRecord op) {
        if (op.isColor()) {
            return new SolidBrush(ArgbColor.fromArgb(op.getBrushId()));
        }
        return BrushConverter.toBrush((BrushObject) context.getObject(op.getBrushId()));
    }

    private void drawTextStrings(RenderContext context, DriverStringRecord op,
                                 Brush pen, MetafileFont font, boolean vertical,
                                 String text, PointF[] points) {
        // Each point is shifted up by the font's scaled ascent before drawString.
        float fontHeight = measureFontScale(font);

        // Option bit 0x04: only the first position is used for the whole run
        if ((op.getOptionFlags() & 0x04) != 0) {
            // Needs at least one position; the whole text goes out in one drawString call, so
            // spacing between characters is left to the graphics layer.
            PointF pos = new PointF(points[0].getX(), points[0].getY());
            pos.setY(pos.getY() - fontHeight);
            context.getGraphics().drawString(text, font, pen, pos);
        } else {
            MetafileGraphics drawService = context.getGraphics();
            // Measured once and added to every character, so characters are laid out from their
            // recorded positions plus one fixed advance along x, or along y when vertical.
            float charAdvance = measureCharAdvance(drawService, font, 0.0f, false);

            // Both points and text are indexed up to getGlyphCount() - 1, so if either is shorter
            // the loop throws an index exception; each character is drawn on its own as a
            // one-character substring.
            for (int k = 0; k < op.getGlyphCount(); k++) {
                PointF pos = new PointF(points[k].getX(), points[k].getY() - fontHeight);
                if (vertical) {
                    pos.setY(pos.getY() + charAdvance);
                } else {
                    pos.setX(pos.getX() + charAdvance);
                }
                drawService.drawString(text.substring(k, k + 1), font, pen, pos);
            }
        }
    }

    private void drawTextOutlines(RenderContext context, DriverStringRecord op,
                                  Brush pen, MetafileFont font,
                                  String text, PointF[] points) {
        // The glyph vector is built from char code units treated as glyph codes, using the AWT
        // font derived from the metafile font and the AWT graphics' font render context.
        int[] chars = toCharCodes(text);
        GlyphVector vector = MetafileFont.toAwtFont(font)
                .createGlyphVector(context.getAwtGraphics().getFontRenderContext(), chars);
        MetafileGraphics drawService = context.getGraphics();

        // With this bit set the glyphs keep the layout AWT gives them inside the vector, and the
        // whole run is shifted by the first position only.
        if ((op.getOptionFlags() & 0x04) != 0) {
            PointF pos = new PointF(points[0].getX(), points[0].getY());
            for (int k = 0; k < op.getGlyphCount(); k++) {
                Shape outline = vector.getGlyphOutline(k);
                outline = AffineTransform.getTranslateInstance(pos.getX(), pos.getY()).createTransformedShape(outline);
                drawService.fillPath(pen, GraphicsPath.fromShape((Object) outline));
            }
        } else {
            // Otherwise each outline is moved by its recorded point minus its position within the
            // vector, so its origin lands exactly on points[k]; for points[k] at (50, 20) and a
            // vector position of (7, 0) the shift is (43, 20).
            for (int k = 0; k < op.getGlyphCount(); k++) {
                PointF pos = new PointF(points[k].getX(), points[k].getY());
                Shape outline = vector.getGlyphOutline(k);
                Point2D glyphPosition = vector.getGlyphPosition(k);
                outline = AffineTransform.getTranslateInstance(pos.getX() - glyphPosition.getX(),
                        pos.getY() - glyphPosition.getY()).createTransformedShape(outline);
                drawService.fillPath(pen, GraphicsPath.fromShape((Object) outline));
            }
        }
    }

    /**
     * Takes each char's code unit value as its glyph code, so there is exactly one code per char.
     */
    private int[] toCharCodes(String text) {
        // An empty string gives an empty array, and a character outside the Basic Multilingual
        // Plane contributes two codes, one per surrogate.
        int[] codes = new int[text.length()];
        for (int k = 0; k < text.length(); k++) {
            codes[k] = text.charAt(k);
        }
        return codes;
    }

    private float measureFontScale(MetafileFont font) {
        FontFamily face = font.getFamily();
        int gid = font.getStyle();
        // The ascent is scaled from em units to the font size: a cell ascent of 1536 on an em
        // height of 2048 at size 16 gives 1536 * 16 / 2048 = 12.
        return face.getCellAscent(gid) * font.getSize() / face.getEmHeight(gid);
    }
}
