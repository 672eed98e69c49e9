/*
 * Holds raw font bytes with their MIME type and turns them into FontData on first request. getFont
 * loads only once and picks the order of attempts from the MIME type. WOFF types are decompressed
 * first and loaded raw only when decompression fails. Other types are loaded raw first and
 * decompressed only when that load fails. The outcome is stored, and every later call returns it.
 */
package com.belvovio.merger.internal.fontcache;

import com.belvovio.merger.internal.c.a.pd.internal.html.MimeType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.mime.MimeTypes;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontData;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontDataStream;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontDecompressor;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontLoader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.ByteArrayBuffer;

public class FontSource {
    private FontData font;
    /**
     * True means loading has not been attempted yet. getFont clears it before trying, so a failed
     * load is never retried.
     */
    private boolean loaded = true;
    private MimeType mimeType;
    private byte[] data;

    public FontSource(MimeType mimeType, byte[] data) {
        this.setMimeType(mimeType);
        this.setData(data);
    }

    public MimeType getMimeType() {
        return this.mimeType;
    }

    private void setMimeType(MimeType val) {
        this.mimeType = val;
    }

    public byte[] getData() {
        return this.data;
    }

    private void setData(byte[] val) {
        this.data = val;
    }

    public FontData getFont() {
        if (this.loaded) {
            this.loaded = false;
            FontLoader loader = new FontLoader();
            // The three WOFF types take the else branch, and every other type tries the bytes as
            // an uncompressed font first.
            if (!MimeType.op_Equality(this.getMimeType(), MimeTypes.FONT_WOFF) && !MimeType.op_Equality(this.getMimeType(), MimeTypes.APPLICATION_FONT_WOFF) && !MimeType.op_Equality(this.getMimeType(), MimeTypes.FONT_WOFF2)) {
                // tryLoad reports success and delivers the font through the one-element array,
                // which is copied back into the field after each call.
                FontData[] fontBuffer = new FontData[]{this.font};
                boolean success = loader.tryLoad(new FontDataStream(this.getData()), fontBuffer);
                this.font = fontBuffer[0];
                if (!success) {
                    // the raw data may still be a compressed font
                    ByteArrayBuffer compressedData = new ByteArrayBuffer(this.getData());
                    try {
                        // Both buffers are disposed in finally blocks, even when decompression or
                        // loading throws.
                        ByteArrayBuffer outputData = new ByteArrayBuffer();
                        try {
                            // When the data does not decompress either, no further attempt is made
                            // and the field keeps what the raw load left.
                            if (FontDecompressor.tryDecompress(compressedData, outputData)) {
                                fontBuffer[0] = this.font;
                                loader.tryLoad(new FontDataStream(outputData.toArray()), fontBuffer);
                                this.font = fontBuffer[0];
                            }
                        } finally {
                            if (outputData != null) {
                                outputData.dispose();
                            }
                        }
                    } finally {
                        if (compressedData != null) {
                            compressedData.dispose();
                        }
                    }
                }
            } else {
                ByteArrayBuffer compressedData = new ByteArrayBuffer(this.getData());
                try {
                    ByteArrayBuffer outputData = new ByteArrayBuffer();
                    try {
                        if (FontDecompressor.tryDecompress(compressedData, outputData)) {
                            FontData[] fontBuffer = new FontData[]{this.font};
                            loader.tryLoad(new FontDataStream(outputData.toArray()), fontBuffer);
                            this.font = fontBuffer[0];
                        } else {
                            FontData[] fontBuffer = new FontData[]{this.font};
                            loader.tryLoad(new FontDataStream(this.getData()), fontBuffer);
                            this.font = fontBuffer[0];
                        }
                    } finally {
                        if (outputData != null) {
                            outputData.dispose();
                        }
                    }
                } finally {
                    if (compressedData != null) {
                        compressedData.dispose();
                    }
                }
            }
        }

        // Returns the stored font on every call, including calls after a failed attempt.
        return this.font;
    }
}
