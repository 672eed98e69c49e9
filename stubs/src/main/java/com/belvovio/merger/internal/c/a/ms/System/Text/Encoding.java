// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.nio.charset.Charset.
package com.belvovio.merger.internal.c.a.ms.System.Text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * .NET System.Text.Encoding over java.nio.charset.Charset. The JDK has no UTF-7 charset: that
 * encoding has a name here and toJava gives null for it.
 */
public class Encoding {
    private static final Encoding UTF8 = new Encoding("utf-8", StandardCharsets.UTF_8);
    private static final Encoding UTF7 = new Encoding("utf-7", null);
    private static final Encoding UTF32 = new Encoding("utf-32", Charset.forName("UTF-32LE"));
    private static final Encoding UNICODE = new Encoding("utf-16", StandardCharsets.UTF_16LE);
    private static final Encoding BIG_ENDIAN_UNICODE = new Encoding("utf-16BE", StandardCharsets.UTF_16BE);
    private static final Encoding ASCII = new Encoding("us-ascii", StandardCharsets.US_ASCII);
    private static final Encoding DEFAULT = fromJava(Charset.defaultCharset());

    private final String webName;
    private final Charset charset;

    protected Encoding(String webName, Charset charset) {
        this.webName = webName;
        this.charset = charset;
    }

    public static Encoding getDefault() {
        return DEFAULT;
    }

    public static Encoding getUTF8() {
        return UTF8;
    }

    public static Encoding getUTF7() {
        return UTF7;
    }

    public static Encoding getUTF32() {
        return UTF32;
    }

    public static Encoding getUnicode() {
        return UNICODE;
    }

    public static Encoding getBigEndianUnicode() {
        return BIG_ENDIAN_UNICODE;
    }

    public static Encoding getASCII() {
        return ASCII;
    }

    public static Encoding getEncoding(String name) {
        for (Encoding e : new Encoding[] { UTF8, UTF7, UTF32, UNICODE, BIG_ENDIAN_UNICODE, ASCII }) {
            if (e.webName.equalsIgnoreCase(name)) {
                return e;
            }
        }
        // Only exact web names match the shared instances: an alias such as utf8 becomes a new
        // Encoding named utf8 that is not equal to getUTF8(), and an unknown name throws Charset's
        // unchecked exceptions rather than .NET's ArgumentException.
        return new Encoding(name.toLowerCase(java.util.Locale.ROOT), Charset.forName(name));
    }

    public static Charset toJava(Encoding encoding) {
        return encoding == null ? null : encoding.charset;
    }

    public static Encoding fromJava(Charset charset) {
        if (charset == null) {
            return null;
        }
        if (charset.equals(StandardCharsets.UTF_8)) {
            return UTF8 == null ? new Encoding("utf-8", charset) : UTF8;
        }
        return new Encoding(charset.name().toLowerCase(java.util.Locale.ROOT), charset);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Encoding && ((Encoding) o).webName.equalsIgnoreCase(webName);
    }

    @Override
    public int hashCode() {
        return webName.toLowerCase(java.util.Locale.ROOT).hashCode();
    }
}
