/*
 * Serializable application exception for an invalid test fixture, with constructors for no
 * message, a message, or a message plus an inner exception of the ms System Exception type.
 */
package com.belvovio.merger.internal.c.a.ms.core.NUnit.Core;

import com.belvovio.merger.internal.c.a.ms.System.ApplicationException;
import com.belvovio.merger.internal.c.a.ms.System.SerializableAttribute;

@SerializableAttribute
public class InvalidTestFixtureException
        extends
        ApplicationException {
    public InvalidTestFixtureException() {
    }

    public InvalidTestFixtureException(String message) {
        super(message);
    }

    public InvalidTestFixtureException(String message, com.belvovio.merger.internal.c.a.ms.System.Exception inner) {
        super(message, inner);
    }
}
