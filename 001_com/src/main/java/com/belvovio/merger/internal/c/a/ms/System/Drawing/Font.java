/*
 * Wraps a java.awt.Font and records the size, unit, charset and vertical flag the caller asked
 * for. The em size is kept in the caller's unit, and the Java font is built at that size converted
 * to unit 2. Every public constructor that takes a family or a name ends in createFont. createFont
 * checks the size, unit and style, fills the attribute map and derives the Java font from the
 * family's base font, and deriveStyle turns style bit flags into TextAttribute entries. The
 * changeUnit helpers clone a font and rebuild its Java font at a size for another unit. Style,
 * equality and hash queries go through getNativeObject, so they throw once dispose has run.
 */
package com.belvovio.merger.internal.c.a.ms.System.Drawing;

import com.belvovio.merger.internal.compat.runtime.ms.System.ArgumentException;
import com.belvovio.merger.internal.compat.runtime.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.compat.runtime.ms.System.ComponentModel.BrowsableAttribute;
import com.belvovio.merger.internal.compat.runtime.ms.System.Drawing.Text.FontCollection;
import com.belvovio.merger.internal.compat.runtime.ms.System.Drawing.Text.InstalledFontCollection;
import com.belvovio.merger.internal.compat.runtime.ms.System.ICloneable;
import com.belvovio.merger.internal.compat.runtime.ms.System.IDisposable;
import com.belvovio.merger.internal.compat.runtime.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.compat.runtime.ms.System.StringExtensions;
import com.belvovio.merger.internal.compat.runtime.ms.core.System.Drawing.GraphicsUtils;
import com.belvovio.merger.internal.compat.runtime.ms.lang.Ref;

import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

@SerializableAttribute
public final class Font implements ICloneable, IDisposable, Cloneable {
    /**
     * Character set codes for gdiCharSet; DEFAULT_CHARSET is what every convenience constructor
     * and specialCreateFont pass.
     */
    private static final char ANSI = 0;
    private static final char DEFAULT_CHARSET = 1;
    private static final char SYMBOL = 2;
    private static final char SHIFTJIS = 128;
    private static final char HANGEUL = 129;
    private static final char HANGUL = 129;
    private static final char GB2312 = 134;
    private static final char CHINESEBIG5 = 136;
    private static final char OEM = 255;
    private static final char JOHAB = 130;
    private static final char HEBREW = 177;
    private static final char ARABIC = 178;
    private static final char GREEK = 161;
    private static final char TURKISH = 162;
    private static final char VIETNAMESE = 163;
    private static final char THAI = 222;
    private static final char EASTEUROPE = 238;
    private static final char RUSSIAN = 204;
    private static final char MAC = 77;
    private static final char BALTIC = 186;

    /**
     * Unit of _emSize, defaulting to 3, the unit getSizeInPoints returns unchanged; createFont
     * sets it from the unit argument and changeUnit sets it from the graphics page unit.
     */
    private int _gUnit = 3;
    private final FontFamily _fontFamily;
    private String _name = null;
    /**
     * Size in _gUnit units; the Java font's SIZE attribute holds the same size converted to unit
     * 2.
     */
    private float _emSize = 0;

    private java.awt.Font _jFont;
    private char _charset = DEFAULT_CHARSET;
    private boolean _vertical = false;
    /**
     * Filled by createFont; deriveStyle with clone=false edits it in place.
     */
    private final Map<TextAttribute, Object> _attribs = new HashMap<TextAttribute, Object>();

    /**
     * Indexed by unit code: entries 0 to 2 are 1 and entries 3 to 6 are the default screen
     * resolution.
     */
    static float[] _screenResolutionConverter = new float[]{1.0f, 1.0f, 1.0f, GraphicsUtils.getDefaultScreenResolution(),
            GraphicsUtils.getDefaultScreenResolution(), GraphicsUtils.getDefaultScreenResolution(), GraphicsUtils.getDefaultScreenResolution()};

    /**
     * Set only by the system-font constructor; isSystemFont tests it for null or empty.
     */
    private String _systemFontName;

