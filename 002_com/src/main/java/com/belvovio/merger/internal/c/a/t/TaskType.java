/*
 * Registers four Integer-backed values, -1 to 2, with EnumBase when the class loads. Only the
 * static registration is used, since the constructor is private.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

/**
*  <p>Defines a type of task</p>
*/
public final class TaskType extends EnumBase 
{
  static 
  {
    EnumBase.register(new EnumBase.TypeDescriptor(TaskType.class, Integer.class) 
    {
      {
        add(dcw.a(new byte[]{}), -1L);
        add(dcw.a(new byte[]{}), 0L);
        add(dcw.a(new byte[]{}), 1L);
        add(dcw.a(new byte[]{}), 2L);
      }
    });
  }

  private TaskType() 
  {
  }
}
