package com.belvovio.merger.legacy.domain.options;

import com.belvovio.merger.legacy.domain.format.FileFormat;
import com.belvovio.merger.legacy.domain.options.contracts.Options;
import com.belvovio.merger.utils.common.Public;

/**
 * Options for reading document information. Only format and password are carried.
 */
public class DocumentInfoOptions extends Options {

    /**
     * Description:
     * Initializes a new instance of the DocumentInfoOptions class
     */
    @Public
    public DocumentInfoOptions() {
        // Chains to a null password and, one step further, to format -1.
        this(null);
    }

    /**
     * Description:
     * Initializes a new instance of the DocumentInfoOptions class
     *
     * @param password Password for opening an encrypted document
     */
    @Public
    public DocumentInfoOptions(String password) {
        this(FileFormat.Undefined, password);
    }

    /**
     * Description:
     * Initializes a new instance of the DocumentInfoOptions class
     *
     * @param format   File format
     * @param password Password for opening an encrypted document
     * @see FileFormat
     */
    @Public
    public DocumentInfoOptions(long format, String password) {
        super(format, password);
    }
}
