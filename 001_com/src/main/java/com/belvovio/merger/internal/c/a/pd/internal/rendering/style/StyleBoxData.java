/*
 * Holds the sizing part of a computed style, meaning width, height, their minimum and maximum
 * limits, z-index and the box-sizing byte, as a value object. The public constructor converts each
 * matching CSS property of a style declaration into a StyleValue through StyleValue.fromCssValue
 * and the given RenderStyle, and reads box-sizing through RenderStyle. Every StyleValue field is
 * an instance owned by this object. Setters, the constructor and copy write into these instances
 * with copyTo and never replace them, so a copy shares no StyleValue with its source. Equality and
 * hashing cover all eight fields.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering.style;

import com.belvovio.merger.internal.c.a.pd.internal.core.ValueObject;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.render.RenderStyle;
import com.belvovio.merger.internal.c.a.pd.internal.render.StyleValue;
import com.belvovio.merger.internal.c.a.pd.internal.support.ByteExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.support.ImplementsMember;
import com.belvovio.merger.internal.c.a.pd.internal.support.PortedClass;
import com.belvovio.merger.internal.c.a.pd.internal.support.PrivateMember;
import com.belvovio.merger.internal.c.a.pd.internal.support.PropertyAccessor;
import com.belvovio.merger.internal.c.a.pd.internal.support.PublicMember;
import com.belvovio.merger.internal.c.a.pd.internal.support.SourceMember;

@SourceMember(id = "T:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData")
@PortedClass
public class StyleBoxData extends ValueObject {

    /**
     * Byte code for box-sizing as returned by RenderStyle.getBoxSizing; it stays 0 until the
     * public constructor or copy sets it.
     */
    @PrivateMember
    @SourceMember(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.m_boxSizing")
    private byte boxSizing;

    @SourceMember(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.m_height")
    @PrivateMember
    private StyleValue height = new StyleValue();

    @SourceMember(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.m_maxHeight")
    @PrivateMember
    private StyleValue maxHeight = new StyleValue();

    @SourceMember(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.m_maxWidth")
    @PrivateMember
    private StyleValue maxWidth = new StyleValue();

    @SourceMember(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.m_minHeight")
    @PrivateMember
    private StyleValue minHeight = new StyleValue();

    @SourceMember(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.m_minWidth")
    @PrivateMember
    private StyleValue minWidth = new StyleValue();

    @SourceMember(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.m_width")
    @PrivateMember
    private StyleValue width = new StyleValue();

    @SourceMember(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.m_zIndex")
    @PrivateMember
    private StyleValue zIndex = new StyleValue();

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.BoxSizing")
    public final byte getBoxSizing() {
        return this.boxSizing;
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.BoxSizing")
    public final void setBoxSizing(byte value) {
        this.boxSizing = value;
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.Height")
    public final StyleValue getHeight() {
        // Returns the owned instance, not a copy, so changing the returned StyleValue changes this
        // object; the other StyleValue getters work the same way.
        return this.height;
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.Height")
    public final void setHeight(StyleValue value) {
        // Copies the argument's contents into the owned field, so the caller keeps its object and
        // this one does not track later changes to it; a null argument throws
        // NullPointerException. The other StyleValue setters follow the same rule.
        value.copyTo(this.height);
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.MaxHeight")
    public final StyleValue getMaxHeight() {
        return this.maxHeight;
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.MaxHeight")
    public final void setMaxHeight(StyleValue value) {
        value.copyTo(this.maxHeight);
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.MaxWidth")
    public final StyleValue getMaxWidth() {
        return this.maxWidth;
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.MaxWidth")
    public final void setMaxWidth(StyleValue value) {
        value.copyTo(this.maxWidth);
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.MinHeight")
    public final StyleValue getMinHeight() {
        return this.minHeight;
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.MinHeight")
    public final void setMinHeight(StyleValue value) {
        value.copyTo(this.minHeight);
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.MinWidth")
    public final StyleValue getMinWidth() {
        return this.minWidth;
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.MinWidth")
    public final void setMinWidth(StyleValue value) {
        value.copyTo(this.minWidth);
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.Width")
    public final StyleValue getWidth() {
        return this.width;
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.Width")
    public final void setWidth(StyleValue value) {
        value.copyTo(this.width);
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.ZIndex")
    public final StyleValue getZIndex() {
        return this.zIndex;
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.ZIndex")
    public final void setZIndex(StyleValue value) {
        value.copyTo(this.zIndex);
    }

    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.#ctor()")
    @PrivateMember
    private StyleBoxData() {
    }

    @PublicMember
    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.#ctor(RenderStyle,CSSStyleDeclaration)")
    public StyleBoxData(RenderStyle styleContext, CSSStyleDeclaration style) {
        // Width, height and the four limits use the three-argument fromCssValue with true, while
        // zIndex below uses the two-argument overload; keep that split if properties are added or
        // moved.
        StyleValue.fromCssValue(style.getValue(CssPropertyType.Width), styleContext, true).copyTo(this.width);
        StyleValue.fromCssValue(style.getValue(CssPropertyType.Height), styleContext, true).copyTo(this.height);
        StyleValue.fromCssValue(style.getValue(CssPropertyType.MinWidth), styleContext, true).copyTo(this.minWidth);
        StyleValue.fromCssValue(style.getValue(CssPropertyType.MaxWidth), styleContext, true).copyTo(this.maxWidth);

        // a maximum of type 1 falls back to the shared default value
        if (maxWidth.isType(1)) {
            StyleValue.NONE.copyTo(this.maxWidth);
        }

        StyleValue.fromCssValue(style.getValue(CssPropertyType.MinHeight), styleContext, true).copyTo(this.minHeight);
        StyleValue.fromCssValue(style.getValue(CssPropertyType.MaxHeight), styleContext, true).copyTo(this.maxHeight);

        if (maxHeight.isType(1)) {
            StyleValue.NONE.copyTo(this.maxHeight);
        }

        StyleValue.fromCssValue(style.getValue(CssPropertyType.ZIndex), styleContext).copyTo(this.zIndex);
        // The declaration is passed as ICSSStyleDeclaration to match the parameter
        // RenderStyle.getBoxSizing takes.
        this.boxSizing = RenderStyle.getBoxSizing((ICSSStyleDeclaration) style);
    }

    @ImplementsMember
    @PublicMember
    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.Clone()")
    public StyleBoxData copy() {
        StyleBoxData result = new StyleBoxData();

        // Each field is copied into the result's own instance, so editing a StyleValue of the copy
        // leaves this object unchanged.
        this.width.copyTo(result.width);
        this.height.copyTo(result.height);
        this.minWidth.copyTo(result.minWidth);
        this.maxWidth.copyTo(result.maxWidth);
        this.minHeight.copyTo(result.minHeight);
        this.maxHeight.copyTo(result.maxHeight);
        this.zIndex.copyTo(result.zIndex);
        result.boxSizing = this.boxSizing;

        return result;
    }

    @ImplementsMember
    @PublicMember
    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.Equals(StyleBoxData)")
    public boolean isEqualTo(StyleBoxData obj) {
        // The null check comes first, then the same-instance shortcut; after that all eight fields
        // must match.
        if (ObjectExtensions2.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectExtensions2.referenceEquals(this, obj)) {
            return true;
        }

        // StyleValue fields are compared with StyleValue.areEqual and box-sizing by byte value;
        // the && chain stops at the first field that differs.
        return StyleValue.areEqual(this.width, obj.width) && StyleValue.areEqual(this.height, obj.height) &&
                StyleValue.areEqual(this.minWidth, obj.minWidth) && StyleValue.areEqual(this.maxWidth, obj.maxWidth) &&
                StyleValue.areEqual(this.minHeight, obj.minHeight) && StyleValue.areEqual(this.maxHeight, obj.maxHeight) &&
                StyleValue.areEqual(this.zIndex, obj.zIndex) && this.boxSizing == obj.boxSizing;
    }

    @ImplementsMember
    @PublicMember
    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.ToHashCode()")
    @Override
    public int toHashCode() {
        // Seed 17, then each step multiplies by 23 and adds the next field's hash. For example, a
        // width hash of 5 gives 17 * 23 + 5 = 396 after the first step. Int overflow wraps
        // silently, and since the fields are folded in a fixed order, swapping two of them changes
        // the result.
        int hash_code = 17;

        hash_code = hash_code * 23 + width.hashCode();
        hash_code = hash_code * 23 + height.hashCode();
        hash_code = hash_code * 23 + minWidth.hashCode();
        hash_code = hash_code * 23 + maxWidth.hashCode();
        hash_code = hash_code * 23 + minHeight.hashCode();
        hash_code = hash_code * 23 + maxHeight.hashCode();
        hash_code = hash_code * 23 + zIndex.hashCode();
        // The byte is hashed through ByteExtensions.getHashCode, unlike the StyleValue fields,
        // which use their own hashCode.
        hash_code = hash_code * 23 + ByteExtensions.getHashCode(boxSizing);

        return hash_code;
    }

    @ImplementsMember
    @PublicMember
    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.Equals(StyleBoxData)")
    @Override
    public boolean equalsObject(Object obj) {
        // A null argument gives false through isEqualTo; an argument of another class makes the
        // cast throw ClassCastException.
        return isEqualTo((StyleBoxData) obj);
    }

    @ImplementsMember
    @PublicMember
    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleBoxData.Clone()")
    @Override
    public Object deepClone() {
        // Returns the same kind of copy as copy, with no shared StyleValue instances.
        return copy();
    }
}
