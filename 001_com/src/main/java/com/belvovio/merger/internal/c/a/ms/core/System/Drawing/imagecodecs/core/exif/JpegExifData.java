package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.exif;

import com.belvovio.merger.internal.c.a.ms.System.Array;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.RasterImage;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.StreamContainer;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.TiffDataType;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.TiffRational;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.TiffTagsSaver;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.filemanagement.TiffStream;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.tifftagtypes.TiffLongType;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.tifftagtypes.TiffRationalType;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.tifftagtypes.TiffShortType;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.tiff.tifftagtypes.TiffUndefinedType;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

/**
 * Represents structure for EXIF data.
 */
public final class JpegExifData extends ExifData {
    /**
     * Maximum size of the EXIF data segment.
     */
    public static  final int MAX_EXIF_SEGMENT_SIZE = 65528;

    /**
     * Thumbnail.
     */
    private RasterImage thumbnail;

    public JpegExifData()
   {
   }

    public JpegExifData(TiffDataType[] commonTags)
   {
      super(commonTags);
   }

    public JpegExifData(TiffDataType[] commonTags, TiffDataType[] exifTags, TiffDataType[] gpsTags)
   {
      super(commonTags, exifTags, gpsTags);
   }

    /**
     * Gets the artist name.
     * @return Artist name.
     */
    public String getArtist()
    {
        // Returns null when the tag is missing or was stored with this id under a non-ASCII tag
        // type.
        return getTiffStringValue(315);
    }

    /**
     * Sets the artist name.
     * @param value Artist name.
     */
    public void setArtist(String value)
    {
        // Section -1 keeps the tag in the section it already has, or else uses the default section
        // for its id.
        setTiffStringValue(315, value, -1);
    }

    /**
     * Gets the number of bits per color components.
     * @return Bits per sample.
     */
    public int[] getBitsPerSample()
    {
        return getTiffShortArray(258);
    }

    /**
     * Sets the number of bits per color components.
     * @param value Bits per sample.
     */
    public void setBitsPerSample(int[] value)
    {
        setTiffShortArray(258, value, -1);
    }

    /**
     * Gets the compression scheme.
     * @return Compression scheme to use with image data.
     */
    public int getCompression()
    {
        return getTiffShortValue(259, 0);
    }

    /**
     * Sets the compression scheme.
     * @param value Compression scheme to use with image data.
     */
    public void setCompression(int value)
    {
        setTiffShortValue(259, value, -1);
    }

    /**
     * Gets the copyright string.
     * @return Copyright string.
     */
    public String getCopyright()
    {
        return getTiffStringValue(33432);
    }

    /**
     * Sets the copyright string.
     * @param value Copyright string.
     */
    public void setCopyright(String value)
    {
        setTiffStringValue(33432, value, -1);
    }

    /**
     * Gets date and time of the image creation.
     * @return Date and time string.
     */
    public String getDateTime()
    {
        return getTiffStringValue(306);
    }

    /**
     * Sets date and time of the image creation.
     * @param value Date and time string.
     */
    public void setDateTime(String value)
    {
        setTiffStringValue(306, value, -1);
    }

    /**
     * Gets image description.
     * @return Image description.
     */
    public String getImageDescription()
    {
        return getTiffStringValue(270);
    }

    /**
     * Sets image description.
     * @param value Image description.
     */
    public void setImageDescription(String value)
    {
        setTiffStringValue(270, value, -1);
    }

    /**
     * Gets number of rows of image data.
     * @return Image length.
     */
    public long getImageLength()
    {
        return getShortOrLong(257);
    }

    /**
     * Sets number of rows of image data.
     * @param value Image length value.
     */
    public void setImageLength(long value)
    {
        setShortOrLong(257, value, -1);
    }

    /**
     * Gets number of columns of image data.
     * @return Image width.
     */
    public long getImageWidth()
    {
        return getShortOrLong(256);
    }

    /**
     * Sets number of columns of image data.
     * @param value Image width.
     */
    public void setImageWidth(long value)
    {
        setShortOrLong(256, value, -1);
    }

    /**
     * Gets the manufacturer of the recording equipment string.
     * @return Manufacturer of the recording equipment string.
     */
    public String getMake()
    {
        return getTiffStringValue(271);
    }

    /**
     * Sets the manufacturer of the recording equipment string.
     * @param value Manufacturer of the recording equipment string.
     */
    public void setMake(String value)
    {
        setTiffStringValue(271, value, -1);
    }

    /**
     * Gets the model name or model number of the equipment.
     * @return Model name or model number of the equipment.
     */
    public String getModel()
    {
        return getTiffStringValue(272);
    }

