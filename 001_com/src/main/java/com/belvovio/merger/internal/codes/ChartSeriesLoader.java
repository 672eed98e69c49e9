/*
 * Builds chart series from a parsed chart space's plot area and then applies their formatting.
 * loadSeries creates one series for each plot-area entry. It fills the category collection from
 * the first entry if the collection is still empty, and it reads each series' data after setting
 * its index. loadAllSeries is a separate pass that walks every series group and series to read
 * format settings.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.common.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.pptx.ChartSpace;
import com.belvovio.merger.internal.codes.internal.pptx.PlotArea;
import com.belvovio.merger.internal.codes.internal.pptx.SeriesEntry;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;

import java.util.Iterator;

class ChartSeriesLoader {
	public static void loadSeries(IChartData chartData, ChartSpace chartSpace, ChartLoadContext context) {
		PlotArea plotArea = chartSpace.getChart().getPlotAreaElement().getData();
		// Holds the group of the series most recently created through add; later series of other
		// types are added to that group.
		ChartSeriesGroup seriesGroup = null;

		for (int i = 0; i < plotArea.getSeries().length; ++i) {
			SeriesEntry series = plotArea.getSeries()[i];
			int seriesFormat = SeriesTypeResolver.resolveType(chartSpace.getChart().getPlotAreaElement(), series);
			boolean isExtendedSeries = seriesFormat == 77;
			IChartSeries chartSeries;
			// Type 77 and the first series always go through add, so addToGroup is only ever given
			// false for the extended flag.
			if (seriesGroup != null && seriesFormat != 77) {
				chartSeries = ((ChartSeriesCollection) chartData.getSeries()).addToGroup(seriesFormat, seriesGroup,
						isExtendedSeries);
			} else {
				chartSeries = ((ChartSeriesCollection) chartData.getSeries()).add(seriesFormat, isExtendedSeries);
				seriesGroup = (ChartSeriesGroup) chartSeries.getParentSeriesGroup();
			}

			// Stores the loop position as the series index. The mask widens the int to a long, so
			// a non-negative index stays the same, for example 3 becomes 3L.
			ObjectConverter.safeCast(chartSeries, ChartSeries.class).getIndex().setValue(i & 4294967295L);
			// Categories are loaded once, from the first series processed while the collection is
			// empty, and are then shared by all series.
			if (chartData.getCategories().size() == 0) {
				CategoryLoader.load((ChartCategoryCollection) chartData.getCategories(), series, chartSpace);
			}

			// Data is read only after the series has its index and the categories exist.
			ChartSeriesSerializer.readSeries(chartSeries, series, chartSpace, context);
		}

	}

	public static void loadAllSeries(IChart chart, ChartSpace chartSpace, ChartFormatContext context) {
		Iterator groupIterator = chart.getChartData().getSeriesGroups().iterator();

		try {
			while (groupIterator.hasNext()) {
				ChartSeriesGroup seriesGroup = (ChartSeriesGroup) groupIterator.next();
				Iterator seriesIterator = seriesGroup.getSeries().iterator();

				try {
					while (seriesIterator.hasNext()) {
						IChartSeries series = (IChartSeries) seriesIterator.next();
						// Every series is given the plot area's whole series container, not a
						// single entry.
						ChartSeriesSerializer.readSeriesFormat(series, chartSpace.getChart().getPlotAreaElement()
								.getData().getSeriesContainer(), chartSpace, context);
					}
				} finally {
					// The iterator is disposed in finally only if it implements IDisposable, so
					// cleanup also runs when reading a format throws.
					if (ObjectConverter.isInstanceOf(seriesIterator, IDisposable.class)) {
						((IDisposable) seriesIterator).dispose();
					}

				}
			}
		} finally {
			if (ObjectConverter.isInstanceOf(groupIterator, IDisposable.class)) {
				((IDisposable) groupIterator).dispose();
			}

		}

	}
}
