/*
 * Implements FontStyle on top of a PropertyBag. Nearly every text attribute is read and written as
 * a keyed entry in the bag's dictionary through getValue and setValue; only the font name lives in
 * a plain field. Construction either wraps an existing dictionary and fills in the missing
 * defaults, or starts fresh and fills the defaults unless told to stay empty. Colors are stored as
 * small dictionaries holding a type code and a list of components, and are rebuilt into Color
 * objects on read through ColorValues. Copying and comparison are handed to FontStyleUtils.
 */
package com.belvovio.merger.internal.style;

import com.belvovio.merger.internal.engine.graphics.imaging.Color;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.model.PropertyBag;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.textstyle.ColorValues;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.textstyle.FontStyle;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.textstyle.FontStyleBase;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.textstyle.FontStyleUtils;
import com.belvovio.merger.internal.engine.graphics.imaging.internal.typing.TypeChecks;
import com.belvovio.merger.internal.engine.graphics.imaging.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.engine.graphics.imaging.system.collections.Generic.List;

public class FontProperties extends PropertyBag implements FontStyle
{

    /**
     * Not kept in the properties dictionary, so it is not part of what the bag holds and is never
     * filled from a source dictionary. Every new instance starts with a null name.
     */
    private String fontName;

    /**
     * Defaults are written after the source dictionary is attached. Of the nine keys in
     * initDefaults, only those the source does not already hold get their default values.
     */
    public FontProperties( Dictionary<String, Object> dictionary)
    {
        super(dictionary);
        initDefaults();
    }

    /**
     * With clear set to true, the constructor returns before initDefaults, so none of the nine
     * default keys are written. With false, it fills the defaults into the bag made by the
     * no-argument PropertyBag constructor.
     */
    public FontProperties(boolean clear)
    {
        if (clear)
            return;
        initDefaults();
    }

    /**
     * Each default is boxed as the same class its getter asks for (Double, Integer or Boolean), so
     * getValue finds a value of the expected type for these keys. Keys such as Font, Leading,
     * Tracking and the colors get no default here.
     */
    private void initDefaults()
    {
        Dictionary<String, Object> dictionary = getProperties();
        putDefault(dictionary, "FontSize", 50.0d);
        putDefault(dictionary, "AutoKerning", true);
        putDefault(dictionary, "Kerning", 0);
        putDefault(dictionary, "Language", 14);
        putDefault(dictionary, "HindiNumbers", false);
        putDefault(dictionary, "AutoLeading", true);
        putDefault(dictionary, "Ligatures", true);
        putDefault(dictionary, "VerticalScale", 1.0d);
        putDefault(dictionary, "HorizontalScale", 1.0d);
    }

    /**
     * Leaves any existing entry untouched, so a value from the source dictionary wins. For
     * example, a source FontSize of 12.0 stays 12.0 instead of becoming 50.0.
     */
    private static void putDefault( Dictionary<String, Object> dictionary, String key, Object value)
    {
        if (!dictionary.containsKey(key))
            dictionary.set_Item(key, value);
    }

    // Font size
    @Override
    public final double getFontSize()
    {
        return getValue(Double.class, "FontSize").doubleValue();
    }
    @Override
    public final void setFontSize( double value)
    {
        setValue("FontSize", Double.valueOf(value));
    }

    // Font ID
    @Override
    public final int getFont()
    {
        // Font has no default. On a fresh or cleared instance, this reads a key that was never
        // written unless setFont or setFontId ran first.
        return getValue(Integer.class, "Font").intValue();
    }
    public final void setFont( int value)
    {
        setValue("Font", Integer.valueOf(value));
    }

    // Font name
    @Override
    public final String getFontName()
    {
        return fontName;
    }
    @Override
    public final void setFontName( String value)
    {
        fontName = value;
    }

    // Auto Leading
    @Override
    public final boolean isAutoLeading()
    {
        return getValue(Boolean.class, "AutoLeading").booleanValue();
    }
    @Override
    public final void setAutoLeading( boolean value)
    {
        setValue("AutoLeading", Boolean.valueOf(value));
    }

    // Leading value
    @Override
    public final double getLeading()
    {
        // Leading is also absent from the defaults, unlike AutoLeading.
        return getValue(Double.class, "Leading").doubleValue();
    }
    @Override
    public final void setLeading( double value)
    {
        setValue("Leading", Double.valueOf(value));
    }

