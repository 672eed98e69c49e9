/*
 * Holds a RectangleF2 and exposes its position and size through IRectangle, returning the same
 * instance as the native object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.text;

import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.INativeObject;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.IRectangle;

public class RectangleElement implements INativeObject, IRectangle {

    /**
     * The initializer's empty rectangle is replaced by the four-value constructor and used as the
     * target of copyTo in the other constructor.
     */
    private RectangleF2 rectangle = new RectangleF2();

    public RectangleElement(float x, float y, float width, float height) {
        this.rectangle = new RectangleF2(x, y, width, height);
    }

    public RectangleElement(RectangleF2 rect) {
        rect.copyTo(rectangle);
    }

    public RectangleF2 getRectangle() {
        // getNativeObject returns this same instance.
        return rectangle;
    }

    @Override
    public float getX() {
        return rectangle.getX();
    }

    @Override
    public float getY() {
        return rectangle.getY();
    }

    @Override
    public float getWidth() {
        return rectangle.getWidth();
    }

    @Override
    public float getHeight() {
        return rectangle.getHeight();
    }

    @Override
    public Object getNativeObject() {
        return getRectangle();
    }

}
