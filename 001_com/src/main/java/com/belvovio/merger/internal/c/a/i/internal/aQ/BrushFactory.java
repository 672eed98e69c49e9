/*
 * Builds the library's Brush objects from brush descriptions whose b() code selects solid, hatch,
 * texture, linear gradient or path gradient, and offers default blends plus argument checks for
 * blend arrays. convertBrush dispatches by that code to one private creator per kind. The gradient
 * creators build inside try/finally blocks that close a partly built brush if a later step throws.
 * Colors, rectangles, points and matrices are converted through ak.a overloads. roundPointF and
 * roundSizeF change the object they are given and return it.
 */
package com.belvovio.merger.internal.c.a.i.internal.aQ;

import com.belvovio.merger.internal.c.a.i.Blend;
import com.belvovio.merger.internal.c.a.i.Brush;
import com.belvovio.merger.internal.c.a.i.Color;
import com.belvovio.merger.internal.c.a.i.ColorBlend;
import com.belvovio.merger.internal.c.a.i.ColorMap;
import com.belvovio.merger.internal.c.a.i.ColorMatrix;
import com.belvovio.merger.internal.c.a.i.Image;
import com.belvovio.merger.internal.c.a.i.ImageAttributes;
import com.belvovio.merger.internal.c.a.i.LoadOptions;
import com.belvovio.merger.internal.c.a.i.PointF;
import com.belvovio.merger.internal.c.a.i.RectangleF;
import com.belvovio.merger.internal.c.a.i.brushes.HatchBrush;
import com.belvovio.merger.internal.c.a.i.brushes.LinearMulticolorGradientBrush;
import com.belvovio.merger.internal.c.a.i.brushes.PathGradientBrush;
import com.belvovio.merger.internal.c.a.i.brushes.PathGradientBrushBase;
import com.belvovio.merger.internal.c.a.i.brushes.PathMulticolorGradientBrush;
import com.belvovio.merger.internal.c.a.i.brushes.SolidBrush;
import com.belvovio.merger.internal.c.a.i.brushes.TextureBrush;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.drawing.internal.cache.ak;
import com.belvovio.merger.internal.c.a.i.internal.kI.b;
import com.belvovio.merger.internal.c.a.i.internal.kI.d;
import com.belvovio.merger.internal.c.a.i.internal.kI.f;
import com.belvovio.merger.internal.c.a.i.internal.kI.h;
import com.belvovio.merger.internal.c.a.i.internal.kI.i;
import com.belvovio.merger.internal.c.a.i.internal.kI.j;
import com.belvovio.merger.internal.c.a.i.internal.kI.l;
import com.belvovio.merger.internal.c.a.i.internal.kI.p;
import com.belvovio.merger.internal.c.a.i.internal.kI.q;
import com.belvovio.merger.internal.c.a.i.internal.units.X;
import com.belvovio.merger.internal.c.a.i.internal.units.cE;
import com.belvovio.merger.internal.c.a.i.internal.lu.e;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;

/**
 * Provides a mechanism for creation a framework brush objects.
 */
public final class BrushFactory
{
    /**
     * Passed with every coordinate to lq.a.a in roundPointF and roundSizeF.
     */
    private static final int ROUND_DIGITS = 5;
    
    /**
     * Creates default <see cref="T:AsposeImaging.Blend">Blend</see> instance is used for gradient brushes.
     * The Factors array contains one element - 1, Positions array contains one element - 1.
     */
    public static Blend createDefaultBlend()
    {
        Blend blend = new Blend();
        blend.setFactors(new float[]
                             {
                                 1.0f
                             });
        blend.setPositions(new float[]
                               {
                                   1.0f
                               });
        return blend;
    }

    /**
     * Creates default <see cref="T:AsposeImaging.ColorBlend">ColorBlend</see> used for <see cref="T:AsposeImaging.Brushes.LinearMulticolorGradientBrush">LinearMulticolorGradientBrush</see>.
     * Contains two elements - black with position 0 and white with position 1.
     */
    public static ColorBlend createDefaultColorBlend()
    {
        ColorBlend colorBlend = new ColorBlend();
        colorBlend.setColors(new Color[]
                                 {
                                     Color.getBlack(), Color.getWhite()
                                 });
        colorBlend.setPositions(new float[]
                                    {
                                        0.0f, 1.0f
                                    });
        return colorBlend;
    }

