/*
 * Signals an invalid ICC profile; with no members it has only the implicit constructor and carries
 * no message.
 */
package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Drawing.imagecodecs.core.icc;

import com.belvovio.merger.internal.lib.shared.engine.internal.ms.System.ApplicationException;

public class IccInvalidProfileException extends ApplicationException {
}
