/*
 * Models one relative line segment of an SVG path, holding an x and a y value next to the type
 * code and lowercase command letter given to the SVGPathSeg base. Both values are set together by
 * the constructor. Afterwards each value is changed on its own through its setter, and every
 * setter rejects read-only segments and passes the change through the DOMObject property updater
 * under its own property name. deepClone copies both values into a new segment, and toLinetoRel
 * returns the segment itself typed as this class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths;

import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.covariance.Covariant;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@DOMNameAttribute(name = "SVGPathSegLinetoRel")
@Api
@DOMObjectAttribute
@Exported
@DocReference(matched = true, matchKind = "origin", alias = "", orderedSource = "", sourceWithoutParams = "", truncatedSource = "", source = "T:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoRel")
public class SVGPathSegLinetoRel extends SVGPathSeg {
    /**
     * The getter hands back the stored x offset with no read-only check.
     */
    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSource = "", sourceWithoutParams = "", truncatedSource = "", source = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoRel.X")
    public final float getX() {
        return this.x;
    }

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSource = "", sourceWithoutParams = "", truncatedSource = "", source = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoRel.X")
    public final void setX(float value) {
        // The read-only check runs first, so a locked segment throws before the updater or the
        // field changes.
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // The old x is wrapped in a one-slot array so the updater can receive it with the new
        // value and the name "X". The field then takes whatever the updater left in slot 0.
        Float[] wrapper_value = { this.x };
        DOMObject.PropertyUpdater.update(this, wrapper_value, value, "X");
        this.x = wrapper_value[0];
    }

    @Internal2
    @DocReference(source = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoRel.x")
    private float x;

    /**
     * Works like getX for the vertical offset.
     */
    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSource = "", sourceWithoutParams = "", truncatedSource = "", source = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoRel.Y")
    public final float getY() {
        return this.y;
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSource = "", sourceWithoutParams = "", truncatedSource = "", source = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoRel.Y")
    public final void setY(float value) {
        // Rejects read-only segments before the updater or field is touched, as setX does.
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // Same array handoff as setX, but under the name "Y", so each coordinate is reported and
        // updated on its own. Setting y never touches x.
        Float[] wrapper_value = { this.y };
        DOMObject.PropertyUpdater.update(this, wrapper_value, value, "Y");
        this.y = wrapper_value[0];
    }

    @Internal2
    @DocReference(source = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoRel.y")
    private float y;

    @ApiType
    @DocReference(source = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoRel.#ctor(float,float)")
    public SVGPathSegLinetoRel(float x, float y) {
        // Passes type code 5 and the lowercase letter l; in SVG path data a lowercase command
        // means both values are offsets from the current point.
        super((short) 5, "l");
        // Both fields are assigned directly, bypassing the read-only check and the updater that
        // the setters use.
        this.x = x;
        this.y = y;
    }

    @Override
    @ApiOverride
    @ApiType
    @DocReference(source = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoRel.Clone()")
    public Object deepClone() {
        // Example: a segment built with (3, -4) is cloned as a new segment with x 3 and y -4.
        // Moving the copy leaves the original at (3, -4).
        return new SVGPathSegLinetoRel(this.x, this.y);
    }

    @Override
    @ApiOverride
    @Covariant
    @ApiType
    @DocReference(source = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoRel.ToLinetoRel()")
    public SVGPathSegLinetoRel toLinetoRel() {
        // Returns this same object, so changes made through the result apply to this segment.
        return this;
    }
}
