/*
 * Holds the display settings of a timeline view as plain fields with setters, plus a list of
 * TimelineItem entries and a byte array of calendar data. No method in this class reads or
 * combines the settings. Only the calendar data and the item list have getters, both
 * package-private, so other code in the package can fill and read them.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;

public class TimelineView extends View
{

    /**
     * Created once and final. getItems hands out this same list, so callers add and remove items
     * on it directly and never replace it.
     */
    private final List<TimelineItem> items = new List();
    private int dateFormat;
    private boolean displayOverlapped;
    private byte[] calendarData;
    private boolean changed;
    private boolean showPanZoom;
    private boolean showTimescale;
    private boolean showToday;
    private int textLinesCount;

    public TimelineView()
    {
    }

    TimelineView(int id)
    {
        super(id);
    }

    public final void setDateFormat(int value)
    {
        this.dateFormat = value;
    }

    public final void setDisplayOverlapped(boolean value)
    {
        this.displayOverlapped = value;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to its elements show up here.
     */
    final byte[] getCalendarData()
    {
        return this.calendarData;
    }

    final void setCalendarData(byte[] value)
    {
        this.calendarData = value;
    }

    final void setChanged(boolean value)
    {
        this.changed = value;
    }

    public final void setShowPanZoom(boolean value)
    {
        this.showPanZoom = value;
    }

    public final void setShowTimescale(boolean value)
    {
        this.showTimescale = value;
    }

    public final void setShowToday(boolean value)
    {
        this.showToday = value;
    }

    final List<TimelineItem> getItems()
    {
        return this.items;
    }

    public final void setTextLinesCount(int value)
    {
        this.textLinesCount = value;
    }


    /**
     * Each item carries only an enabled flag and an integer position, which stay false and 0 until
     * set.
     */
    static class TimelineItem
    {
        private boolean enabled;
        private int position;

        public final boolean isEnabled()
        {
            return enabled;
        }

        public final void setEnabled(boolean value)
        {
            enabled = value;
        }

        public final int getPosition()
        {
            return position;
        }

        public final void setPosition(int value)
        {
            position = value;
        }
    }
}
