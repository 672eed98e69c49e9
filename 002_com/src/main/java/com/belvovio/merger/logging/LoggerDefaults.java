package com.belvovio.merger.logging;

import com.belvovio.merger.utils.common.Public;

/**
 * The default logger of {@link com.belvovio.merger.MergerSettings}.
 */
@Public
public final class LoggerDefaults
{
    /**
     * The default logger writes nothing.
     */
    @Public
    public static final ILogger DEFAULT_LOGGER = new DefaultLogger();

    private LoggerDefaults()
    {
    }

    private static final class DefaultLogger implements ILogger
    {
        public void trace(String message) { }

        public void error(String message, Exception exception) { }
    }
}