    /**
     * Throws exception if some checks fail.
     *
     * @param blend The blend to check.
     * @param blendParameterName Name of the blend argument.
     */
    public static void validateBlend(Blend blend, String blendParameterName)
    {
        // The parameter name is checked first, so a null name throws even for a valid blend.
        if (blendParameterName == null)
        {
            throw new ArgumentNullException("blendParameterName");
        }

        if (blend == null)
        {
            throw new ArgumentNullException("blend");
        }

        if (blend.getFactors().length == 0)
        {
            throw new ArgumentException("Expected non empty Factors array.");
        }

        float[] positions = blend.getPositions();
        if (positions.length == 0)
        {
            throw new ArgumentException("Expected non empty Positions array.");
        }

        if (blend.getFactors().length != positions.length)
        {
            throw new ArgumentException("The Factors and Positions array should be equal in size.");
        }

        // A single-element blend, such as the default {1}/{1}, skips the endpoint checks, so its
        // lone position may be any value; longer blends must start at 0 and end at 1, while middle
        // positions are not checked for order.
        if (positions.length >= 2)
        {
            if (positions[0] != 0.0f)
            {
                throw new ArgumentException("The first Positions array element should be 0.");
            }

            if (positions[positions.length - 1] != 1.0f)
            {
                throw new ArgumentException("The last Positions array element should be 1.0.");
            }
        }
    }

    /**
     * Throws exception if some checks fail.
     */
    public static void validateColorBlend(ColorBlend blend, String blendParameterName)
    {
        if (blendParameterName == null)
        {
            throw new ArgumentNullException("blendParameterName");
        }

        if (blend == null)
        {
            throw new ArgumentNullException("blend");
        }

        // Unlike validateBlend, the 0 and 1 endpoint rules apply to every color blend, since at
        // least two entries are required.
        int numColors = blend.getColors().length;
        if (numColors < 2)
        {
            throw new ArgumentException("The colors array should contain at least 2 elements.");
        }

        float[] positions = blend.getPositions();
        if (positions.length < 2)
        {
            throw new ArgumentException("The positions array should contain at least 2 elements.");
        }

        if (positions.length != numColors)
        {
            throw new ArgumentException(
                "The positions and colors arrays should contain the same number of elements.");
        }

        if (positions[0] != 0.0f)
        {
            throw new ArgumentException("The first element in the positions array should be 0.");
        }

        if (positions[positions.length - 1] != 1.0f)
        {
            throw new ArgumentException("The last element in the positions array should be 1.0.");
        }
    }

    /**
     * Codes 0 to 4 map to solid, hatch, texture, linear and path brushes; any other code throws.
     * Each cast expects the object to be the matching subtype, and a mismatch fails with
     * ClassCastException.
     */
    public static Brush convertBrush(b brush)
    {
        switch (brush.b())
        {
            case 0:
            {
                return createSolidBrush((p)brush);
            }
            case 1:
            {
                return createHatchBrush((h)brush);
            }
            case 2:
            {
                return createTextureBrush((q)brush);
            }
            case 3:
            {
                return createLinearGradientBrush((j)brush);
            }
            case 4:
            {
                return createPathGradientBrush((l)brush);
            }
            default:
            {
                throw new InvalidOperationException("Unknown brush type.");
            }
        }
    }

