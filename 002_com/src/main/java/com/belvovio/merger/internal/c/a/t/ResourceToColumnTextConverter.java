/*
 * Abstract converter type with no members of its own beyond what ConverterBase provides.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ConverterBase;

public abstract class ResourceToColumnTextConverter extends ConverterBase {
}
