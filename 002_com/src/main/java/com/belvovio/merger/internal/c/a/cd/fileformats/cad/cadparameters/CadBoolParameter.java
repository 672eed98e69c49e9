/*
 * Parameter of integral type 1 holding a boolean; init reads it from a code/value pair and marks
 * the parameter set.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.CadCodeValue;

public class CadBoolParameter extends CadParameter
{
	private boolean value;

	public CadBoolParameter(int type)
	{
		this.type = type;
		this.setIntegralParameterType(1);
	}

	public CadBoolParameter()
	{
		this.setIntegralParameterType(1);
	}

	@Override
	public void init(CadCodeValue val)
	{
		value = val.getBoolValue();

		setSet(true);
	}
}
