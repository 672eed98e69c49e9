/*
 * Parameter of integral type 6 holding a long; init passes the pair's long value through setValue,
 * which marks the parameter set before storing it.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.CadCodeValue;

public class CadLongParameter extends CadParameter
{
	private long value;

	public CadLongParameter(int type)
	{
		this.type = type;
		this.setIntegralParameterType(6);
	}

	public void setValue(long value)
	{
		setSet(true);
		this.value = value;
	}

	@Override
	public void init(CadCodeValue val)
	{
		setValue(val.getLongValue());
		setSet(true);
	}
}
