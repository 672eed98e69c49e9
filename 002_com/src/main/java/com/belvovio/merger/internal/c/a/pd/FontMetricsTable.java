/*
 * Holds metric adjustments for fonts, keyed by lowercase font name, and answers metric queries for
 * a font name, returning 0 or 0.5 for unknown fonts. Each thread fills its own dictionary on its
 * first lookup. findMetrics tries an exact key first, then a key that the name ends with when
 * followed by "bold" or "-bold". Every public getter goes through findMetrics and reads one stored
 * value, and clearCache drops the current thread's dictionary so that the next lookup rebuilds it.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ThreadStatic;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeConverter;
import java.util.Iterator;

class FontMetricsTable {

    /**
     * Added to every stored line spacing, and returned on its own for unknown fonts.
     */
    private static final double HALF_WIDTH = 0.5;
    /**
     * Suffix that marks pattern keys such as "helvetica*", which sit alongside the plain names.
     */
    public static final String WILDCARD = "*";
    private static final String HELVETICA = "helvetica";
    private static final String HELVETICA_PATTERN = StringFormatter.concat(new String[]{HELVETICA, WILDCARD});
    private static final String ARIAL = "arial";
    private static final String ARIAL_PATTERN = StringFormatter.concat(new String[]{ARIAL, WILDCARD});
    private static final String ARIAL_BOLD = "arialbold";
    private static final String ARIAL_BOLD_PATTERN = StringFormatter.concat(new String[]{ARIAL_BOLD, WILDCARD});
    private static final String COURIER = "courier";
    private static final String COURIER_PATTERN = StringFormatter.concat(new String[]{COURIER, WILDCARD});
    private static final String COURIER_NEW = "couriernew";
    private static final String COURIER_NEW_PATTERN = StringFormatter.concat(new String[]{COURIER_NEW, WILDCARD});
    private static final String TIMES_NEW_ROMAN = "timesnewroman";
    private static final String TIMES_NEW_ROMAN_PATTERN = StringFormatter.concat(new String[]{TIMES_NEW_ROMAN, WILDCARD});
    private static final String TIMES_NEW_ROMAN_PS_ITALIC = "timesnewromanps-italicmt";
    private static final String TAHOMA = "tahoma";
    private static final String TAHOMA_PATTERN = StringFormatter.concat(new String[]{TAHOMA, WILDCARD});
    private static final String ARIAL_NARROW_BOLD = "arialnarrowbold";
    private static final String ARIAL_NARROW_BOLD_PATTERN = StringFormatter.concat(new String[]{ARIAL_NARROW_BOLD, WILDCARD});
    private static final String ARIAL_NARROW = "arialnarrow";
    private static final String ARIAL_NARROW_PATTERN = StringFormatter.concat(new String[]{ARIAL_NARROW, WILDCARD});
    private static final String LEKTON_BOLD = "lekton-bold";
    private static final String LEKTON_BOLD_PATTERN = StringFormatter.concat(new String[]{LEKTON_BOLD, WILDCARD});
    private static final String BOOKMAN_OLD_STYLE = "bookmanoldstyle";
    private static final String BOOKMAN_OLD_STYLE_PATTERN = StringFormatter.concat(new String[]{BOOKMAN_OLD_STYLE, WILDCARD});
    private static final String GADUGI = "gadugi";
    private static final String GADUGI_PATTERN = StringFormatter.concat(new String[]{GADUGI, WILDCARD});
    private static final String VERDANA = "verdana";
    private static final String VERDANA_PATTERN = StringFormatter.concat(new String[]{VERDANA, WILDCARD});
    private static final String CAMBRIA_BOLD = "cambriabold";
    private static final String CAMBRIA_BOLD_PATTERN = StringFormatter.concat(new String[]{CAMBRIA_BOLD, WILDCARD});
    private static final String ARIAL_MONOSPACED = "arialmonospacedmtstd";

    /**
     * Each thread gets its own dictionary, created lazily by findMetrics, so threads never share
     * it, and clearCache affects only the calling thread.
     */
    @ThreadStatic
    private static final ThreadLocal<Dictionary<String, FontMetrics>> metricsCache = new ThreadLocal<>();

    static void clearCache() {
        metricsCache.remove();
    }

    /**
     * Replaces the current thread's dictionary with a fresh one and fills it. Keys must be
     * lowercase because findMetrics lowercases the name before lookup. FontMetrics arguments are,
     * in order, stemWidth, descent, lineSpacing, capHeight, xHeight and width.
     */
    private static void populateMetrics() {

        metricsCache.set(new Dictionary<String, FontMetrics>());
        metricsCache.get().addItem(HELVETICA, new FontMetrics(0, .000, 0.242, -0.007, 0.000, -0.018));
        metricsCache.get().addItem(HELVETICA_PATTERN, new FontMetrics(0, .000, 0.242, -0.007, 0.000, -0.018));
        metricsCache.get().addItem(ARIAL, new FontMetrics(0, 0, -0.5, 0.033, 0.2378, 0));
        metricsCache.get().addItem(ARIAL_PATTERN, new FontMetrics(0, 0, 0.07899999999999996, 0.033, 0.2378, 0));
        metricsCache.get().addItem(ARIAL_BOLD_PATTERN, new FontMetrics(0, 0, 0.07899999999999996, 0.033, 0.2378, 0));
        metricsCache.get().addItem(COURIER, new FontMetrics(0, -.003, 0, 0.148, 0.30325, 0));
        metricsCache.get().addItem(COURIER_NEW, new FontMetrics(0, 0, 0, -0.132, .2585, 0));
        metricsCache.get().addItem(COURIER_NEW_PATTERN, new FontMetrics(-0.0219, 0, 0, -0.132, .2585, 0));
        metricsCache.get().addItem(TIMES_NEW_ROMAN, new FontMetrics(0, 0, 0, 0.042, 0.2553, 0));   // Times New Roman
        metricsCache.get().addItem(TIMES_NEW_ROMAN_PATTERN, new FontMetrics(0.0054, 0, 0.06840000000000002, 0.042, 0.2553, 0));
        metricsCache.get().addItem(TIMES_NEW_ROMAN_PS_ITALIC, new FontMetrics(0.4158, 0.093, 0.03300000000000003, 0.042, 0.2553, 0));   // Times New Roman PS Italic (MT)
        metricsCache.get().addItem(TAHOMA, new FontMetrics(0, 0.247, 0.08689999999999998, -0.178, 0, 0));
        metricsCache.get().addItem(TAHOMA_PATTERN, new FontMetrics(0, 0, 0.08689999999999998, -0.178, 0, 0));
        metricsCache.get().addItem(ARIAL_NARROW_BOLD, new FontMetrics(.4104, 0.054, 0.07899999999999996, -0.015, 0, 0));
        metricsCache.get().addItem(ARIAL_NARROW_BOLD_PATTERN, new FontMetrics(0, 0, 0.07899999999999996, -0.015, 0, 0));
        metricsCache.get().addItem(ARIAL_NARROW_PATTERN, new FontMetrics(0, 0, 0.07899999999999996, -0.015, 0.233, 0));
        metricsCache.get().addItem(ARIAL_NARROW, new FontMetrics(0, 0, 0, -0.015, 0.233, 0));
        metricsCache.get().addItem(LEKTON_BOLD_PATTERN, new FontMetrics(0.0396, 0, 0, 0, 0, 0));
        metricsCache.get().addItem(BOOKMAN_OLD_STYLE_PATTERN, new FontMetrics(0.0147, 0, 0, 0, 0, 0));
        metricsCache.get().addItem(GADUGI_PATTERN, new FontMetrics(0, 0, 0, 0, 0, 0));
        metricsCache.get().addItem(VERDANA_PATTERN, new FontMetrics(0, 0, 0.08689999999999998, 0, 0, 0));
        metricsCache.get().addItem(CAMBRIA_BOLD_PATTERN, new FontMetrics(0, 0, 0.05559999999999998, 0, 0, 0));
        metricsCache.get().addItem(ARIAL_MONOSPACED, new FontMetrics(0, -0.019, 0, 0, 0, 0));
    }

    /**
     * Lowercasing makes the lookup case-insensitive. The method returns null when neither an exact
     * key nor a bold-suffixed key matches.
     */
    private static FontMetrics findMetrics(String name) {
        name = StringFormatter.toLower(name);

        // Fills the dictionary on this thread's first lookup, or on the first lookup after
        // clearCache.
        if (metricsCache.get() == null) {
            populateMetrics();
        }

        if (metricsCache.get().containsKey(name)) {
            return metricsCache.get().get_Item(name);
        }

        // No exact entry: look for a key followed by "bold" or "-bold"
        String matchKey = null;

        // Takes the first key, in the dictionary's iteration order, for which the name ends with
        // that key plus "bold" or plus "-bold". For example, "Arial-Bold" becomes "arial-bold",
        // which has no exact key but ends with "arial" plus "-bold", so it gets the "arial" entry.
        Iterator iterator = metricsCache.get().getKeys().iterator();
        try {
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (StringFormatter.endsWith(name, StringFormatter.concat(new String[]{key, "bold"})) ||
                        StringFormatter.endsWith(name, StringFormatter.concat(new String[]{key, "-", "bold"})))
                {
                    matchKey = key;
                    break;
                }
            }
        } finally {
            // Disposes the iterator if it implements Disposable, even when the loop breaks early.
            if (TypeConverter.isInstance(iterator, Disposable.class)) {

                ((Disposable) ((iterator instanceof Disposable) ? iterator : null)).dispose();
            }
        }
        return matchKey != null ? metricsCache.get().get_Item(matchKey) : null;
    }

    public static double getLineSpacing(String fontName) {
        FontMetrics metrics = findMetrics(fontName);
        // Returns the third constructor argument plus 0.5, so "helvetica" gives 0.242 + 0.5 =
        // 0.742 and an unknown font gives 0.5.
        return metrics != null ? (metrics.lineSpacing + HALF_WIDTH) : HALF_WIDTH;
    }

    public static double getAscent(String fontName) {
        FontMetrics metrics = findMetrics(fontName);
        // Returns the sixth constructor argument, stored in the width field, so "helvetica" gives
        // -0.018; unknown fonts give 0.
        return metrics != null ? metrics.getAscent() : 0;
    }

    public static double getDescent(String fontName) {
        FontMetrics metrics = findMetrics(fontName);
        // Returns the fifth constructor argument, the xHeight field, so "arial" gives 0.2378.
        return metrics != null ? metrics.getXHeight() : 0;

    }

    public static double getCapHeight(String fontName)
    {
        // Returns the second constructor argument, the descent field, so "courier" gives -0.003.
        FontMetrics metrics = findMetrics(fontName);
        return metrics != null ? metrics.getDescent() : 0;
    }

    public static double getXHeight(String fontName)
    {
        // Returns the fourth constructor argument, the capHeight field, so "arial" gives 0.033.
        FontMetrics metrics = findMetrics(fontName);
        return metrics != null ? metrics.getCapHeight() : 0;
    }

    public static double getStemWidth(String fontName)
    {
        // Returns the first constructor argument through getWidth, so "timesnewromanps-italicmt"
        // gives 0.4158.
        FontMetrics metrics = findMetrics(fontName);
        return metrics != null ? metrics.getWidth() : 0;
    }

    /**
     * Six doubles per font entry. Accessor names do not all match the fields they use: getWidth
     * and setWidth work on stemWidth, and getAscent and setAscent work on width.
     */
    private static class FontMetrics {

        private double stemWidth = 0;
        private double lineSpacing = 0;
        private double descent = 0;
        private double capHeight = 0;
        private double xHeight = 0;
        public double width = 0;

        public FontMetrics(double stemWidth, double descent, double lineSpacing, double capHeight,
                           double xHeight, double width)
        {
            this.stemWidth = stemWidth;
            this.descent = descent;
            this.lineSpacing = lineSpacing;
            this.capHeight = capHeight;
            this.xHeight = xHeight;
            this.width = width;
        }

        public double getWidth() {
            return stemWidth;
        }

        public void setWidth(double value) {
            stemWidth = value;
        }

        public double getAscent() {
            return width;
        }

        public void setAscent(double value) {
            width = value;
        }

        public double getDescent() {
            return descent;
        }

        public void setDescent(double value) {
            descent = value;
        }

        public double getCapHeight() {
            return capHeight;
        }

        public void setCapHeight(double value) {
            capHeight = value;
        }

        public double getXHeight() {
            return xHeight;
        }

        public void setXHeight(double value) {
            xHeight = value;
        }
    }
}
