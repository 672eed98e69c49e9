package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the add password options.
 */
@Public
public interface IAddPasswordOptions
{
    /**
     * The password to add.
     */
    @Public
    String getPassword();
}
