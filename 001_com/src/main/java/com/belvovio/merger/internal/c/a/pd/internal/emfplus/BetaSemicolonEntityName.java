/*
 * Defines fifty-eight named short codes that run without a gap from 0x4001 to 0x403A, and makes
 * them known to the shared Bitmap2 registry by name. The public fields are the values callers
 * compare against. The static initializer hands one nested registry object to Bitmap2.register,
 * and that object's constructor pairs each field's name with its value widened to long. The field
 * list and the addConstant list are kept in step by hand, so adding or removing a code means
 * editing both.
 */
package com.belvovio.merger.internal.c.a.pd.internal.emfplus;

import com.belvovio.merger.internal.c.a.pd.internal.enums.Bitmap2;

/**
 * Final, with a private constructor and only static members, so its effects come from the fields
 * and the static initializer.
 */
public final class BetaSemicolonEntityName extends Bitmap2 {
    private BetaSemicolonEntityName() {
    }

    /**
     * Every code has the high byte 0x40 and a low byte counting up from 0x01; for example 0x401A
     * is 16384 + 26 = 16410. All values stay below the short maximum 0x7FFF, so none turns
     * negative when stored as short or widened to long.
     */
    public static final short EmfPlusHeader = 0x4001;
    public static final short EmfPlusEndOfFile = 0x4002;
    public static final short EmfPlusComment = 0x4003;
    public static final short EmfPlusGetDC = 0x4004;
    public static final short EmfPlusMultiFormatStart = 0x4005;
    public static final short EmfPlusMultiFormatSection = 0x4006;
    public static final short EmfPlusMultiFormatEnd = 0x4007;
    public static final short EmfPlusObject = 0x4008;
    public static final short EmfPlusClear = 0x4009;
    public static final short EmfPlusFillRects = 0x400A;
    public static final short EmfPlusDrawRects = 0x400B;
    public static final short EmfPlusFillPolygon = 0x400C;
    public static final short EmfPlusDrawLines = 0x400D;
    public static final short EmfPlusFillEllipse = 0x400E;
    public static final short EmfPlusDrawEllipse = 0x400F;
    public static final short EmfPlusFillPie = 0x4010;
    public static final short EmfPlusDrawPie = 0x4011;
    public static final short EmfPlusDrawArc = 0x4012;
    public static final short EmfPlusFillRegion = 0x4013;

    /**
     * Numbering continues at 0x4014 right after 0x4013; the blank line above marks no gap.
     */
    public static final short EmfPlusFillPath = 0x4014;
    public static final short EmfPlusDrawPath = 0x4015;
    public static final short EmfPlusFillClosedCurve = 0x4016;
    public static final short EmfPlusDrawClosedCurve = 0x4017;
    public static final short EmfPlusDrawCurve = 0x4018;
    public static final short EmfPlusDrawBeziers = 0x4019;
    public static final short EmfPlusDrawImage = 0x401A;
    public static final short EmfPlusDrawImagePoints = 0x401B;
    public static final short EmfPlusDrawString = 0x401C;
    public static final short EmfPlusSetRenderingOrigin = 0x401D;
    public static final short EmfPlusSetAntiAliasMode = 0x401E;
    public static final short EmfPlusSetTextRenderingHint = 0x401F;
    public static final short EmfPlusSetTextContrast = 0x4020;
    public static final short EmfPlusSetInterpolationMode = 0x4021;
    public static final short EmfPlusSetPixelOffsetMode = 0x4022;
    public static final short EmfPlusSetCompositingMode = 0x4023;
    public static final short EmfPlusSetCompositingQuality = 0x4024;
    public static final short EmfPlusSave = 0x4025;
    public static final short EmfPlusRestore = 0x4026;
    public static final short EmfPlusBeginContainer = 0x4027;
    public static final short EmfPlusBeginContainerNoParams = 0x4028;
    public static final short EmfPlusEndContainer = 0x4029;
    public static final short EmfPlusSetWorldTransform = 0x402A;
    public static final short EmfPlusResetWorldTransform = 0x402B;
    public static final short EmfPlusMultiplyWorldTransform = 0x402C;
    public static final short EmfPlusTranslateWorldTransform = 0x402D;
    public static final short EmfPlusScaleWorldTransform = 0x402E;
    public static final short EmfPlusRotateWorldTransform = 0x402F;
    public static final short EmfPlusSetPageTransform = 0x4030;
    public static final short EmfPlusResetClip = 0x4031;
    public static final short EmfPlusSetClipRect = 0x4032;
    public static final short EmfPlusSetClipPath = 0x4033;
    public static final short EmfPlusSetClipRegion = 0x4034;
    public static final short EmfPlusOffsetClip = 0x4035;
    public static final short EmfPlusDrawDriverString = 0x4036;
    public static final short EmfPlusStrokeFillPath = 0x4037;
    public static final short EmfPlusSerializableObject = 0x4038;
    public static final short EmfPlusSetTSGraphics = 0x4039;
    /**
     * Last and highest code; a new code after it would be 0x403B and would also need its own
     * addConstant call below to be registered by name.
     */
    public static final short EmfPlusSetTSClip = 0x403A;

