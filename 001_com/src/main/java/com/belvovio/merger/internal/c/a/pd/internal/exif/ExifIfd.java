/*
 * Exposes EXIF and GPS metadata tags as typed properties over the tag storage inherited from
 * IfdBase, and resolves and parses the maker note. Each property maps a numeric tag id to one
 * base-class reader or writer, such as ASCII, rational, signed rational, undefined bytes, SHORT or
 * LONG. Maker note handling shares three fields: setMakerNote raises makerNoteModified and clears
 * entriesParsed. The next getIfdsResolved then reads an IFD from the new maker note bytes into
 * subIfds. getParsedEntries parses those IFDs once, keyed by the camera make, and caches the
 * result until the maker note is set again.
 */
package com.belvovio.merger.internal.c.a.pd.internal.exif;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.encoding.Encoding;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.makernotes.MakerNoteParser;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.readers.IfdReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.IfdContentTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.types.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.streams.DataReader;
import com.belvovio.merger.internal.c.a.pd.internal.tiff.MarkdownSyntaxHelper;
import com.belvovio.merger.internal.c.a.pd.internal.tiff.TiffRational2;
import com.belvovio.merger.internal.c.a.pd.internal.tiff.TiffTagBase;
import com.belvovio.merger.internal.c.a.pd.internal.tiff.values.AbstractTagValue;
import com.belvovio.merger.internal.c.a.pd.internal.tiff.values.LinkedList2;
import com.belvovio.merger.internal.c.a.pd.internal.tiff.values.LongTagValue;
import com.belvovio.merger.internal.c.a.pd.internal.tiff.values.ShortTagValue;

/**
 * Setters pass -1 as the index argument to the IfdBase helpers, the same value for every tag in
 * this class; writeLong forwards its index argument unchanged to putTag.
 */
public class ExifIfd extends IfdBase {
    /**
     * Raised only by setMakerNote and lowered only by loadSubIfds, after the raw maker note has
     * been re-read.
     */
    private boolean makerNoteModified;
    /**
     * Cache of the IFD read from the raw maker note bytes by loadSubIfds. It is a separate store
     * from getSubIfds/setSubIfds, which go through getIfdTags/setIfdTags with slot -1, so the
     * single-array constructor does not fill this field.
     */
    private TiffTagBase[] subIfds;
    /**
     * Filled only by parseEntries. When that method returns early (no make, or no IFDs resolved),
     * the field keeps its previous value, so it stays null if no parse has ever reached
     * MakerNoteParser.
     */
    private ParsedEntry[] parsedEntries;
    /**
     * Guards getParsedEntries so parsing runs at most once per maker note; setMakerNote and
     * loadSubIfds clear it.
     */
    private boolean entriesParsed;
    /**
     * Changed only through setModified; no tag setter in this class touches it.
     */
    private boolean modified;

    public ExifIfd() {
    }

    /**
     * Stores the array in base slot -1 through setSubIfds, the same slot getSubIfds reads.
     */
    public ExifIfd(TiffTagBase[] subIfds) {
        setSubIfds(subIfds);
    }
    /**
     * Fills base slots 0, 1 and 2 in that order, matching getSubIfd0, getSubIfd1 and getSubIfd2.
     */
    public ExifIfd(TiffTagBase[] subIfd0, TiffTagBase[] subIfd1, TiffTagBase[] subIfd2) {
        setSubIfd0(subIfd0);
        setSubIfd1(subIfd1);
        setSubIfd2(subIfd2);
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean value) {
        modified = value;
    }

    /**
     * Tag 271 is read here as well as by parseEntries, which needs a non-empty value before any
     * maker note parsing happens.
     */
    public final String getMake()
    {
        return getAsciiValue(271);
    }

    public final void setMake(String value)
    {
        setAsciiValue(271, value, -1);
    }

    public TiffRational2 getApertureValue()
    {
        return getRationalValue(37378);
    }

    public void setApertureValue(TiffRational2 value)
    {
        setRationalValue(37378, value, -1);
    }

    /**
     * Gets the serial number of the camera body.
     */

    public String getBodySerialNumber()
    {
        return getAsciiValue(42033);
    }

    /**
     * Sets the serial number of the camera body
     */

