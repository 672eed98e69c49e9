/*
 * Signals an ICC initialization failure; unlike the other ICC exceptions shown, it requires a
 * message, which goes straight to ApplicationException.
 */
package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Drawing.imagecodecs.core.icc;

import com.belvovio.merger.internal.lib.shared.engine.internal.ms.System.ApplicationException;

public class IccInitializationException extends ApplicationException {

	public IccInitializationException(String message) {
		super(message);
	}
}
