/*
 * Reads and writes one entry of a TrueType table directory: a 4-byte tag followed by the
 * big-endian 32-bit checksum, offset and length, in that order. `write` emits the fields in the
 * same order the constructor reads them. `calculateChecksum` adds the data as big-endian 32-bit
 * words with int wraparound, padding a trailing partial word with zero bytes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.truetype;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DocReference(value = "T:Aspose.Html.Font.TrueType.TableDirEntry")
@ApiType
public class TableDirEntry {
    @Exported
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TableDirEntry.Tag")
    public String tag;

    @ApiType
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TableDirEntry.Checksum")
    int checksum;
    @Exported
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TableDirEntry.Offset")
    public int offset;
    @ApiType
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TableDirEntry.Length")
    int length;

    /**
     * 16 = 4 tag bytes plus three 4-byte integers, matching what the constructor consumes.
     */
    @Documented
    @ApiType
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TableDirEntry.StructureSize")
    static final int STRUCTURE_SIZE = 16;

    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TableDirEntry.#ctor(BigEndianBinaryReader)")
    public TableDirEntry(BigEndianBinaryReader reader) {
        // Consumes exactly four bytes for the tag before the three integers, so the reader
        // advances by `STRUCTURE_SIZE` in total.
        this.tag = StringHelper.bytesToString(reader.readBytes(4));
        this.checksum = reader.readInt32();
        this.offset = reader.readInt32();
        this.length = reader.readInt32();
    }

    @ApiType
    @Static
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TableDirEntry.CalculateChecksum(byte[],int,int)")
    public static int calculateChecksum(byte[] bData, int nOffset, int nLength) {
        int nSum = 0;
        int nOffsetEnd = nOffset;

        // Counts whole words only; for `nLength` 10 the loop reads 2 words and leaves 2 trailing
        // bytes.
        int nArrayLength = nLength / 4;//Divide by 4 as one unit is 32 bits.
        int nTemp;
        for (int i = 0; i < nArrayLength; i++, nOffsetEnd += 4) {
            nTemp = ((int) bData[nOffsetEnd] & 0xFF) << 24;
            nTemp |= ((int) bData[nOffsetEnd + 1] & 0xFF) << 16;
            nTemp |= ((int) bData[nOffsetEnd + 2] & 0xFF) << 8;
            nTemp |= (int) bData[nOffsetEnd + 3] & 0xFF;

            // Overflow wraps silently in int arithmetic, which gives the sum modulo 2^32.
            nSum += nTemp;

        }
        // Trailing bytes are taken only while the position stays below nOffset + nLength.
        int nByte1 = nOffsetEnd < nOffset + nLength ? bData[nOffsetEnd++] & 0xFF : 0;
        // For `nLength` 10, the bytes at `nOffset`+8 and +9 become the top two bytes of the last
        // word, and +10 fails the bound and gives 0; when `nLength` is a multiple of 4, all three
        // are 0 and nothing is added.
        int nByte2 = nOffsetEnd < nOffset + nLength ? bData[nOffsetEnd++] & 0xFF : 0;
        nTemp = (nOffsetEnd < nOffset + nLength ? bData[nOffsetEnd] & 0xFF : 0) << 8 | nByte2 << 16 | nByte1 << 24;
        nSum += nTemp;
        return nSum;
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TableDirEntry.Write(BigEndianBinaryWriter)")
    final void write(BigEndianBinaryWriter writer) {
        // Writes the low 8 bits of each tag character, so the entry is 16 bytes only when the tag
        // has four characters.
        for (int i = 0; i < tag.length(); i++) {
            writer.writeByte((byte) tag.charAt(i));
        }

        // Same order as the constructor reads, so a written entry can be read back field for
        // field.
        writer.writeInt32(checksum);
        writer.writeInt32(offset);
        writer.writeInt32(length);
    }
}
