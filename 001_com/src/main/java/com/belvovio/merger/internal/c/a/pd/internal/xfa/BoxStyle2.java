/*
 * Fixed-size box that carries only a width, a height and locked and hidden flags. Every other
 * layout query returns a constant: top-left anchor, origin at zero, no border, zero margins and no
 * rotation. The setters change the size in place, while withHeight replaces it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.internal.cache.SizeF2;

class BoxStyle2 implements Box {
    private SizeF2 size = new SizeF2();
    private boolean locked;
    private boolean hidden;

    /**
     * Fills this box's own SizeF2 from newSize instead of keeping the caller's object, so the two
     * sizes stay separate.
     */
    BoxStyle2(SizeF2 newSize) {
        newSize.copyTo(this.size);
    }

    /**
     * Copies the size and both flags, and the new box keeps its own SizeF2 instance.
     */
    BoxStyle2(BoxStyle2 src) {
        src.size.copyTo(this.size);
        setLocked(src.isLocked());
        setHidden(src.isHidden());
    }

    /**
     * Changes this box rather than returning a copy: the width is kept and only the height is
     * replaced, so 100x20 with 50 becomes 100x50. Returning this lets calls be chained.
     */
    BoxStyle2 withHeight(float height) {
        this.size = new SizeF2(this.size.getWidth(), height);
        return this;
    }

    @Override
    public BoxBorder getBorder() {
        // No border is ever returned, so callers must handle null.
        return null;
    }

    @Override
    public XfaConstants.AnchorType getAnchorType() {
        return XfaConstants.AnchorType.TopLeft;
    }

    @Override
    public float getX() {
        return 0.0f;
    }

    @Override
    public float getY() {
        return 0.0f;
    }

    @Override
    public float getHeight() {
        return this.size.getHeight();
    }

    public void setWidth(float value) {
        this.size.setWidth(value);
    }

    @Override
    public float getWidth() {
        return this.size.getWidth();
    }

    public void setHeight(float value) {
        this.size.setHeight(value);
    }

    @Override
    public float getMarginLeft() {
        return 0.0f;
    }

    @Override
    public float getMarginRight() {
        return 0.0f;
    }

    @Override
    public float getMarginTop() {
        return 0.0f;
    }

    @Override
    public float getMarginBottom() {
        return 0.0f;
    }

    @Override
    public int getRotation() {
        return 0;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setLocked(boolean value) {
        this.locked = value;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public void setHidden(boolean value) {
        this.hidden = value;
    }
}
