/*
 * Binds the ClassStrategy base to ColumnSpanHandler; it declares only an empty constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.decorator.ClassStrategy;

public class ColumnHandlerFactory extends ClassStrategy<ColumnSpanHandler> {
    public ColumnHandlerFactory() {

    }
}