    /**
     * The family comes from getFontFamily, so an unknown family name falls back to generic sans
     * serif. The em size is the Java size converted from unit 2 to unit 3, which matches the
     * default _gUnit of 3. The charset stays DEFAULT_CHARSET and _attribs stays empty.
     */
    private Font(java.awt.Font jFont) {
        _jFont = jFont;
        _fontFamily = getFontFamily(jFont.getFamily());
        this._emSize = GraphicsUtils.unitConversion(2, 3, this._jFont.getSize());
        this._name = this._jFont.getName();
    }

    public java.awt.Font getNativeObject() {
        if (this._disposed) {
            throw new ArgumentException("Parameter is invalid");
        }
        return this._jFont;
    }

    /**
     * Copies the unit, family, charset, name, vertical flag and em size from original, and derives
     * a new Java font whose style attributes come only from newStyle. Example: a bold original
     * with newStyle Italic gets regular weight and oblique posture. deriveStyle with clone=true
     * leaves original's attributes untouched.
     */
    public Font(Font original, int newStyle) {
        _jFont = original.getNativeObject().deriveFont(deriveStyle(original.getNativeObject().getAttributes(), newStyle, true));
        this._gUnit = original._gUnit;
        this._fontFamily = original._fontFamily;
        this._charset = original._charset;
        this._name = original.getName();
        this._vertical = original.getGdiVerticalFont();
        this._emSize = original._emSize;
    }

    /**
     * Clones font and computes a new size chosen by the target unit. That size goes into both
     * _emSize and the SIZE attribute, then the Java font is rebuilt with the source font's style.
     * The clone keeps the source font's _gUnit.
     */
    static Font changeUnitOld(Font font, int unit, float DpiX) {
        Font f = (Font) font.deepClone();
        double size = 0;
        if (GraphicsUtils.unitPixelOrDisplay(unit)) // To pixels
        {
            f._emSize = GraphicsUtils.changeUnitOfValue(2, font.getUnit(), DpiX, f._jFont.getSize());
            size = f._emSize;
        } else if (unit == 3) {
            if (GraphicsUtils.unitPixelOrDisplay(font.getUnit())) {
                size = GraphicsUtils.changeUnitOfValue(2, unit, DpiX, f._jFont.getSize());
                f._emSize = (float) size;
            } else {
                // The three-argument call with an int resolves to the private unit constructor, so
                // ff has unit 0 and its getSizeInPoints takes the getHeight path.
                Font ff = new Font(f.getName(), f.getSize(), 0);
                size = GraphicsUtils.changeUnitOfValue(font.getUnit(), 2, DpiX, ff.getSizeInPoints());
                f._emSize = (float) size;
            }
        } else if (unit == 6) {
            if (GraphicsUtils.unitPixelOrDisplay(font.getUnit())) {
                size = GraphicsUtils.changeUnitOfValue(2, unit, DpiX, f._jFont.getSize());
                f._emSize = (float) size;
            } else {
                if (font.getUnit() == 6) {
                    size = GraphicsUtils.changeUnitOfValue(2, unit, DpiX, f.getSize());
                    f._emSize = (float) size;
                } else {
                    if (font.getUnit() == 3) {
                        Font ff = new Font(f.getName(), f.getSize(), 0);
                        size = GraphicsUtils.changeUnitOfValue(2, 3, GraphicsUtils.getSystemDpiY(), ff.getSizeInPoints());
                        f._emSize = (float) size;
                    }
                }
            }
        } else if (unit == 5) {
            if (GraphicsUtils.unitPixelOrDisplay(font.getUnit())) {
                size = GraphicsUtils.changeUnitOfValue(2, unit, DpiX, f._jFont.getSize());
                f._emSize = (float) size;
            } else {
                if (font.getUnit() == 3) {
                    new Font(f.getName(), f.getSize(), 0);
                    size = GraphicsUtils.changeUnitOfValue(6, unit, DpiX, f.getSize());
                    f._emSize = (float) size;
                } else if (font.getUnit() == 6) {
                    Font ff = new Font(f.getName(), f.getSize(), 0);
                    // The size in points is multiplied by the system vertical DPI before it is
                    // converted from unit 2 to unit 6.
                    size = GraphicsUtils.unitConversion(2, 6, (ff.getSizeInPoints() * GraphicsUtils.getSystemDpiY()));
                    f._emSize = (float) size;
                }
            }
        } else {
            // size is the Java size taken from unit 2 to the target unit, and _emSize is that
            // result converted again with unit 2 as source and the font's own unit as target.
            size = GraphicsUtils.unitConversion(2, unit, f._jFont.getSize());
            f._emSize = GraphicsUtils.unitConversion(2, font.getUnit(), (float) size);
        }

        f._attribs.put(TextAttribute.SIZE, new Float(size));
        // The rebuild starts from the family's base font rather than the clone's current Java
        // font, so the stored SIZE and the original style alone decide the result.
        f._jFont = f._fontFamily.getFamilyFont().deriveFont(deriveStyle(f._attribs, font.getStyle(), true));

        return f;
    }

