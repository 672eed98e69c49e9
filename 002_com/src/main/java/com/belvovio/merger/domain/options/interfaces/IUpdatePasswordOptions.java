package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.utils.common.Public;

/**
 * Interface for the update password options.
 */
@Public
public interface IUpdatePasswordOptions
{
    /**
     * The new password.
     */
    @Public
    String getNewPassword();
}
