/*
 * Models one relative vertical line segment of an SVG path, holding a single y offset next to the
 * type code and lowercase command letter given to the SVGPathSeg base. y is stored directly at
 * construction. After that it changes only through setY, which blocks read-only segments and
 * routes the value through the DOMObject property updater. deepClone builds a separate segment
 * with the same y, while toLinetoVerticalRel returns the segment itself typed as this class.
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

@DOMNameAttribute(name = "SVGPathSegLinetoVerticalRel")
@Api
@DOMObjectAttribute
@Exported
@DocReference(matched = true, matchKind = "origin", alias = "", orderedSource = "", sourceWithoutParams = "", truncatedSource = "", source = "T:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoVerticalRel")
public class SVGPathSegLinetoVerticalRel extends SVGPathSeg {
    /**
     * The getter returns the stored offset with no read-only check.
     */
    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSource = "", sourceWithoutParams = "", truncatedSource = "", source = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoVerticalRel.Y")
    public final float getY() {
        return this.y;
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSource = "", sourceWithoutParams = "", truncatedSource = "", source = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoVerticalRel.Y")
    public final void setY(float value) {
        // Checked first, so a read-only segment throws before the updater or the field sees the
        // new value.
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // Putting the old y into a one-slot array lets the updater receive it with the new value
        // and the name "Y". The field keeps whatever the updater wrote back into slot 0.
        Float[] wrapper_value = { this.y };
        DOMObject.PropertyUpdater.update(this, wrapper_value, value, "Y");
        this.y = wrapper_value[0];
    }

    @Internal2
    @DocReference(source = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoVerticalRel.y")
    private float y;

    @ApiType
    @DocReference(source = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoVerticalRel.#ctor(float)")
    public SVGPathSegLinetoVerticalRel(float y) {
        // Passes type code 15 and the lowercase letter v, meaning in SVG path data that y is an
        // offset from the current point.
        super((short) 15, "v");
        // The field is assigned directly, without the read-only check or updater call that setY
        // performs.
        this.y = y;
    }

    @Override
    @ApiOverride
    @ApiType
    @DocReference(source = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoVerticalRel.Clone()")
    public Object deepClone() {
        // Example: cloning a segment with y -5 yields a new segment with y -5. Setting the copy's
        // y to 2 leaves the original at -5.
        return new SVGPathSegLinetoVerticalRel(this.y);
    }

    @Override
    @ApiOverride
    @Covariant
    @ApiType
    @DocReference(source = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoVerticalRel.ToLinetoVerticalRel()")
    public SVGPathSegLinetoVerticalRel toLinetoVerticalRel() {
        // Hands back this same object, so edits through the result change this segment.
        return this;
    }
}
