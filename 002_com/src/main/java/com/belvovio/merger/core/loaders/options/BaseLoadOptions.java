/*
 * Holds the settings every loader options type shares: a format code, a password, a file name and
 * a temporary flag. All constructors chain to the four-argument one; the shorter ones use the
 * default product file name and set temporary to true. Subclasses read these values back through
 * the getters right after the super call to build their inner options, so the setters must run
 * inside the constructor first.
 */
package com.belvovio.merger.core.loaders.options;

import com.belvovio.merger.core.common.ProductInfo;

public abstract class BaseLoadOptions {

    private String fileName;
    /**
     * The loaders treat a false value as a reason to ignore the license while loading.
     */
    private boolean temporary;
    private long fileFormat;
    private String password;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isTemporary() {
        return temporary;
    }

    public void setTemporary(boolean temporary) {
        this.temporary = temporary;
    }

    public long getFileFormat() {
        return fileFormat;
    }

    public void setFileFormat(long fileFormat) {
        this.fileFormat = fileFormat;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Password is null here, which DocxLoader treats as no password provided.
     */
    protected BaseLoadOptions(long fileFormat) {
        this(fileFormat, null, ProductInfo.getDefaultFileName(), true);
    }

    protected BaseLoadOptions(long fileFormat, String password) {
        this(fileFormat, password, ProductInfo.getDefaultFileName(), true);
    }

    protected BaseLoadOptions(long fileFormat, String password, boolean isTemporary) {
        this(fileFormat, password, ProductInfo.getDefaultFileName(), isTemporary);
    }

    /**
     * Fields are set through the setters in this order before any subclass constructor body runs.
     */
    protected BaseLoadOptions(long fileFormat, String password, String fileName, boolean isTemporary) {
        setFileFormat(fileFormat);
        setPassword(password);
        setFileName(fileName);
        setTemporary(isTemporary);
    }
}
