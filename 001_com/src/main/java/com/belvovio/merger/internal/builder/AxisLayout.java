/*
 * Lays out a chart's axes in a fixed order over state reached through the chart's plot area. First
 * it attaches axes to the chart and their groups and applies tick spacing. Then, for each axis
 * group, it resolves hidden axes to visible substitutes, feeds series values into the axis scales,
 * and computes bounds once from the first such group for every group's secondary axis. After the
 * loop it replaces hidden axes flagged secondary with copies of visible ones, adds padding points
 * for smoothed series, assigns one final bounds to every axis, and then replaces the remaining
 * hidden axes. Each step reads attachments and scale contents left by the steps before it, so
 * reordering the calls in layoutAxes changes the result.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.builder.internal.BuilderUtil;
import com.belvovio.merger.internal.builder.internal.AngleConverter;
import com.belvovio.merger.internal.builder.internal.ChartBounds;
import com.belvovio.merger.internal.builder.internal.ListUtils;
import com.belvovio.merger.internal.builder.internal.PointFactory;
import com.belvovio.merger.internal.builder.internal.UnitConverter;

import java.util.ArrayList;

/**
 * Runs the axis-layout phase: initialises axes, prepares labels and scales,
 * handles hidden-axis replacement, and finally computes each axis's bounds.
 *
 */
final class AxisLayout {
    /**
     * Outer bounds fed to ChartSizing.compute; its height is also used directly when the layout is
     * stacked.
     */
    private ChartBounds bounds;
    /**
     * Source of the plot area, size, padding and options, and the chart every axis is attached to.
     */
    private ChartModel chart;

    /**
     * Creates an axis layout for a chart.
     *
     * @param bounds the chart bounds
     * @param chart  the chart being laid out
     */
    AxisLayout(ChartBounds bounds, ChartModel chart) {
        this.bounds = bounds;
        this.chart = chart;
    }

    /**
     * Lays out all axes for every group, adding data points to scales and
     * computing axis bounds.
     *
     * @throws Exception if layout fails
     */
    final void layoutAxes() throws Exception {
        // Every plot-area axis must know its chart before any scale or label work below.
        initAxes();
        boolean hasPrimaryAxis = false;
        // Starts empty and is filled only by the first group that has axes, so every later group's
        // secondary axis receives the same bounds.
        ChartBounds gapBounds = ChartBounds.EMPTY;
        // Gives each group's own primary and secondary axis its group and chart before any axis is
        // resolved or fed values.
        clearAxisLinks();
        updateTickLabels();
        AxisLayout self = this;
        for (ChartGroup g : getPlotArea().getGroups()) {
            if (g.hasAxes()) {
                AxisGroup ag = (AxisGroup) g;
                // May return a different axis than the group's own when that axis is hidden.
                ChartAxis primaryAxis = findVisibleAxis(ag.getPrimaryAxis());
                ChartAxis secondaryAxis = findVisibleAxis(ag.getSecondaryAxis());
                // Runs only when a substitute replaced the group's primary axis, the group is
                // neither stacked nor deleted, and the plot has more than one group; the hidden
                // axis's linked series then take the substitute's format or categories.
                if (!g.isStacked() && ag.getPrimaryAxis() != primaryAxis && !g.isDeleted() && getPlotArea().getGroups().size() > 1) {
                    linkSeriesFormat(primaryAxis, ag.getPrimaryAxis());
                }
                // Set once any group's resolved primary axis is a non-secondary value axis;
                // applyLayout uses it to choose between an inset and label-based narrowing.
                if (!hasPrimaryAxis && !primaryAxis.isSecondary() && primaryAxis.isValueAxis()) {
                    hasPrimaryAxis = true;
                }
                // The group's largest point count becomes the category count for every series in
                // it.
                applySeriesGroup(g, primaryAxis, secondaryAxis, maxPointCount(g));
                if (gapBounds.isEmpty()) {
                    // The resolved secondary axis is passed as computeGroupLayout's first axis
                    // argument, so inside that method the two roles are swapped.
                    gapBounds = computeGroupLayout(g, secondaryAxis, primaryAxis);
                }
                secondaryAxis.setBounds(gapBounds);
                // Runs after the values were added above, so for such groups the freshly fed
                // scales are emptied again.
                if (g.resetsScale()) {
                    primaryAxis.getScale().reset();
                    secondaryAxis.getScale().reset();
                }
                secondaryAxis.setReversed(g.isReversed());
                secondaryAxis.setAutoCrossing(g.isAutoCross() && !g.isReversed());
                // Non-short-circuit OR on booleans: a deleted axis stays deleted, and the group
                // can only switch the flag on.
                secondaryAxis.setDeleted(secondaryAxis.isDeleted() | g.isDeleted());
                // Same rule for hidden labels: a group with labels hides them, and nothing here
                // unhides them.
                secondaryAxis.setLabelsHidden(secondaryAxis.isLabelsHidden() | g.hasLabels());
            }
        }
        // Hidden axes flagged secondary are swapped before smoothing and final bounds; the rest
        // are swapped only after applyLayout.
        refreshHiddenAxes(true);
        applySmoothing();
        applyLayout(hasPrimaryAxis, gapBounds);
        refreshHiddenAxes(false);
    }

