/*
 * Models a light at a fixed position. getLight returns the unit direction from a given point
 * towards that position. Because isConstant returns false, the direction varies from pixel to
 * pixel, so a lighting filter has to ask for it per pixel rather than once.
 */
package com.belvovio.merger.internal.c.a.pd.internal.filters;

import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalField;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Svg.Rendering.Filters.PointLight")
public class PointLight extends Light {
    @InternalField
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.PointLight.{_lightX,_lightY,_lightZ}")
    private float lightX;
    @InternalField
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.PointLight.{_lightX,_lightY,_lightZ}")
    private float lightY;
    @InternalField
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.PointLight.{_lightX,_lightY,_lightZ}")
    private float lightZ;

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.PointLight.#ctor(float,float,float,Color)")
    public PointLight(float lightX, float lightY, float lightZ, Color2 color) {
        // The colour is passed to the base class as a float array; this class only adds the
        // position.
        super(color.toFloatArray());
        this.lightX = lightX;
        this.lightY = lightY;
        this.lightZ = lightZ;
    }

    @Override
    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.PointLight.GetLight(float,float,float,float[])")
    @ApiOverride
    public void getLight(float x, float y, float z, float[] result) {
        // The vector from the point to the light. Example: light at (3, 4, 0) and point (0, 0, 0)
        // give (3, 4, 0) with length 5, which normalises to (0.6, 0.8, 0).
        float x2 = this.lightX - x;
        float y2 = this.lightY - y;
        float z2 = this.lightZ - z;
        float length = (float) MathHelper.sqrt(((x2 * x2) + (y2 * y2)) + (z2 * z2));
        // When the point sits exactly on the light the length is 0, and the zero vector is
        // returned instead of dividing by zero.
        if (length > 0.0f) {
            float s = 1.0f / length;
            x2 *= s;
            y2 *= s;
            z2 *= s;
        }
        result[0] = x2;
        result[1] = y2;
        result[2] = z2;
    }

    @Override
    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.PointLight.IsConstant()")
    @ApiOverride
    public boolean isConstant() {
        return false;
    }
}
