/*
 * Holds the flex-item part of a computed style, meaning grow, shrink, basis, direction and wrap,
 * as a value object. The public constructor converts the three numeric-style properties with
 * StyleValue.fromCssValue against the RenderStyle context and takes direction and wrap as bytes
 * from RenderStyle. StyleValue fields are owned instances written only through copyTo, so setters
 * and copy never share them with callers or clones. isEqualTo and toHashCode both cover all five
 * fields, in different orders.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering.style;

import com.belvovio.merger.internal.c.a.pd.internal.core.ValueObject;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.render.RenderStyle;
import com.belvovio.merger.internal.c.a.pd.internal.render.StyleValue;
import com.belvovio.merger.internal.c.a.pd.internal.support.ImplementsMember;
import com.belvovio.merger.internal.c.a.pd.internal.support.PortedClass;
import com.belvovio.merger.internal.c.a.pd.internal.support.PrivateMember;
import com.belvovio.merger.internal.c.a.pd.internal.support.PropertyAccessor;
import com.belvovio.merger.internal.c.a.pd.internal.support.PublicMember;
import com.belvovio.merger.internal.c.a.pd.internal.support.SourceMember;

@SourceMember(id = "T:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData")
@PortedClass
public class StyleFlexibleBoxData extends ValueObject {

    @PrivateMember
    @SourceMember(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.flexBasis")
    private StyleValue flexBasis = new StyleValue();

    @PrivateMember
    @SourceMember(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.flexDirection")
    private byte flexDirection;

    @PrivateMember
    @SourceMember(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.flexGrow")
    private StyleValue flexGrow = new StyleValue();

    @PrivateMember
    @SourceMember(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.flexShrink")
    private StyleValue flexShrink = new StyleValue();

    @PrivateMember
    @SourceMember(id = "F:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.flexWrap")
    private byte flexWrap;

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.FlexBasis")
    public final StyleValue getFlexBasis() {
        // Returns the owned StyleValue itself, so a caller that changes it changes this object;
        // the other StyleValue getters behave the same way.
        return this.flexBasis;
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.FlexBasis")
    public final void setFlexBasis(StyleValue value) {
        // Copies the argument into the existing field instead of keeping the reference; a null
        // argument throws NullPointerException. The grow and shrink setters do the same.
        value.copyTo(this.flexBasis);
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.FlexDirection")
    public final byte getFlexDirection() {
        return this.flexDirection;
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.FlexDirection")
    public final void setFlexDirection(byte value) {
        this.flexDirection = value;
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.FlexGrow")
    public final StyleValue getFlexGrow() {
        return this.flexGrow;
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.FlexGrow")
    public final void setFlexGrow(StyleValue value) {
        value.copyTo(this.flexGrow);
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.FlexShrink")
    public final StyleValue getFlexShrink() {
        return this.flexShrink;
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.FlexShrink")
    public final void setFlexShrink(StyleValue value) {
        value.copyTo(this.flexShrink);
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.FlexWrap")
    public final byte getFlexWrap() {
        return this.flexWrap;
    }

    @PropertyAccessor
    @PublicMember
    @SourceMember(id = "P:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.FlexWrap")
    public final void setFlexWrap(byte value) {
        this.flexWrap = value;
    }

    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.#ctor()")
    @PrivateMember
    private StyleFlexibleBoxData() {
    }

    @PublicMember
    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.#ctor(RenderStyle,CSSStyleDeclaration)")
    public StyleFlexibleBoxData(RenderStyle styleContext, CSSStyleDeclaration style) {
        // All three values use the two-argument fromCssValue overload, unlike the size fields of
        // the box data, which pass an extra true.
        StyleValue.fromCssValue(style.getValue(CssPropertyType.FlexGrow), styleContext).copyTo(this.flexGrow);
        StyleValue.fromCssValue(style.getValue(CssPropertyType.FlexShrink), styleContext).copyTo(this.flexShrink);
        StyleValue.fromCssValue(style.getValue(CssPropertyType.FlexBasis), styleContext).copyTo(this.flexBasis);

        // Direction and wrap come straight from the declaration through RenderStyle and are not
        // converted to StyleValue.
        this.flexDirection = RenderStyle.getFlexDirection(style);
        this.flexWrap = RenderStyle.getFlexWrap(style);
    }

    @ImplementsMember
    @PublicMember
    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.Clone()")
    public StyleFlexibleBoxData copy() {
        StyleFlexibleBoxData result = new StyleFlexibleBoxData();

        // StyleValues go into the result's own instances with copyTo, and the bytes are assigned
        // directly, so the copy shares no mutable state with this object.
        this.flexBasis.copyTo(result.flexBasis);
        result.flexDirection = this.flexDirection;
        this.flexGrow.copyTo(result.flexGrow);
        this.flexShrink.copyTo(result.flexShrink);
        result.flexWrap = this.flexWrap;

        return result;
    }

    @ImplementsMember
    @PublicMember
    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.Equals(StyleFlexibleBoxData)")
    public boolean isEqualTo(StyleFlexibleBoxData obj) {
        // Null is rejected before the same-instance shortcut; after that every field must match.
        if (ObjectExtensions2.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectExtensions2.referenceEquals(this, obj)) {
            return true;
        }
        // StyleValue fields are compared with StyleValue.areEqual and the two bytes with ==; the
        // chain stops at the first mismatch.
        return StyleValue.areEqual(this.flexBasis, obj.flexBasis) && flexDirection == obj.flexDirection &&
                StyleValue.areEqual(this.flexGrow, obj.flexGrow) && StyleValue.areEqual(this.flexShrink, obj.flexShrink) &&
                flexWrap == obj.flexWrap;
    }

    @ImplementsMember
    @PublicMember
    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.ToHashCode()")
    @Override
    public int toHashCode() {
        // Starts from flexGrow's hash, then for each later field multiplies by 397 and XORs in the
        // field's hash; int overflow wraps.
        int hashCode = flexGrow.hashCode();
        hashCode = (hashCode * 397) ^ flexShrink.hashCode();
        hashCode = (hashCode * 397) ^ flexBasis.hashCode();
        // & binds tighter than ^, so the byte is first widened to 0..255 and then XORed. A
        // direction byte of -1 therefore adds 255 rather than -1, and the same holds for flexWrap
        // on the next line.
        hashCode = (hashCode * 397) ^ flexDirection & 0xff;
        hashCode = (hashCode * 397) ^ flexWrap & 0xff;

        return hashCode;
    }

    @ImplementsMember
    @PublicMember
    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.Equals(StyleFlexibleBoxData)")
    @Override
    public boolean equalsObject(Object obj) {
        // A null argument gives false through isEqualTo; any other class makes the cast throw
        // ClassCastException.
        return this.isEqualTo((StyleFlexibleBoxData) obj);
    }

    @ImplementsMember
    @PublicMember
    @SourceMember(id = "M:Aspose.Web.Sandbox.Rendering.Style.StyleFlexibleBoxData.Clone()")
    @Override
    public Object deepClone() {
        // Returns the same independent copy that copy builds.
        return copy();
    }
}