    /**
     * Starts from the sized plot area, then changes it for stacked, reversed or zero-spacing
     * layouts before the plot area's own adjustment.
     */
    private ChartBounds computeGroupLayout(ChartGroup group, ChartAxis primaryAxis, ChartAxis secondaryAxis) throws Exception {
        ChartBounds tmpBounds;
        ChartBounds innerBounds;
        // tmpBounds keeps the unmodified sizing result for the extent check further down.
        innerBounds = tmpBounds = ChartSizing.compute(bounds, getPlotArea().getLayout(), chart);
        if (isStackedLayout() && !group.isDeleted()) {
            // Keeps x, y and width but takes the full outer height when the layout is stacked and
            // the group is not deleted.
            innerBounds = new ChartBounds(innerBounds.getX(), innerBounds.getY(), innerBounds.getWidth(), bounds.getHeight());
        } else if (getPlotArea().isFirstGroupReversed()) {
            float m = AxisMath.computeSpan(innerBounds.getWidth(), innerBounds.getHeight());
            // Shifts the bounds upward by the span computed from their own width and height; size
            // is unchanged.
            innerBounds = ChartBounds.offset(innerBounds, 0, -m);
        }
        // The cast is guarded by hasGroupSettings; only stacked groups with zero spacing get the
        // title placement and overflow check.
        if (isStackedLayout() && group.hasGroupSettings() && ((GroupSettings) group).getSpacing() == 0) {
            // Uses the second parameter when the first is flagged secondary.
            ChartAxis axisToUse = primaryAxis.isSecondary() ? secondaryAxis : primaryAxis;
            axisToUse.getTitle().setBounds(innerBounds);
            float xt = axisToUse.getOffset() + axisToUse.getLabelOffsets().getPadding();
            // The title's offset plus label padding counts only when the title is visible and
            // overlapping; otherwise it is zero.
            xt = axisToUse.isTitleVisible() && axisToUse.isOverlapping() ? xt : 0;
            float tot = UnitConverter.toPoints(chart.getSize()) - tmpBounds.getExtent() - xt - 30000.0F;
            // A negative remainder means the sized area plus title does not fit, so the width
            // falls back to the whole chart.
            if (tot < 0) {
                // Built at the origin with the chart's size, then moved by minus the padding, so x
                // and y become negative padding while the height stays from innerBounds.
                ChartBounds p = new ChartBounds(PointFactory.of(0, 0), chart.getSize());
                p.translate(-chart.getPadding().value, -chart.getPadding().value);
                innerBounds = new ChartBounds(p.getX(), p.getY(), p.getWidth(), innerBounds.getHeight());
            }
        }
        // The plot area gets the final word, told whether the first axis argument is flagged
        // secondary.
        innerBounds = getPlotArea().adjustBounds(group, innerBounds, chart, primaryAxis.isSecondary());
        return innerBounds;
    }

    /**
     * Despite the name, this only attaches group and chart to each axis group's own axes; it
     * removes nothing.
     */
    private void clearAxisLinks() {
        AxisLayout self = this;
        for (ChartGroup g : getPlotArea().getGroups()) {
            if (g.hasAxes()) {
                AxisGroup ag = (AxisGroup) g;
                ag.getPrimaryAxis().attachGroup(g);
                ag.getSecondaryAxis().attachGroup(g);
                ag.getPrimaryAxis().attachChart(chart);
                ag.getSecondaryAxis().attachChart(chart);
            }
        }
    }

