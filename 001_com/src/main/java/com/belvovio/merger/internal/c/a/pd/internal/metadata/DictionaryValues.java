package com.belvovio.merger.internal.c.a.pd.internal.metadata;

import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.FontRepository;
import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.Point;
import com.belvovio.merger.internal.c.a.pd.Rectangle;
import com.belvovio.merger.internal.c.a.pd.Resources;
import com.belvovio.merger.internal.c.a.pd.XForm;
import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.ResourceDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.PdfFieldNode;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.PdfFieldTree;
import com.belvovio.merger.internal.c.a.pd.internal.objects.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.EngineArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfBoolean;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionaryEntry;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfExtGState;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber2;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStreamObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStringObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStringValue;
import com.belvovio.merger.internal.c.a.pd.internal.markup.MarkupReader;
import com.belvovio.merger.internal.c.a.pd.internal.markup.MarkupWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentOutOfRangeException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ByteArrayUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.DirectoryHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.licensing.LicenseContext;
import com.belvovio.merger.internal.c.a.pd.internal.licensing.LicenseData;
import com.belvovio.merger.internal.c.a.pd.internal.licensing.LicenseDataReader;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.fontsources.FontStreamOpener;
import com.belvovio.merger.internal.c.a.pd.internal.filters.DecodeParamsAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.EncodingFilter;
import com.belvovio.merger.internal.c.a.pd.internal.factories.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.encoding.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.xref.XrefTable;
import com.belvovio.merger.internal.c.a.pd.operators.Do;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.CodeSource;
import java.util.Iterator;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Represents helper method using in dictionary classes.
 */
public class DictionaryValues
{
    private static final Logger LOGGER = LoggerFactory.getLogger(DictionaryValues.class.getName());

    private static String encodedLicenseText =
            "RXZhbHVhdGlvbiBPbmx5LiBDcmVhdGVkIHdpdGggQXNwb3NlLlBERi4gQ29weXJpZ2h0IDIwMDEtMjAyNSBBc3Bvc2UgUHR5IEx0" +
            "ZC4=";

    private static String licenseText = "Evaluation Only. Created with Aspose.Pdf. Copyright 2002-2017 Northwind Software Inc.";
    /**
     * Candidate font roots for getUnixFontPaths, which keeps only those that exist. This array can
     * be replaced by setFontDirectories.
     */
    private static String[] fontDirectories = new String[]
            {
                    "/usr/share/fonts",
                    "/usr/local/share/fonts",
                    "~/.fonts",
                    "$HOME/.fonts",
                    "./fonts",
                    "/System/Library/Fonts",
                    "/Library/Fonts",
                    "/opt/local/share/fonts",
                    "/usr/share/fonts/truetype/msttcorefonts",
                    "/usr/share/fonts/msttcore",
                    "/usr/openwin/lib/X11/fonts/TrueType",
                    "/usr/X11R6/lib/X11/fonts/ttfonts",
                    "/usr/share/X11/fonts/TTF",
                    "/system/fonts",  //android
                    "/QIBM/UserData/OS400/Fonts",  //AS400
            };

    /**
     * Scanned only in the macOS font mode, and only entries that exist when getFontPaths first
     * runs.
     */
    private static String[] fallbackFontDirs = new String[]
            {
                    //mac os fallback font locations
                    "/System/Library/Fonts",
                    "/System/Library/Fonts/Supplemental",
                    "/Library/Fonts",
                    "/System Folder/Fonts",
                    "/opt/local/share/fonts",
                    "~/Library/Fonts",
                    "Network/Library/Fonts"
            };
    /**
     * Evaluated once at class load. It is empty when isSandboxed is true, so the system-directory
     * lookup is skipped. Otherwise it holds one entry: "Fonts" under the parent of the system
     * directory, with a trailing separator.
     */
    public static String[] homeFontPaths = isSandboxed() ? new String[0] : new String[]{StringHelper.concat(new Object[]{PathUtils.combine(DirectoryHelper.getParent(ByteArrayUtils.getSystemDirectory()).getFullName(), "Fonts"),
            Character.valueOf(PathUtils.directorySeparatorChar)})};

    /**
     * An empty string means not yet computed.
     */
    private static String homeDirectoryCache = "";
    /**
     * Null until getFontPaths first runs; after that the same list is always returned.
     */
    private static List2<String> fontFamilyCache = null;

    /**
     * Represents the number of spare bytes added to the archive size when checking it against the limit.
     */
    static final int MAX_ENTRY_OVERHEAD = 512;

    /**
     * Represents the total amount of data allowed while scanning an archive.
     */
    static final long MAX_UNZIP_BYTES = 310378496L;

    /**
     * Represents the maximum number of archive entries to be scanned.
     */
    static final int MAX_ZIP_ENTRIES = 100000;

    private static String[] xmlSpecialChars = {"&", "<", ">", "\\", "'"};
    private static String[] xmlEntities = {"&amp;", "&lt;", "&gt;", "&quot;", "&apos;"};

