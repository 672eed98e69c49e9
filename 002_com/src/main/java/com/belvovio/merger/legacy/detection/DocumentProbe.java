/*
 * Maps the current file type detector onto the legacy numeric format codes. Detection yields a
 * FileType, whose extension is normalised and then looked up in FileFormat.extensions().
 */
package com.belvovio.merger.legacy.detection;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.detection.FileTypeDetector;
import com.belvovio.merger.domain.options.LoadOptions;
import com.belvovio.merger.legacy.domain.format.FileFormat;

import java.io.InputStream;
import java.util.Locale;

/**
 * Detects the legacy {@link FileFormat} code of a document from its content.
 */
public final class DocumentProbe {

    private DocumentProbe() {
    }

    /**
     * Reads the stream. Returns {@link FileFormat#Undefined} when the content is not recognised or
     * its type has no legacy code.
     */
    public static long detectFormat(InputStream document) throws Exception {
        // Detection runs with a null password.
        return detectFormat(document, null);
    }

    /**
     * The password opens a protected package to tell its type.
     */
    public static long detectFormat(InputStream document, String password) throws Exception {
        FileType fileType = FileTypeDetector.getInstance().detect(document, new LoadOptions(password));
        // Every dot is removed and the case is folded with Locale.ROOT, so the lookup does not
        // depend on the default locale; ".PDF" becomes "pdf".
        String extension = fileType.getExtension().replace(".", "").toLowerCase(Locale.ROOT);
        // The legacy codes know TIFF only as "tiff".
        Long code = FileFormat.extensions().get("tif".equals(extension) ? "tiff" : extension);
        return code == null ? FileFormat.Undefined : code;
    }
}
