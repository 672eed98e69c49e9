/*
 * Encodes a frame's ARGB pixels into a WebP lossless bitstream through a Vp8LBitWriter. The first
 * encode overload also wraps that bitstream in a chunk written to a Stream. Control runs from
 * encode into encodeStream, which analyzes the pixels to choose among a palette, subtract-green,
 * predictor and cross-color transforms. It then copies or palette-packs the pixels into the argb
 * work buffer, applies the chosen transforms, and hands the result to encodeImageInternal for
 * backward references, histogram grouping and Huffman coding. Fields set during analysis (palette,
 * histoBits, transformBits, currentWidth, hashChain, refs) are read by later steps, so
 * analyzeAndInit must run before the buffer and coding steps. The bit writer is either created
 * here and released on disposal, or supplied by the caller and left to it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.tables.FramePixelData;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.ArgbBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.IntBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.bits.MathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.bits.PixelMath;
import com.belvovio.merger.internal.c.a.pd.internal.encoder.WebPConfig;
import com.belvovio.merger.internal.c.a.pd.internal.huffman.HuffmanTree;
import com.belvovio.merger.internal.c.a.pd.internal.huffman.HuffmanTreeCode;
import com.belvovio.merger.internal.c.a.pd.internal.huffman.HuffmanTreeNode;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Assert;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.webp.core.DisposableObject2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;

@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder")
public class Vp8LEncoder extends DisposableObject2
{
    /**
     * Work buffer for the pixels being coded, with currentWidth entries per row; it stays null
     * until encodeStream allocates it, either through encodePalette with packed indices or as a
     * full copy of the picture.
     */
    private ArgbBuffer argb;
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.Argb")
    public final ArgbBuffer getArgb()
    {
        return this.argb;
    }
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.Argb")
    private void setArgb( ArgbBuffer value )
    {
        this.argb = value;
    }
    /**
     * Target of every putBits call; releaseManagedResources disposes it only when
     * needDisposeBitWriter is set.
     */
    private Vp8LBitWriter bitWriter;
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.bitWriter")
    public final Vp8LBitWriter getBitWriter()
    {
        return this.bitWriter;
    }
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.bitWriter")
    private void setBitWriter( Vp8LBitWriter value )
    {
        this.bitWriter = value;
    }
    /**
     * Match-finding structure sized to the pixel count in analyzeAndInit and shared by the main
     * image, palette and histogram meta-image encodes; disposed in releaseManagedResources whoever
     * owns the bit writer.
     */
    private HashChain hashChain;
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.hashChain")
    public final HashChain getHashChain()
    {
        return this.hashChain;
    }
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.hashChain")
    private void setHashChain( HashChain value )
    {
        this.hashChain = value;
    }
    /**
     * Log2 of the tile side used by the predictor and cross-color transforms;
     * allocateTransformBuffer derives the tile count and the ImageTransform scratch size from it.
     */
    private int transformBits;
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.TransformBits")
    public final int getTransformBits()
    {
        return this.transformBits;
    }
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.TransformBits")
    private void setTransformBits( int value )
    {
        this.transformBits = value;
    }
    /**
     * Pair of reference buffers created in analyzeAndInit; BackwardRefsCalculator and every
     * encodeBackwardRefs call receive this same pair, so it is reused for the main image and for
     * the smaller palette and meta images.
     */
    @Exported
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.refs")
    public final BackwardRefs[] refs = new BackwardRefs[2];
    /**
     * Color-cache size in bits: 10 is requested when the cache is allowed, 0 otherwise, and
     * BackwardRefsCalculator may replace it through a one-element array; the histograms and the
     * header use the final value.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.cacheBits")
    private int cacheBits;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.config")
    private WebPConfig config = new WebPConfig();
    /**
     * Row stride of the argb buffer; it equals the picture width unless palette packing stores
     * several indices per word, in which case it is the narrower packed width.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.currentWidth")
    private int currentWidth;
    /**
     * Log2 of the histogram tile side, kept within 2 to 9 by getHistoBits and asserted again in
     * encodeImageInternal.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.histoBits")
    private int histoBits;
    /**
     * True when config.method is 0; it skips pixel analysis, palette delta reordering and most
     * histogram combining.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.lowEffort")
    private boolean lowEffort;
    /**
     * Distinct colors from analyzeAndCreatePalette in a 1024-slot array of which only the first
     * paletteSize entries count; encodePalette rewrites these entries in place as differences.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.palette")
    private int[] palette;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.paletteSize")
    private int paletteSize;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.picture")
    private FramePixelData picture;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.stream")
    private Stream stream;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.useCrossColor")
    private boolean useCrossColor;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.usePalette")
    private boolean usePalette;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.usePredict")
    private boolean usePredict;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.useSubtractGreen")
    private boolean useSubtractGreen;
    /**
     * Created by allocateTransformBuffer with a reference back to this encoder, and used to apply
     * the subtract-green, predictor and cross-color transforms to argb.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.imageTransform")
    private ImageTransform imageTransform;
    /**
     * Records who owns the bit writer: true when the first encode overload created it, false when
     * the caller supplied it.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.needDisposeBitWriter")
    private boolean needDisposeBitWriter;
    /**
     * Reads through picture, so width and height exist only after an encode call has set it.
     */
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.Width")
    public final int getWidth()
    {
        return this.picture.getWidth();
    }
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.Height")
    public final int getHeight()
    {
        return this.picture.getHeight();
    }
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.#ctor(Stream,WebPConfig)")
    public Vp8LEncoder( Stream stream, WebPConfig config )
    {
        // Stores only the settings and the target stream; no buffers exist until an encode call
        // runs.
        init(stream, config.copy());
    }
    /**
     * Standalone entry: writes the header bits (size, alpha flag, version), then the image with
     * the color cache allowed, then the chunk framing to stream. The header size comes from
     * picture, while width and height here only size the writer.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.Encode(FramePixelData,int,int)")
    public final void encode( FramePixelData picture, int width, int height )
    {
        this.picture = picture;
        // Initial writer capacity in bytes: width × height when imageHint is 3, twice that
        // otherwise; for 100 × 50 that is 5000 or 10000.
        int size = this.config.imageHint == 3 ? width * height : width * height * 2;
        this.setBitWriter(new Vp8LBitWriter(size));
        // The writer was created here, so disposal of this encoder disposes it too.
        needDisposeBitWriter = true;
        writeImageSize();
        writeRealAlphaAndVersion(this.picture.hasAlpha());
        encodeStream(true);
        writeImage();
    }
    /**
     * Writes only the image data into a caller-supplied writer, with no header, no framing and no
     * color cache; the writer is not disposed by this encoder.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.Encode(FramePixelData,Vp8LBitWriter)")
    public final boolean encode( FramePixelData picture, com.belvovio.merger.internal.c.a.pd.internal.vp8l.Vp8LBitWriter bitWriter )
    {
        this.picture = picture;
        this.setBitWriter(bitWriter);
        needDisposeBitWriter = false;
        encodeStream(false);
        return true;
    }
    /**
     * Runs analysis, the optional near-lossless step, the palette packing or plain copy into argb,
     * and the enabled transforms in a fixed order, then codes the result.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.EncodeStream(bool)")
    public final void encodeStream( boolean useCache )
    {
        int quality = TypeCast.roundToBits(this.config.quality, 13);
        this.lowEffort = this.config.method == 0;
        // Bytes already in the writer; encodeImageInternal subtracts this to measure what the
        // Huffman tables and image data add.
        long numByte = this.getBitWriter().getNumBytes();
        int width = 0;
        int height = 0;
        int transformOrigin = 0;
        this.analyzeAndInit();
        // The near-lossless step runs only without a palette and below level 100, on the picture's
        // pixel buffer before it is copied into argb.
        if (!this.usePalette && this.config.nearLossless < 100)
        {
            NearLossless.applyNearLossless(this.getWidth(), this.getHeight(), this.config.nearLossless, this.picture.getArgb());
        }
        if (this.usePalette)
        {
            this.encodePalette();
        }
        // Without a palette nothing has allocated argb yet, so the whole picture is copied at its
        // own width.
        if (this.getArgb() == null)
        {
            this.allocateTransformBuffer(this.getWidth());
            Assert.check(this.getArgb() != null, "Does not meet the condition this.Argb != null");
            ArgbBuffer.copy(picture.getArgb(), 0L, this.getArgb(), 0L, this.getArgb().getLength());
            currentWidth = this.getWidth();
        }
        // The transforms act on argb in this order: subtract green, predictor, then cross-color,
        // which receives currentWidth as its row width.
        if (this.useSubtractGreen)
        {
            this.imageTransform.applySubtractGreen();
        }
        if (this.usePredict)
        {
            this.imageTransform.applyPredictFilter(quality, this.lowEffort);
        }
        if (this.useCrossColor)
        {
            this.imageTransform.applyCrossColorFilter(currentWidth, this.getHeight(), quality);
        }
        // A zero bit after any transform entries ends the transform list of the bitstream.
        getBitWriter().putBits(0, 1);
        int[] table_size_ref = {0};
        int[] transform_size_ref = {0};
        // Table and image byte counts come back through one-element arrays.
        this.encodeImageInternal(quality, lowEffort, useCache, numByte, table_size_ref, transform_size_ref);
        int table_size = table_size_ref[0];
        int transform_width = transform_size_ref[0];
    }
    /**
     * Sets up argb for width columns by the picture height, plus an ImageTransform sized from the
     * transform tile grid.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.AllocateTransformBuffer(int)")
    public final void allocateTransformBuffer( int width )
    {
        int max_tile_size = 1 << this.getTransformBits();
        int image_size = width * this.getHeight();
        // Extra memory is one tile-height band of rows plus one more row; with transformBits 4 and
        // width 100 that is 16 × 100 + 100 = 1700.
        long additional_memory_needed = max_tile_size * width + width;
        int transformWidth = Vp8LHelper.subSampleSize(width, this.getTransformBits());
        int transformHeight = Vp8LHelper.subSampleSize(this.getHeight(), this.getTransformBits());
        int maximumNumberOfTiles = transformWidth * transformHeight;
        this.setArgb(new ArgbBuffer(image_size));
        this.imageTransform = new ImageTransform(maximumNumberOfTiles, additional_memory_needed, this);
        // encodePalette passes a packed width here, so currentWidth must follow this allocation.
        currentWidth = width;
    }
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.ReleaseManagedResources()")
    protected void releaseManagedResources()
    {
        // A caller-supplied writer is left alone; only one created by the first encode overload is
        // disposed.
        if (needDisposeBitWriter)
        {
            Disposable obj1 = this.getBitWriter();
            if (obj1 != null)
            {
                obj1.dispose();
            }
        }
        Disposable obj2 = this.getHashChain();
        if (obj2 != null)
        {
            obj2.dispose();
        }
        super.releaseManagedResources();
    }
    /**
     * Collects the distinct colors of the picture; it returns false as soon as a 257th color
     * appears, and otherwise fills palette and paletteSize and returns true.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.AnalyzeAndCreatePalette()")
    private boolean analyzeAndCreatePalette()
    {
        int PALETTE_KEY_BITS = 10;
        int MAX_PALETTE_SIZE = 256;
        int COLOR_HASH_MULT = 0x1e35a7bd;
        // open-addressing hash table of the distinct colors
        byte[] in_use = new byte[1 << PALETTE_KEY_BITS];
        int[] colors = new int[1 << PALETTE_KEY_BITS];
        // Starts as the bitwise complement of the first pixel, so that pixel cannot match and is
        // always inserted.
        long last_pix = ~((long)(picture.getArgb().get(0)) & 0xffffffffL);
        int last_idx = 0;
        int used_entry = 0;
        int j = 0;
        for (int pix_y = 0,  row = 0; pix_y < this.getHeight(); ++pix_y, row += this.picture.getWidth())
        {
            for (int pix_x = 0; pix_x < this.getWidth(); ++pix_x)
            {
                int src = row + pix_x;
                int argb = picture.getArgb().get(src);
                // A run of identical pixels is looked up once; later copies are already in the
                // table.
                if ((long)(argb & 0xffffffffL) == last_pix)
                {
                    continue;
                }

                last_pix = (long)argb & 0xffffffffL;
                // The hash key is the top 10 bits of the low 32 bits of color × multiplier, giving
                // a slot from 0 to 1023.
                last_idx = (int)(((long)(COLOR_HASH_MULT & 0xffffffffL) * (long)(last_pix & 0xffffffffL) & 0xffffffffL) >> 32 - PALETTE_KEY_BITS & 0xffffffffL);
                // Linear probing stops at an empty slot, inserting the color, or at a slot already
                // holding it; at most 257 colors are inserted into 1024 slots, so a free slot
                // always exists.
                while (true)
                {
                    if ((in_use[last_idx] & 0xff) == 0)
                    {
                        colors[last_idx] = (int)(last_pix);
                        in_use[last_idx] = 1;
                        if (++used_entry > MAX_PALETTE_SIZE)
                        {
                            return false;
                        }
                        break;
                    }
                    else if ((colors[last_idx] & 0xffffffffL) == last_pix)
                    {
                        break;
                    }
                    else
                    {
                        // Next slot, wrapping from 1023 back to 0.
                        last_idx = (int)((long)(long)(last_idx + 1) & 0xffffffffL & (long)((1 << PALETTE_KEY_BITS) - 1) & 0xffffffffL);
                    }
                }
            }
        }
        int i = 0;
        // Colors are gathered in slot order, not pixel order, and paletteSize counts them.
        this.palette = new int[colors.length];
        for (i = 0; i < in_use.length; ++i)
        {
            if ((in_use[i] & 0xff) != 0)
            {
                this.palette[j++] = colors[i];
            }
        }
        this.paletteSize = j;
        ArrayUtil.sort(ArrayUtil.copy(this.palette), 0, paletteSize);
        // Delta reordering is skipped in low-effort mode or when ImageAnalyzer.canMinimizeDeltas
        // rejects the palette.
        if (!this.lowEffort && ImageAnalyzer.canMinimizeDeltas(this.palette, paletteSize))
        {
            this.greedyMinimizeDeltas(this.palette, paletteSize);
        }
        return true;
    }
    /**
     * Resets the transform flags, tries a palette, sets histoBits and transformBits, picks the
     * transforms, then creates the hash chain and the two reference buffers.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.AnalyzeAndInit()")
    private void analyzeAndInit()
    {
        int width = this.getWidth();
        int height = this.getHeight();
        int pix_count = width * height;
        long palette_ok = 0;
        // Reference buffer size is the pixel count divided by 16, rounded up: 100 pixels give 99 /
        // 16 + 1 = 7; it is halved when a palette is used.
        int refs_palette_size = (pix_count - 1) / 16 + 1;
        this.useCrossColor = false;
        this.usePredict = false;
        this.useSubtractGreen = false;
        this.usePalette = this.analyzeAndCreatePalette();
        // getHistoBits reads usePalette, so it must follow analyzeAndCreatePalette; the analyze
        // call below may still change usePalette.
        this.histoBits = this.getHistoBits();
        this.setTransformBits(ImageAnalyzer.transformBitsFor(this.config.method, this.histoBits));
        // Low effort skips analysis: the predictor and subtract green are used exactly when no
        // palette is, and cross-color never.
        if (this.lowEffort)
        {
            this.usePredict = !this.usePalette;
            this.useSubtractGreen = !this.usePalette;
            this.useCrossColor = false;
        }
        else
        {
            int redAndBlueItems = 0;
            int blueAndGreenItems = 0;
            int[] idx_ref = {0};
            int[] use_char = {0};
            // ImageAnalyzer.analyze reports a mode index and a cross-color hint through
            // one-element arrays. On a false result the method returns here, keeping the flags
            // above and without creating the hash chain or reference buffers.
            palette_ok = ImageAnalyzer.analyze(width, height, picture.getArgb(), this.usePalette, idx_ref, use_char) ? 1 : 0;
            int idx = idx_ref[0];
            int use_c = use_char[0];
            if (palette_ok == 0)
            {
                return;
            }

            // Mode 4 selects the palette, 2 and 3 subtract green, 1 and 3 the predictor, so mode 3
            // combines both; cross-color joins only with the predictor when use_c is 0.
            this.usePalette = idx == 4;
            this.useSubtractGreen = idx == 2 || idx == 3;
            this.usePredict = idx == 1 || idx == 3;
            this.useCrossColor = use_c == 0 && this.usePredict;
        }

        this.setHashChain(new HashChain(pix_count));
        if (this.usePalette)
        {
            refs_palette_size = refs_palette_size / 2;
        }
        this.refs[0] = new BackwardRefs(refs_palette_size);
        this.refs[1] = new BackwardRefs(refs_palette_size);
    }
    /**
     * Replaces each pixel with its palette index and packs each row through bundleColorMap,
     * reading rows at picture-width stride and writing at currentWidth stride.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.ApplyPalette(IntBuffer,int,IntBuffer,int,int,byte[])")
    private void applyPalette( IntBuffer src, int srcOff, IntBuffer dst, int dstOff, int xbits, byte[] row )
    {
        boolean all_single_byte = true;
        int pallo = 0;
        for (int i = 0; i < this.paletteSize; ++i)
        {
            // Masking with 0xffff00ff keeps alpha, red and blue; any nonzero result means that
            // color is not green-only.
            long color = (long)(this.palette[i]) & 0xffff00ffL & 0xffffffffL;
            if (color != 0)
            {
                all_single_byte = false;
                break;
            }
        }
        // When every palette color has only green bits set, the green byte alone identifies the
        // entry, so a 256-entry lookup table replaces the search.
        if (all_single_byte)
        {
            byte[] index = new byte[256];
            for (pallo = 0; pallo < this.paletteSize; ++pallo)
            {
                index[this.palette[pallo] >> 8 & 0xff] = (byte)(pallo);
            }

            for (int y = 0; y < this.getHeight(); ++y)
            {
                for (int x = 0; x < this.getWidth(); ++x)
                {
                    row[x] = index[src.get(srcOff + x) >> 8 & 0xff];
                }

                this.bundleColorMap(row, xbits, dst, dstOff);
                srcOff += this.getWidth();
                dstOff += currentWidth;
            }
        }
        else
        {
            // The search cache starts at entry 0 and carries across rows, so pixels equal to the
            // last matched color need no search.
            int[] last_pix_ref = {((int)(palette[0]))};
            int[] last_idx_ref = {0};
            for (int y = 0; y < this.getHeight(); ++y)
            {
                this.mapToPalette(last_pix_ref, last_idx_ref, src, srcOff, row);
                this.bundleColorMap(row, xbits, dst, dstOff);
                srcOff += this.getWidth();
                dstOff += currentWidth;
            }
        }
    }
    /**
     * Packs a row of byte indices into ARGB words with alpha 255 and the indices from bit 8
     * upward; 2^xbits indices share one word.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.BundleColorMap(byte[],int,IntBuffer,int)")
    private void bundleColorMap( byte[] row, int xbits, IntBuffer dst, int dstOff )
    {
        int x;
        if (xbits > 0)
        {
            int xbits_ref = xbits;
            // Bits per index are 1 << (3 - xbits), so xbits 3, 2 and 1 give 1, 2 and 4 bits, that
            // is 8, 4 and 2 indices per word.
            int bit_depth = 1 << 3 - xbits;
            int mask = (1 << xbits_ref) - 1;
            long code = 0xff000000L;
            for (x = 0; x < this.getWidth(); ++x)
            {
                int xsub = x & mask;
                // Each group boundary starts a fresh word at opaque alpha.
                if (xsub == 0)
                {
                    code = 0xff000000L;
                }

                // With xbits 2, index 3 at x = 5 has xsub 1, shifts by 8 + 2 × 1 = 10, and lands
                // in word dstOff + 1; the word is stored after every index, so a partial last
                // group is still written.
                code = code | (long)((row[x] & 0xff) << 8 + bit_depth * xsub);
                dst.set(dstOff + (x >> xbits_ref), ((int)(code)));
            }
        }
        else
        {
            for (x = 0; x < this.getWidth(); ++x)
            {
                // Unpacked case: one index per word, in the green byte.
                long argb = 0xff000000L | (row[x] & 0xff) << 8 & 0xffffffffL;
                dst.set(dstOff + x, ((int)(argb)));
            }
        }
    }
    /**
     * Finds backward references, groups them into histograms per tile, writes the cache and
     * meta-image headers and the Huffman code descriptions, then the coded image, reporting the
     * byte sizes of both parts.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.EncodeImageInternal(int,bool,bool,long,int,int)")
    private void encodeImageInternal( int quality, boolean lowEffort, boolean useCache, long numByte, int[] tableSize, int[] transformSize )
    {
        int i = 0;
        int len = 0;
        int histogram_symbols_len = 0;
        Object bw_bits = null;
        long ix = 0;
        Object bw_bits_backup = null;
        Object tmp_bits = null;
        Object bw_tmp = null;
        int pic_width = this.currentWidth;
        // One histogram tile per histoBits-sized block; histogram_symbols holds one group index
        // per tile.
        long histogram_image_size = (long)(0xffffffffL & (long)(long)((long)(Vp8LHelper.subSampleSize(pic_width, this.histoBits) * Vp8LHelper.subSampleSize(this.getHeight(), this.histoBits)) & 0xffffffffL));
        short[] histogram_symbols = new short[(int)histogram_image_size];
        HuffmanTreeCode[] huffman_codes = null;
        Assert.check(this.histoBits >= 2, "Does not meet the condition this.histoBits >= Vp8LEncConst.MinHuffmanBits");
        Assert.check(this.histoBits <= 9, "Does not meet the condition this.histoBits <= Vp8LEncConst.MaxHuffmanBits");
        BackwardRefs backwardRefs = new BackwardRefs(this.refs[0].size());
        // The calculator may replace this value through cacheBits_ref, and everything below uses
        // the result.
        this.cacheBits = useCache ? 10 : 0;
        BackwardRefs refs_best;
        int[] cacheBits_ref = new int[] { cacheBits };
        refs_best = BackwardRefsCalculator.calculate(pic_width, this.getHeight(), getArgb(), quality, lowEffort, cacheBits_ref, this.getHashChain(),this.refs);
        cacheBits = cacheBits_ref[0];
        // Copying the chosen references into a local set keeps them apart from this.refs, which
        // the meta-image encoding below receives again.
        backwardRefs.copyFrom(refs_best);
        HistogramSet histogramSet = new HistogramSet((int)histogram_image_size, cacheBits);
        // Two scratch histograms, read by getHistoImageSymbols at indices 0 and 1.
        HistogramSet X = new HistogramSet(2, cacheBits);
        this.getHistoImageSymbols(pic_width, this.getHeight(), backwardRefs, quality, lowEffort, histogramSet, X,
                histogram_symbols);
        histogram_symbols_len = histogramSet.size();
        // Five Huffman codes per histogram group, one for each symbol alphabet of the WebP
        // lossless format.
        huffman_codes = new HuffmanTreeCode[(int)((long)(5 * histogram_symbols_len))];

        for (int k = 0; k < huffman_codes.length; k++)
        {
            huffman_codes[k] = new HuffmanTreeCode();
        }

        Enumerable.buildTrees(histogramSet, huffman_codes);
        // One flag bit, then the 4-bit cache size when a cache is used.
        if (cacheBits > 0)
        {
            getBitWriter().putBits(1, 1);

            getBitWriter().putBits(cacheBits, 4);
        }
        else
        {
            getBitWriter().putBits(0, 1);
        }

        // A meta image is written only when more than one histogram group remains.
        int use_meta_code = IntegerUtils.toInt (Boolean.valueOf( (histogram_symbols_len) > 1));

        getBitWriter().putBits(use_meta_code, 1);

        if (use_meta_code != 0)
        {
            int[] histogram_meta_symbols = new int[(int)(histogram_image_size)];
            int max_indices = 0;

            // Each tile's group index goes into bits 8 and up of an ARGB word; max_indices ends as
            // the largest index plus one, so indices 0, 2, 2, 1 give 3.
            for (int k = 0; k < histogram_image_size; k++)
            {
                int histogram_ix = histogram_symbols[k] & 0xffff;
                int v = histogram_ix << 8;
                histogram_meta_symbols[k] = v;
                if (histogram_ix >= max_indices)
                {
                    max_indices = histogram_ix + 1;
                }
            }

            histogram_symbols_len = max_indices;
            // histoBits from 2 to 9 is stored as 0 to 7 in 3 bits.
            getBitWriter().putBits(this.histoBits - 2, 3);

            // The meta image is coded like a small picture with one pixel per tile.
            Enumerable.encodeBackwardRefs(histogram_meta_symbols, getHashChain(), this.refs,
                    Vp8LHelper.subSampleSize(pic_width, histoBits), Vp8LHelper.subSampleSize(getHeight(),histoBits), quality,
                    getBitWriter());
        }

        int bit_array_size = 0;
        HuffmanTree[] huffmanTree_storage = (HuffmanTree[])(HuffmanTree[])ArrayUtil.toArray(ArrayUtil.newArray(TypeCast.toArrayClass(HuffmanTree.class), 57));
        HuffmanTree def = new HuffmanTree();
        MathUtils.fillArray(HuffmanTree.class, huffmanTree_storage, def.getDefault(), false);
        // The largest code length over all codes sizes the shared node scratch array.
        for (i = 0; i < 5 * histogram_symbols_len; ++i)
        {
            HuffmanTreeCode codes = huffman_codes[i];
            if (bit_array_size < codes.getMaxBits())
            {
                bit_array_size = codes.getMaxBits();
            }

        }

        HuffmanTreeNode[] huffman_tree = (HuffmanTreeNode[])(HuffmanTreeNode[])ArrayUtil.toArray(ArrayUtil.newArray(TypeCast.toArrayClass(HuffmanTreeNode.class),
                (bit_array_size)));
        MathUtils.fillArray(HuffmanTreeNode.class, huffman_tree, new HuffmanTreeNode());
        // Code descriptions go out before the image data, which writeCodes then codes with the
        // same huffman_codes.
        for (i = 0; i < 5 * histogram_symbols_len; ++i)
        {
            HuffmanTreeCode codes = huffman_codes[i];
            Enumerable.writeSymbols(huffmanTree_storage, huffman_tree, codes, getBitWriter());
            Enumerable.clearTree(codes);
        }

        // Bytes added since numByte at this point count as the table size; what writeCodes adds is
        // reported as the second size.
        tableSize[0] = (int)(getBitWriter().getNumBytes() - numByte);
        Enumerable.writeCodes(pic_width, histoBits, backwardRefs, histogram_symbols, huffman_codes, getBitWriter());
        transformSize[0] = (int)(getBitWriter().getNumBytes() - numByte - tableSize[0]);
    }
    /**
     * Packs the picture as palette indices into argb, writes the color-indexing transform header,
     * and codes the palette as deltas.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.EncodePalette()")
    private void encodePalette()
    {
        int pix_bpp = 0;
        ArgbBuffer src_argb = this.picture.getArgb();
        ArgbBuffer dst_argb = null;

        // Up to 2 colors give xbits 3, up to 4 give 2, up to 16 give 1, and more give 0, one index
        // per word.
        if (this.paletteSize <= 4)
        {
            pix_bpp = this.paletteSize <= 2 ? 3 : 2;
        }
        else
        {
            pix_bpp = this.paletteSize <= 16 ? 1 : 0;
        }

        // argb is allocated at the packed width, which also sets currentWidth, the destination
        // stride applyPalette uses.
        allocateTransformBuffer(Vp8LHelper.subSampleSize(this.getWidth(), pix_bpp));
        // Mapping must run before the palette is turned into differences below, because it
        // compares pixels with the original colors.
        this.applyPalette(src_argb, 0, getArgb().asIntBuffer(), 0, pix_bpp, new byte[ this.getWidth()]);
        getBitWriter().putBits(1, 1);
        // color indexing transform
        getBitWriter().putBits(3, 2);
        Assert.check(this.paletteSize >= 1, "Does not meet the condition this.paletteSize >= 1");
        // A paletteSize from 1 to 256 fits 8 bits as size minus one.
        getBitWriter().putBits(this.paletteSize - 1, 8);
        // Running from the end keeps palette[i - 1] unchanged while palette[i] is replaced by its
        // difference from it.
        for (int i = this.paletteSize - 1; i >= 1; --i)
        {
            this.palette[i] = Vp8LHelper.subPixels(this.palette[i], this.palette[i - 1]);
        }
        // The delta palette is coded as a paletteSize × 1 image at quality 20.
        Enumerable.encodeBackwardRefs(palette, getHashChain(), this.refs, this.paletteSize, 1, 20,
                getBitWriter());

    }
    /**
     * Starts at 9 with a palette or 7 without, minus the method, then grows until the tile grid
     * has at most 2600 tiles and clamps to 2–9; method 6 without a palette starts at 1, so a small
     * image ends at 2.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.GetHistoBits()")
    private int getHistoBits()
    {
        int histo_bits = (usePalette ? 9 : 7) - this.config.method;
        while ((Vp8LHelper.subSampleSize(this.getWidth(), histo_bits)
                * Vp8LHelper.subSampleSize(this.getHeight(), histo_bits)) > 2600)
        {
            ++histo_bits;
        }
        return ((histo_bits) < 2) ? 2
                : ((histo_bits) > 9) ? 9 : histo_bits;
    }
    /**
     * Builds one histogram per tile from the references, merges them into orHistogramSet, reduces
     * them by entropy-bin and cost-based combining, and stores each tile's final group in
     * histogramSymbols.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.GetHistoImageSymbols(int,int,BackwardRefs,int,bool,HistogramSet,HistogramSet,short[])")
    private void getHistoImageSymbols( int xSize, int ySize, BackwardRefs refs, int quality, boolean lowEffort,
                                       HistogramSet orHistogramSet, HistogramSet tmpHistogramSet, short[] histogramSymbols )
    {
        final int histo_xsize = this.histoBits != 0 ? Vp8LHelper.subSampleSize(xSize, this.histoBits) : 1;
        final int histo_ysize = this.histoBits != 0 ? Vp8LHelper.subSampleSize(ySize, this.histoBits) : 1;
        final int image_histo_raw_size = histo_xsize * histo_ysize;
        final int entropy_combine_num_bins_ = lowEffort ? 4 : 64;
        int stride = image_histo_raw_size + 1;
        short[] mapping = null;
        HistogramSet image_histo = new HistogramSet(image_histo_raw_size, cacheBits);
        // Entropy-bin combining needs quality below 100 and more than twice the bin count in
        // histograms: over 8 in low effort, over 128 otherwise.
        boolean do_entropy_combine = image_histo.size() > entropy_combine_num_bins_ * 2 && quality < 100;
        if (do_entropy_combine)
        {
            // mapping holds tile count plus one entries per bin.
            mapping = new short[stride * entropy_combine_num_bins_];
        }
        image_histo.fill(xSize, this.histoBits, refs);
        orHistogramSet.merge(image_histo);
        Histogram orHistogram = tmpHistogramSet.getHistograms()[1];
        if (do_entropy_combine)
        {
            double entropy_combine_factor = Histogram.getCombineCostFactor(image_histo_raw_size, quality);
            image_histo.fillSymbols(mapping, (lowEffort));
            orHistogram = orHistogramSet.combine(orHistogram, mapping, stride,
                    entropy_combine_num_bins_, entropy_combine_factor, (lowEffort));
        }

        // Cost-based combining is skipped only in low effort after entropy combining has run.
        if (!lowEffort || !do_entropy_combine)
        {
            // cost_bits comes from 1 + 99 × (quality / 100)³ passed through TypeCast.roundToBits:
            // quality 100 gives 100 before rounding, quality 50 gives 13.375.
            final double explicit_cast_temp1 = quality;
            final double explicit_cast_temp2 = explicit_cast_temp1 / 100.0;
            final double explicit_cast_temp3 = explicit_cast_temp2 * explicit_cast_temp2;
            final double explicit_cast_temp4 = explicit_cast_temp3 * explicit_cast_temp2;
            final double explicit_cast_temp5 = 99 * explicit_cast_temp4;
            final double explicit_cast_temp6 = 1.0 + explicit_cast_temp5;
            final double explicit_cast_temp7 = explicit_cast_temp6;
            final int cost_bits = TypeCast.roundToBits(explicit_cast_temp7, 14);
            Histogram combo_histo;
            combo_histo = orHistogramSet.combine(tmpHistogramSet.getHistograms()[0], orHistogram, quality, cost_bits);
            // keepOnly is applied only when no more histograms remain than cost_bits.
            if (orHistogramSet.size() <= cost_bits)
            {
                orHistogramSet.keepOnly(combo_histo);
            }
        }

        orHistogramSet.storeSymbols(image_histo, histogramSymbols);
    }
    /**
     * Reorders the palette in place: position k takes the entry whose deltaCost against the
     * previously placed color is below best_cost, and that color becomes the reference for
     * position k + 1; best_ix starts at k, so with no lower cost the entry stays put.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.GreedyMinimizeDeltas(int[],int)")
    private void greedyMinimizeDeltas( int[] palette, int num_colors )
    {
        int prev_delta = 0;

        for (int k = 0; k < num_colors; ++k)
        {
            int best_ix = k, best_cost = -1;

            for (int i = k; i < num_colors; ++i)
            {
                int cost = ImageAnalyzer.deltaCost(palette[i], prev_delta);

                if (best_cost > cost)
                {
                    best_cost = cost;
                    best_ix = i;
                }

            }

            // The swap goes through one-element arrays because MathUtils.swap takes array holders.
            int[] temp_ref1 = {((int)(this.palette[best_ix]))};
            int[] temp_ref2 = {((int)(this.palette[k]))};
            MathUtils.swap(temp_ref1, temp_ref2);
            this.palette[best_ix] = temp_ref1[0];
            this.palette[k] = temp_ref2[0];

            prev_delta = palette[k];
        }

    }
    /**
     * Writes the palette index of each pixel of one row to output, skipping the linear search
     * while pixels repeat the last matched color, and hands the last match back for the next row.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.MapToPalette(int,int,IntBuffer,int,byte[])")
    private void mapToPalette( int[] lastPixRef, int[] lastIdxRef, IntBuffer src, int srcOff, byte[] output )
    {
        int lastIdx = lastIdxRef[0];
        int lastPix = lastPixRef[0];

        for (int x = 0; x < this.getWidth(); ++x)
        {
            int pix = src.get(srcOff + x);
            if (pix != lastPix)
            {
                for (int k = 0; k < this.paletteSize; ++k)
                {
                    if (pix == this.palette[k])
                    {
                        lastIdx = k;
                        lastPix = pix;
                        break;
                    }
                }
            }

            // a pixel missing from the palette keeps the previous index
            output[x] = (byte)(lastIdx);
        }

        lastIdxRef[0] = lastIdx;
        lastPixRef[0] = lastPix;
    }
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.Vp8LEncoderInit(Stream,WebPConfig)")
    private void init( Stream stream, WebPConfig config )
    {
        config.copyTo(this.config);
        this.stream = stream;
    }
    /**
     * Finishes the bit writer, then writes the chunk: 4-byte type, size, signature byte,
     * bitstream, and a zero pad byte when the size is odd.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.WriteImage()")
    private void writeImage()
    {
        this.getBitWriter().finish();
        int dataSize = 1 + getBitWriter().getNumBytes(); // +1 for the signature byte
        // The payload is padded to even length: 100 writer bytes give dataSize 101 and one pad
        // byte, while 101 bytes give 102 and none.
        int padding = dataSize & 1;
        int totalSize = 12 + dataSize + padding;
        // With no stream the bitstream stays only in the writer.
        if (stream != null)
        {
            byte[] chunkType = PixelMath.fourCcBytes(1448097868);
            stream.write(chunkType, 0, 4);

            byte[] sizeBuffer = PixelMath.sizeBytes(dataSize);
            stream.write(sizeBuffer, 0, sizeBuffer.length);

            byte[] byStream = {47};
            stream.write(byStream, 0, byStream.length);

            getBitWriter().writeToStream (stream);

            if (padding != 0)
            {
                byte[] byStream2 = {0};
                stream.write(byStream2, 0, byStream2.length);
            }
        }
    }
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.WriteImageSize()")
    private void writeImageSize()
    {
        // Width and height are stored minus one in 14 bits each; the check allows up to 16383 per
        // side, and width 1 is written as 0.
        int width = this.getWidth() - 1;
        int height = this.getHeight() - 1;
        Assert.check(width < 16383 &&
                height < 16383,
                "Does not meet the condition width < Vp8LEncConst.InternalMaxDimension && height < Vp8LEncConst.InternalMaxDimension");
        getBitWriter().putBits (width, 14);
        getBitWriter().putBits (height, 14);
    }
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncoder.WriteRealAlphaAndVersion(bool)")
    private void writeRealAlphaAndVersion( boolean hasAlpha )
    {
        // One alpha-hint bit, then a 3-bit version field set to 0.
        getBitWriter().putBits (IntegerUtils.toInt(Boolean.valueOf( hasAlpha )), 1);
        getBitWriter().putBits (0, 3);
    }
}
