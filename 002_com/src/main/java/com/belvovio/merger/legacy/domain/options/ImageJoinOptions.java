package com.belvovio.merger.legacy.domain.options;

import com.belvovio.merger.internal.c.a.ms.System.Drawing.Color;
import com.belvovio.merger.utils.common.Public;

/**
 * Settings for joining images: output format, arrangement order and the fill color for space no
 * image covers.
 */
public class ImageJoinOptions {

    private long outputFileFormat;

    private int order;

    /**
     * Every constructor overwrites this. The two-argument constructor sets it to transparent.
     */
    private Color colorForEmptySpaceValue = new Color();

    /**
     * Inits a new instance of the ImageJoinOptions class
     * Transparent color is defined as color for empty space
     *
     * @param outputFormat File format
     * @param order        Joined images arrangement order
     */
    @Public
    public ImageJoinOptions(long outputFormat, int order) {
        this(outputFormat, order, Color.getTransparent().Clone());
    }

    /**
     * Inits a new instance of the ImageJoinOptions class
     *
     * @param outputFormat    File format
     * @param order           Joined images arrangement order
     * @param colorForNewArea Color for empty space
     */
    @Public
    public ImageJoinOptions(long outputFormat, int order, java.awt.Color colorForNewArea) {
        this(outputFormat, order, Color.fromJava(colorForNewArea));
    }

    ImageJoinOptions(long outputFormat, int order, Color colorForNewArea) {
        this.setOutputFileFormat(outputFormat);
        this.setOrder(order);
        // Every store and read of the color goes through Clone(). Keep that call on any new path
        // that stores or returns it.
        this.setColor(colorForNewArea.Clone());
    }

    /**
     * Defines file format of joined image
     *
     * @return The output file format
     */
    @Public
    public final long getOutputFileFormat() {
        return outputFileFormat;
    }

    @Public
    public final void setOutputFileFormat(long outputFileFormat) {
        this.outputFileFormat = outputFileFormat;
    }

    /**
     * Defines joined images arrangement order.
     *
     * @return The order
     */
    @Public
    public final int getOrder() {
        return order;
    }

    @Public
    public final void setOrder(int order) {
        // The order is stored without checking it against any set of allowed values.
        this.order = order;
    }

    /**
     * Defines Color for empty space.
     *
     * @return The color
     */
    @Public
    public final java.awt.Color getColorForEmptySpace() {
        return Color.toJava(getColor());
    }

    public Color getColor() {
        return colorForEmptySpaceValue.Clone();
    }

    @Public
    public final void setColorForEmptySpace(java.awt.Color colorForEmptySpace) {
        setColor(Color.fromJava(colorForEmptySpace));
    }

    void setColor(Color colorForEmptySpace) {
        this.colorForEmptySpaceValue = colorForEmptySpace.Clone();
    }
}
