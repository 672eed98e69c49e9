package com.belvovio.merger.legacy.domain;

import com.belvovio.merger.utils.common.Public;

/// <summary>
/// Defines the order of joining when the images joining method is called.
/// </summary>
@Public
public final class Order
{
	private Order()
	{
	}
	///<summary> Order of joining is first of rows and then by column.</summary>
	public static final int JoinByRowsFirst = 0;
	///<summary> Order of joining is first by column and then by row.</summary>
	public static final int JoinByColumnFirst = 1;
}
