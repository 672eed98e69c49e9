/*
 * Owned CAD object holding a list of entry objects, which the constructor creates empty.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

public abstract class CadBaseObject extends CadBaseOwned
{
	private List<CadBase> entries;

	public CadBaseObject()
	{
		entries = new List<CadBase>();
	}
}
