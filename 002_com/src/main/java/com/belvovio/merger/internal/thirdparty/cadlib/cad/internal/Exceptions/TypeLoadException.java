/*
 * Reports a type that could not be loaded. getMessage prefers text built from the type and
 * assembly names over the stored message.
 */
package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

import com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.core.StringFormatter;

/**
 * The Exception that is thrown when the runtime is unable to load a type.
 */
public class TypeLoadException extends SystemException {
    public TypeLoadException() {
        super("A type load exception has occurred.");
    }

    public TypeLoadException(String message) {
        super(message);
    }

    private String typeName;

    private String assemblyName;

    @Override
    public String getMessage() {
        // When typeName is set, the constructor message is ignored. An assembly name is mentioned
        // only when it is non-null and not equal to StringFormatter.EMPTY.
        if (this.typeName != null) {
            if (this.assemblyName != null && !StringFormatter.isEqual(this.assemblyName, StringFormatter.EMPTY)) {
                return StringFormatter.format("Could not load type '{0}' from assembly '{1}'.", new Object[]{this.typeName, this.assemblyName});
            }
            return StringFormatter.format("Could not load type '{0}'.", new Object[]{this.typeName});
        } else {
            return super.getMessage();
        }
    }
}
