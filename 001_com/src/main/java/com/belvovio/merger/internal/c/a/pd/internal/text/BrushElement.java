/*
 * Wraps a Pen2 built from an IColor and exposes it both as the native object and through the IPen
 * interface, with the opacity property mapped onto the pen's width.
 */
package com.belvovio.merger.internal.c.a.pd.internal.text;

import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Pen2;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.IColor;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.IMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.INativeObject;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.IPen;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3;

public class BrushElement implements INativeObject, IPen {
    /**
     * Returned unchanged by getOwner.
     */
    private IColor presenter;

    public BrushElement(IColor presenter) {
        this.presenter = presenter;
        // The color is converted with alpha 1.0, and Pen2 gets no explicit width.
        this.brush = new Pen2(Conversions.toDrColor(presenter, 1.0));
    }

    public BrushElement(IColor presenter, float width) {
        this.presenter = presenter;
        // Same as the one-argument form, but the pen gets the given width.
        this.brush = new Pen2(Conversions.toDrColor(presenter, 1.0), width);
    }

    private Pen2 brush;

    public Pen2 getBrush() {
        return brush;
    }

    /**
     * Replacing the pen also changes what getNativeObject and the opacity accessors act on.
     */
    public void setBrush(Pen2 value) {
        brush = value;
    }

    @Override
    public IColor getOwner() {
        return presenter;
    }

    @Override
    public float getOpacity() {
        // Returns the wrapped pen's width.
        return brush.getWidth();
    }

    @Override
    public void setOpacity(float value) {
        brush.setWidth(value);
    }

    @Override
    public void applyTransform(IMatrix m, float scale, float rotation) {
        // Every transform request throws.
        throw new NotSupportedException3();
    }

    @Override
    public Object getNativeObject() {
        return getBrush();
    }

}
