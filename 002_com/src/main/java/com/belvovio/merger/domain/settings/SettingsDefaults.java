/*
 * Holds one shared MergerSettings instance used as the default; every reader gets the same object.
 */
package com.belvovio.merger.domain.settings;

import com.belvovio.merger.MergerSettings;
import com.belvovio.merger.utils.common.Public;

/**
 * The default settings of {@link com.belvovio.merger.Merger}.
 */
@Public
public final class SettingsDefaults
{
    /**
     * The settings a Merger gets when none are given: the default logger.
     */
    @Public
    public static final MergerSettings DEFAULT_VALUE = new MergerSettings();

    /**
     * No instances; only the static field is used.
     */
    private SettingsDefaults()
    {
    }
}
