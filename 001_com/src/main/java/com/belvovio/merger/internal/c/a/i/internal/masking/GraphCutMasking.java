package com.belvovio.merger.internal.c.a.i.internal.masking;

import com.belvovio.merger.internal.bundled.vendor.imaging.Image;
import com.belvovio.merger.internal.bundled.vendor.imaging.Point;
import com.belvovio.merger.internal.bundled.vendor.imaging.RasterImage;
import com.belvovio.merger.internal.bundled.vendor.imaging.Rectangle;
import com.belvovio.merger.internal.bundled.vendor.imaging.imageoptions.PngOptions;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.binarization.BinarizationOptions;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.binarization.Binarizer;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.collections.Sequence;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.contours.Contour;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.contours.ContourFinder;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.geometry.PointHelper;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.helpers.Comparison;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.helpers.DxfCodes;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.helpers.MathHelper;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.progress.ProgressHelper;
import com.belvovio.merger.internal.bundled.vendor.imaging.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.bundled.vendor.imaging.masking.options.AutoMaskingGraphCutOptions;
import com.belvovio.merger.internal.bundled.vendor.imaging.masking.result.MaskingResult;
import com.belvovio.merger.internal.bundled.vendor.imaging.progressmanagement.EventType;
import com.belvovio.merger.internal.bundled.vendor.imaging.progressmanagement.ProgressEventHandlerInfo;
import com.belvovio.merger.internal.bundled.vendor.imaging.sources.StreamSource;
import com.belvovio.merger.internal.bundled.vendor.imaging.system.IDisposable;
import com.belvovio.merger.internal.bundled.vendor.imaging.system.collections.Generic.List;

import java.util.Iterator;

/**
 * Utility class containing helper methods to perform
 * graph-cut based automatic masking.
 */
public final class GraphCutMasking {
    // Prevent instantiation of this utility class
    private GraphCutMasking() {
    }

    /**
     * Fills the graph cut options with seed points and rectangles for the supplied raster image.
     * <p>
     * The points are taken from the mask layers at index 1 and index 0 of {@code maskingResult}
     * and from a binarised grayscale copy of the source image. Both layer images are closed
     * when the call completes.
     * </p>
     *
     * @param srcImage                 The source raster image. Used to create a temporary
     *                                 grayscale copy for further processing.
     * @param options                  The options that receive the computed points and rectangles.
     * @param maskingResult            The mask container that holds the two mask layers.
     * @param runPercent               The minimal run length, as a percentage of the image size,
     *                                 required around a point; halved while too few points are found.
     * @param diagonalLength           The size of the region (as a percentage) scanned around each
     *                                 point when expanding.
     * @param seedVariance             The pixel value that lies outside the searched regions.
     * @param detectionDiagonalLength  The value passed on when collecting region points from the
     *                                 binarised copy.
     * @param lightThreshold           The first threshold of the binarisation.
     * @param darkThreshold            The second threshold of the binarisation.
     * @param progressEventHandlerInfo The progress information that receives the progress events.
     */
    public static void runGraphCut(RasterImage srcImage, AutoMaskingGraphCutOptions options,
                                   MaskingResult maskingResult, int runPercent, int diagonalLength, int seedVariance,
                                   int detectionDiagonalLength, byte lightThreshold, byte darkThreshold,
                                   ProgressEventHandlerInfo progressEventHandlerInfo) {
        // Six events follow: five relative steps and one finalization.
        ProgressHelper.setStepCount(progressEventHandlerInfo, 6);
        // Mask from layer 1
        RasterImage largeArtefactMask = maskingResult.get_Item(1).getImage();
        // The nested try blocks close each layer image even when a later step throws. Layer 0
        // closes first.
        try {
            ProgressHelper.reportEvent(progressEventHandlerInfo, EventType.RelativeProgress);
            // Mask from layer 0
            RasterImage spotNoiseMask = maskingResult.get_Item(0).getImage();
            try {
                ProgressHelper.reportEvent(progressEventHandlerInfo, EventType.RelativeProgress);
                // Generate seeds and boundary points using helper routine
                Point[][] acceptedSpotPoints = {null};
                Point[][] acceptedArtifactPoints = {null};
                Point[][] boundarySpotPoints = {null};
                Point[][] boundaryArtifactPoints = {null};
                // The four holders are filled in parameter order: layer 1 edge points, layer 0
                // edge points, layer 1 expanded points, layer 0 expanded points. So
                // acceptedSpotPoints gets the unexpanded layer 1 points and boundaryArtifactPoints
                // gets the expanded layer 0 points.
                computeBoundaryPoints(largeArtefactMask, spotNoiseMask, seedVariance, runPercent, diagonalLength,
                        acceptedSpotPoints, acceptedArtifactPoints, boundarySpotPoints, boundaryArtifactPoints);
                // These are the unexpanded layer 1 edge points.
                Point[] boundarySpotPtsApplied = acceptedSpotPoints[0];
                // The expanded points of layer 0 become the additional points, while the main
                // points use the unexpanded layer 1 points.
                Point[] boundaryArtifactPtsApplied = boundaryArtifactPoints[0];
                ProgressHelper.reportEvent(progressEventHandlerInfo, EventType.RelativeProgress);

                // Collect seeds inside rectangles for binary representation
                List<Point> seedsFromRegions = new List<Point>();

                // Create a temporary PNG with the same dimensions as the source image
                PngOptions pngOptions = new PngOptions();
                try {
                    pngOptions.setSource(new StreamSource());
                    RasterImage grayscaleCopy =
                            (RasterImage) Image.create(pngOptions, srcImage.getWidth(), srcImage.getHeight());
                    try {
                        // The source pixels are copied so that the grayscale and binarisation
                        // below change only the copy. Both images have the same size, so the
                        // source bounds fit the copy.
                        grayscaleCopy.saveArgb32Pixels(
                                srcImage.getBounds(),
                                srcImage.loadArgb32Pixels(srcImage.getBounds()));
                        grayscaleCopy.grayscale();

                        ProgressHelper.reportEvent(progressEventHandlerInfo, EventType.RelativeProgress);

                        // Apply binarisation to the grayscale copy
                        BinarizationOptions binarization = new BinarizationOptions(lightThreshold, darkThreshold, 3);
                        Binarizer binarizer = new Binarizer(binarization);
                        // Source and destination are the same image, so the binarisation happens
                        // in place.
                        binarizer.apply(grayscaleCopy, grayscaleCopy, srcImage.getBounds()); // runs the binarisation

                        ProgressHelper.reportEvent(progressEventHandlerInfo, EventType.RelativeProgress);

                        // Collect region points inside the slightly reduced bounds of the copy
                        List<Rectangle> rectsToRemove = new List<Rectangle>();
                        // Shrinks the bounds by 2 pixels on every side; 100x80 becomes 96x76 at
                        // (2, 2).
                        rectsToRemove.addItem(Rectangle.inflate(grayscaleCopy.getBounds(), -2, -2));
                        MaskingUtils.collectRegionPoints(
                                grayscaleCopy,
                                rectsToRemove,
                                detectionDiagonalLength,
                                seedsFromRegions);
                    } finally {
                        // The copy is closed before pngOptions, on which its source was set.
                        grayscaleCopy.close();
                    }
                } finally {
                    pngOptions.close();
                }

                ProgressHelper.reportEvent(progressEventHandlerInfo, EventType.Finalization);
                // Combine the region seeds with the points found in layer 1
                seedsFromRegions.addRange(boundarySpotPtsApplied);
                options.setPoints(seedsFromRegions.toArray(new Point[0]));
                options.setAdditionalPoints(boundaryArtifactPtsApplied);

                // A custom rectangle is passed on only when it is neither the whole source image
                // nor empty.
                if (Rectangle.op_Inequality(options.getRectangle(), srcImage.getBounds())
                        && Rectangle.op_Inequality(options.getRectangle(), Rectangle.getEmpty())) {
                    options.setRectangles(new Rectangle[]{options.getRectangle()});
                }
            } finally {
                spotNoiseMask.close();
            }
        } finally {
            largeArtefactMask.close();
        }
    }

