package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings;

/**
 This interface is used to set fill settings for layer to pattern.
 */
public interface IPatternFillSettings extends IFillSettings
{
    /**
     Pattern fixed/linked
     */
    boolean getLinked();

    void setLinked(boolean value);

    /**
     Scale percentage
     */
    double getScale();

    void setScale(double value);

    /**
     Point type
     */
    String getPointType();

    void setPointType(String value);

    /**
     Pattern name
     */
    String getPatternName();

    void setPatternName(String value);

    /**
     * Pattern identifier, stored and compared as a string next to the pattern name.
     */
    String getPatternId();

    void setPatternId(String value);

    /**
     Horizontal pattern alignment
     */
    int getHorizontalOffset();

    /**
     * The pattern implementation holds the offset as a double, so the getter returns a rounded
     * value.
     */
    void setHorizontalOffset(int value);

    /**
     Vertical pattern alignment
     */
    int getVerticalOffset();

    void setVerticalOffset(int value);

    /**
     Read or write pattern compressed data.
     */
    int[] getPatternData();

    /**
     * The pattern implementation keeps the array by reference, so setting the same array again
     * does not notify.
     */
    void setPatternData(int[] value);

    /**
     Width of PS pattern.
     */
    int getPatternWidth();

    void setPatternWidth(int value);

    /**
     Height of PS pattern.
     */
    int getPatternHeight();

    void setPatternHeight(int value);
}
