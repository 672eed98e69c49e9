/*
 * Carries the project uid used when reading Primavera XML; it is -1 until setProjectUid changes
 * it.
 */
package com.belvovio.merger.internal.c.a.t;

public class PrimaveraXmlReadingOptions {
    private int projectUid;

    public PrimaveraXmlReadingOptions() {
        setProjectUid(-1);
    }

    public final int getProjectUid() {
        return projectUid;
    }

    public final void setProjectUid(int value) {
        projectUid = value;
    }
}
