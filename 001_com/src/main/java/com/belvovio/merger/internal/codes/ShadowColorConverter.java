/*
 * Converts between packed 32-bit colour values and IColorFormat objects. When reading, applyColor
 * and its variants look up a value in one or two ShapeProperties sets. applyColorRecursive then
 * either follows a redirect (system entries 240 to 247) to another property or hands the value to
 * applyColorValue, which sets a system, scheme or explicit colour and appends transform operations
 * for the modifier bytes and alpha. When writing, writeColor packs the colour through encodeColor
 * and stores each alpha operation scaled by 65536. applyColorRef and toColorRef move colours to
 * and from ColorReference using the index markers 255 and 254.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.cg.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.tm.ColorReference;
import com.belvovio.merger.internal.codes.internal.tm.EffectValue;
import com.belvovio.merger.internal.codes.internal.tm.FlagProperty;
import com.belvovio.merger.internal.codes.internal.tm.PropertyBag;
import com.belvovio.merger.internal.codes.internal.tm.PropertyLookup;
import com.belvovio.merger.internal.codes.internal.tm.ShapeProperties;
import com.belvovio.merger.internal.codes.internal.v3.ChartColor;
import com.belvovio.merger.internal.codes.internal.vl.ExceptionLogger;
import com.belvovio.merger.internal.codes.internal.vl.Intrinsics;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.NumberConverter;

import java.util.Iterator;

class ShadowColorConverter {
    static void applyColorValue(IColorFormat targetColorFormat, long colorValue, double alpha) {
        // The transforms are cleared first so repeated calls do not stack operations; anything a
        // caller adds afterwards, such as redirect modifiers, must come after this call.
        targetColorFormat.getColorTransform().clear();
        // Flag 0x10000000 marks a system color, 0x08000000 a scheme color
        if (((colorValue & 268435456L & 0xFFFFFFFFL) & 0xFFFFFFFFL) != 0L) {
            // The low byte is the system colour number; values above 30 are not set, yet the
            // colour value is still reset to the default and the modifier bytes still apply.
            int colorType = (int)((colorValue & 0xFFFFFFFFL) & 0xFFL);
            if (colorType <= 30) {
                targetColorFormat.setSystemColor(colorType);
            }
            ((ColorFormat)targetColorFormat).setColorValue(ChartColor.defaultColor().cloneValue());
            // Bytes 1 and 2 become the modifier flags and amount, so 0x10400306 gives system
            // colour 6, flags 0x03 and amount 0x40, which is 64/255, about 0.251.
            ShadowColorConverter.applyColorModifiers(targetColorFormat, (int)((((colorValue & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL) & 0xFFFFFFFFL) & 0xFFL), (int)((((colorValue & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL) & 0xFFFFFFFFL) & 0xFFL));
        } else if (((colorValue & 134217728L & 0xFFFFFFFFL) & 0xFFFFFFFFL) != 0L) {
            // Scheme colours use only the low byte; the modifier bytes are ignored on this path.
            targetColorFormat.setSchemeColor(ViewTypeConverter.toSchemeColor((int)((colorValue & 0xFFFFFFFFL) & 0xFFL)));
        } else {
            ((ColorFormat)targetColorFormat).setColorValue(ExceptionLogger.toColor(colorValue));
        }
        // Alpha is added only below 1.0, so an opaque color gets no alpha entry.
        if (alpha < 1.0) {
            // For example, alpha 0.5 adds operation 5 with parameter 0.5.
            targetColorFormat.getColorTransform().add(5, (float)alpha);
        }
    }

    static void applyColor(IColorFormat targetColorFormat, ShapeProperties a, int colorType, int alpha, long constantDefault) {
        // Single-set lookup: b is null and the redirect depth starts at 8.
        ShadowColorConverter.applyColorWithDepth(targetColorFormat, a, null, colorType, alpha, constantDefault, 8);
    }

    static void applyColorWithRange(IColorFormat targetColorFormat, ShapeProperties a, ShapeProperties b, int colorType, int alpha, long constantDefault) {
        ShadowColorConverter.applyColorWithDepth(targetColorFormat, a, b, colorType, alpha, constantDefault, 8);
    }

    static void applyColorWithDepth(IColorFormat targetColorFormat, ShapeProperties a, ShapeProperties b, int colorType, int alpha, long constantDefault, int schemeDepth) {
        // The value comes from a or b under colorType and defaults to constantDefault. The depth
        // drops by one here and again on each redirect, so a start of 8 allows at most four
        // redirects (at depths 7, 5, 3, 1); at -1 redirection stops and the value is applied as
        // is.
        long colorValue = PropertyLookup.getValue(a, b, colorType, constantDefault);
        ShadowColorConverter.applyColorRecursive(targetColorFormat, a, b, colorValue, alpha, schemeDepth - 1);
    }

    static void applyColorRecursive(IColorFormat targetColorFormat, ShapeProperties a, ShapeProperties b, long colorValue, int alpha, int schemeDepth) {
        // Alpha is stored scaled by 65536 and defaults to 65536, which is 1.0; a stored 32768
        // gives 0.5.
        double alphaValue = (PropertyLookup.getValue(a, b, alpha, 65536L) & 0xFFFFFFFFL) / 65536.0;
        // System color entries 240-247 refer to other color properties of the shape
        if ((colorValue & 0xFFFFFFFFL & 268435456L & 0xFFFFFFFFL) != 0L && (colorValue & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL) >= 240L && (colorValue & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL) <= 247L && schemeDepth > 0) {
            switch ((int)((colorValue & 0xFFFFFFFFL & 0xFFL) & 0xFFFFFFFFL)) {
                case 241: 
                case 242: {
                    ShadowColorConverter.applyColorWithDepth(targetColorFormat, a, b, 448, alpha, 0L, schemeDepth - 1);
                    break;
                }
                case 243: {
                    ShadowColorConverter.applyColorWithDepth(targetColorFormat, a, b, 513, alpha, 0L, schemeDepth - 1);
                    break;
                }
                case 244: {
                    ((ColorFormat)targetColorFormat).setColorValue(ChartColor.defaultColor().cloneValue());
                    break;
                }
                case 245: {
                    ShadowColorConverter.applyColorWithDepth(targetColorFormat, a, b, 387, alpha, 0xFFFFFFL, schemeDepth - 1);
                    break;
                }
                case 246: {
                    ShadowColorConverter.applyColorWithDepth(targetColorFormat, a, b, 450, alpha, 0xFFFFFFL, schemeDepth - 1);
                    break;
                }
                case 247: {
                    // Property 447 is read only from a here; isFallbackColor also consults b.
                    EffectValue lnRef = PropertyLookup.findProperty(a, 447);
                    if (ShadowColorConverter.isFallbackColor(lnRef, a, b)) {
                        ShadowColorConverter.applyColorWithDepth(targetColorFormat, a, b, 385, alpha, 0xFFFFFFL, schemeDepth - 1);
                        break;
                    }
                    ShadowColorConverter.applyColorWithDepth(targetColorFormat, a, b, 448, alpha, 0L, schemeDepth - 1);
                    break;
                }
                default: {
                    // Entry 240 takes the same redirect as the fallback branch of 247.
                    ShadowColorConverter.applyColorWithDepth(targetColorFormat, a, b, 385, alpha, 0xFFFFFFL, schemeDepth - 1);
                }
            }
            // Modifiers from the original value are added after the redirected colour is applied,
            // because that call clears the transform list first; in the other order they would be
            // wiped.
            ShadowColorConverter.applyColorModifiers(targetColorFormat, (int)((((colorValue & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL) & 0xFFFFFFFFL) & 0xFFL), (int)((((colorValue & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL) & 0xFFFFFFFFL) & 0xFFL));
        } else {
            // Redirect entries reached with no depth left also end here; being above 30, they only
            // reset the colour to the default.
            ShadowColorConverter.applyColorValue(targetColorFormat, colorValue, alphaValue);
        }
    }

    private static void applyColorModifiers(IColorFormat targetColorFormat, int flags, int modValue) {
        // Flag byte layout: bit 0x80 adds operation 4 first, the low nibble picks one of five
        // sequences scaled by modValue/255, and bits 0x20 and 0x40 each append operation 3 last.
        if ((flags & 0x80) != 0) {
            targetColorFormat.getColorTransform().add(4);
        }
        // A low nibble of 0 or 6 to 15 adds nothing in this switch.
        switch (flags & 0xF) {
            case 1: {
                targetColorFormat.getColorTransform().add(26);
                targetColorFormat.getColorTransform().add(1, (float)modValue / 255.0f);
                targetColorFormat.getColorTransform().add(27);
                break;
            }
            case 2: {
                targetColorFormat.getColorTransform().add(26);
                targetColorFormat.getColorTransform().add(0, (float)modValue / 255.0f);
                targetColorFormat.getColorTransform().add(27);
                break;
            }
            case 3: {
                targetColorFormat.getColorTransform().add(18, (float)modValue / 255.0f);
                targetColorFormat.getColorTransform().add(21, (float)modValue / 255.0f);
                targetColorFormat.getColorTransform().add(24, (float)modValue / 255.0f);
                break;
            }
            case 4: {
                // Case 4 negates the amount, so modValue 128 gives about -0.502 for each of the
                // three operations.
                targetColorFormat.getColorTransform().add(18, (float)(-modValue) / 255.0f);
                targetColorFormat.getColorTransform().add(21, (float)(-modValue) / 255.0f);
                targetColorFormat.getColorTransform().add(24, (float)(-modValue) / 255.0f);
                break;
            }
            case 5: {
                targetColorFormat.getColorTransform().add(3);
                // Case 5 uses modValue - 255, so 255 gives 0 and 0 gives -1.
                targetColorFormat.getColorTransform().add(18, (float)(modValue - 255) / 255.0f);
                targetColorFormat.getColorTransform().add(21, (float)(modValue - 255) / 255.0f);
                targetColorFormat.getColorTransform().add(24, (float)(modValue - 255) / 255.0f);
            }
        }
        if ((flags & 0x20) != 0) {
            targetColorFormat.getColorTransform().add(3);
        }
        if ((flags & 0x40) != 0) {
            targetColorFormat.getColorTransform().add(3);
        }
    }

    static boolean isFallbackColor(EffectValue linePropertiesRef, ShapeProperties txPropertiesA, ShapeProperties txPropertiesB) {
        // The base is a 447 property with flag 28 set to 1; b's entry is merged into it first,
        // then a's line reference, so a's values are merged last.
        FlagProperty dml3dBuilder = FlagProperty.create(new EffectValue(447, 0L), false);
        dml3dBuilder.setFlag(28L, (byte)1);
        EffectValue styleBUseLnRef = null;
        if (txPropertiesB != null) {
            styleBUseLnRef = PropertyLookup.findProperty(txPropertiesB, 447);
        }
        if (styleBUseLnRef != null) {
            dml3dBuilder.merge(styleBUseLnRef);
        }
        if (linePropertiesRef != null) {
            dml3dBuilder.merge(linePropertiesRef);
        }
        // With neither property present, property 384 decides instead: the result is true only
        // when its value, default 10, is below 10, so an absent value gives false.
        if (linePropertiesRef == null && styleBUseLnRef == null) {
            long themeStyleCashIndex = PropertyLookup.getValue(txPropertiesA, txPropertiesB, 384, 10L) & 0xFFFFFFFFL;
            return themeStyleCashIndex < 10L;
        }
        // Otherwise flag 16 of the merged property decides.
        return dml3dBuilder.getFlag(16L) == 1;
    }

    static long encodeColor(IColorFormat colorFormat, SaveContext context) {
        long colorValue;
        switch (colorFormat.getColorType()) {
            case 1: {
                // The float components go through Intrinsics.convertInPlace, then each is scaled
                // by 100, converted with ObjectConverter.toInt32 and packed: first into the low
                // byte, second into byte 1, third into byte 2.
                float r = colorFormat.getFloatR();
                float g = colorFormat.getFloatG();
                float b = colorFormat.getFloatB();
                float[] rBox = {r};
                float[] gBox = {g};
                float[] bBox = {b};
                Intrinsics.convertInPlace(rBox, gBox, bBox);
                float firstComponent = rBox[0];
                float secondComponent = gBox[0];
                float thirdComponent = bBox[0];
                colorValue = NumberConverter.toUInt32(Integer.valueOf(com.belvovio.merger.internal.codes.internal.cg.ObjectConverter.toInt32(Float.valueOf(firstComponent * 100.0f), 13) & 0xFF | (com.belvovio.merger.internal.codes.internal.cg.ObjectConverter.toInt32(Float.valueOf(secondComponent * 100.0f), 13) & 0xFF) << 8 | (com.belvovio.merger.internal.codes.internal.cg.ObjectConverter.toInt32(Float.valueOf(thirdComponent * 100.0f), 13) & 0xFF) << 16));
                break;
            }
            case 2: {
                // Type 2 is written as the fixed value 0x7F7F7F together with a warning.
                colorValue = NumberConverter.toUInt32(Integer.valueOf(0x7F7F7F));
                context.addWarning("ColorType ColorType.HSL is not supported for saving yet", 2);
                break;
            }
            case 3: {
                long schemeIndex = ShadowColorConverter.mapSchemeIndex(colorFormat.getSchemeColor());
                // Scheme colours that have an index get the 0x08000000 flag; one mapped to 254 is
                // written from its R, G and B bytes instead.
                if (schemeIndex != 254L) {
                    colorValue = NumberConverter.toUInt32(Integer.valueOf((byte)schemeIndex & 0xFF | 0 | 0 | 0x8000000));
                    break;
                }
                colorValue = NumberConverter.toUInt32(Integer.valueOf(colorFormat.getR() & 0xFF | (colorFormat.getG() & 0xFF) << 8 | (colorFormat.getB() & 0xFF) << 16));
                break;
            }
            case 4: {
                // The system colour's low byte carries the 0x10000000 flag, the form
                // applyColorValue reads back.
                colorValue = NumberConverter.toUInt32(Integer.valueOf((byte)colorFormat.getSystemColor() & 0xFF | 0 | 0 | 0x10000000));
                break;
            }
            default: {
                // For example, R 0x11, G 0x22 and B 0x33 pack to 0x332211.
                colorValue = NumberConverter.toUInt32(Integer.valueOf(colorFormat.getR() & 0xFF | (colorFormat.getG() & 0xFF) << 8 | (colorFormat.getB() & 0xFF) << 16));
            }
        }
        return colorValue;
    }

    static void writeColor(IColorFormat colorFormat, PropertyBag bag, int colorKey, int modifierKey, SaveContext context) {
        // A null or undefined (-1) colour writes no entries at all.
        if (colorFormat == null || colorFormat.getColorType() == -1) {
            return;
        }
        bag.add(new EffectValue(colorKey, ShadowColorConverter.encodeColor(colorFormat, context)));
        Iterator<IColorOperation> iterator = colorFormat.getColorTransform().iterator();
        try {
            // Only operation 5 is written; every other operation is reported as unsupported
            while (iterator.hasNext()) {
                long red;
                IColorOperation operation = iterator.next();
                switch (operation.getOperationType()) {
                    case 5: {
                        // The parameter is scaled by 65536, the inverse of the reading side, so
                        // 0.5 is written as 32768; each such operation adds its own entry under
                        // modifierKey.
                        red = com.belvovio.merger.internal.codes.internal.cg.ObjectConverter.toInt64(operation.getParameter() * 65536.0f, 13);
                        bag.add(new EffectValue(modifierKey, red));
                        continue;
                    }
                }
                // The warning names the operation type and uses level 2, as in encodeColor.
                context.addWarning(com.belvovio.merger.internal.codes.ms.System.StringHelper.concat(new String[]{"ColorOperation #", com.belvovio.merger.internal.codes.ms.System.HashUtils.getName(ColorTransformOperation.class, operation.getOperationType()), " is not implemented yet."}), 2);
            }
        }
        finally {
            // Disposal runs even when adding to the bag throws.
            if (ObjectConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)((Object)iterator)).dispose();
            }
        }
    }

    static void applyColorRef(IColorFormat colorFormat, ColorReference colorsRef) {
        // Index 255 resets the colour, 254 carries an explicit colour, and any other index is read
        // by its low byte as a scheme colour.
        if (colorsRef.getIndex() == 255L) {
            ((ColorFormat)colorFormat).resetColor();
        } else if (colorsRef.getIndex() == 254L) {
            ((ColorFormat)colorFormat).setColorValue(colorsRef.getColor().cloneValue());
        } else {
            int schemeRef = (byte)(int)colorsRef.getIndex() & 0xFF;
            colorFormat.setSchemeColor(ViewTypeConverter.toSchemeColor(schemeRef));
        }
    }

    static ColorReference toColorRef(IColorFormat colorFormat) {
        // A null or undefined colour maps to index 255 with an empty colour, which applyColorRef
        // turns back into a reset.
        ColorReference colorRef = new ColorReference(255L, ChartColor.EMPTY.cloneValue());
        if (colorFormat != null && colorFormat.getColorType() != -1) {
            // Any defined colour, whatever its type, becomes index 254 with a copy of its colour
            // value, so a round trip through applyColorRef yields an explicit colour.
            colorRef = new ColorReference(254L, ((ColorFormat)colorFormat).getColorValue().cloneValue());
        }
        return colorRef;
    }

    // Returns 254 for scheme colors that have no index
    static long mapSchemeIndex(int schemeColor) {
        // Scheme values 0 to 5 keep their number and 10 and 11 become 6 and 7; on 254, encodeColor
        // falls back to the RGB bytes.
        switch (schemeColor) {
            case 0: {
                return 0L;
            }
            case 1: {
                return 1L;
            }
            case 2: {
                return 2L;
            }
            case 3: {
                return 3L;
            }
            case 4: {
                return 4L;
            }
            case 5: {
                return 5L;
            }
            case 10: {
                return 6L;
            }
            case 11: {
                return 7L;
            }
        }
        return 254L;
    }
}