    /**
     * Writes into the single-element arrays in this order: layer 1 edge points, layer 0 edge
     * points, then the expansion of each.
     */
    private static void computeBoundaryPoints(RasterImage largeArtefactMask, RasterImage spotNoiseMask, int seedVariance
            , int runPercent, int diagonalLength,
                                              Point[][] boundarySpotPoints, Point[][] boundaryArtifactPoints, Point[][] expandedSpotRegions,
                                              Point[][] expandedArtifactRegions) {
        // Step 1. Locate boundary seeds for both layers.
        boundarySpotPoints[0] = extractEdgePoints(largeArtefactMask, seedVariance, runPercent);
        // Layer 0 is sampled along rows between the contour sides, while layer 1 is sampled with
        // midpoints and quarter points.
        boundaryArtifactPoints[0] = extractHorizontalEdgePoints(spotNoiseMask, seedVariance, runPercent);

        // Recursively reduce threshold if no reliable seed points were found.
        if (boundarySpotPoints[0].length < 4 || boundaryArtifactPoints[0].length < 4) {
            runPercent /= 2;
            if (runPercent > 1) {
                computeBoundaryPoints(largeArtefactMask, spotNoiseMask, seedVariance, runPercent, diagonalLength,
                        boundarySpotPoints, boundaryArtifactPoints, expandedSpotRegions, expandedArtifactRegions);
            }
        }
        // Step 2. Expand the points of each layer.
        expandedSpotRegions[0] = expandPoints(boundarySpotPoints[0], largeArtefactMask, diagonalLength, seedVariance, runPercent);
        expandedArtifactRegions[0] = expandPoints(boundaryArtifactPoints[0], spotNoiseMask, diagonalLength, seedVariance, runPercent);
    }

    /**
     * Finds the points of an image from its detected contours, sampling the contour with
     * midpoints and quarter points between both sides.
     */
    private static Point[] extractEdgePoints(RasterImage sourceImage, int seedVariance, int runPercent) {
        // Extract arrays
        int[] pixels = sourceImage.loadArgb32Pixels(sourceImage.getBounds());

        // Use shared contour detection code
        List<Point> contours = buildContourPoints(ContourFinder.find(sourceImage, pixels, seedVariance));
        // Contour points that lie on seedVariance pixels are first moved to the nearest other
        // pixel. Each point is then grown into boundary points using runPercent.
        refinePoints(contours, pixels, sourceImage.getWidth(), sourceImage.getHeight(), seedVariance);
        return filterPoints(contours, pixels, sourceImage.getWidth(), sourceImage.getHeight(), seedVariance, runPercent);
    }

