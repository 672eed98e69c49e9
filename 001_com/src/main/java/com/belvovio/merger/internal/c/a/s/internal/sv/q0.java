/*
 * Decodes a DCT-coded frame into a requested region in horizontal bands of block rows, then
 * colour-converts each band and writes it to the colour context given to the constructor. The
 * region entry point sizes each band and can check it against a memory limit. It then stores the
 * band rectangle (rg_4) and the rows to emit (xd), builds a converter for that band, allocates the
 * per-component buffers and asks the frame context to decode. The frame context calls back into
 * the two-argument rg, which transforms each component buffer and pushes the converted pixels
 * through the nested sink class. The bands of one call run one after another under a lock on the
 * decoder, and the instance registers itself with the frame context only for the length of that
 * call.
 */
package com.belvovio.merger.internal.c.a.s.internal.sv;

import com.belvovio.merger.internal.c.a.s.exceptions.OutOfMemoryException;
import com.belvovio.merger.internal.c.a.s.internal.bq.iy;
import com.belvovio.merger.internal.c.a.s.internal.um.a2;
import com.belvovio.merger.internal.c.a.s.internal.um.sz;
import com.belvovio.merger.internal.c.a.s.ms.System.ya;

public class q0 implements com.belvovio.merger.internal.c.a.s.internal.w7.lz
{
    private com.belvovio.merger.internal.c.a.s.internal.v3.zv rg_4 = new com.belvovio.merger.internal.c.a.s.internal.v3.zv();
    private com.belvovio.merger.internal.c.a.s.internal.v3.zv xd = new com.belvovio.merger.internal.c.a.s.internal.v3.zv();
    /**
     * True only when a dataInfo was passed and its rg().we() differs from the frame's, which
     * selects the converting branches in rg() and adds the extra term to the memory estimate.
     */
    private final boolean gr_3;
    private final com.belvovio.merger.internal.c.a.s.internal.le.rg a4;
    private final com.belvovio.merger.internal.c.a.s.internal.w7.is vr_3;
    private final com.belvovio.merger.internal.c.a.s.internal.um.qz c7;
    private final com.belvovio.merger.internal.c.a.s.internal.um.l5 ly_3;
    /**
     * Value taken from the optional state object and passed as the last argument to every
     * converter set up in rg().
     */
    private Object ih;
    /**
     * Converter for the current band, replaced by each rg() call and used by xd(byte[][]).
     */
    private h6 i7;

    public q0(final com.belvovio.merger.internal.c.a.s.internal.le.rg frameContext, final com.belvovio.merger.internal.c.a.s.internal.w7.is colorContext, final com.belvovio.merger.internal.c.a.s.internal.um.l5 dataInfo, final com.belvovio.merger.internal.c.a.s.internal.um.qz colorSpec, final com.belvovio.merger.internal.c.a.s.internal.um.ay state)
    {
        this.a4 = frameContext;
        this.vr_3 = colorContext;
        this.c7 = colorSpec;
        com.belvovio.merger.internal.c.a.s.internal.um.l5 dataInfo2 = dataInfo;
        // A null dataInfo falls back to the frame's own info; gr_3 is still computed from the
        // original argument, so this fallback never turns conversion on.
        if (dataInfo2 == null)
        {
            dataInfo2 = this.a4.ly();
        }
        this.ly_3 = dataInfo2;
        this.gr_3 = (dataInfo != null && this.a4.ly().rg().we() != dataInfo.rg().we());
        if (state != null)
        {
            this.rg(state);
        }
    }

