/*
 * Exception that holds the index of the element whose processing failed, together with the
 * underlying cause; getElementIndex returns the constructor's index.
 */
package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.bundled.mail.core.internal.common.StringUtilities;

public class ElementProcessingException extends AsposeException
{
	private final int elementIndex;

	public ElementProcessingException(int inElementIndex, Throwable inCause)
	{
		super(StringUtilities.concat(new String[]{}), inCause);
		elementIndex = inElementIndex;
	}

	public final int getElementIndex()
	{
		return elementIndex;
	}
}
