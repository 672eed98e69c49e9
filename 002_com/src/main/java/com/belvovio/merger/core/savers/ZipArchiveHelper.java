/*
 * Cuts page-number lists to three entries when unlicensed, and repacks an archive into another
 * archive format by copying each file entry through memory into a writer built over the output
 * stream.
 */
package com.belvovio.merger.core.savers;

import com.belvovio.merger.core.formats.archive.ArchiveContainer;
import com.belvovio.merger.core.formats.archive.ArchiveEntry;
import com.belvovio.merger.core.loaders.ZipLoader;
import com.belvovio.merger.core.loaders.options.MetaLoadOptions;
import com.belvovio.merger.internal.c.a.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.licensing.License;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

public class ZipArchiveHelper {

    public static void trimToTrialLimit(List<Integer> pageNumberList) {
        if (!License.isLicensed() && pageNumberList.size() > 3) {
            for (int i = pageNumberList.size() - 1; i >= 3; i--) {
                // i is an int, so this removes by position, not the Integer value equal to i.
                pageNumberList.remove(i);
            }
        }
    }

    public static ByteArrayOutputStream repackArchive(long outputFileFormat, InputStream inputStream, long fileFormat, String password) throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The writer and the returned result share outputStream, so the save in the finally block
        // fills it.
        ZipLoader outputDocument = new ZipLoader(outputStream, outputFileFormat, true);
        MetaLoadOptions loadOptions = new MetaLoadOptions(fileFormat, password, false);
        // temporary is false, so ZipLoader ignores the license when opening the source.
        ZipLoader document = new ZipLoader(inputStream, loadOptions, false);

        try {
            ArchiveContainer containerInstance = document.getInstance();
            for (Object item : containerInstance.getReadOnlyEntries()) {
                ArchiveEntry entry = (ArchiveEntry) item;
                // Directory entries are skipped; only file entries are copied.
                if (!entry.isDirectory()) {
                    Stream entryStream = new MemoryStream();
                    entry.writeTo2(entryStream);
                    // Rewinds the memory stream so the entry is read from its first byte.
                    entryStream.setPosition(0);
                    outputDocument.getInstance().addEntry(entry.getName(), entryStream.toInputStream());
                }
            }
        } finally {
            // Runs even when copying fails, so whatever entries were added are saved before the
            // exception propagates.
            outputDocument.getInstance().save(outputStream);
        }

        return outputStream;
    }
}
