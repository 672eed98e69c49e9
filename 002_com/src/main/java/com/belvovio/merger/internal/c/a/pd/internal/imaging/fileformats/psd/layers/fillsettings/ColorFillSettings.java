/*
 * Holds the solid color of a color fill and keeps it in step with a descriptor structure.
 * loadDescriptor stores the descriptor and reads the color from each child whose class name
 * matches classKey. updateDescriptor writes the current color back into those children. descriptor
 * stays null until loadDescriptor runs, so it must be called before updateDescriptor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Color;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.DescriptorStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.DoubleStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.filling.ValueStructureFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.PatternFillState;

public class ColorFillSettings
    extends BaseFillSettings implements IColorFillSettings
{
    private Color color = new Color();
    private DescriptorStructure descriptor;

    private ColorFillSettings() {
    }

    public static ColorFillSettings create() {
        return new ColorFillSettings();
    }

    /**
     * A compare result of 0 marks a child structure as the color entry in both descriptor methods.
     */
    private static final PatternFillState classKey = new PatternFillState("Clr ");

    @Override
    public final Color getColor() {
        return this.color;
    }

    @Override
    public final void setColor(Color value) {
        // The value is copied into the owned color object, and listeners are notified only on a
        // real change.
        if (Color.op_Inequality(this.color, value)) {
            ((Color)value).CloneTo(this.color);
            notifyChanged();
        }
    }

    @Override
    public int getFillType() {
        return FillType.Color;
    }

    public final void updateDescriptor() {
        for (OSTypeStructure structure : this.descriptor.getStructures()) {
            // Children 0, 1 and 2 of each matching entry receive red, green and blue. The & 255
            // keeps the low eight bits, so a channel read as -1 is written as 255.0.
            if (classKey.compare( ((OSTypeStructure)structure).getKeyName().getClassName()) == 0) {
                final DescriptorStructure descriptorStructure = (DescriptorStructure)structure;
                ((DoubleStructure)descriptorStructure.getStructures()[0]).setValue((double)(this.color.getR() & 255));
                ((DoubleStructure)descriptorStructure.getStructures()[1]).setValue((double)(this.color.getG() & 255));
                ((DoubleStructure)descriptorStructure.getStructures()[2]).setValue((double)(this.color.getB() & 255));
            }
        }
    }

    public final void loadDescriptor(OSTypeStructure value) {
        this.descriptor = (DescriptorStructure)value;
        for (OSTypeStructure structure : this.descriptor.getStructures()) {
            String className = ((OSTypeStructure)structure).getKeyName().getClassName();
            if (classKey.compare(className) == 0) {
                // The color is copied into the existing object. With several matching children,
                // the last one wins.
                ValueStructureFactory.readColor( (DescriptorStructure)structure).CloneTo(this.color);
            }
        }
    }
}
