/*
 * Serializes a preserve-aspect-ratio value as two words separated by a space, recovering each word
 * by looking up the numeric setting in AspectRatioMaps in reverse. A private helper scans a
 * dictionary for the key of a given value, and the converter calls it once for the alignment and
 * once for the meet-or-slice setting.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGPreserveAspectRatio;
import com.belvovio.merger.internal.c.a.pd.internal.mappings.AspectRatioMaps;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converter;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

import java.util.Iterator;

/**
 * Converts SVGPreserveAspectRatio to string.
 */
public class SVGPreserveAspectRatioConverter extends Converter<SVGPreserveAspectRatio> {
    /**
     * Reverse lookup by linear scan: the first entry in iteration order whose value equals the
     * argument wins, so with duplicate values the earlier key is returned.
     */
    private static <TKey, TValue> TKey keyOf(Class<TKey> tKeyClass, Class<TValue> tValueClass, Dictionary<TKey, TValue> dictionary, TValue value) {
        Iterator enumerator2 = dictionary.iterator();
        try {
            while (enumerator2.hasNext()) {
                final KeyValuePair kvp = (KeyValuePair) enumerator2.next();
                // Equality is tested on the stored value, so a null stored value throws
                // NullPointerException rather than matching.
                if (kvp.getValue().equals(value)) {
                    return (TKey) kvp.getKey();
                }
            }
        } finally {
            // The iterator is disposed only if it implements Disposable; other iterators are
            // simply dropped.
            if (TypeConverter.isInstance(enumerator2, Disposable.class)) {
                ((Disposable) enumerator2).dispose();
            }
        }
        // When no entry matches, the result comes from TypeConverter.defaultOf for the key class
        // rather than from an exception.
        return (TKey) TypeConverter.defaultOf(tKeyClass);
    }

    @Override
    public String convert(SVGPreserveAspectRatio ratio, ConversionContext context) {
        // The alignment key comes first and the meet-or-slice key second, so an align mapped from
        // "a" and a meet-or-slice mapped from "b" produce "a b".
        return StringFormatter.format(
                "{0} {1}",
                new Object[]{
                keyOf(String.class, Integer.class, AspectRatioMaps.ALIGN, ratio.getAlign()),
                keyOf(String.class, Integer.class, AspectRatioMaps.MEET_OR_SLICE, ratio.getMeetOrSlice())
                });
    }
}