    private static Brush createPathGradientBrush(l pathGradientBrush)
    {
        // Cleared just before returning, so the finally block closes the brush only when an
        // exception is on its way out.
        boolean disposeBrushOnError = true;
        PathGradientBrushBase result = null;

        com.belvovio.merger.internal.c.a.i.internal.jC.b pathBuilder =
            new com.belvovio.merger.internal.c.a.i.internal.jC.b();
        // The path is built before the try, so a failure here leaves no brush to close.
        pathGradientBrush.f().a(pathBuilder);

        try
        {
            if (pathGradientBrush.c() != null)
            {
                PathMulticolorGradientBrush brush = new PathMulticolorGradientBrush(pathBuilder.b());
                // The multicolor brush is given to result only after its colors are set, so this
                // inner flag and finally close it if setInterpolationColors throws.
                boolean disposeMulticolorOnError = true;
                try
                {
                    brush.setInterpolationColors(toColorBlend(pathGradientBrush, true));
                    result = brush;
                    disposeMulticolorOnError = false;
                }
                finally
                {
                    if (disposeMulticolorOnError)
                    {
                        brush.close();
                    }
                }
            }
            else
            {
                // Without preset colors, the brush takes a center color from g() and one surround
                // color for each entry of j().
                d[] srcColors = pathGradientBrush.j();
                Color[] surroundColors = new Color[srcColors.length];
                for (int i = 0; i < surroundColors.length; ++i)
                {
                    surroundColors[i] = ak.a(srcColors[i]);
                }

                PathGradientBrush brush = new PathGradientBrush(pathBuilder.b());
                brush.setCenterColor(ak.a(pathGradientBrush.g()));
                brush.setSurroundColors(surroundColors);
                result = brush;
            }

            // Transform, wrap mode and center point are applied to either kind; the center comes
            // from h().b() as x and h().c() as y.
            result.multiplyTransform(ak.a(pathGradientBrush.m()));
            result.setWrapMode(pathGradientBrush.n());
            result.setCenterPoint(new PointF(
                                      pathGradientBrush.h().b(),
                                      pathGradientBrush.h().c()));

            disposeBrushOnError = false;
            return result;
        }
        finally
        {
            if (disposeBrushOnError && (result != null))
            {
                result.close();
            }
        }
    }

    /**
     * Each of four components is read, passed through lq.a.a with ROUND_DIGITS and written back
     * into the same object, which is returned.
     */
    public static cE roundPointF(cE point)
    {
        point.c((float)com.belvovio.merger.internal.c.a.i.internal.lq.a.a(point.k(), ROUND_DIGITS));
        point.d((float)com.belvovio.merger.internal.c.a.i.internal.lq.a.a(point.l(), ROUND_DIGITS));
        point.b((float)com.belvovio.merger.internal.c.a.i.internal.lq.a.a(point.j(), ROUND_DIGITS));
        point.a((float)com.belvovio.merger.internal.c.a.i.internal.lq.a.a(point.i(), ROUND_DIGITS));
        return point;
    }

    public static X roundSizeF(X size)
    {
        size.a((float)com.belvovio.merger.internal.c.a.i.internal.lq.a.a(size.b(), ROUND_DIGITS));
        size.b((float)com.belvovio.merger.internal.c.a.i.internal.lq.a.a(size.c(), ROUND_DIGITS));
        return size;
    }

    private static Brush createLinearGradientBrush(j linearGradientBrush)
    {
        boolean disposeBrushOnError = true;
        LinearMulticolorGradientBrush result = null;
        try
        {
            cE rect = roundPointF(linearGradientBrush.f());
            X startPoint = roundSizeF(linearGradientBrush.k());
            X endPoint = roundSizeF(linearGradientBrush.l());
            // When either point reports a(), the rectangle is used instead: rect.d() true selects
            // the no-argument constructor, otherwise the rectangle, j() as a float and i() are
            // passed.
            if (startPoint.a() || endPoint.a())
            {
                if (rect.d())
                {
                    result = new LinearMulticolorGradientBrush();
                }
                else
                {
                    result = new LinearMulticolorGradientBrush(ak.a(rect),
                                                               (float)linearGradientBrush.j(), linearGradientBrush.i());
                }
            }
            else
            {
                result = new LinearMulticolorGradientBrush(ak.a(startPoint),
                                                           ak.a(endPoint));
            }

            result.multiplyTransform(ak.a(linearGradientBrush.m()));
            result.setWrapMode(linearGradientBrush.n());
            // Interpolation colors are set only when c() is non-null; otherwise the brush keeps
            // what its constructor gave it.
            if (linearGradientBrush.c() != null)
            {
                result.setInterpolationColors(toColorBlend(linearGradientBrush, false));
            }

            disposeBrushOnError = false;
            return result;
        }
        finally
        {
            if (disposeBrushOnError && (result != null))
            {
                result.close();
            }
        }
    }
       
