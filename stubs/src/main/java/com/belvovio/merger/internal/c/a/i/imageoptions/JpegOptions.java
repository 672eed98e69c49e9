// Stand-in for the Imaging engine's JpegOptions (internal.c.a.i.imageoptions.JpegOptions).
// Selects the javax.imageio "jpeg" writer in Image.save / the jpeg canvas in Image.create.
package com.belvovio.merger.internal.c.a.i.imageoptions;

import com.belvovio.merger.internal.c.a.i.ImageOptionsBase;

public class JpegOptions extends ImageOptionsBase {
    @Override
    protected String formatName() {
        return "jpeg";
    }
}
