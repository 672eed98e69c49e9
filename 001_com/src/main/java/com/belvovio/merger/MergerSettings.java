package com.belvovio.merger;

import com.belvovio.merger.logging.ILogger;
import com.belvovio.merger.utils.common.Public;

/**
 * Defines settings for customizing {@link Merger} behaviour.
 */
@Public
public class MergerSettings
{
    private final ILogger logger;

    /**
     * Initializes new instance of {@link MergerSettings} class with the default logger.
     */
    @Public
    public MergerSettings()
    {
        this(null);
    }

    /**
     * Initializes new instance of {@link MergerSettings} class.
     * @param logger The logger implementation; null gives the default logger.
     */
    @Public
    public MergerSettings(ILogger logger)
    {
        // The logger is never null, so Merger can trace without checks.
        this.logger = logger != null ? logger : new DefaultLogger();
    }

    /**
     * The logger implementation used for logging (trace, error).
     * @return instance of {@link ILogger}, never null
     */
    @Public
    public final ILogger getLogger()
    {
        return logger;
    }

    /**
     * The default logger writes nothing.
     */
    private static final class DefaultLogger implements ILogger
    {
        public void trace(String message) { }

        public void error(String message, Exception exception) { }
    }
}
