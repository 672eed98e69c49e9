/*
 * Wraps an InternalEncoding so it can be handled as a PDF-level encoding. Each static factory
 * builds a new wrapper around one of the InternalEncoding encodings, and getEncoding resolves one
 * by name. getNames returns the names of the nine factory encodings in factory order, and
 * getString decodes bytes with the wrapped encoding.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.text.InternalEncoding;

/**
 * Represents a character encoding at PDF level.
 *
 * @see TextEncoding
 */
public final class TextEncodingInternal {
    /**
     * The only state; it is set in the constructor and no setter changes it.
     */
    private InternalEncoding encoding;

    public TextEncodingInternal(InternalEncoding encoding) {
        this.encoding = encoding;
    }

    /**
     * Every factory call returns a new wrapper, so two calls never give the same object; compare
     * the results through getInternalFormat.
     */
    public static TextEncodingInternal getASCII() {
        return new TextEncodingInternal(InternalEncoding.getASCII());
    }

    public static TextEncodingInternal getBigEndianUnicode() {
        return new TextEncodingInternal(InternalEncoding.getBigEndianUnicode());
    }

    public static TextEncodingInternal getDefault() {
        return new TextEncodingInternal(InternalEncoding.getDefault());
    }

    public static TextEncodingInternal getUnicode() {
        return new TextEncodingInternal(InternalEncoding.getUnicode());
    }

    public static TextEncodingInternal getUTF32() {
        return new TextEncodingInternal(InternalEncoding.getUTF32());
    }

    public static TextEncodingInternal getUTF32BE() {
        return new TextEncodingInternal(InternalEncoding.getUTF32BE());
    }

    public static TextEncodingInternal getUTF7() {
        return new TextEncodingInternal(InternalEncoding.getUTF7());
    }

    public static TextEncodingInternal getUTF8() {
        return new TextEncodingInternal(InternalEncoding.getUTF8());
    }

    public static TextEncodingInternal getUTF8Unmarked() {
        return new TextEncodingInternal(InternalEncoding.getUTF8Unmarked());
    }

    public InternalEncoding getInternalFormat() {
        return encoding;
    }

    /**
     * Name lookup and the handling of unknown names are left entirely to InternalEncoding.forName.
     */
    public static TextEncodingInternal getEncoding(String encoding) {
        return new TextEncodingInternal(InternalEncoding.forName(encoding));
    }

    /**
     * Static and unchecked: a null argument throws NullPointerException.
     */
    public static String toString(TextEncodingInternal obj) {
        return obj.getInternalFormat().getName();
    }

    /**
     * A fresh array is built on each call, so callers may change it without affecting later calls.
     */
    public static String[] getNames() {
        return new String[]{
                InternalEncoding.getASCII().getName(),
                InternalEncoding.getBigEndianUnicode().getName(),
                InternalEncoding.getDefault().getName(),
                InternalEncoding.getUnicode().getName(),
                InternalEncoding.getUTF32().getName(),
                InternalEncoding.getUTF32BE().getName(),
                InternalEncoding.getUTF7().getName(),
                InternalEncoding.getUTF8().getName(),
                InternalEncoding.getUTF8Unmarked().getName()};
    }

    /**
     * Despite the parameter name, the input is raw bytes, decoded with the wrapped encoding.
     */
    public String getString(byte[] chars) {
        return encoding.decode(chars);
    }
}
