/*
 * Holds the display settings of a chart's data labels: which parts to show, the number format, the
 * position, the separator, and a fill/line format and a text format supplied at construction.
 * Every public setter bumps a private change counter, and getVersion adds that counter to the
 * versions of the two format parts, so a change to any of the three shows as a new version.
 * copyFrom pulls every setting from either another instance of this class or a DataLabelFormat and
 * copies text settings through a temporary TextFrame. Chart, slide and presentation are found
 * through the parent node, and the enclosing presentation component is looked up once and cached.
 */
package com.belvovio.merger.internal.c.a.s;

class ChartDataLabelFormat implements IDataLabelFormat, com.belvovio.merger.internal.c.a.s.IChartElement {
    /**
     * Must implement IChartComponent for getChart to work, and must be a DataLabel for copyFrom to
     * work, because both cast it without a check.
     */
    private final ChartNode parent;
    private final Format format;
    private final ChartTextFormat textFormat;
    /**
     * Only read and written through isLocked and setLocked; unlike the other setters, changing it
     * leaves the version unchanged.
     */
    private boolean locked;
    /**
     * Raw change count; it is only cut to 32 bits when getVersion combines it.
     */
    private long version;
    /**
     * Filled on first use by getParent_IPresentationComponent.
     */
    private IPresentationComponent parentComponent;
    private boolean numberFormatLinkedToSource;
    private String numberFormat;
    private int position;
    private boolean showLegendKey;
    private boolean showValue;
    private boolean showCategoryName;
    private boolean showSeriesName;
    private boolean showPercentage;
    private boolean showBubbleSize;
    private boolean showLeaderLines;
    private String separator;
    private boolean showLabelAsDataCallout;
    private boolean showLabelValueFromCell;

    /**
     * The defaults show no label parts, use an empty number format linked to the source, and set
     * position to -1.
     */
    ChartDataLabelFormat(ChartNode parent, Format format, ChartTextFormat textFormat) {
        this.parent = parent;
        this.format = format;
        this.textFormat = textFormat;
        this.locked = false;
        this.numberFormat = "";
        this.numberFormatLinkedToSource = true;
        // -1 is the starting value before any position is set or copied.
        this.position = -1;
        this.showLegendKey = false;
        this.showValue = false;
        this.showCategoryName = false;
        this.showSeriesName = false;
        this.showPercentage = false;
        this.showBubbleSize = false;
        this.showLeaderLines = false;
        this.separator = "";
        this.showLabelAsDataCallout = false;
        this.showLabelValueFromCell = false;
    }

