/*
 * Stateless static helpers with no shared fields: flattening a field tree into a map with unique
 * keys, copying a string into a TextBuffer, drawing a random int in a closed range, and checking a
 * URL-escaped file name.
 */
package com.belvovio.merger.internal.c.a.pd.internal.metadata;

import com.belvovio.merger.internal.c.a.pd.internal.formatting.PdfFieldNode;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.PdfFieldTree;
import com.belvovio.merger.internal.c.a.pd.internal.l1k.PdfFieldMap;
import com.belvovio.merger.internal.c.a.pd.internal.l104h.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.BitConverter2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.UnknownFormatException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Uri;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Security.Cryptography.RandomNumberGenerator;

public class PdfUtils {
    /**
     * Walks the tree depth first, and only nodes of childless trees are added; a node whose key
     * has no name is skipped. A repeated key gets the smallest free suffix ":n" from 1, so if "A"
     * and "A:1" are present, a third "A" is stored as "A:2". The passed map is filled in place and
     * returned.
     */
    public static <TObject> PdfFieldMap<String, TObject> collectFields(PdfFieldTree fieldTree, PdfFieldMap<String, TObject> result) {
        if (fieldTree.getChildren() == null) {
            if (fieldTree.getNodes() != null) {
                for (PdfFieldNode node : fieldTree.getNodes()) {
                    if (node.getKey().getName() != null) {
                        String key = node.getKey().getName().getValue();
                        if (result.containsKey(key)) {
                            int defunctIndex = 1;
                            while (result.containsKey(StringHelper.concat(new String[]{key, ":", IntParser.toString(defunctIndex)}))) {
                                defunctIndex++;
                            }
                            key = StringHelper.concat(new String[]{key, ":", IntParser.toString(defunctIndex)});
                        }
                        result.put(key, (TObject) node.getValue());
                    }
                }
            }
        } else {
            for (PdfFieldTree fieldTree1 : fieldTree.getChildren()) {
                PdfUtils.collectFields(fieldTree1, result);
            }
        }
        return result;
    }

    /**
     * An empty string yields an empty buffer.
     */
    public static TextBuffer createBuffer(String str) {
        TextBuffer buffer = new TextBuffer();
        if (str.length() > 0) {
            for (char ch : StringHelper.toCharArray(str)) {
                buffer.append(ch);
            }
        }
        return buffer;
    }

    public static String bufferToString(TextBuffer buffer) {
        return buffer.getText();
    }

    /**
     * Each call builds a new generator. Only the first 4 of the 8 bytes are read, as an unsigned
     * value. For min 0 and max 10, a value of 0x7FFFFFFF gives a scale of about 0.5 and returns 5.
     * The value 0 gives min and 0xFFFFFFFF gives max, so both ends are reachable.
     */
    public static int randomInt(int min, int max) {
        if (min > max) {
            throw new ArgumentException2("Min value should be geater than max");
        }
        RandomNumberGenerator provider = new RandomNumberGenerator();
        byte[] data = new byte[8];
        provider.nextBytes(data);
        // Scale an unsigned 32-bit random value into the range [min, max].
        double value = TypeCast.toDouble(BitConverter2.toUInt32(data, 0), 10);
        double scale = value / TypeCast.toDouble(0xffffffffL, 10);
        int next = min + TypeCast.round((max - min) * scale, 14);
        return next;
    }

    /**
     * Same computation as the other overload, but it draws from the caller's generator, so
     * repeated calls can share one source.
     */
    public static int randomInt(RandomNumberGenerator provider, int min, int max) {
        if (min > max) {
            throw new ArgumentException2("Min value should be geater than max");
        }

        byte[] data = new byte[8];
        provider.nextBytes(data);
        // Scale an unsigned 32-bit random value into the range [min, max].
        double value = TypeCast.toDouble(BitConverter2.toUInt32(data, 0), 10);
        double scale = value / TypeCast.toDouble(0xffffffffL, 10);
        int next = min + TypeCast.round((max - min) * scale, 14);
        return next;
    }

    /**
     * Decodes a URL-escaped file name.
     */
    public static String decodeFileName(String fileName) {
        String url;
        // Both null and empty input throw ArgumentNullException2.
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new ArgumentNullException2();
        }
        // A plus sign is turned into %20 before unescaping, so it decodes to a space rather than
        // staying a plus.
        fileName = StringHelper.replace(fileName, "+", "%20");
        url = Uri.unescapeDataString(fileName);
        // Both tests must hold to throw. First, the file-name part of the URI's local path, after
        // invalid path characters are replaced, must differ from the decoded text. Second, that
        // text must be empty or contain an invalid file-name character.
        if (!StringHelper.equals(StringHelper.replaceAll(PathUtils.getFileName(new Uri(url).getLocalPath()), PathUtils.invalidPathChars, PathUtils.replacement), url) && (StringHelper.isNullOrEmpty(url) || StringHelper.indexOf(url, PathUtils.getInvalidFileNameChars()) > -1)) {
            throw new UnknownFormatException("FileName not valid");
        }

        return url;
    }
}
