/*
 * Maps the eleven speak-position keywords to SpeakPosition constants and back. format turns the
 * value's integer code into its keyword, and parse normalizes the text, finds its index in NAMES
 * and stores the constant for that index into result[0]. Both switches follow the table's order,
 * from "left-side" through "right-side" and then "leftwards" and "rightwards".
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.library.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.library.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.vendor.library.css.internal.enums.SpeakPosition;
import com.belvovio.merger.internal.vendor.library.css.internal.text.StringFormatter;

/**
 * The Speak position converter.
 */
class SpeakPositionConverter extends EnumConverter<SpeakPosition> {
    /**
     * Parse depends on this order; for example "center" is at index 4 and gives
     * SpeakPosition.CENTER, while "center-left" at 3 gives CENTER_LEFT.
     */
    private static final EnumNameTable NAMES = new EnumNameTable("left-side", "far-left", "left", "center-left", "center", "center-right", "right", "far-right", "right-side", "leftwards", "rightwards");

    @Override
    public String format(SpeakPosition value) {
        // A null value throws NullPointerException here.
        switch (value.getValue()) {
            case 0:
                return "left-side";
            case 1:
                return "far-left";
            case 2:
                return "left";
            case 3:
                return "center-left";
            case 4:
                return "center";
            case 5:
                return "center-right";
            case 6:
                return "right";
            case 7:
                return "far-right";
            case 8:
                return "right-side";
            case 9:
                return "leftwards";
            case 10:
                return "rightwards";
            default:
                // Codes outside 0 to 10 throw ArgumentException.
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean parse(String name, SpeakPosition[] result) {
        switch (NAMES.indexOf(StringFormatter.normalize(name))) {
            case 0:
                result[0] = SpeakPosition.LEFT_SIDE;
                return true;
            case 1:
                result[0] = SpeakPosition.FAR_LEFT;
                return true;
            case 2:
                result[0] = SpeakPosition.LEFT;
                return true;
            case 3:
                result[0] = SpeakPosition.CENTER_LEFT;
                return true;
            case 4:
                result[0] = SpeakPosition.CENTER;
                return true;
            case 5:
                result[0] = SpeakPosition.CENTER_RIGHT;
                return true;
            case 6:
                result[0] = SpeakPosition.RIGHT;
                return true;
            case 7:
                result[0] = SpeakPosition.FAR_RIGHT;
                return true;
            case 8:
                result[0] = SpeakPosition.RIGHT_SIDE;
                return true;
            case 9:
                result[0] = SpeakPosition.LEFTWARDS;
                return true;
            case 10:
                result[0] = SpeakPosition.RIGHTWARDS;
                return true;
            default:
                // Any other index returns false and leaves result[0] unchanged.
                return false;
        }
    }
}
