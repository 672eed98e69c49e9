/*
 * Base for effect values: subclasses transform an effect's pixels in applyEffect, while binding
 * and visiting default to doing nothing.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.ms.System.ObjectExtensions;

public abstract class EffectEffectiveData implements IEffectEffectiveData {

    abstract Effect applyEffect(Effect original);

    String describe() {
        return ObjectExtensions.getTypeInfo(this).getName();
    }

    void bindToSlide(IBaseSlide slide, RenderContext context) {
    }

    void accept(IPresentationComponent visitor) {
    }
}
