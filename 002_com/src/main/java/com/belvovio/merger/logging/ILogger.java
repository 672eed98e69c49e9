package com.belvovio.merger.logging;

import com.belvovio.merger.utils.common.Public;

/**
 * Defines the methods that are used to perform logging.
 */
@Public
public interface ILogger {

    /**
     * Writes a trace message to the log.
     * @param message The trace message.
     */
    @Public
    void trace(String message);

    /**
     * Writes an error message to the log.
     * @param message The error message.
     * @param exception The exception.
     */
    @Public
    void error(String message, Exception exception);
}
