/*
 * Wraps an effect record of type 7 as a layer effect; the package-private constructor checks the
 * type code and keeps the record cast to PatternOverlayResource.
 */
package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layereffects;

import com.belvovio.merger.internal.core.graphics.imaging.internal.effectresources.EffectResource;
import com.belvovio.merger.internal.core.graphics.imaging.internal.effectresources.PatternOverlayResource;

public class PatternOverlayEffect implements ILayerEffect
{
    private PatternOverlayResource resource;

    PatternOverlayEffect(EffectResource resource)
    {
        // The check runs before the cast, so a record of another type fails with the library's
        // Exception.
        if (resource.getEffectType() != 7)
        {
            throw new com.belvovio.merger.internal.core.graphics.imaging.internal.Exceptions.Exception("Resource you have specified for effect creation is incorrect");
        }

        this.resource = (PatternOverlayResource) resource;
    }
}
