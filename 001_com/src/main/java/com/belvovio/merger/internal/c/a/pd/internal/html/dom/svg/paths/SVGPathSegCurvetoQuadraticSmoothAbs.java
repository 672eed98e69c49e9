/*
 * Holds one path segment as a single point, x and y, and passes type code 18 and the letter T to
 * the base class when it is built. The two values are stored as given, with no check. Reads return
 * the fields directly. Writes go through a read-only check and then through
 * DOMObject.PropertySetter.set, which receives a one-slot holder, and the field takes whatever the
 * holder contains afterwards. deepClone rebuilds the segment from x and y, and
 * toCurvetoQuadraticSmoothAbs returns this same object.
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

@DOMNameAttribute(name = "SVGPathSegCurvetoQuadraticSmoothAbs")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "T:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothAbs")
public class SVGPathSegCurvetoQuadraticSmoothAbs extends SVGPathSeg
{
    @Internal2
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothAbs.x")
    private float x;
    @Internal2
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothAbs.y")
    private float y;

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothAbs.X")
    public final float getX() {
        return this.x;
    }

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothAbs.X")
    public final void setX(float value) {
            // The guard runs before the holder is built, so x is still unchanged when a read-only
            // segment reaches the error helper.
            if (this.isReadOnly())
            {
                ExceptionHelper.throwNoModificationAllowedError();
            }
            // one-element holder passed by reference; the updated value is read back
            Float[] x = new Float[1];
            x[0] = this.x;
            // The upper-case name X matches the P: member id, not the lower-case DOM name.
            DOMObject.PropertySetter.set(this, x, value, "X");
            // The slot is unboxed, so a null left in it after set raises a NullPointerException;
            // an unchanged slot leaves x as it was.
            this.x = x[0];
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothAbs.Y")
    public final float getY() {
        return this.y;
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothAbs.Y")
    public final void setY(float value) {
            // The same guard as in setX; y is not touched before it.
            if (this.isReadOnly())
            {
                ExceptionHelper.throwNoModificationAllowedError();
            }
            // one-element holder passed by reference; the updated value is read back
            Float[] y = new Float[1];
            y[0] = this.y;
            // Keyed by Y; the read-back below follows the same unboxing rule as setX.
            DOMObject.PropertySetter.set(this, y, value, "Y");
            this.y = y[0];
    }

    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothAbs.#ctor(float,float)")
    @ApiType
    public SVGPathSegCurvetoQuadraticSmoothAbs(float x, float y)
    {
        // The code and letter go to the base class first. For example, new
        // SVGPathSegCurvetoQuadraticSmoothAbs(5, 7) gives x=5 and y=7.
        super((short) 18, "T");
        this.x = x;
        this.y = y;
    }

    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothAbs.Clone()")
    @ApiOverride
    @ApiType
    @Override
    public Object deepClone()
    {
        // Only x and y are copied; everything else in the new object comes from the constructor,
        // so later edits to either segment do not reach the other.
        return new SVGPathSegCurvetoQuadraticSmoothAbs(this.x, this.y);
    }

    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothAbs.ToCurvetoQuadraticSmoothAbs()")
    @Covariant
    @ApiOverride
    @ApiType
    @Override
    public SVGPathSegCurvetoQuadraticSmoothAbs toCurvetoQuadraticSmoothAbs()
    {
        // The same instance comes back without a copy, so edits made through the result change
        // this segment.
        return this;
    }

}
