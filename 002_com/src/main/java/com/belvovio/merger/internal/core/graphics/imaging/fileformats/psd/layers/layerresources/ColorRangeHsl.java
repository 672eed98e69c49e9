package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.merger.internal.core.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.core.graphics.imaging.coreexceptions.imageformats.PsdImageArgumentException;
import com.belvovio.merger.internal.core.graphics.imaging.internal.conversion.BitConverter;
import com.belvovio.merger.internal.core.graphics.imaging.internal.runtime.Types;
import com.belvovio.merger.internal.core.graphics.imaging.internal.runtime.Strings;
import com.belvovio.merger.internal.core.graphics.imaging.internal.runtime.Maths;

/// <summary>
/// Represents HSL color range
/// </summary>
public class ColorRangeHsl
{
    /**
     * Stored borders may sit up to 360 above the values read, so that mostLeft <= left <= right <=
     * mostRight can hold after normalizeBorders. The getters fold them back with % 360.
     */
    private short mostLeftBorder;

    private short leftBorder;

    private short rightBorder;

    private short mostRightBorder;

    private short hue;

    private short saturation;

    private short lightness;

    /// <summary>
    /// Initializes a new instance of the <see cref="ColorRangeHsl"/> class.
    /// </summary>
    public ColorRangeHsl()
    {
        hue = 0;
        saturation = 0;
        lightness = 0;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ColorRangeHsl"/> class.
    /// </summary>
    /// <param name="data">Source array.</param>
    public ColorRangeHsl(byte[] data)
    {
        if (data.length != 14)
        {
            throw new PsdImageArgumentException(Strings.concat(new Object[]{"Expected length of ", Types.getType(this), " is 14"}));
        }

        // Each setter renormalizes, so an early call may raise a border that a later setter
        // overwrites. Only the final call sees all four values read.
        setMostLeftBorder(BitConverter.toInt16(data, 0));
        setLeftBorder(BitConverter.toInt16(data, 2));
        setRightBorder(BitConverter.toInt16(data, 4));
        setMostRightBorder(BitConverter.toInt16(data, 6));
        hue = BitConverter.toInt16(data, 8);
        saturation = BitConverter.toInt16(data, 10);
        lightness = BitConverter.toInt16(data, 12);
    }

    /// <summary>
    /// Gets the Hue value.
    /// </summary>
    public final short getHue()
    {
        return hue;
    }

    /// <summary>
    /// Gets the Saturation value.
    /// </summary>
    public final short getSaturation()
    {
        return saturation;
    }

    /// <summary>
    /// Gets the Lightness value.
    /// </summary>
    public final short getLightness()
    {
        return lightness;
    }

    /// <summary>
    /// Gets the most left border value.
    /// </summary>
    public final short getMostLeftBorder()
    {
        // For example, a border stored as 380 after normalization is returned as 20.
        return (short) (mostLeftBorder % 360);
    }

    /// <summary>
    /// Sets the most left border value.
    /// </summary>
    /// <param name="value">Value to set.</param>
    public final void setMostLeftBorder(short value)
    {
        mostLeftBorder = value;
        normalizeBorders();
    }

    /// <summary>
    /// Gets the left border value.
    /// </summary>
    public final short getLeftBorder()
    {
        return (short) (leftBorder % 360);
    }

    /// <summary>
    /// Sets the left border value.
    /// </summary>
    /// <param name="value">Value to set.</param>
    public final void setLeftBorder(short value)
    {
        leftBorder = value;
        normalizeBorders();
    }

    /// <summary>
    /// Gets the right border value.
    /// </summary>
    public final short getRightBorder()
    {
        return (short) (rightBorder % 360);
    }

    /// <summary>
    /// Sets the right border value.
    /// </summary>
    /// <param name="value">Value to set.</param>
    public final void setRightBorder(short value)
    {
        rightBorder = value;
        normalizeBorders();
    }

    /// <summary>
    /// Gets the most right border value.
    /// </summary>
    public final short getMostRightBorder()
    {
        return (short) (mostRightBorder % 360);
    }

    /// <summary>
    /// Sets the most right border value.
    /// </summary>
    /// <param name="value">Value to set.</param>
    public final void setMostRightBorder(short value)
    {
        mostRightBorder = value;
        normalizeBorders();
    }

    /// <summary>
    /// Determines whether hue value is in big range.
    /// </summary>
    /// <param name="hueValue">Hue value.</param>
    /// <returns><c>true</c> if hue value is in big range; otherwise, <c>false</c>.</returns>
    public final boolean isHueInBigRange(double hueValue)
    {
        // The second test catches ranges that wrap past 360. With mostLeftBorder 300 and
        // mostRightBorder stored as 400, hue 20 fails the first test, but 380 passes the second.
        return (hueValue >= mostLeftBorder && hueValue <= mostRightBorder) || (hueValue + 360 >= mostLeftBorder && hueValue + 360 <= mostRightBorder);
    }

    /// <summary>
    /// Determines whether hue value is in small range.
    /// </summary>
    /// <param name="hueValue">Hue value.</param>
    /// <returns><c>true</c> if hue value is in small range; otherwise, <c>false</c>.</returns>
    public final boolean isHueInSmallRange(double hueValue)
    {
        return (hueValue >= leftBorder && hueValue <= rightBorder) || (hueValue + 360 >= leftBorder && hueValue + 360 <= rightBorder);
    }

    /// <summary>
    /// Gets the range coefficient.
    /// </summary>
    /// <param name="hue">The hue value.</param>
    /// <returns>Coefficient value.</returns>
    public final double getRangeCoefficient(double hue)
    {
        // Picks the nearer outer border, then returns how far the hue lies along the ramp to its
        // inner border. For example, mostLeft 300, left 330 and hue 315 give 15 / 30 = 0.5.
        // Because the numerator is a double, equal inner and outer borders give Infinity or NaN
        // rather than an exception.
        if (Maths.abs((hue - mostLeftBorder) % 360) <= Maths.abs((mostRightBorder - hue) % 360))
        {
            // left side
            return ((hue - mostLeftBorder + 360) % 360) / (leftBorder - mostLeftBorder);
        }

        // right
        return ((mostRightBorder - hue + 360) % 360) / (mostRightBorder - rightBorder);
    }

    /// <summary>
    /// Saves the color range.
    /// </summary>
    /// <param name="stream">Stream to save to.</param>
    public final void save(StreamContainer stream)
    {
        // Writes the folded values, so the +360 offsets added by normalizeBorders are not saved.
        stream.write(BitConverter.getBytes(getMostLeftBorder()));
        stream.write(BitConverter.getBytes(getLeftBorder()));
        stream.write(BitConverter.getBytes(getRightBorder()));
        stream.write(BitConverter.getBytes(getMostRightBorder()));
        stream.write(BitConverter.getBytes(hue));
        stream.write(BitConverter.getBytes(saturation));
        stream.write(BitConverter.getBytes(lightness));
    }

    /// <summary>
    /// Normalizes the borders values.
    /// </summary>
    private void normalizeBorders()
    {
        // This is a single pass: each border is raised by at most 360, and each test compares
        // against the border already raised before it.
        if (leftBorder < mostLeftBorder)
        {
            leftBorder += 360;
        }

        if (rightBorder < leftBorder)
        {
            rightBorder += 360;
        }

        if (mostRightBorder < rightBorder)
        {
            mostRightBorder += 360;
        }
    }
}
