/*
 * Parameter of integral type 7 holding raw bytes. init takes the byte array from a code/value pair
 * and setData assigns one directly; both mark the parameter set.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.CadCodeValue;

public class CadBinaryParameter extends CadParameter
{

	private byte[] data;
	public CadBinaryParameter(int type)
	{
		this.type = type;
		this.setIntegralParameterType(7);
	}

	public CadBinaryParameter(int type, int optional) {
		super(type, optional);
		this.setIntegralParameterType(7);
	}

	public void setData(byte[] data)
	{
		setSet(true);
		this.data = data;
	}

	@Override
	public void init(CadCodeValue val)
	{
		data = val.getBinaryData();
		setSet(true);
	}
}