    public void setBodySerialNumber(String value)
    {
        setAsciiValue(42033, value, -1);
    }

    public MarkdownSyntaxHelper getBrightnessValue()
    {
        return getSignedRationalValue(37379);
    }

    public void setBrightnessValue(MarkdownSyntaxHelper value)
    {
        setSignedRationalValue(37379, value, -1);
    }

    public byte[] getCfaPattern()
    {
        return getUndefinedValue(41730);
    }

    public void setCfaPattern(byte[] value)
    {
        setUndefinedValue(41730, value, -1);
    }

    /**
     * Gets the name of a camera owner
     */

    public String getCameraOwnerName()
    {
        return getAsciiValue(42032);
    }

    /**
     * Sets the name of a camera owner
     */

    public void setCameraOwnerName(String value)
    {
        setAsciiValue(42032, value, -1);
    }

    /**
     * Unlike the other integer getters in this class, which default to 0, this one falls back to 1
     * when the tag is absent.
     */
    public int getColorSpace()
    {
        return getIntValue(40961, 1);
    }

    public void setColorSpace(int value)
    {
        setIntValue(40961, value, -1);
    }

    public byte[] getComponentsConfiguration()
    {
        return getUndefinedValue(37121);
    }

    public void setComponentsConfiguration(byte[] value)
    {
        setUndefinedValue(37121, value, -1);
    }

    public TiffRational2 getCompressedBitsPerPixel()
    {
        return getRationalValue(37122);
    }

    public void setCompressedBitsPerPixel(TiffRational2 value)
    {
        setRationalValue(37122, value, -1);
    }

    public int getContrast()
    {
        return getIntValue(41992, 0);
    }

    public void setContrast(int value)
    {
        setIntValue(41992, value, -1);
    }

    public int getCustomRendered()
    {
        return getIntValue(41985, 0);
    }

    public void setCustomRendered(int value)
    {
        setIntValue(41985, value, -1);
    }

    public String getDateTimeDigitized()
    {
        return getAsciiValue(36868);
    }

    public void setDateTimeDigitized(String value)
    {
        setAsciiValue(36868, value, -1);
    }

    public String getDateTimeOriginal()
    {
        return getAsciiValue(36867);
    }

    public void setDateTimeOriginal(String value)
    {
        setAsciiValue(36867, value, -1);
    }

    public byte[] getDeviceSettingDescription()
    {
        return getUndefinedValue(41995);
    }

    public void setDeviceSettingDescription(byte[] value)
    {
        setUndefinedValue(41995, value, -1);
    }

    public TiffRational2 getDigitalZoomRatio()
    {
        return getRationalValue(41988);
    }

    public void setDigitalZoomRatio(TiffRational2 value)
    {
        setRationalValue(41988, value, -1);
    }

    public byte[] getExifVersion()
    {
        return getUndefinedValue(36864);
    }

    public void setExifVersion(byte[] value)
    {
        setUndefinedValue(36864, value, -1);
    }

    public MarkdownSyntaxHelper getExposureBiasValue()
    {
        return getSignedRationalValue(37380);
    }

    public void setExposureBiasValue(MarkdownSyntaxHelper value)
    {
        setSignedRationalValue(37380, value, -1);
    }

    public TiffRational2 getExposureIndex()
    {
        return getRationalValue(41493);
    }

    public void setExposureIndex(TiffRational2 value)
    {
        setRationalValue(41493, value, -1);
    }

    public int getExposureMode()
    {
        return getIntValue(41986, 0);
    }

    public void setExposureMode(int value)
    {
        setIntValue(41986, value, -1);
    }

    public int getExposureProgram()
    {
        return getIntValue(34850, 0);
    }

    public void setExposureProgram(int value)
    {
        setIntValue(34850, value, -1);
    }

    public TiffRational2 getExposureTime()
    {
        return getRationalValue(33434);
    }

    public void setExposureTime(TiffRational2 value)
    {
        setRationalValue(33434, value, -1);
    }

    public TiffRational2 getFNumber()
    {
        return getRationalValue(33437);
    }

    public void setFNumber(TiffRational2 value)
    {
        setRationalValue(33437, value, -1);
    }