    /**
     * Decodes the region in bands of block rows; on OutOfMemoryError the band is halved and retried.
     */
    @Override
    public final void rg(final com.belvovio.merger.internal.c.a.s.internal.v3.zv region)
    {
        try
        {
            final is dctDecoder = this.a4.ih();
            // All bands are decoded while holding this lock, so two instances sharing the decoder
            // cannot interleave their band setup and decoding.
            synchronized (dctDecoder.jy().rg())
            {
                dctDecoder.jy().ly();
                // Paired with a4.xd(this) in the finally block, so the registration is undone even
                // if decoding throws.
                this.a4.rg(this);
                this.a4.rg(dctDecoder.jy(), region.jy(), -1, -1, -1, false);
                this.a4.c7();
                // Combines the image bounds, with width and height read as unsigned 16-bit values,
                // with a copy of the region and writes the result back into region, so everything
                // below works on the updated region.
                com.belvovio.merger.internal.c.a.s.internal.v3.zv.rg(new com.belvovio.merger.internal.c.a.s.internal.v3.zv(0, 0, dctDecoder.a4().ih() & 0xFFFF, dctDecoder.a4().i7() & 0xFFFF), region.jy()).a4(region);
                final int blockBufferWidth = com.belvovio.merger.internal.c.a.s.internal.co.ly.gr(dctDecoder.a4().ih() & 0xFFFF, 8 * dctDecoder.a4().a4());
                final int blockBufferHeight = 8 * dctDecoder.a4().ly();
                final int lastImageBlockRow = com.belvovio.merger.internal.c.a.s.internal.co.ly.rg(dctDecoder.a4().i7() & 0xFFFF, blockBufferHeight) - 1;
                int y = region.ih();
                int regionEndY = region.rg();
                // Integer division gives the band holding the first row; for example y 40 with
                // block rows 16 high starts at block row 2.
                int blockRowStart = region.ih() / blockBufferHeight;
                int blockRowEnd = com.belvovio.merger.internal.c.a.s.internal.co.ly.rg(region.rg(), blockBufferHeight) - 1;
                // Fixed upper bound for the whole call; later bands are clamped to it.
                final int maxBlockRow = blockRowEnd;
                int blockRowCount = blockRowEnd - blockRowStart + 1;
                final com.belvovio.merger.internal.c.a.s.internal.v3.zv scratchRect = new com.belvovio.merger.internal.c.a.s.internal.v3.zv();
                while (y < region.rg())
                {
                    try
                    {
                        scratchRect.gr(region.a4());
                        scratchRect.a4(y);
                        scratchRect.xd(region.i7());
                        scratchRect.rg(regionEndY - y);
                        // A limit of zero or less skips the estimate entirely.
                        if (com.belvovio.merger.internal.c.a.s.internal.um.vr.rg() > 0)
                        {
                            final long r = this.rg(blockRowStart, blockRowEnd, lastImageBlockRow, blockBufferWidth, blockBufferHeight, scratchRect.jy());
                            if (r > com.belvovio.merger.internal.c.a.s.internal.um.vr.rg())
                            {
                                // A band of several rows that is too big is rejected, but a
                                // single-row band cannot be made smaller, so it only logs a
                                // warning and goes on decoding.
                                if (blockRowStart != blockRowEnd)
                                {
                                    throw new OutOfMemoryException();
                                }
                                com.belvovio.merger.internal.c.a.s.ms.System.we.rg("WARNING: The memory limit {0} bytes is not enough to allocate a JPEG DCT processing buffer {1}x{2} and related structures which require {3} bytes.", com.belvovio.merger.internal.c.a.s.internal.um.vr.rg(), blockBufferWidth, blockBufferHeight, r);
                            }
                        }
                        // Band rectangle starting at x 0 and at the first block row, sized in
                        // whole block rows; rg() and the buffer transform read it, so it must be
                        // set before them.
                        this.rg_4 = new com.belvovio.merger.internal.c.a.s.internal.v3.zv(0, blockRowStart * blockBufferHeight, blockBufferWidth, blockRowCount * blockBufferHeight);
                        // The rows to emit are copied into xd before rg() runs, because rg() reads
                        // xd when it builds the converter.
                        scratchRect.a4(this.xd);
                        this.rg();
                        this.rg(blockRowCount, blockBufferWidth, blockBufferHeight);
                        // Decoding goes through the frame context, which is expected to call back
                        // into rg(Object, int) for the current band.
                        this.a4.rg(blockRowStart, blockRowEnd, lastImageBlockRow, scratchRect.jy());
                    }
                    catch (OutOfMemoryError error)
                    {
                        // Drops every component buffer before retrying so that the failed
                        // allocation can be reclaimed.
                        if (this.a4.rg() != null)
                        {
                            for (int c = 0; c < dctDecoder.a4().xd().length; ++c)
                            {
                                if (this.a4.rg()[c] != null)
                                {
                                    this.a4.rg()[c] = null;
                                }
                            }
                        }
                        if (blockRowCount > 1)
                        {
                            // Halving the band: for example 5 rows become 2, so blockRowEnd
                            // becomes blockRowStart + 1, and the retry starts again at the same y.
                            blockRowCount >>= 1;
                            blockRowEnd = blockRowStart + blockRowCount - 1;
                            // The shrunk band must stay within the original bound.
                            com.belvovio.merger.internal.c.a.s.internal.mu.rg.rg(blockRowEnd <= maxBlockRow);
                            regionEndY = ya.xd((blockRowEnd + 1) * blockBufferHeight, region.rg());
                            continue;
                        }
                        // A band already one row high cannot shrink further, so the error is
                        // passed on.
                        throw error;
                    }
                    y = regionEndY;
                    if (y < region.rg())
                    {
                        // The next band starts at the block row holding the new y and keeps the
                        // current, possibly halved, row count.
                        blockRowStart = y / blockBufferHeight;
                        blockRowEnd = blockRowStart + blockRowCount - 1;
                        // Clamps the last band; for example with maxBlockRow 9, start 8 and count
                        // 4 the end becomes 9 and the count becomes 2.
                        if (blockRowEnd > maxBlockRow)
                        {
                            blockRowEnd = maxBlockRow;
                            blockRowCount = maxBlockRow - blockRowStart + 1;
                        }
                        regionEndY = ya.xd((blockRowEnd + 1) * blockBufferHeight, region.rg());
                    }
                }
            }
        }
        finally
        {
            this.a4.xd(this);
        }
    }

