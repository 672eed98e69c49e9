package com.belvovio.merger.legacy.domain.options;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.legacy.domain.format.FileFormat;
import com.belvovio.merger.legacy.domain.options.contracts.PagedOptions;
import com.belvovio.merger.utils.common.Public;

/**
 * Options for rendering selected pages as raster images.
 */
public class ImageOptions extends PagedOptions {
    /**
     * Defines the size of a raster image page to be created in DPI
     */
    private int resolution;

    /**
     * Description:
     * Initializes a new instance of the ImageOptions class with an empty page list.
     */
    @Public
    public ImageOptions() {
        // An empty page list is passed through. Format -1 and a null password follow from the
        // chained constructor.
        this(new List<Integer>());
    }

    /**
     * Description:
     * Initializes a new instance of the ImageOptions class
     *
     * @param pageNumbers List of page numbers to get image for
     */
    @Public
    public ImageOptions(java.util.List<Integer> pageNumbers) {
        this(List.fromJava(pageNumbers));
    }

    ImageOptions(List<Integer> pageNumbers) {
        this(pageNumbers, FileFormat.Undefined, null);
    }

    /**
     * Description:
     * Initializes a new instance of the ImageOptions class
     *
     * @param pageNumbers List of page numbers to get image for
     * @param format      File format
     * @param password    Password for opening an encrypted document
     */
    @Public
    public ImageOptions(java.util.List<Integer> pageNumbers, long format, String password) {
        this(List.fromJava(pageNumbers), format, password);
    }

    ImageOptions(List<Integer> pageNumbers, long format, String password) {
        super(format, password, pageNumbers);
        // Set after the base constructor, so every constructor ends with 300 DPI until
        // setResolution changes it.
        this.setResolution(300);
    }

    /**
     * Description:
     * Defines the size of a raster image page to be created in DPI
     *
     * @return The resolution
     */
    @Public
    public final int getResolution() {
        return resolution;
    }

    /**
     * Description:
     * Defines the size of a raster image page to be created in DPI
     *
     * @param resolution Resolution value
     */
    @Public
    public final void setResolution(int resolution) {
        // No range check is made, so zero or negative values are stored as given.
        this.resolution = resolution;
    }
}
