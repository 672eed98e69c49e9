package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;

/**
 * Loader for one kind of descriptor. canLoad tells whether this loader's load applies to the given
 * stream.
 */
public interface IOSTypeStructureLoader {

    /**
     * Check if this type of descriptor is loadable by this loader
     *
     * @param container stream of descriptor
     * @return True if this descriptor can be loaded
     */
    boolean canLoad(StreamContainer container);

    /**
     * Load descriptor
     *
     * @param container stream of descriptor
     * @return OSTypeStructure instance
     */
    OSTypeStructure load(StreamContainer container);
}
