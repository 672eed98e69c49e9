/*
 * Writes a PDF string object as a literal string in parentheses, through its own serializer that
 * escapes the content. XfaPdfString only swaps in XfaPdfSerializer through getSerializer.
 * serialize casts the primitive and may record the writer position. It encrypts the value when the
 * writer context has encryption enabled and the string's security handler is active, then escapes
 * the result and writes it. When any char is above 255, escaping first re-encodes the whole text
 * and runs the encoded chars through the same printable-or-octal rule.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.format.NumberFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfEncryptionState;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObjectOwner;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfString;
import com.belvovio.merger.internal.c.a.pd.internal.output.PdfOutputWriter;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.PdfSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.SerializationException;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding;
import com.belvovio.merger.internal.c.a.pd.internal.text.StringBuilderHelper;
import com.belvovio.merger.internal.c.a.pd.internal.util.Loggers;

import java.util.logging.Level;
import java.util.logging.Logger;

class XfaPdfString extends PdfString {

    private static final Logger logger = Loggers.getLogger(XfaPdfString.class.getName());

    XfaPdfString(PdfObjectOwner owner, String value) {
        super(owner, value, false);
    }

    @Override
    public PdfSerializer getSerializer() {
        // A fresh serializer is made on each call, so no escape cache or other state carries over
        // between strings.
        return new XfaPdfSerializer();
    }

    protected static class XfaPdfSerializer extends PdfString.StringSerializer {
        /**
         * Builds the escaped body. Characters from 0x20 to 0x7F are copied as they are, with a
         * backslash put before '\', '(' and ')', and every
         * other character becomes a backslash followed by the text from
         * NumberFormatter.toOctalString. A null input returns null.
         */
        private static String escapeString(String text) {
            if (text == null) {
                return null;
            } else {
                StringBuilderHelper builder = new StringBuilderHelper();
                char[] chars = StringHelper.toCharArray(text);
                char[] originalChars = chars;
                char[] outputChars = chars;
                int originalLength = chars.length;

                for(int index = 0; index < originalLength; ++index) {
                    char current = originalChars[index];
                    // The first char above 255 decides for the whole string: the output chars are
                    // swapped for the encoded bytes and scanning stops. For example, "Ab" stays as
                    // is, but "AΩ" is re-encoded in full.
                    if (current > 255) {
                        // Text outside the single-byte range is re-encoded and prefixed with the FE FF marker
                        byte[] bytes = Encoding.getBigEndianUnicode().getBytes(text);
                        outputChars = Encoding.getLatin1().getChars(bytes);
                        // The marker goes in before any body text, and the break makes sure it is
                        // added at most once.
                        builder.append("\\376\\377");
                        break;
                    }
                }

                // The cache keeps only the most recently escaped char. Printable chars in between
                // do not clear it, so in "\tA\t" the second tab reuses the first tab's octal text.
                char lastEscapedChar = 0;
                String lastEscape = (String)null;
                char[] charsToWrite = outputChars;
                int outputLength = outputChars.length;

                for(int index = 0; index < outputLength; ++index) {
                    char current = charsToWrite[index];
                    if (current >= ' ' && current <= '\u007F') {
                        if (current == '\\' || current == '(' || current == ')') {
                            builder.append('\\');
                        }
                        builder.append(current);
                    } else {
                        // Reuse the previous escape sequence when the same character repeats
                        String escape;
                        // The null check stops the starting value 0 from matching a NUL char
                        // before any escape has been made.
                        if (lastEscape != null && lastEscapedChar == current) {
                            escape = lastEscape;
                        } else {
                            escape = NumberFormatter.toOctalString((int) current);
                        }

                        lastEscape = escape;
                        lastEscapedChar = current;
                        builder.append('\\').append(escape);
                    }
                }

                return builder.toString();
            }
        }

        @Override
        public long serialize(PdfOutputWriter writer, PdfPrimitive primitive, boolean trackPosition) {
            // The position stays 0 when trackPosition is false, so callers get a real offset only
            // when they ask for one.
            long position = 0L;

            try {
                PdfString pdfString = (PdfString)primitive;
                if (trackPosition) {
                    position = writer.getPosition();
                }

                boolean encryptionEnabled = PdfEncryptionState.isEnabled(writer.getContext());
                StringBuilderHelper builder = new StringBuilderHelper();
                String value = pdfString.getValue();
                String escaped;
                // Encryption runs before escaping, so the escape rules apply to the encrypted text
                // and not to the plain value.
                if (encryptionEnabled && pdfString.getSecurityHandler().isActive()) {
                    escaped = escapeString(pdfString.getSecurityHandler().encrypt(value, pdfString));
                } else {
                    escaped = escapeString(value);
                }
                builder.append('(').append(escaped);
                builder.append(')');
                writer.write(builder.toString());
                return position;
            } catch (ClassCastException e) {
                logger.log(Level.INFO, "Exception occur", e);
                throw new SerializationException(e.getMessage());
            }
        }
    }
}
