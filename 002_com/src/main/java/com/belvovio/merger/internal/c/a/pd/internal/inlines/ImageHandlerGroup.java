/*
 * A ClassStrategy typed on BlockSpacingRule, with no members of its own.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.decorator.ClassStrategy;

public class ImageHandlerGroup extends ClassStrategy<BlockSpacingRule> {
}
