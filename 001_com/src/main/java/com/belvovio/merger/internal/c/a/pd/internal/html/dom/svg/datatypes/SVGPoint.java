package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.util.ObjectStringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 * An SVGPoint represents a 2D coordinate point.
 */

@DOMNameAttribute(
        name = "SVGPoint"
)
@Api
@DOMObjectAttribute
@Exported
@DocReference(verified = true, origin = "origin", comment = "", overload = "",
        signature = "", alias = "", reference = "T:Aspose.Html.Dom.Svg.DataTypes.SVGPoint")
public class SVGPoint extends SVGValueType {
    /**
     * Coordinates are plain floats with no range check; the no-argument constructor starts both at
     * 0.
     */
    @Internal2
    @DocReference(reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGPoint.x")
    private float x;
    @Internal2
    @DocReference(reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGPoint.y")
    private float y;

    /**
     * Get or sets x.
     */
    @DOMNameAttribute(
            name = "x"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGPoint.X")
    public final float getX() {
        return x;
    }

    @DOMNameAttribute(
            name = "x"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGPoint.X")
    public final void setX(float value) {
        // The read-only check runs before the holder is built, so a read-only point reports the
        // error before x can change.
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // The current x is boxed into a one-element array so the shared attributeSetter can hand a
        // value back; "X" names the property being set.
        Float[] px = {x};
        DOMObject.attributeSetter.setValue(this, px, value, "X");
        // x is reloaded from the holder, so it becomes whatever setValue left in px[0], which is
        // not necessarily the argument.
        x = px[0];
    }

    /**
     * Get or sets y.
     */
    @DOMNameAttribute(
            name = "y"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGPoint.Y")
    public final float getY() {
        return y;
    }

    @DOMNameAttribute(
            name = "y"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGPoint.Y")
    public final void setY(float value) {
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // Same holder pattern as setX, keyed by "Y"; y takes whatever setValue leaves in py[0].
        Float[] py = {y};
        DOMObject.attributeSetter.setValue(this, py, value, "Y");
        y = py[0];
    }

    /**
     * Initialize new instance of class.
     */
    @ApiType
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPoint.#ctor()")
    public SVGPoint() {
        // Defaults to the origin (0, 0).
        this(0, 0);
    }

    /**
     * Initialize new instance of class.
     *
     * @param x Any float, representing a 2D coordinate point.
     * @param y Any float, representing a 2D coordinate point.
     */
    @ApiType
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPoint.#ctor(float,float)")
    public SVGPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @ApiType
    @ApiOverride
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPoint.Clone()")
    @Override
    public Object deepClone() {
        // Floats are copied by value, so the clone and this point can be changed independently.
        return new SVGPoint(x, y);
    }

    /**
     * The matrixTransform method applies a transformation matrix to a given point.
     *
     * @param matrix The transformation matrix to be applied.
     * @return SVGPoint object.
     */
    @DOMNameAttribute(
            name = "matrixTransform"
    )
    @Api
    @Exported
    @DocReference(verified = true, origin = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| " +
            "matchedAsWithoutParams", comment = "", overload = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPoint.MatrixTransform(#1)",
            signature = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPoint.MatrixTransform", alias = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPoint.MatrixTransform(SVGMatrix)",
            reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPoint.MatrixTransform(SVGMatrix)")
    public final SVGPoint matrixTransform(SVGMatrix matrix) {
        // Returns a new point and leaves this one unchanged. The result is x' = a*x + c*y + e and
        // y' = b*x + d*y + f. For example, a=1, b=0, c=2, d=1, e=0, f=0 maps (3, 4) to (11, 4). A
        // null matrix throws NullPointerException.
        return new SVGPoint(
                matrix.getA() * x + matrix.getC() * y + matrix.getE(),
                matrix.getB() * x + matrix.getD() * y + matrix.getF()
        );
    }

    /**
     * Return string with current attribute.
     *
     * @return String which contains the current attribute.
     */
    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(verified = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams",
            comment = "", overload = "", signature = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPoint.ToString",
            alias = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPoint.ToString", reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPoint.ToString()")
    public String toString() {
        return ObjectStringHelper.objectToString(SVGPoint.class.getName(), this);
    }
}