    /**
     * Estimates the number of bytes needed to decode the given band of block rows.
     */
    private long rg(final int blockRowStart, final int blockRowEnd, final int lastImageBlockRow, final int blockWidthAligned, final int blockHeightAligned, final com.belvovio.merger.internal.c.a.s.internal.v3.zv size)
    {
        final is dctDecoder = this.a4.ih();
        long r = 0L;
        final int blockRowCount = blockRowEnd - blockRowStart + 1;
        final int c = dctDecoder.a4().xd().length;
        // Raw block buffers for all components. This matches the byte[] sizes allocated in rg(int,
        // int, int) times the component count.
        final long blockBuffers = blockRowCount * blockWidthAligned * blockHeightAligned * c;
        long componentWorkspaces = 0L;
        final int bitDepth = 8 * com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(7);
        for (int i = 0; i < dctDecoder.a4().xd().length; ++i)
        {
            final jy ci = dctDecoder.a4().xd()[i];
            // Each component's workspace scales with its two 0xFF-masked factors, the band row
            // count and dctDecoder.i7().
            final int scaledWidth = (ci.jy() & 0xFF) * blockRowCount * ((ci.a4() & 0xFF) * dctDecoder.i7());
            componentWorkspaces += scaledWidth * bitDepth;
        }
        // The converted area is taken from the rectangles that nr.rg gives for the first and last
        // block row of the band.
        final com.belvovio.merger.internal.c.a.s.internal.v3.zv c2 = nr.rg(blockRowStart, lastImageBlockRow, dctDecoder.a4().ly(), size.jy()).jy();
        final com.belvovio.merger.internal.c.a.s.internal.v3.zv c3 = nr.rg(blockRowEnd, lastImageBlockRow, dctDecoder.a4().ly(), size.jy()).jy();
        final com.belvovio.merger.internal.c.a.s.internal.v3.zv colorConvertedRegion = new com.belvovio.merger.internal.c.a.s.internal.v3.zv(c2.er(), c2.h6(), c3.i7(), c3.rg() - c2.ih());
        final long r2 = colorConvertedRegion.i7() * colorConvertedRegion.xd() * c * com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(6);
        long r3 = 0L;
        if (this.gr_3)
        {
            final com.belvovio.merger.internal.c.a.s.internal.um.n1 outProfile = this.a4.ly().rg();
            // When converting, the converted-area cost is scaled by the ratio of the target info's
            // z2() to the frame's z2(); for example 3000 bytes with 4 against 3 adds 4000.
            r3 = this.ly_3.rg().z2() * r2 / outProfile.z2();
        }
        return blockBuffers + componentWorkspaces + r2 + r3;
    }

