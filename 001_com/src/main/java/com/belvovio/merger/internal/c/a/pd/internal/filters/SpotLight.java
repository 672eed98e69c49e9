/*
 * Models a spot light for lighting filters: a fixed position, a unit axis pointing toward a target
 * point, and a cone given by its half-angle. For each surface point, getLightMultiplier writes the
 * unit vector from the point to the light and returns an intensity that is zero outside the cone
 * and otherwise falls off softly at the cone edge, sharpened by the specular exponent. getLight
 * scales that vector by the intensity, and getLightRow4 repeats the work across a row of pixels.
 */
package com.belvovio.merger.internal.c.a.pd.internal.filters;

import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.shared.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.shared.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.shared.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.shared.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.shared.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Svg.Rendering.Filters.SpotLight")
public class SpotLight extends LightSource
{
    @Internal
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SpotLight._s")
    private float[] s = new float[3];
    @Internal
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SpotLight._specularExponent")
    private float specularExponent;
    @Internal
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SpotLight.{_lX,_lY,_lZ}")
    private float lightX;
    @Internal
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SpotLight.{_lX,_lY,_lZ}")
    private float lightY;
    @Internal
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SpotLight.{_lX,_lY,_lZ}")
    private float lightZ;
    @Internal
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SpotLight.{_limitingConeAngle,_limitingCos}")
    private float limitingConeAngle;
    @Internal
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SpotLight.{_limitingConeAngle,_limitingCos}")
    private float limitingCos;
    @Internal
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SpotLight.{_pointAtX,_pointAtY,_pointAtZ}")
    private float pointAtX;
    @Internal
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SpotLight.{_pointAtX,_pointAtY,_pointAtZ}")
    private float pointAtY;
    @Internal
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Filters.SpotLight.{_pointAtX,_pointAtY,_pointAtZ}")
    private float pointAtZ;

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.SpotLight.#ctor(float,float,float,float,float,float,float,float,Color)")
    public SpotLight(float lightX, float lightY, float lightZ, float pointAtX, float pointAtY, float pointAtZ,
                     float specularExponent, float limitingConeAngle, Color2 lightColor)
    {
        // The base class receives the light colour as a packed ARGB int.
        super(lightColor.toArgb());
        this.lightX = lightX;
        this.lightY = lightY;
        this.lightZ = lightZ;
        this.pointAtX = pointAtX;
        this.pointAtY = pointAtY;
        this.pointAtZ = pointAtZ;
        this.specularExponent = specularExponent;
        this.limitingConeAngle = limitingConeAngle;
        // The cone test compares cosines, so the cosine is computed once here; 30 degrees gives
        // about 0.866 and 90 degrees gives 0, which admits any point in front of the light.
        limitingCos = (float)MathHelper.cos(degreesToRadians(limitingConeAngle));

        // The axis runs from the light toward pointAt; if both coincide its length is zero and the
        // components become NaN, so no point passes the cone test.
        s[0] = pointAtX - lightX;
        s[1] = pointAtY - lightY;
        s[2] = pointAtZ - lightZ;

        // Normalises the axis, e.g. a difference of (3,0,4) has length 5, so inv is 0.2 and the
        // axis becomes (0.6,0,0.8).
        float inv = (float)(1 / MathHelper.sqrt(s[0] * s[0] + s[1] * s[1] + s[2] * s[2]));

        s[0] *= inv;
        s[1] *= inv;
        s[2] *= inv;
    }

    @Override
    @ApiOverride
    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.SpotLight.GetLight(float,float,float,float[])")
    public void getLight(float pointX, float pointY, float pointZ, float[] lightVector)
    {
        float lightMultiplier = getLightMultiplier(pointX, pointY, pointZ, lightVector);

        // Outside the cone the multiplier is 0, so the vector collapses to zero.
        lightVector[0] *= lightMultiplier;
        lightVector[1] *= lightMultiplier;
        lightVector[2] *= lightMultiplier;
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.SpotLight.GetLightMultiplier(float,float,float,float[])")
    public final float getLightMultiplier(float pointX, float pointY, float pointZ, float[] lightVector)
    {
        float lx = lightX - pointX;
        float ly = lightY - pointY;
        float lz = lightZ - pointZ;

        float inv = (float)(1 / MathHelper.sqrt((lx * lx + ly * ly + lz * lz)));

        lx *= inv;
        ly *= inv;
        lz *= inv;

        // Negated because the normalised vector points toward the light while the axis points away
        // from it; with the light at (0,0,10) aimed at the origin, the point (0,0,0) gives a dot
        // of 1.
        float dot = -(lx * s[0] + ly * s[1] + lz * s[2]);

        // The unit vector is written even when the point lies outside the cone.
        lightVector[0] = lx;
        lightVector[1] = ly;
        lightVector[2] = lz;

        float result = 0;

        // The comparison is strict, so a point exactly on the cone edge gets 0.
        if (dot > limitingCos)
        {
            // Soft falloff towards the cone edge: 1 - (limitingCos / dot)^64
            double r = (limitingCos / dot);
            // With limitingCos 0.5, a dot of 0.51 gives r about 0.98 and r^64 about 0.28, so the
            // falloff is about 0.72; at a dot of 1 the falloff is almost exactly 1.
            double r2 = r * r;
            double r4 = r2 * r2;
            double r8 = r4 * r4;
            double r16 = r8 * r8;
            double r32 = r16 * r16;

            // A higher exponent narrows the beam toward the axis; an exponent of 0 leaves just the
            // edge falloff.
            result = (float)((1.0f - r32 * r32) * MathHelper.pow(dot, specularExponent));
        }

        return result;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.SpotLight.GetLightRow4(float,float,float,int,float[][])")
    public final float[][] getLightRow4(float pointX, float pointY, float x_inc, int pixelCount, float[][] vectors)
    {
        // Each returned entry has four slots: 0 to 2 hold the unit light vector and 3 holds the
        // multiplier; only element 3 of each input vector is read, as the point's z.
        float[][] lightVectorList = new float[pixelCount][];

        for (int i = 0; i < pixelCount; ++i)
        {
            lightVectorList[i] = new float[4];
        }

        for (int i = 0; i < pixelCount; ++i)
        {
            lightVectorList[i][3] = getLightMultiplier(pointX, pointY, vectors[i][3], lightVectorList[i]);

            // Only x advances, so pointX 0 with x_inc 1 over three pixels samples x 0, 1 and 2
            // while y stays fixed.
            pointX += x_inc;
        }

        return lightVectorList;
    }

    @Override
    @ApiOverride
    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Filters.SpotLight.IsConstant()")
    public boolean isConstant()
    {
        // The light direction and intensity depend on the surface point, so they cannot be
        // computed once per filter.
        return false;
    }
}
