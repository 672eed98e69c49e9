/*
 * Exception for a missing file, keeping an optional file name beside the message and cause.
 * getMessage builds a default text from the file name when no message was given, and toString
 * starts from getMessage, then adds the file name, the cause's message and the stack trace.
 */
package com.belvovio.merger.internal.compat.dotnet.ms.System.IO;

import com.belvovio.merger.internal.compat.dotnet.ms.System.Environment;
import com.belvovio.merger.internal.compat.dotnet.ms.System.Globalization.CultureInfo;
import com.belvovio.merger.internal.compat.dotnet.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.compat.dotnet.ms.System.StringExtensions;
import com.belvovio.merger.internal.compat.dotnet.ms.System.Text.msStringBuilder;

@SerializableAttribute
public class FileNotFoundException extends IOException

{

    private String fileName;

    public FileNotFoundException() {
        super("Unable to find the specified file.");
    }

    /**
     * The path becomes the message; fileName stays null, so neither the fallback text nor the File
     * name line appears.
     */
    public FileNotFoundException(String filePath) {
        super(filePath);

    }

    public FileNotFoundException(String filePath, Throwable cause) {
        super(filePath, cause);

    }

    public FileNotFoundException(String filePath, String fileName) {
        super(filePath);
        this.fileName = fileName;

    }

    public FileNotFoundException(String filePath, String fileName, Throwable cause) {
        super(filePath, cause);

        this.fileName = fileName;
    }

    public String getFileName() {
        return this.fileName;
    }

    /**
     * The fallback applies only when the stored message is null and a file name is set: new
     * FileNotFoundException(null, "a.dll") yields Could not load file or assembly 'a.dll' or one
     * of its dependencies. The system cannot find the file specified.; otherwise null is returned.
     */
    @Override
    public String getMessage() {
        if (super.getMessage() != null) {
            return super.getMessage();
        }

        if (fileName != null) {
            return StringExtensions.format(CultureInfo.getCurrentCulture(), StringExtensions.concat(new String[]{"Could not load file or assembly '{0}' or one of", " its dependencies. The system cannot find the", " file specified."}), fileName);
        }

        return super.getMessage();
    }

    @Override
    public String toString() {
        msStringBuilder s = new msStringBuilder("com.belvovio.merger.internal.c.a.ms.System.IO.FileNotFoundException");
        s.appendFormat(": {0}", this.getMessage());

        // The File name line needs a non-empty name, while getMessage accepts an empty one.
        if (fileName != null && fileName.length() > 0) {
            s.append(Environment.NewLine);
            s.appendFormat("File name: '{0}'", fileName);
        }

        if (this.getCause() != null) {
            s.appendFormat(" ---> {0}", this.getCause().getMessage());
        }

        if (this.getStackTrace() != null) {
            for (StackTraceElement el : this.getStackTrace()) {
                s.append(Environment.NewLine);
                s.append(el.toString());
            }
        }

        return s.toString();
    }
}