    public final void rg(final Object obj, final int mcuIndex, final com.belvovio.merger.internal.c.a.s.internal.v3.zv region)
    {
    }

    /**
     * Callback run once the frame has decoded the current band's data: it transforms the component
     * buffers in place, then converts and writes them.
     */
    public final void rg(final Object context, final int mcuIndex)
    {
        // A context that gr.rg does not yield as a frame (null) is ignored.
        final com.belvovio.merger.internal.c.a.s.internal.le.rg frame = com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(context, com.belvovio.merger.internal.c.a.s.internal.le.rg.class);
        if (frame == null)
        {
            return;
        }
        try
        {
            this.rg(frame.rg());
            this.xd(frame.rg());
        }
        finally
        {
            // The finally block releases the frame's component buffers even when the transform or
            // the write fails.
            for (int j = 0; j < frame.ih().a4().xd().length; ++j)
            {
                frame.rg()[j] = null;
            }
        }
    }

    private void rg(final com.belvovio.merger.internal.c.a.s.internal.um.ay state)
    {
        this.ih = state.a4();
    }

    private void rg(final byte[][] components)
    {
        final is dctDecoder = this.a4.ih();
        for (int i = 0; i < dctDecoder.a4().xd().length; ++i)
        {
            // Each slot is replaced by what the component's transform returns for the band width
            // and height of rg_4, so later steps must read the array again rather than keep the
            // old buffers.
            components[i] = dctDecoder.a4().xd()[i].is().rg(components[i], this.rg_4.i7(), this.rg_4.xd());
        }
    }

    private void xd(final byte[][] transformedComponents)
    {
        // Copy of the rows to emit, adjusted by the negated band offsets of rg_4, so the converter
        // addresses the band buffer; xd itself stays unchanged.
        final com.belvovio.merger.internal.c.a.s.internal.v3.zv adjustedRect = this.xd.jy();
        adjustedRect.xd(-this.rg_4.er(), -this.rg_4.h6());
        final byte[] decodedData = this.i7.rg(transformedComponents, adjustedRect.jy());
        // Wraps the converted bytes with the emit rectangle and the target's z2() as the bytes per
        // pixel, then lets jm.rg drive the writes into the colour context.
        final rg sink = new rg(decodedData, this.xd.jy(), this.ly_3.rg().z2(), this.vr_3);
        com.belvovio.merger.internal.c.a.s.internal.um.jm.rg(this.xd.jy(), sink);
    }

