/*
 * Parses an effects block into a LayerEffects object holding blend mode, opacity, colour and an
 * enabled flag. After the header integers match, readResource copies the payload, checks two
 * version fields and then walks an effects descriptor. The walk runs either on the source stream
 * or on an in-memory copy of the payload, as useBufferedStream chooses, and both paths start at
 * the same byte. readEffectsInto does the walk and calls itself for nested entries, passing the
 * same one-element container so every level fills one result. The raw payload is stored on the
 * result, and the stream is left at the payload end.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.DescriptorFieldFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.DescriptorRecord;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.Descriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layerresources.LayerEffects;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.effects.DropShadowEffect;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorItem;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorListReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorBlockReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorObjectAccessor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorTextAccessor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DoubleItem;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.blending.BlendModeReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.system.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.system.ColorData;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException2;
import com.belvovio.merger.internal.c.a.pd.internal.streams.ByteArrayStream;

/**
 * Layer effect based Photoshop's resource reader.
 */
public class LayerEffectsLoader implements ResourceLoader
{
    /**
     * When set, the descriptor is read directly from the source stream;
     * otherwise it is read from a copy of the resource data.
     */
    private boolean useBufferedStream = true;

    /**
     * readResource checks this on every call, so a change applies to the next resource read.
     */
    public boolean isUseBufferedStream()
    {
        return this.useBufferedStream;
    }

    public void setUseBufferedStream(boolean value)
    {
        this.useBufferedStream = value;
    }

    /**
     * Channel names table.
     */
    public static final NameTable channelNames = new NameTable("Rd  ", "Grn ", "Bl  ");

    /**
     * Determines whether the specified resource is loadable by this instance.
     *
     * @param stream     The stream.
     * @param sourceSize Source size of the resource.
     */
    @Override
    public boolean matchesSignature(BinaryWriter stream, int sourceSize)
    {
        boolean result = false;
        byte[] buffer = new byte[8];
        // A block shorter than eight bytes makes this return false instead of throwing.
        if (stream.read(buffer) == 8)
        {
            int signature = ByteConverter.readInt(buffer, 0);
            int type = ByteConverter.readInt(buffer, 4);
            result = signature == 943868237 && 0x6C667832 == type;
        }
        return result;
    }

    /**
     * Reads the resource.
     * Effects layer (optional):
     * - Version(= 0) 4 bytes
     * - Descriptor version(= 16) 4 bytes
     * - Descriptor
     * .
     *
     * @param stream     The stream.
     * @param sourceSize Size of the source data.
     */
    @Override
    public ImageResource readResource(BinaryWriter stream, int sourceSize)
    {
        stream.seek(8, 0);
        int size = ByteConverter.readInt(StreamHelper.readBytes(stream, 4), 0);
        // Position 12, just after the length field, is saved so the stream can be placed at the
        // payload end afterwards, however many bytes the descriptor walk consumed.
        long offset = stream.getPosition();

        if (size < 0 || size > sourceSize)
        {
            throw new FormatException2("Invalid resource size.");
        }
        byte[] preservedData = StreamHelper.readBytes(stream, size);
        // The payload has just been copied out, so the stream moves back to its start to read the
        // two version integers from the source.
        stream.seek(12, 0);

        // The versions must be exactly 0 and then 16. Any other value aborts with FormatException2
        // before a LayerEffects is created.
        if (ByteConverter.readInt(StreamHelper.readBytes(stream, 4), 0) != 0)
        {
            throw new FormatException2("Wrong effects version specified for lfx2 resource");
        }

        if (ByteConverter.readInt(StreamHelper.readBytes(stream, 4), 0) != 16)
        {
            throw new FormatException2("Wrong descriptor version specified for lfx2 resource");
        }

        LayerEffects result = new LayerEffects();
        // On the direct path the stream now sits at position 20, just after the two version
        // fields.
        if (this.useBufferedStream)
        {
            String[] descriptorSignature = {null};
            DescriptorRecord[] descriptorUid = {null};
            // The one-element arrays serve as out-parameters that readEffectsInto can replace;
            // only the container is read back afterwards.
            LayerEffects[] expression1 = {result};
            LayerEffectsLoader.readEffectsInto(stream, descriptorSignature, descriptorUid, expression1);
            result = expression1[0];
        }
        else
        {
            ByteArrayStream buff = new ByteArrayStream(preservedData);
            try
            {
                BinaryWriter b = new BinaryWriter(buff, true);
                try
                {
                    // The copy begins at stream position 12, so offset 8 here corresponds to
                    // stream position 20, the same descriptor start as the direct path.
                    b.seek(8, 0);
                    String[] descriptorSignature = {null};
                    DescriptorRecord[] descriptorUid = {null};
                    LayerEffects[] expression2 = {result};
                    LayerEffectsLoader.readEffectsInto(b, descriptorSignature, descriptorUid, expression2);
                    result = expression2[0];
                }
                finally
                {
                    // The writer and then the byte stream are released in nested finally blocks,
                    // so both are closed even when parsing throws.
                    b.close();
                }
            }
            finally
            {
                buff.dispose();
            }
        }
        result.setData(preservedData);
        // For example, a payload length of 100 leaves the stream at 112 on either path, even if
        // the descriptor used fewer bytes.
        stream.seek(offset + preservedData.length, 0);
        return result;
    }

