package com.belvovio.merger.internal.c.a.t;

/**
*  <p>Converts tasks to column text.</p>
*/
public interface TaskToColumnTextConverter
{
}
