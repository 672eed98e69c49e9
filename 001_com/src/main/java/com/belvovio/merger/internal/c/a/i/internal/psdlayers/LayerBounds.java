package com.belvovio.merger.internal.c.a.i.internal.psdlayers;

import com.belvovio.merger.internal.bundled.vendor.imaging.Rectangle;

/**
 * Represents the bounds (size) of the layer and its miscellaneous information.
 */
public class LayerBounds {
    /**
     * The top bound of the layer.
     */
    private int top;
    /**
     * The bottom bound of the layer.
     */
    private int bottom;
    /**
     * The left bound of the layer.
     */
    private int left;
    /**
     * The right bound of the layer.
     */
    private int right;
    /**
     * The width bound or resizing width for the layer image data.
     */
    private int width;
    /**
     * The height bound or resizing height for the layer image data.
     */
    private int height;
    /**
     * The flags specifying if the PSD layer can be transparent and visible or not.
     */
    private byte flags;
    /**
     * The original archived data length of the layer.
     */
    private long dataLength;
    /**
     * Specifies the channel IDs for the archived data.
     */
    private int[] channelIds;

    /**
     * Gets the top bound of the layer.
     *
     * @return The top bound.
     */
    public int getTop() {
        return top;
    }

    /**
     * Sets the top bound of the layer.
     *
     * @param value
     *         The top bound.
     */
    public void setTop(int value) {
        top = value;
    }

    /**
     * Gets the bottom bound of the layer.
     *
     * @return The bottom bound.
     */
    public int getBottom() {
        return bottom;
    }

    /**
     * Sets the bottom bound of the layer.
     *
     * @param value
     *         The bottom bound.
     */
    public void setBottom(int value) {
        bottom = value;
    }

    /**
     * Gets the left bound of the layer.
     *
     * @return The left bound.
     */
    public int getLeft() {
        return left;
    }

    /**
     * Sets the left bound of the layer.
     *
     * @param value
     *         The left bound.
     */
    public void setLeft(int value) {
        left = value;
    }

    /**
     * Gets the right bound of the layer.
     *
     * @return The right bound.
     */
    public int getRight() {
        return right;
    }

    /**
     * Sets the right bound of the layer.
     *
     * @param value
     *         The right bound.
     */
    public void setRight(int value) {
        right = value;
    }

    /**
     * Gets the width bound of the layer or the resizing width for the layer image data.
     *
     * @return The width bound.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Sets the width bound of the layer or the resizing width for the layer image data.
     *
     * @param value
     *         The width bound value.
     */
    public void setWidth(int value) {
        // The value is stored as given; nothing keeps it in step with left and right.
        width = value;
    }

    /**
     * Gets the height bound of the layer or the resizing height for the layer image data.
     *
     * @return The height bound.
     */
    public int getHeight() {
        return height;
    }

    /**
     * Sets the height bound of the layer or the resizing height for the layer image data.
     *
     * @param value
     *         The height bound value.
     */
    public void setHeight(int value) {
        height = value;
    }

    /**
     * Gets the flags that specify if the PSD layer can be transparent and visible or not.
     *
     * @return The flags.
     */
    public byte getFlags() {
        return flags;
    }

    /**
     * Sets the flags that specify if the PSD layer can be transparent and visible or not.
     *
     * @param value
     *         The flags value.
     */
    public void setFlags(byte value) {
        flags = value;
    }

    /**
     * Gets the original archived data length of the layer.
     *
     * @return The original archived data length of the layer.
     */
    public long getDataLength() {
        return dataLength;
    }

    /**
     * Sets the original archived data length of the layer.
     *
     * @param value
     *         The original archived data length of the layer.
     */
    public void setDataLength(long value) {
        dataLength = value;
    }

    /**
     * Gets the channel IDs for the archived data.
     *
     * @return The channel IDs.
     */
    public int[] getChannelIds() {
        // The stored array is returned as is, so changes made by the caller are seen through this
        // object.
        return channelIds;
    }

    /**
     * Sets channel IDs for the archived data.
     *
     * @param value
     *         The channel IDs.
     */
    public void setChannelIds(int[] value) {
        // The array is kept by reference.
        this.channelIds = value;
    }

    /**
     * Initializes a new instance of the "LayerBounds" class.
     */
    public LayerBounds() {
    }

    /**
     * Initializes a new instance of the "LayerBounds" class with the size bounds of the specified "Layer" object.
     *
     * @param layer
     *         The <see cref="Layer"/> object to specify bounds of the image data.
     * @param convertedBounds
     *         The resized bounds <see cref="Rectangle"/> for the image data.
     */
    public LayerBounds(Layer layer, Rectangle convertedBounds) {
        // The four edges come from the layer, while width and height come from the converted
        // rectangle, so they need not equal right minus left or bottom minus top. For example, a
        // layer with left 10, right 110 and a converted width of 50 gets width 50.
        top = layer.getTop();
        left = layer.getLeft();
        right = layer.getRight();
        bottom = layer.getBottom();
        width = convertedBounds.getWidth();
        height = convertedBounds.getHeight();
        flags = layer.getFlags();
        // Channel IDs are not set by this constructor and stay null until setChannelIds is called.
        dataLength = layer.getDataLength();
    }
}
