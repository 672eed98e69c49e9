package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.c.a.e.internal.ae.zt;
import com.belvovio.merger.internal.c.a.e.internal.b.zar;
import com.belvovio.merger.internal.c.a.e.system.collections.generic.Dictionary;
import com.belvovio.merger.internal.c.a.e.system.collections.generic.List;
import com.belvovio.merger.internal.c.a.e.system.exceptions.FormatException;
import com.belvovio.merger.internal.c.a.e.system.exceptions.InvalidOperationException;

/**
  A string dictionary that keeps its original keys and tracks modifications.

 */
public class TrackingStringDictionary {
    private List<String> keys = new List<String>();
    private final Dictionary<String, String> values = new Dictionary<String, String>();

    TrackingStringDictionary() {
    }

    public final String get_Item(String name) {
        String key = zar.e(name);
        if (values.containsKey(key) == false) {
            return null;
        }

        return values.get_Item(key);
    }

    public final void set_Item(String name, String value) {
        if (this.readOnly) {
            throw new InvalidOperationException("The collection is read-only.");
        }

        if (!this.keys.containsItem(name)) {
            this.keys.addItem(name);
        }

        String key = zar.e(name);
        this.values.set_Item(key, value);
        this.modified = true;
    }

    final boolean isModified() {
        return this.modified;
    }

    final void setModified(boolean value) {
        this.modified = value;
    }

    private boolean modified;

    List<String> getKeys() {
        return this.keys;
    }

    /**
     Remove a key/value pair from tracking string dictionary.

     @param name Parameter of Key Value Pair
     */
    public final void remove(String name) {
        if (this.readOnly) {
            throw new InvalidOperationException("The collection is read-only.");
        }

        this.values.removeItemByKey(zar.e(name));
        this.keys.removeItem(name);
        this.modified = true;
    }

    private boolean readOnly;

    /**
     Parses parameters from string at the specified offset position.

     @param headerValue Header values
     @param offset Offset position of headers
     @exception FormatException An invalid character was found in parameter values.
     */
    final void parseParameters(String headerValue, int offset) {
        while (true) {
            String name;
            String value;

            int[] tempRef_offset = new int[]{offset};
            boolean found = zagj.a(headerValue, tempRef_offset, false);
            offset = tempRef_offset[0];
            if (!found) {
                break;
            }


            // skip parameter separators, ending at the last ';' of a run of ';' and spaces
            int sepOffset = zar.b(headerValue, ';', offset);
            if (sepOffset >= 0) {
                for (int i = sepOffset; i < headerValue.length(); i++) {
                    if (headerValue.charAt(i) == ' ') {
                        continue;
                    }

                    if (headerValue.charAt(i) != ';') {
                        break;
                    }
                    sepOffset = i;
                }
            }

            if (sepOffset < 0) {
                break;
            }

            offset = sepOffset + 1;
            if (offset >= headerValue.length()) {
                break;
            }

            // get parameter name
            tempRef_offset[0] = offset;
            name = zagj.a(headerValue, tempRef_offset, (zt) null);
            offset = tempRef_offset[0];

            if (zar.a(name)) {
                throw new FormatException("An invalid character was found in header value.");
            }

            // skip '=' separator
            sepOffset = zar.b(headerValue, '=', offset);
            if (sepOffset < 0) {
                break;
            }

            offset = sepOffset + 1;
            if (offset >= headerValue.length()) {
                break;
            }

            // get parameter value
            tempRef_offset[0] = offset;
            found = zagj.a(headerValue, tempRef_offset, false);
            offset = tempRef_offset[0];

            if (!found) {
                throw new FormatException("An invalid character was found in header value.");
            }

            // check if it is quoted string or not
            if (headerValue.charAt(offset) == '"') {
                // move the offset to next value and find ending double quote
                offset += 1;
                sepOffset = zar.b(headerValue, '"', offset);
                if (sepOffset < 0) {
                    throw new FormatException("An invalid character was found in header value.");
                }

                value = zar.c(zar.b(headerValue, offset, sepOffset - offset), ' ', '\t', '\r',
                        '\n');
                sepOffset += 1;
            } else {
                sepOffset = zar.b(headerValue, ';', offset);
                if (sepOffset < 0) {
                    sepOffset = headerValue.length();
                }

                value = zar.c(zar.b(headerValue, offset, sepOffset - offset), ' ', '\t', '\r',
                        '\n');
            }

            // Overwrite duplicated parameters.
            this.set_Item(name, value);
            offset = sepOffset;
        }
    }
}
