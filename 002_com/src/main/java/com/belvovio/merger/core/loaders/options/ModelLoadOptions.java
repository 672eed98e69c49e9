/*
 * Sets the password to StringExtensions.Empty, not null, and exposes an AudioFormat built from the
 * format code.
 */
package com.belvovio.merger.core.loaders.options;

import com.belvovio.merger.core.formats.audio.AudioFormat;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

public class ModelLoadOptions extends BaseLoadOptions {

    public AudioFormat model;

    public ModelLoadOptions(long fileFormat) {
        super(fileFormat, StringExtensions.Empty);
        model = new AudioFormat(fileFormat);
    }
}
