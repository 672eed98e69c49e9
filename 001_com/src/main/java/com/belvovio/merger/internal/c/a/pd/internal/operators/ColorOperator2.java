/*
 * Applies a color-selection operator to the composer's graphics state and serializes it back.
 * Parameters are stored by name through addParameter. execute handles them in a fixed order: RGB
 * color, gray level, pattern, primary array and then null brush, so a later one overrides the
 * brush set by an earlier one. For example, an operator with both rgbColor and nullBrush ends with
 * no brush. newDestinationSize and primaryDepth are only stored and written back. writeTo emits
 * the set parameters in its own order and then the opcode byte.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.operatorbase.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.PatternOriginParameter;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.PatternSelectIdParameter;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.document.ColorSpace;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.document.RgbColor;

import java.io.DataOutput;
import java.io.IOException;

/**

Color Operator. 

PCLOPERATOR (0x63)
*/
public class ColorOperator2 extends PclOperator
{

	/**
	 * PCLOPERATOR (0x63)
	*/
	public static final int OPCODE = 99;

	/**
	 * Must hold exactly as many ints as the RGB color space has components, or execute throws.
	 */
	private PclParameter rgbColor;
	private PclParameter grayLevel;
	/**
	 * Must be a PatternSelectIdParameter, because execute casts it; its value is looked up in the
	 * composer's pattern collection.
	 */
	private PclParameter patternSelectId;
	/**
	 * Read only when patternSelectId is also set, and cast to PatternOriginParameter.
	 */
	private PclParameter patternOrigin;
	private PclParameter newDestinationSize;
	private PclParameter primaryArray;
	private PclParameter primaryDepth;
	/**
	 * Any non-null parameter here, whatever its content, clears the brush at the end of execute.
	 */
	private PclParameter nullBrush;

