package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;

/**
*  <p>Allocation view.  Allows access to fields which appear in tasks sheet.</p>
*/
public class TaskUsageView extends UsageView
{
    /**
    *  <p>UsageView constructor</p>
    */
    TaskUsageView()
    {
        IGenericList<Integer> tmpList = new List<Integer>();
        tmpList.addItem(0);
        this.fieldCollection = new TaskUsageViewFieldCollection(tmpList);
        this.initDefaults();
    }
    
    /**
    *  <p>UsageView constructor</p>
    *  @param id The ID of the view
    */
    TaskUsageView(int id)
    {
        super(id);
        IGenericList<Integer> tmpList = new List<Integer>();
        tmpList.addItem(0);
        this.fieldCollection = new TaskUsageViewFieldCollection(tmpList);
        this.initDefaults();
    }
    
    /**
    *  <p>Sets collection of fields of the view.</p>
    *  @param value Collection of fields.
    */
    final void setFieldCollection(TaskUsageViewFieldCollection value)
    {
        this.fieldCollection = value;
    }
    
    /**
    *  <p>Initializes default view settings</p>
    */
    private void initDefaults()
    {
        this.setStyleElement(14);
    }
    private TaskUsageViewFieldCollection fieldCollection;
}
