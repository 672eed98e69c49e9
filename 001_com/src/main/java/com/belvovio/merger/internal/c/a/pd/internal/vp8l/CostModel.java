/*
 * Estimates how many bits each coded symbol would take and uses those estimates to price pixels,
 * lengths and distances. build turns the symbol counts of a Histogram made from a set of backward
 * references into per-symbol costs held in five tables, and it must run before any cost query,
 * since the tables start as zeros. The literal table is shared. Its first 256 entries price the
 * green byte, entries from 256 price length prefix symbols, and entries from 280 price
 * colour-cache indices. addSingleLiteralWithCostModel combines these costs to record the cheapest
 * way found so far to reach a pixel.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.bits.MathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.FloatArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.IntBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.ShortBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.CostModel")
public class CostModel {
    /**
     * Bit cost of each alpha byte value 0–255, filled by build. The red and blue tables below
     * follow the same scheme.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.CostModel.alpha")
    private final double[] alphaCost = new double[256];
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.CostModel.blue")
    private final double[] blueCost = new double[256];
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.CostModel.distance")
    private final double[] distanceCost = new double[40];
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.CostModel.red")
    private final double[] redCost = new double[256];
    /**
     * Combined table: green bytes at 0–255, length symbols from 256, cache indices from 280. It is
     * sized by the constructor's numCodes, so that value must cover every index build and the
     * getters touch.
     */
    private double[] literal;
    private int literalIndex;

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.CostModel.#ctor(long)")
    public CostModel(long numCodes) {
        setLiteral(new double[(int) numCodes]);
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.CostModel.Literal")
    public final double[] getLiteral() {
        return literal;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.CostModel.Literal")
    private void setLiteral(double[] value) {
        literal = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.CostModel.LiteralIndex")
    public final int getLiteralIndex() {
        return literalIndex;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.CostModel.LiteralIndex")
    public final void setLiteralIndex(int value) {
        literalIndex = value;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.CostModel.AddSingleLiteralWithCostModel(int[],HashChain,ColorCache,int,bool,bool,double,float[],short[])")
    public final void addSingleLiteralWithCostModel(int[] argb, HashChain hashChain, ColorCache colorCacheIn, int idx, boolean textureFlag, boolean useColorCache, double prevCost, float[] costArg, short[] distArg) {
        double cost = prevCost;
        int color = argb[idx];
        if (!textureFlag) {
            hashChain.insert(argb, idx);
        }

        // The lookup runs before any insert, so a colour counts as a hit only if an earlier pixel
        // put it in the cache. On a miss the colour is inserted so a later equal pixel can hit.
        if (useColorCache && colorCacheIn.contains(color)) {
            final double kNumEntropyBitsPerCacheLookup = 0.68;
            int ix = (int) colorCacheIn.getIndex(color);
            cost += kNumEntropyBitsPerCacheLookup * this.getCacheCost(ix);
        } else {
            final double kNumEntropyBitsPerLiteral = 0.82;
            if (useColorCache) {
                colorCacheIn.insert(color);
            }

            cost += kNumEntropyBitsPerLiteral * this.getLiteralCost(color);
        }

        // A distArg entry of 1 marks that the best path to this pixel ends in a single literal
        // step.
        if (costArg[idx] > cost) {
            costArg[idx] = (float) cost;
            distArg[idx] = 1; // only one is inserted.
        }
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.CostModel.AddSingleLiteralWithCostModelForBuffer(IntBuffer,HashChain,ColorCache,int,bool,bool,double,FloatBuffer,ShortBuffer)")
    public final void addSingleLiteralWithCostModel(IntBuffer argb, HashChain hashChain, ColorCache colorCacheIn, int idx, boolean textureFlag, boolean useColorCache, double prevCost, FloatArrayBuffer costArg, ShortBuffer distArg) {
        double cost = prevCost;
        int color = argb.get(idx);
        if (!textureFlag) {
            hashChain.insertForBuffer(argb, idx);
        }

        if (useColorCache && colorCacheIn.contains(color)) {
            final double kNumEntropyBitsPerCacheLookup = 0.68;
            int ix = (int) colorCacheIn.getIndex(color);
            cost += kNumEntropyBitsPerCacheLookup * this.getCacheCost(ix);
        } else {
            final double kNumEntropyBitsPerLiteral = 0.82;
            if (useColorCache) {
                colorCacheIn.insert(color);
            }

            cost += kNumEntropyBitsPerLiteral * this.getLiteralCost(color);
        }

        if (costArg.get(idx) > cost) {
            costArg.put(idx, (float) cost);
            distArg.put(idx, (short) 1); // only one is inserted.
        }
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.CostModel.Build(int,BackwardRefs)")
    public final boolean build(int xSize, BackwardRefs refs) {
        Histogram histo = new Histogram(xSize);
        histo.create(refs, xSize);
        convertPopulationCountTableToBitEstimates(Histogram.numCodes(histo.getPaletteCodeBits()), histo.getLiteral(), this.getLiteral());
        convertPopulationCountTableToBitEstimates(256, histo.getRed(), this.redCost);
        convertPopulationCountTableToBitEstimates(256, histo.getBlue(), this.blueCost);
        convertPopulationCountTableToBitEstimates(256, histo.getAlpha(), this.alphaCost);
        convertPopulationCountTableToBitEstimates(40, histo.getDistance(), this.distanceCost);
        return true;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.CostModel.GetDistanceCost(int)")
    public final double getDistanceCost(int distCode) {
        int distSymbol = 0;
        int extraBits = 0;

        int[] out0 = {distSymbol};
        int[] out1 = {extraBits};
        // prefixEncodeBits returns its two results through one-element arrays: the prefix symbol
        // and the number of extra bits.
        Vp8LHelper.prefixEncodeBits(distCode, out0, out1);
        distSymbol = out0[0];
        extraBits = out1[0];

        // Each extra bit is sent raw, so it adds exactly one bit on top of the symbol's entropy
        // cost. The symbol must be below 40.
        return this.distanceCost[distSymbol] + extraBits;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.CostModel.GetLengthCost(int)")
    public final double getLengthCost(int length) {
        int lengthSymbol = 0;
        int extraBits = 0;
        int[] out0 = {lengthSymbol};
        int[] out1 = {extraBits};
        Vp8LHelper.prefixEncodeBits(length, out0, out1);
        lengthSymbol = out0[0];
        extraBits = out1[0];
        // Length symbols share the literal table, starting right after the 256 green entries.
        double cost = this.getLiteral()[256 + lengthSymbol];
        cost += extraBits;

        return cost;
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.CostModel.ConvertPopulationCountTableToBitEstimates(int,long[],double[])")
    private void convertPopulationCountTableToBitEstimates(int numSymbols, long[] population, double[] output) {
        long sum = 0;
        int nonzeros = 0;
        for (int i = 0; i < numSymbols; ++i) {
            sum += population[i];
            if (population[i] > 0) {
                ++nonzeros;
            }
        }

        if (nonzeros <= 1) {
            MathUtils.fillArray(Double.class, com.belvovio.merger.internal.c.a.pd.internal.system.ArrayBoxing.box(output), 0.0);
        } else {
            double logsum = HistogramEntropy.sLog2(sum);
            for (int i = 0; i < numSymbols; ++i) {
                output[i] = logsum - HistogramEntropy.sLog2(population[i]);
            }
        }
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.CostModel.GetCacheCost(int)")
    private double getCacheCost(int idx) {
        // Cache entries follow the 256 green and 24 length slots.
        int offset = 280;
        return this.getLiteral()[offset + idx];
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.CostModel.GetLiteralCost(int)")
    private double getLiteralCost(int v) {
        // Splits ARGB into its bytes. For 0x80FF2010 it adds alpha[0x80], red[0xFF], green
        // (literal)[0x20] and blue[0x10]. The byte cast followed by & 0xff yields the unsigned top
        // byte.
        return this.alphaCost[((byte) (v >> 24)) & 0xff]
                + this.redCost[(v >> 16) & 0xff]
                + this.getLiteral()[(v >> 8) & 0xff]
                + this.blueCost[v & 0xff];
    }
}
