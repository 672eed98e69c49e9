package com.belvovio.merger.internal.c.a.t;

/**
 * Represents individual groups.
 * 
 */
public class Group
{
    public Group()
    {
        setGroupCriteria(new GroupCriterionCollection(this));
    }

    private GroupCriterionCollection groupCriteria;

    private boolean maintainHierarchy;

    private String name;

    private int position;

    private Project project;

    private boolean showInMenu;

    private boolean showSummary;

    private int uid;

    private int outlineLevel;

    /**
     * Gets the group definitions.
     * 
     * @return
     */
    public final GroupCriterionCollection getGroupCriteria()
    {
        return groupCriteria;
    }

    /**
     * Sets the group definitions.
     * 
     * @param value
     */
    public final void setGroupCriteria(GroupCriterionCollection value)
    {
        groupCriteria = value;
    }

    /**
     * Sets the position of the group in the list of groups.
     * 
     * @param value
     */
    final void setPosition(int value)
    {
        position = value;
    }

    final int getOutlineLevel()
    {
        return outlineLevel;
    }

    final void setOutlineLevel(int value)
    {
        outlineLevel = value;
    }

    /**
     * Sets an indication of whether the order of summary tasks is maintained during re-grouping.
     * 
     * @param value
     */
    public final void setMaintainHierarchy(boolean value)
    {
        maintainHierarchy = value;
    }

    /**
     * Sets the name of the group.
     * 
     * @param value
     */
    public final void setName(String value)
    {
        name = value;
    }

    final void setProject(Project value)
    {
        project = value;
    }

    /**
     * Sets an indication of whether the group appears in the Project menu.
     * 
     * @param value
     */
    public final void setShowInMenu(boolean value)
    {
        showInMenu = value;
    }

    /**
     * Sets an indication of whether to include summary tasks in the groupings.
     * 
     * @param value
     */
    public final void setShowSummary(boolean value)
    {
        showSummary = value;
    }

    /**
     * Gets the unique ID of the group.
     * 
     * @return
     */
    public final int getUid()
    {
        return uid;
    }

    final void setUid(int value)
    {
        uid = value;
    }
}
