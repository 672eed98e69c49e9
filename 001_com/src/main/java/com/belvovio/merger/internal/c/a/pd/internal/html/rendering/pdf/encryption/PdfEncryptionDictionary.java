/*
 * Builds the standard-handler encryption dictionary for a PDF and produces the RC4 key material
 * for each object. The constructor reads the encryption settings from the context's security
 * object and picks the key length and revision. It then normalizes the permission bits and derives
 * the owner entry, the document key and the user entry, in that order, because each step consumes
 * the output of the one before. createEncryptor later mixes the document key with an object's
 * number and generation to key a StreamEncryptor. writeToPdf serializes the O, U, P, R, V and
 * Length entries.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.rendering.pdf.encryption;

import com.belvovio.merger.internal.c.a.pd.internal.common.ByteWriter;
import com.belvovio.merger.internal.c.a.pd.internal.common.CommonBytes;
import com.belvovio.merger.internal.c.a.pd.internal.crypto.HashComputer;
import com.belvovio.merger.internal.c.a.pd.internal.crypto.Rc4Cipher;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfIndirectObjectWriter;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.pdfdocument.PdfContext;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;

/**
 * Encapsulates the PDF encryption dictionary and encrypts the PDF document.
 */
@ApiType
@DocReference(
    id = "T:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionDictionary")
