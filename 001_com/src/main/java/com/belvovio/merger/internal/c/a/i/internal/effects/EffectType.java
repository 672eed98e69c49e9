/*
 * Integer codes for the ten layer effect kinds, from DropShadow 0 to BevelEmboss 9, are registered
 * with the imaging library's Enum registry so that each code has a name. Other code uses the
 * values as indexes; for example, INNER_SHADOW (7) picks the inner shadow slot in the layer
 * context arrays.
 */
package com.belvovio.merger.internal.c.a.i.internal.effects;

import com.belvovio.merger.internal.vendor.imaging.core.system.Enum;

public final class EffectType extends Enum {

    public static final int DROP_SHADOW = 0;
    public static final int OUTER_GLOW = 1;
    public static final int PATTERN_OVERLAY = 2;
    public static final int GRADIENT_OVERLAY = 3;
    public static final int COLOR_OVERLAY = 4;
    public static final int SATIN = 5;
    public static final int INNER_GLOW = 6;
    public static final int INNER_SHADOW = 7;
    public static final int STROKE = 8;
    public static final int BEVEL_EMBOSS = 9;

    static {
        // Registration runs once, when the class is first initialized, and the private constructor
        // leaves only the static constants for callers.
        Enum.register(new EffectTypeRegistry());
    }

    private EffectType() {
        // enum cannot be instantiated
    }

    /**
     * Pairs each name with its code widened to long and declares Integer as the underlying type,
     * so the names must stay in step with the constants above.
     */
    private static final class EffectTypeRegistry extends SimpleEnum {
        EffectTypeRegistry() {
            super(EffectType.class, Integer.class);
            addConstant("DropShadow", (long) DROP_SHADOW);
            addConstant("OuterGlow", (long) OUTER_GLOW);
            addConstant("PatternOverlay", (long) PATTERN_OVERLAY);
            addConstant("GradientOverlay", (long) GRADIENT_OVERLAY);
            addConstant("ColorOverlay", (long) COLOR_OVERLAY);
            addConstant("Satin", (long) SATIN);
            addConstant("InnerGlow", (long) INNER_GLOW);
            addConstant("InnerShadow", (long) INNER_SHADOW);
            addConstant("Stroke", (long) STROKE);
            addConstant("BevelEmboss", (long) BEVEL_EMBOSS);
        }
    }
}
