// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.util.UUID.
package com.belvovio.merger.internal.c.a.ms.System;

import java.util.UUID;

/** .NET System.Guid over java.util.UUID; new Guid() is the empty Guid. */
public class Guid {
    private final UUID uuid;

    public Guid() {
        this(new UUID(0L, 0L));
    }

    private Guid(UUID uuid) {
        this.uuid = uuid;
    }

    public static Guid newGuid() {
        return new Guid(UUID.randomUUID());
    }

    public static Guid fromJava(UUID uuid) {
        return uuid == null ? new Guid() : new Guid(uuid);
    }

    public static UUID toJava(Guid guid) {
        return guid == null ? null : guid.uuid;
    }

    public Guid Clone() {
        return new Guid(uuid);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Guid && ((Guid) o).uuid.equals(uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public String toString() {
        return uuid.toString();
    }
}
