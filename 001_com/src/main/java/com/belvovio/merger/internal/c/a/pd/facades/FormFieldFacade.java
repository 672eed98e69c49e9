package com.belvovio.merger.internal.c.a.pd.facades;

import com.belvovio.merger.internal.c.a.pd.BoxStyle;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.awt.Color;
import java.awt.Rectangle;

/**
 * Display settings for one form field. Each property starts at an "undefined" marker: the empty
 * colour, a *_UNDEFINED constant, FontStyle.Unknown or size 0. This lets a caller tell a set value
 * from an untouched one.
 */
public final class FormFieldFacade {

    /**
     * The empty colour marks "not set". reset() restores it for the border, background and text
     * colours.
     */
    private Color borderColor = Color2.Defaults.getEmpty().toAwtColor();
    private Color backgroudColor = Color2.Defaults.getEmpty().toAwtColor();
    /**
     * 5 is BORDER_STYLE_UNDEFINED, the same value reset() puts back.
     */
    private int borderStyle = 5;
    private float borderWidth = BORDER_WIDTH_UNDEFINED;
    private FontStyle font = FontStyle.Unknown;
    private float fontSize = 0;
    private Color textColor = Color2.Defaults.getEmpty().toAwtColor();
    private int textEncoding = 5;
    private int AlignmentH = ALIGN_UNDEFINED;
    private int rotation = 0;
    private String caption = null;
    private int buttonStyle = CHECK_BOX_STYLE_UNDEFINED;
    /**
     * The box starts as a zero-size rectangle at the origin. Because setBox always stores a new
     * rectangle, getBox never returns null.
     */
    private Rectangle box = new Rectangle(0, 0, 0, 0);
    private float[] pageSize = null;
    /**
     * -1 means no page has been assigned.
     */
    private int pageid = -1;
    private String[] items = null;
    private String[][] exportItems = null;

    // set once a custom font name has been assigned
    boolean customFontSet = false;
    // custom font name, if any
    String customFont = null;

    /**
     * @deprecated Use BORDER_WIDTH_UNDEFINED
     */
    @Deprecated
    public static final float BORDER_WIDTH_UNDIFIED = -1;

    /**
     * The older BORDER_WIDTH_UNDIFIED holds the same -1, so either constant matches the default
     * width.
     */
    public static final float BORDER_WIDTH_UNDEFINED = -1;
    public static final float BORDER_WIDTH_THIN = 1;
    public static final float BORDER_WIDTH_MEDIUM = 2;
    public static final float BORDER_WIDTH_THICK = 3;

    public static final int BORDER_STYLE_SOLID = 0;
    public static final int BORDER_STYLE_DASHED = 1;
    public static final int BORDER_STYLE_BEVELED = 2;
    public static final int BORDER_STYLE_INSET = 3;
    public static final int BORDER_STYLE_UNDERLINE = 4;
    public static final int BORDER_STYLE_UNDEFINED = 5;

    /**
     * ALIGN_UNDEFINED is 3 and ALIGN_JUSTIFIED is 4, so the numbers do not follow the order of
     * meaning. Compare against the constants rather than testing ranges.
     */
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;
    public static final int ALIGN_UNDEFINED = 3;
    public static final int ALIGN_JUSTIFIED = 4;

    /**
     * Vertical alignment reuses 0 to 2, the same numbers as ALIGN_LEFT, ALIGN_CENTER and
     * ALIGN_RIGHT, so an int alone does not say which axis it is meant for.
     */
    public static final int ALIGN_TOP = 0;
    public static final int ALIGN_MIDDLE = 1;
    public static final int ALIGN_BOTTOM = 2;

    /**
     * Circle (l)
     */
    public static final int CHECK_BOX_STYLE_CIRCLE = 108;     // (l)
    /**
     * Check (4)
     */
    public static final int CHECK_BOX_STYLE_CHECK = 52;       // (4)
    /**
     * Cross (8)
     */
    public static final int CHECK_BOX_STYLE_CROSS = 56;       // (8)
    /**
     * Diamond (u)
     */
    public static final int CHECK_BOX_STYLE_DIAMOND = 117;    // (u)
    /**
     * Star (H)
     */
    public static final int CHECK_BOX_STYLE_STAR = 72;        // (H)
    /**
     * Square (n)
     */
    public static final int CHECK_BOX_STYLE_SQUARE = 110;     // (n)
    /**
     * Undefined. Default value
     */
    public static final int CHECK_BOX_STYLE_UNDEFINED = 32;

    /**
     * Gets or sets the color of the border.
     *
     * @return The color.
     */
    public Color getBorderColor() {
        return borderColor;
    }

