package com.belvovio.merger.internal.c.a.pd.internal.common;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointI;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleI;
import com.belvovio.merger.internal.c.a.pd.internal.cache.SizeF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.SizeI;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.CastHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;

/**
 * The class for the conversion of various values (Example: Points to Pixels, EMU to Twips, etc.).
 * 
 */
@Exported
@Static
@DocReference(name="T:Aspose.Html.Common.ConvertUtilCore")
public class ImageDataType {
    /**
    * This constant is used to transform the value of degrees to the value of DmlAngles and vice versa.
     */
    @Documented
    @Exported
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.DmlAnglesPerDegree")
    public static final double DmlAnglesPerDegree = 60000.0;
    /**
    * The number of EMUs per point.
     */
    @Documented
    @Exported
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.EmusPerPoint")
    public static final double EmusPerPoint = 12700.0;
    /**
    * The number of twips per point.
     */
    @Documented
    @Exported
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.TwipsPerPoint")
    public static final double TwipsPerPoint = 20.0;
    /**
    * The number of points per twip.
     */
    @Documented
    @Exported
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.PointsPerTwip")
    public static final double PointsPerTwip = 0.05;
    /**
    * The number of EMUs per twip.
     */
    @Documented
    @Internal2
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.EmusPerTwip")
    private static final double EmusPerTwip = 635.0;
    /**
    * The number of Li per point.
     */
    @Documented
    @Exported
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.LisPerPoint")
    public static final int LisPerPoint = 1000;
    /**
    * The number of Li per half point.
     */
    @Documented
    @Internal2
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.LisPerHalfPoint")
    private static final int LisPerHalfPoint = 500;
    /**
    * The default value of points per inch.
     */
    @Documented
    @Internal2
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.PointsPerInch")
    private static final double PointsPerInch = 72.0;
    /**
    * The number of Li per inch.
     */
    @Documented
    @Internal2
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.LisPerInch")
    private static final int LisPerInch = CastHelper.castToInt32(72000.0, 14);
    /**
    * The number of Li per twip.
     */
    @Documented
    @Exported
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.LisPerTwip")
    public static final int LisPerTwip = CastHelper.castToInt32(50.0, 14);
    /**
    * The maximum fixed-point value.
     */
    @Documented
    @Exported
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.MaxFixedValue")
    public static final double MaxFixedValue = 32767.99998474121;
    /**
    * The maximum size in Li.
     */
    @Documented
    @Exported
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.MaxSizeLis")
    public static final int MaxSizeLis = 1584000;
    /**
    * The maximum size in points.
     */
    @Documented
    @Exported
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.MaxSizePoint")
    public static final double MaxSizePoint = 1584.0;
    /**
    * The minimum fixed-point value.
     */
    @Documented
    @Exported
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.MinFixedValue")
    public static final double MinFixedValue = -32768.99998474121;
    /**
    * The number of millimeters per inch.
     */
    @Documented
    @Exported
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.MmPerInch")
    public static final double MmPerInch = 25.4;
    /**
    * The number of points per hundredth of an inch.
     */
    @Documented
    @Exported
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.PointsPerHundredthInch")
    public static final float PointsPerHundredthInch = 0.71999997f;
    /**
    * The default value of points per line.
     */
    @Documented
    @Internal2
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.PointsPerLine")
    private static final double PointsPerLine = 12.0;
    /**
    * This constant is used for transformation of points to millimeters and vice versa if needed.
     */
    @Documented
    @Internal2
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.PointsPerMm")
    private static final double PointsPerMm = 2.834645669291339;
    /**
    * The number of points per hundredth of a millimeter.
     */
    @Documented
    @Exported
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.PointsPerHundredthMm")
    public static final float PointsPerHundredthMm = 0.028346457f;
    /**
    * The number of points per tenth of a millimeter.
     */
    @Documented
    @Exported
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.PointsPerTenthMm")
    public static final float PointsPerTenthMm = 0.28346458f;
    /**
    * The default value of points per cm.
     */
    @Documented
    @Internal2
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.PointsPerCm")
    private static final double PointsPerCm = 28.34645669291339;
    /**
    * The number of points per thousandth of an inch.
     */
    @Documented
    @Exported
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.PointsPerThousandthInch")
    public static final float PointsPerThousandthInch = 0.072000004f;
    /**
    * The number of points per thousandth of a millimeter.
     */
    @Documented
    @Exported
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.PointsPerThousandthMm")
    public static final float PointsPerThousandthMm = 0.0028346458f;
    /**
    * The number of twips per inch.
     */
    @Documented
    @Internal2
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.TwipsPerInch")
    private static final double TwipsPerInch = 1440.0;
    /**
    * The number of twips per line.
     */
    @Documented
    @Internal2
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.TwipsPerLine")
    private static final double TwipsPerLine = 240.0;
    /**
    * The number of twips per millimeter.
     */
    @Documented
    @Internal2
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.TwipsPerMm")
    private static final double TwipsPerMm = 56.69291338582678;
    /**
    * The number of EMUs per inch.
     */
    @Documented
    @Internal2
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.EmusPerInch")
    private static final double EmusPerInch = 914400.0;
    /**
    * The number of EMUs per millimeter.
     */
    @Documented
    @Internal2
    @DocReference(name="F:Aspose.Html.Common.ConvertUtilCore.EmusPerMm")
    private static final double EmusPerMm = 36000.00000000001;
    
