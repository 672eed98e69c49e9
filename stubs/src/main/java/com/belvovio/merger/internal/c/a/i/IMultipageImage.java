// Stand-in for the Imaging engine's IMultipageImage (internal.c.a.i.IMultipageImage).
// Implemented by the javax.imageio-backed TiffImage (its frames are the pages).
package com.belvovio.merger.internal.c.a.i;

public interface IMultipageImage {
    Image[] getPages();
}