    /**
     * Reads the effects into the layer effects container.
     *
     * @param stream               The stream.
     * @param descriptorSignature  The descriptor signature.
     * @param descriptorUid        The descriptor uid.
     * @param layerEffectsContainer The layer effects container.
     */
    private static void readEffectsInto(BinaryWriter stream, String[] descriptorSignature,
                                        DescriptorRecord[] descriptorUid, LayerEffects[] layerEffectsContainer)
    {
        // The reads come in a fixed order: a string, a record block, then a four-byte entry count.
        // After that, DescriptorFieldFactory reads each entry from stream.getStream().
        descriptorSignature[0] = StreamHelper.readString(stream);
        descriptorUid[0] = new DescriptorRecord(StreamHelper.readBlock(stream));
        // A count of zero or less skips the loop, so the container gets no entries and its enabled
        // flag is not set.
        int effectsCount = ByteConverter.readInt(StreamHelper.readBytes(stream, 4), 0);
        for (int iter = 0; iter < effectsCount; iter++)
        {
            Descriptor field;

            field = DescriptorFieldFactory.create(stream.getStream());
            layerEffectsContainer[0].add(field);
            // Each entry is added and passed to DropShadowEffect.apply before its children are
            // inspected below.
            DropShadowEffect.apply(field, layerEffectsContainer[0]);

            if (TypeHelper.isInstance(field, DescriptorItem.class))
            {
                // Counts how many of blend mode, opacity and colour were found among this entry's
                // children. Each match adds one, so the count tracks matches rather than distinct
                // keys.
                int fieldComplete = 0;
                for (Descriptor itemField : ((DescriptorItem) field).getChildren())
                {
                    if (TypeHelper.isInstance(itemField, DescriptorObjectAccessor.class)
                            && StringHelper.isEqual(((DescriptorObjectAccessor) itemField).getValue().getName(), "BlnM"))
                    {

                        layerEffectsContainer[0].setBlendMode(BlendModeReader.read((DescriptorObjectAccessor) itemField));
                        fieldComplete++;
                    }

                    if (itemField instanceof  DescriptorTextAccessor
                            && StringHelper.isEqual(((DescriptorTextAccessor) itemField).getKey().getName(), "Opct"))
                    {
                        // Stored as a fraction, so a value of 75 becomes 0.75.
                        layerEffectsContainer[0].setOpacity(((DescriptorTextAccessor) itemField).getValue() / 100.0);
                        fieldComplete++;
                    }

                    if (itemField instanceof  DescriptorItem
                            && StringHelper.isEqual(((DescriptorItem) itemField).getKey().getName(), "Clr "))
                    {
                        // -1 marks a channel that has not been seen yet. The colour is set only
                        // once all three are found.
                        int red = -1;
                        int green = -1;
                        int blue = -1;
                        for (Descriptor colorComponent : ((DescriptorItem) itemField).getChildren())
                        {
                            if (TypeHelper.isInstance(colorComponent, DoubleItem.class))
                            {
                                // Any index other than 0, 1 or 2 matches no case, so that
                                // component is skipped.
                                switch (LayerEffectsLoader.channelNames
                                .indexOf(((DoubleItem) colorComponent).getKey().getName()))
                                {
                                    case 0:
                                        red = TypeHelper.toComponent(((DoubleItem) colorComponent).getValue());
                                        break;
                                    case 1:
                                        green = TypeHelper.toComponent(((DoubleItem) colorComponent).getValue());
                                        break;
                                    case 2:
                                        blue = TypeHelper.toComponent(((DoubleItem) colorComponent).getValue());
                                        break;
                                }
                            }
                        }
                        if (red != -1 && green != -1 && blue != -1)
                        {
                            // Alpha is fixed at 255, so the resulting colour is always opaque.
                            layerEffectsContainer[0].setColor(ColorData.fromArgb(255, red, green, blue));
                            fieldComplete++;
                        }
                    }
                }
                // The flag is set again for every descriptor-item entry, so the last such entry
                // decides it. It is true only when the count is exactly 3.
                layerEffectsContainer[0].setEnabled(fieldComplete == 3);
            }

            // When the factory returns null, the code reads a fallback record block and a
            // four-byte type that decides how the following bytes are consumed.
            if (field == null)
            {
                DescriptorRecord typeRecord1 = new DescriptorRecord(StreamHelper.readBlock(stream));
                int type2 = ByteConverter.readInt(StreamHelper.readBytes(stream, 4), 0);
                // Any type other than these three cases consumes nothing further.
                switch (type2)
                {
                    case 1952740449:
                        // Reads a four-byte length, then that many bytes, and hands them to
                        // DescriptorBlockReader.
                        new DescriptorBlockReader(typeRecord1).read(
                                StreamHelper.readBytes(stream, ByteConverter.readInt(StreamHelper.readBytes(stream, 4), 0)));
                        break;
                    case 1331849827:
                        // Recurses with fresh signature and record holders but the same container,
                        // so nested effects update the same LayerEffects.
                        LayerEffectsLoader.readEffectsInto(
                                stream, new String[] {null}, new DescriptorRecord[] {null}, layerEffectsContainer);
                        break;
                    case 1651470188:
                        // Only a single byte is read and given to DescriptorListReader.
                        new DescriptorListReader(typeRecord1, type2).read(StreamHelper.readBytes(stream, 1));
                        break;
                }
            }
        }
    }
}