    /**
     * Sets the model name or model number of the equipment.
     * @param value Model name or model number of the equipment.
     */
    public void setModel(String value)
    {
        setTiffStringValue(272, value, -1);
    }

    /**
     * Gets orientation of the image; 1 when not set.
     * @return Orientation.
     */
    public int getOrientation()
    {
        // Returns 1 when the tag is missing, stored under another type, or has no values; a type
        // mismatch is not reported.
        return Operators.castToInt32(getTiffShortValue(274, 1), 8);
    }

    /**
     * Sets orientation of the image.
     * @param value Orientation.
     */
    public void setOrientation(int value)
    {
        setTiffShortValue(274, value, -1);
    }

    /**
     * Gets the color space information.
     * @return Color space information.
     */
    public int getPhotometricInterpretation()
    {
        return getTiffShortValue(262, 0);
    }

    /**
     * Sets the color space information.
     * @param value Color space information.
     */
    public void setPhotometricInterpretation(int value)
    {
        setTiffShortValue(262, value, -1);
    }

    /**
     * Gets the image data arrangement.
     * @return Image data arrangement.
     */
    public int getPlanarConfiguration()
    {
        return getTiffShortValue(284, 0);
    }

    /**
     * Sets the image data arrangement.
     * @param value Image data arrangement.
     */
    public void setPlanarConfiguration(int value)
    {
        setTiffShortValue(284, value, -1);
    }

    /**
     * Gets chromaticity of the primaries.
     * @return Chromaticity of the primaries.
     */
    public TiffRational[] getPrimaryChromaticities()
    {
        return getTiffRationalArray(319);
    }

    /**
     * Sets chromaticity of the primaries.
     * @param value Chromaticity of the primaries.
     */
    public void setPrimaryChromaticities(TiffRational[] value)
    {
        setTiffRationalArray(319, value, -1);
    }

    /**
     * Gets the reference black and white point value.
     * @return Reference black and white point value.
     */
    public TiffRational[] getReferenceBlackWhite()
    {
        return getTiffRationalArray(532);
    }

    /**
     * Sets the reference black and white point value.
     * @param value Reference black and white point value.
     */
    public void setReferenceBlackWhite(TiffRational[] value)
    {
        setTiffRationalArray(532, value, -1);
    }

    /**
     * Gets the unit of measurement; 2 when not set.
     * @return Unit of measurement.
     */
    public int getResolutionUnit()
    {
        return Operators.castToInt32(getTiffShortValue(296, 2), 8);
    }

    /**
     * Sets the unit of measurement.
     * @param value Unit of measurement.
     */
    public void setResolutionUnit(int value)
    {
        setTiffShortValue(296, value, -1);
    }

    /**
     * Gets the number of components per pixel.
     * @return Number of components per pixel.
     */
    public int getSamplesPerPixel()
    {
        return getTiffShortValue(277, 0);
    }

    /**
     * Sets the number of components per pixel.
     * @param value Number of components per pixel.
     */
    public void setSamplesPerPixel(int value)
    {
        setTiffShortValue(277, value, -1);
    }

    /**
     * Gets the software name and version.
     * @return Software name and version.
     */
    public String getSoftware()
    {
        return getTiffStringValue(305);
    }

    /**
     * Sets the software name and version.
     * @param value Software name and version.
     */
    public void setSoftware(String value)
    {
        setTiffStringValue(305, value, -1);
    }

    /**
     * Gets a thumbnail image.
     * @return Thumbnail image.
     */
    public RasterImage getThumbnail()
    {
        // The thumbnail is held outside the tag store; when it is null, serializeExifData writes
        // no thumbnail block.
        return this.thumbnail;
    }

    /**
     * Sets a thumbnail image.
     * @param value Thumbnail image.
     */
    public void setThumbnail(RasterImage value)
    {
        this.thumbnail = value;
    }

    /**
     * Gets a transfer function for the image, described in tabular style.
     * @return Transfer function.
     */
    public int[] getTransferFunction()
    {
        return getTiffShortArray(301);
    }

    /**
     * Sets a transfer function for the image, described in tabular style.
     * @param value Transfer function.
     */
    public void setTransferFunction(int[] value)
    {
        setTiffShortArray(301, value, -1);
    }

    /**
     * Gets number of pixels per resolution unit in the ImageWidth direction.
     * @return Number of pixels per ResolutionUnit in the ImageWidth direction.
     */
    public TiffRational getXResolution()
    {
        return getTiffRationalValue(282);
    }

    /**
     * Sets number of pixels per resolution unit in the ImageWidth direction.
     * @param value Number of pixels per ResolutionUnit in the ImageWidth direction.
     */
    public void setXResolution(TiffRational value)
    {
        setTiffRational(282, value, -1);
    }