    /**
     * A source that is not a ChartDataLabelFormat is cast to DataLabelFormat, so any other
     * IDataLabelFormat type makes this throw ClassCastException.
     */
    final void copyFrom(IDataLabelFormat dataLabelFormat) {
        this.format.copyFrom(com.belvovio.merger.internal.c.a.s.internal.util.ByteUtils.isInstance(dataLabelFormat, ChartDataLabelFormat.class) ? ((ChartDataLabelFormat) dataLabelFormat).getFormat() : ((DataLabelFormat) dataLabelFormat).getFormat());
        // Only this field goes through its setter, so a copy bumps this object's own counter once;
        // every other field is assigned directly without a bump.
        this.setNumberFormatLinkedToSource(com.belvovio.merger.internal.c.a.s.internal.util.ByteUtils.isInstance(dataLabelFormat, ChartDataLabelFormat.class) ? ((ChartDataLabelFormat) dataLabelFormat).isNumberFormatLinkedToSource() : ((DataLabelFormat) dataLabelFormat).isNumberFormatLinkedToSource());
        this.numberFormat = com.belvovio.merger.internal.c.a.s.internal.util.ByteUtils.isInstance(dataLabelFormat, ChartDataLabelFormat.class) ? ((ChartDataLabelFormat) dataLabelFormat).getNumberFormat() : ((DataLabelFormat) dataLabelFormat).getNumberFormat();
        this.position = com.belvovio.merger.internal.c.a.s.internal.util.ByteUtils.isInstance(dataLabelFormat, ChartDataLabelFormat.class) ? ((ChartDataLabelFormat) dataLabelFormat).getPosition() : ((DataLabelFormat) dataLabelFormat).getPosition();
        this.separator = com.belvovio.merger.internal.c.a.s.internal.util.ByteUtils.isInstance(dataLabelFormat, ChartDataLabelFormat.class) ? ((ChartDataLabelFormat) dataLabelFormat).getSeparator() : ((DataLabelFormat) dataLabelFormat).getSeparator();
        this.showBubbleSize = com.belvovio.merger.internal.c.a.s.internal.util.ByteUtils.isInstance(dataLabelFormat, ChartDataLabelFormat.class) ? ((ChartDataLabelFormat) dataLabelFormat).getShowBubbleSize() : ((DataLabelFormat) dataLabelFormat).getShowBubbleSize();
        this.showCategoryName = com.belvovio.merger.internal.c.a.s.internal.util.ByteUtils.isInstance(dataLabelFormat, ChartDataLabelFormat.class) ? ((ChartDataLabelFormat) dataLabelFormat).getShowCategoryName() : ((DataLabelFormat) dataLabelFormat).getShowCategoryName();
        this.showLegendKey = com.belvovio.merger.internal.c.a.s.internal.util.ByteUtils.isInstance(dataLabelFormat, ChartDataLabelFormat.class) ? ((ChartDataLabelFormat) dataLabelFormat).getShowLegendKey() : ((DataLabelFormat) dataLabelFormat).getShowLegendKey();
        this.showPercentage = com.belvovio.merger.internal.c.a.s.internal.util.ByteUtils.isInstance(dataLabelFormat, ChartDataLabelFormat.class) ? ((ChartDataLabelFormat) dataLabelFormat).getShowPercentage() : ((DataLabelFormat) dataLabelFormat).getShowPercentage();
        this.showSeriesName = com.belvovio.merger.internal.c.a.s.internal.util.ByteUtils.isInstance(dataLabelFormat, ChartDataLabelFormat.class) ? ((ChartDataLabelFormat) dataLabelFormat).getShowSeriesName() : ((DataLabelFormat) dataLabelFormat).getShowSeriesName();
        this.showValue = com.belvovio.merger.internal.c.a.s.internal.util.ByteUtils.isInstance(dataLabelFormat, ChartDataLabelFormat.class) ? ((ChartDataLabelFormat) dataLabelFormat).getShowValue() : ((DataLabelFormat) dataLabelFormat).getShowValue();
        this.showLeaderLines = com.belvovio.merger.internal.c.a.s.internal.util.ByteUtils.isInstance(dataLabelFormat, ChartDataLabelFormat.class) ? ((ChartDataLabelFormat) dataLabelFormat).getShowLeaderLines() : ((DataLabelFormat) dataLabelFormat).getShowLeaderLines();
        this.showLabelAsDataCallout = com.belvovio.merger.internal.c.a.s.internal.util.ByteUtils.isInstance(dataLabelFormat, ChartDataLabelFormat.class) ? ((ChartDataLabelFormat) dataLabelFormat).getShowLabelAsDataCallout() : ((DataLabelFormat) dataLabelFormat).getShowLabelAsDataCallout();
        this.showLabelValueFromCell = com.belvovio.merger.internal.c.a.s.internal.util.ByteUtils.isInstance(dataLabelFormat, ChartDataLabelFormat.class) ? ((ChartDataLabelFormat) dataLabelFormat).getShowLabelValueFromCell() : ((DataLabelFormat) dataLabelFormat).getShowLabelValueFromCell();
        // The text format is copied in two steps: the source writes into a fresh TextFrame built
        // on this object's parent, and this object's text format then reads from it.
        TextFrame textFrame = new TextFrame((DataLabel) this.parent);
        if (com.belvovio.merger.internal.c.a.s.internal.util.ByteUtils.isInstance(dataLabelFormat, ChartDataLabelFormat.class)) {
            ((ChartDataLabelFormat) dataLabelFormat).getTextFormat().copyTo(textFrame);
        } else {
            ((DataLabelFormat) dataLabelFormat).getTextFormat().copyTo(textFrame);
        }

        // Must follow the copyTo above, or the frame would still hold default text settings.
        this.textFormat.copyFrom(textFrame);
    }

    public final boolean isNumberFormatLinkedToSource() {
        return this.numberFormatLinkedToSource;
    }

    public final void setNumberFormatLinkedToSource(boolean value) {
        // Each setter bumps the version even when the new value equals the old one.
        this.numberFormatLinkedToSource = value;
        this.markChanged();
    }

    public final String getNumberFormat() {
        return this.numberFormat;
    }

