/*
 * Lays out one series of a box-and-whisker style chart: for each category point it builds a box
 * (bar), an upper and a lower whisker bar, an optional mean marker with label, data labels and
 * elements for the point's primary and secondary data points, and registers all of them as
 * children. layoutElements must run before positionElements, because positioning reads the widths
 * and heights set during measuring. The value scale turns quartiles, whiskers, median and mean
 * into pixels. The category scale's band width is shared among all series layouts of the plot
 * area. computeRange reports the smallest minimum and the largest maximum over all points.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.internal.drawing.ChartColor;
import com.belvovio.merger.internal.codes.internal.runtime.ObjectConverter;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;

import java.util.Iterator;

class BarChartLayout extends ChartElement
{
	/**
	 * Fraction of a bar width by which neighbouring series' bars overlap. Because it is negative,
	 * the bars instead sit 0.08 bar widths apart (see the x step in positionElements).
	 */
	private float overlap = -0.08F;

	/**
	 * One box per point, at the same index as its point. The whisker lists use the same indexing,
	 * and so does meanMarkers, which stays empty when mean markers are off.
	 */
	private List<BarElement> primaryBars = new List<BarElement>();
	private List<ErrorBarElement> upperErrorBars = new List<ErrorBarElement>();
	private List<ErrorBarElement> lowerErrorBars = new List<ErrorBarElement>();
	private List<MeanMarkerElement> meanMarkers = new List<MeanMarkerElement>();

	/**
	 * Per-point label arrays, indexed by point. They are allocated only when labels are visible at
	 * construction, so every later access is guarded by the same visibility check. meanLabels
	 * entries are filled only when mean markers are shown as well.
	 */
	private DataLabelElement[] topLabels;
	private DataLabelElement[] bottomLabels;
	private DataLabelElement[] leftLabels;
	private DataLabelElement[] rightLabels;
	private DataLabelElement[] outerLabels;
	private DataLabelElement[] meanLabels;

	/**
	 * One array per point, sized to that point's primary (or, in the next list, secondary) data
	 * points and filled in the constructor loops.
	 */
	private List<DataPointElement[]> primaryPoints = new List<DataPointElement[]>();
	private List<DataPointElement[]> secondaryPoints = new List<DataPointElement[]>();

	/**
	 * Null unless the series shows a mean line; every later use tests for null first.
	 */
	private MeanLineElement meanLine;

	BarChartLayout(ChartContext chartContext, SeriesFormatter series)
	{
		super(chartContext, series);

		int count = series.getSeries().getPointData().getCount();

		if (series.getSeries().getLabels().isVisible())
		{
			topLabels = new DataLabelElement[count];
			bottomLabels = new DataLabelElement[count];
			leftLabels = new DataLabelElement[count];
			rightLabels = new DataLabelElement[count];
			meanLabels = new DataLabelElement[count];
			outerLabels = new DataLabelElement[count];
		}

		// Each pass creates every element for point i, so index i links the same point across all
		// the lists and arrays.
		for (int i = 0; i < series.getSeries().getPointData().getCount(); i++)
		{
			SeriesPointData point = getFormatter().getSeries().getPointData().get(i);

			BarElement bar = new BarElement(series);
			primaryBars.addItem(bar);
			addChild(bar);

			// Error bars
			ErrorBarElement upperErrorBar = new ErrorBarElement(true, series);
			upperErrorBars.addItem(upperErrorBar);
			addChild(upperErrorBar);

			ErrorBarElement lowerErrorBar = new ErrorBarElement(false, series);
			lowerErrorBars.addItem(lowerErrorBar);
			addChild(lowerErrorBar);

			ChartRenderContext chart = series.getRenderContext();

			if (series.getSeries().getShowMeanMarkers())
			{
				// Each call appends exactly one marker, which keeps meanMarkers aligned with point
				// indices.
				addMeanMarker(series);

				if (series.getSeries().getLabels().isVisible())
				{
					LabelFormatter meanFormat = new LabelFormatter((DataLabel) point.getMeanLabel(), chart);
					meanLabels[i] = new DataLabelElement(point, meanFormat, 4);
					addChild(meanLabels[i]);
				}
			}

			// create a separate DataLabelElement per data label style
			if (series.getSeries().getLabels().isVisible())
 			{
				LabelFormatter topFormat = new LabelFormatter((DataLabel) point.getTopLabel(), chart);
				topLabels[i] = new DataLabelElement(point, topFormat, 0);
				addChild(topLabels[i]);

				LabelFormatter bottomFormat = new LabelFormatter((DataLabel) point.getBottomLabel(), chart);
				bottomLabels[i] = new DataLabelElement(point, bottomFormat, 1);
				addChild(bottomLabels[i]);

				LabelFormatter leftFormat = new LabelFormatter((DataLabel) point.getLeftLabel(), chart);
				leftLabels[i] = new DataLabelElement(point, leftFormat, 2);
				addChild(leftLabels[i]);

				LabelFormatter rightFormat = new LabelFormatter((DataLabel) point.getRightLabel(), chart);
				rightLabels[i] = new DataLabelElement(point, rightFormat, 3);
				addChild(rightLabels[i]);

				LabelFormatter outerFormat = new LabelFormatter((DataLabel) point.getOuterLabel(), chart);
				outerLabels[i] = new DataLabelElement(point, outerFormat, 5);
				addChild(outerLabels[i]);
			}

			// Primary points
			primaryPoints.addItem(new DataPointElement[point.getPrimaryPoints().size()]);

			// Secondary points
			secondaryPoints.addItem(new DataPointElement[point.getSecondaryPoints().size()]);

			// Primary points
			for (int j = 0; j < point.getPrimaryPoints().size(); j++)
			{
				DataPointElement dataPoint = new DataPointElement(series, (IChartDataPoint) point.getPrimaryPoints().get_Item(j));
				primaryPoints.get_Item(i)[j] = dataPoint;
				addChild(dataPoint);
			}

			// Secondary points
			for (int j = 0; j < point.getSecondaryPoints().size(); j++)
			{
				DataPointElement dataPoint = new DataPointElement(series, (IChartDataPoint)point.getSecondaryPoints().get_Item(j));
				secondaryPoints.get_Item(i)[j] = dataPoint;
				addChild(dataPoint);
			}
		}

		if (series.getSeries().getShowMeanLine())
		{
			// The line gets one vertex per point; positionElements sets vertex i from point i.
			meanLine = new MeanLineElement(series.getSeries().getPointData().getCount(),
				series);
			addChild(meanLine);

		}
	}

	@Override
	protected void layoutElements(RenderArgs args)
	{
		setAvailableWidth(args.getWidth());
		setAvailableHeight(args.getHeight());

		for (int i = 0; i < getFormatter().getSeries().getPointData().getCount(); i++)
		{
			SeriesPointData point = getFormatter().getSeries().getPointData().get(i);
			BarElement bar = primaryBars.get_Item(i);

			// Splits the band among the series' bars, the gaps between them and the outer gap.
			// Example: band 100, 2 series, gap width 150 gives 100 / (2 + 0.08 + 2.25) ≈ 23.09.
			float barWidth = ObjectConverter.castAs(getPlotArea().categoryScale, LineChartSettings.class).getBandWidth() / (getPlotArea().seriesLayouts.size() -
				overlap * (getPlotArea().seriesLayouts.size() - 1) + getScaledGapWidth());
			// The box height is bottom - top, which is positive only when toPixel maps larger
			// values to smaller pixel values.
			float top = getPlotArea().valueScale.toPixel(point.getUpperQuartile());
			float bottom = getPlotArea().valueScale.toPixel(point.getLowerQuartile());
			bar.measure(new RenderArgs(barWidth, bottom - top));

			float upper = getPlotArea().valueScale.toPixel(point.getUpperWhisker());
			float lower = getPlotArea().valueScale.toPixel(point.getLowerWhisker());

			// Whiskers are a quarter of the box width. The upper one spans from the upper whisker
			// to the box top, and the lower one from the box bottom to the lower whisker.
			upperErrorBars.get_Item(i).measure(new RenderArgs(bar.getWidth() / 4, top - upper));
			lowerErrorBars.get_Item(i).measure(new RenderArgs(bar.getWidth() / 4, lower - bottom));

			// Primary points
			DataPointElement[] primary = primaryPoints.get_Item(i);
			// Data points and labels are measured against the full area, not the box size.
			for (DataPointElement y : primary)
			{
				y.measure(args);
			}
			// Secondary points
			DataPointElement[] secondary = secondaryPoints.get_Item(i);
			for (DataPointElement y : secondary)
			{
				y.measure(args);
			}

			if (getFormatter().getSeries().getLabels().isVisible())
			{
				topLabels[i].measure(args);
				bottomLabels[i].measure(args);
				leftLabels[i].measure(args);
				rightLabels[i].measure(args);
				outerLabels[i].measure(args);
				if (getFormatter().getSeries().getShowMeanMarkers())
				{
					meanLabels[i].measure(args);
				}
			}
		}

		// If the iterator is IDisposable, it is disposed in finally, so this happens even when a
		// measure call throws.
		Iterator<MeanMarkerElement> iterator = meanMarkers.iterator();
		try
		{
			while (iterator.hasNext())
			{
				iterator.next().measure(args);
			}
		}
		finally
		{
			if (ObjectConverter.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		if (meanLine != null)
		{
			meanLine.measure(args);
		}
	}

	@Override
	protected void positionElements(RenderArgs args)
	{
		PointCollection pointCollection = getFormatter().getSeries().getPointData();
		// Uses the sizes measured in layoutElements to place every element in pixels.
		for (int i = 0; i < pointCollection.getCount(); i++)
		{
			SeriesPointData point = pointCollection.get(i);

			// Bars
			BarElement bar = primaryBars.get_Item(i);
			bar.setY(getPlotArea().valueScale.toPixel(point.getUpperQuartile()));
			float bandwidth = ObjectConverter.castAs(getPlotArea().categoryScale, LineChartSettings.class).getBandWidth();
			float overlapWidth = bar.getWidth() * overlap;
			// Continuing the width example (bar 23.09, gap 2.25, series index 1, point 0), x is 0
			// + 25.98 + 1 × 24.94 = 50.92. Half the gap on each side, two bars and one 1.85
			// spacing together fill the band of 100.
			bar.setX(bandwidth * i + bar.getWidth() * getScaledGapWidth() /
				2 + getPlotArea().seriesLayouts.indexOf(this) * (bar.getWidth() - overlapWidth));

			// The median is stored as an offset from the box top, not as an absolute y.
			bar.setMedianOffset(getPlotArea().valueScale.toPixel(point.getMedian()) - bar.getY());

			// error bar
			float x = bar.getX() + bar.getWidth() / 2 - upperErrorBars.get_Item(i).getWidth() / 2;
			upperErrorBars.get_Item(i).setX(x);
			lowerErrorBars.get_Item(i).setX(x);

			// error bar
			upperErrorBars.get_Item(i).setY(getPlotArea().valueScale.toPixel(point.getUpperWhisker()));
			// The lower whisker starts at the box bottom and extends down by its measured height.
			lowerErrorBars.get_Item(i).setY(getPlotArea().valueScale.toPixel(point.getLowerQuartile()));

			// mean marker
			if (meanMarkers.size() > 0)
			{
				meanMarkers.get_Item(i).setX(bar.getX() + bar.getWidth() / 2 - meanMarkers.get_Item(i).getWidth() /
					2);
				meanMarkers.get_Item(i).setY(getPlotArea().valueScale.toPixel(point.getMean()) - meanMarkers.get_Item(i).getHeight() /
					2);
			}

			if (meanLine != null)
			{
				meanLine.getPoints()[i].setX(bar.getX() + bar.getWidth() / 2);
				meanLine.getPoints()[i].setY(getPlotArea().valueScale.toPixel(point.getMean()));
			}

			if (getFormatter().getSeries().getLabels().isVisible())
			{
				// Top and bottom labels follow the whisker ends. Left, right and outer labels sit
				// at the upper quartile, lower quartile and median. The mean label is placed
				// around the bar centre.
				positionErrorBarLabel(upperErrorBars.get_Item(i), topLabels[i], point.getUpperWhisker());
				positionErrorBarLabel(lowerErrorBars.get_Item(i), bottomLabels[i], point.getLowerWhisker());

				positionBarTopLabel(bar,  leftLabels[i], point.getUpperQuartile());
				positionBarTopLabel(bar,  rightLabels[i], point.getLowerQuartile());
				positionBarTopLabel(bar,  outerLabels[i], point.getMedian());

				if (getFormatter().getSeries().getShowMeanMarkers())
				{
					positionBarLabel(bar,  meanLabels[i], point.getMean());
				}

			}

			// Primary points
			for (DataPointElement y : primaryPoints.get_Item(i))
			{
				y.setX(bar.getX() + bar.getWidth() / 2);
				// Each data point sits on the box centre line, at the pixel of its own value.
				y.setY(getPlotArea().valueScale.toPixel(pointCollection.getValue(y.getDataPoint())));
			}

			// Secondary points
			for (DataPointElement y : secondaryPoints.get_Item(i))
			{
				y.setX(bar.getX() + bar.getWidth() / 2);
				y.setY(getPlotArea().valueScale.toPixel(pointCollection.getValue(y.getDataPoint())));
			}
		}

		// layout children
		LayoutBase[] layouts = getChildren();
		for (LayoutBase layout : layouts)
		{
			layout.performLayout();
		}
	}

	/**
	 * halfWidth holds the bar's centre x. Position 0 centres the label with its top at the value,
	 * 8 puts its bottom there, 5 ends it at the centre line, and any other value starts it at the
	 * centre line. In the last two cases the label is vertically centred on the value.
	 */
	private void positionBarLabel(BarElement bar, DataLabelElement label, double value)
	{
		float halfWidth = bar.getX() + bar.getWidth() / 2;
		float bandwidth = getPlotArea().valueScale.toPixel(value);

		switch (getFormatter().getSeries().getLabels().getDefaultDataLabelFormat().getPosition())
		{
		case 0:
			label.setX(halfWidth - label.getWidth() / 2);
			label.setY(bandwidth);
			break;
		case 8:
			label.setX(halfWidth - label.getWidth() / 2);
			label.setY(bandwidth - label.getHeight());
			break;
		case 5:
			label.setX(halfWidth - label.getWidth());
			label.setY(bandwidth - label.getHeight() / 2);
			break;
		default:
			label.setX(halfWidth);
			label.setY(bandwidth - label.getHeight() / 2);
			break;
		}
	}

	/**
	 * Same cases as positionBarLabel, except that cases 5 and default place the label outside the
	 * bar's left or right edge instead of at its centre.
	 */
	private void positionBarTopLabel(BarElement bar, DataLabelElement label, double value)
	{
		float bandwidth = getPlotArea().valueScale.toPixel(value);

		switch (getFormatter().getSeries().getLabels().getDefaultDataLabelFormat().getPosition())
		{
		case 0:
			label.setX(bar.getX() + bar.getWidth() / 2 - label.getWidth() / 2);
			label.setY(bandwidth);
			break;
		case 8:
			label.setX(bar.getX() + bar.getWidth() / 2 - label.getWidth() / 2);
			label.setY(bandwidth - label.getHeight());
			break;
		case 5:
			label.setX(bar.getX() - label.getWidth());
			label.setY(bandwidth - label.getHeight() / 2);
			break;
		default:
			label.setX(bar.getX() + bar.getWidth());
			label.setY(bandwidth - label.getHeight() / 2);
			break;
		}
	}


	/**
	 * Mirrors positionBarTopLabel, but aligns to the whisker element instead of the box.
	 */
	private void positionErrorBarLabel(ErrorBarElement errorBar, DataLabelElement label, double value)
	{
		float bandwidth = getPlotArea().valueScale.toPixel(value);

		switch (getFormatter().getSeries().getLabels().getDefaultDataLabelFormat().getPosition())
		{
		case 0:
			label.setX(errorBar.getX() + errorBar.getWidth() / 2 - label.getWidth() / 2);
			label.setY(bandwidth);
			break;
		case 8:
			label.setX(errorBar.getX() + errorBar.getWidth() / 2 - label.getWidth() / 2);
			label.setY(bandwidth - label.getHeight());
			break;
		case 5:
			label.setX(errorBar.getX() - label.getWidth());
			label.setY(bandwidth - label.getHeight() / 2);
			break;
		default:
			label.setX(errorBar.getX() + errorBar.getWidth());
			label.setY(bandwidth - label.getHeight() / 2);
			break;
		}
	}


	/**
	 * Builds a marker of symbol 10 and size 6 whose outline is the series colour shaded by 0.25.
	 */
	private void addMeanMarker(SeriesFormatter series)
	{
		Marker marker = new Marker(null,
			series.getSeries());
		marker.setSymbol(10);
		marker.internalSize = 6;

		// Shade the series colour for the marker outline
		ChartColor color = ColorShader.shade(series.getSeries().getSeriesColor().copy(), 0.25d).copy();
		// Forces full opacity (alpha 255) onto the shaded colour in place.
		ChartColor.fromArgb(255, color.copy()).copyTo(color);
		marker.getFormat().getLine().getFillFormat().setFillType((byte)1);
		((ColorFormat)marker.getFormat().getLine().getFillFormat().getSolidFillColor()).setColorValue(color.copy());

		MeanMarkerElement meanMarker = new MeanMarkerElement(marker, series);
		meanMarkers.addItem(meanMarker);
		addChild(meanMarker);
	}

	@Override
	void computeRange(double[] minValues, double[] maxValues)
	{
		// Reads point 0 unconditionally, so at least one point is expected. Only index 0 of each
		// array is written. Example: minima 3, 1, 5 give 1.
		SeriesPointData first = getFormatter().getSeries().getPointData().get(0);
		minValues[0] = first.getMinimum();
		maxValues[0] = first.getMaximum();

		if (getFormatter().getSeries().getPointData().getCount() > 1)
		{
			for (int i = 1; i < getFormatter().getSeries().getPointData().getCount(); i++)
			{
				SeriesPointData other = getFormatter().getSeries().getPointData().get(i);
				if (other.getMaximum() > maxValues[0])
				{
					maxValues[0] = other.getMaximum();
				}
				if (other.getMinimum() < minValues[0])
				{
					minValues[0] = other.getMinimum();
				}
			}
		}
	}


	protected final float getScaledGapWidth()
	{
		// Converts the percentage gap into bar widths. Example: 150 gives 150 / 100 × 1.5 = 2.25.
		return getFormatter().getSeries().getGapWidth() / 100f * 1.5f;
	}
}
