/*
 * Models a thumbnail resource whose payload is JPEG data behind a fixed big-endian header.
 * fromBytes checks every header field against values derived from width and height, then copies
 * out the JPEG bytes. toBytes writes the header back from those same derived values, so its output
 * passes fromBytes whenever compressedSize equals the data length. The public constructor instead
 * encodes a given Image as JPEG and records its size.
 */
package com.belvovio.merger.internal.c.a.i.internal.photoshop;

import com.belvovio.merger.internal.c.a.i.Image;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.imageoptions.JpegOptions;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.primitives.Shorts;
import com.belvovio.merger.internal.c.a.i.internal.primitives.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.primitives.DxfCodes;
import com.belvovio.merger.internal.c.a.i.internal.bytewriters.BigEndianWriter;
import com.belvovio.merger.internal.c.a.i.internal.bytereaders.BigEndianReader;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;

public class PhotoshopThumbnail {
   /**
    * Row size and total size are not stored; they are always derived from width and height.
    */
   private int width;
   private int height;
   /**
    * fromBytes requires this to equal the number of bytes after the header, and setImageData sets
    * it to the encoded length.
    */
   private int compressedSize;
   private byte[] data;

   public PhotoshopThumbnail(Image previewImage) {
      this.encodeJpeg(previewImage);
   }

   private PhotoshopThumbnail() {
   }

   /**
    * Format, bits per pixel and plane count are fixed values that fromBytes demands and toBytes
    * writes.
    */
   public int getFormat() {
      return 1;
   }

   public short getBitsPerPixel() {
      return 24;
   }

   public short getPlaneCount() {
      return 1;
   }

   public int getWidth() {
      return this.width;
   }

   public int getHeight() {
      return this.height;
   }

   // row size padded to a multiple of 4 bytes
   public int getWidthBytes() {
      // Width 10 gives 10*24 = 240 bits, and (240 + 31) / 32 = 8 words, so a row takes 32 bytes
      // for its 30 bytes of pixels.
      return (this.width * this.getBitsPerPixel() + 31) / 32 * 4;
   }

   public int getTotalSize() {
      // This is the size of the uncompressed pixels, not of the JPEG. Width 10 and height 5 give
      // 32 * 5 * 1 = 160.
      return this.getWidthBytes() * this.height * this.getPlaneCount();
   }

   public int getCompressedSize() {
      return this.compressedSize;
   }

   public byte[] getData() {
      return this.data;
   }

   // 28-byte header followed by the JPEG data
   public static PhotoshopThumbnail fromBytes(byte[] data) {
      if (data != null && data.length >= 28) {
         PhotoshopThumbnail result = new PhotoshopThumbnail();
         // The header fields are big-endian ints at offsets 0 to 20 (format, width, height, row
         // bytes, total size, compressed size), followed by shorts at 24 and 26 (bits per pixel,
         // planes).
         int temp = BigEndianReader.readInt(data, 0);
         if (temp != result.getFormat()) {
            throw new ArgumentException("Photoshop thumbnail resource format should be 1 for kJpegRGB");
         } else {
            result.width = BigEndianReader.readInt(data, 4);
            result.height = BigEndianReader.readInt(data, 8);
            temp = BigEndianReader.readInt(data, 12);
            // Row bytes and total size must match what width and height imply, which is why width
            // and height are read before these checks.
            if (temp != result.getWidthBytes()) {
               throw new ArgumentException(StringFormatter.concat(new String[]{"Photoshop thumbnail resource WidthBytes value is invalid: ", DxfCodes.toString(temp)}));
            } else {
               temp = BigEndianReader.readInt(data, 16);
               if (temp != result.getTotalSize()) {
                  throw new ArgumentException(StringFormatter.concat(new String[]{"Photoshop thumbnail resource TotalSize value is invalid: ", DxfCodes.toString(temp)}));
               } else {
                  result.compressedSize = BigEndianReader.readInt(data, 20);
                  temp = data.length - 28;
                  // Trailing or missing payload bytes are rejected, because the stated size must
                  // match the actual size exactly.
                  if (result.compressedSize != temp) {
                     throw new ArgumentException("Photoshop thumbnail resource compressed size value differs from actual value");
                  } else {
                     short stemp = BigEndianReader.readShort(data, 24);
                     if (result.getBitsPerPixel() != stemp) {
                        throw new ArgumentException(StringFormatter.concat(new String[]{"Photoshop thumbnail resource bits per pixel value should be 24 instead of: ", Shorts.toString(stemp)}));
                     } else {
                        stemp = BigEndianReader.readShort(data, 26);
                        if (stemp != result.getPlaneCount()) {
                           throw new ArgumentException(StringFormatter.concat(new String[]{"Photoshop thumbnail resource number of planes value should be 1 instead of: ", Shorts.toString(stemp)}));
                        } else {
                           result.data = new byte[temp];
                           // The JPEG bytes are copied into a new array, so the result does not
                           // share the caller's buffer.
                           System.arraycopy(data, 28, result.data, 0, temp);
                           return result;
                        }
                     }
                  }
               }
            }
         }
      } else {
         throw new ArgumentException("Photoshop thumbnail resource byte array is null or smaller than header size");
      }
   }

   public byte[] toBytes() {
      byte[] data = this.getData();
      byte[] bytes = new byte[28 + data.length];
      BigEndianWriter.instance.writeInt(this.getFormat(), bytes, 0);
      BigEndianWriter.instance.writeInt(this.width, bytes, 4);
      BigEndianWriter.instance.writeInt(this.height, bytes, 8);
      BigEndianWriter.instance.writeInt(this.getWidthBytes(), bytes, 12);
      BigEndianWriter.instance.writeInt(this.getTotalSize(), bytes, 16);
      // compressedSize is written from the field, while the payload length comes from data. The
      // two agree for objects built by fromBytes or the constructor.
      BigEndianWriter.instance.writeInt(this.compressedSize, bytes, 20);
      BigEndianWriter.instance.writeShort(this.getBitsPerPixel(), bytes, 24);
      BigEndianWriter.instance.writeShort(this.getPlaneCount(), bytes, 26);
      System.arraycopy(data, 0, bytes, 28, data.length);
      return bytes;
   }

   private void encodeJpeg(Image img) {
      MemoryStream previewStream = new MemoryStream();

      try {
         JpegOptions options = new JpegOptions();
         options.setCompressionType(0);
         // The JPEG is encoded at 8 bits per channel and quality 100, with the compression and
         // color type codes passed as given.
         options.setBitsPerChannel((byte)8);
         options.setColorType(4);
         options.setQuality(100);
         img.saveToStream(previewStream, options, Rectangle.getEmpty());
         byte[] rentedArray = previewStream.toArray();
         this.data = rentedArray;
         // Width and height come from the source image, and compressedSize becomes the encoded
         // length.
         this.setImageData(rentedArray, img.getWidth(), img.getHeight());
      } finally {
         // The stream is disposed even if saving throws.
         previewStream.dispose();
      }

   }

   private void setImageData(byte[] contents, int width, int height) {
      this.data = contents;
      this.height = height;
      this.width = width;
      this.compressedSize = contents.length;
   }
}
