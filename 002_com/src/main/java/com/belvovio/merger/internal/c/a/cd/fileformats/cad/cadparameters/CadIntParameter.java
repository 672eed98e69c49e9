/*
 * Parameter of integral type 3 holding an int. init routes the pair's int through setValue, so
 * both reading and direct assignment set the flag. The single-argument constructor assigns the
 * type code directly and leaves optional at 0.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.CadCodeValue;

public class CadIntParameter extends CadParameter
{
	private int value;

	public CadIntParameter(int type)
	{
		this.type = type;
		this.setIntegralParameterType(3);
	}

	public CadIntParameter()
	{
		this.setIntegralParameterType(3);
	}

	public CadIntParameter(int type, int optional) {
		super(type, optional);
		this.setIntegralParameterType(3);
	}

	public void setValue(int value)
	{
		setSet(true);
		this.value = value;
	}

	@Override
	public void init(CadCodeValue val)
	{
		setValue(val.getIntValue());
		setSet(true);
	}
}
