// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.RuntimeException.
package com.belvovio.merger.internal.c.a.ms.System.Xml;

import com.belvovio.merger.internal.c.a.ms.System.SystemException;

/** .NET System.Xml.XmlException (unchecked). */
public class XmlException extends SystemException {
    public XmlException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
