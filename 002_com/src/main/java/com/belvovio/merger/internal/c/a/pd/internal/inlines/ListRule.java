/*
 * Declares no members, so all of its behavior comes from ClassStrategy with ImageHandler as its
 * type argument.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.decorator.ClassStrategy;

public class ListRule extends ClassStrategy<ImageHandler>
{
    // Empty
}