    static {
        // Runs once, when the class is initialized. Reading one of these compile-time constant
        // fields can be inlined by the compiler and may not trigger it. Here EmfPlusHeader after
        // new names the nested class, not the field.
        Bitmap2.register(new EmfPlusHeader());
    }

    /**
     * Shares its name with the EmfPlusHeader field: as a type or after new the name means this
     * class, and as a value it means the short field.
     */
    private static final class EmfPlusHeader extends ConstantRegistry {
        EmfPlusHeader() {
            // Ties the registry to the outer class and declares Short as the value type to match
            // the fields, while each value itself is passed as long.
            super(BetaSemicolonEntityName.class, Short.class);

            // In this cast the simple name resolves to the outer class's short field 0x4001, since
            // Java reads a name in expression position as a variable first; each string key spells
            // its field name exactly.
            this.addConstant("EmfPlusHeader", (long) EmfPlusHeader);
            this.addConstant("EmfPlusEndOfFile", (long) EmfPlusEndOfFile);
            this.addConstant("EmfPlusComment", (long) EmfPlusComment);
            this.addConstant("EmfPlusGetDC", (long) EmfPlusGetDC);
            this.addConstant("EmfPlusMultiFormatStart", (long) EmfPlusMultiFormatStart);
            this.addConstant("EmfPlusMultiFormatSection", (long) EmfPlusMultiFormatSection);
            this.addConstant("EmfPlusMultiFormatEnd", (long) EmfPlusMultiFormatEnd);
            this.addConstant("EmfPlusObject", (long) EmfPlusObject);
            this.addConstant("EmfPlusClear", (long) EmfPlusClear);
            this.addConstant("EmfPlusFillRects", (long) EmfPlusFillRects);
            this.addConstant("EmfPlusDrawRects", (long) EmfPlusDrawRects);
            this.addConstant("EmfPlusFillPolygon", (long) EmfPlusFillPolygon);
            this.addConstant("EmfPlusDrawLines", (long) EmfPlusDrawLines);
            this.addConstant("EmfPlusFillEllipse", (long) EmfPlusFillEllipse);
            this.addConstant("EmfPlusDrawEllipse", (long) EmfPlusDrawEllipse);
            this.addConstant("EmfPlusFillPie", (long) EmfPlusFillPie);
            this.addConstant("EmfPlusDrawPie", (long) EmfPlusDrawPie);
            this.addConstant("EmfPlusDrawArc", (long) EmfPlusDrawArc);
            this.addConstant("EmfPlusFillRegion", (long) EmfPlusFillRegion);

            this.addConstant("EmfPlusFillPath", (long) EmfPlusFillPath);
            this.addConstant("EmfPlusDrawPath", (long) EmfPlusDrawPath);
            this.addConstant("EmfPlusFillClosedCurve", (long) EmfPlusFillClosedCurve);
            this.addConstant("EmfPlusDrawClosedCurve", (long) EmfPlusDrawClosedCurve);
            this.addConstant("EmfPlusDrawCurve", (long) EmfPlusDrawCurve);
            this.addConstant("EmfPlusDrawBeziers", (long) EmfPlusDrawBeziers);
            this.addConstant("EmfPlusDrawImage", (long) EmfPlusDrawImage);
            this.addConstant("EmfPlusDrawImagePoints", (long) EmfPlusDrawImagePoints);
            this.addConstant("EmfPlusDrawString", (long) EmfPlusDrawString);
            this.addConstant("EmfPlusSetRenderingOrigin", (long) EmfPlusSetRenderingOrigin);
            this.addConstant("EmfPlusSetAntiAliasMode", (long) EmfPlusSetAntiAliasMode);
            this.addConstant("EmfPlusSetTextRenderingHint", (long) EmfPlusSetTextRenderingHint);
            this.addConstant("EmfPlusSetTextContrast", (long) EmfPlusSetTextContrast);
            this.addConstant("EmfPlusSetInterpolationMode", (long) EmfPlusSetInterpolationMode);
            this.addConstant("EmfPlusSetPixelOffsetMode", (long) EmfPlusSetPixelOffsetMode);
            this.addConstant("EmfPlusSetCompositingMode", (long) EmfPlusSetCompositingMode);
            this.addConstant("EmfPlusSetCompositingQuality", (long) EmfPlusSetCompositingQuality);
            this.addConstant("EmfPlusSave", (long) EmfPlusSave);
            this.addConstant("EmfPlusRestore", (long) EmfPlusRestore);
            this.addConstant("EmfPlusBeginContainer", (long) EmfPlusBeginContainer);
            this.addConstant("EmfPlusBeginContainerNoParams", (long) EmfPlusBeginContainerNoParams);
            this.addConstant("EmfPlusEndContainer", (long) EmfPlusEndContainer);
            this.addConstant("EmfPlusSetWorldTransform", (long) EmfPlusSetWorldTransform);
            this.addConstant("EmfPlusResetWorldTransform", (long) EmfPlusResetWorldTransform);
            this.addConstant("EmfPlusMultiplyWorldTransform", (long) EmfPlusMultiplyWorldTransform);
            this.addConstant("EmfPlusTranslateWorldTransform", (long) EmfPlusTranslateWorldTransform);
            this.addConstant("EmfPlusScaleWorldTransform", (long) EmfPlusScaleWorldTransform);
            this.addConstant("EmfPlusRotateWorldTransform", (long) EmfPlusRotateWorldTransform);
            this.addConstant("EmfPlusSetPageTransform", (long) EmfPlusSetPageTransform);
            this.addConstant("EmfPlusResetClip", (long) EmfPlusResetClip);
            this.addConstant("EmfPlusSetClipRect", (long) EmfPlusSetClipRect);
            this.addConstant("EmfPlusSetClipPath", (long) EmfPlusSetClipPath);
            this.addConstant("EmfPlusSetClipRegion", (long) EmfPlusSetClipRegion);
            this.addConstant("EmfPlusOffsetClip", (long) EmfPlusOffsetClip);
            this.addConstant("EmfPlusDrawDriverString", (long) EmfPlusDrawDriverString);
            this.addConstant("EmfPlusStrokeFillPath", (long) EmfPlusStrokeFillPath);
            this.addConstant("EmfPlusSerializableObject", (long) EmfPlusSerializableObject);
            this.addConstant("EmfPlusSetTSGraphics", (long) EmfPlusSetTSGraphics);
            // With this call all fifty-eight fields have one entry each, in declaration order,
            // with no name or value repeated.
            this.addConstant("EmfPlusSetTSClip", (long) EmfPlusSetTSClip);
        }
    }
}
