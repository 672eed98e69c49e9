/*
 * Adds four detail-header display settings to View and gives them the same defaults whichever
 * constructor runs. Both constructors call initDefaults, which turns all three flags on and sets
 * the alignment code to 2.
 */
package com.belvovio.merger.internal.c.a.t;

public abstract class UsageView extends View
{

    private int alignDetailsData;
    private boolean displayDetailsHeaderColumn;
    private boolean displayShortDetailHeaderNames;
    private boolean repeatDetailsHeaderOnAllRows;

    UsageView(int id)
    {
        super(id);
        initDefaults();
    }

    protected UsageView()
    {
        initDefaults();
    }

    public final void setAlignDetailsData(int value)
    {
        alignDetailsData = value;
    }

    public final void setDisplayDetailsHeaderColumn(boolean value)
    {
        displayDetailsHeaderColumn = value;
    }

    public final void setDisplayShortDetailHeaderNames(boolean value)
    {
        displayShortDetailHeaderNames = value;
    }

    public final void setRepeatDetailsHeaderOnAllRows(boolean value)
    {
        repeatDetailsHeaderOnAllRows = value;
    }

    /**
     * Without this step the fields would stay false and 0. Callers that want other values must use
     * the setters after construction.
     */
    private void initDefaults()
    {
        setRepeatDetailsHeaderOnAllRows(true);
        setDisplayShortDetailHeaderNames(true);
        setDisplayDetailsHeaderColumn(true);
        setAlignDetailsData(2);
    }
}
