/*
 * Works out the file paths of split result items in the same way as PreviewResult, with an item
 * index in place of a page number and "split_" as the default prefix. The output path pattern and
 * the prefix are stored separately. getPathByIndex passes both to PathHelper.getIndexedPath, and
 * getFileNamePrefix reports the prefix taken from the pattern when one is set.
 */
package com.belvovio.merger.domain.result.impl;

import com.belvovio.merger.domain.io.PathHelper;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.utils.common.Public;

/**
 * Names the files of the split result items.
 */
public class SplitResult
{
    private String outputPath;
    /**
     * Prefix for default-directory names; setFileNamePrefix and setOutputFileNamePrefix both
     * change it.
     */
    private String fileNamePrefix = "split_";

    /**
     * Sets the output file path pattern, e.g. "c:/out/part.docx"; the index is added to its name.
     * Null means the default directory and name.
     */
    public final void setOutputPath(String value) {
        outputPath = value;
    }

    /**
     * Gets the template of the names of the items saved to the default directory.
     */
    @Public
    public final String getFileNameTemplate() {
        return "{FileNamePrefix}{Index}{Extension}";
    }

    /**
     * Gets the file name prefix of the items: with an output path pattern, the part of its name
     * before the index (e.g. "part_" for "c:/out/part_{0}.{1}"); else the prefix of the items saved
     * to the default directory, "split_" unless set.
     */
    @Public
    public final String getFileNamePrefix() {
        // Null and empty output paths both fall back to the stored prefix.
        return StringExtensions.isNullOrEmpty(outputPath) ? fileNamePrefix : PathHelper.getIndexedPrefix(outputPath);
    }

    /**
     * Sets the file name prefix of the items saved to the default directory.
     */
    @Public
    public final void setFileNamePrefix(String value) {
        fileNamePrefix = value;
    }

    /**
     * Same as setFileNamePrefix.
     */
    @Public
    public final void setOutputFileNamePrefix(String value) {
        setFileNamePrefix(value);
    }

    /**
     * Gets the path of the split result item with the given index, e.g. "c:/out/part_1.docx".
     * @param index Index of the split result item.
     * @param extension The extension of the item, used when the output path has none.
     * @return The path of the item.
     */
    public final String getPathByIndex(int index, String extension) {
        // The stored prefix goes to PathHelper even when an output path is set.
        return PathHelper.getIndexedPath(outputPath, fileNamePrefix, index, extension);
    }
}
