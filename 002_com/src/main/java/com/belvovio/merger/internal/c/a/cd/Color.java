package com.belvovio.merger.internal.c.a.cd;

import com.belvovio.merger.internal.c.a.cd.internal.runtime.ApiMarker;
import com.belvovio.merger.internal.c.a.cd.internal.runtime.TypeDescriptor;
import com.belvovio.merger.internal.c.a.cd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.cd.internal.lang.ValueBase;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.ColorConverter;

/**
 * Equality and hash code depend only on argb and isKnownColor; name and knownColor are ignored by
 * both.
 */
@ApiMarker
public class Color extends ValueBase<Color>
{
	/**
	 * Shared instance that getEmpty never hands out directly, so callers cannot change it.
	 */
	private static final Color empty = new Color();

	private int argb;

	private int knownColor;

	// The name.

	private String name;

	// Whether the color was created from a known color.

	private boolean isKnownColor;

	/** 
	 Empty constructor.
	*/
	public Color()
	{
		this.argb = 0;
		this.knownColor = 0;
		this.name = null;
		this.isKnownColor = false;
	}

	// 
	//  Constructor to set up color object.
	//  
	//  Known color to set up the color object.
	private Color(int color)
	{
		this.argb = ColorConverter.toArgb(color);
		this.name = ColorConverter.toName(color);
		this.knownColor = color;
		this.isKnownColor = true;
	}

	/** 
	 Return empty color object.
	*/
	public static Color getEmpty()
	{
		//
		// A copy is returned so that the shared static instance cannot be modified.
		//

		return empty.Clone();
	}

	/** 
	 Return white known color object.
	*/
	public static Color getWhite()
	{
		// Each call builds a new instance rather than returning a shared one.
		return new Color(164);
	}

	/** 
	 Compares two colors, return true if color object has equal properties.
	 
	 @param left Left color object.
	 @param right Right color object.
	 @return True if color objects has equal properties.
	*/
	public static boolean op_Equality(Color left, Color right)
	{
		// Throws NullPointerException if either argument is null. Two known colors with the same
		// argb but different names compare equal.
		return left.isKnownColor == right.isKnownColor && left.argb == right.argb;
	}

	// Color component builder
	public static int makeArgb(int a, int r, int g, int b)
	{
		// Each component must be 0..255 because none is masked. For example, makeArgb(255, 1, 2,
		// 3) gives 0xFF010203.
		return r << 16 | g << 8 | b << 0 | a << 24;
	}

	public int toArgb()
	{
		return argb;
	}

	@Override
	public String toString()
	{
		int A = ((argb >> 24) &  0xFF);
		int R = ((argb >> 16) &  0xFF);
		int G = ((argb >>  8) &  0xFF);
		int B = ((argb >>  0) &  0xFF);

		StringBuilder sb = new StringBuilder();

		sb.append(TypeDescriptor.of(this).getName());
		sb.append(" [");

		// A name takes priority. Without one, only known colors print their components, and any
		// other color prints "Empty" even when argb is nonzero.
		if (name != null)
		{
			sb.append(this.name);
		}
		else if (this.isKnownColor)
		{
			sb.append("A=");
			sb.append(A);
			sb.append(", R=");
			sb.append(R);
			sb.append(", G=");
			sb.append(G);
			sb.append(", B=");
			sb.append(B);
		}
		else
		{
			sb.append("Empty");
		}

		sb.append("]");

		return sb.toString();
	}

	/** 
	 Determines whether the specified object instances are considered equal.
	*/
	@Override
	public boolean equals(Object obj)
	{
		if (TypeCast.isInstance(obj, Color.class))
		{
			return Color.op_Equality(TypeCast.cast(obj, Color.class), this);
		}
		else
		{
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		// Flips the low bit for known colors so the hash agrees with equality, which also compares
		// isKnownColor.
		return this.isKnownColor ? this.argb ^ 1 : this.argb;
	}

	public void CloneTo(Color obj)
	{
		obj.argb = this.argb;
		obj.knownColor = this.knownColor;
		obj.name = this.name;
		obj.isKnownColor = this.isKnownColor;
	}

	@Override
	public Color Clone()
	{
		Color result = new Color();
		CloneTo(result);

		return result;
	}
}
