/*
 * Holds the drawing-related style values of an element, a clip rectangle and a zoom factor, taken
 * from a CSS style declaration. The public constructor converts both properties into layout units
 * against the given box style. copy rebuilds an instance through the private constructor, and
 * isEqualTo, computeHashCode and hashCode all work from the same two fields. clip is null when the
 * declaration's clip was auto.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering.style;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.StyleDataBase;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.RectValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.layout.BoxStyle2;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutRect;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutUnit;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions;

/**
 * Represents copyable data that affects how an element is drawn
 *
 */
@DocReference(id = "T:Aspose.Web.Sandbox.Rendering.Style.StyleVisualData")
@ApiType
public class StyleVisualData extends StyleDataBase {
    /**
     * Returns the held rectangle or null; setClip stores its argument as is, null included.
     */
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleVisualData.Clip")
    @PropertyMarker
    @Exported
    public final LayoutRect getClip() {
        return this.clip;
    }

    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleVisualData.Clip")
    @PropertyMarker
    @Exported
    public final void setClip(LayoutRect value) {
        this.clip = value;
    }

    @DocReference(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleVisualData.clip")
    @Internal
    private LayoutRect clip;

    /**
     * Returns the owned LayoutUnit; setZoom copies into it rather than replacing it.
     */
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleVisualData.Zoom")
    @PropertyMarker
    @Exported
    public final LayoutUnit getZoom() {
        return this.zoom;
    }

    /**
     * A null value throws NullPointerException because copyTo is called on it.
     */
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleVisualData.Zoom")
    @PropertyMarker
    @Exported
    public final void setZoom(LayoutUnit value) {
        value.copyTo(this.zoom);
    }

    /**
     * Created up front so that setZoom, the constructor and copy can copy into it.
     */
    @DocReference(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleVisualData.zoom")
    @Internal
    private LayoutUnit zoom = new LayoutUnit();

    /**
     * Private blank constructor that copy fills in afterwards.
     */
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleVisualData.#ctor()")
    @Internal
    private StyleVisualData() {
    }

    /**
     * Converts clip and zoom against boxStyle; clip is left null unless the declaration gives a
     * value other than auto.
     */
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleVisualData.#ctor(RenderStyle,CSSStyleDeclaration)")
    @Exported
    public StyleVisualData(BoxStyle2 boxStyle, CSSStyleDeclaration converter) {
		CSSValue clipP = converter.getProperty(CssPropertyType.Clip);
		// For auto the field stays null, and copy and computeHashCode both check for that null.
		if (CSSValue.op_Inequality(clipP, CSSConstants.CSSValue2.auto)) {
            // A non-auto clip is assumed to be a RectValue; any other type makes this cast throw
            // ClassCastException.
            final RectValue clipRect = (RectValue) clipP;
            // Each side is resolved against boxStyle by LayoutUnit.fromCss and turned into an int,
            // then passed to LayoutRect in top, right, bottom, left order.
            this.clip = new LayoutRect(LayoutUnit.fromCss(clipRect.getTop(), boxStyle).toInt(),
                    LayoutUnit.fromCss(clipRect.getRight(), boxStyle).toInt(),
                    LayoutUnit.fromCss(clipRect.getBottom(), boxStyle).toInt(),
                    LayoutUnit.fromCss(clipRect.getLeft(), boxStyle).toInt()
            );
        }

        // Zoom is always resolved, whatever the clip was.
        LayoutUnit.fromCss(converter.getProperty(CssPropertyType.Zoom), boxStyle).copyTo(zoom);
    }

    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleVisualData.Clone()")
    @ApiOverride
    @Exported
    public StyleVisualData copy() {
        // Starts from the blank instance and fills both fields.
        final StyleVisualData result = new StyleVisualData();
        // A null clip stays null; otherwise LayoutRect.copy supplies the new object's rectangle.
        result.clip = this.clip == null ? null : this.clip.copy();
        // Zoom is copied into the new object's own LayoutUnit instead of being shared.
        zoom.copyTo(result.zoom);
        return result;
    }

    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleVisualData.Equals(StyleVisualData)")
    @ApiOverride
    @Exported
    public boolean isEqualTo(StyleVisualData other) {
        // A null argument gives false and the same reference gives true, before the fields are
        // compared.
        if (ObjectExtensions.referenceEquals(null, other)) {
            return false;
        }
        if (ObjectExtensions.referenceEquals(this, other)) {
            return true;
        }

        // clip is compared through ObjectExtensions.isEqual and zoom through LayoutUnit.areEqual.
        return ObjectExtensions.isEqual(this.clip, other.clip) &&
               LayoutUnit.areEqual(this.zoom, other.zoom);
    }

    @Override
    @ApiOverride
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleVisualData.GetHashCode()")
    @Exported
    public int hashCode() {
        // Delegates to computeHashCode, so hashCode and computeHashCode always return the same
        // value.
        return computeHashCode();
    }

    @Override
    @ApiOverride
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleVisualData.ToHashCode()")
    @Exported
    public int computeHashCode() {
        // Starts from 17 * 23 = 391, adds the clip hash (0 when null), multiplies by 23 and adds
        // the zoom hash; with no clip the result is 8993 + zoom.hashCode().
        return ((17 * 23 + (this.clip == null ? 0 : this.clip.hashCode())) * 23 + zoom.hashCode());
    }

    @Override
    @ApiOverride
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleVisualData.Equals(StyleVisualData)")
    @Exported
    public boolean isEqualTo(Object other) {
        // Casts and hands over to the typed isEqualTo, so a null argument gives false.
        return isEqualTo((StyleVisualData) other);
    }

    @Override
    @ApiOverride
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleVisualData.Clone()")
    @Exported
    public Object deepClone() {
        // Returns the result of copy, typed as Object.
        return copy();
    }
}
