/*
 * A CMYK colorant whose four channel values are each limited to 0 through 100 inclusive. The
 * channels live in fields rather than in the shared dictionary. getXmpRepresentation therefore
 * writes the base entries first, then appends black, cyan, magenta and yellow elements in that
 * fixed order.
 */
package com.belvovio.merger.internal.c.a.i.xmp.types.complex.colorant;

import com.belvovio.merger.internal.ext.lib.core.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.ext.lib.core.internal.names.ColorantNames;
import com.belvovio.merger.internal.ext.lib.core.internal.primitives.Floats;
import com.belvovio.merger.internal.ext.lib.core.internal.primitives.Strings;
import com.belvovio.merger.internal.ext.lib.core.internal.text.TextBuilder;

public final class ColorantCmyk extends ColorantBase {

    private float black;
    private float cyan;
    private float magenta;
    private float yellow;

    public ColorantCmyk() {
        super(ColorMode.Cmyk);
    }

    /**
     * All four arguments are checked before any is stored, so an out-of-range yellow fails before
     * black is set; the setters then check each value again.
     */
    public ColorantCmyk(float black, float cyan, float magenta, float yellow) {
        this();
        validateRange(black, "black");
        validateRange(cyan, "cyan");
        validateRange(magenta, "magenta");
        validateRange(yellow, "yellow");
        
        setBlack(black);
        setCyan(cyan);
        setMagenta(magenta);
        setYellow(yellow);
    }

    public float getBlack() {
        return this.black;
    }

    public void setBlack(float black) {
        // A rejected value leaves the previous one in place because the check comes before the
        // assignment.
        validateRange(black, "Black");
        this.black = black;
    }

    public float getCyan() {
        return this.cyan;
    }

    public void setCyan(float cyan) {
        validateRange(cyan, "Cyan");
        this.cyan = cyan;
    }

    public float getMagenta() {
        return this.magenta;
    }

    public void setMagenta(float magenta) {
        validateRange(magenta, "Magenta");
        this.magenta = magenta;
    }

    public float getYellow() {
        return this.yellow;
    }

    public void setYellow(float yellow) {
        validateRange(yellow, "Yellow");
        this.yellow = yellow;
    }

    public static final float COLOR_VALUE_MAX = 100.0f;
    public static final float COLOR_VALUE_MIN = 0.0f;

    /**
     * Both bounds are inclusive: 0.0 and 100.0 pass, while -0.5 or 100.1 throws. messageFormat is
     * only the channel label placed in the message.
     */
    private static void validateRange(float value, String messageFormat) {
        if (value < COLOR_VALUE_MIN || value > COLOR_VALUE_MAX) {
            throw new ArgumentOutOfRangeException("paramName", Strings.format(
                "{0}: value should be in range: {1} to {2}",
                new Object[]{messageFormat, Float.valueOf(COLOR_VALUE_MIN), Float.valueOf(COLOR_VALUE_MAX)}));
        }
    }

    @Override
    public String getXmpRepresentation() {
        TextBuilder builder = new TextBuilder();
        // Base entries come first, then one line per channel with its value formatted by
        // Floats.format.
        builder.append(super.getXmpRepresentation());
        builder.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{ColorantNames.CMYK.BLACK, Floats.format(this.black), Character.valueOf('\n')});
        builder.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{ColorantNames.CMYK.CYAN, Floats.format(this.cyan), Character.valueOf('\n')});
        builder.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{ColorantNames.CMYK.MAGENTA, Floats.format(this.magenta), Character.valueOf('\n')});
        builder.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{ColorantNames.CMYK.YELLOW, Floats.format(this.yellow), Character.valueOf('\n')});
        return builder.toString();
    }
}
