package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.operatorbase.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;

import java.io.DataOutput;
import java.io.IOException;

/**

Thickens characters by character bolding value. 

PCLOPERATOR (0x7D)
*/
public class CharBoldOperator extends PclOperator
{

	/**
	 * PCLOPERATOR (0x7D)
	*/
	public static final int OPCODE = 125;

	private PclParameter charBold;

	/**
	Sets the character bolding value of the current graphics state. 

	   @param composer current composer
	*/
	@Override
	public void execute(ComposerBase composer)
	{
		// Without a CharBoldValue parameter this does nothing, and the composer is not cast.
		if (charBold != null)
		{
			float charBoldTemp = getFloatValue(charBold);

			GraphicsComposer composerBase = (GraphicsComposer)composer;
			composerBase.getGraphicsState().setCharBold(charBoldTemp);
		}
	}

	@Override
	public String getOperatorName()
	{
		return buildOperatorName(OPCODE);
	}

	@Override
	public void writeTo(DataOutput output) throws IOException
	{
		// The parameter is written before the opcode byte.
		writeParameter(charBold, output);

		output.writeByte(OPCODE);
	}

	/**
	Add parameter to current operator.

	   @param parameter pcl parameter;
	*/
	@Override
	protected void addParameter(PclParameter parameter)
	{
		// Any other parameter name is ignored. A repeated CharBoldValue replaces the earlier one.
		if (parameter.getName().equals(ParameterName.CharBoldValue)) charBold = parameter;
	}

	/**
	Character bold value parameter.

	*/		
	public PclParameter getCharBold()
	{
		return charBold;
	}

	public void setCharBold(PclParameter value)
	{
		charBold = value;
	}			
					
}
