// Stand-in for the Slides engine's PresentationFactory (internal.c.a.s.PresentationFactory).
// Backed by Apache POI: FileMagic and POIFS tell encrypted OOXML packages ("EncryptionInfo" +
// "EncryptedPackage"), .ppt files ("PowerPoint Document"; "EncryptedSummary" when encrypted)
// and, from the main content type, the OOXML presentation kinds.
package com.belvovio.merger.internal.c.a.s;

import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class PresentationFactory {
    private static final PresentationFactory INSTANCE = new PresentationFactory();

    public static PresentationFactory getInstance() {
        return INSTANCE;
    }

    public IPresentationInfo getPresentationInfo(InputStream stream) {
        try {
            byte[] bytes = stream.readAllBytes();
            int format = LoadFormat.Unknown;
            boolean encrypted = false;
            FileMagic magic = FileMagic.valueOf(bytes);
            if (magic == FileMagic.OLE2) {
                try (POIFSFileSystem fs = new POIFSFileSystem(new ByteArrayInputStream(bytes))) {
                    DirectoryNode root = fs.getRoot();
                    if (root.hasEntry("EncryptionInfo") && root.hasEntry("EncryptedPackage")) {
                        format = LoadFormat.Pptx;
                        encrypted = true;
                    } else if (root.hasEntry("PowerPoint Document")) {
                        format = LoadFormat.Ppt;
                        encrypted = root.hasEntry("EncryptedSummary");
                    }
                }
            } else if (magic == FileMagic.OOXML) {
                format = ooxmlFormat(bytes);
            }
            return info(format, encrypted);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private static int ooxmlFormat(byte[] bytes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            ZipEntry e;
            while ((e = zip.getNextEntry()) != null) {
                if ("mimetype".equals(e.getName())) {
                    String mime = new String(zip.readAllBytes(), StandardCharsets.US_ASCII);
                    return mime.contains("presentation-template") ? LoadFormat.Otp
                            : mime.contains("opendocument.presentation") ? LoadFormat.Odp : LoadFormat.Unknown;
                }
                if ("[Content_Types].xml".equals(e.getName())) {
                    String t = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                    if (t.contains("presentation.macroEnabled.main")) return LoadFormat.Pptm;
                    if (t.contains("slideshow.macroEnabled.main")) return LoadFormat.Ppsm;
                    if (t.contains("template.macroEnabled.main")) return LoadFormat.Potm;
                    if (t.contains("presentationml.slideshow.main")) return LoadFormat.Ppsx;
                    if (t.contains("presentationml.template.main")) return LoadFormat.Potx;
                    if (t.contains("presentationml.presentation.main")) return LoadFormat.Pptx;
                    return LoadFormat.Unknown;
                }
            }
        }
        return LoadFormat.Unknown;
    }

    private static IPresentationInfo info(int format, boolean encrypted) {
        return new IPresentationInfo() {
            @Override
            public int getLoadFormat() {
                return format;
            }

            @Override
            public boolean isEncrypted() {
                return encrypted;
            }
        };
    }
}
