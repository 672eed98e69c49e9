/*
 * Builds the path of each page-split item from an optional pattern. When no pattern is set, the
 * source document's own path serves as the pattern; the prefix is always "split_" and the
 * extension always comes from the source.
 */
package com.belvovio.merger.domain.result.split;

import com.belvovio.merger.domain.io.PathHelper;
import org.apache.commons.io.FilenameUtils;

/**
 * Names the files of the split result items of {@link com.belvovio.merger.domain.options.PageSplitOptions}.
 */
public class PageSplitResult
{
    private String pattern;

    /**
     * Sets the output file path pattern; the index is added to its name.
     */
    public final void setPattern(String value) {
        pattern = value;
    }

    /**
     * Gets the path of the split result item with the given index.
     * @param index Index of the split result item.
     * @param sourcePath Path of the source document, used when no pattern was set.
     * @return The path of the item.
     */
    public final String getPathByIndex(int index, String sourcePath) {
        // Taken from the source path even when a pattern is set, e.g. "docx" for
        // "c:/in/report.docx".
        String extension = FilenameUtils.getExtension(sourcePath);
        return PathHelper.getIndexedPath(pattern != null ? pattern : sourcePath, "split_", index, extension);
    }
}
