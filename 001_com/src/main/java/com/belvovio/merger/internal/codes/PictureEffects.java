/*
 * Turns a shape's stored effect entries into image-transform operations on a picture, and turns a
 * picture's transform collection back into effect entries. applyPictureEffects reads numbered
 * entries from the shape's MetroContext, falls back to its ShapeAttributes for duotone colors, and
 * then parses a fixed-layout color table in the picture data into ColorChange items.
 * storePictureEffects scans the collection and writes an entry only when a value differs from the
 * default the read side assumes. toPercent and fromPercent convert contrast between the stored
 * form, where 65536 means no change, and a percentage.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.c.a.s.internal.binary.BinaryConverter;
import com.belvovio.merger.internal.c.a.s.internal.binary.ExceptionLogger;
import com.belvovio.merger.internal.c.a.s.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.drawing.EffectToggle;
import com.belvovio.merger.internal.c.a.s.internal.drawing.EffectValue;
import com.belvovio.merger.internal.c.a.s.internal.drawing.ImageEffectFlags;
import com.belvovio.merger.internal.c.a.s.internal.drawing.MetroContext;
import com.belvovio.merger.internal.c.a.s.internal.drawing.ShapeAttributes;
import com.belvovio.merger.internal.c.a.s.internal.drawing.ShapeProperties;
import com.belvovio.merger.internal.c.a.s.internal.graphics.ChartColor;
import com.belvovio.merger.internal.c.a.s.ms.System.MathHelper;

/**
 * Reads and writes picture effects like color changes, duotone, grayscale, brightness/contrast.
 */
