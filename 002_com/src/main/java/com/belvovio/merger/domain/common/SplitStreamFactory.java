package com.belvovio.merger.domain.common;

import com.belvovio.merger.utils.common.Public;

import java.io.OutputStream;

/**
 * Interface that defines methods required for creating and releasing the streams of the split
 * result items.
 */
@Public
public interface SplitStreamFactory
{
    /**
     * Creates the stream of the split result item with the given index.
     * @param number Zero-based index of the split result item.
     * @return The stream to write the item to.
     */
    @Public
    OutputStream createSplitStream(int number);

    /**
     * Releases the stream of the split result item with the given index.
     * @param number Zero-based index of the split result item.
     * @param splitStream The stream created for the item.
     */
    @Public
    void closeSplitStream(int number, OutputStream splitStream);
}
