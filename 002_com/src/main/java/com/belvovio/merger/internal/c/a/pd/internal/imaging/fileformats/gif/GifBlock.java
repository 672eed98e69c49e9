/*
 * Base for GIF blocks: keeps a changed flag for subclasses and routes save to writeTo, which each
 * subclass implements to emit its own bytes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.gif;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p658.z4;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p670.z2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p670.z3;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.io.Stream;

import java.io.OutputStream;

/** 
 Describes a GIF87a and GIF89a block.
 
*/
public abstract class GifBlock implements IGifBlock 
{
	public static final byte EXTENSION_INTRODUCER = 0x21;

	private boolean changed;
	public boolean isChanged()
	{
		return changed;
	}
	public void setChanged(boolean value)
	{
		changed = value;
	}

	@Override
	public void save(OutputStream stream)
	{
		// A z4 stream already exposes a Stream through m1, so it is written to directly; any other
		// OutputStream goes to z3.m1 with a z2 callback that runs writeTo on the Stream it is
		// given.
		if (stream instanceof z4)
			writeTo((((z4) stream)).m1());
		else
			z3.m1(new z2(stream)
			{
				@Override
				public void m1(Stream s1)
				{
					GifBlock.this.writeTo(s1);
				}
			});
	}

	@Override
	public abstract void writeTo(Stream stream);
}
