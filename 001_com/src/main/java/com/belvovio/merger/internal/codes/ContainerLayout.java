/*
 * Builds a layout from three child boxes (text, content and line) that all come from one element,
 * then sizes and places them. arrange sizes the content box first. The line box then gets a width
 * that depends on whether the layout is inline, and the text box takes the line box's width and
 * the content box's height. The container's own size is the sum of the parts. measure then stacks
 * the line box above the content box, offsets the line and text boxes by the content box's width,
 * and finishes each child's layout.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.runtime.ObjectConverter;

class ContainerLayout extends LayoutBase {
  private ContentBox contentBox;
  private LineBox lineBox;
  private LayoutContext context;
  private TextBox textBox;
  
  ContainerLayout(final LayoutElement element, final LayoutContext context) {
    this.context = context;
    this.contentBox = new ContentBox(element);
    this.lineBox = new LineBox(element, context);
    this.textBox = new TextBox(element, this.contentBox);
    this.addChild(this.textBox);
    this.addChild(this.contentBox);
    this.addChild(this.lineBox);
  }
  
  @Override
  protected void arrange(final RenderArgs args) {
    this.contentBox.update(args);
    // Inline layouts give the line box the full context width. Otherwise the line box gets only
    // what is left after the content box, e.g. 300 requested minus a 40-wide content box leaves
    // 260.
    if (this.isInline()) {
      this.lineBox.update(new RenderArgs(this.context.getWidth(), args.getHeight()));
    }
    else {
      this.lineBox.update(new RenderArgs(args.getWidth() - this.contentBox.getWidth(), args.getHeight()));
    }
    // Must run after the line box update, because it reads the line box's freshly computed width.
    this.textBox.update(new RenderArgs(this.lineBox.getWidth(), this.contentBox.getHeight()));
    this.setWidth(this.contentBox.getWidth() + this.lineBox.getWidth());
    // The border is added once to the height and never to the width.
    this.setHeight(this.contentBox.getHeight() + this.lineBox.getHeight() + this.getBorderWidth());
  }
  
  @Override
  protected void measure(final RenderArgs requested) {
	// Positions come from the children's current sizes, so they reflect whatever the last arrange
	// computed.
	this.lineBox.setTop(this.getBorderWidth());  
	this.contentBox.setTop(this.lineBox.getHeight() + this.getBorderWidth());
	// getChildHeight returns the content box's width, so both boxes are shifted right by that
	// width.
	this.lineBox.setLeft(this.getChildHeight());
	this.textBox.setLeft(this.getChildHeight());
	this.textBox.setTop(this.lineBox.getHeight() + this.getBorderWidth());
	// finishLayout runs on every child only after all positions above are set.
	for (final LayoutBase layout : this.getChildren()) {
	  layout.finishLayout();
	}
  }
  
  @Override
  protected void postArrange(final RenderArgs arranged) {
  }
  
  public final boolean isInline() {
	  return ObjectConverter.isOfType(this.context, LineChartSettings.class);
  }
  
  /**
   * Returns 0 for inline layouts, 6.5 when the context is a BarChartSettings, and 8 otherwise.
   */
  public final float getBorderWidth() {
    if (this.isInline()) {
      return 0.0f;
    }
    if (ObjectConverter.isOfType(this.context, BarChartSettings.class)) {
      return 6.5f;
    }
    return 8.0f;
  }
  
  public final float getChildHeight() {
    return this.contentBox.getWidth();
  }
  
  final LayoutContext getContext() {
    return this.context;
  }
}