class PictureEffects
{
    static void applyPictureEffects(ISlidesPicture picture, ShapeContext shapeContext)
    {
        ShapeProperties properties = shapeContext.getShapeProperties();
        MetroContext metroContext = properties.getMetroContext();

        // Without a MetroContext or its effects, every effect step is skipped, but the
        // picture-data table below is still parsed.
        if (metroContext != null && metroContext.getEffects() != null)
        {
            EffectValue alphaMod = ObjectConverter.cast(metroContext.getEffects().get(390), EffectValue.class);
            EffectValue alphaModFix = ObjectConverter.cast(metroContext.getEffects().get(386), EffectValue.class);
            // Alpha modulation needs both entry 390 and entry 386, and only the 386 value sets the
            // amount: value / 65536 * 100, so 32768 gives 50.
            if (alphaMod != null && alphaModFix != null)
            {
                picture.getImageTransform().addAlphaModulateFixedEffect((alphaModFix.getValue() & 0xffffffffL) * 100.0f / 65536f);
            }

            EffectValue imageEffectValue = ObjectConverter.cast(metroContext.getEffects().get(319), EffectValue.class);
            if (imageEffectValue != null)
            {
                // Only bits 1 and 2 (mask 6) matter: both set gives grayscale plus bi-level at 50,
                // only the 4 bit gives grayscale, and results 0 or 2 add nothing.
                switch ((int) ((int) imageEffectValue.getValue() & Integer.MAX_VALUE) & 6 & Integer.MAX_VALUE)
                {
                    case 6:
                        picture.getImageTransform().addGrayScaleEffect();
                        picture.getImageTransform().addBiLevelEffect(50);
                        break;
                    case 4:
                        picture.getImageTransform().addGrayScaleEffect();
                        break;
                }
            }

            // When written back, storePictureEffects only recognizes a color change whose from and
            // to colors have equal color values and whose to color has alpha 0.
            EffectValue colorChangeSrcValue = ObjectConverter.cast(metroContext.getEffects().get(263), EffectValue.class);
            if (colorChangeSrcValue != null)
            {
                ChartColor srcColor = ExceptionLogger.toChartColor(colorChangeSrcValue.getValue()).toValue();
                ChartColor targetColor = ChartColor.blend(0, srcColor.toValue()).toValue();
                IColorChange colorChange = picture.getImageTransform().addColorChangeEffect();
                ((ColorFormat) colorChange.getFromColor()).rg(srcColor.toValue());
                ((ColorFormat) colorChange.getToColor()).rg(targetColor.toValue());
            }

            double brightness = 0;
            EffectValue brightnessValue = ObjectConverter.cast(metroContext.getEffects().get(265), EffectValue.class);
            if (brightnessValue != null)
            {
                // The fraction from BinaryConverter.toFraction is scaled by 200 and rounded, so
                // 0.25 gives 50; storePictureEffects reverses this with fromFraction(brightness /
                // 200).
                brightness = MathHelper.round(BinaryConverter.toFraction(brightnessValue.getValue()) * 200.0);
            }

            double contrast = 0;
            EffectValue contrastValue = ObjectConverter.cast(metroContext.getEffects().get(264), EffectValue.class);
            if (contrastValue != null)
            {
                contrast = toPercent(contrastValue.getValue());
            }

            // A luminance effect is added only when one of the two values is nonzero, so a shape
            // with default values gets none.
            if (contrast != 0 || brightness != 0)
            {
                picture.getImageTransform().addLuminanceEffect((float) brightness, (float) contrast);
            }

            EffectValue dtColor1Value = ObjectConverter.cast(metroContext.getEffects().get(282), EffectValue.class);
            EffectValue dtColor2Value = ObjectConverter.cast(metroContext.getEffects().get(283), EffectValue.class);
            // When the MetroContext has no entry 282, both duotone colors come from the shape
            // attributes, but only if entry 447 there is an enabled toggle. In that case the
            // attributes' 283 entry replaces any 283 read above, even a null one.
            if (dtColor1Value == null)
            {
                ShapeAttributes attr = properties.getAttributes();
                if (attr != null && attr.getEffects() != null)
                {
                    EffectToggle toggle = ObjectConverter.cast(attr.getEffects().get(447), EffectToggle.class);
                    if (toggle != null && toggle.isEnabled())
                    {
                        dtColor1Value = ObjectConverter.cast(attr.getEffects().get(282), EffectValue.class);
                        dtColor2Value = ObjectConverter.cast(attr.getEffects().get(283), EffectValue.class);
                    }
                }
            }

            if (dtColor1Value != null)
            {
                IDuotone duotone = picture.getImageTransform().addDuotoneEffect();
                ColorFormatCodec.applyColorRecursive(duotone.getColor1(), properties, null, dtColor1Value.getValue(), 386, 8);
                // When the second color is missing, it is set to ChartColor.fallback().
                if (dtColor2Value != null)
                {
                    ColorFormatCodec.applyColorRecursive(duotone.getColor2(), properties, null, dtColor2Value.getValue(), 386, 8);
                }
                else
                {
                    ((ColorFormat) duotone.getColor2()).rg(ChartColor.fallback().toValue());
                }
            }
        }

        if (properties.getPicture() != null && properties.getPicture().getData() != null)
        {
            byte[] data = properties.getPicture().getData().getBytes();
            // Data shorter than the 12-byte header is skipped; columns and rows are read as 16-bit
            // values at offsets 2 and 4.
            if (data != null && data.length >= 12)
            {
                int columns = BinaryConverter.readUInt16(data, 2);
                int rows = BinaryConverter.readUInt16(data, 4);
                // 12-byte header followed by 44-byte entries
                if (columns <= 64 && rows <= 64 && (columns + rows) * 44 + 12 == data.length)
                {
                    // The length check above lets through only exact sizes, e.g. 2 columns and 3
                    // rows need (2 + 3) * 44 + 12 = 232 bytes, and each count is capped at 64.
                    int offset = 12;
                    int groupCount = columns;
                    // There are two passes: the first reads `columns` entries, and then groupCount
                    // is reset to `rows` for the second, so both groups are walked in the same
                    // way.
                    for (int loop = 0; loop < 2; loop++)
                    {
                        while (groupCount > 0)
                        {
                            // Each entry is a 2-byte flag word followed by 42 bytes. With bit 0
                            // set, these are 6 + 4 + 6 + 4 + 22 bytes, so offset always advances
                            // by 44 per entry.
                            int flags = BinaryConverter.readUInt16(data, offset);
                            offset += 2;
                            if ((flags & 1) != 0)
                            {
                                // Red, green and blue are taken from bytes 1, 3 and 5 of the
                                // six-byte group; bytes 0, 2 and 4 are skipped.
                                byte __r1 = data[offset + 1];
                                byte __g1 = data[offset + 3];
                                byte __b1 = data[offset + 5];
                                offset += 6;
                                long colorRef1 = BinaryConverter.readUInt32(data, offset);
                                offset += 4;

                                ChartColor colorFrom = ChartColor.defaultColor.toValue();
                                int schemeIndex = -1;
                                // A reference whose low 16 bits are below 8 becomes a scheme
                                // index; otherwise the source color comes from the RGB bytes and
                                // schemeIndex stays -1.
                                if ((colorRef1 & 65535) < 8)
                                {
                                    schemeIndex = ViewTypeConverter.toSchemeIndex((int) (colorRef1 & 65535));
                                }
                                else
                                {
                                    ChartColor.fromRgb(__r1 & 255, __g1 & 255, __b1 & 255).copyTo(colorFrom);
                                }

                                byte __r2 = data[offset + 1];
                                byte __g2 = data[offset + 3];
                                byte __b2 = data[offset + 5];
                                offset += 6;
                                offset += 4;
                                offset += 22;

                                ChartColor colorTo = ChartColor.fromRgb(__r2 & 255, __g2 & 255, __b2 & 255).toValue();

                                // Both forms use the second color as the target; the scheme-index
                                // form replaces a scheme color, and the other form replaces the
                                // explicit first color.
                                if (schemeIndex != -1)
                                {
                                    picture.getImageTransform().addItem(new ColorChange(colorTo.toValue(), schemeIndex, false, null));
                                }
                                else
                                {
                                    picture.getImageTransform().addItem(new ColorChange(colorTo.toValue(), colorFrom.toValue(), false, null));
                                }
                            }
                            else
                            {
                                // Entries without bit 0 skip their remaining 42 bytes unread.
                                offset += 42;
                            }
                            groupCount--;
                        }
                        groupCount = rows;
                    }
                }
            }
        }
    }

