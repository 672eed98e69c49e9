package com.belvovio.merger.internal.formatdetection.adapters;

import com.belvovio.merger.exception.BelvoVioException;
import com.belvovio.merger.internal.pivot.LoadOptions;
import com.belvovio.merger.internal.pivot.Workbook;
import com.belvovio.merger.internal.c.a.cd.FileFormat;
import com.belvovio.merger.internal.c.a.d.Diagram;
import com.belvovio.merger.internal.c.a.d.aC;
import com.belvovio.merger.internal.c.a.d.aD;
import com.belvovio.merger.internal.c.a.e.MailMessage;
import com.belvovio.merger.internal.c.a.e.MboxLoadOptions;
import com.belvovio.merger.internal.c.a.e.MboxoStorageReader;
import com.belvovio.merger.internal.c.a.e.MboxrdStorageReader;
import com.belvovio.merger.internal.c.a.i.Image;
import com.belvovio.merger.internal.c.a.i.coreexceptions.ImageLoadException;
import com.belvovio.merger.internal.c.a.i.fileformats.emf.EmfImage;
import com.belvovio.merger.internal.c.a.i.fileformats.svg.SvgImage;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.WmfImage;
import com.belvovio.merger.internal.c.a.ms.System.BitConverter;
import com.belvovio.merger.internal.c.a.ms.System.Diagnostics.Debug;
import com.belvovio.merger.internal.c.a.ms.System.IO.EndOfStreamException;
import com.belvovio.merger.internal.c.a.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.ms.System.IO.StreamReader;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.Text.DecoderFallbackException;
import com.belvovio.merger.internal.c.a.ms.System.Text.Encoding;
import com.belvovio.merger.internal.c.a.ms.System.Text.RegularExpressions.Regex;
import com.belvovio.merger.internal.c.a.ms.System.Xml.XmlAttribute;
import com.belvovio.merger.internal.c.a.ms.System.Xml.XmlDocument;
import com.belvovio.merger.internal.c.a.ms.System.Xml.XmlException;
import com.belvovio.merger.internal.c.a.pd.CgmLoadOptions;
import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.EpubLoadOptions;
import com.belvovio.merger.internal.c.a.pd.XpsLoadOptions;
import com.belvovio.merger.internal.codes.IPresentationInfo;
import com.belvovio.merger.internal.codes.Presentation;
import com.belvovio.merger.internal.codes.PresentationFactory;
import com.belvovio.merger.internal.c.a.t.Project;
import com.belvovio.merger.internal.c.a.t.ProjectFileInfo;
import com.belvovio.merger.internal.builder.FileFormatInfo;
import com.belvovio.merger.internal.builder.FileFormatUtil;
import com.belvovio.merger.internal.c.belvovio.formats.license.aspose.AsposeLicense;
import com.belvovio.merger.internal.c.belvovio.formats.logging.Logger;
import com.belvovio.merger.internal.o.a.c.compress.archivers.c_2;
import com.belvovio.merger.internal.o.a.c.io.e;
import com.belvovio.merger.utils.RowIndex;
import com.belvovio.merger.utils.io.streams.SeekableStream;
import com.belvovio.merger.utils.temp.TempDirectories;
import com.belvovio.merger.utils.temp.TempDirectory;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FormatDetector {

    public final int detectFormat(SeekableStream inputStream, final String password) {
        int format = detectPlugin(inputStream);
        if ((AsposeLicense.enabledProducts & 0x80L) != 0L && format == -1) {
            format = detectBinaryFormat(inputStream);
        }
        if ((AsposeLicense.enabledProducts & 0x100L) != 0L && format == -1) {
            format = detectPlotOrCad(inputStream);
        }
        if ((AsposeLicense.enabledProducts & 2L) != 0L && format == -1) {
            format = detectPdfLike(inputStream);
        }
        if ((AsposeLicense.enabledProducts & 4L) != 0L && format == -1) {
            format = detectPresentation(inputStream, password);
        }
        if ((AsposeLicense.enabledProducts & 0x10L) != 0L && format == -1) {
            format = detectDiagram(inputStream);
        }
        if ((AsposeLicense.enabledProducts & 1L) != 0L && format == -1) {
            format = detectWithCells(inputStream, password);
            // a CSV result may really be the GUID-signed format
            if (format == 15) {
                int guidSignatureFormat = detectGuidSignature(inputStream);
                if (guidSignatureFormat == 72) {
                    format = guidSignatureFormat;
                }
            }
        }
        if (format == -1) {
            format = detectMailHeader(inputStream);
        }
        if ((AsposeLicense.enabledProducts & 0x20L) != 0L && format == -1) {
            format = detectMailbox(inputStream);
        }
        if (format == -1) {
            format = detectPkcs12(inputStream, password);
        }
        if ((AsposeLicense.enabledProducts & 0x8L) != 0L && format == -1) {
            format = detectByFormatUtil(inputStream);
        }
        if ((AsposeLicense.enabledProducts & 0x40L) != 0L && format == -1) {
            format = detectMpp(inputStream);
        }
        if ((AsposeLicense.enabledProducts & 0x2L) != 0L && format == -1) {
            format = detectEpub(inputStream);
        }
        if ((AsposeLicense.enabledProducts & 0x2L) != 0L && format == -1) {
            format = detectXps(inputStream);
        }
        if ((AsposeLicense.enabledProducts & 0x80L) != 0L && format == -1) {
            format = detectImageFileFormat(inputStream);
        }
        if ((AsposeLicense.enabledProducts & 0x100L) != 0L && format == -1) {
            format = detectDgn(inputStream);
        }
        if ((AsposeLicense.enabledProducts & 0x100L) != 0L && format == -1) {
            format = detectCadByEnum(inputStream);
        }
        if ((AsposeLicense.enabledProducts & 0x200L) != 0L && format == -1) {
            format = detectGuidSignature(inputStream);
        }
        if ((AsposeLicense.enabledProducts & 0x800L) != 0L && format == -1) {
            format = detectArchiveOrImage(inputStream);
        }
        if (format == -1) {
            format = detectPcl(inputStream);
        }
        if (format == -1) {
            format = detectSvg(inputStream);
        }
        if (format == -1) {
            format = detectCompressedSvg(inputStream);
        }
        if (format == -1) {
            format = detectXmlDeclaration(inputStream);
        }
        if (format == -1) {
            format = detectArchiveMagic(inputStream);
        }
        if (format == -1) {
            format = detectExtension(inputStream);
        }
        return format;

    }


    protected int detectPlugin(SeekableStream inputStream) {
        return -1;
    }


    protected int detectExtension(SeekableStream inputStream) {
        return -1;
    }

    private int detectSvg(SeekableStream inputStream) {
        inputStream.setPosition(0);

        MemoryStream ms = new MemoryStream();
        byte[] buffer = new byte[8192];
        int length;
        while (0 < (length = inputStream.read(buffer, 0, buffer.length))) {
            ms.write(buffer, 0, length);
        }

        ms.setPosition(0);
        String content = Encoding.getDefault().getString(ms.toArray());

        if (isSvgText(content)) {
            return 55;
        } else {
            return -1;
        }
    }

    private int detectBinaryFormat(SeekableStream inputStream) {
        int code;
        if ((code = detectByMagicBytes(inputStream)) != -1) {
            return code;
        }
        if ((code = detectOpenDocumentGraphics(inputStream)) != -1) {
            return code;
        }
        if ((code = detectCompressedSvg(inputStream)) != -1) {
            return 170;
        }
        if ((code = detectCompressedImage(inputStream)) != -1) {
            return code;
        }
        if ((code = detectPostScript(inputStream)) != -1) {
            return code;
        }
        return -1;
    }

    private int detectXmlDeclaration(SeekableStream inputStream) {
        inputStream.setPosition(0);

        Map<String, Integer> sig = new HashMap<String, Integer>();
        sig.put("3C-3F-78-6D-6C-20-76-65-72-73-69-6F-6E-3D-22-31", 156);

        return matchMagicMap(inputStream, sig);
    }

    private int detectByMagicBytes(SeekableStream stream) {
        stream.setPosition(0);

        Map<String, Integer> sig = new HashMap<String, Integer>();

        sig.put("FF-D8-FF-E0", 32);
        sig.put("FF-D8-FF-E1", 32);
        sig.put("FF-D8-FF-E2", 32);
        sig.put("FF-D8-FF-E3", 32);
        sig.put("FF-D8-FF-E8", 32);
        sig.put("FF-D8-FF-DB", 32);
        sig.put("42-4D", 35);
        sig.put("89-50-4E-47-0D-0A-1A-0A", 33);
        sig.put("49-49-2A-00", 29);
        sig.put("4D-4D-00-2A", 29);
        sig.put("47-49-46-38-37-61", 34);
        sig.put("47-49-46-38-39-61", 34);
        sig.put("00-00-01-00", 36);

        sig.put("38-42-50-53-00-01", 37);
        sig.put("38-42-50-53-00-02", 171);
        sig.put("41-54-26-54-46-4F-52-4D", 59);

        sig.put("D7-CD-C6-9A", 60);
        sig.put("01-00-00-00", 61);
        sig.put("44-49-43-4D", 62);

        sig.put("00-00-00-0C-6A-50-20-20-0D-0A-87-0A-00-00-00-14-66-74-79-70-6A-70-6D-20", 91);

        sig.put("00-00-00-0C-6A-50-20-20-0D-0A-87-0A", 85);
        sig.put("FF-4F-FF-51", 87);

        sig.put("C5-D0-D3-C6", 93);

        sig.put("FF-D8-FF-EA", 31);
        sig.put("FF-D8-FF-F7", 160);

        for (String value : sig.keySet()) {
            int len = StringExtensions.split(value, '-').length;
            String str = com.belvovio.merger.internal.c.a.ms.System.StringExtensions.Empty;
            if (stream.getLength() >= len) {
                str = BitConverter.toString(readPrefixBytes(stream, len));
            }
            stream.seek(0, 0);

            if (com.belvovio.merger.internal.c.a.ms.System.StringExtensions.equals(str, value)) {
                if ((AsposeLicense.enabledProducts & 0x80L) != 0L
                        && sig.get(value) == 29 && Image.getFileFormat(stream.toInputStream()) == 65536) {
                    return 68;
                }
                if (sig.get(value) == 85) {
                    stream.seek(0L, 0);

                    if (stream.getLength() < 24) {
                        return -1;
                    }
                    String str2 = BitConverter.toString(readPrefixBytes(stream, 24));
                    stream.seek(0L, 0);
                    if (com.belvovio.merger.internal.c.a.ms.System.StringExtensions.endsWith(str2, "66-74-79-70-6A-70-78-20")) {
                        return 89;
                    }
                }
                if (sig.get(value) == 33) {
                    String str2 = readPrefixText(stream, 10000, false);
                    stream.seek(0L, 0);
                    if (str2.contains("acTL") && str2.contains("fcTL")) {
                        return 178;
                    }
                }
                return sig.get(value);
            }
        }

        try {
            if (stream.getLength() < 132) {
                return -1;
            }
            String str = BitConverter.toString(readPrefixBytes(stream, 132));
            if (com.belvovio.merger.internal.c.a.ms.System.StringExtensions.endsWith(str, "44-49-43-4D")) {
                return 62;
            }
        } catch (RuntimeException e) {
            Logger.debug(e, "de738d7f50e3");
            return -1;
        }
        try {
            if (stream.getLength() < 12) {
                return -1;
            }
            String str = Encoding.getASCII().getString(readPrefixBytes(stream, 12));
            if (Regex.isMatch(str, "^(RIFF)(.){4}(WEBP)$")) {
                return 65;
            }
        } catch (RuntimeException e) {
            Logger.debug(e, "ddaef9ce4550");
            return -1;
        }
        try {
            if (stream.getLength() < 11) {
                return -1;
            }
            String str = BitConverter.toString(readPrefixBytes(stream, 11));
            stream.seek(0L, 0);
            if (com.belvovio.merger.internal.c.a.ms.System.StringExtensions.startsWith(str, "52-49-46-46") && com.belvovio.merger.internal.c.a.ms.System.StringExtensions.endsWith(str, "43-4D-58")) {
                return 106;
            }
        } catch (RuntimeException e) {
            Logger.debug(e, "a26274f7346f");
            return -1;
        }

        try {
            if (stream.getLength() < 90) {
                return -1;
            }
            String defEnc = Encoding.getASCII().getString(readPrefixBytes(stream, 90));
            if (defEnc.endsWith("application/vnd.oasis.opendocument.graphics-template")) {
                return 159;
            }
        } catch (RuntimeException e) {
            Logger.debug(e, "6398a98bd4f4");
            return -1;
        }
        try {
            if (stream.getLength() < 90) {
                return -1;
            }
            String defEnc = Encoding.getASCII().getString(readPrefixBytes(stream, 90));
            if (defEnc.endsWith("application/vnd.oasis.opendocument.graphics-template")) {
                return 159;
            }
        } catch (Exception e) {
            Logger.debug(e, "605890207bab");
            return -1;
        }
        try {
            if (stream.getLength() < 81) {
                return -1;
            }
            String defEnc = Encoding.getASCII().getString(readPrefixBytes(stream, 81));
            if (!com.belvovio.merger.internal.c.a.ms.System.StringExtensions.endsWith(defEnc, "application/vnd.oasis.opendocument.graphics")) {
                return -1;
            }
            return 86;
        } catch (RuntimeException e) {
            Logger.debug(e, "d23a626f984d");
        }

        return -1;
    }

    private int detectPostScript(SeekableStream inputStream) {
        inputStream.setPosition(0);

        String startString = "%!PS-Adobe-";
        String endString = "%%EndComments";
        String boundingBoxString = "%%BoundingBox";

        final int maxLineCount = 1000;
        int n = 0;

        boolean hasEndComments = false;
        boolean hasBoundingBox = false;

        StreamReader sr = new StreamReader(inputStream);

        while (n < maxLineCount && !sr.getEndOfStream()) {
            String line = sr.readLine();
            if (line == null) {
                continue;
            }
            if (n == 0 && !line.contains(startString)) {
                return -1;
            }
            if (line.contains(endString)) {
                hasEndComments = true;
            }
            if (line.contains(boundingBoxString)) {
                hasBoundingBox = true;
            }
            n++;
        }

        if (hasEndComments && hasBoundingBox) {
            return 175;
        } else {
            return -1;
        }
    }

    private int detectCompressedSvg(SeekableStream inputStream) {
        int code;
        inputStream.setPosition(0);
        if (((code = detectArchiveOrImage(inputStream)) != -1)) {
            if ((AsposeLicense.enabledProducts & 0x800L) != 0L
                    && code == 152) {
                inputStream.setPosition(0);

                try (RowIndex stream = new RowIndex()) {
                    e.b(new com.belvovio.merger.internal.o.a.c.compress.compressors.a.a(inputStream.toInputStream()), stream);
                    String content = new String(stream.toByteArray(), Charset.defaultCharset());

                    if (isSvgText(content)) {
                        return 170;
                    } else {
                        return -1;
                    }
                } catch (Exception e) {
                    Logger.debug(e, "19c950ae9645");
                }
            }
        }

        return -1;
    }

    private int detectCompressedImage(SeekableStream inputStream) {
        inputStream.setPosition(0);

        int code;
        if ((code = detectArchiveOrImage(inputStream)) != -1) {
            if (code == 152) {
                inputStream.setPosition(0);
                try (RowIndex stream = new RowIndex()) {
                    e.b(new com.belvovio.merger.internal.o.a.c.compress.compressors.a.a(inputStream.toInputStream()), stream);
                    try (SeekableStream memoryStream = new SeekableStream(stream.toByteArray())) {
                        int loadFormat;
                        if ((loadFormat = detectByMagicBytes(memoryStream)) != -1) {
                            if (loadFormat == 60) {
                                return 172;
                            } else if (loadFormat == 61) {
                                return 173;
                            }
                        } else {
                            return -1;
                        }
                    }
                } catch (Exception e) {
                    Logger.debug(e, "5b8115ad1fb2");
                }
            }
        }

        return -1;
    }

    private int detectOpenDocumentGraphics(SeekableStream inputStream) {
        inputStream.setPosition(0);
        try {
            XmlDocument document = new XmlDocument();
            document.load(inputStream);
            XmlAttribute attr;
            if ((attr = document.getDocumentElement().getAttributes().get_ItemOf("office:mimetype")) != null) {
                if (attr.getValue().equals("application/vnd.oasis.opendocument.graphics")) {
                    return 167;
                } else {
                    return -1;
                }
            } else {
                return -1;
            }
        } catch (DecoderFallbackException e) {
            Logger.debug(e, "8c97392068fe");
        } catch (XmlException e) {
            if (e.getMessage() == null) {
                Logger.warning(e, "79512f544e09");
            } else if (e.getMessage().contains("Unexpected declaration markup was found.")
                    || e.getMessage().contains("Invalid data")
                    || e.getMessage().contains("Text node cannot appear in this state.")
                    || e.getMessage().contains("Document element did not appear.")) {
                Logger.debug(e, "801e4ecf9022");
            } else {
                Logger.warning(e, "79512f544e09");
            }
        } catch (Exception e) {
            Logger.debug(e, "59b0a99dded3");
        }
        return -1;
    }

    private int detectPlotOrCad(SeekableStream inputStream) {
        inputStream.setPosition(0);
        Map<String, Integer> sig = new HashMap<String, Integer>();
        sig.put("41-43-31-30", 58);
        sig.put("20-20-30-0D", 57);
        sig.put("20-20-30-0A", 57);
        sig.put("28-44-57-46-20-56", 76);

        int code = -1;
        if ((code = detectHpgl(inputStream)) != -1) {
            return code;
        }
        if ((code = detectBof(inputStream)) != -1) {
            return code;
        }
        if ((code = detectVectorText(inputStream)) != -1) {
            return code;
        }
        if ((code = detectFixedColumnRecord(inputStream)) != -1) {
            return code;
        }
        if ((code = detectDwfx(inputStream)) != -1) {
            return code;
        }

        return matchMagicMap(inputStream, sig);
    }

    private int detectDwfx(SeekableStream inputStream) {
        inputStream.setPosition(0);

        int code;
        if ((code = detectArchiveMagic(inputStream)) != -1) {

            if (code != 39) {
                return -1;
            }

            inputStream.setPosition(0);

            TempDirectory tempDirectory = TempDirectories.create();
            Path fname = tempDirectory.resolve("temp.zip");

            try {
                Files.write(fname, inputStream.toBytes());

                try (ZipFile zipFile = new ZipFile(fname.toFile())) {
                    final Enumeration entries = zipFile.entries();
                    while (entries.hasMoreElements()) {
                        final ZipEntry entry = (ZipEntry) entries.nextElement();
                        String fileName = com.belvovio.merger.internal.c.a.ms.System.IO.Path.getFileName(entry.getName());
                        if (com.belvovio.merger.internal.c.a.ms.System.StringExtensions.equals(fileName, "manifest.xml", (short) 3)) {
                            try (InputStream inputStream1 = zipFile.getInputStream(entry)) {
                                String content = e.b(inputStream1, StandardCharsets.UTF_8);
                                if (content.contains("vnd.adsk-package.dwfx")) {
                                    return 162;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger.error(e, "2a663f9f0cc7");
                throw new BelvoVioException(e);
            } finally {
                tempDirectory.delete(fname);
            }

            return -1;
        } else {
            return -1;
        }
    }

    private int detectFixedColumnRecord(SeekableStream inputStream) {
        inputStream.setPosition(0);
        int code = -1;
        int MAX_LINE_LENGTH = 72;
        int RECORD_LENGTH = 80;
        final int MAX_LINE_COUNT = 1000;

        int lineCount = 0;
        String line = com.belvovio.merger.internal.c.a.ms.System.StringExtensions.Empty;
        StreamReader sr = new StreamReader(inputStream);

        while (lineCount < MAX_LINE_COUNT && !sr.getEndOfStream()) {
            if ((com.belvovio.merger.internal.c.a.ms.System.StringExtensions.isNullOrEmpty(line) == false && line.length() != RECORD_LENGTH)) {
                break;
            }
            if (com.belvovio.merger.internal.c.a.ms.System.StringExtensions.isNullOrEmpty(line) == false) {
                if (line.charAt(MAX_LINE_LENGTH) == 'S') {
                    code = 98;
                    break;
                }
            }
            line = sr.readLine();
            lineCount++;
        }
        return code;
    }

    private int detectVectorText(SeekableStream inputStream) {
        inputStream.setPosition(0);
        final int MAX_LINE_COUNT = 1000;
        int code = -1;
        String vectorLineRegex = "v\\s[-+]?\\d*\\.?\\d*\\s[-+]?\\d*\\.?\\d*\\s[-+]?\\d*\\.?\\d";

        int lineCount = 0;
        StreamReader sr = new StreamReader(inputStream);
        String line = com.belvovio.merger.internal.c.a.ms.System.StringExtensions.Empty;

        while (lineCount < MAX_LINE_COUNT && !sr.getEndOfStream()) {
            if ((com.belvovio.merger.internal.c.a.ms.System.StringExtensions.isNullOrEmpty(line) == false
                && Regex.isMatch(line, vectorLineRegex))) {
                code = 164;
                break;
            }
            line = sr.readLine();
            lineCount++;
        }

        inputStream.setPosition(0);

        return code;
    }

    private int detectBof(SeekableStream inputStream) {
        String magic = readPrefixText(inputStream, 100, false);
        return (magic.contains("$BOF") ? 163 : -1);
    }

    private int detectHpgl(SeekableStream inputStream) {
        inputStream.setPosition(0);

        final int BUFFER_SIZE = 1000;
        byte[] buffer = new byte[BUFFER_SIZE];

        boolean isPJLExpected = false;

        while ((inputStream.read(buffer, 0, BUFFER_SIZE) > 0)) {
            String content = BitConverter.toString(buffer);
            byte[] pattern = new byte[]{0x1B, 0x25};
            if (content.startsWith(BitConverter.toString(pattern)) && (buffer[3] >= 0x30 && buffer[3] <= 0x33) && buffer[4] == 0x42) {
                return 97;
            }

            pattern = new byte[]{0x1B, 0x25, 0x2D};
            if ((content.startsWith(BitConverter.toString(pattern)) && (buffer[4] >= 0x30 && buffer[4] <= 0x33) && buffer[5] == 0x42)) {
                return 97;
            }

            pattern = new byte[]{0x1B, 0x2E, 0x59};
            boolean vn = true;
            if (!(content.startsWith(BitConverter.toString(pattern)) || (content.startsWith(BitConverter.toString(new byte[]{0x1B, 0x2E, 0x28}))))) {
                vn = false;
            }

            if (vn) {
                return 97;
            }

            String asciiContent = new String(buffer, 0, BUFFER_SIZE, Charset.defaultCharset());
            asciiContent = asciiContent.replace("\r", com.belvovio.merger.internal.c.a.ms.System.StringExtensions.Empty);
            asciiContent = asciiContent.replace("\n", com.belvovio.merger.internal.c.a.ms.System.StringExtensions.Empty);

            if ((asciiContent.contains("IN;PA;") || asciiContent.contains("INPA;") || asciiContent.contains("IN;PU;") || asciiContent.contains("INPU;"))) {
                return 97;
            }

            byte[] hpglpjl = new byte[]{0x1B, 0x25, 0x2D, 0x31, 0x32, 0x33, 0x34, 0x35, 0x58, 0x40, 0x50, 0x4A, 0x4C};
            if (content.contains(BitConverter.toString(hpglpjl))) {
                isPJLExpected = true;
            }
            if (isPJLExpected) {
                if (Regex.isMatch(asciiContent, "PJL ?ENTER ?LANGUAGE ?= ?HPGL2", 66)) {
                    return 97;
                }
            }
        }
        return -1;
    }

    private int detectMailHeader(SeekableStream inputStream) {
        inputStream.setPosition(0);
        Map<String, Integer> sig = new HashMap<String, Integer>();
        sig.put("4D-49-4D-45-2D-56-65-72-73-69-6F-6E-3A-20-31-2E", 46);
        sig.put("46-72-6F-6D-3A-20", 46);

        return matchMagicMap(inputStream, sig);
    }

    private int detectPdfLike(SeekableStream inputStream) {
        inputStream.setPosition(0);
        Map<String, Integer> sig = new HashMap<String, Integer>();
        sig.put("25-50-44-46", 22);
        sig.put("25-21-50-53", 92);
        sig.put("00-3F-00", 96);

        int code = -1;
        if ((code = matchMagicMap(inputStream, sig)) != -1) {
            if (code == 96) {
                code = detectCgm(inputStream);
            }
            return code;
        }
        return code;
    }

    private int detectByFormatUtil(SeekableStream inputStream) {
        int code = -1;

        if ((AsposeLicense.enabledProducts & 0x8L) != 0L) {
            inputStream.setPosition(0);
            Map<Integer, Integer> formatUtilInfo = new HashMap<Integer, Integer>();
            formatUtilInfo.put(0x0A, 0);
            formatUtilInfo.put(0x14, 2);
            formatUtilInfo.put(0x0B, 3);
            formatUtilInfo.put(0x17, 4);
            formatUtilInfo.put(0x16, 5);
            formatUtilInfo.put(0x15, 1);
            formatUtilInfo.put(0x1E, 6);
            formatUtilInfo.put(0x3F, 133);
            formatUtilInfo.put(0x3C, 8);
            formatUtilInfo.put(0x3D, 10);
            formatUtilInfo.put(0x32, 25);
            formatUtilInfo.put(0x34, 64);
            formatUtilInfo.put(0x3E, 7);
            formatUtilInfo.put(0x41, 23);
            formatUtilInfo.put(0x35, 174);

            try {
                FileFormatInfo ffi = FileFormatUtil.detectFileFormat(inputStream.toInputStream());
                if (formatUtilInfo.containsKey(ffi.getLoadFormat())) {
                    code = formatUtilInfo.get(ffi.getLoadFormat());
                } else {
                    code = -1;
                }
            } catch (Exception e) {
                Logger.debug(e, "52e7d670a59e");
                return -1;
            }

            if (code == 7 || code == 23) {
                inputStream.setPosition(0);
                int format = detectArchiveOrImage(inputStream);

                if (format != -1) {
                    return format;
                }

                format = detectTextContent(inputStream);
                if (format != -1) {
                    return format;
                }
            }
        }

        return code;
    }

    private int detectWithCells(SeekableStream inputStream, final String password) {
        inputStream.setPosition(0);
        int cp = -1;

        if ((AsposeLicense.enabledProducts & 0x1L) != 0L) {
            Map<Integer, Integer> cellsv3 = new HashMap<>();
            cellsv3.put(0x06, 12);
            cellsv3.put(0x05, 11);
            cellsv3.put(0x16, 11);
            cellsv3.put(0x01, 15);
            cellsv3.put(0x0E, 9);
            cellsv3.put(0x37, 66);
            cellsv3.put(0x10, 14);
            cellsv3.put(0x07, 13);
            cellsv3.put(0x2E, 12);
            cellsv3.put(0x08, 83);
            cellsv3.put(0x09, 84);
            cellsv3.put(0x34, 110);
            cellsv3.put(0x0A, 153);
            cellsv3.put(0x3B, 156);
            cellsv3.put(0x3C, 157);
            cellsv3.put(0x38, 169);
            cellsv3.put(0x38, 169);
            cellsv3.put(0x3E, 169);
            cellsv3.put(0x33, 23);

            try {
                com.belvovio.merger.internal.c.a.c.FileFormatInfo fformat = com.belvovio.merger.internal.c.a.c.FileFormatUtil.detectFileFormat(inputStream.toInputStream(), password);
                if (cellsv3.containsKey(fformat.getFileFormatType())) {
                    if (fformat.isEncrypted()) {
                        try {
                            LoadOptions lopt = new LoadOptions();
                            lopt.setPassword(password);
                            inputStream.setPosition(0);
                            new Workbook(inputStream.toInputStream(), lopt);
                        } catch (Exception e) {
                            if (e instanceof InvalidKeyException && e.getMessage() != null &&
                                    e.getMessage().contains("Illegal key size")) {
                                Logger.warning(e, "Cells security error! See https://docs.aspose.com/cells/java/java-security-invalidkeyexception/ for more details");
                            } else {
                                Logger.debug(e, "9d80df269bde");
                            }
                            return -1;
                        }
                    }
                    if (fformat.getFileFormatType() == 1) {
                        cp = detectArchiveOrImage(inputStream);
                        if (cp != -1) {
                            return cp;
                        }
                    }
                    return cellsv3.get(fformat.getFileFormatType());
                }
            } catch (Exception e) {
                Logger.debug(e, "c3fc8db28c51");
                return -1;
            }
        }
        return detectCsv(inputStream);
    }

    private int detectCsv(SeekableStream inputStream) {
        inputStream.setPosition(0);

        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream.toInputStream()));

            String line;
            int colCount = -1;
            int lineCount = 0;
            while ((line = br.readLine()) != null) {
                lineCount += 1;
                String[] cols = line.split(",");
                if (colCount == -1) {
                    colCount = cols.length;
                } else if (colCount == 1) {
                    return -1;
                } else if (colCount != cols.length) {
                    return -1;
                }
            }

            if (lineCount < 2) {
                return -1;
            }

            return 15;
        } catch (IOException e) {
            Logger.debug(e, "3a2767ff207d");
        }

        return -1;
    }

    private int detectPresentation(SeekableStream inputStream, final String password) {
        inputStream.setPosition(0);
        int format = -1;
        if ((AsposeLicense.enabledProducts & 0x4L) != 0L) {
            Map<Integer, Integer> presentationInfo = new HashMap<Integer, Integer>();
            presentationInfo.put(5, 21);
            presentationInfo.put(13, 161);
            presentationInfo.put(1, 17);
            presentationInfo.put(3, 19);
            presentationInfo.put(4, 20);
            presentationInfo.put(10, 63);
            presentationInfo.put(6, 79);
            presentationInfo.put(9, 80);
            presentationInfo.put(7, 81);
            presentationInfo.put(8, 82);

            PresentationFactory factory = new PresentationFactory();
            IPresentationInfo pi;
            try {
                pi = factory.getPresentationInfo(inputStream.toInputStream());
                if (!presentationInfo.containsKey(pi.getLoadFormat())) {
                    return -1;
                } else if (pi.isEncrypted()) {
                    try {
                        com.belvovio.merger.internal.c.a.s.LoadOptions loadOptions = new com.belvovio.merger.internal.c.a.s.LoadOptions();
                        loadOptions.setPassword(password);
                        inputStream.setPosition(0);
                        new Presentation(inputStream.toInputStream(), loadOptions).dispose();
                    } catch (Exception e) {
                        Logger.debug(e, "060195aa7bef");
                        return -1;
                    }
                }
                format = presentationInfo.get(pi.getLoadFormat());
            } catch (Exception e) {
                Logger.debug(e, "bb735315c9ad");
                return -1;
            }
        }

        return format;
    }

    private int detectMailbox(SeekableStream s) {
        int code;
        code = detectLotusMagic(s);

        if ((AsposeLicense.enabledProducts & 0x20L) != 0L) {
            if (code == -1) {
                s.setPosition(0);
                Map<Integer, Integer> mailboxInfos = new HashMap<>();
                mailboxInfos.put(0x0A, 176);
                mailboxInfos.put(0x02, 44);
                mailboxInfos.put(0x04, 45);
                mailboxInfos.put(0x01, 43);
                mailboxInfos.put(0x08, 94);
                mailboxInfos.put(0x07, 95);
                mailboxInfos.put(0x06, 101);
                mailboxInfos.put(0x0C, 197);

                try {
                    com.belvovio.merger.internal.c.a.e.FileFormatInfo ffi = com.belvovio.merger.internal.c.a.e.FileFormatUtil.detectFileFormat(s.toInputStream());
                    if (mailboxInfos.containsKey(ffi.getFileFormatType())) {
                        code = mailboxInfos.get(ffi.getFileFormatType());
                    } else {
                        code = -1;
                    }
                } catch (Exception e) {
                    Logger.debug(e, "e20108830bf9");
                    return -1;
                }
            }

            if (code == -1) {
                s.setPosition(0);
                code = detectMbox(s);
            }
        }

        return code;
    }

    private int detectMbox(SeekableStream s) {
        try {
            MboxLoadOptions options = new MboxLoadOptions();
            options.setLeaveOpen(true);

            String containsSubjectDate = readPrefixText(s, 5000, false);

            if (containsSubjectDate.contains("Subject:") || containsSubjectDate.contains("Date:")) {

                int mboxMessageCount = 0;

                MboxrdStorageReader storageReader = new MboxrdStorageReader(s.toInputStream(), options);
                try {
                    MailMessage message = storageReader.readNextMessage();
                    while (message != null) {
                        message = storageReader.readNextMessage();
                        mboxMessageCount += 1;
                    }
                } finally {
                    storageReader.dispose();
                }

                if (mboxMessageCount == 0) {
                    return -1;
                } else if (mboxMessageCount <= 1) {
                    return 44;
                } else {
                    return 176;
                }
            }
            return -1;
        } catch (Exception e) {
            Logger.error(e, "8415200a29f4");
        }

        try {
            MboxLoadOptions options = new MboxLoadOptions();
            options.setLeaveOpen(true);

            MboxoStorageReader storageReader = new MboxoStorageReader(s.toInputStream(), options);

            try {
                MailMessage mailMessage = storageReader.readNextMessage();
            } finally {
                storageReader.dispose();
            }

            return 176;
        } catch (Exception e) {
            Logger.error(e, "944a6681c822");
        }

        return -1;
    }

    private int detectLotusMagic(SeekableStream s) {
        Map<String, Integer> sig = new HashMap<String, Integer>();
        sig.put("1A-00-00-04-00-00", 168);

        return matchMagicMap(s, sig);
    }

    private int detectDiagram(SeekableStream inputStream) {
        int code = -1;
        if ((AsposeLicense.enabledProducts & 0x10L) != 0L) {
            inputStream.setPosition(0);
            Map<Integer, Integer> diInfo = new HashMap<Integer, Integer>();
            diInfo.put(0x07, 48);
            diInfo.put(0x01, 47);
            diInfo.put(0x04, 52);
            diInfo.put(0x00, 54);
            diInfo.put(0x08, 71);
            diInfo.put(0x02, 51);
            diInfo.put(0x03, 49);
            diInfo.put(0x05, 50);
            diInfo.put(0x09, 70);
            diInfo.put(0x2A, 73);
            diInfo.put(0x2B, 74);
            diInfo.put(0x2C, 75);

            try {
                aC dfi = aD.i(inputStream.toInputStream());
                if (diInfo.containsKey(dfi.getFileFormatType())) {
                    code = diInfo.get(dfi.getFileFormatType());
                } else {
                    code = -1;
                }
            } catch (Exception e) {
                Logger.debug(e, "00ea7c21bfa2");
                code = -1;
            }
            if (code == 54) {
                code = detectVisio(inputStream);
            }
            if (code == -1) {
                code = detectVisioAlternate(inputStream);
            }
        }
        return code;
    }

    private int detectMpp(SeekableStream inputStream) {
        int code = -1;
        if ((AsposeLicense.enabledProducts & 0x40L) != 0L) {
            String mppHeaderStr = "MPX,Microsoft Project For Windows,";
            if (inputStream.getLength() < mppHeaderStr.length()) {
                return -1;
            }
            String defEnc = Encoding.getDefault().getString(readPrefixBytes(inputStream, mppHeaderStr.length()));
            if (defEnc.equals(mppHeaderStr)) {
                return 154;
            } else if ((AsposeLicense.enabledProducts & 0x40L) != 0L) {

                Map<Integer, Integer> projectFileFormatsInfo = new HashMap<Integer, Integer>();
                projectFileFormatsInfo.put(0x0A, 154);
                projectFileFormatsInfo.put(0x05, 42);
                projectFileFormatsInfo.put(0x06, 42);
                projectFileFormatsInfo.put(0x03, 42);
                projectFileFormatsInfo.put(0x04, 42);
                projectFileFormatsInfo.put(0x08, 41);
                projectFileFormatsInfo.put(0x09, 41);
                projectFileFormatsInfo.put(0x07, 41);
                projectFileFormatsInfo.put(0x0B, 179);

                try {
                    inputStream.setPosition(0);
                    ProjectFileInfo pf = Project.getProjectFileInfo(inputStream.toInputStream());
                    if (projectFileFormatsInfo.containsKey(pf.getProjectFileFormat())) {
                        code = projectFileFormatsInfo.get(pf.getProjectFileFormat());
                    } else {
                        code = -1;
                    }
                } catch (Exception e) {
                    Logger.debug(e, "de72d6e864b2");
                    code = -1;
                }
            }
        }

        return code;
    }

    private int detectEpub(SeekableStream inputStream) {
        if ((AsposeLicense.enabledProducts & 0x2L) != 0L) {
            try {
                inputStream.setPosition(0);
                Document d = new Document(inputStream.toInputStream(), new EpubLoadOptions());
                return 27;
            } catch (Exception e) {
                Logger.debug(e, "beef163fe18f");
                return -1;
            }
        }
        return -1;
    }

    private int detectPcl(SeekableStream inputStream) {
        inputStream.setPosition(0);

        String pjlStr = new String(inputStream.toBytes(), Charset.defaultCharset());

        if (Regex.isMatch(pjlStr, "PJL ENTER LANGUAGE\\s*=\\s*PCL", 66)) {
            return 99;
        } else {
            return -1;
        }
    }


    private int detectXps(SeekableStream inputStream) {
        if ((AsposeLicense.enabledProducts & 0x2L) != 0L) {
            try {
                inputStream.setPosition(0);
                Document d = new Document(inputStream.toInputStream(), new XpsLoadOptions());
                return 28;
            } catch (Exception e) {
                Logger.debug(e, "8cedee2c51ce");
                return -1;
            }
        }
        return -1;
    }

    private int detectVisio(SeekableStream inputStream) {
        if ((AsposeLicense.enabledProducts & 0x10L) != 0L) {
            try {
                inputStream.setPosition(0);
                Diagram d = new Diagram(inputStream.toInputStream(), 0);
                return 54;
            } catch (Exception e) {
                Logger.debug(e, "9f0719a6de18");
                return -1;
            }
        }
        return -1;
    }

    private int detectVisioAlternate(SeekableStream inputStream) {
        if ((AsposeLicense.enabledProducts & 0x10L) != 0L) {
            try {
                inputStream.setPosition(0);
                Diagram d = new Diagram(inputStream.toInputStream(), 6);
                return 53;
            } catch (Exception e) {
                Logger.debug(e, "ca2a35877cc5");
                return -1;
            }
        }
        return -1;
    }

    private int detectDgn(SeekableStream inputStream) {
        if ((AsposeLicense.enabledProducts & 0x100L) != 0L) {
            inputStream.setPosition(0);

            try {
                FileFormat format = com.belvovio.merger.internal.c.a.cd.Image.getFileFormat(inputStream.toInputStream());
                if (format == FileFormat.DgnV7) {
                    return 69;
                } else if (format == FileFormat.DgnV8) {
                    return 69;
                } else if (format == FileFormat.DgnV9) {
                    return 69;
                } else {
                    return -1;
                }
            } catch (Exception e) {
                Logger.debug(e, "e50774ed46a2");
                return -1;
            }
        }
        return -1;
    }

    private int detectCadByEnum(SeekableStream inputStream) {
        int code = -1;
        if ((AsposeLicense.enabledProducts & 0x100L) != 0L) {
            inputStream.setPosition(0);

            Map<FileFormat, Integer> cadsInfo = new HashMap<FileFormat, Integer>();
            cadsInfo.put(FileFormat.DgnV7, 69);
            cadsInfo.put(FileFormat.DgnV8, 69);
            cadsInfo.put(FileFormat.DgnV9, 69);
            cadsInfo.put(FileFormat.STL, 77);
            cadsInfo.put(FileFormat.IFC2X3, 78);
            cadsInfo.put(FileFormat.Plt, 97);
            cadsInfo.put(FileFormat.OBJ, 164);
            cadsInfo.put(FileFormat.IGES, 98);
            //autocad
            cadsInfo.put(FileFormat.DwtCadR9, 158);
            cadsInfo.put(FileFormat.DwtCadR1_1, 158);
            cadsInfo.put(FileFormat.DwtCadR1_2, 158);
            cadsInfo.put(FileFormat.DwtCadR1_4, 158);
            cadsInfo.put(FileFormat.DwtCadR2_0, 158);
            cadsInfo.put(FileFormat.DwtCadR2_10, 158);
            cadsInfo.put(FileFormat.DwtCadR2_21, 158);
            cadsInfo.put(FileFormat.DwtCadR2_22, 158);
            cadsInfo.put(FileFormat.DwtCadR2_5, 158);
            cadsInfo.put(FileFormat.DwtCadR2_6, 158);
            cadsInfo.put(FileFormat.DwtCadR9, 158);
            cadsInfo.put(FileFormat.DwtCadR010, 158);
            cadsInfo.put(FileFormat.DwtCadR011_012, 158);
            cadsInfo.put(FileFormat.DwtCadR013, 158);
            cadsInfo.put(FileFormat.DwtCadR014, 158);
            cadsInfo.put(FileFormat.DwtCadR2000, 158);
            cadsInfo.put(FileFormat.DwtCadR2004, 158);
            cadsInfo.put(FileFormat.DwtCadR2007, 158);
            cadsInfo.put(FileFormat.DwtCadR2010, 158);
            cadsInfo.put(FileFormat.DwtCadR2013, 158);
            cadsInfo.put(FileFormat.DwtCadR2018, 158);

            // dwg
            cadsInfo.put(FileFormat.CadR1_1, 58);
            cadsInfo.put(FileFormat.CadR1_2, 58);
            cadsInfo.put(FileFormat.CadR1_4, 58);
            cadsInfo.put(FileFormat.CadR2_0, 58);
            cadsInfo.put(FileFormat.CadR2_10, 58);
            cadsInfo.put(FileFormat.CadR2_21, 58);
            cadsInfo.put(FileFormat.CadR2_22, 58);
            cadsInfo.put(FileFormat.CadR2_5, 58);
            cadsInfo.put(FileFormat.CadR2_6, 58);
            cadsInfo.put(FileFormat.CadR9, 58);
            cadsInfo.put(FileFormat.CadR010, 58);
            cadsInfo.put(FileFormat.CadR011_012, 58);
            cadsInfo.put(FileFormat.CadR013, 58);
            cadsInfo.put(FileFormat.CadR014, 58);
            cadsInfo.put(FileFormat.CadR2000, 58);
            cadsInfo.put(FileFormat.CadR2004, 58);
            cadsInfo.put(FileFormat.CadR2007, 58);
            cadsInfo.put(FileFormat.CadR2010, 58);
            cadsInfo.put(FileFormat.CadR2013, 58);
            cadsInfo.put(FileFormat.CadR2018, 58);

            //DWF
            cadsInfo.put(FileFormat.Dwf, 76);
            cadsInfo.put(FileFormat.CF2, 163);
            // DXF

            cadsInfo.put(FileFormat.DXFCadR010, 57);
            cadsInfo.put(FileFormat.DXFCadR012, 57);
            cadsInfo.put(FileFormat.DXFCadR014, 57);
            cadsInfo.put(FileFormat.DXFCadR015, 57);
            cadsInfo.put(FileFormat.DXFCadR021, 57);
            cadsInfo.put(FileFormat.DXFCadR0221, 57);
            cadsInfo.put(FileFormat.DXFCadR0222, 57);
            cadsInfo.put(FileFormat.DXFCadR025, 57);
            cadsInfo.put(FileFormat.DXFCadR026, 57);
            cadsInfo.put(FileFormat.DXFCadR9, 57);
            cadsInfo.put(FileFormat.DXFCadR10, 57);
            cadsInfo.put(FileFormat.DXFCadR11, 57);
            cadsInfo.put(FileFormat.DXFCadR13, 57);
            cadsInfo.put(FileFormat.DXFCadR14, 57);
            cadsInfo.put(FileFormat.DXFCadR2000, 57);
            cadsInfo.put(FileFormat.DXFCadR2004, 57);
            cadsInfo.put(FileFormat.DXFCadR2007, 57);
            cadsInfo.put(FileFormat.DXFCadR2010, 57);
            cadsInfo.put(FileFormat.DXFCadR2013, 57);

            cadsInfo.put(FileFormat.FBX, 180);

            try {
                FileFormat format = com.belvovio.merger.internal.c.a.cd.Image.getFileFormat(inputStream.toInputStream());
                if (cadsInfo.containsKey(format)) {
                    code = cadsInfo.get(format);
                } else {
                    code = -1;
                }
            } catch (Exception ex) {
                Logger.debug(ex, "d053f0930338");
            }
        }

        return code;
    }

    private int detectGuidSignature(SeekableStream inputStream) {
        inputStream.setPosition(0);

        Map<String, Integer> sig = new HashMap<String, Integer>();
        sig.put("E4-52-5C-7B-8C-D8-A7-4D-AE-B1-53-78-D0-29-96-D3", 72);

        for (String value : sig.keySet()) {
            int len = StringExtensions.split(value, '-').length;
            if (inputStream.getLength() < len) {
                return -1;
            }
            String str = BitConverter.toString(readPrefixBytes(inputStream, len));
            if (com.belvovio.merger.internal.c.a.ms.System.StringExtensions.equals(str, value)) {
                return sig.get(value);
            }
        }
        return -1;
    }

    private int detectCgm(SeekableStream inputStream) {
        if ((AsposeLicense.enabledProducts & 0x2L) != 0L) {
            try {
                inputStream.setPosition(0);
                Document d = new Document(inputStream.toInputStream(), new CgmLoadOptions());
                return 96;
            } catch (Exception e) {
                Logger.debug(e, "96f44951ce96");
                return -1;
            }
        }
        return -1;
    }

    private int detectArchiveOrImage(SeekableStream inputStream) {
        int code = -1;
        code = detectArchiveMagic(inputStream);
        if ((AsposeLicense.enabledProducts & 0x80L) != 0L) {
            if (code == 152) {
                try {
                    inputStream.setPosition(0);
                    Image img = Image.load(inputStream.toInputStream());
                    if (img instanceof EmfImage) {
                        return 173;
                    }
                } catch (ImageLoadException e) {
                    Logger.debug(e, "fff651d6f5bd");
                }
                try {
                    inputStream.setPosition(0);
                    Image img = Image.load(inputStream.toInputStream());
                    if (img instanceof WmfImage) {
                        return 172;
                    }
                } catch (ImageLoadException e) {
                    Logger.debug(e, "d0a1e6c7cb8e");
                }
                try {
                    inputStream.setPosition(0);
                    Image img = Image.load(inputStream.toInputStream());
                    if (img instanceof SvgImage) {
                        return 170;
                    }
                } catch (ImageLoadException e) {
                    Logger.debug(e, "fb534f0338ec");
                }
            }
        }

        if (code != -1) {
            return code;
        }

        if ((AsposeLicense.enabledProducts & 0x800L) != 0L) {
            inputStream.setPosition(0);

            try {
                final c_2 factory = new c_2();
                com.belvovio.merger.internal.o.a.c.compress.archivers.e.b tarStream = (com.belvovio.merger.internal.o.a.c.compress.archivers.e.b) factory.a("tar", inputStream.toInputStream());
                if (tarStream.CF() != null) {
                    code = 38;
                } else {
                    code = -1;
                }
            } catch (Exception e) {
                Logger.debug(e, "8c08fc0b3e7b");
                code = -1;
            }

            if (code == -1) {
                inputStream.setPosition(0);
                try {
                    com.belvovio.merger.internal.o.a.c.compress.compressors.b.a zipStream = new com.belvovio.merger.internal.o.a.c.compress.compressors.b.a(inputStream.toInputStream());
                    code = 187;
                } catch (Exception e) {
                    Logger.debug(e, "5fa4956e3f37");
                    code = -1;
                }
            }
        }

        return code;
    }

    private int detectArchiveMagic(SeekableStream inputStream) {
        inputStream.setPosition(0);

        Map<String, Integer> sig = new HashMap<String, Integer>();
        sig.put("50-4B-03-04", 39);        // Zip
        sig.put("42-5A-68", 109);           // BZip2
        sig.put("1F-8B-08", 152);           // GZip
        sig.put("52-61-72-21-1A-07", 40);   // Rar
        sig.put("37-7A-BC-AF-27-1C", 181);  // 7Zip
        sig.put("4C-5A-49-50", 182);        // Lzip
        sig.put("30-37-30-37-30-37", 183);  // Cpio
        sig.put("FD-37-7A-58-5A-00", 184);  // Xz
        sig.put("4D-53-43-46", 185);        // Cab
        sig.put("1F-9D", 186);        // Z
        sig.put("1F-A0", 186);        // Z
        sig.put("28-B5-2F", 199);        // Zstd

        return matchMagicMap(inputStream, sig);
    }

    private int detectImageFileFormat(SeekableStream inputStream) {
        int code = -1;
        if ((AsposeLicense.enabledProducts & 0x80L) != 0L) {
            inputStream.setPosition(0);

            Map<Long, Integer> info = new HashMap<Long, Integer>();
            info.put(524288L, 103);
            info.put(16777216L, 177);
            info.put(268435456L, 170);
            info.put(16384L, 55);

            long format = Image.getFileFormat(inputStream.toInputStream());

            if (info.containsKey(format)) {
                code = info.get(format);
            } else {
                code = -1;
            }

            if (code == 55) {
                inputStream.setPosition(0);
                String str = new String(inputStream.toBytes(), StandardCharsets.UTF_8);
                if ((!str.contains("<svg") && !str.contains("<SVG") && !str.contains("<Svg"))) {
                    return 170;
                }
            }
        }
        return code;
    }

    private byte[] readPrefixBytes(SeekableStream fs, int len) {
        return readPrefixBytesChecked(fs, len, true);
    }

    private String readPrefixText(SeekableStream fs, int len, boolean eolIsError) {
        return new String(readPrefixBytesChecked(fs, len, eolIsError), StandardCharsets.US_ASCII);
    }

    private byte[] readPrefixBytesChecked(SeekableStream fs, int len, boolean eolIsError) {
        fs.setPosition(0);
        byte[] pfx = new byte[len];
        int pos = 0;
        while (pos < len) {
            int blockLen = fs.read(pfx, pos, len - pos);
            if (blockLen == 0 && eolIsError) {
                throw new EndOfStreamException();
            }
            if (blockLen == 0) {
                break;
            }
            pos += blockLen;
        }

        if (eolIsError) {
            Debug.assert_(pos == len);
        }
        if (pos == len) {
            return pfx;
        } else {
            byte[] shortRv = new byte[pos];
            System.arraycopy(pfx, 0, shortRv, 0, pos);
            return shortRv;
        }
    }

    private boolean isSvgText(String str) {
        return Regex.isMatch(str, "(<\\?xml\\b[^>]*\\?>)?<svg\\b[^>]*>([\\s\\S]*?)</svg>", 4);
    }

    private int detectPkcs12(SeekableStream inputStream, final String password) {
        try {
            if (inputStream != null && inputStream.canSeek()) {
                inputStream.seek(0, 0);
            }

            int length = (int) inputStream.getLength();
            byte[] bytes = new byte[length];
            inputStream.read(bytes, 0, length);

            KeyStore ks = KeyStore.getInstance("PKCS12");
            if (com.belvovio.merger.internal.c.a.ms.System.StringExtensions.isNullOrEmpty(password)) {
                ks.load(new ByteArrayInputStream(bytes), null);
            } else {
                ks.load(new ByteArrayInputStream(bytes), password.toCharArray());
            }
            return ks.getProvider() != null ? 188 : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    private int detectTextContent(SeekableStream stream) {
        stream.setPosition(0);
        final int startIndex = 3;
        String text = Encoding.getDefault().getString(stream.toBytes());
        if (isSvgText(text)) {
            return 55;
        }

        if (Regex.isMatch(text, "<\\?xml\\b[^>]*\\?>", 4)) {
            return 23;
        }

        if (Regex.isMatch(text, "\\\\documentclass(.*)\\{article\\}", 4)) {
            return 67;
        }

        if (Regex.isMatch(text, "ISO-10303-21;", 4)) {
            return 78;
        }

        if (Regex.isMatch(text, "IGES\\ V", 4)) {
            return -1;
        }
        if (Regex.isMatch(text, "\u0003IN;PA;PU0,0;", 4)) {
            return -1;
        }
        Logger.info("Here is used regex that is not tested in java");
        if (Regex.isMatch(text, "\u0003IN;PA;PU0,0;", 4)) {
            return -1;
        }
        String Mpx = "MPX,Microsoft Project For Windows,";
        if (StringExtensions.indexOf(text, Mpx, (short) startIndex) != -1) {
            return 154;
        }

        String SubjectString = "Date: ";
        String FromString = "From: ";
        String ToString = "To: ";
        String DateString = "Subject: ";
        if (StringExtensions.indexOf(text, SubjectString, (short) startIndex) != -1) {
            if (StringExtensions.indexOf(text, FromString, (short) startIndex) != -1) {
                if (StringExtensions.indexOf(text, ToString, (short) startIndex) != -1) {
                    if (StringExtensions.indexOf(text, DateString, (short) startIndex) != -1) {
                        return 44;
                    }
                }
            }
        }
        Pattern pattern = Pattern.compile("^(.*$)", Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(text);

        if (matcher.find()) {
            String tabLine = matcher.group();

            if (Regex.matches(text, "\\t").getCount() > 0 &&
                    Regex.matches(text, "\\t").getCount() == (Regex.matches(text, "\\n").getCount()
                            * Regex.matches(tabLine, "\\t").getCount())) {
                return 100;
            }
        }

        String textFirstString = StringExtensions.trim(StringExtensions.split(text, new char[]{'\n'}, 2, 1)[0]);

        String pattern2 = "^.*using.{2,};$";
        String pattern3 = "^.*namespace\\s\\S{1,}$";
        String pattern4 = "^.*Imports\\s\\S{1,}$";
        String pattern5 = "^.*Namespace\\s\\S{1,}$";

        if (Regex.isMatch(textFirstString, pattern2)) {
            return 104;
        } else if (Regex.isMatch(textFirstString, pattern3)) {
            return 104;
        } else if (Regex.isMatch(textFirstString, pattern4)) {
            return 105;
        } else if (Regex.isMatch(textFirstString, pattern5)) {
            return 105;
        }

        String bofPattern = "^\\$BOF.+\\$EOF\\r?$";
        Logger.info("Here is used regex that is not tested in java");
        if (Regex.isMatch(text, bofPattern, 0)) {
            return -1;
        }

        String aiVectorPattern = "%%Creator: Adobe Illustrator\\(TM\\)";
        Logger.info("Here is used regex that is not tested in java");
        if (Regex.isMatch(text, aiVectorPattern, 0)) {
            return -1;
        }

        String epsPatten = "%!PS-Adobe-";
        Logger.info("Here is used regex that is not tested in java");
        if (Regex.isMatch(text, epsPatten, 0)) {
            return 92;
        }

        String dxfPattern = "\\s*0\\nSECTION\\n\\s*2";
        Logger.info("Here is used regex that is not tested in java");
        if (Regex.isMatch(text, dxfPattern, 70)) {
            return -1;
        }

        if (text.startsWith("ERMHDR")) {
            return 179;
        }
        if (text.startsWith("; FBX")) {
            return 180;
        }
        return 7;
    }

    private int matchMagicMap(SeekableStream inputStream, Map<String, Integer> map) {
        int result = -1;

        for (String value : map.keySet()) {
            int len = StringExtensions.split(value, '-').length;
            if (inputStream.getLength() < len) {
                return -1;
            }
            String str = BitConverter.toString(readPrefixBytes(inputStream, len));
            if (com.belvovio.merger.internal.c.a.ms.System.StringExtensions.equals(str, value)) {
                result = map.get(value);
                break;
            }
        }

        return result;
    }

}
