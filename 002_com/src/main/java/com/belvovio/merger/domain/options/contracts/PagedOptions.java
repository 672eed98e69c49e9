/*
 * Base of option classes that carry a numeric file-format code, a password and a page list. The
 * page list is held in the internal
 * com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List type and turned into a
 * java.util.List only when getPages is called. Subclasses use the protected constructors; the full
 * one routes through the final setters.
 */
package com.belvovio.merger.domain.options.contracts;

import com.belvovio.merger.utils.common.Public;

import java.util.List;

/**
 * Base of the deprecated page options: file format, password and an optional page selection.
 * Modelled on legacy.domain.options.contracts.PagedOptions.
 */
public abstract class PagedOptions {

    private long fileFormat;
    private String password;
    private com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<Integer> pages =
            new com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<Integer>();

    /**
     * The format is a plain long code that is stored as given. It is 0 until set.
     */
    @Public
    public final long getFileFormat() {
        return fileFormat;
    }

    @Public
    public final void setFileFormat(long fileFormat) {
        this.fileFormat = fileFormat;
    }

    /**
     * The password stays null unless a constructor or the setter supplies one.
     */
    @Public
    public final String getPassword() {
        return password;
    }

    @Public
    public final void setPassword(String password) {
        this.password = password;
    }

    /**
     * Get a list of pages as a Java list; empty when no pages were given.
     */
    @Public
    public final List<Integer> getPages() {
        // Converts on every call through the static toJava of the internal list type.
        return com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List.toJava(pages);
    }

    @Public
    protected PagedOptions() {
    }

    /**
     * The given pages list is stored by reference, so later changes the caller makes to that
     * object affect this instance; null keeps the empty list created at field initialization.
     */
    protected PagedOptions(long fileFormat, String password, com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<Integer> pages) {
        setFileFormat(fileFormat);
        setPassword(password);
        if (pages != null) {
            this.pages = pages;
        }
    }
}
