/*
 * Holds a group of inherited style values read from a CSS style declaration: paging limits, text
 * indent, text-decoration skipping, image rendering, the list marker image and quotes. The
 * two-argument constructor fills every field from the declaration. The public no-argument
 * constructor leaves them at Java defaults, except indent, which always has its own LayoutUnit.
 * copy, isEqualTo and computeHashCode each walk the same seven fields, so a new field has to be
 * added to all three to keep copies equal and hashes consistent.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering.style;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.StyleDataBase;
import com.belvovio.merger.internal.c.a.pd.internal.common.TypedHolder;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.layout.BoxStyle2;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutUnit;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ShortHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Represents copyable data that propagates to its children and affects the layout of an element
 *
 */
@DocReference(id = "T:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData")
@ApiType
public class StyleRareInheritedData extends StyleDataBase {
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.ImageRendering")
    @PropertyMarker
    @Exported
    public final byte getImageRendering() {
        return this.imageRendering;
    }

    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.ImageRendering")
    @PropertyMarker
    @Exported
    public final void setImageRendering(byte value) {
        this.imageRendering = value;
    }

    @DocReference(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.imageRendering")
    @Internal
    private byte imageRendering;

    /**
     * Null when the declaration's list-style-image was the none keyword, otherwise the string
     * value the declaration held.
     */
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.ListStyleImage")
    @PropertyMarker
    @Exported
    public final String getListStyleImage() {
        return this.listStyleImage;
    }

    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.ListStyleImage")
    @PropertyMarker
    @Exported
    public final void setListStyleImage(String value) {
        this.listStyleImage = value;
    }

    @DocReference(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.listStyleImage")
    @Internal
    private String listStyleImage;

    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.Orphans")
    @PropertyMarker
    @Exported
    public final short getOrphans() {
        return this.orphans;
    }

    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.Orphans")
    @PropertyMarker
    @Exported
    public final void setOrphans(short value) {
        this.orphans = value;
    }

    @DocReference(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.orphans")
    @Internal
    private short orphans;

    /**
     * Quotes has only a getter; the holder is assigned by the two-argument constructor and by
     * copy.
     */
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.Quotes")
    @PropertyMarker
    @Exported
    public final TypedHolder<QuotesData> getQuotes() {
        return this.quotes;
    }

    @DocReference(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.quotes")
    @Internal
    private TypedHolder<QuotesData> quotes;

    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.TextDecorationSkip")
    @PropertyMarker
    @Exported
    public final byte getTextDecorationSkip() {
        return this.textDecorationSkip;
    }

    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.TextDecorationSkip")
    @PropertyMarker
    @Exported
    public final void setTextDecorationSkip(byte value) {
        this.textDecorationSkip = value;
    }

    @DocReference(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.textDecorationSkip")
    @Internal
    private byte textDecorationSkip;

    /**
     * Returns the owned LayoutUnit itself; setIndent writes into this same instance.
     */
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.TextIndent")
    @PropertyMarker
    @Exported
    public final LayoutUnit getIndent() {
        return this.indent;
    }

    /**
     * Copies value into the owned indent rather than reassigning the field, so the field never
     * points at the caller's LayoutUnit; a null value throws NullPointerException.
     */
    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.TextIndent")
    @PropertyMarker
    @Exported
    public final void setIndent(LayoutUnit value) {
        value.copyTo(this.indent);
    }

    /**
     * Created up front so that setIndent, the constructor and copy can copy into it.
     */
    @DocReference(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.indent")
    @Internal
    private LayoutUnit indent = new LayoutUnit();

    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.Widows")
    @PropertyMarker
    @Exported
    public final short getWidows() {
        return this.widows;
    }

    @DocReference(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.Widows")
    @PropertyMarker
    @Exported
    public final void setWidows(short value) {
        this.widows = value;
    }

    @DocReference(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.widows")
    @Internal
    private short widows;

    /**
     * Leaves the numbers at 0 and listStyleImage and quotes at null, with only indent allocated;
     * copy starts from this state and overwrites each field.
     */
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.#ctor()")
    @Exported
    public StyleRareInheritedData() {
    }

    /**
     * Each cast assumes the declaration resolves these properties to primitive values. TextIndent
     * is resolved against boxStyle by LayoutUnit.fromCss and then copied into the owned indent.
     */
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.#ctor(RenderStyle,CSSStyleDeclaration)")
    @Exported
    public StyleRareInheritedData(BoxStyle2 boxStyle, CSSStyleDeclaration converter) {
        // Widows and orphans are read as float values and narrowed to short through
        // TypeCast.toShort.
        this.widows = TypeCast.toShort(((CSSPrimitiveValue) converter.getProperty(CssPropertyType.Widows)).getFloatValue(1), 13);
        this.orphans = TypeCast.toShort(((CSSPrimitiveValue) converter.getProperty(CssPropertyType.Orphans)).getFloatValue(1), 13);
        LayoutUnit.fromCss(converter.getProperty(CssPropertyType.TextIndent), boxStyle).copyTo(indent);
        this.textDecorationSkip = BoxStyle2.getTextDecorationSkip(converter);
        this.imageRendering = BoxStyle2.getImageRendering(converter);
		CSSValue listStyle = converter.getProperty(CssPropertyType.ListStyleImage);
		// The none keyword maps to null; any other value is cast to CSSPrimitiveValue and its
		// string value is stored.
		this.listStyleImage = CSSValue.op_Inequality(listStyle, CSSConstants.CSSValue2.none) ? ((CSSPrimitiveValue) listStyle).getStringValue() : null;
        // QuotesData reads its own settings from the same declaration and is wrapped in a
        // TypedHolder tagged with QuotesData.class.
        this.quotes = new TypedHolder<QuotesData>(QuotesData.class, new QuotesData(converter));
    }

    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.Clone()")
    @ApiOverride
    @Exported
    public StyleRareInheritedData copy() {
        // Starts from the blank instance. The numbers, bytes and the string are assigned directly,
        // and indent is copied into the new object's own LayoutUnit.
        final StyleRareInheritedData result = new StyleRareInheritedData();
        result.widows = widows;
        result.orphans = orphans;
        indent.copyTo(result.indent);
        result.textDecorationSkip = textDecorationSkip;
        result.imageRendering = imageRendering;
        result.listStyleImage = listStyleImage;
        // The new holder wraps the object returned by this.quotes.getValue(); no QuotesData copy
        // is made here.
        result.quotes = new TypedHolder<QuotesData>(QuotesData.class, this.quotes.getValue());
        return result;
    }

    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.Equals(StyleRareInheritedData)")
    @ApiOverride
    @Exported
    public boolean isEqualTo(StyleRareInheritedData other) {
        // A null argument gives false and the same reference gives true, before any field is
        // compared.
        if (ObjectExtensions.referenceEquals(null, other)) {
            return false;
        }
        if (ObjectExtensions.referenceEquals(this, other)) {
            return true;
        }
        // Compares all seven fields. indent uses LayoutUnit.areEqual, listStyleImage uses
        // StringHelper.areEqual so two nulls match, and quotes compares the held QuotesData
        // values.
        return (
                this.widows == other.widows &&
                this.orphans == other.orphans &&
                LayoutUnit.areEqual(this.indent, other.indent) &&
                this.textDecorationSkip == other.textDecorationSkip &&
                this.imageRendering == other.imageRendering &&
                StringHelper.areEqual(this.listStyleImage, other.listStyleImage) &&
                this.quotes.getValue().isEqualTo(other.quotes.getValue())
        );
    }

    @Override
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.ToHashCode()")
    @ApiOverride
    @Exported
    public int computeHashCode() {
        // Starts from the widows hash and folds in each later field with multiply-by-397 then XOR,
        // in the same order that isEqualTo compares them.
        final int hashCode = ShortHelper.hash(this.widows);
        // Each byte is masked with & 255 so it adds 0 to 255, for example -1 contributes 255
        // rather than -1; a null listStyleImage contributes 0.
        return ((((((hashCode * 397) ^ ShortHelper.hash(this.orphans)) * 397 ^ this.indent.hashCode()) * 397
                ^ (this.textDecorationSkip & 255)) * 397 ^ (this.imageRendering & 255)) * 397
                ^ (this.listStyleImage != null ? this.listStyleImage.hashCode() : 0)) * 397
                ^ this.quotes.getValue().computeHashCode();
    }

    @Override
    @ApiOverride
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.Equals(StyleRareInheritedData)")
    @Exported
    public boolean isEqualTo(Object other) {
        // Casts and hands over to the typed isEqualTo, so a null argument gives false.
        return isEqualTo((StyleRareInheritedData) other);
    }

    @Override
    @DocReference(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleRareInheritedData.Clone()")
    @ApiOverride
    @Exported
    public Object deepClone() {
        // Returns the result of copy, typed as Object.
        return copy();
    }
}