    /**
     * Returns 0 when the tag is missing or holds no bytes. Masking with 0xff and then casting back
     * to byte gives the same bit pattern as a[0]. For example, a stored 0xFF becomes 255 and then
     * -1 again.
     */
    public byte getFileSource()
    {
        byte[] a = getUndefinedValue(41728);
        // The null and length checks must come before a[0], or an absent or empty tag would throw
        // instead of yielding 0.
        return (byte)(a != null && a.length > 0 ? (int)a[0] & 0xff : 0);
    }

    public void setFileSource(byte value)
    {
        // Always writes a one-byte undefined array, so a later getFileSource reads this value back
        // from index 0.
        setUndefinedValue(41728, new byte[] {value}, -1);
    }

    public int getFlash()
    {
        return getIntValue(37385, 0);
    }

    public void setFlash(int value)
    {
        setIntValue(37385, value, -1);
    }

    public TiffRational2 getFlashEnergy()
    {
        return getRationalValue(41483);
    }

    public void setFlashEnergy(TiffRational2 value)
    {
        setRationalValue(41483, value, -1);
    }

    public byte[] getFlashpixVersion()
    {
        return getUndefinedValue(40960);
    }

    public void setFlashpixVersion(byte[] value)
    {
        setUndefinedValue(40960, value, -1);
    }

    public TiffRational2 getFocalLength()
    {
        return getRationalValue(37386);
    }

    public void setFocalLength(TiffRational2 value)
    {
        setRationalValue(37386, value, -1);
    }

    public int getFocalLengthIn35mmFilm()
    {
        return getIntValue(41989, 0);
    }

    public void setFocalLengthIn35mmFilm(int value)
    {
        setIntValue(41989, value, -1);
    }

    public int getFocalPlaneResolutionUnit()
    {
        return getIntValue(41488, 0);
    }

    public void setFocalPlaneResolutionUnit(int value)
    {
        setIntValue(41488, value, -1);
    }

    public TiffRational2 getFocalPlaneXResolution()
    {
        return getRationalValue(41486);
    }

    public void setFocalPlaneXResolution(TiffRational2 value)
    {
        setRationalValue(41486, value, -1);
    }

    public TiffRational2 getFocalPlaneYResolution()
    {
        return getRationalValue(41487);
    }

    public void setFocalPlaneYResolution(TiffRational2 value)
    {
        setRationalValue(41487, value, -1);
    }

    /**
     * The GPS accessors use small tag ids from 0 to 30 but read and write the same inherited tag
     * storage as the EXIF ids above.
     */
    public TiffRational2 getGPSAltitude()
    {
        return getRationalValue(6);
    }

    public void setGPSAltitude(TiffRational2 value)
    {
        setRationalValue(6, value, -1);
    }

    /**
     * Reads through getByteValues rather than getUndefinedValue, so the tag is handled as BYTE
     * type. An absent or empty tag yields 0.
     */
    public byte getGPSAltitudeRef()
    {
        byte[] a = getByteValues(5);
        return (byte)(a != null && a.length > 0 ? a[0] : 0);
    }

    public void setGPSAltitudeRef(byte value)
    {
        setByteValues(5, new byte[] {value}, -1);
    }

    public byte[] getGPSAreaInformation()
    {
        return getUndefinedValue(28);
    }

    public void setGPSAreaInformation(byte[] value)
    {
        setUndefinedValue(28, value, -1);
    }

    public TiffRational2 getGPSDOP()
    {
        return getRationalValue(11);
    }

    public void setGPSDOP(TiffRational2 value)
    {
        setRationalValue(11, value, -1);
    }

    public TiffRational2 getGPSDestBearing()
    {
        return getRationalValue(24);
    }

    public void setGPSDestBearing(TiffRational2 value)
    {
        setRationalValue(24, value, -1);
    }

    public String getGPSDestBearingRef()
    {
        return getAsciiValue(23);
    }

    public void setGPSDestBearingRef(String value)
    {
        setAsciiValue(23, value, -1);
    }

    public TiffRational2 getGPSDestDistance()
    {
        return getRationalValue(26);
    }

    public void setGPSDestDistance(TiffRational2 value)
    {
        setRationalValue(26, value, -1);
    }

    public String getGPSDestDistanceRef()
    {
        return getAsciiValue(25);
    }

