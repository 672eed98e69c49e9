/*
 * Exception that can carry a TLS Alert: the byte-code constructors build an Alert from the code,
 * using Alert.describe for the text when no message is given, while the message-only constructor
 * leaves getAlert returning null.
 */
package com.belvovio.merger.internal.c.a.h.internal.ms.core.System.Security.Protocol.Tls;

public final class TlsException extends com.belvovio.merger.internal.c.a.h.internal.ms.System.Exception
{
    private Alert alert;
    public Alert getAlert()
    {
        return this.alert;
    }


    public TlsException(String message)
	{
		super(message);
	}

    public TlsException(byte code) {
        this(code, Alert.describe(code));
    }

	public TlsException(byte code, String message) {
        super(message);
        this.alert = new Alert(code);
    }
}
