/*
 * Turns a layer resource block into a layer effect by matching its key against six codes for
 * pattern overlay, inner shadow, drop shadow, solid fill, gradient fill and stroke, and records
 * each created effect in the shared LayerResourceContext. On a match it marks the context as
 * having effects, checks the context's validity and only then adds the effect to the context's
 * list. A null block or an unrecognised key returns null and leaves the context untouched.
 */
package com.belvovio.merger.internal.c.a.i.internal.effects;

import com.belvovio.merger.internal.core.graphics.imaging.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LayerResourceContext;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;
import com.belvovio.merger.internal.core.graphics.imaging.internal.runtime.StringFormatter;

public final class LayerEffectFactory {
    private LayerEffectFactory() {
    }

    /**
     * Step order inside each branch matters: hasEffects is set before the validity check, so a
     * failing check throws PsdImageException with the flag already true but the effect not added.
     * The validity tested belongs to the context, not to the new effect. The six keys are
     * distinct, so at most one branch runs.
     */
    public static LayerEffect createEffect(ResourceBlock rsrc, LayerResourceContext context) {
        if (rsrc == null) {
            return null;
        }
        LayerEffect effect = null;
        if (StringFormatter.areEqual(rsrc.getKey().getValue(), "patternFill")) {
            // Pattern overlay
            effect = new PatternOverlayEffect(rsrc);
            context.setHasEffects(true);
            if (!context.isValid())
                throw new PsdImageException("Pattern overlay resource has not valid fields");
            context.getEffects().addItem(effect);
        } else if (StringFormatter.areEqual(rsrc.getKey().getValue(), "IrSh")) {
            // Inner shadow
            effect = new InnerShadowEffect(rsrc);
            context.setHasEffects(true);
            if (!context.isValid())
                throw new PsdImageException("Inner shadow resource has invalid field(s)");
            context.getEffects().addItem(effect);
        } else if (StringFormatter.areEqual(rsrc.getKey().getValue(), "DrSh")) {
            // Drop shadow
            effect = new DropShadowEffect(rsrc);
            context.setHasEffects(true);
            if (!context.isValid())
                throw new PsdImageException("Drop shadow resource has not valid fields");
            context.getEffects().addItem(effect);
        } else if (StringFormatter.areEqual(rsrc.getKey().getValue(), "SoFi")) {
            // Solid Fill (Color Overlay)
            effect = new SolidFillEffect(rsrc);
            context.setHasEffects(true);
            if (!context.isValid())
                throw new PsdImageException("Solid Fill(Color Overlay) resource has not valid fields");
            context.getEffects().addItem(effect);
        } else if (StringFormatter.areEqual(rsrc.getKey().getValue(), "GrFl")) {
            // Gradient Fill (Gradient Overlay)
            effect = new GradientFillEffect(rsrc);
            context.setHasEffects(true);
            if (!context.isValid())
                throw new PsdImageException("Gradient Fill(Gradient Overlay) resource has not valid fields");
            context.getEffects().addItem(effect);
        } else if (StringFormatter.areEqual(rsrc.getKey().getValue(), "FrFX")) {
            // Stroke
            effect = new StrokeEffect(rsrc);
            context.setHasEffects(true);
            if (!context.isValid())
                throw new PsdImageException("Stroke resource has not valid fields");
            context.getEffects().addItem(effect);
        }
        // The returned effect is the same object just added to context.getEffects().
        return effect;
    }
}