    // Return size in millimeters
    float getSizeInMillimeters() {
        // Dividing getHeight by getFactor removes the line-spacing ratio and leaves the em size in
        // unit 4 times the DPI. Dividing that by the unit-6-to-4 factor at the same DPI gives the
        // size in unit 6.
        if (_gUnit == 6) {
            return getSize();
        } else {
            float factor = GraphicsUtils.unitConversion(6, 4, GraphicsUtils.getSystemDpiY());
            return (float) ((double) getHeight(GraphicsUtils.getSystemDpiY()) / this.getFactor()) / factor;
        }
    }

    static Font changeUnit(Graphics graphics, Font font) {
        return changeUnit(graphics, font, graphics.getPageUnit());
    }

    /**
     * Converts the stored em size from the font's unit to unit at the graphics vertical DPI. The
     * result is written to the SIZE attribute and to _emSize, and the Java font is rebuilt from
     * the family's base font with the original style.
     */
    static Font changeUnit(Graphics graphics, Font font, int unit) {
        Font f = (Font) font.deepClone();
        //set emSize using UnitConversion function from original font
        float emSize = f._emSize;
        int fontUnit = font.getUnit();
        float pixelsDpi = (float) (double) GraphicsUtils.changeUnitOfValueOld(fontUnit, unit, graphics.getDpiY(), emSize);

        f._attribs.put(TextAttribute.SIZE, new Float(pixelsDpi));
        f._jFont = f._fontFamily.getFamilyFont().deriveFont(deriveStyle(f._attribs, font.getStyle(), true));
        f._emSize = pixelsDpi;
        f._gUnit = graphics.getPageUnit();
        return f;
    }

    public Font(FontFamily family, float emSize) {
        // Family constructors default to style Regular, unit 3, DEFAULT_CHARSET and not vertical.
        this(family, emSize, FontStyle.Regular, 3, (char) DEFAULT_CHARSET, false);
    }

    /**
     * Unwraps a style passed by reference and otherwise uses the same defaults.
     */
    private Font(FontFamily family, float emSize, Ref<Integer> style) {
        this(family, emSize, style.value, 3, (char) DEFAULT_CHARSET, false);
    }

    private Font(FontFamily family, float emSize, int unit) {
        this(family, emSize, FontStyle.Regular, unit, (char) DEFAULT_CHARSET, false);
    }

    public Font(FontFamily family, float emSize, int style, int unit) {
        this(family, emSize, style, unit, (char) DEFAULT_CHARSET, false);
    }

    public Font(FontFamily family, float emSize, int style, int unit, char gdiCharSet) {
        this(family, emSize, style, unit, gdiCharSet, false);
    }

    /**
     * All family-based constructors end here: a null family throws before anything is set, then
     * createFont builds the Java font from the family's base font.
     */
    public Font(FontFamily family, float emSize, int style, int unit, char gdiCharSet, boolean gdiVerticalFont) {
        if (family == null) {
            throw new ArgumentNullException("family");
        }

        this._fontFamily = family;
        createFont(this._fontFamily.getName(), this._fontFamily.getFamilyFont(), emSize, style, unit, gdiCharSet, gdiVerticalFont, false);
    }

