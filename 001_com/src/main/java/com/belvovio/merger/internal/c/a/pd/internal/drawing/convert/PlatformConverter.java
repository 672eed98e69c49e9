/*
 * Converts platform-neutral drawing descriptors (brushes, colors, matrices, paths and pens) into
 * native drawing objects. toNativeBrush picks one private factory per brush kind from the brush's
 * numeric type code. Those factories reuse toNativeColor and toNativeMatrix for colors and
 * transforms, and the path gradient factory reuses toNativePath for its outline. toNativePen
 * builds its brush through toNativeBrush and then copies the pen's stroke settings. Every member
 * is static and the class holds no fields, so calls need no particular order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.drawing.convert;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.brushes.BrushDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.brushes.GradientBrushDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.brushes.HatchBrushDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.brushes.LinearGradientBrushDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.brushes.PathGradientBrushDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.brushes.SolidBrushDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.brushes.TextureBrushDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.drawingapi.DrColor;
import com.belvovio.merger.internal.c.a.pd.internal.drawingapi.DrPen;
import com.belvovio.merger.internal.c.a.pd.internal.drawingapi.GraphicsPath2;
import com.belvovio.merger.internal.c.a.pd.internal.drawingapi.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.nativedrawing.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.ColorConverter;
import com.belvovio.merger.internal.c.a.pd.internal.cache.NativeBrush;
import com.belvovio.merger.internal.c.a.pd.internal.cache.NativeImage;
import com.belvovio.merger.internal.c.a.pd.internal.cache.NativePen;
import com.belvovio.merger.internal.c.a.pd.internal.cache.NativeTextureBrush;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.nativedrawing2d.AffineMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.nativedrawing2d.NativeBlend;
import com.belvovio.merger.internal.c.a.pd.internal.nativedrawing2d.NativeColorBlend;
import com.belvovio.merger.internal.c.a.pd.internal.nativedrawing2d.NativeGraphicsPath;
import com.belvovio.merger.internal.c.a.pd.internal.nativedrawing2d.NativeHatchBrush;
import com.belvovio.merger.internal.c.a.pd.internal.nativedrawing2d.NativeLinearGradientBrush;
import com.belvovio.merger.internal.c.a.pd.internal.nativedrawing2d.NativePathGradientBrush;
import com.belvovio.merger.internal.c.a.pd.internal.nativeimaging.ColorMap2;
import com.belvovio.merger.internal.c.a.pd.internal.nativeimaging.ColorMatrix2;
import com.belvovio.merger.internal.c.a.pd.internal.nativeimaging.ImageAttributes2;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

/**
 * The platform converter class.
 */
@Static
@DocReference(id = "T:Aspose.Html.Drawing.Utils.PlatformConverter")
@ApiType
public class PlatformConverter {
    /**
     * Hands the descriptor's factors and positions arrays to a new NativeBlend. It is only reached
     * from the linear gradient factory, and only when factors are non-null.
     */
    @Internal
    @Static
    @DocReference(id = "M:Aspose.Html.Drawing.Utils.PlatformConverter.CreateBlend(IDrGradientBrushBase)")
    private static NativeBlend createBlend(GradientBrushDescriptor gradientBrush) {
        NativeBlend blend = new NativeBlend();
        {
            blend.setFactors(gradientBrush.getFactors());
            blend.setPositions(gradientBrush.getPositions());
        }
        return blend;
    }

    /**
     * Each descriptor color goes through toNativeColor before being packed to ARGB, so an empty
     * descriptor color becomes the ARGB of Color2.empty.
     */
    @Internal
    @Static
    @DocReference(id = "M:Aspose.Html.Drawing.Utils.PlatformConverter.CreateHatchBrush(IDrHatchBrush)")
    private static NativeBrush createHatchBrush(HatchBrushDescriptor hatchBrush) {
        return new NativeHatchBrush(hatchBrush.getStyle(), toNativeColor(hatchBrush.getForeColor()).toArgb(), toNativeColor(hatchBrush.getBackColor()).toArgb());
    }

