package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.drawing.PatternColorSpace;
import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.document.CharacterUtils;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.operators.SetCMYKColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetCMYKColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColorStroke;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class for manipulating with colors.<br>
 * You can use named static properties like Color.getBlue() and use fromRgb, fromGray, fromCmyk to create non-default
 * colors.<br>
 * You can get array of color components using Color.getData(), but remember that this won't make any colorspace
 * conversions.<br>
 */
public final class Color {

    /**
     * In this class it is used only to record hex parse failures in parse.
     */
    private static final Logger logger = LoggerFactory.getLogger(Color.class.getName());
    /**
     * The number of components decides the color space: 1 is gray, 4 is CMYK, and any other count
     * is treated as RGB. It is null only after the no-argument constructor.
     */
    private double[] components;
    /**
     * Kept apart from the components: Empty has black components with this flag set, and equals
     * requires the flags of both colors to match.
     */
    private boolean empty = false;
    /**
     * This is 1.0 unless it was set through fromInternal or copied by deepClone. Conversions that
     * build a new Color reset it to 1.0.
     */
    private double alpha = 1.0D;

    public double getA() {
        return alpha;
    }

    /**
     * Get array of color components.
     *
     * @return color components.
     */

    public double[] getData() {
        // Returns the stored array itself, so writes to it change this color, including the shared
        // Empty and Default.
        return components;
    }

    public ColorSpace getColorSpace() {
        // Null data, from the no-argument constructor, reports DeviceRGB, the same as a
        // three-component color.
        if (getData() != null) {
            switch (getData().length) {
                case 1:
                    return ColorSpace.DeviceGray;
                case 4:
                    return ColorSpace.DeviceCMYK;
                default:
                    return ColorSpace.DeviceRGB;
            }
        }

        return ColorSpace.DeviceRGB;
    }

    /**
     * Initializes a new instance of the {@link Color} class.
     */
    public Color() {
    }

    /**
     * Create color by it's components
     *
     * @param components
     *            Components as array of floating point values
     */
    public Color(double[] components) {
        // Only the upper bound is checked, so negative values pass. A null array throws
        // NullPointerException from this loop.
        for (double c : components) {
            if (c > 1.0) {
                throw new PdfException("Invalid input data: color element is out of range [0..1]");
            }
        }

        // The array is stored without copying, so later writes to the caller's array, or to
        // getData(), change this color. deepClone gives an independent copy.
        this.components = components;
    }

    /**
     * Used by deepClone, fromInternal and Empty to set the empty flag and alpha together. It
     * checks the same upper bound as the public constructor.
     */
    private Color(double[] components, boolean empty, double alpha) {
        for (double c : components) {
            if (c > 1.0) {
                throw new PdfException("Invalid input data: color element is out of range [0..1]");
            }
        }

        this.components = components;
        this.empty = empty;
        this.alpha = alpha;
    }

    /**
     * Creates same color as was called
     *
     * @return cloned color
     */
    public Color deepClone() {
        // Copies the component array so the clone and the original never share it. The empty flag
        // and alpha carry over; the pattern color space does not. Components must not be null.
        double[] c = new double[components.length];
        System.arraycopy(this.components, 0, c, 0, this.components.length);
        return new Color(c, this.isEmpty(), this.alpha);
    }

    /**
     * True for Empty and for colors built from a transparent or zero-alpha source.
     */
    boolean isEmpty() {
        return this.empty;
    }

    /**
     * Parse the color from hex string. Can also parse color name (for example: "Red", "Blue", etc)
     *
     * @param s
     *            string that represents color coded with hex value
     * @return parsed color
     */
    public static Color parse(String s) {
        try {
            // RED is matched in any letter case before hex parsing. Every other name reaches the
            // lookup below only after parsing throws.
            if (StringExtensions.toUpperInvariant(s).equals("RED")) {
                return getRed();
            }
            // The first character is dropped unread, as the leading # of "#FF00FF". Each pair of
            // the remaining characters gives one component: two characters yield gray, six RGB and
            // eight CMYK. A lone first character gives a color with no components.
            String hex = StringExtensions.substring(s, 1);
            double[] data = new double[hex.length() / 2];
            // An odd number of remaining characters makes the last pair overrun the array and
            // throw, which also leads to the name lookup.
            for (int i = 0; i < hex.length(); i += 2) {
                data[i / 2] = IntParser.parse(StringExtensions.substring(hex, i, 2), 0x203) / 255.0;
            }

            return new Color(data);
        }
        catch (RuntimeException ex) {
            logger.log(Level.INFO, "Exception occur.", ex);
        }
        // The name lookup is the last fallback; what an unknown name yields is up to
        // Color2.fromName.
        return Color.fromInternal(Color2.fromName(s).toColor2());
    }

    /**
     * Get Hex string representation like #FF00FF
     *
     * @return hex representation of RGB color
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("#");
        // No color space conversion is done here. Each stored component becomes two uppercase hex
        // digits, so a gray color gives two digits and a CMYK color eight. 0.5 rounds to 128,
        // written "80".
        for (double d : components) {
            sb.append(StringExtensions.format("{0:X2}", new Object[] { Integer.valueOf((int) (d * 255.0D + 0.5D)) }));
        }
        return sb.toString();
    }

    /**
     * Gray and CMYK are converted through the blend in toRgbColor. This color's alpha is not
     * passed to the result.
     */
    public java.awt.Color toRgb() {
        return toInternalRgb().toAwt();
    }

