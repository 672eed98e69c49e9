/*
 * Lists the tag signatures as int constants and registers each one under its field name with Enum,
 * so that a signature read as a number can be turned back into a name, as TagInfo.toString does.
 * Because the values are ints and not enum instances, any int can stand where a signature is
 * expected, and an int not listed here has no name registered by this class. Several of these
 * values also occur in TagTypeSignature, which is a separate registry, so a name must be looked up
 * against the right class.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.icc;

import com.belvovio.merger.internal.c.a.ms.System.Enum;

/**
 * Has no instances; the class exists only to hold the constants and run the registration in its
 * static block.
 */
public final class TagSignature extends Enum {

    /**
     * The three AToB values differ only in their last byte, which counts up by one from AToB0Tag;
     * the BToA, DToB and BToD groups below follow the same pattern.
     */
    public static final int AToB0Tag = 0x41324230;
    public static final int AToB1Tag = 0x41324231;
    public static final int AToB2Tag = 0x41324232;
    /**
     * BlueColorantTag and BlueMatrixColumnTag hold the same value, as do the Green and Red pairs
     * below, so code that switches on or compares the int cannot tell the two names of a pair
     * apart.
     */
    public static final int BlueColorantTag = 0x6258595A;
    public static final int BlueMatrixColumnTag = 0x6258595A;
    /**
     * BlueTRCTag, GreenTRCTag, RedTRCTag and GrayTRCTag share their lower three bytes and differ
     * only in the top byte, and the three colorant values relate to each other in the same way.
     */
    public static final int BlueTRCTag = 0x62545243;
    public static final int BToA0Tag = 0x42324130;
    public static final int BToA1Tag = 0x42324131;
    public static final int BToA2Tag = 0x42324132;
    public static final int CalibrationDateTimeTag = 0x63616C74;
    public static final int CharTargetTag = 0x74617267;
    public static final int ChromaticAdaptationTag = 0x63686164;
    /**
     * ChromaticityTag and many later tags, such as ColorantOrderTag, DataTag, MeasurementTag and
     * ViewingConditionsTag, have the same value as a TagTypeSignature constant, so an int alone
     * does not show whether it is a tag or a type signature.
     */
    public static final int ChromaticityTag = 0x6368726D;
    public static final int ColorantOrderTag = 0x636C726F;
    public static final int ColorantTableTag = 0x636C7274;
    public static final int ColorantTableOutTag = 0x636C6F74;
    public static final int ColorimetricIntentImageStateTag = 0x63696973;
    public static final int CopyrightTag = 0x63707274;
    public static final int CrdInfoTag = 0x63726469;
    public static final int DataTag = 0x64617461;
    public static final int DateTimeTag = 0x6474696D;
    public static final int DeviceMfgDescTag = 0x646D6E64;
    public static final int DeviceModelDescTag = 0x646D6464;
    public static final int DeviceSettingsTag = 0x64657673;
    /**
     * DToB0Tag to DToB3Tag and BToD0Tag to BToD3Tag run to four entries, where the AToB and BToA
     * groups stop at three.
     */
    public static final int DToB0Tag = 0x44324230;
    public static final int DToB1Tag = 0x44324231;
    public static final int DToB2Tag = 0x44324232;
    public static final int DToB3Tag = 0x44324233;
    public static final int BToD0Tag = 0x42324430;
    public static final int BToD1Tag = 0x42324431;
    public static final int BToD2Tag = 0x42324432;
    public static final int BToD3Tag = 0x42324433;
    public static final int GamutTag = 0x67616D74;
    public static final int GrayTRCTag = 0x6B545243;
    public static final int GreenColorantTag = 0x6758595A;
    public static final int GreenMatrixColumnTag = 0x6758595A;
    public static final int GreenTRCTag = 0x67545243;
    public static final int LuminanceTag = 0x6C756D69;
    public static final int MeasurementTag = 0x6D656173;
    public static final int MediaBlackPointTag = 0x626B7074;
    public static final int MediaWhitePointTag = 0x77747074;
    public static final int NamedColor2Tag = 0x6E636C32;
    public static final int OutputResponseTag = 0x72657370;
    public static final int PerceptualRenderingIntentGamutTag = 0x72696730;
    /**
     * Preview0Tag to Preview2Tag, like Ps2CRD0Tag to Ps2CRD3Tag below, are consecutive values that
     * differ only in the last byte.
     */
    public static final int Preview0Tag = 0x70726530;
    public static final int Preview1Tag = 0x70726531;
    public static final int Preview2Tag = 0x70726532;
    public static final int PrintConditionTag = 0x7074636E;
    /**
     * ProfileDescriptionTag equals TextDescriptionType in TagTypeSignature even though the names
     * differ, so searching the other class by name will not reveal the match.
     */
    public static final int ProfileDescriptionTag = 0x64657363;
    public static final int ProfileSequenceDescTag = 0x70736571;
    public static final int ProfileSequceIdTag = 0x70736964;
    public static final int Ps2CRD0Tag = 0x70736430;
    public static final int Ps2CRD1Tag = 0x70736431;
    public static final int Ps2CRD2Tag = 0x70736432;
    public static final int Ps2CRD3Tag = 0x70736433;
    public static final int Ps2CSATag = 0x70733273;
    public static final int Ps2RenderingIntentTag = 0x70733269;
    public static final int RedColorantTag = 0x7258595A;
    public static final int RedMatrixColumnTag = 0x7258595A;
    public static final int RedTRCTag = 0x72545243;
    public static final int SaturationRenderingIntentGamutTag = 0x72696732;
    public static final int ScreeningDescTag = 0x73637264;
    public static final int ScreeningTag = 0x7363726E;
    public static final int TechnologyTag = 0x74656368;
    public static final int UcrBgTag = 0x62666420;
    public static final int ViewingCondDescTag = 0x76756564;
    public static final int ViewingConditionsTag = 0x76696577;

