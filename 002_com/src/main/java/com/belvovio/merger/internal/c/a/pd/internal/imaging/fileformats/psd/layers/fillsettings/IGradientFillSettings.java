/*
 * Gradient fill contract on top of IFillSettings. It covers color, alignment, dither, reverse,
 * angle, offsets, type and name, plus the color and transparency point arrays, each as a getter
 * and setter pair. GradientFillSettings implements it by delegating to its state core.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Color;

public interface IGradientFillSettings extends IFillSettings
{
    Color getColor();

    void setColor(Color value);

    boolean getAlignWithLayer();

    void setAlignWithLayer(boolean value);

    boolean getDither();

    void setDither(boolean value);

    boolean getReverse();

    void setReverse(boolean value);

    double getAngle();

    void setAngle(double value);

    double getHorizontalOffset();

    void setHorizontalOffset(double value);

    double getVerticalOffset();

    void setVerticalOffset(double value);

    IGradientColorPoint[] getColorPoints();

    void setColorPoints(IGradientColorPoint[] value);

    IGradientTransparencyPoint[] getTransparencyPoints();

    void setTransparencyPoints(IGradientTransparencyPoint[] value);

    int getGradientType();

    void setGradientType(int value);

    String getGradientName();

    void setGradientName(String value);
}
