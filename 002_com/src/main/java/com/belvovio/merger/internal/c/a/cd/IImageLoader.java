package com.belvovio.merger.internal.c.a.cd;

/** 
 Interface defining image loader,
*/
public interface IImageLoader
{
	/** 
	 Defines whether image instance contains data stream which can be loaded 
	 by current image loader.
	 
	 @param container The data stream container to load.
	 @param loadOptions The image load options. If value is null - default options are used.
	 @return True if can load data stream of current image; otherwise false.
	*/
	boolean canLoad(StreamContainer container, LoadOptions loadOptions);
}
