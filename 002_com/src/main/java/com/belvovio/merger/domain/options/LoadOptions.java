/*
 * Carries what the loader needs to open a document: its file type, an optional password and the
 * character encoding for text formats. Every constructor funnels into the three-argument one, so
 * null handling for type and encoding happens in one place and all three fields are final
 * afterwards. getExtension is derived from the stored type rather than stored itself.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.options.interfaces.ILoadOptions;
import com.belvovio.merger.utils.common.Public;

import java.nio.charset.Charset;

/**
 * Provides options for the document loading.
 */
@Public
public class LoadOptions implements ILoadOptions
{
    private final FileType type;
    private final String password;
    /**
     * Never null after construction: a null argument is replaced by the platform default charset,
     * captured once when the object is built.
     */
    private final Charset encoding;

    /**
     * Initializes new instance of {@link LoadOptions} class.
     * @param fileType The type of the file to load.
     */
    @Public
    public LoadOptions(FileType fileType) {
        // Passing a literal null here does not compile, because LoadOptions(String) accepts null
        // too and neither overload is more specific; cast to FileType to choose this one.
        this(fileType, null, null);
    }

    /**
     * Initializes new instance of {@link LoadOptions} class.
     * @param fileType The type of the file to load.
     * @param password The password for opening the document.
     */
    @Public
    public LoadOptions(FileType fileType, String password) {
        this(fileType, password, null);
    }

    /**
     * Initializes new instance of {@link LoadOptions} class.
     * @param fileType The type of the file to load.
     * @param password The password for opening the document.
     * @param encoding The encoding used when opening text-based files; null for the default.
     */
    @Public
    public LoadOptions(FileType fileType, String password, Charset encoding) {
        // A null type is kept as Unknown, so that the type is taken from the path or the content.
        this.type = fileType != null ? fileType : FileType.Unknown;
        // Stored as given; null means no password and is not replaced.
        this.password = password;
        this.encoding = encoding != null ? encoding : Charset.defaultCharset();
    }

    /**
     * Initializes new instance of {@link LoadOptions} class; the type comes from the path or the
     * content.
     * @param password The password for opening the document.
     */
    @Public
    public LoadOptions(String password) {
        this(FileType.Unknown, password, null);
    }

    /**
     * Initializes new instance of {@link LoadOptions} class; the type comes from the path or the
     * content.
     * @param password The password for opening the document.
     * @param encoding The encoding used when opening text-based files.
     */
    @Public
    public LoadOptions(String password, Charset encoding) {
        // With (null, null) arguments the call is ambiguous against LoadOptions(FileType, String),
        // so one argument must be cast.
        this(FileType.Unknown, password, encoding);
    }

    /**
     * The type of the file to load.
     */
    @Override
    @Public
    public final FileType getType() {
        return type;
    }

    /**
     * The password for opening a password protected document.
     */
    @Override
    @Public
    public final String getPassword() {
        return password;
    }

    /**
     * The encoding used when opening text-based files; the platform default unless given.
     */
    @Override
    @Public
    public final Charset getEncoding() {
        return encoding;
    }

    /**
     * The extension of the type to load, e.g. ".docx"; empty for {@link FileType#Unknown}.
     */
    @Override
    @Public
    public final String getExtension() {
        return type.getExtension();
    }
}
