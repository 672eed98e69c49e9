package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the change orientation options.
 */
@Public
public interface IOrientationOptions extends IPageSelectionOptions
{
    /**
     * The orientation mode: 0 portrait, 1 landscape.
     */
    @Public
    int getMode();
}
