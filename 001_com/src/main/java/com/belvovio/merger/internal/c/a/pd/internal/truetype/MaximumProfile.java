/*
 * Reads and writes a table made of a version word, a glyph count and thirteen unsigned 16-bit
 * limits through big-endian streams. The constructor and write walk the fields in the same order,
 * so a read followed by a write reproduces the layout, and reordering either one breaks that round
 * trip. A version of 20480 stops after the glyph count in both directions and leaves every limit
 * field at zero. Any version other than 20480 or 65536 makes the constructor throw.
 */
package com.belvovio.merger.internal.c.a.pd.internal.truetype;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CryptographicException;

@ApiType
@DocReference(
        value = "T:Aspose.Html.Font.TrueType.MaximumProfile")
class MaximumProfile extends BetaSemicolonEntityName {
    /**
     * Each limit is held in an int but written as an unsigned 16-bit value, so only values from 0
     * to 65535 survive a write unchanged.
     */
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.MaximumProfile.MaxComponentDepth")
    int maxComponentDepth;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.MaximumProfile.MaxComponentElements")
    int maxComponentElements;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.MaximumProfile.MaxCompositeContours")
    int maxCompositeContours;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.MaximumProfile.MaxCompositePoints")
    int maxCompositePoints;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.MaximumProfile.MaxContours")
    int maxContours;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.MaximumProfile.MaxFunctionDefs")
    int maxFunctionDefs;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.MaximumProfile.MaxInstructionDefs")
    int maxInstructionDefs;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.MaximumProfile.MaxPoints")
    int maxPoints;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.MaximumProfile.MaxSizeOfInstructions")
    int maxSizeOfInstructions;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.MaximumProfile.MaxStackElements")
    int maxStackElements;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.MaximumProfile.MaxStorage")
    int maxStorage;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.MaximumProfile.MaxTwilightPoints")
    int maxTwilightPoints;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.MaximumProfile.MaxZones")
    int maxZones;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.MaximumProfile.NumGlyphs")
    int numGlyphs;
    /**
     * Held as a long and compared after masking to its low 32 bits, so the constructor and write
     * test the same unsigned value.
     */
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.MaximumProfile.Version")
    long version;

    @ApiType
    @DocReference(
            value = "M:Aspose.Html.Font.TrueType.MaximumProfile.#ctor(BigEndianBinaryReader)")
    MaximumProfile(BigEndianBinaryReader bigEndianBinaryReader) {
        // The version and glyph count are read before any check, so even a rejected table has
        // already advanced the reader past both.
        this.version = bigEndianBinaryReader.readUInt32();
        this.numGlyphs = bigEndianBinaryReader.readUInt16();
        // A version 0.5 table carries only the glyph count.
        if ((this.version & 4294967295L) == 20480) {
            return;
        }
        // Only 65536 continues on to the thirteen limits. Anything else throws
        // CryptographicException, and no limit fields are read.
        if ((this.version & 4294967295L) != 65536) {
            throw new CryptographicException("Unsupported maximum profile version.");
        }
        this.maxPoints = bigEndianBinaryReader.readUInt16();
        this.maxContours = bigEndianBinaryReader.readUInt16();
        this.maxCompositePoints = bigEndianBinaryReader.readUInt16();
        this.maxCompositeContours = bigEndianBinaryReader.readUInt16();
        this.maxZones = bigEndianBinaryReader.readUInt16();
        this.maxTwilightPoints = bigEndianBinaryReader.readUInt16();
        this.maxStorage = bigEndianBinaryReader.readUInt16();
        this.maxFunctionDefs = bigEndianBinaryReader.readUInt16();
        this.maxInstructionDefs = bigEndianBinaryReader.readUInt16();
        this.maxStackElements = bigEndianBinaryReader.readUInt16();
        this.maxSizeOfInstructions = bigEndianBinaryReader.readUInt16();
        this.maxComponentElements = bigEndianBinaryReader.readUInt16();
        this.maxComponentDepth = bigEndianBinaryReader.readUInt16();
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(
            value = "M:Aspose.Html.Font.TrueType.MaximumProfile.Write(BigEndianBinaryWriter)")
    void write(BigEndianBinaryWriter bigEndianBinaryWriter) {
        // Mirrors the constructor: it writes the version and the glyph count, then the limits only
        // when the version is not 20480.
        bigEndianBinaryWriter.writeUInt32(this.version);
        // Masking keeps the low 16 bits, so an out-of-range count wraps; for example, 65537 is
        // written as 1.
        bigEndianBinaryWriter.writeUInt16(this.numGlyphs & 65535);
        if ((this.version & 4294967295L) == 20480) {
            return;
        }
        // For any version other than 20480 all thirteen limits are written, because write repeats
        // only the 20480 test and not the 65536 check.
        bigEndianBinaryWriter.writeUInt16(this.maxPoints & 65535);
        bigEndianBinaryWriter.writeUInt16(this.maxContours & 65535);
        bigEndianBinaryWriter.writeUInt16(this.maxCompositePoints & 65535);
        bigEndianBinaryWriter.writeUInt16(this.maxCompositeContours & 65535);
        bigEndianBinaryWriter.writeUInt16(this.maxZones & 65535);
        bigEndianBinaryWriter.writeUInt16(this.maxTwilightPoints & 65535);
        bigEndianBinaryWriter.writeUInt16(this.maxStorage & 65535);
        bigEndianBinaryWriter.writeUInt16(this.maxFunctionDefs & 65535);
        bigEndianBinaryWriter.writeUInt16(this.maxInstructionDefs & 65535);
        bigEndianBinaryWriter.writeUInt16(this.maxStackElements & 65535);
        bigEndianBinaryWriter.writeUInt16(this.maxSizeOfInstructions & 65535);
        bigEndianBinaryWriter.writeUInt16(this.maxComponentElements & 65535);
        bigEndianBinaryWriter.writeUInt16(this.maxComponentDepth & 65535);
    }
}
