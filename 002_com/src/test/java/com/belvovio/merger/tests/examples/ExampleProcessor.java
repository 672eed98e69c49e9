/*
 * Implements the example processor for every family by turning the legacy format code into a
 * FileType through its extension and handing the work to DocumentFixture. Creation builds the
 * whole document in memory, while text extraction and page counting go to the fixture chosen for
 * that type. The shorter overloads only fill defaults (an empty password, the title from
 * TestHelper.docTitle, DocumentFixture.DEFAULT_PAGE_COUNT) and call the fullest one. Files on disk
 * are named title plus "." plus the format's extension, both when saving and when opening.
 */
package com.belvovio.merger.tests.examples;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
import com.belvovio.merger.internal.c.a.ms.System.IO.Path;
import com.belvovio.merger.internal.c.a.ms.System.Text.Encoding;
import com.belvovio.merger.legacy.domain.format.FileFormat;
import com.belvovio.merger.tests.common.DocumentFixture;
import com.belvovio.merger.tests.common.TestHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ByteArrayInputStream;
import java.io.OutputStream;

/**
 * The example processor of every family: the legacy format code (legacy.domain.format.FileFormat)
 * names the type, and DocumentFixture writes and reads the documents. Titles default to
 * "document.&lt;code&gt;" with 6 pages.
 */
public class ExampleProcessor implements IExampleProcessor {
    /**
     * A dot is put before the extension for the lookup, so a code whose extension is "pdf" looks
     * up ".pdf".
     */
    static FileType fileType(long format) {
        return FileType.fromExtension("." + FileFormat.fileExtension(Long.valueOf(format)));
    }

    @Override
    public InputStream createExampleDocument(long format, String password) throws Exception {
        return createExampleDocument(format, password, TestHelper.docTitle(format), DocumentFixture.DEFAULT_PAGE_COUNT);
    }

    @Override
    public InputStream createExampleDocument(long format, String password, String title, int pageCount) throws Exception {
        // The document is created as a byte array with the default encoding, so the returned
        // stream needs no closing resources.
        return new ByteArrayInputStream(DocumentFixture.create(fileType(format), password, Encoding.getDefault(), title, pageCount));
    }

    @Override
    public String getTextWhole(InputStream stream, long format) throws Exception {
        return DocumentFixture.getFixture(fileType(format)).extractText(stream, fileType(format));
    }

    @Override
    public int pagesCount(InputStream stream, long format) throws Exception {
        return pagesCount(stream, format, "");
    }

    @Override
    public int pagesCount(InputStream stream, long format, String password) throws Exception {
        // The fixture takes the registry id of the type rather than the legacy code.
        return DocumentFixture.getFixture(fileType(format)).countPages(stream, FileTypeRegistry.getFileTypeId(fileType(format)), password);
    }

    @Override
    public InputStream openExampleDocument(String folderPath, String title, long format) {
        return openExampleDocument(folderPath, title, format, "");
    }

    @Override
    public InputStream openExampleDocument(String folderPath, String title, long format, String password) {
        try {
            return new FileInputStream(Path.combine(folderPath, title + "." + FileFormat.fileExtension(Long.valueOf(format))));
        } catch (FileNotFoundException e) {
            // The interface method declares no checked exception, so a missing file is rethrown
            // unchecked with the same message.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    @Override
    public String saveExampleDocument(String folderPath, String title, long format) throws Exception {
        return saveExampleDocument(folderPath, title, format, "");
    }

    @Override
    public String saveExampleDocument(String folderPath, String title, long format, String password) throws Exception {
        // The title is passed again as the extra argument, which becomes the title given to the
        // generated document.
        return saveExampleDocument(folderPath, title, format, password, title, DocumentFixture.DEFAULT_PAGE_COUNT);
    }

    @Override
    public String saveExampleDocument(String folderPath, String title, long format, String password, String extra, int pageCount) throws Exception {
        // Missing parent folders are created; an existing folder leaves mkdirs returning false,
        // which is ignored.
        new File(folderPath).mkdirs();
        String path = Path.combine(folderPath, title + "." + FileFormat.fileExtension(Long.valueOf(format)));
        // Both streams are closed even if copying fails, and an existing file at the path is
        // overwritten.
        try (InputStream in = createExampleDocument(format, password, extra, pageCount); OutputStream out = new FileOutputStream(path)) {
            in.transferTo(out);
        }
        return path;
    }
}
