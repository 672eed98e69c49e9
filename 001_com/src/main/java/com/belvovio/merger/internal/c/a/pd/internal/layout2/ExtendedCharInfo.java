/*
 * Wraps one CharInfo and adds four layout flags: addressable, anchoredChunk, hidden and middle.
 * Index, rotation and position getters and setters forward straight to the wrapped instance's
 * public fields, so the wrapper keeps no copy of those values. Width is delegated to the wrapped
 * object's font lookup. The flags live only here and do not affect anything the wrapped CharInfo
 * computes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layout2;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 * Class ExtendedCharInfo.
 */
@DocReference(name = "T:Aspose.Html.Dom.Svg.Rendering.Layout.ExtendedCharInfo")
public class ExtendedCharInfo {

    /**
     * Addressable.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Layout.ExtendedCharInfo.Addressable")
    public boolean addressable;

    /**
     * AnchoredChunk.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Layout.ExtendedCharInfo.AnchoredChunk")
    public boolean anchoredChunk;

    /**
     * Hidden.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Layout.ExtendedCharInfo.Hidden")
    public boolean hidden;

    /**
     * Middle.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Layout.ExtendedCharInfo.Middle")
    public boolean middle;

    /**
     * CharInfo.
     */
    @Internal2
    @Internal
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Layout.ExtendedCharInfo.charInfo")
    private final CharInfo charInfo;

    /**
     * Gets index.
     */
    @Exported
    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Layout.ExtendedCharInfo.Index")
    public final int getIndex() {
        // Reads through to the shared CharInfo, so a value written directly on that object is seen
        // here at once.
        return charInfo.index;
    }

    /**
     * Sets index.
     */
    @Exported
    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Layout.ExtendedCharInfo.Index")
    public final void setIndex(int value) {
        // Writes through rather than storing locally; any other holder of the same CharInfo sees
        // the new index.
        charInfo.index = value;
    }

    /**
     * Gets rotation.
     */
    @Exported
    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Layout.ExtendedCharInfo.Rotate")
    public final float getRotate() {
        // Returns the wrapped field as is, so it is zero until something assigns a rotation.
        return charInfo.rotate;
    }

    /**
     * Sets rotation.
     */
    @Exported
    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Layout.ExtendedCharInfo.Rotate")
    public final void setRotate(float value) {
        // Writes through to the wrapped object, as the other setters do.
        charInfo.rotate = value;
    }

    /**
     * Returns the width of glyph.
     */
    @Exported
    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Layout.ExtendedCharInfo.Width")
    public final float getWidth() {
        // No setter exists for width; it follows the wrapped character and its glyph's font.
        return charInfo.getWidth();
    }

    /**
     * Gets X.
     */
    @Exported
    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Layout.ExtendedCharInfo.X")
    public final float getX() {
        return charInfo.x;
    }

    /**
     * Sets X.
     */
    @Exported
    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Layout.ExtendedCharInfo.X")
    public final void setX(float value) {
        // Writing x here moves the wrapped CharInfo too, which is what its own toString then
        // reports.
        charInfo.x = value;
    }

    /**
     * Gets Y.
     */
    @Exported
    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Layout.ExtendedCharInfo.Y")
    public final float getY() {
        return charInfo.y;
    }

    /**
     * Sets Y.
     */
    @Exported
    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Layout.ExtendedCharInfo.Y")
    public final void setY(float value) {
        // Like setX, this writes through to the wrapped object rather than keeping a value in this
        // wrapper.
        charInfo.y = value;
    }

    /**
     * Constructor.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Layout.ExtendedCharInfo.#ctor(CharInfo)")
    public ExtendedCharInfo(CharInfo charInfo) {
        // The reference is kept without copying or a null check; a null argument fails only when a
        // forwarding accessor runs.
        this.charInfo = charInfo;
        // Three of the four flags start false; addressable is the one that starts true.
        this.anchoredChunk = false;
        this.hidden = false;
        this.addressable = true;
        this.middle = false;
    }

    /**
     * The output is the wrapped CharInfo's string alone, so none of the four flags appears in it.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Layout.ExtendedCharInfo.ToString()")
    public String toString() {
        return charInfo.toString();
    }
}
