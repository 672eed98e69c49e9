/*
 * Owned CAD object carrying a list of member objects, which the constructor creates empty.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

public abstract class CadBaseAcds extends CadBaseOwned
{
	private List<CadBase> members;

	public CadBaseAcds()
	{
		members = new List<CadBase>();
	}
}