    /**
     * Gets matrix coefficients for transformation from RGB to YCbCr image data.
     * @return Matrix coefficients for transformation from RGB to YCbCr image data.
     */
    public TiffRational[] getYCbCrCoefficients()
    {
        return getTiffRationalArray(529);
    }

    /**
     * Sets matrix coefficients for transformation from RGB to YCbCr image data.
     * @param value Matrix coefficients for transformation from RGB to YCbCr image data.
     */
    public void setYCbCrCoefficients(TiffRational[] value)
    {
        setTiffRationalArray(529, value, -1);
    }

    /**
     * Gets the position of chrominance and luminance components in relation to each other; 1 when not set.
     * @return Position of chrominance and luminance components in relation to each other.
     */
    public int getYCbCrPositioning()
    {
        return Operators.castToInt32(getTiffShortValue(531, 1), 8);
    }

    /**
     * Sets the position of chrominance and luminance components in relation to each other.
     * @param value Position of chrominance and luminance components in relation to each other.
     */
    public void setYCbCrPositioning(int value)
    {
        setTiffShortValue(531, value, -1);
    }

    /**
     * Gets the sampling ratio of chrominance components in relation to the luminance component.
     * @return Sampling ratio of chrominance components in relation to the luminance component.
     */
    public int[] getYCbCrSubSampling()
    {
        return getTiffShortArray(530);
    }

    /**
     * Sets the sampling ratio of chrominance components in relation to the luminance component.
     * @param value Sampling ratio of chrominance components in relation to the luminance component.
     */
    public void setYCbCrSubSampling(int[] value)
    {
        setTiffShortArray(530, value, -1);
    }

    /**
     * Gets number of pixels per resolution unit in the ImageLength direction.
     * @return Number of pixels per ResolutionUnit in the ImageLength direction.
     */
    public TiffRational getYResolution()
    {
        return getTiffRationalValue(283);
    }

    /**
     * Sets number of pixels per resolution unit in the ImageLength direction.
     * @param value Number of pixels per ResolutionUnit in the ImageLength direction.
     */
    public void setYResolution(TiffRational value)
    {
        setTiffRational(283, value, -1);
    }

