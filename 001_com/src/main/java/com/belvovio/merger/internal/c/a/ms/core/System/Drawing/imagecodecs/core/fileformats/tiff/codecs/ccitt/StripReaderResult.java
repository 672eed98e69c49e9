/*
 * Carries what one findEntity call returns: a status code, an optional error message and the bits
 * it gathered. Copies and equality compare all three fields by value.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.codecs.ccitt;

import com.belvovio.merger.internal.c.a.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Struct;

public class StripReaderResult extends Struct<StripReaderResult>
{
	public int Result;
	public String ErrorMessage;
	public int StripEntity;

	@Override
	public void CloneTo(StripReaderResult target)
	{
		target.Result = this.Result;
		target.ErrorMessage = this.ErrorMessage;
		target.StripEntity = this.StripEntity;
	}

	@Override
	public StripReaderResult Clone()
	{
		StripReaderResult result = new StripReaderResult();
		this.CloneTo(result);
		return result;
	}

	@Override
	public Object clone()
	{
		StripReaderResult _tmp = Clone();
		return (Object) _tmp;
	}

	private boolean EqualsByValue(StripReaderResult obj)
	{
		return ((((obj.Result == this.Result && ObjectExtensions.equals(obj.ErrorMessage, this.ErrorMessage)))) && obj.StripEntity == this.StripEntity);
	}

	@Override
	public boolean equals(Object obj)
	{

		// When assertions are on, a null argument fails here. Otherwise it reaches the null check
		// below and the method returns false.
		assert obj != null;
		if (ObjectExtensions.referenceEquals((Object) null, obj))
		{
			return false;
		}

		if (ObjectExtensions.referenceEquals((Object) this, obj))
		{
			return true;
		}

		if (!(obj instanceof StripReaderResult))
		{
			return false;
		}

		return this.EqualsByValue((StripReaderResult) obj);
	}

	/**
	 * Calls equals on target, so a null target throws.
	 */
	public static boolean equals(StripReaderResult target, StripReaderResult value)
	{
		return target.equals(value);
	}

	@Override
	public int hashCode()
	{
		int result = this.Result;
		// Mixes the three fields with the usual 31 multiplier, using 0 for a null message, so
		// equal values hash alike.
		result = (result * 31) + (this.ErrorMessage != null ? this.ErrorMessage.hashCode() : 0);
		result = (result * 31) + this.StripEntity;
		return result;
	}
}
