package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.gif;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.IColorPalette;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;

/**
 * The registry positions the stream at the block start before each canLoad call.
 */
public interface IGifBlockLoaderDescriptor
{

	boolean canLoad(StreamContainer streamContainer);

	IGifBlock load(StreamContainer streamContainer, IColorPalette globalColorPalette);
}
