/*
 * Defines portrait (0) and landscape (1) as shared typed enum instances, registered with TypedEnum
 * when the class loads, and parses their names case-insensitively. Unlike the media type parser,
 * this parser throws ArgumentException2 for an unknown name instead of falling back to a default.
 * Both value accessors always throw NotSupportedException3.
 */
package com.belvovio.merger.internal.c.a.pd.internal.devices;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.enums.TypedEnum;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

import java.util.Locale;

@ApiClass
@Exported
@DocReference(value = "T:Aspose.Html.Devices.Orientation")
public final class Orientation extends TypedEnum<Orientation> {
    public static final int PORTRAIT_VALUE = 0;
    public static final Orientation PORTRAIT = new Orientation(PORTRAIT_VALUE);
    public static final int LANDSCAPE_VALUE = 1;
    public static final Orientation LANDSCAPE = new Orientation(LANDSCAPE_VALUE);

    static {
        // Registration runs after both constants exist, because static initializers run in the
        // order they appear in the source.
        registerType(Orientation.class);
    }

    public Orientation() {
    }

    public Orientation(int value) {
        super(value);
    }

    /**
     * Input is lowercased with Locale.ROOT, so "Landscape" and "LANDSCAPE" both match; a null
     * argument throws NullPointerException.
     */
    public static Orientation parse(String stringValue) {
        switch (stringValue.toLowerCase(Locale.ROOT)) {
            case "portrait":
                return PORTRAIT;
            case "landscape":
                return LANDSCAPE;
            default:
                throw new ArgumentException2("orientation don't exist");
        }
    }

    /**
     * Always throws, as getValue below does; the instance itself serves as the value.
     */
    public void setValue(Orientation value) {
        throw new NotSupportedException3();
    }

    public Orientation getValue() {
        throw new NotSupportedException3();
    }
}
