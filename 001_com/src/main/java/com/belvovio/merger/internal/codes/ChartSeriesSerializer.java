/*
 * Moves chart series data between an in-memory series model and its XML data objects, in both
 * directions. writeSeriesWithLayout reads a parsed SeriesXmlData into a series: format, name,
 * index, dimension values from the matching data series, point formats, layout, order, visibility
 * and labels. writeSeriesData goes the other way. It fills a SeriesXmlData and appends a
 * DataSeriesXml to the bundle, taking values from workbook cells when the chart's source type is 2
 * and from the series otherwise. Both paths pick a layout parser by numeric series type and throw
 * when none matches, and lazy ValueDelegate wrappers give the XML elements to the format, point
 * and label writers.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.exceptions.Exception;
import com.belvovio.merger.internal.codes.exceptions.NullReferenceException;
import com.belvovio.merger.internal.codes.internal.chartxml.ChartDataBundle;
import com.belvovio.merger.internal.codes.internal.chartxml.ChartDataXml;
import com.belvovio.merger.internal.codes.internal.model.DataItem;
import com.belvovio.merger.internal.codes.internal.chartxml.DataLabelsXml;
import com.belvovio.merger.internal.codes.internal.chartxml.DataPointXml;
import com.belvovio.merger.internal.codes.internal.chartxml.DataSeriesXml;
import com.belvovio.merger.internal.codes.internal.chartxml.DimensionRefXml;
import com.belvovio.merger.internal.codes.internal.chartxml.NumDimXml;
import com.belvovio.merger.internal.codes.internal.chartxml.NumberCacheXml;
import com.belvovio.merger.internal.codes.internal.chartxml.NumericPointXml;
import com.belvovio.merger.internal.codes.internal.chartxml.RangeAddressXml;
import com.belvovio.merger.internal.codes.internal.chartxml.SeriesXmlData;
import com.belvovio.merger.internal.codes.internal.chartxml.ShapePropertiesXml;
import com.belvovio.merger.internal.codes.internal.chartxml.StringRefXml;
import com.belvovio.merger.internal.codes.internal.chartxml.TextDataXml;
import com.belvovio.merger.internal.codes.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.delegates.ValueDelegate;
import com.belvovio.merger.internal.codes.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.codes.internal.localization.CultureHolder;
import com.belvovio.merger.internal.codes.ms.System.ConvertHelper;
import com.belvovio.merger.internal.codes.ms.System.Guid;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.NumberConverter;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Holds only static methods and no fields, so calls share no state beyond the objects passed in.
 */
class ChartSeriesSerializer {

    /**
     * Load direction: every step copies from serData and chartData into the series, and the series
     * must be a ChartSeries because of the casts below.
     */
    public static void writeSeriesWithLayout(IChartSeries series,
            SeriesXmlData serData,
            ChartDataBundle chartData,
            ChartLoadContext loadContext) {
        // The element writer receives index, order, series text and visibility later in this
        // method.
        SeriesElementWriter elementWriter = ((ChartSeries) series).getElementWriter();
        PresentationContext expContext = loadContext.getPresentation().getContext();
        FormatWriter.applyFormat(series.getFormat(), serData.getFormatData(), expContext);

        readSeriesNameReference(series, serData);

        elementWriter.setIndex(serData.getIndex());

        // Null when serData has no data reference; that null is passed on to each writeDimension
        // call unchanged.
        List<DataItem> data = findChartDataById(serData, chartData.getChartData());

        // Five dimensions are read in the fixed order 0, 1, 8, 3, 9 from the same item list.
        DimensionWriter.writeDimension(series, data, 0);

        DimensionWriter.writeDimension(series, data, 1);

        DimensionWriter.writeDimension(series, data, 8);

        DimensionWriter.writeDimension(series, data, 3);

        DimensionWriter.writeDimension(series, data, 9);
        // clear layout collections
        if (ChartTypeCharacterizer.needsLayoutReset(series.getType()))
            ((ChartSeries) series).resetLayout();

        // Points list
        if (serData.getDataPointRefs() != null)
        {
            // Each parsed point is applied by applyDataPoint, which picks how to reach the point
            // from the series type.
            for (DataPointXml ptData : serData.getDataPointRefs()) {
                applyDataPoint((ChartSeries) series, ptData, expContext);
            }
        }
        // layouts
        if (serData.getLayoutIndex() != null) {
            // Only runs when a layout index was parsed, so series without one keep their reset or
            // default layout.
            SeriesLayoutParser layout = createSeriesLayout(series.getType());
            if (layout == null)
                throw new NullReferenceException("LayoutParser cannot be null.");
            layout.parse((ChartSeries) series, serData.getLayoutIndex());
        }

        elementWriter.setOrder(serData.getOrder());
        // Series text is only overwritten when an extra value was parsed.
        if (serData.getExtra() != null)
            elementWriter.setSeriesText(serData.getExtra());

        elementWriter.setVisibility(serData.getVisibility());
        // labels
        DataLabelsWriter.writeLabels(series.getLabels(), serData.getLabelsXml(), expContext);

    }

