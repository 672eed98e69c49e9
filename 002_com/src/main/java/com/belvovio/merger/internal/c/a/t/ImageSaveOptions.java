package com.belvovio.merger.internal.c.a.t;

/**
 * Options for saving as an image.
 */
public class ImageSaveOptions extends SaveOptions implements
        SaveOptions.SaveOptionsMarker {
}
