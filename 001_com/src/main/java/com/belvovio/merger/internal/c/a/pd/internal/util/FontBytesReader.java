/*
 * Static helpers with no per-call state: little-endian byte writing, stream padding, copying and
 * whole-stream reads; tick conversion against a file-time epoch; argument checks that throw the
 * library's exception types; string tests and tokenising; hex formatting; and a few size and
 * rectangle helpers. The stream helpers differ in what they do to the caller's position: peekBytes
 * and toMemoryStream put it back, while readAllBytes rewinds to 0 first and leaves it wherever
 * copying ends. The file and resource readers open a stream, delegate to the stream helpers and
 * dispose it in a finally block.
 */
package com.belvovio.merger.internal.c.a.pd.internal.util;

import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.SizeF2;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.common.Culture;
import com.belvovio.merger.internal.c.a.pd.internal.common.FontStreamOpener;
import com.belvovio.merger.internal.c.a.pd.internal.common.OrdinalComparer;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentOutOfRangeException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ByteEncoder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.FileStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

public class FontBytesReader {

    /**
     * getListSeparator returns this when the culture's list separator is a comma, so the returned
     * array is never the culture's own character.
     */
    private static final char[] semicolonSeparator = new char[]{';'};
    private static final char[] commaSeparator = new char[]{','};
    // ticks of 1601-01-01, the start of file time
    private static final long fileTimeEpochTicks = 504911232000000000L;
    /**
     * Uppercase digits, indexed by a 4-bit nibble value 0 to 15, so bytesToHex always produces
     * uppercase text.
     */
    private static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    /**
     * Shared zero-length array; callers must not rely on writing into it, since it has no slots.
     */
    public static final byte[] emptyBytes = new byte[0];

    /**
     * Private so the class only serves as a holder for static methods.
     */
    private FontBytesReader() {
    }

    /**
     * Separators are returned as tokens of their own and pieces are not trimmed, but any piece
     * that is empty or whitespace-only after trimming is dropped. So split("a; b", ';') gives "a",
     * ";", " b", while a whitespace separator never appears in the result. A null or empty value
     * gives an empty array.
     */
    public static String[] split(String value, char... separators) {
        if (!(isNotEmpty((value)))) {
            return new String[0];
        }

        List2<String> parts = new List2<String>();

        int index = 0;
        while (index < value.length()) {
            int nextIndex = StringHelper.indexOfAny(value, separators, index);

            // The separator sits at the current index, so only that one character is a candidate
            // token.
            if (nextIndex == index) {
                if (StringHelper.trim(StringHelper.substring(value, index, 1)).length() > 0) {
                    parts.addItem(StringHelper.substring(value, index, 1));
                }

                index++;
            } else if (0 <= nextIndex) // found separator
            {
                if (StringHelper.trim(StringHelper.substring(value, index, nextIndex - index)).length() > 0) {
                    parts.addItem(StringHelper.substring(value, index, nextIndex - index));
                }
                if (StringHelper.trim(StringHelper.substring(value, nextIndex, 1)).length() > 0) {
                    parts.addItem(StringHelper.substring(value, nextIndex, 1));
                }

                index = nextIndex + 1;
            } else // no separator
            {
                if (StringHelper.trim(StringHelper.substring(value, index)).length() > 0) {
                    parts.addItem(StringHelper.substring(value, index));
                }
                break;
            }
        }

        String[] listToArray = new String[parts.size()];
        parts.toArray(listToArray);
        return listToArray;
    }

    /**
     * Little-endian: the low byte goes to buf[offset] and each later slot takes the next 8 bits,
     * so 0x01020304 is stored as 04 03 02 01. The caller must leave four slots free from offset
     * onward.
     */
    public static void writeInt(int value, byte[] buf, int offset) {
        for (int i = 0; i < 4; i++) {
            buf[offset + i] = (byte) value;
            value >>= 8;
        }
    }

