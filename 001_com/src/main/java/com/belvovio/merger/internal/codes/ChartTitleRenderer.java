/*
 * Renders a chart's title as a text shape. The text style, fill colour and font size come from the
 * layout context's title style. applyStyle copies override text, frame margins, anchoring and the
 * title's fill and line formats onto the target shape. layout measures the title text against the
 * available width and height and stores the result as the element size. applyFormatting draws the
 * title's line, fill and effect onto the target canvas before the base formatting runs, and all
 * data is read through the ChartLayoutContext given to the constructor.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.cg.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.v3.ChartColor;
import com.belvovio.merger.internal.codes.internal.v3.TextFont;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;

import java.util.Iterator;

class ChartTitleRenderer extends EffectBase {
    /**
     * Sole source of the title style, the chart and the series renderers; it is assigned once in
     * the constructor and never replaced.
     */
    private final ChartLayoutContext chartContext;

    @Override
    public int getPriority() {
        return 10;
    }

    @Override
    protected TextFont resolveTextStyle() {
        return this.chartContext.getTitleStyle().getTextStyle();
    }

    @Override
    protected ChartColor resolveFillColor() {
        return this.chartContext.getTitleStyle().getFillColor();
    }

    @Override
    protected float getFontSize() {
        return this.chartContext.getTitleStyle().getFontSize();
    }

    @Override
    public boolean hasVisibleTitle() {
        return this.chartContext.getChart().hasTitle();
    }

    public final boolean isOverlay() {
        return this.getChartTitle2().getOverlay();
    }

    public ChartTitleRenderer(ChartLayoutContext chartContext) {
        this.chartContext = chartContext;
    }

    @Override
    protected void applyStyle(AutoShape targetShape) {
        this.applyTextFormat(this.getChartTitle2().getTextFormat());
        IChartTitle title = this.getChartTitle2();
        ITextFrame textFrame = title.getTextFrameForOverriding();
        // The title's own text frame replaces the shape's text only when it exists and holds text;
        // otherwise the shape keeps the text it already has.
        if (textFrame != null && textFrame.getText() != null) {
            targetShape.getTextFrameData().assignFrom(textFrame);
        }
        // Special chart types get no inner margins around the title text
        float insetRatio = ChartTypeCharacterizer.isSpecialChartType(title.getChart().getType()) ? 0.0f : 0.72f;
        TextFrameFormat textFrameFormat = (TextFrameFormat)targetShape.getTextFrameData().getTextFrameFormat();
        textFrameFormat.setCenterText((byte)1);
        // The first and third insets are four times the ratio and the other two are the ratio
        // itself, so 0.72 gives 2.88, 0.72, 2.88, 0.72, while special chart types get all zeros.
        textFrameFormat.setMargins(new TextInsets(4.0f * insetRatio, insetRatio, 4.0f * insetRatio, insetRatio));
        textFrameFormat.setAnchoringType((byte)1);
        this.applyParagraphSpacing();
        ((FillFormat)targetShape.getFillFormat()).copyFrom((FillFormat)title.getFormat().getFill());
        ((LineFormat)targetShape.getLineFormat()).copyFrom((LineFormat)title.getFormat().getLine());
    }

    @Override
    protected void layout(RenderArgs args) {
        // The title text is first measured within the given width and height.
        Extents extents = this.createTextBlock(this.getTitleText(), args.getWidth(), args.getHeight()).getSize();
        // The title text does not fit into the available area
        if (extents.width > args.getWidth() || extents.height > args.getHeight()) {
            // When the measurement overflows either bound, the frame's text layout is re-arranged
            // for the same bounds, and the block built from that arrangement receives the first
            // measured extents through applySize.
            this.createTextBlock(this.shape.getTextFrameData().textLayout.arrange(args.getWidth(), args.getHeight(), ObjectConverter.castTo(this, AutoShapeKind.class)), args.getWidth(), args.getHeight()).applySize(extents);
        }
        // The element size is set from a copy of the first measurement, in the overflow case too.
        this.setElementSize(extents.copy());
    }

    @Override
    protected void applyFormatting() {
        // Both colour arguments are empty copies, and the title's own line, fill and effect
        // formats are passed; this drawing happens before super.applyFormatting runs.
        FormatApplier.applyFormat(ChartColor.EMPTY.cloneValue(), ChartColor.EMPTY.cloneValue(), this.chartContext, this.getTarget().getCanvas(), (LineFormat)this.chartContext.getChart().getChartTitle().getFormat().getLine(), (FillFormat)this.chartContext.getChart().getChartTitle().getFormat().getFill(), this.chartContext.getChart().getChartTitle().getFormat().getEffect());
        super.applyFormatting();
    }

    private String getTitleText() {
        // A single series gives its name to the title, otherwise the default text is used
        if (this.chartContext.getSeriesRenderers().size() == 1) {
            // Even with exactly one series, a special chart type keeps the default text; zero or
            // several series also fall through to the default.
            if (ChartTypeCharacterizer.isSpecialChartType(((SeriesInfo)this.chartContext.getSeriesRenderers().get_Item(0)).getSeries().getType())) {
                return "Chart Title";
            }
            return ((SeriesInfo)this.chartContext.getSeriesRenderers().get_Item(0)).getName();
        }
        return "Chart Title";
    }

    private ChartTitle getChartTitle2() {
        return (ChartTitle)this.chartContext.getChart().getChartTitle();
    }

    private void applyParagraphSpacing() {
        // The title style's default text style is preferred, and the resolved text style is used
        // only when that is null.
        TextFont defaultTextStyle = this.chartContext.getTitleStyle().getDefaultTextStyle();
        if (defaultTextStyle == null) {
            defaultTextStyle = this.resolveTextStyle();
        }
        TextFont paraResolved = defaultTextStyle;
        int emHeight = paraResolved.getFamily().getEmHeight(paraResolved.getStyle());
        int lineSpacing = paraResolved.getFamily().getLineSpacing(paraResolved.getStyle());
        // Line height of the font at its size
        float singleLineHeight = paraResolved.getSize() * lineSpacing / emHeight;
        Iterator<IParagraph> iterator = this.shape.getTextFrame().getParagraphs().iterator();
        try {
            while (iterator.hasNext()) {
                IParagraph paragraph = iterator.next();
                // Example: size 12, line spacing 2400 and em height 2000 give 14.4 (14 under
                // integer arithmetic), which rounds to 14, so every paragraph gets -14 as its
                // space-within value.
                paragraph.getParagraphFormat().setSpaceWithin(-(float)com.belvovio.merger.internal.codes.ms.System.MathHelper.round((double)singleLineHeight, 0));
            }
        }
        finally {
            // The iterator is disposed only when it implements IDisposable, and this also runs
            // when setting a paragraph throws.
            if (ObjectConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)((Object)iterator)).dispose();
            }
        }
    }
}
