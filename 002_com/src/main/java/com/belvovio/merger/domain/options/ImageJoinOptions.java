/*
 * Carries the output type and layout mode for joining images. Both are fixed at construction, and
 * the shorter constructors chain to the full one.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.options.interfaces.IImageJoinOptions;
import com.belvovio.merger.utils.common.Public;

/**
 * Provides options for the image joining.
 */
@Public
public class ImageJoinOptions implements IImageJoinOptions
{
    /**
     * Unknown unless a type is given, which means no fallback type was chosen.
     */
    private final FileType type;
    /**
     * Stored as given; values other than 0 and 1 are not rejected here.
     */
    private final int mode;

    /**
     * Initializes new instance of {@link ImageJoinOptions} class; the images are joined side by
     * side.
     */
    @Public
    public ImageJoinOptions() {
        // Same as ImageJoinOptions(FileType.Unknown, 0): images side by side with no fallback
        // type.
        this(FileType.Unknown, 0);
    }

    /**
     * Initializes new instance of {@link ImageJoinOptions} class.
     * @param mode 0 joins the images side by side, 1 stacks them.
     */
    @Public
    public ImageJoinOptions(int mode) {
        // Keeps Unknown as the type, so only the layout changes from the default.
        this(FileType.Unknown, mode);
    }

    /**
     * Initializes new instance of {@link ImageJoinOptions} class.
     * @param fileType The type of the joined image, used when it is not detected from the content.
     * @param mode 0 joins the images side by side, 1 stacks them.
     */
    @Public
    public ImageJoinOptions(FileType fileType, int mode) {
        this.type = fileType;
        this.mode = mode;
    }

    /**
     * The type of the joined image.
     */
    @Override
    @Public
    public final FileType getType() {
        return type;
    }

    /**
     * The image join mode: 0 side by side, 1 stacked.
     */
    @Override
    @Public
    public final int getMode() {
        return mode;
    }
}
