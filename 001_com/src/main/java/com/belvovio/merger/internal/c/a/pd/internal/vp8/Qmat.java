/*
 * Groups three short arrays of multipliers, one each for luma, luma DC and chroma. Each starts as
 * a zero-filled two-element array and can be swapped through its setter.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Qmat")
public class Qmat {

    /**
     * Setters store the array reference they are given and getters return that same reference. The
     * array is shared with the caller, and a null set here is later returned as null.
     */
    private short[] lumaQmul;
    private short[] lumaDcQmul;
    private short[] chromaQmul;

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Qmat.#ctor()")
    public Qmat() {
        // Allocates all three arrays up front, so the getters never return null on a fresh
        // instance unless a setter stores null.
        setLumaQmul(new short[2]);
        setLumaDcQmul(new short[2]);
        setChromaQmul(new short[2]);
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Qmat.LumaQmul")
    public final short[] getLumaQmul() {
        return lumaQmul;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Qmat.LumaQmul")
    public final void setLumaQmul(short[] lumaQmul) {
        this.lumaQmul = lumaQmul;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Qmat.LumaDcQmul")
    public final short[] getLumaDcQmul() {
        return lumaDcQmul;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Qmat.LumaDcQmul")
    public final void setLumaDcQmul(short[] lumaDcQmul) {
        this.lumaDcQmul = lumaDcQmul;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Qmat.ChromaQmul")
    public final short[] getChromaQmul() {
        return chromaQmul;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Qmat.ChromaQmul")
    public final void setChromaQmul(short[] chromaQmul) {
        this.chromaQmul = chromaQmul;
    }

}