    public void setGPSDestDistanceRef(String value)
    {
        setAsciiValue(25, value, -1);
    }

    /**
     * Coordinates are arrays of rationals, not a single rational; the array is passed through as
     * given, with no check on its length.
     */
    public TiffRational2[] getGPSDestLatitude()
    {
        return getRationalValues(20);
    }

    public void setGPSDestLatitude(TiffRational2[] value)
    {
        setRationalValues(20, value, -1);
    }

    public String getGPSDestLatitudeRef()
    {
        return getAsciiValue(19);
    }

    public void setGPSDestLatitudeRef(String value)
    {
        setAsciiValue(19, value, -1);
    }

    public TiffRational2[] getGPSDestLongitude()
    {
        return getRationalValues(22);
    }

    public void setGPSDestLongitude(TiffRational2[] value)
    {
        setRationalValues(22, value, -1);
    }

    public String getGPSDestLongitudeRef()
    {
        return getAsciiValue(21);
    }

    public void setGPSDestLongitudeRef(String value)
    {
        setAsciiValue(21, value, -1);
    }

    public int getGPSDifferential()
    {
        return getIntValue(30, 0);
    }

    public void setGPSDifferential(int value)
    {
        setIntValue(30, value, -1);
    }

    public TiffRational2 getGPSImgDirection()
    {
        return getRationalValue(17);
    }

    public void setGPSImgDirection(TiffRational2 value)
    {
        setRationalValue(17, value, -1);
    }

    public String getGPSImgDirectionRef()
    {
        return getAsciiValue(16);
    }

    public void setGPSImgDirectionRef(String value)
    {
        setAsciiValue(16, value, -1);
    }

    public String getGPSDateStamp()
    {
        return getAsciiValue(29);
    }

    public void setGPSDateStamp(String value)
    {
        setAsciiValue(29, value, -1);
    }

    public TiffRational2[] getGPSLatitude()
    {
        return getRationalValues(2);
    }

    public void setGPSLatitude(TiffRational2[] value)
    {
        setRationalValues(2, value, -1);
    }

    public String getGPSLatitudeRef()
    {
        return getAsciiValue(1);
    }

    public void setGPSLatitudeRef(String value)
    {
        setAsciiValue(1, value, -1);
    }

    public TiffRational2[] getGPSLongitude()
    {
        return getRationalValues(4);
    }

    public void setGPSLongitude(TiffRational2[] value)
    {
        setRationalValues(4, value, -1);
    }

    public String getGPSLongitudeRef()
    {
        return getAsciiValue(3);
    }

    public void setGPSLongitudeRef(String value)
    {
        setAsciiValue(3, value, -1);
    }

    public String getGPSMapDatum()
    {
        return getAsciiValue(18);
    }

    public void setGPSMapDatum(String value)
    {
        setAsciiValue(18, value, -1);
    }

    public String getGPSMeasureMode()
    {
        return getAsciiValue(10);
    }

    public void setGPSMeasureMode(String value)
    {
        setAsciiValue(10, value, -1);
    }

    public byte[] getGPSProcessingMethod()
    {
        return getUndefinedValue(27);
    }

    public void setGPSProcessingMethod(byte[] value)
    {
        setUndefinedValue(27, value, -1);
    }

    public String getGPSSatellites()
    {
        return getAsciiValue(8);
    }

    public void setGPSSatellites(String value)
    {
        setAsciiValue(8, value, -1);
    }

    public TiffRational2 getGPSSpeed()
    {
        return getRationalValue(13);
    }

    public void setGPSSpeed(TiffRational2 value)
    {
        setRationalValue(13, value, -1);
    }

    public String getGPSSpeedRef()
    {
        return getAsciiValue(12);
    }

    public void setGPSSpeedRef(String value)
    {
        setAsciiValue(12, value, -1);
    }

    public String getGPSStatus()
    {
        return getAsciiValue(9);
    }

    public void setGPSStatus(String value)
    {
        setAsciiValue(9, value, -1);
    }

    public TiffRational2[] getGPSTimeStamp()
    {
        return getRationalValues(7);
    }

    public void setGPSTimeStamp(TiffRational2[] value)
    {
        setRationalValues(7, value, -1);
    }

