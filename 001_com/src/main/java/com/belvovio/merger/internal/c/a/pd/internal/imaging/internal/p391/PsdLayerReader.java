/*
 * Parses a layered image's layer and mask section into a LayerContainer. readLayers reads the
 * section's length and passes the layer block to readLayerArray. It then reads an optional global
 * mask and a trailing list of image resources. readLayerArray first calls readLayerRecords, which
 * builds one Layer per record through createLayer and collects each channel's data length. It then
 * calls readChannelData, which uses those lengths to decode the channel bytes that follow all the
 * records. Resources holding linked layer data are parsed again from their raw bytes by
 * loadLinkedLayers, which reuses readLayerArray on the same container. Length fields are 4 bytes
 * wide for header version 1 and 8 bytes for version 2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p391;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p316.ResourceFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p316.ShapeLayerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p316.TextLayerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p316.ChannelDecoder;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p316.ZipDecoder16;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p316.ZipDecoder32;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p316.LayerMaskPoint;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p316.ChannelInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p316.LayerMaskData;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p316.Layer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p316.LayerMaskInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p316.DefaultLayer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p316.LayerMask;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p316.LayerMaskExtended;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p316.LayerMaskBasic;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p316.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.LayerEffectsInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.SectionInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.SmartFilterResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.NestedResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.SmartObjectInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.GlobalInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.TaggedResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.LayerMaskResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.LinkedLayerData;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.FolderMarker;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.VectorShapeInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.GroupCodes;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p572.DwgWriteContext;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p71.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p826.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.DitherOptions;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.Size2;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.l62t.FormatException2;
import com.belvovio.merger.internal.c.a.pd.internal.l62if.CorruptDataException;
import com.belvovio.merger.internal.c.a.pd.internal.l66v.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.l68f.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.l68f.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.l68h.ProgressStep;
import com.belvovio.merger.internal.c.a.pd.internal.l69l.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.l69t.ByteArrayStream;
import com.belvovio.merger.internal.c.a.pd.internal.l66n.ChannelStream;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p460.ProgressContext;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p460.ProgressHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p311.ProgressScope;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p384.ImageDataBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p561.LongItemList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p605.IndexedMap;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p318.EffectLayer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p318.EffectLayerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p379.SectionLayer;

import java.util.Iterator;

/**
 * Stateless utility: every member is static, and the private constructor keeps it from being
 * instantiated, so calls share no state beyond the stream and container passed in.
 */
public final class PsdLayerReader {
    /**
     * Width of a version-1 length field; the code also uses it for fields that stay 4 bytes in
     * every version, such as the global mask size and the path size.
     */
    private static final int LENGTH_SIZE_V1 = 4;
    /**
     * Smallest inner layer-info length for which the layer array is parsed at all; anything
     * shorter is treated as holding no layers.
     */
    private static final int MIN_INNER_LENGTH = 2;
    /**
     * Four 32-bit bounds (top, left, bottom, right) plus a 16-bit channel count: 4*4 + 2 = 18
     * bytes.
     */
    private static final int RECORD_HEADER_SIZE = 18;
    private static final int COUNT_SIZE = 2;
    /**
     * Signature (4), blend key (4), opacity, clipping, flags and filler bytes (4), then the 32-bit
     * extra data length (4), 16 bytes in all.
     */
    private static final int BLEND_SIGNATURE_SIZE = 16;
    /**
     * A per-layer mask data length of exactly 20 selects LayerMaskBasic; 36 selects
     * LayerMaskExtended; any other length is skipped unread.
     */
    private static final int EXTRA_INFO_V1_SIZE = 20;
    private static final int EXTRA_INFO_V2_SIZE = 36;
    /**
     * Six 16-bit fields plus one kind byte: 6*2 + 1 = 13 bytes, the minimum global mask size that
     * readLayerMaskData needs.
     */
    private static final int GLOBAL_INFO_SIZE = 13;
    /**
     * A tagged resource header is three 32-bit values: two identifiers followed by the data
     * length.
     */
    private static final int TAGGED_HEADER_SIZE = 12;

