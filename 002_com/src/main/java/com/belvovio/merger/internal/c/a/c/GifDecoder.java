/*
 * Holds frame-disposal codes 0 to 2, a buffer size, and an inner type that pairs an image with its
 * delay.
 */
package com.belvovio.merger.internal.c.a.c;

class GifDecoder {
    //defines disposal methods
    static public int disposalUnspecified = 0;
    static public int disposalDoNotDispose = 1;
    static public int disposalRestoreBackground = 2;
    //defines buffer size
    protected static int bufferSize = 4096;

    /**
     * Non-static, so a GifFrame can only be constructed through an enclosing GifDecoder instance.
     */
    public class GifFrame {
        public GifFrame(com.belvovio.merger.internal.c.a.c.b.a.b.zj img, int del) {
            _image = img;
            _delay = del;
        }

        public com.belvovio.merger.internal.c.a.c.b.a.b.zj _image;
        public int _delay;
    }
}
