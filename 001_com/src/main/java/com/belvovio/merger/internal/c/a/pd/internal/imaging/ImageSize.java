/*
 * Holds a pixel rectangle, given as left and top plus width and height, together with a DPI
 * resolution for each axis, and converts each extent to points, twips and EMUs through
 * ImageDataType. Only the static factories build instances; they all go through the private
 * constructor, and no setters exist. The constructor replaces a zero resolution on either axis
 * with 96 on both and records this in originalResolutionZero. Right and bottom are derived by
 * addition, and the factories that take right and bottom derive width and height by subtraction,
 * so both sides stay consistent.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Size;
import com.belvovio.merger.internal.c.a.pd.internal.units.ImageDataType;

@Exported
@DocReference(name = "T:Aspose.Html.Common.Images.ImageSizeCore")
public class ImageSize {

    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Common.Images.ImageSizeCore.Bottom")
    public final int getBottom() {
        // Example: top 10 and height 50 give bottom 60, which createWithDimensions turns back into
        // height 50.
        return getTop() + getHeight();
    }

    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Common.Images.ImageSizeCore.Height")
    public final int getHeight() {
        return height;
    }

    /**
     * Height in EMUs.
     * 1 EMU = 1 / 914400 of an inch.
     */
    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Common.Images.ImageSizeCore.HeightEmus")
    public final int getHeightEmus() {
        // EMUs are computed from the double point value rather than from pixels, so the
        // pixel-to-point step comes first.
        return ImageDataType.pointsToEmus(getHeightPoints());
    }

    /**
     * Height in points.
     * 1 point = 1 /72 of an inch.
     */
    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Common.Images.ImageSizeCore.HeightPoints")
    public final double getHeightPoints() {
        // Height uses the vertical resolution, and width uses the horizontal one.
        return ImageDataType.pixelsToPoints(height, verticalResolution);
    }

    /**
     * Height in twips.
     * 1 point = 20 twips.
     */
    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Common.Images.ImageSizeCore.HeightTwips")
    public final int getHeightTwips() {
        // Twips are computed straight from pixels and resolution, not from getHeightPoints.
        return ImageDataType.pixelsToTwips(getHeight(), getVerticalResolution());
    }

    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Common.Images.ImageSizeCore.HorizontalResolution")
    public final double getHorizontalResolution() {
        return horizontalResolution;
    }

    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Common.Images.ImageSizeCore.IsOriginalResolutionZero")
    public final boolean isOriginalResolutionZero() {
        // True when either resolution passed in was 0. Example: createWithResolution(100, 100,
        // 300, 0) reports 96 DPI on both axes, so the nonzero 300 is dropped as well.
        return originalResolutionZero;
    }

    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Common.Images.ImageSizeCore.Left")
    public final int getLeft() {
        return left;
    }

    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Common.Images.ImageSizeCore.Right")
    public final int getRight() {
        return getLeft() + getWidth();
    }

    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Common.Images.ImageSizeCore.Size")
    public final Size getSize() {
        // A new Size is built on each call from the stored width and height.
        return new Size(width, height);
    }

    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Common.Images.ImageSizeCore.Top")
    public final int getTop() {
        return top;
    }

    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Common.Images.ImageSizeCore.VerticalResolution")
    public final double getVerticalResolution() {
        return verticalResolution;
    }

    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Common.Images.ImageSizeCore.Width")
    public final int getWidth() {
        return width;
    }

    /**
     * Width in EMUs.
     * 1 EMU = 1 / 914400 of an inch.
     */
    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Common.Images.ImageSizeCore.WidthEmus")
    public final int getWidthEmus() {
        return ImageDataType.pointsToEmus(getWidthPoints());
    }

    /**
     * Width in points.
     * 1 point = 1 / 72 of an inch.
     */
    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Common.Images.ImageSizeCore.WidthPoints")
    public final double getWidthPoints() {
        return ImageDataType.pixelsToPoints(width, horizontalResolution);
    }

    /**
     * Width in twips.
     * 1 point = 20 twips.
     */
    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Common.Images.ImageSizeCore.WidthTwips")
    public final int getWidthTwips() {
        return ImageDataType.pixelsToTwips(getWidth(), getHorizontalResolution());
    }

    @Internal2
    @Constant()
    @DocReference(name = "F:Aspose.Html.Common.Images.ImageSizeCore.mLeft")
    private final int left;

    @Internal2
    @Constant()
    @DocReference(name = "F:Aspose.Html.Common.Images.ImageSizeCore.mTop")
    private final int top;

    /**
     * Image width in pixels.
     */
    @Internal2
    @Constant()
    @DocReference(name = "F:Aspose.Html.Common.Images.ImageSizeCore.mWidth")
    private final int width;

    /**
     * Image height in pixels.
     */
    @Internal2
    @Constant()
    @DocReference(name = "F:Aspose.Html.Common.Images.ImageSizeCore.mHeight")
    private final int height;

    /**
     * Dots per inch in X or horizontal axis.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.Common.Images.ImageSizeCore.mHorizontalResolution")
    private double horizontalResolution;

    /**
     * Dots per inch in Y or vertical axis.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.Common.Images.ImageSizeCore.mVerticalResolution")
    private double verticalResolution;

    @Internal2
    @DocReference(name = "F:Aspose.Html.Common.Images.ImageSizeCore.mIsOriginalResolutionZero")
    private boolean originalResolutionZero;

    @Internal2
    @DocReference(name = "M:Aspose.Html.Common.Images.ImageSizeCore.#ctor(int,int,int,int,double,double)")
    private ImageSize(int left, int top, int width, int height, double horizontalResolution, double verticalResolution) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.horizontalResolution = horizontalResolution;
        this.verticalResolution = verticalResolution;

        // A missing resolution falls back to 96 DPI on both axes
        if (horizontalResolution == 0 || verticalResolution == 0) {
            this.originalResolutionZero = true;
            this.horizontalResolution = 96.0;
            this.verticalResolution = 96.0;
        }
    }

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Common.Images.ImageSizeCore.CreateEmpty()")
    public static ImageSize createEmpty() {
        // All zeros, so the result has 96 DPI on both axes and originalResolutionZero set.
        return new ImageSize(0, 0, 0, 0, 0, 0);
    }

    /**
     * @param left                Left position in pixels.
     * @param top                 Top position in pixels.
     * @param right               Right position in pixels.
     * @param bottom              Bottom position in pixels.
     * @param horizontalDataType  Horizontal extent the horizontal resolution is derived from; 0 leaves it unset.
     * @param verticalDataType    Vertical extent the vertical resolution is derived from; 0 leaves it unset.
     * @return  ImageSize object.
     */
    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Common.Images.ImageSizeCore.CreateWithDimensions(int,int,int,int,int,int)")
    public static ImageSize createWithDimensions(int left, int top, int right, int bottom, int horizontalDataType, int verticalDataType) {
        int width = right - left;
        int height = bottom - top;

        double horizontalResolution = horizontalDataType != 0
                ? (width / ImageDataType.toInches(horizontalDataType))
                : 0.0;

        double verticalResolution = verticalDataType != 0
                ? (height / ImageDataType.toInches(verticalDataType))
                : 0.0;

        return new ImageSize(left, top, width, height, horizontalResolution, verticalResolution);
    }

    /**
     * @param width                  Image width in pixels.
     * @param height                 Image height in pixels.
     * @param horizontalResolution   Dots per inch in X or horizontal axis.
     * @param verticalResolution     Dots per inch in Y or vertical axis.
     * @return  ImageSize object.
     */
    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Common.Images.ImageSizeCore.CreateWithResolution(int,int,double,double)")
    public static ImageSize createWithResolution(int width, int height, double horizontalResolution, double verticalResolution) {
        // Puts the rectangle at origin 0,0.
        return new ImageSize(0, 0, width, height, horizontalResolution, verticalResolution);
    }

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Common.Images.ImageSizeCore.CreateWithResolution(int,int,int,int,double,double)")
    public static ImageSize createWithResolution(int left, int top, int right, int bottom, double horizontalResolution, double verticalResolution) {
        // Same as the width/height form but takes right and bottom edges; a zero resolution still
        // falls back to 96.
        return new ImageSize(left, top, right - left, bottom - top, horizontalResolution, verticalResolution);
    }
}
