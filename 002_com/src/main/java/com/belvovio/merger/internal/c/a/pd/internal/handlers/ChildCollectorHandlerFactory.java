/*
 * Supplies ChildCollectorHandler to the ClassStrategy base through its type argument, with no
 * members of its own.
 */
package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.decorator.ClassStrategy;

public class ChildCollectorHandlerFactory extends ClassStrategy<ChildCollectorHandler> {
    public ChildCollectorHandlerFactory() {

    }
}