    /**
     * Builds the converter for the current band, so rg_4 and xd must already hold that band; the
     * region loop calls it once per band attempt.
     */
    public final void rg()
    {
        final com.belvovio.merger.internal.c.a.s.internal.v3.zv adjustedRect = this.xd.jy();
        adjustedRect.xd(-this.rg_4.er(), -this.rg_4.h6());
        final com.belvovio.merger.internal.c.a.s.internal.um.n1 inColorSpec = this.a4.ly().rg();
        final com.belvovio.merger.internal.c.a.s.internal.um.n1 outProfile = this.ly_3.rg();
        if (this.gr_3)
        {
            if (inColorSpec.we() == 5)
            {
                // Profiles come from the colour spec unless it lacks one or c7.gr() is true; in
                // that case the defaults from mi are used.
                final com.belvovio.merger.internal.c.a.s.internal.m8.we fromProfile = (this.c7.xd() == null || this.c7.gr()) ? com.belvovio.merger.internal.c.a.s.internal.um.mi.rg().rg() : this.c7.xd().rg();
                final com.belvovio.merger.internal.c.a.s.internal.m8.we toProfile = (this.c7.rg() == null || this.c7.gr()) ? com.belvovio.merger.internal.c.a.s.internal.um.mi.xd().rg() : this.c7.rg().rg();
                final a2 is = new a2(fromProfile);
                final a2 os = new a2(toProfile);
                try
                {
                    final iy rc1 = new iy();
                    // The source row stride is band width times z2() times the frame's 0xFF-masked
                    // value divided by 8, for example 64 * 3 * 8 / 8 = 192 bytes.
                    rc1.rg(this.rg_4.i7(), this.rg_4.xd(), this.rg_4.i7() * inColorSpec.z2() * (this.a4.ih().a4().rg() & 0xFF) / 8, null, inColorSpec, adjustedRect.jy(), null, outProfile, adjustedRect.i7() * outProfile.z2(), 0, null, null, 0, this.ih);
                    rc1.rg(is, os, true, true);
                    this.i7 = new h6(rc1, outProfile.z2(), this.rg_4.i7());
                }
                finally
                {
                    // Both a2 objects are handed to the sz instance in finally, so this happens
                    // even if the converter setup throws.
                    final sz tempReader = (sz) sz.rg();
                    tempReader.rg(is);
                    tempReader.rg(os);
                }
            }
            else if (inColorSpec.we() == 4)
            {
                final com.belvovio.merger.internal.c.a.s.internal.m8.we fromProfile = (this.c7.xd() == null || this.c7.gr()) ? com.belvovio.merger.internal.c.a.s.internal.um.mi.rg().rg() : this.c7.xd().rg();
                final com.belvovio.merger.internal.c.a.s.internal.m8.we toProfile = (this.c7.rg() == null || this.c7.gr()) ? com.belvovio.merger.internal.c.a.s.internal.um.mi.xd().rg() : this.c7.rg().rg();
                final a2 is = new a2(fromProfile);
                final a2 os = new a2(toProfile);
                try
                {
                    final com.belvovio.merger.internal.c.a.s.internal.bq.ly rc1 = new com.belvovio.merger.internal.c.a.s.internal.bq.ly();
                    rc1.rg(this.rg_4.i7(), this.rg_4.xd(), this.rg_4.i7() * inColorSpec.z2() * (this.a4.ih().a4().rg() & 0xFF) / 8, null, inColorSpec, adjustedRect.jy(), null, outProfile, adjustedRect.i7() * outProfile.z2(), 0, null, null, 0, this.ih);
                    rc1.rg(is, os, true, true);
                    this.i7 = new h6(rc1, outProfile.z2(), this.rg_4.i7());
                }
                finally
                {
                    final sz tempReader = (sz) sz.rg();
                    tempReader.rg(is);
                    tempReader.rg(os);
                }
            }
            else
            {
                // Other input kinds get their converter from the h6 factory, the only branch that
                // passes ly_3.xd().
                final com.belvovio.merger.internal.c.a.s.internal.bq.er rc1 = com.belvovio.merger.internal.c.a.s.internal.bq.h6.rg(this.rg_4.i7(), this.rg_4.xd(), this.rg_4.i7() * inColorSpec.z2() * (this.a4.ih().a4().rg() & 0xFF) / 8, null, inColorSpec, adjustedRect.jy(), this.ly_3.xd(), outProfile, adjustedRect.i7() * outProfile.z2(), 0, null, null, 0, this.ih);
                this.i7 = new h6(rc1, outProfile.z2(), this.rg_4.i7());
            }
        }
        else
        {
            // Without conversion, a bq.lz converter is set up with the same geometry and no second
            // info argument.
            final com.belvovio.merger.internal.c.a.s.internal.bq.er rc1 = new com.belvovio.merger.internal.c.a.s.internal.bq.lz();
            rc1.rg(this.rg_4.i7(), this.rg_4.xd(), this.rg_4.i7() * inColorSpec.z2() * (this.a4.ih().a4().rg() & 0xFF) / 8, null, inColorSpec, adjustedRect.jy(), null, outProfile, adjustedRect.i7() * outProfile.z2(), 0, null, null, 0, this.ih);
            this.i7 = new h6(rc1, outProfile.z2(), this.rg_4.i7());
        }
    }

