/*
 * Reads and writes the ASCII preview bitmap that an EPS interchange file holds between
 * %%BeginPreview and %%EndPreview. parsePreviewComment turns the header values and hex lines into
 * raw bytes and a one-bit-per-pixel BitArray on the EpsInterchangeImage. renderPreview turns those
 * bits into a black-and-white TIFF raster, and toHexLines turns the preview bytes back into
 * '%'-prefixed hex lines. readEpsImage is the EpsHandler hook that builds an EpsInterchangeImage
 * from a stream.
 */
package com.belvovio.merger.internal.c.a.i.internal.epsformat;

import com.belvovio.merger.internal.c.a.i.Color;
import com.belvovio.merger.internal.c.a.i.Image;
import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.fileformats.eps.EpsBinaryImage;
import com.belvovio.merger.internal.c.a.i.fileformats.eps.EpsImage;
import com.belvovio.merger.internal.c.a.i.fileformats.eps.EpsInterchangeImage;
import com.belvovio.merger.internal.c.a.i.fileformats.tiff.TiffImage;
import com.belvovio.merger.internal.c.a.i.imageoptions.TiffOptions;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.bits.BitArray;
import com.belvovio.merger.internal.c.a.i.internal.primitives.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.primitives.DxfCodes;
import com.belvovio.merger.internal.c.a.i.internal.primitives.NumberFormatter;
import com.belvovio.merger.internal.c.a.i.internal.primitives.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.c.a.i.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.i.sources.StreamSource;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.StreamReader;

public class EpsPreviewHandler extends EpsHandler {
   @Override
   public byte[] getHeaderBytes() {
      return com.belvovio.merger.internal.c.a.i.internal.signatures.FormatSignatures.EPS_INTERCHANGE;
   }

   /**
    * Expects previewBits to hold width*height bits packed row after row with no row padding, which
    * is how parsePreviewComment builds them. In a preview 3 pixels wide, pixel (2, 1) reads bit 2
    * + 1*3 = 5.
    */
   public static RasterImage renderPreview(EpsInterchangeImage img) {
      int width = img.getPreviewWidth();
      int height = img.getPreviewHeight();
      BitArray bits = new BitArray(img.getPreviewBits());
      int[] argb = new int[width * height];
      int foreColor = Color.getBlack().toArgb();
      int backColor = Color.getWhite().toArgb();

      // set bits are drawn black, clear bits white
      for(int x = 0; x < width; ++x) {
         // The loops go column by column, but each pixel is written exactly once, so the order
         // does not change the result.
         for(int y = 0; y < height; ++y) {
            if (bits.get(x + y * width)) {
               argb[x + y * width] = foreColor;
            } else {
               argb[x + y * width] = backColor;
            }
         }
      }

      TiffOptions options = new TiffOptions(0);
      options.setSource(new StreamSource());
      TiffImage image = TypeChecks.cast(Image.create(options, width, height), TiffImage.class);
      image.saveArgb32Pixels(image.getBounds(), argb);
      return image;
   }

   @Override
   protected EpsImage readEpsImage(Stream input) {
      // Rewinds the stream so readImage starts from the first byte, wherever the caller left the
      // position.
      input.setPosition(0L);
      return readImage(input, EpsInterchangeImage.createEmpty());
   }

   public static String[] toHexLines(EpsInterchangeImage image) {
      byte[] pixelData = image.getPreviewData();
      int lineCount = image.getLineCount();
      // Spreads the bytes over the stored line count. For example, 11 bytes over 2 lines gives 5
      // per line, which is odd, so it becomes 4 per line and 11 / 4 = 2 lines. The remainder of 3
      // adds a third line, so the lines hold 4, 4 and 3 bytes.
      int bytesPerLine = pixelData.length / lineCount;
      // keep an even number of bytes on each line
      if (bytesPerLine % 2 > 0) {
         --bytesPerLine;
         lineCount = pixelData.length / bytesPerLine;
      }

      if (pixelData.length % bytesPerLine > 0) {
         ++lineCount;
      }

      List<String> lines = new List();
      TextBuilder builder = new TextBuilder();

      for(int i = 0; i < lineCount; ++i) {
         int startingIndex = i * bytesPerLine;
         // The last line runs to the end of the data, so it takes whatever the even split left
         // over.
         int endingIndex = i == lineCount - 1 ? pixelData.length : (i + 1) * bytesPerLine;
         // The builder is reused, so it is cleared before each line.
         builder.remove(0, builder.getLength());
         builder.append("%");

         for(int j = startingIndex; j < endingIndex; ++j) {
            // Each byte goes through the X2 format, which matches the two-character groups that
            // parsePreviewComment reads back.
            builder.append(NumberFormatter.format(pixelData[j], "X2"));
         }

         lines.addItem(builder.toString());
      }

      return (String[])lines.toArray(new String[0]);
   }

