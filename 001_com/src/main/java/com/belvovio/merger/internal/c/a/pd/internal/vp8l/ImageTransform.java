package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Assert;
import com.belvovio.merger.internal.c.a.pd.internal.mathutil.MathUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.pixels.PixelBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.pixels.RowCopier;
import com.belvovio.merger.internal.c.a.pd.internal.tables.CrossColorSearch;

/// <summary>
/// Image transformation and other features (cross color filter, predictor filter, subtract green) for lossless comppression.
/// </summary>
@ApiType
@DocReference(name = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform")
public class ImageTransform {
    /// <summary>
    /// Max value for a diff cost.
    /// </summary>
    @Documented
    @Internal2
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.MaxDiffCost")
    private static final float maxDiffCost = Float.MAX_VALUE;

    /// <summary>
    /// Transform is present flag.
    /// </summary>
    @Documented
    @Internal2
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.TransformPresent")
    private static final int transformPresent = 1;

    /// <summary>
    /// Bitwriter for output.
    /// </summary>
    @Internal2
    @Constant
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.bitWriter")
    private final ClampType bitWriter;

    /// <summary>
    /// Encoder that depends on transformations.
    /// </summary>
    @Internal2
    @Constant
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.encoder")
    private final Vp8LEncoder encoder;

    /// <summary>
    /// Transformation data.
    /// </summary>
    @Internal2
    @Constant
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.transformData")
    private final int[] transformData;

    /// <summary>
    /// Scratch array for Predict method (AKA Predict cache).
    /// </summary>
    @Internal2
    @Constant
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.argbScratch")
    private final int[] argbScratch;

    /// <summary>
    /// Initializes a new instance of the <see cref="ImageTransform"/> class.
    /// </summary>
    /// <param name="transformSize">Size of the transform.</param>
    /// <param name="argbSize">Size of the argb.</param>
    /// <param name="encoder">The encoder.</param>
    @Exported
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.#ctor(int,long,Vp8LEncoder)")
    public ImageTransform(int transformSize, long argbSize, Vp8LEncoder encoder)
    {
        // argbScratch must hold the row above a tile row plus the rows of that tile row, at least
        // (tileSize + 1) * width entries, because residualImage copies source rows in starting at
        // offset width. transformData needs one entry per tile.
        this.argbScratch = new int[(int)argbSize];
        this.transformData = new int[transformSize];

        this.encoder = encoder;
        // The encoder is dereferenced here, so it must not be null. Its bit writer is cached for
        // every header write below.
        this.bitWriter = encoder.getBitWriter();
    }

    /// <summary>
    /// Applies the cross color filter.
    /// </summary>
    /// <param name="width">The width in pixels.</param>
    /// <param name="height">The height in pixels.</param>
    /// <param name="quality">The quality setting.</param>
    @Exported
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.ApplyCrossColorFilter(int,int,int)")
    public final void applyCrossColorFilter(int width, int height, int quality)
    {
        int ccolorTransformBits = encoder.getTransformBits();
        int xSize = Vp8LHelper.subSampleSize(width, ccolorTransformBits);
        int ySize = Vp8LHelper.subSampleSize(height, ccolorTransformBits);

        // colorSpaceTransform fills transformData and rewrites the pixels in place. It must run
        // before applyFilter encodes transformData.
        colorSpaceTransform(width, height, ccolorTransformBits, quality);
        // The presence bit comes first, then the 2-bit transform type: 1 selects cross color, 0
        // predictor, 2 subtract green.
        bitWriter.putBits(transformPresent, 1);
        bitWriter.putBits(1, 2);

        Assert.isTrue(ccolorTransformBits >= 2, "Does not meet the condition ccolorTransformBits >= 2");
        // The value is stored in 3 bits as bits minus 2, so only values 2 through 9 round-trip.
        bitWriter.putBits(ccolorTransformBits - 2, 3);
        Enumerable.applyFilter(transformData, encoder.getHashChain(), encoder.refs, xSize, ySize, quality, bitWriter);
    }

    /// <summary>
    /// Applies the predict filter.
    /// </summary>
    /// <param name="quality">The quality.</param>
    /// <param name="nearLosslessEnable">if set to <c>true</c> [near lossless enable].</param>
    @Exported
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.ApplyPredictFilter(int,bool)")
    public final void applyPredictFilter(int quality, boolean nearLosslessEnable)
    {
        int predBits = encoder.getTransformBits();
        int xSize = Vp8LHelper.subSampleSize(encoder.getWidth(), predBits);
        int ySize = Vp8LHelper.subSampleSize(encoder.getHeight(), predBits);

        // This replaces the encoder pixels with residuals and fills transformData with one
        // predictor mode per tile, before the header and tile data are written.
        residualImage(encoder.getWidth(), encoder.getHeight(), predBits, nearLosslessEnable);

        bitWriter.putBits(transformPresent, 1);
        // Transform type 0 selects the predictor transform.
        bitWriter.putBits(0, 2);

        Assert.isTrue(predBits >= 2, "Does not meet the condition predBits >= 2");
        bitWriter.putBits(predBits - 2, 3);

        Enumerable.applyFilter(transformData, encoder.getHashChain(), encoder.refs, xSize, ySize, quality, bitWriter);
    }

    /// <summary>
    /// Applies the subtract green filter.
    /// </summary>
    @Exported
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.ApplySubtractGreen()")
    public final void applySubtractGreen()
    {
        // No per-tile data follows this transform, only the presence bit and type 2. All width *
        // height pixels are then changed in place.
        bitWriter.putBits(transformPresent, 1);
        bitWriter.putBits(2, 2);
        HistogramEntropy.subtractGreen(encoder.getArgb().getBuffer(), 0, encoder.getWidth() * encoder.getHeight());
    }

    /// <summary>
    /// Does the color space transform.
    /// </summary>
    /// <param name="width">The width.</param>
    /// <param name="height">The height.</param>
    /// <param name="ccolorTransformBits">The ccolor transform bits.</param>
    /// <param name="quality">The quality.</param>
    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.ColorSpaceTransform(int,int,int,int)")
    private void colorSpaceTransform(int width, int height, int ccolorTransformBits, int quality)
    {
        // Tiles are visited row by row, left to right. prevX carries the last chosen multipliers
        // and is not reset at the start of a tile row, so the first tile of a row is compared with
        // the last tile of the row before.
        int maxTileSize = 1 << ccolorTransformBits;
        int codeWidth = Vp8LHelper.subSampleSize(width, ccolorTransformBits);
        int codeHeight = Vp8LHelper.subSampleSize(height, ccolorTransformBits);

        int[] accumulatedRedHisto = new int[256];
        int[] accumulatedBlueHisto = new int[256];
        Multipliers prevX = new Multipliers();
        Multipliers prevY = new Multipliers();

        prevX.clear();
        prevY.clear();

        PixelBuffer argb = encoder.getArgb().getBuffer();

        for (int tileY = 0; tileY < codeHeight; ++tileY)
        {
            for (int tileX = 0; tileX < codeWidth; ++tileX)
            {
                int currentX = tileX * maxTileSize;
                int currentY = tileY * maxTileSize;
                int maxX = MathUtil.min(currentX + maxTileSize, width);
                int maxY = MathUtil.min(currentY + maxTileSize, height);
                int idx = (tileY * codeWidth) + tileX;
                // Tiles in the first row have no tile above, so prevY stays cleared for them.
                if (tileY != 0)
                {
                    prevY.fromColorCode(transformData[idx - codeWidth]);
                }

                // Copies are passed so the search cannot alter prevX or prevY.
                Multipliers bestTx = getBestColorTransformForTile(tileX, tileY, ccolorTransformBits, prevX.copy(), prevY.copy(), quality, width, height, accumulatedRedHisto, accumulatedBlueHisto);

                bestTx.copyTo(prevX);
                transformData[idx] = prevX.toColorCode();

                // The transform is applied before the histograms are updated, so later tiles are
                // scored against already transformed red and blue values.
                copyTileWithColorTransform(width, height, currentX, currentY, maxTileSize, prevX.copy());

                for (int y = currentY; y < maxY; ++y)
                {
                    int row = (y * width) + currentX;
                    int pos = row;
                    int lastPos = row + maxX - currentX;
                    for (; pos < lastPos; ++pos)
                    {
                        // Some pixels are skipped: those equal to the two before them in buffer
                        // order, and those whose three-pixel run equals the run one row above.
                        // Repeats then add nothing to the accumulated histograms. Near a row
                        // start, buffer order reaches into the end of the previous row.
                        if (pos >= 2)
                        {
                            long p2 = argb.get(pos - 2) & 0xffffffffL;
                            long p1 = argb.get(pos - 1) & 0xffffffffL;
                            long pix = argb.get(pos) & 0xffffffffL;

                            if (pix == p2 && pix == p1)
                            {
                                continue;
                            }
                        }

                        if (pos >= width + 2 && (argb.get(pos - 2) & 0xffffffffL) == (argb.get(pos - 2 - width) & 0xffffffffL) && (argb.get(pos - 1) & 0xffffffffL) == (argb.get(pos - 1 - width) & 0xffffffffL) && (argb.get(pos) & 0xffffffffL) == (argb.get(pos - width) & 0xffffffffL))
                        {
                            continue;
                        }

                        // Red is bits 16-23 and blue bits 0-7 of the ARGB value. Masking with
                        // 0xffffffffL keeps the shift unsigned.
                        accumulatedRedHisto[((int)((argb.get(pos) & 0xffffffffL) >> 16) & 0xff)] += 1;
                        accumulatedBlueHisto[((int)((argb.get(pos) & 0xffffffffL) >> 0) & 0xff)] += 1;
                    }
                }
            }
        }
    }

    /// <summary>
    /// Copies the tile with color transform.
    /// </summary>
    /// <param name="xSize">The width.</param>
    /// <param name="ySize">The height.</param>
    /// <param name="left">The left.</param>
    /// <param name="top">The top.</param>
    /// <param name="maxTileSize">Maximum size of the tile.</param>
    /// <param name="pred">The multipliers to apply.</param>
    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.CopyTileWithColorTransform(int,int,int,int,int,Multipliers)")
    private void copyTileWithColorTransform(int xSize, int ySize, int left, int top, int maxTileSize, Multipliers pred)
    {
        // The tile is clipped at the right and bottom edges. With xSize 100, left 96 and
        // maxTileSize 16, each row covers 4 pixels. Rows are transformed in place in the encoder
        // buffer, with startIdx advancing by a full image row.
        int start = 0;
        int width = MathUtil.min(maxTileSize, xSize - left);
        int height = MathUtil.min(maxTileSize, ySize - top);
        int startIdx = start + (top * xSize) + left;

        while (height-- > 0)
        {
            HistogramEntropy.applyColorTransform(pred.copy(), encoder.getArgb().getBuffer(), startIdx, width);
            startIdx += xSize;
        }
    }

    /// <summary>
    /// Copies the tile with prediction.
    /// </summary>
    /// <param name="width">The width.</param>
    /// <param name="height">The height.</param>
    /// <param name="col">The col.</param>
    /// <param name="row">The row.</param>
    /// <param name="predBits">Log2 of the tile size.</param>
    /// <param name="pred">The predictor index.</param>
    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.CopyTileWithPrediction(int,int,int,int,int,int)")
    private void copyTileWithPrediction(int width, int height, int col, int row, int predBits, int pred)
    {
        // This reads original pixels from argbScratch and writes residuals to the encoder image,
        // so predictions never see earlier residuals. The edge rules must match
        // getBestPredictorForTile so that the residuals written are the ones that were scored.
        int x0 = col << predBits;
        int y0 = row << predBits;
        int tileWidth = 1 << predBits;
        int maxY = MathUtil.min(tileWidth, height - y0);
        int maxX = MathUtil.min(tileWidth, width - x0);
        Predictor predictorFunc = Vp8LPredictors.predictors[pred];
        int prevRowIdx = 0;

        for (int y = 0; y < maxY; ++y)
        {
            int currentY = y0 + y;
            // After this step prevRowIdx indexes the tile row being encoded in argbScratch and
            // currentRowIdx the row above it. Scratch row 0 holds the last row of the previous
            // tile row.
            int currentRowIdx = prevRowIdx;
            prevRowIdx = currentRowIdx + width;

            for (int x = 0; x < maxX; ++x)
            {
                int currentX = x0 + x;
                int idx = (currentY * width) + currentX;

                int predict;
                if (currentY == 0)
                {
                    // On the top image row the left pixel is the prediction. The first pixel uses
                    // -16777216, which is 0xFF000000 as a signed int: alpha 255 and zero colour
                    // channels.
                    predict = (currentX == 0) ? -16777216 : argbScratch[prevRowIdx + currentX - 1];
                }
                else if (currentX == 0)
                {
                    // Down the left column, the pixel above is the prediction.
                    predict = argbScratch[currentRowIdx + currentX];
                }
                else
                {
                    predict = predictorFunc.predict(argbScratch[prevRowIdx + currentX - 1], argbScratch, currentRowIdx + currentX);
                }

                encoder.getArgb().set(idx, Vp8LHelper.subPixels(argbScratch[prevRowIdx + currentX], predict));
            }
        }
    }

    /// <summary>
    /// Gets the best color transformation for tile.
    /// Finds the best green to red and green to blue multiplier values by getting the lowest prediction cost along them.
    /// </summary>
    /// <param name="tileX">The x tile number.</param>
    /// <param name="tileY">The y tile number.</param>
    /// <param name="predBits">Log2 of the tile size.</param>
    /// <param name="prev">The accumulated multiplier values from previous tile.</param>
    /// <param name="prevY">The accumulated multiplier values from the above tile. This is only used to calculate cost along this axis but not stored.</param>
    /// <param name="quality">The encoding quality.</param>
    /// <param name="xSize">The width in pixels.</param>
    /// <param name="ySize">The height in pixels.</param>
    /// <param name="accumulatedRedHisto">Histogram of occurrences of different red values for all previous tiles.</param>
    /// <param name="accumulatedBlueHisto">Histogram of occurrences of different blue values for all previous tiles.</param>
    /// <returns>
    /// The lowest cost along green to red and green to blue axes.
    /// </returns>
    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.GetBestColorTransformForTile(int,int,int,Multipliers,Multipliers,int,int,int,int[],int[])")
    private Multipliers getBestColorTransformForTile(int tileX, int tileY, int predBits, Multipliers prev, Multipliers prevY, int quality, int xSize, int ySize, int[] accumulatedRedHisto, int[] accumulatedBlueHisto)
    {
        // Green-to-red is searched first and written into outResult. The green/red-to-blue search
        // then fills the blue fields of the same object. The one-element array serves as an out
        // parameter.
        int maxTileSize = 1 << predBits;
        int tileYOffset = tileY * maxTileSize;
        int tileXOffset = tileX * maxTileSize;
        int maxY = MathUtil.min(tileYOffset + maxTileSize, ySize);
        int maxX = MathUtil.min(tileXOffset + maxTileSize, xSize);
        // These clip the last tiles. With 1 << 4 = 16 and xSize 40, the third tile column starts
        // at 32 and is 8 wide.
        int effectiveWidth = maxX - tileXOffset;
        int effectiveHeight = maxY - tileYOffset;
        int bestStartIdx = (tileYOffset * xSize) + tileXOffset;
        Multipliers outResult = new Multipliers();
        outResult.clear();

        Multipliers[] res = new Multipliers[] { outResult };
        getBestGreenToRed(bestStartIdx, xSize, effectiveWidth, effectiveHeight, prev.copy(), prevY.copy(), quality, accumulatedRedHisto, res);
        res[0].copyTo(outResult);

        res[0] = outResult;
        getBestGreenRedToBlue(bestStartIdx, xSize, effectiveWidth, effectiveHeight, prev.copy(), prevY.copy(), quality, accumulatedBlueHisto, res);
        res[0].copyTo(outResult);

        return outResult;
    }

    /// <summary>
    /// Gets the best green to blue and red to blue transform values based on the lowest cost.
    /// </summary>
    /// <param name="bestStartIdx">Starting index of the pixels within the tile.</param>
    /// <param name="xSize">The width of the image.</param>
    /// <param name="effectiveWidth">The width of the tile.</param>
    /// <param name="effectiveHeight">The height of the tile.</param>
    /// <param name="prev">The multiplier values for the previous tile.</param>
    /// <param name="prevY">The multiplier values for the tile above.</param>
    /// <param name="quality">The encoding quality.</param>
    /// <param name="accumulatedBlueHisto">Histogram of occurrences of different blue values for all previous tiles.</param>
    /// <param name="bestTx">The multiplier values along the red and blue axes.</param>
    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.GetBestGreenRedToBlue(int,int,int,int,Multipliers,Multipliers,int,int[],Multipliers)")
    private void getBestGreenRedToBlue(int bestStartIdx, int xSize, int effectiveWidth, int effectiveHeight, Multipliers prev, Multipliers prevY, int quality, int[] accumulatedBlueHisto, Multipliers[] bestTx)
    {
        // Search depth grows with quality. Below 25 only the first delta is used, above 50 every
        // entry of CrossColorSearch.deltas, otherwise the first four.
        int iters = (quality < 25) ? 1 : ((quality > 50) ? CrossColorSearch.deltas.length : 4);
        int bestTxGreen = 0;
        int bestTxRed = 0;
        float bestAccumCost = (float)predictionCostCrossColorBlueCost(bestStartIdx, xSize, effectiveWidth, effectiveHeight, prev.copy(), prevY.copy(), bestTxGreen, bestTxRed, accumulatedBlueHisto);

        for (int offset = 0; offset < iters; ++offset)
        {
            byte delta = CrossColorSearch.deltas[offset];

            for (int k = 0; k < CrossColorSearch.directions.length; ++k)
            {
                // Each direction moves one or both multipliers by delta from the current best. An
                // accepted move shifts the centre for the remaining directions.
                int greenToBlue = bestTxGreen + (delta * CrossColorSearch.directions[k][0]);
                int redToBlue = bestTxRed + (delta * CrossColorSearch.directions[k][1]);
                float curCost = (float)predictionCostCrossColorBlueCost(bestStartIdx, xSize, effectiveWidth, effectiveHeight, prev.copy(), prevY.copy(), greenToBlue, redToBlue, accumulatedBlueHisto);

                if (curCost < bestAccumCost)
                {
                    bestAccumCost = curCost;
                    bestTxGreen = greenToBlue;
                    bestTxRed = redToBlue;
                }

                if ((quality < 25) && (offset == 4))
                {
                    break;
                }
            }

            // When the search reaches delta 2 still at (0, 0), the remaining deltas are skipped.
            if (delta == 2 && bestTxGreen == 0 && bestTxRed == 0)
            {
                break;
            }
        }

        // Values stay ints during the search and are only truncated to a byte here, so 200 is
        // stored as -56.
        bestTx[0].greenToBlue = (byte)(bestTxGreen & 0xff);
        bestTx[0].redToBlue = (byte)(bestTxRed & 0xff);
    }

    /// <summary>
    /// Gets the best green to red transform values based on the lowest cost.
    /// </summary>
    /// <param name="bestStartIdx">Starting index of the pixels within the tile.</param>
    /// <param name="xSize">The width of the image.</param>
    /// <param name="effectiveWidth">The width of the tile.</param>
    /// <param name="effectiveHeight">The height of the tile.</param>
    /// <param name="prev">The multiplier values for the previous tile.</param>
    /// <param name="prevY">The multiplier values for the tile above.</param>
    /// <param name="quality">The encoding quality.</param>
    /// <param name="accumulatedRedHisto">Histogram of occurrences of different red values for all previous tiles.</param>
    /// <param name="bestTx">The multiplier values along the red and blue axes.</param>
    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.GetBestGreenToRed(int,int,int,int,Multipliers,Multipliers,int,int[],Multipliers)")
    private void getBestGreenToRed(int bestStartIdx, int xSize, int effectiveWidth, int effectiveHeight, Multipliers prev, Multipliers prevY, int quality, int[] accumulatedRedHisto, Multipliers[] bestTx)
    {
        // maxIters is 4 at quality 0 and 4 + (700 >> 8) = 6 at quality 100. Steps halve from 32
        // (32, 16, 8, 4, 2, 1) and test both sides of the current best.
        int maxIters = 4 + ((7 * quality) >> 8);
        int besTxRed = 0;
        double bestAccumCost = predictionCostCrossColorRedCost(bestStartIdx, xSize, effectiveWidth, effectiveHeight, prev.copy(), prevY.copy(), besTxRed, accumulatedRedHisto);

        for (int i = 0; i < maxIters; ++i)
        {
            int step = 32 >> i;
            int candidate1 = besTxRed - step;
            double curCost = predictionCostCrossColorRedCost(bestStartIdx, xSize, effectiveWidth, effectiveHeight, prev.copy(), prevY.copy(), candidate1, accumulatedRedHisto);

            if (curCost < bestAccumCost)
            {
                bestAccumCost = curCost;
                besTxRed = candidate1;
            }

            // This is based on the possibly updated best. If candidate1 was just accepted,
            // candidate2 re-evaluates the previous best, which already scored higher.
            int candidate2 = besTxRed + step;
            curCost = predictionCostCrossColorRedCost(bestStartIdx, xSize, effectiveWidth, effectiveHeight, prev.copy(), prevY.copy(), candidate2, accumulatedRedHisto);

            if (curCost < bestAccumCost)
            {
                bestAccumCost = curCost;
                besTxRed = candidate2;
            }
        }

        bestTx[0].greenToRed = (byte)(besTxRed & 0xff);
    }

    /// <summary>
    /// Gets the best predictor for a tile.
    /// </summary>
    /// <param name="width">The width in pixels.</param>
    /// <param name="height">The height in pixels.</param>
    /// <param name="tileX">The x tile number.</param>
    /// <param name="tileY">The y tile number.</param>
    /// <param name="predBits">Log2 of the tile size.</param>
    /// <param name="accumulated">The historams accumulated for the entire image.</param>
    /// <returns>
    /// The best prediction filter for the tile.
    /// </returns>
    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.GetBestPredictorForTile(int,int,int,int,int,int[][])")
    private int getBestPredictorForTile(int width, int height, int tileX, int tileY, int predBits, int[][] accumulated)
    {
        // All 14 predictor modes are scored on this tile's residuals. Each mode gets fresh
        // per-channel histograms, so modes never mix counts.
        final int numPredictors = 14;
        int colStart = tileX << predBits;
        int rowStart = tileY << predBits;
        int tileSize = 1 << predBits;
        int maxY = MathUtil.min(tileSize, height - rowStart);
        int maxX = MathUtil.min(tileSize, width - colStart);
        double bestDiff = maxDiffCost;
        int bestMode = 0;

        for (int mode = 0; mode < numPredictors; ++mode)
        {
            int prevRowStart = 0;
            Predictor predictorFunc = Vp8LPredictors.predictors[mode];
            int[][] histoArgb = new int[4][];
            for (int i = 0; i < histoArgb.length; i++)
                histoArgb[i] = new int[256];

            for (int y = 0; y < maxY; ++y)
            {
                int currentRowStartIdx = prevRowStart;
                int row = rowStart + y;
                prevRowStart = currentRowStartIdx + width;

                for (int x = 0; x < maxX; ++x)
                {
                    int predict;
                    int col = colStart + x;

                    if (row == 0)
                    {
                        // Edge handling matches copyTileWithPrediction: the top row predicts from
                        // the left pixel, the left column from the pixel above.
                        predict = (col == 0) ? -16777216 : argbScratch[prevRowStart + col - 1];
                    }
                    else if (col == 0)
                    {
                        predict = argbScratch[currentRowStartIdx + col];
                    }
                    else
                    {
                        predict = predictorFunc.predict(argbScratch[prevRowStart + col - 1], argbScratch, currentRowStartIdx + col);
                    }

                    predict = Vp8LHelper.subPixels(argbScratch[prevRowStart + col], predict);
                    updateHisto(histoArgb, predict & 0xffffffffL);
                }
            }

            double curDiff = predictionCostSpatialHistogram(accumulated, histoArgb);

            // Costs are compared after rounding to 6 decimals with a strict <, so a tie keeps the
            // lower mode number. Any finite cost replaces the initial maxDiffCost.
            if (MathHelper.roundTo(curDiff, 6) < MathHelper.roundTo(bestDiff, 6))
            {
                bestDiff = curDiff;
                bestMode = mode;
            }
        }

        return bestMode;
    }

    /// <summary>
    /// Gets the prediction cost for cross color along the blue axis.
    /// </summary>
    /// <param name="bestStartIdx">Index of the starting pixel within the tile.</param>
    /// <param name="xSize">The width of the image.</param>
    /// <param name="effectiveWidth">The width of the tile.</param>
    /// <param name="effectiveHeight">The height of the tile.</param>
    /// <param name="prev">The multiplier values for the previous tile.</param>
    /// <param name="prevY">The multiplier values for the tile above.</param>
    /// <param name="greenToBlue">The multiplier along the green to blue axis.</param>
    /// <param name="redToBlue">The multiplier along the red to blue axis.</param>
    /// <param name="accumulatedBlueHisto">Histogram of occurrences of different blue values for all tiles before the current one.</param>
    /// <returns>
    /// The cost of prediction.
    /// </returns>
    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.GetPredictionCostCrossColorBlue(int,int,int,int,Multipliers,Multipliers,int,int,int[])")
    private double predictionCostCrossColorBlueCost(int bestStartIdx, int xSize, int effectiveWidth, int effectiveHeight, Multipliers prev, Multipliers prevY, int greenToBlue, int redToBlue, int[] accumulatedBlueHisto)
    {
        int[] histo = new int[256];
        HistogramEntropy.crossColorHistogram(encoder.getArgb(), bestStartIdx, xSize, effectiveWidth, effectiveHeight, (byte)greenToBlue, (byte)redToBlue, histo);

        double curDiff = predictionCostCrossColor(accumulatedBlueHisto, histo);

        // Each match with the left or above tile's multiplier, and each zero multiplier, lowers
        // the cost by 3, favouring repeated values. The byte cast lets a candidate such as 200
        // match a stored -56.
        if ((byte)greenToBlue == prev.greenToBlue)
        {
            curDiff -= 3;
        }

        if ((byte)greenToBlue == prevY.greenToBlue)
        {
            curDiff -= 3;
        }

        if ((byte)redToBlue == prev.redToBlue)
        {
            curDiff -= 3;
        }

        if ((byte)redToBlue == prevY.redToBlue)
        {
            curDiff -= 3;
        }

        if (greenToBlue == 0)
        {
            curDiff -= 3;
        }

        if (redToBlue == 0)
        {
            curDiff -= 3;
        }

        return curDiff;
    }

    /// <summary>
    /// Gets the prediction cost for cross color along the red axis.
    /// </summary>
    /// <param name="bestStartIdx">Index of the starting pixel within the tile.</param>
    /// <param name="xSize">The width of the image.</param>
    /// <param name="effectiveWidth">The width of the tile.</param>
    /// <param name="effectiveHeight">The height of the tile.</param>
    /// <param name="prev">The multiplier values for the previous tile.</param>
    /// <param name="prevY">The multiplier values for the tile above.</param>
    /// <param name="greenToRed">The multiplier along the green to red axis.</param>
    /// <param name="accumulatedRedHisto">Histogram of occurrences of different red values for all tiles before the current one.</param>
    /// <returns>
    /// The cost of prediction.
    /// </returns>
    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.GetPredictionCostCrossColorRed(int,int,int,int,Multipliers,Multipliers,int,int[])")
    private double predictionCostCrossColorRedCost(int bestStartIdx, int xSize, int effectiveWidth, int effectiveHeight, Multipliers prev, Multipliers prevY, int greenToRed, int[] accumulatedRedHisto)
    {
        int[] histo = new int[256];
        HistogramEntropy.crossColorHistogram(encoder.getArgb(), bestStartIdx, xSize, effectiveWidth, effectiveHeight, (byte)greenToRed, histo);

        double curDiff = predictionCostCrossColor(accumulatedRedHisto, histo);

        // These are the same bonuses as for blue, applied to the single green-to-red multiplier,
        // so at most 9 is taken off.
        if ((byte)greenToRed == prev.greenToRed)
        {
            curDiff -= 3;
        }

        if ((byte)greenToRed == prevY.greenToRed)
        {
            curDiff -= 3;
        }

        if (greenToRed == 0)
        {
            curDiff -= 3;
        }

        return curDiff;
    }

    /// <summary>
    /// Gets the cost of the predicted cross color.
    /// </summary>
    /// <param name="accumulatedHisto">The accumulated histogram from prior tiles.</param>
    /// <param name="tileHisto">The tile histogram.</param>
    /// <returns>The predicted cost.</returns>
    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.PredictionCostCrossColor(int[],int[])")
    private double predictionCostCrossColor(int[] accumulatedHisto, int[] tileHisto)
    {
        // The cost is the tile entropy against the accumulated histogram plus a spatial term. That
        // term weights the zero bin by 3 and the first neighbours by 2.4, decaying from there.
        final double crossColorWeight = 2.4;
        return HistogramEntropy.entropy(tileHisto, accumulatedHisto) + predictionCostSpatial(tileHisto, 3, crossColorWeight);
    }

    /// <summary>
    /// Gets prediction cost that measures how far is the predicted histogram from the original one.
    /// </summary>
    /// <param name="input">The input histogram.</param>
    /// <param name="weight0">The weight applied to the zero bin.</param>
    /// <param name="expValKT">The starting weight, multiplied by 0.6 after each step.</param>
    /// <returns>
    /// The estimated cost of prediction.
    /// </returns>
    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.PredictionCostSpatial(int[],int,double)")
    private double predictionCostSpatial(int[] input, int weight0, double expValKT)
    {
        final int expValQ = 16;
        final double expValKPrecision = 0.6;
        // Bins i and 256 - i hold residuals +i and -i modulo 256, so bins 1 to 15 on both sides
        // are weighted, with the weight shrinking by 0.6 per step. More mass near zero gives a
        // more negative cost; input must have 256 entries. Example: weight0 3, input[0] 10 and all
        // else 0 gives -0.1 * 30 = -3.0.
        double expVal = weight0 * input[0];

        for (int i = 1; i < expValQ; ++i)
        {
            expVal += expValKT * (input[i] + input[256 - i]);
            expValKT *= expValKPrecision;
        }

        return (float)((-0.1) * expVal);
    }

    /// <summary>
    /// Predicts total cost by summing up the accumulated prediction costs up to the current tile and current tile costs (reweighted).
    /// </summary>
    /// <param name="accumulated">The accumulated histograms.</param>
    /// <param name="tile">The current tile histograms.</param>
    /// <returns>
    /// The predicted cost.
    /// </returns>
    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.PredictionCostSpatialHistogram(int[][],int[][])")
    private double predictionCostSpatialHistogram(int[][] accumulated, int[][] tile)
    {
        final double exp = 0.94;
        double cost = 0;

        // This sums the spatial and entropy terms over the four channels A, R, G, B. Rounding to 6
        // decimals keeps the comparisons in getBestPredictorForTile stable.
        for (int i = 0; i < 4; ++i)
        {
            double curDiff = predictionCostSpatial(tile[i], 1, exp);
            cost = cost + curDiff + HistogramEntropy.entropy(tile[i], accumulated[i]);
        }

        return MathHelper.roundTo(cost, 6);
    }

    /// <summary>
    /// Computes a residual image with prediction mode chosen for each tile using predictions from the *source* pixels (not from the residual image). This is done per Block with block size 1 << predBits. The output is an image with the selected predictor
    /// in each Block.
    /// </summary>
    /// <param name="width">The width in pixels.</param>
    /// <param name="height">The height in pixels.</param>
    /// <param name="predBits">Log2 of the tile size.</param>
    /// <param name="nearLossless">if set to <c>true</c> applies the near lossless transform.</param>
    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.ResidualImage(int,int,int,bool)")
    private void residualImage(int width, int height, int predBits, boolean nearLossless)
    {
        // argbScratch layout: entries 0..width-1 hold the last source row of the previous tile
        // row, and entries from width onward hold the source rows of the current tile row.
        // Residuals overwrite the encoder image, so predictions come from this copy.
        int tileSize = 1 << predBits;
        int tileXSize = Vp8LHelper.subSampleSize(width, predBits);
        int tileYSize = Vp8LHelper.subSampleSize(height, predBits);
        int maxQuantization = 11;
        int prevRowStart = 0;
        int currentRowStart = width;
        int idx = 0;

        int[][] histo = new int[4][];
        for (int i = 0; i < histo.length; i++)
            histo[i] = new int[256];

        for (int tileY = 0; tileY < tileYSize; ++tileY)
        {
            int ymin = tileY * tileSize;
            // The last tile row takes whatever rows remain. Height 20 with tileSize 8 gives 8, 8
            // and 4.
            int rowCount = (tileY < tileYSize - 1) ? tileSize : height - ymin;

            if (tileY > 0)
            {
                // Move the last row of the previous tile row to the start of the scratch buffer.
                System.arraycopy(argbScratch, (currentRowStart + ((tileSize - 1) * width)), argbScratch, prevRowStart, width);
            }

            RowCopier.copyRows(encoder.getArgb(), ymin * width, argbScratch, currentRowStart, rowCount * width);

            for (int tileX = 0; tileX < tileXSize; ++tileX, ++idx)
            {
                // Pick the best predictor mode for the tile.
                int xmin = tileX * tileSize;
                int xmax = xmin + tileSize;
                if (xmax > width)
                {
                    xmax = width;
                }

                // Near-lossless skips the search and uses predictor 11 for every tile.
                int pred = nearLossless ? maxQuantization : getBestPredictorForTile(width, height, tileX, tileY, predBits, histo);
                // The mode sits in bits 8-15 with alpha 255, so mode 11 gives 0xFF000B00.
                transformData[idx] = (int)((0xff000000L | (pred << 8)) & 0xffffffffL);

                copyTileWithPrediction(width, height, tileX, tileY, predBits, pred);

                // The residuals just written for this tile feed the accumulated histograms used to
                // score the following tiles.
                for (int by = 0; by < tileSize; ++by)
                {
                    int y = ymin + by;
                    if (y >= height)
                    {
                        break;
                    }

                    for (int x = xmin; x < xmax; ++x)
                    {
                        updateHisto(histo, encoder.getArgb().get((y * width) + x) & 0xffffffffL);
                    }
                }
            }
        }
    }

    /// <summary>
    /// Updates the histogram
    /// </summary>
    /// <param name="histo">The histogram values.</param>
    /// <param name="argb">The pixel value.</param>
    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.ImageTransform.UpdateHisto(int[][],uint)")
    private void updateHisto(int[][] histo, long argb)
    {
        // Index 0 is alpha (bits 24-31), then red, green and blue. Each histogram must have 256
        // entries.
        histo[0][(int)(((argb & 0xffffffffL) >> 24) & 0xffffffffL)] += 1;
        histo[1][(int)(((argb & 0xffffffffL) >> 16) & 0xffffffffL & 0xffL & 0xffffffffL)] += 1;
        histo[2][(int)(((argb & 0xffffffffL) >> 8) & 0xffffffffL & 0xffL & 0xffffffffL)] += 1;
        histo[3][(int)((argb & 0xffffffffL) & 0xffL & 0xffffffffL)] += 1;
    }

}
