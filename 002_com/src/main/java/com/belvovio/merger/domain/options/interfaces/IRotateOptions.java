package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the rotate pages options.
 */
@Public
public interface IRotateOptions extends IPageSelectionOptions
{
    /**
     * The rotation angle in degrees (90, 180 or 270).
     */
    @Public
    int getMode();
}
