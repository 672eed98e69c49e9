/*
 * Converts printer measurements between four unit codes, 0 to 3, listed above the scalar method.
 * The double method holds every conversion factor; the int overload rounds its result, and the
 * Margins, Point, Rectangle and Size overloads build a new object from each converted component.
 * An unknown unit code on either side ends in NotImplementedException.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Printing.Converters;

import com.belvovio.merger.internal.c.a.ms.System.Drawing.Point;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Printing.Margins;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Rectangle;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Size;
import com.belvovio.merger.internal.c.a.ms.System.NotImplementedException;
import com.belvovio.merger.internal.c.a.ms.System.msMath;

public final class PrinterUnitConvert {

    private PrinterUnitConvert() {}

    // Units: 0 = display (hundredths of an inch), 1 = thousandths of an inch,
    // 2 = hundredths of a millimeter, 3 = tenths of a millimeter
    public static double convert(double media, int fromUnit, int toUnit) {
        // The outer switch picks the source unit and the inner one the target; for example 100
        // display units (one inch) to unit 2 gives 100 * 25.4 = 2540 hundredths of a millimeter.
        switch (fromUnit) {
            case 0:
                switch (toUnit) {
                    case 0:
                        return media;
                    case 1:
                        return media * 10.0;
                    case 2:
                        return media * 25.4;
                    case 3:
                        return media * 2.54;
                }
                // Reached only when toUnit is outside 0 to 3; each such break falls through to the
                // throw below.
                break;

            case 1:
                switch (toUnit) {
                    case 0:
                        return media / 10.0;
                    case 1:
                        return media;
                    case 2:
                        return media * 2.54;
                    case 3:
                        // One thousandth of an inch is 0.0254 mm, which is 0.254 tenths of a
                        // millimeter, so 1000 in unit 1 gives 254.
                        return media * 0.254;
                }
                break;

            case 2:
                switch (toUnit) {
                    case 0:
                        return media / 25.4;
                    case 1:
                        return media / 2.54;
                    case 2:
                        return media;
                    case 3:
                        return media / 10.0;
                }
                break;

            case 3:
                switch (toUnit) {
                    case 0:
                        return media / 2.54;
                    case 1:
                        return media / 0.254;
                    case 2:
                        return media * 10.0;
                    case 3:
                        return media;
                }
                break;
        }

        throw new NotImplementedException();
    }

    public static int convert(int media, int fromUnit, int toUnit) {
        // Rounds the double result with msMath.round before narrowing, so 1 display unit to tenths
        // of a millimeter (2.54) becomes 3 rather than the truncated 2.
        return (int) msMath.round(convert((double) media, fromUnit, toUnit));
    }

    public static Margins convert(Margins media, int fromUnit, int toUnit) {
        return new Margins(convert(media.getLeft(), fromUnit, toUnit), convert(media.getRight(), fromUnit, toUnit), convert(media.getTop(), fromUnit, toUnit), convert(media.getBottom(), fromUnit, toUnit));
    }

    public static Point convert(Point media, int fromUnit, int toUnit) {
        return new Point(convert(media.getX(), fromUnit, toUnit), convert(media.getY(), fromUnit, toUnit));
    }

    public static Rectangle convert(Rectangle media, int fromUnit, int toUnit) {
        // Each component goes through its own convert call, so x and width are converted
        // independently rather than as left and right edges.
        return new Rectangle(convert(media.getX(), fromUnit, toUnit), convert(media.getY(), fromUnit, toUnit), convert(media.getWidth(), fromUnit, toUnit), convert(media.getHeight(), fromUnit, toUnit));
    }

    public static Size convert(Size media, int fromUnit, int toUnit) {
        return new Size(convert(media.getWidth(), fromUnit, toUnit), convert(media.getHeight(), fromUnit, toUnit));
    }

}