    // Character tracking
    @Override
    public final int getTracking()
    {
        return getValue(Integer.class, "Tracking").intValue();
    }
    @Override
    public final void setTracking( int value)
    {
        setValue("Tracking", Integer.valueOf(value));
    }

    // Auto kerning, stored as a boolean and exposed as 0 or 1
    @Override
    public final int getAutoKerning()
    {
        // Example: setAutoKerning(5) stores true, so this later returns 1, not 5. Only the values
        // 0 and 1 round-trip unchanged.
        boolean flag = getValue(Boolean.class, "AutoKerning").booleanValue();
        return !flag ? 0 : 1;
    }
    @Override
    public final void setAutoKerning( int value)
    {
        boolean flag = value != 0;
        setValue("AutoKerning", Boolean.valueOf(flag));
    }

    // Character Kerning
    @Override
    public final int getKerning()
    {
        return getValue(Integer.class, "Kerning").intValue();
    }
    @Override
    public final void setKerning( int value)
    {
        setValue("Kerning", Integer.valueOf(value));
    }

    @Override
    public final Color getFillColor()
    {
        // A stored color dictionary with no Type key reads back as black. Otherwise its Type and
        // Values entries are handed to ColorValues.createColor.
        return toColor(getValue(Dictionary.class, "FillColor"));
    }
    @Override
    public final void setFillColor( Color value)
    {
        // Each call builds a new dictionary from value.Clone() and stores it under FillColor. A
        // null value fails at the Clone call with NullPointerException.
        setValue("FillColor", colorToDictionary(value.Clone()));
    }

    @Override
    public final Color getStrokeColor()
    {
        return toColor(getValue(Dictionary.class, "StrokeColor"));
    }
    @Override
    public final void setStrokeColor( Color value)
    {
        // Uses the same conversion as the fill color, stored under StrokeColor.
        Dictionary<String, Object> dictionary = colorToDictionary(value.Clone());
        setValue("StrokeColor", dictionary);
    }

    @Override
    public final int getLanguage()
    {
        return getValue(Integer.class, "Language").intValue();
    }
    /**
     * Not marked as an override. Through the FontStyle interface, it is reached via setLanguageId.
     */
    public final void setLanguage( int value)
    {
        setValue("Language", Integer.valueOf(value));
    }
    @Override
    public final boolean isHindiNumbers()
    {
        return getValue(Boolean.class, "HindiNumbers").booleanValue();
    }
    @Override
    public final void setHindiNumbers( boolean value)
    {
        setValue("HindiNumbers", Boolean.valueOf(value));
    }

    // Fake bold
    @Override
    public final boolean isFauxBold()
    {
        return getValue(Boolean.class, "FauxBold").booleanValue();
    }
    @Override
    public final void setFauxBold( boolean value)
    {
        setValue("FauxBold", Boolean.valueOf(value));
    }

    // Fake italics
    @Override
    public final boolean isFauxItalic()
    {
        return getValue(Boolean.class, "FauxItalic").booleanValue();
    }
    @Override
    public final void setFauxItalic( boolean value)
    {
        setValue("FauxItalic", Boolean.valueOf(value));
    }

    // Underline text
    @Override
    public final boolean isUnderline()
    {
        return getValue(Boolean.class, "Underline").booleanValue();
    }
    @Override
    public final void setUnderline( boolean value)
    {
        setValue("Underline", Boolean.valueOf(value));
    }

    // Strikethrough text
    @Override
    public final boolean isStrikethrough()
    {
        return getValue(Boolean.class, "Strikethrough").booleanValue();
    }
    @Override
    public final void setStrikethrough( boolean value)
    {
        setValue("Strikethrough", Boolean.valueOf(value));
    }

    @Override
    public final int getFontBaseline()
    {
        return getValue(Integer.class, "FontBaseline").intValue();
    }
    @Override
    public final void setFontBaseline( int value)
    {
        setValue("FontBaseline", Integer.valueOf(value));
    }

    // Baseline shift value
    @Override
    public final double getBaselineShift()
    {
        return getValue(Double.class, "BaselineShift").doubleValue();
    }
    @Override
    public final void setBaselineShift( double value)
    {
        setValue("BaselineShift", Double.valueOf(value));
    }