    /**
     * Types 74 and 75 format an existing data point level, type 76 formats an entry in the point
     * list, and any other type gets or creates a data point by index and lets DataPointWriter copy
     * the whole XML point.
     */
    private static void applyDataPoint(ChartSeries series, DataPointXml ptXmlData, PresentationContext context) {
        long indexPoint = ptXmlData.getIndex();
        if (series.getType() == 74 || series.getType() == 75)
        {
            // The long index is narrowed to int; when get returns null the point is skipped.
            IChartDataPointLevel pt = ((ChartDataPointCollection) series.getDataPoints()).get((int) indexPoint);
            if (pt != null)
                FormatWriter.applyFormat(pt.getFormat(), ptXmlData.getFormatData(), context);
        } else if (series.getType() == 76) {
            SeriesPointData pointData = null;
            // Bounds check on the unsigned index: with 3 points, index 2 passes (2 >= 2) and index
            // 3 is skipped, leaving pointData null.
            if (series.getPointList().getCount() - 1 >= (indexPoint & 0xFFFFFFFFL))
                pointData = series.getPointList().get((int) indexPoint);

            if (pointData != null)
                FormatWriter.applyFormat(
                        pointData.getFormatFromLevel(),
                        ptXmlData.getFormatData(),
                        context);
        } else {
            // Unlike the branches above, this creates a missing point, so any index in the XML
            // yields a point.
            IChartDataPoint pt = series.getDataPoints().getOrCreateDataPointByIdx(indexPoint);
            DataPointWriter.writePoint(pt, ptXmlData, context);
        }
    }

    /**
     * Maps a numeric series type to a new layout parser; any other type returns null, and both
     * callers throw on that null.
     */
    private static SeriesLayoutParser createSeriesLayout(int seriesType) {
        switch (seriesType) {
            case 76: // Area:
                return new AreaSeriesLayout();
            case 77: // Bar:
                return new BarSeriesLayout();
            case 75: // Doughnut:
                return new DoughnutSeriesLayout();
            case 74: // Pie:
                return new PieSeriesLayout();
            case 78: // Line:
                return new LineSeriesLayout();
            case 80: // Bubble:
                return new BubbleSeriesLayout();
            case 81: // Stock:
                return new StockSeriesLayout();
            case 79: // ScatterPoints:
                return new ScatterSeriesLayout();
        }

        return null;
    }

    /**
     * Returns null when serData has no data reference; otherwise the data reference id must match
     * a data series id.
     */
    static List<DataItem> findChartDataById(SeriesXmlData serData, ChartDataXml chartData) {
        if (serData.getDataRef() == null)
            return null;
        long id = serData.getDataRef().getId();
        for (DataSeriesXml ds: chartData.getSeries()) {
            if (ds.getId() == id)
                return ds.getItems();
        }

        // No data series with the referenced id is an error rather than a null result.
        throw new Exception(StringHelper.concat(new String[]{"Can't find chartData.Data element with id = ", NumberConverter.toString(id)}));
    }

