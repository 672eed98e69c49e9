/*
 * Registers four named values, 0 to 3, as Integer-backed entries in the EnumBase registry when the
 * class loads. The private constructor keeps the class from being instantiated.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

/**
*  <p>Defines a type of task links which define task dependencies</p>
*/
public final class TaskLinkType extends EnumBase
{
    static
    {
        EnumBase.register(new EnumBase.TypeDescriptor(TaskLinkType.class, Integer.class)
        {
            {
                add(dcw.a(new byte[]{}), 0L);
                add(dcw.a(new byte[]{}), 1L);
                add(dcw.a(new byte[]{}), 2L);
                add(dcw.a(new byte[]{}), 3L);
            }
        });
    }

    private TaskLinkType()
    {
    }
}
