package com.belvovio.merger.internal.shared.dotnet.system.private_.ms.core.resources;

import com.belvovio.merger.internal.shared.dotnet.system.private_.io.Stream2;

import java.io.InputStream;

/**
 * Class that provide methods for loading resources from JAR files included in classpath.
 */
public final class ResourcesLoader {
    /**
     * Method that loads Stream2 from resource and return it.
     *
     * @param packageName The name of package.
     * @param fileName    The name of file in package.
     * @return Stream with resource content.
     */
    public static Stream2 loadResource(String packageName, String fileName) {
        String resourcePath = buildResourcePath(packageName, fileName);
        // A path with no leading slash makes getResourceAsStream resolve it relative to this
        // class's package.
        InputStream inputStream = ResourcesLoader.class.getResourceAsStream(resourcePath);
        // A missing resource raises an error instead of returning null.
        if (inputStream == null) {
            throw new IllegalStateException(String.format("Resource file %s not found in assembly", resourcePath));
        }
        return Stream2.fromInputStream(inputStream);
    }

    private static String buildResourcePath(String packageName, String fileName) {
        if (packageName == null) {
            throw new IllegalStateException("packageName is null");
        }
        if (fileName == null) {
            throw new IllegalStateException("fileName is null");
        }
        if (fileName.length() == 0) {
            throw new IllegalStateException("fileName is empty");
        }
        // An empty package name means the file name is used as is.
        if (packageName.length() == 0) {
            return fileName;
        }
        String packagePath = packageName.replace('.', '/');
        // Adds the separator unless one is already there, e.g. "a.b" and "x.pak" give "/a/b/x.pak",
        // and "a.b." gives "a/b/".
        if (packagePath.charAt(packagePath.length() - 1) != '/') {
            packagePath += '/';
        }
        return '/' + packagePath + fileName;
    }
}
