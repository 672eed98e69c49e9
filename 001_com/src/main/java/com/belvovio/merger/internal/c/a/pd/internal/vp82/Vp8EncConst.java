/*
 * Holds compile-time constants for VP8 encoding: the sizes of the RIFF, chunk and frame headers,
 * limits for the alpha plane, bounds for quantization, modes and partitions, and byte offsets into
 * a shared prediction buffer whose rows are bps = 32 bytes apart. Many values are built from
 * others. Changing bps moves every offset derived from it. Changing maxAlpha changes alphaScale,
 * maxAlphaQ and minAlphaQ. The class has no methods and no mutable state, so callers read the
 * fields directly.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp82;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * Derived values with bps = 32: i16Ve16 = 512, i16He16 = 528 and yuvSizeEnc = 512. i4Dc4 = 3*16*32
 * = 1536, and the other 4x4 slots add 4 to 28 bytes to it, plus 4*bps = 128 for the second row, so
 * i4Hd4 = 1664 and i4Tmp = 1672. Also c8Tm8 = 1040 and frameHeaderSize = 4+4+2 = 10. maxAlpha =
 * 255, so alphaScale = maxAlphaQ = 510 and minAlphaQ = 510/17 = 30. alphaScale reads maxAlpha
 * before its declaration through the qualified name. That gives 510 only because maxAlpha is a
 * compile-time constant; if it were not, alphaScale would read 0.
 */