    /**
     * Builds a color blend with one entry per interpolation stop. For example, three stops at 0,
     * 0.5 and 1 give three colors and positions {0, 0.5, 1}. The callers only invoke it when the
     * interpolation array is non-null.
     */
    @Internal
    @Static
    @DocReference(id = "M:Aspose.Html.Drawing.Utils.PlatformConverter.CreateInterpolationColors(IDrGradientBrushBase,bool)")
    private static NativeColorBlend createInterpolationColors(GradientBrushDescriptor gradientBrush, boolean isPath) {
        Color2[] colors = (Color2[]) ArrayUtil.asArray(ArrayUtil.createArray(TypeCast.typeof(Color2.class), gradientBrush.getInterpolationColors().length));
        float[] positions = new float[gradientBrush.getInterpolationColors().length];

        for (int i = 0; i < gradientBrush.getInterpolationColors().length; i++) {
            // The converted color is copied into the slot at the same index as its position, so
            // colors[i] and positions[i] always describe the same stop.
            toNativeColor(gradientBrush.getInterpolationColors()[i].getColor()).copyTo(colors[i]);
            positions[i] = gradientBrush.getInterpolationColors()[i].getPosition();
        }

        NativeColorBlend colorBlend = new NativeColorBlend();
        {
            colorBlend.setColors(colors);
            colorBlend.setPositions(positions);
        }

        return colorBlend;
    }

    /**
     * Two construction modes are used. If both start and end points are present, the gradient runs
     * between them. Otherwise it is built from the descriptor's rectangle plus an angle and its
     * scalable flag.
     */
    @Internal
    @Static
    @DocReference(id = "M:Aspose.Html.Drawing.Utils.PlatformConverter.CreateLinearGradientBrush(IDrLinearGradientBrush)")
    private static NativeBrush createLinearGradientBrush(LinearGradientBrushDescriptor gradientBrush) {
        NativeLinearGradientBrush brush;
        if (!gradientBrush.getStartPoint().isEmpty() && !gradientBrush.getEndPoint().isEmpty()) {
            brush = new NativeLinearGradientBrush(
                    gradientBrush.getStartPoint().getValue(),
                    gradientBrush.getEndPoint().getValue(),
                    toNativeColor(gradientBrush.getStartColor()).toArgb(),
                    toNativeColor(gradientBrush.getEndColor()).toArgb());
        } else {
            RectangleF2 rect = gradientBrush.getRectangle().getNative();
            // A zero width or height is replaced by 1, so a 100 by 0 rectangle becomes 100 by 1
            // and the constructor always gets a rectangle with extent in both directions.
            if (rect.getWidth() == 0f) rect.setWidth(1f);
            if (rect.getHeight() == 0f) rect.setHeight(1f);

            brush = new NativeLinearGradientBrush(
                    rect.getNative(),
                    toNativeColor(gradientBrush.getStartColor()).toArgb(),
                    toNativeColor(gradientBrush.getEndColor()).toArgb(),
                    (float) gradientBrush.getAngle(),
                    gradientBrush.isAngleScalable());
        }

        // The descriptor's transform is multiplied onto the brush after construction, so it
        // applies in both construction modes.
        brush.multiplyTransform(toNativeMatrix(gradientBrush.getTransform()), 1);
        brush.setWrapMode(gradientBrush.getWrapMode());

        // The blend is set before the interpolation colors. When a descriptor carries both, both
        // setters run in that order.
        if (gradientBrush.getFactors() != null) {
            brush.setBlend(createBlend((GradientBrushDescriptor) gradientBrush));
        }

        if (gradientBrush.getInterpolationColors() != null) {
            brush.setInterpolationColors(createInterpolationColors(gradientBrush, false));
        }

        return brush;
    }

    /**
     * Builds a path gradient whose outline comes from toNativePath. Unlike the linear case, the
     * transform here is assigned with setTransform rather than multiplied in, and descriptor
     * factors are never turned into a blend.
     */
    @Internal
    @Static
    @DocReference(id = "M:Aspose.Html.Drawing.Utils.PlatformConverter.CreatePathGradientBrush(IDrPathGradientBrush)")
    private static NativeBrush createPathGradientBrush(PathGradientBrushDescriptor pathBrush) {
        NativeGraphicsPath path = toNativePath(pathBrush.getPath());
        NativePathGradientBrush brush = new NativePathGradientBrush(path);
        {
            brush.setCenterPoint(pathBrush.getCenterPoint().getValue());
            brush.setTransform(toNativeMatrix(pathBrush.getTransform()));
            brush.setWrapMode(pathBrush.getWrapMode());
        }

        if (pathBrush.getInterpolationColors() != null) {
            brush.setInterpolationColors(createInterpolationColors(pathBrush, true));
        }

        return brush;
    }