    /**
     * Serializes this instance to the array of bytes.
     * @return EXIF data.
     */
    public byte[] serializeExifData()
    {
        // Layout: TIFF header, then the main tags with their data, then, only when a thumbnail is
        // set, a second tag block followed by the 4-byte-aligned thumbnail bytes and that block's
        // own tag data.
        TiffStream stream = new TiffStream(new MemoryStream());

        // Get all common tags
        List<TiffDataType> commonTags = new List<TiffDataType>(Array.toGenericList(this.getCommonTags()));
        // Get all EXIF tags
        List<TiffDataType> exifTags = new List<TiffDataType>(Array.toGenericList(this.getExifTags()));
        // Get all GPS info tags
        TiffDataType[] gpsTags = this.getGPSTags();

        // Defaults are added only to these local list copies. This instance's tags are unchanged,
        // so exists() still reports them missing on the next call and the defaults are added
        // again.
        this.prepareMandatoryTags(commonTags, exifTags);

        // GPS tags are passed through as they are; defaults go only to the common and EXIF lists.
        // Main tag data starts right after the tag info: if the header ends at offset 8 and the
        // tag info takes 120 bytes, the data starts at 128.
        TiffTagsSaver saver = new TiffTagsSaver(
            commonTags.toArray(new TiffDataType[0]),
            exifTags.toArray(new TiffDataType[0]),
            gpsTags);
        // Save TIFF header
        TiffTagsSaver.writeTiffHeader(stream);
        // Get tags size
        long tagsSize = saver.estimateTagsInfoSize();
        // Tag data goes right after the tags info
        saver.writeTags(stream, Operators.castToUInt32(Operators.castToUInt32(stream.getPosition(), 11) + tagsSize, 10), this.thumbnail == null);
        // The last writeTags argument above is false only in this case, when a thumbnail block
        // follows the main tags.
        if (this.thumbnail != null)
        {
            // Add appropriate tags
            TiffDataType[] thumbnailTags = new TiffDataType[4 + 2];
            // Offset and byte count start as 0 placeholders so the block can be sized before the
            // thumbnail is written. Each keeps exactly one value, so the size estimated below
            // still holds after they are updated.
            TiffShortType compressionTag = new TiffShortType(259);
            compressionTag.setValues(new int[] { 6 });
            TiffRationalType xResolutionTag = new TiffRationalType(282);
            // Thumbnail resolution is always 72/1 with unit 2, independent of the main image's
            // resolution tags.
            xResolutionTag.setValues(new TiffRational[] { new TiffRational(72L, 1L) });
            TiffRationalType yResolutionTag = new TiffRationalType(283);
            yResolutionTag.setValues(new TiffRational[] { new TiffRational(72L, 1L) });
            TiffShortType resolutionUnitTag = new TiffShortType(296);
            resolutionUnitTag.setValues(new int[] { 2 });
            TiffLongType stripOffsetsTag = new TiffLongType(513);
            stripOffsetsTag.setValues(new long[] { 0 });
            TiffLongType stripByteCountsTag = new TiffLongType(514);
            stripByteCountsTag.setValues(new long[] { 0 });
            thumbnailTags[0] = compressionTag;
            thumbnailTags[1] = xResolutionTag;
            thumbnailTags[2] = yResolutionTag;
            thumbnailTags[3] = resolutionUnitTag;
            thumbnailTags[4] = stripOffsetsTag;
            thumbnailTags[5] = stripByteCountsTag;
            // Common tags only; the thumbnail block has no EXIF or GPS part.
            TiffTagsSaver thumbnailSaver = new TiffTagsSaver(thumbnailTags, null, null);

            // Get tags size
            long thumbnailTagsSize = thumbnailSaver.estimateTagsInfoSize();
            // Save position
            long pos = Operators.castToUInt32(stream.getPosition(), 11);
            // Thumbnail bytes start after this block's tag info, rounded up to a multiple of 4.
            long dataPos = Operators.castToUInt32(pos + thumbnailTagsSize, 10);
            // Set proper alignment
            long align = 4L - dataPos % 4L;
            // Example: dataPos 1234 gives 1234 % 4 = 2 and align 2, so the data starts at 1236. A
            // remainder of 0 gives align 4, and the offset stays.
            if (align != 4) // Offset align
            {
                dataPos = Operators.castToUInt32(dataPos + align, 10);
            }
            // Set position for the data (origin 0 is the stream start)
            stream.seek(dataPos, 0);
            // Write thumbnail data
            this.thumbnail.save(StreamContainer.to_Stream(stream));
            // Get data size
            long dataSize = Operators.castToUInt32(Operators.castToUInt32(stream.getPosition(), 11) - dataPos, 10);
            // Update tag values
            stripOffsetsTag.setValues(new long[] { dataPos });
            // The tags are rewritten at pos with these values. The block's own tag data goes to
            // updateSize, the end of the thumbnail bytes, so it cannot overlap them.
            stripByteCountsTag.setValues(new long[] { dataSize });
            // End of the thumbnail data
            long updateSize = Operators.castToUInt32(dataPos + dataSize, 10);
            // Go back
            stream.seek(pos, 0);
            // Update tags data
            thumbnailSaver.writeTags(stream, updateSize, true);
        }

        return stream.toBytes();
    }

    /**
     * Adds default values to the lists being serialized for tags this instance lacks. exists()
     * searches every section, so a tag stored in any section suppresses its default. Resolution,
     * unit and positioning defaults go to the common list; the rest go to the EXIF list.
     */
    private void prepareMandatoryTags(List<TiffDataType> commonTags, List<TiffDataType> exifTags)
   {
      // check and add appropriate tags if necessary
      if (!this.exists(282))
      {
         TiffRationalType tag = new TiffRationalType(282);
         // X and Y resolution default to 96 each when unset.
         tag.setValues(new TiffRational[] { new TiffRational(96L) });
         commonTags.addItem(tag);
      }
      if (!this.exists(283))
      {
         TiffRationalType tag = new TiffRationalType(283);
         tag.setValues(new TiffRational[] { new TiffRational(96L) });
         commonTags.addItem(tag);
      }
      if (!this.exists(296))
      {
         // Must stay equal to the default that getResolutionUnit returns, so a missing unit reads
         // the same as it serializes.
         TiffShortType tag = new TiffShortType(296);
         tag.setValues(new int[] { 2 });
         commonTags.addItem(tag);
      }
      if (!this.exists(531))
      {
         // Must stay equal to the default that getYCbCrPositioning returns; change both together.
         TiffShortType tag = new TiffShortType(531);
         tag.setValues(new int[] { 1 });
         commonTags.addItem(tag);
      }
      if (!this.exists(36864))
      {
         TiffUndefinedType tag = new TiffUndefinedType(36864);
         tag.setData(new byte[] { '0', '2', '3', '0' });
         exifTags.addItem(tag);
      }
      if (!this.exists(37121))
      {
         TiffUndefinedType tag = new TiffUndefinedType(37121);
         tag.setData(new byte[] { 1, 2, 3, 0 });
         exifTags.addItem(tag);
      }
      if (!this.exists(40961))
      {
         TiffShortType tag = new TiffShortType(40961);
         tag.setValues(new int[] { 1 });
         exifTags.addItem(tag);
      }
   }
}
