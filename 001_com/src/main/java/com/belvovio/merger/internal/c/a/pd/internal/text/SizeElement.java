/*
 * Stores a width and height as the x and y of a PointF2 and exposes them through ISize, returning
 * that point as the native object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.text;

import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.INativeObject;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.ISize;

public class SizeElement implements INativeObject, ISize {
    public SizeElement(int width, int height) {
        // Width is kept as x and height as y, which the getters below read back.
        this.size = new PointF2(width, height);
    }

    public SizeElement(float width, float height) {
        this.size = new PointF2(width, height);
    }

    private PointF2 size;

    public PointF2 getSize() {
        return size;
    }

    @Override
    public float getWidth() {
        return size.getX();
    }

    @Override
    public float getHeight() {
        return size.getY();
    }

    @Override
    public Object getNativeObject() {
        return getSize();
    }

}
