package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2;

/**
 * Thin wrapper around Encoding2. Every factory method builds a new wrapper, and equals is not
 * overridden, so two wrappers for the same encoding are not equal.
 */
public final class TextEncodingInternal {
    private Encoding2 internalFormat;


    /**
     * Initializes a new instance of the TextEncodingInternal class.
     *
     * @param textEncoding The wrapped encoding.
     */
    public TextEncodingInternal(Encoding2 textEncoding) {
        // The encoding is stored as given; null is not rejected here.
        internalFormat = textEncoding;
    }

    /**
     * ASCII encoding.
     *
     * @return the encoding.
     */
    public static TextEncodingInternal getASCII() {
        return new TextEncodingInternal(Encoding2.ascii());
    }

    /**
     * Big endian Unicode encoding.
     *
     * @return the encoding.
     */
    public static TextEncodingInternal getBigEndianUnicode() {
        return new TextEncodingInternal(Encoding2.bigEndianUnicode());
    }

    /**
     * Default encoding.
     *
     * @return the encoding.
     */
    public static TextEncodingInternal getDefault() {
        return new TextEncodingInternal(Encoding2.defaultEncoding());
    }

    /**
     * Unicode encoding.
     *
     * @return the encoding.
     */
    public static TextEncodingInternal getUnicode() {
        return new TextEncodingInternal(Encoding2.unicode());
    }

    /**
     * UTF-32 encoding.
     *
     * @return the encoding.
     */
    public static TextEncodingInternal getUTF32() {
        return new TextEncodingInternal(Encoding2.utf32());
    }

    /**
     * UTF-32BE encoding.
     *
     * @return the encoding.
     */
    public static TextEncodingInternal getUTF32BE() {
        return new TextEncodingInternal(Encoding2.utf32BE());
    }

    /**
     * UTF-7 encoding.
     *
     * @return the encoding.
     */
    public static TextEncodingInternal getUTF7() {
        return new TextEncodingInternal(Encoding2.utf7());
    }

    /**
     * UTF-8 encoding.
     *
     * @return the encoding.
     */
    public static TextEncodingInternal getUTF8() {
        return new TextEncodingInternal(Encoding2.utf8());
    }

    /**
     * Non-marked UTF-8 encoding.
     *
     * @return the encoding.
     */
    public static TextEncodingInternal getUTF8Unmarked() {
        return new TextEncodingInternal(Encoding2.utf8Unmarked());
    }

    /**
     * Represents the internal format.
     *
     * @return Internal format of the text encoding.
     */
    public Encoding2 getInternalFormat() {
        return internalFormat;
    }

    /**
     * Get encoding by encoding name.
     *
     * @param encodingName Encoding name.
     * @return The encoding.
     */
    public static TextEncodingInternal getEncoding(String encodingName) {
        // Name lookup, including what happens for unknown names, is left to Encoding2.forName.
        return new TextEncodingInternal(Encoding2.forName(encodingName));
    }

    /**
     * Gets the name of the given encoding.
     */
    public static String toString(TextEncodingInternal textEncoding) {
        // textEncoding must be non-null; the name comes from the wrapped Encoding2.
        return textEncoding.getInternalFormat().getName();
    }


    /**
     * Gets the supported names.
     */
    public static String[] getNames() {
        // Names follow the same order as the factory getters above; a new array is built on each
        // call.
        return new String[]{Encoding2.ascii().getName(),
                Encoding2.bigEndianUnicode().getName(),
                Encoding2.defaultEncoding().getName(),
                Encoding2.unicode().getName(),
                Encoding2.utf32().getName(),
                Encoding2.utf32BE().getName(),
                Encoding2.utf7().getName(),
                Encoding2.utf8().getName(),
                Encoding2.utf8Unmarked().getName()};
    }


    /**
     * Get string decoded from array of bytes.
     */
    public String getString(byte[] bytes) {
        // Decoding is delegated entirely to the wrapped encoding, with no checks made here.
        return internalFormat.decode(bytes);
    }

}
