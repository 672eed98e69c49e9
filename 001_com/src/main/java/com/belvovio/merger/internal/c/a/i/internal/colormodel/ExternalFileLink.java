package com.belvovio.merger.internal.c.a.i.internal.colormodel;

import com.belvovio.merger.internal.thirdparty.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.i.internal.records.EnumProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.StringRecord;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.types.DateTimeInfo;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.types.Guid2;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.types.StringFormatter;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.drawing.internal.cache.Enumerable;
import com.belvovio.merger.internal.drawing.internal.cache.Predicate;
import com.belvovio.merger.internal.drawing.internal.cache.Selector;

public class ExternalFileLink extends LinkDataSource {
   private static final String typeName = "ExternalFileLink";
   private static final String dateUnavailableMessage = "You cannot access Date property, it is available only for liFE data source with version 3 or greater";
   private static final String fileSizeUnavailableMessage = "You cannot access FileSize property, it is available only for liFE data source";
   private static final String fileNameUnavailableMessage = "You cannot access FileName property, it is available only for liFE or liFE data source";
   private static final String fullPathUnavailableMessage = "You cannot access FullPath property, it is available only for liFE data source";
   private static final String elementRefUnavailableMessage = "You cannot access ElementRef property, it is available only for liFE data source when IsLibraryLink is true";
   private static final String adobeStockIdUnavailableMessage = "You cannot access AdobeStockId property, it is available only for liFE data source when IsLibraryLink is true";
   private static final String elementNameUnavailableMessage = "You cannot access ElementName property, it is available only for liFE data source when IsLibraryLink is true";
   private static final String relativePathUnavailableMessage = "You cannot access RelativePath property, it is available only for liFE data source when IsLibraryLink is false";
   private final DateTimeInfo date = new DateTimeInfo();
   private long fileSize;
   private static final String adobeStockLicenseStateKey = "adobeStockLicenseState";

   public ExternalFileLink() {
      super(2);
   }

   public ExternalFileLink(int version, Guid2 uniqueId, String originalFileName, String fileType, String fileCreator) {
      super(2, version, uniqueId.copy(), originalFileName, fileType, fileCreator);
   }

   public final DateTimeInfo getDate() {
      if (this.getType() == 2 && this.getVersion() >= 3) {
         return this.date;
      } else {
         throw new PsdImageException("You cannot access Date property, it is available only for liFE data source with version 3 or greater");
      }
   }

   public final void setDate(DateTimeInfo value) {
      if (this.getType() == 2 && this.getVersion() >= 3) {
         value.copyTo(this.date);
      } else {
         throw new PsdImageException("You cannot access Date property, it is available only for liFE data source with version 3 or greater");
      }
   }

   public final long getFileSize() {
      if (this.getType() != 2) {
         throw new PsdImageException("You cannot access FileSize property, it is available only for liFE data source");
      } else {
         return this.fileSize;
      }
   }

   public final void setFileSize(long fileSize) {
      if (this.getType() != 2) {
         throw new PsdImageException("You cannot access FileSize property, it is available only for liFE data source");
      } else {
         this.fileSize = fileSize;
      }
   }

   public final String getFileName() {
      if (this.getType() != 2 && this.getType() != 1) {
         throw new PsdImageException("You cannot access FileName property, it is available only for liFE or liFE data source");
      } else {
         return StringFormatter.trimEnd(((StringRecord)this.getProperty(this.isLibraryLink() ? "libraryName" : "Nm  ")).getValue(), new char[]{'\u0000'});
      }
   }

   public final void setFileName(String value) {
      if (this.getType() != 2 && this.getType() != 1) {
         throw new PsdImageException("You cannot access FileName property, it is available only for liFE or liFE data source");
      } else {
         ((StringRecord)this.getProperty(this.isLibraryLink() ? "libraryName" : "Nm  ")).setValue(StringFormatter.concat(new Object[]{value, (char)0}));
      }
   }

   public final String getFullPath() {
      if (this.getType() != 2) {
         throw new PsdImageException("You cannot access FullPath property, it is available only for liFE data source");
      } else {
         return StringFormatter.trimEnd(((StringRecord)this.getProperty("fullPath")).getValue(), new char[]{'\u0000'});
      }
   }

   public final void setFullPath(String value) {
      if (this.getType() != 2) {
         throw new PsdImageException("You cannot access FullPath property, it is available only for liFE data source");
      } else {
         ((StringRecord)this.getProperty("fullPath")).setValue(StringFormatter.concat(new Object[]{value, (char)0}));
      }
   }

