/*
 * Opens a classpath resource named by a dotted package and a file name, and wraps it as a library
 * Stream. buildResourcePath checks both parts and turns the package into a slash path.
 * loadResource resolves that path against this class and throws IllegalStateException when the
 * resource is absent.
 */
package com.belvovio.merger.internal.bundled.lib.barcode.internal.ms.core.resources;

import com.belvovio.merger.internal.bundled.lib.barcode.internal.io.Stream;

import java.io.InputStream;

public final class ResourcesLoader {
    public static Stream loadResource(String packageName, String fileName) {
        String resourcePath = buildResourcePath(packageName, fileName);
        InputStream inputStream = ResourcesLoader.class.getResourceAsStream(resourcePath);
        if (inputStream == null) {
            throw new IllegalStateException(String.format("Resource file %s not found in assembly", resourcePath));
        }
        return Stream.fromJava(inputStream);
    }

    private static String buildResourcePath(final String packageName, final String fileName) {
        if (packageName == null) {
            throw new IllegalStateException("packageName is null");
        }
        if (fileName == null) {
            throw new IllegalStateException("fileName is null");
        }
        if (fileName.length() == 0) {
            throw new IllegalStateException("fileName is empty");
        }
        // With an empty package the bare file name is returned, and getResourceAsStream resolves
        // it relative to this class's own package rather than the root.
        if (packageName.length() == 0) {
            return fileName;
        }
        final char separaror = '/';
        String r = packageName.replace('.', separaror);
        if (r.charAt(r.length() - 1) != separaror) {
            r += separaror;
        }
        r += fileName;
        // For package "a.b" and file "x.png" the result is "/a/b/x.png"; the leading slash makes
        // the lookup absolute from the classpath root.
        return separaror + r;
    }
}
