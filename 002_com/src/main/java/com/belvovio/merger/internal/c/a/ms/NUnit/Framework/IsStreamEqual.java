/*
 * Hamcrest matcher that compares two readable, seekable Streams byte for byte. It first compares
 * lengths, then rewinds both streams and reads them in 256-byte blocks through BinaryReaders. At
 * the first differing byte it records the two blocks and the absolute offset. matches fills the
 * fields that describeTo and describeMismatch print, so those must be called after it, and a
 * finally block restores both stream positions.
 */
package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.IO.BinaryReader;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.ms.System.Int64Extensions;
import com.belvovio.merger.internal.c.a.ms.System.msArray;

import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;
import org.hamcrest.Factory;
import org.hamcrest.Matcher;

/**
 * This class is a hamcrest matcher to compare instances of Stream and derived types.
 * <p/>
 * Streams are considered as equal if each has the same length and the same bytes.
 */
public class IsStreamEqual<T> extends BaseMatcher<T> {
    /**
     * Size of each read and also the step of pos, so pos is always the offset of the current
     * block's first byte.
     */
    private static final int BUFFER_SIZE = 256;
    private final T expectedObject;
    private String resultExpected;
    private String resultActual;
    /**
     * Stays at -1 unless a differing byte is found; length or type mismatches leave it there, so
     * no position line is printed for them.
     */
    private long failurePosition = -1;

    public IsStreamEqual(T expectedObject) {
        this.expectedObject = expectedObject;
    }

    @Override
    public boolean matches(Object actualObject) {
        return areEqual(actualObject, expectedObject);
    }

    public void describeTo(Description description) {
        description.appendValue(resultExpected);
    }

    @Override
    public void describeMismatch(Object item, Description description) {
        description.appendValue(resultActual);
        // Only a positive offset is printed, as hex using the x8 format followed by L.
        if (failurePosition > 0)
            description.appendText("\nposition: 0x" + Int64Extensions.toString(failurePosition, "x8") + "L");
    }

    private boolean areEqual(Object actualObject, Object expectedObject) {
        if (actualObject == null)
            return expectedObject == null;

        // A non-Stream actual fails and reports its class name. The expected object is cast
        // without a check, so it has to be a Stream or the cast throws ClassCastException.
        if (!isStream(actualObject)) {
            resultExpected = "Stream or derived type";
            resultActual = actualObject.getClass().getName() + " class";
            return false;
        }

        return areStreamsEqual((Stream) actualObject, (Stream) expectedObject);
    }

    private boolean areStreamsEqual(Stream actualObject, Stream expectedObject) {
        if (actualObject == expectedObject)
            return true;
        // Both streams must be readable and seekable; if not, ArgumentException is thrown instead
        // of returning false.
        if (!actualObject.canRead())
            throw new ArgumentException("Expected stream is not readable");
        if (!expectedObject.canRead())
            throw new ArgumentException("Actual stream is not readable");
        if (!actualObject.canSeek())
            throw new ArgumentException("Expected stream is not seekable");
        if (!expectedObject.canSeek())
            throw new ArgumentException("Actual stream is not seekable");

        // Lengths are compared before any reads; an actual of 10 bytes against an expected of 12
        // reports '12 bytes' expected and '10 bytes' actual.
        if (actualObject.getLength() != expectedObject.getLength()) {
            resultExpected = expectedObject.getLength() + " bytes";
            resultActual = actualObject.getLength() + " bytes";
            return false;
        }

        byte[] readBuffer1 = new byte[BUFFER_SIZE];
        byte[] readBuffer2 = new byte[BUFFER_SIZE];
        BinaryReader reader1 = new BinaryReader(actualObject);
        BinaryReader reader2 = new BinaryReader(expectedObject);

        // The original positions are saved so the finally block can restore them even when a
        // mismatch returns early or a read throws.
        long position1 = actualObject.getPosition();
        long position2 = expectedObject.getPosition();
        try {
            // seek origin 0: from the beginning of the stream
            reader1.getBaseStream().seek(0, 0);
            reader2.getBaseStream().seek(0, 0);

            // pos steps by 256, so for a 600-byte stream the reads start at 0, 256 and 512, and
            // the last read can return at most 88 bytes.
            for (long pos = 0; pos < actualObject.getLength(); pos += BUFFER_SIZE) {
                int count1 = reader1.read(readBuffer1, 0, BUFFER_SIZE);
                int count2 = reader2.read(readBuffer2, 0, BUFFER_SIZE);

                // Streams of equal length that return different byte counts throw an exception
                // instead of failing the match.
                if (count1 != count2)
                    throw new ArgumentException("Reading from expected and actual stream returns different bytes number");

                for (int i = 0; i < count1; i++) {
                    if (readBuffer1[i] != readBuffer2[i]) {
                        // Only the block that holds the difference is rendered, up to count1
                        // bytes. failurePosition is pos + i; for example, the block at 256 with i
                        // = 44 gives 300.
                        resultExpected = msArray.arrayToStringCombined(readBuffer2, 0, count1);
                        resultActual = msArray.arrayToStringCombined(readBuffer1, 0, count1);
                        failurePosition = pos + i;
                        return false;
                    }
                }
            }

            return true;
        } finally {
            // Restoring the saved positions keeps matching from moving the caller's streams.
            actualObject.setPosition(position1);
            expectedObject.setPosition(position2);
        }
    }

    /**
     * isInstance also accepts any subclass of Stream.
     */
    public static boolean isStream(Object item) {
        return Stream.class.isInstance(item);
    }

    @Factory
    public static Matcher<Stream> equalTo(final Stream item) {
        return new IsStreamEqual<Stream>(item);
    }
}
