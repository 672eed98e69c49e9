/*
 * Static helpers that create or load the document models the loaders work with: PDF-style
 * documents, presentations, diagrams, images, word-processing documents, workbooks, notes
 * documents, archive containers and audio sources. Loaders such as WavDocumentLoader and
 * WorkbookLoader call in here with an input stream and format-specific options, and each helper
 * returns the library object built from them. Most helpers construct the object directly, and the
 * create methods route new instances through a matching wrap or copy method. Workbook creation is
 * the exception: a blank workbook is saved to memory and read back. Archive readers buffer the
 * whole input before choosing a tar or zip reader.
 */
package com.belvovio.merger.core.loaders;

import com.belvovio.merger.core.common.FormatDescriptors;
import com.belvovio.merger.core.formats.archive.ArchiveContainer;
import com.belvovio.merger.core.formats.archive.ArchiveContainerImpl;
import com.belvovio.merger.core.formats.archive.FileFormatDescriptor;
import com.belvovio.merger.core.formats.audio.AudioFormat;
import com.belvovio.merger.core.formats.audio.AudioSource;
import com.belvovio.merger.core.formats.audio.AudioSourceImpl;
import com.belvovio.merger.internal.c.a.c.Workbook;
import com.belvovio.merger.internal.c.a.c.XlsSaveOptions;
import com.belvovio.merger.internal.c.a.d.Diagram;
import com.belvovio.merger.internal.c.a.i.Image;
import com.belvovio.merger.internal.c.a.i.ImageOptionsBase;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.DocumentFactory;
import com.belvovio.merger.internal.c.a.pd.LoadOptions;
import com.belvovio.merger.internal.c.a.s.Presentation;
import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.ArchiveOutputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.apache.commons.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DocumentFactories {
    /**
     * Builds a new DocumentFactory on every call; no factory instance is cached or shared between
     * the public methods.
     */
    private static DocumentFactory newDocumentFactory(boolean isLicensed) {
        return new DocumentFactory();
    }

    public static Document createDocument2(boolean isLicensed) {
        return newDocumentFactory(isLicensed).createDocument();
    }

    public static Document loadDocument(InputStream stream, boolean isLicensed) {
        return newDocumentFactory(isLicensed).createDocument(stream);
    }

    /**
     * A null options value falls back to the stream-only overload, so callers may pass null
     * instead of default options.
     */
    public static Document loadDocumentWithOptions(InputStream stream, LoadOptions options, boolean isLicensed) {
        final DocumentFactory factory = newDocumentFactory(isLicensed);

        if (options != null) {
            return factory.createDocument(stream, options);
        } else {
            return factory.createDocument(stream);
        }
    }

    public static Document loadDocumentWithPassword(InputStream stream, String password, boolean isLicensed) {
        final DocumentFactory factory = newDocumentFactory(isLicensed);

        // Null and empty passwords both take the stream-only path; only a non-empty password
        // reaches the password overload.
        if (StringExtensions.isNullOrEmpty(password)) {
            return factory.createDocument(stream);
        } else {
            return factory.createDocument(stream, password);
        }
    }

    public static Presentation createPresentation(boolean isLicensed) {
        return wrapPresentation(new Presentation(), isLicensed);
    }

    /**
     * Returns the given instance itself, so createPresentation hands back the object it just
     * constructed.
     */
    public static Presentation wrapPresentation(Presentation pres, boolean isLicensed) {
        return pres;
    }

    public static Presentation loadPresentation(InputStream stream, com.belvovio.merger.internal.c.a.s.LoadOptions options, boolean isLicensed) {
        return new Presentation(stream, options);
    }

    public static Diagram createDiagram(boolean isLicensed) {
        return wrapDiagram(new Diagram(), isLicensed);
    }

    /**
     * Returns the given instance itself, so createDiagram hands back the object it just
     * constructed.
     */
    public static Diagram wrapDiagram(Diagram diag, boolean isLicensed) {
        return diag;
    }

    public static Diagram loadDiagram(InputStream stream, com.belvovio.merger.internal.c.a.d.LoadOptions options, boolean isLicensed) throws Exception {
        return new Diagram(stream, options);
    }

    public static Image createImage(ImageOptionsBase options, int width, int height, boolean isLicensed) {
        return Image.create(options, width, height);
    }

    public static Image loadImage(InputStream stream, boolean isLicensed) {
        return Image.load(stream);
    }

    public static com.belvovio.merger.internal.c.a.w.Document createWordDocument(boolean isLicensed) throws Exception {
        return wrapWordDocument(new com.belvovio.merger.internal.c.a.w.Document(), isLicensed);
    }

    /**
     * Returns the given instance itself, so createWordDocument hands back the object it just
     * constructed.
     */
    public static com.belvovio.merger.internal.c.a.w.Document wrapWordDocument(com.belvovio.merger.internal.c.a.w.Document doc, boolean isLicensed) {
        return doc;
    }

    public static com.belvovio.merger.internal.c.a.w.Document loadWordDocument(InputStream stream, com.belvovio.merger.internal.c.a.w.LoadOptions options, boolean isLicensed) throws Exception {
        return new com.belvovio.merger.internal.c.a.w.Document(stream, options);
    }

    public static Workbook createWorkbook(boolean isLicensed) throws Exception {
        // A blank workbook is not returned directly: it goes through copyWorkbook, so the caller
        // gets the copy read back from memory.
        return copyWorkbook(new Workbook(), isLicensed);
    }

    /**
     * Copies a workbook by saving it into a byte buffer with XlsSaveOptions, then loading those
     * bytes through loadWorkbookStream with default load options. The result is a new Workbook
     * built from the bytes, not originalBook itself. An exception from save or load propagates
     * after the buffer is closed.
     */
    public static Workbook copyWorkbook(Workbook originalBook, boolean isLicensed) throws Exception {
        final ByteArrayOutputStream ms = new ByteArrayOutputStream();
        try {
            originalBook.save(ms, new XlsSaveOptions());

            // toByteArray takes a snapshot of everything written so far, so the reload sees the
            // complete saved file.
            final ByteArrayInputStream bis = new ByteArrayInputStream(ms.toByteArray());
            final com.belvovio.merger.internal.c.a.c.LoadOptions options = new com.belvovio.merger.internal.c.a.c.LoadOptions();
            return loadWorkbookStream(bis, options, isLicensed);
        } finally {
            ms.close();
        }
    }

    public static Workbook loadWorkbookStream(InputStream stream, com.belvovio.merger.internal.c.a.c.LoadOptions options, boolean isLicensed) throws Exception {
        return new Workbook(stream, options);
    }

    public static com.belvovio.merger.internal.c.a.n.Document createNotesDocument(boolean isLicensed) {
        return wrapNotesDocument(new com.belvovio.merger.internal.c.a.n.Document(), isLicensed);
    }

    public static com.belvovio.merger.internal.c.a.n.Document wrapNotesDocument(com.belvovio.merger.internal.c.a.n.Document doc, boolean isLicensed) {
        return doc;
    }

    public static com.belvovio.merger.internal.c.a.n.Document loadNotesDocument(InputStream stream, com.belvovio.merger.internal.c.a.n.LoadOptions options, boolean isLicensed) {
        return new com.belvovio.merger.internal.c.a.n.Document(stream, options);
    }

    /**
     * The format code is narrowed to int before the switch. Code 0x38 selects a tar writer; every
     * other code, including unknown ones, gets a zip writer. The chosen stream and the original
     * code are both kept by the container.
     */
    public static ArchiveContainer createArchiveWriter(OutputStream stream, long fileFormat, boolean isLicensed) throws Exception {
        final ArchiveOutputStream arch;
        switch ((int)fileFormat) {
            case 0x38: arch = new org.apache.commons.compress.archivers.tar.TarArchiveOutputStream(stream); break;
            default: arch = new ZipArchiveOutputStream(stream); break;
        }
        return new ArchiveContainerImpl(arch, fileFormat);
    }

    /**
     * Resolves a descriptor from the numeric format and the file extension, then delegates to
     * openArchiveWithFormat.
     */
    public static ArchiveContainer openArchiveWithName(InputStream stream, long fileFormat, String ext, boolean isLicensed) throws Exception {
        return openArchiveWithFormat(
            stream,
            FormatDescriptors.getDescriptor(fileFormat, ext),
            isLicensed);
    }

    public static ArchiveContainer openArchiveWithFormat(InputStream stream, FileFormatDescriptor format, boolean isLicensed) throws Exception {
        // Reads the caller's stream to its end first, so the archive reader works on an in-memory
        // copy. As with the writer, 0x38 picks tar and every other code picks zip.
        final byte[] bytes = IOUtils.toByteArray(stream);
        final ArchiveInputStream arch;
        switch ((int)format.getFileFormat()) {
            case 0x38: arch = new org.apache.commons.compress.archivers.tar.TarArchiveInputStream(new ByteArrayInputStream(bytes)); break;
            default: arch = new ZipArchiveInputStream(new ByteArrayInputStream(bytes)); break;
        }
        return new ArchiveContainerImpl(arch, format.getFileFormat());
    }

    /**
     * Builds an audio source over a zero-length byte array: the first read from it reports end of
     * stream.
     */
    public static AudioSource createEmptyLoadedDocument(long fileFormat, String soundType, boolean isLicensed) {
        final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        final ByteArrayInputStream inputStream = new ByteArrayInputStream(byteStream.toByteArray());
        return new AudioSourceImpl(inputStream, fileFormat);
    }

    public static AudioSource createLoadedDocument(long fileFormat, boolean isLicensed) {
        // Passes a null sound type, so the result is the same empty source
        // createEmptyLoadedDocument builds.
        return createEmptyLoadedDocument(fileFormat, null, isLicensed);
    }

    public static AudioSource loadFormatDocument(InputStream stream, long fileFormat, String soundType, boolean isLicensed) throws Exception {
        // Wraps the numeric format code in an AudioFormat and delegates; the stream is handed on
        // as given.
        return loadFormatDocumentWithOptions(
            stream,
            new AudioFormat(fileFormat),
            isLicensed);
    }

    public static AudioSource loadFormatDocumentWithOptions(InputStream stream, AudioFormat options, boolean isLicensed) throws Exception {
        // Streams that support marks and have one set are rewound to their last mark so reading
        // starts there; others are used from their current position.
        if ((stream.markSupported())) {
            try {
                stream.reset();
            } catch (IOException e) {
                // No valid mark; the stream is used from its current position.
            }
        }
        // The source gets the caller's stream itself, with the format code taken from
        // options.format.
        return new AudioSourceImpl(stream, options.format);
    }
}
