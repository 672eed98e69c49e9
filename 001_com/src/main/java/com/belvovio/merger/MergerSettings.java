/*
 * Keeps the one logger that Merger traces and reports errors through. Every constructor ends in
 * the one-argument constructor, so swapping null for LoggerDefaults.DEFAULT_LOGGER happens in one
 * place. The final field is set once and never changes after construction.
 */
package com.belvovio.merger;

import com.belvovio.merger.logging.ILogger;
import com.belvovio.merger.logging.LoggerDefaults;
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
        // Delegating with null lets the one-argument constructor pick
        // LoggerDefaults.DEFAULT_LOGGER.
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
        this.logger = logger != null ? logger : LoggerDefaults.DEFAULT_LOGGER;
    }

    /**
     * Initializes new instance of {@link MergerSettings} class from other settings.
     * @param settings The settings to start from, e.g. {@link com.belvovio.merger.domain.settings.SettingsDefaults#DEFAULT_VALUE}.
     * @param logger The logger implementation; null keeps the logger of settings.
     */
    @Public
    public MergerSettings(MergerSettings settings, ILogger logger)
    {
        // settings is read only when logger is null, so a null settings with a given logger still
        // works. A null settings with a null logger fails with a NullPointerException.
        this(logger != null ? logger : settings.getLogger());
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
}
