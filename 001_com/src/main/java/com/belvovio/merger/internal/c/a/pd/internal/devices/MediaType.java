/*
 * Lists the media kinds as int constants from 0 to 10. When the class loads, it registers each
 * constant's name and value with the EnumBase registry under MediaTypeValue.class, not under this
 * class. The class itself cannot be instantiated.
 */
package com.belvovio.merger.internal.c.a.pd.internal.devices;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@Exported
@DocReference(value = "T:Aspose.Html.Devices.MediaType")
public final class MediaType extends EnumBase {
    public static final int NONE = 0;
    public static final int ALL = 1;
    public static final int BRAILLE = 2;
    public static final int EMBOSSED = 3;
    public static final int HANDHELD = 4;
    public static final int PRINT = 5;
    public static final int PROJECTION = 6;
    public static final int SCREEN = 7;
    public static final int SPEECH = 8;
    public static final int TTY = 9;
    public static final int TV = 10;

    static {
        // Each capitalized name is paired with its constant cast to long; MediaTypeValue.parse
        // does not use these names and instead matches lowercase text in its own switch.
        register(new EnumEntryBuilder(MediaTypeValue.class, Integer.class) {
            {
                add("None", (long) NONE);
                add("All", (long) ALL);
                add("Braille", (long) BRAILLE);
                add("Embossed", (long) EMBOSSED);
                add("Handheld", (long) HANDHELD);
                add("Print", (long) PRINT);
                add("Projection", (long) PROJECTION);
                add("Screen", (long) SCREEN);
                add("Speech", (long) SPEECH);
                add("Tty", (long) TTY);
                add("Tv", (long) TV);
            }
        });
    }

    /**
     * The private constructor means only the constants and the registration are ever used.
     */
    private MediaType() {
    }

}