    /**
     * This is an alternative implementation of <c>extractEdgePoints</c> that samples the contour
     * with points on the horizontal line between both sides.
     */
    private static Point[] extractHorizontalEdgePoints(
            RasterImage inputImage, int seedVariance, int runPercent) {
        int[] pixels = inputImage.loadArgb32Pixels(inputImage.getBounds());
        // Use shared contour detection code
        List<Point> contours = buildHorizontalContourPoints(ContourFinder.find(inputImage, pixels, seedVariance));
        refinePoints(contours, pixels, inputImage.getWidth(), inputImage.getHeight(), seedVariance);
        return filterPoints(contours, pixels, inputImage.getWidth(), inputImage.getHeight(), seedVariance, runPercent);
    }

    /**
     * Collects every non-seedVariance pixel that lies within a square around a given point and
     * passes isInsideRegion. The square's radius comes from expandSize as a percentage of the
     * image size.
     */
    private static Point[] expandPoints(Point[] regionRealExtremes, RasterImage sourceImage, double expandSize, int seedVariance, int runPercent) {
        // Extract arrays
        int[] pixels = sourceImage.loadArgb32Pixels(sourceImage.getBounds());
        // pic size
        int imgWidth = sourceImage.getWidth();
        // The radius is half the sum of the two half-extents. A 200x100 image with expandSize 10
        // gives 10 + 5 = 15, then 7 after integer halving.
        int regionRad = TypeChecks.roundToInt((imgWidth * (expandSize / 100)) / 2)
                + TypeChecks.roundToInt((sourceImage.getHeight() * (expandSize / 100)) / 2);
        regionRad = regionRad / 2;
        // region bounds
        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;

        List<Point> expandedRegion = new List<Point>();
        // scan the square region around each point
        for (Point source : regionRealExtremes) {
            int[] leftRef = {left};
            int[] rightRef = {right};
            int[] topRef = {top};
            int[] bottomRef = {bottom};
            PointHelper.getSquareBounds(source, imgWidth,
                    sourceImage.getHeight(), regionRad, leftRef, rightRef, topRef, bottomRef);
            left = leftRef[0];
            right = rightRef[0];
            top = topRef[0];
            bottom = bottomRef[0];

            for (int y = top; y <= bottom; y++) {
                for (int x = left; x <= right; x++) {
                    // Pixels with the seedVariance value are never added. Overlapping squares of
                    // nearby points can add the same pixel more than once, as no duplicates are
                    // removed here.
                    if (pixels[y * imgWidth + x] == seedVariance) {
                        continue;
                    }

                    if (!isInsideRegion(sourceImage, seedVariance, runPercent, x, y, pixels)) {
                        continue;
                    }
                    expandedRegion.addItem(new Point(x, y));
                }
            }
        }
        return expandedRegion.toArray(new Point[0]);
    }

    /**
     * A pixel can join the region only when its horizontal, vertical and diagonal runs are long
     * enough. The checks run in that order and stop at the first failure.
     */
    private static boolean isInsideRegion(
            RasterImage sourceImage, int seedVariance, int runPercent, int x, int y,
            int[] pixels) {
        boolean canExpand;
        // check if current pixel covered
        canExpand = checkHorizontalBounds(new Point(x, y), pixels, sourceImage.getWidth(), seedVariance, runPercent);
        if (canExpand) {
            canExpand = checkVerticalBounds(new Point(x, y), pixels, sourceImage.getWidth(), sourceImage.getHeight(), seedVariance, runPercent);
            if (canExpand) {
                // Look for the ends of this diagonal slash and backslash lines
                canExpand = checkDiagonalRuns(new Point(x, y), pixels, sourceImage.getWidth(),
                        sourceImage.getHeight(), seedVariance, runPercent);
            }
        }
        return canExpand;
    }

    /**
     * Builds the list of contour sample points: the center of the contour followed by the
     * midpoint and two quarter points between each left-side point and its nearest right-side point.
     */
    private static List<Point> buildContourPoints(
            Sequence<Contour> ctrRes) {
        // Convert contour representation to plain point list
        List<Point> allPoints = new List<Point>();
        Iterator<Contour> contourIterator = ctrRes.iterator();
        try {
            while (contourIterator.hasNext()) {
                allPoints.addItem(contourIterator.next().getPoint());
            }
        } finally {
            // The iterator is disposed whenever it supports disposal, even if reading fails.
            if (TypeChecks.isInstance(contourIterator, IDisposable.class)) {
                ((IDisposable) contourIterator).dispose();
            }
        }

        // Split the points into a left and a right side at the center
        Point center = PointHelper.findCenter(allPoints);
        List[] leftSideRef = {null};
        List[] rightSideRef = {null};
        PointHelper.splitByX(allPoints, center.getX(), leftSideRef, rightSideRef);
        List<Point> leftSide = leftSideRef[0];
        List<Point> rightSide = rightSideRef[0];

        // Final list of points returned by this routine
        List<Point> finalBoundaryList = new List<Point>();
        // The contour centre is always the first point of the result.
        finalBoundaryList.addItem(new Point(center.getX(), center.getY()));

        // Ensure sufficient sampling
        insertMidpoints(leftSide);
        // A side still under 10 points after one pass is densified again; e.g. 4 points become 7,
        // then 13.
        if (leftSide.size() < 10) insertMidpoints(leftSide);

        // Ensure sufficient sampling
        insertMidpoints(rightSide);
        if (rightSide.size() < 10) insertMidpoints(rightSide);

        // Refine using geometric tricks (midpoints & quarter points)
        Iterator<Point> leftIterator = leftSide.iterator();
        try {
            while (leftIterator.hasNext()) {
                Point left = leftIterator.next();
                Point onRight = PointHelper.findNearest(left, rightSide);
                // Integer halving truncates. Left (10, 20) and right (30, 40) give the midpoint
                // (20, 30) and the quarter points (15, 25) and (25, 35).
                int midX = (left.getX() + onRight.getX()) / 2;
                int pt1 = (left.getX() + midX) / 2;
                int pt2 = (midX + onRight.getX()) / 2;
                int midY = (left.getY() + onRight.getY()) / 2;
                int pt3 = (left.getY() + midY) / 2;
                int pt4 = (midY + onRight.getY()) / 2;

                Point midPoint = new Point(midX, midY);
                Point onQuarter1 = new Point(pt1, pt3);
                Point onQuarter2 = new Point(pt2, pt4);

                // Every left-side point adds three points, so the result holds 1 + 3 × left-side
                // count points, duplicates included.
                finalBoundaryList.addItem(midPoint);
                finalBoundaryList.addItem(onQuarter1);
                finalBoundaryList.addItem(onQuarter2);
            }
        } finally {
            if (TypeChecks.isInstance(leftIterator, IDisposable.class)) {
                ((IDisposable) leftIterator).dispose();
            }
        }
        return finalBoundaryList;
    }

