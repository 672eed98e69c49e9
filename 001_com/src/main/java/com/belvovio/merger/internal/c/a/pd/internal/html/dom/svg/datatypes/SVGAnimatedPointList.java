/*
 * Wraps an SVG point list as an animated value in the same way as the path-segment variant.
 * SVGAnimatedValue keeps the base list and the copy function, and cloning builds a new wrapper
 * from a supplied list and function.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.util.ObjectStringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.translation.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.translation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.translation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.translation.Function;
import com.belvovio.merger.internal.c.a.pd.internal.translation.DocReference;

@DocReference(id = "T:Aspose.Html.Dom.Svg.DataTypes.SVGAnimatedPointList")
public class SVGAnimatedPointList extends SVGAnimatedValue {
    /**
     * Hands the base list and copy function to SVGAnimatedValue unchanged.
     */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAnimatedPointList.#ctor(SVGPointList,Func<SVGPointList, SVGPointList>)")
    public SVGAnimatedPointList(SVGPointList baseVal, Function<SVGPointList, SVGPointList> cloneOperation) {
        super(baseVal, cloneOperation);
    }

    /**
     * Returns a new wrapper around baseValue without copying the list itself.
     */
    @ApiOverride
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAnimatedPointList.Clone(SVGPointList,Func<SVGPointList, SVGPointList>)")
    public Object cloneWith(SVGPointList baseValue, Function<SVGPointList, SVGPointList> cloneOperation) {
        return new SVGAnimatedPointList(baseValue, cloneOperation);
    }

    @ApiOverride
    @Override
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAnimatedPointList.ToString()")
    public String toString() {
        // Formats the string from this type's fully qualified class name together with this
        // instance.
        return ObjectStringHelper.format(SVGAnimatedPointList.class.getName(), this);
    }

    @ApiOverride
    @ApiType
    @Override
    @DocReference(id = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAnimatedPointList.Clone(SVGPointList,Func<SVGPointList, SVGPointList>)")
    public Object deepClone(Object baseValue, Function cloneOperation) {
        // Narrows baseValue to SVGPointList before delegating, so any other type throws
        // ClassCastException.
        return cloneWith((SVGPointList) baseValue, cloneOperation);
    }
}