    /**
     * Scans the items in order and returns the first whose value converts to a NumDimXml with the
     * given index, or null if none does; items that don't convert are skipped.
     */
    static NumDimXml findItemByIndex(IGenericEnumerable<DataItem> data, int index) {
        Iterator iterator = data.iterator();
        try {
            while (iterator.hasNext()) {
                DataItem item = (DataItem) iterator.next();
                NumDimXml point = ObjectConverter.convert(item.getValue(), NumDimXml.class);
                if (point == null)
                    continue;
                if (point.getIndex() == index)
                    return point;
            }
        } finally {
            // The iterator is disposed in finally even when a match returns early.
            if (ObjectConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        return null;
    }

    /**
     * The name node must be a txData element, or an exception is thrown; its string reference
     * supplies both the name text and the reference.
     */
    private static void readSeriesNameReference(IChartSeries series, SeriesXmlData serData) {
        TextDataXml textData = serData.getNameData();
        String sName = "";
        if (textData != null) {
            if (!"txData".equals(textData.getNode().getName()))
                throw new Exception(StringHelper.concat(new String[]{"Unknown element \"", textData.getNode().getName(), "\""}));

            // The text comes from the string reference's value, so an empty text leaves the series
            // name untouched.
            sName = ObjectConverter.convert(textData.getNode().getElement(), StringRefXml.class).getValue().getText();

        }
        // Only reached with a non-empty name, which implies textData was non-null, so the
        // dereference below is guarded.
        if (!"".equals(sName)) {
            series.getName().setDataSourceType(0);
            ObjectConverter.convert(series, ChartSeries.class).setNameText(sName);
            ((ChartSeries) series).nameReferences
                    .addItem(ObjectConverter.convert(textData.getNode().getElement(), StringRefXml.class).getReference());
        }
    }

    /**
     * Save direction: fills serData from the series and adds one DataSeriesXml to chartData for
     * every series type except 77.
     */
    public static void writeSeriesData(IChartSeries series,
            final SeriesXmlData serData,
            ChartDataBundle chartData,
            ChartFormatContext formatContext) {
        // clear layout collections
        if (ChartTypeCharacterizer.needsLayoutReset(series.getType()))
            ((ChartSeries) series).resetLayout();
        // writer
        SeriesElementWriter elementWriter = ((ChartSeries) series).getElementWriter();
        // The delegate reads serData's shape properties only when invoked; its id combines
        // serData's identity hash with a fixed suffix, so each serData gets its own id per role.
        FormatWriter.applyFormat(series.getFormat(),
                new ValueDelegate() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(serData)
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddSpPr()";
                    }

                    public ShapePropertiesXml getFormatData() {
                        return serData.getFormatXml();
                    }

                    @Override
                    public Object invoke() {
                        return getFormatData();
                    }
                },
                formatContext.getPresentation().getContext(),
                null,
                false);

        // The series id is copied from the element writer here, and for type 77 it is replaced
        // below.
        serData.setSeriesId(elementWriter.getSeriesId());

        writeSeriesNameReference(series, serData);

        // Each call produces a fresh GUID name wrapped in braces, so the name is not stable across
        // saves.
        serData.setName(StringHelper.concat(new Object[]{"{", Guid.newGuid(), "}"}));

        // Throws for any type outside the eight mapped in getSeriesTypeCode.
        serData.setSeriesType(getSeriesTypeCode(series));
        // Type 77 stops here with index 0 and series id 2 and gets no data series, dimensions,
        // points, layout or labels.
        if (series.getType() == 77) {
            serData.setIndex(0L);
            serData.setSeriesId(2L);
            return;
        }

        DataSeriesXml dataSeries = chartData.getChartData().addSeries();
        // The id is the position of the series just added: with two series after addSeries, the id
        // is 2 - 1 = 1. The unsigned 32-bit masks keep it non-negative.
        dataSeries.setId((chartData.getChartData().getSeries().length & 0xFFFFFFFFL) - 1L & 0xFFFFFFFFL);

        DimensionRefXml dimensionRef = new DimensionRefXml();
        dimensionRef.setSeriesId(dataSeries.getId());
        serData.setDataRef(dimensionRef);

        ChartData charDataB = ((ChartData) (series.getChart().getChartData()));

        // Categories are written only when at least one exists, loaded through CategoryLoader for
        // source type 2 and through DimensionWriter otherwise.
        if (series.getChart().getChartData().getCategories().size() > 0) {
            if (charDataB.getSourceType().getValue() == 2)
                CategoryLoader.load(
                        (ChartCategoryCollection) series.getChart().getChartData().getCategories(), dataSeries);

            else
                DimensionWriter.writeCategories(
                        (ChartCategoryCollection) series.getChart().getChartData().getCategories(), dataSeries);

        }
        // With source type 2, values come from workbook cells through writeDimensionValues, which
        // skips dimensions that isDimensionApplicable rejects; otherwise DimensionWriter writes
        // them from the series.
        if (charDataB.getSourceType().getValue() == 2) {
            writeDimensionValues(series, 8, dataSeries, series.getChart().getChartData().getChartDataWorkbook());
            writeDimensionValues(series, 3, dataSeries, series.getChart().getChartData().getChartDataWorkbook());
            writeDimensionValues(series, 0, dataSeries, series.getChart().getChartData().getChartDataWorkbook());
            writeDimensionValues(series, 1, dataSeries, series.getChart().getChartData().getChartDataWorkbook());
            writeDimensionValues(series, 9, dataSeries, series.getChart().getChartData().getChartDataWorkbook());
        } else {
            DimensionWriter.writeDimension((ChartSeries) series, 8, dataSeries);
            DimensionWriter.writeDimension((ChartSeries) series, 3, dataSeries);
            DimensionWriter.writeDimension((ChartSeries) series, 0, dataSeries);
            DimensionWriter.writeDimension((ChartSeries) series, 1, dataSeries);
            DimensionWriter.writeDimension((ChartSeries) series, 9, dataSeries);
        }
        // data points
        writeDataPoints(series, serData, formatContext.getPresentation().getContext());

        // layouts
        SeriesLayoutParser layout = createSeriesLayout(series.getType());
        // Unlike the load path, a layout is always required here, so a type without a parser
        // throws.
        if (layout == null)
            throw new NullReferenceException("LayoutParser cannot be null.");
        layout.parse((ChartSeries) series, serData);
        // Order and smooth are copied after layout parsing, which runs against the same series.
        serData.setOrder(elementWriter.getOrderValue());
        // smooth line series
        serData.setSmooth(elementWriter.getSmoothValue());
        // The default flag is written only when its low 32 bits are not all ones; for example, -1
        // is skipped.
        if ((elementWriter.getDefaultFlag() & 0xFFFFFFFFL) != 4294967295L)
            serData.setDefaultFlag(elementWriter.getDefaultFlag());

        // data label
        DataLabelsWriter.writeLabels(series.getLabels(), new ValueDelegate() {
            // The labels XML is read from serData lazily, when DataLabelsWriter invokes the
            // delegate.
            @Override
            public String getDelegateId() {
                return System.identityHashCode(serData)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddDataLabels()";
            }


            public DataLabelsXml getLabelsXml() {
                return serData.getLabelsData();
            }


            @Override
            public Object invoke() {
                return getLabelsXml();
            }
        }, formatContext.getPresentation().getContext());

    }

