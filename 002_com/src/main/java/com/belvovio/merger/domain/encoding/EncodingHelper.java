/*
 * Resolves text encodings in two ways: by a name, with fixed aliases mapped to Encoding accessors,
 * or from the byte order mark at the start of a file. detectEncoding pairs each mark in MARKS with
 * the encoding at the same index of a local array, so the two must stay in the same order.
 */
package com.belvovio.merger.domain.encoding;

import com.belvovio.merger.internal.c.a.ms.System.Text.Encoding;
import com.belvovio.merger.utils.common.Public;
import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.input.BOMInputStream;

import java.io.IOException;

/**
 * Encodings of text documents: by name, and as detected in a text file.
 */
@Public
public final class EncodingHelper
{
    /**
     * Entry i here pairs with entry i of the encodings array in detectEncoding; reordering one
     * list without the other returns the wrong encoding.
     */
    private static final ByteOrderMark[] MARKS = { ByteOrderMark.UTF_8, ByteOrderMark.UTF_16LE,
            ByteOrderMark.UTF_16BE, ByteOrderMark.UTF_32LE, ByteOrderMark.UTF_32BE };

    private EncodingHelper()
    {
    }

    /**
     * Gets the encoding of the given name: ASCII, UTF7, UTF8, UTF32, Unicode (UTF-16, little
     * endian), BigEndianUnicode or Default, or else the charset of that name.
     * @param name The name of the encoding.
     * @return The encoding.
     */
    @Public
    public static Encoding getEncoding(String name)
    {
        // A null name makes the string switch throw NullPointerException. Aliases match exactly
        // and case-sensitively, so "utf8" falls through to the charset lookup.
        switch (name)
        {
            case "ASCII":
                return Encoding.getASCII();
            case "UTF7":
                return Encoding.getUTF7();
            case "UTF8":
                return Encoding.getUTF8();
            case "UTF32":
                return Encoding.getUTF32();
            case "Unicode":
                return Encoding.getUnicode();
            case "BigEndianUnicode":
                return Encoding.getBigEndianUnicode();
            case "Default":
                return Encoding.getDefault();
            default:
                // Any other name is looked up as a charset name, for example "UTF-32BE" as
                // detectEncoding uses it.
                return Encoding.getEncoding(name);
        }
    }

    /**
     * Detects the encoding of a text file from its byte order mark (UTF-8, UTF-16 or UTF-32);
     * a file without one gives the default encoding.
     * @param filePath The path of the text file.
     * @return The encoding.
     */
    @Public
    public static Encoding detectEncoding(String filePath) throws IOException
    {
        // Only the first bytes are read to test for a mark, and try-with-resources closes the file
        // before the method returns.
        try (BOMInputStream stream = BOMInputStream.builder().setPath(filePath).setByteOrderMarks(MARKS).get())
        {
            // getBOM returns null when the file starts with none of the listed marks, so no entry
            // matches and the default encoding is returned. The UTF-32LE mark begins with the
            // UTF-16LE mark bytes, and BOMInputStream tests longer marks first, so a UTF-32LE file
            // is not reported as UTF-16LE.
            ByteOrderMark mark = stream.getBOM();
            Encoding[] encodings = { Encoding.getUTF8(), Encoding.getUnicode(), Encoding.getBigEndianUnicode(),
                    Encoding.getUTF32(), Encoding.getEncoding("UTF-32BE") };
            for (int i = 0; i < MARKS.length; i++)
            {
                if (MARKS[i].equals(mark))
                {
                    return encodings[i];
                }
            }
            return Encoding.getDefault();
        }
    }
}
