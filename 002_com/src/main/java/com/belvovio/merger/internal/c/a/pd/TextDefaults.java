package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontManager;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

import java.util.List;

///<summary>
/// Default options for creating Fragment.
///</summary>
public class TextDefaults {

    /**
     * Static state shared by every fragment and thread in the process.
     */
    private static int defaultFontStrategy = DefaultFontStrategy.SystemFont;
    static Font predefinedFont = null;
    private static float defaultFontSize = 10;

    ///<summary>
    /// Gets the default font strategy. Could be a system font, or pre-defined font, etc.
    /// Pre-defined font is installed in <see cref="PredefinedFont"/>.
    ///</summary>
    public static int getDefaultFontStrategy() {
        return defaultFontStrategy;
    }

    ///<summary>
    /// Sets the default font strategy. Could be a system font, or pre-defined font, etc.
    /// Pre-defined font is installed in <see cref="PredefinedFont"/>.
    ///</summary>
    public static void setDefaultFontStrategy(int value) {
        defaultFontStrategy = value;
        // Also passed to FontManager so both agree. Assigning the field alone would leave them out
        // of step.
        FontManager.setStrategy(value);
    }

    ///<summary>
    /// Gets the default font which will be used for creating a new Fragment as a default font for the first
    /// run in the fragment.
    /// The predefined font is used for the PredefinedFont and ListOfFonts strategies when it is set;
    /// otherwise "Helvetica" is looked up.
    ///</summary>
    ///
    ///<returns>Default font for the creation.</returns>
    public static Font getDefaultFont() {
        // PredefinedFont and ListOfFonts give the predefined font only when it is set.
        // TheFirstSuitableFoundFont and unset fonts fall through to the Helvetica lookup.
        Font font = null;
        switch (getDefaultFontStrategy()) {
            case DefaultFontStrategy.SystemFont:
                font = FontRepository.findFont("Helvetica");
                break;
            case DefaultFontStrategy.PredefinedFont:
                if (getPredefinedFont() != null) {
                    font = getPredefinedFont();
                }
                break;
            case DefaultFontStrategy.ListOfFonts:
                if (getPredefinedFont() != null) {
                    font = getPredefinedFont();
                }
                break;
            case DefaultFontStrategy.TheFirstSuitableFoundFont:
                break;
            default:
                font = FontRepository.findFont("Helvetica");
                break;
        }

        if (font == null) {
            font = FontRepository.findFont("Helvetica");
        }

        return font;
    }

    ///<summary>
    /// Gets the predefined font.
    ///</summary>
    ///<value>
    /// Default font for the creation.
    ///</value>
    public static Font getPredefinedFont() {
        return predefinedFont;
    }

    public static void setPredefinedFont(Font value) {
        predefinedFont = value;
    }

    public static void setDefaultFonts(List<Font> value) {
        FontManager.setFonts(value);
    }

    public static List<Font> getDefaultFonts() {
        return FontManager.getFonts();
    }

    /**
     * The array is an out parameter seeded with the default font. FontManager may replace element
     * 0 with a font that suits the text. Otherwise the default comes back.
     */
    public static Font getDefaultFontForText(String text) {
        Font lastFont = getDefaultFont();
        Font[] fonts = new Font[]{lastFont};
        FontManager.findFontsForText(text, lastFont, fonts);
        return fonts[0];
    }

    static float getDefaultFontSize() {
        return defaultFontSize;
    }

    static void setDefaultFontSize(float value) {
        defaultFontSize = value;
    }

    /**
     * These constants must keep the same values as the members registered in the static block.
     */
    public static class DefaultFontStrategy extends EnumBase {
        /**
         * The system font strategy.
         */
        public static final int SystemFont = 0;
        /**
         * The predefined font strategy, see {@link TextDefaults#getPredefinedFont()}.
         */
        public static final int PredefinedFont = 1;
        /**
         * The list of fonts strategy, see {@link TextDefaults#getDefaultFonts()}.
         */
        public static final int ListOfFonts = 2;
        /**
         * The first suitable found font strategy.
         */
        public static final int TheFirstSuitableFoundFont = 3;

        static {
            EnumBase.register(new EnumMemberBuilder(DefaultFontStrategy.class, Integer.class) {
                {
                    addMember("SystemFont", 0L);
                    addMember("PredefinedFont", 1L);
                    addMember("ListOfFonts", 2L);
                    addMember("TheFirstSuitableFoundFont", 3L);
                }
            });
        }

        private DefaultFontStrategy() {
        }
    }
}