    @Override
    public final int getFontCaps()
    {
        return getValue(Integer.class, "FontCaps").intValue();
    }
    @Override
    public final void setFontCaps( int value)
    {
        setValue("FontCaps", Integer.valueOf(value));
    }

    // Ligatures
    @Override
    public final boolean isLigatures()
    {
        return getValue(Boolean.class, "Ligatures").booleanValue();
    }
    @Override
    public final void setLigatures( boolean value)
    {
        setValue("Ligatures", Boolean.valueOf(value));
    }

    @Override
    public final boolean isDLigatures()
    {
        return getValue(Boolean.class, "DLigatures").booleanValue();
    }
    @Override
    public final void setDLigatures( boolean value)
    {
        setValue("DLigatures", Boolean.valueOf(value));
    }

    // Fractions
    @Override
    public final boolean isFractions()
    {
        return getValue(Boolean.class, "Fractions").booleanValue();
    }
    @Override
    public final void setFractions( boolean value)
    {
        setValue("Fractions", Boolean.valueOf(value));
    }

    // Contextual Alternates
    @Override
    public final boolean isContextualAlternates()
    {
        return getValue(Boolean.class, "ContextualAlternates").booleanValue();
    }
    @Override
    public final void setContextualAlternates( boolean value)
    {
        setValue("ContextualAlternates", Boolean.valueOf(value));
    }

    // Vertical Scale
    @Override
    public final double getVerticalScale()
    {
        return getValue(Double.class, "VerticalScale").doubleValue();
    }
    @Override
    public final void setVerticalScale( double value)
    {
        setValue("VerticalScale", Double.valueOf(value));
    }

    // Horizontal Scale
    @Override
    public final double getHorizontalScale()
    {
        return getValue(Double.class, "HorizontalScale").doubleValue();
    }
    @Override
    public final void setHorizontalScale( double value)
    {
        setValue("HorizontalScale", Double.valueOf(value));
    }

    /**
     * The argument must also be a FontStyle: for any other FontStyleBase, the cast throws
     * ClassCastException.
     */
    @Override
    public final void copyFrom(FontStyleBase value)
    {
        FontStyleUtils.copy(this, (FontStyle) value);
    }
    @Override
    public final boolean isEqualTo(FontStyleBase value)
    {
        // Unlike copyFrom, the value is passed on without a cast.
        return FontStyleUtils.isEqual(this, value);
    }

    /**
     * These interface entry points delegate to setFont and setLanguage, so they write the Font and
     * Language keys.
     */
    @Override
    public final void setFontId( int id)
    {
        setFont(id);
    }
    @Override
    public final void setLanguageId( int id)
    {
        setLanguage(id);
    }

    /**
     * Type is read through TypeChecks.castTo with Integer.TYPE. Values is taken as a raw List and
     * treated as List<Double> without a check.
     */
    private static Color toColor( Dictionary<String, Object> dictionary)
    {
        if (!dictionary.containsKey("Type"))
            return Color.getBlack();
        int type = TypeChecks.castTo(dictionary.get_Item("Type"), Integer.TYPE).intValue();
        List<Double> values = (List) dictionary.get_Item("Values");
        return ColorValues.createColor(type, values);
    }

    // Stores the color as type 1 with its A, R, G and B components scaled to 0..1
    private static Dictionary<String, Object> colorToDictionary( Color color)
    {
        // Example: a color with A 255, R 128, G 0 and B 64 becomes Values [1.0, about 0.502, 0.0,
        // about 0.251], in that order. Masking with 0xff keeps each component in 0..255 before the
        // division.
        Dictionary<String, Object> dictionary = new Dictionary<String, Object>();
        List<Double> collection = new List<Double>();
        collection.addItem(Double.valueOf((double) (color.getA() & 0xff) / (double) 255F));
        collection.addItem(Double.valueOf((double) (color.getR() & 0xff) / (double) 255F));
        collection.addItem(Double.valueOf((double) (color.getG() & 0xff) / (double) 255F));
        collection.addItem(Double.valueOf((double) (color.getB() & 0xff) / (double) 255F));
        // Type 1 is the code that toColor later passes to ColorValues.createColor together with
        // these values.
        dictionary.addItem("Type", Integer.valueOf(1));
        dictionary.addItem("Values", collection);
        return dictionary;
    }
}
