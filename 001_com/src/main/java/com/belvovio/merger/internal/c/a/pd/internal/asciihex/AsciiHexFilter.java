/*
 * Decodes ASCII-hex data by reading characters from the encoded stream two at a time, turning each
 * pair into one byte and writing it to the decoded stream. Decoding stops at the end of input or
 * at '>'. Whitespace before a pair is skipped, and a lone final digit is padded with '0'. The
 * filter offers no streaming decoder, and supportsDecoding reports false.
 */
package com.belvovio.merger.internal.c.a.pd.internal.asciihex;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.filters.EncodingFilter;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.document.CharacterUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ByteHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StreamException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3;

import java.util.logging.Level;
import java.util.logging.Logger;

public class AsciiHexFilter implements EncodingFilter {
    private static final Logger logger = LoggerFactory.getLogger(AsciiHexFilter.class.getName());
    /**
     * Compared with each readByte result to detect the end of the encoded stream.
     */
    private static final int NONE = -1;

    static {
        logger.setUseParentHandlers(false);
    }

    private static final int DEFAULT_CAPACITY = 2;

    public AsciiHexFilter() {
    }

    @Override
    public int getFilterId() {
        return 3;
    }

    @Override
    public void decode(Stream encodedStream, Stream decodedStream, int filterIndex, Object... parameters) {
        // Both streams are rewound, so decoding starts at the first encoded byte and writes the
        // decoded stream from its beginning.
        encodedStream.seek(0, 0);
        decodedStream.seek(0, 0);
        try {
            TextBuilder2 hexBuilder = new TextBuilder2(DEFAULT_CAPACITY);
            char char1;
            char char2;
            // convert hexadecimal byte string to an ASCII string. For
            // example:
            // "362127C6" uncoded is "6!'Æ" (<0x36><0x21><0x27><0xC6>)

            for (boolean was0on2ndPlace = false; !was0on2ndPlace; ) {
                int byte1 = encodedStream.readByte();
                if (byte1 == NONE)
                    return;
                char1 = (char) byte1;
                // A '>' in first place ends decoding without writing another byte.
                if (char1 == '>')
                    return;

                // skip whitespace
                if (CharacterUtils.isWhitespace(char1))
                    continue;

                // Whitespace is skipped only before a pair's first digit; the second character is
                // taken exactly as read.
                int byte2 = encodedStream.readByte();
                if (byte2 != NONE) {
                    char2 = (char) byte2;
                } else {
                    // odd number of digits: pad with 0
                    char2 = '0';
                    was0on2ndPlace = true;
                }

                // A '>' in second place is also padded with '0' and ends the loop after this byte,
                // so "7>" becomes "70" and writes 0x70.
                if (char2 == '>') {
                    char2 = '0';
                    was0on2ndPlace = true;
                }

                hexBuilder.append(char1);
                hexBuilder.append(char2);

                try {
                    decodedStream.writeByte(ByteHelper.parse(hexBuilder.toString(), 515));
                    // The builder is emptied after each byte, so it only ever holds the current
                    // two-character pair.
                    hexBuilder.remove(0, hexBuilder.length());
                } catch (RuntimeException e) {
                    logger.log(Level.INFO, "Exception occur.", e);
                    // A pair that fails to parse aborts decoding with the parse message and that
                    // pair; bytes already written stay in the decoded stream.
                    throw new DecodeException(StringHelper.concat(new String[]{e.getMessage(), " ", hexBuilder.toString()}));
                }

            }
        } catch (StreamException e) {
            logger.log(Level.INFO, "Exception occur.", e);
            // Read or write failures on either stream are logged and then rethrown as
            // PdfException.
            throw new PdfException("ANCII-Hex decoder fails.");
        }
    }

    @Override
    public Stream createDecodeStream(Stream encodedStream, int filterIndex, Object... parameters) {
        throw new NotSupportedException3();
    }

    //Encoding filter object cannot be decode
    @Override
    public boolean supportsDecoding() {
        return false;
    }
}