@ApiType
@Static
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst")
public class Vp8EncConst {

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.AlignCst
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.AlignCst")
    /*Гарантия выравнивания, предполагаемая для любого участка выделения*/
    public static final int alignCst = 15;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.AlphaHeaderLen
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.AlphaHeaderLen")
    /*размер заголовка в байтах*/
    public static final int alphaHeaderLen = 1;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.AlphaPreprocessedLevels
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.AlphaPreprocessedLevels")
    /*# уровней квантования (если не используется предварительный фильтр)*/
    public static final int alphaPreprocessedLevels = 1;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.AlphaScale
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.AlphaScale")
    public static final int alphaScale = (2 * Vp8EncConst.maxAlpha);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.AnmfChunkSize
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.AnmfChunkSize")
    public static final int anmfChunkSize = 16;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.Bps
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.Bps")
    /*Skip stride in bytes*/
    public static final int bps = 32;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.C8Dc8
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.C8Dc8")
    public static final int c8Dc8 = (1024);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.C8He8
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.C8He8")
    public static final int c8He8 = (1296);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.C8Ve8
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.C8Ve8")
    public static final int c8Ve8 = (1280);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.ChunkHeaderSize
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.ChunkHeaderSize")
    public static final int chunkHeaderSize = (8);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.C8Tm8
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.C8Tm8")
    public static final int c8Tm8 = (c8Dc8 + 16);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.ChunkSizeBytes
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.ChunkSizeBytes")
    public static final int chunkSizeBytes = (4);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.DefaultAlpha
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.DefaultAlpha")
    /*цвет, используемый при заполнении прозрачной части*/
    public static final int defaultAlpha = (-1);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.FrameHeaderSize
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.FrameHeaderSize")
    public static final int frameHeaderSize = chunkSizeBytes + chunkSizeBytes + 2;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.FrgmChunkSize
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.FrgmChunkSize")
    public static final int frgmChunkSize = 6;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.FstrengthCutoff
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.FstrengthCutoff")
    public static final int fstrengthCutoff = 2;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.HeaderSizeEstimate
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.HeaderSizeEstimate")
    /*Оценка верхней границы заголовка (фактическое значение производится позже)*/
    public static final int headerSizeEstimate = 30;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I16Dc16
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I16Dc16")
    /*16x16 предсказание*/
    public static final int i16Dc16 = (0 * 16 * bps);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I16He16
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I16He16")
    public static final int i16He16 = (16 * bps + 16);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I16Ve16
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I16Ve16")
    public static final int i16Ve16 = (16 * bps);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Dc4
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Dc4")
    /*4x4 предсказание*/
    public static final int i4Dc4 = (3 * 16 * bps);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I16Tm16
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I16Tm16")
    public static final int i16Tm16 = (16);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Hd4
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Hd4")
    public static final int i4Hd4 = (3 * 16 * bps + 4 * bps);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4He4
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4He4")
    public static final int i4He4 = (3 * 16 * bps + 12);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Hu4
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Hu4")
    public static final int i4Hu4 = (3 * 16 * bps + 4 * bps + 4);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Ld4
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Ld4")
    public static final int i4Ld4 = (3 * 16 * bps + 24);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Rd4
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Rd4")
    public static final int i4Rd4 = (3 * 16 * bps + 16);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Tm4
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Tm4")
    public static final int i4Tm4 = (3 * 16 * bps + 4);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Tmp
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Tmp")
    public static final int i4Tmp = (3 * 16 * bps + 4 * bps + 8);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Ve4
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Ve4")
    public static final int i4Ve4 = (3 * 16 * bps + 8);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Vl4
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Vl4")
    public static final int i4Vl4 = (3 * 16 * bps + 28);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Vr4
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.I4Vr4")
    public static final int i4Vr4 = (3 * 16 * bps + 20);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxAlpha
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxAlpha")
    /*Детальность на альфа-канале*/
    public static final int maxAlpha = (1 << 8) - 1;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxAlphaQ
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxAlphaQ")
    public static final int maxAlphaQ = (2 * maxAlpha);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.AnimChunkSize
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.AnimChunkSize")
    /*Итоговый размер из 'ANIM' чанк*/
    public static final int animChunkSize = 100;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxCost
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxCost")
    public static final long maxCost = ((1L << 55) - 1);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxDeltaSize
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxDeltaSize")
    public static final int maxDeltaSize = 64;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxDqUv
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxDqUv")
    /*Макимальный дельта UV что принят*/
    public static final int maxDqUv = 6;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxIntra16Mode
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxIntra16Mode")
    /*Максимально разрешенный интра предсказание режим*/
    public static final int maxIntra16Mode = 2;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxIntra4Mode
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxIntra4Mode")
    /*Максимально допустимый режим предсказания Intra в 4x4*/
    public static final int maxIntra4Mode = 2;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxLevel
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxLevel")
    public static final int maxLevel = (2047);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxLfLevels
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxLfLevels")
    public static final int maxLfLevels = 64;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxNumPartitions
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxNumPartitions")
    public static final int maxNumPartitions = 8;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxPartition0Size
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxPartition0Size")
    /*Максимальный размер для # 0 (в байтах)*/
    public static final int maxPartition0Size = (1 << 19);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxPartitionSize
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxPartitionSize")
    /*Максимальный размер для разделов #1-8 (в байтах)*/
    public static final int maxPartitionSize = (1 << 24);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxUvMode
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxUvMode")
    /*Разрешены максимальные режимы предсказания UV*/
    public static final int maxUvMode = 2;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxVariableLevel
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MaxVariableLevel")
    /*error>>RD_DISTO_MULT должно укладываться в 14 бит для RD-score*/
    public static final int maxVariableLevel = 67;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MbFeatureTreeProbs
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MbFeatureTreeProbs")
    public static final int mbFeatureTreeProbs = 3;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MidAlphaQ
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MidAlphaQ")
    public static final int midAlphaQ = 64;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MinAlphaQ
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MinAlphaQ")
    public static final int minAlphaQ = (maxAlphaQ / 17);

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MinDqUv
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.MinDqUv")
    //Минимальное дельта значение для UV
    public static final int minDqUv = -4;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.NumBands
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.NumBands")
    public static final int numBands = 8;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.NumCtx
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.NumCtx")
    public static final int numCtx = 3;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.NumMbSegments
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.NumMbSegments")
    public static final int numMbSegments = 4;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.NumModeLfDeltas
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.NumModeLfDeltas")
    public static final int numModeLfDeltas = 4;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.NumProbas
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.NumProbas")
    public static final int numProbas = 11;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.NumRefLfDeltas
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.NumRefLfDeltas")
    public static final int numRefLfDeltas = 4;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.NumTypes
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.NumTypes")
    public static final int numTypes = 4;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.PredSizeEnc
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.PredSizeEnc")
    public static final int predSizeEnc = 1792;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.Qfix
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.Qfix")
    public static final int qfix = 17;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.RandomDitherFix
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.RandomDitherFix")
    public static final int randomDitherFix = 8;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.RandomTableSize
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.RandomTableSize")
    public static final int randomTableSize = 55;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.RiffHeaderSize
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.RiffHeaderSize")
    public static final int riffHeaderSize = 12;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.SharpenBits
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.SharpenBits")
    /*число битов фракционного спада значения*/
    public static final int sharpenBits = 11;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.SnsToDq
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.SnsToDq")
    /*Минимум SNS 127 Должен быть [-6..6] (соответствует 90 фактору квалификации)*/
    public static final double snsToDq = 0.9;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.TagSize
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.TagSize")
    public static final int tagSize = 4;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.UmMbSegments
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.UmMbSegments")
    public static final int umMbSegments = 4;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.UOffEnc
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.UOffEnc")
    public static final int uOffEnc = 16;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.VOffEnc
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.VOffEnc")
    public static final int vOffEnc = 24;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.Vp8XChunkSize
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.Vp8XChunkSize")
    public static final int vp8XChunkSize = 10;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.YOffEnc
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.YOffEnc")
    public static final int yOffEnc = 0;

    ///Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.YuvSizeEnc
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8EncConst.YuvSizeEnc")
    public static final int yuvSizeEnc = (16 * bps);
}
