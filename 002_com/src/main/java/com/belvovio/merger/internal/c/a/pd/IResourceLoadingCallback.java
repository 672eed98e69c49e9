/*
 * Callback that answers a resource request from its sender and arguments with loaded data.
 */
package com.belvovio.merger.internal.c.a.pd;

public interface IResourceLoadingCallback {
    ResourceLoadingResult resourceLoading(Object sender, ResourceLoadingEventArgs args);
}
