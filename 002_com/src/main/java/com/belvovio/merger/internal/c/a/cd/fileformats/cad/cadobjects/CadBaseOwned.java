/*
 * Gives every CAD object that extends it owner references: a hard-owner handle (code 360) and a
 * soft-owner handle (code 330). Both are optional string parameters, registered in the empty-name
 * group after the name and handle.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadStringParameter;

public abstract class CadBaseOwned extends CadBase
{
	private CadStringParameter hardOwnerHandle; // 360
	private CadStringParameter softOwnerParameter; // 330

	public CadBaseOwned()
	{
		hardOwnerHandle = new CadStringParameter(360, 1);
		softOwnerParameter = new CadStringParameter(330, 1);

		addParameter("", hardOwnerHandle);
		addParameter("", softOwnerParameter);
	}

	public String getHardOwner()
	{
		return hardOwnerHandle.getValue();
	}
	public void setHardOwner(String value)
	{
		hardOwnerHandle.setValue(value);
	}
	public CadStringParameter getSoftOwner()
	{
		return softOwnerParameter;
	}
}
