/*
 * Models an sRGB color element whose attributes, set to defaults in the constructor, hold an
 * "r,g,b" value string that getColor turns into a DrColor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.DrColor;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.logging.Level;
import java.util.logging.Logger;

class SrgbColorSpace extends ElementBase {

    private static final Logger LOGGER = LoggerFactory.getLogger(SrgbColorSpace.class.getName());

    /**
     * Each attribute must be registered here before getAttribute can read or set it; cSpace starts
     * as "SRGB", so isSrgb is true until that value changes.
     */
    public SrgbColorSpace() {
        Attributes.add(this, "cSpace", "SRGB");
        Attributes.add(this, "value", StringHelper.EMPTY);
        Attributes.add(this, "use", StringHelper.EMPTY);
        Attributes.add(this, "usehref", StringHelper.EMPTY);
    }

    @Override
    public String[] getNames() {
        // Reports the name from ColorSpace.getTypeName, whereas getName reports this class's own
        // "color".
        return new String[] {
            ColorSpace.getTypeName()
        };
    }

    @Override
    public ElementNode copy() {
        // Returns a new default instance, so attribute values set on this one are not carried
        // over.
        return new SrgbColorSpace();
    }

    static String getTypeName() {
        return "color";
    }

    String getValue() {
        return (String) getAttribute("value").getValue();
    }

    void setValue(String value) {
        getAttribute("value").setValue(value);
    }

    // Parses the comma-separated "r,g,b" value; falls back to black on malformed input.
    DrColor getColor() {
        try {
            // For example, "255,0,0" yields DrColor(255,0,0), while "12,34" fails at parts[2] with
            // an index exception and ends in the catch.
            String[] parts = StringHelper.split(getValue(), new char[] { ',' }, (short) 1);
            return new DrColor(IntParser.parse(parts[0]), IntParser.parse(parts[1]),
                IntParser.parse(parts[2]));
        } catch (RuntimeException e) {
            LOGGER.log(Level.INFO, "Exception occur.", e);
            return DrColor.BLACK;
        }
    }

    @Override
    public String getName() {
        return getTypeName();
    }

    boolean isSrgb() {
        // Upper-casing first makes the match case-insensitive, so "srgb" also counts.
        return "SRGB".equals(StringHelper.toUpperCase((String) getAttribute("cSpace").getValue()));
    }
}
