/*
 * Models an absolute SVG move-to path segment that holds one target point as two floats. The
 * getters return the stored values directly. The setters first reject a change when the segment
 * reports itself read-only, then route the new value through DOMObject.PropertyNotifier before
 * storing it. The constructor gives the superclass a type code and a command letter and fills the
 * fields directly, and the clone and conversion methods build on that constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths;

import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Covariant;

@DOMNameAttribute(name = "SVGPathSegMovetoAbs")
@Api
@DOMObjectAttribute
@Exported
@DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", notes = "", member = "T:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoAbs")
public class SVGPathSegMovetoAbs extends SVGPathSeg {
    /**
     * Absolute x of the target point; it is written directly by the constructor and afterwards
     * only through setX.
     */
    @Internal2
    @DocReference(member = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoAbs.x")
    private float x;
    /**
     * Absolute y of the target point, with the same write paths as x.
     */
    @Internal2
    @DocReference(member = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoAbs.y")
    private float y;

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", notes = "", member = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoAbs.X")
    public final float getX() {
        return x;
    }
    
    /**
     * The notifier receives a one-element array seeded with the current x, the boxed new value and
     * the property name "X". The field is then read back from ref[0], so whatever the array holds
     * after the call becomes the stored x. The read-only check runs first, so a rejected change
     * reaches neither the notifier nor the field.
     */
    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", notes = "", member = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoAbs.X")
    public final void setX(float value) {
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        Float[] ref = new Float[] { x };
        DOMObject.PropertyNotifier.setValue(this, ref, Float.valueOf(value), "X");
        this.x = ref[0];
    }


    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", notes = "", member = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoAbs.Y")
    public final float getY() {
        return y;
    }
    
    /**
     * Follows the same path as setX, with the array seeded from y and the name "Y".
     */
    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", notes = "", member = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoAbs.Y")
    public final void setY(float value) {
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        Float[] ref = new Float[] { y };
        DOMObject.PropertyNotifier.setValue(this, ref, Float.valueOf(value), "Y");
        this.y = ref[0];
    }


    @ApiType
    @DocReference(member = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoAbs.#ctor(float,float)")
    public SVGPathSegMovetoAbs(float x, float y) {
        // Passes type code 2 and the uppercase letter "M"; the relative move-to passes 3 and "m"
        // instead.
        super(2, "M");

        this.x = x;
        this.y = y;
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(member = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoAbs.Clone()")
    public Object deepClone() {
        // The copy is built through the constructor, so it gets the same coordinates without a
        // notifier call.
        return new SVGPathSegMovetoAbs(this.x, this.y);
    }

    @Override
    @Covariant
    @ApiType
    @ApiOverride
    @DocReference(member = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoAbs.ToMovetoAbs()")
    public SVGPathSegMovetoAbs toMovetoAbs() {
        // Returns this same object rather than a copy, so edits made through the result change
        // this segment.
        return this;
    }
}
