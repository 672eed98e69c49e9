/*
 * Holds a named list of code/value pairs. The name is fixed at construction, and the list starts
 * empty; only code in the same package can replace it, through the internal setter.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.CadCodeValue;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

public class CadApplicationCodes
{
	private final String name;
	private List<CadCodeValue> codesList;

	public CadApplicationCodes(String name)
	{
		setCodesList_internalized(new List<CadCodeValue>());
		this.name = name;
	}

	public List<CadCodeValue> getCodesList()
	{
		return codesList;
	}

	void setCodesList_internalized(List<CadCodeValue> value)
	{
		codesList = value;
	}

	public String getName()
	{
		return name;
	}

}