    private static ColorBlend toColorBlend(f gradient, boolean normalizePosition)
    {
        i[] presets = gradient.c();
        
        // Colors and positions are filled in preset order, one pair per preset.
        List colors = new List(presets.length);
        e positions = new e(presets.length);
        
        for (i p : presets)
        {
            colors.addItem(ak.a(p.a()));
            positions.e(p.b());
        }

        // When the entry read at positions.b() - 1 is not 1.0f, a position 1.0 is added along with
        // a clone of the last color, so stops ending at 0.6 gain a final stop at 1.0 in the same
        // color.
        if (positions.e(positions.b() - 1) != 1.0f)
        {
            positions.e(1.0f);
            colors.addItem(((Color)colors.get_Item(colors.size() - 1)).Clone());
        }

        ColorBlend colorBlend = new ColorBlend();
        colorBlend.setColors((Color[])colors.toArray(new Color[0]));
        colorBlend.setPositions(positions.f());
        return colorBlend;
    }

    private static Brush createTextureBrush(q textureBrush)
    {
        ImageAttributes imageAttributes = new ImageAttributes();
        applyColorMap(textureBrush, imageAttributes);
        applyColorMatrix(textureBrush, imageAttributes);

        LoadOptions loadOptions = new LoadOptions();
        // Both load options are switched on before the texture bytes from c() are decoded from
        // memory.
        loadOptions.a(true);
        loadOptions.c(true);

        Image textureImage = Image.c(new MemoryStream(textureBrush.c()), loadOptions);
        RectangleF textureBounds = getTextureBounds(textureBrush, textureImage);
        TextureBrush result = new TextureBrush(textureImage, textureBounds, imageAttributes);

        // The transform is set outright here, while the gradient creators multiply into the
        // existing one.
        result.setTransform(ak.a(textureBrush.m()));
        result.setWrapMode(textureBrush.n());

        return result;
    }

    private static void applyColorMap(q textureBrush, ImageAttributes imageAttributes)
    {
        // e() holds old and new colors in pairs; a null array leaves no remap table set.
        d[] oldNewColors = textureBrush.e();
        if (oldNewColors == null)
        {
            return;
        }

        // Integer division drops an unpaired trailing color: five entries give two mappings.
        ColorMap[] imagingColorMap = new ColorMap[oldNewColors.length / 2];
        for (int i = 0; i < imagingColorMap.length; ++i)
        {
            ColorMap imagingMap = new ColorMap();
            imagingMap.setOldColor(ak.a(oldNewColors[i * 2]));
            imagingMap.setNewColor(ak.a(oldNewColors[i * 2 + 1]));
            imagingColorMap[i] = imagingMap;
        }

        imageAttributes.setRemapTable(imagingColorMap);
    }

    private static void applyColorMatrix(q textureBrush, ImageAttributes imageAttributes)
    {
        // -Float.MAX_VALUE in d() means no color matrix is applied.
        if (textureBrush.d() == -Float.MAX_VALUE)
        {
            return;
        }

        ColorMatrix imagingSub = new ColorMatrix();
        // Only entry (3,3) of a new matrix is set to d() before it is handed to the attributes.
        imagingSub.set_Item(3, 3, textureBrush.d());
        imageAttributes.setColorMatrix(imagingSub, 0, 1);
    }

    private static RectangleF getTextureBounds(q textureBrush, Image textureImage)
    {
        // An empty f() rectangle means the whole image, from (0,0) at its full width and height.
        return RectangleF.op_Equality(ak.a(textureBrush.f()), RectangleF.getEmpty())
            ? new RectangleF(0, 0, textureImage.getWidth(), textureImage.getHeight())
            : ak.a(textureBrush.f());
    }

    private static Brush createHatchBrush(h brush)
    {
        HatchBrush result = new HatchBrush();
        // Style comes from c(), foreground color from d() and background color from e().
        result.setHatchStyle(brush.c());
        result.setForegroundColor(ak.a(brush.d()));
        result.setBackgroundColor(ak.a(brush.e()));
        return result;
    }

    private static Brush createSolidBrush(p brush)
    {
        return new SolidBrush(ak.a(brush.c()));
    }
    
    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private BrushFactory() {
    }
}
