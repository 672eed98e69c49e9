/*
 * Holds one absolute smooth cubic Bézier segment of an SVG path, the command written with the
 * letter S, as four float coordinates that the constructor fills and the getters and setters
 * expose. Every setter follows the same order: it checks isReadOnly, hands the current value, the
 * new value and the property name to DOMObject.PropertySetter.setValue, then copies the result
 * back into the field. deepClone rebuilds an equal segment from the four fields, and
 * toCurvetoCubicSmoothAbs returns the same instance typed as this class.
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

@DOMNameAttribute(name = "SVGPathSegCurvetoCubicSmoothAbs")
@Api
@DOMObjectAttribute
@Exported
@DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "T:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothAbs")
public class SVGPathSegCurvetoCubicSmoothAbs extends SVGPathSeg {
    /**
     * The end point of the curve is (x, y) and (x2, y2) is its second control point; in SVG the
     * smooth form has no first control point of its own, so none is stored here.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothAbs.x")
    private float x;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothAbs.x2")
    private float x2;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothAbs.y")
    private float y;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothAbs.y2")
    private float y2;

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothAbs.X")
    public final float getX() {
        return x;
    }

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothAbs.X")
    public final void setX(float value) {
        // The read-only check comes first, so the error helper is reached before the property
        // helper or the field is touched.
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        // the field is passed through an array so the helper can store the resulting value
        Float[] val = new Float[]{this.x};
        // setValue receives the segment itself, the holder with the old value, the requested value
        // and the property name "X"; whatever it leaves in val[0] becomes the new field value.
        DOMObject.PropertySetter.setValue(this, val, value, "X");
        // val[0] is unboxed into the primitive field, so it must hold a non-null Float when
        // setValue returns.
        this.x = val[0];
    }

    @DOMNameAttribute(name = "x2")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothAbs.X2")
    public final float getX2() {
        return x2;
    }

    @DOMNameAttribute(name = "x2")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothAbs.X2")
    public final void setX2(float value) {
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        Float[] val = new Float[]{this.x2};
        // Same sequence as setX; the name "X2" tells the helper which property is being changed.
        DOMObject.PropertySetter.setValue(this, val, value, "X2");
        this.x2 = val[0];
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothAbs.Y")
    public final float getY() {
        return y;
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothAbs.Y")
    public final void setY(float value) {
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        Float[] val = new Float[]{this.y};
        DOMObject.PropertySetter.setValue(this, val, value, "Y");
        this.y = val[0];
    }

    @DOMNameAttribute(name = "y2")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothAbs.Y2")
    public final float getY2() {
        return y2;
    }

    @DOMNameAttribute(name = "y2")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothAbs.Y2")
    public final void setY2(float value) {
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        Float[] val = new Float[]{this.y2};
        DOMObject.PropertySetter.setValue(this, val, value, "Y2");
        this.y2 = val[0];
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothAbs.#ctor(float,float,float,float)")
    public SVGPathSegCurvetoCubicSmoothAbs(float x, float y, float x2, float y2) {
        // The numeric code and the letter S are handed to the SVGPathSeg constructor; S is the SVG
        // path command for an absolute smooth cubic curve.
        super(16, "S");
        // Parameters arrive as x, y, x2, y2, not in the field order x, x2, y, y2; for example new
        // SVGPathSegCurvetoCubicSmoothAbs(10, 20, 5, 15) gives end point (10, 20) and control
        // point (5, 15).
        this.x = x;
        this.y = y;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothAbs.Clone()")
    public Object deepClone() {
        // Arguments go back in constructor order, so the copy keeps (x, y) and (x2, y2) as they
        // are; only these four values are carried over, and the type code and letter come from the
        // constructor again.
        return new SVGPathSegCurvetoCubicSmoothAbs(this.x, this.y, this.x2, this.y2);
    }

    @Override
    @Covariant
    @ApiType
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothAbs.ToCurvetoCubicSmoothAbs()")
    public SVGPathSegCurvetoCubicSmoothAbs toCurvetoCubicSmoothAbs() {
        // Returns this instance, not a copy, so setters called on the result change this segment.
        return this;
    }
}
