/*
 * Connects the untyped resolve entry point inherited from PropertyResolverBase to a typed
 * implementation. resolve passes its context and property name unchanged to resolveImpl and
 * returns the result as Object. A subclass fixes T and writes only resolveImpl.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgstyles;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

@AbstractMarker
@DocReference(name = "T:Aspose.Html.Dom.Svg.Rendering.Styles.PropertyResolver`1")
public abstract class PropertyResolver<T> extends PropertyResolverBase {
    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Styles.PropertyResolver`1.Resolve(IPropertyResolvingContext,string)")
    public Object resolve(IPropertyResolvingContext context, String propertyName) {
        return resolveImpl(context, propertyName);
    }

    /**
     * Subclasses compute the value here, and whatever they return reaches the caller of resolve.
     */
    @AbstractMarker
    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Styles.PropertyResolver`1.ResolveImpl(IPropertyResolvingContext,string)")
    protected abstract T resolveImpl(IPropertyResolvingContext context, String propertyName);
}
