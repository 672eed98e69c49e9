// Stands in for the Words engine's FileFormatUtil.detectFileFormat (only whether the document is
// encrypted is read). Backed by Apache POI: an OLE2 container with an EncryptionInfo stream is an
// encrypted OOXML document; a .doc (WordDocument stream) that HWPF refuses without a password is
// encrypted; an ODF package (JDK zip) is encrypted when its manifest gives content.xml
// encryption data. The stream is read from its current position and reset to its mark when it supports
// marks.
package com.belvovio.merger.internal.c.a.w;

import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class FileFormatUtil {
    private FileFormatUtil() {}

    public static FileFormatInfo detectFileFormat(InputStream stream) throws Exception {
        if (stream.markSupported()) stream.mark(Integer.MAX_VALUE);
        byte[] data = stream.readAllBytes();
        if (stream.markSupported()) stream.reset();
        if (data.length == 0) return new FileFormatInfo(false);
        if (FileMagic.valueOf(data) == FileMagic.OOXML) return new FileFormatInfo(isEncryptedOdf(data));
        if (FileMagic.valueOf(data) != FileMagic.OLE2) return new FileFormatInfo(false);
        try (POIFSFileSystem fs = new POIFSFileSystem(new ByteArrayInputStream(data))) {
            if (fs.getRoot().hasEntry("EncryptionInfo")) return new FileFormatInfo(true);
            if (!fs.getRoot().hasEntry("WordDocument")) return new FileFormatInfo(false);
            try {
                new HWPFDocument(fs).close();
                return new FileFormatInfo(false);
            } catch (EncryptedDocumentException e) {
                return new FileFormatInfo(true);
            }
        } catch (Exception e) {
            return new FileFormatInfo(false);
        }
    }

    /** An ODF package whose manifest lists content.xml as encrypted. */
    private static boolean isEncryptedOdf(byte[] data) {
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new ByteArrayInputStream(data))) {
            for (java.util.zip.ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                if (e.getName().equals("META-INF/manifest.xml")) {
                    return Document.odfEncryption(Wml.parse(new ByteArrayInputStream(zip.readAllBytes()))) != null;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