    private void applySeriesGroup(ChartGroup group, ChartAxis primaryAxis, ChartAxis secondaryAxis, int categoryCount) {
        // Adds each active series to the primary and secondary axes.
        for (ChartSeries s : group.getSeries()) {
            if (s.isActive()) {
                applySeries(s, primaryAxis, secondaryAxis, categoryCount);
            }
        }
    }

    private void initAxes() {
        // Attaches each axis to the chart.
        AxisLayout self = this;
        for (ChartAxis a : getPlotArea().getAxes()) {
            a.attachChart(chart);
        }
    }

    /**
     * A group with no series yields 0.
     */
    private static int maxPointCount(ChartGroup group) {
        // Returns the largest per-series point count in the group.
        int count = 0;
        for (ChartSeries s : group.getSeries()) {
            int pointCount = s.getPointCount();
            // Only when values are computed and both value and x point lists are non-empty and
            // hold values is the count taken from the shorter list.
            if (s.getValues().isComputed() && !s.getValues().isEmpty()
                    && s.getValues().getPoints().hasValues() && !s.getXValues().isEmpty()
                    && s.getXValues().getPoints().hasValues()) {
                // Example: values last index 4 and x values last index 6 give min(4, 6) + 1 = 5
                // points.
                pointCount = Math.min(s.getValues().getPoints().getLastIndex(),
                        s.getXValues().getPoints().getLastIndex()) + 1;
            }
            count = Math.max(count, pointCount);
        }
        return count;
    }

    /**
     * Categories and values are matched to the primary axis format; x values feed the secondary
     * scale.
     */
    private void applySeries(ChartSeries series, ChartAxis primaryAxis, ChartAxis secondaryAxis, int categoryCount) {
        applyNumberFormat(series.getCategories(), primaryAxis);
        applyNumberFormat(series.getValues(), primaryAxis);
        // Skipped only when the values are empty and the primary axis has a custom scale.
        if (!series.getValues().isEmpty() || !primaryAxis.getScale().isCustomScale()) {
            prepareAxisLabels(primaryAxis, series);
            // With a custom scale, only the series at index 0 or a date-axis series with value
            // type 2 adds its categories.
            if (!primaryAxis.getScale().isCustomScale() || series.getIndex() == 0
                    || (series.isDateAxis() && series.getValues().getValueType() == 2)) {
                primaryAxis.getScale().addValues(series.getCategories(), series.getCategoryRef(), categoryCount);
            }
        }
        // With exactly one series group and no smoothing, the group-wide category count is used;
        // otherwise the series' own count.
        int visiblePoints = (getPlotArea().getSeriesGroups().size() != 1 || series.getSmooth()) ?
                series.getPointCount() : categoryCount;
        secondaryAxis.getScale().addValues(series.getXValues(), series.getXValueRef(), visiblePoints);
        applyDisplayUnit(secondaryAxis, series);
        linkRefPairs(primaryAxis, secondaryAxis, series);
    }

    /**
     * Searches the plot-area axes in order and can return null when none qualifies.
     */
    private ChartAxis findVisibleAxis(ChartAxis axis) {
        // For a hidden axis, returns a visible axis of the same orientation,
        // falling back to a matching hidden one; otherwise returns the axis itself.
        if (!axis.getHidden() || axis.getProperties().isDeleted()) {
            return axis;
        } else {
            ChartAxis match = null;
            AxisLayout self = this;
            for (ChartAxis a : getPlotArea().getAxes()) {
                // A candidate must share the secondary flag; a labelled secondary source also
                // needs a labelled candidate.
                if (a.isSecondary() == axis.isSecondary() && (!axis.isLabelled() || !axis.isSecondary() || a.isLabelled())) {
                    // For a secondary source the first candidate is kept as fallback; otherwise
                    // each later candidate replaces it.
                    match = axis.isSecondary() && match != null ? match : a;
                    // A visible candidate with non-empty properties wins at once, except when the
                    // source is secondary with type 6, where the loop goes on.
                    if (!a.getHidden() && !a.getProperties().isEmpty() && (axis.getProperties().getType() != 6 || !axis.isSecondary())) {
                        match = a;
                        break;
                    }
                }
            }
            return match;
        }
    }

