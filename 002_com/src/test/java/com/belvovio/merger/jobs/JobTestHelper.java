/*
 * Holds the builders and readers that every job test shares. Inputs are made as bytes: PDFs and
 * Office files through DocumentFixture, raster images through ImageIO, and temp files for Mergers
 * that need a path. Results are turned back into bytes with saved or bytes, and then into trimmed
 * page texts with PDFBox. Outputs is handed to Merger as the sink for both split and preview
 * streams, and it keeps every stream open in memory so tests can inspect them after the job ends.
 */
package com.belvovio.merger.jobs;

import com.belvovio.merger.Merger;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.common.PageStreamFactory;
import com.belvovio.merger.domain.common.SplitStreamFactory;
import com.belvovio.merger.domain.options.LoadOptions;
import com.belvovio.merger.legacy.domain.result.DocumentResult;
import com.belvovio.merger.tests.common.DocumentFixture;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * What the job tests share (imported statically): the documents they make, the results they read
 * back, and the split parts and previews they collect in memory.
 */
final class JobTestHelper {

    private JobTestHelper() {
    }

    /** A PDF whose page n shows "label n" (letter-size portrait); protected with the password unless it is null. */
    static byte[] pdf(String label, int pages, String password) throws Exception {
        // Delegates to document with the PDF type.
        return document(FileType.PDF, label, pages, password);
    }

    /**
     * A document of the type, written by DocumentFixture, whose page, sheet or slide n holds "label n";
     * protected with the password unless it is null (OOXML with agile encryption, XLS and PPT with RC4).
     */
    static byte[] document(FileType type, String label, int pages, String password) throws Exception {
        String[] texts = new String[pages];
        for (int i = 0; i < pages; i++) {
            // Pages are numbered from 1, so label "A" with 3 pages gives "A 1", "A 2" and "A 3".
            texts[i] = label + " " + (i + 1);
        }
        return DocumentFixture.create(type, password, null, texts);
    }

    /** The text of each page of a PDF, trimmed, read with the password (or none). */
    static List<String> pages(byte[] pdf, String password) throws Exception {
        // A null password becomes the empty string, which is how PDFBox opens an unprotected file.
        try (PDDocument document = Loader.loadPDF(pdf, password == null ? "" : password)) {
            List<String> texts = new ArrayList<String>();
            PDFTextStripper stripper = new PDFTextStripper();
            // Extracting one page at a time gives a list index per page, and trim removes the line
            // breaks the stripper adds.
            for (int i = 1; i <= document.getNumberOfPages(); i++) {
                stripper.setStartPage(i);
                stripper.setEndPage(i);
                texts.add(stripper.getText(document).trim());
            }
            return texts;
        }
    }

    static List<String> pages(byte[] pdf) throws Exception {
        return pages(pdf, null);
    }

    /** The pages of a PDF the legacy handler gives back. */
    static List<String> pages(DocumentResult result) throws Exception {
        return pages(bytes(result), null);
    }

    static byte[] bytes(DocumentResult result) {
        // Works only when the result's stream is a ByteArrayOutputStream; any other stream type
        // throws ClassCastException.
        return ((ByteArrayOutputStream) result.getStream()).toByteArray();
    }

    static Merger merger(byte[] pdf) throws Exception {
        // The type is given explicitly, so no detection runs.
        return new Merger(new ByteArrayInputStream(pdf), new LoadOptions(FileType.PDF));
    }

    static byte[] saved(Merger merger) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // save writes the Merger's current document, including earlier joins, into a fresh buffer
        // each time it is called.
        merger.save(out);
        return out.toByteArray();
    }

    /** A Merger on a file of the extension that holds the text. */
    static Merger textMerger(String extension, String text) throws Exception {
        return fileMerger(extension, text.getBytes(StandardCharsets.UTF_8));
    }

    /** A Merger on a file of the extension that holds the bytes. */
    static Merger fileMerger(String extension, byte[] content) throws Exception {
        // The extension becomes the file's suffix, and the Merger is opened by path so it can see
        // that extension. The file is deleted on JVM exit.
        File file = File.createTempFile("job", extension);
        file.deleteOnExit();
        Files.write(file.toPath(), content);
        return new Merger(file.getPath());
    }

    /** A black image of the ImageIO format and size. */
    static byte[] image(String format, int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO.write writes nothing when it has no writer for the format, which would leave the
        // array empty.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), format, out);
        return out.toByteArray();
    }

    /** Collects split parts or previews in memory: by number, and in the order they are written. */
    static final class Outputs implements SplitStreamFactory, PageStreamFactory {
        /**
         * The TreeMap keeps the latest stream for each number, in number order. The list keeps
         * every stream in the order of creation, so a repeated number appears in both positions of
         * the list.
         */
        final Map<Integer, ByteArrayOutputStream> streams = new TreeMap<Integer, ByteArrayOutputStream>();
        final List<ByteArrayOutputStream> parts = new ArrayList<ByteArrayOutputStream>();

        public OutputStream createSplitStream(int number) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            streams.put(number, stream);
            parts.add(stream);
            return stream;
        }

        /**
         * Streams stay open on purpose, since a ByteArrayOutputStream stays readable and the tests
         * read it after the job.
         */
        public void closeSplitStream(int number, OutputStream splitStream) {
        }

        public OutputStream createPageStream(int pageNumber) {
            // Previews share the split collections, so one Outputs can serve either job.
            return createSplitStream(pageNumber);
        }

        public void closePageStream(int pageNumber, OutputStream pageStream) {
        }

        /** The text of the part written in that place (0 first). */
        String text(int index) {
            return new String(parts.get(index).toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
