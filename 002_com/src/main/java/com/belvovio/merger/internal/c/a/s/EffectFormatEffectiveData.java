/*
 * Holds a snapshot of a shape's visual effects: blur, fill overlay, glow, inner, outer and preset
 * shadows, reflection and soft edge. copyFrom reads each effect from the source and either builds
 * a new effective-data object from its values or stores null when the source reports none. The
 * getters hand those objects back unchanged. A null result means the effect is absent, so callers
 * must check each getter for null.
 */
package com.belvovio.merger.internal.c.a.s;

public class EffectFormatEffectiveData implements IEffectFormatEffectiveData
{
    /**
     * Each effect field is null until copyFrom runs, and it stays null whenever the source lacks
     * that effect.
     */
    BlurEffectiveData blurEffect;
    FillOverlayEffectiveData fillOverlayEffect;
    GlowEffectiveData glowEffect;
    InnerShadowEffectiveData innerShadowEffect;
    OuterShadowEffectiveData outerShadowEffect;
    PresetShadowEffectiveData presetShadowEffect;
    ReflectionEffectiveData reflectionEffect;
    SoftEdgeEffectiveData softEdgeEffect;

    EffectFormatEffectiveData()
    {
    }

    /**
     * Every field is overwritten on each call, so an effect present before the call but absent in
     * toCopy is cleared to null.
     */
    final void copyFrom(IEffectFormatEffectiveData toCopy)
    {
        // All eight effects are read into locals first, so each source getter is called only once
        // per copy.
        IBlurEffectiveData blur = toCopy.getBlurEffect();
        IFillOverlayEffectiveData fillOverlay = toCopy.getFillOverlayEffect();
        IGlowEffectiveData glow = toCopy.getGlowEffect();
        IInnerShadowEffectiveData innerShadow = toCopy.getInnerShadowEffect();
        IOuterShadowEffectiveData outerShadow = toCopy.getOuterShadowEffect();
        IPresetShadowEffectiveData presetShadow = toCopy.getPresetShadowEffect();
        IReflectionEffectiveData reflection = toCopy.getReflectionEffect();
        ISoftEdgeEffectiveData softEdge = toCopy.getSoftEdgeEffect();
        // Blur keeps only radius and grow, and a new object is built, so later changes to the
        // source effect object do not reach this field.
        this.blurEffect = blur != null ? new BlurEffectiveData(blur.getRadius(), blur.getGrow()) : null;
        this.fillOverlayEffect = fillOverlay != null ? new FillOverlayEffectiveData(fillOverlay.getFillFormat(), fillOverlay.getBlend()) : null;
        // The GlowAdapter cast means a non-null glow must be that class, otherwise this throws
        // ClassCastException.
        this.glowEffect = glow != null ? new GlowEffectiveData(glow.getRadius(), ((GlowAdapter) glow).getColor().copy()) : null;
        // Inner, outer and preset shadows carry the same requirement, each needing its own
        // matching adapter class for the colour read.
        this.innerShadowEffect = innerShadow != null ? new InnerShadowEffectiveData(innerShadow.getBlurRadius(), innerShadow.getDirection(), innerShadow.getDistance(), ((InnerShadowAdapter) innerShadow).getColor().copy()) : null;
        this.outerShadowEffect = outerShadow != null ? new OuterShadowEffectiveData(outerShadow.getRectangleAlign(), outerShadow.getBlurRadius(), outerShadow.getDirection(), outerShadow.getDistance(), outerShadow.getSkewHorizontal(), outerShadow.getSkewVertical(), outerShadow.getRotateShadowWithShape(), outerShadow.getScaleHorizontal(), outerShadow.getScaleVertical(), ((OuterShadowAdapter) outerShadow).getColor().copy()) : null;
        this.presetShadowEffect = presetShadow != null ? new PresetShadowEffectiveData(presetShadow.getDirection(), presetShadow.getDistance(), presetShadow.getPreset(), ((PresetShadowAdapter) presetShadow).getColor().copy()) : null;
        // Reflection passes fourteen values and has no colour, so it needs no adapter cast.
        this.reflectionEffect = reflection != null ? new ReflectionEffectiveData(reflection.getRectangleAlign(), reflection.getBlurRadius(), reflection.getDirection(), reflection.getDistance(), reflection.getStartPosAlpha(), reflection.getEndPosAlpha(), reflection.getFadeDirection(), reflection.getStartReflectionOpacity(), reflection.getEndReflectionOpacity(), reflection.getSkewHorizontal(), reflection.getSkewVertical(), reflection.getRotateShadowWithShape(), reflection.getScaleHorizontal(), reflection.getScaleVertical()) : null;
        // Soft edge is rebuilt from its radius alone.
        this.softEdgeEffect = softEdge != null ? new SoftEdgeEffectiveData(softEdge.getRadius()) : null;
    }

    @Override
    public IBlurEffectiveData getBlurEffect()
    {
        return this.blurEffect;
    }

    @Override
    public IFillOverlayEffectiveData getFillOverlayEffect()
    {
        return this.fillOverlayEffect;
    }

    @Override
    public IGlowEffectiveData getGlowEffect()
    {
        return this.glowEffect;
    }

    @Override
    public IInnerShadowEffectiveData getInnerShadowEffect()
    {
        return this.innerShadowEffect;
    }

    @Override
    public IOuterShadowEffectiveData getOuterShadowEffect()
    {
        return this.outerShadowEffect;
    }

    @Override
    public IPresetShadowEffectiveData getPresetShadowEffect()
    {
        return this.presetShadowEffect;
    }

    @Override
    public IReflectionEffectiveData getReflectionEffect()
    {
        return this.reflectionEffect;
    }

    @Override
    public ISoftEdgeEffectiveData getSoftEdgeEffect()
    {
        return this.softEdgeEffect;
    }
}
