/*
 * Collects the parts of a split in a list created once; callers add parts through the list that
 * getItems returns.
 */
package com.belvovio.merger.core.internaldomain.results;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;

/**
 The parts of a split.
 */
public class SplitResult
{
	private final List<OperationResult> items = new List<OperationResult>();

	public final List<OperationResult> getItems()
	{
		return items;
	}
}
