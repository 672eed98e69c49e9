package com.belvovio.merger.internal.c.a.i.internal.colormodel;

import com.belvovio.merger.internal.thirdparty.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.errors.InvalidDescriptorException;
import com.belvovio.merger.internal.c.a.i.internal.records.CompInfoRecord;
import com.belvovio.merger.internal.c.a.i.internal.records.IntegerProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.StringRecord;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.types.Guid2;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.types.ObjectUtils;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.types.StringFormatter;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.lang.EnumNameTable;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.lang.TypeChecks;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.system.EnumExtensions;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.system.collections.Generic.List;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.psd.links.DataWriter;

public abstract class LinkDataSource {
   public static final int defaultVersion = 7;
   public static final String unexpectedTypeMessage = "Unexpected value '{0}': only liFD, liFE, liFA are supported ";
   public static final int headerLength = 16;
   public static final String descVersionKey = "descVersion";
   public static final String fileNameKey = "Nm  ";
   public static final String fullPathKey = "fullPath";
   public static final String relPathKey = "relPath";
   public static final String elementRefKey = "elementRef";
   public static final String libraryNameKey = "libraryName";
   public static final String elementNameKey = "elementName";
   public static final String adobeStockIdKey = "adobeStockId";
   public static final char nullChar = '\u0000';
   private static final List<String> reservedKeys = new List<>();
   public final Dictionary<String, ResourceBlock> properties = new Dictionary<>(10);
   public static final String compInfoKey = "compInfo";
   private static final String compIdKey = "compID";
   private static final String originalCompIdKey = "originalCompID";
   private static final String nullKey = "null";
   private static final String nullTerminator = "\u0000";
   private static final int fixedHeaderSize = 61;
   private static final String assetLockedStateMessage = "You cannot access AssetLockedState property, it is available only for liFE or liFE data source with version 7";
   private static final String assetModTimeMessage = "You cannot access AssetModTime property, it is available only for liFE or liFE data source with version 6 or greater";
   private static final String childDocIdMessage = "You cannot access ChildDocId property, it is available only for liFE or liFE data source with version 5 or greater";
   private static final String fileCreatorMessage = "You cannot access FileCreator property, it is unavailable for empty data source";
   private static final String fileTypeMessage = "You cannot access FileType property, it is unavailable for empty data source";
   private static final String uniqueIdMessage = "You cannot access UniqueId property, it is unavailable for empty data source";
   private static final String originalFileNameMessage = "You cannot access OriginalFileName property, it is unavailable for empty data source";
   private final int sourceType;
   private int version;
   private String originalFileName;
   private final Guid2 uniqueId = new Guid2();
   private String fileType;
   private String fileCreator;
   private boolean hasCompInfo;
   private IntegerProperty compIdProperty;
   private IntegerProperty originalCompIdProperty;
   private String childDocId;
   private double assetModTime;
   private boolean assetLockedState;
   private boolean libraryLink;
   private static final EnumNameTable compIdIndex;

   public LinkDataSource(int type) {
      this.sourceType = type;
      this.version = 7;
      this.hasCompInfo = false;
      this.originalFileName = StringFormatter.EMPTY;
      this.childDocId = StringFormatter.EMPTY;
      this.initCompInfo(0, 0);
      switch (type) {
         case 0:
            return;
         case 1:
            return;
         case 2:
            this.initAsFileLink();
            return;
         case 3:
            throw new NotImplementedException("liFA type of link data source is not implemented.");
         default:
            throw new ArgumentOutOfRangeException(
               "type",
               StringFormatter.format(
                  "Unexpected value '{0}': only liFD, liFE, liFA are supported ",
                  new Object[]{EnumExtensions.toString(LinkSourceType.class, type)}
               )
            );
      }
   }

   public LinkDataSource(int type, int version, Guid2 uniqueId, String originalFileName, String fileType, String fileCreator) {
      this(type);
      this.version = version;
      uniqueId.copyTo(this.uniqueId);
      this.originalFileName = originalFileName;
      this.fileType = fileType;
      this.fileCreator = fileCreator;
   }

   public final int getType() {
      return this.sourceType;
   }

   public final Guid2 getUniqueId() {
      if (this.sourceType == 0) {
         throw new PsdImageException("You cannot access UniqueId property, it is unavailable for empty data source");
      } else {
         return this.uniqueId;
      }
   }

