package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.s.internal.comparison.Comparisons;

/** 
 Represents an Outer Shadow effect as a result of evaluation.
*/
public class OuterShadowEffectiveData extends EffectEffectiveData implements IOuterShadowEffectiveData
{
	/** 
	 Initializes a new instance of the <see cref="OuterShadowEffectiveData"/> class.
	 
	 @param rectangleAlign Rectangle Align.
	 @param blurRadius Blur Radius.
	 @param direction Direction.
	 @param distance Distance.
	 @param skewHorizontal Skew Horizontal.
	 @param skewVertical Skew Vertical.
	 @param rotateShadowWithShape Rotate Shadow With Shape.
	 @param scaleHorizontal Scale Horizontal.
	 @param scaleVertical Scale Vertical.
	 @param color Color Format.
	*/
	OuterShadowEffectiveData(byte rectangleAlign, double blurRadius, float direction, double distance, double skewHorizontal, double skewVertical, boolean rotateShadowWithShape, double scaleHorizontal, double scaleVertical, ColorFormat color)
	{
		// Every field is assigned here, so the initial values on the field declarations (7, true,
		// 100) are always replaced.
		this.rectangleAlign = rectangleAlign;
		this.blurRadius = blurRadius;
		this.direction = direction;
		this.distance = distance;
		this.skewHorizontal = skewHorizontal;
		this.skewVertical = skewVertical;
		this.rotateShadowWithShape = rotateShadowWithShape;
		this.scaleHorizontal = scaleHorizontal;
		this.scaleVertical = scaleVertical;

		// The color is kept in a holder so bindToSlide can bind it later and getShadowFormat can
		// read it.
		this.colorFormat = new ColorFormatHolder(color);
	}

	/** 
	 Rectangle Align.
	*/
	byte rectangleAlign = 7;

	/** 
	 Gets the blur radius.
	*/
	public final double getBlurRadius()
	{
		return blurRadius;
	}
	double blurRadius;

	/** 
	 Gets the direction of the shadow.
	*/
	public final float getDirection()
	{
		return direction;
	}
	float direction;

	/** 
	 Gets the distance of the shadow.
	*/
	public final double getDistance()
	{
		return distance;
	}
	double distance;

	/** 
	 Gets the Color Format.
	*/
	com.belvovio.merger.internal.c.a.s.internal.drawing.ColorValue getShadowFormat()
	{
		return colorFormat.getColorValue();
	}
	ColorFormatHolder colorFormat;

	/** 
	 Gets the rectangle align of the shadow.
	*/
	public final byte getRectangleAlign()
	{
		return rectangleAlign;
	}

	/** 
	 Gets the horizontal skew.
	*/
	double skewHorizontal;
	public final double getSkewHorizontal()
	{
		return skewHorizontal;
	}

	/** 
	 Gets the vertical skew.
	*/
	double skewVertical;
	public final double getSkewVertical()
	{
		return skewVertical;
	}

	/** 
	 Indicates if shadow needs to rotate with shape.
	*/
	boolean rotateShadowWithShape = true;
	public final boolean getRotateShadowWithShape()
	{
		return rotateShadowWithShape;
	}

	/** 
	 Gets the horizontal scaling.
	*/
	double scaleHorizontal = 100;
	public final double getScaleHorizontal()
	{
		return scaleHorizontal;
	}

	/** 
	 Gets the vertical scaling.
	*/
	double scaleVertical = 100;
	public final double getScaleVertical()
	{
		return scaleVertical;
	}

	/** 
	 Determines whether the specified Object is equal to the current Object.
	 
	 @param obj The Object to compare with the current Object.
	 @return {@code true} if the specified Object is equal to the current Object; otherwise, {@code false}.
	*/
	@Override
	public boolean equals(Object obj)
	{
		// Casting first makes null and other types return false before the identity check.
		OuterShadowEffectiveData data = com.belvovio.merger.internal.c.a.s.internal.util.Casts.tryCast(obj, OuterShadowEffectiveData.class);
		if (data == null)
		{
			return false;
		}

		if (com.belvovio.merger.internal.c.a.s.ms.System.ObjectsUtil.referenceEquals(this, obj))
		{
			return true;
		}

		// Doubles go through doublesEqual, while direction, a float, uses valuesEqual. The color
		// is compared through its holder. All ten fields must match.
		return Comparisons.valuesEqual(rectangleAlign, data.rectangleAlign)
				&& Comparisons.doublesEqual(blurRadius, data.blurRadius)
				&& Comparisons.valuesEqual(direction, data.direction)
				&& Comparisons.doublesEqual(distance, data.distance)
				&& Comparisons.doublesEqual(skewHorizontal, data.skewHorizontal)
				&& Comparisons.doublesEqual(skewVertical, data.skewVertical)
				&& Comparisons.objectsEqual(rotateShadowWithShape, data.rotateShadowWithShape)
				&& Comparisons.doublesEqual(scaleHorizontal, data.scaleHorizontal)
				&& Comparisons.doublesEqual(scaleVertical, data.scaleVertical)
				&& Comparisons.objectsEqual(colorFormat, data.colorFormat);
	}

	/** 
	 Serves as a hash function for a particular type.
	 
	 @return A hash code for the current Object.
	*/
	@Override
	public int hashCode()
	{
		return super.hashCode();
	}

	@Override
	Effect applyEffect(Effect effect)
	{
		// Evaluated data is output only; applying it always throws.
		throw new InvalidOperationException();
	}

	@Override
	void bindToSlide(IBaseSlide slide, RenderContext context)
	{
		colorFormat.bind(slide, context);
	}

	/** 
	 Indicates whether outer shadow has skew CT_SkewEffect
	 doesn't exist if both skewHorizontal equals 0 and skewVertical equals 0
	*/
	final boolean hasSkew()
	{
		// The comparison is exact, and NaN counts as skew because NaN != 0 is true.
		return getSkewHorizontal() != 0 || getSkewVertical() != 0;
	}

	/** 
	 Indicates whether outer shadow has scaling (CT_ScaleEffect element).
	 CT_ScaleEffect doesn't exist if both scaleHorizontal equals 100 and scaleVertical equals 100,
	 or if both of them are NaN.
	*/
	final boolean hasScaling()
	{
		// Examples: (100, 100) -> false; (NaN, NaN) -> false, since the outer test passes but both
		// are NaN; (NaN, 100) -> true; (50, 100) -> true.
		if ((scaleHorizontal != 100) || (scaleVertical != 100))
		{
			if (com.belvovio.merger.internal.c.a.s.ms.System.DoubleHelper.isNaN(scaleHorizontal) && com.belvovio.merger.internal.c.a.s.ms.System.DoubleHelper.isNaN(scaleVertical))
			{
				return false;
			}

			return true;
		}

		return false;
	}
}