    public TiffRational2 getGPSTrack()
    {
        return getRationalValue(15);
    }

    public void setGPSTrack(TiffRational2 value)
    {
        setRationalValue(15, value, -1);
    }

    public String getGPSTrackRef()
    {
        return getAsciiValue(14);
    }

    public void setGPSTrackRef(String value)
    {
        setAsciiValue(14, value, -1);
    }

    public byte[] getGPSVersionID()
    {
        return getByteValues(0);
    }

    public void setGPSVersionID(byte[] value)
    {
        setByteValues(0, value, -1);
    }

    public int getGainControl()
    {
        return getIntValue(41991, 0);
    }

    public void setGainControl(int value)
    {
        setIntValue(41991, value, -1);
    }

    public TiffRational2 getGamma()
    {
        return getRationalValue(42240);
    }

    public void setGamma(TiffRational2 value)
    {
        setRationalValue(42240, value, -1);
    }

    /**
     * The value comes from getLongValue with a default of 0L when the tag is absent.
     */
    public long getISOSpeed()
    {
        return getLongValue(34867, 0L);
    }

    public void setISOSpeed(long value)
    {
        // Only the low 16 bits are kept before storing. For example, 70000 & 0xffff is 4464, so
        // 4464 is written. The int cast followed by & 0xffffffffL yields a non-negative long no
        // larger than 65535.
        setLongValue(34867, (int) (value & 0xffffL) & 0xffffffffL, -1);
    }

    public long getISOSpeedLatitudeyyy()
    {
        return getLongValue(34868, 0L);
    }

    public void setISOSpeedLatitudeyyy(long value)
    {
        setLongValue(34868, (int) (value & 0xffffL) & 0xffffffffL, -1);
    }

    public long getISOSpeedLatitudezzz()
    {
        return getLongValue(34869, 0L);
    }

    public void setISOSpeedLatitudezzz(long value)
    {
        setLongValue(34869, (int) (value & 0xffffL) & 0xffffffffL, -1);
    }

    public long getISOSpeedRatings()
    {
        return getLongValue(34855, 0L);
    }

    public void setISOSpeedRatings(long value)
    {
        setLongValue(34855, (int) (value & 0xffffL) & 0xffffffffL, -1);
    }

    public String getImageUniqueID()
    {
        return getAsciiValue(42016);
    }

    public void setImageUniqueID(String value)
    {
        setAsciiValue(42016, value, -1);
    }

    public String getLensMake()
    {
        return getAsciiValue(42035);
    }

    public void setLensMake(String value)
    {
        setAsciiValue(42035, value, -1);
    }

    public String getLensModel()
    {
        return getAsciiValue(42036);
    }

    public void setLensModel(String value)
    {
        setAsciiValue(42036, value, -1);
    }

    public String getLensSerialNumber()
    {
        return getAsciiValue(42037);
    }

    public void setLensSerialNumber(String value)
    {
        setAsciiValue(42037, value, -1);
    }

    public TiffRational2[] getLensSpecification()
    {
        return getRationalValues(42034);
    }

    public void setLensSpecification(TiffRational2[] value)
    {
        setRationalValues(42034, value, -1);
    }

    public int getLightSource()
    {
        return getIntValue(37384, 0);
    }

    public void setLightSource(int value)
    {
        setIntValue(37384, value, -1);
    }

    /**
     * First tries the sub-IFDs read from a modified maker note or cached earlier. If that gives
     * null, it falls back to tag 37500 when that tag is already an IfdContentTag carrying its own
     * IFD.
     */
    public TiffTagBase[] getIfdsResolved()
    {
        // loadSubIfds may re-read the maker note and clear entriesParsed as a side effect, so this
        // call can change what getParsedEntries returns next.
        TiffTagBase[] result = loadSubIfds();
        if (result == null)
        {
            result = getMakerNoteIfds();
        }
        return result;
    }

    public byte[] getMakerNote()
    {
        return getUndefinedValue(37500);
    }

    /**
     * Because the flags change only after setUndefinedValue returns, loadSubIfds reads the bytes
     * just stored rather than the previous maker note.
     */
    public void setMakerNote(byte[] value)
    {
        setUndefinedValue(37500, value, -1);
        // Set after storing, so the next getIfdsResolved re-reads sub-IFDs from these bytes.
        // entriesParsed is cleared too, so getParsedEntries parses the new maker note.
        makerNoteModified = true;
        entriesParsed = false;
    }

