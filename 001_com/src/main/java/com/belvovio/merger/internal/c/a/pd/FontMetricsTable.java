/*
 * Maps font names to small per-font adjustment numbers (x and y offsets, width, height factor,
 * slant, ascent) held in a per-thread table. The first lookup on a thread fills that thread's
 * dictionary with fixed entries. findMetrics lowercases the name and tries an exact key, then
 * falls back to a key that the name begins with followed by "bold" or "-bold". Each public ...Of
 * method calls findMetrics and returns one number, or a fixed default when nothing matches;
 * clearCache drops the current thread's table so the next lookup rebuilds it.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ThreadStatic;
import com.belvovio.merger.internal.c.a.pd.internal.types.TypeCast;

import java.util.Iterator;

class FontMetricsTable {
    /**
     * Added to a matched entry's width in widthOf and returned alone when nothing matches, so the
     * helvetica entry (0.242) gives 0.742 and the arial entry (-0.5) gives 0.0.
     */
    private static final double defaultWidth = 0.5;
    /**
     * Appended to base keys to form the ...Pattern keys, which are stored as plain strings;
     * findMetrics does no pattern matching, so an exact lookup finds a pattern key only for a name
     * that itself ends in this asterisk.
     */
    public static final String WILDCARD = "*";
    private static final String helveticaKey = "helvetica";
    private static final String helveticaPattern = StringHelper.concat(new String[]{helveticaKey, WILDCARD});
    private static final String arialKey = "arial";
    private static final String arialPattern = StringHelper.concat(new String[]{arialKey, WILDCARD});
    private static final String arialBoldKey = "arialbold";
    private static final String arialBoldPattern = StringHelper.concat(new String[]{arialBoldKey, WILDCARD});
    private static final String courierKey = "courier";
    private static final String courierPattern = StringHelper.concat(new String[]{courierKey, WILDCARD});
    private static final String courierNewKey = "couriernew";
    private static final String courierNewPattern = StringHelper.concat(new String[]{courierNewKey, WILDCARD});
    private static final String timesNewRomanKey = "timesnewroman";
    private static final String timesNewRomanPattern = StringHelper.concat(new String[]{timesNewRomanKey, WILDCARD});
    private static final String timesNewRomanItalicKey = "timesnewromanps-italicmt";
    private static final String tahomaKey = "tahoma";
    private static final String tahomaPattern = StringHelper.concat(new String[]{tahomaKey, WILDCARD});
    private static final String arialNarrowBoldKey = "arialnarrowbold";
    private static final String arialNarrowBoldPattern = StringHelper.concat(new String[]{arialNarrowBoldKey, WILDCARD});
    private static final String arialNarrowKey = "arialnarrow";
    private static final String arialNarrowPattern = StringHelper.concat(new String[]{arialNarrowKey, WILDCARD});
    private static final String lektonBoldKey = "lekton-bold";
    private static final String lektonBoldPattern = StringHelper.concat(new String[]{lektonBoldKey, WILDCARD});
    private static final String bookManOldStyleKey = "bookmanoldstyle";
    private static final String bookManOldStylePattern = StringHelper.concat(new String[]{bookManOldStyleKey, WILDCARD});
    private static final String gadugiKey = "gadugi";
    private static final String gadugiPattern = StringHelper.concat(new String[]{gadugiKey, WILDCARD});
    private static final String verdanaKey = "verdana";
    private static final String verdanaPattern = StringHelper.concat(new String[]{verdanaKey, WILDCARD});
    private static final String cambriaBoldKey = "cambriabold";
    private static final String cambriaBoldPattern = StringHelper.concat(new String[]{cambriaBoldKey, WILDCARD});
    private static final String arialMonospacedKey = "arialmonospacedmtstd";
    /**
     * Each thread gets its own dictionary, so lookups on different threads never share a table;
     * the value stays null on a thread until findMetrics calls initMetrics there.
     */
    @ThreadStatic
    private static final ThreadLocal<Dictionary2<String, Metrics>> fontMetricsCache = new ThreadLocal<Dictionary2<String, Metrics>>();

    /**
     * Removes only the calling thread's table; other threads keep theirs, and the next lookup on
     * this thread rebuilds it through initMetrics.
     */
    static void clearCache() {
        fontMetricsCache.remove();
    }

    /**
     * Replaces the current thread's dictionary with a fresh one and adds the fixed entries, each
     * key once. Each Metrics takes its arguments in the order xOffset, yOffset, width,
     * heightFactor, slant, ascent. Keys are lowercase because findMetrics lowercases the name
     * before looking it up.
     */
    private static void initMetrics() {
        fontMetricsCache.set(new Dictionary2<String, Metrics>());
        fontMetricsCache.get().addItem(helveticaKey,
                new Metrics(0, 0, 0.242, -0.007, 0, -0.018));
        fontMetricsCache.get().addItem(helveticaPattern,
                new Metrics(0, 0, 0.242, -0.007, 0, -0.018));
        // The base arial width of -0.5 makes widthOf return 0.0, while the arial* entry below,
        // with width 0.079, gives roughly 0.579.
        fontMetricsCache.get().addItem(arialKey,
                new Metrics(0, 0, -0.5, 0.033, .2378, 0));
        fontMetricsCache.get().addItem(arialPattern,
                new Metrics(0, 0, 0.07899999999999996, 0.033, .2378, 0));
        fontMetricsCache.get().addItem(arialBoldPattern,
                new Metrics(0, 0, 0.07899999999999996, 0.033, .2378, 0));
        fontMetricsCache.get().addItem(courierKey,
                new Metrics(0, -0.003, 0, 0.148, 0.30325, 0));
        fontMetricsCache.get().addItem(courierNewKey,
                new Metrics(0, 0, 0, -0.132, 0.2585, 0));
        fontMetricsCache.get().addItem(courierNewPattern,
                new Metrics(-0.0219, 0, 0, -0.132, 0.2585, 0));
        fontMetricsCache.get().addItem(timesNewRomanKey,
                new Metrics(0, 0, 0, 0.042, 0.2553, 0));
        fontMetricsCache.get().addItem(timesNewRomanPattern,
                new Metrics(0.0054, 0, 0.06840000000000002, 0.042, 0.2553, 0));
        // The italic Times key has no pattern twin, so only the exact name, or a name starting
        // with it plus "bold" or "-bold", reaches this entry.
        fontMetricsCache.get().addItem(timesNewRomanItalicKey,
                new Metrics(.4158, 0.093, 0.03300000000000003, 0.042, 0.2553, 0));
        fontMetricsCache.get().addItem(tahomaKey,
                new Metrics(0, 0.247, 0.08689999999999998, -0.178, 0, 0));
        fontMetricsCache.get().addItem(tahomaPattern,
                new Metrics(0, 0, 0.08689999999999998, -0.178, 0, 0));
        fontMetricsCache.get().addItem(arialNarrowBoldKey,
                new Metrics(.4104, 0.054, 0.07899999999999996, -0.015, 0, 0));
        fontMetricsCache.get().addItem(arialNarrowBoldPattern,
                new Metrics(0, 0, 0.07899999999999996, -0.015, 0, 0));
        fontMetricsCache.get().addItem(arialNarrowPattern,
                new Metrics(0, 0, 0.07899999999999996, -0.015, 0.233, 0));
        fontMetricsCache.get().addItem(arialNarrowKey,
                new Metrics(0, 0, 0, -0.015, 0.233, 0));
        fontMetricsCache.get().addItem(lektonBoldPattern,
                new Metrics(0.0396, 0, 0, 0, 0, 0));
        fontMetricsCache.get().addItem(bookManOldStylePattern,
                new Metrics(0.0147, 0, 0, 0, 0, 0));
        fontMetricsCache.get().addItem(gadugiPattern,
                new Metrics(0, 0, 0, 0, 0, 0));
        fontMetricsCache.get().addItem(verdanaPattern,
                new Metrics(0, 0, 0.08689999999999998, 0, 0, 0));
        fontMetricsCache.get().addItem(cambriaBoldPattern,
                new Metrics(0, 0, 0.05559999999999998, 0, 0, 0));
        fontMetricsCache.get().addItem(arialMonospacedKey,
                new Metrics(0, -0.019, 0, 0, 0, 0));
    }

    /**
     * Returns null when neither the exact lowercased name nor the bold fallback matches, and every
     * caller turns that null into its default. The table is built lazily here, so any public
     * lookup works without a prior setup call.
     */
    private static Metrics findMetrics(String fontName) {
        String fontKey = StringHelper.toLower(fontName);
        if (fontMetricsCache.get() == null) {
            initMetrics();
        }

        if (fontMetricsCache.get().containsKey(fontKey)) {
            return fontMetricsCache.get().get_Item(fontKey);
        } else {
            String foundFontKey = null;
            // Fall back to a known key followed by "bold" or "-bold"
            Iterator<String> li = fontMetricsCache.get().getKeys().iterator();
            try {
                // The first key the iterator yields that passes the test wins. For example,
                // "Arial-Bold" becomes "arial-bold", which starts with "arial" + "-bold", so it
                // gets the arial entry. "ArialNarrowBold" is an exact key and never reaches this
                // loop.
                while (li.hasNext()) {
                    String s = li.next();
                    if (StringHelper.startsWith(fontKey, StringHelper.concat(new String[]{s, "bold"})) ||
                            StringHelper.startsWith(fontKey, StringHelper.concat(new String[]{s, "-", "bold"}))) {
                        foundFontKey = s;
                        break;
                    }
                }
            } finally {
                // Disposes the iterator only if it implements Disposable, and does so even when
                // the loop throws.
                if (TypeCast.isInstance(li, Disposable.class)) ((Disposable) li).dispose();
            }
            if (foundFontKey != null) {
                return fontMetricsCache.get().get_Item(foundFontKey);
            } else {
                return null;
            }
        }
    }

    /**
     * Unlike the other lookups, this adds defaultWidth to the stored value and falls back to 0.5,
     * not 0.
     */
    public static double widthOf(String fontName) {
        Metrics metrics = findMetrics(fontName);
        if (metrics != null) return metrics.width + defaultWidth;
        else return defaultWidth;
    }

    /**
     * The ascent is the sixth constructor argument and is non-zero only in the helvetica and
     * helvetica* entries (-0.018); every other entry and any unknown name give 0.
     */
    public static double ascentOf(String fontName) {
        Metrics metrics = findMetrics(fontName);
        if (metrics != null) return metrics.getAscent();
        else return 0;
    }

    public static double slantOf(String fontName) {
        Metrics metrics = findMetrics(fontName);
        if (metrics != null) return metrics.getSlant();
        else return 0;
    }

    public static double yOffsetOf(String fontName) {
        Metrics metrics = findMetrics(fontName);
        if (metrics != null) return metrics.getYOffset();
        else return 0;
    }

    /**
     * Returns heightFactor, the fourth constructor argument, for example -0.132 for couriernew.
     */
    public static double heightOf(String fontName) {
        Metrics metrics = findMetrics(fontName);
        if (metrics != null) return metrics.getHeightFactor();
        else return 0;
    }

    public static double xOffsetOf(String fontName) {
        Metrics metrics = findMetrics(fontName);
        if (metrics != null) return metrics.getXOffset();
        else return 0;
    }

    /**
     * Plain holder of six numbers with one instance per key. A base key and its pattern key with
     * identical values still hold separate objects, so a setter call on one leaves the other
     * unchanged.
     */
    private static class Metrics {
        private double xOffset = 0;
        private double yOffset = 0;
        private double width = 0;
        private double heightFactor = 0;
        private double slant = 0;
        /**
         * Public unlike the other fields, though ascentOf still reads it through getAscent.
         */
        public double ascent = 0.0;

        public Metrics(double x, double y, double w, double h, double s,
                       double a) {
            xOffset = x;
            yOffset = y;
            width = w;
            heightFactor = h;
            slant = s;
            ascent = a;
        }

        /**
         * @return the xOffset
         */
        public double getXOffset() {
            return xOffset;
        }

        /**
         * @param offset the xOffset to set
         */
        public void setXOffset(double offset) {
            xOffset = offset;
        }

        /**
         * @return the ascent
         */
        public double getAscent() {
            return ascent;
        }

        /**
         * @param ascent the ascent to set
         */
        public void setAscent(double ascent) {
            this.ascent = ascent;
        }

        /**
         * @return the yOffset
         */
        public double getYOffset() {
            return yOffset;
        }

        /**
         * @param offset the yOffset to set
         */
        public void setYOffset(double offset) {
            yOffset = offset;
        }

        /**
         * @return the heightFactor
         */
        public double getHeightFactor() {
            return heightFactor;
        }

        /**
         * @param heightFactor the heightFactor to set
         */
        public void setHeightFactor(double heightFactor) {
            this.heightFactor = heightFactor;
        }

        /**
         * @return the slant
         */
        public double getSlant() {
            return slant;
        }

        /**
         * @param slant the slant to set
         */
        public void setSlant(double slant) {
            this.slant = slant;
        }
    }
}
