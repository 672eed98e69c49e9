package com.belvovio.merger.internal.c.a.t;

/**
 * Database settings for MSP databases.
 */
public class MspDbSettings extends DbSettings {
}
