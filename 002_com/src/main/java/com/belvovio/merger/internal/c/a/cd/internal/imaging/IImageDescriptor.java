package com.belvovio.merger.internal.c.a.cd.internal.imaging;

/** 
 Represents loader interface for <see cref="T:BelvoVio.Merger.Interface.Imaging.Image" /> implementations.
 
*/
public interface IImageDescriptor
{
	/** 
	 Gets supported file format by loader.
	 
	*/
	long getSupportedFormat();
}
