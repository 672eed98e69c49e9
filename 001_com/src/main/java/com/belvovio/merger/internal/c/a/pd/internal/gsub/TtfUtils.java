package com.belvovio.merger.internal.c.a.pd.internal.gsub;

import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@Static
@DocReference(value = "T:Aspose.Html.Font.TrueType.GSub.TTFUtils")
public class TtfUtils {
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Font.TrueType.GSub.TTFUtils.ExtractBits(ushort,int,int)")
        public static byte extractBits(int val, int offset, int length) {
            int integerSize = TypeCast.sizeOf(8) * 8;
            byte extractedVal;
            int maxOffset = offset + length;
            //Max val of byte with proper length
            int maxVal = TypeCast.castToInt(MathHelper.pow(2.0, length) - 1.0, 14);
            // A field that runs past the end of the value throws instead of reading bits that are
            // not there.
            if (maxOffset > integerSize) {
                throw new ArgumentException2(StringHelper.format("incorrect arguments Offset={0}, Length = {1} in bit extraction", new Object[]{offset, length}));
            }
            // Shifting right by integerSize - maxOffset drops the bits after the field. The cast
            // to byte keeps only the low eight bits before masking.
            if (maxOffset < integerSize) {
                //                          |    input val     |   | Truncated right part  |     |correct length|
                extractedVal = (byte) ((((byte) ((val & 0xFFFF) >> (integerSize - maxOffset))) & (maxVal)));
            } else {
                // The field ends at the last bit, so no shift is needed.
                extractedVal = (byte) ((val & 0xFFFF) & (maxVal));
            }
            //Check if extracted val is represented by negative byte
            if ((extractedVal & (TypeCast.castBoxedToInt(Double.valueOf(MathHelper.pow(2.0, (length - 1))), 14))) != 0) {
                //Convert the two's complement value of the given length to its negative value
                ((extractedVal))
                        = (byte) -((byte) ((byte) (~(extractedVal)) + 1) & (maxVal));
            }
            return extractedVal;
        }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Font.TrueType.GSub.TTFUtils.GetOutputCoordinates(double,double,uint,double,double,double)")
    public static void getOutputCoordinates(double unitX, double unitY, long unitsPerEm, double pointSize, double[] x, double[] y) {
        // Converts font design units to output size. For example, 1024 units at 2048 units per em
        // and 12 pt gives 6. Results are written to element 0 of the arrays. A zero unitsPerEm
        // divides as a double and yields Infinity or NaN rather than throwing.
        x[0] = (unitX / (unitsPerEm & 0xFFFFFFFFL)) * pointSize;
        y[0] = (unitY / (unitsPerEm & 0xFFFFFFFFL)) * pointSize;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Font.TrueType.GSub.TTFUtils.GetOutputCoordinate(double,uint,double)")
    public static double getOutputCoordinate(double val, long unitsPerEm, double size) {
        // Single-value form of getOutputCoordinates with the same zero-divisor behaviour.
        return (double) (val / (unitsPerEm & 0xFFFFFFFFL)) * size;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Font.TrueType.GSub.TTFUtils.SkipMark(int,TTFGDEFTable,TTFLookupTable,TTFLookupFlag)")
    public static boolean skipMark(int glyphIdentifier,
                                   GDEFTable gDef, TtfLookupTable lookupTable, TtfLookupFlag lookupFlag) {
        // Only glyphs whose class type is 3 can be skipped; any other glyph returns false here.
        if (GDEFTable.getClassType(gDef.getGlyphClassDefTable().getClassValue(glyphIdentifier)) != 3) {
            return false;
        }
        // IgnoreMarks wins over both the filtering set and the attachment type.
        if (lookupFlag.isIgnoreMarks()) {
            return true;
        }
        // The filtering set is checked before the attachment type, so the attachment type is
        // ignored whenever this bit is on.
        if (lookupFlag.isUseMarkFilteringSet()) {
            // The set index must be within the GDEF coverage array, or this throws.
            if ((lookupTable.getMarkFilteringSet() & 0xFFFF) > gDef.getMarkGlyphSetsDef().getCoverages().length - 1) {
                throw new NotSupportedException2(StringHelper.format(StringHelper.concat(new String[]{"Incorrect value of MarkFilteringSet field = {0} ", "for lookup type = {1}, when UseMarkFilteringSet bit is true"}), new Object[]{lookupTable.getMarkFilteringSet(), lookupTable.getLookupType()}));
            }
            return gDef.getMarkGlyphSetsDef().getCoverages()[lookupTable.getMarkFilteringSet() & 0xFFFF].contains(glyphIdentifier);
        } else if ((lookupFlag.getMarkAttachmentType() & 0xFF) != 0) {
            // A non-zero attachment type requires the GDEF attachment class table and throws when
            // it is null.
            if (gDef.getMarkAttachClassDef() == null) {
                throw new NotSupportedException2(StringHelper.format(StringHelper.concat(new String[]{"MarkAttachmentType field = {0} in lookup with type = {1}", " is not zero but Mark Attachment Class Definition table is absent", " in GDEF table"}), new Object[]{lookupFlag.getMarkAttachmentType(), lookupTable.getLookupType()}));
            }
            return gDef.getMarkAttachClassDef().getClassValue(glyphIdentifier) != (lookupFlag.getMarkAttachmentType() & 0xFF);
        }
        return false;
    }

    @ApiType
    @Static
    @DocReference(value = "M:Aspose.Html.Font.TrueType.GSub.TTFUtils.GetAnchorCoordinates(TTFAnchorTable,TTFGlyphContext,int,int)")
    public static void getAnchorCoordinates(TtfAnchorTable anchor, TtfGlyphContext context, int[] x, int[] y) {
        x[0] = anchor.getXCoordinate();
        y[0] = anchor.getYCoordinate();
        // Only format 3 adds device-table deltas to the anchor. Every other format uses the raw
        // coordinates.
        switch (anchor.getAnchorFormat()) {
            case 3:
                // A ppem of zero means no device adjustment is made on that axis.
                if ((context.getXPpem() & 0xFFFF) != 0) {
                    x[0] += anchor.getDeviceTable()
                            .getDelta(context.getXPpem() & 0xFFFF);
                }
                if ((context.getYPpem() & 0xFFFF) != 0) {
                    y[0] += anchor.getDeviceTable()
                            .getDelta(context.getYPpem() & 0xFFFF);
                }
                break;
            default:
                break;
        }
    }
        @ApiType
    @Static
    @DocReference(value = "M:Aspose.Html.Font.TrueType.GSub.TTFUtils.ApplyValueRecordToContextGlyphPosition(TTFValueRecordTable,TTFGlyphGeometry,TTFGlyphContext)")
        public static void applyValueRecordToContextGlyphPosition(
                TtfValueRecordTable valueRecord, TtfGlyphGeometry glyph,
                TtfGlyphContext context) {
            // The four low format bits add fixed design-unit amounts to the accumulated geometry.
            if ((valueRecord.getValueFormat() & 0xFFFF & 0x0001) != 0) {
                glyph.setXPlacement(glyph.getXPlacement() + (valueRecord.getXPlacement() &
                        0xFFFF));
            }
            if ((valueRecord.getValueFormat() & 0xFFFF & 0x0002) != 0) {
                glyph.setYPlacement(glyph.getYPlacement() + (valueRecord.getYPlacement() &
                        0xFFFF));
            }
            if ((valueRecord.getValueFormat() & 0xFFFF & 0x0004) != 0) {
                glyph.setXAdvance(glyph.getXAdvance() + (valueRecord.getXAdvance() & 0xFFFF)
                );
            }
            if ((valueRecord.getValueFormat() & 0xFFFF & 0x0008) != 0) {
                glyph.setYAdvance(glyph.getYAdvance() + (valueRecord.getYAdvance() & 0xFFFF)
                );
            }
            // Bits 0x10 to 0x80 add device-table deltas, and only when the matching ppem is
            // non-zero.
            if ((valueRecord.getValueFormat() & 0xFFFF &
                    0x0010)
                    != 0
                    && (context.getXPpem() & 0xFFFF) != 0) {
                glyph.setXPlacement(glyph.getXPlacement() + valueRecord.getXPlaDevice()
                        .getDelta(context.getXPpem() & 0xFFFF));
            }
            if ((valueRecord.getValueFormat() & 0xFFFF &
                    0x0020)
                    != 0
                    && (context.getYPpem() & 0xFFFF) != 0) {
                glyph.setYPlacement(glyph.getYPlacement() + valueRecord.getYPlaDevice()
                        .getDelta(context.getYPpem() & 0xFFFF));
            }
            if ((valueRecord.getValueFormat() & 0xFFFF &
                    0x0040) !=
                    0
                    && (context.getXPpem() & 0xFFFF) != 0) {
                glyph.setXAdvance(glyph.getXAdvance() +
                        valueRecord.getXAdvDevice()
                                .getDelta(context.getXPpem() & 0xFFFF));
            }
            if ((valueRecord.getValueFormat() & 0xFFFF &
                    0x0080) !=
                    0
                    && (context.getYPpem() & 0xFFFF) != 0) {
                glyph.setYAdvance(glyph.getYAdvance() +
                        valueRecord.getYAdvDevice()
                                .getDelta(context.getYPpem() & 0xFFFF));
            }
        }
    @ApiType
    @Static
    @DocReference(value = "M:Aspose.Html.Font.TrueType.GSub.TTFUtils.IsBitSet(uint,ushort)")
        public static boolean isBitSet(long val, int position) {
            // Positions beyond the bit width return false rather than throwing. The position is
            // read as unsigned 16-bit.
            if ((position & 0xFFFF)
                    > ((TypeCast.sizeOf(10) * 8) - 1)) {
                return false;
            }
            // The mask is 2 raised to position. For example, val 0x14 at position 2 uses mask 4
            // and gives true.
            int maxVal = TypeCast.castBoxedToInt(Double.valueOf(MathHelper.pow(2.0, (position & 0xFFFF))), 14);
            return (val & 0xFFFFFFFFL & maxVal & 0xFFFFFFFFL) != 0;
        }
}
