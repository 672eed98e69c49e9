/*
 * Serializes a whole SVG list by serializing each item with the serializer registered for that
 * item's runtime class, then joins the pieces with the context's separator.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svg.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.collections.SVGListBase;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.Serializer;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.SerializerLookup;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

import java.util.Iterator;

public class SVGListSerializer<T extends SVGListBase<TValue>, TValue> extends Serializer<T> {
    @Override
    public String serialize(T collection, ConversionContext context) {
        GenericList<String> valueSerializers = new GenericList();
        Iterator<TValue> iterator = collection.iterator();

        while(iterator.hasNext()) {
            TValue item = iterator.next();
            // item.getClass() makes a null item throw NullPointerException, and items of different
            // classes in one list each get their own serializer.
            valueSerializers.addItem(SerializerLookup.forType(TypeKey.of(item.getClass())).serialize(item));
        }

        // A null separator falls back to one space: items written as M0,0 and L5,5 join to M0,0
        // L5,5, while a separator of "," gives M0,0,L5,5.
        String delimiter = context.getSeparator() == null ? " " : context.getSeparator();
        return StringFormatter.join(delimiter, (String[])valueSerializers.toArray(new String[0]));
    }
}
