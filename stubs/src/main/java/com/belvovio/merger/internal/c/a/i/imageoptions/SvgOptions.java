// Stand-in for the Imaging engine's SvgOptions (internal.c.a.i.imageoptions.SvgOptions).
// Plain: no served package writes SVG, so Image.save with it throws UnsupportedOperationException.
package com.belvovio.merger.internal.c.a.i.imageoptions;

import com.belvovio.merger.internal.c.a.i.ImageOptionsBase;

public class SvgOptions extends ImageOptionsBase {
    @Override
    protected String formatName() {
        return null;
    }
}
