/*
 * Serializable application exception, with constructors taking no message, a message, or a message
 * with any Java Throwable as its cause.
 */
package com.belvovio.merger.internal.c.a.ms.core.NUnit.Core;

import com.belvovio.merger.internal.c.a.ms.System.ApplicationException;
import com.belvovio.merger.internal.c.a.ms.System.SerializableAttribute;

@SerializableAttribute
public class NUnitException
        extends
        ApplicationException {
    public NUnitException() {
    }

    public NUnitException(String messsage) {
        super(messsage);
    }

    public NUnitException(String messsage, Throwable inner) {
        super(messsage, inner);
    }
}
