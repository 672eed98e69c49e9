/*
 * Wraps an effect record of type 0 as a layer effect; the package-private constructor checks the
 * type code and keeps the record cast to DropShadowResource.
 */
package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layereffects;

import com.belvovio.merger.internal.core.graphics.imaging.coreexceptions.imageformats.PsdImageArgumentException;
import com.belvovio.merger.internal.core.graphics.imaging.internal.effectresources.DropShadowResource;
import com.belvovio.merger.internal.core.graphics.imaging.internal.effectresources.EffectResource;

public class DropShadowEffect implements ILayerEffect
{
    private DropShadowResource resource;

    DropShadowEffect(EffectResource resource)
    {
        // The check runs before the cast, so any record whose code is not 0 fails with
        // PsdImageArgumentException.
        if (resource.getEffectType() != 0)
        {
            throw new PsdImageArgumentException("Resource you have specified for effect creation is incorrect");
        }

        this.resource = (DropShadowResource) resource;
    }
}
