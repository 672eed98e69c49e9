/*
 * Holds one relative cubic Bézier segment of an SVG path as six floats: the end point (x, y) and
 * the two control points (x1, y1) and (x2, y2). The values are kept exactly as given, and nothing
 * here converts them to absolute positions. The constructor stores them and passes SVGPathSeg a
 * type code and the lower-case command letter "c". Reads return fields directly; writes pass an
 * isReadOnly() check and then go through DOMObject.attributeSetter with a one-element holder whose
 * final content becomes the field. deepClone builds an equal segment, and toCurvetoCubicRel
 * returns the segment itself.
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

@DOMNameAttribute(name = "SVGPathSegCurvetoCubicRel")
@Api
@DOMObjectAttribute
@Exported
@DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "T:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel")
public class SVGPathSegCurvetoCubicRel extends SVGPathSeg {
    /**
     * End point x offset, stored as given; the constructor takes it first even though it is
     * declared before x1 and x2.
     */
    @Internal2
    @DocReference(apiName = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.x")
    private float x;
    /**
     * First control point x offset, paired with y1; the constructor's third argument.
     */
    @Internal2
    @DocReference(apiName = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.x1")
    private float x1;
    /**
     * Second control point x offset, paired with y2; the constructor's fifth argument.
     */
    @Internal2
    @DocReference(apiName = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.x2")
    private float x2;
    /**
     * End point y offset, the constructor's second argument.
     */
    @Internal2
    @DocReference(apiName = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.y")
    private float y;
    /**
     * First control point y offset, the constructor's fourth argument.
     */
    @Internal2
    @DocReference(apiName = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.y1")
    private float y1;
    /**
     * Second control point y offset, the constructor's sixth argument.
     */
    @Internal2
    @DocReference(apiName = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.y2")
    private float y2;

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.X")
    public final float getX() {
        return x;
    }

    /**
     * isReadOnly() is checked before anything else, so a read-only segment reaches
     * throwNoModificationAllowedError with x unchanged. The name handed to the shared setter is
     * "X", not the DOM attribute name "x".
     */
    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.X")
    public final void setX(float paramValue) {
        if (this.isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // one-element holder lets the shared setter write the new value back
        Float[] result = new Float[] {x};
        // The shared setter gets this segment, the holder primed with the current x, the new value
        // and the property name; the field learns the outcome only by reading the holder.
        DOMObject.attributeSetter.set(this, result, paramValue, "X");
        // The field takes the holder's content, which need not equal paramValue; a null left there
        // would make unboxing throw NullPointerException.
        x = result[0];
    }

    @DOMNameAttribute(name = "x1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.X1")
    public final float getX1() {
        return x1;
    }

    /**
     * Same guard and holder round trip as setX, for x1 under the name "X1".
     */
    @DOMNameAttribute(name = "x1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.X1")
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
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.X2")
    public final float getX2() {
        return x2;
    }

    /**
     * Same guard and holder round trip, for x2 under the name "X2".
     */
    @DOMNameAttribute(name = "x2")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.X2")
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
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.Y")
    public final float getY() {
        return y;
    }

    /**
     * Same guard and holder round trip, for y under the name "Y".
     */
    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.Y")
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
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.Y1")
    public final float getY1() {
        return y1;
    }

    /**
     * Same guard and holder round trip, for y1 under the name "Y1".
     */
    @DOMNameAttribute(name = "y1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.Y1")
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
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.Y2")
    public final float getY2() {
        return y2;
    }

    /**
     * Same guard and holder round trip, for y2 under the name "Y2", with the field assigned from
     * the holder after the shared setter returns.
     */
    @DOMNameAttribute(name = "y2")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isGenerated = true, origin = "origin", since = "", version = "", deprecated = "", related = "", apiName = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.Y2")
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
     * Argument order is the end point, then the first control point, then the second. For example,
     * new SVGPathSegCurvetoCubicRel(5, -5, 1, 0, 4, -3) stores x=5, y=-5, x1=1, y1=0, x2=4, y2=-3.
     * The fields are written directly, bypassing the read-only check and attributeSetter.
     */
    @ApiType
    @DocReference(apiName = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.#ctor(float,float,float,float,float,float)")
    public SVGPathSegCurvetoCubicRel(float x, float y, float x1, float y1, float x2, float y2) {
        // Passes type code 7 and the lower-case "c"; the absolute segment uses 6 and "C", and
        // those two values are the only difference in how the two kinds are constructed.
        super(7, "c");
        this.x = x;
        this.y = y;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @ApiType
    @ApiOverride
    @DocReference(apiName = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.Clone()")
    @Override
    public Object deepClone() {
        // Rebuilds the segment through the constructor using its own argument order, so every
        // coordinate returns to the same field. Since floats are primitives, the copy and the
        // original can be changed independently afterwards.
        return new SVGPathSegCurvetoCubicRel(x, y, x1, y1, x2, y2);
    }

    @Covariant
    @ApiType
    @ApiOverride
    @DocReference(apiName = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoCubicRel.ToCurvetoCubicRel()")
    @Override
    public SVGPathSegCurvetoCubicRel toCurvetoCubicRel() {
        // Hands back this same object rather than a copy, so writes through the returned reference
        // change these fields.
        return this;
    }

}
