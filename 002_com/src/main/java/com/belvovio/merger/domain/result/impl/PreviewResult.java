package com.belvovio.merger.domain.result.impl;

import com.belvovio.merger.domain.io.PathHelper;

/**
 * Names the files of the page previews.
 */
public class PreviewResult
{
    private String outputPath;

    /**
     * Sets the output file path pattern, e.g. "c:/out/page.png"; the page number is added to its
     * name. Null means the default directory and name.
     */
    public final void setOutputPath(String value) {
        outputPath = value;
    }

    /**
     * Gets the path of the preview of the page with the given number, e.g. "c:/out/page_1.png".
     * @param pageNumber Number (1-based) of the page.
     * @param extension The extension of the preview image.
     * @return The path of the preview.
     */
    public final String getPathByPageNumber(int pageNumber, String extension) {
        return PathHelper.getIndexedPath(outputPath, "preview", pageNumber, extension);
    }
}
