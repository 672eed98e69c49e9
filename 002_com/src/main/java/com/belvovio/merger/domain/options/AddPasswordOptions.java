/*
 * Carries the password to add to a document; it is fixed at construction and exposed through the
 * IAddPasswordOptions contract.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.options.interfaces.IAddPasswordOptions;
import com.belvovio.merger.utils.common.Public;

/**
 * Provides options for adding a document password.
 */
@Public
public class AddPasswordOptions implements IAddPasswordOptions
{
    private final String password;

    /**
     * Initializes new instance of {@link AddPasswordOptions} class.
     * @param password The password to add.
     */
    @Public
    public AddPasswordOptions(String password) {
        // Stored exactly as given; nothing is validated here.
        this.password = password;
    }

    /**
     * The password to add.
     */
    @Override
    @Public
    public final String getPassword() {
        return password;
    }
}
