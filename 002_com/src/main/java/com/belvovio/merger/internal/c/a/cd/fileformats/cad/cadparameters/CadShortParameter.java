/*
 * Parameter of integral type 4 holding a short, read by getValue. setValue stores a value and
 * marks the parameter set; init does the same with the short taken from a code/value pair.
 * Constructors differ only in which of type code, optional flag and initial value they pass to
 * CadParameter.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.CadCodeValue;

public class CadShortParameter extends CadParameter
{
	private short value;

	public CadShortParameter(int type)
	{
		this.type = type;
		this.setIntegralParameterType(4);
	}

	public CadShortParameter()
	{
		this.setIntegralParameterType(4);
	}

	public CadShortParameter(int type, int optional) {
		super(type, optional);
		this.setIntegralParameterType(4);
	}

	public CadShortParameter(int type, int optional, Object value) {
		super(type, optional, value);
		this.setIntegralParameterType(4);
	}

	public short getValue()
	{
		return value;
	}

	public void setValue(short value)
	{
		setSet(true);
		this.value = value;
	}

	@Override
	public void init(CadCodeValue val)
	{
		setValue(val.getShortValue());
		setSet(true);
	}
}
