// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.io.File / java.lang.String.
package com.belvovio.merger.internal.c.a.ms.System.IO;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;

/** .NET System.IO.Path string helpers ('/' and '\\' both count as separators). */
public final class Path {
    public static final char DirectorySeparatorChar = java.io.File.separatorChar;

    private Path() {
    }

    private static boolean isSeparator(char c) {
        return c == '/' || c == '\\';
    }

    private static int lastSeparator(String path) {
        return Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
    }

    public static String combine(String path1, String path2) {
        if (path1 == null) {
            throw new ArgumentNullException("path1");
        }
        if (path2 == null) {
            throw new ArgumentNullException("path2");
        }
        if (path2.isEmpty()) {
            return path1;
        }
        if (path1.isEmpty() || isPathRooted(path2)) {
            return path2;
        }
        if (isSeparator(path1.charAt(path1.length() - 1))) {
            return path1 + path2;
        }
        return path1 + DirectorySeparatorChar + path2;
    }

    public static String combine(String... paths) {
        if (paths == null) {
            throw new ArgumentNullException("paths");
        }
        String result = "";
        for (String p : paths) {
            result = combine(result, p);
        }
        return result;
    }

    public static boolean isPathRooted(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        if (isSeparator(path.charAt(0))) {
            return true;
        }
        // The drive-letter form counts as rooted on every OS; on Unix, .NET treats only a leading
        // '/' as rooted, so "C:x" is rooted here but not there.
        return path.length() >= 2 && path.charAt(1) == ':' && Character.isLetter(path.charAt(0));
    }

    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        return path.substring(lastSeparator(path) + 1);
    }

    /** The extension with its leading dot, or "" when there is none. */
    public static String getExtension(String path) {
        if (path == null) {
            return null;
        }
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot);
    }

    public static String getFileNameWithoutExtension(String path) {
        if (path == null) {
            return null;
        }
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }
}