   public static void parsePreviewComment(String line, StreamReader reader, EpsImage image) {
      // Binary EPS images never take this path, and any line without the prefix is ignored.
      if (StringFormatter.startsWith(line, "%%BeginPreview:") && !TypeChecks.isType(image, EpsBinaryImage.class)) {
         String str = StringFormatter.trim(StringFormatter.replace(line, "%%BeginPreview:", ""));
         String[] args = StringFormatter.split(str, ' ');
         // At least four space-separated values are needed. Any extra values are still parsed as
         // integers but are not stored.
         if (args.length < 4) {
            throw new ArgumentException(StringFormatter.concat(new String[]{"BeginPreview arguments are not valid. BeginPreview line: ", line}));
         } else {
            EpsInterchangeImage interchangeImage = TypeChecks.cast(image, EpsInterchangeImage.class);

            // arguments: width, height, depth, line count
            for(int i = 0; i < args.length; ++i) {
               int argValue = DxfCodes.parseInt(StringFormatter.trim(args[i]));
               switch (i) {
                  case 0:
                     interchangeImage.setPreviewWidth(argValue);
                     break;
                  case 1:
                     interchangeImage.setPreviewHeight(argValue);
                     break;
                  case 2:
                     interchangeImage.setBitDepth(argValue);
                     break;
                  case 3:
                     interchangeImage.setLineCount(argValue);
               }
            }

            // Width, height and line count may be zero, but the depth must be positive because the
            // raw bit count is later divided by it.
            if (interchangeImage.getPreviewWidth() < 0 || interchangeImage.getPreviewHeight() < 0 || interchangeImage.getBitDepth() <= 0 || interchangeImage.getLineCount() < 0) {
               throw new ArgumentException(StringFormatter.concat(new String[]{"BeginPreview arguments are not valid. BeginPreview line: ", line}));
            }

            // The bit count depth*height*width is built in longs and checked after each
            // multiplication, so no product can wrap before the test.
            long depthRows = (long)interchangeImage.getBitDepth() * interchangeImage.getPreviewHeight();
            if (depthRows > Integer.MAX_VALUE) {
               throw new ArgumentException(StringFormatter.concat(new String[]{"BeginPreview arguments are not valid. BeginPreview line: ", line}));
            }

            long byteCount = depthRows * interchangeImage.getPreviewWidth();
            if (byteCount > Integer.MAX_VALUE) {
               throw new ArgumentException(StringFormatter.concat(new String[]{"BeginPreview arguments are not valid. BeginPreview line: ", line}));
            }

            // Rounds the bit count up to whole bytes. Width 10, height 3 and depth 1 give 30 bits,
            // which is 3 bytes plus 1 for the remaining 6 bits.
            int previewByteCount = (int)(byteCount / 8L);
            if (byteCount % 8L > 0L) {
               ++previewByteCount;
            }

            byte[] previewBytes = new byte[previewByteCount];
            // The raw buffer is attached to the image before the loop fills it, so the image holds
            // the same array the loop writes into.
            interchangeImage.setRawPreviewData(previewBytes);

            // each comment line holds hex-encoded bytes prefixed with '%'
            String hexLine;
            int previewBytesLineCount;
            int index;
            // Every line before %%EndPreview counts toward the line total, even one left empty
            // once '%' is removed.
            for(index = previewBytesLineCount = 0; !"%%EndPreview".equals(hexLine = reader.readLine()); ++previewBytesLineCount) {
               hexLine = StringFormatter.trim(StringFormatter.replace(hexLine, "%", StringFormatter.EMPTY));

               for(int j = 0; j < hexLine.length(); j += 2) {
                  // Too much data fails here. Too little is not rejected, and the unfilled bytes
                  // stay zero.
                  if (index >= previewBytes.length) {
                     throw new ArgumentException("Invalid data length in EPS preview comment");
                  }

                  previewBytes[index++] = ByteConverter.parseByte(StringFormatter.substring(hexLine, j, 2), 16);
               }
            }

            if (previewBytesLineCount != interchangeImage.getLineCount()) {
               throw new ArgumentException("Invalid line count in EPS preview comment");
            } else {
               if (interchangeImage.getBitDepth() == 1) {
                  // At depth 1 the raw bytes are already one bit per pixel, so they serve directly
                  // as the preview data.
                  interchangeImage.setPreviewData(interchangeImage.getRawPreviewData());
                  interchangeImage.setPreviewBits(new BitArray(interchangeImage.getPreviewData()));
               } else {
                  // reduce multi-bit pixels to a single bit each
                  int depth = interchangeImage.getBitDepth();
                  // Keeps only bit depth-1 of each group of depth bits, as BitArray numbers them.
                  // At depth 8 with 4 raw bytes, the 32 bits give 4 pixels taken from bits 7, 15,
                  // 23 and 31.
                  int offset = depth - 1;
                  BitArray rawBits = new BitArray(interchangeImage.getRawPreviewData());
                  boolean[] bitmap = new boolean[rawBits.getLength() / depth];

                  for(int j = 0; j < rawBits.getLength() / depth; ++j) {
                     bitmap[j] = rawBits.get(j * depth + offset);
                  }

                  interchangeImage.setPreviewBits(new BitArray(bitmap));
                  // The one-bit pixels are packed back into bytes, rounding up, so 4 pixels take 1
                  // byte.
                  int binaryLength = bitmap.length / 8;
                  if (bitmap.length % 8 > 0) {
                     ++binaryLength;
                  }

                  interchangeImage.setPreviewData(new byte[binaryLength]);
                  interchangeImage.getPreviewBits().copyTo(interchangeImage.getPreviewData(), 0);
               }

            }
         }
      }
   }
}
