/*
 * Pulls the raw OpenType font bytes out of an EOT container held in a byte array.
 * tryExtractOpenTypeFromEot walks the header with a BinaryReader over a MemoryStream2 and checks
 * the total size, the version word, a marker short and the variable-length name fields. It returns
 * null at the first mismatch, and also when the compressed flag is set. Otherwise it reads the
 * trailing font data and XORs it with a one-byte key when the encryption flag is set. parseVersion
 * turns the raw version word into an EotVersion code, and that code decides which extra header
 * blocks are skipped before the font data.
 */
package com.belvovio.merger.internal.core.ported.pd.internal.fonts;

import com.belvovio.merger.internal.core.ported.pd.internal.common.LinkedList2;
import com.belvovio.merger.internal.core.ported.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.core.ported.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.core.ported.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.core.ported.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.core.ported.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.core.ported.pd.internal.annotations.Static;
import com.belvovio.merger.internal.core.ported.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.core.ported.pd.internal.ms.System.IO.BinaryReader;
import com.belvovio.merger.internal.core.ported.pd.internal.ms.System.IO.MemoryStream2;

/**
 * Every member is static and there is no state, so calls need no instance and no setup.
 */
@Exported
@DocReference(value = "T:Aspose.Html.Common.TrueType.EmbeddedOpenType.EotFontFiler")
public class EotFontFiler {

    /**
     * Compared with the short read right after the 18-byte skip, which starts at offset 34 (four
     * 4-byte ints, then 18 bytes).
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Common.TrueType.EmbeddedOpenType.EotFontFiler.MagicNumber")
    private static final short MAGIC_NUMBER = 0x504C;

    /**
     * Raw version word read at offset 8. parseVersion maps this and the next two constants to
     * EotVersion codes and any other value to UNKNOWN.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Common.TrueType.EmbeddedOpenType.EotFontFiler.Version10")
    private static final int VERSION_1_0 = 0x00010000;

    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Common.TrueType.EmbeddedOpenType.EotFontFiler.Version21")
    private static final int VERSION_2_1 = 0x00020001;

    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Common.TrueType.EmbeddedOpenType.EotFontFiler.Version22")
    private static final int VERSION_2_2 = 0x00020002;

    /**
     * Applied to every byte of the font data when XOR_ENCRYPTED_FLAG is set; XOR undoes itself, so
     * one pass restores the bytes.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Common.TrueType.EmbeddedOpenType.EotFontFiler.XorKey")
    private static final byte XOR_KEY = 0x50;

    /**
     * Bit tested in the flags word at offset 12. When it is set, extraction returns null, because
     * this class has no decompression step.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Common.TrueType.EmbeddedOpenType.EotFontFiler.CompressedFlag")
    private static final int COMPRESSED_FLAG = 0x00000004;

    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Common.TrueType.EmbeddedOpenType.EotFontFiler.XorEncryptedFlag")
    private static final int XOR_ENCRYPTED_FLAG = 0x10000000;

    /**
     * Returns one of the EotVersion int codes, so callers compare it with those constants rather
     * than with the raw word.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TrueType.EmbeddedOpenType.EotFontFiler.ParseVersion(int)")
    private static /* EotVersion */int parseVersion(int version) {
        switch (version) {
            case VERSION_1_0:
                return EotVersion.VERSION10;
            case VERSION_2_1:
                return EotVersion.VERSION21;
            case VERSION_2_2:
                return EotVersion.VERSION22;
            default:
                return EotVersion.UNKNOWN;
        }
    }

