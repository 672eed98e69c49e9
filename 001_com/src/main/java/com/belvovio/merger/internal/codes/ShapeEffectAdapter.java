/*
 * Renders a chart element by creating a shape at the render position under the stored name. When
 * the element supplies a non-empty overriding text frame, that frame is copied into the new shape.
 * Style, colors and scale come from the owner's chart context, and clearing or resetting the
 * effect does nothing.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.v3.ChartColor;
import com.belvovio.merger.internal.codes.internal.v3.ChartStyle;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

class ShapeEffectAdapter extends ChartElementRenderer
{
	protected ShapeOwner owner;
	private String shapeName;

	ShapeEffectAdapter(ShapeOwner owner, String shapeName)
	{
		this.owner = owner;
		this.shapeName = shapeName;
	}

	@Override
	protected void applyEffect(RenderArgs renderArgs)
	{
		applyTextFrame(
			createShape(getShapeName(), renderArgs.getX(), renderArgs.getY())
				.getAutoShape());

	}

	@Override
	protected void clearEffect(RenderArgs renderArgs)
	{	}

	final String getShapeName()
	{
		return shapeName;
	}

	@Override
	protected ChartStyle getStyleProperties()
	{
		return owner.getChartContext().getStyleProperties();
	}

	@Override
	protected ChartColor getPropertyList()
	{
		return owner.getChartContext().getPropertyList();
	}

	@Override
	protected float getScale()
	{
		return owner.getChartContext().getScale();
	}

	@Override
	protected void applyTextFrame(AutoShape shape)
	{
		// The copy happens only when the overriding frame exists and its text is non-empty.
		// Otherwise the shape keeps its own text frame.
		if ((owner.getChartContext().getElement().getTextFrameForOverriding() != null) && (!StringHelper.isNullOrEmpty(owner.getChartContext().getElement().getTextFrameForOverriding().getText())))
		{
			shape.getTextFrameImpl().copyFrom(owner.getChartContext().getElement().getTextFrameForOverriding());
		}
	}

	@Override
	protected void resetEffect(RenderArgs renderArgs)
	{	}
}
