/*
 * Holds an SVG path segment list as an animated value. SVGAnimatedValue stores the list, and a
 * caller-supplied function copies it. Cloning builds a fresh wrapper from a given base list and
 * function instead of reusing this one.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegList;
import com.belvovio.merger.internal.c.a.pd.internal.util.ObjectStringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.translation.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.translation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.translation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.translation.Function;
import com.belvovio.merger.internal.c.a.pd.internal.translation.DocReference;

@DocReference(id = "T:Aspose.Html.Dom.Svg.DataTypes.SVGAnimatedPathSegList")
public class SVGAnimatedPathSegList extends SVGAnimatedValue {
    /**
     * Both arguments go straight to SVGAnimatedValue, so this class keeps no state of its own.
     */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAnimatedPathSegList.#ctor(SVGPathSegList,Func<SVGPathSegList, SVGPathSegList>)")
    public SVGAnimatedPathSegList(SVGPathSegList baseVal, Function<SVGPathSegList, SVGPathSegList> cloneOperation) {
        super(baseVal, cloneOperation);
    }

    /**
     * Copies nothing itself: it wraps the given baseValue and passes cloneOperation along, so any
     * copying of the list depends on the caller and the base class.
     */
    @ApiOverride
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAnimatedPathSegList.Clone(SVGPathSegList,Func<SVGPathSegList, SVGPathSegList>)")
    public Object cloneWith(SVGPathSegList baseValue, Function<SVGPathSegList, SVGPathSegList> cloneOperation) {
        return new SVGAnimatedPathSegList(baseValue, cloneOperation);
    }

    @ApiOverride
    @Override
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAnimatedPathSegList.ToString()")
    public String toString() {
        // Builds the string from this class's fully qualified name and this instance through
        // ObjectStringHelper.
        return ObjectStringHelper.format(SVGAnimatedPathSegList.class.getName(), this);
    }

    @ApiOverride
    @ApiType
    @Override
    @DocReference(id = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAnimatedPathSegList.Clone(SVGPathSegList,Func<SVGPathSegList, SVGPathSegList>)")
    public Object deepClone(Object baseValue, Function cloneOperation) {
        // The cast throws ClassCastException when baseValue is not an SVGPathSegList, while null
        // passes the cast and reaches cloneWith.
        return cloneWith((SVGPathSegList) baseValue, cloneOperation);
    }
}