    /**
     * Expects the stream to sit on the section's length field. The stream is always left at the
     * end of the section: when skipLayersResource is set the method seeks there at once and
     * returns an empty container. If any step throws, every layer already in the container is
     * disposed before the exception leaves.
     */
    public static LayerContainer readLayers(BinaryWriter stream, PsdHeader header, DitherOptions ditherOptions,
            boolean skipLayersResource, ProgressContext progress) {
        if (stream == null) {
            throw new ArgumentNullException("Stream is null");
        }

        LayerContainer thisLayers = new LayerContainerImpl();
        boolean disposeLayers = true;
        try {
            long layersOffset = stream.getPosition();
            long layersResourceTotalSize = readLength(stream, header.getVersion());
            int contentOffset = getLengthFieldSize(header.getVersion());
            // Despite its name, this is the section's end offset, e.g. version 1, offset 100,
            // length 500: 100 + 500 + 4 = 604.
            long layersAreaStart = layersOffset + layersResourceTotalSize + contentOffset;

            if (skipLayersResource) {
                stream.seek(layersAreaStart, 0);
                return thisLayers;
            }

            // A section shorter than one length field holds no inner block, so nothing is parsed,
            // and the method only seeks to the end.
            if (layersResourceTotalSize >= LENGTH_SIZE_V1) {
                long layerMaskInfoOffset = stream.getPosition();
                long layerMaskInfoLength = readLength(stream, header.getVersion());
                if (layerMaskInfoLength >= MIN_INNER_LENGTH) {
                    // End of the inner layer block; seeking there afterwards realigns the stream
                    // however many bytes readLayerArray actually consumed, e.g. trailing padding.
                    long layerInfo = layerMaskInfoOffset + layerMaskInfoLength + contentOffset;
                    readLayerArray(stream, header, ditherOptions, thisLayers, progress);
                    stream.seek(layerInfo, 0);
                }

                // Bytes left before the section end hold the global mask and then the additional
                // resources.
                if (stream.getPosition() < layersAreaStart) {
                    // This size field is 4 bytes even for version 2.
                    int size = ByteConverter.readInt32(StreamHelper.readBytes(stream, LENGTH_SIZE_V1), 0);
                    if (size >= GLOBAL_INFO_SIZE) {
                        LayerMaskData globalLayerMask = readLayerMaskData(stream);
                        // Skips whatever follows the 13 parsed bytes, e.g. size 16 skips 3 bytes;
                        // a size below 13 reads nothing here.
                        stream.seek(size - (long) GLOBAL_INFO_SIZE, 1);
                        thisLayers.setGlobalMask(globalLayerMask);
                    }

                    long basePos = stream.getPosition();
                    ItemList<ImageResource> resources = new ItemList<>();
                    while (stream.getPosition() < layersAreaStart) {
                        // The factory reads the resource header itself and returns null for an
                        // unrecognized one, which the next step turns into a FormatException2.
                        ImageResource r = ResourceFactory.create(stream.getBaseStream(), header.getVersion());
                        long offset = stream.getPosition();
                        boolean disposeLinkedLayers = true;
                        try {
                            if (r == null) {
                                throw new FormatException2("Unknown resource header");
                            }
                            r.load(header);

                            resources.addItem(r);

                            // Smart object info is applied to every layer already read by the
                            // layer array.
                            if (TypeHelper.isType(r, SmartObjectInfo.class)) {
                                Layer[] layers = thisLayers.getLayers();
                                for (Layer layer : layers) {
                                    layer.applySmartObject((SmartObjectInfo) r);
                                }
                            }
                            // Keeps resources 4-byte aligned relative to basePos: a distance of 10
                            // bytes skips 4 - 10 % 4 = 2 bytes before the next resource.
                            long resourceLength = offset - basePos;
                            if (resourceLength % 4 != 0) {
                                stream.seek(4 - (offset - basePos) % 4, 1);
                            }

                            // One-element array used as an out parameter, because findLinked
                            // returns the match through it.
                            LinkedLayerData[] linked = { null };
                            boolean hasLinkedLayers = findLinked(r, linked);
                            LinkedLayerData p = linked[0];
                            if (hasLinkedLayers) {
                                loadLinkedLayers(p, header, ditherOptions, thisLayers, progress);
                                thisLayers.setHasLayerResource(true);
                            }
                            disposeLinkedLayers = false;
                        }
                        finally {
                            // Reached when this resource failed to load or its linked layers
                            // failed to parse; layers it already owns are disposed so they are not
                            // leaked when the exception continues outward.
                            if (disposeLinkedLayers) {
                                LinkedLayerData linkedLayers = TypeHelper.asType(r, LinkedLayerData.class);
                                if (linkedLayers != null && linkedLayers.getLayers() != null) {
                                    for (Layer layer : linkedLayers.getLayers()) {
                                        if (layer != null && !layer.getDisposed()) {
                                            layer.dispose();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    thisLayers.setResources(resources.toArray(new ImageResource[0]));
                }

                // Ends at the section end whether or not resources were read, so the caller's next
                // read starts at the following section.
                stream.seek(layersAreaStart, 0);
            }
            // Cleared only on the success path; any exception leaves it true and the finally block
            // disposes the partially read layers.
            disposeLayers = false;
        } finally {
            if (disposeLayers) {
                for (Layer layer : thisLayers.getLayers()) {
                    if (layer != null && !layer.getDisposed()) {
                        layer.dispose();
                    }
                }
            }
        }

        return thisLayers;
    }

    /**
     * Builds mask data and bounds from the given resource, sized to the canvas, and stores them in
     * the layer's mask. A layer without a mask gets a new LayerMaskBasic that is attached only
     * after it is filled; an existing mask is updated in place.
     */
    public static void prepareLayerImage(Layer layer, LayerMaskResource imageResource, int canvasWidth, int canvasHeight) {
        boolean isEmptyMask = layer.getMask() == null;
        LayerMask maskInternal = isEmptyMask ? new LayerMaskBasic() : layer.getMask();
        ImageDataBuilder dataBuilder = new ImageDataBuilder(imageResource, canvasWidth, canvasHeight);
        // The mask is filled before it is attached, so an attached mask never lacks data or
        // bounds.
        maskInternal.setData(dataBuilder.getMaskData(true));
        maskInternal.setBounds(dataBuilder.getBounds());
        if (isEmptyMask) {
            layer.attachMask(maskInternal);
        }
    }

    /**
     * Returns the first LayerMaskResource among the layer's resources, or null when none matches;
     * the loop breaks on the first hit, so later matches are ignored.
     */
    public static LayerMaskResource findMaskResource(Layer layer) {
        LayerMaskResource maskResource = null;
        for (ImageResource resource : layer.getResources()) {
            maskResource = TypeHelper.asType(resource, LayerMaskResource.class);
            if (maskResource != null) {
                break;
            }
        }
        return maskResource;
    }

    /**
     * Reads layerCount layer records in stream order and replaces the container's layer array with
     * the result. Returns a map from record index to that layer's channel data lengths, in channel
     * order, which readChannelData needs because the channel data follows all the records. A
     * record that fails disposes its layer and any linked layers its resources loaded before the
     * exception propagates.
     */
    public static IndexedMap<LongItemList<Long>> readLayerRecords(
            BinaryWriter stream,
            int layerCount,
            PsdHeader header,
            DitherOptions ditherOptions,
            LayerContainer thisLayers,
            ProgressContext progress) {
        ItemList<Layer> layers = new ItemList<>();
        IndexedMap<LongItemList<Long>> channelLengths = new IndexedMap<>();

        for (int x = 0; x < layerCount; x++) {
            boolean hasLayerResource = false;
            byte[] recordHeader = StreamHelper.readBytes(stream, RECORD_HEADER_SIZE);
            int top = ByteConverter.readInt32(recordHeader, 0);
            int left = ByteConverter.readInt32(recordHeader, 4);
            int bottom = ByteConverter.readInt32(recordHeader, 8);
            int right = ByteConverter.readInt32(recordHeader, 12);
            short channelCount = ByteConverter.readInt16(recordHeader, 16);
            if (channelCount < 0) {
                throw new FormatException2("The layer channel count is invalid");
            }

            // Inverted bounds collapse to zero size, e.g. top 10 and bottom 5 becomes bottom 10.
            bottom = Math.max(bottom, top);
            right = Math.max(right, left);

            // The list is stored under the record index first, so readChannelData can look it up
            // by the same index later.
            channelLengths.set(x, new LongItemList<Long>());
            LongItemList<Long> channelsLength = channelLengths.get(x);
            ChannelInfo[] channels = new ChannelInfo[channelCount];
            for (int y = 0; y < channelCount; y++) {
                // Each channel entry is a 16-bit identifier followed by a length field that is 4
                // or 8 bytes depending on the header version.
                byte[] channelIdAndLength = StreamHelper.readBytes(stream, 2);
                ChannelInfo channel = new ChannelInfo();
                channel.setChannelId(ByteConverter.readInt16(channelIdAndLength, 0));
                channelsLength.addItem(readLength(stream, header.getVersion()));

                channels[y] = channel;
            }

            byte[] blendMode = StreamHelper.readBytes(stream, BLEND_SIGNATURE_SIZE);
            // The record must start with the blend mode signature
            if (943868237 != ByteConverter.readInt32(blendMode, 0)) {
                String errorFormat = "The blend mode signature was unexpected. 0x{0}";
                String errorMessage = StringHelper.format(errorFormat, new Object[] { GroupCodes.formatValue(ByteConverter.readInt32(blendMode, 0), "x", DwgWriteContext.getInvariantCulture()) });
                throw new FormatException2(errorMessage);
            }
            // Blend key is read unsigned; bytes 8 to 11 are single opacity, clipping, flags and
            // filler values.
            long blendKey = ByteConverter.readUInt32(blendMode, 4);
            byte opacity = blendMode[8];
            byte clipping = blendMode[9];
            byte layerMaskFlags = blendMode[10];
            byte filler = blendMode[11];

            LayerMask layerMask = null;
            String layerName = null;
            LayerMaskInfo layerMaskPathInfo = null;
            ItemList<ImageResource> imageResources = new ItemList<>();
            boolean disposeResources = true;
            try {
                // When positive, the extra data holds mask data, path info, name and tagged
                // resources; extraDataOffset marks its end so the stream can be realigned there
                // afterwards.
                int extraDataLength = ByteConverter.readInt32(blendMode, 12);
                if (extraDataLength > 0) {
                    long extraDataOffset = stream.getPosition() + extraDataLength;

                    byte[] layerMaskDataLength = StreamHelper.readBytes(stream, LENGTH_SIZE_V1);
                    long maskDataLength = ByteConverter.readUInt32(layerMaskDataLength, 0);
                    // Only the two known mask sizes are parsed; any other value, including 0, is
                    // skipped by seeking forward that many bytes.
                    if ((maskDataLength & 0xffffffffL) == EXTRA_INFO_V1_SIZE || (maskDataLength & 0xffffffffL) == EXTRA_INFO_V2_SIZE) {
                        byte[] layerMaskRectangleAndFlags;
                        if ((maskDataLength & 0xffffffffL) == EXTRA_INFO_V1_SIZE) {
                            layerMask = new LayerMaskBasic();
                            layerMaskRectangleAndFlags = StreamHelper.readBytes(stream, EXTRA_INFO_V1_SIZE);
                        } else {
                            layerMask = new LayerMaskExtended();
                            layerMaskRectangleAndFlags = StreamHelper.readBytes(stream, EXTRA_INFO_V2_SIZE);
                        }

                        // Both mask sizes share the rectangle at bytes 0 to 15 and the default
                        // color and flags at bytes 16 and 17.
                        layerMask.setTop(ByteConverter.readInt32(layerMaskRectangleAndFlags, 0));
                        layerMask.setLeft(ByteConverter.readInt32(layerMaskRectangleAndFlags, 4));
                        layerMask.setBottom(ByteConverter.readInt32(layerMaskRectangleAndFlags, 8));
                        layerMask.setRight(ByteConverter.readInt32(layerMaskRectangleAndFlags, 12));
                        layerMask.setDefaultColor(layerMaskRectangleAndFlags[16]);
                        layerMask.setFlags(layerMaskRectangleAndFlags[17]);

                        // The 20-byte form ends with a 16-bit real-flags value at byte 18; the
                        // 36-byte form instead holds density and feather bytes at 18 and 19, then
                        // a vector rectangle at bytes 20 to 35.
                        if ((maskDataLength & 0xffffffffL) == EXTRA_INFO_V1_SIZE) {
                            ((LayerMaskBasic) layerMask).setRealFlags(ByteConverter.readInt16(layerMaskRectangleAndFlags, 18));
                        }
                        else {
                            LayerMaskExtended layerMaskExtended = (LayerMaskExtended) layerMask;
                            layerMaskExtended.setMaskDensity(layerMaskRectangleAndFlags[18]);
                            layerMaskExtended.setMaskFeather(layerMaskRectangleAndFlags[19]);
                            layerMaskExtended.setVectorLeft(ByteConverter.readInt32(layerMaskRectangleAndFlags, 20));
                            layerMaskExtended.setVectorTop(ByteConverter.readInt32(layerMaskRectangleAndFlags, 24));
                            layerMaskExtended.setVectorRight(ByteConverter.readInt32(layerMaskRectangleAndFlags, 28));
                            layerMaskExtended.setVectorBottom(ByteConverter.readInt32(layerMaskRectangleAndFlags, 32));
                        }
                    } else {
                        stream.seek(maskDataLength & 0xffffffffL, 1);
                    }

                    // Path info, the Pascal-string name and the tagged resources follow the mask
                    // data in this order, so the reads must stay in this sequence.
                    layerMaskPathInfo = readPathInfo(stream);
                    layerName = StreamHelper.readPascalString(stream);
                    // One-element arrays carry results out of readResourceList; the blend key
                    // starts as the record's own key and changes only if a SectionInfo supplies a
                    // replacement.
                    int[] sectionType = { 0 };
                    long[] sectionBlendKey = { blendKey };
                    imageResources = readResourceList(stream, header, extraDataOffset, sectionType, sectionBlendKey);
                    int layerSectionType = sectionType[0];
                    blendKey = sectionBlendKey[0];
                    LinkedLayerData[] linked = { null };
                    // Linked layer data may sit directly in a resource or deep inside nested
                    // resources; every match is parsed into layers right away.
                    Iterator iterator = imageResources.iterator();
                    try {
                        while (iterator.hasNext()) {
                            ImageResource resource = (ImageResource) iterator.next();
                            linked[0] = null;
                            if (findLinked(resource, linked)) {
                                loadLinkedLayers(linked[0], header, ditherOptions, thisLayers, progress);
                            }
                        }
                    } finally {
                        if (TypeHelper.implementsInterface(iterator, Disposable.class)) {
                            ((Disposable) iterator).dispose();
                        }
                    }
                    // Section types 1, 2 and 3 make createLayer build a DefaultLayer and
                    // initialize it.
                    hasLayerResource = layerSectionType == 1 || layerSectionType == 2 || layerSectionType == 3;

                    // Realigns to the end of the extra data whatever the resource parsing
                    // consumed.
                    stream.seek(extraDataOffset, 0);
                }

                // The layer is created from the resource list before the record's values are
                // applied, so those values overwrite anything the factories set.
                Layer layer = createLayer(header, ditherOptions, thisLayers, imageResources, hasLayerResource);
                boolean disposeLayer = true;
                try {
                    layer.setBounds(Rectangle2.fromLeftTopRightBottom(left, top, right, bottom).Clone());
                    layer.setChannels(channels);
                    layer.setBlendKey(blendKey);
                    layer.setOpacity(opacity);
                    layer.setClipping(clipping);
                    layer.setFlags(layerMaskFlags);
                    layer.setFiller(filler);

                    if (layerMask != null)
                    {
                        layer.setMask(layerMask);
                    }

                    if (layerMaskPathInfo != null)
                    {
                        layer.setPathInfo(layerMaskPathInfo);
                    }

                    if (layerName != null)
                    {
                        layer.setName(layerName);
                    }

                    // Cleared after all setters run, so a freshly parsed layer starts out not
                    // dirty.
                    layer.setDirty(false);
                    ProgressHelper.report(progress, ProgressStep.RelativeProgress);
                    layers.addItem(layer);
                    disposeLayer = false;
                }
                finally
                {
                    // Any failure while filling or reporting disposes this layer before the
                    // record's resources are cleaned up.
                    if (disposeLayer)
                    {
                        layer.dispose();
                    }
                }
                disposeResources = false;
            }
            finally
            {
                // Reached only when this record failed; linked layers loaded from its resources
                // are disposed, since no layer took ownership of them.
                if (disposeResources)
                {
                    Iterator iterator = imageResources.iterator();
                    try {
                        while (iterator.hasNext())
                        {
                            LinkedLayerData rr = TypeHelper.asType((ImageResource) iterator.next(), LinkedLayerData.class);
                            if (rr != null)
                            {
                                Layer[] linkedLayers = rr.getLayers();
                                if (linkedLayers != null)
                                {
                                    for (Layer l : linkedLayers)
                                    {
                                        if (l != null && !l.getDisposed())
                                        {
                                            l.dispose();
                                        }
                                    }
                                }
                            }
                        }
                    } finally {
                        if (TypeHelper.implementsInterface(iterator, Disposable.class)) {
                            ((Disposable) iterator).dispose();
                        }
                    }
                }
            }
        }

        // Overwrites the container's layer array; each nested call through loadLinkedLayers also
        // sets it.
        thisLayers.setLayers(layers.toArray(new Layer[0]));

        return channelLengths;
    }

    /**
     * Re-parses resources by writing all of them into one in-memory buffer, rewinding, and reading
     * each back with readResource, bounded by the total bytes written. Returns null for null
     * input; otherwise the array holds one entry per input resource, in input order.
     */
    public static ImageResource[] resolveResources(ImageResource[] resources) {
        if (resources == null) {
            return null;
        }

        ItemList<ImageResource> validResources = new ItemList<>();
        BinaryWriter resourceWritter = new BinaryWriter(new ByteArrayStream(), true);
        try {
            for (ImageResource res : resources) {
                res.write(resourceWritter, res.getBlockSize());
            }
            long resourceDataSize = resourceWritter.getPosition();
            // Rewinds to the start of the buffer so the second pass reads the resources in the
            // same order they were written.
            resourceWritter.seek(0L, 0);

            for (ImageResource res : resources) {
                ImageResource reReadRes = readResource(resourceWritter, res.getHeader(), resourceDataSize);
                validResources.addItem(reReadRes);
            }
        }
        finally {
            // Closes the buffer whether writing or re-reading failed.
            resourceWritter.close();
        }

        return validResources.toArray(new ImageResource[0]);
    }

    /**
     * Returns 4 for version 1 and 8 for version 2; any other version throws, so callers never get
     * a zero or negative offset.
     */
    private static int getLengthFieldSize(int psdHeaderVersion) {
        if (psdHeaderVersion == 1) {
            return LENGTH_SIZE_V1;
        }

        if (psdHeaderVersion == 2) {
            return 8;
        }

        throw new FormatException2("Unsupported PSD Header version");
    }

    /**
     * Reads a signed 64-bit length for version 2 or a signed 32-bit one for version 1; other
     * versions throw before any bytes are read.
     */
    private static long readLength(BinaryWriter stream, int psbHeaderVersion) {
        long layerMaskInfoLength;
        if (psbHeaderVersion == 2) {
            layerMaskInfoLength = ByteConverter.readInt64(StreamHelper.readBytes(stream, 8), 0);
        } else if (psbHeaderVersion == 1) {
            layerMaskInfoLength = ByteConverter.readInt32(StreamHelper.readBytes(stream, LENGTH_SIZE_V1), 0);
        } else {
            throw new FormatException2("Unsupported format");
        }
        return layerMaskInfoLength;
    }

    /**
     * Reads the layer count, all records, then all channel data, in that order, because the
     * channel data follows the records and needs the lengths those records give. Afterwards,
     * effect layers with no additional info get bounds computed from their resources. Stores the
     * final array in the container and returns it.
     */
    private static Layer[] readLayerArray(BinaryWriter stream, PsdHeader header, DitherOptions ditherOptions,
            LayerContainer layers, ProgressContext progress) {
        short layerCounts = ByteConverter.readInt16(StreamHelper.readBytes(stream, COUNT_SIZE), 0);
        // A negative layer count marks a merged image with transparency
        layers.setTransparencyIncluded(layerCounts < 0);
        short layersCount = MathHelper.abs(layerCounts);
        IndexedMap<LongItemList<Long>> channelsLength = readLayerRecords(stream, layersCount, header, ditherOptions, layers, ProgressScope.forDepth(layersCount, progress));

        ItemList<Layer> layerList = new ItemList<>(layers.getLayers());
        // Records and channel data each get their own progress scope of depth layersCount, and
        // every layer reports once in each pass.
        ProgressContext channelDataProgress = ProgressScope.forDepth(layersCount, progress);
        readChannelData(stream, header.getBitDepth(), layersCount, layerList, channelsLength, header.getVersion(), channelDataProgress);

        Iterator iterator = layerList.iterator();
        try {
            while (iterator.hasNext()) {
                Layer wLayer = (Layer) iterator.next();
                // When no LayerMaskResource yields bounds, the layer covers the whole canvas, e.g.
                // 800x600 gives (0, 0, 800, 600).
                if (wLayer.getAdditionalInfo().isEmpty() && TypeHelper.isType(wLayer, EffectLayer.class)) {
                    ItemList<ImageResource> resourcesList = new ItemList<ImageResource>(wLayer.getResources());
                    Rectangle2 layerBounds = computeBounds(resourcesList, header.getWidth(), header.getHeight());
                    if (layerBounds.isEmpty()) {
                        wLayer.setBounds(new Rectangle2(0, 0, header.getWidth(), header.getHeight()));
                    } else {
                        wLayer.setBounds(layerBounds.Clone());
                    }
                }
            }
        } finally {
            if (TypeHelper.implementsInterface(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        Layer[] value = layerList.toArray(new Layer[0]);
        layers.setLayers(value);

        return value;
    }

    /**
     * Reads resources until fewer than 12 bytes remain before extraDataOffset, which is too little
     * for a tagged header. A null from readResource means a tagged length out of range; its header
     * bytes are already consumed, so the loop still advances. sectionType ends as the type of the
     * last SectionInfo seen, or 0 if there was none.
     */
    private static ItemList<ImageResource> readResourceList(BinaryWriter stream, PsdHeader header, long extraDataOffset,
            int[] sectionType, long[] sectionBlendKey) {
        sectionType[0] = 0;
        ItemList<ImageResource> imageResources = new ItemList<>();
        while (extraDataOffset - stream.getPosition() >= TAGGED_HEADER_SIZE) {
            ImageResource resource = readResource(stream, header, extraDataOffset);
            if (resource == null) {
                continue;
            }

            try {
                SectionInfo sectionInfo = TypeHelper.asType(resource, SectionInfo.class);
                if (sectionInfo != null) {
                    sectionType[0] = sectionInfo.getSectionType();
                    // The section's blend key replaces the record's key only when it is non-zero
                    // and the section type is 1 or 2.
                    if (sectionInfo.getBlendKey() != 0L && (sectionType[0] == 2 || sectionType[0] == 1)) {
                        sectionBlendKey[0] = sectionInfo.getBlendKey();
                    }
                }

                imageResources.addItem(resource);

                // Pads each resource to a multiple of 4 bytes, e.g. size 5 skips 3 bytes.
                if (resource.getSize() % 4 != 0) {
                    stream.seek(4 - resource.getSize() % 4, 1);
                }
            }
            catch (RuntimeException e) {
                LinkedLayerData linkedLayerData = TypeHelper.asType(resource, LinkedLayerData.class);
                if (linkedLayerData != null && linkedLayerData.getLayers() != null) {
                    for (Layer linkedLayer : linkedLayerData.getLayers()) {
                        if (linkedLayer != null && !linkedLayer.getDisposed()) {
                            linkedLayer.dispose();
                        }
                    }
                }

                throw e;
            }
        }

        return imageResources;
    }

    /**
     * Tries the resource factory first. If it recognizes nothing, reads a 12-byte tagged header:
     * two 32-bit identifiers for the TaggedResource, then a 32-bit data length. It returns null
     * when the length is negative or runs past extraDataOffset. Otherwise the resource takes that
     * many bytes as raw data, and every returned resource has been loaded against the header.
     */
    private static ImageResource readResource(BinaryWriter stream, PsdHeader header, long extraDataOffset) {
        ImageResource resource = ResourceFactory.create(stream.getBaseStream(), header.getVersion());
        if (resource == null) {
            byte[] taggedResourceHeader = StreamHelper.readBytes(stream, 12);
            int taggedResourceLength = ByteConverter.readInt32(taggedResourceHeader, 8);
            if (taggedResourceLength < 0 || taggedResourceLength > extraDataOffset - stream.getPosition()) {
                return null;
            }

            resource = new TaggedResource(ByteConverter.readInt32(taggedResourceHeader, 0), ByteConverter.readInt32(taggedResourceHeader, 4));
            TypeHelper.asType(resource, TaggedResource.class).setData(StreamHelper.readBytes(stream, (long) taggedResourceLength));
        }

        resource.load(header);

        return resource;
    }

    /**
     * Chooses the layer class from the kind getLayerKind reports. Kind 5 returns a SectionLayer at
     * once and skips the resource and initialization steps below. Kinds 3 and 4 fall back to a
     * plain Layer when their factory returns null. Otherwise a DefaultLayer is built when
     * hasLayerResource is set, and a plain Layer when it is not.
     */
    private static Layer createLayer(PsdHeader header, DitherOptions ditherOptions, LayerContainer layers,
            ItemList<ImageResource> imageResources, boolean hasLayerResource) {
        byte layerKind = getLayerKind(imageResources);
        Layer result;
        ImageResource[] resources = imageResources.toArray(new ImageResource[0]);
        if (layerKind == 2) {
            result = TextLayerFactory.create(header, ditherOptions, layers, resources);
        } else if (layerKind == 5) {
            return new SectionLayer(header, ditherOptions, layers.getOwner(), resources);
        } else if (layerKind == 3) {
            result = ShapeLayerFactory.create(header, resources);
            if (result == null) {
                result = Layer.create(header, ditherOptions, layers.getOwner());
            }
        } else if (layerKind == 4) {
            result = EffectLayerFactory.create(header, ditherOptions, resources, layers);
            if (result == null) {
                result = Layer.create(header, ditherOptions, layers.getOwner());
            }
        } else if (hasLayerResource) {
            result = new DefaultLayer(header, ditherOptions, layers);
        } else {
            result = Layer.create(header, ditherOptions, layers.getOwner());
        }

        // Every layer returned from here carries the same resource array the factories saw.
        result.setResources(resources);
        // initialize runs only after the resources are set, since it is called on the finished
        // layer.
        if (hasLayerResource)
        {
            ((DefaultLayer) result).initialize();
        }

        return result;
    }

    /**
     * Returns the kind of the first non-null resource that matches one of the listed types,
     * checking the types in the order shown for each resource, or 1 when none matches. For
     * resources [VectorShapeInfo, LayerEffectsInfo] the result is 3, because the first resource
     * decides.
     */
    private static byte getLayerKind(ItemList<ImageResource> imageResources) {
        Iterator iterator = imageResources.iterator();
        try {
            while (iterator.hasNext()) {
                ImageResource resource = (ImageResource) iterator.next();
                if (resource != null) {
                    if (TypeHelper.isType(resource, LayerEffectsInfo.class) || TypeHelper.isType(resource, GlobalInfo.class))
                    {
                        return 2;
                    }

                    if (TypeHelper.isType(resource, VectorShapeInfo.class))
                    {
                        return 3;
                    }

                    if (TypeHelper.isType(resource, SmartFilterResource.class))
                    {
                        return 4;
                    }

                    if (TypeHelper.isType(resource, FolderMarker.class))
                    {
                        return 5;
                    }
                }
            }

            return 1;
        } finally {
            if (TypeHelper.implementsInterface(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Reads the 13-byte global mask block: six signed 16-bit values (rectangle, opacity, color
     * space) followed by one kind byte.
     */
    private static LayerMaskData readLayerMaskData(BinaryWriter stream) {
        LayerMaskData layerMaskData = new LayerMaskData();
        byte[] layerMaskDataHeader = StreamHelper.readBytes(stream, GLOBAL_INFO_SIZE);
        layerMaskData.setTop(ByteConverter.readInt16(layerMaskDataHeader, 0));
        layerMaskData.setLeft(ByteConverter.readInt16(layerMaskDataHeader, 2));
        layerMaskData.setBottom(ByteConverter.readInt16(layerMaskDataHeader, 4));
        layerMaskData.setRight(ByteConverter.readInt16(layerMaskDataHeader, 6));
        layerMaskData.setOpacity(ByteConverter.readInt16(layerMaskDataHeader, 8));
        layerMaskData.setColorSpace(ByteConverter.readInt16(layerMaskDataHeader, 10));
        layerMaskData.setKind(layerMaskDataHeader[12]);

        return layerMaskData;
    }

    /**
     * Decodes channel data for each layer in record order, matching layer x with its length list x
     * from readLayerRecords. Layers without channels read nothing. Each channel's stored length
     * includes its 2-byte compression code, so a length below 2 is rejected as corrupt. After
     * decoding, the stream sits just past that channel's raw bytes.
     */
    private static void readChannelData(BinaryWriter stream, short bitDepth, int layersCount, ItemList<Layer> layerList, IndexedMap<LongItemList<Long>> channelsLength,
            int psbVersion, ProgressContext progress) {
        for (int x = 0; x < layersCount; x++) {
            Layer layer = layerList.get_Item(x);
            ProgressHelper.report(progress, ProgressStep.RelativeProgress);
            if (layer.getChannels() == null || layer.getChannels().length <= 0) {
                continue;
            }

            LayerMaskExtended extendedMask = TypeHelper.asType(layer.getMask(), LayerMaskExtended.class);
            for (int y = 0; y < layer.getChannels().length; y++) {
                // Color channels use the layer's row width and size; mask channels switch to the
                // mask's bounds and row width below.
                int currentChannelRowBytes = layer.getRowBytes(bitDepth);
                ChannelInfo channel = layer.getChannels()[y];
                int channelHeight = layer.getHeight();
                int channelWidth = layer.getWidth();

                // -2 is the user mask channel, -3 the real user mask channel
                if (channel.getChannelId() == -3 || channel.getChannelId() == -2) {
                    // A mask channel on a layer without a mask needs a LayerMaskResource to build
                    // one; if the layer cannot create it, the channel's bytes are skipped by their
                    // recorded length and the channel is left undecoded.
                    if (layer.getMask() == null) {
                        LayerMaskResource maskResource = (LayerMaskResource) layer.createResource(TypeHelper.typeOf(LayerMaskResource.class));
                        if (maskResource == null) {
                            stream.seek(channelsLength.get(x).get_Item(y).longValue(), 1);
                            continue;
                        }

                        prepareLayerImage(layer, maskResource, layer.getHeader().getWidth(),
                                layer.getHeader().getHeight());
                    }

                    Rectangle2 maskBounds = layer.getMask().getBounds().Clone();
                    currentChannelRowBytes = layer.getUserMaskRowBytes(bitDepth);
                    // The real user mask uses the extended mask's own rectangle and row width
                    // instead of the user mask's bounds.
                    if (channel.getChannelId() == -3 && extendedMask != null) {
                        maskBounds = new Rectangle2(extendedMask.getLeft(), extendedMask.getTop(), extendedMask.getRight() - extendedMask.getLeft(),
                                extendedMask.getBottom() - extendedMask.getTop());
                        currentChannelRowBytes = layer.getRealMaskRowBytes(bitDepth);
                    }

                    channelHeight = maskBounds.getHeight();
                    channelWidth = maskBounds.getWidth();
                }

                channel.setCompression(ByteConverter.readInt16(StreamHelper.readBytes(stream, 2), 0));
                long channelInternalOffset = stream.getPosition();
                long channelDataLength = channelsLength.get(x).get_Item(y).longValue() - 2L;
                if (channelDataLength < 0L) {
                    throw new CorruptDataException("Incorrect channel data length");
                }
                // The raw bytes are read in full before decoding, so a decoder that reads less
                // than the stored length cannot leave the stream misaligned; temp records the
                // position after them.
                channel.setRawData(StreamHelper.readBytes(stream, channelDataLength));
                long temp = stream.getPosition();
                stream.seek(channelInternalOffset, 0);
                ChannelStream channelStreamReader = new ChannelStream(channel.getRawData());
                switch (channel.getCompression()) {
                    case 0:
                        // Uncompressed: takes exactly height times row width bytes, e.g. 10 rows
                        // of 40 bytes gives 400.
                        channel.setData(channelStreamReader.readBytes(0L, (long) channelHeight * currentChannelRowBytes));
                        break;
                    case 1:
                        {
                            // Output buffer is height times row width; toArraySize rejects sizes
                            // that would not fit an int.
                            channel.setData(new byte[toArraySize((long) channelHeight * currentChannelRowBytes)]);
                            // Skip the per-row byte counts preceding the RLE data
                            long sourcePos = 0L;
                            if (channelStreamReader.remaining() > 0L) {
                                // The row-count table holds 2 bytes per row for version 1 and 4
                                // for version 2, e.g. 100 rows in version 1 means decoding starts
                                // at byte 200 of the raw data.
                                for (int k = 0; k < channelHeight; k++) {
                                    if (psbVersion == 2) {
                                        channelStreamReader.skipRow32(sourcePos);
                                        sourcePos += 4L;
                                    } else {
                                        channelStreamReader.skipRow16(sourcePos);
                                        sourcePos += 2L;
                                    }
                                }
                            }

                            // Compressed bytes left after the row-count table; a negative value
                            // means the table is larger than the raw data.
                            int l = channel.getRawData().length - (int) sourcePos;
                            if (l < 0) {
                                throw new CorruptDataException("Incorrect compressed data in the channel information");
                            }

                            ByteArrayStream rleDecoderStream = new ByteArrayStream(channel.getRawData(), (int) sourcePos, l);
                            try {
                                for (int j = 0; j < channelHeight; j++) {
                                    // Each row is decoded into its own slice of the output, so
                                    // rows keep fixed offsets even when compressed row lengths
                                    // differ.
                                    int offset = j * currentChannelRowBytes;
                                    ChannelInfo.decodeRow(rleDecoderStream, channel.getData(), offset, currentChannelRowBytes);
                                }
                            }
                            finally {
                                rleDecoderStream.dispose();
                            }
                            break;
                        }
                    case 3:
                        {
                            // Only 16- and 32-bit depths have a decoder; any other depth throws
                            // here. The output is sized from the layer's height, not the mask
                            // bounds.
                            ChannelDecoder channelDecoder = createDecoder(bitDepth, channel.getRawData(), layer.getSize().Clone());
                            channel.setData(new byte[toArraySize((long) currentChannelRowBytes * layer.getSize().getHeight())]);
                            channelDecoder.decode(channel.getData());
                            break;
                        }
                    // Any other compression code, 2 included, throws NotImplementedException.
                    default:
                        throw new NotImplementedException(StringHelper.concat(
                                new String[] { "This compression method is not supported: ", EnumHelper.getName(Bitmap2.class, channel.getCompression()) }));
                }

                // Decoded mask data is stored after decoding, so a user mask created above
                // receives its pixels here.
                if (channel.getChannelId() == -2) {
                    layer.getMask().setData(channel.getData());
                }

                if (channel.getChannelId() == -3 && extendedMask != null) {
                    extendedMask.setRealMaskData(channel.getData());
                }

                // Moves back to just after the raw bytes, since decoding worked on the copy and
                // the next channel follows.
                stream.seek(temp, 0);
            }
        }
    }

    /**
     * Rejects negative sizes and sizes above Integer.MAX_VALUE, e.g. 70000 rows of 40000 bytes
     * (2.8 billion) throws CorruptDataException.
     */
    private static int toArraySize(long size) {
        if (size < 0L || size > Integer.MAX_VALUE) {
            throw new CorruptDataException("Incorrect channel data size");
        }
        return (int) size;
    }

    /**
     * Reads a 4-byte path block size. Below 8 the block is skipped and null is returned, since no
     * origin fits. Otherwise an 8-byte origin is followed by as many 8-byte points as fit before
     * the block end. For size 40 that is one origin and (40 - 8) / 8 = 4 points.
     */
    private static LayerMaskInfo readPathInfo(BinaryWriter stream) {
        LayerMaskInfo layerMaskPathInfo = null;
        long pathSize = ByteConverter.readUInt32(StreamHelper.readBytes(stream, LENGTH_SIZE_V1), 0);
        if ((pathSize & 0xffffffffL) < 8L) {
            stream.seek(pathSize & 0xffffffffL, 1);
        } else {
            long pathEndOffset = stream.getPosition() + (pathSize & 0xffffffffL);
            byte[] pathData = StreamHelper.readBytes(stream, 8);
            layerMaskPathInfo = new LayerMaskInfo();
            layerMaskPathInfo.setOrigin(new LayerMaskPoint());
            layerMaskPathInfo.getOrigin().setX(ByteConverter.readInt32(pathData, 0));
            layerMaskPathInfo.getOrigin().setY(ByteConverter.readInt32(pathData, 4));
            // Integer division drops any bytes that do not fill a whole point.
            LayerMaskPoint[] points = new LayerMaskPoint[(int) ((pathEndOffset - stream.getPosition()) / 8L)];
            for (int x = 0; x < points.length; x++) {
                byte[] point = StreamHelper.readBytes(stream, 8);
                LayerMaskPoint layerPoint = new LayerMaskPoint();
                layerPoint.setX(ByteConverter.readInt32(point, 0));
                layerPoint.setY(ByteConverter.readInt32(point, 4));
                points[x] = layerPoint;
            }

            layerMaskPathInfo.setPoints(points);
        }

        return layerMaskPathInfo;
    }

    /**
     * Searches the resource and, depth-first, every nested resource for linked layer data, storing
     * the first match in linked[0] and returning true. Every call overwrites linked[0], so on
     * false it holds null.
     */
    private static boolean findLinked(ImageResource resource, LinkedLayerData[] linked) {
        linked[0] = TypeHelper.asType(resource, LinkedLayerData.class);
        if (linked[0] != null) {
            return true;
        }

        NestedResource nestedResource = TypeHelper.asType(resource, NestedResource.class);
        if (nestedResource != null && nestedResource.getResources() != null) {
            for (ImageResource innerResource : nestedResource.getResources()) {
                if (findLinked(innerResource, linked)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Parses the linked data's raw bytes as a layer array in a memory stream and stores the layers
     * on it. The raw data reference is cleared before parsing starts, and the stream is disposed
     * even when parsing fails.
     */
    private static void loadLinkedLayers(LinkedLayerData linked, PsdHeader header, DitherOptions ditherOptions,
            LayerContainer psdContainer, ProgressContext progress) {
        BinaryWriter stream = new BinaryWriter(new ByteArrayStream(linked.getRawData()), true);
        try {
            linked.setRawData((byte[]) null);
            linked.setLayers(readLayerArray(stream, header, ditherOptions, psdContainer, progress));
        }
        finally {
            stream.dispose();
        }
    }

    /**
     * Computes bounds from the first LayerMaskResource in the list, sized to the canvas. Returns
     * an empty rectangle when there is none, which readLayerArray replaces with the full canvas.
     */
    private static Rectangle2 computeBounds(ItemList<ImageResource> imageResources, int canvasWidth, int canvasHeight) {
        LayerMaskResource imageResource = null;
        Iterator iterator = imageResources.iterator();
        try {
            while (iterator.hasNext()) {
                imageResource = TypeHelper.asType((ImageResource) iterator.next(), LayerMaskResource.class);
                if (imageResource != null) {
                    break;
                }
            }
        }
        finally {
            if (TypeHelper.implementsInterface(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        if (imageResource != null) {
            return new ImageDataBuilder(imageResource, canvasWidth, canvasHeight).getBounds();
        }
        return Rectangle2.getEmpty();
    }

    /**
     * Picks a decoder for zip-compressed channel data by bit depth: 32 and 16 each have their own
     * decoder, and any other depth throws FormatException2.
     */
    private static ChannelDecoder createDecoder(int bitDepth, byte[] rawData, Size2 size) {
        ChannelDecoder decoder;
        switch (bitDepth) {
            case 32:
                decoder = new ZipDecoder32(rawData, size);
                break;
            case 16:
                decoder = new ZipDecoder16(rawData, size);
                break;
            default:
                throw new FormatException2("Zip decompression only declared for 32 and 16 bit channels");
        }
        return decoder;
    }

    /**
     * Private so the class cannot be instantiated; all access goes through the static methods.
     */
    private PsdLayerReader() {
    }
}