    /**
     * Only the low 32 bits are written, low byte first. Masking before the shift keeps the higher
     * bits of the long from being shifted down into the later bytes.
     */
    public static void writeInt(long value, Stream stm) {
        for (int i = 0; i < 4; i++) {
            stm.writeByte((byte) (value & 0xFFFFFFFFL));
            value = (value & 0xFFFFFFFFL) >> 8;
        }
    }

    /**
     * Each char is narrowed to its low 8 bits, so this is only one byte per character for text
     * where every char is below 256.
     */
    public static void writeString(String s, Stream stm) {
        for (int i = 0; i < s.length(); i++) {
            stm.writeByte((byte) s.charAt(i));
        }
    }

    public static boolean isOdd(long value) {
        return (value & 1L) != 0;
    }

    /**
     * Rounds the quotient up when there is a remainder: ceilDiv(10, 4) gives 2 with remainder 2,
     * so it returns 3. A y of 0 throws ArithmeticException, and the long result is narrowed to
     * int.
     */
    public static int ceilDiv(long x, int y) {
        long div = x / y;
        if ((x % y) != 0) {
            div += 1;
        }

        return (int) div;
    }

    /**
     * Example: alignUp(10, 4) is ceilDiv 3 times 4, giving 12; values that are already multiples,
     * such as 8, stay the same.
     */
    public static int alignUp(long x, int y) {
        return ceilDiv(x, y) * y;
    }

    /**
     * Grows the stream when the aligned position lies past its end, so the padding bytes exist
     * before the position moves there. From position 10 with alignment 4, the length becomes at
     * least 12 and the position becomes 12.
     */
    public static void padToAlignment(Stream stm, int alignSize) {
        int newPos = alignUp(stm.getPosition(), alignSize);
        if (stm.getLength() < newPos) {
            stm.setLength(newPos);
        }
        stm.setPosition(newPos);
    }

    /**
     * The count returned by read is ignored, so near the end of the stream the tail of the array
     * stays zero. Restoring the saved position lets the next reader see the same bytes again.
     */
    public static byte[] peekBytes(Stream stm, int len) {
        long pos = stm.getPosition();

        byte[] bytes = new byte[len];
        stm.read(bytes, 0, bytes.length);

        stm.setPosition(pos);
        return bytes;
    }

    /**
     * Copies from the source's current position until read returns 0 or less, in chunks of up to
     * 4096 bytes. Neither stream is rewound or disposed here.
     */
    public static void copyStream(Stream srcStream, Stream dstStream) {
        if (srcStream == null) {
            throw new ArgumentNullException2("srcStream");
        }
        if (dstStream == null) {
            throw new ArgumentNullException2("dstStream");
        }

        byte[] buffer = new byte[4096];
        int bytesRead;

        while ((bytesRead = srcStream.read(buffer, 0, buffer.length)) > 0) {
            dstStream.write(buffer, 0, bytesRead);
        }
    }

    /**
     * An instance that is already a MemoryStream2 comes back as the same object, not a copy.
     * Otherwise the copy holds only the bytes from the current position on, and the source
     * position is restored afterwards, so the source can be read again.
     */
    public static MemoryStream2 toMemoryStream(Stream srcStream) {
        MemoryStream2 ms = TypeCast.castTo(srcStream, MemoryStream2.class);
        if (ms != null) {
            return ms;
        }

        ms = new MemoryStream2((int) srcStream.getLength());

        long currentPos = srcStream.getPosition();
        copyStream(srcStream, ms);
        srcStream.setPosition(currentPos);
        return ms;
    }

