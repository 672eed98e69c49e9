// Stand-in for the Imaging engine's GifOptions (internal.c.a.i.imageoptions.GifOptions).
// Selects the javax.imageio "gif" writer in Image.save / the gif canvas in Image.create.
package com.belvovio.merger.internal.c.a.i.imageoptions;

import com.belvovio.merger.internal.c.a.i.ImageOptionsBase;

public class GifOptions extends ImageOptionsBase {
    @Override
    protected String formatName() {
        return "gif";
    }
}
