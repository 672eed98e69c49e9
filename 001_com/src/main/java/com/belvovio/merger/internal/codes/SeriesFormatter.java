/*
 * Wraps one ChartSeries for drawing on a ChartRenderer and shares that renderer's source chart
 * style colors. The constructor builds a marker, trendline wrappers, a default point and a
 * ChartPoint list from the series data points. Whether a point is added or hidden depends on the
 * series type and on whether the chart data's xd() state equals 2. The apply and render methods
 * hand the series' line, fill, effect and 3D formats to FormatApplier or FillApplier, with colors
 * taken from the chart style. The up/down bar methods choose colors by style number, partly
 * through getUpDownFormat. The series and chart are set once in the constructor, and every later
 * method reads them.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.drawing.GraphicsPath2;
import com.belvovio.merger.internal.codes.internal.rendering.BoundingBox;
import com.belvovio.merger.internal.codes.internal.rendering.ChartColor;
import com.belvovio.merger.internal.codes.internal.rendering.ChartLocation;
import com.belvovio.merger.internal.codes.ms.System.DoubleHelper;
import com.belvovio.merger.internal.codes.ms.System.IntParser;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

class SeriesFormatter {
    /**
     Checks whether the series is visible.

     @return True if the series is visible.
     */
    //*************************************************************************
    private boolean visible = true;

    final boolean isVisible() {
        return visible;
    }

    /**
     * Does nothing when the value is unchanged. Otherwise the flag is stored even without a chart,
     * and the new value is then pushed to the owning ChartRenderer only when its own visibility
     * differs. Hiding one series therefore hides the whole renderer it belongs to.
     */
    final void setVisible(boolean value) {
        if (visible != value) {
            visible = value;

            if (chart != null && chart.isVisible() != value) {
                chart.setVisible(value);
            }
        }
    }

    /**
     * Holds whatever setGapWidth last received, with no range check or conversion; it starts at 0.
     */
    private double gapWidth;

    /**
     Sets the width between bar groups in the chart.

     @param value
     The width between bar groups in the chart.
     */
    //*************************************************************************
    public final void setGapWidth(double value) {
        gapWidth = value;
    }

    /**
     Checks whether the series has at least one of specified chart types.

     @param chartTypes
     Array of chart types.
     @return True if the series is one of specified chart types.
     */
    final boolean hasChartType(int[] chartTypes) {
        // Returns on the first match, so an empty array gives false. For example, with {74, 75}
        // and a series of type 75, the first comparison fails and the second returns true.
        for (int type : chartTypes) {
            if (series.getType() == type) {
                return true;
            }
        }
        return false;
    }

    /**
     Gets the zero-based index of the series.

     @return The zero-based index of the series.
     */
    //*************************************************************************
    public final int getIndex() {
        // The position is that of this formatter in the renderer's series list, not of the
        // ChartSeries, so it follows the order in which formatters were added to that list.
        // getName uses it plus one to build default titles.
        return chart.getSeriesList().indexOf(this);
    }

    /**
     Gets the series title.

     @return The series title.
     */
    //*************************************************************************
    public final String getName() {
        // Treated as refreshed unless the xd() state of the source chart data equals 2; the
        // constructor applies the same test.
        boolean isRefreshed = !(((ChartData) chart.getSourceChart()
                .getChartData())
                .xd().getState() == 2);

        // When the name has source type 0 and the data is refreshed, non-empty er() text wins. If
        // er() is empty and h6() is also empty, the result is "Series" joined with index plus one,
        // with no space, e.g. index 0 gives "Series1". If er() is empty but h6() is not, an empty
        // string is returned.
        if (series.getName().getDataSourceType() == 0 && isRefreshed) {
            if (StringHelper.isNullOrEmpty(series.er())) {
                if (StringHelper.isNullOrEmpty(series.h6())) {
                    return StringHelper.concat(new String[]{
                            "Series",
                            IntParser.toString(getIndex() + 1)});
                }
                return "";
            }
            return series.er();
        }

        // The name is cast to StringChartValue without a check. Its data becomes a
        // ChartCellCollection only when it is one, otherwise cells is null.
        com.belvovio.merger.internal.codes.ChartCellCollection cells =
                ObjectConverter.tryCast(
                        ((StringChartValue) series.getName()).getData(),
                        com.belvovio.merger.internal.codes.ChartCellCollection.class);

        // A default title is produced only when all three hold: the name text is empty, a cell
        // collection exists, and it holds zero cells. Empty text with no collection falls through
        // and returns the empty text itself.
        if (StringHelper.isNullOrEmpty(series.getName().toString()) && cells != null &&
                cells.getCount() == 0) {
            return StringHelper.concat(new String[]{
                    "Series",
                    IntParser.toString(getIndex() + 1)});
        }

        return series.getName().toString();
    }

    /**
     Checks whether the series is valid.

     @return Always true.
     */
    //*************************************************************************
    public final boolean isValid() {
        // Returns a constant; nothing about the series is inspected.
        return true;
    }

    /**
     Gets the trendlines of the series.

     @return The trendlines of the series.
     */
    //*************************************************************************
    private List<TrendlineWrapper> trendlines = new List<TrendlineWrapper>();

    /**
     * Hands out the field itself, filled by the constructor, so changes a caller makes to the list
     * are seen by this formatter.
     */
    public final List<TrendlineWrapper> getTrendlines() {
        return trendlines;
    }

    /**
     Gets the series.

     @return The series.
     */
    //*************************************************************************
    private ChartSeries series;

    public final ChartSeries getSeries() {
        return series;
    }

    /**
     Gets the style for this series.

     @return The style for this series.
     */
    //*************************************************************************
    public final ChartColor getSeriesStyle() {
        // The rg() value is cast to int, dropping any fraction, and used directly as the index
        // into the source chart's style color array.
        int index = (int) series.rg().getValue();
        return chart.getSourceChart().getStyleColors()[index];
    }

    /**
     Collection of chart points in a series.

     @return The chart points of the series.
     */
    //*************************************************************************
    private List<ChartPoint> points = new List<ChartPoint>();

    /**
     * Returns the list built by the constructor. A data point is added once for each of the value,
     * Y value and type 74/75 branches that applies to it, and some entries may be marked hidden.
     */
    public final List<ChartPoint> getPoints() {
        return points;
    }

    /**
     Gets the chart that owns the series.

     @return The chart that owns the series.
     */
    //*************************************************************************
    private ChartRenderer chart;

    public final ChartRenderer getChart() {
        return chart;
    }

    /**
     Gets the marker of the series.

     @return The marker of the series.
     */
    //*************************************************************************
    private SeriesMarker marker;

    public final SeriesMarker getMarker() {
        return marker;
    }

    /**
     Gets the default point for the series.

     @return The default point for the series.
     */
    //*************************************************************************
    private ChartPoint defaultPoint;

    /**
     * The default point is built with a null data point, so it carries only the series-level
     * reference.
     */
    public final ChartPoint getDefaultPoint() {
        return defaultPoint;
    }

    //-------------------------------------------------------------------------
    //
    // Constructor
    //
    //-------------------------------------------------------------------------

    /**
     Initializes a new instance of the SeriesFormatter class.

     @param series
     The series.
     @param chart
     The chart.
     */
    //*************************************************************************
    SeriesFormatter(ChartSeries series, ChartRenderer chart) {
        // When nb() is true for the series type, ih() is called on the series before any field is
        // assigned and before marker, trendlines or data points are read.
        if (ChartTypeCharacterizer.nb(series.getType()))
            series.ih();
        this.series = series;
        this.chart = chart;
        // The marker receives the series marker and a back reference to this formatter, so it can
        // reach the series and chart through it.
        this.marker = new SeriesMarker(chart, series.getMarker(), this);
        // A null trendline collection leaves the list empty. Otherwise each item is cast to
        // Trendline and wrapped in collection order.
        if (series.getTrendLines() != null) {
            // Reading TrendlineCollection.
            for (int i = 0; i < series.getTrendLines().getCount(); i++) {
                trendlines.addItem(new TrendlineWrapper(
                        (Trendline) series.getTrendLines().get_Item(i), this));
            }
        }
        // Reading ChartPointCollection.
        int count = series.getDataPoints().size();
        // Creates the default point for the series.
        defaultPoint = new ChartPoint(null, this);
        // Computed once, so every data point in the loop below is judged against the same refresh
        // state.
        boolean isRefreshed = !(((ChartData) chart.getSourceChart()
                .getChartData())
                .xd().getState() == 2);

        // Each index runs through up to three independent checks. A continue in either of the
        // first two skips the remaining checks for that index, so a point dropped there is not
        // added by a later branch either.
        for (int index = 0; index < count; index++) {
            ChartDataPoint chartDataPoint = (ChartDataPoint) series.getDataPoints()
                    .get_Item(index);
            // In value-coordinate series that are not refreshed, a point whose value has source
            // type 0 and no cell is skipped. In refreshed ones, a point is skipped when its ih()
            // is true. Otherwise it is added and then hidden if its value has source type 0 and no
            // cached i7() value.
            if (ChartTypeCharacterizer.isSeriesUsesValueCoordinate(
                    series.getType())) {
                if (!isRefreshed) {
                    IDoubleChartValue dataValue = series.getDataPoints()
                            .get_Item(index).getValue();
                    if (dataValue.getDataSourceType() == 0 &&
                            dataValue.getAsCell() == null)
                        continue;

                    points.addItem(new ChartPoint(
                            (ChartDataPoint) series.getDataPoints().get_Item(index), this));
                } else {
                    if (chartDataPoint.ih())
                        continue;

                    points.addItem(new ChartPoint(
                            (ChartDataPoint) series.getDataPoints().get_Item(index), this));
                    // The hidden flag is set on the last list element, which is always the point
                    // added just above.
                    if (series.getDataPoints().get_Item(index).getValue()
                            .getDataSourceType() == 0 && chartDataPoint
                            .i7().getCachedValue() == null)
                        points.get_Item(points.size() - 1).setHidden(true);
                }
            }

            // In Y-value-coordinate series, a Y value whose source type is not 0 is always added.
            // For source type 0 without refresh, the point is dropped when it has no cell. With
            // refresh, it is added and then tested against three hide conditions.
            if (ChartTypeCharacterizer.isSeriesUsesYValueCoordinate(
                    series.getType())) {
                IDoubleChartValue yValue = series.getDataPoints().get_Item(
                        index).getYValue();
                if (yValue.getDataSourceType() == 0) {
                    if (!isRefreshed) {
                        if (yValue.getDataSourceType() == 0 &&
                                yValue.getAsCell() == null)
                            continue;

                        points.addItem(
                                new ChartPoint((ChartDataPoint) series.getDataPoints().get_Item(
                                        index), this));
                    } else {
                        // The three tests below can each mark the same newly added point hidden,
                        // and none of them clears the flag. One hit is enough to hide it.
                        points.addItem(
                                new ChartPoint((ChartDataPoint) series.getDataPoints().get_Item(
                                        index), this));
                        // force this point to be hidden if value isn't present in the document
                        if (chartDataPoint.h6().getCachedValue() == null ||
                                ObjectConverter.isInstance(
                                        chartDataPoint.h6().getCachedValue(), Double.class) &&
                                        DoubleHelper.isNaN(ObjectConverter
                                                .unbox(chartDataPoint.h6().getCachedValue(), double.class)
                                                .doubleValue()))
                            points.get_Item(points.size() - 1).setHidden(true);
                        // force this point to be hidden if second y value isn't present in the document
                        if (chartDataPoint.a4().usesSecondYValue() &&
                                chartDataPoint.er().getCachedValue() == null)
                            points.get_Item(points.size() - 1).setHidden(true);
                        // force this point to be hidden in case if value is NaN of #N/A
                        if ((chartDataPoint.er().getCachedValue() != null && "#N/A"
                                .equals(chartDataPoint.er().getCachedValue().toString())) ||
                                ObjectConverter.isInstance(
                                        chartDataPoint.er().getCachedValue(), Double.class) &&
                                        DoubleHelper.isNaN(ObjectConverter
                                                .unbox(chartDataPoint.er().getCachedValue(), double.class)
                                                .doubleValue()))
                            points.get_Item(points.size() - 1).setHidden(true);
                    }
                } else
                    points.addItem(new ChartPoint(
                            (ChartDataPoint) series.getDataPoints().get_Item(index), this));
            }

            // Types 74 and 75 add the point with no test of its values, as long as an earlier
            // continue did not end this index.
            if (series.getType() == 74 ||
                    series.getType() == 75)
                points.addItem(new ChartPoint(
                        (ChartDataPoint) series.getDataPoints().get_Item(index), this));
        }
    }

    //-------------------------------------------------------------------------
    //
    // Public Methods
    //
    //-------------------------------------------------------------------------
    public final void applyLineFormat(ChartLocation beginLoc,
            ChartLocation endLoc) {
        // Draws a straight segment between the two locations, using a copy of the series style
        // color and the series line format.
        FormatApplier.drawLine(beginLoc.getPoint(), endLoc.getPoint(),
                getSeriesStyle().copy(),
                (LineFormat) series.getFormat().getLine(),
                getChart());
    }

    /**
     * Fills the rectangle first and then outlines it, so the outline lies on top of the fill. Both
     * calls pass empty colors, so only the series line, fill and effect formats are supplied, and
     * the fill gets a fixed last argument of 1.
     */
    public final void applyBarFormat(BoundingBox chartStyle) {
        FormatApplier.fillRectangle(ChartColor.EMPTY.copy(),
                ChartColor.EMPTY.copy(),
                chart, chartStyle.toRectangle(),
                (LineFormat) series.getFormat().getLine(),
                (FillFormat) series.getFormat().getFill(),
                series.getFormat().getEffect(), 1);
        FormatApplier.drawRectangleOutline(ChartColor.EMPTY.copy(),
                chart, chartStyle.toRectangle(), (LineFormat) series.getFormat().getLine(),
                series.getFormat().getEffect());
    }

    /**
     * Fills the path with the whole series format and empty colors in both color slots.
     */
    public final void applyFillFormat(GraphicsPath2 graphicsPath) {
        FormatApplier.fillPath(ChartColor.EMPTY.copy(),
                ChartColor.EMPTY.copy(), getChart(), graphicsPath,
                (Format) series.getFormat());
    }

    /**
     * Unlike applyFillFormat, this passes a copy of the series ly() color as the second color for
     * the rectangle fill.
     */
    public final void applyAreaFormat(BoundingBox areasCoords) {
        FormatApplier.fillRectangleWithFormat(ChartColor.EMPTY.copy(),
                getSeries().ly().copy(), getChart(), areasCoords.toRectangle(),
                (Format) series.getFormat());
    }

    public final void applyAreaFillFormat(GraphicsPath2 graphicsPath) {
        FormatApplier.fillPath(ChartColor.EMPTY.copy(),
                getSeries().ly().copy(), getChart(), graphicsPath,
                (Format) series.getFormat());
    }

    /**
     * Given a getStyle() of 40, style plus one is 41, which selects color index 1; a style of 39
     * gives 40 and index 0. The line format comes from xd() of the parent series group, cast to
     * ChartSeriesGroup.
     */
    public final void applyGroupLineFormat(ChartLocation point1,
            ChartLocation point2) {
        // Styles above 40 take the style color at index 1
        byte index = (byte) (chart.getSourceChart().getStyle() + 1 > 40 ? 1 : 0);
        final ChartColor markerColor = chart.getSourceChart().getStyleColor(index).copy();
        FormatApplier.drawLine(
                point1.getPoint(),
                point2.getPoint(),
                markerColor.copy(),
                (LineFormat) ObjectConverter.tryCast(series.getParentSeriesGroup(),
                        com.belvovio.merger.internal.codes.ChartSeriesGroup.class).xd()
                        .getLine(),
                getChart());
    }

    /**
     * The caller supplies the foreground color, the path, the line format and the alpha. Only the
     * effect format comes from the series.
     */
    public final void applyCustomLineFormat(ChartColor foreground,
            GraphicsPath2 graphicsPath,
            com.belvovio.merger.internal.codes.LineFormat lineFormat, float shapeAlpha) {
        FormatApplier.strokePath(foreground.copy(),
                ChartColor.EMPTY.copy(),
                getChart(), graphicsPath, lineFormat,
                series.getFormat().getEffect(), shapeAlpha);
    }

    public final void applyCustomLineNoFill(ChartColor foreground,
            GraphicsPath2 graphicsPath,
            com.belvovio.merger.internal.codes.LineFormat lineFormat, float shapeAlpha) {
        // This stroke call passes null in the argument slot after the line format and a fixed 1 as
        // the last argument.
        FormatApplier.strokePathWithoutFill(foreground.copy(),
                ChartColor.EMPTY.copy(),
                getChart(), graphicsPath, lineFormat, null,
                series.getFormat().getEffect(), 1);
    }

    /**
     * Uses the same style-based color choice as applyGroupLineFormat, but takes the line format
     * from gr() of the parent series group.
     */
    public final void applySeriesGroupLine(ChartLocation point1,
            ChartLocation point2) {
        // Styles above 40 take the style color at index 1
        byte index = (byte) (chart.getSourceChart().getStyle() + 1 > 40 ? 1 : 0);
        final ChartColor markerColor = chart.getSourceChart().getStyleColor(index).copy();
        FormatApplier.drawLine(
                point1.getPoint(),
                point2.getPoint(),
                markerColor.copy(),
                (LineFormat) ObjectConverter.tryCast(series.getParentSeriesGroup(),
                        com.belvovio.merger.internal.codes.ChartSeriesGroup.class).gr()
                        .getLine(),
                getChart());
    }

    /**
     * The color rule matches the other group lines, and the line format is the hi-low lines format
     * of the parent series group.
     */
    public final void applyHiLowLine(ChartLocation point1,
            ChartLocation point2) {
        // Styles above 40 take the style color at index 1
        byte index = (byte) (chart.getSourceChart().getStyle() + 1 > 40 ? 1 : 0);
        final ChartColor markerColor = chart.getSourceChart().getStyleColor(index).copy();
        FormatApplier.drawLine(
                point1.getPoint(),
                point2.getPoint(),
                markerColor.copy(),
                (LineFormat) ObjectConverter.tryCast(series.getParentSeriesGroup(),
                        com.belvovio.merger.internal.codes.ChartSeriesGroup.class)
                        .getHiLowLinesFormat().getLine(),
                getChart());
    }

    /**
     * Picks the up or down bar format of the parent group's up/down bars. The rectangle is changed
     * in place, so the caller's box keeps the new size. For example, a box 10 wide with a line
     * width of 2 is cut to 9, and a height below 1 is raised to 1.
     */
    public final void applyUpDownBars(BoundingBox rect, boolean up) {
        final ChartColor foreColor = ChartColor.EMPTY.copy();
        ChartColor downColor = ChartColor.EMPTY.copy();


        int styleIndex = chart.getSourceChart().getStyle() + 1;
        com.belvovio.merger.internal.codes.Format format =
                up ? (Format) series.getParentSeriesGroup().getUpDownBars().getUpBarsFormat()
                        : (Format) series.getParentSeriesGroup().getUpDownBars()
                        .getDownBarsFormat();

        // Narrowing, the fore color and the first fill happen only when the bar's line fill type
        // is non-zero. The second fill, with the getUpDownFormat color, runs in every case.
        if (format.getLine().getFillFormat().getFillType() != 0) {
            if (rect.getWidth() > (format.getLine().getWidth() / 2))
                rect.setWidth(
                        rect.getWidth() - (float) format.getLine().getWidth() / 2);
            if (rect.getHeight() < 1)
                rect.setHeight(1);

            final int firstStyleBound = 16;
            // Setup the fore color.
            if (styleIndex <= firstStyleBound) {
                chart.getSourceChart().getStyleColor((byte) 0).copyTo(foreColor);
            } else {
                final int secondStyleBound = 32;
                if (styleIndex <= secondStyleBound) {
                    ChartColor col = ChartColor.EMPTY;
                    col.copyTo(foreColor);
                } else {
                    final int thirdStyleBound = 34;
                    if (styleIndex <= thirdStyleBound) {
                        chart.getSourceChart().getStyleColor((byte) 0).copyTo(foreColor);
                    } else {
                        final int fourthStyleBound = 40;
                        if (styleIndex <= fourthStyleBound) {
                            // Here the index is the raw style minus 30. For example, style 36
                            // gives styleIndex 37 and color index 6, which is shaded by 0.25 and
                            // made fully opaque.
                            int index = chart.getSourceChart().getStyle() - 30;
                            ChartColor markerColor = chart.getSourceChart()
                                    .getStyleColor((byte) index).copy();
                            ColorShader.shade(markerColor.copy(), .25).copyTo(
                                    markerColor);
                            ChartColor.fromArgb(255, markerColor.copy())
                                    .copyTo(foreColor);
                        } else {
                            ChartColor col = ChartColor.EMPTY;
                            col.copyTo(foreColor);
                        }
                    }
                }
            }
            FormatApplier.fillRectangleWithFormat(foreColor.copy(), ChartColor.EMPTY.copy(),
                    getChart(), rect.toRectangle(), format);
        }

        // The color from getUpDownFormat goes in the second color slot of another fill over the
        // same rectangle, which may already have been narrowed above.
        getUpDownFormat(up).copyTo(downColor);

        FormatApplier.fillRectangleWithFormat(ChartColor.EMPTY.copy(), downColor.copy(),
                getChart(), rect.toRectangle(), format);
    }

    /**
     * Passes the series ly() color as the second color, the series line and fill formats, a fixed
     * 1, and the caller's alpha.
     */
    public final void applyFill(GraphicsPath2 graphicsPath, float shapeAlpha) {
        FillApplier.fillPath(ChartColor.EMPTY.copy(),
                getSeries().ly().copy(), chart,
                graphicsPath, (LineFormat) series.getFormat().getLine(),
                (FillFormat) series.getFormat().getFill(), 1, shapeAlpha);
    }

    /**
     * Same as applyFill, except both colors are empty.
     */
    public final void applyFillDefault(GraphicsPath2 graphicsPath,
            float shapeAlpha) {
        FillApplier.fillPath(ChartColor.EMPTY.copy(),
                ChartColor.EMPTY.copy(), chart,
                graphicsPath, (LineFormat) series.getFormat().getLine(),
                (FillFormat) series.getFormat().getFill(), 1, shapeAlpha);
    }

    /**
     * A null path gives false without touching the series. Otherwise the result of renderThreeD
     * decides it, using the path's own bounds as the rectangle and empty colors.
     */
    public final boolean isRenderable(GraphicsPath2 graphicsPath) {
        if (graphicsPath == null)
            return false;

        final IThreeDFormat effectFor3D =
                series.getFormat().getEffect3D();
        final FillFormat fillFormat =
                (FillFormat) series.getFormat().getFill();
        final LineFormat lineFormat =
                (LineFormat) series.getFormat().getLine();

        return FormatApplier.renderThreeD(
                graphicsPath, graphicsPath.getBounds().toRectangle(), chart,
                effectFor3D, fillFormat, lineFormat,
                ChartColor.EMPTY.copy(),
                ChartColor.EMPTY.copy());
    }

    /**
     * Adjusts the rectangle in place and picks the fore color exactly as applyUpDownBars does.
     * Instead of filling, it builds a rectangular path and returns the result of renderThreeD with
     * the bar's 3D, fill and line formats.
     */
    public final boolean renderUpDownBars(BoundingBox rect, boolean up) {
        final int styleIndex = chart.getSourceChart().getStyle() + 1;
        com.belvovio.merger.internal.codes.Format format =
                up ? (Format) series.getParentSeriesGroup().getUpDownBars().getUpBarsFormat()
                        : (Format) series.getParentSeriesGroup().getUpDownBars()
                        .getDownBarsFormat();
        final ChartColor foreColor = ChartColor.EMPTY.copy();

        if (format.getLine().getFillFormat().getFillType() != 0) {
            if (rect.getWidth() > (format.getLine().getWidth() / 2))
                rect.setWidth(
                        rect.getWidth() - (float) format.getLine().getWidth() / 2);
            if (rect.getHeight() < 1)
                rect.setHeight(1);

            final int firstStyleBound = 16;
            // Setup the fore color.
            if (styleIndex <= firstStyleBound) {
                chart.getSourceChart().getStyleColor((byte) 0).copyTo(foreColor);
            } else {
                final int secondStyleBound = 32;
                if (styleIndex <= secondStyleBound) {
                    ChartColor col = ChartColor.EMPTY;
                    col.copyTo(foreColor);
                } else {
                    final int thirdStyleBound = 34;
                    if (styleIndex <= thirdStyleBound) {
                        chart.getSourceChart().getStyleColor((byte) 0).copyTo(foreColor);
                    } else {
                        final int fourthStyleBound = 40;
                        if (styleIndex <= fourthStyleBound) {
                            int index = chart.getSourceChart().getStyle() - 30;
                            ChartColor markerColor = chart.getSourceChart()
                                    .getStyleColor((byte) index).copy();
                            ColorShader.shade(markerColor.copy(), .25).copyTo(
                                    markerColor);
                            ChartColor.fromArgb(255, markerColor.copy())
                                    .copyTo(foreColor);
                        } else {
                            ChartColor col = ChartColor.EMPTY;
                            col.copyTo(foreColor);
                        }
                    }
                }
            }
        }

        GraphicsPath2 path = new GraphicsPath2();
        try {
            path.addRectangle(rect.toRectangle());

            // The getUpDownFormat color is passed before the fore color here, the reverse of the
            // color order used in applyUpDownBars.
            final ChartColor downColor = getUpDownFormat(up).copy();

            final IThreeDFormat effectFor3D = format.getEffect3D();
            final FillFormat fillFormat = (FillFormat) format.getFill();
            final LineFormat lineFormat = (LineFormat) format.getLine();

            return FormatApplier.renderThreeD(path, rect.toRectangle(), chart,
                    effectFor3D, fillFormat, lineFormat, downColor.copy(),
                    foreColor.copy());
        } finally {
            if (path != null) {
                path.dispose();
            }
        }
    }

    /**
     * Maps style plus one to a fully opaque color from the style colors, using up-bar rules when
     * up is true and down-bar rules otherwise. A style above 47 makes the index exceed 48 and
     * returns ChartColor.EMPTY. Indices of 0 or below fall into the first row and use style color
     * 0.
     */
    private ChartColor getUpDownFormat(boolean up) {
        // Getting the context style
        ChartColor colorBackA = ChartColor.EMPTY.copy();
        final int index = chart.getSourceChart().getStyle() + 1;
        ChartColor ybase = chart.getSourceChart().getStyleColor((byte) 0).copy();

        if (up) {
            // For up bars, the first two indices of each row tint the base color 0 by 0.25 and
            // 0.05. The rest tint the style color at index minus the row offset by 0.25; for
            // example, index 12 takes color 5, tinted.
            if (index == 1) {
                ColorShader.tint(ybase.copy(), 0.25).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if (index == 2) {
                ColorShader.tint(ybase.copy(), 0.05).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            }

            final int firstRowEnd = 8;
            if (index <= firstRowEnd) {
                chart.getSourceChart().getStyleColor((byte) index).copyTo(colorBackA);
                ColorShader.tint(colorBackA.copy(), 0.25).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if (index == 9) {
                ColorShader.tint(ybase.copy(), 0.25).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if (index == 10) {
                ColorShader.tint(ybase.copy(), 0.05).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            }

            final int secondRowEnd = 16;
            if (index <= secondRowEnd) {
                chart.getSourceChart().getStyleColor((byte) (index - 7)).copyTo(colorBackA);
                ColorShader.tint(colorBackA.copy(), 0.25).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if (index == 17) {
                ColorShader.tint(ybase.copy(), 0.25).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if (index == 18) {
                ColorShader.tint(ybase.copy(), 0.05).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            }

            final int thirdRowEnd = 24;
            if (index <= thirdRowEnd) {
                chart.getSourceChart().getStyleColor((byte) (index - 15)).copyTo(colorBackA);
                ColorShader.tint(colorBackA.copy(), 0.25).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if (index == 25) {
                ColorShader.tint(ybase.copy(), 0.25).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if (index == 26) {
                ColorShader.tint(ybase.copy(), 0.05).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            }

            final int fourthRowEnd = 32;
            if (index <= fourthRowEnd) {
                chart.getSourceChart().getStyleColor((byte) (index - 23)).copyTo(colorBackA);
                ColorShader.tint(colorBackA.copy(), 0.25).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if (index <= 40) {
                chart.getSourceChart().getStyleColor((byte) 1).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if (index == 41) {
                ColorShader.tint(ybase.copy(), 0.25).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if (index == 42) {
                chart.getSourceChart().getStyleColor((byte) 1).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            }

            final int sixthRowEnd = 48;
            if (index <= sixthRowEnd) {
                // Index 45, for example, takes style color 6 and tints it by 0.25.
                chart.getSourceChart().getStyleColor((byte) (index - 39)).copyTo(colorBackA);
                ColorShader.tint(colorBackA.copy(), 0.25).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            }
        } else {
            // For down bars, the first two indices of each row tint the base color 0 by 0.85 and
            // 0.95. The remaining indices shade the offset style color by 0.25; for example, index
            // 12 takes color 5, shaded.
            if (index == 1) {
                ColorShader.tint(ybase.copy(), 0.85).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if (index == 2) {
                ColorShader.tint(ybase.copy(), 0.95).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            }

            final int firstRowEnd = 8;
            if (index <= firstRowEnd) {
                chart.getSourceChart().getStyleColor((byte) index).copyTo(colorBackA);
                ColorShader.shade(colorBackA.copy(), 0.25).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if ((index == 9)) {
                ColorShader.tint(ybase.copy(), 0.85).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if ((index == 10)) {
                ColorShader.tint(ybase.copy(), 0.95).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            }

            final int secondRowEnd = 16;
            if ((index <= secondRowEnd)) {
                chart.getSourceChart().getStyleColor((byte) (index - 7)).copyTo(colorBackA);
                ColorShader.shade(colorBackA.copy(), 0.25).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if (index == 17) {
                ColorShader.tint(ybase.copy(), 0.85).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if (index == 18) {
                ColorShader.tint(ybase.copy(), 0.95).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            }

            final int thirdRowEnd = 24;
            if (index <= thirdRowEnd) {
                chart.getSourceChart().getStyleColor((byte) (index - 15)).copyTo(colorBackA);
                ColorShader.shade(colorBackA.copy(), 0.25).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if (index == 25) {
                ColorShader.tint(ybase.copy(), 0.85).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if (index == 26) {
                ColorShader.tint(ybase.copy(), 0.95).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            }

            final int fourthRowEnd = 32;
            if (index <= fourthRowEnd) {
                chart.getSourceChart().getStyleColor((byte) (index - 23)).copyTo(colorBackA);
                ColorShader.shade(colorBackA.copy(), 0.25).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if (index == 33) {
                ColorShader.tint(ybase.copy(), 0.85).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if (index == 34) {
                ColorShader.tint(ybase.copy(), 0.95).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            }

            final int fifthRowEnd = 40;
            if (index <= fifthRowEnd) {
                // Down-bar rows 35 to 40 subtract 31, so index 37 takes color 6, shaded by 0.25.
                chart.getSourceChart().getStyleColor((byte) (index - 31)).copyTo(colorBackA);
                ColorShader.shade(colorBackA.copy(), 0.25).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if (index == 41) {
                ColorShader.tint(ybase.copy(), 0.85).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            } else if (index == 42) {
                // Index 42 for down bars takes the base color 0 as it is, with no tint or shade,
                // made opaque.
                ybase.copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            }

            final int sixthRowEnd = 48;
            if (index <= sixthRowEnd) {
                chart.getSourceChart().getStyleColor((byte) (index - 39)).copyTo(colorBackA);
                ColorShader.shade(colorBackA.copy(), 0.25).copyTo(colorBackA);
                return ChartColor.fromArgb(255, colorBackA.copy());
            }
        }
        // Reached only when the index passes 48 in either branch.
        return ChartColor.EMPTY;
    }
}
