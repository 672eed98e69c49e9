/*
 * Holds an element's background, background color and outline, built from a CSS style declaration,
 * and supports copying, equality and hashing over those three parts. The public constructor reads
 * background-color and the outline properties itself and lets StyleBackground read the rest from
 * the same declaration. copy builds a blank instance through the private constructor and fills
 * each part. isEqualTo and computeHashCode both work from the same three fields.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering.style;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.common.StyleDataBase;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.layout.BoxStyle2;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutUnit;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions;

/**
 * Represents copyable data that affects the background of an element
 *
 */
@DocReference(id = "T:Aspose.Web.Sandbox.Rendering.Style.StyleBackgroundData")
@ApiType
public class StyleBackgroundData extends StyleDataBase {
    /**
     * Returns the held reference itself, so changes made through it show up in this object.
     */
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBackgroundData.Background")
    @PropertyMarker
    @Exported
    public final StyleBackground getBackground() {
        return this.background;
    }

    /**
     * Stores the given reference as is, so the caller and this object share one StyleBackground.
     */
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBackgroundData.Background")
    @PropertyMarker
    @Exported
    public final void setBackground(StyleBackground value) {
        this.background = value;
    }

    @DocReference(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleBackgroundData.background")
    @Internal
    private StyleBackground background;

    /**
     * Returns the single Color2 instance this object owns; setColor writes into that same instance
     * instead of replacing it.
     */
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBackgroundData.Color")
    @PropertyMarker
    @Exported
    public final Color2 getColor() {
        return this.color;
    }

    /**
     * Copies value into the owned color rather than reassigning the field, so the field never
     * points at the caller's object; a null value throws NullPointerException.
     */
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBackgroundData.Color")
    @PropertyMarker
    @Exported
    public final void setColor(Color2 value) {
        value.copyTo(this.color);
    }

    /**
     * Created up front so that setColor, the constructor and copy always have a target to copy
     * into.
     */
    @DocReference(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleBackgroundData.color")
    @Internal
    private Color2 color = new Color2();

    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBackgroundData.Outline")
    @PropertyMarker
    @Exported
    public final StyleOutline getOutline() {
        return this.outline;
    }

    /**
     * Stores the reference without copying, unlike setColor.
     */
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBackgroundData.Outline")
    @PropertyMarker
    @Exported
    public final void setOutline(StyleOutline value) {
        this.outline = value;
    }

    @DocReference(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleBackgroundData.outline")
    @Internal
    private StyleOutline outline;

    /**
     * Private blank constructor that copy uses before filling every field itself.
     */
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleBackgroundData.#ctor()")
    @Internal
    private StyleBackgroundData() {
    }

    /**
     * Copies the RGB value of background-color into the owned color, builds the outline from the
     * outline properties, then builds the background from the same declaration; each cast assumes
     * the declaration holds a primitive value for that property.
     */
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleBackgroundData.#ctor(RenderStyle,IBrowsingContext,CSSStyleDeclaration)")
    @Exported
    public StyleBackgroundData(BoxStyle2 boxStyle, IBrowsingContext browsingContext, CSSStyleDeclaration converter) {
        ((CSSPrimitiveValue) converter.getProperty(CssPropertyType.BackgroundColor)).getRGBColorValue().toNative().copyTo(color);
        // The outline counts as forced transparent only when outline-style is the auto keyword.
        boolean forcedTransparent = CSSValue.op_Equality(converter.getProperty(CssPropertyType.OutlineStyle), CSSConstants.CSSValue2.auto);
        // When forced transparent the style byte is 0 and toBorderStyle is skipped; the width is
        // resolved against boxStyle by LayoutUnit.fromCss and turned into an int, and the outline
        // color is passed through copy().
        outline = new StyleOutline(forcedTransparent, LayoutUnit.ZERO.toInt(), forcedTransparent ? ((byte) 0) : BoxStyle2.toBorderStyle(converter.getProperty(CssPropertyType.OutlineStyle)), ((CSSPrimitiveValue) converter.getProperty(CssPropertyType.OutlineColor)).getRGBColorValue().toNative().copy(), LayoutUnit.fromCss(BoxStyle2.toPrimitiveValue(converter.getProperty(CssPropertyType.OutlineWidth)), boxStyle).toInt());
        background = new StyleBackground(boxStyle, browsingContext, converter);
    }

    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleBackgroundData.Clone()")
    @ApiOverride
    @Exported
    public StyleBackgroundData copy() {
        // Fills a blank instance: color is copied into the new object's own Color2, and outline
        // and background each come from their own copy method rather than being shared by
        // reference.
        final StyleBackgroundData result = new StyleBackgroundData();
        color.copyTo(result.color);
        result.outline = outline.copy();
        result.background = background.copy();
        return result;
    }

    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleBackgroundData.Equals(StyleBackgroundData)")
    @ApiOverride
    @Exported
    public boolean isEqualTo(StyleBackgroundData other) {
        // A null argument gives false and the same reference gives true, before any field is
        // compared.
        if (ObjectExtensions.referenceEquals(null, other)) {
            return false;
        }
        if (ObjectExtensions.referenceEquals(this, other)) {
            return true;
        }
        // Equal only when color, outline and background all match; outline and background use
        // their own isEqualTo.
        return this.color.equals(other.color.copy()) &&
               this.outline.isEqualTo(other.outline) && this.background.isEqualTo(other.background);
    }

    @Override
    @ApiOverride
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleBackgroundData.ToHashCode()")
    @Exported
    public int computeHashCode() {
        {
            // Folds the three hashes together with multiply-by-397 and XOR, counting a null
            // background or outline as 0; with both null the result is color.hashCode() * 397.
            return ((((this.background != null ? this.background.hashCode() : 0) * 397) ^ this.color.hashCode()) * 397) ^ (this.outline != null ? this.outline.hashCode() : 0);
        }
    }

    @Override
    @ApiOverride
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleBackgroundData.Equals(StyleBackgroundData)")
    @Exported
    public boolean isEqualTo(Object other) {
        // Casts and hands over to the typed isEqualTo, so a null argument reaches its null check
        // and gives false.
        return isEqualTo((StyleBackgroundData) other);
    }

    @Override
    @ApiOverride
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleBackgroundData.Clone()")
    @Exported
    public Object deepClone() {
        // Returns the result of copy, typed as Object.
        return copy();
    }
}
