/*
 * Resolves AWT fonts from a requested family, style and size, preferring faces registered per
 * family and otherwise falling back to Java's own lookup or a fixed default font. Family names are
 * turned into integer ids shared by the name maps, realFontIds and fontFamilies.
 * findFont(String,int,int) turns style bits into a text-attribute map and passes it to
 * findFont(Map). Every lookup brackets its work between lockReader and unlockReader, which keep a
 * count of active readers.
 */
package com.belvovio.merger.internal.c.a.i;

import com.belvovio.merger.internal.vendor.lib.framework.coreexceptions.FrameworkException;
import com.belvovio.merger.internal.vendor.lib.framework.internal.text.DefaultStrings;

import java.awt.font.TextAttribute;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class FontSettings {
    /**
     * When empty, both findFont methods skip the registered family tables entirely.
     */
    static List<Object> gFolders = new ArrayList<>();
    private static boolean fallbackToDefault = true;
    private static Map<Integer, Integer> realFontIds = new HashMap<>();
    /**
     * Holds both the exact and the lower-case spelling of each name, pointing at the same id.
     */
    private static Map<String, Integer> stringIds = new HashMap<>();
    private static Map<Integer, String> stringsById = new HashMap<>();
    /**
     * Keyed by family id, and each entry's faces array is indexed by style bits, bold 1 plus
     * italic 2.
     */
    private static Map<Integer, FontFamilyFaces> fontFamilies = new HashMap<>();
    /**
     * Only incremented inside the synchronized getStringID, so ids start at 1 and are not reused.
     */
    private static volatile int lastStringId = 0;
    private static java.awt.Font defaultFont = new java.awt.Font("Default", java.awt.Font.PLAIN, 10);
    private static final AtomicInteger readerCount = new AtomicInteger(0);
    private static final Object readerLock = new Object();

    public static java.awt.Font findFont(String name, int fontStyle, int fontSize) {
        lockReader();
        java.awt.Font result;
        try {
            // With no folders or no name, the font comes from Java's own font lookup, or from the
            // default font with the requested style and size.
            if (gFolders.isEmpty() || name == null || name.isEmpty()) {
                if (!fallbackToDefault) {
                    return defaultFont.deriveFont(fontStyle, (float) fontSize);
                }

                java.awt.Font f = new java.awt.Font(name, fontStyle, fontSize);
                // Java substitutes the Dialog logical font for unknown family names, so a Dialog
                // result counts as a miss and the default font is used instead, unless the default
                // itself is Dialog.
                if (f.getFamily().equalsIgnoreCase("Dialog") && !f.getFamily().equals(defaultFont.getFamily())) {
                    return defaultFont.deriveFont(fontStyle, (float) fontSize);
                }

                return f;
            }

            HashMap<TextAttribute, Object> map = new HashMap<>();
            map.put(TextAttribute.FAMILY, name);
            map.put(TextAttribute.SIZE, fontSize);
            // Style bits follow java.awt.Font, where 2 is ITALIC and 1 is BOLD; for example, style
            // 3 sets both oblique posture and bold weight.
            if ((fontStyle & 2) == 2) {
                map.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
            } else {
                map.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
            }

            if ((fontStyle & 1) == 1) {
                map.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
            } else {
                map.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
            }

            map.put(TextAttribute.SIZE, fontSize);
            // The nested call takes the reader lock again, so the count rises to two and both
            // unlocks bring it back down.
            result = findFont(map);
        } finally {
            unlockReader();
        }

        return result;
    }

    public static java.awt.Font findFont(Map attributes) {
        Object unusedValue = null;

        Map attributesCopy;
        try {
            // The attributes are copied into a new map of the same class, so removing FAMILY below
            // leaves the caller's map untouched; a map class that cannot be instantiated this way
            // ends in a FrameworkException.
            attributesCopy = attributes.getClass().newInstance();
        } catch (Exception e) {
            throw new FrameworkException(e.getMessage(), e);
        }

        attributesCopy.putAll(attributes);

        java.awt.Font result;
        lookup:
        {
            Map working = attributesCopy;
            lockReader();

            try {
                java.awt.Font aFont = null;
                String x = (String) working.get(TextAttribute.FAMILY);
                if (!gFolders.isEmpty() && x != null && !x.isEmpty()) {
                    int y = getStringID(x);
                    int boldItalic = 0;
                    Float xx = (Float) working.get(TextAttribute.POSTURE);
                    // Any posture other than regular counts as italic, and any weight at or above
                    // bold counts as bold; together they give the faces index, so oblique plus
                    // bold gives 3.
                    if (xx != null && !xx.equals(TextAttribute.POSTURE_REGULAR)) {
                        boldItalic |= 2;
                    }

                    xx = (Float) working.get(TextAttribute.WEIGHT);
                    if (xx != null && xx >= TextAttribute.WEIGHT_BOLD) {
                        boldItalic |= 1;
                    }

                    if (fontFamilies.containsKey(y)) {
                        aFont = (fontFamilies.get(y)).faces[boldItalic];
                    }

                    if (aFont == null) {
                        // If the name has no family of its own, its alias from realFontIds is
                        // tried with the same style index.
                        y = getStringID(getRealFontName(x));
                        if (fontFamilies.containsKey(y)) {
                            aFont = (fontFamilies.get(y)).faces[boldItalic];
                        }
                    }

                    if (aFont != null) {
                        // FAMILY is dropped so the derived font keeps the registered face and only
                        // takes size, posture, weight and the other attributes.
                        working.remove(TextAttribute.FAMILY);
                        java.awt.Font derived = aFont.deriveFont(working);
                        if (derived != null) {
                            result = derived;
                            break lookup;
                        }
                    }
                }

                if (fallbackToDefault) {
                    java.awt.Font f = new java.awt.Font(working);
                    if (f.getFamily().equalsIgnoreCase("Dialog") && !f.getFamily().equals(defaultFont.getFamily())) {
                        working.remove(TextAttribute.FAMILY);
                        result = defaultFont.deriveFont(working);
                        break lookup;
                    }

                    result = f;
                    break lookup;
                }

                working.remove(TextAttribute.FAMILY);
                result = defaultFont.deriveFont(working);
            } finally {
                unlockReader();
            }

            return result;
        }

        return result;
    }

    /**
     * Example: a first call with "Arial" assigns id 1 to both "Arial" and "arial"; a later "ARIAL"
     * misses the exact key, hits "arial" and returns 1.
     */
    static synchronized int getStringID(String realName) {
        if (stringIds.containsKey(realName)) {
            return (stringIds.get(realName));
        } else {
            String lowerName = realName.toLowerCase();
            if (stringIds.containsKey(lowerName)) {
                return (stringIds.get(lowerName));
            } else {
                int id = ++lastStringId;
                stringIds.put(realName, id);
                stringIds.put(lowerName, id);
                stringsById.put(id, realName);
                return id;
            }
        }
    }

    static synchronized String getStringByID(int id) {
        return !stringsById.containsKey(id) ? DefaultStrings.EMPTY
                : stringsById.get(id);
    }

    /**
     * Registers the name through getStringID as a side effect, and returns the name unchanged when
     * it has no alias.
     */
    static String getRealFontName(String name) {
        lockReader();

        try {
            int fid = getStringID(name);
            if (realFontIds.containsKey(fid)) {
                fid = (realFontIds.get(fid));
                String realName2 = getStringByID(fid);
                return realName2;
            } else {
                return name;
            }
        } finally {
            unlockReader();
        }
    }

    /**
     * Each call is paired with unlockReader in a finally block, so the count returns to its
     * earlier value on every exit path.
     */
    static void lockReader() {
        synchronized (readerLock) {
            readerCount.incrementAndGet();
        }
    }

    /**
     * Decrements under readerCount's own monitor and wakes one thread waiting on it.
     */
    static void unlockReader() {
        synchronized (readerCount) {
            readerCount.decrementAndGet();
            readerCount.notify();
        }
    }
}
