/*
 * Builds output paths for saved, split and preview results: numbered file names from an optional
 * pattern, the default "Output" directory, and the name prefix a pattern implies.
 */
package com.belvovio.merger.domain.io;

import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import org.apache.commons.io.FilenameUtils;

import java.io.File;

/**
 * Path helpers of the save, split and preview operations.
 */
public final class PathHelper
{
    private PathHelper()
    {
    }

    /**
     * Gets the absolute form of the given path.
     */
    public static String getFullPath(String path)
    {
        return new File(path).getAbsolutePath();
    }

    /**
     * Gets the default directory for saved files: "Output" under the working directory.
     */
    public static String getDefaultDirectory()
    {
        // Resolved against the working directory at call time; the directory is not created here.
        return new File(System.getProperty("user.dir"), "Output").getAbsolutePath();
    }

    /**
     * Gets the path of a numbered output file. A pattern with placeholders gets the number as {0}
     * and the extension without its dot as {1}, e.g. "out/part{0}.{1}" gives "out/part3.docx". A
     * pattern without placeholders gets "_number" before its extension, e.g. "out/part.docx" gives
     * "out/part_3.docx". With no pattern the file is the prefix and the number in the default
     * directory, e.g. "split_3.docx".
     * @param pattern The output path pattern, or null.
     * @param prefix The file name prefix used when no pattern is given.
     * @param number The number of the file.
     * @param extension The extension of the file, with or without its leading dot.
     * @return The path of the file.
     */
    public static String getIndexedPath(String pattern, String prefix, int number, String extension)
    {
        // Strips one leading dot, so ".docx" and "docx" both become "docx"; null becomes empty,
        // and the dot is then left out of the file name.
        String ext = extension == null ? "" : (extension.startsWith(".") ? extension.substring(1) : extension);
        if (StringExtensions.isNullOrEmpty(pattern))
        {
            // For example, prefix "split_", number 3 and extension ".docx" give "split_3.docx"
            // inside the Output directory under the working directory.
            return new File(getDefaultDirectory(), prefix + number + (ext.isEmpty() ? "" : "." + ext)).getPath();
        }
        if (pattern.contains("{0}"))
        {
            // Only "{0}" selects this branch, so a pattern that uses {1} alone goes through the
            // suffix branch below.
            return StringExtensions.format(pattern, number, ext);
        }
        File file = new File(pattern);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Because the test is dot > 0, a name whose only dot comes first, such as ".cfg", counts
        // as having no extension. An extension in the pattern wins over the argument:
        // "out/part.pdf" with extension "docx" gives "out/part_3.pdf".
        String baseName = dot > 0 ? name.substring(0, dot) : name;
        String fileExt = dot > 0 ? name.substring(dot + 1) : ext;
        // A pattern with no directory has a null parent, and new File(null, name) gives just the
        // name, relative to the working directory.
        return new File(file.getParentFile(), baseName + "_" + number + (fileExt.isEmpty() ? "" : "." + fileExt)).getPath();
    }

    /**
     * Gets the file name prefix of the numbered files of a pattern (see getIndexedPath): the part
     * of its file name before "{0}", e.g. "part_" for "out/part_{0}.{1}", or else its name without
     * the extension and with "_", e.g. "part_" for "out/part.docx".
     */
    public static String getIndexedPrefix(String pattern)
    {
        String name = new File(pattern).getName();
        // Only the file name is searched for "{0}", so a placeholder in a directory part does not
        // count. getBaseName drops only the last extension, so "a.b.docx" gives "a.b_".
        return name.contains("{0}") ? name.substring(0, name.indexOf("{0}")) : FilenameUtils.getBaseName(name) + "_";
    }
}
