/*
 * Represents the SVG path close-path segment, command letter "z", which carries no values of its
 * own and so has no fields or setters; both conversion and cloning are trivial.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.language.Covariant;

@Api
@Exported
@DOMNameAttribute(name = "SVGPathSegClosePath")
@DocReference(id = "T:Aspose.Html.Dom.Svg.Paths.SVGPathSegClosePath", fromApi = true, origin = "origin", summary = "", remarks = "", example = "", seeAlso = "")
@DOMObjectAttribute
public class SVGPathSegClosePath extends SVGPathSeg
{
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegClosePath.#ctor()")
    public SVGPathSegClosePath()
    {
        // The base receives 1 and the lowercase letter "z"; nothing else is set.
        super(1, "z");
    }

    @Override
    @Covariant
    @ApiType
    @ApiOverride
    @DocReference(id = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegClosePath.ToClosePath()")
    public SVGPathSegClosePath toClosePath()
    {
        // Returns this instance itself rather than a copy.
        return this;
    }

    @Override
    @ApiOverride
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegClosePath.Clone()")
    public Object deepClone()
    {
        // With nothing to copy, a clone is simply a new instance from the no-argument constructor.
        return new SVGPathSegClosePath();
    }
}
