/*
 * Holds one path segment as a point, x and y, and passes type code 4 and the letter L to the base
 * class when it is built. Both values are stored exactly as given. Getters return the fields
 * directly. Setters run a read-only check, then pass the old value, the new value and a property
 * name to DOMObject.PropertySetter.set through a one-slot holder, and store the slot's final
 * content. deepClone copies the two coordinates into a new segment, and toLinetoAbs returns this
 * instance unchanged.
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

@DOMNameAttribute(name = "SVGPathSegLinetoAbs")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "T:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoAbs")
public class SVGPathSegLinetoAbs extends SVGPathSeg
{
    @Internal2
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoAbs.x")
    private float x;
    @Internal2
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoAbs.y")
    private float y;

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoAbs.X")
    public final float getX() {
        return this.x;
    }

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoAbs.X")
    public final void setX(float value) {
            // The check runs before the holder exists, so a read-only segment reaches the error
            // helper with x unchanged.
            if (this.isReadOnly())
            {
                ExceptionHelper.throwNoModificationAllowedError();
            }
            // one-element holder passed by reference; the updated value is read back
            Float[] x = new Float[1];
            x[0] = this.x;
            // The upper-case name X matches the P: member id rather than the DOM name.
            DOMObject.PropertySetter.set(this, x, value, "X");
            // The slot is unboxed, so a null left by set raises a NullPointerException, and an
            // untouched slot keeps x at its old value.
            this.x = x[0];
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoAbs.Y")
    public final float getY() {
        return this.y;
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", group = "", tag = "", detail = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoAbs.Y")
    public final void setY(float value) {
            // The same guard as in setX; y stays as it was before the check.
            if (this.isReadOnly())
            {
                ExceptionHelper.throwNoModificationAllowedError();
            }
            // one-element holder passed by reference; the updated value is read back
            Float[] y = new Float[1];
            y[0] = this.y;
            // Keyed by Y; y takes whatever the slot contains after the call.
            DOMObject.PropertySetter.set(this, y, value, "Y");
            this.y = y[0];
    }

    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoAbs.#ctor(float,float)")
    @ApiType
    public SVGPathSegLinetoAbs(float x, float y)
    {
        // The code and letter reach the base class before the fields are set. For example, new
        // SVGPathSegLinetoAbs(10, 20) gives x=10 and y=20.
        super((short) 4, "L");
        this.x = x;
        this.y = y;
    }

    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoAbs.Clone()")
    @ApiOverride
    @ApiType
    @Override
    public Object deepClone()
    {
        // Only x and y go into the new segment; the base state of the copy comes from its own
        // constructor call.
        return new SVGPathSegLinetoAbs(this.x, this.y);
    }

    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoAbs.ToLinetoAbs()")
    @Covariant
    @ApiOverride
    @ApiType
    @Override
    public SVGPathSegLinetoAbs toLinetoAbs()
    {
        // The same object is returned, not a copy, so edits made through it change this segment.
        return this;
    }

}
