package com.belvovio.merger.internal.c.a.i.internal.bD;

import com.belvovio.merger.internal.c.a.i.fileformats.cdr.objects.CdrFill;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.types.CdrColor;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.types.CdrGradient;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.types.CdrGradientStop;
import com.belvovio.merger.internal.c.a.i.internal.qE.TypeChecks;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

/**
 * Provides methods to blend fills for CDR objects
 */
public final class FillBlender {

    /**
     * Converts percents opacity value to 0-255 value.
     */
    private final static double PERCENT_TO_ALPHA = 2.55;

    /**
     * Returns the alpha value at specified position of specified gradient
     *
     * @param gradient Gradient
     * @param position Gradient stop position
     * @return Alpha value at specified position of specified gradient
     */
    private static int getAlphaAt(CdrGradient gradient, double position) {
        List<CdrGradientStop> stops = gradient.getStopList();
        for (int i = 0, count = stops.size(); i < count; i++) {
            CdrGradientStop stop = stops.get_Item(i);
            if (position == stop.getOffset()) {
                return (byte) stop.getColor().getColorValue();
            } else if (position < stop.getOffset() && i > 0) {
                int curValue = stop.getColor().getColorValue();
                int prevValue = stops.get_Item(i - 1).getColor().getColorValue();
                // Averages the two stops on either side of the position rather than interpolating
                // by distance, so any point between them gets the same midpoint value: 100 and 200
                // give 150.
                return TypeChecks.castToInt((float) (prevValue + curValue) / 2) & 0xFF;
            }
        }

        // Reached when the position lies beyond every stop offset, or there is only one stop; the
        // first stop's value is then used.
        return stops.get_Item(0).getColor().getColorValue() & 0xFF;
    }

    /**
     * Applies an alpha fill to Gradient object.
     *
     * @param gradient Gradient
     * @param fill     Alpha fill gradient
     * @return Gradient object with applied alpha
     */
    private static CdrGradient applyGradientAlpha(CdrGradient gradient, CdrGradient fill) {
        List<CdrGradientStop> newStops = new List<CdrGradientStop>();
        for (CdrGradientStop stop : gradient.getStopList()) {
            CdrGradientStop s = new CdrGradientStop();
            s.setOffset(stop.getOffset());
            s.setColor(new CdrColor());

            // The alpha is sampled from the overlay gradient at this stop's offset, so the result
            // keeps the origin gradient's stop positions.
            int alpha = getAlphaAt(fill, s.getOffset());
            // Keeps the low 24 RGB bits and puts alpha in the top byte: 0x00336699 with alpha 0x80
            // becomes 0x80336699.
            s.getColor().setRgbColorValue((stop.getColor().getRgbColorValue() & 0xFFFFFF) | (alpha << 24));
            newStops.addItem(s);
        }

        // Every geometric property is copied from the origin, so only the stop colors differ.
        CdrGradient newGrad = new CdrGradient();
        newGrad.setStopList(newStops);
        newGrad.setAngle(gradient.getAngle());
        newGrad.setCenterXOffset(gradient.getCenterXOffset());
        newGrad.setCenterYOffset(gradient.getCenterYOffset());
        newGrad.setEdgeOffset(gradient.getEdgeOffset());
        newGrad.setMidPoint(gradient.getMidPoint());
        newGrad.setMode(gradient.getMode());
        newGrad.setType(gradient.getType());

        return newGrad;
    }

    /**
     * Applies alpha opacity to specified fill using other fill
     *
     * @param origin  Origin fill
     * @param overlay Fill to get opacity
     * @param opacity Opacity in percents
     * @return Fill with applied opacity
     */
    public static CdrFill applyFillOpacity(CdrFill origin, CdrFill overlay, double opacity) {
        short fillType = origin.getFillType();
        short overlayFillType = overlay.getFillType();

        // 2 is a gradient fill, 1 is a uniform fill
        if (fillType == 2 && overlayFillType == 2) {
            // Apply an alpha fill
            CdrFill newFill = new CdrFill();
            // On failure the new fill is closed before the exception is rethrown.
            try {
                newFill.setFillType(fillType);
                newFill.setGradient(applyGradientAlpha(origin.getGradient(), overlay.getGradient()));
                return newFill;
            } catch (Throwable x) {
                newFill.close();
                throw x;
            }
        } else if (fillType == 1 && overlayFillType == 1) {
            // Apply an alpha fill
            CdrFill newFill = new CdrFill();
            // Treats the percentage as transparency: 0 gives 255 (opaque), 40 gives 255 - 102 =
            // 153, and 100 gives 0. The mask keeps only the low byte.
            int overlayOpacity = TypeChecks.castToInt(255.0 - opacity * PERCENT_TO_ALPHA);
            int alpha = overlayOpacity & 0xFF;

            // Always 1 in this branch. Only Color1 is set on the new fill.
            newFill.setFillType(origin.getFillType());
            newFill.setColor1(new CdrColor());
            newFill.getColor1().setRgbColorValue((origin.getColor1().getRgbColorValue() & 0xFFFFFF) | (alpha << 24));
            return newFill;
        } else {
            // Keep original fill
            return origin;
        }
    }

    private FillBlender() {
    }
}