    /**
     * Gets or sets the color of the border.
     *
     * @param value The color.
     */
    public void setBorderColor(Color value) {
        this.borderColor = value;
    }

    /**
     * Gets or sets the style of the border. Use one of the BorderStyle...
     * constants of the FormFieldFacade class. The default value is <br/>
     * BorderStyle.Undefined.
     *
     * @return The style of the border.
     */
    public int getBorderStyle() {
        return borderStyle;
    }

    /**
     * Gets or sets the style of the border. Use one of the BorderStyle...
     * constants of the FormFieldFacade class. The default value is
     * BorderStyle.Undefined.
     *
     * @param value The style of the border.
     */
    public void setBorderStyle(int value) {
        this.borderStyle = value;
    }

    /**
     * Gets or sets the width of the border. Use one of the BorderWidth...
     * constants of the FormFieldFacade class. The default value is
     * BorderWidth.Undefined.
     *
     * @return The width of the border.
     */
    public float getBorderWidth() {
        return borderWidth;
    }

    /**
     * Gets or sets the width of the border. Use one of the BorderWidth...
     * constants of the FormFieldFacade class. The default value is
     * BorderWidth.Undefined.
     *
     * @param value The width of the border.
     */
    public void setBorderWidth(float value) {
        this.borderWidth = value;
    }

    /**
     * Gets or sets the font of the button or text field. Use one of the
     * Courier..., Helvetica..., Symbol, TimesRoman... or ZapfDingbats
     * constants of the FontStyle class. The default value is
     * FontStyle.Unknown.
     *
     * @return The font.
     */
    public FontStyle getFont() {
        return font;
    }

    /**
     * Gets or sets the font of the button or text field. Use one of the
     * Courier..., Helvetica..., Symbol, TimesRoman... or ZapfDingbats
     * constants of the FontStyle class. The default value is
     * FontStyle.Unknown
     *
     * @param value The font.
     */
    public void setFont(FontStyle value) {
        this.font = value;
    }

    public String getCustomFont() {
        return customFont;
    }

    /**
     * Once a non-null name has been given, customFontSet stays true, even if null is set
     * afterwards. reset() touches neither field.
     */
    public void setCustomFont(String fontName) {
        customFont = fontName;
        if (fontName != null) {
            customFontSet = true;
        }
    }

    /**
     * Gets or sets the size of the font of the text field.
     *
     * @return The size of the font.
     */
    public float getFontSize() {
        return fontSize;
    }

    /**
     * Gets or sets the size of the font of the text field.
     *
     * @param value The size of the font.
     */
    public void setFontSize(float value) {
        this.fontSize = value;
    }

    /**
     * Gets or sets the color of the text field's text.
     *
     * @return The color of the text.
     */
    public Color getTextColor() {
        return textColor;
    }

    /**
     * Gets or sets the color of the text field's text.
     *
     * @param value The color of the text.
     */
    public void setTextColor(Color value) {
        this.textColor = value;
    }

    /**
     * Gets or sets the text encoding of the custom fonts.
     *
     * @return The text encoding to set.
     */
    public int getTextEncoding() {
        return textEncoding;
    }

    /**
     * Gets or sets the text encoding of the custom fonts.
     *
     * @param value The text encoding to set.
     */
    public void setTextEncoding(int value) {
        this.textEncoding = value;
    }

    /**
     * Gets or sets the horizontal alignment for the buttons and text fields.
     * Use one of the ALIGN_... constants of the FormFieldFacade class.<br/>
     *
     * @return The horizontal alignment.
     */
    public int getAlignment() {
        return AlignmentH;
    }

    /**
     * Gets or sets the horizontal alignment for the buttons and text fields.
     * Use one of the ALIGN_... constants of the FormFieldFacade class.
     *
     * @param alignH The horizontal alignment.
     */
    public void setAlignment(int alignH) {
        this.AlignmentH = alignH;
    }

    /**
     * Gets or sets the rotation factor of the form field.
     *
     * @return The rotation factor.
     */
    public int getRotation() {
        return rotation;
    }

    /**
     * Gets or sets the rotation factor of the form field.
     *
     * @param value The rotation factor.
     */
    public void setRotation(int value) {
        this.rotation = value;
    }

    /**
     * Gets or sets the caption text for the buttons and text fields. The
     * default value is null.
     *
     * @return The caption text.
     */
    public String getCaption() {
        return caption;
    }

    /**
     * Gets or sets the caption text for the buttons and text fields. The
     * default value is null.
     *
     * @param value The caption text.
     */
    public void setCaption(String value) {
        this.caption = value;
    }

