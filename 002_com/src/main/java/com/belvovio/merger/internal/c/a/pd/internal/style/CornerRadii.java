package com.belvovio.merger.internal.c.a.pd.internal.style;

import com.belvovio.merger.internal.c.a.pd.internal.values.StyleValue;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.style2.PropertyResolver;

/**
 * Describes the radii of the four corners of a box.
 */
public class CornerRadii {
    public static final byte INDEX_0 = 0;
    public static final byte INDEX_1 = 1;
    public static final byte INDEX_2 = 2;
    public static final byte INDEX_3 = 3;
    /**
     * Always four entries, addressed by INDEX_0 to INDEX_3.
     */
    public PointF[] corners;

    public CornerRadii() {
        this.corners = (PointF[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeConverter.typeOf(PointF.class), 4));
    }

    /**
     * Indicates if the border radius values are available.
     */
    public boolean hasRadii() {
        for (int i = 0; i < 4; i++) {
            if (!corners[i].isEmpty()) {
                return true;
            }
        }

        return false;
    }

    private float readValue(StyleValue value) {
        // Raw values are scaled by 1/1000, so a raw 2500 gives 2.5. A missing value counts as 0.
        return (value != null) ? ((float) value.getNumeric().getRawValue() / 1000f) : 0f;
    }

    /**
     * If exactly one axis is zero, it takes the other axis's value: (0, 4) becomes (4, 4). Both
     * zero or both non-zero stay unchanged.
     */
    private void normalize(PointF radius) {
        if ((radius.getX() == 0f && radius.getY() != 0f) || (radius.getX() != 0f && radius.getY() == 0f)) {
            if (radius.getX() == 0f) {
                radius.setX(radius.getY());
            }
            else if (radius.getY() == 0f) {
                radius.setY(radius.getX());
            }
        }
    }

    /**
     * Gets the corner at the specified index. Should be one of the four 
     * INDEX_* values.
     * 
     * @param index A numeric value between 0 and 3.
     */
    public PointF getCorner(byte index) {
        // Masking makes a negative byte 128 to 255, which is out of range and throws rather than
        // wrapping.
        return corners[index & 0xFF];
    }

    /**
     * Loads the radii from the given style properties.
     */
    public void load(PropertyResolver local) {
        this.corners[0].setX(readValue(local.getValue(227).asPair().getFirst()));
        this.corners[0].setY(readValue(local.getValue(227).asPair().getSecond()));
        this.corners[1].setX(readValue(local.getValue(228).asPair().getFirst()));
        this.corners[1].setY(readValue(local.getValue(228).asPair().getSecond()));
        this.corners[2].setX(readValue(local.getValue(230).asPair().getFirst()));
        this.corners[2].setY(readValue(local.getValue(230).asPair().getSecond()));
        this.corners[3].setX(readValue(local.getValue(229).asPair().getFirst()));
        this.corners[3].setY(readValue(local.getValue(229).asPair().getSecond()));

        for (int i = 0; i < 4; i++) {
            normalize(this.corners[i].copy());
        }
    }

    /**
     * Returns a copy of the corner radii scaled down to fit the available space,
     * or this instance if it already fits.
     * 
     * @param size The available space.
     */
    public CornerRadii scaleToFit(Matrix2 size) {
        // Smallest ratio of the available length to the sum of the radii along each edge
        float minRatio = MathHelper.min(MathHelper.min(MathHelper.min(size.getWidth() / (corners[0].getX() + corners[1].getX()), size.getWidth() / (corners[2].getX() + corners[3].getX())), (size.getHeight() / (corners[1].getY() + corners[3].getY()))), size.getHeight() / (corners[0].getY() + corners[2].getY()));

        if (minRatio < 1f) {
            // We just downsize, we don't upsize
            CornerRadii scaled = new CornerRadii();

            for (int i = 0; i < 4; i++) {
                scaled.corners[i].setX(corners[i].getX() * minRatio);
                scaled.corners[i].setY(corners[i].getY() * minRatio);
            }

            return scaled;
        }

        // The unscaled instance itself is returned, so callers may share it with this object.
        return this;
    }
}
