/*
 * Holds extended-data items in an untyped object list, created empty at construction.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

public class CadXdataContainer
{
	private List<Object> items;

	public CadXdataContainer()
	{
		items = new List<Object>();
	}
}
