/*
 * Holds a rectangle as four float values (x, y, width, height) and exposes them as DOM properties
 * named height, width, x and y. Each setter first checks isReadOnly(). It then passes the change
 * through the shared DOMObject.propertySetter, using a one-element Float array as an in/out slot,
 * and stores whatever that slot holds afterwards. An instance can be built empty, from four
 * numbers or from a RectangleF. It can be turned back into a RectangleF or copied with deepClone.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.DomErrors;
import com.belvovio.merger.internal.c.a.pd.internal.text.ObjectFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.porting.PropertyMember;
import com.belvovio.merger.internal.c.a.pd.internal.porting.MethodMember;
import com.belvovio.merger.internal.c.a.pd.internal.porting.PublicApi;
import com.belvovio.merger.internal.c.a.pd.internal.porting.InternalApi;
import com.belvovio.merger.internal.c.a.pd.internal.porting.FieldMember;
import com.belvovio.merger.internal.c.a.pd.internal.porting.PortInfo;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.RectangleF;

@DOMNameAttribute(name = "SVGRect")
@com.belvovio.merger.internal.c.a.pd.internal.markers.Exposed
@DOMObjectAttribute
@PublicApi
@PortInfo(enabled = true, origin = "origin", detail = "", detailTwo = "", detailThree = "", detailFour = "", value = "T:Aspose.Html.Dom.Svg.DataTypes.SVGRect")
public class SVGRect extends SVGValueType {
    /**
     * The four coordinates are plain floats that default to 0. Only the setters, the constructors
     * and deepClone write them, and nothing here checks that width or height is non-negative.
     */
    @FieldMember
    @PortInfo(value = "F:Aspose.Html.Dom.Svg.DataTypes.SVGRect.height")
    private float height;
    @FieldMember
    @PortInfo(value = "F:Aspose.Html.Dom.Svg.DataTypes.SVGRect.width")
    private float width;
    @FieldMember
    @PortInfo(value = "F:Aspose.Html.Dom.Svg.DataTypes.SVGRect.x")
    private float x;
    @FieldMember
    @PortInfo(value = "F:Aspose.Html.Dom.Svg.DataTypes.SVGRect.y")
    private float y;

    @DOMNameAttribute(name = "height")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Exposed
    @PropertyMember
    @PublicApi
    @PortInfo(enabled = true, origin = "origin", detail = "", detailTwo = "", detailThree = "", detailFour = "", value = "P:Aspose.Html.Dom.Svg.DataTypes.SVGRect.Height")
    public final float getHeight() {
        return height;
    }

    @DOMNameAttribute(name = "height")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Exposed
    @PropertyMember
    @PublicApi
    @PortInfo(enabled = true, origin = "origin", detail = "", detailTwo = "", detailThree = "", detailFour = "", value = "P:Aspose.Html.Dom.Svg.DataTypes.SVGRect.Height")
    public final void setHeight(float value) {
        // The read-only check runs before the value slot is built, so on a read-only rectangle
        // DomErrors.throwNoModificationAllowedError is reached before propertySetter sees the new
        // value.
        if (this.isReadOnly()) {
            DomErrors.throwNoModificationAllowedError();
        }

        // The current height is boxed into a one-element array so that propertySetter can hand a
        // result back in element 0. The property name "Height" is passed along with the new value.
        Float[] tempRv = new Float[] { height };
        DOMObject.propertySetter.set(this, tempRv, value, "Height");
        // The field is read back from the slot rather than assigned from value directly. For
        // example, with height 5 and value 8, the field ends up as whatever set leaves in
        // tempRv[0], which stays 5 if set leaves the slot untouched.
        height = tempRv[0];
    }

    @PropertyMember
    @InternalApi
    @PortInfo(value = "P:Aspose.Html.Dom.Svg.DataTypes.SVGRect.RectangleF")
    public final RectangleF getRectangleF() {
        // A fresh RectangleF is built on each call from copies of the float fields, in the order
        // x, y, width, height. Changing the returned object therefore does not move this
        // rectangle.
        return new RectangleF(x, y, width, height);
    }

    @DOMNameAttribute(name = "width")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Exposed
    @PropertyMember
    @PublicApi
    @PortInfo(enabled = true, origin = "origin", detail = "", detailTwo = "", detailThree = "", detailFour = "", value = "P:Aspose.Html.Dom.Svg.DataTypes.SVGRect.Width")
    public final float getWidth() {
        return width;
    }

    @DOMNameAttribute(name = "width")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Exposed
    @PropertyMember
    @PublicApi
    @PortInfo(enabled = true, origin = "origin", detail = "", detailTwo = "", detailThree = "", detailFour = "", value = "P:Aspose.Html.Dom.Svg.DataTypes.SVGRect.Width")
    public final void setWidth(float value) {
        // This uses the same guard-then-slot sequence as setHeight, keyed by "Width", so a
        // rejected or ignored change leaves width as it was.
        if (this.isReadOnly()) {
            DomErrors.throwNoModificationAllowedError();
        }

        Float[] tempRv = new Float[] { width };
        DOMObject.propertySetter.set(this, tempRv, value, "Width");
        width = tempRv[0];
    }

    @DOMNameAttribute(name = "x")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Exposed
    @PropertyMember
    @PublicApi
    @PortInfo(enabled = true, origin = "origin", detail = "", detailTwo = "", detailThree = "", detailFour = "", value = "P:Aspose.Html.Dom.Svg.DataTypes.SVGRect.X")
    public final float getX() {
        return x;
    }

    @DOMNameAttribute(name = "x")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Exposed
    @PropertyMember
    @PublicApi
    @PortInfo(enabled = true, origin = "origin", detail = "", detailTwo = "", detailThree = "", detailFour = "", value = "P:Aspose.Html.Dom.Svg.DataTypes.SVGRect.X")
    public final void setX(float value) {
        if (this.isReadOnly()) {
            DomErrors.throwNoModificationAllowedError();
        }

        // This uses the same in/out slot as the other setters, keyed by "X". The field takes
        // whatever propertySetter leaves in element 0.
        Float[] tempRv = new Float[] { x };
        DOMObject.propertySetter.set(this, tempRv, value, "X");
        x = tempRv[0];
    }

    @DOMNameAttribute(name = "y")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Exposed
    @PropertyMember
    @PublicApi
    @PortInfo(enabled = true, origin = "origin", detail = "", detailTwo = "", detailThree = "", detailFour = "", value = "P:Aspose.Html.Dom.Svg.DataTypes.SVGRect.Y")
    public final float getY() {
        return y;
    }

    @DOMNameAttribute(name = "y")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.Exposed
    @PropertyMember
    @PublicApi
    @PortInfo(enabled = true, origin = "origin", detail = "", detailTwo = "", detailThree = "", detailFour = "", value = "P:Aspose.Html.Dom.Svg.DataTypes.SVGRect.Y")
    public final void setY(float value) {
        if (this.isReadOnly()) {
            DomErrors.throwNoModificationAllowedError();
        }

        // This uses the same in/out slot as the other setters, keyed by "Y". The read-only check
        // above has already run.
        Float[] tempRv = new Float[] { y };
        DOMObject.propertySetter.set(this, tempRv, value, "Y");
        y = tempRv[0];
    }

    @InternalApi
    @PortInfo(value = "M:Aspose.Html.Dom.Svg.DataTypes.SVGRect.#ctor()")
    public SVGRect() {
        // Delegates to the four-float constructor, giving a rectangle at the origin with zero
        // width and height.
        this(0f, 0f, 0f, 0f);
    }

    @InternalApi
    @PortInfo(value = "M:Aspose.Html.Dom.Svg.DataTypes.SVGRect.#ctor(RectangleF)")
    public SVGRect(RectangleF rect) {
        // The four values are copied out of rect at construction, so later changes to rect are not
        // seen here. A null rect fails with a NullPointerException on the first getter call.
        this.x = rect.getX();
        this.y = rect.getY();
        this.width = rect.getWidth();
        this.height = rect.getHeight();
    }

    @InternalApi
    @PortInfo(value = "M:Aspose.Html.Dom.Svg.DataTypes.SVGRect.#ctor(float,float,float,float)")
    public SVGRect(float x, float y, float width, float height) {
        // Parameter order is x, y, width, height, matching RectangleF and getRectangleF. For
        // example, new SVGRect(1, 2, 10, 20) spans x from 1 to 11 and y from 2 to 22.
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @InternalApi
    @MethodMember
    @PortInfo(value = "M:Aspose.Html.Dom.Svg.DataTypes.SVGRect.Clone()")
    @Override
    public Object deepClone() {
        // The copy is made through the four-float constructor, so it holds the same numbers but is
        // a separate object. Its setters write its own fields and do not change this one.
        return new SVGRect(this.x, this.y, this.width, this.height);
    }

    @com.belvovio.merger.internal.c.a.pd.internal.markers.Exposed
    @MethodMember
    @PublicApi
    @PortInfo(enabled = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", detail = "", detailTwo = "", detailThree = "M:Aspose.Html.Dom.Svg.DataTypes.SVGRect.ToString", detailFour = "M:Aspose.Html.Dom.Svg.DataTypes.SVGRect.ToString", value = "M:Aspose.Html.Dom.Svg.DataTypes.SVGRect.ToString()")
    @Override
    public String toString() {
        // The text comes from ObjectFormatter.formatObject. Because the class name is fixed to
        // SVGRect, a subclass would also be formatted under the SVGRect name.
        return ObjectFormatter.formatObject(SVGRect.class.getName(), this);
    }

}