    /**
     * Reads all bytes.
     * @param stream The stream.
     * @return Byte array.
     */
    public static byte[] readAllBytes(Stream stream)
    {
        // Reads from the current position until read returns 0 or less; nothing is rewound first.
        byte[] buffer = new byte[16 * 1024];
        MemoryStream2 ms = new MemoryStream2();
        try {
            int read;
            while ((read = stream.read(buffer, 0, buffer.length)) > 0) {
                ms.write(buffer, 0, read);
            }
            return ms.toArray();
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    /**
     * Copies the stream.
     * @param src Source stream
     * @param dst Output stream
     */
    public static void copyStream(Stream src, Stream dst) {
        // Only a seekable source is rewound; a non-seekable one is copied from its current
        // position. The destination is neither rewound nor flushed.
        if (src.canSeek()) {
            src.setPosition(0);
        }
        byte[] buffer = new byte[16 * 1024]; // Fairly arbitrary size
        int bytesRead;
        while ((bytesRead = src.read(buffer, 0, buffer.length)) > 0) {
            dst.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Saves stream into MemoryStream.
     * 
     * @param input The input.
     * @return The output.
     */
    public static Stream copyToMemoryStream(Stream input) {
        // The input is read from its current position, and the returned stream's position is not
        // reset here.
        Stream output = new MemoryStream2();
        byte[] buffer = new byte[32*1024]; // Fairly arbitrary size
        int bytesRead;

        while ((bytesRead = input.read(buffer, 0, buffer.length)) > 0) {
            output.write(buffer, 0, bytesRead);
        }
        return output;
    }

    /**
     * Gets the string entry.
     * @param dict The dictionary.
     * @param key The key.
     * @return The string value.
     */
    public static String getStringEntry(PdfDictionary dict, String key) {
        // dict must be non-null. A missing key and a value that is not a string both give null.
        PdfStringObject item = null;
        PdfObject theObject = dict.get(key);
        if (theObject != null) {
            item = theObject.toStringObject();
        }

        if (item != null)
        {
            return item.getText();
        }

        return null;
    }

    /**
     * Gets the name entry.
     * 
     * @param dict The dictionary.
     * @param key The key.
     * @return The name value.
     */
    public static String getNameEntry(PdfDictionary dict, String key)
    {
        // Unlike the other getters here, a null dictionary gives null instead of failing.
        if (dict==null)
            return null;
        PdfName item = null;
        PdfObject theObject = dict.get(key);
        if (theObject != null)
            item = theObject.toName();

        if (item != null)
            return item.getName();

        return null;
    }

    /**
     * Gets the stream entry.
     * 
     * @param dict The dictionary.
     * @param key The key.
     * @return The {@link Stream} entry.
     */
    public static Stream getStreamEntry(PdfDictionary dict, String key)
    {
        // The stream is rewound to 0 before it is returned, so the caller reads from the start.
        PdfDictionaryEntry theDict = null;
        PdfObject theObject = dict.get(key);
        if (theObject != null) {
            theDict = theObject.toStreamEntry();
        }

        if (theDict != null) {
            theDict.getContents().getStream().setPosition(0);
            return theDict.getContents().getStream();
        }

        return null;

    }

    /**
     * Gets the array entries.
     * 
     * @param dict The dictionary.
     * @param key The key.
     * @return The array entries.
     */
    public static List2<PdfObject> getArrayEntries(PdfDictionary dict, String key) {
        // The elements are copied into a new list, so adding to or removing from the result leaves
        // the dictionary unchanged. null means the key is missing or not an array.
        if (dict.get(key) != null) {
            PdfArray array = dict.get(key).toArray();
            if (array != null){
                List2<PdfObject> tempArr = new List2<PdfObject>(array.getCount());
                for (PdfObject obj : array)
                        tempArr.addItem(obj);
                return tempArr;
            }
        }
        return null;
    }

    /**
     * Gets the dictionary entry.
     * @param dict The dictionary.
     * @param key The key.
     * @return The dictionary entry.
     */
    public static PdfDictionary getDictEntry(PdfDictionary dict, String key) {
        // Null when the key is absent. A present value that is not a dictionary gives whatever
        // toDictionary returns for it.
        return dict.containsKey(key) ? dict.get(key).toDictionary() : null;
    }

    /**
     * Resolves stream to indirect object.
     * 
     * @param o The object to resolve.
     * @param doc The document.
     * @return The resolved object.
     */
    public static PdfIndirectObject resolveStreamObject(PdfObject o, PdfDocument doc)
    {
        // An indirect object is returned as it is. A direct dictionary is wrapped in a new
        // indirect object under the next free object number, generation 0, so two calls on the
        // same dictionary create two objects. Anything else, including null, yields null.
        PdfIndirectObject obj = null;
        if (o instanceof PdfIndirectObject)
        {
            obj = TypeCast.safeCast(o, PdfIndirectObject.class);
        }
        else if (o instanceof PdfDictionary)
        {
            obj = EmbeddedFileFactory.createIndirectObject(doc, doc.getXrefTable().getNextObjectNumber(), 0, o);
        }

        return obj;

    }

    /**
     * Gets the int entry.
     * 
     * @param dict The dictionary.
     * @param key The key.
     * @param defaultValue The default value.
     * @return The int entry.
     */
    public static int getIntEntry(PdfDictionary dict, String key, int defaultValue) {
        // A missing key and a non-number both fall back to defaultValue.
        PdfNumber2 item = null;
        PdfObject theObject = dict.get(key);
        if (theObject != null) {
            item = theObject.toNumber();
        }

        if (item != null)
        {
            return item.toInt();
        }

        return defaultValue;
    }

    /**
     * Gets the double entry.
     * 
     * @param dict The dictionary.
     * @param key The key.
     * @param defaultValue The default value.
     * @return The double entry.
     */
    public static double getDoubleEntry(PdfDictionary dict, String key, double defaultValue)
    {
        PdfNumber2 item = null;
        PdfObject theObject = dict.get(key);
        if (theObject != null) {
            item = theObject.toNumber();
        }

        if (item != null)
        {
            return item.toDouble();
        }

        return defaultValue;
    }

    /**
     * Gets the boolean entry.
     * 
     * @param dict The dictionary.
     * @param key The key.
     * @param defaultValue The default value.
     * @return The boolean entry.
     */
    public static boolean getBooleanEntry(PdfDictionary dict, String key, boolean defaultValue)
    {
        // A missing key and a non-boolean both fall back to defaultValue.
        PdfBoolean item = null;
        PdfObject theObject = dict.get(key);
        if (theObject != null) {
            item = theObject.toBoolean();
        }

        if (item != null)
        {
            return item.toBoolean().getValue();
        }
        return defaultValue;
    }

    /**
     * Creates the color array.
     * @param doc The document.
     * @param value The value.
     * @return The PdfArray.
     */
    public static PdfArray createColorArray(PdfDocument doc, Color value) {
        // Each 0..255 channel becomes a 0..1 number, for example red 128 becomes 128/255, about
        // 0.502. Alpha is dropped and the array always holds three entries.
        final EngineArray array = new EngineArray(doc);
        array.add(new PdfNumber((value.getRed() & 0xFF) / 255.0));
        array.add(new PdfNumber((value.getGreen() & 0xFF) / 255.0));
        array.add(new PdfNumber((value.getBlue() & 0xFF) / 255.0));
        return array;
    }

    /**
     * Try to get and check value in range <0,1>
     * @param obj object to check
     * @param res output result
     * @return Is value in range <0;1>
     */
    private static boolean tryGetUnitValue(PdfObject obj, double[] res) {
        // res[0] receives the number even when it is out of range, so callers must check the
        // return value before using it. A non-number stores 0.0.
        boolean retVal = false;
        PdfNumber number = TypeCast.safeCast(obj, PdfNumber.class);
        if (number != null) {
            res[0] = number.toDouble();
            if (res[0] >= 0.0 && res[0] <= 1.0) {
                retVal = true;
            }
        } else {
            // result isn't a number
            res[0] = 0.0;
        }
        return retVal;
    }

    /**
     * Converts the color array to an RGB color value.
     * @param ca The color array.
     * @return The color, transparent if the array can't be converted.
     */
    public static Color2 toRgbColorValue(PdfArray ca) {
        if (ca == null) {
            return Color2.TRANSPARENT;
        }

        double r = 0;
        double g = 0;
        double b = 0;

        // Only 3-component and 1-component arrays are converted. Any other length, for example 4,
        // gives transparent, as does any component outside 0..1.
        switch (ca.getCount()) {
            case 3:
                double[] resValueR = new double[1];
                double[] resValueG = new double[1];
                double[] resValueB = new double[1];
                // && short-circuits, so after the first failing component the later slots keep 0.
                // They are used only when all three passed.
                boolean isOK = (tryGetUnitValue(ca.get(0), resValueR) && tryGetUnitValue(ca.get(1), resValueG) && tryGetUnitValue(ca.get(2), resValueB));
                r = resValueR[0];
                g = resValueG[0];
                b = resValueB[0];
                if (isOK) {
                    // Adding .5 rounds to the nearest integer: 0.5 gives 127.5 + .5 = 128.
                    return Color2.fromRgb(TypeCast.toInt32(r * 255 + .5, 14),
                            TypeCast.toInt32(g * 255 + .5, 14),
                            TypeCast.toInt32(b * 255 + .5, 14));
                }
                break;
            case 1:
                double[] resValueG2 = new double[1];
                boolean isOK1 = tryGetUnitValue(ca.get(0), resValueG2);
                double value = resValueG2[0];
                if (isOK1) {
                    int gray = TypeCast.toInt32(value * 255 + .5, 14);
                    return Color2.fromRgb(gray, gray, gray);
                }
                break;
        }
        return Color2.TRANSPARENT;
    }

    /**
     * Gets color in the AWT format.
     * @param ca The array of color expressed by PdfNumbers.
     * @return The java.awt.Color.
     */
    public static Color toAwtColor(PdfArray ca) {
        if (ca == null) {
            return null;
        }

        // No range check is made here. Components must already lie in 0..1, since a value giving
        // more than 255 makes the Color constructor throw IllegalArgumentException. Non-numbers
        // and other lengths give null.
        switch (ca.getCount()) {
            case 3:
                 if ((ca.get(0) instanceof PdfNumber) &&
                         (ca.get(1) instanceof PdfNumber) &&
                         (ca.get(2) instanceof PdfNumber)) {
                    return new Color((int)((TypeCast.safeCast(ca.get(0), PdfNumber.class)).toDouble() * 255 + .5),
                            (int) ((TypeCast.safeCast(ca.get(1), PdfNumber.class)).toDouble() * 255 + .5),
                            (int) ((TypeCast.safeCast(ca.get(2), PdfNumber.class)).toDouble() * 255 + .5));
                }
                 else {
                     return null;
                 }
            case 1:
                 if (ca.get(0) instanceof PdfNumber) {
                     int gray = (int)(PdfNumber.toDoubleValue(TypeCast.safeCast(ca.get(0), PdfNumber.class)) * 255 + .5);
                     return new Color(gray, gray, gray);
                 }
                 else {
                     return null;
                 }
            default:
                break;
        }
        return null;
    }

    /**
     * Adds an object to the name tree.
     * 
     * @param tree The field tree.
     * @param name The name.
     * @param obj The object to add.
     */
    public static void addToNameTree(PdfFieldTree tree, String name, PdfObject obj)
    {
        // Keeps the name tree sorted by key. An intermediate node passes the pair down to one kid.
        // A leaf inserts it into its flat Names array as a key entry followed by the value entry.
        PdfDictionary treeDict = tree.toDictionary();

        if (!tree.isLeaf() && !tree.isEmpty())
        {
            int pos = 0;
            for (PdfFieldTree item : tree.getKids())
            {
                // Kids whose upper limit sorts at or before name are skipped. pos counts them, so
                // after the loop pos equal to the kid count means no kid's range reaches past
                // name.
                if (StringHelper.compare(item.getLimits().get(1).toStringObject().getText(), name) <= 0)
                {
                    pos++;
                    continue;
                }

                // The new name sorts before this node's lower limit, so the limit is widened to it
                // before descending.
                if (tree.getLimits() != null && StringHelper.compare(tree.getLimits().get(0).toStringObject().getText(), name) > 0)
                {
                    treeDict.getEntry("Limits").toArray().removeAt(0);
                    treeDict.getEntry("Limits").toArray().insert(new PdfStringValue(TypeCast.safeCast(tree, PdfDocument.class), name), 0);
                }

                addToNameTree(item, name, obj);
                // Exactly one kid receives the pair.
                break;
            }

            // the name sorts after every kid: add it to the last one
            if (pos == tree.getKids().length)
            {
                addToNameTree(tree.getKids()[pos - 1], name, obj);

                // The name went into the last kid; the node's upper limit is raised if the name
                // sorts after it.
                if (tree.getLimits() != null && StringHelper.compare(tree.getLimits().get(1).toStringObject().getText(), name) < 0)
                {
                    treeDict.getEntry("Limits").toArray().removeAt(1);
                    treeDict.getEntry("Limits").toArray().insert(new PdfStringValue(TypeCast.safeCast(tree, PdfDocument.class), name), 1);
                }
            }
        }
        else
        {
            // A leaf with no Names entry gets a new array holding only this key/value pair.
            if (tree.getNames() == null)
            {
                treeDict.add("Names", new EngineArray(tree));
                treeDict.getEntry("Names").toArray().add(new PdfStringValue(tree, name));
                treeDict.getEntry("Names").toArray().add(obj);
            }
            else
            {
                PdfArray ar = treeDict.getEntry("Names").toArray();
                // The pair goes before the first entry whose text sorts after name. An equal key
                // is not replaced; the new pair lands after it.
                int pos = 0;
                for ( pos =0 ;pos< ar.getCount() && pos < ar.getCount(); pos++)
                {
                    if (ar.get(pos).toStringObject() != null && StringHelper.compare(ar.get(pos).toStringObject().getText(), name) > 0)
                    {
                        break;
                    }
                }

                ar.insert(new PdfStringValue(tree, name), pos);
                // The value goes right after its key, keeping the alternating key, value layout.
                ar.insert(obj, pos + 1);
            }
        }
    }

    /**
     * Appends the XML text.
     * 
     * @param sb The string builder.
     * @param xml The XML string representation.
     */
    public static void appendXmlText(StringBuilder sb, String xml) {
        // StringHelper.substring takes a start and a length, so this tests the last two chars.
        // Text ending in "ID" is appended as is. Everything else, including strings of length 0 or
        // 1, gets CR LF and a space after it.
        if (xml.length() > 1 && "ID".equals(StringHelper.substring(xml, xml.length() - 2, 2)))
        {
            sb.append(xml);
        }
        else
        {
            sb.append(StringHelper.format("{0}\r\n ", new Object[]{xml})
            );
        }
    }

    /**
     * Returns a hex string for the string.
     * 
     * @param s The string.
     * @return Hex string.
     */
    public static String toHexString(String s) {

        // Each char becomes at least two uppercase hex digits: "Az" gives "417A". A char above
        // 0xFF gives more digits, and fromHexString cannot reverse that output.
        StringBuilder sb = new StringBuilder();
        char ch;

        for (int i = 0; i < s.length(); i++) {
            ch = s.charAt(i);

            sb.append(StringHelper.format("{0:X2}", new Object[]{(int)ch}));
        }

        return sb.toString();
    }

    public static String fromHexString(String s)
    {
        // Reads pairs of digits and ignores a final odd digit: "417A3" gives "Az". Each byte
        // becomes the char with the same code, 0..255.
        int len = s.length() / 2;
        byte[] bytes = new byte[len];

        for (int i = 0; i < len; i++) {
            bytes[i] = ByteConverter.parse(StringHelper.substring(s, i * 2, 2), 515);
        }

        final StringBuilder str = new StringBuilder();
        for (byte b : bytes) {
            str.append(((char) (b & 0xFF)));
        }

        return str.toString();
    }
    /**
     * Used for splitting content (similar to string.split()).
     * <br/>Returns list of splitted parts. List is never null. Empty parts are removed when requested.
     * <br/>Throws exception if either input array is null or array of delimiter has zero length.
     * @param body Input bytes.
     * @param delimiter Input delimiter.
     * @param removeEmpties Trigger for removing empty parts.
     * @return Parts.
     * @throws ArgumentNullException2 Thrown when either body is null or delimiter is null.
     */
    private static List2<byte[]> splitBytesByDelimiter(byte[] body, byte[] delimiter, boolean removeEmpties)
    {
        if (body == null) {
            throw new ArgumentNullException2("body");
        }
        if (delimiter == null) {
            throw new ArgumentNullException2("delimiter");
        }
        if (delimiter.length == 0) {
            throw new PdfException("Delimiter length may not be 0!");
        }

        // A body shorter than the delimiter yields an empty list, not a one-element list holding
        // the body.
        if (body.length < delimiter.length) {
            return new List2<byte[]>();
        } else {

            // Bytes and strings are converted through code page 1252. The two length checks below
            // throw PdfException unless every byte survived the round trip as exactly one char.
            // For example, "a,b,,c" split on "," gives parts a, b, "" and c, and 3 + 1 * 3 = 6
            // equals the body length.
            final Encoding2 encoding1252 = Encoding2.getEncoding(1252);

            String bodyString = encoding1252.getString(body, 0, body.length);
            String delimiterString = encoding1252.getString(delimiter, 0, delimiter.length);
            String[] stringsResult = StringHelper.split(bodyString, new String[]{delimiterString}, 0);

            List2<byte[]> result = new List2<byte[]>();

            int totalStringsLength = 0;
            int totalBytesLength = 0;
            for (String sourceString : stringsResult) {
                byte[] bytesResult = encoding1252.getBytes(sourceString);
                result.addItem(bytesResult);
                totalStringsLength += sourceString.length();
                totalBytesLength += bytesResult.length;
            }
            final int delimitersCount = stringsResult.length - 1;
            int expectedStringsLength = totalStringsLength + delimiterString.length() * delimitersCount;
            int expectedBytesLength = totalBytesLength + delimiter.length * delimitersCount;
            if (expectedStringsLength != body.length) {
                throw new PdfException("Unexpected total parts strings length found!");
            }
            if (expectedBytesLength != body.length) {
                throw new PdfException("Unexpected total parts bytes length found!");
            }

            if (removeEmpties) {
                // Runs backwards so removeAt never shifts an item that is still to be visited.
                // With removeEmpties, the example above becomes a, b, c.
                for (int i = result.size() - 1; i >= 0; i--) {
                    byte[] current = result.get_Item(i);
                    if (current.length == 0) {
                        result.removeAt(i);
                    }
                }
            }
            return result;
        }
    }

    /**
     * Replaces the embedded file stored under the given name in the tree.
     * 
     * @param tree The field tree.
     * @param name The name.
     * @param file The new file data.
     * @param doc The document.
     */
    public static void embedFontFile(PdfFieldTree tree, String name, Stream file, PdfDocument doc)
    {
        // Only the tree's own Names entries are searched; kids are not visited. Keys are compared
        // after removing "<0>", and nothing changes when no key matches.
        PdfFieldNode[] nodes = tree.getNames();
        int index = -1;
        for (int i = 0; i < nodes.length; i++)
        {
            PdfFieldNode kid = nodes[i];
            String kidName = StringHelper.replace(kid.getKey().toStringObject().getText(), "<0>", "");
            if (StringHelper.areEqual(kidName, name))
            {
                index = i;
                break;
            }
        }

        if (index == -1)
        {
            return;
        }

        // overwrite
        PdfDictionary efDict = TypeCast.safeCast(nodes[index].getValue().toDictionary().getEntry("EF"), PdfDictionary.class);
        // The old stream's id is read from F, so it has to be dropped from the cross-reference
        // table while F still points at it.
        efDict.getXrefTable().removeObject(efDict.getEntry("F").getObjectId());

        // The new stream carries only Type EmbeddedFile; no other entries of the old stream are
        // copied over.
        PdfDictionaryEntry ff = new PdfStreamObject(doc);
        ff.add("Type", new PdfNameValue("EmbeddedFile"));

        EncodingFilter filter = DecodeParamsAdapter.getFilter(0);
        DictionaryObject paramsDict = new DictionaryObject(doc);

        ff.getContents().encode(filter, paramsDict, file);

        // The new stream gets the next free object number, generation 0.
        PdfIndirectObject stream = EmbeddedFileFactory.createIndirectObject(doc, doc.getXrefTable().getNextObjectNumber(), 0, ff);

        efDict.remove("F");
        efDict.add("F", stream);
    }

    public static String getLicenseText() {
        // Decoded again on every call; nothing is cached.
        return decodeBase64Text(encodedLicenseText);
    }

    /// <summary>
    /// Retrieves license string from PDF document
    /// </summary>
    /// <param name="document">The document.</param>
    /// <returns>the decoded license text if no license is present in the document</returns>
    public static String getLicenseFromDocument(IDocument document) {
        // A null document throws. The built-in text is returned when there is no license context,
        // no data, or the decoded data is an empty string.
        if (document == null)
        {
            throw new ArgumentException2("Document context is null for license");
        }

        LicenseContext liscenseContext = InternalHelper.getLicenseContext((Object)document);
        if (liscenseContext != null)
        {
            LicenseData licenseData = LicenseDataReader.read(liscenseContext);
            if (licenseData != null)
            {
                if (licenseData.getData() != null && licenseData.getData().length>0)
                {
                    byte[] dt = new byte[licenseData.getData().length];
                    int xorValue = 0x1A1;
                    for (int i = 0; i < licenseData.getData().length; i++)
                    {
                        // The byte cast keeps only the low 8 bits of each XOR result.
                        dt[i] = (byte)(TypeCast.toInt32(licenseData.getData()[i], 6) ^ xorValue);
                    }

                    String retValue = Encoding2.getUtf8().getString(dt,0,dt.length);
                    if (retValue.length() > 0)
                    {
                        return retValue;
                    }
                }
            }

        }

        return decodeBase64Text(encodedLicenseText);
    }

    /// <summary>
    /// Decodes base64 license text
    /// </summary>
    /// <param name="text">base64 string</param>
    /// <returns>Decoded string</returns>
    private static String decodeBase64Text(String text){
        // text must be valid Base64; the decoded bytes are read as UTF-8.
        byte[] textData = IntegerUtils.fromBase64String(text);
        String decodedText = Encoding2.getUtf8().decode(textData);
        return decodedText;
    }

    /// <summary>
    /// Represents evaluation message of document conversion
    /// </summary>
    /// <returns>Message</returns>
    public static String getEvaluationMessage()
    {
        StringBuilder sb = new StringBuilder();
        sb.append('A');
        sb.append('t');
        sb.append(' ');
        sb.append('m');
        sb.append('o');
        sb.append('s');
        sb.append('t');
        sb.append(' ');
        sb.append('4');
        sb.append(' ');
        sb.append('e');
        sb.append('l');
        sb.append('e');
        sb.append('m');
        sb.append('e');
        sb.append('n');
        sb.append('t');
        sb.append('s');
        sb.append(' ');
        sb.append('(');
        sb.append('f');
        sb.append('o');
        sb.append('r');
        sb.append(' ');
        sb.append('a');
        sb.append('n');
        sb.append('y');
        sb.append(' ');
        sb.append('c');
        sb.append('o');
        sb.append('l');
        sb.append('l');
        sb.append('e');
        sb.append('c');
        sb.append('t');
        sb.append('i');
        sb.append('o');
        sb.append('n');
        sb.append(')');
        sb.append(' ');
        sb.append('c');
        sb.append('a');
        sb.append('n');
        sb.append(' ');
        sb.append('b');
        sb.append('e');
        sb.append(' ');
        sb.append('v');
        sb.append('i');
        sb.append('e');
        sb.append('w');
        sb.append('e');
        sb.append('d');
        sb.append(' ');
        sb.append('i');
        sb.append('n');
        sb.append(' ');
        sb.append('e');
        sb.append('v');
        sb.append('a');
        sb.append('l');
        sb.append('u');
        sb.append('a');
        sb.append('t');
        sb.append('i');
        sb.append('o');
        sb.append('n');
        sb.append(' ');
        sb.append('m');
        sb.append('o');
        sb.append('d');
        sb.append('e');
        sb.append('.');
        return sb.toString();
    }

    /**
     * Finds the image resource inside of form.
     * @param name The name.
     * @param resources The resources collection.
     * @return The bitmap.
     */
    public static Bitmap2 findImageResource(String name, Resources resources)
    {
        // Images are checked before forms. For a form, the first Do operator in its content names
        // the next resource, and the search continues in the form's own resources. A form with no
        // Do searches those resources for its own name.
        if (resources.getImages().hasImage(name))
        {
            return resources.getImages().get_Item(name).getImage();
        }

        if (resources.getForms().hasForm(name))
        {
            XForm form = resources.getForms().get_Item(name);
            Iterator<Operator> iterator = form.getContents().iterator();

            while (iterator.hasNext())
            {
                Do doOperator = TypeCast.safeCast(iterator.next(), Do.class);
                if (doOperator != null)
                {
                    name = doOperator.getName().toString();
                    break;
                }
            }

            return findImageResource(name, form.getResources());
        }

        return null;
    }

    /**
     * Determines whether the OS is neither Windows nor macOS.
     */
    public static boolean isNonWindowsOs(){
        // The check ignores case: "Linux" gives true, "Windows 10" and "Mac OS X" give false.
        final String OS = System.getProperty("os.name").toLowerCase();
        boolean flag = OS.contains("windows") || OS.contains("mac os");
        return !flag;
    }

    /**
     * Whether the macOS font locations are used.
     */
    private static boolean isMacOsFontMode()
    {
        return FontStreamOpener.getMode() == 2;
    }

    public static boolean isSandboxed()
    {
        // Any mode other than 0 counts, including the macOS mode 2. homeFontPaths reads this only
        // once, at class load.
        return FontStreamOpener.getMode() != 0;
    }


    /**
     * Returns the path to the user profile directory.
     * @return The path of home directory.
     */
    public static String getHomeDirectoryPath()
    {
        // Computed once: "/" on non-Windows systems, otherwise the trimmed parent of the system
        // directory plus a separator. A failure is logged and rethrown as PdfException, and the
        // cache stays empty, so the next call tries again.
        if ("".equals(homeDirectoryCache))
        {
            try
            {
                homeDirectoryCache = (DictionaryValues.isNonWindowsOs() ? "/" : StringHelper.concat(new Object[]{
                        StringHelper.trim(DirectoryHelper.getParent(ByteArrayUtils.getSystemDirectory()).getFullName()),
                        Character.valueOf(PathUtils.directorySeparatorChar)
                }));
            }
            catch (Exception ex)
            {
                LOGGER.log(Level.INFO, "Exception occur.", ex);
                throw new PdfException("Unable to run method in the partial trust environment", ex);
            }
        }
        return homeDirectoryCache;
    }

    /// <summary>
    /// Gets the font paths to scan.
    /// </summary>
    /// <value>
    /// The font paths.
    /// </value>
    public static IGenericList<String> getFontPaths()
    {
        // Built once and cached. Later calls return the same list even after setFontDirectories or
        // setFallbackFontDirs, and new or removed folders are not noticed.
        if (fontFamilyCache==null)
        {
            List2<String> fontPaths = new List2<String>();
            // Order matters. The non-Windows check is false on macOS, whose os.name contains "mac
            // os", so macOS reaches the font-mode test. macOS in any other mode, and Windows, both
            // get the Windows Fonts folder under getHomeDirectoryPath.
            if (DictionaryValues.isNonWindowsOs())
            {
                fontPaths.addRange(getUnixFontPaths());
            }
            else if (DictionaryValues.isMacOsFontMode())
            {
                // These two user-home folders are added without checking that they exist, unlike
                // the fallback directories.
                fontPaths.add(PathUtils.combine(System.getProperty("user.home"), ".fonts"));
                fontPaths.add(PathUtils.combine(System.getProperty("user.home"), "Library/Fonts"));

                for (String fallbackFontDir : fallbackFontDirs)
                {
                    if (DirectoryHelper.exists(fallbackFontDir))
                    {
                        fontPaths.add(fallbackFontDir);
                    }
                }
            }
            else
            {
                fontPaths.add(PathUtils.combine(getHomeDirectoryPath(),"Windows" + PathUtils.directorySeparatorChar+ "Fonts") + PathUtils.directorySeparatorChar);
            }
            fontFamilyCache = fontPaths;
        }

        return fontFamilyCache;
    }

    /// <summary>
    /// Gets the unix font paths.
    /// </summary>
    /// <returns>The existing font directories and their subdirectories.</returns>
    private static IGenericList<String> getUnixFontPaths(){
        List2<String> list = new List2<String>();
        // The .fonts folder under user.home is always listed first, existing or not. Each existing
        // root follows with its subdirectories as returned by getDirectories.
        list.add(PathUtils.combine(System.getProperty("user.home"), ".fonts"));
        for (String font : fontDirectories)
        {
            if (DirectoryHelper.exists(font))
            {
                list.addItem(font);
                // Also get all subfolders and check those
                String[] ss = DirectoryHelper.getDirectories(font, "*", 1);
                for (String item : ss)
                {
                    list.addItem(item);
                }
            }
        }
        return list;
    }

    /**
     * Searches the font file in font directories.
     * @param name The font file name.
     * @return Font file.
     */
    public static String findFontFile(String name)
    {
        // Returns the first existing match in the order of FontRepository's paths, or null when
        // none matches.
        for (String fontPath : FontRepository.getLocalFontPaths())
        {
            String path = PathUtils.combine(fontPath, name);
            if (PathHelper.fileExists(path))
            {
                return path;
            }
        }
        return null;
    }

    /**
     * Converts date to string as a part of PDF information dictionary.
     * 
     * The trailing apostrophe after the timezone offset is included.
     * 
     * @param input PDF date.
     * @return The date as a string.
     */
    public static String formatPdfDate(CalendarDate input)
    {
        // The output has the form "D:" YYYYMMDDHHmmSS. Only kind 2 adds the offset, with the "zzz"
        // colon turned into an apostrophe and one more appended, for example +02'00'.
        StringBuilder result = new StringBuilder("D:");
        result.append(padNumber(input.getYear(), 4));
        result.append(padNumber(input.getMonth(), 2));
        result.append(padNumber(input.getDay(), 2));
        result.append(padNumber(input.getHour(), 2));
        result.append(padNumber(input.getMinute(), 2));
        result.append(padNumber(input.getSecond(), 2));
        if (input.getKind() == 2)
        {
            result.append(input.format("zzz").replace(":", "'")).append('\'');
        }
        return result.toString();
    }

    public static void doNothing()
    {
    }

    /**
     * Cleaning up memory by provoking an OutOfMemoryError.
     */
    public static void releaseMemory()
    {
        doNothing();
        try
        {
            LoggerFactory.info("Cleaning memory...");
            // Requests 2147483643 ints, about 8 GiB, expecting an OutOfMemoryError, which is then
            // swallowed.
            int[] memoryHog = new int[2147483643];
        }
        catch (OutOfMemoryError e)
        {
            // expected
        }
        doNothing();
    }

    /**
     * Copies the whole input stream, from its start, to the output stream and flushes the output.
     * @param input Input stream.
     * @param output Output stream.
     */
    public static void copyFromStart(Stream input, Stream output)
    {
        // Always seeks to offset 0, so input must be seekable. output is flushed once at the end.
        input.seek(0L, 0);
        byte[] buffer = new byte[4096];
        while (true)
        {
            int read = input.read(buffer, 0, buffer.length);
            if (read <= 0)
            {
                break;
            }
            output.write(buffer, 0, read);
        }
        output.flush();
    }

    /**
     * Read fully the data from the specified {@link Stream}.
     * 
     * @param stream The stream.
     * @return The byte array.
     */
    public static byte[] readFully(Stream stream)
    {
        // The buffer size comes from getLength() cast to int, and the stream is rewound first.
        stream.seek(0L, 0);

        byte[] data = new byte[(int)stream.getLength()];
        stream.read(data, 0, data.length);
        return data;
    }

    /**
     * Reads and converts the specified stream to string object.
     * @param stream The stream.
     * @param encoding The encoding.
     * @return The string object.
     */
    public static String readStreamAsText(Stream stream, Encoding2 encoding)
    {
        return encoding.decode(readFully(stream));
    }

    /**
     * Reads the data from resource descriptor as byte array.
     * @param desc The resource descriptor.
     * @return The data.
     */
    public static byte[] readResourceBytes(ResourceDescriptor desc)
    {
        try
        {
            byte[] data = null;
            InputStream input = desc.getSource().openStream();

            // The input is closed here only when the source asks for it; otherwise it stays open
            // for its owner.
            if (desc.getSource().needsClosing())
            {
                try
                {
                    Stream fsource = Stream.fromJava(input);
                    fsource.seek(0L, 0);
                    data = readFully(fsource);
                }
                finally
                {
                    if (input != null)
                    {
                        try
                        {
                            input.close();
                        }
                        catch (IOException e)
                        {
                            LOGGER.log(Level.INFO, "Exception occur.", e);
                        }
                    }
                }
            }
            else
            {
                Stream fontStream = Stream.fromJava(input);
                fontStream.seek(0L, 0);
                data = readFully(fontStream);
            }

            return data;
        }
        catch (RuntimeException ex)
        {
            // Any RuntimeException is logged and turned into a null result.
            LOGGER.log(Level.INFO, "Exception occur.", ex);
        }

        return null;
    }

    /**
     * Pads the number.
     * @param n The number.
     * @param digits Number of digits.
     * @return The pad number.
     */
    private static String padNumber(int n, int digits)
    {
        // Zeros are padded on the left, then the result is cut to digits from the left: (7, 2)
        // gives "07" and (12345, 4) gives "1234".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(n);
        while (stringBuilder.length() < digits)
        {
            stringBuilder.insert(0, "0");
        }
        stringBuilder.setLength(digits);
        return stringBuilder.toString();
    }

    public static String stripControlChars(String s)
    {
        StringBuilder sb = new StringBuilder();
        char[] characters = s.toCharArray();

        for (char c : characters)
        {
            // Removes Unicode category Cc, such as tab, newline and NUL. Format chars in category
            // Cf are kept.
            if(Character.getType(c) != Character.CONTROL)
                sb.append(c);
        }

        return sb.toString();
    }

    /**
     * Compares two floats for equality.
     * @param f1 float to compare
     * @param f2 float to compare
     * @return result
     */
    public static boolean isEqualFloat(float f1, float f2) {
        // Double.MIN_VALUE is the smallest positive double, so this holds only when the difference
        // is exactly zero. NaN never matches.
        return MathHelper.abs(f1 - f2) < Double.MIN_VALUE;
    }

    /**
     * Compares two doubles for equality.
     * @param d1 double to compare
     * @param d2 double to compare
     * @return result
     */
    public static boolean isEqualDouble(double d1, double d2) {
        return MathHelper.abs(d1 - d2) < Double.MIN_VALUE;
    }

    /**
     * Checks whether two doubles differ by less than the limit.
     * @param d1 double to compare
     * @param d2 double to compare
     * @param limit double for difference
     * @return result
     */
    public static boolean isWithinTolerance(double d1, double d2, double limit) {
        return MathHelper.abs(d1 - d2) < limit;
    }

    /**
     * Compares two doubles with a relative error.
     * @param f1 the first number to compare
     * @param f2 the second number to compare
     * @param eps allowed relative error
     * @return are two float equal
     */
    public static boolean isRelativelyEqual(double f1, double f2, double eps) {
        final double maxVal1 = MathHelper.abs(f1);
        final double maxVal2 = MathHelper.abs(f2);
        final double absDiff = MathHelper.abs(f1 - f2);

        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0.
        if (Double.compare(f1, f2) == 0) {
            return true;
        }

        // When either value is +0.0 (raw bits 0) a relative error has no scale, so the absolute
        // difference is compared to eps instead. -0.0 has other bits and takes the relative path.
        if ((Double.doubleToRawLongBits(f1) == 0) || (Double.doubleToRawLongBits(f2) == 0) || (absDiff < Double.MIN_VALUE)) {
            return (absDiff < eps);
        }

        // Example: 100 and 101 give 1 / 201, about 0.005, so they are equal for eps 0.01.
        return (absDiff / (maxVal1 + maxVal2)) < eps;
    }

    /**
     * Checks whether the number has a fractional part.
     * @param d1 double to check
     * @return result
     */
    public static boolean isFractional(double d1) {
        // % keeps the sign of the dividend, so -2.5 gives -0.5 and counts. NaN and infinities give
        // NaN, which also counts as fractional.
        return (d1 % 1 != 0);
    }

    /**
     * Get rid of NaN values
     * @param valueToCheck Value to check
     * @return 0.0 if input value is NaN, input value otherwise
     */
    public static double nanToZero(double valueToCheck)
    {
        return NumberHelper.isNaN(valueToCheck) ? 0 : valueToCheck;
    }

    /**
     * Ensures that dict path is available. Creates it if not.
     * @param parentDict Parent dictionary
     * @param path Path to ensure existence
     * @return Resource dictionary
     */
    public static PdfDictionary ensureDictPath(PdfDictionary parentDict, String path)
    {
        PdfDictionary retVal = parentDict;
        // Walks the segments split on '/'. A segment that is missing, or whose value is not a
        // dictionary, is replaced by a new indirect dictionary, so an existing non-dictionary
        // value is overwritten.
        String[] paths = StringHelper.splitByChars(path, new char[]{'/'});
        XrefTable table = parentDict.getXrefTable();

        for (String resPath : paths)
        {
            if (!retVal.containsKey(resPath) || retVal.getEntry(resPath).toDictionary() == null)
            {
                // Each created object takes the next object number from the parent dictionary's
                // xref table.
                PdfIndirectObject inObj = new PdfExtGState(TypeCast.safeCast(parentDict, PdfDocument.class), table.getNextObjectNumber(), 0, new DictionaryObject(TypeCast.safeCast(parentDict, PdfDocument.class)));
                retVal.put(resPath, inObj);
            }
            retVal = retVal.getEntry(resPath).toDictionary();
        }

        return retVal;
    }

    /**
     * Writes the reader's current node to the writer.
     * @param reader Markup reader.
     * @param writer Markup writer.
     */
    public static void writeContentOperator(MarkupReader reader, MarkupWriter writer)
    {
        if (reader == null)
        {
            throw new ArgumentNullException2("reader");
        }
        if (writer == null)
        {
            throw new ArgumentNullException2("writer");
        }

        // Copies exactly one node. An element start writes its tag and attributes; its end arrives
        // later as its own node, unless the element is empty.
        switch (reader.getNodeType())
        {
            case 1:
                writer.writeStartElement(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceUri());
                writer.writeAttributes(reader, true);
                if (reader.isEmptyElement())
                {
                    // An empty element has no separate end node, so it is closed here.
                    writer.writeEndElement();
                }
                break;
            case 3:
                writer.writeString(reader.getValue());
                break;
            case 4:
                writer.writeCData(reader.getValue());
                break;
            case 5:
                writer.writeEntityRef(reader.getName());
                break;
            case 7:
            case 17:
                writer.writeProcessingInstruction(reader.getName(), reader.getValue());
                break;
            case 8:
                writer.writeComment(reader.getValue());
                break;
            case 13:
            case 14:
                writer.writeWhitespace(reader.getValue());
                break;
            case 15:
                writer.writeFullEndElement();
                break;
            default:
                break;
        }
    }

    /**
     * Compares bytes of two arrays.
     * @param buffer1 Array 1
     * @param buffer2 Array 2
     * @return Bytes of two arrays are equal
     */
    public static boolean bytesEqual(byte[] buffer1, byte[] buffer2) {
        // Both arrays must be non-null. Two empty arrays are equal.
        if (buffer1.length == buffer2.length) {
            int index = 0;
            while ((index < buffer1.length) && (TypeCast.toInt32(buffer1[index], 6) == TypeCast.toInt32(buffer2[index], 6))) {
                index++;
            }
            if (index == buffer1.length) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the resource in the input stream.
     * 
     * @param directory
     *            The directory.
     * @param fileName
     *            The file name.
     * @return The resource input stream.
     */
    public static InputStream getResourceStream(String directory, String fileName) {
        // The class-path lookup relative to Document comes first. The archive that contains
        // Document is scanned only when that lookup fails.
        InputStream inputStream = Document.class.getResourceAsStream(directory + fileName);
        if (inputStream == null) {
            // Try to load resource from jar
            CodeSource cs = Document.class.getProtectionDomain().getCodeSource();
            if (cs != null) {
                try {
                    URL jar = cs.getLocation();
                    ZipInputStream zip = new ZipInputStream(jar.openStream());
                    try {
                        ZipEntry ze = null;
                        int numOfUnzippedFiles = 0;
                        long totalSizeArchive = 0;

                        while ((ze = zip.getNextEntry()) != null) {
                            String entryName = ze.getName();

                            // Each entry name is resolved against the working directory and
                            // rejected if it would land outside it, for example "../x". The
                            // IOException ends the scan, is logged below, and null is returned
                            // unless a match was found earlier.
                            File file = new File(".");
                            File newFile = new File(file, entryName);
                            String canonicalDestinationDirPath = file.getCanonicalPath();
                            String canonicalDestinationFilePath = newFile.getCanonicalPath();
                            if (!canonicalDestinationFilePath.startsWith(canonicalDestinationDirPath + File.separator))
                            {
                                throw new IOException("Blocked invalid zip entry: " + entryName);
                            }

                            if (entryName.startsWith(directory)) {

                                // The match ignores case over the full path. A hit is loaded
                                // through the class loader, first as is and then with a leading
                                // "/". The scan goes on after a hit, so a later matching entry
                                // replaces it.
                                if (StringHelper.toUpperInvariant(entryName).equals((directory + fileName).toUpperCase())) {
                                    inputStream = DictionaryValues.class.getClassLoader().getResourceAsStream(entryName);
                                    if (inputStream == null) {
                                        inputStream = DictionaryValues.class.getClassLoader().getResourceAsStream("/" + entryName);
                                        // file size to decompress..
                                        totalSizeArchive += inputStream.available();
                                    }
                                }
                            }

                            // More than MAX_ZIP_ENTRIES entries, or a counted size plus
                            // MAX_ENTRY_OVERHEAD above MAX_UNZIP_BYTES (310378496 bytes, exactly
                            // 296 MiB), stops the scan with an exception. That exception is only
                            // logged, and whatever inputStream already held is returned.
                            ++numOfUnzippedFiles;
                            if (numOfUnzippedFiles > MAX_ZIP_ENTRIES) {
                                throw new IllegalStateException("Too many files to unzip.");
                            }
                            if ((totalSizeArchive + MAX_ENTRY_OVERHEAD) > MAX_UNZIP_BYTES) {
                                throw new IllegalStateException("File being unzipped is too big.");
                            }
                        }
                    } finally {
                        zip.close();
                    }
                } catch (Exception ex) {
                    LOGGER.log(Level.INFO, "Exception occurs on resource loading", ex);
                }
            }
        }

        return inputStream;
    }

    /**
     * Finds resource by name in the input stream.
     *
     * @param name The resource name.
     * @return The resource input stream.
     */
    public static InputStream getResourceStreamByName(String name) {
        // Same scan as getResourceStream, with the whole name used both as the entry prefix and as
        // the case-insensitive match.
        InputStream inputStream = Document.class.getResourceAsStream(name);
        if (inputStream == null) {
            // Try to load resource from jar
            CodeSource cs = Document.class.getProtectionDomain().getCodeSource();
            if (cs != null) {
                try {
                    URL jar = cs.getLocation();
                    ZipInputStream zip = new ZipInputStream(jar.openStream());
                    try {
                        ZipEntry ze = null;
                        int numOfUnzippedFiles = 0;
                        long totalSizeArchive = 0;

                        while ((ze = zip.getNextEntry()) != null) {
                            String entryName = ze.getName();


                            File file = new File(".");
                            File newFile = new File(file, entryName);
                            String canonicalDestinationDirPath = file.getCanonicalPath();
                            String canonicalDestinationFilePath = newFile.getCanonicalPath();
                            if (!canonicalDestinationFilePath.startsWith(canonicalDestinationDirPath + File.separator))
                            {
                                throw new IOException("Blocked invalid zip entry: " + entryName);
                            }

                            if (entryName.startsWith(name)) {

                                if (StringHelper.toUpperInvariant(entryName).equals(name.toUpperCase())) {
                                    inputStream = DictionaryValues.class.getClassLoader().getResourceAsStream(entryName);
                                    if (inputStream == null) {
                                        inputStream = DictionaryValues.class.getClassLoader().getResourceAsStream("/" + entryName);
                                        // file size to decompress..
                                        totalSizeArchive += inputStream.available();
                                    }
                                }
                            }

                            ++numOfUnzippedFiles;
                            if (numOfUnzippedFiles > MAX_ZIP_ENTRIES) {
                                throw new IllegalStateException("Too many files to unzip.");
                            }
                            if ((totalSizeArchive + MAX_ENTRY_OVERHEAD) > MAX_UNZIP_BYTES) {
                                throw new IllegalStateException("File being unzipped is too big.");
                            }
                        }
                    } finally {
                        zip.close();
                    }
                } catch (Exception ex) {
                    LOGGER.log(Level.INFO, "Exception occurs on resource loading", ex);
                }
            }
        }

        return inputStream;
    }

    /**
     * Loads the resource from the stream.
     * 
     * @param directory
     *            The directory.
     * @param fileName
     *            The file name.
     * @return The stream.
     * @exception IllegalStateException
     *                The resource is not found.
     */
    public static Stream loadResource(String directory, String fileName) {
        // A resource that is not found throws IllegalStateException instead of returning null.
        InputStream inputStream = getResourceStream(directory, fileName);
        if (inputStream == null) {
            throw new IllegalStateException(String.format("Resource file %s not found in assembly", fileName));
        }
        Stream stream = Stream.fromJava(inputStream);
        stream.setPosition(0L);
        try {
            inputStream.close();
        } catch (IOException ex) {
            LOGGER.log(Level.INFO, "Exception occurs on inputStream closing", ex);
        }
        return stream;
    }

    /**
     * Loads the resource by name from the stream.
     *
     * @param name The file name.
     * @return The stream.
     * @exception IllegalStateException The resource is not found.
     */
    public static Stream loadResourceByName(String name) {
        InputStream inputStream = getResourceStreamByName(name);
        if (inputStream == null) {
            throw new IllegalStateException(String.format("Resource file %s not found in assembly", name));
        }
        Stream stream = Stream.fromJava(inputStream);
        stream.setPosition(0L);
        try {
            inputStream.close();
        } catch (IOException ex) {
            LOGGER.log(Level.INFO, "Exception occurs on inputStream closing", ex);
        }
        return stream;
    }


    public static void logException(Exception ex) {
        LoggerFactory.logException(ex);
    }


    /**
     * There is no bounds check; callers must ensure startIndex + searchFor.length() is at most
     * input.length().
     */
    private static boolean regionMatches(String input, int startIndex, String searchFor) {
        boolean result = true;
        for (int i = 0; i < searchFor.length(); i++) {
            if (input.charAt(startIndex + i) != searchFor.charAt(i)) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Removes XML header from xml data
     * @param xmlData XML data
     * @return XML data without header
     */
    public static String removeXmlHeader(String xmlData) {
        int substringStart = -1;
        int substringEnd = -1;

        boolean m_isInsideString = false;
        // Removes only the first "<?xml ... ?>" block, wherever it starts. A "?>" inside a
        // double-quoted value does not end it, and a backslash inside quotes skips the char after
        // it. Without a closing "?>" the text is returned unchanged. For example, "<?xml
        // version=\"1.0\"?><a/>" becomes "<a/>".
        int index = StringHelper.indexOf(xmlData, "<?xml");

        if (index >= 0) {
            // found start tag possibly
            substringStart = index;
            int i = index;
            // Stops one char before the end so the two-char lookahead in regionMatches stays
            // inside the string.
            while (i < (xmlData.length() - 1)) {
                if (!m_isInsideString) {
                    // find the end tag
                    if (regionMatches(xmlData, i, "?>")) {
                        // and consume the rest of the tag
                        substringEnd = i + 2;
                        break;
                    }

                    if (xmlData.charAt(i) == '"') {
                        // starting a new quoted string
                        m_isInsideString = true;
                    }

                } else {
                    if (xmlData.charAt(i) == '\\') {
                        // consume the next character
                        i++;
                    } else if (xmlData.charAt(i) == '"') {
                        // - end of string

                        m_isInsideString = false;
                    }
                }

                i++;
            }
        }

        if (substringStart >= 0 && substringEnd >= 0 && substringStart < substringEnd) {
            xmlData = StringHelper.remove(xmlData, substringStart, substringEnd - substringStart);
        }
        return xmlData;
    }

    /// <summary>
    /// Actual trim operation
    /// </summary>
    /// <param name="data">data to trim XML</param>
    /// <returns>Processed data</returns>
    private static String trimXmlDeclaration(String data) {
        // Matches only this exact spelling, with one space before "?>".
        return StringHelper.replace(data, "<?xml version=\"1.0\" ?>", "");
    }

    /**
     * Returns the input value unchanged.
     * @param value Input value.
     * @return Same input value.
     */
    public static String passThrough(String value)
    {
         return value;
    }

    public static DocumentBuilder createSecureDocumentBuilder()
            throws ParserConfigurationException
    {
        final DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        // Features must be set before newDocumentBuilder. An unsupported feature makes setFeature
        // throw ParserConfigurationException.
        documentBuilderFactory.setFeature(
                "http://javax.xml.XMLConstants/feature/secure-processing",
                true);
        documentBuilderFactory.setFeature(
                "http://xml.org/sax/features/external-general-entities",
                false);
        documentBuilderFactory.setFeature(
                "http://xml.org/sax/features/external-parameter-entities",
                false);
        return documentBuilderFactory.newDocumentBuilder();
    }

    /**
     * Calls {@link #matchesWithOptions(String, String, boolean, boolean)} without options.
     * @param left LeftText
     * @param right RightText
     * @return Boolean
     */
    public static boolean equalsSimple(String left, String right)
    {
        // Delegates to matchesWithOptions, so the result is true only for same-length strings
        // differing in exactly one position, not for equal strings.
        if (matchesWithOptions(left, right, false, false))
        {
            return true;
        }
        return false;
    }
    /**
     * @param left LeftString
     * @param right RightString
     * @param removeLeadingSubsetMarkers removeLeadingSubsetMarkers
     * @param trimWhiteSpaces trimWhiteSpaces
     * @return boolean
     */
    public static boolean matchesWithOptions(String left, String right, boolean removeLeadingSubsetMarkers, boolean trimWhiteSpaces)
    {
        if (StringHelper.isNullOrEmpty(left) | StringHelper.isNullOrEmpty(right))
        {
            return false;
        }

        if (removeLeadingSubsetMarkers)
        {
            if (left.length() != right.length() + 1)
            {
                return false;
            }
        }
        else
        {
            if (left.length() != right.length())
            {
                return false;
            }
        }

        if (trimWhiteSpaces)
        {
            left = StringHelper.trim(left);
            right = StringHelper.trim(right);
        }

        // Without options this is true only for strings of equal length that differ in exactly one
        // position: "abc"/"abd" gives true, while "abc"/"abc" and "abc"/"xbz" give false. With
        // removeLeadingSubsetMarkers, left must be one char longer than right, and the forward and
        // backward scans must meet at the same index of left. For example, "xabc"/"abc" and
        // "abxc"/"abc" give true.
        int i = removeLeadingSubsetMarkers ? left.length() - 1 : left.length();
        int leftStart = 0;
        for (; leftStart < i && left.charAt(leftStart) == right.charAt(leftStart); leftStart++);
        // Identical strings reach the end of the forward scan and are rejected here, so
        // equalsSimple never returns true for two equal strings.
        if ((!removeLeadingSubsetMarkers && leftStart == left.length()))
        {
            return false;
        }

        int offset = removeLeadingSubsetMarkers ? 0 + 1 : 0;
        int limit = removeLeadingSubsetMarkers ? 0 + 1 : 0;
        int leftEnd = left.length() - 1;
        // With the extra char in left, left[k] is compared to right[k - 1] from the end. limit 1
        // stops before index 0, which has no partner in right.
        for (; leftEnd >= limit && left.charAt(leftEnd) == right.charAt(leftEnd - offset); leftEnd--);
        return leftStart == leftEnd;
    }

    /**
     * Sets the font directories.
     * @param fontDir font directories
     */
    public static void setFontDirectories(String[] fontDir)
    {
        // The array is stored by reference, and it takes effect only if getFontPaths has not yet
        // cached its list.
        fontDirectories = fontDir;
    }

    /**
     * Gets the fallback font directories.
     * @return fallback font directories
     */
    public static String[] getFallbackFontDirs() {
        // Returns the live array, so edits to it change the later scans as well.
        return fallbackFontDirs;
    }

    /**
     * Sets the fallback font directories.
     * @param fallbackFontDirs - fallback font directories for mac os
     */
    public static void setFallbackFontDirs(String[] fallbackFontDirs) {
        // Like setFontDirectories, this has no effect once getFontPaths has cached its list.
        DictionaryValues.fallbackFontDirs = fallbackFontDirs;
    }

    /**
     * Compares two strings of equal length allowing up to 2 differing symbols
     * <param name="str1">string1</param>
     * <param name="str2">string2</param>
     * <returns>true if at most 2 symbols differ, false - otherwise</returns>
     */
    public static boolean isSimilarString(String str1, String str2) {
        if (StringHelper.isNullOrEmpty(str1) || StringHelper.isNullOrEmpty(str2))
        {
            return false;
        }

        if (str1.length() != str2.length())
        {
            return false;
        }

        // The counter holds the number of positions that differ. "font" against "fonz" gives 1,
        // and identical strings give 0; both are accepted.
        int similarSymbolsCount = 0;
        for (int i = 0; i < str1.length(); i++)
        {
            if (str1.charAt(i) != str2.charAt(i))
            {
                similarSymbolsCount++;
            }
        }
        return similarSymbolsCount <= 2;
    }

    public static boolean isFullyEncodable(String inputString) {
        Encoding2 codec = Encoding2.getUtf8();
        // True only when UTF-8 needs one byte per char, meaning every char is below U+0080: "abc"
        // gives 3 bytes and true, "é" gives 2 bytes and false.
        int result = codec.getByteCount(inputString);
        return result == inputString.length();
    }

    static double angleBetween(Point firstPoint, Point secondPoint)
    {
        final double x = secondPoint.getX() - firstPoint.getX();
        final double y = secondPoint.getY() - firstPoint.getY();
        // The result is the direction from firstPoint to secondPoint in radians, within -π..π.
        // acos gives 0..π and the sign of y picks the half-plane, so an offset of (1, 1) gives π/4
        // and (1, -1) gives -π/4.
        final double normalize = MathHelper.sqrt(x * x + y * y);
        if (normalize == 0d)
        {
            // Coincident points return -2π, which is below every real angle, so they compare as
            // smallest.
            return -Math.PI * 2;
        }
        double a = MathHelper.acos(x / normalize);
        if (MathHelper.abs(y) > 0)
            a *= MathHelper.sign(y);
        return a;
    }

    private static void swapByAngle(final Point[] points, int index1, int index2, Point srcPoint)
    {
        // The point with the smaller angle ends at index1.
        if (angleBetween(srcPoint, points[index1]) > angleBetween(srcPoint, points[index2]))
        {
            final Point tmp = points[index1];
            points[index1] = points[index2];
            points[index2] = tmp;
        }
    }

    private static void sortQuadPoints(Point[] points, int ind)
    {
        // Fewer than four points from ind on are left alone. points[ind] is the pivot and keeps
        // its place; only the next three are reordered by compare-swaps on their angle from it.
        if (points.length - ind < 4)
        {
            return;
        }
        final Point irfPoint = points[ind];
        swapByAngle(points, ind + 1, ind + 2, irfPoint);
        swapByAngle(points, ind + 2, ind + 3, irfPoint);
        swapByAngle(points, ind + 1, ind + 2, irfPoint);
    }

    public static void sortPointQuads(final Point[] points)
    {
        // Only whole groups of four are handled. For 9 points ln is 6, groups start at 0 and 4,
        // and point 8 is untouched. With fewer than 4 points nothing happens.
        final int ln = points.length - 3;
        for (int i = 0; i <= ln; i += 4)
        {
            sortQuadPoints(points, i);
        }
    }

    public static Rectangle getBoundingRect(Point[] points, int ind)
    {
        // Reads points[ind] through points[ind + 3], so ind + 3 must be a valid index. Rectangle
        // receives min X, min Y, max X and max Y in that order.
        double minY = 0, minX = 0, maxX = 0, maxY = 0;
        maxX = minX = points[ind].getX();
        maxY = minY = points[ind].getY();
        for (int i = ind + 1; i < ind + 4; i++)
        {
            minX = MathHelper.min(minX, points[i].getX());
            minY = MathHelper.min(minY, points[i].getY());
            maxX = MathHelper.max(maxX, points[i].getX());
            maxY = MathHelper.max(maxY, points[i].getY());
        }
        return new Rectangle(minX, minY, maxX, maxY);
    }

    public static void skipWhitespace(Stream stream)
    {
        int ch;
        do
        {
            // Stops at the first non-whitespace byte and steps back one, so that byte is read
            // next. At end of stream nothing is stepped back, which needs a seekable stream only
            // in the first case.
            ch = stream.readByte();

        } while (ch != -1 && CharUtil.isWhiteSpace((char) ch));

        if (ch != -1)
        {
            stream.seek(-1, 1);
        }
    }

    public static boolean isWhitespaceOnly(String str)
    {
        if (StringHelper.isNullOrEmpty(str))
        {
            return true;
        }

        for (int i = 0; i < str.length(); i++)
        {
            if (!CharUtil.isWhiteSpace(str.charAt(i)))
            {
                return false;
            }
        }

        return true;
    }

    public static double bytesToMegabytes(long bytes)
    {
        // Uses binary megabytes rounded to 2 places: 1572864 bytes gives 1.5.
        return MathHelper.round(bytes / 1048576.0, 2);
    }

    static <T> boolean haveSameItems(List2<T> list1, List2<T> list2)
    {
        final String list1Name = "list1";
        final String list2Name = "list2";

        if (list1 == null)
            throw new ArgumentNullException2(list1Name);
        if (list2 == null)
            throw new ArgumentNullException2(list2Name);

        // The same list passed twice returns before sorting and leaves it unchanged.
        if (ObjectExtensions2.referenceEquals(list1, list2))
            return true;

        if (list1.size() != list2.size())
            return false;

        // Both lists are sorted in place, so the callers see them reordered; items must be
        // comparable. Counts matter: [a, a, b] against [a, b, b] gives false.
        list1.sort();
        list2.sort();

        for(int i = 0; i < list1.size(); i++ )
        {
            if (!list1.get_Item(i).equals(list2.get_Item(i)))
            {
                return false;
            }
        }

        return true;
    }

    public static byte[] subArrayFrom(byte[] array, int startIndex)
    {
        // startIndex must fall inside the array, so an empty array always throws and the result is
        // never empty. Length 10 with start 7 gives 3 bytes.
        if (startIndex < 0 || startIndex >= array.length)
            throw new ArgumentOutOfRangeException2("startIndex");

        int arrayLength = array.length - startIndex;

        byte[] newArray = new byte[arrayLength];
        ArrayUtil.copy(ArrayUtil.wrap(array), startIndex, ArrayUtil.wrap(newArray), 0, arrayLength);
        return newArray;
    }

    public static byte[] subArray(byte[] array, int startIndex, int length)
    {
        // startIndex equal to the array length is rejected even when length is 0.
        if (startIndex < 0 || startIndex >= array.length)
            throw new ArgumentOutOfRangeException2("startIndex");

        if (length < 0 || startIndex + length > array.length)
            throw new ArgumentOutOfRangeException2("length");

        byte[] newArray = new byte[length];
        ArrayUtil.copy(ArrayUtil.wrap(array), startIndex, ArrayUtil.wrap(newArray), 0, length);
        return newArray;
    }

    public static double roundTo(double value, int digitAfterPeriod){
        // digitAfterPeriod may be negative: (1234, -2) gives round(12.34) = 12, then 1200.0.
        // (1.2345, 2) gives 1.23. Math.round sends halves toward positive infinity, so (-0.5, 0)
        // gives 0.0.
        double mult = Math.pow(10, digitAfterPeriod);
        return (double)Math.round(value * mult) / mult;
    }

    public static boolean reclaimIfNeeded(int handle)
    {
        boolean invalid = isInvalidHandle(handle);
        if (invalid)
        {
            resetState();
        }

        return invalid;
    }

    public static boolean isInvalidHandle(int handle)
    {
        boolean defaultReturnValue = false;


        return defaultReturnValue;
    }

    public static void resetState()
    {
    }

    static <T> void shuffle(IGenericList<T> list)
    {
        if(list == null)
            throw new ArgumentNullException2("list");

        // A Fisher–Yates shuffle: each index i, from the end, swaps with a random j in 0..i. The
        // seed is the current tick count, so two calls in the same tick on equal-sized lists apply
        // the same permutation.
        final Random random = new Random(CalendarDate.getNow().getTicks());
        for(int i = list.size()-1; i > 0; i--)
        {
            int j = random.nextInt(i+1);
            T tmp = list.get_Item(i);
            list.set_Item(i, list.get_Item(j));
            list.set_Item(j, tmp);
        }
    }

    public static String formatDateTime(CalendarDate dateTimeStruct)
    {
        return formatIsoDateTime(dateTimeStruct, null);
    }

    public static String formatIsoDateTime(CalendarDate dateTimeStruct, String offset)
    {
        // Zero-padded fields are followed by the offset, or "Z" when offset is null or empty. The
        // offset is appended as given, so it must already carry its sign, for example "+02:00".
        return StringHelper.format("{0:D4}-{1:D2}-{2:D2}T{3:D2}:{4:D2}:{5:D2}{6}",
                new Object[]{dateTimeStruct.getYear(),
                        dateTimeStruct.getMonth(),
                        dateTimeStruct.getDay(),
                        dateTimeStruct.getHour(),
                        dateTimeStruct.getMinute(),
                        dateTimeStruct.getSecond(),
                        (!StringHelper.isNullOrEmpty(offset)) ? offset  : "Z"});
    }

}
