/*
 * Binds the ClassStrategy base to TableCellHandler; it declares only an empty constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.decorator.ClassStrategy;

public class TableCellHandlerFactory extends ClassStrategy<TableCellHandler> {
    public TableCellHandlerFactory() {

    }
}
