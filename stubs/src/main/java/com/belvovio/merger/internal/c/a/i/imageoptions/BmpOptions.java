// Stand-in for the Imaging engine's BmpOptions (internal.c.a.i.imageoptions.BmpOptions).
// Selects the javax.imageio "bmp" writer in Image.save / the bmp canvas in Image.create.
package com.belvovio.merger.internal.c.a.i.imageoptions;

import com.belvovio.merger.internal.c.a.i.ImageOptionsBase;

public class BmpOptions extends ImageOptionsBase {
    @Override
    protected String formatName() {
        return "bmp";
    }
}
