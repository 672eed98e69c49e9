/*
 * Gathers assembly metadata from every class-path resource with a subclass-chosen file name under
 * a fixed folder, parsing each through the subclass's readMetadata. Results are then merged so
 * that assemblies with the same name, public key token and version become one entry whose modules
 * are the union of all copies. Errors are logged at debug level and skipped.
 */
package com.belvovio.merger.internal.c.a.ms.helpers.reflection.xml;

import com.belvovio.merger.internal.vendor.runtime.ms.core.logger.Log4jLogger;
import com.belvovio.merger.internal.vendor.runtime.ms.helpers.reflection.metadata.JavaAssembly;
import com.belvovio.merger.internal.vendor.runtime.ms.helpers.reflection.metadata.JavaModule;

import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;

abstract class MetadataReader {
    protected final static String MetadataPath = "com/aspose/metadata/";

    protected abstract String getMetadataFileName();

    protected abstract Set<JavaAssembly> readMetadata(URL url) throws Exception;

    /**
     * Returns an empty array if lookup fails or nothing is found.
     */
    public final JavaAssembly[] read() {
        Set<JavaAssembly> joined = new LinkedHashSet<JavaAssembly>();

        try {
            Enumeration<URL> urls = Thread.currentThread().getContextClassLoader().getResources(MetadataPath + getMetadataFileName());
            while (urls.hasMoreElements()) {
                try {
                    // A failing resource is logged and skipped, so the remaining resources are
                    // still read.
                    joined.addAll(readMetadata(urls.nextElement()));
                }
                catch (Exception e) {
                    Log4jLogger.debug(e.toString());
                }
            }
        }
        catch (Exception e) {
            Log4jLogger.debug(e.toString());
        }

        // Merging is needed because separate resources can yield distinct objects for the same
        // assembly identity.
        Set<JavaAssembly> assemblies = mergeAssemblies(joined);
        return assemblies.toArray(new JavaAssembly[assemblies.size()]);
    }

    /**
     * The first occurrence is kept and its modules replaced in place, so order follows first
     * appearance; e.g. A(m1) then A(m2) gives one A with m1, m2.
     */
    private static Set<JavaAssembly> mergeAssemblies(Set<JavaAssembly> assemblies) {
        Set<JavaAssembly> result = new LinkedHashSet<JavaAssembly>();

        for (JavaAssembly assemblyToAdd : assemblies) {
            JavaAssembly existingAssembly = findEqualAssembly(result, assemblyToAdd);
            if (existingAssembly == null) {
                result.add(assemblyToAdd);
            }
            else {
                Set<JavaModule> updatedModules = mergeModules(existingAssembly, assemblyToAdd);
                existingAssembly.modules = updatedModules.toArray(new JavaModule[updatedModules.size()]);
            }
        }

        return result;
    }

    /**
     * Modules of assemblyTo come first; duplicates collapse by JavaModule equality.
     */
    private static Set<JavaModule> mergeModules(JavaAssembly assemblyTo, JavaAssembly assemblyFrom) {
        Set<JavaModule> joinedModules = new LinkedHashSet<JavaModule>();
        Collections.addAll(joinedModules, assemblyTo.modules);
        Collections.addAll(joinedModules, assemblyFrom.modules);

        return joinedModules;
    }

    /**
     * Linear scan; calls equals on the stored assembly's fields, so these must be non-null.
     */
    private static JavaAssembly findEqualAssembly(Set<JavaAssembly> assemblies, JavaAssembly other) {
        for (JavaAssembly assembly : assemblies) {
            if (assembly.assemblyName.name.equals(other.assemblyName.name)
                    && assembly.assemblyName.publicKeyToken.equals(other.assemblyName.publicKeyToken)
                    && assembly.assemblyName.version.equals(other.assemblyName.version)) {
                return assembly;
            }
        }

        return null;
    }
}
