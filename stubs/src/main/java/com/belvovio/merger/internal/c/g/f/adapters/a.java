// Stand-in for the bundled format-detection engine (internal.c.g.f): detects a stream's format from
// its content. Backed by java.util.zip (package entries), Apache POI POIFS (OLE2 streams and
// decryption of protected OOXML packages) and commons-compress (TAR header checksum).
// Its codes are named by internal.c.g.f.domain.b and grouped by internal.c.g.f.domain.a.
package com.belvovio.merger.internal.c.g.f.adapters;

import org.apache.commons.compress.archivers.tar.TarUtils;
import org.apache.poi.poifs.crypt.Decryptor;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Content detection. b(stream, password) reads the stream to its end and returns the format code,
 * or -1 when the content is not recognised. The checks run in a fixed order: binary signatures,
 * ZIP packages (ODF by their mimetype entry, EPUB, OOXML by the content type of the main part,
 * XPS, else ZIP), OLE2 files (by their streams; a protected OOXML package is decrypted with the
 * password and its package examined), TAR, then text-based formats, with plain text last.
 */
public class a {
    private static final int UNKNOWN = -1;

    public a() {
    }

    public int b(InputStream stream, String password) {
        byte[] data;
        try {
            data = stream.readAllBytes();
        } catch (IOException e) {
            return UNKNOWN;
        }
        return detect(data, password);
    }

    private static int detect(byte[] d, String password) {
        if (d.length == 0) {
            return UNKNOWN;
        }
        if (startsWith(d, 0, "%PDF")) {
            return 22;
        }
        if (startsWith(d, 0, "%!PS")) {
            return 92;
        }
        if (startsWith(d, 0, 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A)) {
            return 33;
        }
        if (startsWith(d, 0, 0xFF, 0xD8, 0xFF)) {
            return 32;
        }
        if (startsWith(d, 0, "GIF87a") || startsWith(d, 0, "GIF89a")) {
            return 34;
        }
        if (startsWith(d, 0, 'I', 'I', 0x2A, 0x00) || startsWith(d, 0, 'M', 'M', 0x00, 0x2A)) {
            return 29;
        }
        if (isBmp(d)) {
            return 35;
        }
        if (startsWith(d, 0, "RIFF") && startsWith(d, 8, "WAVE")) {
            return 188;
        }
        if (startsWith(d, 0, 0xE4, 0x52, 0x5C, 0x7B, 0x8C, 0xD8, 0xA7, 0x4D, 0xAE, 0xB1, 0x53, 0x78, 0xD0, 0x29, 0x96, 0xD3)) {
            return 72;
        }
        if (startsWith(d, 0, 0x01, 0x00, 0x00, 0x00) && startsWith(d, 40, " EMF")) {
            return 61;
        }
        if (startsWith(d, 0, "Rar!", 0x1A, 0x07)) {
            return 40;
        }
        if (startsWith(d, 0, '7', 'z', 0xBC, 0xAF, 0x27, 0x1C)) {
            return 181;
        }
        if (startsWith(d, 0, "{\\rtf")) {
            return 6;
        }
        if (startsWith(d, 0, "PK", 0x03, 0x04) || startsWith(d, 0, "PK", 0x05, 0x06)) {
            return detectZipPackage(d);
        }
        if (startsWith(d, 0, 0xD0, 0xCF, 0x11, 0xE0, 0xA1, 0xB1, 0x1A, 0xE1)) {
            return detectOle2(d, password);
        }
        if (startsWith(d, 0, 0x1F, 0x8B)) {
            return detectGzip(d);
        }
        if (isTar(d)) {
            return 38;
        }
        return detectText(d);
    }

    // ---- signatures ----

    private static boolean startsWith(byte[] d, int offset, Object... parts) {
        int pos = offset;
        for (Object p : parts) {
            if (p instanceof String) {
                byte[] s = ((String) p).getBytes(StandardCharsets.ISO_8859_1);
                for (byte x : s) {
                    if (pos >= d.length || d[pos++] != x) {
                        return false;
                    }
                }
            } else {
                int v = p instanceof Character ? (Character) p : (Integer) p;
                if (pos >= d.length || (d[pos++] & 0xFF) != v) {
                    return false;
                }
            }
        }
        return true;
    }

    private static int le32(byte[] d, int at) {
        return (d[at] & 0xFF) | (d[at + 1] & 0xFF) << 8 | (d[at + 2] & 0xFF) << 16 | (d[at + 3] & 0xFF) << 24;
    }

