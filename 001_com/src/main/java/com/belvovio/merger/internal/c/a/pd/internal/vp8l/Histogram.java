/*
 * Counts symbol occurrences from an encoder's backward-reference stream into five arrays: literal,
 * red, blue and alpha (256 entries each) and distance (40). The literal array also holds 24 length
 * prefix codes and any colour cache codes. updateCost and estimateBits turn these counts into
 * bit-cost estimates through HistogramEntropy. addEval and histogramAddThresh price a merge of two
 * histograms and stop early once a threshold is passed. paletteCodeBits must be set before clear
 * runs, because clear sizes the literal array from it. updateCost must run before getBinIndex,
 * which reads the stored per-channel costs.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Assert;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;

@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram")
public class Histogram
{

	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.#ctor(int)")
	public Histogram(int paletteCodeBits)
	{
		// init sets paletteCodeBits first and then clears, so the arrays exist and are zero as
		// soon as construction ends.
		init(paletteCodeBits);
	}

	/**
	 * Count arrays are replaced only by clear; array references taken earlier through the getters
	 * keep pointing at the old arrays after a clear.
	 */
	private long[] alpha;
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.Alpha")
	public final long[] getAlpha() {
		return alpha;
	}
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.Alpha")
	private void setAlpha(long[] value) {
		alpha = value;
	}

	/**
	 * Total estimated bits, set by updateCost or by an accepted addEval; addEval and
	 * histogramAddThresh read it as the current cost of a histogram.
	 */
	private double bitCost;
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.BitCost")
	public final double getBitCost() {
		return bitCost;
	}
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.BitCost")
	public final void setBitCost(double value) {
		bitCost = value;
	}

	private long[] blue;
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.Blue")
	public final long[] getBlue() {
		return blue;
	}
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.Blue")
	private void setBlue(long[] value) {
		blue = value;
	}

	private double blueCost;
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.BlueCost")
	public final double getBlueCost() {
		return blueCost;
	}
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.BlueCost")
	private void setBlueCost(double value) {
		blueCost = value;
	}

	private long[] distance;
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.Distance")
	public final long[] getDistance() {
		return distance;
	}
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.Distance")
	private void setDistance(long[] value) {
		distance = value;
	}

	private long[] literal;
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.Literal")
	public final long[] getLiteral() {
		return literal;
	}
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.Literal")
	private void setLiteral(long[] value) {
		literal = value;
	}

	private double literalCost;
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.LiteralCost")
	public final double getLiteralCost() {
		return literalCost;
	}
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.LiteralCost")
	private void setLiteralCost(double value) {
		literalCost = value;
	}

	/**
	 * Decides the literal array length through numCodes; the bin and merge code expects both
	 * histograms to share it.
	 */
	private int paletteCodeBits;
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.PaletteCodeBits")
	public final int getPaletteCodeBits() {
		return paletteCodeBits;
	}
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.PaletteCodeBits")
	private void setPaletteCodeBits(int value) {
		paletteCodeBits = value;
	}

	private long[] red;
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.Red")
	public final long[] getRed() {
		return red;
	}
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.Red")
	private void setRed(long[] value) {
		red = value;
	}

	private double redCost;
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.RedCost")
	public final double getRedCost() {
		return redCost;
	}
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.RedCost")
	private void setRedCost(double value) {
		redCost = value;
	}

	/**
	 * Packed alpha, red and blue symbols from updateCost, or -1 when they are not all
	 * single-valued; addEval keeps it only when both inputs agree.
	 */
	private int trivialSymbol;
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.TrivialSymbol")
	public final int getTrivialSymbol() {
		return trivialSymbol;
	}
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.TrivialSymbol")
	private void setTrivialSymbol(int value) {
		trivialSymbol = value;
	}

	@Exported
	@Static
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.NumCodes(int)")
	public static int numCodes(int paletteCodeBits)
	{
		// 256 literal codes and 24 length codes, followed by the colour cache codes
		return 256 + 24 +
		(paletteCodeBits > 0 ? (1 << paletteCodeBits) : 0);
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.Add(Histogram,Histogram)")
	public final void add(Histogram a, Histogram b)
	{
		// The loop bound comes from a's palette bits, so this histogram's literal array must be at
		// least that long; the assertion below requires b to match a.
		int numCodes = numCodes(a.getPaletteCodeBits());
		Assert.isTrue(a.getPaletteCodeBits() == b.getPaletteCodeBits(),
				"Does not meet the condition a.PaletteCodeBits == b.PaletteCodeBits");
		// When b is this histogram, b's counts are already here, so adding a in place gives a + b.
		// The first branch writes fresh sums and also works when a is this.
		if (b != this) {
			for (int i = 0; i < numCodes; ++i) {
				getLiteral()[i] = a.getLiteral()[i]+ b.getLiteral()[i];
			}
			for (int i = 0; i < 40; ++i) {
				getDistance()[i] = a.getDistance()[i]+ b.getDistance()[i];
			}
			// For example, a.red[5] = 3 and b.red[5] = 4 leave red[5] = 7.
			for (int i = 0; i < 256; ++i) {
				getRed()[i] = a.getRed()[i]+ b.getRed()[i];
				getBlue()[i] = a.getBlue()[i]+ b.getBlue()[i];
				getAlpha()[i] = a.getAlpha()[i]+ b.getAlpha()[i];
			}
		}
		else {
			for (int i = 0; i < numCodes; ++i) {
				getLiteral()[i] += a.getLiteral()[i];
			}
			for (int i = 0; i < 40; ++i) {
				getDistance()[i] += a.getDistance()[i];
			}
			for (int i = 0; i < 256; ++i) {
				getRed()[i] += a.getRed()[i];
				getBlue()[i] += a.getBlue()[i];
				getAlpha()[i] += a.getAlpha()[i];
			}
		}
	}


	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.AddEval(Histogram,Histogram,double)")
	public final double addEval(Histogram a, Histogram b, double costThreshold)
	{
		var initCost = 0.0;
		// The merged cost is compared against the two inputs' combined cost plus the given slack.
		// For example, bit costs of 100 and 50 with a threshold of 0 allow a merged cost of up to
		// 150.
		double sumCost = a.getBitCost() + b.getBitCost();
		costThreshold += sumCost;
		double [] cost = new double [] {  initCost };
		// Only an accepted merge changes this histogram; a rejected one leaves its counts and
		// costs untouched.
		if (a.getCombinedHistogramEntropy(b, costThreshold, cost)) {
			add(a, b);
			setBitCost(cost[0]);
			setPaletteCodeBits(a.getPaletteCodeBits());
			setTrivialSymbol(a.getTrivialSymbol() == b.getTrivialSymbol() ? a.getTrivialSymbol() : -1);
		}
		// This is the change in cost. In the example above, a merged cost of 140 returns -10. On
		// rejection, cost[0] holds only the partial sum reached before the early stop.
		return cost[0] - sumCost;
	}
	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.AddSinglePixOrCopy(PixOrCopy)")
	public final void addSinglePixOrCopy(ImageDataType v)
	{
		if (v.isLiteral())
        {
            // Component 3 counts into alpha, 2 into red, 1 into the literal array and 0 into blue.
            getAlpha()[v.getLiteral(3)]++;
            getRed()[v.getLiteral(2)]++;
            getLiteral()[v.getLiteral(1)]++;
            getBlue()[v.getLiteral(0)]++;
        }
		else if (v.isCacheIdx())
		{
			// Cache indices follow the 256 literal codes and 24 length codes, so index 3 lands at
			// literal[283].
			var cix0 = 256 + 24;
			int cix = cix0 + v.getCacheIdx();
			getLiteral()[cix]++;
		}
		else
		{
			int code = 0, extraCode, extraBits = 0;
			// out parameters of prefixEncodeBits
			int [] codeOut = new int [] { code };
			int [] extraBitsOut = new int [] { extraBits };

			Vp8LHelper.prefixEncodeBits(v.getLen(), codeOut, extraBitsOut);
			code = codeOut[0];
			extraBits = extraBitsOut[0];
			// Length prefix codes share the literal array, starting at offset 256.
			getLiteral()[256 + code]++;

			// The out arrays are reset before the second prefix-encoding call, so leftovers from
			// the length call do not carry into it.
			codeOut[0] = code;
			extraBitsOut[0] = extraBits;
			Vp8LHelper.prefixEncodeBits(v.getDistance(), codeOut, extraBitsOut);
			extraCode = codeOut[0];
			// Only the distance prefix code is counted; the extra-bits output is not stored.
			getDistance()[extraCode]++;
		}
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.Clear()")
	public final void clear()
	{
		// New zeroed arrays are allocated rather than the old ones being zeroed in place. The
		// literal size depends on the current paletteCodeBits.
		setAlpha(new long [256]);
		setBlue(new long [256]);
		setRed(new long [256]);
		setDistance(new long [40]);
		setLiteral(new long [numCodes(getPaletteCodeBits())]);
		setBitCost(0.0);
		setBlueCost(0.0);
		setLiteralCost(0.0);
		setRedCost(0.0);
		setTrivialSymbol(0);
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.Copy(Histogram)")
	public final void copy(Histogram[] dst)
	{
		// dst[0] must already hold a histogram with the same palette bits, or the read fails; that
		// object is then replaced, not written into.
		Assert.isTrue(getPaletteCodeBits() == dst[0].getPaletteCodeBits(),
				"Does not meet the condition this.PaletteCodeBits == dst.PaletteCodeBits");
		dst[0] = new Histogram(getPaletteCodeBits());

		// Each count array is copied into the fresh instance's array of the same size, which the
		// constructor built from this histogram's palette bits.
		ArrayUtil.copy(ArrayUtil.toPointer(getLiteral()), ArrayUtil.toPointer(dst[0].getLiteral()), dst[0].getLiteral().length);
		ArrayUtil.copy(ArrayUtil.toPointer(getAlpha()), ArrayUtil.toPointer(dst[0].getAlpha()), dst[0].getAlpha().length);
		ArrayUtil.copy(ArrayUtil.toPointer(getRed()), ArrayUtil.toPointer(dst[0].getRed()), dst[0].getRed().length);
		ArrayUtil.copy(ArrayUtil.toPointer(getBlue()), ArrayUtil.toPointer(dst[0].getBlue()), dst[0].getBlue().length);
		ArrayUtil.copy(ArrayUtil.toPointer(getDistance()), ArrayUtil.toPointer(dst[0].getDistance()), dst[0].getDistance().length);


		dst[0].setBitCost(this.getBitCost());
		dst[0].setBlueCost(this.getBlueCost());
		dst[0].setLiteralCost(this.getLiteralCost());
		dst[0].setRedCost(this.getRedCost());
		dst[0].setTrivialSymbol(this.getTrivialSymbol());
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.Create(BackwardRefs,int)")
	public final void create(BackwardRefs refs, int paletteCodeBits)
	{
		// A negative value keeps the current palette bits; clear then resizes the literal array
		// from whichever value is in effect.
		if (paletteCodeBits >= 0)
		{
			setPaletteCodeBits(paletteCodeBits);
		}
		clear();
		// storeRefs adds to whatever counts exist, so create relies on the clear just before it.
		storeRefs(refs);
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.EstimateBits()")
	public final double estimateBits()
	{
		// shared out parameter of the population cost calls
		int [] extra_bits = new int [] { 0 };
		// Sums each array's population cost plus run estimates for the length-code slice (literal
		// 256 to 279) and for the distance array. The trivial-symbol output is shared and ignored,
		// and no stored cost is changed.
		double estimateBits = populationCost(getLiteral(), numCodes(getPaletteCodeBits()), extra_bits)
			+ populationCost(getRed(), 256, extra_bits) + populationCost(getBlue(), 256, extra_bits)
			+ populationCost(getAlpha(), 256, extra_bits) + populationCost(getDistance(), 40, extra_bits)
			+ HistogramEntropy.estimateRuns(getLiteral(), 256, 24) + HistogramEntropy.estimateRuns(getDistance(), 0, 40);
		return estimateBits;
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.GetBinIndex(DominantCostRange)")
	public final int getBinIndex(DominantCostRange c)
	{
		// Each channel gives a bin in base 4: blue is the lowest digit, red is times 4 and literal
		// is times 16. Bins 3, 3 and 3 give 63, which stays under the asserted 64.
		int binId = getBinIdForEntropy(c.getBlueMin(), c.getBlueMax(), getBlueCost())
		+ 4 * getBinIdForEntropy(c.getRedMin(), c.getRedMax(), getRedCost())
		+ 16 * getBinIdForEntropy(c.getLiteralMin(), c.getLiteralMax(), getLiteralCost());
		Assert.isTrue(binId < 64,
				"Does not meet the condition binId < Vp8LEncConst.BinSize");
		return binId;
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.GetBinIndexLowEffort(DominantCostRange)")
	public final int getBinIndexLowEffort(DominantCostRange c)
	{
		// Only the literal cost picks the bin here, giving up to 4 partitions.
		int binId = getBinIdForEntropy(c.getLiteralMin(), c.getLiteralMax(), getLiteralCost());
		Assert.isTrue(binId < 4,
				"Does not meet the condition binId < Vp8LEncConst.NumPartitions");
		return binId;
	}

	@Exported
	@Static
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.GetCombineCostFactor(int,int)")
	public static double getCombineCostFactor(int histoSize, int quality)
	{
		// Quality 90 and above keeps 0.16. For example, quality 80 with histoSize 600 halves twice
		// to 0.04, and quality 40 with histoSize 600 halves three times to 0.02.
		double combine_cost_factor = 0.16;
		if (quality < 90) {
			if (histoSize > 256) combine_cost_factor /= 2.0;
			if (histoSize > 512) combine_cost_factor /= 2.0;
			if (histoSize > 1024) combine_cost_factor /= 2.0;
			if (quality <= 50) combine_cost_factor /= 2.0;
		}
		return combine_cost_factor;
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.GetCombinedHistogramEntropy(Histogram,double,double)")
	public final boolean getCombinedHistogramEntropy(Histogram b, double costThreshold, double [] cost /*out*/)
	{
		Assert.isTrue(getPaletteCodeBits() == b.getPaletteCodeBits(),
				"Does not meet the condition this.PaletteCodeBits == b.PaletteCodeBits");
		// The call adds to the caller's seed in cost[0] rather than resetting it. After each
		// channel group the running total is checked, and the remaining estimates are skipped once
		// it passes the threshold.
		cost[0] += HistogramEntropy.estimateCombinedEntropy(getLiteral(), b.getLiteral(), numCodes(getPaletteCodeBits()));
		// Literal runs are estimated only over the 24 length codes, starting at index 256.
		cost[0] += HistogramEntropy.estimateCombinedRuns(getLiteral(), 256, b.getLiteral(), 256, 24);
		if (cost[0] > costThreshold) return false;

		cost[0] += HistogramEntropy.estimateCombinedEntropy(getRed(), b.getRed(), 256);
		if (cost[0] > costThreshold) return false;

		cost[0] += HistogramEntropy.estimateCombinedEntropy(getBlue(), b.getBlue(), 256);
		if (cost[0] > costThreshold) return false;

		cost[0] += HistogramEntropy.estimateCombinedEntropy(getAlpha(), b.getAlpha(), 256);
		if (cost[0] > costThreshold) return false;

		cost[0] += HistogramEntropy.estimateCombinedEntropy(getDistance(), b.getDistance(), 40);
		cost[0] += HistogramEntropy.estimateCombinedRuns(getDistance(), 0, b.getDistance(), 0, 40);
		if (cost[0] > costThreshold) return false;
		return true;
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.HistogramAddThresh(Histogram,double)")
	public final double histogramAddThresh(Histogram b, double costThreshold)
	{
		// Seeding with minus this histogram's own cost makes the result the extra cost of merging
		// b in. The boolean is ignored, so a result above the threshold may be only a partial sum.
		var initCost = -getBitCost();
		double [] cost = new double [] {  initCost };
		getCombinedHistogramEntropy(b, costThreshold, cost);
		return cost[0];
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.StoreRefs(BackwardRefs)")
	public final void storeRefs(BackwardRefs refs)
	{
		// The cursor walks the references in order, and each one adds to the counts through
		// addSinglePixOrCopy.
		BackwardRefsCursor c = new BackwardRefsCursor(refs);
		while (c.hasNext())
		{
			var v = c.getCurrent();
			addSinglePixOrCopy(v);
			c.advance();
		}
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.UpdateCost()")
	public final void updateCost()
	{
		int alpha_sym = 0, red_sym = 0, blue_sym = 0;
		int [] alphaOut = new int [] { 0 };
		// The out value is the trivial symbol reported by the entropy estimate for alpha; it is
		// used below to build trivialSymbol.
		var alphaCost = populationCost(getAlpha(), 256, alphaOut);
		alpha_sym = alphaOut[0];
		// reused as the out parameter of the literal population cost below
		int [] extra_bits = new int [] { 0 };
		// Distance and alpha costs enter bitCost but are not stored separately.
		var distanceCost = populationCost(getDistance(), 40, extra_bits)
			+ HistogramEntropy.estimateRuns(getDistance(), 0, 40);
		int paletteCodes = numCodes(getPaletteCodeBits());
		setLiteralCost(populationCost(getLiteral(), paletteCodes, extra_bits)
			+ HistogramEntropy.estimateRuns(getLiteral(), 256, 24));
		int [] redOut = new int [] { 0 };
		setRedCost(populationCost(getRed(), 256, redOut));
		red_sym = redOut[0];
		int [] blueOut = new int [] { 0 };
		setBlueCost(populationCost(getBlue(), 256, blueOut));
		blue_sym = blueOut[0];
		setBitCost(getLiteralCost() + getRedCost() + getBlueCost() + alphaCost + distanceCost);
		// The OR equals -1 when any of the three symbols is -1. Symbols within 0 to 255 can never
		// OR to -1.
		if ((alpha_sym | red_sym | blue_sym) == -1)
        {
            setTrivialSymbol(-1);
        }
		else
		{
			// For example, alpha 255, red 0 and blue 7 pack to 0xFF000007.
			setTrivialSymbol((alpha_sym << 24) | (red_sym << 16) | blue_sym);
		}
	}

	@Internal
	@Static
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.GetBinIdForEntropy(double,double,double)")
	private static int getBinIdForEntropy(double min, double max, double val)
	{
		// The 1e-6 keeps the divisor non-zero when max equals min, and it keeps val equal to max
		// just under 4 after scaling. For example, min 10, max 20 and val 15 give about 2.0 before
		// TypeCast.toFixedInt converts it.
		double jdiv = (val - min) / (max - min + 1e-6);
		var j = TypeCast.toFixedInt(4.0 * jdiv, 14);
		return j;
	}

	@Internal
	@Static
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.PopulationCost(long[],int,int)")
	private static double populationCost(long[] population, int length, int[] trivial_sym)
	{
		// The cost is the entropy of the first length counts plus a zero-run estimate over the
		// same range; trivial_sym receives the entropy call's out value.
		return HistogramEntropy.estimateEntropy(population, length, //out
			trivial_sym) + HistogramEntropy.estimateZeroRuns(population, 0, length);
	}

	@Internal
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Histogram.Init(int)")
	private void init(int pc) {
		// Palette bits must be set before clear, because clear sizes the literal array from them.
		setPaletteCodeBits(pc);
		clear();
	}

}
