/*
 * Models one relative horizontal line segment of an SVG path, holding a single x value next to the
 * type code and lowercase command letter given to the SVGPathSeg base. The constructor stores x
 * directly. Later writes go through setX, which blocks read-only segments and routes the value
 * through the DOMObject property updater. deepClone produces a separate segment with the same x,
 * while toLinetoHorizontalRel hands back the object itself typed as this class.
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

@DOMNameAttribute(name = "SVGPathSegLinetoHorizontalRel")
@Api
@DOMObjectAttribute
@Exported
@DocReference(matched = true, matchKind = "origin", alias = "", orderedSource = "", sourceWithoutParams = "", truncatedSource = "", source = "T:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoHorizontalRel")
public class SVGPathSegLinetoHorizontalRel extends SVGPathSeg {
    /**
     * The getter returns the stored offset as is; read-only state matters only when writing.
     */
    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSource = "", sourceWithoutParams = "", truncatedSource = "", source = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoHorizontalRel.X")
    public final float getX() {
        return this.x;
    }

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", orderedSource = "", sourceWithoutParams = "", truncatedSource = "", source = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoHorizontalRel.X")
    public final void setX(float value) {
        // The check has to come first so a read-only segment throws before the updater or the
        // field sees the new value.
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // Wrapping the current value in a one-slot array lets the updater see old value, new value
        // and the name "X" together. The field ends up holding whatever the updater left in slot
        // 0.
        Float[] wrapper_value = { this.x };
        DOMObject.PropertyUpdater.update(this, wrapper_value, value, "X");
        this.x = wrapper_value[0];
    }

    @Internal2
    @DocReference(source = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoHorizontalRel.x")
    private float x;

    @ApiType
    @DocReference(source = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoHorizontalRel.#ctor(float)")
    public SVGPathSegLinetoHorizontalRel(float x) {
        // Passes type code 13 and the lowercase letter h, which in SVG path data means x is an
        // offset from the current point rather than an absolute position.
        super((short) 13, "h");
        // Direct assignment: construction skips the read-only check and the updater call that setX
        // performs.
        this.x = x;
    }

    @Override
    @ApiOverride
    @ApiType
    @DocReference(source = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoHorizontalRel.Clone()")
    public Object deepClone() {
        // The clone is rebuilt from x alone, with type code and letter coming from the
        // constructor, so later changes to either segment's x do not reach the other.
        return new SVGPathSegLinetoHorizontalRel(this.x);
    }

    @Override
    @ApiOverride
    @Covariant
    @ApiType
    @DocReference(source = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegLinetoHorizontalRel.ToLinetoHorizontalRel()")
    public SVGPathSegLinetoHorizontalRel toLinetoHorizontalRel() {
        // No copy is made; the caller gets this same segment, and changes through it affect this
        // object.
        return this;
    }
}