    /**
     * Sorts the points by Y and inserts a midpoint between every pair of consecutive points,
     * doubling the sampling density.
     */
    private static void insertMidpoints(List<Point> list) {
        // There is nothing to insert between fewer than two points.
        if (list == null || list.size() < 2) {
            return;
        }
        list.sort(new Comparison<Point>() {
            @Override
            public int compare(Point point1, Point point2) {
                // Sorted by Y only; X does not affect the order.
                return DxfCodes.compare(point1.getY(), point2.getY());
            }
        });
        // Each insert shifts the rest right, so stepping by 2 lands on the next original pair. n
        // points become 2n - 1, e.g. 4 become 7.
        for (int i = 1; i < list.size(); i += 2) {
            int midY = (list.get_Item(i).getY() + list.get_Item(i - 1).getY()) / 2;
            int midX = (list.get_Item(i).getX() + list.get_Item(i - 1).getX()) / 2;
            list.insertItem(i, new Point(midX, midY));
        }
    }

    private static List<Point> buildHorizontalContourPoints(
            Sequence<Contour> ctrRes) {
        // Convert contour representation to plain point list
        List<Point> allPoints = new List<Point>();
        Iterator<Contour> contourIterator = ctrRes.iterator();
        try {
            while (contourIterator.hasNext()) {
                allPoints.addItem(contourIterator.next().getPoint());
            }
        } finally {
            if (TypeChecks.isInstance(contourIterator, IDisposable.class)) {
                ((IDisposable) contourIterator).dispose();
            }
        }

        // Split the points into a left and a right side at the center
        Point center = PointHelper.findCenter(allPoints);
        List[] leftSideRef = {null};
        List[] rightSideRef = {null};
        PointHelper.splitByX(allPoints, center.getX(), leftSideRef, rightSideRef);
        List<Point> leftSide = leftSideRef[0];
        List<Point> rightSide = rightSideRef[0];

        // Final list of points returned by this routine
        List<Point> finalBoundaryList = new List<Point>();
        finalBoundaryList.addItem(new Point(center.getX(), center.getY()));

        // Ensure sufficient sampling
        insertMidpoints(leftSide);
        if (leftSide.size() < 10) insertMidpoints(leftSide);

        insertMidpoints(rightSide);
        if (rightSide.size() < 10) insertMidpoints(rightSide);

        Iterator<Point> leftIterator = leftSide.iterator();
        try {
            while (leftIterator.hasNext()) {
                Point left = leftIterator.next();
                Point onRight = PointHelper.findNearest(left, rightSide);
                int midX = (left.getX() + onRight.getX()) / 2;
                int midY = (left.getY() + onRight.getY()) / 2;

                // Left x 10 and right x 30 give midX 20. On row midY they also give x 12 and 15
                // towards the left and x 28 and 25 towards the right.
                int minX = midX - left.getX();
                int maxX = onRight.getX() - midX;
                int minX2 = left.getX() + minX / 4;
                int minX3 = left.getX() + minX / 2;
                int maxX2 = onRight.getX() - maxX / 4;
                int maxX3 = onRight.getX() - maxX / 2;

                // Every left-side point adds five points on one row, so the result holds 1 + 5 ×
                // left-side count points.
                finalBoundaryList.addItem(new Point(midX, midY));
                finalBoundaryList.addItem(new Point(minX2, midY));
                finalBoundaryList.addItem(new Point(minX3, midY));
                finalBoundaryList.addItem(new Point(maxX2, midY));
                finalBoundaryList.addItem(new Point(maxX3, midY));
            }
        } finally {
            if (TypeChecks.isInstance(leftIterator, IDisposable.class)) {
                ((IDisposable) leftIterator).dispose();
            }
        }
        return finalBoundaryList;
    }

    /**
     * Replaces each contour point that has the value <c>seedVariance</c> with the nearest
     * point of a different value.
     *
     * @param contourPoints	the points that form the contours of a region; updated in place
     */
    private static void refinePoints(List<Point> contourPoints,
                                    int[] pixels, int width, int height, int seedVariance) {
        for (int i = 0; i < contourPoints.size(); i++) {
            contourPoints.set_Item(i, findBoundaryPoint(contourPoints.get_Item(i), pixels, width, height, seedVariance));
        }
    }

