/*
 * Recognizes a gradient-fill descriptor block and parses it into a GdFlResource. matches compares
 * the two 4-byte signature words at the current stream position. read then seeks to offset 8 on
 * its own and checks the version. It hands the stream to fillDescriptor, which walks the property
 * blocks and stores each recognised one on the descriptor. Properties whose key is not in
 * descriptorKeys are kept as raw items. Afterwards read jumps to the declared end of the block,
 * however many bytes the properties used.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.FormatRegistry;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.GdFlResource;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;
import com.belvovio.merger.internal.c.a.i.internal.descriptor.BooleanProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.CompInfoRecord;
import com.belvovio.merger.internal.c.a.i.internal.records.EnumProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.fill.OpacityStop;
import com.belvovio.merger.internal.c.a.i.internal.effects.GradientDefinition;
import com.belvovio.merger.internal.c.a.i.internal.gradient.GradientTypeParser;
import com.belvovio.merger.internal.c.a.i.internal.gradient.OffsetParser;
import com.belvovio.merger.internal.psd.links.DataWriter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.ColorStop;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor;
import com.belvovio.merger.internal.c.a.i.internal.util.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.util.TypeChecks;

public class GdFlResourceReader implements OpenerDescriptor {
    // descriptor keys, the index in this table selects the property to set
    public static final EnumNameTable descriptorKeys = new EnumNameTable("Rvrs", "Dthr", "Algn", "Ofst", "Angl", "Type", "Scl ", "Grad");

    /**
     * Consumes up to 8 bytes; if fewer than 8 are read the result is false without any comparison,
     * and both words must equal the fixed values for this block type.
     */
    @Override
    public final boolean matches(StreamContainer stream, int resourceId) {
        boolean match = false;
        byte[] sig = new byte[8];

        if (stream.read(sig) == 8) {
            int doubleSignature = ByteConverter.toInt32(sig, 0);
            int secondSig = ByteConverter.toInt32(sig, 4);

            match = (doubleSignature == 943868237 && 1197753964 == secondSig);
        }

        return match;
    }

    @Override
    public final LayerResource read(StreamContainer stream, int resourceId) {
        // The 4-byte length sits at offset 8 and the version at offset 12; as the final seek
        // shows, the length is counted from offset 12 onward.
        stream.seek(8, 0);
        byte[] data = DataWriter.readBytes(stream, 8);

        int length = ByteConverter.toInt32(data, 0);
        int version = ByteConverter.toInt32(data, 4);

        if (version != 16) {
            throw new PsdImageException("Wrong descriptor version specified for GdFlResource");
        }

        GdFlResource descriptor = new GdFlResource();

        fillDescriptor(stream, descriptor);

        // Positions by the declared length, not by how far parsing got, so unconsumed trailing
        // bytes are skipped: a length of 100 leaves the stream at 8 + 4 + 100 = 112.
        stream.seek(8 + 4L + length, 0);

        return descriptor;
    }

    private static void fillDescriptor(StreamContainer stream, GdFlResource descriptor) {
        DataWriter.skipHeader(stream);
        DataWriter.skipPadding(stream);

        // count follows the skipped header and padding and says how many property blocks follow; a
        // count of zero sets nothing on the descriptor.
        int count = ByteConverter.toInt32(DataWriter.readBytes(stream, 4), 0);
        ResourceBlock block;
        for (int i = 0; i < count; i++) {
            block = FormatRegistry.loadBlock(stream.getSourceStream());
            // Each case casts the block to the type expected for that key, so a block of another
            // type throws ClassCastException; any index outside 0 to 7, including a key absent
            // from the table, falls to default.
            switch (descriptorKeys.indexOf(block.getKey().getName())) {
                case 0:
                    descriptor.setReverse(((BooleanProperty) block).getValue());
                    break;
                case 1:
                    descriptor.setDither(((BooleanProperty) block).getValue());
                    break;
                case 2:
                    descriptor.setAlignWithLayer(((BooleanProperty) block).getValue());
                    break;
                case 3:
                    descriptor.setOffset(OffsetParser.parse((CompInfoRecord) block));
                    break;
                case 4:
                    descriptor.setAngle(((WarpBoundItem) block).getValue());
                    break;
                case 5:
                    descriptor.setGradientType(GradientTypeParser.parse((EnumProperty) block));
                    break;
                case 6:
                    // Scale is stored as an int converted by TypeChecks.toInt32, while Angl stores
                    // its value as read.
                    descriptor.setScale(TypeChecks.toInt32(((WarpBoundItem) block).getValue()));
                    break;
                case 7:
                    // The Grad block carries the stops, name and interpolation; both stop arrays
                    // are sized from the gradient's lists, handed to the descriptor, then filled
                    // by index with each element cast to ColorStop or OpacityStop, and empty lists
                    // give zero-length arrays.
                    GradientDefinition gradient = GradientDefinition.fromDescriptor((CompInfoRecord) block);
                    ColorStop[] stops = new ColorStop[gradient.getColorStops().size()];
                    descriptor.setColorStops(stops);
                    OpacityStop[] opStops = new OpacityStop[gradient.getOpacityStops().size()];
                    descriptor.setOpacityStops(opStops);

                    int j;
                    for (j = 0; j < stops.length; j++) {
                        stops[j] = (ColorStop) gradient.getColorStops().get_Item(j);
                    }
                    for (j = 0; j < opStops.length; j++) {
                        opStops[j] = (OpacityStop) gradient.getOpacityStops().get_Item(j);
                    }

                    descriptor.setGradientName(gradient.getName());
                    descriptor.setInterpolation(gradient.getInterpolation());

                    break;
                default:
                    // Unrecognized properties are preserved on the descriptor rather than dropped.
                    descriptor.addItem(block);
                    break;
            }
        }
    }
}
