/*
 * Wraps an effect record of type 8 as a layer effect; the package-private constructor checks the
 * type code and keeps the record cast to StrokeResource.
 */
package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layereffects;

import com.belvovio.merger.internal.core.graphics.imaging.internal.effectresources.EffectResource;
import com.belvovio.merger.internal.core.graphics.imaging.internal.effectresources.StrokeResource;

public class StrokeEffect implements ILayerEffect
{
    private StrokeResource resource;

    StrokeEffect(EffectResource resource)
    {
        // The check runs before the cast, so a record of another type fails with the library's
        // Exception.
        if (resource.getEffectType() != 8)
        {
            throw new com.belvovio.merger.internal.core.graphics.imaging.internal.Exceptions.Exception("Resource you have specified for effect creation is incorrect");
        }

        this.resource = (StrokeResource) resource;
    }
}