    /**
     * Returns null when no parse has ever found a make and resolvable IFDs.
     */
    public final ParsedEntry[] getParsedEntries()
    {
        if (!entriesParsed)
        {
            parseEntries();
            // The flag is set after parseEntries returns because parseEntries calls
            // getIfdsResolved. That call can clear entriesParsed through loadSubIfds, and setting
            // the flag earlier would let that clearing force a second parse on the next call.
            entriesParsed = true;
        }
        return parsedEntries;
    }

    public TiffRational2 getMaxApertureValue()
    {
        return getRationalValue(37381);
    }

    public void setMaxApertureValue(TiffRational2 value)
    {
        setRationalValue(37381, value, -1);
    }

    public int getMeteringMode()
    {
        return getIntValue(37383, 0);
    }

    public void setMeteringMode(int value)
    {
        setIntValue(37383, value, -1);
    }

    public byte[] getOECF()
    {
        return getUndefinedValue(34856);
    }

    public void setOECF(byte[] value)
    {
        setUndefinedValue(34856, value, -1);
    }

    /**
     * Uses readLong, so the dimension is accepted whether it was stored as SHORT or as LONG; a
     * missing tag gives 0.
     */
    public long getPixelXDimension()
    {
        return readLong(40962);
    }

    public void setPixelXDimension(long value)
    {
        // writeLong picks SHORT or LONG from the magnitude, so a width of 4000 is stored as SHORT
        // and 70000 as LONG.
        writeLong(40962, value, -1);
    }

    public long getPixelYDimension()
    {
        return readLong(40963);
    }

    public void setPixelYDimension(long value)
    {
        writeLong(40963, value, -1);
    }

    /**
     * Slot -1 is distinct from slots 0 to 2 used by getSubIfd0 to getSubIfd2, and from the subIfds
     * field used for maker note parsing.
     */
    public TiffTagBase[] getSubIfds()
    {
        return getIfdTags(-1);
    }

    public void setSubIfds(TiffTagBase[] subIfds)
    {
        setIfdTags(-1, subIfds);
    }

    public long getRecommendedExposureIndex()
    {
        return getLongValue(34866, 0L);
    }

    public void setRecommendedExposureIndex(long value)
    {
        // Same 16-bit masking as setISOSpeed; a value of 65536 is stored as 0.
        setLongValue(34866, (int) (value & 0xffffL) & 0xffffffffL, -1);
    }

    public String getRelatedSoundFile()
    {
        return getAsciiValue(40964);
    }

    public void setRelatedSoundFile(String value)
    {
        setAsciiValue(40964, value, -1);
    }

    public int getSaturation()
    {
        return getIntValue(41993, 0);
    }

    public void setSaturation(int value)
    {
        setIntValue(41993, value, -1);
    }

    public int getSceneCaptureType()
    {
        return getIntValue(41990, 0);
    }

    public void setSceneCaptureType(int value)
    {
        setIntValue(41990, value, -1);
    }

    /**
     * Unlike getFileSource, no 0xff mask is applied here, but the cast to byte gives the same
     * result either way.
     */
    public byte getSceneType()
    {
        byte[] a = getUndefinedValue(41729);
        return (byte)(a != null && a.length > 0 ? a[0] : 0);
    }

    public void setSceneType(byte value)
    {
        setUndefinedValue(41729, new byte[] {value}, -1);
    }

    public int getSensingMethod()
    {
        return getIntValue(41495, 0);
    }

    public void setSensingMethod(int value)
    {
        setIntValue(41495, value, -1);
    }

    public int getSensitivityType()
    {
        return getIntValue(34864, 0);
    }

    public void setSensitivityType(int value)
    {
        setIntValue(34864, value, -1);
    }

    public int getSharpness()
    {
        return getIntValue(41994, 0);
    }

    public void setSharpness(int value)
    {
        setIntValue(41994, value, -1);
    }

    public MarkdownSyntaxHelper getShutterSpeedValue()
    {
        return getSignedRationalValue(37377);
    }

