package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.OverflowException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.IntegerConverter;

public class FixedPointDecimal {
	private int integer;
	private int fraction;

	public FixedPointDecimal(int newIntegerPart, int newFractionalPart) {
		this.integer = newIntegerPart;
		this.fraction = newFractionalPart;
	}

	// Upper 16 bits hold the integer part, lower 16 bits the fraction
	public FixedPointDecimal(long data) {
		this.integer = (int) (data >> 16);
		this.fraction = (int) (data & 65535);
	}

	public FixedPointDecimal(double data) {
		// Only values from 0 up to but not including 65536 fit the 16-bit integer part; any other
		// value raises OverflowException.
		if (data >= 65536.0) {
			throw new OverflowException();
		}
		if (data < .0) {
			throw new OverflowException();
		}
		this.integer = IntegerConverter.toInt32(data);
		this.fraction = IntegerConverter.toInt32((data - this.integer) * 65536.0 + 0.5);
	}

	public int getInteger() {
		return integer;
	}

	public void setInteger(int newIntegerPart) {
		this.integer = newIntegerPart;
	}

	public int getFraction() {
		return fraction;
	}

	public void setFraction(int newFractionalPart) {
		this.fraction = newFractionalPart;
	}

	public double toDouble() {
		// Worked: integer 1 with fraction 16384 gives 1 + 0.25 = 1.25.
		return integer + fraction / 65536.0;
	}
}
