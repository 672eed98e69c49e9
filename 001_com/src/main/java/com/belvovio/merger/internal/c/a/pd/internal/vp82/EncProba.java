/*
 * Holds the probability and cost tables for one encoder instance: a three-entry segment array, a
 * skip probability, coefficient probabilities, counters, two cost tables, and dirty and skip
 * flags. The constructor builds everything in a fixed sequence. It sets the flags and segments
 * first, then allocates the zeroed stats, level-cost and remapped-cost arrays, then fills the
 * coefficient probabilities from AlphaInverseTable.defaultCoeffs, and finally marks the instance
 * dirty. Every getter returns the stored array itself and every setter stores the given reference,
 * so callers read and write the very tables this object holds. The class never changes the tables
 * or flags after construction.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp82;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.arrays.Token;
import com.belvovio.merger.internal.c.a.pd.internal.bits.MathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable;

/**
 * Probabilities.
 *
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba")
public class EncProba {
    /**
     * Has three entries, each set to (byte) -1 by the constructor; as a signed Java byte this
     * reads as -1, or 255 when masked with 0xFF.
     */
    private byte[] segments;
    /**
     * The constructor never assigns this, so it stays 0 until setSkipProba is called.
     */
    private byte skipProba;
    /**
     * Indexed [4][8][3][n]; each innermost row comes from AlphaInverseTable.defaultCoeffs, so n is
     * the length of the matching row in that table.
     */
    private byte[][][][] coeffs;
    /**
     * Counters shaped [4][8][3][11], all zero after construction because Java zero-fills new long
     * arrays.
     */
    private long[][][][] stats;
    /**
     * Shaped [4][8][3][68] and zero-filled at construction.
     */
    private int[][][][] levelCost;
    /**
     * Has the same inner shape as levelCost but 16 slots instead of 8 at the second index:
     * [4][16][3][68].
     */
    private int[][][][] remappedCosts;
    /**
     * Set to true as the very last step of the constructor.
     */
    private boolean dirty;
    /**
     * Starts at 0, and the class never updates it itself.
     */
    private int nbSkip;
    /**
     * The constructor sets this to false explicitly, which matches the Java default for a boolean
     * field.
     */
    private boolean useSkipProba;
    //END OF PROPERTIES

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.#ctor()")
    public EncProba() {
        setUseSkipProba(false);
        setSegments(new byte[3]);
        // The fill must follow setSegments because it writes into the array that the getter
        // returns; all three slots end up holding (byte) -1.
        java.util.Arrays.fill(getSegments(), (byte) -1);
        // initStats, initLevelCost and initRemappedCosts each allocate a fresh array and replace
        // any earlier one. None of them reads another's table, so their relative order does not
        // change the result.
        initStats();
        initLevelCost();
        initRemappedCosts();
        // Reads only AlphaInverseTable.defaultCoeffs, which must have at least 4×8×3 rows;
        // otherwise the indexing inside throws ArrayIndexOutOfBoundsException.
        resetProbabilityTables();
        // Setting the flag last means it is true once a fully built instance is returned.
        setDirty(true);
    }

    /**
     * Gets the segments.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.Segments")
    public final byte[] getSegments() {
        return this.segments;
    }

    /**
     * Sets the segments.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.Segments")
    public final void setSegments(byte[] value) {
        this.segments = value;
    }

    /**
     * Gets the skip probability.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.SkipProba")
    public final byte getSkipProba() {
        return this.skipProba;
    }

    /**
     * Sets the skip probability.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.SkipProba")
    public final void setSkipProba(byte value) {
        this.skipProba = value;
    }

    /**
     * Gets the coefficients.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.Coeffs")
    public final byte[][][][] getCoeffs() {
        return this.coeffs;
    }

    /**
     * Sets the coefficients.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.Coeffs")
    public final void setCoeffs(byte[][][][] value) {
        this.coeffs = value;
    }

    /**
     * Gets the statistics.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.Stats")
    public final long[][][][] getStats() {
        return this.stats;
    }

    /**
     * Sets the statistics.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.Stats")
    public final void setStats(long[][][][] value) {
        this.stats = value;
    }

    /**
     * Gets the level cost.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.LevelCost")
    public final int[][][][] getLevelCost() {
        return this.levelCost;
    }

    /**
     * Sets the level cost.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.LevelCost")
    public final void setLevelCost(int[][][][] value) {
        this.levelCost = value;
    }

    /**
     * Gets the remapped costs.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.RemappedCosts")
    public final int[][][][] getRemappedCosts() {
        return this.remappedCosts;
    }

    /**
     * Sets the remapped costs.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.RemappedCosts")
    public final void setRemappedCosts(int[][][][] value) {
        this.remappedCosts = value;
    }

    /**
     * Gets a value indicating whether this instance is dirty.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.Dirty")
    public final boolean isDirty() {
        return this.dirty;
    }

    /**
     * Sets a value indicating whether this instance is dirty.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.Dirty")
    public final void setDirty(boolean value) {
        this.dirty = value;
    }

    /**
     * Gets the nb skip.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.NbSkip")
    public final int getNbSkip() {
        return this.nbSkip;
    }

    /**
     * Sets the nb skip.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.NbSkip")
    public final void setNbSkip(int value) {
        this.nbSkip = value;
    }

    /**
     * Gets a value indicating whether [use skip probability].
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.UseSkipProba")
    public final boolean isUseSkipProba() {
        return this.useSkipProba;
    }

    /**
     * Sets a value indicating whether [use skip probability].
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.UseSkipProba")
    public final void setUseSkipProba(boolean value) {
        this.useSkipProba = value;
    }

    /**
     * Allocates levelCost as [4][8][3][68] ints. Each loop bound is read back from the array just
     * created, so the setter call must come before the loop or getLevelCost() would return the
     * previous reference, or null on first use.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.InitLevelCost()")
    private void initLevelCost() {
        setLevelCost(new int[4][][][]);
        for (int i = 0; i < getLevelCost().length; i++) {
            getLevelCost()[i] = new int[8][][];
            for (int j = 0; j < getLevelCost()[i].length; j++) {
                getLevelCost()[i][j] = new int[3][];
                for (int k = 0; k < getLevelCost()[i][j].length; k++) {
                    getLevelCost()[i][j][k] = new int[68];
                }
            }
        }
    }

    /**
     * Builds remappedCosts as [4][16][3][68] ints, reading each bound back from the freshly set
     * array the same way initLevelCost does.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.InitRemappedCosts()")
    private void initRemappedCosts() {
        setRemappedCosts(new int[4][][][]);
        for (int i = 0; i < getRemappedCosts().length; i++) {
            getRemappedCosts()[i] = new int[16][][];
            for (int j = 0; j < getRemappedCosts()[i].length; j++) {
                getRemappedCosts()[i][j] = new int[3][];
                for (int k = 0; k < getRemappedCosts()[i][j].length; k++) {
                    getRemappedCosts()[i][j][k] = new int[68];
                }
            }
        }
    }

    /**
     * Uses the literal bounds 4, 8 and 3 rather than reading lengths back, so changing a size
     * means changing both the new expression and the matching loop bound to keep the [4][8][3][11]
     * shape consistent.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.InitStats()")
    private void initStats() {
        setStats(new long[4][][][]);
        for (int i = 0; i < 4; i++) {
            getStats()[i] = new long[8][][];
            for (int j = 0; j < 8; j++) {
                getStats()[i][j] = new long[3][];
                for (int k = 0; k < 3; k++) {
                    getStats()[i][j][k] = new long[11];
                }
            }
        }
    }

    /**
     * Replaces coeffs with a new [4][8][3][] array and fills each innermost row from the same
     * indices of AlphaInverseTable.defaultCoeffs; for example, row [2][5][1] comes from
     * defaultCoeffs[2][5][1].
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncProba.ResetProbabilityTables()")
    private void resetProbabilityTables() {
        setCoeffs(new byte[4][][][]);
        for (int i = 0; i < getCoeffs().length; i++) {
            getCoeffs()[i] = new byte[8][][];
            for (int j = 0; j < getCoeffs()[i].length; j++) {
                getCoeffs()[i][j] = new byte[3][];
                for (int k = 0; k < getCoeffs()[i][j].length; k++) {
                    // The default row goes through Token.toObjectArray to Byte objects, then
                    // MathUtils.newInstanceArray to a Byte[] array, then Token.toPrimitiveArray
                    // back to byte[], and that result is the row that gets stored.
                    Byte[] bb = MathUtils.newInstanceArray(Byte.class,
                            Token.toObjectArray(AlphaInverseTable.defaultCoeffs[i][j][k]));
                    getCoeffs()[i][j][k] = Token.toPrimitiveArray(bb);
                }
            }
        }
    }
}
