package com.belvovio.merger.internal.c.a.t;

/**
 * Options for saving a project as a template.
 */
public class SaveTemplateOptions {
}
