/*
 * Keeps an optional extension list for a text frame, along with a change counter. Every call to
 * setValue or copyFrom increments the counter and notifies the owning frame when that frame is a
 * PVIObject.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.c.a.s.internal.ooxml.ExtensionList;
import com.belvovio.merger.internal.c.a.s.internal.util.ObjectConverter;

class TextFrameLinkHolder extends TextFrameBase
{
    private ExtensionList value;
    private ITextFrameFormat frame;
	
	final ExtensionList getValue()
	
	{
		return value;
	}
	
	final void setValue(ExtensionList value)
	
	{
		this.value = value;
		bumpVersion();
	}
	private long version;
	
	TextFrameLinkHolder(ITextFrameFormat frame)
	{
		this.frame = frame;
	}

	final void copyFrom(TextFrameLinkHolder src)

	{
		// A source with no value leaves the current value in place rather than clearing it, but
		// the version still increases.
		if (src.value != null)
		{
			value = src.value.deepClone();
		}

		bumpVersion();
	}
	
	final boolean hasValue()

	{
		return value != null;
	}
	
	private void bumpVersion()

	{
		version++;
		if (ObjectConverter.isInstanceOf(frame, PVIObject.class))
		{
			((PVIObject)frame).notifyChanged();
		}
	}
    
	final long getVersion()
	
	{
		return version;
	}
}
