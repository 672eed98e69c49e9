/*
 * Signals an ICC failure named by its type alone; with no members it has only the implicit
 * constructor.
 */
package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Drawing.imagecodecs.core.icc;

import com.belvovio.merger.internal.lib.shared.engine.internal.ms.System.ApplicationException;

public class IccBadXformException extends ApplicationException {
}