    Color2 toInternalRgb() {
        // Converted to RGB first so that gray and CMYK colors map to three channels. An empty
        // color becomes transparent whatever its components are.
        Color rgb = this.toRgbColor();
        if (rgb.empty) {
            return Color2.TRANSPARENT.toColor2();
        }
        // Each channel is scaled to 0..255 and rounded half up, so 0.5 gives 128. This color's
        // alpha is not passed on here.
        return Color2.fromRgb((int) (255.0D * rgb.getData()[0] + 0.5D), (int) (255.0D * rgb.getData()[1] + 0.5D),
                (int) (255.0D * rgb.getData()[2] + 0.5));
    }

    static Color fromInternal(Color2 cl) {
        // Masking with 0xFF reads each channel as 0..255 even when it is held in a signed byte.
        // The color is flagged empty when the source is transparent or its alpha converts to zero,
        // and alpha is stored divided by 255.
        return new Color(new double[] { ((cl.getRed() & 0xFF) / 255.0D), ((cl.getGreen() & 0xFF) / 255.0D),
                ((cl.getBlue() & 0xFF) / 255.0D) },
                cl.isTransparent() || (TypeCast.toInt32(Byte.valueOf(cl.getAlpha()), 6) == 0),
                (TypeCast.toDouble(Byte.valueOf(cl.getAlpha()), 6) / 255.0D));
    }

    /**
     * Goes through Color2 and fromInternal, so the result always has three components.
     */
    public static Color fromRgb(java.awt.Color rgb) {
        return fromInternal(Color2.fromRgb(rgb));
    }

    /**
     * Transform components of current color to RGB color components.
     *
     * @return returns RGB version of current color (no colorspace translation made for it's components)
     */
    Color toRgbColor() {
        // An empty color returns the shared Empty instance itself, not a copy.
        if (empty) {
            return Empty;
        } else if (ArrayExtensions.wrap(components).length() == 1) {
            // Gray g becomes (g, g, g).
            return Color.fromRgb(components[0], components[0], components[0]);
        } else if (ArrayExtensions.wrap(components).length() == 4) {
            double cyan = components[0];
            double magenta = components[1];
            double yellow = components[2];
            double key = components[3];

            double dr = 1 - cyan;
            double dg = 1 - magenta;
            double db = 1 - yellow;
            double dk = 1 - key;

            // Sixteen-corner blend: each product weighs one on/off combination of the four inks,
            // and for inputs in 0..1 the sixteen weights add up to 1. This first term is the
            // no-ink corner, which maps to white, so (0,0,0,0) gives (1,1,1).
            double r = dr * dg * db * dk;
            double g = r;
            double b = r;

            // b still holds the no-ink weight here, because it is only updated two lines below, so
            // r starts from the same base as g and b. Moving the b update above this line would
            // change r.
            r = b + (0.1373 * (dr * dg * db * key));
            g = g + (0.1216 * (dr * dg * db * key));
            b = b + (0.1255 * (dr * dg * db * key));

            r = r + (1.0000 * (dr * dg * yellow * dk));
            g = g + (0.9490 * (dr * dg * yellow * dk));
            b = b + (0.0000 * (dr * dg * yellow * dk));

            r = r + (0.1098 * (dr * dg * yellow * key));
            g = g + (0.1020 * (dr * dg * yellow * key));
            b = b + (0.0000 * (dr * dg * yellow * key));

            r = r + (0.9255 * (dr * magenta * db * dk));
            g = g + (0.0000 * (dr * magenta * db * dk));
            b = b + (0.5490 * (dr * magenta * db * dk));

            r = r + (0.1412 * (dr * magenta * db * key));
            g = g + (0.0000 * (dr * magenta * db * key));
            b = b + (0.0000 * (dr * magenta * db * key));

            r = r + (0.9294 * (dr * magenta * yellow * dk));
            g = g + (0.1098 * (dr * magenta * yellow * dk));
            b = b + (0.1412 * (dr * magenta * yellow * dk));

            r = r + 0.1333 * (dr * magenta * yellow * key);
            g = g + 0.0000 * (dr * magenta * yellow * key);
            b = b + 0.0000 * (dr * magenta * yellow * key);

            // Pure cyan (1,0,0,0) leaves only this term and gives (0, 0.6784, 0.9373). Pure key
            // (0,0,0,1) leaves only the first key term and gives (0.1373, 0.1216, 0.1255), not
            // zero.
            r = r + (0.0000 * (cyan * dg * db * dk));
            g = g + (0.6784 * (cyan * dg * db * dk));
            b = b + (0.9373 * (cyan * dg * db * dk));

            r = r + (0.0000 * (cyan * dg * db * key));
            g = g + (0.0588 * (cyan * dg * db * key));
            b = b + (0.1412 * (cyan * dg * db * key));

            r = r + (0.0000 * (cyan * dg * yellow * dk));
            g = g + (0.6510 * (cyan * dg * yellow * dk));
            b = b + (0.3137 * (cyan * dg * yellow * dk));

            r = r + (0.0000 * (cyan * dg * yellow * key));
            g = g + (0.0745 * (cyan * dg * yellow * key));
            b = b + (0.0000 * (cyan * dg * yellow * key));

            r = r + (0.1804 * (cyan * magenta * db * dk));
            g = g + (0.1922 * (cyan * magenta * db * dk));
            b = b + (0.5725 * (cyan * magenta * db * dk));

            r = r + (0.0000 * (cyan * magenta * db * key));
            g = g + (0.0000 * (cyan * magenta * db * key));
            b = b + (0.0078 * (cyan * magenta * db * key));

            r = r + (0.2118 * (cyan * magenta * yellow * dk));
            g = g + (0.2119 * (cyan * magenta * yellow * dk));
            b = b + (0.2235 * (cyan * magenta * yellow * dk));

            // The corner with all four inks has no term, so it adds nothing and maps to black. The
            // channels are clamped before construction because the constructor throws for any
            // component above 1.0.
            return Color.fromRgb(CharacterUtils.clamp(r), CharacterUtils.clamp(g), CharacterUtils.clamp(b));
        } else {
            // Three components, or any count other than 1 or 4, come back in a new Color that
            // shares this array, with alpha reset to 1.0.
            return new Color(components);
        }
    }