   public final void setUniqueId(Guid2 value) {
      if (this.sourceType == 0) {
         throw new PsdImageException("You cannot access UniqueId property, it is unavailable for empty data source");
      } else {
         value.copyTo(this.uniqueId);
      }
   }

   public final int getVersion() {
      return this.version;
   }

   public final String getOriginalFileName() {
      if (this.sourceType == 0) {
         throw new PsdImageException("You cannot access OriginalFileName property, it is unavailable for empty data source");
      } else {
         return this.originalFileName;
      }
   }

   public final void setOriginalFileName(String value) {
      if (this.sourceType == 0) {
         throw new PsdImageException("You cannot access OriginalFileName property, it is unavailable for empty data source");
      } else {
         this.originalFileName = value;
      }
   }

   public final String getFileType() {
      if (this.sourceType == 0) {
         throw new PsdImageException("You cannot access FileType property, it is unavailable for empty data source");
      } else {
         return this.fileType;
      }
   }

   public final void setFileType(String value) {
      if (this.sourceType == 0) {
         throw new PsdImageException("You cannot access FileType property, it is unavailable for empty data source");
      } else {
         this.fileType = value;
      }
   }

   public final String getFileCreator() {
      if (this.sourceType == 0) {
         throw new PsdImageException("You cannot access FileCreator property, it is unavailable for empty data source");
      } else {
         return this.fileCreator;
      }
   }

   public final void setFileCreator(String value) {
      if (this.sourceType == 0) {
         throw new PsdImageException("You cannot access FileCreator property, it is unavailable for empty data source");
      } else {
         this.fileCreator = value;
      }
   }

   public final String getChildDocId() {
      if ((this.sourceType == 2 || this.sourceType == 1) && this.version >= 5) {
         return this.childDocId;
      } else {
         throw new PsdImageException("You cannot access ChildDocId property, it is available only for liFE or liFE data source with version 5 or greater");
      }
   }

   public final void setChildDocId(String value) {
      if ((this.sourceType == 2 || this.sourceType == 1) && this.version >= 5) {
         this.childDocId = value;
      } else {
         throw new PsdImageException("You cannot access ChildDocId property, it is available only for liFE or liFE data source with version 5 or greater");
      }
   }

   public final double getAssetModTime() {
      if ((this.sourceType == 2 || this.sourceType == 1) && this.version >= 6) {
         return this.assetModTime;
      } else {
         throw new PsdImageException("You cannot access AssetModTime property, it is available only for liFE or liFE data source with version 6 or greater");
      }
   }

   public final void setAssetModTime(double value) {
      if ((this.sourceType == 2 || this.sourceType == 1) && this.version >= 6) {
         this.assetModTime = value;
      } else {
         throw new PsdImageException("You cannot access AssetModTime property, it is available only for liFE or liFE data source with version 6 or greater");
      }
   }

   public final boolean isAssetLockedState() {
      if ((this.sourceType == 2 || this.sourceType == 1) && this.version >= 7) {
         return this.assetLockedState;
      } else {
         throw new PsdImageException("You cannot access AssetLockedState property, it is available only for liFE or liFE data source with version 7");
      }
   }

   public final void setAssetLockedState(boolean value) {
      if ((this.sourceType == 2 || this.sourceType == 1) && this.version >= 7) {
         this.assetLockedState = value;
      } else {
         throw new PsdImageException("You cannot access AssetLockedState property, it is available only for liFE or liFE data source with version 7");
      }
   }

   public final boolean isLibraryLink() {
      return this.libraryLink;
   }

   public final void setLibraryLink(boolean value) {
      if (value && (this.sourceType != 2 || this.version < 6)) {
         throw new PsdImageException("You cannot set IsLibraryLink property, it is available only for liFE data source with version 6 or greater");
      } else if (value != this.libraryLink) {
         if (value) {
            this.initAsLibraryLink();
         } else {
            this.initAsFileLink();
         }
      }
   }

   public final long getAlignedSize() {
      return Alignment.align(this.calculateSize());
   }

   public final int getCompId() {
      if (!this.hasCompInfo) {
         throw new PsdImageException("You cannot access CompId property, because it is not available");
      } else {
         return this.compIdProperty.getValue();
      }
   }

   public final void setCompId(int value) {
      this.hasCompInfo = true;
      this.compIdProperty.setValue(value);
   }

   public final int getOriginalCompId() {
      if (!this.hasCompInfo) {
         throw new PsdImageException("You cannot access OriginalCompId property, because it is not available");
      } else {
         return this.originalCompIdProperty.getValue();
      }
   }

