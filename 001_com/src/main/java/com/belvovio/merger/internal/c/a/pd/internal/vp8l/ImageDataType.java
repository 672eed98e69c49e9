package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.BecauseSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.MarkdownTextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ProtectedApi;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Assert;

/// <summary>
/// <p>Information about a pixel: a literal ARGB value, a color cache index or a backward copy.</p>
/// <p>The mode determines the type of token.</p>
/// </summary>
@ApiType
@DocReference("T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopy")
public class ImageDataType {
    
    /**
     * Token kind, fixed at construction: 0 is a literal, 1 a color cache index, 2 a backward copy.
     * The is-methods and the getter assertions all test against these codes.
     */
    @BecauseSemicolonEntityName
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopy.mode")
    @Constant
    private final byte mode;
    @BecauseSemicolonEntityName
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopy.len")
    @Constant
    private final short len;
    /**
     * The only mutable field. It holds the ARGB pixel, the cache index or the copy distance
     * depending on mode, and setArgbOrDistance can change it after construction.
     */
    @BecauseSemicolonEntityName
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopy.argbOrDistance")
    private int argbOrDistance;
    
    /// <summary>
    /// <p>Creates a copy token.</p>
    /// </summary>
    /// <param name="argbOrDistance">Specifies the distance.</param>
    /// <param name="len">Specifies the length of the copy.</param>
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopy.#ctor(int,short)")
    public ImageDataType(int argbOrDistance, short len) {
        // Unlike the cache index constructor, this stores distance and length without any range
        // check.
        this.mode = 2;
        this.argbOrDistance = argbOrDistance;
        this.len = len;
    }
    
    /// <summary>
    /// <p>Creates a color cache index token.</p>
    /// </summary>
    /// <param name="idx">Specifies the index in the color cache.</param>
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopy.#ctor(int)")
    public ImageDataType(int idx) {
        Assert.isTrue(idx >= 0, "Does not meet the condition idx >= 0");
        // 1 << 10 is 1024, so valid indices run from 0 to 1023.
        Assert.isTrue(idx < 1 << 10, "Does not meet the condition idx < (1 << Vp8LEncConst.MaxColorCacheBits)");
        this.mode = 1;
        this.argbOrDistance = idx;
        // A cache index token always stands for exactly one pixel.
        this.len = 1;
    }
    
    /// <summary>
    /// <p>Creates a literal token.</p>
    /// </summary>
    /// <param name="value">Specifies the literal ARGB value.</param>
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopy.#ctor(long)")
    public ImageDataType(long value) {
        this.mode = 0;
        // Only the low 32 bits are kept. 0xFF102030L becomes a negative int with the same bit
        // pattern, and any higher bits are dropped.
        this.argbOrDistance = (int) (value);
        this.len = 1;
    }
    
    /// <summary>
    /// <p>Creates a token from its parts.</p>
    /// </summary>
    /// <param name="mode">Specifies a mode that defines the type of token.</param>
    /// <param name="len">Specifies the length of the token.</param>
    /// <param name="argbOrDistance">Specifies the ARGB value, the cache index or the distance.</param>
    @ProtectedApi
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopy.#ctor(byte,short,int)")
    protected ImageDataType(byte mode, short len, int argbOrDistance) {
        // Mode, length and value are stored as given, so the accessor assertions are the only
        // checks on tokens built here.
        this.mode = mode;
        this.len = len;
        this.argbOrDistance = argbOrDistance;
    }
    
    /// <summary>
    /// <p>Gets the type of token</p>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopy.Mode")
    public final byte getMode() {
        return this.mode;
    }
    
    /// <summary>
    /// <p>Gets the length of the token</p>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopy.Len")
    public final short getLen() {
        return this.len;
    }
    
    /// <summary>
    /// <p>Gets the ARGB value, the cache index or the distance.</p>
    /// </summary>
    @PropertyMarker
    @Exported
    @MarkdownTextWriter
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopy.ArgbOrDistance")
    public int getArgbOrDistance() {
        return this.argbOrDistance;
    }
    
    /// <summary>
    /// <p>Sets the ARGB value, the cache index or the distance.</p>
    /// </summary>
    @PropertyMarker
    @Exported
    @MarkdownTextWriter
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopy.ArgbOrDistance")
    public void setArgbOrDistance(int value) {
        this.argbOrDistance = value;
    }
    
    /// Gets the color cache index.
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopy.CacheIdx()")
    public final int getCacheIdx() {
        Assert.isTrue(this.mode == 1, "Does not meet the condition this.mode == (byte) PixOrCopyMode.CacheIdx");
        // Checked again because setArgbOrDistance may have changed the value since the constructor
        // validated it.
        Assert.isTrue(this.getArgbOrDistance() < 1 << 10, "Does not meet the condition this.ArgbOrDistance < (1U << Vp8LEncConst.MaxColorCacheBits)");
        return this.getArgbOrDistance();
    }
    
    /// <summary>
    /// <p>Gets the distance.</p>
    /// </summary>
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopy.Distance()")
    public final int getDistance() {
        Assert.isTrue(this.mode == 2, "Does not meet the condition this.mode == (byte) PixOrCopyMode.Copy");
        return this.getArgbOrDistance();
    }
    
    /// Gets a value indicating whether this instance is cache index.
    /// <value>
    /// <p><b>true</b> if this instance is cache index; otherwise, <b>false</b>.</p>
    /// </value>
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopy.IsCacheIdx()")
    public final boolean isCacheIdx() {
        return this.mode == 1;
    }
    
    /// Gets a value indicating whether this instance is copy.
    /// <value>
    /// <p><b>true</b> if this instance is copy; otherwise, <b>false</b>.</p>
    /// </value>
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopy.IsCopy()")
    public final boolean isCopy() {
        // Masking reads mode as an unsigned byte. For the codes 0 to 2 this gives the same result
        // as comparing mode directly.
        return (((int) this.mode) & 0xff) == ((int) 2);
    }
    
    /// Gets a value indicating whether this instance is literal.
    /// <value>
    /// <p><b>true</b> if this instance is literal; otherwise, <b>false</b>.</p>
    /// </value>
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopy.IsLiteral()")
    public final boolean isLiteral() {
        return (((int) this.mode) & 0xff) == 0;
    }
    
    /// <summary>
    /// <p>Gets one 8-bit component of the literal.</p>
    /// </summary>
    /// <param name="shift">Specifies the index of the component, 0 for the lowest byte.</param>
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopy.Literal(int)")
    public final int getLiteral(int shift) {
        Assert.isTrue(this.mode == 0, "Does not meet the condition this.mode == (byte) PixOrCopyMode.Literal");
        // shift * 8 binds first, then the right shift, then the mask. For 0xFF102030, shift 1
        // gives 0x20 and shift 3 gives 0xFF. The mask removes the sign bits left by the arithmetic
        // shift.
        return this.getArgbOrDistance() >> shift * 8 & 0xff;
    }
}
