/*
 * Reports a missing file. When no message was given, getMessage can build text from a stored file
 * name. toString renders a fixed type name, the message, the file name, the cause's message and
 * each stack frame on separate lines.
 */
package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions.IO;

import com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.core.Environment;
import com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.core.StringFormatter;
import com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.resources.ResourceLookup;
import com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.text.ExceptionTextBuilder;

/**
 * The exception that is thrown when an attempt to access a file that does not exist on disk fails.
 */
public class FileNotFoundException extends IOException {
    /**
     * Read by getMessage and toString. An empty value suppresses the file-name line in toString
     * but not the generated message.
     */
    private String fileName;

    public FileNotFoundException() {
        super("Unable to find the specified file.");
    }

    public FileNotFoundException(String message) {
        super(message);
    }

    @Override
    public String getMessage() {
        // The generated text is used only when the message is null, which the one-argument
        // constructor allows. Otherwise the given message wins even if a file name is set.
        if (super.getMessage() == null && this.fileName != null) {
            return StringFormatter.formatWithProvider(
                    ResourceLookup.getString(),
                    StringFormatter.concat(new String[]{
                            "Could not load file or assembly '{0}' or one of",
                            " its dependencies. The system cannot find the",
                            " file specified."}),
                    this.fileName);
        }

        return super.getMessage();
    }

    @Override
    public String toString() {
        ExceptionTextBuilder builder = new ExceptionTextBuilder("com.belvovio.merger.internal.c.a.cad.internal.ms.System.IO.FileNotFoundException");
        builder.appendFormat(": {0}", new Object[]{this.getMessage()});
        if (this.fileName != null && this.fileName.length() > 0) {
            builder.append(Environment.NEW_LINE);
            builder.appendFormat("File name: '{0}'", new Object[]{this.fileName});
        }

        if (this.getCause() != null) {
            // Only the cause's message is appended, not its type or stack trace.
            builder.appendFormat(" ---> {0}", new Object[]{this.getCause().getMessage()});
        }

        if (this.getStackTrace() != null) {
            for (StackTraceElement traceElement : this.getStackTrace()) {
                builder.append(Environment.NEW_LINE);
                builder.append(traceElement.toString());
            }
        }

        return builder.toString();
    }
}