   public final void setOriginalCompId(int value) {
      this.hasCompInfo = true;
      this.originalCompIdProperty.setValue(value);
   }

   public final boolean isCompInfoPresent() {
      return this.hasCompInfo;
   }

   public final void setCompInfoPresent(boolean value) {
      this.hasCompInfo = value;
   }

   public int getExtraSize() {
      return 0;
   }

   final ResourceBlock getProperty(String key) {
      return this.properties.get_Item(key);
   }

   public final void write(StreamContainer stream) {
      long offset = stream.getPosition();
      long blockSize = this.calculateSize();
      long blockEndOffset = offset + blockSize + 8L + Alignment.getPadding(blockSize);
      int type = this.sourceType;
      long sizeToWrite = blockSize;
      stream.write(ByteConverter.longToBytes(sizeToWrite));
      DataWriter.writeFixedString(stream, EnumExtensions.toString(LinkSourceType.class, type), 4);
      stream.write(ByteConverter.intToBytes(this.version));
      DataWriter.writePascalString(stream, this.uniqueId.toString());
      DataWriter.writeUnicodeString(stream, StringFormatter.concat(new Object[]{this.originalFileName, (char)0}));
      DataWriter.writeFixedString(stream, this.fileType, 4);
      DataWriter.writeFixedString(stream, this.fileCreator, 4);
      long fieldValue = (long)this.getExtraSize();
      stream.write(ByteConverter.longToBytes(fieldValue));
      stream.writeByte(this.hasCompInfo ? (byte)1 : 0);
      if (this.hasCompInfo) {
         this.writeDescriptor(stream, "null", "compInfo");
      }

      switch (type) {
         case 1:
         case 2:
            this.writeContent(stream);
            this.writeExtendedFields(stream);
            break;
         case 3:
            fieldValue = 0L;
            stream.write(ByteConverter.longToBytes(fieldValue));
            break;
         default:
            throw new ArgumentOutOfRangeException(
               "type",
               StringFormatter.format(
                  "Unexpected value '{0}': only liFD, liFE, liFA are supported ",
                  new Object[]{EnumExtensions.toString(LinkSourceType.class, type)}
               )
            );
      }

      // pad the block up to its aligned end
      stream.write(new byte[(int)(blockEndOffset - stream.getPosition())]);
   }

   public void writeContent(StreamContainer stream) {
   }

   public final void writeExtendedFields(StreamContainer writer) {
      int ver = this.version;
      if (ver >= 5) {
         DataWriter.writeUnicodeString(writer, StringFormatter.concat(new Object[]{this.getChildDocId(), (char)0}));
      }

      if (ver >= 6) {
         writer.write(ByteConverter.doubleToBytes(this.getAssetModTime()));
      }

      if (ver >= 7) {
         writer.writeByte(this.isAssetLockedState() ? (byte)1 : 0);
      }
   }

   public final void writeDescriptor(StreamContainer writer, String name, String... properties) {
      writer.write(ByteConverter.intToBytes(16));
      DataWriter.writeUnicodeString(writer, "\u0000");
      (new PropertyName(name)).write(writer);
      writer.write(ByteConverter.intToBytes(properties.length));

      for (String property : properties) {
         this.getProperty(property).write(writer);
      }
   }

   public final void addProperty(ResourceBlock psdImageSource) {
      String key = psdImageSource.getKey().getValue();
      if (!this.properties.containsKey(key) || ObjectUtils.typeOf(this.properties.get_Item(key)) != ObjectUtils.typeOf(psdImageSource)) {
         if (reservedKeys.containsItem(key)) {
            this.initAsLibraryLink();
         } else {
            this.properties.addItem(key, psdImageSource);
            return;
         }
      }

      this.properties.set_Item(key, psdImageSource);
      if ("compInfo".equals(key)) {
         this.hasCompInfo = true;
         this.setCompInfo((CompInfoRecord)psdImageSource);
      }
   }

