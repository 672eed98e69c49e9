package com.belvovio.merger.internal.c.a.s.m.c.resources;

import com.belvovio.merger.internal.c.a.s.i.eq.f;

import java.io.InputStream;

public final class ResourcesLoader {

    public static f loadResource(String rootNameSpace, String fileName) {
        String resourceName = buildResourcePath(rootNameSpace, fileName);
        // A namespace path starts with a slash, so it resolves from the classpath root, not
        // relative to this class's package.
        InputStream resourceStream = ResourcesLoader.class.getResourceAsStream(resourceName);
        if (resourceStream == null) {
            throw new IllegalStateException(String.format("Resource file %s not found in assembly", resourceName));
        }
        return f.Y(resourceStream);
    }

    // Turns a dotted package name into a slash-separated resource path ending in the file name.
    private static String buildResourcePath(String rootNameSpace, String fileName) {
        String resourceName;
        // Null checks come first so null input raises IllegalStateException, not
        // NullPointerException.
        if (rootNameSpace == null)
            throw new IllegalStateException("packageName is null");
        if (fileName == null)
            throw new IllegalStateException("fileName is null");
        if (fileName.length() == 0)
            throw new IllegalStateException("fileName is empty");
        if (rootNameSpace.length() == 0)
            resourceName = fileName;
        else {
            char slash = '/';
            resourceName = slash + rootNameSpace.replace('.', slash);
            // A namespace ending in a dot already ends in a slash here, so "a.b." and "x.png"
            // still give "/a/b/x.png".
            if (resourceName.charAt(resourceName.length() - 1) != slash)
                resourceName += slash;
            resourceName += fileName;
        }

        return resourceName;
    }
}