    /**
     * Returns a new array holding only the font data, or null for null, empty, malformed or
     * compressed input.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TrueType.EmbeddedOpenType.EotFontFiler.TryExtractOpenTypeFromEot(byte[])")
    public static byte[] tryExtractOpenTypeFromEot(byte[] data) {
        if (data == null) {
            return null;
        }

        if (data.length == 0) {
            return null;
        }

        // The nested try/finally blocks dispose the reader and then the stream on every exit,
        // including each early return of null.
        MemoryStream2 ms = new MemoryStream2(data);
        try {
            BinaryReader binaryReader = new BinaryReader(ms);
            try {
                // The first int must equal the whole array length; for example, a 1000-byte array
                // must begin with the value 1000.
                int eotSize = binaryReader.readInt();
                if (eotSize != binaryReader.getBaseStream().getLength()) {
                    return null;
                }

                // Checked only at the end: the font data must occupy exactly the bytes that remain
                // after the header.
                int fontDataSize = binaryReader.readInt();

                int version = binaryReader.readInt();
                int versionType = parseVersion(version);
                if (versionType == EotVersion.UNKNOWN) {
                    return null;
                }

                int flags = binaryReader.readInt();
                // Advances the position from 16 to 34, where the marker short is read.
                binaryReader.getBaseStream().setPosition(binaryReader.getBaseStream().getPosition() + 18); // skip Panose, Charset, Italic, Weight, fsType

                if (binaryReader.readShort() != MAGIC_NUMBER) {
                    return null;
                }

                // After the marker the position is 36, so this skip puts FamilyNameSize at offset
                // 82.
                binaryReader.getBaseStream().setPosition(binaryReader.getBaseStream().getPosition() + 46); // skip the fixed header fields before FamilyNameSize
                short familyNameSize = binaryReader.readShort();
                // Each name skip must leave room for the next size field; other wrong sizes show up
                // as a mismatch at the final length check.
                binaryReader.getBaseStream().setPosition(binaryReader.getBaseStream().getPosition() + (familyNameSize + 2)); // skip FamilyName and padding
                // Example: in a 100-byte array, a position of 99 fails because 99 + 2 > 100.
                if (binaryReader.getBaseStream().getPosition() + 2 > binaryReader.getBaseStream().getLength()) {
                    return null;
                }

                short styleNameSize = binaryReader.readShort();
                binaryReader.getBaseStream().setPosition(binaryReader.getBaseStream().getPosition() + (styleNameSize + 2)); // skip StyleName and padding
                if (binaryReader.getBaseStream().getPosition() + 2 > binaryReader.getBaseStream().getLength()) {
                    return null;
                }

                short versionNameSize = binaryReader.readShort();
                binaryReader.getBaseStream().setPosition(binaryReader.getBaseStream().getPosition() + (versionNameSize + 2)); // skip VersionName and padding
                if (binaryReader.getBaseStream().getPosition() + 2 > binaryReader.getBaseStream().getLength()) {
                    return null;
                }

                short fullNameSize = binaryReader.readShort();
                // No padding follows FullName here; for version 1.0 the font data starts directly
                // after it.
                binaryReader.getBaseStream().setPosition(binaryReader.getBaseStream().getPosition() + fullNameSize); // skip FullName

                // Versions 2.1 and 2.2 add padding and a RootString block, and 2.2 then adds
                // signature and private-info blocks.
                if ((versionType == EotVersion.VERSION21) || (versionType == EotVersion.VERSION22)) {
                    binaryReader.getBaseStream().setPosition(binaryReader.getBaseStream().getPosition() + 2); // skip padding

                    short rootStringSize = binaryReader.readShort();
                    binaryReader.getBaseStream().setPosition(binaryReader.getBaseStream().getPosition() + rootStringSize); // skip RootString

                    if (versionType == EotVersion.VERSION22) {
                        binaryReader.getBaseStream().setPosition(binaryReader.getBaseStream().getPosition() + 10); // skip fixed fields before SignatureSize

                        short signatureSize = binaryReader.readShort();
                        // Skips the signature bytes without reading them.
                        binaryReader.getBaseStream().setPosition(binaryReader.getBaseStream().getPosition() + signatureSize);

                        binaryReader.getBaseStream().setPosition(binaryReader.getBaseStream().getPosition() + 4); // skip fixed field before the next size

                        // Read as a 4-byte int, unlike the 2-byte name and signature sizes.
                        int privInfoSize = binaryReader.readInt();
                        binaryReader.getBaseStream().setPosition(binaryReader.getBaseStream().getPosition() + privInfoSize);
                    }
                }

                // Example: a position of 120 with fontDataSize 880 passes for a 1000-byte array;
                // any misread size earlier in the header shifts the position and fails here.
                if ((binaryReader.getBaseStream().getPosition() + fontDataSize) != binaryReader.getBaseStream().getLength()) {
                    return null;
                }

                // Tested only after the layout has passed, so a well-formed compressed font still
                // gives null.
                if (LinkedList2.hasFlag(flags, COMPRESSED_FLAG)) {
                    return null;
                }

                // The check above ensures that exactly fontDataSize bytes remain from the current
                // position.
                byte[] fontData = binaryReader.readBytes(fontDataSize);

                if (LinkedList2.hasFlag(flags, XOR_ENCRYPTED_FLAG)) {
                    // Decodes in place, so the same array is returned.
                    xorFontData(fontData);
                }

                return fontData;
            } finally {
                if (binaryReader != null) {
                    binaryReader.dispose();
                }
            }
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Common.TrueType.EmbeddedOpenType.EotFontFiler.XorFontData(byte[])")
    private static void xorFontData(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            // In Java the & binds tighter than the ^, so the byte is first masked to 0–255, then
            // XORed, then cast back to its low 8 bits; for example, 0x00 becomes 0x50.
            data[i] = (byte) ((int) data[i] & 0xFF ^ XOR_KEY);
        }
    }

    @ApiClass
    @Internal2
    @DocReference(value = "T:Aspose.Html.Common.TrueType.EmbeddedOpenType.EotFontFiler.EotVersion")
    private static final class EotVersion extends EnumBase {
        /**
         * Plain int codes; parseVersion returns them and the branches in tryExtractOpenTypeFromEot
         * compare against them.
         */
        public static final int UNKNOWN = 0;
        public static final int VERSION10 = 1;
        public static final int VERSION21 = 2;
        public static final int VERSION22 = 3;

        static {
            // Registers a name for each of the four codes, using the same numeric values as the
            // int constants above.
            register(new EnumEntryBuilder(EotVersion.class, Integer.class) {
                {
                    add("Unknown", 0L);
                    add("Version10", 1L);
                    add("Version21", 2L);
                    add("Version22", 3L);
                }
            });
        }
    }
}
