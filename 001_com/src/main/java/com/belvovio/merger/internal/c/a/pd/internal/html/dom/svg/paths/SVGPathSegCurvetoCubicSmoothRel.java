/*
 * Holds one relative smooth cubic Bézier segment of an SVG path, the command written with the
 * lowercase letter s, as four float coordinates set by the constructor and read or changed through
 * getters and setters. Each setter first checks isReadOnly, then routes the old value, the new
 * value and the property name through DOMObject.PropertySetter.setValue and stores what comes
 * back. The numbers are kept exactly as given; nothing here turns them into absolute positions.
 * deepClone builds an equal segment, and toCurvetoCubicSmoothRel returns this same object.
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

@DOMNameAttribute(name = "SVGPathSegCurvetoCubicSmoothRel")
@Api
@DOMObjectAttribute
@Exported
@DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "T:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothRel")
public class SVGPathSegCurvetoCubicSmoothRel extends SVGPathSeg {
    /**
     * (x, y) is the end point and (x2, y2) the second control point, each as an offset that SVG
     * measures from the current point; the smooth form stores no first control point.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothRel.x")
    private float x;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothRel.x2")
    private float x2;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothRel.y")
    private float y;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothRel.y2")
    private float y2;

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothRel.X")
    public final float getX() {
        return x;
    }

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothRel.X")
    public final void setX(float value) {
        // The read-only test runs before the helper call, so a locked segment reaches the error
        // helper before its field can change.
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        // the field is passed through an array so the helper can store the resulting value
        Float[] val = new Float[]{this.x};
        // The helper is given this segment, the one-element holder, the requested value and the
        // name "X"; the field then takes whatever val[0] holds afterwards.
        DOMObject.PropertySetter.setValue(this, val, value, "X");
        // Unboxing val[0] into the float field requires it to be a non-null Float once setValue
        // has returned.
        this.x = val[0];
    }

    @DOMNameAttribute(name = "x2")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothRel.X2")
    public final float getX2() {
        return x2;
    }

    @DOMNameAttribute(name = "x2")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothRel.X2")
    public final void setX2(float value) {
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        Float[] val = new Float[]{this.x2};
        // Follows the setX sequence, with "X2" naming the property for the helper.
        DOMObject.PropertySetter.setValue(this, val, value, "X2");
        this.x2 = val[0];
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothRel.Y")
    public final float getY() {
        return y;
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothRel.Y")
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
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothRel.Y2")
    public final float getY2() {
        return y2;
    }

    @DOMNameAttribute(name = "y2")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(generated = true, source = "origin", since = "", deprecated = "", see = "", link = "", value = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothRel.Y2")
    public final void setY2(float value) {
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        Float[] val = new Float[]{this.y2};
        DOMObject.PropertySetter.setValue(this, val, value, "Y2");
        this.y2 = val[0];
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothRel.#ctor(float,float,float,float)")
    public SVGPathSegCurvetoCubicSmoothRel(float x, float y, float x2, float y2) {
        // The superclass receives a numeric code and the lowercase s, the SVG path command letter
        // for a relative smooth cubic curve.
        super(17, "s");
        // Parameter order is x, y, x2, y2, which differs from the field declaration order; new
        // SVGPathSegCurvetoCubicSmoothRel(4, -2, 1, 3) stores end offset (4, -2) and control
        // offset (1, 3).
        this.x = x;
        this.y = y;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothRel.Clone()")
    public Object deepClone() {
        // The copy is made through the constructor in its x, y, x2, y2 order, so both points stay
        // paired correctly; the copy gets its code and letter from that constructor.
        return new SVGPathSegCurvetoCubicSmoothRel(this.x, this.y, this.x2, this.y2);
    }

    @Override
    @Covariant
    @ApiType
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicSmoothRel.ToCurvetoCubicSmoothRel()")
    public SVGPathSegCurvetoCubicSmoothRel toCurvetoCubicSmoothRel() {
        // Hands back this same object typed as this class, so edits made through the result affect
        // the original segment.
        return this;
    }
}