    /**
     * Gets or sets the style of the check box. Use one of the
     * CheckBoxStyle.... constants of the FormFieldFacade class.
     *
     * @return The style of the check box.
     */
    public int getButtonStyle() {
        return buttonStyle;
    }

    /**
     * Gets or sets the style of the check box. Use one of the
     * CheckBoxStyle.... constants of the FormFieldFacade class.
     *
     * @param value The style of the check box.
     */
    public void setButtonStyle(int value) {
        this.buttonStyle = value;
    }

    /**
     * Gets or sets the Rectangle structure, which specifies the boundaries of
     * the current field.
     *
     * @return The Rectangle structure.
     */
    public java.awt.Rectangle getBox() {
        // Returns the stored rectangle itself, not a copy, so changing it changes this facade's
        // box.
        return box;
    }

    /**
     * Gets or sets the Rectangle structure, which specifies the boundaries of
     * the current field.
     *
     * @param value The Rectangle structure.
     */
    public void setBox(java.awt.Rectangle value) {
        // Stores a copy, so later changes to the caller's rectangle do not reach the facade. A
        // null value is refused by the java.awt.Rectangle copy constructor with a
        // NullPointerException.
        box = new java.awt.Rectangle(value);
    }

    /**
     * Gets or sets the position of the current field.
     *
     * @return The position array.
     */
    public float[] getPosition() {
        // Returns the stored array itself; only setPosition copies.
        return pageSize;
    }

    /**
     * Gets or sets the position of the current field.
     *
     * @param value The position array; it is copied.
     */
    public void setPosition(float[] value) {
        // null clears the position. Any other array is copied, so an empty array stays empty and
        // later edits to the caller's array are not seen.
        if (value == null) {
            pageSize = null;
        } else {
            pageSize = new float[value.length];
            System.arraycopy(value, 0, pageSize, 0, pageSize.length);
        }
    }

    /**
     * Gets or sets the page number, which contains the current field.
     *
     * @return The page number.
     */
    public int getPageNumber() {
        return pageid;
    }

    /**
     * Gets or sets the page number, which contains the current field.
     *
     * @param value The page number.
     */
    public void setPageNumber(int value) {
        this.pageid = value;
    }

    /**
     * Get all items values from current form field (combo box and list box)
     *
     * @return The items array.
     */
    public String[] getItems() {
        return items;
    }

    /**
     * Set all items values from current form field (combo box and list box).
     * Setting non-null items clears the export items.
     *
     * @param values The items array.
     */
    public void setItems(String[] values) {
        // Only a non-null list clears the export items. null clears the plain items but leaves the
        // export items as they are.
        if (values == null) {
            items = null;
        } else {
            items = new String[values.length];
            System.arraycopy(values, 0, items, 0, values.length);
            // Setting plain items drops the export list. setExportItems does not clear the plain
            // items in return.
            setExportItems(null);
        }
    }

    /**
     * Get all items values and export values from current form field
     *
     * @return string[n,2] items array (items sequentially placed in zero
     * dimension)
     */
    public String[][] getExportItems() {
        return exportItems;
    }

    /**
     * Set all items values and export values from current form field
     *
     * @param values : {{"IDS_FF", "R"}, {"IDS_COLOR", "G"}, {"IDS_NUMBER",
     * "B"}}; items string[n,2] items array (items sequentially placed in zero
     * dimension)
     */
    public void setExportItems(String[][] values) {
        // The array is stored as given, without a copy, so later changes to the caller's array
        // show up here. Each row is {item, export value}, for example {"IDS_FF", "R"}.
        exportItems = values;
    }

    /**
     * Gets or sets the background color of the form field.
     *
     * @return The color of the background.
     */
    public Color getBackgroundColor() {
        return backgroudColor;
    }

    /**
     * Gets or sets the background color of the form field.
     *
     * @param value The color of the background.
     */
    public void setBackgroundColor(Color value) {
        backgroudColor = value;
    }

    /**
     * Resets the facade properties to their undefined values.
     */
    public void reset() {
        // The box, position, page number, text encoding and custom font are left as they are by
        // reset().
        setBorderColor(Color2.Defaults.getEmpty().toAwtColor());
        setBorderWidth(BORDER_WIDTH_UNDEFINED);
        setBorderStyle(BORDER_STYLE_UNDEFINED);

        setBackgroundColor(Color2.Defaults.getEmpty().toAwtColor());

        setFont(FontStyle.Unknown);
        setFontSize(0);
        setTextColor(Color2.Defaults.getEmpty().toAwtColor());
        setAlignment(ALIGN_UNDEFINED);
        setRotation(-1);
        setCaption(null);

        setButtonStyle(CHECK_BOX_STYLE_UNDEFINED);

        // setItems(null) does not clear the export items, so the next line clears them separately.
        setItems(null);
        setExportItems((String[][]) null);
    }

