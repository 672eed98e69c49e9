/*
 * Lists the tag type signatures as int constants and registers each one under its field name with
 * Enum, so that a type read as a number can be mapped to a name. It is a registry separate from
 * TagSignature, and several values here equal tag signatures there, so code must know which kind
 * of signature it holds before looking up a name.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.icc;

import com.belvovio.merger.internal.c.a.ms.System.Enum;

/**
 * Has no instances; only the constants and the static registration matter.
 */
public final class TagTypeSignature extends Enum {

    /**
     * Fourteen of these types, such as ChromaticityType and DataType, equal the TagSignature
     * constant with the matching name, and TextDescriptionType matches ProfileDescriptionTag.
     */
    public static final int ChromaticityType = 0x6368726D;
    public static final int ColorantOrderType = 0x636C726F;
    public static final int ColorantTableType = 0x636C7274;
    public static final int CrdInfoType = 0x63726469;
    public static final int CurveType = 0x63757276;
    public static final int DataType = 0x64617461;
    public static final int DictType = 0x64696374;
    public static final int DateTimeType = 0x6474696D;
    public static final int DeviceSettingsType = 0x64657673;
    /**
     * Lut16Type and Lut8Type differ only in the last byte, with the 16-bit variant one higher;
     * LutAtoBType and LutBtoAType form a separate pair.
     */
    public static final int Lut16Type = 0x6D667432;
    public static final int Lut8Type = 0x6D667431;
    public static final int LutAtoBType = 0x6D414220;
    public static final int LutBtoAType = 0x6D424120;
    public static final int MeasurementType = 0x6D656173;
    public static final int MultiLocalizedUnicodeType = 0x6D6C7563;
    public static final int MultiProcessElementType = 0x6D706574;
    public static final int NamedColor2Type = 0x6E636C32;
    public static final int ParametricCurveType = 0x70617261;
    public static final int ProfileSequenceDescType = 0x70736571;
    public static final int ProfileSequceIdType = 0x70736964;
    public static final int ResponseCurveSet16Type = 0x72637332;
    /**
     * S15Fixed16ArrayType and U16Fixed16ArrayType share their lower three bytes and differ only in
     * the top byte.
     */
    public static final int S15Fixed16ArrayType = 0x73663332;
    public static final int ScreeningType = 0x7363726E;
    public static final int SignatureType = 0x73696720;
    public static final int TextType = 0x74657874;
    public static final int TextDescriptionType = 0x64657363;
    public static final int U16Fixed16ArrayType = 0x75663332;
    public static final int UcrBgType = 0x62666420;
    /**
     * The four unsigned integer array types share their upper two bytes, and the lower two differ
     * for each width.
     */
    public static final int UInt16ArrayType = 0x75693136;
    public static final int UInt32ArrayType = 0x75693332;
    public static final int UInt64ArrayType = 0x75693634;
    public static final int UInt8ArrayType = 0x75693038;
    public static final int ViewingConditionsType = 0x76696577;
    /**
     * XyzType and XyzArrayType hold the same value, so no int comparison can separate them, and
     * both names are registered for it.
     */
    public static final int XyzType = 0x58595A20;
    public static final int XyzArrayType = 0x58595A20;

    static {
        // Registers each constant under its field name when the class is initialized; as in
        // TagSignature, using one of the inlined int constants does not by itself run this block.
        Enum.register(new SimpleEnum(TagTypeSignature.class, Integer.class) {
            {
                addConstant("ChromaticityType", ChromaticityType);
                addConstant("ColorantOrderType", ColorantOrderType);
                addConstant("ColorantTableType", ColorantTableType);
                addConstant("CrdInfoType", CrdInfoType);
                addConstant("CurveType", CurveType);
                addConstant("DataType", DataType);
                addConstant("DictType", DictType);
                addConstant("DateTimeType", DateTimeType);
                addConstant("DeviceSettingsType", DeviceSettingsType);
                addConstant("Lut16Type", Lut16Type);
                addConstant("Lut8Type", Lut8Type);
                addConstant("LutAtoBType", LutAtoBType);
                addConstant("LutBtoAType", LutBtoAType);
                addConstant("MeasurementType", MeasurementType);
                addConstant("MultiLocalizedUnicodeType", MultiLocalizedUnicodeType);
                addConstant("MultiProcessElementType", MultiProcessElementType);
                addConstant("NamedColor2Type", NamedColor2Type);
                addConstant("ParametricCurveType", ParametricCurveType);
                addConstant("ProfileSequenceDescType", ProfileSequenceDescType);
                addConstant("ProfileSequceIdType", ProfileSequceIdType);
                addConstant("ResponseCurveSet16Type", ResponseCurveSet16Type);
                addConstant("S15Fixed16ArrayType", S15Fixed16ArrayType);
                addConstant("ScreeningType", ScreeningType);
                addConstant("SignatureType", SignatureType);
                addConstant("TextType", TextType);
                addConstant("TextDescriptionType", TextDescriptionType);
                addConstant("U16Fixed16ArrayType", U16Fixed16ArrayType);
                addConstant("UcrBgType", UcrBgType);
                addConstant("UInt16ArrayType", UInt16ArrayType);
                addConstant("UInt32ArrayType", UInt32ArrayType);
                addConstant("UInt64ArrayType", UInt64ArrayType);
                addConstant("UInt8ArrayType", UInt8ArrayType);
                addConstant("ViewingConditionsType", ViewingConditionsType);
                addConstant("XyzType", XyzType);
                addConstant("XyzArrayType", XyzArrayType);
            }
        });

    }

    /**
     * Private, so no instance is ever created.
     */
    private TagTypeSignature() {
    }
}
