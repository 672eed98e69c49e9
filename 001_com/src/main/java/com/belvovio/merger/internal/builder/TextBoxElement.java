/*
 * Lays out a text box control by preparing the layout, measuring the content, and then storing the
 * bounds that TextBoxBuilder builds inside an inset rectangle.
 */
package com.belvovio.merger.internal.builder;

final class TextBoxElement extends ControlLayout {
    private TextBoxControl textBox;

    public TextBoxElement(DocumentBase document, TextBoxControl textBox) {
        super(document, textBox);
        this.textBox = textBox;
    }

    @Override
    protected final void layout() throws Exception {
        this.prepareLayout();
        this.measureContent();
        this.layoutState.setBounds(TextBoxBuilder.create(this.textBox, this.context).build(createInnerBounds()));
    }

    /**
     * Insets the bounds: x+9, y+4, width-3, height-2, so (0, 0, 100, 50) becomes (9, 4, 97, 48).
     */
    private com.belvovio.merger.internal.c.a.w.internal.ChartBounds createInnerBounds() {
        return com.belvovio.merger.internal.c.a.w.internal.ChartBounds.create(this.getBounds().getX() + 9.0F,
                this.getBounds().getY() + 4.0F, this.getBounds().getWidth() - 3.0F, this.getBounds().getHeight() - 2.0F);
    }
}