    static {
        // Registers every constant with its field name as the text; the anonymous SimpleEnum
        // subclass adds them in an instance initializer, so the whole table is built before
        // register receives it. The block runs once, when the class is initialized, and reading
        // one of these compile-time constant ints elsewhere is inlined by the compiler and does
        // not by itself initialize the class.
        Enum.register(new SimpleEnum(TagSignature.class, Integer.class) {
            {
                // Each addConstant pairs a name string with the field of that name; a constant
                // added above needs a matching line here, or no name is registered for it.
                addConstant("AToB0Tag", AToB0Tag);
                addConstant("AToB1Tag", AToB1Tag);
                addConstant("AToB2Tag", AToB2Tag);
                // Both names of each shared value are registered, in the order shown; which one a
                // value-to-name lookup returns depends on Enum, not on this class.
                addConstant("BlueColorantTag", BlueColorantTag);
                addConstant("BlueMatrixColumnTag", BlueMatrixColumnTag);
                addConstant("BlueTRCTag", BlueTRCTag);
                addConstant("BToA0Tag", BToA0Tag);
                addConstant("BToA1Tag", BToA1Tag);
                addConstant("BToA2Tag", BToA2Tag);
                addConstant("CalibrationDateTimeTag", CalibrationDateTimeTag);
                addConstant("CharTargetTag", CharTargetTag);
                addConstant("ChromaticAdaptationTag", ChromaticAdaptationTag);
                addConstant("ChromaticityTag", ChromaticityTag);
                addConstant("ColorantOrderTag", ColorantOrderTag);
                addConstant("ColorantTableTag", ColorantTableTag);
                addConstant("ColorantTableOutTag", ColorantTableOutTag);
                addConstant("ColorimetricIntentImageStateTag", ColorimetricIntentImageStateTag);
                addConstant("CopyrightTag", CopyrightTag);
                addConstant("CrdInfoTag", CrdInfoTag);
                addConstant("DataTag", DataTag);
                addConstant("DateTimeTag", DateTimeTag);
                addConstant("DeviceMfgDescTag", DeviceMfgDescTag);
                addConstant("DeviceModelDescTag", DeviceModelDescTag);
                addConstant("DeviceSettingsTag", DeviceSettingsTag);
                addConstant("DToB0Tag", DToB0Tag);
                addConstant("DToB1Tag", DToB1Tag);
                addConstant("DToB2Tag", DToB2Tag);
                addConstant("DToB3Tag", DToB3Tag);
                addConstant("BToD0Tag", BToD0Tag);
                addConstant("BToD1Tag", BToD1Tag);
                addConstant("BToD2Tag", BToD2Tag);
                addConstant("BToD3Tag", BToD3Tag);
                addConstant("GamutTag", GamutTag);
                addConstant("GrayTRCTag", GrayTRCTag);
                addConstant("GreenColorantTag", GreenColorantTag);
                addConstant("GreenMatrixColumnTag", GreenMatrixColumnTag);
                addConstant("GreenTRCTag", GreenTRCTag);
                addConstant("LuminanceTag", LuminanceTag);
                addConstant("MeasurementTag", MeasurementTag);
                addConstant("MediaBlackPointTag", MediaBlackPointTag);
                addConstant("MediaWhitePointTag", MediaWhitePointTag);
                addConstant("NamedColor2Tag", NamedColor2Tag);
                addConstant("OutputResponseTag", OutputResponseTag);
                addConstant("PerceptualRenderingIntentGamutTag", PerceptualRenderingIntentGamutTag);
                addConstant("Preview0Tag", Preview0Tag);
                addConstant("Preview1Tag", Preview1Tag);
                addConstant("Preview2Tag", Preview2Tag);
                addConstant("PrintConditionTag", PrintConditionTag);
                addConstant("ProfileDescriptionTag", ProfileDescriptionTag);
                addConstant("ProfileSequenceDescTag", ProfileSequenceDescTag);
                addConstant("ProfileSequceIdTag", ProfileSequceIdTag);
                addConstant("Ps2CRD0Tag", Ps2CRD0Tag);
                addConstant("Ps2CRD1Tag", Ps2CRD1Tag);
                addConstant("Ps2CRD2Tag", Ps2CRD2Tag);
                addConstant("Ps2CRD3Tag", Ps2CRD3Tag);
                addConstant("Ps2CSATag", Ps2CSATag);
                addConstant("Ps2RenderingIntentTag", Ps2RenderingIntentTag);
                addConstant("RedColorantTag", RedColorantTag);
                addConstant("RedMatrixColumnTag", RedMatrixColumnTag);
                addConstant("RedTRCTag", RedTRCTag);
                addConstant("SaturationRenderingIntentGamutTag", SaturationRenderingIntentGamutTag);
                addConstant("ScreeningDescTag", ScreeningDescTag);
                addConstant("ScreeningTag", ScreeningTag);
                addConstant("TechnologyTag", TechnologyTag);
                addConstant("UcrBgTag", UcrBgTag);
                addConstant("ViewingCondDescTag", ViewingCondDescTag);
                addConstant("ViewingConditionsTag", ViewingConditionsTag);
            }
        });

    }

    /**
     * Private, so the class is never instantiated and callers use only the static ints.
     */
    private TagSignature() {
    }
}
