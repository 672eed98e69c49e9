/*
 * Prepares graph-cut auto-masking over a raster image and reports progress to the options'
 * precalculation handler when one is set. runAutoMasking picks a path by whether the options carry
 * strokes. With strokes, SeedPointCollector gathers example and seed points, and they are written
 * back into the options as foreground and background points. Without strokes, a two-object
 * decomposition of the image is built and passed to GraphCutMasking with fixed thresholds.
 * Initialization is reported before the null check on the options, and each path sets its stage
 * count before its first stage report.
 */
package com.belvovio.merger.internal.c.a.i.internal.masking;

import com.belvovio.merger.internal.c.a.i.Color;
import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.imageoptions.PngOptions;
import com.belvovio.merger.internal.c.a.i.internal.progress.ProgressReporter;
import com.belvovio.merger.internal.c.a.i.masking.ImageMasking;
import com.belvovio.merger.internal.c.a.i.masking.options.AutoMaskingArgs;
import com.belvovio.merger.internal.c.a.i.masking.options.AutoMaskingGraphCutOptions;
import com.belvovio.merger.internal.c.a.i.masking.options.MaskingOptions;
import com.belvovio.merger.internal.c.a.i.masking.result.MaskingResult;
import com.belvovio.merger.internal.c.a.i.progressmanagement.EventType;
import com.belvovio.merger.internal.c.a.i.progressmanagement.ProgressEventHandlerInfo;
import com.belvovio.merger.internal.c.a.i.sources.StreamSource;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;

public final class AutoMaskingRunner {
    
    public static void runAutoMasking(RasterImage image, AutoMaskingGraphCutOptions masking) {
        ProgressEventHandlerInfo handlerInfo = null;
        // handlerInfo stays null when there are no options or no handler, and that null is then
        // passed to every ProgressReporter call.
        if (masking != null && masking.getPrecalculationProgressEventHandler() != null) {
            handlerInfo = ProgressEventHandlerInfo.create(1);
            handlerInfo.setHandler(masking.getPrecalculationProgressEventHandler());
        }

        ProgressReporter.report(handlerInfo, EventType.Initialization);

        // With null options only the Initialization report happens, and the image is not touched.
        if (masking == null) {
            return;
        }

        // A non-null, non-empty stroke list selects seed collection; null or empty strokes fall
        // back to the single decomposition pass.
        List pointsList = masking.getStrokes();
        if (pointsList != null && !pointsList.isEmpty()) {
            runMultiPass(image, masking, handlerInfo);
        } else {
            runSinglePass(image, masking, handlerInfo);
        }
    }

    private static void runSinglePass(RasterImage image, AutoMaskingGraphCutOptions masking, ProgressEventHandlerInfo handlerInfo) {
        // Fixed parameters go straight to runGraphCut; the orange ARGB value matches the
        // background replacement colour that buildMaskingResult sets.
        int erodeStorage = 5;
        int dilateStorage = 5;
        int backgroundRGB = Color.getOrange().toArgb();
        int forcedBkgRGB = 1;
        byte thresholdBkg = 0;
        byte thresholdText = 20;

        // Two stages follow: PreProcessing covers the decomposition and Processing covers the
        // graph cut.
        ProgressReporter.setStageCount(handlerInfo, 2);
        ProgressReporter.report(handlerInfo, EventType.PreProcessing);

        MaskingResult result = buildMaskingResult(image);

        ProgressReporter.report(handlerInfo, EventType.Processing);

        GraphCutMasking.runGraphCut(image, masking, result, erodeStorage, dilateStorage,
                backgroundRGB, forcedBkgRGB, thresholdBkg, thresholdText, handlerInfo);
    }

    private static void runMultiPass(RasterImage image, AutoMaskingGraphCutOptions masking, ProgressEventHandlerInfo handlerInfo) {
        // Three stages: PreProcessing for the example points, Processing for seed collection, and
        // Finalization for merging the lists into the options.
        ProgressReporter.setStageCount(handlerInfo, 3);

        List<Point> autoMaskPoints = new List<>();
        List<Point> erodeStorage = new List<>();
        List<Point> dilateStorage = new List<>();

        ProgressReporter.report(handlerInfo, EventType.PreProcessing);

        List<Point> backgroundPoints = new List<>();
        // One-element array used as an out parameter; the example points are read back from slot 0
        // after the call.
        Point[][] examplePixels = {null};
        SeedPointCollector.findExamplePoints(image, masking, backgroundPoints, examplePixels);
        Point[] examplePixelsResult = examplePixels[0];

        ProgressReporter.report(handlerInfo, EventType.Processing);

        // The three output lists are filled by this call and are only read after it returns.
        SeedPointCollector.collectSeedPoints(image, masking, backgroundPoints, 70, 30, autoMaskPoints, erodeStorage, dilateStorage, handlerInfo);

        ProgressReporter.report(handlerInfo, EventType.Finalization);

        // Background combines the auto-mask list with dilateStorage, while foreground combines the
        // example pixels with erodeStorage.
        List<Point> backgroundPointsResult = new List<>();
        backgroundPointsResult.addRange(autoMaskPoints);
        backgroundPointsResult.addRange(dilateStorage);

        List<Point> foregroundPoints = new List<>();
        foregroundPoints.addRange(examplePixelsResult);
        foregroundPoints.addRange(erodeStorage);

        masking.setForegroundPoints(foregroundPoints.toArray(new Point[0]));
        masking.setBackgroundPoints(backgroundPointsResult.toArray(new Point[0]));

        // Object rectangles are set only when the object area is neither the whole image nor
        // empty, with full bounds first and the area second; otherwise the options keep their
        // rectangles.
        Rectangle area = masking.getObjectArea();
        if (Rectangle.op_Inequality(area, image.getBounds()) && Rectangle.op_Inequality(area, Rectangle.getEmpty())) {
            masking.setObjectRectangles(new Rectangle[]{image.getBounds(), area});
        }
    }

    /**
     * Asks ImageMasking for a two-object decomposition with at most 50 iterations and precision
     * 1.0. Export is PNG colour type 6 (truecolour with alpha) to an in-memory stream, and orange
     * is the background replacement colour.
     */
    private static MaskingResult buildMaskingResult(RasterImage image) {
        AutoMaskingArgs args = new AutoMaskingArgs();
        args.setNumberOfObjects(2);
        args.setMaxIterationNumber(50);
        args.setPrecision(1.0);

        PngOptions pngOptions = new PngOptions();
        pngOptions.setColorType(6);
        pngOptions.setSource(new StreamSource(new MemoryStream()));

        MaskingOptions maskingOptions = new MaskingOptions();
        maskingOptions.setMethod(1);
        maskingOptions.setDecompose(true);
        maskingOptions.setArgs(args);
        maskingOptions.setBackgroundReplacementColor(Color.getOrange());
        maskingOptions.setExportOptions(pngOptions);

        ImageMasking masking = new ImageMasking(image);
        return masking.decompose(maskingOptions);
    }

    private AutoMaskingRunner() {
    }
}
