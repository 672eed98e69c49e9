/*
 * Keeps one shared table that pairs element-matching pipelines over SvgRenderContext with
 * SerializerSelector values, and returns every value whose pipeline accepts a given context. The
 * private constructor fills the table once, getInstance hands out that single registry, and
 * findSerializers only reads the table after that. Keys start from a TagNameSelector and add
 * attribute, root, index, viewBox or svg conditions through and(...), so one element can satisfy
 * several keys. Callers get back a new list of the matching values and apply them themselves; the
 * registry does not call select on them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.selectors;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.matchers.SvgTagMatchers;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGClipPathElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGMarkerElement;
import com.belvovio.merger.internal.c.a.pd.internal.pipelines.Pipeline;
import com.belvovio.merger.internal.c.a.pd.internal.selectors2.AttributeSelector;
import com.belvovio.merger.internal.c.a.pd.internal.selectors2.ContentSelector;
import com.belvovio.merger.internal.c.a.pd.internal.selectors2.IndexSelector;
import com.belvovio.merger.internal.c.a.pd.internal.selectors2.RootSelector;
import com.belvovio.merger.internal.c.a.pd.internal.selectors2.SvgSelector;
import com.belvovio.merger.internal.c.a.pd.internal.selectors2.TagNameSelector;
import com.belvovio.merger.internal.c.a.pd.internal.selectors2.ViewBoxSelector;
import com.belvovio.merger.internal.c.a.pd.internal.elementserializers.ContentSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.elementserializers.MarkerRefSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.elementserializers.MarkerUnitsSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.elementserializers.MarkerViewBoxSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.elementserializers.PositionSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.elementserializers.RawValueSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.elementserializers.RootViewBoxSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.elementserializers.SvgSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.elementserializers.SvgViewBoxSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.elementserializers.ViewBoxSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.svgpresentation.SvgRenderContext;

import java.util.Iterator;

/// <summary>
///     Registry of mappings serializers to element selectors.
/// </summary>
public class SerializerRegistry {
    private static final Object lock = new Object();
    /**
     * Null until the first getInstance call, then holds the one registry for the rest of the run.
     */
    private static SerializerRegistry instance;
    /**
     * Pipeline-to-value table, written only by the constructor and read by findSerializers, so a
     * new mapping means a new line in the constructor.
     */
    private final Dictionary2<Pipeline<SvgRenderContext>, SerializerSelector> mappings;

    /**
     * Registers all mappings up front. Keys that share a tag differ only by the conditions joined
     * with and(...): the three SVG-tag keys test no extra condition, a viewBox attribute, and root
     * plus viewBox.
     */
    private SerializerRegistry() {
        mappings = new Dictionary2();
        mappings.addItem(new ContentSelector(), new ContentSerializer());
        mappings.addItem(new TagNameSelector(SvgTagMatchers.SVG), new SvgSerializer());

        // AttributeSelector takes its attribute names as a list; this one-item list tests only
        // viewBox.
        GenericList svgViewBoxAttrs = new GenericList();
        svgViewBoxAttrs.addItem("viewBox");
        mappings.addItem(new TagNameSelector(SvgTagMatchers.SVG).and(new AttributeSelector(svgViewBoxAttrs)),
                         new SvgViewBoxSerializer());

        // A separate list with the same single name, wrapped with asSelector() next to
        // RootSelector, so this key adds a root check on top of the viewBox test.
        GenericList rootViewBoxAttrs = new GenericList();
        rootViewBoxAttrs.addItem("viewBox");
        mappings.addItem(new TagNameSelector(SvgTagMatchers.SVG).and(new RootSelector().asSelector())
                                                                .and(new AttributeSelector(rootViewBoxAttrs)
                                                                             .asSelector()),
                         new RootViewBoxSerializer());

        mappings.addItem(new TagNameSelector(SvgTagMatchers.PATTERN).and(new SvgSelector()), new RawValueSerializer());
        mappings.addItem(new TagNameSelector(SvgTagMatchers.PATTERN).and(new ViewBoxSelector()),
                         new ViewBoxSerializer());

        GenericList imageAttrs = new GenericList();
        imageAttrs.addItem("x");
        imageAttrs.addItem("y");
        mappings.addItem(new TagNameSelector(SvgTagMatchers.IMAGE).and(new AttributeSelector(imageAttrs)),
                         new PositionSerializer());

        // IndexSelector gets a getter and the number 2. The getter casts the context's element to
        // SVGClipPathElement, which throws ClassCastException for any other element type, and
        // returns the animated clipPathUnits value.
        mappings.addItem(
                new TagNameSelector(SvgTagMatchers.CLIP_PATH)
                        .and(new IndexSelector(
                                new PropertyGetter<SvgRenderContext, Integer>() {
                                    @Override
                                    public Integer get(SvgRenderContext i) {
                                        return ((SVGClipPathElement) i.getElement()).getClipPathUnits().getAnimVal();
                                    }
                                }, 2)),
                new RawValueSerializer());

        // Same shape as the clipPath key, but the getter reads the animated markerUnits value of
        // an SVGMarkerElement.
        mappings.addItem(
                new TagNameSelector(SvgTagMatchers.MARKER).and(
                        new IndexSelector(
                                new PropertyGetter<SvgRenderContext, Integer>() {
                                    @Override
                                    public Integer get(SvgRenderContext i) {
                                        return ((SVGMarkerElement) i.getElement()).getMarkerUnits().getAnimVal();
                                    }
                                },
                                2)),
                new MarkerUnitsSerializer());

        // Marker elements have three keys, for markerUnits, the viewBox attribute and refX/refY,
        // each bound to its own serializer, so one marker can collect several values.
        GenericList markerViewBoxAttributes = new GenericList();
        markerViewBoxAttributes.addItem("viewBox");
        mappings.addItem(new TagNameSelector(SvgTagMatchers.MARKER).and(new AttributeSelector(markerViewBoxAttributes)),
                         new MarkerViewBoxSerializer());

        GenericList refAttrs = new GenericList();
        refAttrs.addItem("refX");
        refAttrs.addItem("refY");
        mappings.addItem(new TagNameSelector(SvgTagMatchers.MARKER).and(new AttributeSelector(refAttrs)),
                         new MarkerRefSerializer());
    }

    /**
     * Builds the registry on the first call only; the second null check inside the lock stops a
     * thread that waited on lock from building another registry after a different thread already
     * set instance.
     */
    public static SerializerRegistry getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) instance = new SerializerRegistry();
            }
        }

        return instance;
    }

    /// <summary>
    ///     Finds serializers for the svg element
    /// </summary>
    public GenericList<SerializerSelector> findSerializers(SvgRenderContext context) {
        // Walks every mapping, asks its key whether it matches the context, and appends the value
        // on each hit. Several keys can hit one element; no hit gives an empty list, never null.
        GenericList<SerializerSelector> result = new GenericList();
        Iterator iterator = mappings.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair2<Pipeline < SvgRenderContext >, SerializerSelector > pair = (KeyValuePair2<Pipeline<SvgRenderContext>, SerializerSelector>) iterator.next();
                if (pair.getKey().matches(context)) result.addItem(pair.getValue());
            }
        }finally {
            // Runs even when matches throws, so an iterator that implements Disposable is released
            // on every exit; other iterators are left as they are.
            if (TypeConverter.isInstance(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        return result;
    }
}