    /**
     * Transform components of current color to Gray color components.
     *
     * @return returns Gray version of current color (no colorspace translation made for it's components)
     */
    Color toGray() {
        if (ArrayExtensions.wrap(components).length() == 3) {
            // When the three channels are nearly equal, the first value is kept as is, so a gray
            // that went through RGB comes back without weighting error.
            if (DictionaryValues.approxEquals(components[0], components[1])
                    && DictionaryValues.approxEquals(components[1], components[2])) {
                return new Color(new double[] { components[0] });
            }

            // Weighted luminance using 0.299, 0.587 and 0.114, so pure red (1,0,0) gives 0.299.
            // The empty flag is not consulted, so Empty gives 0.
            return new Color(
                    new double[] { CharacterUtils
                            .clamp(0.299D * components[0] + 0.587D * components[1] + 0.114D * components[2]) });

        } else if (ArrayExtensions.wrap(components).length() == 4) {
            // CMYK goes through the RGB blend first and then through the three-component branch
            // above.
            return toRgbColor().toGray();
        } else {
            // One component, or any other count, is returned in a new Color that shares this
            // array.
            return new Color(components);
        }
    }

    /**
     * Transform components of current color to CMYK color components.
     *
     * @return returns CMYK version of current color (no colorspace translation made for it's components)
     */
    Color toCmyk() {
        if (ArrayExtensions.wrap(components).length() == 1) {
            // Gray g becomes key 1 - g with no other ink, so white 1.0 gives (0,0,0,0).
            return new Color(new double[] { 0, 0, 0, 1 - components[0] });
        } else if (ArrayExtensions.wrap(components).length() == 3) {
            double[] cmyk = new double[4];
            double c = CharacterUtils.clamp(1 - components[0]);
            double m = CharacterUtils.clamp((1 - components[1]));
            double y = CharacterUtils.clamp((1 - components[2]));
            // The key is the smallest of the three inks and is taken out of each. RGB (1, 0.5, 0)
            // gives c=0, m=0.5, y=1, k=0, so the result is (0, 0.5, 1, 0). RGB (0.2, 0.2, 0.2)
            // gives (0, 0, 0, 0.8).
            double k = c;
            if (m < k) {
                k = m;
            }

            if (y < k) {
                k = y;
            }

            cmyk[0] = CharacterUtils.clamp(c - k);
            cmyk[1] = CharacterUtils.clamp(m - k);
            cmyk[2] = CharacterUtils.clamp(y - k);
            cmyk[3] = CharacterUtils.clamp(k);

            return new Color(cmyk);
        } else {
            // Four components are already CMYK; they and any other count pass through unchanged,
            // sharing the array.
            return new Color(components);
        }
    }

    /**
     * Creates a color from integer red, green and blue components.
     */
    public static Color fromArgb(int red, int green, int blue) {
        // Goes through fromInternal, so the result has three components and takes its alpha from
        // Color2.
        return fromInternal(Color2.fromRgb(red, green, blue).toColor2());
    }

    /**
     * Creates a color from integer alpha, red, green and blue components.
     */
    public static Color fromArgb(int alpha, int red, int green, int blue) {
        // A zero alpha marks the result empty, as set in fromInternal.
        return fromInternal(Color2.fromArgb(alpha, red, green, blue).toColor2());
    }

    public static Color fromRgb(double r, double g, double b) {
        // The component count sets the color space: three here, one in fromGray and four in
        // fromCmyk.
        return new Color(new double[] { r, g, b });
    }

    public static Color fromGray(double gray) {
        return new Color(new double[] { gray });
    }

    public static Color fromCmyk(double c, double m, double y, double k) {
        return new Color(new double[] { c, m, y, k });
    }

    /**
     * Default hash code getter
     *
     * @return hash code
     */
    @Override
    public int hashCode() {
        // Components are compared approximately in equals, so only the empty flag and the
        // component count take part here.
        int h = empty ? 1 : 0;
        if (components != null) {
            h = 31 * h + components.length;
        }
        return h;
    }

