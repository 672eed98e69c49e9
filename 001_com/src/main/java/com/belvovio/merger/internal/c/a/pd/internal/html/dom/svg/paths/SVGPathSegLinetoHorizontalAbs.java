/*
 * Models one absolute horizontal line segment of an SVG path, holding a single target x coordinate
 * next to the type code and command letter passed to the SVGPathSeg base. The constructor sets x
 * once. After that, x changes only through setX, which rejects changes on a read-only segment and
 * sends the new value through the shared DOMObject property updater. deepClone gives an
 * independent copy, and toLinetoHorizontalAbs gives the segment itself in its concrete type.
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

@DOMNameAttribute(name = "SVGPathSegLinetoHorizontalAbs")
@Api
@DOMObjectAttribute
@Exported
@DocReference(matched = true, matchKind = "origin", alias = "", orderedSource = "", sourceWithoutParams = "", truncatedSource = "", source = "T:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoHorizontalAbs")
public class SVGPathSegLinetoHorizontalAbs extends SVGPathSeg {
    /**
     * Reading x does no read-only check; only the setter enforces that rule.
     */
    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSource = "", sourceWithoutParams = "", truncatedSource = "", source = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoHorizontalAbs.X")
    public final float getX() {
        return this.x;
    }

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSource = "", sourceWithoutParams = "", truncatedSource = "", source = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoHorizontalAbs.X")
    public final void setX(float value) {
        // The read-only check runs before anything else, so a locked segment throws before the
        // updater or the field is touched.
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // The current value is boxed into a one-element array so the updater receives the old
        // value, the new value and the property name "X" together. The field then takes whatever
        // the updater left in slot 0.
        Float[] wrapper_value = { this.x };
        DOMObject.PropertyUpdater.update(this, wrapper_value, value, "X");
        this.x = wrapper_value[0];
    }

    @Internal2
    @DocReference(source = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoHorizontalAbs.x")
    private float x;

    @ApiType
    @DocReference(source = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoHorizontalAbs.#ctor(float)")
    public SVGPathSegLinetoHorizontalAbs(float x) {
        // Passes type code 12 and the uppercase letter H, which in SVG path data marks a
        // coordinate given in absolute terms.
        super((short) 12, "H");
        // Assigns the field directly, bypassing the read-only check and the updater that setX
        // applies.
        this.x = x;
    }

    @Override
    @ApiOverride
    @ApiType
    @DocReference(source = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoHorizontalAbs.Clone()")
    public Object deepClone() {
        // Only x is carried over, and the constructor supplies the type code and letter again.
        // Setting x on the copy later leaves this segment unchanged.
        return new SVGPathSegLinetoHorizontalAbs(this.x);
    }

    @Override
    @ApiOverride
    @Covariant
    @ApiType
    @DocReference(source = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoHorizontalAbs.ToLinetoHorizontalAbs()")
    public SVGPathSegLinetoHorizontalAbs toLinetoHorizontalAbs() {
        // Returns this very object rather than a copy, so edits made through the result change
        // this segment.
        return this;
    }
}
