// Stand-in for the Imaging engine's PngOptions (internal.c.a.i.imageoptions.PngOptions).
// Selects the javax.imageio "png" writer in Image.save / the png canvas in Image.create.
package com.belvovio.merger.internal.c.a.i.imageoptions;

import com.belvovio.merger.internal.c.a.i.ImageOptionsBase;

public class PngOptions extends ImageOptionsBase {
    @Override
    protected String formatName() {
        return "png";
    }
}
