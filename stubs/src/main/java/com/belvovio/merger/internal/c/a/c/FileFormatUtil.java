// Stand-in for the Cells engine's FileFormatUtil (internal.c.a.c.FileFormatUtil).
// Backed by Apache POI: FileMagic for the container, POIFS for OLE2 (an "EncryptionInfo" entry
// is an encrypted OOXML package; a FILEPASS record in the BIFF8 globals is an encrypted .xls).
package com.belvovio.merger.internal.c.a.c;

import org.apache.poi.hssf.record.EOFRecord;
import org.apache.poi.hssf.record.FilePassRecord;
import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class FileFormatUtil {
    private FileFormatUtil() {
    }

    public static FileFormatInfo detectFileFormat(InputStream stream) {
        try {
            return detect(stream.readAllBytes());
        } catch (IOException e) {
            throw new CellsException(CellsException.FILE_CORRUPTED, e.getMessage(), e);
        }
    }

    static FileFormatInfo detect(byte[] bytes) throws IOException {
        FileMagic magic = FileMagic.valueOf(bytes);
        if (magic == FileMagic.OLE2) {
            try (POIFSFileSystem fs = new POIFSFileSystem(new ByteArrayInputStream(bytes))) {
                DirectoryNode root = fs.getRoot();
                if (root.hasEntry("EncryptionInfo")) {
                    return new FileFormatInfo(LoadFormat.XLSX, true);
                }
                String book = root.hasEntry("Workbook") ? "Workbook" : root.hasEntry("WORKBOOK") ? "WORKBOOK"
                        : root.hasEntry("Book") ? "Book" : null;
                if (book == null) {
                    return new FileFormatInfo(LoadFormat.UNKNOWN, false);
                }
                try (DocumentInputStream in = root.createDocumentInputStream(book)) {
                    return new FileFormatInfo(LoadFormat.EXCEL_97_TO_2003, hasFilePass(in));
                }
            }
        }
        if (magic == FileMagic.OOXML) {
            return new FileFormatInfo(ooxmlFormat(bytes), false);
        }
        return new FileFormatInfo(LoadFormat.UNKNOWN, false);
    }

    /** Walks the BIFF records of the workbook globals up to their EOF looking for FILEPASS (0x2F). */
    private static boolean hasFilePass(InputStream in) throws IOException {
        byte[] head = new byte[4];
        while (in.readNBytes(head, 0, 4) == 4) {
            int sid = (head[0] & 0xFF) | (head[1] & 0xFF) << 8;
            int len = (head[2] & 0xFF) | (head[3] & 0xFF) << 8;
            if (sid == FilePassRecord.sid) {
                return true;
            }
            if (sid == EOFRecord.sid) {
                return false;
            }
            in.skipNBytes(len);
        }
        return false;
    }

    private static int ooxmlFormat(byte[] bytes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            ZipEntry e;
            while ((e = zip.getNextEntry()) != null) {
                if ("[Content_Types].xml".equals(e.getName())) {
                    String types = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                    if (types.contains("sheet.macroEnabled.main")) return LoadFormat.XLSM;
                    if (types.contains("template.macroEnabled.main")) return LoadFormat.XLTM;
                    if (types.contains("spreadsheetml.template.main")) return LoadFormat.XLTX;
                    if (types.contains("addin.macroEnabled.main")) return LoadFormat.XLAM;
                    if (types.contains("sheet.binary.macroEnabled.main")) return LoadFormat.XLSB;
                    if (types.contains("spreadsheetml.sheet.main")) return LoadFormat.XLSX;
                    return LoadFormat.UNKNOWN;
                }
                if ("mimetype".equals(e.getName())) {
                    String mime = new String(zip.readAllBytes(), StandardCharsets.US_ASCII);
                    return mime.contains("opendocument.spreadsheet") ? LoadFormat.ODS : LoadFormat.UNKNOWN;
                }
            }
        }
        return LoadFormat.UNKNOWN;
    }
}