	/**
	Operator execution. 

		
	   <p>If argument is RgbColor set brush to the specified color</p>
	   <p>If argument is GrayLevel set brush to the grey color of that level</p>
	   <p>If argument is NullBrush clear the brush</p>

	   @param composer current composer
	*/
	@Override
	public void execute(ComposerBase composer)
	{
		GraphicsComposer composerBase = (GraphicsComposer)composer;

		if (rgbColor != null) 
		{
			int[] rgbColorTemp = getIntArray(rgbColor);
			// An array whose length differs from the RGB component count throws before the color
			// space or brush changes.
			if (rgbColorTemp.length != ColorSpace.RGB.getComponentCount())
				throw new IllegalArgumentException("RGBColor attribute must has 3 color components, but has " + rgbColorTemp.length);

			composerBase.getGraphicsState().setColorSpace(ColorSpace.RGB);
			composerBase.getGraphicsState().setBrush(
			        new RgbColor(rgbColorTemp[0], rgbColorTemp[1], rgbColorTemp[2]));
		}

		if (grayLevel != null)
		{
			// One value fills all three components, for example 128 gives (128, 128, 128), while
			// the color space is marked Gray.
			int grayLevelValue = getIntValue(grayLevel);
			composerBase.getGraphicsState().setColorSpace(ColorSpace.Gray);
			composerBase.getGraphicsState().setBrush(new RgbColor(grayLevelValue, grayLevelValue, grayLevelValue));
		}

		if (patternSelectId != null)
		{
			int value = ((PatternSelectIdParameter)patternSelectId).getValue();
			// Only the brush changes here; the color space stays as an earlier parameter or
			// operator left it.
			RgbColor color = composerBase.getPatterns().getPattern(value).getColor();
			composerBase.getGraphicsState().setBrush(color);

			if (patternOrigin != null)
			{
				int originX = ((PatternOriginParameter)patternOrigin).getX();
				int originY = ((PatternOriginParameter)patternOrigin).getY();

				// The origin is applied only when the current color space is Pattern; otherwise
				// the x and y read above are discarded.
				if (composerBase.getGraphicsState().getColorSpace() == ColorSpace.Pattern)
				{
					composerBase.getGraphicsState().getBrush().getOrigin().setX(originX);
					composerBase.getGraphicsState().getBrush().getOrigin().setY(originY);
				}
			}
		}

		if (primaryDepth != null)
		{
			// do nothing
		}

		if (primaryArray != null)
		{
			int[] primaryArrayTemp = getIntArray(primaryArray);
			// Compared with the current color space, which an rgbColor or grayLevel in this same
			// operator may have just set, so for example after rgbColor the array needs the RGB
			// component count.
			if (primaryArrayTemp.length != composerBase.getGraphicsState().getColorSpace().getComponentCount())
				throw new IllegalArgumentException("PrimaryArray attribute's color components number must match current ColorSpace in current GraphicsState components, but they are " + primaryArrayTemp.length + " : " + composerBase.getGraphicsState().getColorSpace().getComponentCount());

			if (composerBase.getGraphicsState().getBrush() == null)
			{
				// A fresh brush is created and tagged with the current color space when there is
				// none, for example after an earlier null brush.
				composerBase.getGraphicsState().setBrush(new RgbColor());
				composerBase.getGraphicsState().getBrush().setColorSpace(composerBase.getGraphicsState().getColorSpace());
			}
			composerBase.getGraphicsState().getBrush().setFirstComponent(primaryArrayTemp[0]);

			// The length guards let a one-component array set only the first component and leave
			// the others as they were.
			if (primaryArrayTemp.length > 1)
				composerBase.getGraphicsState().getBrush().setSecondComponent(primaryArrayTemp[1]);
			if (primaryArrayTemp.length > 2)
				composerBase.getGraphicsState().getBrush().setThirdComponent(primaryArrayTemp[2]);
		}
		// Runs last, so it clears any brush set by the steps above.
		if (nullBrush != null)
		{
			composerBase.getGraphicsState().setBrush((RgbColor)null);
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
		// Writes gray before RGB, unlike the order used in execute; each set parameter precedes
		// the opcode byte.
		writeParameter(grayLevel, output);
		writeParameter(rgbColor, output);
		writeParameter(patternSelectId, output);
		writeParameter(patternOrigin, output);
		writeParameter(newDestinationSize, output);
		writeParameter(primaryArray, output);
		writeParameter(primaryDepth, output);
		writeParameter(nullBrush, output);

		output.writeByte(OPCODE);
	}

	/**
	Add parameter to current operator.

	   @param parameter pcl parameter;
	*/
	@Override
	protected void addParameter(PclParameter parameter)
	{
		// The else-if chain puts each parameter into at most one field, and a repeated name
		// replaces the earlier parameter.
		if (parameter.getName().equals(ParameterName.RGBColor)) rgbColor = parameter;
		else if (parameter.getName().equals(ParameterName.GrayLevel)) grayLevel = parameter;
		else if (parameter.getName().equals(ParameterName.PatternSelectID)) patternSelectId = parameter;
		else if (parameter.getName().equals(ParameterName.PatternOrigin)) patternOrigin = parameter;
		else if (parameter.getName().equals(ParameterName.NewDestinationSize)) newDestinationSize = parameter;
		else if (parameter.getName().equals(ParameterName.PrimaryArray)) primaryArray = parameter;
		else if (parameter.getName().equals(ParameterName.PrimaryDepth)) primaryDepth = parameter;
		else if (parameter.getName().equals(ParameterName.NullBrush)) nullBrush = parameter;
	}

	/**
	RGB color parameter. 

	*/		
	public PclParameter getRgbColor()
	{
		return rgbColor;
	}

	/**
	 * Setters skip the name check in addParameter, so execute uses whatever parameter is placed
	 * here.
	 */
	public void setRgbColor(PclParameter value)
	{
		rgbColor = value;
	}			
					

	/**
	Gray level parameter.

	*/		
	public PclParameter getGrayLevel()
	{
		return grayLevel;
	}

	public void setGrayLevel(PclParameter value)
	{
		grayLevel = value;
	}			
					

	/**
	Pattern select id parameter.

	*/		
	public PclParameter getPatternSelectId()
	{
		return patternSelectId;
	}

	/**
	 * Must be a PatternSelectIdParameter, or the cast in execute fails.
	 */
	public void setPatternSelectId(PclParameter value)
	{
		patternSelectId = value;
	}			
					

	/**
	Pattern origin parameter.

	*/		
	public PclParameter getPatternOrigin()
	{
		return patternOrigin;
	}

	/**
	 * Must be a PatternOriginParameter, or the cast in execute fails once patternSelectId is also
	 * set.
	 */
	public void setPatternOrigin(PclParameter value)
	{
		patternOrigin = value;
	}			
					

	/**
	New destination size parameter.

	*/		
	public PclParameter getNewDestinationSize()
	{
		return newDestinationSize;
	}

	public void setNewDestinationSize(PclParameter value)
	{
		newDestinationSize = value;
	}			
					

	/**
	Primary array parameter.

	*/		
	public PclParameter getPrimaryArray()
	{
		return primaryArray;
	}

	public void setPrimaryArray(PclParameter value)
	{
		primaryArray = value;
	}			
					

	/**
	Primary depth parameter.

	*/		
	public PclParameter getPrimaryDepth()
	{
		return primaryDepth;
	}

	public void setPrimaryDepth(PclParameter value)
	{
		primaryDepth = value;
	}			
					

	/**
	Null brush parameter.

	*/		
	public PclParameter getNullBrush()
	{
		return nullBrush;
	}

	/**
	 * Setting any non-null value makes the next execute end with no brush.
	 */
	public void setNullBrush(PclParameter value)
	{
		nullBrush = value;
	}			
					
}