    /**
     * Maps the eight known series types to the codes stored in serData; any other type throws.
     */
    private static int getSeriesTypeCode(IChartSeries series) {
        int seriesType = series.getType();
        switch (seriesType) {
            case 77:
                return 4;
            case 81:
                return 5;
            case 76:
                return 2;
            case 75:
                return 6;
            case 74:
                return 7;
            case 78:
                return 1;
            case 80:
                return 3;
            case 79:
                return 8;
        }
        throw new Exception("Unknown series type");
    }

    /**
     * Types 74 and 75 write per-level points with computed indices, type 76 writes each point-list
     * entry using its list position as index, and other types write each data point with its own
     * index.
     */
    private static void writeDataPoints(IChartSeries series,
            final SeriesXmlData serData,
            PptxExportContext exportContext) {
        if (series.getType() == 75 || series.getType() == 74) {
            // ignore parsed DataPoints, build DataPoint.Index
            writeDataPointLevels(series, serData, exportContext);
        } else if (series.getType() == 76) {
            ChartSeries areaSeries = (ChartSeries) series;
            for (int i = 0; i < areaSeries.getPointList().getCount(); i++) {
                // Each delegate reads serData's point XML when invoked, so the writer decides when
                // that element is fetched.
                DataPointWriter.writePoint(areaSeries.getPointList().get(i), new ValueDelegate() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(serData)
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddDataPt()";
                    }

                    public DataPointXml getPoint() {
                        return serData.getPointXml();
                    }

                    @Override
                    public Object invoke() {
                        return getPoint();
                    }
                }, i & 0xFFFFFFFFL, exportContext);
            }
        } else {
            // The iterator is disposed in finally if it implements IDisposable, as in the other
            // loops here.
            Iterator iterator = series.getDataPoints().iterator();
            try {
                while (iterator.hasNext()) {
                    IChartDataPoint point = (IChartDataPoint) iterator.next();
                    DataPointWriter.writePoint(point, new ValueDelegate() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(serData)
                                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddDataPt()";
                        }

                        public DataPointXml getPoint() {
                            return serData.getPointXml();
                        }

                        @Override
                        public Object invoke() {
                            return getPoint();
                        }
                    }, point.getIndex(), exportContext);
                }
            } finally {
                if (ObjectConverter.isInstanceOf(iterator, IDisposable.class))
                    ((IDisposable) iterator).dispose();
            }
        }

    }

    /**
     * Gives each data point level an index, counted by one counter shared across all levels. A
     * level gets a new index when its category value starts a new group and -1 otherwise. Example
     * with two levels, level 1 values A, A, B and level 0 values x, y, z: point 0 gets A=0, x=1;
     * point 1 gets A=-1, y=2; point 2 gets B=3, z=4.
     */
    static void assignDataPointIndices(IChartSeries series) {
        ChartCategoryCollection categories = (ChartCategoryCollection) series.getChart().getChartData().getCategories();
        int index = -1;
        String[] previousCategories = new String[categories.getGroupingLevelCount()];
        for (int pointIndex = 0; pointIndex < categories.size(); pointIndex++) {
            // Levels are walked from the highest down to 0, and the loop stops once pointIndex
            // passes the last data point, so extra categories get no index.
            for (int level = categories.getGroupingLevelCount() - 1; level >= 0 && pointIndex <= series.getDataPoints().size() - 1; level--) {
                ChartDataPointLevel dataPointLevel = ObjectConverter.convert(series.getDataPoints().get_Item(pointIndex).getDataPointLevels().get_Item(level), ChartDataPointLevel.class);
                // With one grouping level every point gets the next index (0, 1, 2, ...) and
                // category values are not read.
                if (categories.getGroupingLevelCount() == 1) {
                    index++;
                    dataPointLevel.setIndex(index);
                } else {
                    // get category value for this level.
                    // we need to check that we should create new data point or assign previous index
                    Object category = ((ChartCategory) categories.get_Item(pointIndex)).getLevelValue(level);
                    // A null category value on a level marks that level as unused with -1.
                    if (category == null) {
                        dataPointLevel.setIndex(-1);
                    } else {
                        String currentCategory = category.toString();
                        // we should create data point for the first category
                        if (pointIndex == 0) {
                            // saved current category
                            previousCategories[level] = currentCategory;
                            // increase index and assign value
                            index++;
                            // On the first point every non-null level starts a group and records
                            // its value for later comparison.
                            dataPointLevel.setIndex(index);
                        } else // saved and compare previous category value
                            if (!StringHelper.equals(currentCategory, previousCategories[level])
                                    && !StringHelper.isNullOrEmpty(currentCategory)) {

                                // A new group starts only when the value differs from the last
                                // recorded one on this level and is not empty; an empty value
                                // falls to the -1 branch without changing the recorded value.
                                previousCategories[level] = currentCategory;
                                // increase index and assign value
                                index++;
                                dataPointLevel.setIndex(index);
                            } else // assign not used value
                                {
                                // A repeated value continues the previous group, so this level
                                // writes no point for it.
                                dataPointLevel.setIndex(-1);
                            }
                    }
                }
            }
        }
    }

    /**
     * Recomputes the indices first, then writes one point for each level that received an index,
     * skipping the -1 ones.
     */
    private static void writeDataPointLevels(IChartSeries series,
            final SeriesXmlData serData,
            PptxExportContext exportContext) {
        assignDataPointIndices(series);
        ChartCategoryCollection categories = (ChartCategoryCollection) series.getChart().getChartData().getCategories();
        for (int pointIndex = 0; pointIndex < categories.size(); pointIndex++) {
            // Uses the same walk and bound as assignDataPointIndices, so it visits the same levels
            // that were just indexed.
            for (int level = categories.getGroupingLevelCount() - 1; level >= 0 && pointIndex <= series.getDataPoints().size() - 1; level--) {
                ChartDataPointLevel dataPointLevel = ObjectConverter.convert(series.getDataPoints().get_Item(pointIndex).getDataPointLevels().get_Item(level), ChartDataPointLevel.class);
                if (dataPointLevel.getIndex() != -1) {
                    // write to serData.pointXml ChartDataPointLevel with proper index
                    DataPointWriter.writePoint(dataPointLevel, new ValueDelegate() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(serData)
                                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddDataPt()";
                        }

                        public DataPointXml getPoint() {
                            return serData.getPointXml();
                        }

                        @Override
                        public Object invoke() {
                            return getPoint();
                        }
                    }, exportContext);
                }
            }
        }
    }

    /**
     * Collects the workbook cell behind each data point for one dimension and writes them as a
     * numeric dimension of the data series. Only dimensions 8, 3 and 9 can pass
     * isDimensionApplicable, so for 0 and 1 this returns at once.
     */
    private static void writeDimensionValues(IChartSeries series,
            int dimId,
            DataSeriesXml seria,
            IChartDataWorkbook workbook) {
        // check if the dimension is applicable for the series type
        if (!isDimensionApplicable(series.getType(), dimId))
            return;

        IChartCellCollection cells = workbook.getCellCollection("", true);
        Iterator iterator = series.getDataPoints().iterator();
        try {
            while (iterator.hasNext()) {
                ISingleCellChartValue value = ChartValueHelper.getCellValue((IChartDataPoint) iterator.next(), dimId);
                // Points whose value for this dimension is not a cell add nothing, so the
                // collection can be shorter than the point list.
                if (value.getAsCell() != null)
                    cells.add(value.getAsCell());
            }
        } finally {
            if (ObjectConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // Called even when no cell was added, so the dimension still gets a formula and a cache
        // count of zero.
        writeCellDimension(cells, seria, dimId);
    }

    /**
     * Fills the data series' numDim element with the cells' range address, a type code chosen from
     * dimId, and a number cache of the cell values.
     */
    private static void writeCellDimension(IChartCellCollection cells, DataSeriesXml seria, int dimId) {
        NumDimXml dimension = (NumDimXml) seria.getDimension("numDim").getElement();
        RangeAddressXml rangeAddress = new RangeAddressXml();
        rangeAddress.setAddress(cells.getCellsAddress());
        dimension.setFormula(rangeAddress);
        // dimId 0, 1, 3, 8 and 9 map to type codes 2, 3, 1, 4 and 6; any other dimId leaves the
        // type unset.
        switch (dimId) {
            case 0:
            {
                dimension.setType(2);
                break;
            }

            case 1:
            {
                dimension.setType(3);
                break;
            }

            case 3:
            {
                dimension.setType(1);
                break;
            }

            case 8:
            {
                dimension.setType(4);
                break;
            }

            case 9:
            {
                dimension.setType(6);
                break;
            }

        }
        NumberCacheXml cache = dimension.getCache();
        // The cache count starts at the number of cells, so cells with null values leave gaps: 3
        // cells with the middle one null give points at indices 0 and 2 and a count of 3.
        long countOfDataPoints = cells.getCount() & 0xFFFFFFFFL;

        for (int i = 0; i < cells.getCount(); i++) {
            ChartDataCell cell = (ChartDataCell) cells.get_Item(i);
            if (cell.getValue() != null) {
                NumericPointXml point = cache.addPoint();
                point.setIndex(i & 0xFFFFFFFFL);
                // Raises the count so that it is always at least the highest written index plus
                // one.
                if (((point.getIndex() & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL) > (countOfDataPoints & 0xFFFFFFFFL)) {
                    countOfDataPoints = (point.getIndex() & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL;
                }
                double nValue = 0;
                // format value with the invariant culture
                String stringValue = ConvertHelper.toString(cell.getCellValue().getValueRaw().value, CultureInfo2.getInvariant());
                double[] parsedValue = {0.0};

                // The value is first formatted with the invariant culture; if that text does not
                // parse as a number, the point stores "0" instead.
                boolean result = ChartValueHelper.tryParse(stringValue, parsedValue);
                nValue = parsedValue[0];
                if (result) {
                    point.setValue(stringValue);
                } else
                    point.setValue("0");
            }
        }
        // The count is set after the loop, once any raise from a written index is known.
        cache.setCount(countOfDataPoints);

        if (cells.getCount() > 0) {
            // The first cell's custom number format, after normalizeNumberFormat, becomes the
            // format code for the whole cache.
            if (!"".equals(StringHelper.valueOf(cells.get_Item(0).getCustomNumberFormat())))
                cache.setFormatCode(normalizeNumberFormat(cells.get_Item(0).getCustomNumberFormat()));
        }
    }

    /**
     * Makes the last ',' or '.' in the format the current culture's decimal separator and every
     * other one its group separator.
     */
    private static String normalizeNumberFormat(String numberFormat) {
        final String DECIMALSEPARATOR = CultureHolder.getCurrent().getNumberFormat().getSeparators().getDecimalSeparator();
        final String GROUPSEPARATOR = CultureHolder.getCurrent().getNumberFormat().getSeparators().getGroupSeparator();
        // Both ',' and '.' first become the group separator. With decimal ',' and group ' ',
        // "#,##0.00" becomes "# ##0 00".
        String result = StringHelper.replace(StringHelper.replace(numberFormat, ",", GROUPSEPARATOR), ".", GROUPSEPARATOR);

        // Without any separator the format is returned unchanged.
        int position = result.lastIndexOf(GROUPSEPARATOR);
        if (position == -1)
            return result;
        // The last group separator is swapped for the decimal separator, so the example above ends
        // as "# ##0,00".
        result = StringHelper.remove(result, position, GROUPSEPARATOR.length());
        result = StringHelper.insert(result, position, DECIMALSEPARATOR);
        return result;
    }

    /**
     * Dimension 9 only applies to type 81, dimension 8 to kind 0 except type 81, and dimension 3
     * to kinds 7 and 1 from ChartTypeCharacterizer.
     */
    static boolean isDimensionApplicable(int seriesType, int dimId) {
        switch (dimId) {
            case 9:
                return seriesType == 81;
            case 8:
                return ChartTypeCharacterizer.getKind(seriesType) == 0 && seriesType != 81;
            case 3:
            {
                if (ChartTypeCharacterizer.getKind(seriesType) == 7
                        || ChartTypeCharacterizer.getKind(seriesType) == 1) {
                    return true;
                }
                return false;
            }

        }
        // Any other dimension id, including 0 and 1, is reported as not applicable.
        return false;
    }

    // Writes the series name and its cell reference into the txData element.
    private static void writeSeriesNameReference(IChartSeries series,
            final SeriesXmlData serData) {
        // A source type other than 2 means the name is held locally on the series; type 2 takes it
        // from workbook cells.
        boolean isNameLocal = ((ChartData) series.getChart().getChartData()).getSourceType().getValue() != 2;
        if (isNameLocal
                ? StringHelper.isNullOrEmpty(((ChartSeries) series).getNameText())
                : series.getName().getAsCells().getCount() == 0)
            return;
        // Assumes serData already has a txData child holding a string reference, since the result
        // is cast directly.
        StringRefXml stringRef = (StringRefXml) serData.getChildren().findChild("txData").getElement();
        RangeAddressXml rangeAddress = new RangeAddressXml();

        if (isNameLocal) {
            rangeAddress.setAddress(((ChartSeries) series).getNameRange());
            stringRef.setReference(rangeAddress);
            stringRef.setValue(((ChartSeries) series).getNameText());


        } else {
            IChartCellCollection cells = series.getName().getAsCells();
            rangeAddress.setAddress(series.getName().getCellsAddressInWorkbook());
            stringRef.setReference(rangeAddress);
            // Only the first name cell's value is written, formatted with the invariant culture,
            // while the reference covers the name's whole cell address.
            stringRef.setValue(ConvertHelper.toString(cells.get_Item(0).getValue(), CultureInfo2.getInvariant()));
        }
    }

}
