package com.belvovio.merger.internal.c.a.t;

/**
 * Callback interface for image saving.
 */
public interface IImageSavingCallback {
}