    /**
     * Leaves the cache alone for unlabelled axes, computed data on value axes, all-NaN
     * category-type-2 data, and non-type-2 caches.
     */
    private static void applyNumberFormat(NameSet series, ChartAxis axis) {
        // Matches the source number cache's format code to the axis's format
        // settings.
        if (!axis.isLabelled()) {
            return;
        }
        if ((axis.isValueAxis() && series.isComputed()) || (axis.getCategoryType() == 2 && !series.isEmpty()
                && series.getValueType() == 2 && allValuesNull(series))) {
            return;
        } else if (!series.isEmpty() && series.getCache().getValueType() == 2) {
            // A computed series on a category-type-0 axis with a source-linked, non-default number
            // format keeps its own cache format.
            if (axis.getCategoryType() == 0 && series.isComputed() && !axis.getProperties().isEmpty()
                    && axis.getNumberFormat() != null
                    && !FormatUtils.isDefaultFormat(axis.getNumberFormat().getCode())
                    && axis.getNumberFormat().isSourceLinked()) {
                return;
            }
            // The second argument is true when the axis has no number format or its format is
            // source-linked.
            series.getCache().setFormat(axis.getFormatCode(), axis.getNumberFormat() == null || axis.getNumberFormat().isSourceLinked());
        } else {
            return;
        }
    }