    static void storePictureEffects(IImageTransformOperationCollection transformations, MetroContext metroContext, SaveContext saveContext)
    {
        // fromMatch takes the color value of the first ColorChange whose from and to values are
        // equal and whose to-color alpha is 0; it stays -1 when none matches, and then entry 263
        // is not written.
        int fromMatch = -1;
        for (int x = 0; x < transformations.size(); x++)
        {
            ColorChange colorChange = ObjectConverter.cast(transformations.get_Item(x), ColorChange.class);
            if (colorChange != null)
            {
                long fromArgb = ExceptionLogger.toColorValue(((ColorFormat) colorChange.getFromColor()).a4().toValue());
                if (fromArgb == ExceptionLogger.toColorValue(((ColorFormat) colorChange.getToColor()).a4().toValue()) && (((ColorFormat) colorChange.getToColor()).a4().getAlpha() & 0xff) == 0)
                {
                    fromMatch = (int) fromArgb;
                    break;
                }
            }
        }

        if (fromMatch > -1)
        {
            EffectValue colorChangeValue = new EffectValue(263, false, fromMatch & 0xffffffffL);
            metroContext.getEffects().add(colorChangeValue);
        }

        // The defaults 0 and 65536 are what the read side treats as no change. Only the first
        // Luminance in the collection is used, and each entry is written only when it differs from
        // its default.
        long brightnessValue = 0;
        long contrastValue = 65536;
        for (int x = 0; x < transformations.size(); x++)
        {
            Luminance luminance = ObjectConverter.cast(transformations.get_Item(x), Luminance.class);
            if (luminance != null)
            {
                brightnessValue = BinaryConverter.fromFraction(luminance.a4() / 200f);
                contrastValue = fromPercent(luminance.vr());
                break;
            }
        }

        if ((brightnessValue & 0xffffffffL) != 0)
        {
            EffectValue brightnessEffectValue = new EffectValue(265, false, brightnessValue);
            metroContext.getEffects().add(brightnessEffectValue);
        }

        if ((contrastValue & 0xffffffffL) != 65536)
        {
            EffectValue contrastEffectValue = new EffectValue(264, false, contrastValue);
            metroContext.getEffects().add(contrastEffectValue);
        }

        // Only the first AlphaModulateFixed below 100 is stored, scaled by 65536 / 100, so 50
        // becomes 32768. The result is masked to 16 bits, and replace is used here, not add.
        for (int x = 0; x < transformations.size(); x++)
        {
            IAlphaModulateFixed alphaModulate = ObjectConverter.cast(transformations.get_Item(x), AlphaModulateFixed.class);
            if (alphaModulate != null && alphaModulate.getAmount() < 100)
            {
                EffectValue alphaRatioValue = new EffectValue(386, false, ObjectConverter.toFixedPoint(Float.valueOf(alphaModulate.getAmount() * 65536f / 100f), 13) & 0xffffffffL & 65535 & 0xffffffffL);
                metroContext.getEffects().replace(alphaRatioValue);
                break;
            }
        }

        boolean hasGrayscale = false;
        boolean hasBilevel = false;
        // 16777215 serves as the no-color value. The second duotone color is written only when the
        // first is, and the loop has no break, so each duotone in the collection adds its entries.
        long dtColor1Value = 16777215;
        long dtColor2Value = 16777215;
        for (int x = 0; x < transformations.size(); x++)
        {
            IDuotone duotone = ObjectConverter.cast(transformations.get_Item(x), IDuotone.class);
            if (duotone != null)
            {
                dtColor1Value = ColorFormatCodec.encodeColor(duotone.getColor1(), saveContext);
                dtColor2Value = ColorFormatCodec.encodeColor(duotone.getColor2(), saveContext);
                if ((dtColor1Value & 0xffffffffL) != 16777215)
                {
                    EffectValue color1Value = new EffectValue(282, false, dtColor1Value);
                    metroContext.getEffects().add(color1Value);

                    if ((dtColor2Value & 0xffffffffL) != 16777215)
                    {
                        EffectValue color2Value = new EffectValue(283, false, dtColor2Value);
                        metroContext.getEffects().add(color2Value);
                    }
                }
            }
            if (ObjectConverter.isInstanceOf(transformations.get_Item(x), GrayScale.class))
            {
                hasGrayscale = true;
            }
            if (ObjectConverter.isInstanceOf(transformations.get_Item(x), BiLevel.class))
            {
                hasBilevel = true;
            }
        }
        // An existing entry 319 is reused when it is an ImageEffectFlags, otherwise a new one is
        // added. Bi-level is set only alongside grayscale, as on the read side.
        if (hasGrayscale)
        {
            ImageEffectFlags f = ObjectConverter.cast(metroContext.getEffects().get(319), ImageEffectFlags.class);
            if (f == null)
            {
                f = new ImageEffectFlags();
                metroContext.getEffects().add(f);
            }
            f.setGrayScale(true);
            if (hasBilevel)
            {
                f.setBiLevel(true);
            }
        }
    }

