package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.gif;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.io.Stream;

import java.io.OutputStream;

/**
 * A GIF block that can write its own bytes either to an internal Stream or to a Java OutputStream.
 */
public interface IGifBlock 
{
	void writeTo(Stream stream);
	void save(OutputStream stream);
	
}
