/*
 * Converts a shape's outer shadow between a shadow object and the shape's property bags, in both
 * directions. readOuterShadow collects the offset, alignment, scale, skew and blur values from the
 * shape and fills any gaps from its parent link. It then converts their units and sets them on the
 * effect. The two write methods do the reverse, one for an IOuterShadow and one for effective
 * shadow data, using the same property ids, the same 12700 factor and the same 16.16 scale format.
 * Offsets go through ShadowOffsetConverter, and colors go through ColorFormatCodec with ids 0x201
 * and 0x204.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.exceptions.Exception;
import com.belvovio.merger.internal.codes.internal.util.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.drawing.EffectValue;
import com.belvovio.merger.internal.codes.internal.drawing.MetroContext;
import com.belvovio.merger.internal.codes.internal.drawing.PropertyBag;
import com.belvovio.merger.internal.codes.internal.drawing.ShapeAttributes;
import com.belvovio.merger.internal.codes.internal.drawing.ShapeProperties;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;

class ShadowEffectConverter
{
	/**
	 * When a value is missing on the shape, and also on its parent if one is linked, it falls back
	 * to a default: blur 0, alignment 0, scale 0x10000 and skew 0. Missing offset values reach
	 * ShadowOffsetConverter as null.
	 */
	static void readOuterShadow(IEffectFormat effect, ShapeContext context)
	{
		ShapeProperties specificShapeProperties = context.getShapeProperties();
		MetroContext metroContext = specificShapeProperties.getMetroContext();
		ShapeAttributes shapeAttributes = specificShapeProperties.getShapeAttributes();

		// Get effectValues
		EffectValue effectOffsetX = ObjectConverter.safeCast(metroContext.getProperties().getProperty(517), EffectValue.class);
		EffectValue effectOffsetY = ObjectConverter.safeCast(metroContext.getProperties().getProperty(518), EffectValue.class);

		EffectValue effectAlignX = ObjectConverter.safeCast(metroContext.getProperties().getProperty(528), EffectValue.class);
		EffectValue effectAlignY = ObjectConverter.safeCast(metroContext.getProperties().getProperty(529), EffectValue.class);

		EffectValue effectScaleX = ObjectConverter.safeCast(metroContext.getProperties().getProperty(521), EffectValue.class);
		EffectValue effectScaleY = ObjectConverter.safeCast(metroContext.getProperties().getProperty(524), EffectValue.class);

		EffectValue effectSkewX = ObjectConverter.safeCast(metroContext.getProperties().getProperty(522), EffectValue.class);
		EffectValue effectSkewY = ObjectConverter.safeCast(metroContext.getProperties().getProperty(523), EffectValue.class);

		// Blur is read from the shape-attributes bag, not the metro-context bag. A shape without
		// attributes has no blur value here.
		EffectValue effectBlurRadius = shapeAttributes == null ? null : ObjectConverter.safeCast(shapeAttributes.getProperties().getProperty(540), EffectValue.class);

		// Fill missing values from the parent shape
		ParentLink inheritedShapeSettings = context.getParentLink();
		// Only one parent level is consulted. A value is taken from the parent only when the shape
		// itself lacks it, so the shape's own values win.
		if (inheritedShapeSettings != null)
		{
			// From here specificShapeProperties points at the parent, so the shadow color below is
			// read from the parent's properties only when the shape has no color of its own.
			specificShapeProperties = (ShapeProperties)inheritedShapeSettings.getTarget();
			metroContext = specificShapeProperties.getMetroContext();
			shapeAttributes = specificShapeProperties.getShapeAttributes();

			// Get parent effect values
			EffectValue effectOffsetX2 = ObjectConverter.safeCast(metroContext.getProperties().getProperty(517), EffectValue.class);
			EffectValue effectOffsetY2 = ObjectConverter.safeCast(metroContext.getProperties().getProperty(518), EffectValue.class);

			EffectValue effectAlignX2 = ObjectConverter.safeCast(metroContext.getProperties().getProperty(528), EffectValue.class);
			EffectValue effectAlignY2 = ObjectConverter.safeCast(metroContext.getProperties().getProperty(529), EffectValue.class);

			EffectValue effectScaleX2 = ObjectConverter.safeCast(metroContext.getProperties().getProperty(521), EffectValue.class);
			EffectValue effectScaleY2 = ObjectConverter.safeCast(metroContext.getProperties().getProperty(524), EffectValue.class);

			EffectValue effectSkewX2 = ObjectConverter.safeCast(metroContext.getProperties().getProperty(522), EffectValue.class);
			EffectValue effectSkewY2 = ObjectConverter.safeCast(metroContext.getProperties().getProperty(523), EffectValue.class);

			EffectValue effectBlurRadius2 = shapeAttributes == null ? null :
				ObjectConverter.safeCast(shapeAttributes.getProperties().getProperty(540), EffectValue.class);

			if (effectOffsetX == null)
				effectOffsetX = effectOffsetX2;
			if (effectOffsetY == null)
				effectOffsetY = effectOffsetY2;
			if (effectAlignX == null)
				effectAlignX = effectAlignX2;
			if (effectAlignY == null)
				effectAlignY = effectAlignY2;
			if (effectScaleX == null)
				effectScaleX = effectScaleX2;
			if (effectScaleY == null)
				effectScaleY = effectScaleY2;
			if (effectSkewX == null)
				effectSkewX = effectSkewX2;
			if (effectSkewY == null)
				effectSkewY = effectSkewY2;
			if (effectBlurRadius == null)
				effectBlurRadius = effectBlurRadius2;
		}

		effect.enableOuterShadowEffect();
		IOuterShadow outerShadow = effect.getOuterShadowEffect();
		// 12700 EMU per point
		outerShadow.setBlurRadius(effectBlurRadius != null ? (int)effectBlurRadius.getValue() / 12700.0 : 0.0);
		ShadowOffset offset = ShadowOffsetConverter.fromProperties(effectOffsetX, effectOffsetY).toShadowOffset();
		outerShadow.setDistance(offset.distance);
		outerShadow.setDirection(offset.direction);
		// The color is read from the shape itself when it has property 0x201. Otherwise it comes
		// from specificShapeProperties, which is the parent when a link exists and the shape when
		// none does. 0x808080 is the fallback handed to the codec.
		ColorFormatCodec.applyColor(outerShadow.getShadowColor(), context.getShapeProperties().getMetroContext().getProperties().getProperty(0x201) != null ? context.getShapeProperties() : specificShapeProperties, 0x201, 0x204, 0x808080L);


		// Absent alignment components count as 0. This matches the write methods, which leave out
		// a component that would be 0.
		long align_x = 0;
		long align_y = 0;
		// Each component is matched against 0xFFFF8000 as a full long, or against 0 or 0x8000 on
		// its low 32 bits. The nine combinations map to alignment 0 through 8, with x varying
		// fastest. Any other pair leaves the alignment unset and writes a warning at level 3.
		if (effectAlignX != null)
			align_x = effectAlignX.getValue();
		if (effectAlignY != null)
			align_y = effectAlignY.getValue();

		// Set alignment
		if (align_x == 0xFFFF8000L && align_y == 0xFFFF8000L)
			outerShadow.setRectangleAlign((byte)0);
		else if ((align_x & 0xFFFFFFFFL) == 0 && align_y == 0xFFFF8000L)
			outerShadow.setRectangleAlign((byte)1);
		else if ((align_x & 0xFFFFFFFFL) == 0x8000L && align_y == 0xFFFF8000L)
			outerShadow.setRectangleAlign((byte)2);
		else if (align_x == 0xFFFF8000L && (align_y & 0xFFFFFFFFL) == 0)
			outerShadow.setRectangleAlign((byte)3);
		else if ((align_x & 0xFFFFFFFFL) == 0 && (align_y & 0xFFFFFFFFL) == 0)
			outerShadow.setRectangleAlign((byte)4);
		else if ((align_x & 0xFFFFFFFFL) == 0x8000L && (align_y & 0xFFFFFFFFL) == 0)
			outerShadow.setRectangleAlign((byte)5);
		else if (align_x == 0xFFFF8000L && (align_y & 0xFFFFFFFFL) == 0x8000L)
			outerShadow.setRectangleAlign((byte)6);
		else if ((align_x & 0xFFFFFFFFL) == 0 && (align_y & 0xFFFFFFFFL) == 0x8000L)
			outerShadow.setRectangleAlign((byte)7);
		else if ((align_x & 0xFFFFFFFFL) == 0x8000L && (align_y & 0xFFFFFFFFL) == 0x8000L)
			outerShadow.setRectangleAlign((byte)8);
		else // Complex case - custom alignment
			context.getLoadContext().getPresentation().getOptions().getWarningLog().write(
				"Loading of non-predefined OuterShadow.RectangleAlign ppt data is not implemented yet.",
				3);

		// Preparing scale and skew values (16.16 fixed point)
		int scale_x = effectScaleX != null ? (int)effectScaleX.getValue() : 0x10000;
		// The int casts keep the low 32 bits, so a stored unsigned value such as 0xFFFF8000
		// becomes the negative int -32768.
		int scale_y = effectScaleY != null ? (int)effectScaleY.getValue() : 0x10000;
		int skew_x = effectSkewX != null ? (int)effectSkewX.getValue() : 0;
		int skew_y = effectSkewY != null ? (int)effectSkewY.getValue() : 0;

		// Set scale and skew values
		outerShadow.setScaleHorizontal(scale_x * 100d / 0x10000d);
		// A scale of 0x8000 gives 32768 * 100 / 65536 = 50 percent, and the default 0x10000 gives
		// 100.
		outerShadow.setScaleVertical(scale_y * 100d / 0x10000d);
		// Skew is stored relative to scale, so the angle is atan(skew / scale). For example, skew
		// 0x10000 at scale 0x10000 gives atan(1) = 45 degrees. A scale of 0 makes the double
		// division non-finite.
		outerShadow.setSkewHorizontal(MathHelper.atan((double)skew_x / scale_x) * 180d / Math.PI);
		outerShadow.setSkewVertical(MathHelper.atan((double)skew_y / scale_y) * 180d / Math.PI);
	}

	/// <summary>
	/// Write shadow
	/// </summary>
	/// <param name="shadow">shadow. May be null</param>
	/// <param name="renderContext">render context</param>
	static void writeOuterShadow(IOuterShadow shadow, AnimatedShapeEffect renderContext)
	{
		// A null shadow writes nothing and leaves the bags as they were.
		if (shadow == null)
			return;

		MetroContext metroContext = renderContext.getShapeProperties().getMetroContext();

		// Blur is written only when it is nonzero, as radius * 12700 + 0.5, so 2.0 points becomes
		// 25400.5 before conversion to a long. A zero blur leaves the property absent, and
		// readOuterShadow reads that back as 0.
		PropertyBag shapePropertiesBag = metroContext.getProperties();
		// Precondition: the shape must have shape attributes, because the blur value is stored in
		// their bag.
		PropertyBag effectList = renderContext.getShapeProperties().getShapeAttributes().getProperties();

		// blur radius
		if (shadow.getBlurRadius() != 0)
			effectList.setProperty(new EffectValue(540, ObjectConverter.toInt64(Double.valueOf(shadow.getBlurRadius() * 12700.0 + 0.5), 14)));

		// distance & direction
		ShadowOffsetConverter.toProperties(new ShadowOffset(shadow.getDistance(), shadow.getDirection()), metroContext);

		// color
		ColorFormatCodec.writeColor(shadow.getShadowColor(), shapePropertiesBag, 0x201, 0x204,
			renderContext.getSaveContext().getSettings().getDefaultColor());

		// The switch inverts readOuterShadow's alignment mapping. It writes a component only when
		// that component is nonzero, since an absent component reads back as 0. -1 is accepted and
		// written like 7, and any other value throws.
		switch (shadow.getRectangleAlign())
		{
			case 0:
				shapePropertiesBag.setProperty(new EffectValue(528, 0xFFFF8000L));
				shapePropertiesBag.setProperty(new EffectValue(529, 0xFFFF8000L));
				break;
			case 1:
				shapePropertiesBag.setProperty(new EffectValue(529, 0xFFFF8000L));
				break;
			case 2:
				shapePropertiesBag.setProperty(new EffectValue(528, 0x8000));
				shapePropertiesBag.setProperty(new EffectValue(529, 0xFFFF8000L));
				break;
			case 3:
				shapePropertiesBag.setProperty(new EffectValue(528, 0xFFFF8000L));
				break;
			case 4:
				break;
			case 5:
				shapePropertiesBag.setProperty(new EffectValue(528, 0x8000));
				break;
			case 6:
				shapePropertiesBag.setProperty(new EffectValue(528, 0xFFFF8000L));
				shapePropertiesBag.setProperty(new EffectValue(529, 0x8000));
				break;
			case 7:
				shapePropertiesBag.setProperty(new EffectValue(529, 0x8000));
				break;
			case 8:
				shapePropertiesBag.setProperty(new EffectValue(528, 0x8000));
				shapePropertiesBag.setProperty(new EffectValue(529, 0x8000));
				break;
			case -1:
				shapePropertiesBag.setProperty(new EffectValue(529, 0x8000));
				break;
			default:
				throw new Exception();
		}

		// Preparing scale and skew values
		int scale_x = 0x10000;
		// scale_x and scale_y stay 0x10000 unless a scale is written. The skew steps below
		// multiply by them, so the scales must be set first.
		int scale_y = 0x10000;
		// A scale of 50 gives 50 * 65536 / 100 + 0.5 = 32768.5 before conversion, with the 0.5
		// taking the scale's sign. The 0xFFFFFFFF mask stores a negative result as its unsigned
		// 32-bit pattern.
		if (shadow.getScaleHorizontal() != 100)
			shapePropertiesBag.setProperty(new EffectValue(521,
				(scale_x = ObjectConverter.toInt32(Double.valueOf(shadow.getScaleHorizontal() * 0x10000 / 100d + 0.5 * MathHelper.sign(shadow.getScaleHorizontal())), 14)) &
					0xFFFFFFFFL));
		if (shadow.getScaleVertical() != 100)
			shapePropertiesBag.setProperty(new EffectValue(524,
				(scale_y = ObjectConverter.toInt32(Double.valueOf(shadow.getScaleVertical() * 0x10000 / 100d + 0.5 * MathHelper.sign(shadow.getScaleVertical())), 14)) &
					0xFFFFFFFFL));
		// Skew is stored as scale times the tangent of the angle, the inverse of the atan in
		// readOuterShadow. For example, 45 degrees at scale 0x10000 gives 65536 * 1 + 0.5 before
		// conversion.
		if (shadow.getSkewHorizontal() != 0)
			shapePropertiesBag.setProperty(
				new EffectValue(522,
					ObjectConverter.toInt64(Double.valueOf(scale_x *
					MathHelper.tan(shadow.getSkewHorizontal() * Math.PI / 180d) +
					0.5 * MathHelper.sign(shadow.getSkewHorizontal())), 14)));
		if (shadow.getSkewVertical() != 0)
			shapePropertiesBag.setProperty(
				new EffectValue(523,
					ObjectConverter.toInt64(Double.valueOf(scale_y *
					MathHelper.tan(shadow.getSkewVertical() * Math.PI / 180d) +
					0.5 * MathHelper.sign(shadow.getSkewVertical())), 14)));
	}

	/**
	 * Follows the same steps as writeOuterShadow, but takes the color from shadowColorData.
	 * shadowData must be an EffectiveOuterShadow, because the cast result is used with no null
	 * check.
	 */
	public static void writeEffectiveOuterShadow(IOuterShadowEffectiveData shadowData, AnimatedShapeEffect renderContext)
	{
		if (shadowData == null)
			return;

		EffectiveOuterShadow shadow = ObjectConverter.safeCast(shadowData, EffectiveOuterShadow.class);

		MetroContext metroContext = renderContext.getShapeProperties().getMetroContext();

		PropertyBag shapePropertiesBag = metroContext.getProperties();
		// As in writeOuterShadow, the shape's attributes must exist, because the blur value goes
		// into their bag.
		PropertyBag effectList = renderContext.getShapeProperties().getShapeAttributes().getProperties();

		// blur radius
		if (shadow.getBlurRadius() != 0)
			effectList.setProperty(new EffectValue(540, ObjectConverter.toInt64(Double.valueOf(shadow.getBlurRadius() * 12700.0 + 0.5), 14)));

		// distance & direction
		ShadowOffsetConverter.toProperties(new ShadowOffset(shadow.getDistance(), shadow.getDirection()), metroContext);

		// color
		ColorFormatCodec.writeColor(shadow.shadowColorData.getColorFormat(), shapePropertiesBag, 0x201, 0x204,
			renderContext.getSaveContext().getSettings().getDefaultColor());

		// Uses the same alignment mapping as writeOuterShadow, including -1 and the exception for
		// any other value.
		switch (shadow.getRectangleAlign())
		{
			case 0:
				shapePropertiesBag.setProperty(new EffectValue(528, 0xFFFF8000L));
				shapePropertiesBag.setProperty(new EffectValue(529, 0xFFFF8000L));
				break;
			case 1:
				shapePropertiesBag.setProperty(new EffectValue(529, 0xFFFF8000L));
				break;
			case 2:
				shapePropertiesBag.setProperty(new EffectValue(528, 0x8000));
				shapePropertiesBag.setProperty(new EffectValue(529, 0xFFFF8000L));
				break;
			case 3:
				shapePropertiesBag.setProperty(new EffectValue(528, 0xFFFF8000L));
				break;
			case 4:
				break;
			case 5:
				shapePropertiesBag.setProperty(new EffectValue(528, 0x8000));
				break;
			case 6:
				shapePropertiesBag.setProperty(new EffectValue(528, 0xFFFF8000L));
				shapePropertiesBag.setProperty(new EffectValue(529, 0x8000));
				break;
			case 7:
				shapePropertiesBag.setProperty(new EffectValue(529, 0x8000));
				break;
			case 8:
				shapePropertiesBag.setProperty(new EffectValue(528, 0x8000));
				shapePropertiesBag.setProperty(new EffectValue(529, 0x8000));
				break;
			case -1:
				shapePropertiesBag.setProperty(new EffectValue(529, 0x8000));
				break;
			default:
				throw new Exception();
		}

		// Preparing scale and skew values
		int scale_x = 0x10000;
		int scale_y = 0x10000;
		if (shadow.getScaleHorizontal() != 100)
			shapePropertiesBag.setProperty(new EffectValue(521,
				(scale_x = ObjectConverter.toInt32(Double.valueOf(shadow.getScaleHorizontal() * 0x10000 / 100d + 0.5 * MathHelper.sign(shadow.getScaleHorizontal())), 14)) &
					0xFFFFFFFFL));
		if (shadow.getScaleVertical() != 100)
			shapePropertiesBag.setProperty(new EffectValue(524,
				(scale_y = ObjectConverter.toInt32(Double.valueOf(shadow.getScaleVertical() * 0x10000 / 100d + 0.5 * MathHelper.sign(shadow.getScaleVertical())), 14)) &
					0xFFFFFFFFL));
		if (shadow.getSkewHorizontal() != 0)
			shapePropertiesBag.setProperty(
				new EffectValue(522,
					ObjectConverter.toInt64(Double.valueOf(scale_x *
					MathHelper.tan(shadow.getSkewHorizontal() * Math.PI / 180d) +
					0.5 * MathHelper.sign(shadow.getSkewHorizontal())), 14)));
		if (shadow.getSkewVertical() != 0)
			shapePropertiesBag.setProperty(
				new EffectValue(523,
					ObjectConverter.toInt64(Double.valueOf(scale_y *
					MathHelper.tan(shadow.getSkewVertical() * Math.PI / 180d) +
					0.5 * MathHelper.sign(shadow.getSkewVertical())), 14)));
	}
}
