package com.belvovio.merger.internal.c.a.t;

/**
 * Callback interface for font saving.
 */
public interface IFontSavingCallback {
}
