/*
 * Holds a 3-D format's scalar settings (contour width, extrusion height, depth and material)
 * together with sub-objects set once in the constructor: two bevels, two colors, a camera, a light
 * rig and a render state. Setters, reset and copyFrom each bump a local counter and clear the
 * cached hasEffects result. getVersion adds that counter to every sub-object's version, so edits
 * made directly on a sub-object also change it. equals compares against any IThreeDFormat.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.c.a.s.ms.System.Nullable2;

final class ThreeDFormatState
{
    private double contourWidth;
    private double extrusionHeight;
    private double depth;
    private int material;
    private final ShapeBevel bevelTop;
    private final ShapeBevel bevelBottom;
    private final ColorFormat contourColor;
    private final ColorFormat extrusionColor;

    private final Camera camera;
    private final LightRig lightRig;
    private final ThreeDRenderState renderState;
    /**
     * This local counter is raised only by markChanged and is one term of getVersion.
     */
    private long version;
    // Cached result of hasEffects().
    private Nullable2<Boolean> effectsCache = new Nullable2< Boolean >();

    ThreeDFormatState(ShapeBevel bevelTop, ShapeBevel bevelBottom, ColorFormat contourColor, ColorFormat extrusionColor, Camera camera, LightRig lightRig, ThreeDRenderState renderState)
    {
        this.bevelTop = bevelTop;
        this.bevelBottom = bevelBottom;
        this.contourColor = contourColor;
        this.extrusionColor = extrusionColor;
        this.camera = camera;
        this.lightRig = lightRig;
        this.renderState = renderState;
        this.contourWidth = 0;
        this.extrusionHeight = 0;
        this.depth = 0;
        // -1 is also the value reset() restores, and hasEffects and isEnabled both treat it as no
        // material.
        this.material = -1;
    }


    public final double getContourWidth()
    {
        return this.contourWidth;
    }


    public final void setContourWidth(double value)
    {
        this.contourWidth = value;
        this.markChanged();
    }


    public final double getExtrusionHeight()
    {
        return this.extrusionHeight;
    }


    public final void setExtrusionHeight(double value)
    {
        this.extrusionHeight = value;
        this.markChanged();
    }


    public final double getDepth()
    {
        return this.depth;
    }


    public final void setDepth(double value)
    {
        this.depth = value;
        this.markChanged();
    }


    public final IShapeBevel getBevelTop()
    {
        return this.bevelTop;
    }


    public final IShapeBevel getBevelBottom()
    {
        return this.bevelBottom;
    }


    public final ICamera getCamera()
    {
        return this.camera;
    }


    public final ILightRig getLightRig()
    {
        return this.lightRig;
    }


    public final int getMaterial()
    {
        return this.material;
    }


    public final void setMaterial(int value)
    {
        this.material = value;
        this.markChanged();
    }

    final ThreeDRenderState getRenderState()
    {
        return this.renderState;
    }

    final boolean hasEffects()
    {
        // Computed on demand, then served from the cache until the next change. It is true when either bevel type is not -1,
        // or the material is 0..2 or above 6.
        if (!effectsCache.hasValue())
        {
            // Because the cache is set to false first, the conditional on the next line always
            // takes its first branch, which ORs false with the bevel and material tests. Only
            // markChanged clears the cache again.
            effectsCache = new Nullable2< Boolean >(false);
            (effectsCache.hasValue() ? new Nullable2< Boolean >(effectsCache.getValue(boolean.class) || getBevelTop().getBevelType() != -1 || getBevelBottom().getBevelType() != -1 || getMaterial() > -1 && getMaterial() < 3 || getMaterial() > 6) : new Nullable2< Boolean >()).copyTo(effectsCache);
        }
        return effectsCache.getValue();
    }

    final boolean isEnabled(boolean specular2d)
    {
        // By operator precedence, this is true when the camera or light-rig type is set, or when
        // specular2d is true and the material is neither -1 nor 14.
        return specular2d && getMaterial() != -1 && getMaterial() != 14 || getCamera().getCameraType() != -1 || getLightRig().getLightType() != -1;
    }

    final void reset()
    {
        // The sub-objects keep their identity and are changed in place, and markChanged runs once
        // after all fields are reset.
        this.getRenderState().copyFrom(ThreeDRenderState.defaultState);
        this.camera.c7();
        this.contourColor.c7();
        this.contourWidth = 0;
        this.depth = 0;
        this.extrusionColor.c7();
        this.extrusionHeight = 0;
        this.lightRig.c7();
        this.material = -1;
        this.bevelBottom.rg(ShapeBevel.gr_4);
        this.bevelTop.rg(ShapeBevel.xd);
        this.markChanged();
    }

    final void copyFrom(ThreeDFormat threeDFormat)
    {
        // The contour and extrusion colors are cast to ColorFormat and the light rig to LightRig,
        // so the source must use those concrete types.
        this.getRenderState().copyFrom(threeDFormat.a4());
        this.camera.rg(threeDFormat.getCamera());
        this.contourColor.rg((ColorFormat) threeDFormat.getContourColor());
        this.contourWidth = threeDFormat.getContourWidth();
        this.depth = threeDFormat.getDepth();
        this.extrusionColor.rg((ColorFormat) threeDFormat.getExtrusionColor());
        this.extrusionHeight = threeDFormat.getExtrusionHeight();
        this.lightRig.rg((LightRig) threeDFormat.getLightRig());
        this.material = threeDFormat.getMaterial();
        this.bevelBottom.rg(threeDFormat.getBevelBottom());
        this.bevelTop.rg(threeDFormat.getBevelTop());
        this.markChanged();
    }

    final long getVersion()
    {
        // Each addition is masked to 32 bits, so the sum wraps modulo 2^32. With a local count of
        // 3 and every sub-object at 0, the result is 3.
        return (((((((version & 0xffffffffL) + (getRenderState().getVersion() & 0xffffffffL) & 0xffffffffL) + (bevelTop.getVersion() & 0xffffffffL) & 0xffffffffL) + (bevelBottom.getVersion() & 0xffffffffL) & 0xffffffffL) + (contourColor.getVersion() & 0xffffffffL) & 0xffffffffL) + (extrusionColor.getVersion() & 0xffffffffL) & 0xffffffffL) + (camera.getVersion() & 0xffffffffL) & 0xffffffffL) + (lightRig.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    private void markChanged()
    {
        version++;
        // An empty Nullable2 makes the next hasEffects call recompute its result.
        effectsCache = new Nullable2< Boolean >();
    }

    @Override
    public boolean equals(Object obj)
    {
        // Any IThreeDFormat can compare equal. The doubles are compared with ==, and the render
        // state and version are not compared.
        IThreeDFormat that = obj instanceof IThreeDFormat ? (IThreeDFormat) obj : null;

        if (that == null)
            return false;

        return contourWidth == that.getContourWidth() && extrusionHeight == that.getExtrusionHeight() && depth == that.getDepth() && material == that.getMaterial() && bevelTop.equals(that.getBevelTop()) && bevelBottom.equals(that.getBevelBottom()) && contourColor.equals(that.getContourColor()) && extrusionColor.equals(that.getExtrusionColor()) && camera.equals(that.getCamera()) && lightRig.equals(that.getLightRig());
    }

    @Override
    public int hashCode()
    {
        // This is the inherited identity hash and does not use the fields that equals compares.
        return super.hashCode();
    }
}
