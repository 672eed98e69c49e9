/*
 * Signals a missing tag in an ICC profile; with no members it has only the implicit constructor
 * and no message.
 */
package com.belvovio.merger.internal.lib.shared.engine.internal.ms.core.System.Drawing.imagecodecs.core.icc;

import com.belvovio.merger.internal.lib.shared.engine.internal.ms.System.ApplicationException;

public class IccProfileMissingTagException extends ApplicationException {
}