    @Internal
    @Static
    @DocReference(id = "M:Aspose.Html.Drawing.Utils.PlatformConverter.CreateSolidBrush(IDrSolidBrush)")
    private static NativeBrush createSolidBrush(SolidBrushDescriptor solidBrush) {
        // A solid brush is simply a ColorConverter built from the packed ARGB of the converted
        // color.
        return new ColorConverter(toNativeColor(solidBrush.getColor()).toArgb());
    }

    @Internal
    @Static
    @DocReference(id = "M:Aspose.Html.Drawing.Utils.PlatformConverter.CreateTextureBrush(IDrTextureBrush)")
    private static NativeBrush createTextureBrush(TextureBrushDescriptor textureBrush) {
        // The image attributes are filled first, with the color map and then the opacity, because
        // they are passed into the brush constructor below.
        ImageAttributes2 imageAttributes = new ImageAttributes2();
        setColorMap(textureBrush, imageAttributes);
        setOpacity(textureBrush, imageAttributes);

        // The image is decoded from the descriptor's raw bytes through a memory stream each time a
        // texture brush is created.
        NativeImage image = NativeImage.fromStream(new MemoryStream2(textureBrush.getImageBytes()));
        RectangleF2 imageArea = getImageArea(textureBrush, image).getNative();

        NativeTextureBrush brush = new NativeTextureBrush(image, imageArea.getNative(), imageAttributes);
        {
            brush.setTransform(toNativeMatrix(textureBrush.getTransform()));
            brush.setWrapMode(textureBrush.getWrapMode());
        }

        return brush;
    }

    @Internal
    @Static
    @DocReference(id = "M:Aspose.Html.Drawing.Utils.PlatformConverter.GetImageArea(IDrTextureBrush,Image)")
    private static RectangleF2 getImageArea(TextureBrushDescriptor textureBrush, NativeImage image) {
        // An empty descriptor rectangle means the whole image. For example, a 64 by 32 image
        // yields (0, 0, 64, 32). Any other rectangle is used as given.
        return RectangleF2.isEqual(textureBrush.getRectangle(), RectangleF2.empty) ? new RectangleF2(0.0F, 0.0F, image.getWidth(), image.getHeight()) : textureBrush.getRectangle();
    }

    @Internal
    @Static
    @DocReference(id = "M:Aspose.Html.Drawing.Utils.PlatformConverter.SetColorMap(IDrTextureBrush,ImageAttributes)")
    private static void setColorMap(TextureBrushDescriptor textureBrush, ImageAttributes2 imageAttributes) {
        // A null color map leaves the attributes untouched.
        if (textureBrush.getColorMap() == null) return;

        // The color map is a flat array of old/new color pairs, so the map count is length / 2.
        // With five entries this gives two maps, (0,1) and (2,3), and entry 4 is ignored.
        ColorMap2[] colorMaps = new ColorMap2[textureBrush.getColorMap().length / 2];

        for (int i = 0; i < colorMaps.length; i++) {
            ColorMap2 colorMap = new ColorMap2();
            {
                colorMap.setOldColor(toNativeColor(textureBrush.getColorMap()[i * 2]).toArgb());
                colorMap.setNewColor(toNativeColor(textureBrush.getColorMap()[i * 2 + 1]).toArgb());
            }
            colorMaps[i] = colorMap;
        }

        imageAttributes.setColorMap(colorMaps);
    }

    @Internal
    @Static
    @DocReference(id = "M:Aspose.Html.Drawing.Utils.PlatformConverter.SetOpacity(IDrTextureBrush,ImageAttributes)")
    private static void setOpacity(TextureBrushDescriptor textureBrush, ImageAttributes2 imageAttributes) {
        // -Float.MAX_VALUE marks an unset opacity. In that case no color matrix is installed and
        // the image keeps its own alpha.
        if (textureBrush.getOpacity() == (-Float.MAX_VALUE)) return;

        ColorMatrix2 matrix = new ColorMatrix2();
        // Only element (3,3) of a fresh ColorMatrix2 is assigned the opacity. The rest of the
        // matrix stays as its constructor leaves it.
        matrix.setItem(3, 3, textureBrush.getOpacity());

        imageAttributes.setColorMatrix(matrix, 0, 1);
    }

