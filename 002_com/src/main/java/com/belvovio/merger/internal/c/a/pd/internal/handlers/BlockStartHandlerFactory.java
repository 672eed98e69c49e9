/*
 * Binds the ClassStrategy base to BlockStartHandler through its type argument and adds no members.
 */
package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.decorator.ClassStrategy;

public class BlockStartHandlerFactory extends ClassStrategy<BlockStartHandler> {
    public BlockStartHandlerFactory() {
    }
}
