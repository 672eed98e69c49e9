/*
 * Binds ClassStrategy to ParagraphHandler and declares no members, not even a constructor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.handlers;

import com.belvovio.merger.internal.c.a.pd.internal.decorator.ClassStrategy;

public class ListBlockHandlerFactory extends ClassStrategy<ParagraphHandler> {

}