    /**
     * Converts the common brush to native.
     *
     * @param brush The common brush.
     * @return The <see cref="NativeBrush"/>.
     */
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Drawing.Utils.PlatformConverter.ToNative(IDrBrush)")
    public static NativeBrush toNativeBrush(BrushDescriptor brush) {
        // The casts below depend on the type code matching the concrete descriptor class. A
        // mismatch fails with a ClassCastException.
        switch (brush.getType()) {
            case 0:
                return createSolidBrush((SolidBrushDescriptor) brush);

            case 1:
                return createHatchBrush((HatchBrushDescriptor) brush);

            case 2:
                return createTextureBrush((TextureBrushDescriptor) brush);

            case 3:
                return createLinearGradientBrush((LinearGradientBrushDescriptor) brush);

            case 5:
                return createPathGradientBrush((PathGradientBrushDescriptor) brush);

        }

        // Type code 4 and any code other than 0, 1, 2, 3 or 5 end here.
        throw new NotSupportedException2("Unknown brush type.");
    }

    /**
     * Converts the common color to native.
     *
     * @param color The color.
     * @return The <see cref="Color2"/>.
     */
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Drawing.Utils.PlatformConverter.ToNative(IDrColor)")
    public static Color2 toNativeColor(DrColor color) {
        // An empty color maps to Color2.empty. Any other color is rebuilt from its packed ARGB
        // value.
        return color.isEmpty() ? Color2.empty : Color2.fromArgb(color.getArgb());
    }

    /**
     * Converts common matrix to native.
     *
     * @param matrix The matrix.
     * @return The <see cref="AffineMatrix"/>.
     */
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Drawing.Utils.PlatformConverter.ToNative(IDrMatrix)")
    public static AffineMatrix toNativeMatrix(Matrix2 matrix) {
        // The six components are passed in the order M11, M12, M21, M22, OffsetX, OffsetY.
        return new AffineMatrix(matrix.getM11(), matrix.getM12(), matrix.getM21(), matrix.getM22(), matrix.getOffsetX(), matrix.getOffsetY());
    }

    /**
     * Converts the common path to native.
     *
     * @param path The common path.
     * @return The <see cref="NativeGraphicsPath"/>.
     */
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Drawing.Utils.PlatformConverter.ToNative(IDrPath)")
    public static NativeGraphicsPath toNativePath(GraphicsPath2 path) {
        // The point and type arrays are passed together to the constructor, and the fill mode is
        // set only after the path exists.
        NativeGraphicsPath nativePath = new NativeGraphicsPath(path.getPoints(), path.getTypes());
        nativePath.setFillMode(path.getFillMode());
        return nativePath;
    }

    /**
     * Converts common pen to native.
     *
     * @param pen The common pen.
     * @return The <see cref="NativePen"/>.
     */
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Drawing.Utils.PlatformConverter.ToNative(IDrPen)")
    public static NativePen toNativePen(DrPen pen) {
        // The brush goes through toNativeBrush, so a pen with an unsupported brush type fails here
        // with the same NotSupportedException2.
        NativePen nativePen = new NativePen(toNativeBrush(pen.getBrush()));
        {
            nativePen.setWidth(pen.getWidth());
            nativePen.setMiterLimit(pen.getMiterLimit());
            nativePen.setStartCap(pen.getStartCap());
            nativePen.setEndCap(pen.getEndCap());
            nativePen.setLineJoin(pen.getLineJoin());
            nativePen.setDashCap(pen.getDashCap());
            nativePen.setAlignment(pen.getAlignment());
            nativePen.setPenType(pen.getPenType());
            nativePen.setDashStyle(pen.getDashStyle());
            // The dash offset is copied only for dash style 5. For other styles the native pen
            // keeps whatever offset it started with.
            if (pen.getDashStyle() == 5) {
                nativePen.setDashOffset(pen.getDashOffset());
            }
        }
        // The compound array is copied only when it is non-empty and the native pen type, already
        // set above, is not 1. Otherwise the native pen keeps its default.
        if (pen.getCompoundArray().length > 0 && nativePen.getPenType() != 1) {
            nativePen.setCompoundArray(pen.getCompoundArray());
        }

        return nativePen;
    }

}