   // Block size, not counting the leading 8-byte length field.
   public final long calculateSize() {
      long result = 61L;
      result += (long)this.getExtraSize();
      result += (long)DataWriter.getUnicodeStringSize(StringFormatter.concat(new Object[]{this.originalFileName, (char)0}));

      ++result;
      ResourceBlock compInfo = null;
      ResourceBlock[] found = new ResourceBlock[]{null};
      boolean hasCompInfo = this.hasCompInfo && this.properties.tryGetValue("compInfo", found);
      compInfo = found[0];
      if (hasCompInfo) {
         result += 22L;
         result += (long)compInfo.getSize();
      }

      int ver = this.version;
      if (this.sourceType == 2) {
         result += 34L;

         for (ResourceBlock property : this.properties.getValues()) {
            if (property != null && !"compInfo".equals(property.getKey().getValue())) {
               result += (long)property.getSize();
            }
         }

         if (ver >= 3) {
            result += 16L;
         }

         result += 8L;
      }

      if (ver >= 5) {
         result += (long)DataWriter.getUnicodeStringSize(StringFormatter.concat(new Object[]{this.getChildDocId(), (char)0}));
      }

      if (ver >= 6) {
         result += 8L;
      }

      if (ver >= 7) {
         ++result;
      }

      return result;
   }

   private void initAsFileLink() {
      this.libraryLink = false;
      if (this.properties.size() < 2) {
         this.insertProperty(new IntegerProperty(new PropertyName("descVersion")));
         this.insertProperty(new StringRecord(new PropertyName("fullPath"), StringFormatter.EMPTY));
      } else if (this.properties.size() >= 6) {
         this.properties.removeItemByKey("elementRef");
         this.properties.removeItemByKey("libraryName");
         this.properties.removeItemByKey("elementName");
         this.properties.removeItemByKey("adobeStockId");
      }

      this.insertProperty(new StringRecord(new PropertyName("Nm  "), StringFormatter.EMPTY));
      this.insertProperty(new StringRecord(new PropertyName("relPath"), StringFormatter.EMPTY));
   }

   private void initAsLibraryLink() {
      this.libraryLink = true;
      if (this.properties.size() < 2) {
         this.insertProperty(new IntegerProperty(new PropertyName("descVersion")));
         this.insertProperty(new StringRecord(new PropertyName("fullPath"), StringFormatter.EMPTY));
      } else if (this.properties.size() < 6) {
         this.properties.removeItemByKey("relPath");
         this.properties.removeItemByKey("Nm  ");
      }

      this.insertProperty(new StringRecord(new PropertyName("elementRef"), StringFormatter.EMPTY));
      this.insertProperty(new StringRecord(new PropertyName("libraryName"), StringFormatter.EMPTY));
      this.insertProperty(new StringRecord(new PropertyName("elementName"), StringFormatter.EMPTY));
      this.insertProperty(new StringRecord(new PropertyName("adobeStockId"), StringFormatter.EMPTY));
   }

   private void insertProperty(ResourceBlock property) {
      this.properties.addItem(property.getKey().getValue(), property);
   }

   private void initCompInfo(int compId, int originalCompId) {
      this.compIdProperty = new IntegerProperty(new PropertyName("compID"));
      this.compIdProperty.setValue(compId);
      this.originalCompIdProperty = new IntegerProperty(new PropertyName("originalCompID"));
      this.originalCompIdProperty.setValue(originalCompId);
      ResourceBlock[] props = new ResourceBlock[]{this.compIdProperty, this.originalCompIdProperty};
      this.insertProperty(
         new CompInfoRecord(new PropertyName("compInfo"), new PropertyName("null"), "\u0000", props)
      );
   }

   private void setCompInfo(CompInfoRecord compInfo) {
      IntegerProperty cId = null;
      IntegerProperty oCId = null;

      for (ResourceBlock property : compInfo.getItems()) {
         if (TypeChecks.isInstanceOf(property, IntegerProperty.class)) {
            switch (compIdIndex.indexOf(property.getKey().getValue())) {
               case 0:
                  cId = (IntegerProperty)property;
                  break;
               case 1:
                  oCId = (IntegerProperty)property;
            }
         }
      }

      if (cId == null || oCId == null) {
         throw new InvalidDescriptorException(StringFormatter.concatStrings(new String[]{"Invalid Link Resource DescriptorStructure ", compInfo.getClassId().getValue()}));
      } else {
         this.compIdProperty = cId;
         this.originalCompIdProperty = oCId;
         this.properties.set_Item("compInfo", compInfo);
      }
   }

   static {
      reservedKeys.addItem("elementRef");
      reservedKeys.addItem("libraryName");
      reservedKeys.addItem("elementName");
      reservedKeys.addItem("adobeStockId");
      compIdIndex = new EnumNameTable("compID", "originalCompID");
   }
}
