/*
 * Static directory helpers built on java.io.File: creating a directory tree, testing whether a
 * path is a directory, finding the working directory, and listing a folder's files or
 * subdirectories whose names match a wildcard pattern. getFiles and getDirectories both pass the
 * pattern to the private WildcardFilter, which turns it into an anchored regular expression and
 * admits only regular files or only directories, then prefix each accepted name with the searched
 * path through PathHelper.combine.
 */
package com.aspose.zip.private_.io;

import com.aspose.zip.exceptions.ArgumentException;
import com.aspose.zip.exceptions.ArgumentNullException;
import com.aspose.zip.exceptions.IOException;
import com.aspose.zip.private_.arrays.Objects2;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public class DirectoryHelper {

    public static DirectoryInfo createDirectory(String path) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        if (path.length() == 0) {
            throw new ArgumentException("Path is empty");
        }
        if (Objects2.trim(path).length() == 0) {
            throw new ArgumentException("Only blank characters in path");
        }

        File directory = new File(path);
        // mkdirs returns false when the directory already exists, so an existing directory also
        // counts as success; a path that is a regular file, or cannot be created, throws.
        if (!(directory.mkdirs() || (directory.isDirectory() && directory.exists())))
            throw new IOException("DirectoryInfo was not created");
        return new DirectoryInfo(path, true);
    }

    public static boolean isDirectory2(String path)
    {
        // Null, empty and security-denied paths all report false instead of throwing.
        if ((path == null) || (path.length() == 0)) {
            return false;
        }
        try {
            File f = new File(path);
            return f.isDirectory();
        } catch (SecurityException ex) {
        }
        return false;
    }

    public static String getCurrentDirectory() {
        // The absolute form of "." ends in "." (for example /work/app/.), so its parent,
        // /work/app, is the working directory.
        File file = new File(".");
        return new File(file.getAbsolutePath()).getParent();
    }

    public static String[] getFiles(String path, String pattern)
    {

        if (path == null)
            throw new ArgumentNullException("path");

        File dir = new File(path);
        FilenameFilter filenameFilter = new WildcardFilter(pattern, false);
        String[] filesName = new String[0];
        // list returns null when path is not a readable directory; an empty array is returned
        // then.
        String[] filesName2 = dir.list(filenameFilter);
        if (filesName2 != null) {
            filesName = new String[filesName2.length];
            for (int i = 0; i < filesName.length; i++) {
                // Names are joined to path as given, so a relative path yields relative results.
                filesName[i] = PathHelper.combine(path, filesName2[i]);
            }
        }
        return filesName;
    }

    public static String[] getDirectories(String path, String pattern)
    {
        if (path == null)
            throw new ArgumentNullException("path");

        File dir = new File(path);
        FilenameFilter filenameFilter = new WildcardFilter(pattern, true);
        String[] filesName2 = new String[0];
        // Same listing as getFiles, but the filter admits directories only.
        String[] filesName = dir.list(filenameFilter);
        if (filesName != null) {
            filesName2 = new String[filesName.length];
            for (int i = 0; i < filesName2.length; i++) {
                filesName2[i] = PathHelper.combine(path, filesName[i]);
            }
        }
        return filesName2;
    }

    private static class WildcardFilter implements FilenameFilter {
        private Pattern pattern;
        private boolean filesOnly;

        public WildcardFilter(String sPattern, boolean folder)
        {
            // "*.*" matches every name, including names without a dot.
            if ("*.*".equals(sPattern))
                pattern = Pattern.compile("^.*$");
            else {
                // Dots are escaped first, then * becomes .* and ? becomes one arbitrary character;
                // for example "*.txt" becomes ^.*\.txt$, matched case-insensitively.
                String s = sPattern.replace(".", "\\.");
                pattern = Pattern.compile("^" + s.replace("*", ".*").replace("?", ".") + "$", Pattern.CASE_INSENSITIVE);
            }
            filesOnly = !folder;
        }

        @Override
        public boolean accept(File file, String s) {
            // The entry is rebuilt from the directory's absolute path so isFile and isDirectory
            // test it regardless of the working directory.
            String fullPath = PathHelper.combine(file.getAbsolutePath(), s);
            File myFile = new File(fullPath);
            if ((filesOnly && myFile.isFile()) || (!filesOnly && myFile.isDirectory()))
            {
                // a file name without a dot must still match patterns ending in ".*" or "."
                if (myFile.isFile() && !Objects2.contains(s, "."))
                {
                    // For example "a*.*" compiles to ^a.*\..*$ and is relaxed to ^a.*.*$, so "abc"
                    // matches; "data." gives ^data\.$, relaxed to ^data$.
                    String temp = pattern.pattern();
                    if (temp.endsWith("\\..*$"))
                    {
                        temp = Objects2.replace(temp, "\\..*$", ".*$");
                    }

                    if (temp.endsWith("\\.$"))
                    {
                        temp = Objects2.replace(temp, "\\.$", "$");
                    }

                    return Pattern.compile(temp).matcher(s).find();
                }

                // Directories and file names containing a dot are matched against the original
                // case-insensitive pattern.
                return pattern.matcher(myFile.getName()).find();
            }

            return false;
        }

    }
}
