/*
 * Describes a two-letter value representation, the type of its values and whether it is
 * multi-valued, rejecting a bad name or a null type on construction.
 */
package com.belvovio.merger.internal.imaging.dicomtags;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.i.internal.lang.ResourceContext;
import com.belvovio.merger.internal.c.a.i.internal.lang.StringFormatter;

public class ValueRepresentation {

    public final int code;
    public final String name;
    public final ResourceContext valueType;
    public final boolean multiValued;

    public ValueRepresentation(String name, ResourceContext valueType, boolean multiValued) {

        if (StringFormatter.isNullOrEmpty(name)) {
            throw new ArgumentException("name");
        }

        if (name.length() != 2) {
            throw new ArgumentException("Expected 2 chars", "name");
        }

        if (valueType == null) {
            throw new ArgumentNullException("valueType");
        }

        // Packs the two characters into one int: US gives (0x55 << 8) + 0x53 = 0x5553.
        this.code = (name.charAt(0) << 8) + name.charAt(1);
        this.name = name;
        this.valueType = valueType;
        this.multiValued = multiValued;
    }
}
