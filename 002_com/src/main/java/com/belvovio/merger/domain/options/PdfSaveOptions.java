/*
 * Save settings fixed to the PDF type, plus an accessibility settings object created with each
 * instance.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.utils.common.Public;

/**
 * Provides options for saving a PDF document.
 */
@Public
public class PdfSaveOptions extends SaveOptions
{
    /**
     * Created at field initialization and final, so callers change settings on this one object
     * through the getter rather than replacing it.
     */
    private final AccessibilitySettings accessibilitySettings = new AccessibilitySettings();

    /**
     * Initializes new instance of {@link PdfSaveOptions} class.
     */
    @Public
    public PdfSaveOptions() {
        super(FileType.PDF);
    }

    /**
     * The accessibility settings of the saved document; never null.
     */
    @Public
    public final AccessibilitySettings getAccessibilitySettings() {
        return accessibilitySettings;
    }
}