    boolean hasSameComponents(Color other) {
        boolean b = true;
        // Iterates over the other color's length, so both arrays must be the same length; equals
        // checks this before calling. Each pair is compared approximately, not exactly.
        for (int i = 0; i < other.getData().length; i++) {
            b &= DictionaryValues.approxEquals(other.getData()[i], getData()[i]);
        }

        return b;
    }

    /**
     * Overload for equality operator that checks it's components.
     *
     * @param obj
     *            checked object
     * @return returns true if both colors are equal
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        Color color;
        if (TypeCast.isInstanceOf(obj, Color.class)) {
            color = (Color) obj;
        } else {
            // Any other object is read through its toString() as an integer holding 0xRRGGBB, and
            // the top byte is ignored. 16744448 (0xFF8000) gives red 255, green 128, blue 0.
            int[] integer = { 0 };
            if (!IntParser.tryParse(obj.toString(), integer)) {
                return false;
            }
            int value = integer[0];
            color = fromArgb((value >> 16) & 0xff, (value >> 8) & 0xff, value & 0xff);
        }
        boolean result = false;
        // Flags must match and both arrays must exist with the same length. So gray 0 and RGB
        // black are never equal, and a color with null data equals nothing. Alpha and the pattern
        // color space are not compared.
        if ((empty == color.empty) && (getData() != null) && (color.getData() != null)
                && (color.getData().length == getData().length)) {
            result = this.hasSameComponents(color);
        }

        return result;
    }

    /**
     * Static equality operator.
     *
     * @param c1
     *            first color
     * @param c2
     *            second color
     * @return colors are equal
     */
    public static boolean op_Equality(Color c1, Color c2) {
        // Also covers both arguments being null.
        if (ObjectExtensions.referenceEquals(c1, c2)) {
            return true;
        }

        if (c1 == null || c2 == null) {
            return false;
        }

        return c1.equals(c2);
    }

    /**
     * Static inequality operator.
     *
     * @param c1
     *            first color
     * @param c2
     *            second color
     * @return colors are not equal
     */
    public static boolean op_Inequality(Color c1, Color c2) {
        return !op_Equality(c1, c2);
    }

    private PatternColorSpace patternColorSpace;

    public PatternColorSpace getPatternColorSpace() {
        return patternColorSpace;
    }

    public void setPatternColorSpace(PatternColorSpace value) {
        patternColorSpace = value;
    }

    final void addStrokeOperator(List<Operator> operators) {
        // Only a four-component color is written as CMYK. Gray and RGB both become an RGB operator
        // after rounding to 8 bits per channel, and an empty color is written from Color2's
        // transparent value.
        if (getColorSpace() == ColorSpace.DeviceCMYK) {
            double[] cmyk = getData();
            operators.add(new SetCMYKColorStroke(cmyk[0], cmyk[1], cmyk[2], cmyk[3]));
        } else {
            operators.add(new SetRGBColorStroke(this.toInternalRgb().toAwt()));
        }
    }

    final void addFillOperator(List<Operator> operators) {
        // Same split as addStrokeOperator, for the fill operators.
        if (getColorSpace() == ColorSpace.DeviceCMYK) {
            double[] cmyk = getData();
            operators.add(new SetCMYKColor(cmyk[0], cmyk[1], cmyk[2], cmyk[3]));
        } else {
            operators.add(new SetRGBColor(this.toInternalRgb().toAwt()));
        }
    }

    /**
     * Represents a color that is transparent.
     */
    public static Color getTransparent() {
        // Built through fromInternal, so the result is flagged empty when Color2 reports it
        // transparent or with zero alpha. Each call builds a new instance, as do all the named
        // getters below.
        return fromInternal(Color2.transparent().toColor2());
    }

    /**
     * Represents the color AliceBlue.
     */
    public static Color getAliceBlue() {
        return fromInternal(Color2.aliceBlue().toColor2());
    }

    /**
     * Represents the color AntiqueWhite.
     */
    public static Color getAntiqueWhite() {
        return fromInternal(Color2.antiqueWhite().toColor2());
    }

    /**
     * Represents the color Aqua.
     */
    public static Color getAqua() {
        return fromInternal(Color2.aqua().toColor2());
    }

    /**
     * Represents the color Aquamarine.
     */
    public static Color getAquamarine() {
        return fromInternal(Color2.aquamarine().toColor2());
    }

    /**
     * Represents the color Azure.
     */
    public static Color getAzure() {
        return fromInternal(Color2.azure().toColor2());
    }

    /**
     * Represents the color Beige.
     */
    public static Color getBeige() {
        return fromInternal(Color2.beige().toColor2());
    }

    /**
     * Represents the color Bisque.
     */
    public static Color getBisque() {
        return fromInternal(Color2.bisque().toColor2());
    }

    /**
     * Represents the color Black.
     */
    public static Color getBlack() {
        // Goes through a java.awt.Color and fromRgb(java.awt.Color), unlike the other getters, but
        // still ends in fromInternal.
        return fromRgb(Color2.black().toColor2().toAwt());
    }

    /**
     * Represents the color BlanchedAlmond.
     */
    public static Color getBlanchedAlmond() {
        return fromInternal(Color2.blanchedAlmond().toColor2());
    }

