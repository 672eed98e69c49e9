package com.belvovio.merger.legacy.domain.security;

import com.belvovio.merger.legacy.domain.options.contracts.Options;
import com.belvovio.merger.utils.common.Public;

/**
 * Options used by add password method.
 */
public class AddPasswordOptions extends Options {

    /**
     * Initializes a new instance of the {@link AddPasswordOptions} class.
     * @param fileFormat File format.
     * @param userPassword Password to be added.
     */
    @Public
    public AddPasswordOptions(long fileFormat, String userPassword) {
        // The inherited password field holds the password to add, not a password used to open the
        // file.
        setFileFormat(fileFormat);
        setPassword(userPassword);
    }
}