    /** "BM", then a DIB header of one of the known sizes at offset 14. */
    private static boolean isBmp(byte[] d) {
        if (d.length < 26 || !startsWith(d, 0, "BM")) {
            return false;
        }
        int dib = le32(d, 14);
        return dib == 12 || dib == 40 || dib == 52 || dib == 56 || dib == 64 || dib == 108 || dib == 124;
    }

    /** A 512-byte header with the ustar magic at 257, or whose checksum holds. */
    private static boolean isTar(byte[] d) {
        if (d.length < 512) {
            return false;
        }
        if (startsWith(d, 257, "ustar")) {
            return true;
        }
        byte[] header = java.util.Arrays.copyOf(d, 512);
        boolean allZero = true;
        for (byte x : header) {
            if (x != 0) {
                allZero = false;
                break;
            }
        }
        try {
            return !allZero && TarUtils.verifyCheckSum(header);
        } catch (IllegalArgumentException e) {
            // The checksum field is not an octal number: not a TAR header.
            return false;
        }
    }

    // ---- ZIP packages ----

    private static int detectZipPackage(byte[] d) {
        HashMap<String, byte[]> wanted = new HashMap<String, byte[]>();
        boolean hasFixedDocSeq = false;
        boolean any = false;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(d))) {
            ZipEntry e;
            while ((e = zip.getNextEntry()) != null) {
                any = true;
                String name = e.getName();
                if (name.equals("mimetype") || name.equals("[Content_Types].xml")) {
                    wanted.put(name, zip.readAllBytes());
                } else if (name.equalsIgnoreCase("FixedDocumentSequence.fdseq")) {
                    hasFixedDocSeq = true;
                }
            }
        } catch (IOException | IllegalArgumentException ex) {
            // a damaged package: judge by what was read
        }
        byte[] mimetype = wanted.get("mimetype");
        if (mimetype != null) {
            String m = new String(mimetype, StandardCharsets.US_ASCII).trim();
            switch (m) {
                case "application/vnd.oasis.opendocument.text":
                    return 8;
                case "application/vnd.oasis.opendocument.text-template":
                    return 10;
                case "application/vnd.oasis.opendocument.spreadsheet":
                    return 9;
                case "application/vnd.oasis.opendocument.presentation":
                    return 21;
                case "application/vnd.oasis.opendocument.presentation-template":
                    return 63;
                case "application/epub+zip":
                    return 27;
                default:
                    break;
            }
        }
        byte[] contentTypes = wanted.get("[Content_Types].xml");
        if (contentTypes != null) {
            int code = detectOoxml(new String(contentTypes, StandardCharsets.UTF_8));
            if (code != UNKNOWN) {
                return code;
            }
        }
        if (hasFixedDocSeq) {
            return 28;
        }
        return any || startsWith(d, 0, "PK", 0x05, 0x06) ? 39 : UNKNOWN;
    }

    /** The content type of the package's main part names the format. */
    private static int detectOoxml(String types) {
        String t = types.toLowerCase(Locale.ROOT);
        String[][] mains = {
            {"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml", "2"},
            {"application/vnd.openxmlformats-officedocument.wordprocessingml.template.main+xml", "5"},
            {"application/vnd.ms-word.document.macroenabled.main+xml", "1"},
            {"application/vnd.ms-word.template.macroenabledtemplate.main+xml", "4"},
            {"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml", "12"},
            {"application/vnd.openxmlformats-officedocument.spreadsheetml.template.main+xml", "83"},
            {"application/vnd.ms-excel.sheet.macroenabled.main+xml", "13"},
            {"application/vnd.ms-excel.template.macroenabled.main+xml", "84"},
            {"application/vnd.ms-excel.addin.macroenabled.main+xml", "153"},
            {"application/vnd.ms-excel.sheet.binary.macroenabled.main", "14"},
            {"application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml", "19"},
            {"application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml", "20"},
            {"application/vnd.ms-powerpoint.presentation.macroenabled.main+xml", "81"},
            {"application/vnd.ms-visio.drawing.main+xml", "48"},
            {"application/vnd.ms-visio.stencil.main+xml", "70"},
            {"application/vnd.ms-visio.template.main+xml", "71"},
            {"application/vnd.ms-visio.drawing.macroenabled.main+xml", "73"},
            {"application/vnd.ms-visio.stencil.macroenabled.main+xml", "74"},
            {"application/vnd.ms-visio.template.macroenabled.main+xml", "75"},
            {"application/vnd.ms-package.xps-fixeddocumentsequence+xml", "28"},
            {"application/vnd.openxps-fixeddocumentsequence+xml", "28"},
        };
        for (String[] m : mains) {
            if (t.contains("\"" + m[0] + "\"")) {
                return Integer.parseInt(m[1]);
            }
        }
        return UNKNOWN;
    }

    // ---- OLE2 compound files ----

    private static int detectOle2(byte[] d, String password) {
        try (POIFSFileSystem fs = new POIFSFileSystem(new ByteArrayInputStream(d))) {
            DirectoryNode root = fs.getRoot();
            if (root.hasEntry("EncryptionInfo") && root.hasEntry("EncryptedPackage")) {
                return detectEncryptedPackage(fs, password);
            }
            if (root.hasEntry("WordDocument")) {
                try (DocumentInputStream in = root.createDocumentInputStream("WordDocument")) {
                    byte[] fib = new byte[12];
                    in.readFully(fib);
                    // FIB flags at offset 10: bit 0 (fDot) marks a template.
                    return (fib[10] & 0x01) != 0 ? 3 : 0;
                }
            }
            if (root.hasEntry("Workbook") || root.hasEntry("Book")) {
                return 11;
            }
            if (root.hasEntry("PowerPoint Document")) {
                return 17;
            }
        } catch (IOException | RuntimeException e) {
            return UNKNOWN;
        }
        return UNKNOWN;
    }

    /** A password-protected OOXML package: only the right password opens it to show its format. */
    private static int detectEncryptedPackage(POIFSFileSystem fs, String password) {
        if (password == null || password.isEmpty()) {
            return UNKNOWN;
        }
        try {
            Decryptor decryptor = Decryptor.getInstance(new EncryptionInfo(fs));
            if (!decryptor.verifyPassword(password)) {
                return UNKNOWN;
            }
            byte[] inner;
            try (InputStream in = decryptor.getDataStream(fs)) {
                inner = in.readAllBytes();
            }
            return startsWith(inner, 0, "PK", 0x03, 0x04) ? detectZipPackage(inner) : UNKNOWN;
        } catch (IOException | java.security.GeneralSecurityException | RuntimeException e) {
            return UNKNOWN;
        }
    }

    // ---- gzip: SVGZ / EMZ ----

    private static int detectGzip(byte[] d) {
        byte[] head = new byte[4096];
        int n = 0;
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(d))) {
            int k;
            while (n < head.length && (k = in.read(head, n, head.length - n)) > 0) {
                n += k;
            }
        } catch (IOException e) {
            if (n == 0) {
                return UNKNOWN;
            }
        }
        byte[] inner = java.util.Arrays.copyOf(head, n);
        if (startsWith(inner, 0, 0x01, 0x00, 0x00, 0x00) && startsWith(inner, 40, " EMF")) {
            return 173;
        }
        if (new String(inner, StandardCharsets.UTF_8).toLowerCase(Locale.ROOT).contains("<svg")) {
            return 170;
        }
        return UNKNOWN;
    }

    // ---- text-based formats ----

    private static int detectText(byte[] d) {
        String text;
        if (startsWith(d, 0, 0xFF, 0xFE)) {
            text = new String(d, 2, d.length - 2, StandardCharsets.UTF_16LE);
        } else if (startsWith(d, 0, 0xFE, 0xFF)) {
            text = new String(d, 2, d.length - 2, StandardCharsets.UTF_16BE);
        } else {
            int limit = Math.min(d.length, 8192);
            for (int i = 0; i < limit; i++) {
                if (d[i] == 0) {
                    return UNKNOWN;
                }
            }
            int start = startsWith(d, 0, 0xEF, 0xBB, 0xBF) ? 3 : 0;
            text = new String(d, start, d.length - start, StandardCharsets.UTF_8);
        }
        String head = text.substring(0, Math.min(text.length(), 8192)).toLowerCase(Locale.ROOT);
        String trimmed = head.trim();
        if (trimmed.startsWith("mime-version:") || (head.contains("mime-version:") && head.contains("multipart/related"))) {
            return 46;
        }
        if (trimmed.startsWith("<!doctype html") || trimmed.startsWith("<html") || head.contains("<html")) {
            return 25;
        }
        if (head.contains("<visiodocument")) {
            return 54;
        }
        if (head.contains("<svg")) {
            return 55;
        }
        if (head.contains("\\documentclass")) {
            return 67;
        }
        return 7;
    }
}
