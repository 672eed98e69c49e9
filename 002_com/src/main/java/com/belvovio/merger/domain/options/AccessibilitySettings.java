/*
 * Holds one switch for saving PDF documents, automatic tagging; it starts false and can be changed
 * at any time.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.utils.common.Public;

/**
 * Provides the accessibility settings of a saved PDF document.
 */
@Public
public class AccessibilitySettings
{
    /**
     * Java's default leaves this false until setEnableAutoTagging is called.
     */
    private boolean enableAutoTagging;

    /**
     * Whether the saved PDF document is tagged automatically (logical structure for assistive
     * technology). False by default.
     */
    @Public
    public final boolean isEnableAutoTagging() {
        return enableAutoTagging;
    }

    /**
     * Sets whether the saved PDF document is tagged automatically.
     */
    @Public
    public final void setEnableAutoTagging(boolean value) {
        enableAutoTagging = value;
    }
}
