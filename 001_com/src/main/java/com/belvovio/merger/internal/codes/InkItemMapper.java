/*
 * Converts between an item set of typed ink collections (brushes, canvases, canvas transforms,
 * contexts, ink sources, mappings, timestamps, traces, trace formats, trace groups, trace views)
 * and a flat list of named data items. loadItems reads each data item and looks up its name's
 * position in elementNames to choose the node type. It builds an empty node, fills it through the
 * matching converter's read together with the ink, and appends the node to the set's collection of
 * that kind. saveItems goes the other way: it walks each collection in its own fixed order,
 * converts every node with the converter's write into a fresh data object and appends it under its
 * element name. Both methods dispose their iterators in finally blocks when those iterators
 * implement IDisposable.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.exceptions.NotImplementedException;
import com.belvovio.merger.internal.codes.internal.helpers.NameIndexMap;
import com.belvovio.merger.internal.codes.internal.helpers.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.model.BrushData;
import com.belvovio.merger.internal.codes.internal.model.CanvasData;
import com.belvovio.merger.internal.codes.internal.model.CanvasTransformData;
import com.belvovio.merger.internal.codes.internal.model.ContextData;
import com.belvovio.merger.internal.codes.internal.model.DataItem;
import com.belvovio.merger.internal.codes.internal.model.DataItemList;
import com.belvovio.merger.internal.codes.internal.model.InkItemData;
import com.belvovio.merger.internal.codes.internal.model.InkSourceData;
import com.belvovio.merger.internal.codes.internal.model.MappingData;
import com.belvovio.merger.internal.codes.internal.model.TimestampData;
import com.belvovio.merger.internal.codes.internal.model.TraceData;
import com.belvovio.merger.internal.codes.internal.model.TraceFormatData;
import com.belvovio.merger.internal.codes.internal.model.TraceGroupData;
import com.belvovio.merger.internal.codes.internal.model.TraceViewData;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;

import java.util.Iterator;

/*internal*/ class InkItemMapper {
    /**
     * The position of each name here is the case label loadItems switches on: "brush" is 0,
     * "canvas" is 1 and so on up to "traceView" at 10. Inserting or reordering a name shifts every
     * later index, so the case labels in loadItems must be changed with it. The strings must also
     * match those saveItems writes, or saved items cannot be loaded back.
     */
    private static final NameIndexMap elementNames = new NameIndexMap("brush",
            "canvas", "canvasTransform", "context", "inkSource", "mapping", "timestamp", "trace", "traceFormat", "traceGroup", "traceView");

    /**
     * Appends one node per data item to the matching collection in items, in the order the data
     * items come; it never clears the collections first, so existing nodes stay ahead of the
     * loaded ones. A null dataItems returns at once and leaves items untouched, while a null items
     * or ink is not checked here.
     */
    public static void loadItems(Ink ink, InkItemSet items, DataItemList dataItems) {
        if (dataItems == null) return;
                // The iterator is raw, so each element is cast to DataItem; an element of another
                // type fails the cast with a ClassCastException, and the finally block still runs.
                java.util.Iterator iterator = dataItems.getItems().iterator();
                try {
                    while (iterator.hasNext()) {
                        DataItem dataItem = (DataItem) iterator.next();
                        {
                            // dispatch on the element name's position in elementNames
                            switch (elementNames.indexOf(dataItem.getName())) {
                                // Index 0 is "brush": a new InkBrush is filled from the item's
                                // value, viewed as BrushData, and added to the brushes collection.
                                case 0: {
                                    InkBrush brush = new InkBrush();
                                    BrushConverter.read(ink, brush, ObjectConverter.castAs(dataItem.getValue(), BrushData.class));
                                    items.brushes().addItem(brush);
                                    break;
                                }
                                // Index 1 is "canvas". Every case follows the same steps: create
                                // the node, let the converter read the typed value into it, then
                                // add it to the collection of the same kind.
                                case 1: {
                                    CanvasNode canvasNode = new CanvasNode();
                                    CanvasConverter.read(ink, canvasNode, ObjectConverter.castAs(dataItem.getValue(), CanvasData.class));
                                    items.canvases().addItem(canvasNode);
                                    break;
                                }
                                // Index 2 is "canvasTransform", matching the name saveItems writes
                                // for canvas transform nodes.
                                case 2: {
                                    CanvasTransformNode canvasTransformNode = new CanvasTransformNode();
                                    CanvasTransformConverter.read(ink, canvasTransformNode, ObjectConverter.castAs(dataItem.getValue(), CanvasTransformData.class));
                                    items.canvasTransforms().addItem(canvasTransformNode);
                                    break;
                                }
                                // Index 3 is "context"; the context node is read like every other
                                // node here, receiving the same ink as the other converters.
                                case 3: {
                                    ContextNode contextNode = new ContextNode();
                                    ContextConverter.read(ink, contextNode, ObjectConverter.castAs(dataItem.getValue(), ContextData.class));
                                    items.contexts().addItem(contextNode);
                                    break;
                                }
                                // Index 4 is "inkSource".
                                case 4: {
                                    InkSourceNode inkSourceNode = new InkSourceNode();
                                    InkSourceConverter.read(ink, inkSourceNode, ObjectConverter.castAs(dataItem.getValue(), InkSourceData.class));
                                    items.inkSources().addItem(inkSourceNode);
                                    break;
                                }
                                // Index 5 is "mapping".
                                case 5: {
                                    MappingNode mappingNode = new MappingNode();
                                    MappingConverter.read(ink, mappingNode, ObjectConverter.castAs(dataItem.getValue(), MappingData.class));
                                    items.mappings().addItem(mappingNode);
                                    break;
                                }
                                // Index 6 is "timestamp".
                                case 6: {
                                    TimestampNode timestampNode = new TimestampNode();
                                    TimestampConverter.read(ink, timestampNode, ObjectConverter.castAs(dataItem.getValue(), TimestampData.class));
                                    items.timestamps().addItem(timestampNode);
                                    break;
                                }
                                // Index 7 is "trace". This case alone hands the ink to the node's
                                // constructor; the other nodes are built with no arguments and
                                // only see the ink through their converter's read.
                                case 7: {
                                    InkTrace trace = new InkTrace(ink);
                                    TraceConverter.read(ink, trace, ObjectConverter.castAs(dataItem.getValue(), TraceData.class));
                                    items.traces().addItem(trace);
                                    break;
                                }
                                // Index 8 is "traceFormat"; saveItems writes trace formats after
                                // trace groups, which is the reverse of their order in the name
                                // table.
                                case 8: {
                                    TraceFormatNode traceFormatNode = new TraceFormatNode();
                                    TraceFormatConverter.read(ink, traceFormatNode, ObjectConverter.castAs(dataItem.getValue(), TraceFormatData.class));
                                    items.traceFormats().addItem(traceFormatNode);
                                    break;
                                }
                                // Index 9 is "traceGroup".
                                case 9: {
                                    TraceGroupNode traceGroupNode = new TraceGroupNode();
                                    TraceGroupConverter.read(ink, traceGroupNode, ObjectConverter.castAs(dataItem.getValue(), TraceGroupData.class));
                                    items.traceGroups().addItem(traceGroupNode);
                                    break;
                                }
                                // Index 10 is "traceView", the last entry in elementNames and the
                                // highest index handled.
                                case 10: {
                                    TraceViewNode traceViewNode = new TraceViewNode();
                                    TraceViewConverter.read(ink, traceViewNode, ObjectConverter.castAs(dataItem.getValue(), TraceViewData.class));
                                    items.traceViews().addItem(traceViewNode);
                                    break;
                                }
                                // Any index outside 0 to 10, which covers every name not listed in
                                // elementNames, ends the whole load here. Nodes added by earlier
                                // iterations stay in items, so a failed load can leave the set
                                // partly filled.
                                default:
                                    throw new NotImplementedException();
                            }
                        }
                    }
                } finally {
                    // Runs on normal completion and when a cast, converter or
                    // NotImplementedException throws. Only iterators that implement IDisposable
                    // are disposed; other iterators are left as they are.
                    if (ObjectConverter.isInstance(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
                }
    }

    /**
     * Appends data items to dataItems without clearing it, in this order: canvas, canvasTransform,
     * context, brush, inkSource, mapping, timestamp, trace, traceGroup, traceFormat, traceView. An
     * empty collection adds nothing, so a set with two brushes and one trace yields exactly three
     * entries, the two brushes first. items and dataItems must be non-null, since neither is
     * checked.
     */
    public static void saveItems(InkItemData inkItem, InkItemSet items, DataItemList dataItems) {
        // The size check skips creating and disposing an iterator for an empty collection; each
        // later block repeats the same guard.
        if (items.canvases().size() > 0) {
                    java.util.Iterator iterator = items.canvases().iterator();
                    try {
                        while (iterator.hasNext()) {
                            CanvasNode canvasNode = (CanvasNode) iterator.next();
                            {
                                CanvasData canvasData = new CanvasData();
                                CanvasConverter.write(canvasNode, canvasData);
                                // The name given to DataItem is the key loadItems looks up in
                                // elementNames; "canvas" sits at index 1 there, so this entry is
                                // read back through case 1.
                                dataItems.add(new DataItem("canvas", canvasData));
                            }
                        }
                    } finally {
                        if (ObjectConverter.isInstance(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
                    }
        }
        // Canvas transforms follow all canvases, so in the output every canvas entry comes before
        // any transform entry.
        if (items.canvasTransforms().size() > 0) {
                    java.util.Iterator iterator = items.canvasTransforms().iterator();
                    try {
                        while (iterator.hasNext()) {
                            CanvasTransformNode canvasTransformNode = (CanvasTransformNode) iterator.next();
                            {
                                CanvasTransformData canvasTransformData = new CanvasTransformData();
                                CanvasTransformConverter.write(canvasTransformNode, canvasTransformData);
                                // "canvasTransform" must stay spelled exactly as in elementNames,
                                // or loading the saved list throws NotImplementedException.
                                dataItems.add(new DataItem("canvasTransform", canvasTransformData));
                            }
                        }
                    } finally {
                        if (ObjectConverter.isInstance(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
                    }
        }
        // Contexts come third, after canvases and canvas transforms.
        if (items.contexts().size() > 0) {
                    java.util.Iterator iterator = items.contexts().iterator();
                    try {
                        while (iterator.hasNext()) {
                            ContextNode contextNode = (ContextNode) iterator.next();
                            {
                                ContextData contextData = new ContextData();
                                ContextConverter.write(contextNode, contextData);
                                dataItems.add(new DataItem("context", contextData));
                            }
                        }
                    } finally {
                        if (ObjectConverter.isInstance(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
                    }
        }
        // Brushes are written after contexts even though "brush" is first in elementNames, so the
        // position in the name table has no bearing on the output order.
        if (items.brushes().size() > 0) {
                    java.util.Iterator iterator = items.brushes().iterator();
                    try {
                        while (iterator.hasNext()) {
                            InkBrush brush = (InkBrush) iterator.next();
                            {
                                BrushData brushData = new BrushData();
                                // Unlike read, write receives only the node and a fresh data
                                // object; the ink is not passed on save.
                                BrushConverter.write(brush, brushData);
                                dataItems.add(new DataItem("brush", brushData));
                            }
                        }
                    } finally {
                        if (ObjectConverter.isInstance(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
                    }
        }
        // Ink sources are written after brushes.
        if (items.inkSources().size() > 0) {
                    java.util.Iterator iterator = items.inkSources().iterator();
                    try {
                        while (iterator.hasNext()) {
                            InkSourceNode inkSourceNode = (InkSourceNode) iterator.next();
                            {
                                InkSourceData inkSourceData = new InkSourceData();
                                InkSourceConverter.write(inkSourceNode, inkSourceData);
                                dataItems.add(new DataItem("inkSource", inkSourceData));
                            }
                        }
                    } finally {
                        if (ObjectConverter.isInstance(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
                    }
        }
        // Mappings follow ink sources.
        if (items.mappings().size() > 0) {
                    java.util.Iterator iterator = items.mappings().iterator();
                    try {
                        while (iterator.hasNext()) {
                            MappingNode mappingNode = (MappingNode) iterator.next();
                            {
                                MappingData mappingData = new MappingData();
                                MappingConverter.write(mappingNode, mappingData);
                                dataItems.add(new DataItem("mapping", mappingData));
                            }
                        }
                    } finally {
                        if (ObjectConverter.isInstance(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
                    }
        }
        // Timestamps are written before traces in this sequence.
        if (items.timestamps().size() > 0) {
                    java.util.Iterator iterator = items.timestamps().iterator();
                    try {
                        while (iterator.hasNext()) {
                            TimestampNode timestampNode = (TimestampNode) iterator.next();
                            {
                                TimestampData timestampData = new TimestampData();
                                TimestampConverter.write(timestampNode, timestampData);
                                dataItems.add(new DataItem("timestamp", timestampData));
                            }
                        }
                    } finally {
                        if (ObjectConverter.isInstance(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
                    }
        }
        // Traces are written after every kind above them in this method and before trace groups,
        // trace formats and trace views.
        if (items.traces().size() > 0) {
                    java.util.Iterator iterator = items.traces().iterator();
                    try {
                        while (iterator.hasNext()) {
                            InkTrace trace = (InkTrace) iterator.next();
                            {
                                TraceData traceData = new TraceData();
                                TraceConverter.write(trace, traceData);
                                // Each trace becomes its own "trace" entry; when loaded back, case
                                // 7 builds it with the ink passed to its constructor.
                                dataItems.add(new DataItem("trace", traceData));
                            }
                        }
                    } finally {
                        if (ObjectConverter.isInstance(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
                    }
        }
        // Trace groups are written before trace formats, the reverse of their order in
        // elementNames (format 8, group 9).
        if (items.traceGroups().size() > 0) {
                    java.util.Iterator iterator = items.traceGroups().iterator();
                    try {
                        while (iterator.hasNext()) {
                            TraceGroupNode traceGroupNode = (TraceGroupNode) iterator.next();
                            {
                                TraceGroupData traceGroupData = new TraceGroupData();
                                TraceGroupConverter.write(traceGroupNode, traceGroupData);
                                dataItems.add(new DataItem("traceGroup", traceGroupData));
                            }
                        }
                    } finally {
                        if (ObjectConverter.isInstance(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
                    }
        }
        // Trace formats come after trace groups and before trace views.
        if (items.traceFormats().size() > 0) {
                    java.util.Iterator iterator = items.traceFormats().iterator();
                    try {
                        while (iterator.hasNext()) {
                            TraceFormatNode traceFormatNode = (TraceFormatNode) iterator.next();
                            {
                                TraceFormatData traceFormatData = new TraceFormatData();
                                TraceFormatConverter.write(traceFormatNode, traceFormatData);
                                dataItems.add(new DataItem("traceFormat", traceFormatData));
                            }
                        }
                    } finally {
                        // As in every block, the iterator is disposed even when a converter's
                        // write or dataItems.add throws, and that exception then stops the
                        // remaining collections from being written.
                        if (ObjectConverter.isInstance(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
                    }
        }
        // Trace views are written last, so they end the list after all other kinds.
        if (items.traceViews().size() > 0) {
                    java.util.Iterator iterator = items.traceViews().iterator();
                    try {
                        while (iterator.hasNext()) {
                            TraceViewNode traceViewNode = (TraceViewNode) iterator.next();
                            {
                                TraceViewData traceViewData = new TraceViewData();
                                TraceViewConverter.write(traceViewNode, traceViewData);
                                // "traceView" sits at index 10 in elementNames, so loadItems reads
                                // this entry back through case 10.
                                dataItems.add(new DataItem("traceView", traceViewData));
                            }
                        }
                    } finally {
                        if (ObjectConverter.isInstance(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
                    }
        }
    }
}
