/*
 * Supplies the EMF-specific values and objects that the shared metafile object factory interface
 * asks for. These are two constant stock-object handles, a fill-mode translation, and pen, brush
 * and font records, which are built by passing each request straight to the static factories in
 * the metaobjects package.
 */
package com.belvovio.merger.internal.imaging.internal.emf;

import com.belvovio.merger.internal.imaging.Brush;
import com.belvovio.merger.internal.imaging.Font;
import com.belvovio.merger.internal.imaging.Pen;
import com.belvovio.merger.internal.imaging.fileformats.emf.MetaObject;
import com.belvovio.merger.internal.imaging.internal.metafiles.MetaObjectFactory;
import com.belvovio.merger.internal.imaging.internal.metaobjects.BrushObjectFactory;
import com.belvovio.merger.internal.imaging.internal.metaobjects.FontObjectFactory;
import com.belvovio.merger.internal.imaging.internal.metaobjects.PenObjectFactory;

public class EmfMetaObjectFactory implements MetaObjectFactory {
    // Stock object 0x80000008
    @Override
    public int getNullPen() {
        return -2147483640;
    }

    // Stock object 0x80000005
    @Override
    public int getNullBrush() {
        return -2147483643;
    }

    @Override
    public int toPolyFillMode(int fillMode) {
        // Input 1 maps to 2, and every other value, including 0 or an unknown mode, falls through
        // to 1, so no input is rejected.
        switch (fillMode) {
            case 1:
                return 2;
            default:
                return 1;
        }
    }

    @Override
    public MetaObject createPen(Pen pen) {
        return PenObjectFactory.createPen(pen);
    }

    @Override
    public MetaObject createBrush(Brush brush) {
        return BrushObjectFactory.createBrush(brush);
    }

    @Override
    public MetaObject createFont(Font font) {
        return FontObjectFactory.createFont(font);
    }
}
