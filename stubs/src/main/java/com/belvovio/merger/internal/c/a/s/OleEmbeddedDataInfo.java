// Stand-in for the Slides engine's OleEmbeddedDataInfo (internal.c.a.s.OleEmbeddedDataInfo).
// Plain holder of the embedded bytes and their file extension for ShapeCollection.addOleObjectFrame.
package com.belvovio.merger.internal.c.a.s;

public class OleEmbeddedDataInfo {
    private final byte[] embeddedFileData;
    private final String embeddedFileExtension;

    public OleEmbeddedDataInfo(byte[] data, String extension) {
        this.embeddedFileData = data;
        this.embeddedFileExtension = extension;
    }

    public byte[] getEmbeddedFileData() {
        return embeddedFileData;
    }

    public String getEmbeddedFileExtension() {
        return embeddedFileExtension;
    }
}
