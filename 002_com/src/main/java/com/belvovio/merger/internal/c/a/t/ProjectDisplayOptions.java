package com.belvovio.merger.internal.c.a.t;

/**
 Represents the display options for the project.
*/
public class ProjectDisplayOptions {
    private boolean addSpaceBeforeLabel;
    private int dayLabel;
    private int hourLabel;
    private int minuteLabel;
    private int monthLabel;
    private boolean showProjectSummaryTask;
    private boolean showTaskScheduleSuggestions;
    private boolean showTaskScheduleWarnings;
    private boolean underlineHyperlinks;
    private int weekLabel;
    private int yearLabel;

    public ProjectDisplayOptions() {
        setAddSpaceBeforeLabel(true);
        setUnderlineHyperlinks(true);
        setShowTaskScheduleWarnings(true);
    }

    /**
     Sets whether to add spaces before labels in the chart.

     @param value Set to true to add a space before labels in the chart.
    */
    public final void setAddSpaceBeforeLabel(boolean value) {
        addSpaceBeforeLabel = value;
    }

    /**
     Sets the format for days in durations.

     @param value The format for days in durations.
    */
    public final void setDayLabel(int value) {
        dayLabel = value;
    }

    /**
     Sets the format for hours in durations.

     @param value The format for hours in durations.
    */
    public final void setHourLabel(int value) {
        hourLabel = value;
    }

    /**
     Sets the format for minutes in durations.

     @param value The format for minutes in durations.
    */
    public final void setMinuteLabel(int value) {
        minuteLabel = value;
    }

    /**
     Sets the format for months in durations.

     @param value The format for months in durations.
    */
    public final void setMonthLabel(int value) {
        monthLabel = value;
    }

    public final void setShowProjectSummaryTask(boolean value) {
        showProjectSummaryTask = value;
    }

    public final void setShowTaskScheduleSuggestions(boolean value) {
        showTaskScheduleSuggestions = value;
    }

    public final void setShowTaskScheduleWarnings(boolean value) {
        showTaskScheduleWarnings = value;
    }

    /**
     Sets whether hyperlinks in the chart are underlined.

     @param value Set to true to underline hyperlinks in the chart.
    */
    public final void setUnderlineHyperlinks(boolean value) {
        underlineHyperlinks = value;
    }

    /**
     Sets the format for weeks in durations.

     @param value The format for weeks in durations.
    */
    public final void setWeekLabel(int value) {
        weekLabel = value;
    }

    /**
     Sets the format for years in durations.

     @param value The format for years in durations.
    */
    public final void setYearLabel(int value) {
        yearLabel = value;
    }
}