    /**
     * If the point has the value <c>seedVariance</c>, scans growing squares around it
     * and returns the first point with a different value.
     *
     * @param vertex the point to start the scan from
     * @return the found point, or the vertex itself if it already has a different value or none is found
     */
    private static Point findBoundaryPoint(Point vertex,
                                          int[] pixels, int width, int height, int seedVariance) {
        // save time by early-outting if this point isn't part of the region
        if (pixels[vertex.getY() * width + vertex.getX()] != seedVariance) {
            return vertex;
        }
        int rad = 1;
        int left = 0, right = 0, top = 0, bottom = 0;
        boolean canExpand = true;
        while (canExpand) {
            int[] refLeft = {left};
            int[] refRight = {right};
            int[] refTop = {top};
            int[] refBottom = {bottom};
            PointHelper.getSquareBounds(vertex, width, height, rad, refLeft, refRight, refTop, refBottom);
            left = refLeft[0];
            right = refRight[0];
            top = refTop[0];
            bottom = refBottom[0];

            // Each round rescans the whole square, top row first and left to right. The first hit
            // therefore lies at the smallest Chebyshev distance from the vertex, with ties going
            // to the upper and then the leftmost pixel.
            for (int y = top; y <= bottom; y++) {
                for (int x = left; x <= right; x++) {
                    if (pixels[y * width + x] != seedVariance) {
                        return new Point(x, y);
                    }
                }
            }
            rad++;
            // The search stops once the square reaches past the image in all four directions. If
            // every pixel has the seedVariance value, the vertex itself is returned.
            canExpand = vertex.getX() + rad < width || vertex.getX() - rad >= 0 || vertex.getY() + rad < height || vertex.getY() - rad >= 0;
        }
        return vertex;
    }

