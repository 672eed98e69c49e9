/*
 * Collects the settings of one Progress Lines object: when lines are displayed, how their date is
 * formatted, and the formats, patterns and shapes for the current and other lines and points. The
 * DateValue and PointFormat setters store value.Clone() instead of the argument itself, while the
 * style, recurring interval and plain values are stored as passed. There is no setter for the
 * dates; callers add them straight into the list that getDates returns.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.c.a.t.private_.c.LineStyle;
import com.belvovio.merger.internal.c.a.t.private_.c.PointFormat;

/**
 Represents the Progress Lines object for the Progress Lines view in MS Project
*/
public class ProgressLines {
    /**
     * The start time and the four point formats begin as fresh default objects. Style and
     * recurringInterval stay null until their setters run.
     */
    private DateValue startTime = new DateValue();
    private boolean beginAtProjectStart;
    private int dateFormat;
    private boolean displayAtCurrentDate;
    private boolean displayAtRecurringIntervals;
    private boolean displaySelected;
    private LineStyle style;
    private boolean baselinePlan;
    private PointFormat linePointFormat = new PointFormat();
    private int linePattern;
    private PointFormat otherLinePointFormat = new PointFormat();
    private int otherLinePattern;
    private PointFormat progressPointFormat = new PointFormat();
    private int otherProgressPointShape;
    private PointFormat otherProgressPointFormat = new PointFormat();
    private int progressPointShape;
    private RecurringInterval recurringInterval;
    private boolean showDate;
    /**
     * This field is final and never replaced, so getDates hands out the same live list for the
     * whole life of the object.
     */
    private final List<DateValue> dates = new List<>();

    void setStartTime(DateValue value) {
        startTime = value.Clone();
    }

    public final void setBeginAtProjectStart(boolean value) {
        beginAtProjectStart = value;
    }

    /**
     Sets the format in which to display the date associated with a Progress
     Lines object.
    */
    public final void setDateFormat(int value) {
        dateFormat = value;
    }

    public final void setDisplayAtCurrentDate(boolean value) {
        displayAtCurrentDate = value;
    }

    public final void setDisplayAtRecurringIntervals(boolean value) {
        displayAtRecurringIntervals = value;
    }

    public final void setDisplaySelected(boolean value) {
        displaySelected = value;
    }

    void setStyle(LineStyle value) {
        style = value;
    }

    void setLinePointFormat(PointFormat value) {
        linePointFormat = value.Clone();
    }

    public final void setLinePattern(int value) {
        linePattern = value;
    }

    void setOtherLinePointFormat(PointFormat value) {
        otherLinePointFormat = value.Clone();
    }

    public final void setOtherLinePattern(int value) {
        otherLinePattern = value;
    }

    void setProgressPointFormat(PointFormat value) {
        progressPointFormat = value.Clone();
    }

    public final void setOtherProgressPointShape(int value) {
        otherProgressPointShape = value;
    }

    void setOtherProgressPointFormat(PointFormat value) {
        otherProgressPointFormat = value.Clone();
    }

    public final void setProgressPointShape(int value) {
        progressPointShape = value;
    }

    /**
     * Stored by reference, with no Clone() call, unlike the date and point-format setters.
     */
    public final void setRecurringInterval(RecurringInterval value) {
        recurringInterval = value;
    }

    List<DateValue> getDates() {
        return dates;
    }

    public final void setShowDate(boolean value) {
        showDate = value;
    }

    /**
     * This method is the setter: it stores the value into baselinePlan, and setBaselinePlan
     * forwards to it.
     */
    public final void isBaselinePlan(boolean value) {
        baselinePlan = value;
    }

    void setBaselinePlan(boolean value) {
        isBaselinePlan(value);
    }
}
