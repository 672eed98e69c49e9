package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;

import java.util.List;

/**
*  <p>Collection of fields that allocation view contains (columns).</p>
*/
public class TaskUsageViewFieldCollection extends ReadOnlyCollectionBase<Integer>
{
    /**
    *  Internal use only.  Constructs an object.
    *  @param fields The fields of the view
    */
    TaskUsageViewFieldCollection(IGenericList<Integer> fields)
    {
        super(fields);
    }
    
    /**
    *  Internal use only. Constructs an object.
    *  @param fields The fields of the view
    */
    TaskUsageViewFieldCollection(List<Integer> fields)
    {
        super(fields);
    }
}
