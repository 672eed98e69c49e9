/*
 * Lists the preview image formats as int codes and maps each code to a file extension by array
 * position.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.utils.common.Public;

/**
 * Possible modes (image formats) for the page preview.
 */
@Public
public final class PreviewMode
{
    /**
     * Private so that the class only holds the constants.
     */
    private PreviewMode()
    {
    }

    /**
     * Portable Network Graphics.
     */
    public final static int PNG = 0;

    /**
     * Joint Photographic Experts Group.
     */
    public final static int JPEG = 1;

    /**
     * Bitmap picture.
     */
    public final static int BMP = 2;

    /**
     * The extensions of the preview images, indexed by mode.
     */
    public static String[] extensions()
    {
        // A new array per call keeps callers from altering a shared table; the position equals the
        // code, e.g. extensions()[JPEG] is extensions()[1], which is ".jpeg".
        return new String[] { ".png", ".jpeg", ".bmp" };
    }
}
