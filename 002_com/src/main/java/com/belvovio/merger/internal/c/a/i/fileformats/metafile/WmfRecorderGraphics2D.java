/*
 * Records Graphics2D drawing calls into a WMF metafile image. Setting, composing, rotating or
 * shearing the transform each throws UnsupportedOperationException.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.metafile;

import java.awt.geom.AffineTransform;

public final class WmfRecorderGraphics2D extends RecordingGraphics2D {

    @Override
    public void setTransform(AffineTransform transform) {
        throw new UnsupportedOperationException("This ability does not support!");
    }

    @Override
    public void transform(AffineTransform transform) {
        throw new UnsupportedOperationException("This ability does not support!");
    }

    @Override
    public void rotate(double theta) {
        throw new UnsupportedOperationException("This ability does not support!");
    }

    @Override
    public void rotate(double theta, double x, double y) {
        throw new UnsupportedOperationException("This ability does not support!");
    }

    @Override
    public void shear(double shx, double shy) {
        throw new UnsupportedOperationException("This ability does not support!");
    }

    /**
     * Ends the metafile on the inherited device context first, then returns the image that context
     * holds. The cast throws ClassCastException if m_dc is any other context type.
     */
    public WmfMetafileImage endRecording() {
        MetafileDeviceContext dc = (MetafileDeviceContext)m_dc;
        dc.endMetafile();
        return dc.getMetafileImage();
    }
}
