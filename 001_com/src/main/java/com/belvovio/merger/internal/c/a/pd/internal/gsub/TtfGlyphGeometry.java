/*
 * Holds seven integer measurements for one glyph: a width and separate x and y pairs for offset,
 * placement and advance. The class carries data and has no logic of its own. Callers fill it
 * through the public setters and read it back through the matching getters, and no method checks
 * one value against another. A new instance starts with every value at zero.
 */
package com.belvovio.merger.internal.c.a.pd.internal.gsub;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@DocReference(value = "T:Aspose.Html.Font.TrueType.GSub.TTFGlyphGeometry")
public class TtfGlyphGeometry {
    /**
     * Any int is accepted, including negative values, and nothing ties the width to the advance
     * values below.
     */
    private int width;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphGeometry.Width")
    public final int getWidth() {
        return this.width;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphGeometry.Width")
    public final void setWidth(int value) {
        this.width = value;
    }

    /**
     * Offsets, placements and advances are three independent x/y pairs, so changing one pair never
     * updates another.
     */
    private int xOffset;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphGeometry.XOffset")
    public final int getXOffset() {
        return this.xOffset;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphGeometry.XOffset")
    public final void setXOffset(int value) {
        this.xOffset = value;
    }

    private int yOffset;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphGeometry.YOffset")
    public final int getYOffset() {
        return this.yOffset;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphGeometry.YOffset")
    public final void setYOffset(int value) {
        this.yOffset = value;
    }

    /**
     * This is kept apart from xOffset, and the class never adds the two, so any combining of them
     * is left to the caller.
     */
    private int xPlacement;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphGeometry.XPlacement")
    public final int getXPlacement() {
        return this.xPlacement;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphGeometry.XPlacement")
    public final void setXPlacement(int value) {
        this.xPlacement = value;
    }

    private int yPlacement;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphGeometry.YPlacement")
    public final int getYPlacement() {
        return this.yPlacement;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphGeometry.YPlacement")
    public final void setYPlacement(int value) {
        this.yPlacement = value;
    }

    private int xAdvance;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphGeometry.XAdvance")
    public final int getXAdvance() {
        return this.xAdvance;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphGeometry.XAdvance")
    public final void setXAdvance(int value) {
        // The setter only stores the value, with no range check or overflow handling, so
        // getXAdvance returns whatever int the caller passed unchanged.
        this.xAdvance = value;
    }

    private int yAdvance;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphGeometry.YAdvance")
    public final int getYAdvance() {
        return this.yAdvance;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFGlyphGeometry.YAdvance")
    public final void setYAdvance(int value) {
        this.yAdvance = value;
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Font.TrueType.GSub.TTFGlyphGeometry.#ctor()")
    public TtfGlyphGeometry() {
        // Java already sets int fields to zero, so these calls only make the starting state
        // explicit. Because every setter is final, a subclass cannot override them and see a
        // half-built object during construction.
        this.setWidth(0);
        this.setXOffset(0);
        this.setYOffset(0);
        this.setXPlacement(0);
        this.setYPlacement(0);
        this.setXAdvance(0);
        this.setYAdvance(0);
    }
}