    public void setShutterSpeedValue(MarkdownSyntaxHelper value)
    {
        setSignedRationalValue(37377, value, -1);
    }

    public byte[] getSpatialFrequencyResponse()
    {
        return getUndefinedValue(41484);
    }

    public void setSpatialFrequencyResponse(byte[] value)
    {
        setUndefinedValue(41484, value, -1);
    }

    public String getSpectralSensitivity()
    {
        return getAsciiValue(34852);
    }

    public void setSpectralSensitivity(String value)
    {
        setAsciiValue(34852, value, -1);
    }

    public long getStandardOutputSensitivity()
    {
        return getLongValue(34865, 0L);
    }

    public void setStandardOutputSensitivity(long value)
    {
        setLongValue(34865, (int) (value & 0xffffL) & 0xffffffffL, -1);
    }

    /**
     * SHORT values come back as an int array, so unsigned 16-bit values up to 65535 fit without
     * sign issues.
     */
    public int[] getSubjectArea()
    {
        return getShortValues(37396);
    }

    public void setSubjectArea(int[] value)
    {
        setShortValues(37396, value, -1);
    }

    public TiffRational2 getSubjectDistance()
    {
        return getRationalValue(37382);
    }

    public void setSubjectDistance(TiffRational2 value)
    {
        setRationalValue(37382, value, -1);
    }

    public int getSubjectDistanceRange()
    {
        return getIntValue(41996, 0);
    }

    public void setSubjectDistanceRange(int value)
    {
        setIntValue(41996, value, -1);
    }

    public int[] getSubjectLocation()
    {
        return getShortValues(41492);
    }

    public void setSubjectLocation(int[] value)
    {
        setShortValues(41492, value, -1);
    }

    public String getSubSecTime()
    {
        return getAsciiValue(37520);
    }

    public void setSubSecTime(String value)
    {
        setAsciiValue(37520, value, -1);
    }

    public String getSubSecTimeDigitized()
    {
        return getAsciiValue(37522);
    }

    public void setSubSecTimeDigitized(String value)
    {
        setAsciiValue(37522, value, -1);
    }

    public String getSubSecTimeOriginal()
    {
        return getAsciiValue(37521);
    }

    public void setSubSecTimeOriginal(String value)
    {
        setAsciiValue(37521, value, -1);
    }

    /**
     * Decodes text only when the stored tag object is a LinkedList2. The whole data array is
     * decoded with the shared text encoding from Encoding.getTextEncoding. A tag of any other
     * type, or no tag, gives null.
     */
    public String getUserComment()
    {
        TiffTagBase tag = getTag(37510);
        if (TypeHelper.isInstanceOf(tag, LinkedList2.class)) {
                byte[] bytes = ((LinkedList2) tag).getData();
                return Encoding.getTextEncoding().getString(bytes, 0, bytes.length);

        }
        return null;
    }
    public void setUserComment(String value)
    {
        // A null comment is rejected before encoding; there is no way to clear the tag through
        // this setter.
        if (value == null)
        {
            throw new ArgumentNullException("value");
        }
        // Encodes value.length() characters starting at 0, which is every character of the string,
        // using the same encoding getUserComment decodes with.
        setUndefinedValue(37510, Encoding.getTextEncoding().getBytes(StringHelper.toCharArray(value),0, value.length()), -1);
    }


    public int getWhiteBalance()
    {
        return getIntValue(41987, 0);
    }

    public void setWhiteBalance(int value)
    {
        setIntValue(41987, value, -1);
    }

    /**
     * Tag 318 is read through the same storage as the EXIF tags and returns the full rational
     * array.
     */
    public TiffRational2[] getWhitePoint()
    {
        return getRationalValues(318);
    }

    public void setWhitePoint(TiffRational2[] value)
    {
        setRationalValues(318, value, -1);
    }

    public TiffTagBase[] getSubIfd0()
    {
        return getIfdTags(0);
    }

    public void setSubIfd0(TiffTagBase[] subIfd)
    {
        setIfdTags(0, subIfd);
    }

    public TiffTagBase[] getSubIfd1()
    {
        return getIfdTags(1);
    }

    public void setSubIfd1(TiffTagBase[] subIfd)
    {
        setIfdTags(1, subIfd);
    }

    public TiffTagBase[] getSubIfd2()
    {
        return getIfdTags(2);
    }

