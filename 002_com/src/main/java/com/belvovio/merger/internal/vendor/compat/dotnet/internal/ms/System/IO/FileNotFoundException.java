/*
 * IOException variant that can carry the name of a missing file. getMessage falls back to a
 * message built from that name when the superclass holds no message text. toString assembles a
 * multi-line report from a fixed type name, that message, the file name, the cause's message and
 * each stack frame.
 */
package com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.IO;

import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.Text.TextBuilder;
import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.Environment;
import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.formatting.FormatProviders;

public class FileNotFoundException extends IOException {

    /**
     * Null unless one of the two constructors that take a file name sets it; getFileName,
     * getMessage and toString all read it.
     */
    private String fileName;

    public FileNotFoundException() {
        super("Unable to find the specified file.");
    }

    public FileNotFoundException(String message) {
        super(message);
    }

    public FileNotFoundException(String message, Throwable innerException) {
        super(message, innerException);
    }

    public FileNotFoundException(String message, String fileName) {
        super(message);
        this.fileName = fileName;
    }

    public FileNotFoundException(String message, String fileName, Throwable innerException) {
        super(message, innerException);
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public String getMessage() {
        // The fallback applies only when super.getMessage() returns null and a name is set. For
        // example, new FileNotFoundException(null, "a.dll") reports "Could not load file or
        // assembly 'a.dll' or one of its dependencies...". The no-argument form never reaches it,
        // because it passes its default text.
        if (super.getMessage() == null && this.fileName != null) {
            return StringExtensions.formatWith(FormatProviders.getDefault(),
                    StringExtensions.concat(new String[]{"Could not load file or assembly '{0}' or one of",
                            " its dependencies. The system cannot find the",
                            " file specified."}),
                    this.fileName);
        }
        return super.getMessage();
    }

    @Override
    public String toString() {
        TextBuilder res = new TextBuilder("com.belvovio.merger.internal.c.a.h.internal.ms.System.IO.FileNotFoundException");
        res.appendFormat(": {0}", this.getMessage());
        // Empty names are skipped as well as null ones, so the "File name:" line appears only for
        // a non-empty name.
        if (this.fileName != null && this.fileName.length() > 0) {
            res.append(Environment.NewLine);
            res.appendFormat("File name: '{0}'", this.fileName);
        }

        // Only the cause's message is appended, on the same line after " ---> ", without its type
        // or stack.
        if (this.getCause() != null) {
            res.appendFormat(" ---> {0}", this.getCause().getMessage());
        }

        // Each frame goes on its own new line after the header, file name and cause parts.
        if (this.getStackTrace() != null) {
            for (StackTraceElement element : this.getStackTrace()) {
                res.append(Environment.NewLine);
                res.append(element.toString());
            }
        }

        return res.toString();
    }

}