    /**
     * @return The background color to set.
     * @deprecated Use getBackgroundColor
     */
    @Deprecated
    public Color getBackgroudColor() {
        // Alias that reads the same field as getBackgroundColor.
        return getBackgroundColor();
    }

    /**
     * Sets the background color
     *
     * @param value The color of the background.
     * @deprecated Use setBackgroundColor
     */
    @Deprecated
    public void setBackgroudColor(Color value) {
        setBackgroundColor(value);
    }

    /**
     * Sets the font from its abbreviated name
     *
     * @param fontName abbreviated font name
     */
    void applyFontName(String fontName) {
        // A null name leaves the current font unchanged. parseFontStyle reads the name's length
        // and so needs a non-null name.
        if (fontName != null) {
            setFont(parseFontStyle(fontName));
        }
    }

    /**
     * Maps an abbreviated font name to a font style; Helvetica if it is not recognized
     *
     * @param fontName abbreviated font name
     */
    FontStyle parseFontStyle(String fontName) {
        // An empty name keeps the space, which matches no case, so "" yields Helvetica.
        char cHelper = ' ';
        if (fontName.length() > 0) {
            cHelper = fontName.charAt(0);
        }

        // Helvetica is the result for any name not listed, even one whose first letter matches.
        // For example, "Cxyz" gives Helvetica while "CoBo" gives CourierBold.
        FontStyle style = FontStyle.Helvetica;
        // The first letter only selects a group; the whole name must still equal one of the
        // four-letter codes.
        switch (cHelper) {
            case 'C':
                if (StringHelper.areEqual(fontName, "Cour")) {
                    style = FontStyle.Courier;
                } else if (StringHelper.areEqual(fontName, "CoOb")) {
                    style = FontStyle.CourierOblique;
                } else if (StringHelper.areEqual(fontName, "CoBo")) {
                    style = FontStyle.CourierBold;
                } else if (StringHelper.areEqual(fontName, "CoBO")) {
                    style = FontStyle.CourierBoldOblique;
                }
                break;
            case 'H':
                if (StringHelper.areEqual(fontName, "Helv")) {
                    style = FontStyle.Helvetica;
                } else if (StringHelper.areEqual(fontName, "HeOb")) {
                    style = FontStyle.HelveticaOblique;
                } else if (StringHelper.areEqual(fontName, "HeBo")) {
                    style = FontStyle.HelveticaBold;
                } else if (StringHelper.areEqual(fontName, "HeBO")) {
                    style = FontStyle.HelveticaBoldOblique;
                }
                break;
            case 'S':
                if (StringHelper.areEqual(fontName, "Symb")) {
                    style = FontStyle.Symbol;
                }
                break;
            case 'T':
                if (StringHelper.areEqual(fontName, "TiRo")) {
                    style = FontStyle.TimesRoman;
                } else if (StringHelper.areEqual(fontName, "TiIt")) {
                    style = FontStyle.TimesItalic;
                } else if (StringHelper.areEqual(fontName, "TiBo")) {
                    style = FontStyle.TimesBold;
                } else if (StringHelper.areEqual(fontName, "TiBI")) {
                    style = FontStyle.TimesBoldItalic;
                }
                break;
            case 'Z':
                if (StringHelper.areEqual(fontName, "Zapf")) {
                    style = FontStyle.ZapfDingbats;
                }
                break;
        }
        return style;
    }

    // maps the check box style constant to a box style; Square if it is not recognized
    BoxStyle getBoxStyle() {
        // Any style not listed, including CHECK_BOX_STYLE_UNDEFINED (32), maps to Square.
        BoxStyle styleBox = BoxStyle.Square;
        int iStyle = getButtonStyle();

        // Each CHECK_BOX_STYLE_ value is the character code of the letter noted beside it, so 52
        // is '4' and 108 is 'l'. The cases use the constants, so changing a value needs no change
        // here.
        switch (iStyle) {
            case CHECK_BOX_STYLE_CHECK:
                styleBox = BoxStyle.Check;
                break;
            case CHECK_BOX_STYLE_CIRCLE:
                styleBox = BoxStyle.Circle;
                break;
            case CHECK_BOX_STYLE_CROSS:
                styleBox = BoxStyle.Cross;
                break;
            case CHECK_BOX_STYLE_DIAMOND:
                styleBox = BoxStyle.Diamond;
                break;
            case CHECK_BOX_STYLE_SQUARE:
                styleBox = BoxStyle.Square;
                break;
            case CHECK_BOX_STYLE_STAR:
                styleBox = BoxStyle.Star;
                break;
        }
        return styleBox;
    }
}
