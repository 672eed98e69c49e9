/*
 * Defines progressive (0) and interlace (1) scan modes as shared instances, registers their names
 * with the EnumBase registry when the class loads, and parses names case-insensitively. Any other
 * name, including an empty one, throws ArgumentException2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.devices;

import com.belvovio.merger.internal.c.a.pd.internal.common.MarkdownTextWriterIndent;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

import java.util.Locale;

public final class ScanMode extends MarkdownTextWriterIndent {
    public static final int PROGRESSIVE_VALUE = 0;
    public static final ScanMode PROGRESSIVE = new ScanMode(PROGRESSIVE_VALUE);
    public static final int INTERLACE_VALUE = 1;
    public static final ScanMode INTERLACE = new ScanMode(INTERLACE_VALUE);

    static {
        // The registered names are capitalized; parse does not use this registry and relies on its
        // own lowercase switch.
        EnumBase.register(new EnumBase.EnumEntryBuilder(ScanMode.class, Integer.class) {
            {
                add("Progressive", (long) PROGRESSIVE_VALUE);
                add("Interlace", (long) INTERLACE_VALUE);
            }
        });
    }

    public static ScanMode parse(String value) {
        switch (value.toLowerCase(Locale.ROOT)) {
            case "progressive":
                return PROGRESSIVE;
            case "interlace":
                return INTERLACE;
            default:
                throw new ArgumentException2("TvScan don't exist");
        }
    }

    /**
     * The protected constructor limits the creation of new instances to this package.
     */
    protected ScanMode(int value) {
        super(value);
    }
}
