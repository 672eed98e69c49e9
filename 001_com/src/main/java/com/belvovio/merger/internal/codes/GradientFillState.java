/*
 * Holds the settings of one gradient fill and turns its stops into a sorted table of positions and
 * colors for drawing. The setters and the two loaders write the fields, and most writes bump a
 * local version. getCombinedVersion adds that version to the versions of the stop collection and
 * the tile transform, so a caller can detect a change by comparing one number. A direction from 0
 * to 4 picks a row of presetMatrices, which sets the matrix location and the transform rectangle
 * together. updateDirection runs that mapping in reverse when a matrix is copied in, and
 * createStopValues resolves stop colors against a slide and may add blended stops.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.SortedList;
import com.belvovio.merger.internal.codes.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.drawing.ChartColor;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;

import java.util.Iterator;

final class GradientFillState {
	private final TileTransform transform;
	/**
	 * Holds the tile location and size; a zero size with a corner or center location encodes a
	 * preset direction (see updateDirection).
	 */
	private Bounds matrix = new Bounds();
	private int tileFlip;
	private float linearAngle;
	private byte linearScaled;
	private byte gradientShape;
	private int gradientDirection;
	/**
	 * Loaders refill this collection in place rather than replacing it, and its own version feeds
	 * getCombinedVersion.
	 */
	private GradientStopCollection stops;
	/**
	 * Counter bumped on local changes; only its low 32 bits enter getCombinedVersion.
	 */
	private long version;
	/**
	 * createStopValues reads stopPositions and stopOffsets in pairs by the same index, so both
	 * arrays must keep the same length.
	 */
	private static final float[] stopPositions;
	private static final float[] stopOffsets;
	/**
	 * Each row is one preset direction, indexed by the direction value: entries 0 and 1 are the
	 * matrix location, and entries 2 to 5 are the transform rectangle passed to Bounds.
	 */
	private static final float[][] presetMatrices;

	GradientFillState(GradientStopCollection stops, TileTransform transform) {
		this.stops = stops;
		this.transform = transform;
		this.matrix = new Bounds(Extents.DEFAULT_LOCATION.copy(), Extents.DEFAULT_SIZE.copy());
		// -1 and NaN are the starting values; a direction of -1 means no preset row is applied.
		this.tileFlip = -1;
		this.linearAngle = Float.NaN;
		this.linearScaled = -1;
		this.gradientShape = -1;
		this.gradientDirection = -1;
	}

    final Bounds getMatrix() {
        return this.matrix;
    }

    /**
     * Copies value into the matrix and then re-derives the direction from it, so a matrix that
     * matches a preset row makes getGradientDirection report that preset again.
     */
    final void copyMatrixTo(Bounds value) {
        value.copyTo(this.matrix);
        updateDirection();
        this.bumpVersion();
    }

    public final int getTileFlip() {
        return this.tileFlip;
    }

    public final void setTileFlip(int value) {
        this.tileFlip = value;
        this.bumpVersion();
    }

    public final int getGradientDirection() {
        return this.gradientDirection;
    }

    public final void setGradientDirection(int value) {
        // Returning early on an unchanged value leaves the version, matrix and transform
        // untouched.
        if (this.gradientDirection == value) {
            return;
        }

        this.gradientDirection = value;
        // The direction is used directly as a row index, so any value other than -1 must lie in
        // 0..4; e.g. 1 sets location (1,0) with zero size and transform rect (0,-1,2,2).
        if (this.gradientDirection != -1) {
            int i = this.gradientDirection - 0;
            this.matrix = new Bounds(presetMatrices[i][0], presetMatrices[i][1], 0.0f, 0.0f);
            this.transform.setRect(
                    new Bounds(presetMatrices[i][2], presetMatrices[i][3], presetMatrices[i][4], presetMatrices[i][5]));
        }

        this.bumpVersion();
    }

    public final float getLinearAngle() {
        return this.linearAngle;
    }

    public final void setLinearAngle(float value) {
        // Java's % keeps the sign of the dividend, so negative results are shifted up: -90 stays
        // -90 and then becomes 270, and 725 gives 5; the result lies in [0,360), except that NaN
        // stays NaN.
        this.linearAngle = value % 360.0f;
        if (this.linearAngle < 0)
            this.linearAngle += 360.0f;
        this.bumpVersion();
    }

    public final byte getLinearScaled() {
        return this.linearScaled;
    }

    public final void setLinearScaled(byte value) {
        this.linearScaled = value;
        this.bumpVersion();
    }

    public final byte getGradientShape() {
        return this.gradientShape;
    }

    public final void setGradientShape(byte value) {
        this.gradientShape = value;
        this.bumpVersion();
    }

    /**
     * Only swaps the reference and does not bump the local version; the argument must be a
     * GradientStopCollection or the cast throws.
     */
    final void setStops(IGradientStopCollection value) {
        this.stops = (GradientStopCollection) value;
    }

    /**
     * Does the same as loadFormat plus a version bump; loadFormat alone leaves the local version
     * unchanged.
     */
    final void applyFormat(GradientFormat value) {
        this.loadFormat(value);
        this.bumpVersion();
    }

    /**
     * Copies every setting from the format, including its direction, transform rect and tile rect,
     * without recomputing the direction from the tile rect.
     */
    final void loadFormat(GradientFormat value) {
        this.tileFlip = value.getTileFlip();
        this.linearAngle = value.getLinearGradientAngle();
        this.linearScaled = value.getLinearGradientScaled();
        this.gradientShape = value.getGradientShape();
        this.gradientDirection = value.getGradientDirection();
        this.transform.setRect(value.getTransformRect());
        value.getTileRect().copyTo(this.matrix);
        // The stops are reset and rebuilt by assigning each source stop into a new entry from
        // addStop, keeping the source order.
        this.stops.reset();
        Iterator iterator = value.getGradientStops().iterator();
        try {
            while (iterator.hasNext()) {
                GradientStop gradientStop = (GradientStop) iterator.next();
                ((GradientStop) this.stops.addStop()).assign(gradientStop);
            }
        } finally {
            // Disposal runs in finally, so a disposable iterator is released even if assign
            // throws.
            if (ObjectConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Loads resolved values; the boolean scaled flag is stored as 1 or 0, and the stops are
     * cleared and refilled through appendStop rather than reset and addStop.
     */
    final void loadEffectiveData(IGradientFormatEffectiveData value) {
        this.tileFlip = value.getTileFlip();
        this.linearAngle = value.getLinearGradientAngle();
        this.linearScaled = value.getLinearGradientScaled() ? (byte) 1 : (byte) 0;
        this.gradientShape = value.getGradientShape();
        this.stops.clear();
        Iterator iterator = value.getGradientStops().iterator();
        try {
            while (iterator.hasNext()) {
                IGradientStopEffectiveData gradientStopEffectiveData = (IGradientStopEffectiveData) iterator.next();
                ((GradientStop) this.stops.appendStop()).assignEffective(gradientStopEffectiveData);
            }
        } finally {
            if (ObjectConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The direction is set after the stops, and a preset direction overwrites the matrix and
        // transform with its row, as in setGradientDirection; -1 keeps the current matrix and
        // transform.
        this.gradientDirection = value.getGradientDirection();
        if (this.gradientDirection != -1) {
            int i = this.gradientDirection - 0;
            this.matrix = new Bounds(presetMatrices[i][0], presetMatrices[i][1], 0.0f, 0.0f);
            this.transform.setRect(
                    new Bounds(presetMatrices[i][2], presetMatrices[i][3], presetMatrices[i][4], presetMatrices[i][5]));
        }

        this.bumpVersion();
    }

    /**
     * Returns null when fewer than two stops exist, so callers must handle a missing table.
     */
    final SortedList<Float, ChartColor> createStopValues(IBaseSlide context) {
        if (this.stops.size() < 2)
            return null;

        // Keyed by position in ascending order; when two stops share a position, only the first
        // one met keeps its color.
        SortedList<Float, FloatColor> stopValues = new SortedList<>();
        float zeroOffset = -1;
        ColorFormat zeroColor = null;
        Iterator iterator = this.stops.iterator();
        try {
            while (iterator.hasNext()) {
                GradientStop gradientStop = (GradientStop) iterator.next();
                if (!stopValues.containsKey(gradientStop.getPosition()))
                    stopValues.addItem(gradientStop.getPosition(),
                            ((ColorFormat) gradientStop.getColor()).resolveColor(context));
                // The >= test lets the last stop among those at the highest position win, and its
                // unresolved color is kept for padding the end.
                if (gradientStop.getPosition() >= zeroOffset) {
                    zeroOffset = gradientStop.getPosition();
                    zeroColor = (ColorFormat) gradientStop.getColor();
                }
            }
        } finally {
            if (ObjectConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // If the highest position is below 1, the table is padded at 1 with that stop's color;
        // e.g. stops at 0 and 0.6 get a third entry at 1.0 with the 0.6 color.
        if (stopValues.getKeys().get_Item(stopValues.size() - 1) < 1.0f)
            stopValues.addItem(1.0f, zeroColor.resolveColor(context));

        // A single key means every stop shared one position at 1 or more; the same color is then
        // added at 0 so the table always has at least two entries.
        if (stopValues.size() == 1) { stopValues.addItem(0.0f, stopValues.getValues().get_Item(0)); }

        // For simple two- and three-stop gradients, extra stops are interpolated in
        // gamma-decoded space to approximate a smoother blend.
        if (this.stops.size() == 2) {
            // Applies only when the two keys are exactly 0 and 1 and the colors differ; for each
            // of the five offsets it adds a pair of stops mirrored around the middle.
            if (stopValues.size() == 2 && stopValues.getKeys().get_Item(0) == 0.0f
                    && stopValues.getKeys().get_Item(1) == 1.0f
                    && !stopValues.getValues().get_Item(1).isSameAs(stopValues.getValues().get_Item(0))) {
                // Every channel, alpha included, is raised to the power 2.2 before blending and
                // brought back by the inverse power, so the blend is linear in decoded space.
                float startR = decodeGamma(stopValues.getValues().get_Item(0).red);
                float startG = decodeGamma(stopValues.getValues().get_Item(0).green);
                float startB = decodeGamma(stopValues.getValues().get_Item(0).blue);
                float startA = decodeGamma(stopValues.getValues().get_Item(0).alpha);
                float endR = decodeGamma(stopValues.getValues().get_Item(1).red);
                float endG = decodeGamma(stopValues.getValues().get_Item(1).green);
                float endB = decodeGamma(stopValues.getValues().get_Item(1).blue);
                float endA = decodeGamma(stopValues.getValues().get_Item(1).alpha);
                stopValues.setCapacity(2 + (stopOffsets.length * 2));

                for (int i = 0; i < stopOffsets.length; ++i) {
                    // Pair i puts weight stopOffsets[i] at stopPositions[i] and the mirrored
                    // weight at 1 minus that position; e.g. i=0 adds 0.05 with weight 0.014 and
                    // 0.95 with weight 0.986, so a red channel going from 0 to 1 gets about 0.14
                    // at 0.05 after encoding.
                    stopValues.addItem(stopPositions[i],
                            new FloatColor(encodeGamma(startR + ((endR - startR) * stopOffsets[i])),
                                    encodeGamma(startG + ((endG - startG) * stopOffsets[i])),
                                    encodeGamma(startB + ((endB - startB) * stopOffsets[i])),
                                    encodeGamma(startA + ((endA - startA) * stopOffsets[i]))));
                    stopValues.addItem(1 - stopPositions[i],
                            new FloatColor(encodeGamma(startR + ((endR - startR) * (1 - stopOffsets[i]))),
                                    encodeGamma(startG + ((endG - startG) * (1 - stopOffsets[i]))),
                                    encodeGamma(startB + ((endB - startB) * (1 - stopOffsets[i]))),
                                    encodeGamma(startA + ((endA - startA) * (1 - stopOffsets[i])))));
                }
            }
        } else if (stops.size() == 3 && stopValues.size() == 3
                && stopValues.getValues().get_Item(0).isSameAs(stopValues.getValues().get_Item(2))
                && stopValues.getKeys().get_Item(0) == 0.0f && stopValues.getKeys().get_Item(2) == 1.0f
                && !stopValues.getValues().get_Item(1).isSameAs(stopValues.getValues().get_Item(0))) {
            // In this three-stop case the outer keys 0 and 1 share a color and the middle color
            // differs; "end" here is the middle color, and each offset adds four stops, two on
            // each side of the middle.
            float startR = decodeGamma(stopValues.getValues().get_Item(0).red);
            float startG = decodeGamma(stopValues.getValues().get_Item(0).green);
            float startB = decodeGamma(stopValues.getValues().get_Item(0).blue);
            float startA = decodeGamma(stopValues.getValues().get_Item(0).alpha);
            float endR = decodeGamma(stopValues.getValues().get_Item(1).red);
            float endG = decodeGamma(stopValues.getValues().get_Item(1).green);
            float endB = decodeGamma(stopValues.getValues().get_Item(1).blue);
            float endA = decodeGamma(stopValues.getValues().get_Item(1).alpha);
            stopValues.setCapacity(2 + (stopOffsets.length * 2));
            // Position of the middle stop, used to scale the offsets into each half.
            float zeroPosition = stopValues.getKeys().get_Item(1);

            for (int i = 0; i < stopOffsets.length; ++i) {
                // With the middle at 0.5 and i=0, the four added positions are 0.025 and 0.975
                // with weight 0.014 toward the middle color, and 0.475 and 0.525 with weight
                // 0.986.
                stopValues.addItem(zeroPosition * stopPositions[i],
                        new FloatColor(encodeGamma(startR + ((endR - startR) * stopOffsets[i])),
                                encodeGamma(startG + ((endG - startG) * stopOffsets[i])),
                                encodeGamma(startB + ((endB - startB) * stopOffsets[i])),
                                encodeGamma(startA + ((endA - startA) * stopOffsets[i]))));
                stopValues.addItem(zeroPosition * (1.0f - stopPositions[i]),
                        new FloatColor(encodeGamma(startR + ((endR - startR) * (1 - stopOffsets[i]))),
                                encodeGamma(startG + ((endG - startG) * (1 - stopOffsets[i]))),
                                encodeGamma(startB + ((endB - startB) * (1 - stopOffsets[i]))),
                                encodeGamma(startA + ((endA - startA) * (1 - stopOffsets[i])))));
                stopValues.addItem(1.0f - ((1.0f - zeroPosition) * stopPositions[i]),
                        new FloatColor(encodeGamma(startR + ((endR - startR) * stopOffsets[i])),
                                encodeGamma(startG + ((endG - startG) * stopOffsets[i])),
                                encodeGamma(startB + ((endB - startB) * stopOffsets[i])),
                                encodeGamma(startA + ((endA - startA) * stopOffsets[i]))));
                stopValues.addItem(zeroPosition + ((1.0f - zeroPosition) * stopPositions[i]),
                        new FloatColor(encodeGamma(startR + ((endR - startR) * (1 - stopOffsets[i]))),
                                encodeGamma(startG + ((endG - startG) * (1 - stopOffsets[i]))),
                                encodeGamma(startB + ((endB - startB) * (1 - stopOffsets[i]))),
                                encodeGamma(startA + ((endA - startA) * (1 - stopOffsets[i])))));
            }
        }

        // Converts each blended float color to a chart color, keeping the same positions and
        // order.
        SortedList<Float, ChartColor> values = new SortedList<>();
        for (int i = 0; i < stopValues.size(); ++i) {
            values.addItem(stopValues.getKeys().get_Item(i), stopValues.getValues().get_Item(i).toColor().toChartColor());
        }

        return values;
    }

	/**
	 * Adds the three versions modulo 2^32; e.g. 0xFFFFFFFF plus 1 plus 0 wraps to 0, so only
	 * whether the value changed carries meaning, not its size.
	 */
	final long getCombinedVersion() {
		long value = version & 0xFFFFFFFFL;
		value = (value + (stops.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
		value = (value + (transform.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
		return value;
	}

    private void bumpVersion() {
        ++version;
    }

    /**
     * Only a zero-size matrix maps to a preset: location (0,0) gives 0, (1,0) gives 1, (0,1) gives
     * 2, (1,1) gives 3 and (0.5,0.5) gives 4, matching the presetMatrices rows; anything else
     * gives -1.
     */
    private void updateDirection() {
        Extents extents = matrix.location.copy();
        if (matrix.size.x == 0 && matrix.size.y == 0) {
            if (extents.x == 0) {
                if (extents.y == 0)
                    gradientDirection = 0;
                else if (extents.y == 1)
                    gradientDirection = 2;
                else
                    gradientDirection = -1;
            } else if (extents.x == 1) {
                if (extents.y == 0)
                    gradientDirection = 1;
                else if (extents.y == 1)
                    gradientDirection = 3;
                else
                    gradientDirection = -1;
            } else if (extents.x == 0.5 && extents.y == 0.5)
                gradientDirection = 4;
            else
                gradientDirection = -1;
        } else {
            gradientDirection = -1;
        }

        // Bumps the version itself, so copyMatrixTo advances it twice.
        bumpVersion();
    }

    /**
     * Raises the value to about 1/2.2, the inverse of decodeGamma.
     */
    private static float encodeGamma(float value) {
        return (float) MathHelper.pow(value, 0.45454543828964233);
    }

    private static float decodeGamma(float value) {
        return (float) MathHelper.pow(value, 2.200000047683716);
    }

    @Override
    public boolean equals(Object obj) {
        // An argument that is not a gradient format falls back to Object identity equality.
        IGradientFormat g = ObjectConverter.as(obj, IGradientFormat.class);

        if (g == null)
            return super.equals(obj);

        if (getGradientDirection() != g.getGradientDirection())
            return false;

        if (gradientShape != g.getGradientShape())
            return false;

        // Shape 0 compares the angle, scaled flag, tile flip and every stop in order; shapes 1 and
        // 2, and any other shape, are equal once direction and shape match.
        switch (gradientShape) {
            case 0:
                if (linearAngle != g.getLinearGradientAngle() || linearScaled != g.getLinearGradientScaled())
                    return false;

                if (tileFlip != g.getTileFlip() || stops.size() != g.getGradientStops().size())
                    return false;

                for (int i = 0; i < stops.size(); i++) {
                    if (!stops.get_Item(i).equals(g.getGradientStops().get_Item(i)))
                        return false;
                }
                return true;
            case 1:
            case 2:
                return getGradientDirection() == g.getGradientDirection();
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A single fixed value for every instance keeps hashCode consistent with equals, whatever
        // fields equals compares.
        return 23456;
    }

    static {
        // Positions run from 0.05 to 0.4, so mirrored pairs never cross the middle; each offset is
        // the blend weight for the position at the same index.
        stopPositions = new float[] {0.05f, 0.1f, 0.2f, 0.3f, 0.4f};
        stopOffsets = new float[] {0.014f, 0.033f, 0.096f, 0.2f, 0.333f};
        presetMatrices = new float[][] { new float[] { 0, 0, -1, -1, 2, 2}, new float[] { 1, 0, 0, -1, 2, 2}, new float[] { 0, 1, -1, 0, 2, 2}, new float[] { 1, 1, 0, 0, 2, 2}, new float[] { 0.5f, 0.5f, 0, 0, 1, 1} };
    }

}
