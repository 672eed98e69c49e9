/*
 * Wraps a chart Axis so it can be handled as a layoutable element with overridable text. Every
 * position and size call passes straight to one LayoutAdapter built for the owning chart. Slide
 * and presentation come from that chart, which is found on demand and cached. The text frame and
 * text format are created lazily, and a separate flag records whether the text is overridden.
 */
package com.belvovio.merger.internal.codes;

class ChartAxisAdapter extends DomObject<Axis> implements ILayoutable, IOverridableText {

    /**
     * Field initializers run after super(axis) returns, so this getChart() call is the first one
     * and performs the lookup that fills the chart cache.
     */
    private final LayoutAdapter layoutWrapper = new LayoutAdapter(getChart());

    private IFormat axisFormat = new Format(this);

    private ChartTextFormat textFormat;

    private TextFrame textFrame;

    private boolean textOverridden;

    private Chart chart;

    ChartAxisAdapter(Axis axis) {
        super(axis);
    }

    final LayoutAdapter getLayout() {
        return layoutWrapper;
    }

    @Override
    public final IChart getChart() {
        // The lookup runs only while chart is still null. The one-element array carries the result
        // back from ObjectResolver.resolve and is read from slot 0, so a failed lookup leaves null
        // and is retried on the next call.
        if (chart == null) {
            Chart[] charts = {chart};
            ObjectResolver.resolve(Chart.class, object, charts);
            chart = charts[0];
        }
        return chart;
    }

    @Override
    public final IBaseSlide getSlide() {
        // Returns null rather than throwing when no owning chart was resolved; getPresentation
        // follows the same rule.
        return getChart() != null ? getChart().getSlide() : null;
    }

    @Override
    public final IPresentation getPresentation() {
        return getChart() != null ? getChart().getPresentation() : null;
    }

    @Override
    public final float getX() {
        return getLayout().getX();
    }

    @Override
    public final void setX(float value) {
        getLayout().setX(value);
    }

    @Override
    public final float getY() {
        return getLayout().getY();
    }

    @Override
    public final void setY(float value) {
        getLayout().setY(value);
    }

    @Override
    public final float getWidth() {
        return getLayout().getWidth();
    }

    @Override
    public final void setWidth(float value) {
        getLayout().setWidth(value);
    }

    @Override
    public final float getHeight() {
        return getLayout().getHeight();
    }

    @Override
    public final void setHeight(float value) {
        getLayout().setHeight(value);
    }

    @Override
    public final float getRight() {
        return getLayout().getRight();
    }

    @Override
    public final float getBottom() {
        return getLayout().getBottom();
    }

    @Override
    public final ITextFrame addTextFrameForOverriding(String text) {
        // The frame is created on the first call and then reused, so each later call appends
        // another paragraph to the same frame instead of replacing the text.
        if (textFrame == null) {
            textFrame = new TextFrame(this);
        }

        ((ParagraphCollection) textFrame.getParagraphs()).addParagraph(text);

        return textFrame;
    }

    @Override
    public final ITextFrame getTextFrameForOverriding() {
        return textFrame;
    }

    @Override
    public final IChartTextFormat getTextFormat() {
        if (textFormat == null) {
            textFormat = new ChartTextFormat(this);
        }

        return textFormat;
    }

    final IFormat getFormat() {
        return axisFormat;
    }

    final boolean isTextOverridden() {
        return textOverridden;
    }

    final void setTextOverridden(boolean value) {
        textOverridden = value;
    }

    final Axis getAxis() {
        return object;
    }
}