    public static byte[] readAllBytes(Stream srcStream) {
        if (srcStream == null) {
            throw new ArgumentNullException2("srcStream");
        }

        // Sized from the stream's full length because the stream is rewound to 0 before copying.
        // The memory stream writes straight into this array, which is why returning data returns
        // the copied bytes.
        byte[] data = new byte[(int) srcStream.getLength()];

        MemoryStream2 ms = new MemoryStream2(data);
        try {
            srcStream.setPosition(0);
            copyStream(srcStream, ms);

            return data;
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    /**
     * Writes the whole file into dstStream at its current position. The file stream is disposed
     * even when copying throws, while dstStream stays open.
     */
    public static void copyFileTo(String filePath, Stream dstStream) {
        FileStream2 srcStream = PathHelper.open(filePath);
        try {
            copyStream(srcStream, dstStream);
        } finally {
            if (srcStream != null) {
                srcStream.dispose();
            }
        }
    }

    public static byte[] readFileBytes(String filePath) {
        FileStream2 srcStream = PathHelper.open(filePath);
        try {
            return readAllBytes(srcStream);
        } finally {
            if (srcStream != null) {
                srcStream.dispose();
            }
        }
    }

    /**
     * Opens a bundled image resource; the caller owns the returned stream and must dispose it, as
     * getNoImageBytes does.
     */
    public static Stream openNoImageStream() {
        return FontStreamOpener.openResource("/com/belvovio/merger/internal/c/a/pd/internal/foundation/NoImage.png");
    }

    public static byte[] getNoImageBytes() {
        Stream noImageStream = openNoImageStream();
        try {
            return readAllBytes(noImageStream);
        } finally {
            if (noImageStream != null) {
                noImageStream.dispose();
            }
        }
    }

    /**
     * Values that CalendarDate rejects with DecodeException yield a copy of its minimum date and
     * do not throw, so callers cannot tell an invalid date from a genuine minimum.
     */
    public static CalendarDate createDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond) {
        try {
            return new CalendarDate(year, month, day, hour, minute, second, millisecond);
        } catch (DecodeException e) {
            return CalendarDate.MIN.copy();
        }
    }

    /**
     * Ticks count from the file-time epoch; adding the epoch offset converts them to the absolute
     * ticks CalendarDate expects. Negative input throws with paramName as the argument name.
     */
    public static CalendarDate dateTimeFromTicks(long ticks, String paramName) {
        if (ticks < 0) {
            throw new ArgumentOutOfRangeException2(paramName);
        }

        return new CalendarDate(ticks + fileTimeEpochTicks);
    }

    /**
     * Inverse of dateTimeFromTicks: any date before the file-time epoch gives a negative
     * difference and throws.
     */
    public static long getTicksSinceEpoch(CalendarDate dateTime, String paramName) {
        long ticks = dateTime.getTicks() - fileTimeEpochTicks;
        if (ticks < 0) {
            throw new ArgumentOutOfRangeException2(paramName);
        }

        return ticks;
    }

    public static boolean isNotEmpty(String value) {
        if (value == null) {
            return false;
        }
        return value.length() > 0;
    }

    /**
     * Same test as isAscii. Empty strings count as ASCII, and a null string throws from length().
     */
    public static boolean isAscii2(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) > 127) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the result at maxLength by reserving three characters for the dots: "abcdefgh" with
     * maxLength 6 becomes "abc...". Strings of three characters or fewer are returned unchanged
     * even when longer than maxLength.
     */
    public static String truncateString(String s, int maxLength) {
        if (s != null && s.length() > 3 && s.length() > maxLength) {
            return StringHelper.format("{0}...", StringHelper.substring(s, 0, maxLength - 3));
        }

        return s;
    }

    public static String nullToEmpty(String s) {
        return (s != null) ? s : "";
    }

    public static void checkNotNullOrEmpty(String value, String paramName) {
        if (!isNotEmpty(value)) {
            throw new ArgumentException2("The argument cannot be null or empty string.", paramName);
        }
    }

    public static void checkNotNull(Object value, String paramName) {

        if (value == null) {
            throw new ArgumentNullException2(paramName);
        }
    }

    /**
     * Both bounds are inclusive: checkRange(5, 0, 5, ...) passes and 6 throws.
     */
    public static void checkRange(int value, int lowerBound, int upperBound, String paramName) {
        if (value < lowerBound || value > upperBound) {
            throw new ArgumentOutOfRangeException2(paramName, StringHelper.format("Expected a value between {0} and {1}.", lowerBound, upperBound));
        }
    }