    public void setSubIfd2(TiffTagBase[] subIfd)
    {
        setIfdTags(2, subIfd);
    }

    /**
     * Delegates straight to the inherited setIndex with no checks here.
     */
    public void setIndexedValue(int index)
    {
        setIndex(index);
    }

    /**
     * Returns the first value of a SHORT or LONG tag and 0 for a missing tag, an empty value
     * array, or any other tag type. A SHORT value is masked with 0xffffffffL. For example, 65535
     * stays 65535, while a LONG value is returned exactly as stored.
     */
    protected long readLong(int tagId) {
        long result = 0L;
        TiffTagBase tag = getTag(tagId);
        // Each branch checks the length before indexing [0], so a tag with zero values falls
        // through to the default 0 instead of throwing.
        if (TypeHelper.isInstanceOf(tag, ShortTagValue.class) && TypeHelper.asType(tag, ShortTagValue.class).getValues().length > 0) {
            result = (long) ((ShortTagValue) tag).getValues()[0] & 0xffffffffL;
        } else if (TypeHelper.isInstanceOf(tag, LongTagValue.class) && TypeHelper.asType(tag, LongTagValue.class).getValues().length > 0) {
            result = ((LongTagValue) tag).getValues()[0];
        }
        return result;
    }

    // Values that fit in 16 bits are stored as SHORT, larger ones as LONG.
    protected void writeLong(int tagId, long value, int index) {
        AbstractTagValue tagValue;
        // The test uses only the low 32 bits. For example, -1 masks to 4294967295 and is stored as
        // LONG holding -1, while 0x100000005 masks to 5 and is stored as SHORT holding 5.
        if ((value & 0xffffffffL) <= 0xffffL) {
            ShortTagValue tagValueShort = new ShortTagValue(tagId);
            // Only the low 16 bits go into the SHORT, which is lossless here because the test
            // above has already limited the masked value to 65535.
            tagValueShort.setValues(new int[] {(int) (value & 0xffff)});
            tagValue = tagValueShort;
        } else {
            LongTagValue tagValueLong = new LongTagValue(tagId);
            tagValueLong.setValues(new long[] {value});
            tagValue = tagValueLong;
        }
        // Passes the caller's index unchanged; every setter in this class passes -1.
        putTag(tagValue, index);
    }

    /**
     * Re-reads only when setMakerNote has run since the last read; otherwise it returns the cached
     * array, which is null until a maker note has been read.
     */
    private TiffTagBase[] loadSubIfds()
    {
        if (makerNoteModified)
        {
            byte[] rawMakerNote = getMakerNote();
            if (rawMakerNote != null)
            {
                // Reads one IFD starting at offset 0 of the maker note bytes, using a reader built
                // directly on the stored byte array.
                subIfds = IfdReader.readIfd(new DataReader(rawMakerNote, 0), 0L);
            }

            // When the maker note is null, the flags are still cleared but subIfds keeps whatever
            // it held before.
            makerNoteModified = false;
            entriesParsed = false;
        }
        return subIfds;
    }

    /**
     * Returns null when tag 37500 is absent or is not an IfdContentTag, for example when it holds
     * raw undefined bytes.
     */
    private TiffTagBase[] getMakerNoteIfds()
    {
        TiffTagBase makerNote = getTag(37500);
        IfdContentTag tiffContent = TypeHelper.asType(makerNote, IfdContentTag.class);
        return tiffContent == null ? null : tiffContent.getIfd();
    }

    /**
     * Parsing needs both a non-empty make and resolvable IFDs. If either is missing it returns
     * early without touching parsedEntries.
     */
    private void parseEntries()
    {
        String make = getMake();
        // The make string is passed to MakerNoteParser together with the IFDs, so parsing is
        // skipped entirely when it is null or empty.
        if (StringHelper.isNullOrEmpty(make))
        {
            return;
        }

        // This call may run loadSubIfds, which clears entriesParsed; getParsedEntries sets the
        // flag again only after this method returns.
        TiffTagBase[] resultedIfds = getIfdsResolved();
        if (resultedIfds == null)
        {
            return;
        }

        parsedEntries = MakerNoteParser.parse(resultedIfds, make);
    }
}