   public final String getRelativePath() {
      if (this.getType() == 2 && !this.isLibraryLink()) {
         return StringFormatter.trimEnd(((StringRecord)this.getProperty("relPath")).getValue(), new char[]{'\u0000'});
      } else {
         throw new PsdImageException("You cannot access RelativePath property, it is available only for liFE data source when IsLibraryLink is false");
      }
   }

   public final void setRelativePath(String value) {
      if (this.getType() == 2 && !this.isLibraryLink()) {
         ((StringRecord)this.getProperty("relPath")).setValue(StringFormatter.concat(new Object[]{value, (char)0}));
      } else {
         throw new PsdImageException("You cannot access RelativePath property, it is available only for liFE data source when IsLibraryLink is false");
      }
   }

   public final String getElementRef() {
      if (this.getType() == 2 && this.isLibraryLink()) {
         return ((StringRecord)this.getProperty("elementRef")).getValue();
      } else {
         throw new PsdImageException("You cannot access ElementRef property, it is available only for liFE data source when IsLibraryLink is true");
      }
   }

   public final void setElementRef(String value) {
      if (this.getType() == 2 && this.isLibraryLink()) {
         ((StringRecord)this.getProperty("elementRef")).setValue(value);
      } else {
         throw new PsdImageException("You cannot access ElementRef property, it is available only for liFE data source when IsLibraryLink is true");
      }
   }

   public final String getElementName() {
      if (this.getType() == 2 && this.isLibraryLink()) {
         return StringFormatter.trimEnd(((StringRecord)this.getProperty("elementName")).getValue(), new char[]{'\u0000'});
      } else {
         throw new PsdImageException("You cannot access ElementName property, it is available only for liFE data source when IsLibraryLink is true");
      }
   }

   public final void setElementName(String value) {
      if (this.getType() == 2 && this.isLibraryLink()) {
         ((StringRecord)this.getProperty("elementName")).setValue(StringFormatter.concat(new Object[]{value, (char)0}));
      } else {
         throw new PsdImageException("You cannot access ElementName property, it is available only for liFE data source when IsLibraryLink is true");
      }
   }

   public final String getAdobeStockId() {
      if (this.getType() == 2 && this.isLibraryLink()) {
         return StringFormatter.trimEnd(((StringRecord)this.getProperty("adobeStockId")).getValue(), new char[]{'\u0000'});
      } else {
         throw new PsdImageException("You cannot access AdobeStockId property, it is available only for liFE data source when IsLibraryLink is true");
      }
   }

   public final void setAdobeStockId(String value) {
      if (this.getType() == 2 && this.isLibraryLink()) {
         ((StringRecord)this.getProperty("adobeStockId")).setValue(StringFormatter.concat(new Object[]{value, (char)0}));
      } else {
         throw new PsdImageException("You cannot access AdobeStockId property, it is available only for liFE data source when IsLibraryLink is true");
      }
   }

   public final String getAdobeStockLicenseState() {
      return this.properties.containsKey("adobeStockLicenseState") ? ((EnumProperty)this.properties.get_Item("adobeStockLicenseState")).getEnumValue().getValue() : StringFormatter.EMPTY;
   }

   @Override
   public void writeContent(StreamContainer writer) {
      this.writeDescriptor(
         writer,
         "ExternalFileLink",
         Enumerable.where(Enumerable.select(this.properties.getKeys(), new Selector<String, String>() {
            @Override
            public String apply(String key) {
               return key;
            }
         }, String.class), new Predicate<String>() {
            @Override
            public boolean test(String key) {
               return !"compInfo".equals(key);
            }
         }, String.class)
      );
      if (this.getVersion() >= 3) {
         if (this.getDate().getTicks() == 0L) {
            writer.write(new byte[16]);
         } else {
            // year, month, day, hour, minute, then seconds with the fraction
            writer.write(ByteConverter.intToBytes(this.getDate().getYear()));
            writer.writeByte((byte)this.getDate().getMonth());
            writer.writeByte((byte)this.getDate().getDay());
            writer.writeByte((byte)this.getDate().getHour());
            writer.writeByte((byte)this.getDate().getMinute());
            writer.write(
               ByteConverter.doubleToBytes((double)this.getDate().getSecond() + (double)this.getDate().getMillisecond() / 1000.0)
            );
         }
      }

      writer.write(ByteConverter.longToBytes(this.getFileSize()));
   }
}
