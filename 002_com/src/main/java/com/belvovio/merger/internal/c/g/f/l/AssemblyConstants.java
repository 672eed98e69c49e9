/*
 * Abstract source of product metadata (release date, family, platform) plus one process-wide
 * current instance that the license code reads through getInstance.
 */
package com.belvovio.merger.internal.c.g.f.l;

import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

public abstract class AssemblyConstants {
    /**
     * Null until setInstance is called, and replaced by each later call without any
     * synchronization.
     */
    private static AssemblyConstants _assemblyConstants;

    public static void setInstance(AssemblyConstants assemblyConstants)
    {
        _assemblyConstants = assemblyConstants;
    }

    public static AssemblyConstants getInstance()
    {
        return _assemblyConstants;
    }

    public abstract String getReleaseDate();

    public String getProduct()
    {
        // For example, a family of "Merger" and a platform of "Java" give "Merger for Java".
        return StringExtensions.format("{0} for {1}", getFamily(), getPlatform());
    }

    public abstract String getPlatform();

    public abstract String getFamily();
}