    private void rg(final int blockRowCount, final int blockRowWidth, final int blockRowHeight)
    {
        final is dctDecoder = this.a4.ih();
        final int allocationStride = blockRowWidth * blockRowHeight * blockRowCount;
        // A new 10-slot array replaces the frame's previous buffers; only as many slots as there
        // are components are filled.
        this.a4.rg(new byte[10][]);
        for (int i = 0; i < dctDecoder.a4().xd().length; ++i)
        {
            // Each component gets width times height times row count bytes, for example 64 * 16 *
            // 2 = 2048.
            this.a4.rg()[i] = new byte[allocationStride];
            dctDecoder.a4().xd()[i].er(0);
        }
    }

    /**
     * Sink that holds one converted band as packed pixels of gr bytes each and hands
     * sub-rectangles of it to the colour context.
     */
    static class rg implements com.belvovio.merger.internal.c.a.s.internal.w7.lz
    {
        private final byte[] rg;
        private final com.belvovio.merger.internal.c.a.s.internal.v3.zv xd = new com.belvovio.merger.internal.c.a.s.internal.v3.zv();
        private final int gr;
        private final com.belvovio.merger.internal.c.a.s.internal.w7.is a4;

        public rg(final byte[] data, final com.belvovio.merger.internal.c.a.s.internal.v3.zv region, final int stride, final com.belvovio.merger.internal.c.a.s.internal.w7.is sink)
        {
            this.rg = data;
            // The region is copied into xd, so later changes to the caller's rectangle do not move
            // the sink's bounds.
            region.a4(this.xd);
            this.gr = stride;
            this.a4 = sink;
        }

        @Override
        public final void rg(final com.belvovio.merger.internal.c.a.s.internal.v3.zv regionToWrite)
        {
            final byte[] outData;
            // The whole buffered region is requested: pass the buffer as is
            if (regionToWrite.er() == this.xd.er() && regionToWrite.h6() == this.xd.h6() && regionToWrite.i7() == this.xd.i7() && regionToWrite.xd() == this.xd.xd())
            {
                outData = this.rg;
            }
            else
            {
                // Offsets of the requested area inside the buffered one; the request must lie
                // within it or the copy runs out of bounds.
                final int dstY = regionToWrite.h6() - this.xd.h6();
                final int dstX = regionToWrite.er() - this.xd.er();
                // For example a buffer at (0, 32) that is 100 wide with 3 bytes per pixel, asked
                // for (10, 40): the copy starts at (8 * 100 + 10) * 3 = 2430, reading 300-byte
                // rows and writing 60-byte rows for a 20-pixel-wide request.
                int src = (dstY * this.xd.i7() + dstX) * this.gr;
                int dst = 0;
                final int srcStride = this.xd.i7() * this.gr;
                final int dstStride = regionToWrite.i7() * this.gr;
                outData = new byte[regionToWrite.i7() * regionToWrite.xd() * this.gr];
                for (int yy = 0; yy < regionToWrite.xd(); ++yy)
                {
                    System.arraycopy(this.rg, src, outData, dst, dstStride);
                    src += srcStride;
                    dst += dstStride;
                }
            }
            // Passes a copy of the rectangle, the data and two points built from its coordinates,
            // so the receiver does not share regionToWrite.
            this.a4.rg(regionToWrite.jy(), outData, new com.belvovio.merger.internal.c.a.s.internal.v3.vn(regionToWrite.er(), regionToWrite.h6()), new com.belvovio.merger.internal.c.a.s.internal.v3.vn(regionToWrite.c7(), regionToWrite.rg()));
        }
    }
}
