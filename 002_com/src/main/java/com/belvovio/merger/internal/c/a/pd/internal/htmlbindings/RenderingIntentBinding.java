/*
 * Exposes the SVGRenderingIntent type to scripts as a binding with no per-object state. Its only
 * members are six numeric constants, defined when the binding fills its property registry.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.jsobjects.PropertyRegistry;

public class RenderingIntentBinding extends ElementBinding2<Integer> {


    public RenderingIntentBinding(BrowsingContext browsingContext) {
        super(browsingContext);
    }

    @Override
    public String getTypeName() {
        return "SVGRenderingIntent";
    }

    @Override
    protected void registerMembers(PropertyRegistry registryFactory) {
        // Values run from 0 to 5 in declaration order and are passed as doubles through
        // numberValue, so scripts read them as plain numbers.
        registryFactory.defineConstant("RENDERING_INTENT_UNKNOWN", numberValue(0.));
        registryFactory.defineConstant("RENDERING_INTENT_AUTO", numberValue(1.));
        registryFactory.defineConstant("RENDERING_INTENT_PERCEPTUAL", numberValue(2.));
        registryFactory.defineConstant("RENDERING_INTENT_RELATIVE_COLORIMETRIC", numberValue(3.));
        registryFactory.defineConstant("RENDERING_INTENT_SATURATION", numberValue(4.));
        registryFactory.defineConstant("RENDERING_INTENT_ABSOLUTE_COLORIMETRIC", numberValue(5.));
    }


}
