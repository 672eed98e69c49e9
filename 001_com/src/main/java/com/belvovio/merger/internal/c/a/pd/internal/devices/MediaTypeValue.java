/*
 * Provides one shared instance for each media kind, numbered 0 to 10 like the int constants in
 * MediaType, and turns a media name into the matching instance. parse ignores case and falls back
 * to NONE for any name it does not know, so unknown input never makes it throw. Every result of
 * parse is one of the shared constants declared here.
 */
package com.belvovio.merger.internal.c.a.pd.internal.devices;

import com.belvovio.merger.internal.c.a.pd.internal.common.MarkdownTextWriterIndent;

import java.util.Locale;

public final class MediaTypeValue extends MarkdownTextWriterIndent {
    public static final int NONE_VALUE = 0;
    public static final MediaTypeValue NONE = new MediaTypeValue(NONE_VALUE); // 0
    public static final int ALL_VALUE = 1;
    public static final MediaTypeValue ALL = new MediaTypeValue(ALL_VALUE); // 1
    public static final int BRAILLE_VALUE = 2;
    public static final MediaTypeValue BRAILLE = new MediaTypeValue(BRAILLE_VALUE); // 2
    public static final int EMBOSSED_VALUE = 3;
    public static final MediaTypeValue EMBOSSED = new MediaTypeValue(EMBOSSED_VALUE); // 3
    public static final int HANDHELD_VALUE = 4;
    public static final MediaTypeValue HANDHELD = new MediaTypeValue(HANDHELD_VALUE); // 4
    public static final int PRINT_VALUE = 5;
    public static final MediaTypeValue PRINT = new MediaTypeValue(PRINT_VALUE); // 5
    public static final int PROJECTION_VALUE = 6;
    public static final MediaTypeValue PROJECTION = new MediaTypeValue(PROJECTION_VALUE); // 6
    public static final int SCREEN_VALUE = 7;
    public static final MediaTypeValue SCREEN = new MediaTypeValue(SCREEN_VALUE); // 7
    public static final int SPEECH_VALUE = 8;
    public static final MediaTypeValue SPEECH = new MediaTypeValue(SPEECH_VALUE); // 8
    public static final int TTY_VALUE = 9;
    public static final MediaTypeValue TTY = new MediaTypeValue(TTY_VALUE); // 9
    public static final int TV_VALUE = 10;
    public static final MediaTypeValue TV = new MediaTypeValue(TV_VALUE); // 10

    public static MediaTypeValue parse(String rawValue) {
        // Lowercasing with Locale.ROOT gives the same result under any default locale, so "SCREEN"
        // and "Screen" both give SCREEN; a null argument throws NullPointerException.
        switch (rawValue.toLowerCase(Locale.ROOT)) {
            case "all":
                return ALL;
            case "braille":
                return BRAILLE;
            case "embossed":
                return EMBOSSED;
            case "handheld":
                return HANDHELD;
            case "print":
                return PRINT;
            case "projection":
                return PROJECTION;
            case "screen":
                return SCREEN;
            case "speech":
                return SPEECH;
            case "tty":
                return TTY;
            case "tv":
                return TV;
            // "none" has no case of its own and lands here together with every empty or
            // unrecognized string; for example, "aural" returns NONE.
            default:
                return MediaTypeValue.NONE;
        }
    }

    /**
     * The constructor is protected and the class is final, so new values can be created only
     * inside this package; the numeric value is handed to the base class.
     */
    protected MediaTypeValue(int value) {
        super(value);
    }
}
