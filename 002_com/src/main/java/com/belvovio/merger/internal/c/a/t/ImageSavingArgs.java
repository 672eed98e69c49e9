package com.belvovio.merger.internal.c.a.t;

/**
 * Resource saving arguments for an image.
 */
public class ImageSavingArgs extends ResourceSavingArgs {
    private int kind;

    /**
     * Initializes a new instance of the ImageSavingArgs class.
     */
    public ImageSavingArgs() {
        setKind(7);
    }

    /**
     * Sets the kind of resource.
     *
     * @param value The kind of resource.
     */
    void setKind(int value) {
        kind = value;
    }
}