    /**
     * An empty point list also counts as all null.
     */
    private static boolean allValuesNull(NameSet series) {
        for (DataPoint c : series.getPoints()) {
            if (!NumberUtils.isNaN(c.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static void prepareAxisLabels(ChartAxis axis, ChartSeries series) {
        // Applies tick spacing to a value axis without a custom scale when the
        // series has non-computed values.
        if (axis.isValueAxis() && !axis.getScale().isCustomScale()
                && !series.getValues().isEmpty() && !series.getValues().isComputed()
                && series.getValues().getValueType() == 1) {
            applyTickSpacing(axis);
        }
    }

    private void updateTickLabels() {
        // Applies tick spacing to visible value axes whose series have no values.
        AxisLayout self = this;
        for (ChartAxis axis : getPlotArea().getAxes()) {
            // Only visible value axes without a custom scale qualify; hasNoData is also true for
            // an axis with no linked series.
            if (!axis.getHidden() && !axis.getScale().isCustomScale() && axis.isValueAxis() && hasNoData(axis)) {
                applyTickSpacing(axis);
            }
        }
    }

    /**
     * Registers a new change listener on every call, then copies explicitly set units into tick
     * spacing.
     */
    private static void applyTickSpacing(ChartAxis axis) {
        axis.addChangeListener(new AxisChangeListener(axis));
        if (!axis.getMajorUnitIsAuto()) {
            // The cast truncates and the floor is 1: a major unit of 2.7 gives 2, and 0.5 gives 1.
            axis.getTickLabels().setSpacing(Math.max(1, (int) axis.getMajorUnit()));
        }
        if (!axis.getMinorUnitIsAuto()) {
            axis.setTickMarkSpacing(Math.max(1, (int) axis.getMinorUnit()));
        }
    }

    private static boolean hasNoData(ChartAxis axis) {
        for (ChartSeries s : axis.getLinkedSeries()) {
            if (!s.getValues().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private static void applyDisplayUnit(ChartAxis dest, ChartSeries src) {
        // Applies the axis's display unit to each x value point of the series.
        if (!dest.getDisplayUnit().isDefined()) {
            return;
        }
        // Indexes the x-value cache by the series' point count, not the cache's own count.
        for (int i = 0; i < src.getPointCount(); i++) {
            FormattedPoint displayValue;
            if (!(DataPoint.isNull(displayValue = BuilderUtil.castTo(src.getXValues().getCache().getPointAt(i), FormattedPoint.class)))) {
                displayValue.setDisplayValue(dest.getDisplayUnit().getUnitValue());
            }
        }
    }

    /**
     * Each valid pair feeds its first set to the primary scale and its second to the secondary,
     * with no reference and the cache count as point count.
     */
    private static void linkRefPairs(ChartAxis primaryAxis, ChartAxis secondaryAxis, ChartSeries series) {
        for (SeriesRefPair ref : series.getRefPairs()) {
            if (ref.isValid()) {
                primaryAxis.getScale().addValues(ref.getFirst(), null, ref.getFirst().getCache().getCount());
                secondaryAxis.getScale().addValues(ref.getSecond(), null, ref.getSecond().getCache().getCount());
            }
        }
    }

    private void applySmoothing() {
        AxisLayout self = this;
        for (ChartGroup group : getPlotArea().getGroups()) {
            if (group.hasAxes()) {
                LineChartSpec lineChart = BuilderUtil.castTo(group, LineChartSpec.class);
                AxisGroup ag = (AxisGroup) group;
                ChartAxis primaryAxis = findVisibleAxis(ag.getPrimaryAxis());
                ChartAxis secondaryAxis = findVisibleAxis(ag.getSecondaryAxis());
                for (ChartSeries series : group.getSeries()) {
                    // A series is processed when its line group is smoothed or the series itself
                    // is smoothed; all others are skipped.
                    if (lineChart == null || !lineChart.getSmooth()) {
                        if (!series.getSmooth()) {
                            continue;
                        }
                    }
                    // The max passes run before the min passes; each returns early unless its axis
                    // has exactly one missing extreme.
                    adjustSmoothedPoints(primaryAxis, series.getValues(), true);
                    adjustSmoothedPoints(secondaryAxis, series.getXValues(), true);
                    adjustSmoothedPoints(primaryAxis, series.getValues(), false);
                    adjustSmoothedPoints(secondaryAxis, series.getXValues(), false);
                }
            }
        }
    }

    private static void adjustSmoothedPoints(ChartAxis axis, NameSet series, boolean isMax) {
        // When only one scale bound is set, adds a padding point for the first
        // local extremum of a smoothed series on the missing bound's side.
        if (!hasOppositeSignBounds(axis)) {
            return;
        }
        double initBound;
        // Extreme index 1 is the max and index 0 the min; the pass continues only when the bound
        // on its own side is missing.
        initBound = isMax ? ((DataPoint) axis.getScale().getExtremes().get(1)).getValue()
                : ((DataPoint) axis.getScale().getExtremes().get(0)).getValue();
        if (!AngleConverter.isMissing(initBound)) {
            return;
        }
        if (series.getCache() == null) {
            return;
        }
        double previousValue = Double.NaN;
        // Stops one short of the count so i + 1 stays in range.
        for (int i = 0; i < series.getCache().getCount() - 1; i++) {
            FormattedPoint value;
            if (DataPoint.isNull(value = BuilderUtil.castTo(series.getPoint(i), FormattedPoint.class))) {
                continue;
            }
            double pointValue = value.getValue();
            DataPoint nextValue = series.getPoint(i + 1);
            // Needs a previous value, a non-null next point and a point near the bound that is not
            // flat on both sides.
            if (!Double.isNaN(previousValue) && !DataPoint.isNull(nextValue) && AngleConverter.almostEqual(pointValue, initBound)
                    && (!AngleConverter.almostEqual(pointValue, previousValue) || !AngleConverter.almostEqual(pointValue, nextValue.getValue()))) {
                // Example: point 10, next 7 and previous 8 give right 3 and left 2, both
                // non-negative, so the max pass accepts it.
                double rightSideValue = pointValue - nextValue.getValue();
                double leftSideValue = pointValue - previousValue;
                if (sameSign(isMax, rightSideValue, leftSideValue)) {
                    setExtremum(isMax, rightSideValue, leftSideValue, axis, value);
                    break;
                }
            } else {
                // The previous value advances only when the test fails, so a rejected candidate
                // never becomes the previous value.
                previousValue = pointValue;
            }
        }
    }

    /**
     * For max both differences must be at least 0, a local peak; for min both at most 0, a local
     * trough.
     */
    private static boolean sameSign(boolean isMax, double rightValue, double leftValue) {
        double mult = isMax ? 1 : -1;
        return AngleConverter.greaterOrEqual(mult * rightValue, 0) && AngleConverter.greaterOrEqual(mult * leftValue, 0);
    }

    private static void setExtremum(boolean isMax, double rightSideValue, double leftSideValue, ChartAxis axis, FormattedPoint value) {
        // A missing side takes the other side's difference.
        double rightValue = AngleConverter.isMissing(rightSideValue) ? leftSideValue : rightSideValue;
        double leftValue = AngleConverter.isMissing(leftSideValue) ? rightValue : leftSideValue;
        // Max takes the smaller difference and min the larger; with right 3 and left 2 the max
        // pass uses 2, added as 2 / 10 = 0.2 at the point's index.
        double mPoint = isMax ? Math.min(rightValue, leftValue) : Math.max(rightValue, leftValue);
        FormattedPoint point = new FormattedPoint(value.getIndex(), mPoint / 10, value.getFormatCode());
        axis.getScale().addPoint(point);
    }

    /**
     * True only for a custom scale from a type-2 source when exactly one of the two extremes is
     * missing.
     */
    private static boolean hasOppositeSignBounds(ChartAxis axis) {
        if (axis.getScale().isCustomScale() && axis.getScale().source.getType() == 2) {
            return AngleConverter.isMissing(((DataPoint) axis.getScale().getExtremes().get(0)).getValue())
                    ^ AngleConverter.isMissing(((DataPoint) axis.getScale().getExtremes().get(1)).getValue());
        }
        return false;
    }

    private void refreshHiddenAxes(boolean horizontal) {
        // Skipped with fewer than two groups or no axes at all.
        if (getPlotArea().getGroups().size() < 2) {
            return;
        } else if (getPlotArea().getAxes().size() == 0) {
            return;
        } else {
            replaceHiddenAxes(horizontal);
        }
    }

    private void replaceHiddenAxes(boolean horizontal) {
        // Collected in a first pass so the swaps run after the scan is finished.
        ArrayList<ChartAxis> hiddenAxes = new ArrayList<ChartAxis>();
        AxisLayout self = this;
        for (ChartAxis axis : getPlotArea().getAxes()) {
            if (axis.isSecondary() == horizontal && axis.getHidden()) {
                ListUtils.add(hiddenAxes, axis);
            }
        }
        for (ChartAxis axis : hiddenAxes) {
            ChartAxis newAxis = findVisibleAxis(axis);
            if (newAxis != axis) {
                swapAxis(newAxis, axis);
            }
        }
    }

    private void swapAxis(ChartAxis src, ChartAxis toRemove) {
        // The copy takes the hidden axis's ids and format and stays hidden, so it sits in the
        // removed axis's place.
        ChartAxis newAxis = src.copy();
        newAxis.setAxisId(toRemove.getAxisId());
        newAxis.setCrossAxisId(toRemove.getCrossAxisId());
        newAxis.setFormat(null);
        newAxis.setTitleFormat(null);
        newAxis.setHidden(true);
        newAxis.setFormat(toRemove.getFormat());
        boolean newTitle = false;
        // Titles with different ids get a copy of the hidden axis's title under the source title's
        // id and with the hidden title's format.
        newTitle = toRemove.getTitle().getId() != src.getTitle().getId();
        ChartAxis crossAxis = null;
        if (newTitle) {
            crossAxis = toRemove.getTitle().copy();
            crossAxis.setId(src.getTitle().getId());
            crossAxis.setFormat(toRemove.getTitle().getFormat());
            newAxis.setCrossAxis(crossAxis);
        }
        // Every group that refers to the removed axis is relinked.
        for (ChartGroup group : getPlotArea().getGroups()) {
            relinkGroup(group, toRemove, newAxis, crossAxis);
        }
    }

    private static void relinkGroup(ChartGroup group, ChartAxis src, ChartAxis dest, ChartAxis crossAxis) {
        AxisGroup axisGroup = BuilderUtil.castTo(group, AxisGroup.class);
        if (axisGroup == null) {
            return;
        }
        // Compared by identity; with a cross axis, replacing the primary also replaces the
        // secondary.
        if (axisGroup.getPrimaryAxis() == src) {
            if (crossAxis != null) {
                axisGroup.setSecondaryAxis(crossAxis);
            }
            axisGroup.setPrimaryAxis(dest);
        }
        // Evaluated after the primary branch, so it sees any secondary axis that branch just set.
        if (axisGroup.getSecondaryAxis() == src) {
            if (crossAxis != null) {
                axisGroup.setPrimaryAxis(crossAxis);
            }
            axisGroup.setSecondaryAxis(dest);
        }
    }

    private static void linkSeriesFormat(ChartAxis srcAxis, ChartAxis destAxis) {
        NameSet defaultCache = null;
        // When the source axis has references, its reference axis's categories are copied into
        // every linked series instead of only matching formats.
        if (srcAxis.getProperties().getRefs().size() > 0) {
            defaultCache = srcAxis.getProperties().getRefAxis().getCategories();
        }
        for (ChartSeries series : destAxis.getLinkedSeries()) {
            if (defaultCache == null) {
                applyNumberFormat(series.getValues(), srcAxis);
            } else {
                series.getValues().copyFrom(defaultCache);
            }
        }
    }

    private void applyLayout(boolean toBeDistributed, ChartBounds initBounds) throws Exception {
        ChartBounds innerBounds = ChartBounds.EMPTY;
        AxisLayout self = this;
        for (ChartAxis axis : getPlotArea().getAxes()) {
            if (innerBounds.isEmpty()) {
                // Fixed from the first axis: inset only when not stacked, no primary value axis
                // was found and that axis is not deleted; otherwise the group bounds.
                innerBounds = !isStackedLayout() && !toBeDistributed && !axis.getProperties().isDeleted()
                        ? computeInnerBounds(initBounds) : initBounds;
            }
            // With distribution on, each visible secondary axis narrows the bounds again, so
            // reductions add up.
            if (axis.isSecondary() && !axis.getHidden()) {
                innerBounds = toBeDistributed ? adjustForLabels(innerBounds, initBounds, axis.getProperties(), chart) : innerBounds;
            }
        }
        AxisLayout self1 = this;
        // All axes receive the same final bounds, replacing the per-group bounds set in
        // layoutAxes.
        for (ChartAxis a : getPlotArea().getAxes()) {
            ChartAxis axisCopy = a;
            axisCopy.setBounds(innerBounds);
        }
    }

    private ChartBounds computeInnerBounds(ChartBounds tmpBounds) {
        // Insets the bounds horizontally by a fixed margin, using less on the
        // right when the bounds already come close to the chart's right edge.
        float curX = tmpBounds.getX();
        float curWidth = tmpBounds.getWidth();
        // Example: x 5, width 100 and s 8: x is under s, so x becomes 8 and the size becomes 100 -
        // (8 - 5) = 97.
        float s = BuilderUtil.measure(11);
        float offsetCenter;
        float offsetSize;
        if (curX < s) {
            offsetCenter = s;
            offsetSize = curWidth - (s - tmpBounds.getX());
        } else {
            offsetCenter = tmpBounds.getX() + s;
            offsetSize = curWidth - s;
        }

        // The right gap counts only when it is under s; with a gap of 0 the width is 97 - 8 = 89.
        float tot = Float.intBitsToFloat((int) chart.getSize()) - tmpBounds.getRight();
        tot = tot < s ? tot : 0.0F;
        return new ChartBounds(offsetCenter, tmpBounds.getY(), offsetSize - (s - tot), tmpBounds.getHeight());
    }

    private ChartBounds adjustForLabels(ChartBounds innerBounds, ChartBounds tmpBounds, ChartGroup group, ChartModel chart) throws Exception {
        // Adjusts the axis bounds for a vertical axis once the axis positions and
        // label offsets have been evaluated.
        AxisGroup ag = (AxisGroup) group;
        // Left unchanged for stacked layouts, empty or deleted groups, or a secondary axis that is
        // hidden or not flagged secondary.
        if (isStackedLayout() || group.isEmpty() || group.isDeleted()
                || ag.getSecondaryAxis().getHidden() || !ag.getSecondaryAxis().isSecondary()) {
            return innerBounds;
        }
        LabelOffsetCalc calc = new LabelOffsetCalc(chart,
                isStackedLayout(), ag.getPrimaryAxis(),
                ag.getSecondaryAxis().getScale().getMin(), group, tmpBounds);
        long offset = calc.calculate(chart.getOptions(), false, ag.getSecondaryAxis(), tmpBounds.getWidth());
        float rightSide;
        float newWidth;
        // The low 32 bits of the result hold the offset as float bits.
        rightSide = Float.intBitsToFloat((int) offset) + ag.getSecondaryAxis().getOffset();
        // Position 1 moves x right by that amount: x 10 and width 200 become x 30 and width 180;
        // other positions keep x and only shrink the width.
        float newx = ag.getSecondaryAxis().getPosition() == 1 ? innerBounds.getX() + rightSide : innerBounds.getX();
        newWidth = innerBounds.getWidth() - rightSide;
        innerBounds = new ChartBounds(newx, innerBounds.getY(), newWidth, innerBounds.getHeight());
        return innerBounds;
    }


    /**
     * Read through the chart on every call, so it always reflects the chart's current plot area.
     */
    private ChartObject getPlotArea() {
        return chart.getChartSpace().getChartObject().getPlotArea();
    }

    private boolean isStackedLayout() {
        // A null layout counts as not stacked; only type 0 is stacked.
        return getPlotArea().getLayout() != null && getPlotArea().getLayout().getType() == 0;
    }


}