    public final void setNumberFormat(String value) {
        this.numberFormat = value;
        this.markChanged();
    }

    public final IFormat getFormat() {
        return this.format;
    }

    public final int getPosition() {
        return this.position;
    }

    /**
     * The value is stored as given; no range is checked here.
     */
    public final void setPosition(int value) {
        this.position = value;
        this.markChanged();
    }

    public final boolean getShowLegendKey() {
        return this.showLegendKey;
    }

    public final void setShowLegendKey(boolean value) {
        this.showLegendKey = value;
        this.markChanged();
    }

    public final boolean getShowValue() {
        return this.showValue;
    }

    public final void setShowValue(boolean value) {
        this.showValue = value;
        this.markChanged();
    }

    public final boolean getShowCategoryName() {
        return this.showCategoryName;
    }

    public final void setShowCategoryName(boolean value) {
        this.showCategoryName = value;
        this.markChanged();
    }

    public final boolean getShowSeriesName() {
        return this.showSeriesName;
    }

    public final void setShowSeriesName(boolean value) {
        this.showSeriesName = value;
        this.markChanged();
    }

    public final boolean getShowPercentage() {
        return this.showPercentage;
    }

    public final void setShowPercentage(boolean value) {
        this.showPercentage = value;
        this.markChanged();
    }

    public final boolean getShowBubbleSize() {
        return this.showBubbleSize;
    }

    public final void setShowBubbleSize(boolean value) {
        this.showBubbleSize = value;
        this.markChanged();
    }

    public final boolean getShowLeaderLines() {
        return this.showLeaderLines;
    }

    public final void setShowLeaderLines(boolean value) {
        this.showLeaderLines = value;
        this.markChanged();
    }

    public final String getSeparator() {
        return this.separator;
    }

    /**
     * Stored as given; an empty string is the default.
     */
    public final void setSeparator(String value) {
        this.separator = value;
        this.markChanged();
    }

    public final boolean getShowLabelAsDataCallout() {
        return this.showLabelAsDataCallout;
    }

    public final void setShowLabelAsDataCallout(boolean value) {
        this.showLabelAsDataCallout = value;
        this.markChanged();
    }

    public final boolean getShowLabelValueFromCell() {
        return this.showLabelValueFromCell;
    }

    public final void setShowLabelValueFromCell(boolean value) {
        this.showLabelValueFromCell = value;
        this.markChanged();
    }

    public final IChartTextFormat getTextFormat() {
        return this.textFormat;
    }

    public final IChart getChart() {
        // Goes through the parent each time instead of caching, so it follows the parent if the
        // parent's chart changes.
        return ((IChartComponent) this.parent).getChart();
    }

    public final IBaseSlide getSlide() {
        // Returns null when the parent has no chart, rather than throwing.
        return this.getChart() != null ? this.getChart().getSlide() : null;
    }

    public final IPresentation getPresentation() {
        // Same null rule as getSlide: no chart means no presentation.
        return this.getChart() != null ? this.getChart().getPresentation() : null;
    }

    final boolean isLocked() {
        return this.locked;
    }

    final void setLocked(boolean value) {
        this.locked = value;
    }

    // Combined version of this object and its format parts, kept within unsigned 32-bit range.
    public final long getVersion() {
        // Each part is cut to 32 bits, then the sum is cut again; for example, a counter of
        // 4294967295 plus a format version of 1 wraps to 0, and adding a text version of 5 gives
        // 5.
        return (((this.version & 4294967295L) + (this.format.getVersion() & 4294967295L) & 4294967295L) + (this.textFormat.getInternalVersion() & 4294967295L)) & 4294967295L;
    }

    private void markChanged() {
        // No bound is checked; wrapping happens only when getVersion masks the value.
        ++this.version;
    }

    public final ChartNode getParent_Immediate() {
        return this.parent;
    }

    public final IPresentationComponent getParent_IPresentationComponent() {
        // Only a null cache triggers the lookup, so if the resolver finds no parent, each later
        // call searches again.
        if (this.parentComponent == null) {
            // The array lets ParentResolver return its result through the third argument; it
            // starts out holding the current, null, cache value.
            IPresentationComponent[] components = new IPresentationComponent[]{this.parentComponent};
            ParentResolver.findParent(IPresentationComponent.class, this.parent, components);
            this.parentComponent = components[0];
        }

        return this.parentComponent;
    }
}
