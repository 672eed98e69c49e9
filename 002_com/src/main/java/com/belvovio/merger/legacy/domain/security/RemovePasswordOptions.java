package com.belvovio.merger.legacy.domain.security;

import com.belvovio.merger.legacy.domain.options.contracts.Options;
import com.belvovio.merger.utils.common.Public;

/**
 * Options used by remove password method.
 */
public class RemovePasswordOptions extends Options {

    /**
     * Initializes a new instance of the {@link RemovePasswordOptions} class.
     * @param fileFormat File format.
     * @param currentUserPassword Password that will be removed.
     */
    @Public
    public RemovePasswordOptions(long fileFormat, String currentUserPassword) {
        // The inherited password field holds the current password, which is the one that gets
        // removed.
        setFileFormat(fileFormat);
        setPassword(currentUserPassword);
    }
}
