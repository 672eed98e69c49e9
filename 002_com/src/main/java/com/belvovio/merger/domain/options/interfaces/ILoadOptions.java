package com.belvovio.merger.domain.options.interfaces;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.utils.common.Public;
import java.nio.charset.Charset;

/**
 * Interface for the options to be used when loading a document.
 */
@Public
public interface ILoadOptions
{
    /**
     * The type of the file to load.
     */
    @Public
    FileType getType();

    /**
     * The password for opening a password protected document.
     */
    @Public
    String getPassword();

    /**
     * The encoding used when opening text-based files such as CSV, TXT or TSV.
     */
    @Public
    Charset getEncoding();

    /**
     * The extension of the file to load, e.g. ".docx".
     */
    @Public
    String getExtension();
}
