package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the image join options.
 */
@Public
public interface IImageJoinOptions extends IJoinOptions
{
    /**
     * The image join mode: 0 joins the images side by side, 1 stacks them.
     */
    @Public
    int getMode();
}
