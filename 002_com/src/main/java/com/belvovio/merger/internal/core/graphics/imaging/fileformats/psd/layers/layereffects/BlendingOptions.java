/*
 * Turns the effect records of an Lfx2Resource into an array of ILayerEffect objects. setResources
 * is the entry point: the constructor and the static create both go through it, and it rebuilds
 * the array only when a different resource object is passed. loadEffects walks the resource's
 * effect records in order. createEffect picks the effect class from each record's numeric type.
 * Records that fail to become an effect are left out of the result.
 */
package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layereffects;

import com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources.Lfx2Resource;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources.PattResource;
import com.belvovio.merger.internal.core.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.core.graphics.imaging.internal.events.EventArgs;
import com.belvovio.merger.internal.core.graphics.imaging.internal.effectresources.EffectResource;
import com.belvovio.merger.internal.core.graphics.imaging.internal.effectresources.EffectType;
import com.belvovio.merger.internal.core.graphics.imaging.internal.runtime.Strings;
import com.belvovio.merger.internal.core.graphics.imaging.internal.runtime.EventHandler;
import com.belvovio.merger.internal.core.graphics.imaging.internal.runtime.Disposable;
import com.belvovio.merger.internal.core.graphics.imaging.internal.lang.Operators;
import com.belvovio.merger.internal.core.graphics.imaging.system.EnumExtensions;
import com.belvovio.merger.internal.core.graphics.imaging.system.Event;
import com.belvovio.merger.internal.core.graphics.imaging.system.collections.Generic.List;

import java.util.Iterator;

public class BlendingOptions
{
    /**
     * Starts as an empty array rather than null, so it holds a value before any resource is
     * loaded; each load replaces it as a whole.
     */
    private ILayerEffect[] effects = new ILayerEffect[0];
    private Lfx2Resource lfxResource;

    private PattResource pattResource;

    /**
     * Assigned by the instance initializer of the anonymous Event below while effectsChanged is
     * constructed; since this field has no initializer of its own, nothing overwrites that
     * assignment afterwards.
     */
    EventHandler<EventArgs> effectsSink;
    public final Event<EventHandler<EventArgs>> effectsChanged = new Event<EventHandler<EventArgs>>()
    {
        {
            // Inside this initializer, this refers to the anonymous Event object, not to
            // BlendingOptions, so the dispatcher is bound to the event itself.
            effectsSink = new EventDispatcher(this);
        }
    };

    BlendingOptions(Lfx2Resource lfx2Resource, PattResource pattResource)
    {
        setResources(lfx2Resource, pattResource);
    }

    /**
     * Static factory that only forwards to the package-private constructor, giving code outside
     * this package a way to build instances.
     */
    public static BlendingOptions create(Lfx2Resource lfx2Resource, PattResource pattResource)
    {
        return new BlendingOptions(lfx2Resource, pattResource);
    }

    public final void setResources(Lfx2Resource lfx2Resource, PattResource pattResource)
    {
        // Compares references, not contents: passing the same two objects again skips the reload,
        // while a new object with equal data triggers one. A change to the pattern resource alone
        // also reloads effects from the Lfx2Resource.
        if (lfx2Resource != this.lfxResource || pattResource != this.pattResource)
        {
            this.lfxResource = lfx2Resource;
            this.pattResource = pattResource;
            loadEffects(lfx2Resource);
        }
    }

    private void loadEffects(Lfx2Resource lfxResource)
    {
        // With no Lfx2Resource nothing is rebuilt, so effects keeps the array it held before,
        // which is empty for a fresh instance.
        if (lfxResource == null)
        {
            return;
        }

        List effectResources = lfxResource.getEffectResources();
        List<ILayerEffect> effectList = new List<ILayerEffect>();
        Iterator enumerator = effectResources.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                EffectResource effectResource = (EffectResource) enumerator.next();
                // Each record is built in its own try, so a RuntimeException from one record drops
                // only that record; the rest still enter the list in their original order.
                try
                {
                    ILayerEffect effect = createEffect(effectResource);

                    if (effect != null)
                    {
                        effectList.addItem(effect);
                    }
                }
                catch (RuntimeException ex)
                {
                    // an effect that cannot be created is skipped
                }
            }
        }
        finally
        {
            // Disposes the iterator only if it implements Disposable, and does so in finally so it
            // also happens when the loop throws.
            if (Operators.is(enumerator, Disposable.class))
            {
                ((Disposable) enumerator).dispose();
            }
        }

        // Assigned once after the loop, so the field never holds a half-built list. Example:
        // records of types 0 then 8 give [DropShadowEffect, StrokeEffect].
        effects = effectList.toArray(new ILayerEffect[0]);
    }

    private ColorOverlayEffect createColorOverlay(EffectResource resource)
    {
        return new ColorOverlayEffect(resource);
    }

    private DropShadowEffect createDropShadow(EffectResource resource)
    {
        return new DropShadowEffect(resource);
    }

    private ILayerEffect createStroke(EffectResource resource)
    {
        return new StrokeEffect(resource);
    }

    private GradientOverlayEffect createGradientOverlay(EffectResource resource)
    {
        return new GradientOverlayEffect(resource);
    }

    private PatternOverlayEffect createPatternOverlay(EffectResource resource)
    {
        return new PatternOverlayEffect(resource);
    }

    /**
     * Maps the numeric type to a class: 0 drop shadow, 5 color overlay, 6 gradient overlay, 7
     * pattern overlay, 8 stroke. Any other code throws NotSupportedException, whose message names
     * the type through EffectType.
     */
    private ILayerEffect createEffect(EffectResource resource)
    {
        switch (resource.getEffectType())
        {
            case 0:
                return createDropShadow(resource);
            case 5:
                return createColorOverlay(resource);
            case 6:
                return createGradientOverlay(resource);
            case 7:
                return createPatternOverlay(resource);
            case 8:
                return createStroke(resource);
            default:
                throw new NotSupportedException(Strings.concat(new String[]{"Creating of ",
                        EnumExtensions.toString(EffectType.class, resource.getEffectType()), " is not supported"}));
        }
    }
}
