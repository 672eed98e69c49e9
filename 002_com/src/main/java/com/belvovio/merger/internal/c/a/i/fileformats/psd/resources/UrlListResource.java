/*
 * Holds a list of entries in three parallel arrays and writes a count followed by each entry's two
 * int values and a Unicode string.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.c.a.i.internal.binary.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.strings.UnicodeStringHelper;

public final class UrlListResource extends ResourceBlock {
    /**
     * The count field, not the array lengths, drives both getDataSize and saveData; each array
     * needs at least count elements or indexing throws ArrayIndexOutOfBoundsException.
     */
    private int count;
    private int[] longs;
    private int[] ids;
    private String[] texts;

    public UrlListResource() {
        this.setID((short) 1054);
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int value) {
        this.count = value;
    }

    public int[] getLongs() {
        return this.longs;
    }

    public void setLongs(int[] value) {
        this.longs = value;
    }

    public int[] getIds() {
        return this.ids;
    }

    public void setIds(int[] value) {
        this.ids = value;
    }

    public String[] getTexts() {
        return this.texts;
    }

    public void setTexts(String[] value) {
        this.texts = value;
    }

    @Override
    public int getDataSize() {
        // Starts at 4 for the count; each entry adds 8 for its two int values plus its string
        // size, e.g. count 2 with string sizes 10 and 14 gives 4 + 18 + 22 = 44.
        int passed = 4;
        String[] texts = this.getTexts();
        int count = this.count;

        for(int i = 0; i < count; ++i) {
            passed += 8 + UnicodeStringHelper.getUnicodeStringSize(texts[i]);
        }

        return passed;
    }

    @Override
    protected void saveData(StreamContainer streamContainer) {
        int count = this.count;
        streamContainer.write(ByteConverter.toBytes(count));
        int[] longs = this.getLongs();
        int[] ids = this.getIds();
        String[] texts = this.getTexts();

        // Writes in the order getDataSize counts: the long value, the id, then the text.
        for(int i = 0; i < count; ++i) {
            streamContainer.write(ByteConverter.toBytes(longs[i]));
            streamContainer.write(ByteConverter.toBytes(ids[i]));
            UnicodeStringHelper.writeUnicodeString(streamContainer, texts[i]);
        }

    }
}
