/*
 * Chooses a handler from the element and connection: elements not named "conn" get an
 * ElementHandler, and "conn" gets a ConnectionHandler when connected, otherwise a DefaultHandler.
 */
package com.belvovio.merger.internal.c.a.w;

abstract class CssHandler {
    public static CssHandler create(Connection connection, Element currentElement) {
        if (!"conn".equals(currentElement.getName())) {
            return new ElementHandler(currentElement);
        }

        if (connection.isConnected()) {
            return new ConnectionHandler(connection);
        }

        return new DefaultHandler();
    }

    public abstract void process(Context context);

    public abstract boolean isConnected();
}
