/*
 * Splits a text document by lines. The stream is wrapped so that a byte order mark is stripped,
 * and the remaining bytes are decoded with a charset chosen from that mark. readLines then cuts
 * the text into lines that keep their terminators. Each part is re-encoded in the same charset and
 * starts with the same mark bytes, so parts decode as the source does. Mode decides whether parts
 * hold single listed lines or runs of lines between boundaries.
 */
package com.belvovio.merger.core.split;

import com.belvovio.merger.core.internaldomain.options.SplitOptionsBase;
import com.belvovio.merger.core.internaldomain.options.TextSplitOptions;
import com.belvovio.merger.core.internaldomain.results.OperationResult;
import com.belvovio.merger.core.internaldomain.results.SplitResult;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.licensing.License;
import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.BOMInputStream;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits plain-text documents (TXT, CSV, TSV) by line numbers, without a document engine. Lines
 * keep their terminators, so the parts of an interval split add up to the source text.
 */
public class MarkupSplitter implements SplitHandler {

    /**
     * Mode 0 writes one part per listed line number; any other mode uses the listed numbers as
     * the first lines of consecutive parts (the same one-based boundaries the PDF splitter uses).
     */
    @Override
    public final SplitResult split(InputStream stream, SplitOptionsBase splitOptions) throws Exception {
        TextSplitOptions options = Operators.as(splitOptions, TextSplitOptions.class);
        // Any options object that is not a TextSplitOptions ends here, with the runtime type named
        // in the message.
        if (options == null) {
            throw new BelvoVioMergerException(
                    StringExtensions.format("Invalid input parameter type: {0}. It should be TextSplitOptions.",
                            ObjectExtensions.getType(splitOptions)));
        }

        // The BOM is taken off the content; without a UTF-16 or UTF-32 mark, bytes are read one to
        // one (ISO-8859-1), which keeps ASCII, UTF-8 and single-byte code pages unchanged, since
        // their line terminators are single bytes.
        BOMInputStream bomStream = bomStream(stream);
        ByteOrderMark mark = bomStream.getBOM();
        // With no mark, the parts get no mark bytes either: an empty array is written.
        byte[] bom = mark == null ? new byte[0] : mark.getBytes();
        Charset charset = charset(mark);
        // The whole remaining content is read into memory and decoded at once.
        List<String> lines = readLines(new String(IOUtils.toByteArray(bomStream), charset));

        if (options.getMode() == 0) {
            return splitLines(lines, options.getLineNumbers(), options.getFileFormat(), bom, charset);
        }

        return splitIntervals(lines, options.getLineNumbers(), options.getFileFormat(), bom, charset);
    }

    /**
     * The number of lines split reads in a text document, for a split of every line.
     */
    public static int countLines(InputStream stream) throws Exception {
        BOMInputStream bomStream = bomStream(stream);
        // This uses the same mark handling, charset and line cut as split, so the count matches
        // the lines that split would see.
        return readLines(new String(IOUtils.toByteArray(bomStream), charset(bomStream.getBOM()))).size();
    }

    private static BOMInputStream bomStream(InputStream stream) throws Exception {
        // Only these five marks are detected; any other byte sequence at the start stays in the
        // content.
        return BOMInputStream.builder().setInputStream(stream).setByteOrderMarks(ByteOrderMark.UTF_8,
                ByteOrderMark.UTF_16LE, ByteOrderMark.UTF_16BE, ByteOrderMark.UTF_32LE, ByteOrderMark.UTF_32BE).get();
    }

    private static Charset charset(ByteOrderMark mark) {
        // Example: a UTF-8 mark gives ISO-8859-1, so UTF-8 bytes round-trip unchanged; a UTF-16LE
        // mark gives the charset named by that mark.
        return mark == null || ByteOrderMark.UTF_8.equals(mark) ? StandardCharsets.ISO_8859_1 : Charset.forName(mark.getCharsetName());
    }

    /**
     * One part per listed line; the part keeps the caller's one-based line number.
     */
    private SplitResult splitLines(List<String> lines, int[] lineNumbers, long fileFormat, byte[] bom, Charset charset) throws Exception {
        final SplitResult result = new SplitResult();
        for (int lineN : lineNumbers) {
            // Not licensed
            if (result.getItems().size() >= 3 && !License.isLicensed()) {
                // Unlicensed use stops adding parts after the third.
                continue;
            }

            // Numbers from 1 to the line count pass this check. A number of 0 or less reaches
            // subList with a negative start and throws IndexOutOfBoundsException. Because the
            // license check comes first, unlicensed numbers after the third part are never
            // checked.
            if (lineN > lines.size()) {
                throw new BelvoVioMergerException("Split number could not be more than page or line count.");
            }

            OperationResult item = toResultItem(lines.subList(lineN - 1, lineN), fileFormat, bom, charset);
            item.setPageNumber(lineN);
            result.getItems().addItem(item);
        }

        return result;
    }

    /**
     * Example: {3} on 5 lines gives the boundaries [1, 3, 6], parts 1-2 and 3-5.
     */
    private SplitResult splitIntervals(List<String> lines, int[] lineNumbers, long fileFormat, byte[] bom, Charset charset) throws Exception {
        final SplitResult result = new SplitResult();
        // The last boundary is the line count plus one, so the last part runs to the last line.
        Integer[] boundaries = PageSplitter.getLineBoundaries(lineNumbers, lines.size());
        for (int i = 1; i < boundaries.length; i++) {
            // Not licensed
            if (result.getItems().size() >= 3 && !License.isLicensed()) {
                // Unlicensed use stops adding parts after the third; remaining ranges are skipped.
                continue;
            }

            // Boundaries are one-based and the end is exclusive.
            result.getItems().addItem(toResultItem(lines.subList(boundaries[i - 1] - 1, boundaries[i] - 1), fileFormat, bom, charset));
        }

        return result;
    }

    /**
     * The part is written in the source's encoding, with the source's byte order mark.
     */
    private OperationResult toResultItem(List<String> lines, long fileFormat, byte[] bom, Charset charset) throws Exception {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The mark goes first in every part, so each part carries its own encoding mark.
        stream.write(bom);
        for (String line : lines) {
            // Terminators are part of each line string, so no separator is added between lines.
            stream.write(line.getBytes(charset));
        }

        return new OperationResult(stream, fileFormat);
    }

    /**
     * Splits after each "\r\n", "\n" or "\r", keeping the terminator with its line. A last line
     * without a terminator counts; the empty rest after a final terminator does not.
     */
    private static List<String> readLines(String text) {
        List<String> lines = new ArrayList<String>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n' || c == '\r') {
                // A carriage return followed by a line feed is one terminator: the index steps
                // past the line feed so the pair is not counted as two line ends.
                if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                    i++;
                }
                // Example: a\r\nb\nc gives a\r\n, b\n and c; a\n alone gives one line, and empty
                // text gives none.
                lines.add(text.substring(start, i + 1));
                start = i + 1;
            }
        }

        if (start < text.length()) {
            lines.add(text.substring(start));
        }

        return lines;
    }
}
