/*
 * Models one absolute vertical line segment of an SVG path, holding a single target y coordinate
 * next to the type code and uppercase command letter given to the SVGPathSeg base. The constructor
 * sets y once. Later changes go through setY, which refuses read-only segments and sends the value
 * through the DOMObject property updater. deepClone produces an independent segment with the same
 * y, and toLinetoVerticalAbs returns this object typed as its concrete class.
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

@DOMNameAttribute(name = "SVGPathSegLinetoVerticalAbs")
@Api
@DOMObjectAttribute
@Exported
@DocReference(matched = true, matchKind = "origin", alias = "", orderedSource = "", sourceWithoutParams = "", truncatedSource = "", source = "T:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoVerticalAbs")
public class SVGPathSegLinetoVerticalAbs extends SVGPathSeg {
    /**
     * Reading y does no read-only check; only writes are guarded.
     */
    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSource = "", sourceWithoutParams = "", truncatedSource = "", source = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoVerticalAbs.Y")
    public final float getY() {
        return this.y;
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSource = "", sourceWithoutParams = "", truncatedSource = "", source = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoVerticalAbs.Y")
    public final void setY(float value) {
        // The guard comes before the updater call, so a locked segment throws with its y
        // unchanged.
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // The current y sits in a one-element array so the updater gets old value, new value and
        // the name "Y" together. The field then takes whatever the updater left in slot 0.
        Float[] wrapper_value = { this.y };
        DOMObject.PropertyUpdater.update(this, wrapper_value, value, "Y");
        this.y = wrapper_value[0];
    }

    @Internal2
    @DocReference(source = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoVerticalAbs.y")
    private float y;

    @ApiType
    @DocReference(source = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoVerticalAbs.#ctor(float)")
    public SVGPathSegLinetoVerticalAbs(float y) {
        // Passes type code 14 and the uppercase letter V; in SVG path data an uppercase command
        // gives an absolute position.
        super((short) 14, "V");
        // Direct assignment, so construction skips the read-only check and updater that setY
        // applies.
        this.y = y;
    }

    @Override
    @ApiOverride
    @ApiType
    @DocReference(source = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoVerticalAbs.Clone()")
    public Object deepClone() {
        // Only y is copied, and the constructor sets the type code and letter again. Changing y on
        // either segment later does not affect the other.
        return new SVGPathSegLinetoVerticalAbs(this.y);
    }

    @Override
    @ApiOverride
    @Covariant
    @ApiType
    @DocReference(source = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoVerticalAbs.ToLinetoVerticalAbs()")
    public SVGPathSegLinetoVerticalAbs toLinetoVerticalAbs() {
        // No copy is made; callers receive this segment, and changes through it affect this
        // object.
        return this;
    }
}
