/*
 * Joins archives into one. The result archive, in the result format, writes into an in-memory
 * buffer. Each input is opened with its own format and password, and each non-directory entry is
 * copied through a memory stream into the result under the same name. One counter, shared across
 * all inputs, caps the result at three entries when unlicensed. The result is saved into the
 * buffer in a finally block, and that buffer is returned.
 */
package com.belvovio.merger.core.joiners;

import com.belvovio.merger.core.formats.archive.ArchiveEntry;
import com.belvovio.merger.core.internaldomain.DocumentReader;
import com.belvovio.merger.core.loaders.ZipLoader;
import com.belvovio.merger.core.loaders.options.MetaLoadOptions;
import com.belvovio.merger.internal.c.a.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.licensing.License;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Archive joiner: the file entries of every input archive, in input order, are packed into one new
 * archive of the result format. Each input is read with its own archive format.
 */
public final class EmailJoiner implements Joiner {

    @Override
    public final OutputStream join(List<DocumentReader> documents, long resultFileFormat) throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ZipLoader outputDocument = new ZipLoader(outputStream, resultFileFormat, true);
        // Entries written so far, across all inputs.
        int entriesCount = 0;
        // If reading or copying throws, the finally block still saves the archive into the buffer
        // before the exception leaves the method.
        try {
            for (DocumentReader document : documents) {
                MetaLoadOptions loadOptions = new MetaLoadOptions(document.getFileFormat(), document.getPassword(), false);
                // Each input is disposed once its entries are copied, before the next input is
                // opened.
                ZipLoader input = new ZipLoader(document.getStream(), loadOptions, true);
                try {
                    for (Object item : input.getInstance().getReadOnlyEntries()) {
                        ArchiveEntry entry = (ArchiveEntry) item;
                        // Unlicensed use keeps only the first three entries of the result.
                        if (entry.isDirectory() || (entriesCount >= 3 && !License.isLicensed())) {
                            // Directories are skipped outright. Unlicensed, every entry after the
                            // third is skipped, so two inputs of two files each give three
                            // entries.
                            continue;
                        }

                        Stream entryStream = new MemoryStream();
                        entry.writeTo2(entryStream);
                        // Rewinds after writing so the new entry is read from its first byte.
                        entryStream.setPosition(0);
                        outputDocument.getInstance().addEntry(entry.getName(), entryStream.toInputStream());
                        // Only entries actually added are counted, so skipped directories do not
                        // use up the unlicensed limit.
                        entriesCount++;
                    }
                } finally {
                    input.dispose();
                }
            }
        } finally {
            // Finishes the archive; this also closes the output buffer, whose bytes stay readable.
            outputDocument.getInstance().save(outputStream);
        }

        // The returned stream is the same buffer the archive was saved into.
        return outputStream;
    }
}
