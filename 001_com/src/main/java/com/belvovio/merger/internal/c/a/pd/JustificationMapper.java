/*
 * Converts between Justification values and the lowercase names "left", "centered" and "right", in
 * both directions, with the same three spellings listed in justificationNames and in toName.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.l104h.lk;

class JustificationMapper {

    private static final lk justificationNames = new lk(
            "left",
            "centered",
            "right");

    public static String toName(Justification justification) {

        switch (justification) {
            case Left:
                return "left";
            case Center:
                return "centered";
            case Right:
                return "right";
        }
        throw new UnsupportedOperationException("Unknown enum element");
    }

    public static Justification fromName(String name) {

        switch (justificationNames.lI(name)) {
            case 0:
                return Justification.Left;
            case 1:
                return Justification.Center;
            case 2:
                return Justification.Right;
            default:
                // Any result of justificationNames.lI other than 0, 1 or 2 falls back to Left
                // instead of failing.
                return Justification.Left;
        }
    }
}
