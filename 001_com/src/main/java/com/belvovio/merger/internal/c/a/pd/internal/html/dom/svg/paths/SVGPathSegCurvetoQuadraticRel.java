/*
 * Holds one path segment as four float coordinates, x, y, x1 and y1, and passes type code 9 and
 * the letter q to the base class when it is built. The constructor stores the values exactly as
 * given, with no range, NaN or infinity check. Each getter returns its field directly. Each setter
 * first checks isReadOnly, then passes the current value, the new value and a property name to
 * DOMObject.PropertySetter.set, and stores whatever the holder contains afterwards. deepClone
 * builds a separate segment from the four fields, and toCurvetoQuadraticRel returns this same
 * object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.typesystem.Covariant;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@DOMNameAttribute(name = "SVGPathSegCurvetoQuadraticRel")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "T:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticRel")
public class SVGPathSegCurvetoQuadraticRel extends SVGPathSeg
{
    @Internal2
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticRel.x")
    private float x;
    /**
     * Declared second here, but the constructor takes it third, after y, so field order and
     * parameter order differ.
     */
    @Internal2
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticRel.x1")
    private float x1;
    @Internal2
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticRel.y")
    private float y;
    @Internal2
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticRel.y1")
    private float y1;

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticRel.X")
    public final float getX() {
        return this.x;
    }

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticRel.X")
    public final void setX(float value) {
            // The read-only check runs before the holder is built, so on a read-only segment the
            // error helper is reached while x still holds its old value.
            if (this.isReadOnly())
            {
                ExceptionHelper.throwNoModificationAllowedError();
            }
            // one-element holder passed by reference; the updated value is read back
            Float[] x = new Float[1];
            x[0] = this.x;
            // The name passed is upper-case X, the same spelling as the P: member id above, not
            // the lower-case DOM name x.
            DOMObject.PropertySetter.set(this, x, value, "X");
            // The slot is unboxed here, so it must hold a non-null Float after the call or a
            // NullPointerException is thrown; if set leaves the slot as it was, x keeps its old
            // value.
            this.x = x[0];
    }

    @DOMNameAttribute(name = "x1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticRel.X1")
    public final float getX1() {
        return this.x1;
    }

    @DOMNameAttribute(name = "x1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticRel.X1")
    public final void setX1(float value) {
            // The same guard as in setX; x1 is not touched before the check.
            if (this.isReadOnly())
            {
                ExceptionHelper.throwNoModificationAllowedError();
            }
            // one-element holder passed by reference; the updated value is read back
            Float[] x1 = new Float[1];
            x1[0] = this.x1;
            // Keyed by X1; the read-back below follows the same unboxing rule as setX.
            DOMObject.PropertySetter.set(this, x1, value, "X1");
            this.x1 = x1[0];
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticRel.Y")
    public final float getY() {
        return this.y;
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticRel.Y")
    public final void setY(float value) {
            if (this.isReadOnly())
            {
                ExceptionHelper.throwNoModificationAllowedError();
            }
            // one-element holder passed by reference; the updated value is read back
            Float[] y = new Float[1];
            y[0] = this.y;
            // Keyed by Y; y ends up as whatever the holder contains after the call.
            DOMObject.PropertySetter.set(this, y, value, "Y");
            this.y = y[0];
    }

    @DOMNameAttribute(name = "y1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticRel.Y1")
    public final float getY1() {
        return this.y1;
    }

    @DOMNameAttribute(name = "y1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticRel.Y1")
    public final void setY1(float value) {
            if (this.isReadOnly())
            {
                ExceptionHelper.throwNoModificationAllowedError();
            }
            // one-element holder passed by reference; the updated value is read back
            Float[] y1 = new Float[1];
            y1[0] = this.y1;
            // Keyed by Y1; y1 ends up as whatever the holder contains after the call.
            DOMObject.PropertySetter.set(this, y1, value, "Y1");
            this.y1 = y1[0];
    }

    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticRel.#ctor(float,float,float,float)")
    @ApiType
    public SVGPathSegCurvetoQuadraticRel(float x, float y, float x1, float y1)
    {
        // The base class receives the type code and letter before any coordinate is stored. The
        // arguments come in x, y, x1, y1 order, so new SVGPathSegCurvetoQuadraticRel(1, 2, 3, 4)
        // gives x=1, y=2, x1=3, y1=4.
        super((short) 9, "q");
        this.x = x;
        this.y = y;
        this.x1 = x1;
        this.y1 = y1;
    }

    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticRel.Clone()")
    @ApiOverride
    @ApiType
    @Override
    public Object deepClone()
    {
        // The arguments follow constructor order x, y, x1, y1 rather than field order, and
        // swapping any two would exchange coordinates in the copy without error. Apart from the
        // four values, the copy gets only what this constructor passes to the base class.
        return new SVGPathSegCurvetoQuadraticRel(this.x, this.y, this.x1, this.y1);
    }

    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticRel.ToCurvetoQuadraticRel()")
    @Covariant
    @ApiOverride
    @ApiType
    @Override
    public SVGPathSegCurvetoQuadraticRel toCurvetoQuadraticRel()
    {
        // No conversion and no copy take place, so setters called on the result change this
        // segment; the covariant return type lets callers skip a cast.
        return this;
    }

}
