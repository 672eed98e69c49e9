/*
 * Declares the callback that receives a property-change sender and its event arguments.
 */
package com.belvovio.merger.internal.c.a.i.system;

public abstract class PropertyChangedEventHandler extends MulticastDelegate {
    public abstract void invoke(Object obj, PropertyChangedEventArgs propertyChangedEventArgs);
}
