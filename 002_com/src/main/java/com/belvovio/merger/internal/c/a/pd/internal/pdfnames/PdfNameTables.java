/*
 * Holds fixed lookup tables that turn small integer ids into PDF name strings, written with their
 * leading slash, for page boxes, page modes, page layouts and form field types. A static
 * initializer fills all four tables once when the class loads, and each public getter then reads
 * one table with DictionaryHelper.getValue. The tables are never changed after loading. Box and
 * page mode ids run from 0 to 4, layout ids from 0 to 5, and field type ids from 0 to 3.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfnames;

import com.belvovio.merger.internal.c.a.pd.internal.helpers.DictionaryHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IDictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;

/**
 * A utility class containing support tables for some names.
 */
public class PdfNameTables {

    /**
     * Box ids: 0 MediaBox, 1 CropBox, 2 BleedBox, 3 TrimBox, 4 ArtBox.
     */
    private static IDictionary2<Integer, String> boxNames = new Dictionary2<>();
    /**
     * Page mode ids: 0 UseNone, 1 UseOutlines, 2 UseThumbs, 3 FullScreen, 4 UseOC.
     */
    private static IDictionary2<Integer, String> pageModeNames = new Dictionary2<>();
    /**
     * Page layout ids: 0 SinglePage, 1 OneColumn, then TwoColumnLeft, TwoColumnRight, TwoPageLeft
     * and TwoPageRight as 2 through 5.
     */
    private static IDictionary2<Integer, String> pageLayoutNames = new Dictionary2<>();
    /**
     * Field type ids: 0 Btn, 1 Tx, 2 Ch, 3 Sig.
     */
    private static IDictionary2<Integer, String> fieldTypeNames = new Dictionary2<>();

    static {
        // The fields are initialized before this block runs, so each init method fills an existing
        // empty dictionary.
        initBoxNames();
        initPageModeNames();
        initPageLayoutNames();
        initFieldTypeNames();
    }

    /**
     * The private constructor blocks instantiation, because every member is static.
     */
    private PdfNameTables() {
    }

    public static String getBoxName(int id) {
        // getValue's result comes back untyped, so it is cast to String; getBoxName(2), for
        // example, returns "/BleedBox".
        return (String) DictionaryHelper.getValue(boxNames, id);
    }

    public static String getPageModeName(int id) {
        return (String) DictionaryHelper.getValue(pageModeNames, id);
    }

    public static String getPageLayoutName(int id) {
        return (String) DictionaryHelper.getValue(pageLayoutNames, id);
    }

    public static String getFieldTypeName(int id) {
        return (String) DictionaryHelper.getValue(fieldTypeNames, id);
    }

    private static void initBoxNames() {
        // Double-brace initialization builds an anonymous GenericList of key/value pairs, which
        // fill then loads into boxNames.
        DictionaryHelper.fill(new GenericList<KeyValuePair2<Integer, String>>() {{
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(0), "/MediaBox"));
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(1), "/CropBox"));
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(2), "/BleedBox"));
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(4), "/ArtBox"));
            // Each name is stored under its explicit key, so TrimBox keeps id 3 even though it is
            // listed after ArtBox.
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(3), "/TrimBox"));
        }}, boxNames, null);
    }

    private static void initPageModeNames() {
        DictionaryHelper.fill(new GenericList<KeyValuePair2<Integer, String>>() {{
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(3), "/FullScreen"));
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(0), "/UseNone"));
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(4), "/UseOC"));
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(1), "/UseOutlines"));
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(2), "/UseThumbs"));
        }}, pageModeNames, null);
    }

    private static void initPageLayoutNames() {
        DictionaryHelper.fill(new GenericList<KeyValuePair2<Integer, String>>() {{
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(1), "/OneColumn"));
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(0), "/SinglePage"));
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(2), "/TwoColumnLeft"));
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(3), "/TwoColumnRight"));
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(4), "/TwoPageLeft"));
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(5), "/TwoPageRight"));
        }}, pageLayoutNames, null);
    }

    private static void initFieldTypeNames() {
        DictionaryHelper.fill(new GenericList<KeyValuePair2<Integer, String>>() {{
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(0), "/Btn"));
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(2), "/Ch"));
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(3), "/Sig"));
            add(new KeyValuePair2<Integer, String>(Integer.valueOf(1), "/Tx"));
        }}, fieldTypeNames, null);
    }
}
