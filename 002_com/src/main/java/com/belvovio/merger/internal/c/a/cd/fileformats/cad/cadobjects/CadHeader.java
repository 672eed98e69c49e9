/*
 * Holds file-header data in two maps created empty: header properties keyed by an integer code,
 * each with a list of parameters, and custom properties as string pairs. Each getter returns the
 * HashMap obtained from a() on its field.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadParameter;
import com.belvovio.merger.internal.c.a.cd.internal.fF.P;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

public class CadHeader
{
	private P<Integer, List<CadParameter>> headerProperties;

	private P<String, String> customProperties;

	public CadHeader()
	{
		headerProperties = new P<>();
		customProperties = new P<>();
	}

	public java.util.HashMap<Integer, List<CadParameter>> getHeaderProperties() { return headerProperties.a(); }
	public java.util.HashMap<String, String> getCustomProperties() { return customProperties.a(); }
}
