/*
 * Holds two version numbers, a merged-data flag and two names, and writes them in a fixed order:
 * version, flag byte, reader name, writer name, file version.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.c.a.i.internal.binary.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.strings.UnicodeStringHelper;

public final class VersionInfoResource extends ResourceBlock {
    /**
     * Kept as long and written with uintToBytes; getDataSize counts 4 bytes for this field and 4
     * for fileVersion.
     */
    private long version;
    private boolean realMergedData;
    private String readerName;
    private String writerName;
    private long fileVersion;

    public VersionInfoResource() {
        this.setID((short) 1057);
    }

    @Override
    public int getDataSize() {
        // 9 is 4 bytes for version, 1 flag byte and 4 for fileVersion; the names add their string
        // sizes, e.g. sizes 12 and 16 give 37.
        return 9 + UnicodeStringHelper.getUnicodeStringSize(this.readerName) + UnicodeStringHelper.getUnicodeStringSize(this.writerName);
    }

    public void setVersion(long value) {
        this.version = value;
    }

    public boolean hasRealMergedData() {
        return this.realMergedData;
    }

    public void setRealMergedData(boolean value) {
        this.realMergedData = value;
    }

    public String getReaderName() {
        return this.readerName;
    }

    public void setReaderName(String value) {
        this.readerName = value;
    }

    public String getWriterName() {
        return this.writerName;
    }

    public void setWriterName(String value) {
        this.writerName = value;
    }

    public void setFileVersion(long value) {
        this.fileVersion = value;
    }

    @Override
    protected void saveData(StreamContainer streamContainer) {
        streamContainer.write(ByteConverter.uintToBytes(this.version));
        // The flag takes one byte, 1 or 0, and is the 1 counted in getDataSize.
        streamContainer.writeByte((byte)(this.hasRealMergedData() ? 1 : 0));
        UnicodeStringHelper.writeUnicodeString(streamContainer, this.readerName);
        UnicodeStringHelper.writeUnicodeString(streamContainer, this.writerName);
        streamContainer.write(ByteConverter.uintToBytes(this.fileVersion));
    }
}
