/*
 * Works out the file paths of page preview images. Callers either set an output path pattern or
 * rely on the default directory with a file name prefix. getPathByPageNumber hands the pattern and
 * the stored prefix to PathHelper.getIndexedPath together with the page number and extension, and
 * getFileNamePrefix reports which prefix applies.
 */
package com.belvovio.merger.domain.result.impl;

import com.belvovio.merger.domain.io.PathHelper;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.utils.common.Public;

/**
 * Names the files of the page previews.
 */
public class PreviewResult
{
    /**
     * Null or empty selects default-directory naming in getFileNamePrefix.
     */
    private String outputPath;
    private String fileNamePrefix = "preview_";

    /**
     * Sets the output file path pattern, e.g. "c:/out/page.png"; the page number is added to its
     * name. Null means the default directory and name.
     */
    public final void setOutputPath(String value) {
        outputPath = value;
    }

    /**
     * Gets the pattern of the names of the previews saved to the default directory.
     */
    @Public
    public final String getFileNamePattern() {
        return "{FileNamePrefix}{PageNumber}{Extension}";
    }

    /**
     * Gets the file name prefix of the previews: with an output path pattern, the part of its name
     * before the page number; else the prefix of the previews saved to the default directory,
     * "preview_" unless set.
     */
    @Public
    public final String getFileNamePrefix() {
        // An empty output path counts the same as a null one.
        return StringExtensions.isNullOrEmpty(outputPath) ? fileNamePrefix : PathHelper.getIndexedPrefix(outputPath);
    }

    /**
     * Sets the file name prefix of the previews saved to the default directory.
     */
    @Public
    public final void setFileNamePrefix(String value) {
        fileNamePrefix = value;
    }

    /**
     * Gets the path of the preview of the page with the given number, e.g. "c:/out/page_1.png".
     * @param pageNumber Number (1-based) of the page.
     * @param extension The extension of the preview image.
     * @return The path of the preview.
     */
    public final String getPathByPageNumber(int pageNumber, String extension) {
        // Passes the prefix as it was stored, not the one getFileNamePrefix derives, along with
        // the output path as it was set.
        return PathHelper.getIndexedPath(outputPath, fileNamePrefix, pageNumber, extension);
    }
}
