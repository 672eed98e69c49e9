/*
 * Holds one path segment as a point, x and y, and passes type code 19 and the lower-case letter t
 * to the base class when it is built. The constructor stores both values unchecked. Getters return
 * the fields directly. Setters check isReadOnly, pass a one-slot holder with the current value,
 * the new value and a property name to DOMObject.PropertySetter.set, then copy the slot back.
 * deepClone rebuilds the segment from the two fields, and toCurvetoQuadraticSmoothRel returns this
 * object itself.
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

@DOMNameAttribute(name = "SVGPathSegCurvetoQuadraticSmoothRel")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "T:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothRel")
public class SVGPathSegCurvetoQuadraticSmoothRel extends SVGPathSeg
{
    @Internal2
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothRel.x")
    private float x;
    @Internal2
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothRel.y")
    private float y;

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothRel.X")
    public final float getX() {
        return this.x;
    }

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothRel.X")
    public final void setX(float value) {
            // The guard comes before any work, so x is not modified when a read-only segment
            // reaches the error helper.
            if (this.isReadOnly())
            {
                ExceptionHelper.throwNoModificationAllowedError();
            }
            // one-element holder passed by reference; the updated value is read back
            Float[] x = new Float[1];
            x[0] = this.x;
            // The upper-case name X matches the P: member id, not the DOM name x.
            DOMObject.PropertySetter.set(this, x, value, "X");
            // The slot is unboxed here, so it must be non-null after set or a NullPointerException
            // follows; if set does not change it, x keeps its previous value.
            this.x = x[0];
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothRel.Y")
    public final float getY() {
        return this.y;
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothRel.Y")
    public final void setY(float value) {
            // The same guard as in setX.
            if (this.isReadOnly())
            {
                ExceptionHelper.throwNoModificationAllowedError();
            }
            // one-element holder passed by reference; the updated value is read back
            Float[] y = new Float[1];
            y[0] = this.y;
            // Keyed by Y; y takes whatever the slot contains after the call, under the same
            // unboxing rule.
            DOMObject.PropertySetter.set(this, y, value, "Y");
            this.y = y[0];
    }

    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothRel.#ctor(float,float)")
    @ApiType
    public SVGPathSegCurvetoQuadraticSmoothRel(float x, float y)
    {
        // The base class gets code 19 and t before the point is stored. For example, new
        // SVGPathSegCurvetoQuadraticSmoothRel(-2, 3) gives x=-2 and y=3, with no sign or range
        // check.
        super((short) 19, "t");
        this.x = x;
        this.y = y;
    }

    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothRel.Clone()")
    @ApiOverride
    @ApiType
    @Override
    public Object deepClone()
    {
        // Builds a new instance from the two coordinates, so the copy and the original can then be
        // edited apart from each other.
        return new SVGPathSegCurvetoQuadraticSmoothRel(this.x, this.y);
    }

    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegCurvetoQuadraticSmoothRel.ToCurvetoQuadraticSmoothRel()")
    @Covariant
    @ApiOverride
    @ApiType
    @Override
    public SVGPathSegCurvetoQuadraticSmoothRel toCurvetoQuadraticSmoothRel()
    {
        // No conversion or copy takes place; callers that change the result change this segment.
        return this;
    }

}