    /**
     * Collects the boundary points of every contour point and removes duplicates.
     *
     * @param contourPoints	the refined contour points
     * @return	the distinct collected points
     */
    private static Point[] filterPoints(
            List<Point> contourPoints,
            int[] pixels, int width, int height, int seedVariance,
            int runPercent) {
        List<Point> contourRes = new List<Point>();
        //for all the contour points
        for (int i = 0; i < contourPoints.size(); i++) {
            collectBoundaryPoints(
                    contourPoints.get_Item(i),
                    pixels,
                    width,
                    height,
                    seedVariance,
                    contourRes,
                    runPercent);
        }

        // Remove duplicates
        List<Point> finalRes = new List<Point>();
        Iterator<Point> iterator = contourRes.iterator();
        try {
            while (iterator.hasNext()) {
                Point p = iterator.next();
                // Keeps the first occurrence of each point, in collection order. The containment
                // check is linear, so this pass is quadratic in the point count.
                if (!finalRes.containsItem(p))
                    finalRes.addItem(p);
            }
        } finally {
            if (TypeChecks.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return finalRes.toArray(new Point[0]);
    }

    /**
     * Scans rings of growing radius around a contour point for points with long enough
     * horizontal runs, and adds new segment points nearest to the ring point and to the
     * run's middle into <c>collectedPoints</c>. Stops once points were found or the ring is empty.
     */
    private static void collectBoundaryPoints(
            Point contourPoint,
            int[] pixels,
            int width,
            int height,
            int seedVariance,
            List<Point> collectedPoints,
            int runPercent) {
        if (collectedPoints == null) {
            collectedPoints = new List<Point>();
        }

        List<Point> interestingPoints = new List<Point>();
        int rad = 0;
        while (true) {
            List<Point> addedClimbs = PointHelper.getRingPoints(contourPoint, width, height, rad, runPercent);

            // add points to the collection
            Iterator<Point> iterator = addedClimbs.iterator();
            try {
                while (iterator.hasNext()) {
                    Point current = iterator.next();
                    List<Point> climbs = null;
                    int climbsLeft = 0;
                    int climbsWidth = 0;

                    int[] refClimbsLeft = {climbsLeft};
                    int[] refClimbsWidth = {climbsWidth};

                    boolean valid = checkHorizontalRun(
                            current,
                            pixels,
                            width,
                            seedVariance,
                            runPercent,
                            refClimbsLeft,
                            refClimbsWidth);

                    climbsLeft = refClimbsLeft[0];
                    climbsWidth = refClimbsWidth[0];

                    if (valid) {
                        climbs = scanSegment(pixels, width, height, seedVariance, climbsLeft, climbsWidth, current, runPercent);
                    }

                    // A ring point whose run is too short, or whose segment yields nothing, adds
                    // nothing.
                    if (climbs == null || climbs.isEmpty()) continue;
                    // Take the segment points nearest to the current point and to the run's middle
                    Point midpoint = new Point(climbsLeft + climbsWidth / 2, current.getY());
                    List<Point> dontUseAgain = new List<Point>();
                    // Tries the segment point nearest the ring point and the one nearest the run's
                    // middle, and stops as soon as either is new. Points already collected or
                    // already picked go into dontUseAgain, so each pass excludes more until every
                    // segment point is excluded.
                    while (dontUseAgain.size() < climbs.size()) {
                        boolean acceptedOneDirection = false;
                        Point climbFromLeftRight = PointHelper.findNearestExcluding(current, climbs, dontUseAgain);
                        if (!collectedPoints.containsItem(climbFromLeftRight) && !interestingPoints.containsItem(climbFromLeftRight)) {
                            interestingPoints.addItem(climbFromLeftRight);
                            acceptedOneDirection = true;
                        } else {
                            dontUseAgain.addItem(climbFromLeftRight);
                        }

                        Point climbFromMidPoint = PointHelper.findNearestExcluding(midpoint, climbs, dontUseAgain);
                        if (!collectedPoints.containsItem(climbFromMidPoint) && !interestingPoints.containsItem(climbFromMidPoint)) {
                            interestingPoints.addItem(climbFromMidPoint);
                            acceptedOneDirection = true;
                        } else {
                            dontUseAgain.addItem(climbFromMidPoint);
                        }

                        if (acceptedOneDirection) break;
                    }
                }
            } finally {
                if (TypeChecks.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            // The ring widens only while nothing new was found and the ring still had points. An
            // empty ring ends the search, so a contour point may add nothing.
            if (interestingPoints.isEmpty() && !(addedClimbs.isEmpty())) {
                rad++;
                continue;
            }
            break;
        }
        // New points join collectedPoints only after the whole search. Checks against
        // collectedPoints therefore see earlier contour points only, and interestingPoints covers
        // this one.
        collectedPoints.addRange(interestingPoints);
    }

    /**
     * Walks every column of the horizontal run, from segmentLeft over rad pixels, and keeps the
     * middle of each column's vertical run that is long enough. Of those middles, it returns the
     * ones that pass addSymmetricPoint. The parameter rad is the run width.
     */
    private static List<Point> scanSegment(int[] pixels, int width, int height, int seedVariance, int segmentLeft, int rad, Point normalCutPoint, int diagonalLength) {
        List<Point> finalClimbs = new List<Point>();
        List<Point> climbs = new List<Point>();
        // Middle points of the vertical runs found along the segment
        List<Point> points = new List<Point>();
        // This is half the required run in pixels; width 400 and diagonalLength 5 give 20 / 2 =
        // 10. Here diagonalLength carries the runPercent of the caller.
        int radX2 = TypeChecks.roundToInt((diagonalLength *
                width) / 100.0) / 2;
        // do for each point in the segment's width
        for (int i = segmentLeft; i < segmentLeft + rad; i++) {
            // Look if this is also part of a vertical run
            Point current = new Point(i, normalCutPoint.getY());
            int climbsTop = 0;
            int climbsHeight = 0;
            int[] refClimbsTop = {climbsTop};
            int[] refClimbsHeight = {climbsHeight};
            boolean valid = checkVerticalRun(
                    current,
                    pixels,
                    width,
                    height,
                    seedVariance,
                    diagonalLength,
                    refClimbsTop,
                    refClimbsHeight);
            climbsTop = refClimbsTop[0];
            climbsHeight = refClimbsHeight[0];
            if (valid) {
                // The candidate moves to the middle of the vertical run; climbsTop 40 and
                // climbsHeight 15 give y 47.
                Point candidate = new Point(current.getX(), climbsTop + climbsHeight / 2);
                points.addItem(candidate);
            }
        }

        // check each point for long enough runs in all directions
        Iterator<Point> iterator = points.iterator();
        try {
            while (iterator.hasNext()) {
                Point point = iterator.next();
                addSymmetricPoint(pixels, width, height, seedVariance, point.getX(), point.getY(), radX2, diagonalLength, climbs);
            }
        } finally {
            if (TypeChecks.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // add the found points
        if (!(climbs.isEmpty())) {
            finalClimbs.addRange(climbs);
        }
        return finalClimbs;
    }

    /**
     * Adds the point at X and Y if its horizontal run reaches at least <c>radX2</c> pixels on
     * each side and, when <c>diagonalLength</c> is above 2, its diagonal runs are long enough too.
     */
    private static void addSymmetricPoint(int[] pixels, int width, int height, int seedVariance, int x, int y,
    int radX2, int diagonalLength, List<Point> addedPoints) {
        Point current = new Point(x, y);

        int climbsLeft = 0;
        int climbsWidth = 0;
        int[] refClimbsLeft = {climbsLeft};
        int[] refClimbsWidth = {climbsWidth};
        boolean valid = checkHorizontalRun(current, pixels, width, seedVariance, diagonalLength,
                refClimbsLeft, refClimbsWidth);
        climbsLeft = refClimbsLeft[0];
        climbsWidth = refClimbsWidth[0];
        if (!valid) {
            return;
        }

        // The run must reach far enough on both sides of the point
        if (!((x - climbsLeft < radX2) || (climbsLeft + climbsWidth - x < radX2))) {
            // Diagonal runs are checked only for diagonalLength above 2, and then with half the
            // length; e.g. 5 becomes 2.
            if (diagonalLength > 2) {
                // check the diagonal runs with half the length
                if (checkDiagonalRuns(
                        current, pixels, width, height, seedVariance, diagonalLength / 2)) {
                    // yes, we found a symmetric point
                    addedPoints.addItem(current);
                }
            } else {
                // yes, we found a symmetric point
                addedPoints.addItem(current);
            }
        }
    }

    /**
     * Check if we can find minWidth pixels on horizontal directions from the centralPoint point
     * without finding a pixel with <c>seedVariance</c> value.
     */
    private static boolean checkHorizontalRun(Point centralPoint,
                                             int[] pixels, int width, int seedVariance, int runPercent,
                                             int[] climbsLeft, int[] climbsWidth) {
        // Both outputs stay -1 unless the run passes.
        climbsLeft[0] = -1;
        climbsWidth[0] = -1;

        // This is how wide the seed region around points on the seedVariance valued region edge needs to be
        int minWidth = TypeChecks.roundToInt(
                ((double) (width * runPercent)) / 100);
        int climbsLeftTemp = 0;
        int climbsRightTemp = 0;
        boolean canExpand = true;
        int radius = 1;
        boolean canGoRight = true;
        boolean canGoLeft = true;
        int x = centralPoint.getX();
        int y = centralPoint.getY();

        // check if we are covered enough
        while ((((x + radius < width) || (x - radius >= 0)) && canExpand)) {
            // try go left first
            if (canGoLeft) {
                if (x - radius < 0) {
                    canGoLeft = false;
                } else {
                    if (pixels[y * width + x - radius] != seedVariance) {
                        climbsLeftTemp++;
                    } else {
                        canGoLeft = false;
                    }
                }
            }

            // try go right
            if (canGoRight) {
                if (x + radius >= width) {
                    canGoRight = false;
                } else {
                    if (pixels[y * width + x + radius] != seedVariance) {
                        climbsRightTemp++;
                    } else {
                        canGoRight = false;
                    }
                }
            }
            radius++;
            canExpand = canGoLeft || canGoRight;
        }

        // Each side counts consecutive non-seedVariance pixels up to the first seedVariance pixel
        // or the border, with no cap. Width 400 and runPercent 5 give minWidth 20; with runPercent
        // 0 every point passes.
        canExpand = climbsLeftTemp >= minWidth && climbsRightTemp >= minWidth;
        if (canExpand) {
            // The run spans climbsLeft to climbsLeft + climbsWidth - 1 and includes the centre. x
            // 100 with 30 clear pixels left and 25 right gives climbsLeft 70 and climbsWidth 56.
            climbsLeft[0] = centralPoint.getX() - climbsLeftTemp;
            climbsWidth[0] = climbsLeftTemp + 1 + climbsRightTemp;
        }
        return canExpand;
    }

    /**
     * Check if we find at least <c>minHeight</c> vertical pixels from the <c>centralPoint</c> without finding a pixel with <c>seedVariance</c> value.
     */
    private static boolean checkVerticalRun(Point centralPoint,
                                           int[] pixels, int width, int height, int seedVariance, int runPercent,
                                           int[] climbsTop, int[] climbsHeight) {
        climbsTop[0] = -1;
        climbsHeight[0] = -1;

        // This is how high the seed region around points on the seedVariance valued region edge needs to be
        int minHeight = TypeChecks.roundToInt(
                ((double) (height * runPercent)) / 100);
        int climbsTopTemp = 0;
        int climbsBottomTemp = 0;
        boolean canExpand = true;
        int rad = 1;
        boolean canGoUp = true;
        boolean canGoDown = true;
        int y = centralPoint.getY();
        int x = centralPoint.getX();

        //check if the point we are truly covered
        while ((((y + rad < height || y - rad >= 0) && canExpand))) {
            // go top back firstly
            if (canGoUp) {
                if (y - rad < 0) {
                    canGoUp = false;
                } else {
                    if (pixels[((y - rad) * width) + x] != seedVariance) {
                        climbsTopTemp++;
                    } else {
                        canGoUp = false;
                    }
                }
            }

            // then check go down
            if (canGoDown) {
                if (y + rad >= height) {
                    canGoDown = false;
                } else {
                    if (pixels[((y + rad) * width) + x] != seedVariance) {
                        climbsBottomTemp++;
                    } else {
                        canGoDown = false;
                    }
                }
            }
            rad++;
            canExpand = canGoUp || canGoDown;
        }
        // Same rule as checkHorizontalRun along the column, with the minimum taken from the
        // height; height 300 and runPercent 5 give 15.
        canExpand = climbsTopTemp >= minHeight && climbsBottomTemp >= minHeight;
        if (canExpand) {
            // y 50 with 10 clear pixels above and 4 below gives climbsTop 40 and climbsHeight 15.
            climbsTop[0] = centralPoint.getY() - climbsTopTemp;
            climbsHeight[0] = climbsTopTemp + 1 + climbsBottomTemp;
        }
        return canExpand;
    }

    /**
     * Check if we can find minimumSteps diagonal pixels away from the candidate point in all four directions.
     */
    private static boolean checkDiagonalRuns(Point candidate,
                                            int[] pixels, int width, int height, int seedVariance, int diagonalLength
    ) {
        // The larger image side sets the length. A 400x300 image with diagonalLength 2 needs 8
        // steps, not 6, in each diagonal.
        int minimumSteps = MathHelper.max(TypeChecks.roundToInt(((double) (height * diagonalLength)) / 100),
                TypeChecks.roundToInt(
                        ((double) (width * diagonalLength)) / 100));
        // keep track of how many pixels are up-left, up-right, down-left, and down-right
        int numUpLeft = 0;
        int numUpRight = 0;
        int numDownLeft = 0;
        int numDownRight = 0;

        // just to manage if we need to go more in this direction
        boolean canExpand = true;
        int rad = 1;
        boolean canGoUpLeft = true;
        boolean canGoUpRight = true;
        boolean canGoDownLeft = true;
        boolean canGoDownRight = true;
        int y = candidate.getY();
        int x = candidate.getX();

        // keep trying until it's somehow set to false by one of the edges
        while ((((y + rad < height) || (y - rad >= 0) || (x + rad < width) || (x - rad >= 0))) &&
                (canExpand)
        ) {
            // up-left
            if (canGoUpLeft) {
                if (y - rad < 0 || x - rad < 0) {
                    canGoUpLeft = false;
                } else {
                    if (pixels[((y - rad) * width) + x - rad] != seedVariance) {
                        numUpLeft++;
                    } else {
                        canGoUpLeft = false;
                    }
                }
            }

            // up-right
            if (canGoUpRight) {
                if (y - rad < 0 || x + rad >= width) {
                    canGoUpRight = false;
                } else {
                    if (pixels[((y - rad) * width) + x + rad] != seedVariance) {
                        numUpRight++;
                    } else {
                        canGoUpRight = false;
                    }
                }
            }

            // down-left
            if (canGoDownLeft) {
                if (y + rad >= height || x - rad < 0) {
                    canGoDownLeft = false;
                } else {
                    if (pixels[((y + rad) * width) + x - rad] != seedVariance) {
                        numDownLeft++;
                    } else {
                        canGoDownLeft = false;
                    }
                }
            }

            // down-right
            if (canGoDownRight) {
                if (y + rad >= height || x + rad >= width) {
                    canGoDownRight = false;
                } else {
                    if (pixels[((y + rad) * width) + x + rad] != seedVariance) {
                        numDownRight++;
                    } else {
                        canGoDownRight = false;
                    }
                }
            }
            rad++;

            canExpand = canGoUpLeft || canGoUpRight || canGoDownRight || canGoDownLeft;
        }

        // check if all 4 directions have minimumSteps pixels in them
        return (numUpLeft >= minimumSteps && numDownRight >= minimumSteps &&
                numDownLeft >= minimumSteps && numUpRight >= minimumSteps);
    }

    private static boolean checkHorizontalBounds(Point candidate,
                                                int[] pixels, int width, int seedVariance, int runPercent) {
        // This is how wide the seed region around points on the seedVariance valued region edge needs to be
        int minimumSteps = TypeChecks.roundToInt(
                ((double) (width * runPercent)) / 100);
        // Unlike checkHorizontalRun, the scan stops after minimumSteps pixels per side. With
        // minimumSteps 0 nothing is scanned and the point passes.
        int climbsLeftTemp = 0;
        int climbsRightTemp = 0;

        boolean canExpand = true;
        int rad = 1;
        boolean canGoRight = true;
        boolean canGoLeft = true;
        int x = candidate.getX();
        int y = candidate.getY();

        //check if the point we are truly covered
        while ((((x + rad < width) || (x - rad >= 0)) && rad <= minimumSteps && canExpand)) {
            // try go left
            if (canGoLeft) {
                if (x - rad < 0) {
                    canGoLeft = false;
                } else {
                    if (pixels[y * width + x - rad] != seedVariance) {
                        climbsLeftTemp++;
                    } else {
                        canGoLeft = false;
                    }
                }
            }

            // try go right
            if (canGoRight) {
                if (x + rad >= width) {
                    canGoRight = false;
                } else {
                    if (pixels[y * width + x + rad] != seedVariance) {
                        climbsRightTemp++;
                    } else {
                        canGoRight = false;
                    }
                }
            }
            rad++;
            canExpand = canGoLeft || canGoRight;
        }

        // A side also passes when its run count carries it to the coordinate bound. x 3 with 3
        // clear pixels to the left passes on that side even if minimumSteps is 8.
        return (climbsLeftTemp >= minimumSteps || x - climbsLeftTemp <= 0) &&
                (climbsRightTemp >= minimumSteps || x + climbsRightTemp >= width);
    }

    private static boolean checkVerticalBounds(Point candidate,
                                              int[] pixels, int width, int height, int seedVariance, int runPercent) {
        // This is how high the seed region around points on the seedVariance valued region edge needs to be
        int minimumSteps = TypeChecks.roundToInt(
                ((double) (height * runPercent)) / 100);
        // This is the same capped scan as checkHorizontalBounds, along the column and bounded by
        // the height.
        int climbsTopTemp = 0;
        int climbsBottomTemp = 0;
        boolean canExpand = true;
        int rad = 1;
        boolean canGoUp = true;
        boolean canGoDown = true;
        int y = candidate.getY();
        int x = candidate.getX();

        //check if the point we are truly covered
        while ((((y + rad < height) || (y - rad >= 0)) && rad <= minimumSteps && canExpand)) {
            // try go top
            if (canGoUp) {
                if (y - rad < 0) {
                    canGoUp = false;
                } else {
                    if (pixels[((y - rad) * width) + x] != seedVariance) {
                        climbsTopTemp++;
                    } else {
                        canGoUp = false;
                    }
                }
            }

            // try go bottom
            if (canGoDown) {
                if (y + rad >= height) {
                    canGoDown = false;
                } else {
                    if (pixels[((y + rad) * width) + x] != seedVariance) {
                        climbsBottomTemp++;
                    } else {
                        canGoDown = false;
                    }
                }
            }
            rad++;
            canExpand = canGoUp || canGoDown;
        }

        return (climbsTopTemp >= minimumSteps || y - climbsTopTemp <= 0) &&
                (climbsBottomTemp >= minimumSteps || y + climbsBottomTemp >= height);
    }
}
