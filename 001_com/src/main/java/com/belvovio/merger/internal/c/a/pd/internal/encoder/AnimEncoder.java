/*
 * Writes the animation header and the per-frame chunks of an animated WebP into one
 * caller-supplied stream. writeHeader is called once before any frame. Each writeFrame call first
 * writes a frame header with a zero data size, then lets a lossless or lossy encoder append the
 * compressed pixels to the same stream, and finally seeks back to rewrite the header with the real
 * payload size. The stream must support getPosition and setPosition, and each encoder must leave
 * the position at the end of its output.
 */
package com.belvovio.merger.internal.c.a.pd.internal.encoder;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.bits.PixelMath;
import com.belvovio.merger.internal.c.a.pd.internal.bits.WebPInfo;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.tables.FramePixelData;
import com.belvovio.merger.internal.c.a.pd.internal.vp82.Vp8Encoder;
import com.belvovio.merger.internal.c.a.pd.internal.vp8l.Vp8LEncoder;

@ApiType
@DocReference(name = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.AnimEncoder")
public class AnimEncoder {

    @Internal2
    @Constant
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.AnimEncoder.stream")
    private final Stream stream;

    @Exported
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.AnimEncoder.#ctor(Stream)")
    public AnimEncoder(Stream stream) {
        this.stream = stream;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.AnimEncoder.WriteHeader(WebPInfo)")
    public final void writeHeader(WebPInfo info) {
        // "ANIM" chunk: size, background color, loop count
        stream.write(PixelMath.toBytesBigEndian(1095649613), 0, 4);
        // The payload length of 6 covers the 4-byte background colour and the 2-byte loop count
        // written next.
        stream.write(PixelMath.toBytesLittleEndian(6), 0, 4);
        stream.write(PixelMath.toBytesLittleEndian(info.getBackgroundColor()), 0, 4);
        // Only the first two bytes of the little-endian loop count are written.
        stream.write(PixelMath.toBytesLittleEndian(info.getLoopCount()), 0, 2);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.AnimEncoder.WriteFrame(FramePixelData,WebPInfo)")
    public final void writeFrame(FramePixelData frame, WebPInfo info) {
        // Start of this frame's header, which is overwritten once the payload size is known.
        long pos1 = stream.getPosition();

        // placeholder header, rewritten once the frame data size is known
        writeFrameHeader(frame, 0);
        // Start of the encoded data. The payload size is the distance from here to the position
        // after encoding.
        long pos2 = stream.getPosition();

        if (info.isLossless()) {
            // Uses the preset-0 defaults with lossless and quality overridden, and the encoder
            // receives a copy rather than this instance.
            final WebPConfig config = new WebPConfig(0);
            config.lossless = true;
            config.quality = info.getQuality(true);
            Vp8LEncoder encoder = new Vp8LEncoder(stream, config.copy());
            try {
                encoder.encode(frame, frame.getWidth(), frame.getHeight());
            } finally {
                if (encoder != null) {
                    encoder.dispose();
                }
            }
        } else {
            Vp8Encoder encoder = new Vp8Encoder(stream, info.getQuality(false));
            try {
                encoder.encode(frame.getPixels(), frame.getWidth(), frame.getHeight(), false);
            } finally {
                if (encoder != null) {
                    encoder.dispose();
                }
            }
        }

        long pos3 = stream.getPosition();
        // The header always has the same length (8 + 15 + 1 = 24 bytes), so rewriting it in place
        // does not shift the payload. The position is then restored so that the next frame is
        // appended after this one.
        stream.setPosition(pos1);
        this.writeFrameHeader(frame, (int) (pos3 - pos2));
        stream.setPosition(pos3);
    }

    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.AnimEncoder.WriteFrameHeader(FramePixelData,int)")
    private void writeFrameHeader(FramePixelData frame, int frameDataSize) {

        // "ANMF" chunk
        stream.write(PixelMath.toBytesBigEndian(1095650630), 0, 4);
        // 16 counts the five 3-byte fields plus the flag byte that follow the size, so a 1000-byte
        // payload gives 1016.
        int frameSize = 16 + frameDataSize;
        stream.write(PixelMath.toBytesLittleEndian(frameSize), 0, 4);

        // Offsets are stored halved, so an odd X of 5 is written as 2.
        stream.write(PixelMath.toBytesLittleEndian(frame.getX() / 2), 0, 3);
        stream.write(PixelMath.toBytesLittleEndian(frame.getY() / 2), 0, 3);
        // Dimensions are stored minus one, so a frame 1 pixel wide writes 0.
        stream.write(PixelMath.toBytesLittleEndian(frame.getWidth() - 1), 0, 3);
        stream.write(PixelMath.toBytesLittleEndian(frame.getHeight() - 1), 0, 3);
        stream.write(PixelMath.toBytesLittleEndian(frame.getDuration()), 0, 3);
        // Bit 0 is set when the frame disposes to background, and bit 1 is set when it does not
        // blend. Disposing without blending gives 1 + 2 = 3.
        int kinfo = (frame.isDisposeToBackground() ? 1 : 0) + (((frame.isBlend() ? 0 : 1) << 1));

        stream.writeByte((byte) kinfo);
    }
}
