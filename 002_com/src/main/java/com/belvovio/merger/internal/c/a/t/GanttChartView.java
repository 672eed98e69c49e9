package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.c.Color;

/**
 * Represents the view of a Gantt chart.
 * 
 */
public class GanttChartView extends View
{
    public GanttChartView()
    {
        setMiddleTimescaleTier(new TimescaleTier());
        setBottomTimescaleTier(new TimescaleTier());
        setBarRounding(true);
        initDefaults();
    }

    private FilterCollection autoFilters;

    private boolean barRounding;

    private int barSize;

    private List<GanttBarStyle> ganttBarStyles;

    private TimescaleTier bottomTimescaleTier;

    private List<GanttBarStyle> rollupBarStyles;

    private List<Gridlines> gridlines;

    private boolean hideRollupBarsWhenSummaryExpanded;

    private TimescaleTier middleTimescaleTier;

    private Color backgroundColor = new Color();

    private ProgressLines progressLines;

    private boolean rollUpGanttBars;

    private boolean showBarSplits;

    private boolean showDrawings;

    private List<TableTextStyle> tableTextStyles;

    private List<TextStyle> textStyles;

    private int timescaleSizePercentage;

    private TimescaleTier topTimescaleTier;

    /**
     * Gets the autofilters of the view, creating the collection on first use.
     * 
     * @return
     */
    public final FilterCollection getAutoFilters()
    {
        if (autoFilters == null)
            return (autoFilters = new FilterCollection(getParentProject()));
        else
            return autoFilters;
    }

    /**
     * Sets a value indicating whether the schedule bar shapes have rounded corners.
     * 
     * @param value
     */
    public final void setBarRounding(boolean value)
    {
        barRounding = value;
    }

    /**
     * Sets the schedule bar size.
     * 
     * @param value
     */
    public final void setBarSize(int value)
    {
        barSize = value;
    }

    final void setGanttBarStyles(List<GanttBarStyle> value)
    {
        ganttBarStyles = value;
    }

    /**
     * Gets the properties of the bottom time scale.
     * 
     * @return
     */
    public final TimescaleTier getBottomTimescaleTier()
    {
        return bottomTimescaleTier;
    }

    /**
     * Sets the properties of the bottom time scale.
     * 
     * @param value
     */
    public final void setBottomTimescaleTier(TimescaleTier value)
    {
        bottomTimescaleTier = value;
    }

    final void setRollupBarStyles(List<GanttBarStyle> value)
    {
        rollupBarStyles = value;
    }

    List<Gridlines> getGridlines()
    {
        return gridlines;
    }

    void setGridlines(List<Gridlines> value)
    {
        gridlines = value;
    }

    /**
     * Sets a value indicating whether roll up bars are hidden when the summary
     * is expanded.
     * 
     * @param value
     */
    public final void setHideRollupBarsWhenSummaryExpanded(boolean value)
    {
        hideRollupBarsWhenSummaryExpanded = value;
    }

    /**
     * Gets the properties of the middle time scale.
     * 
     * @return
     */
    public final TimescaleTier getMiddleTimescaleTier()
    {
        return middleTimescaleTier;
    }

    /**
     * Sets the properties of the middle time scale.
     * 
     * @param value
     */
    public final void setMiddleTimescaleTier(TimescaleTier value)
    {
        middleTimescaleTier = value;
    }

    /**
     * Sets the view background color.
     * 
     * @param value
     */
    void setBackgroundColor(Color value)
    {
        backgroundColor = value.copy();
    }

    /**
     * Gets progress lines properties.
     * 
     * @return
     */
    public final ProgressLines getProgressLines()
    {
        return progressLines;
    }

    /**
     * Sets progress lines properties.
     * 
     * @param value
     */
    public final void setProgressLines(ProgressLines value)
    {
        progressLines = value;
    }

    /**
     * Sets a value indicating whether the summary bars are rolled up into the
     * summary task row.
     * 
     * @param value
     */
    public final void setRollUpGanttBars(boolean value)
    {
        rollUpGanttBars = value;
    }

    /**
     * Sets a value indicating whether the view displays bar splits.
     * 
     * @param value
     */
    public final void setShowBarSplits(boolean value)
    {
        showBarSplits = value;
    }

    /**
     * Sets a value indicating whether the View displays Gantt chart drawings.
     * 
     * @param value
     */
    public final void setShowDrawings(boolean value)
    {
        showDrawings = value;
    }

    List<TableTextStyle> getTableTextStyles()
    {
        if (tableTextStyles == null)
            tableTextStyles = new List<TableTextStyle>();
        return tableTextStyles;
    }

    List<TextStyle> getTextStyles()
    {
        return textStyles;
    }

    void setTextStyles(List<TextStyle> value)
    {
        textStyles = value;
    }

    /**
     * Sets the % size of the time scale compared to the Gantt chart view.
     * 
     * @param value
     */
    public final void setTimescaleSizePercentage(int value)
    {
        timescaleSizePercentage = value;
    }

    /**
     * Sets the properties of the top time scale.
     * 
     * @param value
     */
    public final void setTopTimescaleTier(TimescaleTier value)
    {
        topTimescaleTier = value;
    }

    GanttChartView(int savedChangesCounter)
    {
        super(savedChangesCounter);

        setMiddleTimescaleTier(new TimescaleTier());
        setBottomTimescaleTier(new TimescaleTier());
        setBarRounding(true);
        initDefaults();
    }

    private void initDefaults()
    {
        setIndex(1);

        setGridlines(new List<Gridlines>(16));
        setTextStyles(new List<TextStyle>(20));
        getBottomTimescaleTier().setLabel(20);
        getBottomTimescaleTier().setUnit(2);
        getMiddleTimescaleTier().setLabel(13);
        getMiddleTimescaleTier().setUnit(3);
        setName(defaultName);
    }
}
