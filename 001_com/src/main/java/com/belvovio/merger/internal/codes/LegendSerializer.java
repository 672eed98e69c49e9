/*
 * Moves chart legend settings between the chart model and legend element data in both directions.
 * applyLegend turns the legend on or off, then loads layout, overlay, position, fill, line and
 * text format. It then applies per-entry hide or text overrides by index and keeps each entry's
 * extra element. readLegend writes the same settings back and builds an ordered entry list that
 * fixes each entry's idx. It emits elements only for entries that carry overrides and writes the
 * layout last. Child elements are created through delegates that call the element's add methods.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.exceptions.FormatException;
import com.belvovio.merger.internal.codes.internal.delegates.ValueDelegate;
import com.belvovio.merger.internal.codes.internal.runtime.NameIndexMap;
import com.belvovio.merger.internal.codes.internal.runtime.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.xmldata.BooleanValueElement;
import com.belvovio.merger.internal.codes.internal.model.DataItem;
import com.belvovio.merger.internal.codes.internal.xmldata.LayoutElementData;
import com.belvovio.merger.internal.codes.internal.xmldata.LegendElementData;
import com.belvovio.merger.internal.codes.internal.xmldata.LegendEntryElementData;
import com.belvovio.merger.internal.codes.internal.xmldata.ShapePropertiesElementData;
import com.belvovio.merger.internal.codes.internal.xmldata.TextPropertiesElementData;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.IntParser;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

import java.util.Iterator;

/// Handles legend element reading and writing for charts (cht_CT_LegendElementData).
class LegendSerializer {
    
    /**
     * Maps "delete" to 0 and "txPr" to 1 for the switch on legend entry content; any other name
     * reaches the default branch and throws.
     */
    private static final NameIndexMap elementKeys = new NameIndexMap("delete", "txPr");
    
    // Applies parsed legend data to chart, configuring visibility, position, and overlay settings
    // Handles version-specific overlay behavior and copies format properties to legend structure
    public static void applyLegend(IChart chart, LegendElementData legend, PresentationContext context) {
        // A missing legend element means the chart has no legend, so the flag is cleared and no
        // other settings are touched.
        if (legend == null) {
            chart.setLegend(false);
            return;
        }
        
        chart.setLegend(true);
        
        ILegend legendProps = chart.getLegend();
        // The layout and its flag are loaded before overlay, position and formats.
        applyLegendFormat(legendProps, legend);
        
        // An explicit overlay value wins; only when it is absent is the default derived from the
        // presentation's app version.
        if (legend.getOverlay() != null) {
            legendProps.setOverlay(legend.getOverlay().getValue());
        } else {
            // Determine overlay behavior based on AppVersion
            // <= 12 => No overlay, > 12 => overlay
            boolean legacyVersion = false;
            
            // The version is only consulted when the chart's slide casts to Slide; otherwise
            // legacyVersion stays false and overlay ends up true.
            Slide slide = ObjectConverter.safeCast(chart.getSlide(), Slide.class);
            if (slide != null) {
                String appVersion = ((DocumentProperties) slide.getPresentation().getDocumentProperties()).getAppVersion();
                
                if (appVersion != null && !StringHelper.areEqual(appVersion, StringHelper.EMPTY)) {
                    // Only the part before the first dot is used. For example, "12.0000" gives 12,
                    // which is at most 12, so overlay becomes false, while "16.0000" gives 16, so
                    // overlay becomes true.
                    String[] parts = StringHelper.split(appVersion, '.');
                    if (parts.length > 0) {
                        try {
                            // A non-numeric leading part throws FormatException, which is caught
                            // and leaves legacyVersion false.
                            int versionNum = IntParser.parse(parts[0]);
                            if (versionNum <= 12) {
                                legacyVersion = true;
                            }
                        } catch (FormatException e) {
                            // non-numeric version: keep the default overlay
                        }
                    }
                }
            }
            
            // Overlay is the inverse of the legacy flag, so it is true unless a version of 12 or
            // lower was parsed.
            legendProps.setOverlay(!legacyVersion);
        }
        
        if (legend.getLegendPos() != null) {
            legendProps.setPosition(legend.getLegendPos().getValue());
        }
        
        ChartFormatSerializer.load(legendProps.getFormat(), legend.getSpPr(), context);
        
        ChartTextFormatSerializer.load(legendProps.getTextFormat(), legend.getTxPr(), context);
        
        for (LegendEntryElementData elem : legend.getLegendEntries()) {
            // The index is masked to its low 32 bits and compared as unsigned, so a value of -1
            // becomes 4294967295 and is skipped. Any index at or past the entry count is ignored.
            if ((elem.getIdx().getValue() & 0xFFFFFFFFL) < legendProps.getEntries().getCount()) {
                ILegendEntryProperties entry = legendProps.getEntries().get_Item((int) elem.getIdx().getValue());
                DataItem data = elem.getContent();
                
                // With no content, no hide or text override is applied, but the entry's extra
                // element is still stored after the switch.
                if (data != null) {
                    switch (elementKeys.indexOf(data.getName())) {
                        case 0: {
                            // delete property
                            BooleanValueElement delete = (BooleanValueElement) data.getValue();
                            // The delete flag maps straight onto the entry's hide state; the
                            // export side writes "delete" for hidden entries in the same way.
                            entry.setHide(delete.getValue());
                            break;
                        }
                        case 1: {
                            // txPr property
                            TextPropertiesElementData txPr = (TextPropertiesElementData) data.getValue();
                            ChartTextFormatSerializer.load(entry.getTextFormat(), txPr, context);
                            break;
                        }
                        default:
                            // A content name outside the two known keys aborts the whole legend
                            // import.
                            throw new com.belvovio.merger.internal.codes.exceptions.Exception(
                                StringHelper.concat(new String[]{"Unknown element: ", data.getName()}));
                    }
                }
                
                ((LegendEntryProperties) entry).getStoredElement().setValue(elem.getExtraElement());
            }
        }
    }
    
    // Loads the legend layout from the element data into the internal legend element
    private static void applyLegendFormat(ILegend legend, LegendElementData data) {
        // Access internal legend element
        LayoutTarget internalLegend = ((Legend) legend).getLayoutTarget();
        
        // Layout data goes into the legend's internal layout target rather than through the public
        // legend interface.
        ChartLayoutSerializer.load(internalLegend, data.getLayout());
        
        // The target's layout flag is copied from the element data on both branches, so any
        // earlier flag value is overwritten.
        if (data.getLayoutFlag()) {
            internalLegend.setLayoutFlag(true);
        } else {
            internalLegend.setLayoutFlag(false);
        }
    }
    
    // Extracts legend configuration from slide chart to data element
    // Reads legend position, overlay, format properties, and individual legend entries
    public static void readLegend(
            IChart chart,
            ValueDelegate<LegendElementData> legendProvider,
            PptxExportContext context) {
        // Without a legend the provider is never invoked, so no legend element is created at all.
        if (!chart.hasLegend()) return;
        
        ILegend legend = chart.getLegend();
        // Invoking the provider creates the legend element that every later write goes into.
        LegendElementData elemData = legendProvider.invoke();
        
        // overlay
        elemData.addOverlay().setValue(legend.getOverlay());
        
        // legendPos
        elemData.addLegendPos().setValue(legend.getPosition());
        
        // Read format (fill and line)
        ChartFormatSerializer.save(
            legend.getFormat(),
            new ValueDelegate<ShapePropertiesElementData>() {
                // The delegate id joins the identity hash of this elemData with a fixed method
                // name, tying the id to this element instance.
                @Override public String getDelegateId() { return System.identityHashCode(elemData) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddSpPr()"; }
                
                @Override
                public ShapePropertiesElementData invoke() {
                    // spPr is created through this delegate, so ChartFormatSerializer.save decides
                    // whether and when it is added.
                    return elemData.addSpPr();
                }
            },
            context, null, false);
        
        // txPr (text properties)
        ChartTextFormatSerializer.save(
            legend.getTextFormat(),
            new ValueDelegate<TextPropertiesElementData>() {
                @Override public String getDelegateId() { return System.identityHashCode(elemData) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddTxPr()"; }
                
                @Override
                public TextPropertiesElementData invoke() {
                    return elemData.addTxPr();
                }
            }, 
            context
        );
        
        // The order of this list defines the idx written for each entry below. Point entries are
        // used when there is exactly one series and the chart type has point legend entries or is
        // pie or doughnut; otherwise series entries are used.
        List<LegendEntryProperties> legendEntries = new List<LegendEntryProperties>();

        // Determine legend entries from series ...
        if (chart.getChartData().getSeries().size() == 1 
            && (ChartTypeHelper.hasPointLegendEntries((Chart)chart) || 
               ChartTypeCharacterizer.isChartTypePie(chart.getChartData().getSeries().get_Item(0).getType()) ||
               ChartTypeCharacterizer.isChartTypeDoughnut(chart.getChartData().getSeries().get_Item(0).getType()))) {
            
            // For single-series pie, doughnut and similar charts, we report legend entries associated with data points
            Iterator pointIterator = chart.getChartData().getSeries().get_Item(0).getDataPoints().iterator();
            try {
                while (pointIterator.hasNext()) {
                    // Each data point contributes its related legend entry, in the order the
                    // points iterate.
                    legendEntries.addItem((LegendEntryProperties)((IChartDataPoint) pointIterator.next()).getRelatedLegendEntry());
                }
            } finally {
                // The iterator is disposed in finally only when it implements IDisposable; the
                // same pattern guards every iterator in this method.
                if (ObjectConverter.isInstance(pointIterator, IDisposable.class)) {
                    ((IDisposable) pointIterator).dispose();
                }
            }
        } else {
            // For other types of charts, we report legend entries associated with series and trendlines
            List<LegendEntryProperties> trendlineEntries = new List<LegendEntryProperties>();
            
            // Series are walked group by group, so series entries follow group order and then
            // series order within each group.
            Iterator groupIterator = chart.getChartData().getSeriesGroups().iterator();
            try {
                while (groupIterator.hasNext()) {
                    Iterator seriesIterator = ((IChartSeriesGroup) groupIterator.next()).getSeries().iterator();
                    try {
                        while (seriesIterator.hasNext()) {
                            IChartSeries series = (IChartSeries) seriesIterator.next();
                            legendEntries.addItem((LegendEntryProperties)series.getRelatedLegendEntry());
                            
                            // add a legend entry for each of series trendlines
                            if (series.getTrendLines() != null) {
                                Iterator trendlineIterator = series.getTrendLines().iterator();
                                try {
                                    while (trendlineIterator.hasNext()) {
                                        // Trendline entries are gathered in a separate list so
                                        // they can all be appended after every series entry, not
                                        // interleaved with them.
                                        trendlineEntries.addItem((LegendEntryProperties)((ITrendline) trendlineIterator.next()).getRelatedLegendEntry());
                                    }
                                } finally {
                                    if (ObjectConverter.isInstance(trendlineIterator, IDisposable.class)) {
                                        ((IDisposable) trendlineIterator).dispose();
                                    }
                                }
                            }
                        }
                    } finally {
                        if (ObjectConverter.isInstance(seriesIterator, IDisposable.class)) {
                            ((IDisposable) seriesIterator).dispose();
                        }
                    }
                }
            } finally {
                if (ObjectConverter.isInstance(groupIterator, IDisposable.class)) {
                    ((IDisposable) groupIterator).dispose();
                }
            }
            
            // put trendline entries at the end
            legendEntries.addRange(trendlineEntries);
        }

        // now add entry lines
        Iterator entryIterator = legendEntries.iterator();
        try {
            while (entryIterator.hasNext()) {
                LegendEntryProperties entry = (LegendEntryProperties) entryIterator.next();
                // Entries with default state (not hidden, no text format data and no stored
                // element) are skipped, so no legendEntry element is written for them.
                if (entry.getHide() || ChartTextFormatSerializer.hasData(entry.getTextFormat()) || entry.getStoredElement().getValue() != null) {

                    final LegendEntryElementData elemDataEntry = elemData.addLegendEntry();
                    // The written idx is the entry's position in the list built above, which the
                    // import side uses to look the entry up again.
                    elemDataEntry.getIdx().setValue(legendEntries.indexOf(entry) & 0xFFFFFFFFL);

                    if (entry.getHide()) {
                        // A hidden entry writes only the delete child and skips its text format,
                        // matching the one-of content that the import switch expects.
                        elemDataEntry.addDeleteOrContent("delete");    
                    } else {
                        // Text properties are written under the name "txPr" through
                        // addDeleteOrContent, which import case 1 reads back.
                        ChartTextFormatSerializer.saveAsChild(
                            entry.getTextFormat(), 
                            new DataItem.FillSourceDelegate() {
                                @Override public String getDelegateId() { return System.identityHashCode(elemDataEntry) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendEntryElementData.AddDeleteOrContent(System.String)"; }
                                
                                @Override
                                public DataItem create(String propName) {
                                    return elemDataEntry.addDeleteOrContent(propName);

                                } 
                            },
                            "txPr", 
                            context
                        );
                    }

                    // The stored extra element is written back for every emitted entry, whether it
                    // is hidden or not.
                    elemDataEntry.setExtraElement(entry.getStoredElement().getValue());
                }
            }
        } finally {
            if (ObjectConverter.isInstance(entryIterator, IDisposable.class)) {
                ((IDisposable) entryIterator).dispose();
            }
        }
        
        // layout
        applyLegendLayout(legend, elemData);
    }
    
    /**
     * Writes the legend's internal layout into a layout child created by delegate, then copies the
     * layout flag onto the element data.
     */
    private static void applyLegendLayout(ILegend legend, LegendElementData elemData) {
        // Access internal legend element
        LayoutTarget internalLegend = ((Legend) legend).getLayoutTarget();
        
        // The layout child is created only through the delegate, so ChartLayoutSerializer.save
        // controls whether it is added.
        ChartLayoutSerializer.save(
                internalLegend,
                new ValueDelegate<LayoutElementData>() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(elemData) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddLayout()";
                    }
                    
                    @Override
                    public LayoutElementData invoke() {
                        return elemData.addLayout();
                    }
                });
        
        // The element data's layout flag is set from the internal layout flag.
        if (internalLegend.getLayoutFlag()) {
            elemData.setLayoutFlag(true);
        } else {
            elemData.setLayoutFlag(false);
        }
    }
}
