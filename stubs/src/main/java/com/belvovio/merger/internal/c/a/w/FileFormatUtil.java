// Stands in for the Words engine's FileFormatUtil.detectFileFormat. Backed by Apache POI:
// FileMagic for the container, POIFS for encrypted OOXML (an EncryptionInfo stream) and HWPF for
// .doc (a document that HWPF refuses without a password is encrypted). The stream is read from
// its current position and reset to its mark when it supports marks.
package com.belvovio.merger.internal.c.a.w;

import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagePart;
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
        if (data.length == 0) return new FileFormatInfo(LoadFormat.UNKNOWN, false);
        FileMagic magic = FileMagic.valueOf(data);
        switch (magic) {
            case OOXML:
                try (OPCPackage pkg = OPCPackage.open(new ByteArrayInputStream(data))) {
                    PackagePart main = Wml.mainPart(pkg);
                    String type = main == null ? "" : main.getContentType();
                    pkg.revert();
                    if (type.contains("macroEnabledTemplate")) return new FileFormatInfo(LoadFormat.DOTM, false);
                    if (type.contains("macroEnabled")) return new FileFormatInfo(LoadFormat.DOCM, false);
                    if (type.contains("wordprocessingml.template")) return new FileFormatInfo(LoadFormat.DOTX, false);
                    if (type.contains("wordprocessingml")) return new FileFormatInfo(LoadFormat.DOCX, false);
                    return new FileFormatInfo(LoadFormat.UNKNOWN, false);
                } catch (Exception e) {
                    return new FileFormatInfo(LoadFormat.UNKNOWN, false);
                }
            case OLE2:
                try (POIFSFileSystem fs = new POIFSFileSystem(new ByteArrayInputStream(data))) {
                    if (fs.getRoot().hasEntry("EncryptionInfo")) return new FileFormatInfo(LoadFormat.DOCX, true);
                    if (!fs.getRoot().hasEntry("WordDocument")) return new FileFormatInfo(LoadFormat.UNKNOWN, false);
                    try {
                        new HWPFDocument(fs).close();
                        return new FileFormatInfo(LoadFormat.DOC, false);
                    } catch (EncryptedDocumentException e) {
                        return new FileFormatInfo(LoadFormat.DOC, true);
                    }
                } catch (Exception e) {
                    return new FileFormatInfo(LoadFormat.UNKNOWN, false);
                }
            case RTF:
                return new FileFormatInfo(LoadFormat.RTF, false);
            case HTML:
                return new FileFormatInfo(LoadFormat.HTML, false);
            default:
                return new FileFormatInfo(LoadFormat.UNKNOWN, false);
        }
    }
}