    /**
     * Converts centimeters to points.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.CmToPoint(double)")
    public static double cmToPoint(double value) {
        // About 28.35 points per centimetre, so 2.54 cm gives 72 pt.
        return value * PointsPerCm;
    }
    
    /**
     * Converts degrees to DmlAngles.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.DegreesToDmlAngles(double)")
    public static double degreesToDmlAngles(double value) {
        // There are 60000 DmlAngles per degree, so 90 degrees gives 5400000.
        return value * DmlAnglesPerDegree;
    }
    
    /**
     * Converts DmlAngles to degrees.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.DmlAnglesToDegrees(double)")
    public static double dmlAnglesToDegrees(double value) {
        return value / DmlAnglesPerDegree;
    }
    
    /**
     * Converts DmlAngles to radians.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.DmlAnglesToRadians(double)")
    public static double dmlAnglesToRadians(double value) {
        // DmlAngles are converted to degrees before radians: 5400000 gives 90 degrees, which gives
        // π/2.
        return AngleUtil.degreesToRadians(value / DmlAnglesPerDegree);
    }
    
    /**
     * Converts double to the fixed-point value.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.DoubleToFixed(double)")
    public static int doubleToFixed(double value) {
        // The upper clamp keeps the scaled product within int range: 32767.99998474121 * 65536 is
        // about 2147483647, which is Integer.MAX_VALUE. The lower literal is the same number as
        // MinFixedValue.
        if (value > MaxFixedValue) 
            value = MaxFixedValue;
        else if (value < -32768.99998474121) 
            value = -32768.99998474121;
        
        // Produces 16.16 fixed point, with 65536 units per whole number. For example, 1.5 becomes
        // 98304 and -0.25 becomes -16384.
        return MathUtil.roundToInt(value * 65536.0);
    }
    
    /**
     * Converts eighths of a point to points.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.EightsPointToPoint(int)")
    public static double eightsPointToPoint(int value) {
        // The int is widened before dividing so the fraction is kept: 12 gives 1.5.
        return ((double)value) / 8.0;
    }
    
    /**
     * Converts eighths of a point to twips.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.EightsPointToTwip(int)")
    public static int eightsPointToTwip(int value) {
        // One eighth of a point is 20 / 8 = 2.5 twips. For example, 4 gives 10 twips, and odd
        // inputs fall on .5 before rounding.
        return MathUtil.roundToInt(((double)value) * 2.5);
    }
    
    /**
     * Converts emu to inch.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.EmuToInch(int)")
    public static double emuToInch(int value) {
        // There are 914400 EMU per inch, so 457200 gives 0.5.
        return ((double)value) / 914400.0;
    }
    
    /**
     * Converts emu to mm.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.EmuToMillimeter(int)")
    public static double emuToMillimeter(int value) {
        // There are about 36000 EMU per millimetre, so 914400 EMU gives 25.4 mm.
        return ((double)value) / 36000.00000000001;
    }
    
    /**
     * Converts emu to pixel.
     * 
     * @param rectangle The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.EmuToPixel(RectangleF)")
    public static RectangleF2 emuToPixel(RectangleF2 rectangle) {
        // Each edge is first made an int EMU by CastHelper, then converted on its own. Because of
        // this, the result is built from left/top/right/bottom rather than from width and height.
        return RectangleF2.fromLeftTopRightBottom(
            emuToPixel(CastHelper.castToInt32(rectangle.getLeft(), 13)), 
            emuToPixel(CastHelper.castToInt32(rectangle.getTop(), 13)), 
            emuToPixel(CastHelper.castToInt32(rectangle.getRight(), 13)), 
            emuToPixel(CastHelper.castToInt32(rectangle.getBottom(), 13)));
    }
    
    /**
     * Converts emu to pixel.
     * 
     * @param value The emu value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.EmuToPixel(int)")
    public static float emuToPixel(int value) {
        // EMU becomes points (12700 per point) in double, then pixels at 96 dpi, and is narrowed
        // to float only at the end. For example, 914400 EMU = 72 pt = 96 px.
        return (float)pointToPixel(((double)value) / 12700.0);            
    }
    
    /**
     * Converts emu to points.
     * 
     * @param rectangle The rectangle to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.EmuToPoint(RectangleF)")
    public static RectangleF2 emuToPoint(RectangleF2 rectangle) {
        // The conversion is a plain division, so converting width and height directly gives the
        // same rectangle as converting the right and bottom edges.
        return new RectangleF2(
            (float)emuToPoint(rectangle.getLeft()), 
            (float)emuToPoint(rectangle.getTop()), 
            (float)emuToPoint(rectangle.getWidth()), 
            (float)emuToPoint(rectangle.getHeight()));
    }
    
    /**
     * Converts emu to points.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.EmuToPoint(double)")
    public static double emuToPoint(double value) {
        return value / 12700.0;
    }
    
    /**
     * Converts emu to points.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.EmuToPoint(int)")
    public static double emuToPoint(int value) {
        return ((double)value) / 12700.0;
    }
    
    /**
     * Converts emu to twip.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.EmuToTwip(int)")
    public static int emuToTwip(int value) {
        // There are 635 EMU per twip (12700 / 20). For example, 1270 EMU gives 2 twips. Remainders
        // are rounded, not truncated.
        return MathUtil.roundToInt(value / 635.0);
    }
    
    /**
     * Converts fixed-point value to double.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.FixedToDouble(int)")
    public static double fixedToDouble(int value) {
        // This reverses doubleToFixed, so 98304 gives 1.5. It divides by a double literal, so the
        // fraction is kept rather than truncated by integer division.
        return value / 65536.0;
    }
    
    /**
     * Converts halfpoints to Li.
     * 
     * @param value The interval to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.HalfPointToLi(double)")
    public static int halfPointToLi(double value) {
        // There are 500 Li per half point, so 3 half points give 1500 Li before rounding.
        return MathUtil.roundToInt(value * ((double)500));
    }
    
    /**
     * Converts half point to points.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.HalfPointToPoint(int)")
    public static double halfPointToPoint(int value) {
        // 21 half points give 10.5 pt.
        return ((double)value) / 2.0;
    }
    
    /**
     * Converts inch to pixel.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.InchToPixel(double)")
    public static double inchToPixel(double value) {
        // There are 96 px per inch, with the float constant widened to double.
        return value * ImageUtil.StandardResolution;
    }
    
    /**
     * Converts inch to point.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.InchToPoint(double)")
    public static double inchToPoint(double value) {
        // 72 points per inch, so 0.5 inch gives 36 pt.
        return value * PointsPerInch;
    }
    
    /**
     * Converts inch to twip.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.InchToTwip(double)")
    public static int inchToTwip(double value) {
        // There are 1440 twips per inch, so 0.5 gives 720.
        return MathUtil.roundToInt(value * TwipsPerInch);
    }
    
    /**
     * Converts Li to halfpoints.
     * 
     * @param value The interval to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.LiToHalfPoint(int)")
    public static float liToHalfPoint(int value) {
        // There are 500 Li per half point, and the result is float: 1500 Li gives 3.0.
        return ((float)value) / ((float)500);
    }
    
    /**
     * Converts Li to line.
     * 
     * @param value The interval to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.LiToLine(int)")
    public static float liToLine(int value) {
        // Li are divided by 1000 to get points, then by 12 points per line, all in float. For
        // example, 12000 Li is 1 line.
        return ((float)value) / 1000.0f / ((float)12);
    }
    
    /**
     * Converts Li to pixel.
     * 
     * @param value The value to convert.
     * @param dpi The DPI.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.LiToPixel(double,double)")
    public static int liToPixel(double value, double dpi) {
        // There are 72000 Li per inch, so pixels = dpi * Li / 72000. At 96 dpi, 72000 Li gives 96
        // px and 1000 Li (1 pt) gives 1.33, which is rounded to an int. A dpi of 0 gives 0.
        return MathUtil.roundToInt((dpi * value) / ((double)LisPerInch));
    }
    
    /**
     * Converts Li to pixel.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.LiToPixel(int)")
    public static int liToPixel(int value) {
        // This uses the standard 96 dpi, widened from float to double.
        return liToPixel((double)value, ImageUtil.StandardResolution);
    }
    
    /**
     * Converts Li to point.
     * 
     * @param point The Li of point to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.LiToPoint(Point)")
    public static PointF2 liToPoint(PointI point) {
        return new PointF2(liToPoint(point.getX()), liToPoint(point.getY()));
    }
    
    /**
     * Converts Li to point.
     * 
     * @param rectangle The Li of the rectangle to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.LiToPoint(Rectangle)")
    public static RectangleF2 liToPoint(RectangleI rectangle) {
        return new RectangleF2(
            liToPoint(rectangle.getX()), 
            liToPoint(rectangle.getY()), 
            liToPoint(rectangle.getWidth()), 
            liToPoint(rectangle.getHeight()));
    }
    
    /**
     * Converts Li to point.
     * 
     * @param size The Li of size to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.LiToPoint(System.Drawing.Size)")
    public static SizeF2 liToPoint(SizeI size) {
        return new SizeF2(liToPoint(size.getWidth()), liToPoint(size.getHeight()));
    }
    
    /**
     * Converts Li to point.
     * 
     * @param value The Li of point to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.LiToPoint(int)")
    public static float liToPoint(int value) {
        // The result is float, so Li values above 16,777,216 are no longer represented exactly.
        // For example, 1500 Li gives 1.5.
        return ((float)value) / ((float)1000);
    }
    
    /**
     * Converts Li to twip.
     * 
     * @param value The interval to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.LiToTwip(int)")
    public static int liToTwip(int value) {
        // Integer division truncates toward zero, with 50 Li per twip. For example, 149 gives 2
        // and -149 gives -2. Any remainder below 50 Li is dropped.
        return value / LisPerTwip;
    }
    
    /**
     * Converts hundredths of a line to twip.
     * 
     * @param value The interval to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.LineHundredthToTwip(int)")
    public static int lineHundredthToTwip(int value) {
        // There are 240 twips per line, and the input is in hundredths of a line. So 100 gives 240
        // and 50 gives 120.
        return MathUtil.roundToInt(((TwipsPerLine * ((double)value)) / 100.0));
    }
    
    /**
     * Converts line to points.
     *
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.LineToPoint(double)")
    public static double lineToPoint(double value) {
        // 12 points per line, so 1.5 lines give 18 pt.
        return value * ((double)12);
    }
    
    /**
     * Converts mm to pixel.
     * 
     * @param value The mm value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.MmToPixel(double)")
    public static double mmToPixel(double value) {
        // At 96 dpi, 25.4 mm (one inch) gives 96 px.
        return (value * ImageUtil.StandardResolution) / 25.4;
    }
    
    /**
     * Converts mm to pixel.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.MmToPixelInt(double)")
    public static int mmToPixelInt(double value) {
        // The result of mmToPixel is rounded, so 10 mm gives 37.795, which becomes 38.
        return MathUtil.roundToInt(mmToPixel(value));
    }
    
    /**
     * Converts mm to point.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.MmToPoint(double)")
    public static double mmToPoint(double value) {
        // About 2.835 points per millimetre, so 25.4 mm gives 72 pt.
        return value * PointsPerMm;
    }
    
    /**
     * Converts mm to twip.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.MmToTwip(double)")
    public static int mmToTwip(double value) {
        // For example, 10 mm gives 566.93, which is rounded to 567 twips.
        return MathUtil.roundToInt(value * TwipsPerMm);
    }
    
    /**
     * Converts pixel to emu.
     * 
     * @param rectangle The number of pixels to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PixelToEmu(RectangleF)")
    public static RectangleF2 pixelToEmu(RectangleF2 rectangle) {
        // Left, top, width and height are each cast to int pixels and converted separately. Each
        // value passes through pointToEmu, so it carries whole EMU.
        return new RectangleF2(
            (float)pixelToEmu(CastHelper.castToInt32(rectangle.getLeft(), 13)), 
            (float)pixelToEmu(CastHelper.castToInt32(rectangle.getTop(), 13)), 
            (float)pixelToEmu(CastHelper.castToInt32(rectangle.getWidth(), 13)), 
            (float)pixelToEmu(CastHelper.castToInt32(rectangle.getHeight(), 13)));
    }
    
    /**
     * Converts pixel to emu.
     * 
     * @param rectangle The number of pixels to convert.
     * @param dpi The dpi.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PixelToEmu(RectangleF,double)")
    public static RectangleF2 pixelToEmu(RectangleF2 rectangle, double dpi) {
        // Edges are converted individually at the given dpi and rebuilt from
        // left/top/right/bottom, so width and height follow from the converted edges.
        return RectangleF2.fromLeftTopRightBottom(
            (float)pixelToEmu(CastHelper.castToInt32(rectangle.getLeft(), 13), dpi),
            (float)pixelToEmu(CastHelper.castToInt32(rectangle.getTop(), 13), dpi),
            (float)pixelToEmu(CastHelper.castToInt32(rectangle.getRight(), 13), dpi),
            (float)pixelToEmu(CastHelper.castToInt32(rectangle.getBottom(), 13), dpi));
    }
    
    /**
     * Converts pixel to emu.
     * 
     * @param value The number of pixels to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PixelToEmu(int)")
    public static double pixelToEmu(int value) {
        // The route is pixels, then points at 96 dpi, then EMU rounded to an int, returned widened
        // to double. For example, 96 px gives 72 pt, which gives 914400 EMU.
        return pointToEmu(pixelToPoint((double)value));
    }
    
    /**
     * Converts pixel to emu.
     * 
     * @param value The number of pixels to convert.
     * @param dpi The dpi.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PixelToEmu(int,double)")
    public static double pixelToEmu(int value, double dpi) {
        // At 300 dpi, 300 px gives 72 pt, which gives 914400 EMU. The dpi must be nonzero for a
        // finite point value.
        return pointToEmu(pixelToPoint(value, dpi));
    }
    
    /**
     * Converts pixel to a new DPI.
     * 
     * @param value The value to convert.
     * @param oldDpi The value of the old DPI.
     * @param newDpi The value of the new DPI.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PixelToNewDpi(double,double,double)")
    public static int pixelToNewDpi(double value, double oldDpi, double newDpi) {
        // The value is scaled by newDpi / oldDpi and rounded. For example, 100 px from 96 to 150
        // dpi gives 156.25, which becomes 156. oldDpi must be nonzero.
        return MathUtil.roundToInt(value * newDpi / oldDpi);
    }
    
    /**
     * Converts pixel to point.
     * 
     * @param rectangle The rectangle to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PixelToPoint(RectangleF)")
    public static RectangleF2 pixelToPoint(RectangleF2 rectangle) {
        return RectangleF2.fromLeftTopRightBottom(
            (float)pixelToPoint(rectangle.getLeft()), 
            (float)pixelToPoint(rectangle.getTop()), 
            (float)pixelToPoint(rectangle.getRight()), 
            (float)pixelToPoint(rectangle.getBottom()));
    }
    
    /**
     * Converts pixel to point.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PixelToPoint(double)")
    public static double pixelToPoint(double value) {
        return pixelToPoint(value, ImageUtil.StandardResolution);
    }
    
    /**
     * Converts pixel to point.
     * 
     * @param value The value to convert.
     * @param dpi The resolution.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PixelToPoint(double,double)")
    public static double pixelToPoint(double value, double dpi) {
        // Pixels are divided by dpi to get inches, then multiplied by 72 points per inch. At 96
        // dpi, 96 px gives 72 pt. A dpi of 0 gives an infinite or NaN result.
        return (value / dpi) * 72.0;
    }
    
    /**
     * Converts pixel to twip.
     * 
     * @param value The value to convert.
     * @param dpi The resolution.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PixelToTwip(double,double)")
    public static int pixelToTwip(double value, double dpi) {
        // There are 1440 twips per inch. At 96 dpi, 96 px gives 1440 twips, so 1 px is 15 twips.
        return MathUtil.roundToInt((value / dpi) * TwipsPerInch);
    }
        
    /**
     * Converts points to cm.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToCm(double)")
    public static double pointToCm(double value) {
        // The inverse of cmToPoint: 72 pt gives 2.54 cm.
        return value / PointsPerCm;
    }
    
    /**
     * Converts points to eighths of a point.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToEightsPoint(double)")
    public static int pointToEightsPoint(double value) {
        // The inverse of eightsPointToPoint, rounded: 1.5 pt gives 12.
        return MathUtil.roundToInt(value * 8.0);
    }
    
    /**
     * Converts points to emu.
     * 
     * @param rectangle The rectangle to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToEmu(RectangleF)")
    public static RectangleF2 pointToEmu(RectangleF2 rectangle) {
        // pointToEmu returns an int, so every edge is rounded to whole EMU before the rectangle is
        // rebuilt.
        return RectangleF2.fromLeftTopRightBottom(
            pointToEmu(rectangle.getLeft()),
            pointToEmu(rectangle.getTop()),
            pointToEmu(rectangle.getRight()),
            pointToEmu(rectangle.getBottom()));
    }
    
    /**
     * Converts points to emu.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToEmu(double)")
    public static int pointToEmu(double value) {
        // There are 12700 EMU per point, so 72 pt gives 914400 EMU, rounded to an int.
        return MathUtil.roundToInt(value * EmusPerPoint);
    }
    
    /**
     * Converts points to halfpoints.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToHalfPoint(double)")
    public static int pointToHalfPoint(double value) {
        // For example, 10.5 pt gives 21 half points.
        return MathUtil.roundToInt(value * ((double)2));
    }
    
    /**
     * Converts point to inch.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToInch(double)")
    public static double pointToInch(double value) {
        // 72 points per inch, so 36 pt gives 0.5 inch.
        return value / PointsPerInch;
    }
    
    /**
     * Converts points to Li.
     * 
     * @param point The numbers of points to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToLi(PointF)")
    public static PointI pointToLi(PointF2 point) {
        // Each coordinate is rounded to whole Li on its own.
        return new PointI(pointToLi(point.getX()), pointToLi(point.getY()));
    }

    /**
     * Converts points to Li.
     * 
     * @param rectangle The numbers of points to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToLi(RectangleF)")
    public static RectangleI pointToLi(RectangleF2 rectangle) {
        // X, y, width and height are each rounded independently, so the right edge can differ by
        // one Li from rounding x + width.
        return new RectangleI(
            pointToLi(rectangle.getX()),
            pointToLi(rectangle.getY()),
            pointToLi(rectangle.getWidth()),
            pointToLi(rectangle.getHeight()));
    }

    /**
     * Converts points to Li.
     * 
     * @param value The numbers of points to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToLi(double)")
    public static int pointToLi(double value) {
        // There are 1000 Li per point, so 1.5 pt gives 1500.
        return MathUtil.roundToInt(value * ((double)1000));
    }
    
    /**
     * Converts points to line.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToLine(double)")
    public static double pointToLine(double value) {
        // 12 points per line, so 18 pt gives 1.5 lines.
        return value / PointsPerLine;
    }
    
    /**
     * Converts points to microns.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToMicron(double)")
    public static double pointToMicron(double value) {
        // The divisor is points per micron, close to 72 / 25400. One point is about 352.78
        // microns.
        return value / 0.0028346457984298468;
    }
    
    /**
     * Converts points to microns.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToMicronInt(double)")
    public static int pointToMicronInt(double value) {
        // The result of pointToMicron is rounded to an int, so 1 pt gives 353.
        return MathUtil.roundToInt(pointToMicron(value));
    }
    
    /**
     * Converts points to mm.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToMm(double)")
    public static double pointToMm(double value) {
        // The inverse of mmToPoint: 72 pt gives 25.4 mm.
        return value / PointsPerMm;
    }
    
    /**
     * Converts points to pixels.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToPixel(double)")
    public static double pointToPixel(double value) {
        return pointToPixel(value, ImageUtil.StandardResolution);
    }
    
    /**
     * Converts points to pixels.
     * 
     * @param value The value to convert.
     * @param dpi The resolution.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToPixel(double,double)")
    public static double pointToPixel(double value, double dpi) {
        // The inverse of pixelToPoint. At 96 dpi, 72 pt gives 96 px and 1 pt gives 1.333 px.
        return (value / 72.0) * dpi;
    }
    
    /**
     * Converts points to pixels.
     * 
     * @param value The point of size to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToPixelInt(double)")
    public static int pointToPixelInt(double value) {
        // At 96 dpi, 10 pt gives 13.33, which is rounded to 13.
        return MathUtil.roundToInt(pointToPixel(value));
    }
    
    /**
     * Converts points to pixels.
     * 
     * @param value The value to convert.
     * @param dpi The resolution.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToPixelInt(double,double)")
    public static int pointToPixelInt(double value, double dpi) {
        return MathUtil.roundToInt(pointToPixel(value, dpi));
    }
    
    /**
     * Converts points to pixels.
     * 
     * @param size The point of size to convert.
     * @param scale The value of scaling.
     * @param dpi The resolution.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToPixelIntCeiling(SizeF,float,double)")
    public static SizeI pointToPixelIntCeiling(SizeF2 size, float scale, double dpi) {
        // Zero and negative scale or dpi are rejected before any conversion. NaN passes both
        // comparisons because every comparison with NaN is false.
        if (scale <= 0.0f) 
            throw new ArgumentOutOfRangeException("scale");
        
        if (dpi <= 0.0) 
            throw new ArgumentOutOfRangeException("dpi");
        
        // Each dimension is multiplied by scale first, then converted to whole pixels by
        // pointToPixelIntCeiling at the given dpi.
        return new SizeI(
            pointToPixelIntCeiling(size.getWidth() * scale, dpi),
            pointToPixelIntCeiling(size.getHeight() * scale, dpi));
    }
    
    /**
     * Converts points to an integer number of pixels, rounding up.
     * 
     * @param value The value to convert.
     * @param dpi The resolution.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToPixelIntCeiling(double,double)")
    public static int pointToPixelIntCeiling(double value, double dpi) {
        // The pixel count is rounded up, then raised to at least 1, so the result is never below
        // 1. At 96 dpi, 0.1 pt is 0.133 px and becomes 1. A value of 0 or less also yields 1.
        return MathHelper.max(CastHelper.castToInt32(MathHelper.ceiling(pointToPixel(value, dpi)), 14), 1);
    }
    
    /**
     * Converts points to twip.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.PointToTwip(double)")
    public static int pointToTwip(double value) {
        // There are 20 twips per point, so 1.5 pt gives 30.
        return MathUtil.roundToInt(value * TwipsPerPoint);
    }
    
    /**
     * Converts radians to DmlAngles.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.RadiansToDmlAngles(double)")
    public static double radiansToDmlAngles(double value) {
        // Radians become degrees, then 60000 DmlAngles per degree, so π gives 10800000.
        return AngleUtil.radiansToDegrees(value) * DmlAnglesPerDegree;
    }
    
    /**
     * Converts twip to emu.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.TwipToEmu(int)")
    public static int twipToEmu(int value) {
        // The inverse of emuToTwip: 2 twips give 1270 EMU.
        return MathUtil.roundToInt(value * 635.0);
    }
    
    /**
     * Converts twip to Li.
     * 
     * @param value The interval to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.TwipToLi(int)")
    public static int twipToLi(int value) {
        // This is int multiplication by 50, so |value| above Integer.MAX_VALUE / 50 (42,949,672)
        // wraps around.
        return value * LisPerTwip;
    }
    
    /**
     * Converts twip to line.
     * 
     * @param value The interval to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.TwipToLine(int)")
    public static double twipToLine(int value) {
        // Twips per line is a double, so the division is not integer division: 360 twips gives 1.5
        // lines.
        return value / TwipsPerLine;
    }
    
    /**
     * Converts twip to mm.
     * 
     * @param value The interval to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.TwipToMm(int)")
    public static double twipToMm(int value) {
        // About 56.69 twips per millimetre, so 567 twips is about 10.0 mm.
        return value / TwipsPerMm;
    }
    
    /**
     * Converts twip to pixel.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.TwipToPixel(int)")
    public static int twipToPixel(int value) {
        // Twips become points (20 per point) in double, then pixels rounded at 96 dpi. For
        // example, 1440 twips = 72 pt = 96 px, and 15 twips = 1 px.
        return pointToPixelInt(twipToPoint(value));
    }
    
    /**
     * Converts twip to point.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.TwipToPoint(double)")
    public static double twipToPoint(double value) {
        // 20 twips per point, so 30 gives 1.5.
        return value / TwipsPerPoint;
    }
    
    /**
     * Converts twip to point.
     * 
     * @param value The value to convert.
     * @return The result.
     */
    @Exported
    @Static
    @DocReference(name="M:Aspose.Html.Common.ConvertUtilCore.TwipToPoint(int)")
    public static double twipToPoint(int value) {
        // TwipsPerPoint is a double, so the int is divided without truncation: 30 gives 1.5.
        return value / TwipsPerPoint;
    }

    /**
     * Image-related constants.
     * 
     */
    @Exported
    @Static
    @DocReference(name="T:Aspose.Html.Common.Images.ImageUtil")
    public class ImageUtil
    {
        /**
        * The standard resolution in DPI.
         */
        @Documented
        @Exported
        @DocReference(name="F:Aspose.Html.Common.Images.ImageUtil.StandardResolution")
        public static final float StandardResolution = 96.0f;
    }
}
