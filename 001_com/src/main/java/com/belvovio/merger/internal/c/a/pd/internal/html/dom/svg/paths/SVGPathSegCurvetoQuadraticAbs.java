/*
 * Holds one absolute quadratic Bézier segment of an SVG path, the command written with the letter
 * Q, as an end point and a single control point stored in four float fields. The constructor sets
 * all four, and each setter checks isReadOnly before passing the old value, the new value and the
 * property name through DOMObject.PropertySetter.setValue and writing the returned value to the
 * field. deepClone produces an equal segment from the four coordinates, and toCurvetoQuadraticAbs
 * returns this instance as its own type.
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
import com.belvovio.merger.internal.c.a.pd.internal.markers.Covariant;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@DOMNameAttribute(name = "SVGPathSegCurvetoQuadraticAbs")
@Api
@DOMObjectAttribute
@Exported
@DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "T:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticAbs")
public class SVGPathSegCurvetoQuadraticAbs extends SVGPathSeg {
    /**
     * (x, y) is the end point and (x1, y1) the only control point a quadratic curve has, both as
     * absolute coordinates.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticAbs.x")
    private float x;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticAbs.x1")
    private float x1;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticAbs.y")
    private float y;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticAbs.y1")
    private float y1;

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticAbs.X")
    public final float getX() {
        return x;
    }

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticAbs.X")
    public final void setX(float value) {
        // Checking read-only state first means the error helper is reached before the helper call
        // or the field write.
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        // the field is passed through an array so the helper can store the resulting value
        Float[] val = new Float[]{this.x};
        // setValue gets this segment, the holder carrying the old value, the requested value and
        // the name "X"; the value it leaves in val[0] is what the field ends up with.
        DOMObject.PropertySetter.setValue(this, val, value, "X");
        // The Float in val[0] is unboxed here, so it must not be null when setValue returns.
        this.x = val[0];
    }

    @DOMNameAttribute(name = "x1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticAbs.X1")
    public final float getX1() {
        return x1;
    }

    @DOMNameAttribute(name = "x1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticAbs.X1")
    public final void setX1(float value) {
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        Float[] val = new Float[]{this.x1};
        // Uses the same sequence as setX, passing "X1" so the helper knows which property changes.
        DOMObject.PropertySetter.setValue(this, val, value, "X1");
        this.x1 = val[0];
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticAbs.Y")
    public final float getY() {
        return y;
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticAbs.Y")
    public final void setY(float value) {
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        Float[] val = new Float[]{this.y};
        DOMObject.PropertySetter.setValue(this, val, value, "Y");
        this.y = val[0];
    }

    @DOMNameAttribute(name = "y1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticAbs.Y1")
    public final float getY1() {
        return y1;
    }

    @DOMNameAttribute(name = "y1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticAbs.Y1")
    public final void setY1(float value) {
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        Float[] val = new Float[]{this.y1};
        DOMObject.PropertySetter.setValue(this, val, value, "Y1");
        this.y1 = val[0];
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticAbs.#ctor(float,float,float,float)")
    public SVGPathSegCurvetoQuadraticAbs(float x, float y, float x1, float y1) {
        // A numeric code and the letter Q go to SVGPathSeg; Q is the SVG path command for an
        // absolute quadratic curve.
        super(8, "Q");
        // The constructor takes x, y, x1, y1 while the fields are declared x, x1, y, y1; new
        // SVGPathSegCurvetoQuadraticAbs(100, 50, 60, 0) gives end point (100, 50) and control
        // point (60, 0).
        this.x = x;
        this.y = y;
        this.x1 = x1;
        this.y1 = y1;
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticAbs.Clone()")
    public Object deepClone() {
        // The four fields are passed back in constructor order so the end and control points stay
        // matched in the copy; only these values are copied, while code and letter come from the
        // constructor.
        return new SVGPathSegCurvetoQuadraticAbs(this.x, this.y, this.x1, this.y1);
    }

    @Override
    @Covariant
    @ApiType
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticAbs.ToCurvetoQuadraticAbs()")
    public SVGPathSegCurvetoQuadraticAbs toCurvetoQuadraticAbs() {
        // The result is this same instance, not a new one, so setting a coordinate on it changes
        // this segment.
        return this;
    }
}
