package com.belvovio.merger.internal.c.a.cd.internal.imaging;

/** 
 Represents loader interface for <see cref="T:BelvoVio.Merger.Interface.Imaging.Image" /> implementations.
 
*/
public interface IImageLoaderDescriptor extends IImageDescriptor
{
	/** 
	 Determines whether this instance can load the specified container.
	 
	 @param container The container.
	 @param options The options.
	 @return <c>true</c> if this instance can load the specified container; otherwise, <c>false</c>.
	*/
	boolean canLoad(StreamContainer container, LoadOptions options);
}
