/*
 * Decodes the hex block that follows a %BeginPhotoshop: line in an EPS text stream, passes the
 * bytes to PhotoshopResources.parse, and attaches the first thumbnail resource found to the
 * EpsImage. The caller passes the line it has just read and a reader positioned after it. When the
 * line matches, this method reads every line up to and including %EndPhotoshop.
 */
package com.belvovio.merger.internal.c.a.i.internal.epsformat;

import com.belvovio.merger.internal.c.a.i.Image;
import com.belvovio.merger.internal.c.a.i.LoadOptions;
import com.belvovio.merger.internal.c.a.i.fileformats.eps.EpsImage;
import com.belvovio.merger.internal.c.a.i.fileformats.jpeg.JpegImage;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.imageresources.ImageResource;
import com.belvovio.merger.internal.c.a.i.internal.imageresources.PhotoshopResources;
import com.belvovio.merger.internal.c.a.i.internal.photoshop.PhotoshopThumbnail;
import com.belvovio.merger.internal.c.a.i.internal.primitives.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.primitives.DxfCodes;
import com.belvovio.merger.internal.c.a.i.internal.primitives.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.c.a.i.internal.text.TextEncoder;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.StreamReader;

public final class EpsPhotoshopHandler {
   private EpsPhotoshopHandler() {
   }

   public static void parsePhotoshopComment(String line, StreamReader reader, EpsImage image) {
      if (StringFormatter.startsWith(line, "%BeginPhotoshop:")) {
         // The byte count after the prefix sets the buffer size, and a negative count is rejected
         // before the buffer is allocated.
         int totalByteLength = DxfCodes.parseInt(StringFormatter.trim(StringFormatter.replace(line, "%BeginPhotoshop:", StringFormatter.EMPTY)));
         if (totalByteLength < 0) {
            throw new ArgumentException("Photoshop comment is invalid");
         }

         byte[] bytes = new byte[totalByteLength];

         int index;
         String hexLine;
         // Reads until a line equals %EndPhotoshop exactly. Every '%' is removed from a data line
         // and each pair of hex characters becomes one byte, so '% 0A1B' gives 0x0A then 0x1B.
         for(index = 0; !"%EndPhotoshop".equals(hexLine = reader.readLine()); ) {
            hexLine = StringFormatter.trim(StringFormatter.replace(hexLine, "%", StringFormatter.EMPTY));
            int startIndex = 0;

            while(true) {
               if (startIndex >= hexLine.length()) {
                  break;
               }

               // If there are more hex pairs than declared bytes, parsing fails here instead of
               // writing past the buffer.
               if (index >= bytes.length) {
                  throw new ArgumentException("Photoshop comment is invalid");
               }

               bytes[index++] = ByteConverter.parseByte(StringFormatter.substring(hexLine, startIndex, 2), 16);
               startIndex += 2;
            }
         }

         // Fewer bytes than declared are also rejected, so the buffer is exactly full before the
         // resources are parsed.
         if (index != totalByteLength) {
            throw new ArgumentException("Photoshop comment is invalid");
         } else {
            List resources = PhotoshopResources.parse(bytes);
            int i = 0;

            // use the first thumbnail resource (ids 1033 and 1036)
            while(i < resources.size()) {
               ImageResource resource = (ImageResource)resources.get_Item(i);
               if (resource.getId() != 1033 && resource.getId() != 1036) {
                  ++i;
               } else {
                  // Only the first matching resource is used. Its data must pass
                  // PhotoshopThumbnail.fromBytes, and the JPEG inside it is loaded as an embedded
                  // load and cast to JpegImage.
                  PhotoshopThumbnail thumbnail = PhotoshopThumbnail.fromBytes(resource.getData());
                  image.setPhotoshopThumbnail(thumbnail);
                  LoadOptions loadOptions = new LoadOptions();
                  loadOptions.setEmbeddedLoad(true);
                  image.setPhotoshopThumbnailImage(TypeChecks.cast(Image.loadFromStream(new MemoryStream(thumbnail.getData()), loadOptions), JpegImage.class));
                  // The source text is decoded again only when a thumbnail was attached. With no
                  // matching resource, the image is left unchanged.
                  image.setSourceText(TextEncoder.getDefault().decode(EpsHandler.getSource(image)));
                  break;
               }
            }

         }
      }
   }
}
