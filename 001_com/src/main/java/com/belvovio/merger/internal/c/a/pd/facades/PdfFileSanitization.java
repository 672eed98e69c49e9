/*
 * Repairs a damaged PDF by working on an in-memory copy of the bound input. bindPdf copies the
 * input into workingStream, and recover copies it again from the start before running trimTop,
 * trimBottom and rebuildXrefAndTrailer in that order, as the flags allow. Each step that finds
 * what it needs replaces workingStream with a new stream, and every step adds a message to the log
 * returned by getLog. save only copies the current workingStream out, so the repair steps must run
 * before saving for the output to differ from the input. close disposes only a file stream opened
 * by bindPdf(String).
 */
package com.belvovio.merger.internal.c.a.pd.facades;

import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.MemoryExtender;
import com.belvovio.merger.internal.c.a.pd.internal.saving.DocumentSaver;
import com.belvovio.merger.internal.c.a.pd.internal.saving.SaveTask;
import com.belvovio.merger.internal.c.a.pd.internal.repair.IPdfSanitizer;
import com.belvovio.merger.internal.c.a.pd.internal.repair.XrefRebuilder;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.encoding.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.FileStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public final class PdfFileSanitization extends SaveableFacade implements IPdfSanitizer {
    /**
     * The bound source, kept so recover can start again from the original bytes rather than from
     * earlier results.
     */
    private Stream inputStream;
    /**
     * The current result; each step reads it from position 0 and swaps in a new stream instead of
     * editing it in place.
     */
    private Stream workingStream;
    /**
     * Set only by bindPdf(String); it is the only stream that close disposes.
     */
    private FileStream2 ownedFileStream;
    /**
     * Messages in the order the steps ran.
     */
    private List2<String> logEntries = new List2<String>();

    /**
     * Gets the log of the performed operations.
     */
    @Override
    public final List<String> getLog() {

        return List2.toJava(getLogEntries());

    }

    List2<String> getLogEntries() {
        return logEntries;
    }

    /**
     * Returned by both marker searches; callers test for a result of zero or more.
     */
    private static final int NOT_FOUND = -1;

    @Override
    public final void save(String path) {
        FileStream2 stream = new FileStream2(path, 2);
        // The file stream is disposed in the finally block even if writeTo throws.
        try {
            writeTo(stream);
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    @Override
    public final void save(OutputStream stream) {
        // When swapping is enabled, the SaveTask is also given a temporary stream from
        // InternalHelper.createTempStream; both branches write through writeTo.
        if (MemoryExtender.isSwapEnabled()) {
            DocumentSaver.run(new SaveTask(stream, InternalHelper.createTempStream("")) {
                @Override
                public void execute(Stream stream) {
                    PdfFileSanitization.this.writeTo(stream);
                }
            });
        } else {
            DocumentSaver.run(new SaveTask(stream) {
                @Override
                public void execute(Stream stream) {
                    PdfFileSanitization.this.writeTo(stream);
                }
            });
        }
    }

    @Override
    void writeTo(Stream stream) {
        // Writes whatever the latest step left in workingStream; if binding was the only call,
        // this is a copy of the input.
        DictionaryValues.copyStream(workingStream, stream);
    }

    /**
     * Binds the input PDF file.
     *
     * @param fileName input pdf file name.
     */
    @Override
    public void bindPdf(String fileName) {
        // Kept in ownedFileStream so that close can dispose the file this method opened.
        ownedFileStream = new FileStream2(fileName, 3, 1);
        bindStream(ownedFileStream);
    }

    @Override
    public void bindPdf(InputStream stream) {
        bindStream(Stream.fromJava(stream));
    }

    @Override
    void bindStream(Stream stream) {
        this.inputStream = stream;
        // A stream that cannot seek is copied from its current position.
        if (this.inputStream.canSeek()) {
            this.inputStream.setPosition(0);
        }

        // The in-memory copy lets the repair steps replace it while inputStream stays unchanged.
        workingStream = DictionaryValues.copyToMemory(this.inputStream);
    }

    public void bindPdf(Document document) {
        // Only byte sources can be bound; a loaded Document is rejected.
        throw new NotSupportedException3();
    }

    /**
     * Restores the corrupted PDF document using the approach specified via
     * object properties. Call save to write the result of restoring.
     */
    @Override
    public final void recover() {
        // Copying from the input again throws away the results of any steps called before recover.
        if (inputStream.canSeek()) {
            inputStream.setPosition(0);
        }

        workingStream = DictionaryValues.copyToMemory(inputStream);

        // The order matters: the xref rebuild runs on bytes that have already been trimmed.
        if (getUseTrimTop()) {
            trimTop();
        }

        if (getUseTrimBottom()) {
            trimBottom();
        }

        if (getUseRebuildXrefAndTrailer()) {
            rebuildXrefAndTrailer();
        }
    }

    /**
     * Removes any data from the top of the file before the file structure marker.
     */
    @Override
    public final void trimTop() {
        rewindStream(workingStream);

        byte[] data = DictionaryValues.toBytes(workingStream);

        // Example: if 10 bytes of other data come before "%PDF-", header is 10 and the new stream
        // holds data.length - 10 bytes starting at offset 10.
        int header = indexOfMarker(data, "%PDF-");

        if (header >= 0) {
            getLogEntries().addItem("Removed data from top of file");
            // A header at offset 0 still logs the removal message, although no bytes are dropped.
            workingStream = new MemoryStream2(data, header, data.length - header);
        } else {
            getLogEntries().addItem("Start of file not found");
        }
    }

    /**
     * Removes any data from the bottom of the file after the file structure marker.
     */
    @Override
    public final void trimBottom() {
        rewindStream(workingStream);

        byte[] data = DictionaryValues.toBytes(workingStream);

        // The last occurrence is used because incrementally updated PDFs contain several "%%EOF"
        // markers, and the earlier ones must be kept.
        int footer = lastIndexOfMarker(data, "%%EOF");

        if (footer >= 0) {
            getLogEntries().addItem("Removed data from bottom of file");
            // Example: in a 1000-byte file with "%%EOF" at index 990, bytes 0 to 994 are kept and
            // the 5 bytes that follow are dropped.
            workingStream = new MemoryStream2(data, 0, footer + ("%%EOF").length());
        } else {
            getLogEntries().addItem("End of file not found");
        }
    }

    /**
     * Rebuilds the xref and the trailer.
     */
    public final void rebuildXrefAndTrailer() {
        getLogEntries().addItem("Generating xref started");

        rewindStream(workingStream);

        MemoryStream2 stream = new MemoryStream2();
        // The rebuilder writes the whole document into a new memory stream, which then becomes the
        // working stream.
        XrefRebuilder.rebuild(workingStream, stream);

        workingStream = stream;

        getLogEntries().addItem("Generating xref completed");
    }

    private void rewindStream(Stream stream) {
        if (stream.canSeek()) {
            stream.setPosition(0);
        }
    }

    /**
     * Cleans up all resources used by the object.
     */
    @Override
    public void close() {
        // This drops the stream references; only a file opened by bindPdf(String) is closed.
        if (ownedFileStream != null) {
            ownedFileStream.dispose();
            ownedFileStream = null;
        }
        inputStream = null;
        workingStream = null;
        super.close();
    }

    private static int indexOfMarker(byte[] data, String marker) {
        byte[] buffer = new byte[marker.length()];

        // Each window of marker.length() bytes is decoded with the default encoding and compared
        // as text with the marker.
        for (int i = 0; i < data.length - marker.length(); i++) {
            for (int m = 0; m < marker.length(); m++) {
                buffer[m] = data[i + m];
            }

            if (StringHelper.equalsText(Encoding2.getDefault().getString(buffer), marker)) {
                return i;
            }
        }
        return NOT_FOUND;
    }

    private static int lastIndexOfMarker(byte[] data, String marker) {
        byte[] buffer = new byte[marker.length()];

        // Scans backward from the last full window, so the first match found is the last
        // occurrence.
        for (int i = data.length - marker.length(); i > 0; i--) {
            for (int m = 0; m < marker.length(); m++) {
                buffer[m] = data[i + m];
            }

            if (StringHelper.equalsText(Encoding2.getDefault().getString(buffer), marker)) {
                return i;
            }
        }
        return NOT_FOUND;
    }

    /**
     * Gets or sets a value indicates that the top of file should be trimmed.
     * The default value is <c>true</c>.
     */
    public final boolean getUseTrimTop() {
        return useTrimTop;
    }

    public final void setUseTrimTop(boolean value) {
        useTrimTop = value;
    }

    private boolean useTrimTop;
    /**
     * Gets or sets a value indicates that the bottom of file should be trimmed.
     * The default value is <c>true</c>.
     */
    public final boolean getUseTrimBottom() {
        return useTrimBottom;
    }

    public final void setUseTrimBottom(boolean value) {
        useTrimBottom = value;
    }

    private boolean useTrimBottom;
    /**
     * Gets or sets a value indicates that the xref and the trailer should be
     * rebuilt. The default value is <c>false</c>.
     */
    public final boolean getUseRebuildXrefAndTrailer() {
        return useRebuildXrefAndTrailer;
    }

    public final void setUseRebuildXrefAndTrailer(boolean value) {
        useRebuildXrefAndTrailer = value;
    }

    private boolean useRebuildXrefAndTrailer;

    /**
     * Sets the defaults the property comments describe: both trims on and the xref rebuild off.
     */
    public PdfFileSanitization() {
        setUseTrimTop(true);
        setUseTrimBottom(true);
        setUseRebuildXrefAndTrailer(false);
    }
}
