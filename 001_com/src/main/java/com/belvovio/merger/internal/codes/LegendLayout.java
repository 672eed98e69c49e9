package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.lang.ObjectExt;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;

class LegendLayout extends LayoutBase
{
	LegendLayout(SeriesFormatter seriesFormatter)
	{
		chartLayout = seriesFormatter.getChart().getLayout();
		plotArea = new PlotAreaLayout(seriesFormatter.getName(), chartLayout);
		addChild(plotArea);

		// check whether legend box is rendered
		if (chartLayout.getOwner().getChart().getChartDataTable().getShowLegendKey())
		{
			legend = new LegendKeyElement(seriesFormatter);
			addChild(legend);
		}
	}

	/**
	Measure elements and calculate the desired size.

	@param availableSize The available size for rendering chart.
	*/
	@Override
	protected void measure(RenderArgs availableSize)
	{
		// calculate legend box sizes
		float legendHeight = 0;
		if (legend != null)
		{
			// check through theme if we should allow legend box expanding in both dimensions or not
			int maxLegendKeys = ObjectExt.safeCast(getTheme(), ContentBox.class).getMaxLegendKeys();
			// The legend box may take at most a third of the parent area's height, rounded to a
			// whole number; a 300-high area gives 100.
			float maxLegendSize = (float)MathHelper.round((double)(plotArea.getParentArea().getHeight() / 3.0f), 0);
			// A zero key limit caps the box at maxLegendSize in both dimensions; otherwise its
			// height fits that many keys and only the width is capped.
			legend.calculateSize(maxLegendKeys == 0 ? new RenderArgs(maxLegendSize, maxLegendSize) : new RenderArgs(LegendKeyMetrics.getHeight(maxLegendKeys), maxLegendSize));
			// The 2.5 is the spacing below the legend; arrange adds the same amount after the
			// legend.
			legendHeight = legend.getHeight() + 2.5f;
		}

		// calculate the plot area size
		Extents plotAreaExtents = plotArea.measureContent(plotArea.getContent(), availableSize.getHeight() - legendHeight, availableSize.getWidth()).getExtents();
		// The gap is added on both sides; arrange moves the plot area right by one gap.
		plotAreaExtents.width += getGap() * 2;
		plotAreaExtents.height += 5;
		plotArea.calculateSize(new RenderArgs(plotAreaExtents.height, plotAreaExtents.width));

		setHeight(legendHeight + plotArea.getHeight());

		setWidth(plotArea.getWidth());
	}

	/**
	Arrange rendering objects of chart layout and calculate their desired size.

	@param finalSize The final size of rendering chart.
	*/
	@Override
	protected void arrange(RenderArgs finalSize)
	{
		float currentPosition = 2.5f;

		if (legend != null)
		{
			legend.setTop(currentPosition);
			// This centres the legend horizontally over the layout, whose width is the plot area's
			// width.
			legend.setLeft(getWidth() / 2 - legend.getWidth() / 2);
			currentPosition += legend.getHeight() + 2.5f;

			legend.applyLayout();
		}

		plotArea.setLeft(getGap());
		plotArea.setTop(currentPosition);

		plotArea.applyLayout();
	}

	/**
	Note: This method doesn't do anything. This layout represents only a space for the rendering of plot area and legend box.

	@param finalSize The final size for rendering chart.
	*/
	@Override
	protected void finish(RenderArgs finalSize)
	{
	}

	final LegendElement getLegend()
	{
		return legend;
	}

	/**
	Gets the margin between the plot area and left border.
	*/
	private float getGap()
	{
		return 1.5f;
	}

	private ChartLayout chartLayout;
	private LegendElement legend;
	private PlotAreaLayout plotArea;
}
