/*
 * Keeps lists of application code sets keyed by a string, created empty at construction; getCodes
 * is the only accessor and returns the HashMap obtained from a() on that field.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.c.a.cd.internal.fF.P;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

public class CadApplicationCodesContainer
{
	private P<String, List<CadApplicationCodes>> codesByName;

	public CadApplicationCodesContainer()
	{
		codesByName = new P<String, List<CadApplicationCodes>>();
	}

	public java.util.HashMap<String, List<CadApplicationCodes>> getCodes() { return codesByName.a(); }
}