    public static void checkPositive(int value, String paramName) {
        if (value <= 0) {
            throw new ArgumentOutOfRangeException2(paramName, "Expected a positive value.");
        }
    }

    /**
     * Chooses, for a value below minAllowed or above maxAllowed, between throwing and substituting
     * the matching replacement. NaN fails both comparisons and is returned unchanged.
     */
    public static double clampDouble(double value, double minAllowed, double minReplacement, double maxAllowed, double maxReplacement, boolean throwOutOfRange, String paramName) {
        double result;

        if (value < minAllowed) {
            if (throwOutOfRange) {
                throw new ArgumentOutOfRangeException2(paramName);
            }

            result = minReplacement;
        } else if (value > maxAllowed) {
            if (throwOutOfRange) {
                throw new ArgumentOutOfRangeException2(paramName);
            }

            result = maxReplacement;
        } else {
            result = value;
        }

        return result;
    }

    /**
     * Rounds through MathHelper.round before narrowing, where truncateToInt simply drops the
     * fraction.
     */
    public static int toInt(double value) {

        return (int) MathHelper.round(value);
    }

    /**
     * Casting through long drops the fraction toward zero: 2.7 gives 2 and -2.7 gives -2.
     */
    public static int truncateToInt(double value) {

        return (int) (long) value;
    }

