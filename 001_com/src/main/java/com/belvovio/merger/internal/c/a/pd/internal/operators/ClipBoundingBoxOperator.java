package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.operatorbase.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.ClipPath;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.FillRule;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;

import java.awt.geom.Rectangle2D;
import java.io.DataOutput;
import java.io.IOException;

/**

Define a clip region based on a rectangular range. 

PCLOPERATOR (0x68)
*/

public class ClipBoundingBoxOperator extends PclOperator
{
	/**
	 * PCLOPERATOR (0x68)
	*/
	public static final int OPCODE = 104;

	private PclParameter clipRegion;
	private PclParameter boundingBox;

	/**
	Operator execution. 

	<ul>
	       <li>If <ps>clipRegion</ps> value is 1 - even-odd fillMode</li>
	       <li>Otherwise - non-zero winding number rule</li>
	</ul>

	   @param composer current composer
	*/
	@Override
	public void execute(ComposerBase composer)
	{
		GraphicsComposer composerBase = (GraphicsComposer)composer;

		// Without a bounding box nothing happens, even when a ClipRegion parameter is present.
		if (boundingBox != null) 
		{
			if (composerBase.getGraphicsState().getClipArea() == null)
			{
				composerBase.getGraphicsState().createClipArea();
			}

			// The rectangle is mapped through the current graphics transform before it is added to
			// the clip.
			Rectangle2D.Float rect = transformRectangle(getRectangle(boundingBox), composer.getGraphics());

			// Adding the rectangle between beginClip and endClip makes it clip geometry. The cast
			// throws if the graphics object is not a ClipPath.
			composerBase.getGraphics().beginClip();
			((ClipPath)composer.getGraphics()).addRectangle(rect, true);
			composerBase.getGraphics().endClip();

			// The clip is updated before the composer is marked as having a clip applied.
			composerBase.getGraphicsState().updateClip();
			composerBase.setClipApplied(true);

			// Without ClipRegion, the clip area keeps its previous active flag and fill rule.
			if (clipRegion != null)
			{
				// A fill mode of 1 selects even-odd. Any other value selects non-zero winding.
				int fillMode = getFillMode(clipRegion);
				composerBase.getGraphicsState().getClipArea().setActive(true);

				if (fillMode == 1)
					composerBase.getGraphicsState().getClipArea().setFillRule(FillRule.evenodd);
				else		
					composerBase.getGraphicsState().getClipArea().setFillRule(FillRule.winding);
			}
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
		// ClipRegion is written before BoundingBox, and both come before the opcode byte.
		writeParameter(clipRegion, output);
		writeParameter(boundingBox, output);

		output.writeByte(OPCODE);
	}

	/**
	Add parameter to current operator.

	   @param parameter pcl parameter;
	*/
	@Override
	protected void addParameter(PclParameter parameter)
	{
		// A repeated parameter replaces the earlier one. Other names are ignored.
		if (parameter.getName().equals(ParameterName.ClipRegion)) clipRegion = parameter;
		if (parameter.getName().equals(ParameterName.BoundingBox)) boundingBox = parameter;
	}

	/**
	ClipRegion:
	<ul>
	<li> 1 - even-odd fill mode</li>
	<li> otherwise - non zero-winding number rule</li>
	</ul>

	*/				
	public PclParameter getClipRegion()
	{
		return clipRegion;
	}

	public void setClipRegion(PclParameter value)
	{
		clipRegion = value;
	}			
					

	/**
	Defines a bounding box (clip) region

	*/
	public PclParameter getBoundingBox()
	{
		return boundingBox;
	}

	public void setBoundingBox(PclParameter value)
	{
		boundingBox = value;
	}			
					
}
