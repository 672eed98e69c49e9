/*
 * Parses and rebuilds one 26-byte Bezier knot record of a vector path. The constructor takes the
 * closed and linked flags from the int16 type code at offset 0, and reads three points from the 24
 * bytes that follow it. toBytes writes them back in the same layout. getType derives the code from
 * the two flags, so changing a flag through a setter changes the code that toBytes emits.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.vectorpaths;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Point;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats.PsdImageArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binary.BinaryConverter;

public class BezierKnotRecord extends VectorPathRecord {
	private Point[] points;
	private boolean closed;
	private boolean linked;
	/**
	 * Points begin right after the two-byte type field, and yOffset places each y four bytes past
	 * its x.
	 */
	private int baseOffset = 2;
	private static final int yOffset = 4;

	public BezierKnotRecord(byte[] data) {
		this.data = data;
		short recordType = BinaryConverter.toInt16(data, 0);
		switch (recordType) {
			case 1:
				this.closed = true;
				this.linked = true;
				break;
			case 2:
				this.closed = true;
				this.linked = false;
				break;
			case 4:
				this.closed = false;
				this.linked = true;
				break;
			case 5:
				this.closed = false;
				this.linked = false;
				break;
			default:
				throw new PsdImageArgumentException("Can not create Bezier Knot Record from specified byte array. Byte array doesn't contain Bezier Knot Record markers");
		}
		// setPoints accepts exactly three entries, so the array is sized before the loop fills it.
		this.setPoints(new Point[3]);
		// Each point takes 8 bytes: the x value followed by the y value
		for (int i = 0; i < points.length; i++) {
			// Worked: point 2 has its x at 2 + 16 = 18 and its y at 22, so the record ends at byte
			// 26.
			points[i] = new Point(BinaryConverter.toInt32(data, baseOffset + i * 8), BinaryConverter.toInt32(data, baseOffset + yOffset + i * 8));
		}
	}

	public final Point[] getPoints() {
		return points;
	}

	public final void setPoints(Point[] value) {
		if (value.length != 3) {
			throw new PsdImageArgumentException("Length of point array must be 3. Bezier Knot Record uses 3 points.");
		}
		points = value;
	}

	public final boolean isClosed() {
		return closed;
	}

	public final void setClosed(boolean value) {
		closed = value;
	}

	public final boolean isLinked() {
		return linked;
	}

	public final void setLinked(boolean value) {
		linked = value;
	}

	public final boolean isOpen() {
		return !closed;
	}

	public final void setOpen(boolean value) {
		closed = !value;
	}

	@Override
	public short getType() {
		if (closed) {
			if (linked) {
				return 1;
			}
			return 2;
		}
		if (linked) {
			return 4;
		}
		return 5;
	}

	@Override
	public byte[] toBytes() {
		byte[] result = new byte[getRecordSize()];
		// Only byte 1 is set; type codes 1 to 5 fit in it, and byte 0 stays zero.
		result[1] = (byte) this.getType();
		byte[] bytes;
		for (int i = 0; i < 3; i++) {
			bytes = BinaryConverter.getBytes(points[i].getX());
			System.arraycopy(bytes, 0, result, baseOffset + 8 * i, bytes.length);
			bytes = BinaryConverter.getBytes(points[i].getY());
			System.arraycopy(bytes, 0, result, baseOffset + yOffset + 8 * i, bytes.length);
		}
		return result;
	}
}