    public static boolean isAscii(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) > 127) {
                return false;
            }
        }
        return true;
    }

    /**
     * With ignoreCase both strings are lowered with invariant rules first, so "B" against "a"
     * compares "b" with "a" and returns true. The comparison is ordinal, by char code, not by
     * culture.
     */
    public static boolean isNotLessThan(String stringA, String stringB, boolean ignoreCase) {
        String a = stringA;
        String b = stringB;

        if (ignoreCase) {
            a = StringHelper.toLowerInvariant(a);
            b = StringHelper.toLowerInvariant(b);
        }

        return StringHelper.compareOrdinal(a, b) >= 0;
    }

    public static boolean isSpacesOnly(String str) {
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) != ' ') {
                return false;
            }
        }

        return true;
    }

    public static char[] toCharArray(TextBuilder2 textBuilder) {
        char[] result = new char[textBuilder.length()];
        textBuilder.copyTo(0, result, 0, textBuilder.length());

        return result;
    }

    /**
     * True for the empty string, since no character fails the test.
     */
    public static boolean isAllWhiteSpace(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!(CharUtil.isWhiteSpace(str.charAt(i)))) {
                return false;
            }
        }

        return true;
    }

    public static boolean containsWhiteSpace(String value) {
        for (int i = 0; i < value.length(); i++) {
            if ((CharUtil.isWhiteSpace(value.charAt(i)))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Expects a valid hex digit, so check with isHexDigit first. Uppercase letters take the first
     * branch and lowercase the second: 'C' and 'c' both map to 2 plus 10, which is 12.
     */
    public static int hexValue(char c) {
        if (c > '9') {
            int a = (c <= 'F')
                    ? c - 'A'
                    : (c - 'a');
            return a + 10;
        } else {
            return c - '0';
        }
    }

    public static boolean isHexDigit(char c) {
        return ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'F') || (c >= 'a' && c <= 'f'));
    }

    /**
     * Only ASCII '0' to '9' count, and an empty string returns true.
     */
    public static boolean isDigits(String str) {
        for (int i = 0; i < str.length(); i++) {
            if ((!isDigit(str.charAt(i)))) {
                return false;
            }
        }

        return true;
    }

    public static boolean isHexDigits(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!isHexDigit(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * With reverse, the walk starts at the last byte of the range and moves backwards: bytes 0x12,
     * 0xAB give "AB12" there and "12AB" without reverse. The output length is always 2 * len.
     */
    public static String bytesToHex(byte[] srcBytes, int offset, int len, boolean reverse) {
        TextBuilder2 textBuilder = new TextBuilder2(2 * len);

        int dir = (reverse) ? -1 : 1;
        if (reverse) {
            offset += len - 1;
        }

        for (int i = 0; i < len; i++) {
            textBuilder.append(byteToHexChars(srcBytes[offset]));
            offset += dir;
        }

        return textBuilder.toString();
    }

    /**
     * Masking with 0xFF undoes sign extension: (byte) 0xAB is -85, masking gives 171, the high
     * nibble 10 maps to 'A' and the low nibble 11 to 'B'.
     */
    public static char[] byteToHexChars(byte b) {
        char[] chars = new char[2];
        chars[0] = hexDigits[((b & 0xFF) >> 4) & 0xF];
        chars[1] = hexDigits[(b & 0xFF) & 0xF];

        return chars;
    }

    public static String bytesToHex(byte[] bytes) {
        return bytesToHex(bytes, 0, bytes.length, false);
    }

    public static boolean stringEquals(String a, String b) {
        return OrdinalComparer.areEqual(a, b);
    }

    /**
     * Both dimension pairs must lie within testBelow, inclusive, in either the straight or the
     * swapped pairing.
     */
    public static boolean isPairwiseClose(SizeF2 size1, SizeF2 size2, double testBelow) {
        // if dimensions are close to each-other, they seem to be a good match
        if (MathHelper.abs(size1.getX() - size2.getX()) <= testBelow && MathHelper.abs(size1.getY() - size2.getY()) <= testBelow) {
            return true;
        }

        // maybe they have same size, but are flipped 90 degrees
        if (MathHelper.abs(size1.getX() - size2.getY()) <= testBelow && MathHelper.abs(size1.getY() - size2.getX()) <= testBelow) {
            return true;
        }

        return false;
    }

    /**
     * Index 0 holds the least significant bit: 0x05 gives true, false, true, then five false.
     */
    public static boolean[] toBitArray(byte b) {
        boolean[] array = new boolean[8];
        for (int i = 0; i < array.length; i++) {
            array[i] = (b & 0xFF & (1 << i)) != 0;
        }

        return array;
    }

    /**
     * Reverses bytes 0 to 3, 4 to 5 and 6 to 7 in place in the array from getBytes and leaves the
     * last eight bytes as they are. This switches the first three fields between little-endian and
     * big-endian order.
     */
    public static byte[] swapGuidBytes(ByteEncoder guid) {
        byte[] bytes = guid.getBytes();
        // reverse the byte order of the first three groups
        ArrayUtil.reverse(ArrayUtil.wrap(bytes), 0, 4);
        ArrayUtil.reverse(ArrayUtil.wrap(bytes), 4, 2);
        ArrayUtil.reverse(ArrayUtil.wrap(bytes), 6, 2);

        return bytes;
    }

    public static char[] getListSeparator() {
        switch (Culture.getListSeparator())
        {
            case ',':
                return semicolonSeparator;
            default:
                return commaSeparator;
        }
    }

    /**
     * Compares the requested length with the bytes left between the base stream's position and its
     * end, so a reader at the end passes only for length 0 or below.
     */
    public static boolean hasEnoughBytes(BinaryReader reader, int length) {
        return length <= reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
    }

    private static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /**
     * Corners run top-left, top-right, bottom-right, bottom-left, so consecutive points share an
     * edge and the last joins the first.
     */
    public static PointF2[] getCornerPoints(RectangleF2 rect) {
        PointF2[] points = ArrayFactory.newArray(PointF2.class, 4);
        points[0] = new PointF2(rect.getLeft(), rect.getTop());
        points[1] = new PointF2(rect.getRight(), rect.getTop());
        points[2] = new PointF2(rect.getRight(), rect.getBottom());
        points[3] = new PointF2(rect.getLeft(), rect.getBottom());

        return points;
    }
}
