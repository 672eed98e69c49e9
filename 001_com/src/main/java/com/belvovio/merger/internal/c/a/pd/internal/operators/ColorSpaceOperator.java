/*
 * Reads a color-space code, and optionally a palette depth and raw palette bytes, from named
 * parameters and applies them to the context of a GraphicsComposer. It can also write the same
 * parameters back out, followed by its opcode byte. Parameters arrive through addParameter, which
 * files each one by name into one of three fields. execute reads those fields, and writeTo emits
 * them in a fixed order. Depth and data are only looked at after a color space has been accepted,
 * so a palette without a color space has no effect.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.base.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.params.BytesParameter;
import com.belvovio.merger.internal.c.a.pd.internal.params.IntParameter;
import com.belvovio.merger.internal.c.a.pd.internal.params.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.params.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.document.ColorSpaceType;
import com.belvovio.merger.internal.c.a.pd.internal.palette.Palette;
import com.belvovio.merger.internal.c.a.pd.internal.palette.PaletteDepth;
import com.belvovio.merger.internal.c.a.pd.internal.palette.PaletteFactory;

import java.io.DataOutput;
import java.io.IOException;

public class ColorSpaceOperator extends PclOperator {
    public static final int OPCODE = 0x6a;

    /**
     * Each of these fields stays null until addParameter or a setter fills it, and execute treats
     * null as absent.
     */
    private PclParameter colorSpace;
    private PclParameter paletteDepth;
    private PclParameter paletteData;

    @Override
    public void execute(ComposerBase composer) {
        GraphicsComposer graphicsComposer = (GraphicsComposer) composer;

        if (colorSpace != null) {
            int colorSpaceValue = ((IntParameter) colorSpace).getValue();

            // Only the gray and RGB codes are accepted. Any other code throws before the palette
            // fields are read, so the context keeps its earlier color space and palette.
            if (colorSpaceValue == ColorSpaceType.Gray.getValue()) {
                graphicsComposer.getContext().setColorSpace(ColorSpaceType.Gray);
            } else if (colorSpaceValue == ColorSpaceType.RGB.getValue()) { // RGB
                graphicsComposer.getContext().setColorSpace(ColorSpaceType.RGB);
            } else {
                throw new UnsupportedOperationException("Colorspaces other than Gray nad RGB are currently unsupported.");
            }

            if (paletteDepth != null) {
                int depthValue = ((IntParameter) paletteDepth).getValue();
                // The depth value is used directly as an index into PaletteDepth.getValues(), so a
                // negative or too-large value throws ArrayIndexOutOfBoundsException.
                PaletteDepth depth = PaletteDepth.getValues()[depthValue];

                // Palette data
                if (paletteData != null) {
                    byte[] bytes = ((BytesParameter) paletteData).getBytes();

                    // The color space is read back from the context after the setColorSpace call
                    // above, so the palette is built for the space this operator has just
                    // selected.
                    Palette palette = PaletteFactory.create(depth.getDepth(), graphicsComposer.getContext().getCurrentColorSpace(), bytes);
                    graphicsComposer.getContext().setPalette(palette);
                }
            }
        }
    }

    @Override
    public String getOperatorName() {
        return formatOperatorName(OPCODE);
    }

    @Override
    public void writeTo(DataOutput stream) throws IOException {
        writeParameter(colorSpace, stream);
        writeParameter(paletteDepth, stream);
        writeParameter(paletteData, stream);
        stream.writeByte(OPCODE);
    }

    @Override
    protected void addParameter(PclParameter parameter) {
        // The three checks are independent. A parameter with none of the three names is dropped,
        // and a later parameter with the same name replaces the earlier one.
        if (parameter.getName().equals(ParameterName.ColorSpace)) {
            this.colorSpace = parameter;
        }
        if (parameter.getName().equals(ParameterName.PaletteDepth)) {
            this.paletteDepth = parameter;
        }
        if (parameter.getName().equals(ParameterName.PaletteData)) {
            this.paletteData = parameter;
        }
    }

    public PclParameter getColorSpace() {
        return colorSpace;
    }

    public void setColorSpace(PclParameter colorSpace) {
        this.colorSpace = colorSpace;
    }

    public PclParameter getPaletteDepth() {
        return paletteDepth;
    }

    public void setPaletteDepth(PclParameter paletteDepth) {
        this.paletteDepth = paletteDepth;
    }

    public PclParameter getPaletteData() {
        return paletteData;
    }

    public void setPaletteData(PclParameter paletteData) {
        this.paletteData = paletteData;
    }
}