    /**
     * Uses the collection's font for familyName, or if it has none, generic font name 1 from the
     * installed fonts. The one-element arrays act as out-parameters for createFontStatic, and only
     * the Java font is returned, always Regular in unit 3.
     */
    static java.awt.Font specialCreateFont(String familyName, float emSize, FontCollection fontCollection) {
        java.awt.Font nativeFont = fontCollection.getInitialFont(familyName);

        if (nativeFont == null) {
            familyName = FontFamily.toGenericFontName(1);
            nativeFont = new InstalledFontCollection().getInitialFont(familyName);
        }

        int[] _gUnit = new int[]{3};
        char[] _charset = new char[]{DEFAULT_CHARSET};
        boolean[] _vertical = new boolean[]{false};
        HashMap[] _attribs = new HashMap[]{null};
        float[] _emSize = new float[]{emSize};
        java.awt.Font[] _font = new java.awt.Font[]{null};

        createFontStatic(familyName, nativeFont, emSize, FontStyle.Regular, 3, (char) DEFAULT_CHARSET, false, _gUnit, _charset, _vertical, _attribs, _emSize, _font, new String[]{familyName});

        return _font[0];
    }

    /**
     * Does the same work as createFont but writes results into slot 0 of each array instead of
     * fields; the family check compares against familyName itself.
     */
    private static void createFontStatic(String familyName, java.awt.Font origFont, float emSize, int style, int unit, char gdiCharSet, boolean gdiVerticalFont, int[] _gUnit, char[] _charset, boolean[] _vertical, Map<TextAttribute, Object>[] _attribs, float[] _emSize, java.awt.Font[] _font, String[] nativeFontName) {
        // Rejects NaN, infinite, zero and negative sizes, so 0f or -1f throws.
        if (Float.isNaN(emSize) || Float.isInfinite(emSize) || emSize <= 0.0f) {
            throw new ArgumentException("Parameter '" + "emSize" + "' is invalid");
        }
        // Unit 1 is refused, per the message naming Display.
        if (unit == 1) {
            throw new ArgumentException("Parameter '" + "unit" + "' cannot be Graphics.Display");
        }
        if (!FontFamily.isStyleAvailable(familyName, origFont, style)) {
            throw new ArgumentException("Font '" + familyName + "' does not support style '" + com.belvovio.merger.internal.compat.runtime.ms.System.Enum.getName(FontStyle.class, style) + "'");
        }

        _gUnit[0] = unit;
        _charset[0] = gdiCharSet;
        _vertical[0] = gdiVerticalFont;

        _attribs[0] = new HashMap<TextAttribute, Object>();
        _attribs[0].put(TextAttribute.FAMILY, familyName);
        // Neutral posture and weight are written first; deriveStyle then overwrites both from
        // style.
        _attribs[0].put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR); // used for italics
        _attribs[0].put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR); // used for bold

        _emSize[0] = emSize;

        double size = _emSize[0];
        // The Java size is kept in unit 2, so an em size already in unit 2 (for example 12) is
        // used as is.
        if (_gUnit[0] != 2) {
            size = GraphicsUtils.unitConversion(_gUnit[0], 2, _emSize[0]);
        }
        _attribs[0].put(TextAttribute.SIZE, new Float(size));
        // The return value is unused because, with clone false, the map is edited in place.
        Font.deriveStyle(_attribs[0], style, false);
        _font[0] = origFont.deriveFont(_attribs[0]);
        // String.matches treats familyName as a regular expression. If the derived font did not
        // take that family, FAMILY is dropped and the size and attributes are applied to
        // origFont's own family.
        if (!_font[0].getFamily().matches(familyName)) {
            _attribs[0].remove(TextAttribute.FAMILY);
            _font[0] = origFont.deriveFont((float) size).deriveFont(_attribs[0]);
        }
        // The recorded name comes from the resulting Java font and can differ from the requested
        // family name.
        nativeFontName[0] = _font[0].getName();
    }

    private void createFont(String familyName, java.awt.Font origFont, float emSize, int style, int unit, char gdiCharSet, boolean gdiVerticalFont, boolean checkFontFamily) {
        if (Float.isNaN(emSize) || Float.isInfinite(emSize) || emSize <= 0.0f) {
            throw new ArgumentException("Parameter '" + "emSize" + "' is invalid");
        }
        if (unit == 1) {
            throw new ArgumentException("Parameter '" + "unit" + "' cannot be Graphics.Display");
        }
        // All checks run before any field is written.
        if (!FontFamily.isStyleAvailable(familyName, origFont, style)) {
            throw new ArgumentException("Font '" + familyName + "' does not support style '" + com.belvovio.merger.internal.compat.runtime.ms.System.Enum.getName(FontStyle.class, style) + "'");
        }

        _gUnit = unit;
        _charset = gdiCharSet;
        _vertical = gdiVerticalFont;

        _attribs.put(TextAttribute.FAMILY, familyName);
        _attribs.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR); // used for italics
        _attribs.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR); // used for bold

        _emSize = emSize;

        double size = _emSize;
        if (_gUnit != 2) {
            size = GraphicsUtils.unitConversion(_gUnit, 2, _emSize);
        }
        _attribs.put(TextAttribute.SIZE, new Float(size));
        Font.deriveStyle(_attribs, style, false);
        _jFont = origFont.deriveFont(_attribs);
        // For the constructor path _fontFamily's name equals familyName, so this is the same test
        // as in createFontStatic.
        if (!_jFont.getFamily().matches(_fontFamily.getName())) {
            _attribs.remove(TextAttribute.FAMILY);
            _jFont = origFont.deriveFont((float) size).deriveFont(_attribs);
        }
        // _name reflects the Java font's name, which getName and toString report.
        this._name = _jFont.getName();
    }

    public Font(String familyName, float emSize) {
        this(familyName, emSize, FontStyle.Regular, 3, (char) DEFAULT_CHARSET, false);
    }

    private Font(String familyName, float emSize, Ref<Integer> style) {
        this(familyName, emSize, style.value, 3, (char) DEFAULT_CHARSET, false);
    }

    private Font(String familyName, float emSize, int unit) {
        // Unlike the other name constructors, this one sets the vertical flag from the name, so a
        // name starting with '@' is vertical.
        this(familyName, emSize, FontStyle.Regular, unit, (char) DEFAULT_CHARSET, Font.isVerticalName(familyName));
    }

    public Font(String familyName, float emSize, int style, int unit) {
        this(familyName, emSize, style, unit, (char) DEFAULT_CHARSET, false);
    }

    public Font(String familyName, float emSize, int style, int unit, char gdiCharSet) {
        this(familyName, emSize, style, unit, gdiCharSet, false);
    }

    public Font(String familyName, float emSize, int style, int unit, char gdiCharSet, boolean gdiVerticalFont) {
        // An unresolvable name falls back to generic sans serif rather than throwing, and the font
        // takes that family.
        this(Font.getFontFamily(familyName), emSize, style, unit, gdiCharSet, gdiVerticalFont);
    }

    // constructor to create system font
    public Font(String familyName, float size, String systemFontName) {
        // Builds a Regular, unit 3 font, then records the system font name that marks it as a
        // system font.
        this(familyName, size);
        _systemFontName = systemFontName;
    }

    /**
     * Any exception from the FontFamily constructor leads to generic sans serif.
     */
    static FontFamily getFontFamily(String familyName) {
        try {
            return new FontFamily(familyName);
        } catch (Exception ignore) {
            return FontFamily.getGenericSansSerif();
        }
    }

    private static boolean isVerticalName(String familyName) {
        // Null or empty names are not vertical.
        return (familyName != null) && (familyName.length() > 0) && (familyName.charAt(0) == '@');
    }

    // IDisposable Members
    private boolean _disposed = false;

    /**
     * After this, getNativeObject throws; calling dispose again has the same effect.
     */
    @Override
    public void dispose() {
        this._jFont = null;
        this._disposed = true;
    }

    // ICloneable Members
    @Override
    public Object deepClone() {
        return this.memberwiseClone();
    }

    /**
     * Compares only the Java fonts; unit, charset, vertical flag and system name play no part.
     * Throws if either font is disposed.
     */
    @Override
    public boolean equals(Object obj) {
        Font item = obj instanceof Font ? (Font) obj : null;
        return item != null && this.getNativeObject().equals(item.getNativeObject());
    }

    @Override
    public int hashCode() {
        return this.getNativeObject().hashCode();
    }

    public boolean getBold() {
        return this.getNativeObject().isBold();
    }

    public FontFamily getFontFamily() {
        return this._fontFamily;
    }

    public char getGdiCharSet() {
        return this._charset;
    }

    public boolean getGdiVerticalFont() {
        return this._vertical;
    }

    /**
     * Integer line height from AWT metrics of the current Java font.
     */
    public int getHeight_Rename_Namesake() {
        this.getFontFamily();
        return FontFamily.Container.getFontMetrics(this.getNativeObject()).getHeight();
    }

    public float getHeight() {
        return getHeight(GraphicsUtils.getSystemDpiY());
    }

    /**
     * Multiplies the em size converted to unit 4 by dpi and by the style's line-spacing-to-em
     * ratio.
     */
    public float getHeight(float dpi) {
        return (float) (this.getFactor() * GraphicsUtils.unitConversion(this._gUnit, 4, this._emSize) * dpi);
    }

    // Ratio of line spacing to em height for the current style
    private float getFactor() {
        // Line spacing divided by em height for the current style, so a family whose line spacing
        // is larger than its em height gives a factor above 1.
        return (float) ((double) getFontFamily().getLineSpacing(getStyle()) / getFontFamily().getEmHeight(getStyle()));
    }

    /**
     * Throws on null graphics. The graphics DPI is converted from unit 2 to the page unit only
     * when the page unit is neither 2 nor 1 and the font unit is neither 2 nor 0; otherwise the
     * raw DPI is used.
     */
    public float getHeight(Graphics graphics) {
        if (graphics == null) {
            throw new ArgumentNullException("graphics");
        }

        float dpi = graphics.getDpiY();
        int pageUnit = graphics.getPageUnit();
        if ((pageUnit != 2) && (pageUnit != 1) && ((_gUnit != 2) && (_gUnit != 0))) {
            dpi = GraphicsUtils.unitConversion(2, graphics.getPageUnit(), graphics.getDpiY());
        }

        return this.getHeight(dpi);
    }

    public boolean getItalic() {
        return this.getNativeObject().isItalic();
    }

    public String getName() {
        return this._name;
    }

    public float getSize() {
        return this._emSize;
    }

    // Return font size in points
    public float getSizeInPoints() {
        // Same derivation as getSizeInMillimeters, with the unit-3-to-4 factor giving points.
        if (_gUnit == 3) {
            return getSize();
        } else {
            float factor = GraphicsUtils.unitConversion(3, 4, GraphicsUtils.getSystemDpiY());
            return (float) ((double) getHeight(GraphicsUtils.getSystemDpiY()) / this.getFactor()) / factor;
        }
    }

    /**
     * Any exception, including the one thrown after dispose, yields false.
     */
    public boolean getStrikeout() {
        try {
            return this.getNativeObject().getAttributes().get(TextAttribute.STRIKETHROUGH) == TextAttribute.STRIKETHROUGH_ON;
        } catch (Exception ignore) {
            return false;
        }
    }

    /**
     * Combines the four flags with OR; bold and underlined gives 1 | 4 = 5.
     */
    public int getStyle() {
        int result = FontStyle.Regular;
        if (this.getBold()) {
            result |= FontStyle.Bold;
        }
        if (this.getItalic()) {
            result |= FontStyle.Italic;
        }
        if (this.getUnderline()) {
            result |= FontStyle.Underline;
        }
        if (this.getStrikeout()) {
            result |= FontStyle.Strikeout;
        }
        return result;
    }

    public boolean getUnderline() {
        // Like getStrikeout, any exception, including after dispose, yields false.
        try {
            return this.getNativeObject().getAttributes().get(TextAttribute.UNDERLINE) == TextAttribute.UNDERLINE_ON;
        } catch (Exception ignore) {
            return false;
        }
    }

    public int getUnit() {
        return this._gUnit;
    }

    @BrowsableAttribute(browsable = false)
    public boolean isSystemFont() {
        return !StringExtensions.isNullOrEmpty(_systemFontName);
    }

    @BrowsableAttribute(browsable = false)
    public String getSystemFontName() {
        return _systemFontName;
    }

    @Override
    public String toString() {
        return "[Font: Name=" + this.getName() + ", Size=" + (this.getSize()) + ", Style=" + (this.getStyle()) + ", Units=" + (this.getUnit()) + "]";
    }

    /**
     * Sets weight, posture, underline and strikethrough from newstyle; any other entries are kept.
     * With clone true it fills and returns a new Hashtable, and with clone false it edits and
     * returns attrs itself. Example: newstyle 6 gives regular weight, oblique posture, underline
     * on and strikethrough removed.
     */
    public static Map deriveStyle(Map attrs, int newstyle, boolean clone) {

        Map map_attribs;
        if (clone) {
            map_attribs = new Hashtable(attrs.size());
            Iterator it = attrs.keySet().iterator();
            while (it.hasNext()) {
                Object key = it.next();
                Object value = attrs.get(key);
                // Null values are skipped because Hashtable rejects null values.
                if (value != null) {
                    map_attribs.put(key, value);
                }
            }

        } else {
            map_attribs = attrs;
        }

        if ((newstyle & FontStyle.Bold) == FontStyle.Bold) {
            map_attribs.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
        } else {
            map_attribs.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
        }

        if ((newstyle & FontStyle.Italic) == FontStyle.Italic) {
            map_attribs.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
        } else {
            map_attribs.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
        }

        if ((newstyle & FontStyle.Underline) == FontStyle.Underline) {
            map_attribs.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
        } else {
            map_attribs.remove(TextAttribute.UNDERLINE);
        }

        if ((newstyle & FontStyle.Strikeout) == FontStyle.Strikeout) {
            map_attribs.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
        } else {
            map_attribs.remove(TextAttribute.STRIKETHROUGH);
        }

        return map_attribs;
    }

    /**
     * Font implements Cloneable, so the checked exception is only rethrown unchecked.
     */
    protected Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Any weight at or above WEIGHT_BOLD counts as bold; an attribute that is missing leaves its
     * flag clear.
     */
    private static int toStyle(java.awt.Font f) {
        int style = FontStyle.Regular;
        Map attribs = f.getAttributes();
        Float weight = (Float) attribs.get(TextAttribute.WEIGHT);
        if ((weight != null) && (weight >= TextAttribute.WEIGHT_BOLD)) {
            style |= FontStyle.Bold;
        }
        Float posture = (Float) attribs.get(TextAttribute.POSTURE);
        if ((posture != null) && (posture == TextAttribute.POSTURE_OBLIQUE)) {
            style |= FontStyle.Italic;
        }
        Integer underline = (Integer) attribs.get(TextAttribute.UNDERLINE);
        if ((underline != null) && (underline == TextAttribute.UNDERLINE_ON)) {
            style |= FontStyle.Underline;
        }
        Boolean strikethrough = (Boolean) attribs.get(TextAttribute.STRIKETHROUGH);
        if ((strikethrough != null) && (strikethrough == TextAttribute.STRIKETHROUGH_ON)) {
            style |= FontStyle.Strikeout;
        }
        return style;
    }

    public static java.awt.Font toJava(Font font) {
        // Null maps to null in both directions.
        if (font == null) return null;
        return font.getNativeObject();
    }

    public static Font fromJava(java.awt.Font font) {
        if (font == null) return null;
        // The wrapper takes unit 3 and an em size converted from the Java size.
        return new Font(font);
    }

}
