/*
 * Builds three tables of intra-prediction routines for 4x4, 8x8 and 16x16 pixel blocks. The
 * constructor fills each table once with anonymous delegate objects. Callers pick a routine by
 * indexing the array returned from a getter, then call invoke with a buffer, the block's top-left
 * offset and the row stride. Each routine writes predicted bytes into the block in place, reading
 * neighbouring samples from the same buffer: the column to the left at offset -1, the row above at
 * offset -stride and the corner at -1-stride; three 4x4 modes also read four top-right samples
 * from a second buffer. DC modes fill a block with a rounded average of neighbours, directional
 * modes spread filtered edge samples along rows, columns or diagonals, and the modes that add left
 * and top and subtract the corner look their results up in ModeScore.clipTable.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8;

import com.belvovio.merger.internal.c.a.pd.internal.bits.PixelMath;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.ByteArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.codec.ModeScore;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DelegateAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.async.AsyncBridge;
import com.belvovio.merger.internal.c.a.pd.internal.async.AsyncCallbackWrapper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DelegateBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AsyncResult;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AsyncDelegateBase;

@ApiType
@DocReference(name="T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext")
public class H264PredContext {

    /**
     * Fifteen 4x4 routines indexed by mode number. The order set in pred4x4Init is the mapping
     * callers rely on, so inserting or reordering entries changes which prediction a mode index
     * selects.
     */
    private Pred4X4Delegate[] pred4x4;

    /**
     * Nine 8x8 routines in the order fixed by pred8x8Init.
     */
    private Pred8X8Delegate[] pred8x8;

    /**
     * Nine 16x16 routines in the order fixed by pred16x16Init.
     */
    private Pred16X16Delegate[] pred16x16;

    @Exported
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.#ctor()")
    public H264PredContext() {
        // All three tables are filled here, so the getters never return null after construction.
        // The three init calls write separate fields and do not depend on each other's order.
        pred4x4Init();
        pred8x8Init();
        pred16x16Init();
    }

    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred4X4")
    public final Pred4X4Delegate[] getPred4X4() {
        // Returns the field's array itself, not a copy, so a caller that replaces an element
        // changes the routine that every later lookup on this context gets.
        return this.pred4x4;
    }

    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred4X4")
    private void setPred4X4(Pred4X4Delegate[] value) {
        pred4x4 = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred8X8")
    public final Pred8X8Delegate[] getPred8X8() {
        return this.pred8x8;
    }

    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred8X8")
    private void setPred8X8(Pred8X8Delegate[] value) {
        pred8x8 = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred16X16")
    public final Pred16X16Delegate[] getPred16X16() {
        return this.pred16x16;
    }

    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred16X16")
    private void setPred16X16(Pred16X16Delegate[] value) {
        pred16x16 = value;
    }

    @Exported
    @DelegateAttribute
    @DocReference(name="D:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred4X4Delegate")
    public abstract static class Pred4X4Delegate extends AsyncDelegateBase {
        /**
         * Wraps a call to invoke, together with the callback and state object, in an
         * AsyncCallbackWrapper and hands it to AsyncBridge. The returned AsyncResult is what
         * endInvoke later takes.
         */
        public final AsyncResult beginInvoke(ByteArrayBuffer src, int x, ByteArrayBuffer dst, int y, int stride, DelegateBase callback, Object object) {
            return AsyncBridge.beginInvoke(new AsyncCallbackWrapper(this, callback, object) {
                @Override
                public void run() {
                    // Runs the concrete routine with the arguments captured when beginInvoke was
                    // called.
                    Pred4X4Delegate.this.invoke(src, x, dst, y, stride);
                }
            });
        }

        public abstract void invoke(ByteArrayBuffer src, int x, ByteArrayBuffer dst, int y, int stride);

        /**
         * Passes the AsyncResult from beginInvoke back to AsyncBridge together with this delegate.
         */
        public final void endInvoke(AsyncResult result) {
            AsyncBridge.endInvoke(this, result);
        }
    }

    @Exported
    @DelegateAttribute
    @DocReference(name="D:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred8X8Delegate")
    public abstract static class Pred8X8Delegate extends AsyncDelegateBase {
        public final AsyncResult beginInvoke(ByteArrayBuffer buffer, int x, int stride, DelegateBase callback, Object object) {
            return AsyncBridge.beginInvoke(new AsyncCallbackWrapper(this, callback, object) {
                @Override
                public void run() {
                    Pred8X8Delegate.this.invoke(buffer, x, stride);
                }
            });
        }

        public abstract void invoke(ByteArrayBuffer buffer, int x, int stride);

        public final void endInvoke(AsyncResult result) {
            AsyncBridge.endInvoke(this, result);
        }
    }

    @Exported
    @DelegateAttribute
    @DocReference(name="D:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred16X16Delegate")
    public abstract static class Pred16X16Delegate extends AsyncDelegateBase {
        public final AsyncResult beginInvoke(ByteArrayBuffer buffer, int x, int stride, DelegateBase callback, Object object) {
            return AsyncBridge.beginInvoke(new AsyncCallbackWrapper(this, callback, object) {
                @Override
                public void run() {
                    Pred16X16Delegate.this.invoke(buffer, x, stride);
                }
            });
        }

        public abstract void invoke(ByteArrayBuffer buffer, int x, int stride);

        public final void endInvoke(AsyncResult result) {
            AsyncBridge.endInvoke(this, result);
        }

    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.LoadDownLeftEdge(H264Edge,byte[],int,int)")
    private H264Edge loadDownLeftEdge(H264Edge edge, byte[] bytes, int position, int stride)
    {
        edge.left4 = (int)(bytes[position - 1 + 4 * stride]) & 0xFF;
        edge.left5 = (int)(bytes[position - 1 + 5 * stride]) & 0xFF;
        edge.left6 = (int)(bytes[position - 1 + 6 * stride]) & 0xFF;
        edge.left7 = (int)(bytes[position - 1 + 7 * stride]) & 0xFF;
        return edge;
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.LoadLeftEdge(H264Edge,ByteBuffer,int,int)")
    private H264Edge loadLeftEdge(H264Edge edge, ByteArrayBuffer buffer, int position, int stride)
    {
        edge.left0 = (int)(buffer.get(position - 1 + 0 * stride)) & 0xFF;
        edge.left1 = (int)(buffer.get(position - 1 + 1 * stride)) & 0xFF;
        edge.left2 = (int)(buffer.get(position - 1 + 2 * stride)) & 0xFF;
        edge.left3 = (int)(buffer.get(position - 1 + 3 * stride)) & 0xFF;
        return edge;
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.LoadTopEdge(H264Edge,ByteBuffer,int,int)")
    private H264Edge loadTopEdge(H264Edge edge, ByteArrayBuffer buffer, int position, int stride)
    {
        edge.top0 = (int)(buffer.get(position + 0 - 1 * stride)) & 0xFF;
        edge.top1 = (int)(buffer.get(position + 1 - 1 * stride)) & 0xFF;
        edge.top2 = (int)(buffer.get(position + 2 - 1 * stride)) & 0xFF;
        edge.top3 = (int)(buffer.get(position + 3 - 1 * stride)) & 0xFF;
        return edge;
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.LoadTopRigthEdge(H264Edge,ByteBuffer,int)")
    private H264Edge loadTopRightEdge(H264Edge edge, ByteArrayBuffer buffer, int position)
    {
        edge.top4 = (int)(buffer.get(position + 0)) & 0xFF;
        edge.top5 = (int)(buffer.get(position + 1)) & 0xFF;
        edge.top6 = (int)(buffer.get(position + 2)) & 0xFF;
        edge.top7 = (int)(buffer.get(position + 3)) & 0xFF;
        return edge;
    }

    @Static
    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Predict16X16Dc(ByteBuffer,int,int,int)")
    private static void predict16x16Dc(ByteArrayBuffer buffer, int x, int value, int stride) {
        // Fills all 16 rows with the packed four-byte value.
        int isrc = x;
        // isrc advances by stride on each row, so the 16 rows stay distinct only when stride is at
        // least 16.
        for (int i = 0; i < 16; i++, isrc += stride) {
            PixelMath.storeWord(buffer, value, isrc + 0);
            PixelMath.storeWord(buffer, value, isrc + 4);
            PixelMath.storeWord(buffer, value, isrc + 8);
            PixelMath.storeWord(buffer, value, isrc + 12);
        }
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred16X16127Dc(ByteBuffer,int,int)")
    private void pred16x16127Dc(ByteArrayBuffer buffer, int x, int stride) {
        int value = PixelMath.splat(0x7F);
        predict16x16Dc(buffer, x, value, stride);
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred16X16128Dc(ByteBuffer,int,int)")
    private void pred16x16128Dc(ByteArrayBuffer buffer, int x, int stride) {
        int value = PixelMath.splat(0x80);
        predict16x16Dc(buffer, x, value, stride);
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred16X16129Dc(ByteBuffer,int,int)")
    private void pred16x16129Dc(ByteArrayBuffer buffer, int x, int stride) {
        int value = PixelMath.splat(0x81);
        predict16x16Dc(buffer, x, value, stride);
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred16X16Dc(ByteBuffer,int,int)")
    private void pred16x16Dc(ByteArrayBuffer buffer, int x, int stride) {
        int somma = 0;
        for (int i = 0; i < 16; i++)
            somma += buffer.get(x - 1 + i * stride) & 0xFF;

        for (int i = 0; i < 16; i++)
            somma += buffer.get(x + i - stride) & 0xFF;

        // Addition binds tighter than >> in Java, so this is (somma + 16) >> 5. The result is at
        // most 255 because each sample was masked to 0..255.
        int value = PixelMath.splat(somma + 16 >> 5);
        predict16x16Dc(buffer, x, value, stride);
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred16X16Horizontal(ByteBuffer,int,int)")
    private void pred16x16Horizontal(ByteArrayBuffer buffer, int x, int stride) {
        for (int i = 0; i < 16; i++) {
            int value = PixelMath.splat(buffer.get(x - 1 + i * stride) & 0xFF);
            PixelMath.storeWord(buffer, value, x + i * stride + 0);
            PixelMath.storeWord(buffer, value, x + i * stride + 4);
            PixelMath.storeWord(buffer, value, x + i * stride + 8);
            PixelMath.storeWord(buffer, value, x + i * stride + 12);
        }
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred16X16Init()")
    private void pred16x16Init() {
        setPred16X16(new Pred16X16Delegate[]{
                new Pred16X16Delegate() {
                    @Override
                    public void invoke(ByteArrayBuffer buffer, int x, int stride) {
                        pred16x16Dc(buffer, x, stride);
                    }
                },
                new Pred16X16Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer buffer, int x, int stride) {
                        pred16x16Horizontal(buffer, x, stride);
                    }
                },
                new Pred16X16Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer buffer, int x, int stride) {
                        pred16x16Vertical(buffer, x, stride);
                    }
                },
                new Pred16X16Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer buffer, int x, int stride) {
                        pred16x16Tm(buffer, x, stride);
                    }
                },
                new Pred16X16Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer buffer, int x, int stride) {
                        pred16x16LeftDc(buffer, x, stride);
                    }
                },
                new Pred16X16Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer buffer, int x, int stride) {
                        pred16x16TopDc(buffer, x, stride);
                    }
                },
                new Pred16X16Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer buffer, int x, int stride) {
                        pred16x16128Dc(buffer, x, stride);
                    }
                },
                new Pred16X16Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer buffer, int x, int stride) {
                        pred16x16127Dc(buffer, x, stride);
                    }
                },
                new Pred16X16Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer buffer, int x, int stride) {
                        pred16x16129Dc(buffer, x, stride);
                    }
                }});
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred16X16LeftDc(ByteBuffer,int,int)")
    private void pred16x16LeftDc(ByteArrayBuffer buffer, int x, int stride) {
        int somma = 0;
        for (int i = 0; i < 16; i++)
            somma += buffer.get(x - 1 + i * stride) & 0xFF;

        int value = PixelMath.splat(somma + 8 >> 4);
        predict16x16Dc(buffer, x, value, stride);
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred16X16Tm(ByteBuffer,int,int)")
    private void pred16x16Tm(ByteArrayBuffer buffer, int x, int stride) {
        // Each pixel is looked up in the clipping table at left + top - topLeft, offset by 1024.
        final byte[] cm = ModeScore.clipTable;
        // leftTop holds 1024 minus the corner. Since left + top - corner lies between -255 and
        // 510, the final index stays within 769..1534; for example, corner 100, left 120 and top
        // 90 give 1024 - 100 + 120 + 90 = 1134.
        int leftTop = 1024 - (buffer.get(x - 1 - stride) & 0xFF);
        // The top row's offset is fixed before the loop because x is then advanced by stride on
        // each row, which makes x - 1 that row's left neighbour.
        int top = x - stride;

        for (int j = 0; j < 16; j++, x += stride) {
            int index = leftTop + (buffer.get(x - 1) & 0xFF);
            for (int i = 0; i < 16; i++) {
                // Writes start at the original x and move downward, never reaching x - stride, so
                // the top row read here is the same for all 16 rows.
                buffer.set(x + i, cm[index + (buffer.get(top + i) & 0xFF)]);
            }
        }
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred16X16TopDc(ByteBuffer,int,int)")
    private void pred16x16TopDc(ByteArrayBuffer buffer, int x, int stride) {
        int somma = 0;
        for (int i = 0; i < 16; i++)
            somma += buffer.get(x + i - stride) & 0xFF;

        int value = PixelMath.splat(somma + 8 >> 4);
        predict16x16Dc(buffer, x, value, stride);
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred16X16Vertical(ByteBuffer,int,int)")
    private void pred16x16Vertical(ByteArrayBuffer buffer, int x, int stride) {
        int[] pixels = new int[4];
        pixels[0] = PixelMath.loadWord(buffer, x - stride + 0);
        pixels[1] = PixelMath.loadWord(buffer, x - stride + 4);
        pixels[2] = PixelMath.loadWord(buffer, x - stride + 8);
        pixels[3] = PixelMath.loadWord(buffer, x - stride + 12);
        for (int i = 0; i < 16; ++i, x += stride) {
            PixelMath.storeWord(buffer, pixels[0], x + 0);
            PixelMath.storeWord(buffer, pixels[1], x + 4);
            PixelMath.storeWord(buffer, pixels[2], x + 8);
            PixelMath.storeWord(buffer, pixels[3], x + 12);
        }
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred4X4127Dc(ByteBuffer,int,ByteBuffer,int,int)")
    private void pred4x4127Dc(ByteArrayBuffer dst, int i, ByteArrayBuffer src, int dstOffset, int stride)  {
        final int dc = PixelMath.splat(0x7f);
        PixelMath.fillWord(dst, dc, i + 0 * stride);
        PixelMath.fillWord(dst, dc, i + 1 * stride);
        PixelMath.fillWord(dst, dc, i + 2 * stride);
        PixelMath.fillWord(dst, dc, i + 3 * stride);
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred4X4128Dc(ByteBuffer,int,ByteBuffer,int,int)")
    private void pred4x4128Dc(ByteArrayBuffer dst, int i, ByteArrayBuffer src, int dstOffset, int stride) {
        final int dc = PixelMath.splat(0x80);
        PixelMath.storeWord(dst, dc, i + 0 * stride);
        PixelMath.storeWord(dst, dc, i + 1 * stride);
        PixelMath.storeWord(dst, dc, i + 2 * stride);
        PixelMath.storeWord(dst, dc, i + 3 * stride);
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred4X4129Dc(ByteBuffer,int,ByteBuffer,int,int)")
    private void pred4x4129Dc(ByteArrayBuffer dst, int i, ByteArrayBuffer src, int dstOffset, int stride) {
        final int dc = PixelMath.splat(0x81);
        PixelMath.fillWord(dst, dc, i + 0 * stride);
        PixelMath.fillWord(dst, dc, i + 1 * stride);
        PixelMath.fillWord(dst, dc, i + 2 * stride);
        PixelMath.fillWord(dst, dc, i + 3 * stride);
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred4X4Dc(ByteBuffer,int,ByteBuffer,int,int)")
    private void pred4x4Dc(ByteArrayBuffer dst, int i, ByteArrayBuffer src, int s, int stride) {
        final int dc = PixelMath.splat
        (( (dst.get(i - stride) & 0xFF) + (dst.get(i + 1 - stride) & 0xFF)
                + (dst.get(i + 2 - stride) & 0xFF) + (dst.get(i + 3 - stride) & 0xFF)
                + (dst.get(i - 1 + 0 * stride) & 0xFF) + (dst.get(i - 1 + 1 * stride) & 0xFF)
                + (dst.get(i - 1 + 2 * stride) & 0xFF) + (dst.get(i - 1 + 3 * stride) & 0xFF)
                + 4) >> 3);
        PixelMath.storeWord(dst, dc, i + 0 * stride);
        PixelMath.storeWord(dst, dc, i + 1 * stride);
        PixelMath.storeWord(dst, dc, i + 2 * stride);
        PixelMath.storeWord(dst, dc, i + 3 * stride);
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred4X4DownLeft(ByteBuffer,int,ByteBuffer,int,int)")
    private void pred4x4DownLeft(ByteArrayBuffer dst, int j, ByteArrayBuffer src, int s, int stride) {
        H264Edge e = loadTopEdge(new H264Edge(), dst, j, stride).copy();
        // The four top-right samples are read from src at s, not from dst, and carried into e
        // through copyTo before top4..top7 are read below.
        loadTopRightEdge(e.copy(), src, s).copyTo(e);

        // Worked example: top0..top2 of 10, 20 and 30 give (10 + 30 + 40 + 2) >> 2 = 20. The cast
        // to byte keeps the low eight bits, so results above 127 are stored as negative bytes and
        // read back with & 0xFF.
        dst.set(j + (0) + 0 * stride, (byte)(e.top0 + e.top2 + (e.top1 * 2) + 2 >> 2));
        byte val = (byte)(e.top1 + e.top3 + (e.top2 * 2) + 2 >> 2);
        dst.set(j + (1) + 0 * stride, val);
        dst.set(j + (0) + 1 * stride, val);
        val = (byte)(e.top2 + e.top4 + (e.top3 * 2) + 2 >> 2);
        dst.set(j + (2) + 0 * stride, val);
        dst.set(j + (1) + 1 * stride, val);
        dst.set(j + (0) + 2 * stride, val);
        val = (byte)(e.top3 + e.top5 + (e.top4 * 2) + 2 >> 2);
        dst.set(j + (3) + 0 * stride, val);
        dst.set(j + (2) + 1 * stride, val);
        dst.set(j + (1) + 2 * stride, val);
        dst.set(j + (0) + 3 * stride, val);
        val = (byte)(e.top4 + e.top6 + (e.top5 * 2) + 2 >> 2);
        dst.set(j + (3) + 1 * stride, val);
        dst.set(j + (2) + 2 * stride, val);
        dst.set(j + (1) + 3 * stride, val);
        val = (byte)(e.top5 + e.top7 + (e.top6 * 2) + 2 >> 2);
        dst.set(j + (3) + 2 * stride, val);
        dst.set(j + (2) + 3 * stride, val);
        // The bottom-right corner has no sample beyond top7, so it weights top7 three times
        // instead of using a 1-2-1 filter.
        dst.set(j + (3) + 3 * stride, (byte)(e.top6 + (e.top7 * 3) + 2 >> 2));
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred4X4DownRight(ByteBuffer,int,ByteBuffer,int,int)")
    private void pred4x4DownRight(ByteArrayBuffer dst, int i, ByteArrayBuffer src, int s, int stride) {
        // lt is the sample diagonally up-left of the block; it joins the left and top edges so the
        // filters can run across both.
        var lt = dst.get(i - 1 - 1 * stride) & 0xFF;
        H264Edge e = loadTopEdge(new H264Edge(), dst, i, stride).copy();
        loadLeftEdge(e.copy(), dst, i, stride).copyTo(e);

        // The bottom-left pixel is filtered from left1..left3, the samples furthest down the left
        // column.
        dst.set(i + 0 + 3 * stride, (byte)(e.left3 + (e.left2 * 2) + e.left1 + 2 >> 2));
        byte val = (byte)(e.left2 + (e.left1 * 2) + e.left0 + 2 >> 2);
        dst.set(i + 0 + 2 * stride, val);
        dst.set(i + 1 + 3 * stride, val);
        val = (byte)(e.left1 + (e.left0 * 2) + lt + 2 >> 2);
        dst.set(i + 0 + 1 * stride, val);
        dst.set(i + 1 + 2 * stride, val);
        dst.set(i + 2 + 3 * stride, val);
        val = (byte)(e.left0 + (lt * 2) + e.top0 + 2 >> 2);
        dst.set(i + 0 + 0 * stride, val);
        dst.set(i + 1 + 1 * stride, val);
        dst.set(i + 2 + 2 * stride, val);
        dst.set(i + 3 + 3 * stride, val);
        val = (byte)(lt + (e.top0 * 2) + e.top1 + 2 >> 2);
        dst.set(i + 1 + 0 * stride, val);
        dst.set(i + 2 + 1 * stride, val);
        dst.set(i + 3 + 2 * stride, val);
        val = (byte)(e.top0 + (e.top1 * 2) + e.top2 + 2 >> 2);
        dst.set(i + 2 + 0 * stride, val);
        dst.set(i + 3 + 1 * stride, val);
        dst.set(i + 3 + 0 * stride, (byte)(e.top1 + (e.top2 * 2) + e.top3 + 2 >> 2));
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred4X4Horizontal(ByteBuffer,int,ByteBuffer,int,int)")
    private void pred4x4Horizontal(ByteArrayBuffer dst, int i, ByteArrayBuffer src, int s, int stride) {
        int left = dst.get(i - 1 + 0 * stride) & 0xFF;
        PixelMath.storeWord(dst, PixelMath.splat(left), i + 0 * stride);
        left = dst.get(i - 1 + 1 * stride) & 0xFF;
        PixelMath.storeWord(dst, PixelMath.splat(left), i + 1 * stride);
        left = dst.get(i - 1 + 2 * stride) & 0xFF;
        PixelMath.storeWord(dst, PixelMath.splat(left), i + 2 * stride);
        left = dst.get(i - 1 + 3 * stride) & 0xFF;
        PixelMath.storeWord(dst, PixelMath.splat(left), i + 3 * stride);
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred4X4HorizontalDown(ByteBuffer,int,ByteBuffer,int,int)")
    private void pred4x4HorizontalDown(ByteArrayBuffer dst, int i, ByteArrayBuffer src, int s, int stride) {
        var lt = dst.get(i - 1 - 1 * stride) & 0xFF;
        H264Edge e = loadTopEdge(new H264Edge(), dst, i, stride).copy();
        loadLeftEdge(e.copy(), dst, i, stride).copyTo(e);

        // Example: lt 100 and left0 103 give (100 + 103 + 1) >> 1 = 102, so a half is rounded up.
        byte val = (byte)(lt + e.left0 + 1 >> 1);
        dst.set(i + 0 + 0 * stride, val);
        dst.set(i + 2 + 1 * stride, val);
        val = (byte)(e.left0 + (lt * 2) + e.top0 + 2 >> 2);
        dst.set(i + 1 + 0 * stride, val);
        dst.set(i + 3 + 1 * stride, val);
        dst.set(i + 2 + 0 * stride, (byte)(lt + (e.top0 * 2) + e.top1 + 2 >> 2));
        dst.set(i + 3 + 0 * stride, (byte)(e.top0 + (e.top1 * 2) + e.top2 + 2 >> 2));
        val = (byte)(e.left0 + e.left1 + 1 >> 1);
        dst.set(i + 0 + 1 * stride, val);
        dst.set(i + 2 + 2 * stride, val);
        val = (byte)(lt + (e.left0 * 2) + e.left1 + 2 >> 2);
        dst.set(i + 1 + 1 * stride, val);
        dst.set(i + 3 + 2 * stride, val);
        val = (byte)(e.left1 + e.left2 + 1 >> 1);
        dst.set(i + 0 + 2 * stride, val);
        dst.set(i + 2 + 3 * stride, val);
        val = (byte)(e.left0 + (e.left1 * 2) + e.left2 + 2 >> 2);
        dst.set(i + 1 + 2 * stride, val);
        dst.set(i + 3 + 3 * stride, val);
        dst.set(i + 0 + 3 * stride, (byte)(e.left2 + e.left3 + 1 >> 1));
        dst.set(i + 1 + 3 * stride, (byte)(e.left1 + (e.left2 * 2) + e.left3 + 2 >> 2));
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred4X4HorizontalUp(ByteBuffer,int,ByteBuffer,int,int)")
    private void pred4x4HorizontalUp(ByteArrayBuffer dst, int i, ByteArrayBuffer src, int s, int stride) {
        H264Edge e = loadLeftEdge(new H264Edge(), dst, i, stride).copy();
        dst.set(i + 0 + 0 * stride, (byte)(e.left0 + e.left1 + 1 >> 1));
        dst.set(i + 1 + 0 * stride, (byte)(e.left0 + (e.left1 * 2) + e.left2 + 2 >> 2));
        byte val = (byte)(e.left1 + e.left2 + 1 >> 1);
        dst.set(i + 2 + 0 * stride, val);
        dst.set(i + 0 + 1 * stride, val);
        val = (byte)(e.left1 + (e.left2 * 2) + e.left3 + 2 >> 2);
        dst.set(i + 3 + 0 * stride, val);
        dst.set(i + 1 + 1 * stride, val);
        val = (byte)(e.left2 + e.left3 + 1 >> 1);
        dst.set(i + 2 + 1 * stride, val);
        dst.set(i + 0 + 2 * stride, val);
        // With no sample below left3, this filter counts left3 in place of the missing neighbour,
        // giving left2 + 3 * left3.
        val = (byte)(e.left2 + (e.left3 * 2) + e.left3 + 2 >> 2);
        dst.set(i + 3 + 1 * stride, val);
        dst.set(i + 1 + 2 * stride, val);
        // The six remaining pixels in the lower right take left3 unchanged.
        val = (byte)e.left3;
        dst.set(i + 3 + 2 * stride, val);
        dst.set(i + 1 + 3 * stride, val);
        dst.set(i + 0 + 3 * stride, val);
        dst.set(i + 2 + 2 * stride, val);
        dst.set(i + 2 + 3 * stride, val);
        dst.set(i + 3 + 3 * stride, val);
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred4X4HorizontalVp8(ByteBuffer,int,ByteBuffer,int,int)")
    private void pred4x4HorizontalVp8(ByteArrayBuffer dst, int i, ByteArrayBuffer src, int s, int stride) {
        int lt = dst.get(i - 1 - 1 * stride) & 0xFF;
        H264Edge e = loadLeftEdge(new H264Edge(), dst, i, stride).copy();
        // Multiplying by 0x01010101 repeats the byte in all four lanes.
        PixelMath.fillWord(dst, 0x01010101 * (lt + e.left0 * 2 + e.left1 + 2 >> 2), i + 0 * stride);
        PixelMath.fillWord(dst, 0x01010101 * (e.left0 + e.left1 * 2 + e.left2 + 2 >> 2), i + 1 * stride);
        PixelMath.fillWord(dst, 0x01010101 * (e.left1 + e.left2 * 2 + e.left3 + 2 >> 2), i + 2 * stride);
        PixelMath.fillWord(dst, 0x01010101 * (e.left2 + e.left3 * 2 + e.left3 + 2 >> 2), i + 3 * stride);
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred4X4Init()")
    private void pred4x4Init() {
        setPred4X4(new Pred4X4Delegate[]{
                new Pred4X4Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer src, int x, ByteArrayBuffer dst, int y, int stride) {
                        pred4x4VerticalVp8(src, x, dst, y, stride);
                    }
                },
                new Pred4X4Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer src, int x, ByteArrayBuffer dst, int y, int stride) {
                        pred4x4HorizontalVp8(src, x, dst, y, stride);
                    }
                },
                new Pred4X4Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer src, int x, ByteArrayBuffer dst, int y, int stride) {
                        pred4x4Dc(src, x, dst, y, stride);
                    }
                },
                new Pred4X4Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer src, int x, ByteArrayBuffer dst, int y, int stride) {
                        pred4x4DownLeft(src, x, dst, y, stride);
                    }
                },
                new Pred4X4Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer src, int x, ByteArrayBuffer dst, int y, int stride) {
                        pred4x4DownRight(src, x, dst, y, stride);
                    }
                },
                new Pred4X4Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer src, int x, ByteArrayBuffer dst, int y, int stride) {
                        pred4x4VerticalRight(src, x, dst, y, stride);
                    }
                },
                new Pred4X4Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer src, int x, ByteArrayBuffer dst, int y, int stride) {
                        pred4x4HorizontalDown(src, x, dst, y, stride);
                    }
                },
                new Pred4X4Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer src, int x, ByteArrayBuffer dst, int y, int stride) {
                        pred4x4VerticalLeft(src, x, dst, y, stride);
                    }
                },
                new Pred4X4Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer src, int x, ByteArrayBuffer dst, int y, int stride) {
                        pred4x4HorizontalUp(src, x, dst, y, stride);
                    }
                },
                new Pred4X4Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer src, int x, ByteArrayBuffer dst, int y, int stride) {
                        pred4x4Tm(src, x, dst, y, stride);
                    }
                },
                new Pred4X4Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer src, int x, ByteArrayBuffer dst, int y, int stride) {
                        pred4x4Vertical(src, x, dst, y, stride);
                    }
                },
                new Pred4X4Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer src, int x, ByteArrayBuffer dst, int y, int stride) {
                        pred4x4128Dc(src, x, dst, y, stride);
                    }
                },
                new Pred4X4Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer src, int x, ByteArrayBuffer dst, int y, int stride) {
                        pred4x4127Dc(src, x, dst, y, stride);
                    }
                },
                new Pred4X4Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer src, int x, ByteArrayBuffer dst, int y, int stride) {
                        pred4x4129Dc(src, x, dst, y, stride);
                    }
                },
                new Pred4X4Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer src, int x, ByteArrayBuffer dst, int y, int stride) {
                        pred4x4Horizontal(src, x, dst, y, stride);
                    }
                }
        });

    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred4X4Tm(ByteBuffer,int,ByteBuffer,int,int)")
    private void pred4x4Tm(ByteArrayBuffer dst, int i, ByteArrayBuffer src, int s, int stride) {
        final byte[] cm = ModeScore.clipTable;
        int leftTop = 1024 - (dst.get(i - 1 - stride) & 0xFF);
        int top = i - stride;
        for (int j = 0; j < 4; j++, i += stride) {
            int index = leftTop + (dst.get(i - 1) & 0xFF);
            for (int n = 0; n < 4; n++)
                dst.set(i + n, cm[index + (dst.get(top + n) & 0xFF)]);
        }
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred4X4Vertical(ByteBuffer,int,ByteBuffer,int,int)")
    private void pred4x4Vertical(ByteArrayBuffer dst, int i, ByteArrayBuffer src, int s, int stride) {
        int top = PixelMath.loadWord(dst, i - stride);
        PixelMath.storeWord(dst, top, i + 0 * stride);
        PixelMath.storeWord(dst, top, i + 1 * stride);
        PixelMath.storeWord(dst, top, i + 2 * stride);
        PixelMath.storeWord(dst, top, i + 3 * stride);
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred4X4VerticalLeft(ByteBuffer,int,ByteBuffer,int,int)")
    private void pred4x4VerticalLeft(ByteArrayBuffer dst, int i, ByteArrayBuffer src, int s, int stride) {
        H264Edge e = loadTopEdge(new H264Edge(), dst, i, stride).copy();
        loadTopRightEdge(e.copy(), src, s).copyTo(e);

        byte val = (byte)(e.top0 + e.top1 + 1 >> 1);
        dst.set(i + 0 + 0 * stride, val);
        val = (byte)(e.top1 + e.top2 + 1 >> 1);
        dst.set(i + 1 + 0 * stride, val);
        dst.set(i + 0 + 2 * stride, val);
        val = (byte)(e.top2 + e.top3 + 1 >> 1);
        dst.set(i + 2 + 0 * stride, val);
        dst.set(i + 1 + 2 * stride, val);
        val = (byte)(e.top3 + e.top4 + 1 >> 1);
        dst.set(i + 3 + 0 * stride, val);
        dst.set(i + 2 + 2 * stride, val);
        dst.set(i + 0 + 1 * stride, (byte)(e.top0 + (e.top1 * 2) + e.top2 + 2 >> 2));
        val = (byte)(e.top1 + (e.top2 * 2) + e.top3 + 2 >> 2);
        dst.set(i + 1 + 1 * stride, val);
        dst.set(i + 0 + 3 * stride, val);
        val = (byte)(e.top2 + (e.top3 * 2) + e.top4 + 2 >> 2);
        dst.set(i + 2 + 1 * stride, val);
        dst.set(i + 1 + 3 * stride, val);
        val = (byte)(e.top3 + (e.top4 * 2) + e.top5 + 2 >> 2);
        dst.set(i + 3 + 1 * stride, val);
        dst.set(i + 2 + 3 * stride, val);
        dst.set(i + 3 + 2 * stride, (byte)(e.top4 + (e.top5 * 2) + e.top6 + 2 >> 2));
        dst.set(i + 3 + 3 * stride, (byte)(e.top5 + (e.top6 * 2) + e.top7 + 2 >> 2));
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred4X4VerticalRight(ByteBuffer,int,ByteBuffer,int,int)")
    private void pred4x4VerticalRight(ByteArrayBuffer dst, int i, ByteArrayBuffer src, int s, int stride) {
        var lt = dst.get(i - 1 - 1 * stride) & 0xFF;
        H264Edge e = loadTopEdge(new H264Edge(), dst, i, stride).copy();
        loadLeftEdge(e.copy(), dst, i, stride).copyTo(e);

        byte val = (byte)(lt + e.top0 + 1 >> 1);
        dst.set(i + 0 + 0 * stride, val);
        dst.set(i + 1 + 2 * stride, val);
        val = (byte)(e.top0 + e.top1 + 1 >> 1);
        dst.set(i + 1 + 0 * stride, val);
        dst.set(i + 2 + 2 * stride, val);
        val = (byte)(e.top1 + e.top2 + 1 >> 1);
        dst.set(i + 2 + 0 * stride, val);
        dst.set(i + 3 + 2 * stride, val);
        dst.set(i + 3 + 0 * stride, (byte)(e.top2 + e.top3 + 1 >> 1));
        val = (byte)(e.left0 + (lt * 2) + e.top0 + 2 >> 2);
        dst.set(i + 0 + 1 * stride, val);
        dst.set(i + 1 + 3 * stride, val);
        val = (byte)(lt + (e.top0 * 2) + e.top1 + 2 >> 2);
        dst.set(i + 1 + 1 * stride, val);
        dst.set(i + 2 + 3 * stride, val);
        val = (byte)(e.top0 + (e.top1 * 2) + e.top2 + 2 >> 2);
        dst.set(i + 2 + 1 * stride, val);
        dst.set(i + 3 + 3 * stride, val);
        dst.set(i + 3 + 1 * stride, (byte)(e.top1 + (e.top2 * 2) + e.top3 + 2 >> 2));
        dst.set(i + 0 + 2 * stride, (byte)(lt + (e.left0 * 2) + e.left1 + 2 >> 2));
        dst.set(i + 0 + 3 * stride, (byte)(e.left0 + (e.left1 * 2) + e.left2 + 2 >> 2));
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred4X4VerticalVp8(ByteBuffer,int,ByteBuffer,int,int)")
    private void pred4x4VerticalVp8(ByteArrayBuffer dst, int i, ByteArrayBuffer src, int s, int stride) {
        // lt is kept as a signed byte and masked only inside the first filter term.
        byte lt = dst.get(i - 1 - 1 * stride);
        H264Edge e = loadTopEdge(new H264Edge(), dst, i, stride).copy();
        loadTopRightEdge(e.copy(), src, s).copyTo(e);
        // One 1-2-1 filtered value per column: column 0 uses lt as its left neighbour and column 3
        // uses top4 as its right.
        final int val =
                PixelMath.packWord(
                        ( (lt & 0xFF) + e.top0 * 2 + e.top1 + 2 >> 2),
                        (e.top0 + e.top1 * 2 + e.top2 + 2 >> 2),
                        (e.top1 + e.top2 * 2 + e.top3 + 2 >> 2),
                        (e.top2 + e.top3 * 2 + e.top4 + 2 >> 2));
        PixelMath.fillWord(dst, val, i);
        PixelMath.fillWord(dst, val, i + 1 * stride);
        PixelMath.fillWord(dst, val, i + 2 * stride);
        PixelMath.fillWord(dst, val, i + 3 * stride);
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred8X8127Dc(ByteBuffer,int,int)")
    private void pred8x8127Dc(ByteArrayBuffer dst, int i, int stride) {
        final int dc = PixelMath.splat(0x7f);
        for (int j = 0; j < 8; j++, i += stride) {
            PixelMath.storeWord(dst, dc, i);
            PixelMath.storeWord(dst, dc, i + 4);
        }
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred8X8128Dc(ByteBuffer,int,int)")
    private void pred8x8128Dc(ByteArrayBuffer dst, int i, int stride) {
        final int dc = PixelMath.splat(0x80);
        for (int j = 0; j < 8; j++, i += stride) {
            PixelMath.storeWord(dst, dc, i);
            PixelMath.storeWord(dst, dc, i + 4);
        }
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred8X8129Dc(ByteBuffer,int,int)")
    private void pred8x8129Dc(ByteArrayBuffer dst, int i, int stride) {
        final int dc = PixelMath.splat(0x81);
        for (int j = 0; j < 8; j++, i += stride) {
            PixelMath.storeWord(dst, dc, i);
            PixelMath.storeWord(dst, dc, i + 4);
        }
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred8X8DcRv40(ByteBuffer,int,int)")
    private void pred8x8DcRv40(ByteArrayBuffer dst, int i, int stride) {
        int dc1 = 0;
        int dc2 = 0;
        int k;
        for (k = 0; k < 4; k++) {
            dc1 += dst.get(i - 1 + k * stride) & 0xFF;
            dc1 += dst.get(i + k - stride) & 0xFF;
            dc2 += dst.get(i + 4 + k - stride) & 0xFF;
            dc2 += dst.get(i - 1 + (k + 4) * stride) & 0xFF;
        }
        final int dc = 0x01010101 * ( (dc1 + dc2 + 8 >> 4));

        // The two fill loops share k, so the second starts at row 4 where the first stopped.
        // Together they write rows 0 to 7 with the same word.
        for (k = 0; k < 4; k++, i += stride) {
            PixelMath.storeWord(dst, dc, i);
            PixelMath.storeWord(dst, dc, i + 4);
        }
        for (; k < 8; k++, i += stride) {
            PixelMath.storeWord(dst, dc, i);
            PixelMath.storeWord(dst, dc, i + 4);
        }
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred8X8Horizontal(ByteBuffer,int,int)")
    private void pred8x8Horizontal(ByteArrayBuffer dst, int i, int stride) {
        for (int j = 0; j < 8; j++, i += stride) {
            int left = dst.get(i - 1) & 0xFF;
            int dc = PixelMath.splat(left);
            PixelMath.storeWord(dst, dc, i);
            PixelMath.storeWord(dst, dc, i + 4);
        }
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred8X8Init()")
    private void pred8x8Init() {
        setPred8X8(new Pred8X8Delegate[]{
                new Pred8X8Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer buffer, int x, int stride) {
                        pred8x8DcRv40(buffer, x, stride);
                    }
                },
                new Pred8X8Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer buffer, int x, int stride) {
                        pred8x8Horizontal(buffer, x, stride);
                    }
                },
                new Pred8X8Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer buffer, int x, int stride) {
                        pred8x8Vertical(buffer, x, stride);
                    }
                },
                new Pred8X8Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer buffer, int x, int stride) {
                        pred8x8Tm(buffer, x, stride);
                    }
                },
                new Pred8X8Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer buffer, int x, int stride) {
                        pred8x8LeftDcRv40(buffer, x, stride);
                    }
                },
                new Pred8X8Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer buffer, int x, int stride) {
                        pred8x8TopDcRv40(buffer, x, stride);
                    }
                },
                new Pred8X8Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer buffer, int x, int stride) {
                        pred8x8128Dc(buffer, x, stride);
                    }
                },
                new Pred8X8Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer buffer, int x, int stride) {
                        pred8x8127Dc(buffer, x, stride);
                    }
                },
                new Pred8X8Delegate()
                {
                    @Override
                    public void invoke(ByteArrayBuffer buffer, int x, int stride) {
                        pred8x8129Dc(buffer, x, stride);
                    }
                }});
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred8X8LeftDcRv40(ByteBuffer,int,int)")
    private void pred8x8LeftDcRv40(ByteArrayBuffer dst, int i, int stride) {
        int dc = 0;
        for (int j = 0; j < 8; j++) {
            dc += dst.get(i - 1 + j * stride) & 0xFF;
        }
        dc = 0x01010101 * ( (dc + 4 >> 3));
        for (int j = 0; j < 8; j++, i += stride) {
            PixelMath.storeWord(dst, dc, i);
            PixelMath.storeWord(dst, dc, i + 4);
        }
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred8X8Tm(ByteBuffer,int,int)")
    private void pred8x8Tm(ByteArrayBuffer dst, int i, int stride) {
        final byte[] cm = ModeScore.clipTable;
        int leftTop = 1024 - (dst.get(i - 1 - stride) & 0xFF);
        int top = i - stride;
        for (int j = 0; j < 8; j++, i += stride) {
            int index = leftTop + (dst.get(i - 1) & 0xFF);
            for (int n = 0; n < 8; n++) {
                dst.set(i + n, cm[index + (dst.get(top + n) & 0xFF)]);
            }
        }
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred8X8TopDcRv40(ByteBuffer,int,int)")
    private void pred8x8TopDcRv40(ByteArrayBuffer dst, int i, int stride) {
        int dc = 0;
        for (int n = 0; n < 8; n++) {
            dc += dst.get(i + n - stride) & 0xFF;
        }
        dc = 0x01010101 * ( (dc + 4 >> 3));
        for (int j = 0; j < 8; j++, i += stride) {
            PixelMath.storeWord(dst, dc, i);
            PixelMath.storeWord(dst, dc, i + 4);
        }
    }

    @Internal
    @DocReference(name="M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264PredContext.Pred8X8Vertical(ByteBuffer,int,int)")
    private void pred8x8Vertical(ByteArrayBuffer dst, int i, int stride) {
        int[] dc = new int[2];
        dc[0] = PixelMath.loadWord(dst, i - stride);
        dc[1] = PixelMath.loadWord(dst, i - stride + 4);
        for (int j = 0; j < 8; j++, i += stride) {
            PixelMath.storeWord(dst, dc[0], i);
            PixelMath.storeWord(dst, dc[1], i + 4);
        }
    }

}
