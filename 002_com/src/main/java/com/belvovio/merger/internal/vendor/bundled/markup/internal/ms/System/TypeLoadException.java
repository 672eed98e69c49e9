/*
 * SystemException whose message is rebuilt from a type name and, when present, an assembly name;
 * without a type name it falls back to the stored message.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class TypeLoadException extends SystemException {
    private String typeName;
    private String assemblyName;


    public TypeLoadException() {
        super("A type load exception has occurred.");
    }

    public TypeLoadException(String message) {
        super(message);
    }

    public TypeLoadException(String message, Exception cause) {
        super(message, cause);
    }

    public String getMessage() {
        // A non-null type name overrides the constructor message; an assembly name is added only
        // when it is non-null and not equal to StringOps.Empty.
        if (this.typeName != null) {
            if (this.assemblyName != null && !StringOps.equals(this.assemblyName, StringOps.Empty)) {
                return StringOps.format("Could not load type \'{0}\' from assembly \'{1}\'.", this.typeName, this.assemblyName);
            } else {
                return StringOps.format("Could not load type \'{0}\'.", this.typeName);
            }
        } else {
            return super.getMessage();
        }
    }

    public String getTypeName() {
        return this.typeName == null ? StringOps.Empty : this.typeName;
    }
}
