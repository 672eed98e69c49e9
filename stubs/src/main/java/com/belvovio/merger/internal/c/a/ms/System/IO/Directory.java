// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.nio.file.Files.
package com.belvovio.merger.internal.c.a.ms.System.IO;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.stream.Stream;

/** .NET System.IO.Directory. */
public final class Directory {
    private Directory() {
    }

    /** searchOption: 0 = top directory only, 1 = all directories. searchPattern: * any characters, ? one character. */
    public static String[] getFiles(String path, String searchPattern, int searchOption) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        if (searchPattern == null) {
            throw new ArgumentNullException("searchPattern");
        }
        java.nio.file.Path dir = Paths.get(path);
        if (!Files.isDirectory(dir)) {
            // A missing directory throws a plain IOException, where .NET throws its
            // DirectoryNotFoundException subclass.
            throw new IOException("Could not find a part of the path '" + path + "'.");
        }
        StringBuilder regex = new StringBuilder();
        for (char c : searchPattern.toCharArray()) {
            if (c == '*') {
                regex.append(".*");
            } else if (c == '?') {
                regex.append('.');
            } else {
                regex.append(java.util.regex.Pattern.quote(String.valueOf(c)));
            }
        }
        java.util.regex.Pattern matcher = java.util.regex.Pattern.compile(regex.toString());
        ArrayList<String> result = new ArrayList<String>();
        // Any searchOption other than 1 lists only the top directory; .NET rejects values outside
        // its enum with ArgumentOutOfRangeException.
        try (Stream<java.nio.file.Path> files = searchOption == 1 ? Files.walk(dir) : Files.list(dir)) {
            files.filter(Files::isRegularFile)
                 .filter(p -> matcher.matcher(p.getFileName().toString()).matches())
                 .forEach(p -> result.add(p.toString()));
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
        return result.toArray(new String[0]);
    }
}