    /**
     * Represents the color Blue.
     */
    public static Color getBlue() {
        return fromInternal(Color2.blue().toColor2());
    }

    /**
     * Represents the color BlueViolet.
     */
    public static Color getBlueViolet() {
        return fromInternal(Color2.blueViolet().toColor2());
    }

    /**
     * Represents the color Brown.
     */
    public static Color getBrown() {
        return fromInternal(Color2.brown().toColor2());
    }

    /**
     * Represents the color BurlyWood.
     */
    public static Color getBurlyWood() {
        return fromInternal(Color2.burlyWood().toColor2());
    }

    /**
     * Represents the color CadetBlue.
     */
    public static Color getCadetBlue() {
        return fromInternal(Color2.cadetBlue().toColor2());
    }

    /**
     * Represents the color Chartreuse.
     */
    public static Color getChartreuse() {
        return fromInternal(Color2.chartreuse().toColor2());
    }

    /**
     * Represents the color Chocolate.
     */
    public static Color getChocolate() {
        return fromInternal(Color2.chocolate().toColor2());
    }

    /**
     * Represents the color Coral.
     */
    public static Color getCoral() {
        return fromInternal(Color2.coral().toColor2());
    }

    /**
     * Represents the color CornflowerBlue.
     */
    public static Color getCornflowerBlue() {
        return fromInternal(Color2.cornflowerBlue().toColor2());
    }

    /**
     * Represents the color Cornsilk.
     */
    public static Color getCornsilk() {
        return fromInternal(Color2.cornsilk().toColor2());
    }

    /**
     * Represents the color Crimson.
     */
    public static Color getCrimson() {
        return fromInternal(Color2.crimson().toColor2());
    }

    /**
     * Represents the color Cyan.
     */
    public static Color getCyan() {
        return fromInternal(Color2.cyan().toColor2());
    }

    /**
     * Represents the color DarkBlue.
     */
    public static Color getDarkBlue() {
        return fromInternal(Color2.darkBlue().toColor2());
    }

    /**
     * Represents the color DarkCyan.
     */
    public static Color getDarkCyan() {
        return fromInternal(Color2.darkCyan().toColor2());
    }

    /**
     * Represents the color DarkGoldenrod.
     */
    public static Color getDarkGoldenrod() {
        return fromInternal(Color2.darkGoldenrod().toColor2());
    }

    /**
     * Represents the color DarkGray.
     */
    public static Color getDarkGray() {
        return fromInternal(Color2.darkGray().toColor2());
    }

    /**
     * Represents the color DarkGreen.
     */
    public static Color getDarkGreen() {
        return fromInternal(Color2.darkGreen().toColor2());
    }

    /**
     * Represents the color DarkKhaki.
     */
    public static Color getDarkKhaki() {
        return fromInternal(Color2.darkKhaki().toColor2());
    }

    /**
     * Represents the color DarkMagenta.
     */
    public static Color getDarkMagenta() {
        return fromInternal(Color2.darkMagenta().toColor2());
    }

    /**
     * Represents the color DarkOliveGreen.
     */
    public static Color getDarkOliveGreen() {
        return fromInternal(Color2.darkOliveGreen().toColor2());
    }

    /**
     * Represents the color DarkOrange.
     */
    public static Color getDarkOrange() {
        return fromInternal(Color2.darkOrange().toColor2());
    }

    /**
     * Represents the color DarkOrchid.
     */
    public static Color getDarkOrchid() {
        return fromInternal(Color2.darkOrchid().toColor2());
    }

    /**
     * Represents the color DarkRed.
     */
    public static Color getDarkRed() {
        return fromInternal(Color2.darkRed().toColor2());
    }

    /**
     * Represents the color DarkSalmon.
     */
    public static Color getDarkSalmon() {
        return fromInternal(Color2.darkSalmon().toColor2());
    }

    /**
     * Represents the color DarkSeaGreen.
     */
    public static Color getDarkSeaGreen() {
        return fromInternal(Color2.darkSeaGreen().toColor2());
    }

    /**
     * Represents the color DarkSlateBlue.
     */
    public static Color getDarkSlateBlue() {
        return fromInternal(Color2.darkSlateBlue().toColor2());
    }

    /**
     * Represents the color DarkSlateGray.
     */
    public static Color getDarkSlateGray() {
        return fromInternal(Color2.darkSlateGray().toColor2());
    }

    /**
     * Represents the color DarkTurquoise.
     */
    public static Color getDarkTurquoise() {
        return fromInternal(Color2.darkTurquoise().toColor2());
    }

    /**
     * Represents the color DarkViolet.
     */
    public static Color getDarkViolet() {
        return fromInternal(Color2.darkViolet().toColor2());
    }

    /**
     * Represents the color DeepPink.
     */
    public static Color getDeepPink() {
        return fromInternal(Color2.deepPink().toColor2());
    }

    /**
     * Represents the color DeepSkyBlue.
     */
    public static Color getDeepSkyBlue() {
        return fromInternal(Color2.deepSkyBlue().toColor2());
    }

    /**
     * Represents the color DimGray.
     */
    public static Color getDimGray() {
        return fromInternal(Color2.dimGray().toColor2());
    }

