/*
 * SystemException for a type that could not be loaded; its message can be built from a type name
 * and an assembly name.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public class TypeLoadException extends SystemException {

    private String typeName;
    private String assemblyName;

    public TypeLoadException() {
        super("A type load exception has occurred.");
    }

    public TypeLoadException(String message) {
        super(message);
    }

    @Override
    public String getMessage() {
        // A non-null typeName replaces the stored message: with assembly "Lib" it reads "Could not
        // load type 'T' from assembly 'Lib'.", and a null or empty assembly drops the assembly
        // part.
        if (typeName != null) {
            if (assemblyName != null && !StringHelper.areEqual(assemblyName, StringHelper.EMPTY)) {
                return StringHelper.format("Could not load type '{0}' from assembly '{1}'.", new Object[]{typeName, assemblyName});
            }
            return StringHelper.format("Could not load type '{0}'.", new Object[]{typeName});
        }
        return super.getMessage();
    }
}
