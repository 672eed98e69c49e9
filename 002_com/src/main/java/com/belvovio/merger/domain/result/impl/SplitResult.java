package com.belvovio.merger.domain.result.impl;

import com.belvovio.merger.domain.io.PathHelper;

/**
 * Names the files of the split result items.
 */
public class SplitResult
{
    private String outputPath;

    /**
     * Sets the output file path pattern, e.g. "c:/out/part.docx"; the index is added to its name.
     * Null means the default directory and name.
     */
    public final void setOutputPath(String value) {
        outputPath = value;
    }

    /**
     * Gets the path of the split result item with the given index, e.g. "c:/out/part_1.docx".
     * @param index Index of the split result item.
     * @param extension The extension of the item, used when the output path has none.
     * @return The path of the item.
     */
    public final String getPathByIndex(int index, String extension) {
        return PathHelper.getIndexedPath(outputPath, "split", index, extension);
    }
}
