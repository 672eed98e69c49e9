/*
 * Pairs a resource name with the stream holding its content, as ResourcesReader.findResource
 * returns it; only the stream is exposed.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.ms.core.resources;

import com.belvovio.merger.internal.shared.dotnet.system.private_.io.Stream2;

public final class ResourceFile {
    @SuppressWarnings("unused")
    private String resourceName;
    private Stream2 stream;

    public ResourceFile(String resourceName, Stream2 stream) {
        this.resourceName = resourceName;
        this.stream = stream;
    }

    public Stream2 getStream() {
        return this.stream;
    }
}
