// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.nio.file.Files.
package com.belvovio.merger.internal.c.a.ms.System.IO;

/** .NET System.IO.File. */
public final class File {
    private File() {
    }

    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && java.nio.file.Files.isRegularFile(java.nio.file.Paths.get(path));
    }
}