    /**
     * Represents the color DodgerBlue.
     */
    public static Color getDodgerBlue() {
        return fromInternal(Color2.dodgerBlue().toColor2());
    }

    /**
     * Represents the color Firebrick.
     */
    public static Color getFirebrick() {
        return fromInternal(Color2.firebrick().toColor2());
    }

    /**
     * Represents the color FloralWhite.
     */
    public static Color getFloralWhite() {
        return fromInternal(Color2.floralWhite().toColor2());
    }

    /**
     * Represents the color ForestGreen.
     */
    public static Color getForestGreen() {
        return fromInternal(Color2.forestGreen().toColor2());
    }

    /**
     * Represents the color Fuchsia.
     */
    public static Color getFuchsia() {
        return fromInternal(Color2.fuchsia().toColor2());
    }

    /**
     * Represents the color Gainsboro.
     */
    public static Color getGainsboro() {
        return fromInternal(Color2.gainsboro().toColor2());
    }

    /**
     * Represents the color GhostWhite.
     */
    public static Color getGhostWhite() {
        return fromInternal(Color2.ghostWhite().toColor2());
    }

    /**
     * Represents the color Gold.
     */
    public static Color getGold() {
        return fromInternal(Color2.gold().toColor2());
    }

    /**
     * Represents the color Goldenrod.
     */
    public static Color getGoldenrod() {
        return fromInternal(Color2.goldenrod().toColor2());
    }

    /**
     * Represents the color Gray.
     */
    public static Color getGray() {
        return fromInternal(Color2.gray().toColor2());
    }

    /**
     * Represents the color Green.
     */
    public static Color getGreen() {
        return fromInternal(Color2.green().toColor2());
    }

    /**
     * Represents the color GreenYellow.
     */
    public static Color getGreenYellow() {
        return fromInternal(Color2.greenYellow().toColor2());
    }

    /**
     * Represents the color Honeydew.
     */
    public static Color getHoneydew() {
        return fromInternal(Color2.honeydew().toColor2());
    }

    /**
     * Represents the color HotPink.
     */
    public static Color getHotPink() {
        return fromInternal(Color2.hotPink().toColor2());
    }

    /**
     * Represents the color IndianRed.
     */
    public static Color getIndianRed() {
        return fromInternal(Color2.indianRed().toColor2());
    }

    /**
     * Represents the color Indigo.
     */
    public static Color getIndigo() {
        return fromInternal(Color2.indigo().toColor2());
    }

    /**
     * Represents the color Ivory.
     */
    public static Color getIvory() {
        return fromInternal(Color2.ivory().toColor2());
    }

    /**
     * Represents the color Khaki.
     */
    public static Color getKhaki() {
        return fromInternal(Color2.khaki().toColor2());
    }

    /**
     * Represents the color Lavender.
     */
    public static Color getLavender() {
        return fromInternal(Color2.lavender().toColor2());
    }

    /**
     * Represents the color LavenderBlush.
     */
    public static Color getLavenderBlush() {
        return fromInternal(Color2.lavenderBlush().toColor2());
    }

    /**
     * Represents the color LawnGreen.
     */
    public static Color getLawnGreen() {
        return fromInternal(Color2.lawnGreen().toColor2());
    }

    /**
     * Represents the color LemonChiffon.
     */
    public static Color getLemonChiffon() {
        return fromInternal(Color2.lemonChiffon().toColor2());
    }

    /**
     * Represents the color LightBlue.
     */
    public static Color getLightBlue() {
        return fromInternal(Color2.lightBlue().toColor2());
    }

    /**
     * Represents the color LightCoral.
     */
    public static Color getLightCoral() {
        return fromInternal(Color2.lightCoral().toColor2());
    }

    /**
     * Represents the color LightCyan.
     */
    public static Color getLightCyan() {
        return fromInternal(Color2.lightCyan().toColor2());
    }

    /**
     * Represents the color LightGoldenrodYellow.
     */
    public static Color getLightGoldenrodYellow() {
        return fromInternal(Color2.lightGoldenrodYellow().toColor2());
    }

    /**
     * Represents the color LightGreen.
     */
    public static Color getLightGreen() {
        return fromInternal(Color2.lightGreen().toColor2());
    }

    /**
     * Represents the color LightGray.
     */
    public static Color getLightGray() {
        return fromInternal(Color2.lightGray().toColor2());
    }

    /**
     * Represents the color LightPink.
     */
    public static Color getLightPink() {
        return fromInternal(Color2.lightPink().toColor2());
    }

    /**
     * Represents the color LightSalmon.
     */
    public static Color getLightSalmon() {
        return fromInternal(Color2.lightSalmon().toColor2());
    }

    /**
     * Represents the color LightSeaGreen.
     */
    public static Color getLightSeaGreen() {
        return fromInternal(Color2.lightSeaGreen().toColor2());
    }

    /**
     * Represents the color LightSkyBlue.
     */
    public static Color getLightSkyBlue() {
        return fromInternal(Color2.lightSkyBlue().toColor2());
    }

    /**
     * Represents the color LightSlateGray.
     */
    public static Color getLightSlateGray() {
        return fromInternal(Color2.lightSlateGray().toColor2());
    }