public class PdfEncryptionDictionary extends PdfIndirectObject
{
    /**
     * Thirty-two bytes that fill out every padded password and, for revision 3, are hashed into
     * the user entry. The array must stay exactly 32 bytes long, because padPassword copies 32
     * bytes from it.
     */
    @Internal2
    @Internal
    @Static
    @DocReference(
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionDictionary.gPad")
    private static final byte[] paddingBytes;

    /**
     * Four bytes appended to the object-key hash only when revision is 4.
     */
    @Internal2
    @Internal
    @Static
    @DocReference(
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionDictionary.gSalt")
    private static final byte[] saltBytes = new byte[4];

    /**
     * Scratch buffer that every createEncryptor call reuses for the object and generation bytes;
     * each call overwrites all five bytes before hashing.
     */
    @Internal2
    @Internal
    @DocReference(
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionDictionary.mExtra")
    private final byte[] extraBytes = new byte[5];

    /**
     * A single RC4 instance that the owner-key and user-key setups rekey before each use.
     */
    @Internal2
    @Internal
    @DocReference(
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionDictionary.mRc4")
    private final Rc4Cipher rc4Cipher = new Rc4Cipher();

    /**
     * Key length in bits, either 40 or 128, set by setEncryptionMode. keyLength / 8 gives the
     * document key size of 5 or 16 bytes.
     */
    @Internal2
    @DocReference(
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionDictionary.mKeyLength")
    private int keyLength;

    /**
     * Permission flags after the constructor forces the reserved bits. The same value is hashed
     * into the document key and written as /P, so the two must always agree.
     */
    @Internal2
    @Internal
    @DocReference(
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionDictionary.mPermissions")
    private int permissions;

    /**
     * Revision 2 for RC4_40 or 3 for RC4_128. It selects between the single-pass derivations and
     * the 50-round hashing with 20 RC4 passes, and it sets the /V entry.
     */
    @Internal2
    @DocReference(
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionDictionary.mRevision")
    private int revision;

    /**
     * Document encryption key of keyLength / 8 bytes, set by setupGlobalEncryptionKey; every
     * per-object key starts from it.
     */
    @Internal2
	@DocReference(
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionDictionary.mInternalKey")
    private byte[] internalKey;

	/**
	 * 32-byte /U value. For revision 3 only the first 16 bytes are encrypted and the remaining 16
	 * stay zero.
	 */
	@Internal2
	@DocReference(
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionDictionary.mUserKey")
    private byte[] userKey;

	/**
	 * 32-byte /O value. It must exist before the document key is derived, because that hash
	 * includes it.
	 */
	@Internal2
	@DocReference(
        id = "F:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionDictionary.mOwnerKey")
    private byte[] ownerKey;

    /**
     * Initializes new instance of the PDF encryption dictionary.
     * @param pdfContext PDF context
     * @param bytes PDF document's ID
     */
    @Exported
    @DocReference(
        id = "M:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionDictionary.#ctor(PdfContext,byte[])")
    public PdfEncryptionDictionary(PdfContext pdfContext, byte[] bytes) {
        super(pdfContext);
	PdfEncryptionInfo info;
	        // Encryption settings are read only here, so later changes to the info object do not
	        // affect this dictionary.
	        info = pdfContext.getSecurity().getEncryptionInfo();

	        // Must run first: the permission masking and every setup step below branch on revision
	        // and keyLength.
	        setEncryptionMode(info.getEncryptionAlgorithm());
	        permissions = info.getPermissions();
	        // -3904 is 0xFFFFF0C0, which forces bits 6-7 and 12-31 on and leaves bits 2-5 and 8-11
	        // as given. -64 is 0xFFFFFFC0, which forces every bit from 6 upward on.
	        permissions |= (revision == 3 || revision == 4 ? -3904 : -64);
	        // Clears bits 0 and 1. Example: PrintDocument (4) with RC4_40 gives 4 | -64 = -60, and
	        // with RC4_128 gives 4 | -3904 = -3900; neither result has bit 0 or 1 set.
	        permissions &= ~3;
	        // A null or empty user password becomes an empty array, which padPassword turns into
	        // the padding bytes alone.
	        byte[] userPassword = !ByteWriter.isNullOrEmpty(info.getUserPassword()) ? Encoding2.getInstance().getBytes(info.getUserPassword()) : CommonBytes.EMPTY;
	        // Without an owner password, the document ID bytes are used as the owner password.
	        byte[] ownerPassword = !ByteWriter.isNullOrEmpty(info.getOwnerPassword()) ? Encoding2.getInstance().getBytes(info.getOwnerPassword()) : bytes;

	        // The order is fixed: the owner key feeds the document-key hash, and the document key
	        // keys the RC4 passes that build the user key.
	        setupOwnerKey(userPassword, ownerPassword);
	        setupGlobalEncryptionKey(bytes, userPassword);
	        // For revision 3 the document ID must be non-null here, because setupUserKey reads its
	        // length without checking it.
	        setupUserKey(bytes);
    }

    /**
     * Creates global encryptor for specified object.
     * @param objectNum PDF object number
     * @param generationNum PDF object generation number
     */
    @Exported
    @DocReference(
        id = "M:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionDictionary.CreateEncryptor(int,int)")
    public final StreamEncryptor createEncryptor(int objectNum, int generationNum) {
        // The object number contributes its low three bytes and the generation number its low two,
        // least significant byte first. Example: object 258 with generation 0 gives 02 01 00 00
        // 00.
        extraBytes[0] = (byte)objectNum;
	        extraBytes[1] = (byte)(objectNum >> 8);
	        extraBytes[2] = (byte)(objectNum >> 16);
	        extraBytes[3] = (byte)generationNum;
	        extraBytes[4] = (byte)(generationNum >> 8);

	        HashComputer md5Hash = new HashComputer();

	        // The hash input is the document key followed by these five bytes, so each object and
	        // generation pair yields a different key.
	        md5Hash.append(internalKey, internalKey.length);
	        md5Hash.append(extraBytes, extraBytes.length);

	        if (revision == 4) {
	            md5Hash.append(saltBytes, extraBytes.length);
	        }

	        md5Hash.finish();

	        byte[] key = md5Hash.getHash();

	        // The usable key length is the document key size plus five, capped at 16. For RC4_40
	        // that is 5 + 5 = 10 bytes; for RC4_128 it is 16 + 5 = 21, capped to 16.
	        int declaredKeyLen = internalKey.length + 5;

	        if (declaredKeyLen > 16) {
	            declaredKeyLen = 16;
	        }

	        // The whole digest is handed over together with the usable length.
	        return new StreamEncryptor(key, declaredKeyLen);
    }

    @Internal2
    @Static
    @DocReference(
        id = "M:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionDictionary.PadPassword(byte[])")
    private static byte[] padPassword(byte[] bytes) {
        // Always returns a new 32-byte array: the password's first 32 bytes, followed by padding
        // bytes taken from the start of the table to fill any remaining slots. A null or empty
        // input yields the padding alone.
        byte[] result = new byte[32];

	        if (bytes == null || bytes.length == 0) {
	            ArrayUtil.copy(ArrayUtil.wrap(paddingBytes), 0, ArrayUtil.wrap(result), 0, 32);
	        } else {
	            ArrayUtil.copy(ArrayUtil.wrap(bytes), 0, ArrayUtil.wrap(result), 0, MathHelper.min(bytes.length, 32));

	            if (bytes.length < 32) {
	                // Example: a 5-byte password fills slots 0-4, and the first 27 padding bytes
	                // fill slots 5-31. A password of 32 bytes or more is truncated and gets no
	                // padding.
	                ArrayUtil.copy(ArrayUtil.wrap(paddingBytes), 0, ArrayUtil.wrap(result), bytes.length, 32 - bytes.length);
	            }
	        }

	        return result;
    }

    @Internal2
    @DocReference(
        id = "M:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionDictionary.SetEncryptionMode(PdfEncryptionAlgorithm)")
    private void setEncryptionMode(int encryptionAlgorithm) {
        // Maps the algorithm constant to a key length and a revision. Any value other than RC4_40
        // or RC4_128 throws ArgumentException2, which aborts construction.
        switch (encryptionAlgorithm) {
	            case PdfEncryptionAlgorithm.RC4_40: {
	                keyLength = 40;
	                revision = 2;
	                break;
	            }
	            case PdfEncryptionAlgorithm.RC4_128: {
	                keyLength = 128;
	                revision = 3;
	                break;
	            }
	            default: {
	                throw new ArgumentException2("Invalid encryption mode.");
	            }
	        }
    }

    @Internal2
    @DocReference(
        id = "M:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionDictionary.SetupGlobalEncryptionKey(byte[],byte[])")
    private void setupGlobalEncryptionKey(byte[] fileId, byte[] userPassword) {
        // The document key is a hash of the padded user password, the 32-byte owner key, the
        // permissions and the file ID, truncated to keyLength / 8 bytes.
        internalKey = new byte[keyLength / 8];

	        HashComputer hash = new HashComputer();

	        byte[] userPasswordBuffer = padPassword(userPassword);
	        hash.append(userPasswordBuffer, userPasswordBuffer.length);
	        hash.append(ownerKey, ownerKey.length);
	        // Permissions are appended least significant byte first; for example, -60 (0xFFFFFFC4)
	        // goes in as C4 FF FF FF.
	        hash.append(new byte[] { (byte)permissions, (byte)(permissions >> 8), (byte)(permissions >> 16), (byte)(permissions >> 24) }, 4);

	        // A null file ID is skipped, so the hash then covers only the first three inputs.
	        if (fileId != null) {
	            hash.append(fileId, fileId.length);
	        }

	        hash.finish();

	        byte[] key = hash.getHash();
	        byte[] temp = new byte[internalKey.length];

	        // Only the first keyLength / 8 bytes of the digest are kept.
	        ArrayUtil.copy(ArrayUtil.wrap(key), 0, ArrayUtil.wrap(temp), 0, internalKey.length);

	        // Revisions 3 and 4 hash the truncated key 50 more times, each round hashing just the
	        // key-length prefix of the previous result.
	        if (revision == 3 || revision == 4) {
	            HashComputer hashFunction = new HashComputer();

	            try {
	                for (int i = 0; i < 50; ++i) {
	                    key = hashFunction.computeHash(temp);
	                    ArrayUtil.copy(ArrayUtil.wrap(key), 0, ArrayUtil.wrap(temp), 0, internalKey.length);
	                }
	            } finally {
	                if (hashFunction != null) {
	                    hashFunction.dispose();
	                }
	            }
	        }

	        // internalKey is filled only after all rounds, so it always holds the final value.
	        ArrayUtil.copy(ArrayUtil.wrap(temp), 0, ArrayUtil.wrap(internalKey), 0, internalKey.length);
    }

    @Internal2
    @DocReference(
        id = "M:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionDictionary.SetupOwnerKey(byte[],byte[])")
    private void setupOwnerKey(byte[] userPassword, byte[] ownerPassword) {
        // The owner entry is the padded user password encrypted with RC4, under a key hashed from
        // the padded owner password.
        ownerKey = new byte[32];

	        byte[] ownerPasswordBuffer = padPassword(ownerPassword);

	        // If the owner input is null or empty, the padded user password is hashed in its
	        // place.
	        if (ownerPassword == null || ownerPassword.length == 0) {
	            ownerPasswordBuffer = padPassword(userPassword);
	        }

	        HashComputer hashFunction = new HashComputer();

	        byte[] key = hashFunction.computeHash(ownerPasswordBuffer);
	        byte[] userBuffer = padPassword(userPassword);

	        // Revision 3 and above strengthen the hash first and then run 20 RC4 passes.
	        if (revision == 3 || revision == 4) {
	            byte[] rc4Keybuf = new byte[keyLength / 8];

	            HashComputer md = new HashComputer();
	            try {
	                for (int i = 0; i < 50; ++i) {
	                    // Each of the 50 rounds hashes only the first keyLength / 8 bytes of key
	                    // and writes the digest's prefix back over them. The later bytes of key
	                    // keep their values from the first hash and are not used.
	                    byte[] digest = md.computeHash(key, 0, rc4Keybuf.length);
	                    ArrayUtil.copy(ArrayUtil.wrap(digest), 0, ArrayUtil.wrap(key), 0, rc4Keybuf.length);
	                }
	            } finally {
	                if (md != null) {
	                    md.dispose();
	                }
	            }

	            // The padded user password is copied into ownerKey so that the passes below
	            // encrypt it in place.
	            ArrayUtil.copy(ArrayUtil.wrap(userBuffer), 0, ArrayUtil.wrap(ownerKey), 0, 32);

	            for (int i = 0; i < 20; ++i) {
	                for (int j = 0; j < rc4Keybuf.length; ++j) {
	                    // Pass i keys RC4 with every key byte XORed with i, for i from 0 to 19, so
	                    // pass 0 uses the key unchanged.
	                    rc4Keybuf[j] = (byte)((key[j] & 255) ^ i);
	                }

	                rc4Cipher.setKey(rc4Keybuf);
	                rc4Cipher.transform(ownerKey);
	            }
	        } else {
	            // Revision 2 makes a single RC4 pass under the first five hash bytes and writes
	            // the encrypted padded user password into ownerKey.
	            rc4Cipher.setKey(key, 0, 5);
	            rc4Cipher.transform(userBuffer, ownerKey);
	        }
    }

    @Internal2
    @DocReference(
        id = "M:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionDictionary.SetupUserKey(byte[])")
    private void setupUserKey(byte[] documentId) {
        // For revision 2 the user entry is the padding bytes encrypted under the document key. For
        // revision 3 it is derived from a hash of the padding and the document ID.
        userKey = new byte[32];

	        if (revision == 3 || revision == 4) {
	            HashComputer hash = new HashComputer();
	            hash.append(paddingBytes, paddingBytes.length);
	            hash.append(documentId, documentId.length);
	            hash.finish();

	            byte[] key = hash.getHash();

	            // The first 16 digest bytes become the working value; the loop below zeroes the
	            // other 16, which the RC4 passes never touch.
	            ArrayUtil.copy(ArrayUtil.wrap(key), 0, ArrayUtil.wrap(userKey), 0, 16);
	            for (int i = 16; i < 32; ++i) {
	                userKey[i] = 0;
	            }

	            for (int i = 0; i < 20; ++i) {
	                // The digest array is reused as the key buffer: its first internalKey.length
	                // bytes are overwritten with the document key XORed with the pass index, which
	                // runs from 0 to 19.
	                for (int j = 0; j < internalKey.length; ++j) {
	                    key[j] = (byte)((internalKey[j] & 255) ^ i);
	                }

	                rc4Cipher.setKey(key, 0, internalKey.length);
	                // Each pass encrypts only the first 16 bytes of userKey, in place.
	                rc4Cipher.transform(userKey, 0, 16);
	            }
	        } else {
	            rc4Cipher.setKey(internalKey);
	            // Writes the 32 encrypted padding bytes directly into userKey.
	            rc4Cipher.transform(paddingBytes, userKey);
	        }
    }

    /**
     * Fills the padding and salt tables when the class loads. The final padding field has no
     * initializer, so it must be assigned here.
     */
    static
    {
        paddingBytes = new byte[] {
            (byte) 0x28, (byte) 0xBF, (byte) 0x4E, (byte) 0x5E, (byte) 0x4E, (byte) 0x75, (byte) 0x8A, (byte) 0x41,
            (byte) 0x64, (byte) 0x00, (byte) 0x4E, (byte) 0x56, (byte) 0xFF, (byte) 0xFA, (byte) 0x01, (byte) 0x08,
            (byte) 0x2E, (byte) 0x2E, (byte) 0x00, (byte) 0xB6, (byte) 0xD0, (byte) 0x68, (byte) 0x3E, (byte) 0x80,
            (byte) 0x2F, (byte) 0x0C, (byte) 0xA9, (byte) 0xFE, (byte) 0x64, (byte) 0x53, (byte) 0x69, (byte) 0x7A };
        saltBytes[0] = 115;
        saltBytes[1] = 65;
        saltBytes[2] = 108;
        saltBytes[3] = 84;
    }

    /**
     * Writes encryption dictionary to PDF save stream.
     * @param writer PDF indirect objects writer
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(
        id = "M:Aspose.Html.Rendering.Pdf.Encryption.PdfEncryptionDictionary.WriteToPdf(PdfIndirectObjectWriter)")
    public void writeToPdf(PdfIndirectObjectWriter writer) {
        // Writes the dictionary as an indirect object, with /O and /U as hex strings in angle
        // brackets and /P as the signed permission integer.
        writer.beginObject(this);
        writer.beginDictionary();
        writer.writeLine("/Filter /Standard");
        writer.writeEntry("/O", StringHelper.format("<{0}>", new Object[] { ByteWriter.toHex(ownerKey) }));
        writer.writeEntry("/U", StringHelper.format("<{0}>", new Object[] { ByteWriter.toHex(userKey) }));
        writer.writeEntry("/P", permissions);
        writer.writeEntry("/R", revision);

        // /V and /Length follow from the revision: 2 writes /V 1 with no length, and 3 writes /V 2
        // and /Length 128. Any other revision throws NotSupportedException2.
        switch (revision) {
	            case 2: {
	                writer.writeEntry("/V", 1);
	                break;
	            }
	            case 3: {
	                writer.writeEntry("/V", 2);
	                writer.writeEntry("/Length", 128);
	                break;
	            }
	            default: {
	                throw new NotSupportedException2("Unexpected encryption method.");
	            }
	        }

        writer.endDictionary();
        writer.endObject();
    }
}
