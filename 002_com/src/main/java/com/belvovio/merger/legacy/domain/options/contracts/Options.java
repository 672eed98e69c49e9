/*
 * Holds the file format code and password that every options subclass shares. Values arrive
 * through the protected constructors or the public final setters, and neither path checks them.
 */
package com.belvovio.merger.legacy.domain.options.contracts;

import com.belvovio.merger.utils.common.Public;

/**
 * Base options class.
 */
public abstract class Options {

    @Public
    public final long getFileFormat() {
        return fileFormat;
    }

    @Public
    public final void setFileFormat(long fileFormat) {
        this.fileFormat = fileFormat;
    }

    @Public
    public final String getPassword() {
        return password;
    }

    @Public
    public final void setPassword(String password) {
        this.password = password;
    }

    private long fileFormat;
    private String password;

    /**
     * Leaves fileFormat at 0 and password null until the setters are called.
     */
    @Public
    protected Options() {
    }

    @Public
    protected Options(long fileFormat, String password) {
        setFileFormat(fileFormat);
        setPassword(password);
    }
}
