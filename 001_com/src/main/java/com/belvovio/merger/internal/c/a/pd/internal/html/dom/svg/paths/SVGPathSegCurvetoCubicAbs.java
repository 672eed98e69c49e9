/*
 * Holds one absolute cubic Bézier segment of an SVG path as six floats: the end point (x, y) and
 * the two control points (x1, y1) and (x2, y2). The constructor stores the values directly and
 * passes the base SVGPathSeg a type code and the command letter "C". Each getter returns its field
 * as it is. Each setter first checks isReadOnly(), then routes the change through
 * DOMObject.attributeSetter using a one-element holder and stores whatever the holder contains
 * afterwards. deepClone rebuilds a segment from the same six values, and toCurvetoCubicAbs returns
 * the segment itself.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths;

import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.covariance.Covariant;
import com.belvovio.merger.internal.c.a.pd.internal.markers.Api;

@DOMNameAttribute(name = "SVGPathSegCurvetoCubicAbs")
@Api
@DOMObjectAttribute
@Exported
@DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "T:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs")
public class SVGPathSegCurvetoCubicAbs extends SVGPathSeg {
    /**
     * End point x in absolute coordinates; it is declared beside x1 and x2, but the constructor
     * takes it as its first argument.
     */
    @Internal2
    @DocReference(apiName = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.x")
    private float x;
    /**
     * First control point x, paired with y1 and taken as the constructor's third argument.
     */
    @Internal2
    @DocReference(apiName = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.x1")
    private float x1;
    /**
     * Second control point x, paired with y2 and taken as the constructor's fifth argument.
     */
    @Internal2
    @DocReference(apiName = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.x2")
    private float x2;
    /**
     * End point y, taken as the constructor's second argument.
     */
    @Internal2
    @DocReference(apiName = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.y")
    private float y;
    /**
     * First control point y, the constructor's fourth argument.
     */
    @Internal2
    @DocReference(apiName = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.y1")
    private float y1;
    /**
     * Second control point y, the constructor's sixth argument.
     */
    @Internal2
    @DocReference(apiName = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.y2")
    private float y2;

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.X")
    public final float getX() {
        return x;
    }

    /**
     * The read-only check runs before the holder is built, so on a read-only segment
     * throwNoModificationAllowedError is reached while x is still untouched. The property name
     * passed on is "X", capitalised, not the DOM name "x".
     */
    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.X")
    public final void setX(float paramValue) {
        if (this.isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // one-element holder lets the shared setter write the new value back
        Float[] result = new Float[] {x};
        // The call receives this segment, the holder primed with the old x, the requested value
        // and the property name; only the holder carries its outcome back to the field.
        DOMObject.attributeSetter.set(this, result, paramValue, "X");
        // x takes what the holder holds after the call, not paramValue itself; auto-unboxing would
        // throw NullPointerException if null were left there.
        x = result[0];
    }

    @DOMNameAttribute(name = "x1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.X1")
    public final float getX1() {
        return x1;
    }

    /**
     * Guards and stores x1 the same way as setX, under the property name "X1".
     */
    @DOMNameAttribute(name = "x1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.X1")
    public final void setX1(float paramValue) {
        if (this.isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // one-element holder lets the shared setter write the new value back
        Float[] result = new Float[] {x1};
        DOMObject.attributeSetter.set(this, result, paramValue, "X1");
        x1 = result[0];
    }

    @DOMNameAttribute(name = "x2")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.X2")
    public final float getX2() {
        return x2;
    }

    /**
     * Guards and stores x2 the same way, under the property name "X2".
     */
    @DOMNameAttribute(name = "x2")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.X2")
    public final void setX2(float paramValue) {
        if (this.isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // one-element holder lets the shared setter write the new value back
        Float[] result = new Float[] {x2};
        DOMObject.attributeSetter.set(this, result, paramValue, "X2");
        x2 = result[0];
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.Y")
    public final float getY() {
        return y;
    }

    /**
     * Guards and stores y the same way, under the property name "Y".
     */
    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.Y")
    public final void setY(float paramValue) {
        if (this.isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // one-element holder lets the shared setter write the new value back
        Float[] result = new Float[] {y};
        DOMObject.attributeSetter.set(this, result, paramValue, "Y");
        y = result[0];
    }

    @DOMNameAttribute(name = "y1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.Y1")
    public final float getY1() {
        return y1;
    }

    /**
     * Guards and stores y1 the same way, under the property name "Y1".
     */
    @DOMNameAttribute(name = "y1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.Y1")
    public final void setY1(float paramValue) {
        if (this.isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // one-element holder lets the shared setter write the new value back
        Float[] result = new Float[] {y1};
        DOMObject.attributeSetter.set(this, result, paramValue, "Y1");
        y1 = result[0];
    }

    @DOMNameAttribute(name = "y2")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.Y2")
    public final float getY2() {
        return y2;
    }

    /**
     * Guards and stores y2 the same way, under the property name "Y2", reading the result back
     * from the holder after the shared setter returns.
     */
    @DOMNameAttribute(name = "y2")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.Y2")
    public final void setY2(float paramValue) {
        if (this.isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // one-element holder lets the shared setter write the new value back
        Float[] result = new Float[] {y2};
        DOMObject.attributeSetter.set(this, result, paramValue, "Y2");
        y2 = result[0];
    }

    /**
     * Arguments come end point first, then the control points. For example, new
     * SVGPathSegCurvetoCubicAbs(10, 20, 1, 2, 3, 4) stores x=10, y=20, x1=1, y1=2, x2=3, y2=4.
     * Fields are assigned directly, so neither the read-only check nor attributeSetter is involved
     * here.
     */
    @ApiType
    @DocReference(apiName = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.#ctor(float,float,float,float,float,float)")
    public SVGPathSegCurvetoCubicAbs(float x, float y, float x1, float y1, float x2, float y2) {
        // Passes type code 6 and the upper-case letter "C"; the relative segment passes 7 and "c",
        // so these two values are what differ between the two kinds at construction.
        super(6, "C");
        this.x = x;
        this.y = y;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @ApiType
    @ApiOverride
    @DocReference(apiName = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.Clone()")
    @Override
    public Object deepClone() {
        // Copies the six coordinates into a fresh segment through the constructor, in its argument
        // order, so each value lands in the same field. Because the values are primitive floats,
        // later setter calls on either segment leave the other's coordinates unchanged.
        return new SVGPathSegCurvetoCubicAbs(x, y, x1, y1, x2, y2);
    }

    @Covariant
    @ApiType
    @ApiOverride
    @DocReference(apiName = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicAbs.ToCurvetoCubicAbs()")
    @Override
    public SVGPathSegCurvetoCubicAbs toCurvetoCubicAbs() {
        // Returns this very segment, not a copy, so changes made through the result go straight
        // into these fields.
        return this;
    }

}
