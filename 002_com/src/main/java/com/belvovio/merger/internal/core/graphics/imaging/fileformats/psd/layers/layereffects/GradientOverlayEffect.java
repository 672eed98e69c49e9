/*
 * Wraps an effect record of type 6 as a layer effect; the package-private constructor checks the
 * type code and keeps the record cast to GradientOverlayResource.
 */
package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layereffects;

import com.belvovio.merger.internal.core.graphics.imaging.internal.effectresources.GradientOverlayResource;
import com.belvovio.merger.internal.core.graphics.imaging.internal.effectresources.EffectResource;

public class GradientOverlayEffect implements ILayerEffect
{
    private GradientOverlayResource resource;

    GradientOverlayEffect(EffectResource resource)
    {
        // The check runs before the cast, so a record of another type fails with the library's
        // Exception.
        if (resource.getEffectType() != 6)
        {
            throw new com.belvovio.merger.internal.core.graphics.imaging.internal.Exceptions.Exception("Resource you have specified for effect creation is incorrect");
        }

        this.resource = (GradientOverlayResource) resource;
    }
}
