/*
 * Parameter of integral type 2 holding a double; init reads it from a code/value pair and marks
 * the parameter set. Constructors may also pass a type code, optional flag and initial value to
 * CadParameter.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.CadCodeValue;

public class CadDoubleParameter extends CadParameter
{
	private double value;

	public CadDoubleParameter(int type)
	{
		this.type = type;
		this.setIntegralParameterType(2);
	}

	public CadDoubleParameter()
	{
		this.setIntegralParameterType(2);
	}

	public CadDoubleParameter(int type, int optional, Object value) {
		super(type, optional, value);
		this.setIntegralParameterType(2);
	}

	@Override
	public void init(CadCodeValue val)
	{
		value = val.getDoubleValue();
		setSet(true);
	}
}
