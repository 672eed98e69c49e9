// Stand-in for the bundled PDF engine's page rotation values, mapped to PDFBox 3.0.8's /Rotate.
package com.belvovio.merger.internal.c.a.pd;

/**
 * Stand-in for the PDF engine's page rotation. The angle is the page's /Rotate value in PDFBox.
 */
public enum Rotation {
    None(0),
    on90(90),
    on180(180),
    on270(270);

    private final int angle;

    Rotation(int angle) {
        this.angle = angle;
    }

    public int getAngle() {
        return angle;
    }

    /** Maps a /Rotate value (any multiple of 90, also negative) to a rotation. */
    public static Rotation fromAngle(int angle) {
        int normalized = ((angle % 360) + 360) % 360;
        for (Rotation r : values()) {
            if (r.angle == normalized) {
                return r;
            }
        }
        throw new IllegalArgumentException("Rotation must be a multiple of 90: " + angle);
    }
}
