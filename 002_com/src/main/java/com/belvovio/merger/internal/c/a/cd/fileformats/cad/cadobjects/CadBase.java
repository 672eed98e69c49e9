/*
 * Root of every CAD object: it keeps the object's parameters in a two-level lookup, first by
 * subclass name and then by the parameter's type code. The constructor seeds the empty subclass
 * name with the name parameter (code 0) and the handle parameter (code 5). Subclass constructors
 * run after it and append their own parameters through addParameter, so these two are always
 * registered first. It also creates empty holders for application codes, xdata, extension objects
 * and code values.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.CadCodeValue;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadParameter;
import com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters.CadStringParameter;
import com.belvovio.merger.internal.c.a.cd.internal.fF.P;
import com.belvovio.merger.internal.c.a.cd.system.collections.Generic.List;

// <summary>
// Base class for all objects stored in a CAD file.
// </summary>
public abstract class CadBase
{
	public P<String, P<Integer, CadParameter>> parametersByName;

	private List<CadCodeValue> codeValues;

	private void setCodeValues(List<CadCodeValue> value) { codeValues = value; }

	public CadStringParameter nameParameter;

	private CadStringParameter handleParameter; // 5

	private CadApplicationCodesContainer applicationCodes;

	private CadXdataContainer xdata;

	private List<Object> extensionObjects;

	public CadBase()
	{
		if (parametersByName == null)
		{
			parametersByName = new P<>();
		}

		nameParameter = new CadStringParameter(0, 0);
		handleParameter = new CadStringParameter(5, 0);
		addParameter("", nameParameter);
		addParameter("", handleParameter);

		applicationCodes = new CadApplicationCodesContainer();
		xdata = new CadXdataContainer();
		extensionObjects = new List<Object>();
		setCodeValues(new List<CadCodeValue>());
	}

	// Handle used by other objects to reference this one
	public String getObjectHandle() { return handleParameter.getValue(); }
	public void setObjectHandle(String value) { handleParameter.setValue(value); }

	// Application object data
	public CadApplicationCodesContainer getApplicationCodesContainer() { return applicationCodes; }

	// Registers the parameter under the given subclass name, keyed by its type code
	public void addParameter(String subclass, CadParameter parameter)
	{
		// Groups are created on first use, so a subclass name, including the empty one, needs no
		// separate registration before parameters are added to it.
		if (!parametersByName.containsKey(subclass))
			parametersByName.addItem(subclass, new P<Integer, CadParameter>());

		parametersByName.get_Item(subclass).addItem(parameter.getType(), parameter);
	}
}
