/*
 * Exception for a file that could not be loaded, keeping an optional file name beside the message
 * and cause, and writing all three plus the stack trace out in toString.
 */
package com.belvovio.merger.internal.compat.dotnet.ms.System.IO;

import com.belvovio.merger.internal.compat.dotnet.ms.System.Environment;
import com.belvovio.merger.internal.compat.dotnet.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.compat.dotnet.ms.System.Text.msStringBuilder;

@SerializableAttribute
public class FileLoadException extends IOException

{


    private String fileName;

    public FileLoadException() {
        super("Could not load the specified file.");

    }

    /**
     * The single string becomes the message; the fileName field stays null.
     */
    public FileLoadException(String fileName) {
        super(fileName);
    }

    public FileLoadException(String fileName, String miExceptionString) {
        super(fileName);
        this.fileName = miExceptionString;
    }

    public FileLoadException(String filePath, Throwable cause) {
        super(filePath, cause);

    }

    public FileLoadException(String filePath, String fileName, Throwable cause) {
        super(filePath, cause);

        this.fileName = fileName;
    }

    public String getFileName() {
        return this.fileName;
    }

    @Override
    public String toString() {
        // Builds a fixed type name, then ': message', then ' : fileName' and ' ----> ' with the
        // cause's message only when each is present, then one stack frame per line, e.g. X: bad :
        // lib ----> disk error.
        msStringBuilder s = new msStringBuilder("com.belvovio.merger.internal.c.a.ms.System.IO.FileLoadException");
        s.appendFormat(": {0}", this.getMessage());

        if (this.fileName != null) {
            s.appendFormat(" : {0}", this.fileName);
        }

        if (this.getCause() != null) {
            s.appendFormat(" ----> {0}", this.getCause().getMessage());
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
