/*
 * Turns a clip-region operator into changes on the composer's graphics state and writes it back
 * out as a parameter followed by its opcode byte. The parameter is filled in by addParameter or
 * setClipRegion. execute first makes sure a clip area exists. It then either drops the clip area,
 * when a clip is pending and the current path is empty, or refreshes the clip, clips to any
 * current path, activates the area and picks its fill rule from the parameter's value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.operatorbase.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.FillRule;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.document.ClipArea;

import java.io.DataOutput;
import java.io.IOException;

/**

Define a clip region. 

PCLOPERATOR (0x67)
*/

public class ClipRegionOperator extends PclOperator
{

	/**
	 * PCLOPERATOR (0x67)
	*/
	public static final int OPCODE = 103;

	/**
	 * Stays null until a parameter named ClipRegion arrives; while it is null, execute changes
	 * nothing.
	 */
	private PclParameter clipRegion;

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
		// The cast means only a GraphicsComposer can run this operator; any other ComposerBase
		// fails with a ClassCastException.
		GraphicsComposer composerBase = (GraphicsComposer)composer;

		if (clipRegion != null) 
		{
			if (composerBase.getGraphicsState().getClipArea() == null)
			{
				// Done before the branch below so the clip area is present when the later calls on
				// getClipArea() run.
				composerBase.getGraphicsState().createClipArea();
			}

			// With a pending clip and no path segments there is nothing to clip to, so the clip
			// area is set to null instead of being built.
			if (composerBase.getGraphicsState().isClipPending() &&
					composerBase.getGraphicsState().getCurrentPath().size() == 0)
			{
				composerBase.getGraphicsState().setClipArea((ClipArea)null);
			}
			else
			{
				composerBase.getGraphicsState().updateClip();

				// Clips only when the path has segments, so an empty path leaves the clip that
				// updateClip produced.
				if (composerBase.getGraphicsState().getCurrentPath().size() > 0)
					composerBase.getGraphicsState().clipToCurrentPath();

				// The value picks the rule: 1 gives even-odd, and 0 or 2 both give non-zero
				// winding.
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
		writeParameter(clipRegion, output);

		output.writeByte(OPCODE);
	}

	/**
	Add parameter to current operator.

	   @param parameter pcl parameter;
	*/
	@Override
	protected void addParameter(PclParameter parameter)
	{
		// Parameters with any other name are ignored, and a second ClipRegion parameter replaces
		// the first.
		if (parameter.getName().equals(ParameterName.ClipRegion)) clipRegion = parameter;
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

	/**
	 * Skips the name check in addParameter, so any parameter placed here is used by execute and
	 * writeTo.
	 */
	public void setClipRegion(PclParameter value)
	{
		clipRegion = value;
	}			
					
}