    /**
     * 65536 maps to 0 and 0 maps to -100. Larger values use 100 - 6553600 / v, so 131072 gives 50;
     * smaller ones use v * 100 / 65536 - 100, so 32768 gives -50.
     */
    private static double toPercent(long __value)
    {
        if ((__value & 0xffffffffL) == 65536)
        {
            return 0;
        }
        if ((__value & 0xffffffffL) == 0)
        {
            return -100;
        }
        if ((__value & 0xffffffffL) > 65536)
        {
            return MathHelper.round(100.0 - 6553600.0 / (__value & 0xffffffffL));
        }
        return MathHelper.round(((__value & 0xffffffffL) * 100 & 0xffffffffL) / 65536f - 100f);
    }

    /**
     * This is the inverse of toPercent: 50 gives 6553600 / 50 = 131072 and -50 gives 50 * 65536 /
     * 100 = 32768, before toFixedPoint. The value 100 returns Integer.MAX_VALUE, where the formula
     * would divide by zero.
     */
    private static long fromPercent(double value)
    {
        if (value == 0)
        {
            return 65536;
        }
        if (value == 100)
        {
            return Integer.MAX_VALUE;
        }
        if (value > 0)
        {
            return ObjectConverter.toFixedPoint(MathHelper.round(6553600.0 / (100.0 - value)), 14);
        }
        return ObjectConverter.toFixedPoint(MathHelper.round((value + 100.0) * 65536.0 / 100), 14);
    }

}
