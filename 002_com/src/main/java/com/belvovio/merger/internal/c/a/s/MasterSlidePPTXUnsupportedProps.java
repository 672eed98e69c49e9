/*
 * Holds master-slide PPTX settings kept alongside the model: a background created with the object,
 * two optional style elements with getters and setters, and a callback field.
 */
package com.belvovio.merger.internal.c.a.s;

class MasterSlidePPTXUnsupportedProps extends UnsupportedPropsBase {
    /**
     * Created at construction with no setter, so getBackground always returns this same instance.
     */
    private BackgroundData background = new BackgroundData();
    private com.belvovio.merger.internal.c.a.s.internal.pptx.StyleElement primaryStyle;
    private com.belvovio.merger.internal.c.a.s.internal.pptx.StyleElement secondaryStyle;
    /**
     * Its invoke takes a byte and returns an ILayoutSlide; no accessor is declared, so it is set
     * directly from within the package.
     */
    AddEmptyLayoutDelegate layoutDelegate;

    public abstract static class AddEmptyLayoutDelegate extends com.belvovio.merger.internal.c.a.s.ms.System.Delegate {
        public abstract ILayoutSlide invoke(byte b);
    }

    public final BackgroundData getBackground() {
        return this.background;
    }

    public final com.belvovio.merger.internal.c.a.s.internal.pptx.StyleElement getPrimaryStyle() {
        return this.primaryStyle;
    }

    public final void setPrimaryStyle(com.belvovio.merger.internal.c.a.s.internal.pptx.StyleElement value) {
        this.primaryStyle = value;
    }

    public final com.belvovio.merger.internal.c.a.s.internal.pptx.StyleElement getSecondaryStyle() {
        return this.secondaryStyle;
    }

    public final void setSecondaryStyle(com.belvovio.merger.internal.c.a.s.internal.pptx.StyleElement value) {
        this.secondaryStyle = value;
    }
}
