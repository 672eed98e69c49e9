package com.belvovio.merger.internal.c.a.t;

/**
 * Database settings for MPD files.
 */
public class MpdSettings extends DbSettings {
}
