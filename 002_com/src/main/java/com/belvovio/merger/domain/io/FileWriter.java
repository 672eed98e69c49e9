/*
 * Saves a finished in-memory result to disk, creating any missing parent directories and replacing
 * an existing file.
 */
package com.belvovio.merger.domain.io;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes in-memory results to files.
 */
public final class FileWriter
{
    private FileWriter()
    {
    }

    /**
     * Writes the bytes held by the stream to the file, replacing it. The stream must be a
     * ByteArrayOutputStream, as every operation result is. Missing parent directories are created.
     * @param filePath The path of the file.
     * @param stream The result stream.
     */
    public static void write(String filePath, OutputStream stream) throws IOException
    {
        File file = new File(filePath);
        // Taking the absolute form first gives a bare name such as "out.docx" the working
        // directory as its parent; getParentFile on the relative file would return null.
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null)
        {
            parent.mkdirs();
        }
        // FileOutputStream truncates an existing file and throws FileNotFoundException if the
        // directory could not be made. The cast below throws ClassCastException for any stream
        // that is not a ByteArrayOutputStream.
        try (FileOutputStream output = new FileOutputStream(file))
        {
            ((ByteArrayOutputStream) stream).writeTo(output);
        }
    }
}
