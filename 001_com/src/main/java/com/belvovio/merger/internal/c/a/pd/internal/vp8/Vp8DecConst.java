/*
 * Integer constants for the VP8 decoder. They cover buffer sizes, two header values, and two
 * separate numberings of prediction modes. The class has only static finals and is used without
 * instances.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

@ApiType
@Static
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst")
public class Vp8DecConst {

    /**
     * 16 shifted left by 2, so `MARGIN` is 64.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.Margin")
    public static final int MARGIN = 16 << 2;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.EdgeEmuLinesize")
    public static final int EDGE_EMU_LINESIZE = 32;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.MaxNegCrop")
    public static final int MAX_NEG_CROP = 1024;

    /**
     * Holds the same three bytes as `VP8_SIGNATURE` in reverse order (2A 01 9D against 9D 01 2A).
     * A comparison must use the constant that matches the order in which the bytes are packed into
     * the int.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.KeyFrameHeader")
    public static final int KEY_FRAME_HEADER = 0x2A019D;

    /**
     * The value 4 is shared with `DIAG_DOWN_RIGHT_PRED` and `LEFT_DC_PRED_8X8`, so a mode number
     * is only meaningful against constants of the group it was read for.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.ModeI4X4")
    public static final int MODE_I4X4 = 4;

    /**
     * First mode group: values 0 to 10 here, plus 12, 13 and 14 from `DC127_PRED`, `DC129_PRED`
     * and `HOR_VP8_PRED`.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.VertPred")
    public static final int VERT_PRED = 0;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.HorPred")
    public static final int HOR_PRED = 1;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.DcPred")
    public static final int DC_PRED = 2;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.DiagDownLeftPred")
    public static final int DIAG_DOWN_LEFT_PRED = 3;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.DiagDownRightPred")
    public static final int DIAG_DOWN_RIGHT_PRED = 4;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.VertRightPred")
    public static final int VERT_RIGHT_PRED = 5;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.HorDownPred")
    public static final int HOR_DOWN_PRED = 6;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.VertLeftPred")
    public static final int VERT_LEFT_PRED = 7;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.HorUpPred")
    public static final int HOR_UP_PRED = 8;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.TmVp8Pred")
    public static final int TM_VP8_PRED = 9;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.VertVp8Pred")
    public static final int VERT_VP8_PRED = 10;

    /**
     * 13 sits between `VERT_VP8_PRED` (10) and `HOR_VP8_PRED` (14) in declaration order. Its
     * neighbour 12 is `DC127_PRED`, declared further down.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.Dc129Pred")
    public static final int DC129_PRED = 13;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.HorVp8Pred")
    public static final int HOR_VP8_PRED = 14;

    /**
     * Start of the 8x8 group, a second numbering from 0 to 8 that reuses values of the first
     * group. For example, `TOP_DC_PRED_8X8` and `VERT_RIGHT_PRED` are both 5.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.TopDcPred8X8")
    public static final int TOP_DC_PRED_8X8 = 5;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.LeftDcPred8X8")
    public static final int LEFT_DC_PRED_8X8 = 4;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.DcPred8X8")
    public static final int DC_PRED_8X8 = 0;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.VertPred8X8")
    public static final int VERT_PRED_8X8 = 2;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.HorPred8X8")
    public static final int HOR_PRED_8X8 = 1;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.PlanePred8X8")
    public static final int PLANE_PRED_8X8 = 3;

    /**
     * The three fixed-value 8x8 modes are not numbered in name order: 127 maps to 7, 128 to 6 and
     * 129 to 8.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.Dc127Pred8X8")
    public static final int DC127_PRED_8X8 = 7;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.Dc128Pred8X8")
    public static final int DC128_PRED_8X8 = 6;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.Dc129Pred8X8")
    public static final int DC129_PRED_8X8 = 8;

    /**
     * Completes the run 12, 13, 14 with `DC129_PRED` and `HOR_VP8_PRED` in the first mode group,
     * not the 8x8 group.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.Dc127Pred")
    public static final int DC127_PRED = 12;

    /**
     * Byte-reversed twin of `KEY_FRAME_HEADER`, so swapping the two changes which packed order a
     * check accepts.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.Vp8Signature")
    public static final int VP8_SIGNATURE = 0x9D012A;

    /**
     * 17 plus 2, so `MVC_SIZE` is 19.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DecConst.MvcSize")
    public static final int MVC_SIZE = 17 + 2;

}
