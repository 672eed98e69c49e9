/*
 * Models a relative SVG move-to path segment, whose x and y are offsets stored as floats. Reads
 * return the fields as they are. Writes are refused when the segment is read-only, and otherwise
 * pass through DOMObject.PropertyNotifier, which decides the final stored value. Construction sets
 * the fields directly and hands the superclass a type code and a lowercase command letter; cloning
 * and conversion reuse the constructor or the instance itself.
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

@DOMNameAttribute(name = "SVGPathSegMovetoRel")
@Api
@DOMObjectAttribute
@Exported
@DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", notes = "", member = "T:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoRel")
public class SVGPathSegMovetoRel extends SVGPathSeg {
    /**
     * Relative x offset; only the constructor and setX write it.
     */
    @Internal2
    @DocReference(member = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoRel.x")
    private float x;

    /**
     * Relative y offset; only the constructor and setY write it.
     */
    @Internal2
    @DocReference(member = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoRel.y")
    private float y;

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", notes = "", member = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoRel.X")
    public final float getX() {
        return x;
    }
    
    /**
     * Wraps the current x in a one-element array so the notifier can change the value. The field
     * takes ref[0] after the call, whether or not the notifier replaced it. The read-only check
     * comes first, so a refused write never reaches the notifier.
     */
    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", notes = "", member = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoRel.X")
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
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", notes = "", member = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoRel.Y")
    public final float getY() {
        return y;
    }
    
    /**
     * Same sequence as setX, using y and the property name "Y".
     */
    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", notes = "", member = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoRel.Y")
    public final void setY(float value) {
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        Float[] ref = new Float[] { y };
        DOMObject.PropertyNotifier.setValue(this, ref, Float.valueOf(value), "Y");
        this.y = ref[0];
    }


    @ApiType
    @DocReference(member = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoRel.#ctor(float,float)")
    public SVGPathSegMovetoRel(float x, float y) {
        // Passes type code 3 and lowercase "m", where the absolute form passes 2 and "M".
        super(3, "m");

        this.x = x;
        this.y = y;
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(member = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoRel.Clone()")
    public Object deepClone() {
        // Makes a new segment with equal offsets via the constructor, so no change notification
        // fires.
        return new SVGPathSegMovetoRel(this.x, this.y);
    }

    @Override
    @Covariant
    @ApiType
    @ApiOverride
    @DocReference(member = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegMovetoRel.ToMovetoRel()")
    public SVGPathSegMovetoRel toMovetoRel() {
        // Hands back this instance itself, so there is no conversion or copy.
        return this;
    }
}
