/*
 * Stores TIFF/EXIF tags in one dictionary keyed by tag id, where each entry also records the
 * section the tag belongs to, and gives subclasses typed get and set helpers over it. Every typed
 * getter goes through getTiffType and returns a value only when the stored tag has the expected
 * concrete tag class; otherwise it returns null or the caller's default. Every typed setter wraps
 * the value in a new tag object and hands it to ExifTagInfo.setValue, which replaces any entry
 * with the same id and resolves section -1. getSectionTags and setSectionTags read and write whole
 * sections, with -1 meaning all sections.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exif;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.TiffDataType;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.TiffRational;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.TiffSRational;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.tifftagtypes.TiffASCIIType;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.tifftagtypes.TiffByteType;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.tifftagtypes.TiffLongType;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.tifftagtypes.TiffRationalType;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.tifftagtypes.TiffSRationalType;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.tifftagtypes.TiffShortType;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.tifftagtypes.TiffUndefinedType;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

import java.util.Iterator;

public class TiffDataTypeController
{
   /**
    * Holds one entry per tag id, so storing a tag whose id already exists replaces the old entry
    * and a tag lives in exactly one section.
    */
   private final Dictionary<Integer, ExifTagInfo> dictionary = new Dictionary<Integer, ExifTagInfo>();

   protected boolean exists(int id)
   {
      return this.dictionary.containsKey(id);
   }

   /**
    * Remove a specific tag by its tag Id (TiffTag).
    * 
    * @param id tag Id
    */
   protected void removeTagByID(int id)
   {
      // The containsKey check makes removing an absent id a no-op.
      if (this.dictionary.containsKey(id))
         this.dictionary.removeItemByKey(id);
   }

   /**
    * Gets the tags of a section, or all tags when section is -1.
    * 
    * @param section section to read
    * @return tags of the section
    */
   protected TiffDataType[] getSectionTags(int section)
   {
      List<TiffDataType> tags = new List<TiffDataType>();
      // Tags are collected in the dictionary's value order; section -1 matches every entry
      // whatever its stored section.
      Iterator iterator = this.dictionary.getValues().iterator();
      try
      {
         while (iterator.hasNext())
         {
            ExifTagInfo tagInformation = (ExifTagInfo)iterator.next();
            if (section == -1 || tagInformation.getSection() == section)
               tags.addItem(tagInformation.getTiffTag());
         }
      }
      finally
      {
         // Runs in finally so the iterator is disposed, when it supports it, even if reading an
         // entry throws.
         if (Operators.is(iterator, IDisposable.class))
            ((IDisposable)iterator).dispose();
      }

      return tags.toArray(new TiffDataType[0]);
   }

   /**
    * Sets the tags of a section; section -1 clears all tags first.
    * 
    * @param section section to write
    * @param value tags to store
    */
   protected void setSectionTags(int section, TiffDataType[] value)
   {
      // Section -1 replaces the whole set: after clearing, each tag's section is resolved by
      // ExifTagInfo.setValue. Any other section merges, so existing tags of that section missing
      // from value stay, and a tag with an id already stored elsewhere moves into this section.
      if (section == -1)
         this.dictionary.clear();

      if (value != null)
      {
         // A null element makes setValue throw, leaving the earlier elements stored and, for -1,
         // the dictionary already cleared.
         for (TiffDataType tag : value)
            ExifTagInfo.setValue(this.dictionary, tag, section);
      }
   }

   /**
    * Returns defaultValue when the id is absent, holds another tag class, or has no values;
    * otherwise only the first value is read.
    */
   protected long getTiffLongTypeValue(int id, long defaultValue)
   {
      long value = defaultValue;
      TiffDataType tagValue = this.getTiffType(id);
      if (Operators.is(tagValue, TiffLongType.class))
      {
         TiffLongType longTag = (TiffLongType)tagValue;
         if (longTag.getValues().length > 0)
            value = longTag.getValues()[0];
      }
      return value;
   }

   protected void setTiffLongTypeValue(int id, long value, int section)
   {
      TiffLongType tag = new TiffLongType(id);
      tag.setValues(new long[] { value });
      ExifTagInfo.setValue(this.dictionary, tag, section);
   }

   /**
    * Returns the tag's values array itself, or null when the id is absent or holds another tag
    * class.
    */
   protected byte[] getTiffByteValue(int id)
   {
      TiffDataType tagValue = this.getTiffType(id);
      byte[] byteValue = null;
      if (Operators.is(tagValue, TiffByteType.class))
      {
         TiffByteType byteTag = (TiffByteType)tagValue;
         byteValue = byteTag.getValues();
      }
      return byteValue;
   }

   protected void setTiffByteValue(int id, byte[] value, int section)
   {
      TiffByteType tag = new TiffByteType(id);
      tag.setValues(value);
      ExifTagInfo.setValue(this.dictionary, tag, section);
   }

   /**
    * Null when the id is absent, holds another tag class, or the tag has no values; only the first
    * value is read.
    */
   protected TiffSRational getTiffSRationalValue(int id)
   {
      TiffSRational value = null;
      TiffDataType tagValue = this.getTiffType(id);
      if (Operators.is(tagValue, TiffSRationalType.class))
      {
         TiffSRationalType srationalTag = (TiffSRationalType)tagValue;
         if (srationalTag.getValues().length > 0)
            value = srationalTag.getValues()[0];
      }
      return value;
   }

   protected void setTiffSRationalValue(int id, TiffSRational value, int section)
   {
      TiffSRationalType tag = new TiffSRationalType(id);
      tag.setValues(new TiffSRational[] { value });
      ExifTagInfo.setValue(this.dictionary, tag, section);
   }

   /**
    * Returns the whole values array, which may be empty, or null when the tag is absent or of
    * another class.
    */
   protected TiffRational[] getTiffRationalArray(int id)
   {
      TiffRational[] value = null;
      TiffDataType tagValue = this.getTiffType(id);
      if (Operators.is(tagValue, TiffRationalType.class))
      {
         TiffRationalType rationalTag = (TiffRationalType)tagValue;
         value = rationalTag.getValues();
      }
      return value;
   }

   protected void setTiffRationalArray(int id, TiffRational[] value, int section)
   {
      TiffRationalType tag = new TiffRationalType(id);
      tag.setValues(value);
      ExifTagInfo.setValue(this.dictionary, tag, section);
   }

   /**
    * Same lookup as getTiffRationalArray but reduced to the first value; an empty tag gives null.
    */
   protected TiffRational getTiffRationalValue(int id)
   {
      TiffRational value = null;
      TiffDataType tagValue = this.getTiffType(id);
      if (Operators.is(tagValue, TiffRationalType.class))
      {
         TiffRationalType rationalTag = (TiffRationalType)tagValue;
         if (rationalTag.getValues().length > 0)
            value = rationalTag.getValues()[0];
      }
      return value;
   }

   protected void setTiffRational(int id, TiffRational value, int section)
   {
      TiffRationalType tag = new TiffRationalType(id);
      tag.setValues(new TiffRational[] { value });
      ExifTagInfo.setValue(this.dictionary, tag, section);
   }

   /**
    * No conversion is attempted: for example, a TiffShortType stored under a string id yields
    * null.
    */
   protected String getTiffStringValue(int id)
   {
      TiffDataType tagValue = this.getTiffType(id);
      String value = null;
      if (Operators.is(tagValue, TiffASCIIType.class))
      {
         TiffASCIIType asciiTag = (TiffASCIIType)tagValue;
         value = asciiTag.getText();
      }

      return value;
   }

   /**
    * With section -1 the tag keeps the section of an existing entry with this id, so overwriting a
    * value does not move it.
    */
   protected void setTiffStringValue(int id, String value, int section)
   {
      TiffASCIIType tag = new TiffASCIIType(id);
      tag.setText(value);

      ExifTagInfo.setValue(this.dictionary, tag, section);
   }

   protected byte[] getTiffUndefinedValue(int id)
   {
      byte[] value = null;
      TiffDataType tagValue = this.getTiffType(id);
      if (Operators.is(tagValue, TiffUndefinedType.class))
      {
         TiffUndefinedType asciiTag = (TiffUndefinedType)tagValue;
         value = asciiTag.getData();
      }
      return value;
   }

   protected void setTiffUndefinedValue(int id, byte[] value, int section)
   {
      TiffUndefinedType tag = new TiffUndefinedType(id);
      tag.setData(value);
      ExifTagInfo.setValue(this.dictionary, tag, section);
   }

   /**
    * A missing tag yields defaultValue; for example JpegExifData passes 1 for orientation, so an
    * unset orientation reads as 1.
    */
   protected int getTiffShortValue(int id, int defaultValue)
   {
      int value = defaultValue;
      TiffDataType tagValue = this.getTiffType(id);
      if (Operators.is(tagValue, TiffShortType.class))
      {
         TiffShortType shortTag = (TiffShortType)tagValue;
         if (shortTag.getValues().length > 0)
            value = shortTag.getValues()[0];
      }
      return value;
   }

   protected void setTiffShortValue(int id, int value, int section)
   {
      TiffShortType tag = new TiffShortType(id);
      tag.setValues(new int[] { value });
      ExifTagInfo.setValue(this.dictionary, tag, section);
   }

   /**
    * Returns the full values array of a short tag, unlike getTiffShortValue which reads only the
    * first value.
    */
   protected int[] getTiffShortArray(int id)
   {
      TiffDataType tagValue = this.getTiffType(id);
      int[] value = null;
      if (Operators.is(tagValue, TiffShortType.class))
      {
         TiffShortType shortTag = (TiffShortType)tagValue;
         value = shortTag.getValues();
      }
      return value;
   }

   protected void setTiffShortArray(int id, int[] value, int section)
   {
      TiffShortType tag = new TiffShortType(id);
      tag.setValues(value);
      ExifTagInfo.setValue(this.dictionary, tag, section);
   }

   /**
    * Returns null when the id is absent, so typed getters fall through to their null or default
    * result.
    */
   protected TiffDataType getTiffType(int id)
   {
      TiffDataType dataTypeTag = null;
      if (this.dictionary.containsKey(id))
         dataTypeTag = this.dictionary.get_Item(id).getTiffTag();
      return dataTypeTag;
   }

   /**
    * Stores the given tag object itself rather than building a new one as the typed setters do.
    */
   protected void setTiffType(TiffDataType value, int section)
   {
      ExifTagInfo.setValue(this.dictionary, value, section);
   }

   /**
    * Pairs a stored tag with the section number it is written under.
    */
   private static class ExifTagInfo
   {
      private int section;

      public int getSection()
      {
         return section;
      }

      private void setSection(int value)
      {
         section = value;
      }

      private TiffDataType tiffTag;

      public TiffDataType getTiffTag()
      {
         return tiffTag;
      }

      private void setTiffTag(TiffDataType value)
      {
         tiffTag = value;
      }

      public Object getValue()
      {
         Object value = null;
         if (this.getTiffTag() != null)
            value = this.getTiffTag().getValue();

         return value;
      }

      /**
       * Rejects null tags before touching the dictionary, so a failed call leaves it unchanged.
       */
      public static void setValue(Dictionary<Integer, ExifTagInfo> dictionary, TiffDataType value, int section)
      {
         if (value == null)
            throw new ArgumentNullException("value");

         int id = value.getId();
         // Section -1 is resolved in order: the section of an existing entry with the same id,
         // then the default from TagValidator.TagSectionTable, then 0. For example, a new tag
         // whose id is in the table gets the table's section, and one that appears nowhere gets
         // section 0.
         if (section == -1)
         {
            if (dictionary.containsKey(id))
            {
               // Store the data to the same section
               section = dictionary.get_Item(id).getSection();
            }
            else if (TagValidator.TagSectionTable.containsKey(id))
            {
               // Store the data to the default section
               section = TagValidator.TagSectionTable.get_Item(id);
            }
            else
            {
               section = 0;
            }
         }

         // A fresh entry is built each time instead of updating the old one, so the new tag and
         // resolved section replace both fields together.
         ExifTagInfo tag = new ExifTagInfo();
         tag.setTiffTag(value);
         tag.setSection(section);
         // Keyed by the tag's own id, so the stored key always matches getId of the tag inside.
         dictionary.set_Item(value.getId(), tag);
      }

      @Override
      public String toString()
      {
         return Operators.as(this.getValue(), String.class);
      }
   }
}
