/*
 * Holds the named values of a structured XMP value, with its namespace prefix and URI, and writes
 * them out as XML elements. Subclasses fill the protected values dictionary, either through
 * putValue or directly. getXmpRepresentation walks that dictionary and turns each non-null entry
 * into one element line.
 */
package com.belvovio.merger.internal.c.a.i.xmp.types.complex;

import com.belvovio.merger.internal.ext.lib.core.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.ext.lib.core.internal.primitives.StringComparers;
import com.belvovio.merger.internal.ext.lib.core.internal.primitives.Strings;
import com.belvovio.merger.internal.ext.lib.core.internal.text.TextBuilder;
import com.belvovio.merger.internal.ext.lib.core.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.ext.lib.core.system.IDisposable;
import com.belvovio.merger.internal.ext.lib.core.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.ext.lib.core.system.collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.ext.lib.core.xmp.types.XmpTypeBase;

import java.util.Iterator;

public class ComplexTypeBase extends XmpTypeBase {
    private final String prefix;
    private final String namespaceUri;
    /**
     * Keys are element names, and the comparer from StringComparers.createComparer decides when
     * two keys count as the same entry.
     */
    protected final Dictionary<String, Object> values;

    /**
     * str is the prefix and str2 the namespace URI; both must be non-null and non-empty, and the
     * exception names whichever one failed.
     */
    public ComplexTypeBase(String str, String str2) {
        if (Strings.isNullOrEmpty(str)) {
            throw new ArgumentNullException("prefix");
        }
        if (Strings.isNullOrEmpty(str2)) {
            throw new ArgumentNullException("namespaceUri");
        }
        this.prefix = str;
        this.namespaceUri = str2;
        this.values = new Dictionary<>(StringComparers.createComparer());
    }

    public String getPrefix() {
        return this.prefix;
    }

    public String getNamespaceUri() {
        return this.namespaceUri;
    }

    /**
     * Adds a new key or overwrites an existing one, so two calls with the same key leave one entry
     * holding the later value.
     */
    public void putValue(String str, Object obj) {
        if (!this.values.containsKey(str)) {
            this.values.addItem(str, obj);
        } else {
            this.values.set_Item(str, obj);
        }
    }

    @Override
    public String getXmpRepresentation() {
        TextBuilder builder = new TextBuilder();
        Iterator it = this.values.iterator();
        try {
            while (it.hasNext()) {
                KeyValuePair keyValuePair = (KeyValuePair) it.next();
                if (keyValuePair.getValue() != null) {
                    // The key fills both the opening and the closing tag, so key "x" with value 5
                    // yields "<x>5</x>" followed by a newline.
                    builder.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{keyValuePair.getKey(), keyValuePair.getValue(), Character.valueOf('\n')});
                }
            }
            return builder.toString();
        } finally {
            // The iterator is disposed even when formatting throws, but only if it implements
            // IDisposable.
            if (TypeChecks.isInstanceOf(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
    }
}
