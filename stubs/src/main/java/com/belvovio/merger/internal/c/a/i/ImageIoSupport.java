// Helper of the Imaging stand-ins (not an engine class): reading, writing, creating and
// rotating images with javax.imageio and java.awt. Format sniffing is by magic number; JPEG EXIF
// and TIFF orientation are read from the file (APP1 segment / TIFF tag 274).
package com.belvovio.merger.internal.c.a.i;

import com.belvovio.merger.internal.c.a.i.coreexceptions.ImageException;
import com.belvovio.merger.internal.c.a.i.exif.JpegExifData;
import com.belvovio.merger.internal.c.a.i.fileformats.jpeg.JpegImage;
import com.belvovio.merger.internal.c.a.i.fileformats.tiff.TiffFrame;
import com.belvovio.merger.internal.c.a.i.fileformats.tiff.TiffImage;
import com.belvovio.merger.internal.c.a.i.imageoptions.TiffOptions;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.plugins.tiff.BaselineTIFFTagSet;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.plugins.tiff.TIFFTag;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ImageIoSupport {
    private ImageIoSupport() {
    }

    static Image read(byte[] b) {
        String kind = sniff(b);
        if (kind == null) {
            throw new ImageException("Image loading failed: the data is not an image format the served package (javax.imageio) reads.");
        }
        switch (kind) {
            case "svg":
            case "emf":
            case "wmf":
                throw new ImageException("Image loading failed: rasterizing " + kind.toUpperCase() + " images has no served package.");
            case "dng":
                throw new ImageException("Image loading failed: decoding DNG raw images has no served package.");
            case "tiff":
                return readTiff(b);
            default:
                BufferedImage img;
                try {
                    img = ImageIO.read(new ByteArrayInputStream(b));
                } catch (IOException | RuntimeException e) {
                    throw new ImageException("Image loading failed: " + e.getMessage(), e);
                }
                if (img == null) {
                    throw new ImageException("Image loading failed: no javax.imageio reader for " + kind + ".");
                }
                return "jpeg".equals(kind) ? new JpegImage(img, readExifOrientation(b)) : new RasterImage(img, kind);
        }
    }

    private static String sniff(byte[] b) {
        // Both TIFF byte orders are matched here ("II" with 42 stored little-endian, "MM" with 42
        // stored big-endian); a file with the same header is reported as dng only when IFD0 holds
        // the tag passed to hasTiffTag.
        if (b.length >= 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b.length >= 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8) return "jpeg";
        if (b.length >= 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') return "gif";
        if (b.length >= 2 && b[0] == 'B' && b[1] == 'M') return "bmp";
        if (b.length >= 8 && ((b[0] == 'I' && b[1] == 'I' && b[2] == 42 && b[3] == 0)
                || (b[0] == 'M' && b[1] == 'M' && b[2] == 0 && b[3] == 42))) {
            return hasTiffTag(b, 50706) ? "dng" : "tiff";
        }
        if (b.length >= 44 && b[0] == 1 && b[1] == 0 && b[2] == 0 && b[3] == 0
                && b[40] == ' ' && b[41] == 'E' && b[42] == 'M' && b[43] == 'F') return "emf";
        if (b.length >= 4 && (((b[0] & 0xFF) == 0xD7 && (b[1] & 0xFF) == 0xCD && (b[2] & 0xFF) == 0xC6 && (b[3] & 0xFF) == 0x9A)
                || (b[0] == 1 && b[1] == 0 && b[2] == 9 && b[3] == 0))) return "wmf";
        if ((b.length >= 2 && (b[0] & 0xFF) == 0x1F && (b[1] & 0xFF) == 0x8B)
                || new String(b, 0, Math.min(b.length, 1024), StandardCharsets.ISO_8859_1).contains("<svg")) return "svg";
        return null;
    }

    private static int u16(byte[] b, int off, boolean le) {
        return le ? (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8 : (b[off] & 0xFF) << 8 | (b[off + 1] & 0xFF);
    }

    private static long u32(byte[] b, int off, boolean le) {
        return le ? (u16(b, off, true) | (long) u16(b, off + 2, true) << 16) : ((long) u16(b, off, false) << 16 | u16(b, off + 2, false));
    }

    /** Whether IFD0 of the TIFF structure starting at base holds the tag. */
    private static boolean hasTiffTag(byte[] b, int tag) {
        return tiffTagValue(b, 0, tag) != null;
    }

    /** The first (SHORT/LONG) value of a tag in IFD0 of the TIFF structure at base, or null. */
    private static Integer tiffTagValue(byte[] b, int base, int tag) {
        if (b.length < base + 8) return null;
        boolean le = b[base] == 'I';
        long ifd = u32(b, base + 4, le);
        // Offsets inside a TIFF structure count from its own header at base, so for EXIF in a JPEG
        // the IFD offset is added to the start of that header, not to the start of the file.
        int p = (int) (base + ifd);
        if (ifd <= 0 || p + 2 > b.length) return null;
        int n = u16(b, p, le);
        for (int i = 0; i < n; i++) {
            // Each IFD entry is 12 bytes (tag 2, type 2, count 4, value or offset 4); the count of
            // entries comes from the 2 bytes before the first one.
            int e = p + 2 + i * 12;
            if (e + 12 > b.length) return null;
            if (u16(b, e, le) == tag) {
                int type = u16(b, e + 2, le);
                // A SHORT value sits in the first two bytes of the 4-byte value field and is read
                // in the file's byte order; any other type is read as the full 4 bytes.
                return type == TIFFTag.TIFF_SHORT ? u16(b, e + 8, le) : (int) u32(b, e + 8, le);
            }
        }
        return null;
    }

    /** EXIF data of a JPEG (the APP1 "Exif" segment), or null when there is none. */
    private static JpegExifData readExifOrientation(byte[] b) {
        int p = 2;
        while (p + 4 <= b.length && (b[p] & 0xFF) == 0xFF) {
            int marker = b[p + 1] & 0xFF;
            if (marker == 0xDA || marker == 0xD9) break;
            int len = u16(b, p + 2, false);
            // The TIFF header starts 10 bytes past the marker: 2 for the marker, 2 for the length
            // and 6 for "Exif" with its two trailing zero bytes.
            if (marker == 0xE1 && p + 10 <= b.length && b[p + 4] == 'E' && b[p + 5] == 'x' && b[p + 6] == 'i' && b[p + 7] == 'f') {
                Integer orientation = tiffTagValue(b, p + 10, BaselineTIFFTagSet.TAG_ORIENTATION);
                return new JpegExifData(orientation == null ? 1 : orientation);
            }
            // The segment length counts its own 2 bytes but not the marker's, so a segment at p=2
            // with length 16 puts the next marker at 20.
            p += 2 + len;
        }
        return null;
    }

    private static TiffImage readTiff(byte[] b) {
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(b))) {
            Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("tiff");
            ImageReader reader = readers.next();
            try {
                reader.setInput(in, false, false);
                List<TiffFrame> frames = new ArrayList<>();
                int n = reader.getNumImages(true);
                for (int i = 0; i < n; i++) {
                    BufferedImage img = reader.read(i);
                    TiffOptions options = new TiffOptions();
                    IIOMetadata meta = reader.getImageMetadata(i);
                    if (meta != null) {
                        TIFFField f = TIFFDirectory.createFromMetadata(meta).getTIFFField(BaselineTIFFTagSet.TAG_ORIENTATION);
                        if (f != null) {
                            options.setOrientation(f.getAsInt(0));
                        }
                    }
                    frames.add(new TiffFrame(img, options));
                }
                if (frames.isEmpty()) {
                    throw new ImageException("Image loading failed: the TIFF holds no frames.");
                }
                return new TiffImage(frames);
            } finally {
                reader.dispose();
            }
        } catch (IOException | RuntimeException e) {
            // Rethrown as is, so the "no frames" error is not wrapped a second time.
            if (e instanceof ImageException) throw (ImageException) e;
            throw new ImageException("Image loading failed: " + e.getMessage(), e);
        }
    }

    static Image create(String format, int width, int height) {
        if (format == null) {
            throw new ImageException("Creating vector images has no served package.");
        }
        if (width <= 0 || height <= 0) {
            throw new ImageException("Image size must be positive: " + width + "x" + height + ".");
        }
        boolean alpha = !("jpeg".equals(format) || "bmp".equals(format));
        BufferedImage img = new BufferedImage(width, height, alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        if (!alpha) {
            Graphics2D g = img.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, width, height);
            g.dispose();
        }
        if ("tiff".equals(format)) {
            List<TiffFrame> frames = new ArrayList<>();
            frames.add(new TiffFrame(img, new TiffOptions()));
            return new TiffImage(frames);
        }
        return "jpeg".equals(format) ? new JpegImage(img, null) : new RasterImage(img, format);
    }

    static BufferedImage crop(BufferedImage img, Rectangle bounds) {
        if (bounds == null) {
            return img;
        }
        java.awt.Rectangle r = new java.awt.Rectangle(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight())
                .intersection(new java.awt.Rectangle(0, 0, img.getWidth(), img.getHeight()));
        // Bounds wholly outside the image give the whole image, not an empty one: (200,200,50,50)
        // on a 100x100 image writes all 100x100.
        if (r.isEmpty() || r.equals(new java.awt.Rectangle(0, 0, img.getWidth(), img.getHeight()))) {
            return img;
        }
        return img.getSubimage(r.x, r.y, r.width, r.height);
    }

    /** Writes one image; formats without alpha get it flattened on white first. */
    public static void write(OutputStream stream, String format, BufferedImage img) {
        if (format == null) {
            throw new UnsupportedOperationException("Writing vector images (SVG, EMF, WMF) has no served package.");
        }
        if ("tiff".equals(format)) {
            List<BufferedImage> one = new ArrayList<>();
            one.add(img);
            writeTiff(stream, one);
            return;
        }
        BufferedImage out = img;
        if (("jpeg".equals(format) || "bmp".equals(format)) && img.getType() != BufferedImage.TYPE_INT_RGB) {
            out = flatten(img);
        }
        try {
            if (!ImageIO.write(out, format, stream)) {
                throw new ImageException("Image saving failed: no javax.imageio writer for " + format + ".");
            }
        } catch (IOException e) {
            throw new ImageException("Image saving failed: " + e.getMessage(), e);
        }
    }

    /** Writes the images as the frames of one multi-page TIFF (LZW). */
    public static void writeTiff(OutputStream stream, List<BufferedImage> frames) {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(stream)) {
            writer.setOutput(ios);
            ImageWriteParam param = writer.getDefaultWriteParam();
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionType("LZW");
            writer.prepareWriteSequence(null);
            for (BufferedImage f : frames) {
                writer.writeToSequence(new IIOImage(f, null, null), param);
            }
            writer.endWriteSequence();
        } catch (IOException e) {
            throw new ImageException("Image saving failed: " + e.getMessage(), e);
        } finally {
            writer.dispose();
        }
    }

    private static BufferedImage flatten(BufferedImage img) {
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.drawImage(img, 0, 0, null);
        g.dispose();
        return out;
    }

    public static BufferedImage copy(BufferedImage img) {
        return new BufferedImage(img.getColorModel(), img.copyData(null), img.isAlphaPremultiplied(), null);
    }

    /** .NET RotateFlipType: 0-3 rotate 0/90/180/270 degrees clockwise, 4-7 the same then flip X. */
    public static BufferedImage rotateFlip(BufferedImage img, int type) {
        int quarter = type & 3;
        boolean flipX = (type & 4) != 0;
        if (quarter == 0 && !flipX) {
            return img;
        }
        int w = img.getWidth();
        int h = img.getHeight();
        int nw = quarter % 2 == 1 ? h : w;
        int nh = quarter % 2 == 1 ? w : h;
        AffineTransform t = new AffineTransform();
        if (flipX) {
            t.translate(nw, 0);
            t.scale(-1, 1);
        }
        switch (quarter) {
            case 1:
                t.translate(h, 0);
                t.rotate(Math.PI / 2);
                break;
            case 2:
                t.translate(w, h);
                t.rotate(Math.PI);
                break;
            case 3:
                t.translate(0, w);
                t.rotate(-Math.PI / 2);
                break;
            default:
                break;
        }
        // BufferedImage cannot be constructed with TYPE_CUSTOM, so such images are redrawn as
        // ARGB.
        int imgType = img.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : img.getType();
        BufferedImage out = img.getColorModel() instanceof java.awt.image.IndexColorModel
                ? new BufferedImage(nw, nh, img.getType(), (java.awt.image.IndexColorModel) img.getColorModel())
                : new BufferedImage(nw, nh, imgType);
        Graphics2D g = out.createGraphics();
        g.drawImage(img, t, null);
        g.dispose();
        return out;
    }
}
