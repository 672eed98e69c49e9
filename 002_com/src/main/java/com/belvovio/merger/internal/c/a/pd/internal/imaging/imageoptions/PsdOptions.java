package com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageOptionsBase;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.PsdImage;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.resources.XmpResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.ArrayToListAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.xmp.XmpPacketWrapper;

/**
 * Options for Adobe PSD file.
 */
public class PsdOptions extends ImageOptionsBase {
    /**
     * Held as a private list; callers only see copies made by getResources, and setResources
     * replaces the contents rather than the list.
     */
    private final List<ResourceBlock> resources = new List<ResourceBlock>();
    private int version = 6;
    private short compressionMethod;
    private short colorMode = 3;
    private short channelBitsCount = 8;
    private short channelsCount = 4;
    private boolean removeGlobalTextEngineResource = false;
    private boolean refreshImagePreviewData = true;
    private byte psdVersion = 1;

    public PsdOptions() {
    }

    public PsdOptions(PsdOptions source) {
        super(source);
        copyFrom(source);
    }

    /**
     * Base state comes from the image, and the PSD-specific settings come from the image's own
     * options object.
     */
    public PsdOptions(PsdImage image) {
        super(image);
        copyFrom(image.getOptions());
    }

    /**
     * Gets XMP data packet.
     *
     * @return The XMP data packet of the image or 'null' if not exists.
     */
    @Override
    public XmpPacketWrapper getXmpData() {
        return this.xmpData;
    }

    /**
     * Sets XMP data packet.
     * An instance of the XmpPacketWrapper class.
     *
     * @param value The XMP data packet of the image.
     */
    @Override
    public void setXmpData(XmpPacketWrapper value) {
        this.xmpData = value;
        // A null packet is stored as null, but any XMP resource already in the resource list stays
        // there. A non-null packet is wrapped in an XmpResource and merged into the list through
        // PsdImage.withResource.
        if (this.xmpData != null) {
            final XmpResource resource = new XmpResource();
            resource.setXmpData(this.xmpData);
            setResources(PsdImage.withResource(getResources(), resource, true));
        }
    }

    /**
     * Gets the image resource blocks.
     *
     * @return The resources.
     */
    public ResourceBlock[] getResources() {
        // Returns a new array on each call; editing it does not change these options until it is
        // passed back to setResources.
        return this.resources.toArray(new ResourceBlock[0]);
    }

    /**
     * Sets the image resource blocks.
     *
     * @param value The resources.
     */
    public void setResources(ResourceBlock[] value) {
        // Clearing first makes this a replacement, not an append; null leaves the list empty.
        this.resources.clear();
        if (value != null) {
            this.resources.addRange(ArrayToListAdapter.toList(value));
        }
    }

    /**
     * Gets the image version.
     *
     * @return The image version.
     */
    public int getVersion() {
        return this.version;
    }

    /**
     * Sets the image version.
     *
     * @param value The image version.
     */
    public void setVersion(int value) {
        // Stored as given with no range check, unlike setPsdVersion.
        version = value;
    }

    /**
     * Gets the compression type.
     *
     * @return The compression method.
     */
    public short getCompressionMethod() {
        return this.compressionMethod;
    }

    /**
     * Sets the compression type.
     *
     * @param value The compression method.
     */
    public void setCompressionMethod(short value) {
        this.compressionMethod = value;
    }

    /**
     * Gets the PSD version.
     *
     * @return The PSD version.
     */
    public final byte getPsdVersion() {
        return this.psdVersion;
    }

    /**
     * Sets the PSD version.
     * Supported values are 1 and 2; the default value is 1.
     *
     * @param value the psd version.
     */
    public final void setPsdVersion(byte value) {
        // Only 1 and 2 are accepted; anything else throws PsdImageException and keeps the previous
        // value.
        if ((value == 2) || (value == 1)) {
            this.psdVersion = value;
        } else {
            throw new PsdImageException("Unknown Photoshop File Format Version");
        }
    }

    /**
     * Gets the color mode.
     *
     * @return The color mode.
     */
    public short getColorMode() {
        return this.colorMode;
    }

    /**
     * Sets the color mode.
     *
     * @param value The color mode.
     */
    public void setColorMode(short value) {
        this.colorMode = value;
    }

    /**
     * Gets the number of bits per channel
     *
     * @return Bit count per channel.
     */
    public short getChannelBitsCount() {
        return this.channelBitsCount;
    }

    /**
     * Sets the number of bits per channel
     *
     * @param value Bit count per channel.
     */
    public void setChannelBitsCount(short value) {
        this.channelBitsCount = value;
    }

    /**
     * Gets the number of channels.
     *
     * @return The channel count.
     */
    public short getChannelsCount() {
        return this.channelsCount;
    }

    /**
     * Sets the number of channels.
     *
     * @param value The channel count.
     */
    public void setChannelsCount(short value) {
        this.channelsCount = value;
    }

    /**
     * Indicates whether remove global text engine resource.
     *
     * @return True if global text engine resource is removed.
     */
    public boolean isRemoveGlobalTextEngineResource() {
        return this.removeGlobalTextEngineResource;
    }

    /**
     * Indicates whether remove global text engine resource.
     *
     * @param value True if global text engine resource is removed.
     */
    public void setRemoveGlobalTextEngineResource(boolean value) {
        this.removeGlobalTextEngineResource = value;
    }

    /**
     * Indicates whether image preview data should be refreshed.
     *
     * @return True if image preview data is refreshed.
     */
    public boolean isRefreshImagePreviewData() {
        return this.refreshImagePreviewData;
    }

    /**
     * Indicates whether image preview data should be refreshed.
     *
     * @param value True if image preview data is refreshed.
     */
    public void setRefreshImagePreviewData(boolean value) {
        this.refreshImagePreviewData = value;
    }

    private void copyFrom(PsdOptions source) {
        this.channelBitsCount = source.channelBitsCount;
        this.channelsCount = source.channelsCount;
        this.colorMode = source.colorMode;
        this.version = source.version;
        this.psdVersion = source.psdVersion;
        this.compressionMethod = source.compressionMethod;
        // Resources pass through getResources and setResources, so the copy gets its own list and
        // later additions or removals stay separate.
        setResources(source.getResources());
        this.removeGlobalTextEngineResource = source.removeGlobalTextEngineResource;
        this.refreshImagePreviewData = source.refreshImagePreviewData;
        // Assigned directly rather than through setXmpData, so no second XmpResource is added; the
        // copied resources already hold whatever the source had.
        this.xmpData = source.xmpData;
    }

    @Override
    protected Object cloneOptions() {
        return new PsdOptions(this);
    }

}