    /**
     * Represents the color LightSteelBlue.
     */
    public static Color getLightSteelBlue() {
        return fromInternal(Color2.lightSteelBlue().toColor2());
    }

    /**
     * Represents the color LightYellow.
     */
    public static Color getLightYellow() {
        return fromInternal(Color2.lightYellow().toColor2());
    }

    /**
     * Represents the color Lime.
     */
    public static Color getLime() {
        return fromInternal(Color2.lime().toColor2());
    }

    /**
     * Represents the color LimeGreen.
     */
    public static Color getLimeGreen() {
        return fromInternal(Color2.limeGreen().toColor2());
    }

    /**
     * Represents the color Linen.
     */
    public static Color getLinen() {
        return fromInternal(Color2.linen().toColor2());
    }

    /**
     * Represents the color Magenta.
     */
    public static Color getMagenta() {
        return fromInternal(Color2.magenta().toColor2());
    }

    /**
     * Represents the color Maroon.
     */
    public static Color getMaroon() {
        return fromInternal(Color2.maroon().toColor2());
    }

    /**
     * Represents the color MediumAquamarine.
     */
    public static Color getMediumAquamarine() {
        return fromInternal(Color2.mediumAquamarine().toColor2());
    }

    /**
     * Represents the color MediumBlue.
     */
    public static Color getMediumBlue() {
        return fromInternal(Color2.mediumBlue().toColor2());
    }

    /**
     * Represents the color MediumOrchid.
     */
    public static Color getMediumOrchid() {
        return fromInternal(Color2.mediumOrchid().toColor2());
    }

    /**
     * Represents the color MediumPurple.
     */
    public static Color getMediumPurple() {
        return fromInternal(Color2.mediumPurple().toColor2());
    }

    /**
     * Represents the color MediumSeaGreen.
     */
    public static Color getMediumSeaGreen() {
        return fromInternal(Color2.mediumSeaGreen().toColor2());
    }

    /**
     * Represents the color MediumSlateBlue.
     */
    public static Color getMediumSlateBlue() {
        return fromInternal(Color2.mediumSlateBlue().toColor2());
    }

    /**
     * Represents the color MediumSpringGreen.
     */
    public static Color getMediumSpringGreen() {
        return fromInternal(Color2.mediumSpringGreen().toColor2());
    }

    /**
     * Represents the color MediumTurquoise.
     */
    public static Color getMediumTurquoise() {
        return fromInternal(Color2.mediumTurquoise().toColor2());
    }

    /**
     * Represents the color MediumVioletRed.
     */
    public static Color getMediumVioletRed() {
        return fromInternal(Color2.mediumVioletRed().toColor2());
    }

    /**
     * Represents the color MidnightBlue.
     */
    public static Color getMidnightBlue() {
        return fromInternal(Color2.midnightBlue().toColor2());
    }

    /**
     * Represents the color MintCream.
     */
    public static Color getMintCream() {
        return fromInternal(Color2.mintCream().toColor2());
    }

    /**
     * Represents the color MistyRose.
     */
    public static Color getMistyRose() {
        return fromInternal(Color2.mistyRose().toColor2());
    }

    /**
     * Represents the color Moccasin.
     */
    public static Color getMoccasin() {
        return fromInternal(Color2.moccasin().toColor2());
    }

    /**
     * Represents the color NavajoWhite.
     */
    public static Color getNavajoWhite() {
        return fromInternal(Color2.navajoWhite().toColor2());
    }

    /**
     * Represents the color Navy.
     */
    public static Color getNavy() {
        return fromInternal(Color2.navy().toColor2());
    }

    /**
     * Represents the color OldLace.
     */
    public static Color getOldLace() {
        return fromInternal(Color2.oldLace().toColor2());
    }

    /**
     * Represents the color Olive.
     */
    public static Color getOlive() {
        return fromInternal(Color2.olive().toColor2());
    }

    /**
     * Represents the color OliveDrab.
     */
    public static Color getOliveDrab() {
        return fromInternal(Color2.oliveDrab().toColor2());
    }

    /**
     * Represents the color Orange.
     */
    public static Color getOrange() {
        return fromInternal(Color2.orange().toColor2());
    }

    /**
     * Represents the color OrangeRed.
     */
    public static Color getOrangeRed() {
        return fromInternal(Color2.orangeRed().toColor2());
    }

    /**
     * Represents the color Orchid.
     */
    public static Color getOrchid() {
        return fromInternal(Color2.orchid().toColor2());
    }

    /**
     * Represents the color PaleGoldenrod.
     */
    public static Color getPaleGoldenrod() {
        return fromInternal(Color2.paleGoldenrod().toColor2());
    }

    /**
     * Represents the color PaleGreen.
     */
    public static Color getPaleGreen() {
        return fromInternal(Color2.paleGreen().toColor2());
    }

    /**
     * Represents the color PaleTurquoise.
     */
    public static Color getPaleTurquoise() {
        return fromInternal(Color2.paleTurquoise().toColor2());
    }

    /**
     * Represents the color PaleVioletRed.
     */
    public static Color getPaleVioletRed() {
        return fromInternal(Color2.paleVioletRed().toColor2());
    }

    /**
     * Represents the color PapayaWhip.
     */
    public static Color getPapayaWhip() {
        return fromInternal(Color2.papayaWhip().toColor2());
    }

