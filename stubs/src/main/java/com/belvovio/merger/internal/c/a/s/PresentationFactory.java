// Stand-in for the Slides engine's PresentationFactory (internal.c.a.s.PresentationFactory).
// Backed by Apache POI: FileMagic and POIFS tell an encrypted OOXML package ("EncryptionInfo" +
// "EncryptedPackage") and an encrypted .ppt file ("PowerPoint Document" with "EncryptedSummary").
package com.belvovio.merger.internal.c.a.s;

import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PresentationFactory {
    private static final PresentationFactory INSTANCE = new PresentationFactory();

    public static PresentationFactory getInstance() {
        return INSTANCE;
    }

    public IPresentationInfo getPresentationInfo(InputStream stream) {
        try {
            byte[] bytes = stream.readAllBytes();
            boolean encrypted = false;
            if (FileMagic.valueOf(bytes) == FileMagic.OLE2) {
                try (POIFSFileSystem fs = new POIFSFileSystem(new ByteArrayInputStream(bytes))) {
                    DirectoryNode root = fs.getRoot();
                    encrypted = root.hasEntry("EncryptionInfo") && root.hasEntry("EncryptedPackage")
                            || root.hasEntry("PowerPoint Document") && root.hasEntry("EncryptedSummary");
                }
            }
            boolean result = encrypted;
            return () -> result;
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
