/*
 * Wraps an effect record of type 5 as a layer effect; the package-private constructor checks the
 * type code and keeps the record cast to ColorOverlayResource.
 */
package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layereffects;

import com.belvovio.merger.internal.core.graphics.imaging.coreexceptions.imageformats.PsdImageArgumentException;
import com.belvovio.merger.internal.core.graphics.imaging.internal.effectresources.ColorOverlayResource;
import com.belvovio.merger.internal.core.graphics.imaging.internal.effectresources.EffectResource;

public class ColorOverlayEffect implements ILayerEffect
{
    private ColorOverlayResource resource;

    ColorOverlayEffect(EffectResource resource)
    {
        // The code is checked before the cast, so a record of another type fails with
        // PsdImageArgumentException instead of reaching the cast.
        if (resource.getEffectType() != 5)
        {
            throw new PsdImageArgumentException("Resource you have specified for effect creation is incorrect");
        }

        this.resource = (ColorOverlayResource) resource;
    }
}
