/*
 * Cookie error built on FormatException; every constructor forwards its arguments unchanged to the
 * matching base constructor.
 */
package com.belvovio.merger.internal.c.a.e.system.exceptions;

public class CookieException extends FormatException {
    public CookieException() {
        super();
    }

    public CookieException(String message) {
        super(message);
    }

    public CookieException(String message, Exception ex) {
        super(message, ex);
    }
}
