package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.s.internal.comparison.Comparisons;

/** 
 Represents a Preset Shadow effect as a result of evaluation.
*/
public class PresetShadowEffectiveData extends EffectEffectiveData implements IPresetShadowEffectiveData
{
	/** 
	 Initializes a new instance of the <see cref="PresetShadowEffectiveData"/> class.
	 
	 @param direction Direction.
	 @param distance Distance.
	 @param preset Preset.
	 @param color Color Format.
	*/
	PresetShadowEffectiveData(float direction, double distance, int preset, ColorFormat color)
	{
		this.direction = direction;
		this.distance = distance;
		this.preset = preset;

		// The color is held so bindToSlide can bind it later and getShadowFormat can read it.
		this.format = new ColorFormatHolder(color);
	}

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
	 Gets the shadow format.
	*/
	com.belvovio.merger.internal.c.a.s.internal.drawing.ColorValue getShadowFormat()
	{
		return format.getColorValue();
	}
	ColorFormatHolder format;

	/** 
	 Gets the shadow preset number.
	*/
	public final int getPreset()
	{
		return preset;
	}
	int preset;

	/** 
	 Determines whether the specified Object is equal to the current Object.
	 
	 @param obj The Object to compare with the current Object.
	 @return {@code true} if the specified Object is equal to the current Object; otherwise, {@code false}.
	*/
	@Override
	public boolean equals(Object obj)
	{
		// Casting first makes null and other types return false before the identity check.
		PresetShadowEffectiveData data = com.belvovio.merger.internal.c.a.s.internal.util.Casts.tryCast(obj, PresetShadowEffectiveData.class);
		if (data == null)
		{
			return false;
		}

		if (com.belvovio.merger.internal.c.a.s.ms.System.ObjectsUtil.referenceEquals(this, obj))
		{
			return true;
		}

		// All four fields must match. Direction is a float compared with valuesEqual, and distance
		// goes through doublesEqual.
		return Comparisons.valuesEqual(direction, data.direction)
				&& Comparisons.doublesEqual(distance, data.distance)
				&& Comparisons.valuesEqual(preset, data.preset)
				&& Comparisons.objectsEqual(format, data.format);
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
		// Only the color holder is bound; the other fields are plain numbers.
		format.bind(slide, context);
	}

}
