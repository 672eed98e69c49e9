/*
 * Moves effect settings between an IEffectFormat and its OOXML element form. Reading checks the
 * element name; for an effect list it enables each effect it finds and hands that effect to its
 * own reader. Writing fills an effect list element from the format's effects. Both directions call
 * removeEmptyEffects on an EffectFormat that reports no effects, reading always and writing only
 * after a change, and a format without effects is not written.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.internal.ooxml.Attributes;
import com.belvovio.merger.internal.c.a.s.internal.ooxml.EffectList;
import com.belvovio.merger.internal.c.a.s.internal.ooxml.Element;
import com.belvovio.merger.internal.c.a.s.internal.runtime.NamePair;
import com.belvovio.merger.internal.c.a.s.ms.System.Delegate;
import com.belvovio.merger.internal.c.a.s.ms.System.StringExtensions;

class EffectFormatPPTXSerialization {
    /**
     * Index 0 is an effect list and index 1 an effect container, and readEffects switches on this
     * order.
     */
    private static final NamePair effectNames = new NamePair("effectLst", "effectDag");

    /**
     * Wraps a known format in a delegate so that the single reader, which takes a delegate, can be
     * reused.
     */
    public static void readEffectFormat(final IEffectFormat effectFormat, Element element, ReadContext context) {
        readEffects(new GetEffectFormat() {
            @Override
            public IEffectFormat invoke() {
                return effectFormat;
            }
        }, element, context);
    }

    public static void readEffects(GetEffectFormat effectFormat, Element element, ReadContext context) {
        // A null element leaves the format unchanged, and the delegate is not invoked.
        if (element == null) {
            return;
        }
        IEffectFormat effectFormat1 = effectFormat.invoke();
        // Any name other than effectLst or effectDag throws, so an unexpected element stops the
        // read.
        switch (effectNames.indexOf(element.getName())) {
            case 0:
                EffectList effectList = (EffectList) element.getValue();
                // Blur is set directly from radius and grow. Every other effect is first enabled
                // on the format and then filled by its own reader from the format's effect object.
                if (effectList.getBlur() != null) {
                    effectFormat1.setBlurEffect(effectList.getBlur().getRadius(), effectList.getBlur().isGrow());
                }
                if (effectList.getFillOverlay() != null) {
                    effectFormat1.enableFillOverlayEffect();
                    FillOverlayPPTXSerialization.read(effectFormat1.getFillOverlayEffect(), effectList.getFillOverlay(), context);
                }
                if (effectList.getGlow() != null) {
                    effectFormat1.enableGlowEffect();
                    GlowPPTXSerialization.read(effectFormat1.getGlowEffect(), effectList.getGlow());
                }
                if (effectList.getInnerShadow() != null) {
                    effectFormat1.enableInnerShadowEffect();
                    InnerShadowPPTXSerialization.read(effectFormat1.getInnerShadowEffect(), effectList.getInnerShadow());
                }
                if (effectList.getOuterShadow() != null) {
                    effectFormat1.enableOuterShadowEffect();
                    OuterShadowPPTXSerialization.read(effectFormat1.getOuterShadowEffect(), effectList.getOuterShadow());
                }
                if (effectList.getPresetShadow() != null) {
                    effectFormat1.enablePresetShadowEffect();
                    PresetShadowPPTXSerialization.read(effectFormat1.getPresetShadowEffect(), effectList.getPresetShadow());
                }
                if (effectList.getReflection() != null) {
                    effectFormat1.enableReflectionEffect();
                    ReflectionPPTXSerialization.read(effectFormat1.getReflectionEffect(), effectList.getReflection());
                }
                if (effectList.getSoftEdge() != null) {
                    effectFormat1.enableSoftEdgeEffect();
                    SoftEdgePPTXSerialization.read(effectFormat1.getSoftEdgeEffect(), effectList.getSoftEdge());
                }
                // After all children are read, a format that still reports no effects has its
                // empty effect objects removed; the cast requires the concrete EffectFormat.
                if (effectFormat1.isNoEffects()) {
                    ((EffectFormat) effectFormat1).removeEmptyEffects();
                }
                break;
            case 1:
                // effect containers (effectDag) are skipped
                break;
            default:
                throw new com.belvovio.merger.internal.c.a.s.exceptions.Exception(StringExtensions.concat("Unknown element \"", element.getName(), "\""));
        }
    }

    public static void writeEffectFormat(IEffectFormat effectFormat, final Element.Children children, WriteContext context) {
        if (effectFormat == null) {
            return;
        }

        EffectFormat effectFormat1 = (EffectFormat) effectFormat;
        // Empty effects are removed only when the format has been changed. The format is then
        // written only if it still has effects, so no empty effect list is produced.
        if (effectFormat1.getChangeState().isChanged() && effectFormat1.isNoEffects()) {
            effectFormat1.removeEmptyEffects();
        }

        if (!effectFormat1.hasEffects()) {
            return;
        }

        // Expects the children to hold an effectLst element whose value is an EffectList, which
        // writeEffects fills.
        writeEffects(effectFormat, (EffectList) children.get("effectLst").getValue(), context);
    }

    public static void writeEffects(IEffectFormat effectFormat, EffectList effectList, WriteContext context) {
        if (effectFormat == null || !((EffectFormat) effectFormat).hasEffects()) {
            return;
        }

        // Blur attributes are set only when a blur effect exists. Each of the other writers
        // receives its effect and its target even when that effect is absent.
        if (effectFormat.getBlurEffect() != null) {
            Attributes attributes = effectList.getBlurTarget().getAttributes();
            attributes.setRadius(effectFormat.getBlurEffect().getRadius());
            attributes.setGrow(effectFormat.getBlurEffect().getGrow());
        }

        FillOverlayPPTXSerialization.write(effectFormat.getFillOverlayEffect(), effectList.getFillOverlayTarget(), context);
        GlowPPTXSerialization.write(effectFormat.getGlowEffect(), effectList.getGlowTarget());
        InnerShadowPPTXSerialization.write(effectFormat.getInnerShadowEffect(), effectList.getInnerShadowTarget());
        OuterShadowPPTXSerialization.write(effectFormat.getOuterShadowEffect(), effectList.getOuterShadowTarget());
        PresetShadowPPTXSerialization.write(effectFormat.getPresetShadowEffect(), effectList.getPresetShadowTarget());
        ReflectionPPTXSerialization.write(effectFormat.getReflectionEffect(), effectList.getReflectionTarget());
        SoftEdgePPTXSerialization.write(effectFormat.getSoftEdgeEffect(), effectList.getSoftEdgeTarget());
    }

    public abstract static class GetEffectFormat extends Delegate {
        public abstract IEffectFormat invoke();
    }
}