    /**
     * Represents the color PeachPuff.
     */
    public static Color getPeachPuff() {
        return fromInternal(Color2.peachPuff().toColor2());
    }

    /**
     * Represents the color Peru.
     */
    public static Color getPeru() {
        return fromInternal(Color2.peru().toColor2());
    }

    /**
     * Represents the color Pink.
     */
    public static Color getPink() {
        return fromInternal(Color2.pink().toColor2());
    }

    /**
     * Represents the color Plum.
     */
    public static Color getPlum() {
        return fromInternal(Color2.plum().toColor2());
    }

    /**
     * Represents the color PowderBlue.
     */
    public static Color getPowderBlue() {
        return fromInternal(Color2.powderBlue().toColor2());
    }

    /**
     * Represents the color Purple.
     */
    public static Color getPurple() {
        return fromInternal(Color2.purple().toColor2());
    }

    /**
     * Represents the color Red.
     */
    public static Color getRed() {
        return fromInternal(Color2.red().toColor2());
    }

    /**
     * Represents the color RosyBrown.
     */
    public static Color getRosyBrown() {
        return fromInternal(Color2.rosyBrown().toColor2());
    }

    /**
     * Represents the color RoyalBlue.
     */
    public static Color getRoyalBlue() {
        return fromInternal(Color2.royalBlue().toColor2());
    }

    /**
     * Represents the color SaddleBrown.
     */
    public static Color getSaddleBrown() {
        return fromInternal(Color2.saddleBrown().toColor2());
    }

    /**
     * Represents the color Salmon.
     */
    public static Color getSalmon() {
        return fromInternal(Color2.salmon().toColor2());
    }

    /**
     * Represents the color SandyBrown.
     */
    public static Color getSandyBrown() {
        return fromInternal(Color2.sandyBrown().toColor2());
    }

    /**
     * Represents the color SeaGreen.
     */
    public static Color getSeaGreen() {
        return fromInternal(Color2.seaGreen().toColor2());
    }

    /**
     * Represents the color SeaShell.
     */
    public static Color getSeaShell() {
        return fromInternal(Color2.seaShell().toColor2());
    }

    /**
     * Represents the color Sienna.
     */
    public static Color getSienna() {
        return fromInternal(Color2.sienna().toColor2());
    }

    /**
     * Represents the color Silver.
     */
    public static Color getSilver() {
        return fromInternal(Color2.silver().toColor2());
    }

    /**
     * Represents the color SkyBlue.
     */
    public static Color getSkyBlue() {
        return fromInternal(Color2.skyBlue().toColor2());
    }

    /**
     * Represents the color SlateBlue.
     */
    public static Color getSlateBlue() {
        return fromInternal(Color2.slateBlue().toColor2());
    }

    /**
     * Represents the color SlateGray.
     */
    public static Color getSlateGray() {
        return fromInternal(Color2.slateGray().toColor2());
    }

    /**
     * Represents the color Snow.
     */
    public static Color getSnow() {
        return fromInternal(Color2.snow().toColor2());
    }

    /**
     * Represents the color SpringGreen.
     */
    public static Color getSpringGreen() {
        return fromInternal(Color2.springGreen().toColor2());
    }

    /**
     * Represents the color SteelBlue.
     */
    public static Color getSteelBlue() {
        return fromInternal(Color2.steelBlue().toColor2());
    }

    /**
     * Represents the color Tan.
     */
    public static Color getTan() {
        return fromInternal(Color2.tan().toColor2());
    }

    /**
     * Represents the color Teal.
     */
    public static Color getTeal() {
        return fromInternal(Color2.teal().toColor2());
    }

    /**
     * Represents the color Thistle.
     */
    public static Color getThistle() {
        return fromInternal(Color2.thistle().toColor2());
    }

    /**
     * Represents the color Tomato.
     */
    public static Color getTomato() {
        return fromInternal(Color2.tomato().toColor2());
    }

    /**
     * Represents the color Turquoise.
     */
    public static Color getTurquoise() {
        return fromInternal(Color2.turquoise().toColor2());
    }

    /**
     * Represents the color Violet.
     */
    public static Color getViolet() {
        return fromInternal(Color2.violet().toColor2());
    }

    /**
     * Represents the color Wheat.
     */
    public static Color getWheat() {
        return fromInternal(Color2.wheat().toColor2());
    }

    /**
     * Represents the color White.
     */
    public static Color getWhite() {
        return fromInternal(Color2.white().toColor2());
    }

    /**
     * Represents the color WhiteSmoke.
     */
    public static Color getWhiteSmoke() {
        return fromInternal(Color2.whiteSmoke().toColor2());
    }

    /**
     * Represents the color Yellow.
     */
    public static Color getYellow() {
        return fromInternal(Color2.yellow().toColor2());
    }

    /**
     * Represents the color YellowGreen.
     */
    public static Color getYellowGreen() {
        return fromInternal(Color2.yellowGreen().toColor2());
    }

    /**
     * Represents the color that is empty
     */
    public static final Color Empty = new Color(new double[] { 0, 0, 0 }, true, 1.0D);

    /**
     * Represents default color
     */
    public static final Color Default = new Color(new double[] { 0, 0, 0 });
}
