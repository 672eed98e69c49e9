/*
 * Common base for typed CAD parameters. Each carries a type code, an integral type tag chosen by
 * its subclass constructor, an optional flag, a set flag and a subclass name. Subclasses implement
 * init(CadCodeValue) to read their own value and mark themselves set. init(int, CadCodeValue)
 * first replaces the type code and then delegates to that method.
 */
package com.belvovio.merger.internal.c.a.cd.fileformats.cad.cadparameters;

import com.belvovio.merger.internal.c.a.cd.fileformats.cad.CadCodeValue;

/// Generic class for parameters used to store integral types
/// of values (bool, short, int, etc.)
public abstract class CadParameter
{
	int type;

	private int integralType;

	private Object value;

	private boolean set;

	private int optional;

	private String subClassName;

	public CadParameter(int type, int optional)
	{
		this.type = type;
		this.optional = optional;
	}

	public CadParameter(int type, int optional, Object value)
	{
		this.type = type;
		this.optional = optional;
		this.value = value;
	}


	public CadParameter()
	{
		this.optional = 0;
	}

	public void setIntegralParameterType(int value)
	{
		this.integralType = value;
	}

	public void setOptional(int optional)
	{
		this.optional = optional;
	}

	public boolean isSet()
	{
		return set;
	}

	public void setSet(boolean value)
	{
		this.set = value;
	}

	public void setSubClassName(String value)
	{
		subClassName = value;
	}

	public int getType()
	{
		return type;
	}

	public void init(int type, CadCodeValue val)
	{
		this.type = type;
		init(val);
	}

	public abstract void init(CadCodeValue val);
}
