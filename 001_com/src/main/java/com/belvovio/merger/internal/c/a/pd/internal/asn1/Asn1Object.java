package com.belvovio.merger.internal.c.a.pd.internal.asn1;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.BitConverter2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.LongFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.EndOfStreamException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.FileStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamException;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

/// <summary>
/// The generic class implements basic functionality of ASN.1 objects.
/// </summary>
public class Asn1Object {
    /**
     * Decode failures are logged at INFO with the exception, and the caller gets null or false
     * instead of the exception.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(Asn1Object.class.getName());
    /// <summary>
    /// <b>0xC0</b> - Bit mask for tag class
    /// </summary>
    static final byte CLASS_MASK = -64;
    /// <summary>
    /// <b>0x20</b> - Constructed bit
    /// </summary>
    protected static final byte CONSTRUCTED_BIT = 32;
    /// <summary>
    /// <b>0x1F</b> - Bit mask for tag
    /// </summary>
    static final byte TAG_NUMBER_MASK = 31;
    /// <summary>
    /// <b>0x7F</b> - Bit mask for length form
    /// </summary>
    static final byte LENGTH_MASK = 127;
    /// <summary>
    /// <b>0x80</b> - Indicates for one of 2 length forms
    /// </summary>
    static final byte LONG_FORM_BIT = -128;
    /// <summary>
    /// The list of Asn1Objects, non-empty if object is constructed
    /// </summary>
    private List2<Asn1Object> children;
    /**
     * Set by readHeader: on the root when its length byte decodes to zero, on a nested object
     * when its length byte is 0x80. Nested objects also need the root's flag, through isIndefinite.
     */
    private boolean indefinite;
    /// <summary>
    /// The value of ASN.1 object (for primitive only).
    /// </summary>
    private byte[] value;
    /// <summary>
    /// The parent object (for fast navigation).
    /// </summary>
    private Asn1Object parent;
    /// <summary>
    /// The ASN.1 tag, including tag class, "constructed" flag and tag value.
    /// </summary>
    private byte tag;
    /// <summary>
    /// The number unsued bits in the last octet (for primitive string types only).
    /// </summary>
    private byte unusedBits;

    /// <summary>
    /// Initializes an empty Asn1Object instance.
    /// </summary>
    protected Asn1Object() {
        init();
    }

    /// <summary>
    /// Initializes a new instance of the Asn1Object class using given ASN.1 array of bytes.
    /// </summary>
    /// <param name="asn1Bytes">ASN.1 binary data.</param>
    public Asn1Object(byte[] asn1Bytes) {
        this();
        decodeBytes(asn1Bytes);
    }

    /// <summary>
    /// Initializes a new instance of the Asn1Object class using a Stream with ASN.1 data.
    /// </summary>
    /// <param name="stm">The Stream instance with ASN.1 data.</param>
    public Asn1Object(Stream stm) {
        this();
        // Decoding always starts at the beginning of the stream, whatever the caller's position
        // was.
        stm.setPosition(0);
        decode(stm);
    }

    /// <summary>
    /// Initializes a new instance of the Asn1Object class from encoded state.
    /// </summary>
    /// <param name="source">Another Asn1Object instance.</param>
    public Asn1Object(Asn1Object source) {
        // Copies by encoding and decoding again, so the new object shares no children with the
        // source. Only the parent reference is carried over.
        this(source.getEncodedBytes());
        parent = source.parent;
    }

    /// <summary>
    /// Initializes a new instance of the Asn1Object class using the ASN.1 data from file.
    /// </summary>
    /// <param name="fileName">Path to file with ASN.1 data.</param>
    public Asn1Object(String fileName) {
        this();
        FileStream fs = new FileStream(fileName, 3, 1);
        try {
            // The whole file is read into one buffer. The cast to int limits it to files under 2
            // GB.
            byte[] buffer = new byte[(int) fs.getLength()];
            fs.read(buffer, 0, buffer.length);
            decodeBytes(buffer);
        } finally {
            if (fs != null) {
                fs.dispose();
            }
        }
    }

    /// <summary>
    /// Initializes a new instance of the Asn1Object class, using given tag value, and a Asn1Object as a content.
    /// </summary>
    /// <param name="tag">The tag value.</param>
    /// <param name="child">The nested Asn1Object instance</param>
    public Asn1Object(byte tag, Asn1Object child) {
        // addChild ignores a null child, which leaves this object with no children and no value.
        init();
        this.tag = tag;
        addChild(child);
    }

    /// <summary>
    /// Initializes a new instance of the Asn1Object class, using given tag value, and a byte array as a content.
    /// </summary>
    /// <param name="tag">The tag value byte</param>
    /// <param name="value">The array of bytes</param>
    public Asn1Object(byte tag, byte[] value) {
        init();
        this.tag = tag;
        this.value = value;
    }

    /// <summary>
    /// Initializes a new instance of the Asn1Object class, using given tag value, and a byte array as a content.
    /// </summary>
    /// <param name="tag">The tag value byte</param>
    /// <param name="value">The array of bytes</param>
    public Asn1Object(int tag, byte[] value) {
        this((byte) tag, value);
    }

    /// <summary>
    /// Initializes a new instance of the Asn1Object class, using given tag value and no content (Asn1Object list must be filled later).
    /// </summary>
    /// <param name="tag">The tag value byte</param>
    public Asn1Object(byte tag) {
        // The cast picks the byte-array overload. A null value is encoded as zero-length content
        // until children or a value are added.
        this(tag, (byte[]) null);
    }

    /// <summary>
    /// Initializes a new instance of the Asn1Object class, using given tag value and no content (Asn1Object list must be filled later).
    /// </summary>
    /// <param name="tag">The tag value byte</param>
    public Asn1Object(int tag) {
        this((byte) tag);
    }

    /// <summary>
    /// Gets the content of the object without tag or length.
    /// </summary>
    public byte[] getEncodedContent() {
        MemoryStream temp = new MemoryStream();
        // Without children the raw value is used; with children their full encodings are
        // concatenated. The BIT STRING unused-bits byte that writeTo emits is not included here.
        if (getChildCount() == 0L) {
            if (value != null) {
                temp.write(value, 0, value.length);
            }
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                getChild(i).writeTo(temp);
            }
        }
        temp.setPosition(0L);
        return temp.toArray();
    }

    /// <summary>
    /// Sets the value of object in ASN.1 internal format.
    /// </summary>
    /// <param name="newValue">The new value.</param>
    /// <exception cref="DecodeException">Thrown when trying to assign value to constructed object.</exception>
    public void setValue(byte[] newValue) {
        // A value and children never coexist. Once a child exists, assigning a value is refused.
        if (children.size() > 0) {
            throw new DecodeException("Can't assign value to constructed object.");
        }
        value = newValue;
    }

    /// <summary>
    /// Gets the length of ASN.1 content.
    /// </summary>
    public final long getLength() {
        // The length is recalculated on every call, so addChild or setValue after an earlier call
        // is reflected in what this returns and what writeTo emits as the length.
        return calculateLength();
    }

    /// <summary>
    /// Gets the full length of ASN.1 encoded object including header length.
    /// </summary>
    public final long getEncodedLength() {
        long len = getLength();
        // Tag byte + length field + content. For example, 200 content bytes need a 2-byte length
        // field, giving 1 + 2 + 200 = 203.
        return 1L + getLengthFieldSize(len) + len;
    }

    /// <summary>
    /// Returns the array of bytes that represents the contents of Asn1Object.
    /// </summary>
    public byte[] getEncodedBytes() {
        MemoryStream temp = new MemoryStream();
        writeTo(temp);
        temp.setPosition(0L);
        return temp.toArray();
    }

    /// <summary>
    /// Gets the parent object.
    /// </summary>
    public Asn1Object getParent() {
        return parent;
    }

    /// <summary>
    /// Gets a nested Asn1Object instance by the index.
    /// </summary>
    /// <param name="ix">The index of object (zero-based).</param>
    /// <returns>A nested Asn1Object instance or null</returns>
    public Asn1Object getChild(int ix) {
        // An index at or past the end returns null. A negative index is passed to the list
        // unchecked.
        if (ix < children.size()) {
            return children.get_Item(ix);
        } else {
            return null;
        }
    }

    /// <summary>
    /// Gets an ASN1 object located by path.
    /// </summary>
    /// <param name="path">A path to the object from the root.</param>
    /// <returns>A nested Asn1Object instance or null if the specified path was incorrect.</returns>
    public Asn1Object selectByPath(String path) {
        // A null or blank path selects this object itself.
        if (path == null || StringHelper.equals(StringHelper.trim(path), StringHelper.Empty)) {
            return this;
        }
        String workingPath = StringHelper.trim(path);

        Asn1Object result = this;
        String[] indices = StringHelper.split(workingPath, '/');
        try {
            // The first segment is skipped, so "/1/0" splits into "", "1", "0" and selects child
            // 1, then that child's child 0.
            for (int k = 1; k < indices.length; k++) {
                int ix = Integer.parseInt(indices[k]);
                result = result.getChild(ix);
            }
        } catch (RuntimeException e) {
            LOGGER.log(Level.INFO, "Exception occur.", e);
            result = null;
        }
        return result;
    }

    /// <summary>
    /// Gets Asn1Object children count.
    /// </summary>
    public long getChildCount() {
        return children.size();
    }

    /// <summary>
    /// Gets the ASN1 tag value.
    /// </summary>
    public byte getTag() {
        return tag;
    }

    /// <summary>
    /// Sets the ASN1 tag value.
    /// </summary>
    public void setTag(byte value) {
        tag = value;
    }

    /// <summary>
    /// Gets the Universal component (name) of ASN1 tag.
    /// </summary>
    public int getUniversalTag() {
        return stripConstructedBit(tag);
    }

    /// <summary>
    /// Gets the base tag type (BOOLEAN, INTEGER, REAL, SEQUENCE etc).
    /// </summary>
    public final byte getBaseTag() {
        // Clears the class bits after the constructed bit was stripped. For example, 0x30 gives
        // 0x10 and 0xA0 gives 0x00.
        byte result = (byte) (((byte) getUniversalTag()) & 255 & ~CLASS_MASK);
        return result;
    }

    /// <summary>
    /// Determines if this object encoded as primitive or it has child.
    /// </summary>
    public boolean isPrimitive() {
        return !isConstructed(tag);
    }

    /// <summary>
    /// Gets the object identifier value.
    /// </summary>
    /// <exception cref="DecodeException">Throws when the object is not an object identifier.</exception>
    public String getObjectIdentifier() {
        if (getUniversalTag() != 6) {
            throw new DecodeException("ASN1 value is not an object identifier");
        }
        // The first octet packs the first two arcs as 40*x + y. For example, 0x2A (42) becomes
        // "1.2".
        String result = StringHelper.concat(new String[]{IntParser
                .format(TypeCast.toUnsignedInt(Byte.valueOf(value[0]), 6) / 40), ".",
                IntParser.format(TypeCast.toUnsignedInt(Byte.valueOf(value[0]), 6) % 40)});
        int i = 1;
        while (i < value.length) {
            try {
                long id_val = 0L;
                boolean completed = false;
                while (!completed) {
                    // Each later arc is base-128 and the high bit marks continuation. For example,
                    // 0x86 0x48 gives (6 << 7) + 0x48 = 840.
                    id_val = (id_val << 7) + (value[i] & 255 & 127);

                    if ((value[i] & 255 & 128) == 0) {
                        completed = true;
                    } else {
                        ++i;
                    }
                }
                result = StringHelper
                        .concat(result, StringHelper
                                .concat(new String[]{".", LongFormatter.format(id_val)}));
                ++i;
            } catch (RuntimeException e) {
                LOGGER.log(Level.INFO, "Exception occur.", e);
                throw new DecodeException("Incorrect OID value");
            }
        }
        return result;
    }

    /// <summary>
    /// Gets the integer value of ASN.1 INT primitive.
    /// </summary>
    /// <exception cref="DecodeException">Throws when the object is not primitive value.</exception>
    public int getIntegerValue() {
        if (!isPrimitive()) {
            throw new DecodeException("ASN1 object is not primitive");
        }
        try {
            int result = 0;

            byte[] src = value;
            int toI = src.length;
            for (int index = 0; index < toI; index++) {
                // Big-endian and unsigned: 0xFF gives 255, not -1. More than four bytes keep only
                // the low 32 bits.
                result = (result << 8) + (src[index] & 255);
            }
            return result;
        } catch (RuntimeException e) {
            LOGGER.log(Level.INFO, "Exception occur.", e);
            throw new DecodeException("Incorrect INT value");
        }
    }

    /// <summary>
    /// Unescapes the specified bytes.
    /// </summary>
    /// <param name="sourceBytes">Array contains bytes.</param>
    protected static byte[] unescapeLiteral(byte[] sourceBytes) {
        Dictionary2<Character, Character> escapeTable = new Dictionary2<Character, Character>(10);
        escapeTable.set_Item('n', '\n');
        escapeTable.set_Item('r', '\r');
        escapeTable.set_Item('t', '\t');
        escapeTable.set_Item('f', '\f');
        escapeTable.set_Item('b', '\b');
        escapeTable.set_Item(')', ')');
        escapeTable.set_Item('(', '(');
        escapeTable.set_Item('\\', '\\');
        escapeTable.set_Item('\r', '\000');

        List2<Byte> buffer = new List2<Byte>(sourceBytes.length);
        int i = 0;
        while (i < sourceBytes.length) {
            if ((sourceBytes[i] & 255) == 92) {
                if (escapeTable.containsKey(Character.valueOf(TypeCast.toChar(sourceBytes[i + 1], 6)))) {
                    if ((char) (sourceBytes[i + 1] & 255) != '\r') {
                        buffer.addItem(TypeCast.toByte(Character.valueOf(CharUtil.charToString(
                                ((Character) escapeTable.get_Item(
                                        Character.valueOf(TypeCast.toChar(Byte.valueOf(sourceBytes[i + 1]), 6))))
                                        .charValue())
                                .charAt(0)), 4));
                    }
                    i += 2;
                } else {
                    i += 1;
                }
            } else {
                buffer.addItem(Byte.valueOf(sourceBytes[i]));
                i += 1;
            }
        }

        byte[] result = new byte[buffer.size()];
        for (int i2 = 0; i2 < buffer.size(); i2++) {
            result[i2] = ((Byte) buffer.get_Item(i2)).byteValue();
        }
        return result;
    }

    /// <summary>
    /// Converts hexadecimal format string to raw bytes.
    /// </summary>
    /// <param name="hex">The string contains hexadecimal format.</param>
    protected static byte[] hexToBytes(String hex) {
        // An odd-length string fails on its final pair, because charAt(j + 1) is out of range.
        byte[] result = new byte[(hex.length() / 2)];
        int i = 0;
        int[] nibbles = new int[]{0, 1, 2, 3, 4, 5, 6, 7,
                8, 9, 0, 0, 0, 0, 0, 0, 0, 10,
                11, 12, 13, 14, 15};
        for (int j = 0; j < hex.length(); j += 2) {
            // The table index is the character code minus 48 ('0'). Characters outside the table's
            // 23 entries, lowercase letters included, throw.
            result[i] = (byte) ((nibbles[CharUtil.charToInt(hex.charAt(j)) - 48] << 4)
                    | nibbles[CharUtil.charToInt(hex.charAt(j + 1)) - 48]);
            i++;
        }
        return result;
    }

    /// <summary>
    /// Converts string to raw bytes.
    /// </summary>
    /// <param name="value">The string.</param>
    protected static byte[] stringToBytes(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            return new byte[0];
        }
        int i = 0;
        byte[] result = new byte[value.length()];
        for (int j = 0; j < value.length(); j++) {
            char c = value.charAt(j);
            int i2 = i + 1;
            // Only the low 8 bits of each char are kept, so characters above 0xFF lose their high
            // byte.
            result[i] = (byte) c;
            i = i2;
        }
        return result;
    }

    /// <summary>
    /// Converts raw bytes to hexadecimal string representation.
    /// </summary>
    /// <param name="bytes">Source array of bytes.</param>
    protected static String bytesToHex(byte[] bytes) {
        return StringHelper
                .toLowerCase(StringHelper.replace(BitConverter2.toHexString(bytes), "-", StringHelper.Empty));
    }

    /// <summary>
    /// Converts the encoded bytes to a hexadecimal string padded on the right with zeroes.
    /// </summary>
    /// <param name="paddedLength">The minimum length of the result.</param>
    public String formatPadded(int paddedLength) {
        StringBuilder buffer = new StringBuilder(bytesToHex(getEncodedBytes()));
        // Pads on the right only. A hex string already longer than paddedLength is returned
        // unchanged.
        while (buffer.length() < paddedLength) {
            buffer.append('0');
        }
        return buffer.toString();
    }

    /// <summary>
    /// Computes the length of ASN.1 content.
    /// </summary>
    private long computeContentLength() {
        long result = 0L;
        for (int i = 0; i < children.size(); i++) {
            result += ((Asn1Object) children.get_Item(i)).getEncodedLength();
        }
        return result;
    }

    /// <summary>
    /// Counts the bytes that are required for ASN.1 field representation.
    /// </summary>
    /// <param name="length">The length of field value.</param>
    private int countLengthBytes(long length) {
        int result = 8;
        // Counts significant bytes of length. For example, 200 needs 1 and 300 (0x012C) needs 2.
        while (result > 0 && (length >> ((result - 1) * 8) == 0L)) {
            result--;
        }
        return result;
    }

    /// <summary>
    /// Calculates the length of object's value.
    /// </summary>
    public long calculateLength() {
        // A BIT STRING's content also holds the unused-bits byte that writeTo emits before the
        // value.
        return value != null ? (long) (value.length + (getUniversalTag() == 3 ? 1 : 0))
                : computeContentLength();
    }

    /// <summary>
    /// Writes the specified length to a stream.
    /// </summary>
    /// <param name="output">The output stream.</param>
    /// <param name="length">The length.</param>
    private void writeLength(Stream output, long length) {
        // Lengths up to 127 use the single-byte short form.
        if (length <= ((long) LENGTH_MASK)) {
            output.writeByte((byte) ((int) length));
        } else {
            // In long form the first byte is 0x80 | byte count, followed by the big-endian length.
            // For example, 300 is written as 0x82 0x01 0x2C.
            output.writeByte((byte) (countLengthBytes(length) | LONG_FORM_BIT));
            for (int i = countLengthBytes(length); i > 0; i--) {
                output.writeByte((byte) ((int) (length >> ((i - 1) * 8))));
            }
        }
    }

    /// <summary>
    /// Gets the number of bytes needed to encode the specified length value.
    /// </summary>
    /// <param name="length">The length.</param>
    private long getLengthFieldSize(long length) {
        return TypeCast
                .toLong(length <= ((long) LENGTH_MASK) ? 1 : 1 + countLengthBytes(length), 9);
    }

    /// <summary>
    /// Writes the encoded object to a stream.
    /// </summary>
    /// <param name="output">The output.</param>
    public boolean writeTo(Stream output) {
        boolean result = true;
        output.writeByte(tag);
        writeLength(output, getLength());
        // Must come right after the length and before the value, matching the extra byte counted
        // in calculateLength.
        if (getUniversalTag() == 3) {
            output.writeByte(unusedBits);
        }
        if (getChildCount() == 0L) {
            if (value != null) {
                output.write(value, 0, value.length);
            }
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                result = getChild(i).writeTo(output);
            }
        }
        return result;
    }

    /// <summary>
    /// Gets the tag number point in ASN.1 object.
    /// </summary>
    /// <returns>The tag number.</returns>
    public int getTagNumber() {
        // Low five bits of 31 mean the tag number continues in the following octets.
        int result = getTag() & 255 & 31;
        if (result == 31) {
            result = 0;
            MemoryStream stream = new MemoryStream(getEncodedBytes());
            try {
                // The stream starts at the identifier octet itself, so that octet is the first one
                // tested and folded in.
                int octet = stream.readByte();

                if ((octet & 127) == 0) {
                    throw new StreamException("Corrupted stream - invalid high tag number found");
                }
                // Seven bits are added per octet while the high bit is set. A negative read means
                // the stream ended.
                while (octet >= 0 && (octet & 128) != 0) {
                    result |= octet & 127;
                    result <<= 7;
                    octet = stream.readByte();
                }
                if (octet >= 0) {
                    result |= octet & 127;
                } else {
                    throw new EndOfStreamException("EOF found inside tag value.");
                }
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        }
        return result;
    }

    /// <summary>
    /// Strips the constructed bit.
    /// </summary>
    /// <param name="workingTag">The tag byte.</param>
    private int stripConstructedBit(byte workingTag) {
        return workingTag & 255 & ((byte) (~CONSTRUCTED_BIT));
    }

    /// <summary>
    /// Indicates that the specified tag is constructed.
    /// </summary>
    /// <param name="workingTag">The tag.</param>
    private boolean isConstructed(byte workingTag) {
        return (workingTag & 255 & CONSTRUCTED_BIT) == CONSTRUCTED_BIT;
    }

    /// <summary>
    /// Converts the raw bytes to Asn1Object depending on real ASN.1 types (UNIVERSAL, CONTEXT SPECIFIC, PRIVATE etc).
    /// </summary>
    /// <param name="value">The raw bytes.</param>
    /// <returns><b>true</b> if the object is successfully decoded, <b>false</b> otherwise.</returns>
    public boolean decodeBytes(byte[] value) {
        MemoryStream stream = new MemoryStream(value);
        boolean result = decode(stream);
        stream.close();
        return result;
    }

    /// <summary>
    /// Converts ASN.1 content to Asn1Object depending on real ASN.1 types (UNIVERSAL, CONTEXT SPECIFIC, PRIVATE etc).
    /// </summary>
    /// <param name="input">The stream with ASN.1 content.</param>
    /// <returns><b>true</b> if the object is successfully decoded, <b>false</b> otherwise.</returns>
    public boolean decode(Stream input) {
        long position = input.getPosition();
        // Peeks the tag and then rewinds, because decodeConstructed and decodePrimitive read the
        // header themselves.
        byte workingTag = (byte) input.readByte();
        int universalTagIndex = stripConstructedBit(workingTag);

        input.setPosition(position);
        try {
            // SEQUENCE (16) and SET (17) are decoded as constructed even when the constructed bit
            // is clear.
            if (isConstructed(workingTag) || universalTagIndex == 16 || universalTagIndex == 17) {
                decodeConstructed(input);
            } else {
                decodePrimitive(input);
            }
            return true;
        } catch (RuntimeException e) {
            LOGGER.log(Level.INFO, "Exception occur.", e);
            return false;
        }
    }

    /// <summary>
    /// Reads the length of ASN.1 object.
    /// </summary>
    /// <param name="input">The input stream.</param>
    private long readLengthValue(Stream input) {
        long result;
        long length = 0L;
        byte tmp = (byte) input.readByte();

        // Short form is the byte itself. In long form the low 7 bits give the count of big-endian
        // length bytes. 0x80 yields 0, the same as an empty object.
        if ((tmp & 255 & 128) == 0) {
            length = (long) (tmp & 255);
        } else {
            tmp = (byte) (tmp & 255);
            for (result = (long) (tmp & 127); result > 0; result -= 1) {
                length = (length << 8) | ((long) (input.readByte() & 255));
            }
        }
        return length;
    }

    /// <summary>
    /// Reads the header of ASN.1 object.
    /// </summary>
    /// <param name="input">The input stream.</param>
    /// <param name="check">Check the length size.</param>
    private long readHeader(Stream input, boolean check) {
        // Measured before the tag byte is read, so the tag byte counts against the available
        // bytes.
        long avaliableLength = input.getLength() - input.getPosition();
        this.tag = (byte) input.readByte();
        long startPos = input.getPosition();
        long length = readLengthValue(input);
        if (this.parent == null) {
            // Only the root records the indefinite flag. A zero length there also covers a
            // genuinely empty root.
            this.indefinite = length == 0L;
        } else {
            // A nested object is indefinite only when its length byte is 0x80.
            long lengthEndPos = input.getPosition();
            input.setPosition(startPos);
            this.indefinite = length == 0L && (input.readByte() & 255) == 128;
            input.setPosition(lengthEndPos);
        }
        // Zero length skips the size check and reads no content.
        if (length == 0L) {
            return 0L;
        }
        long endPos = input.getPosition();
        // With check, the tag byte, length field and content must all fit in what remained.
        // Without check, only the content must fit after the header.
        if ((check && avaliableLength < 1 + length + (endPos - startPos))
                || (!check && avaliableLength < length)) {
            throw new DecodeException("ASN1 object has invalid length");
        }
        return length;
    }

    /// <summary>
    /// Decodes the primitive.
    /// </summary>
    /// <param name="input">The input stream.</param>
    protected void decodePrimitive(Stream input) {
        int length = (int) readHeader(input, true);
        if (getUniversalTag() == 3) {
            // For BIT STRING the first content byte is the unused-bits count, so value receives
            // length - 1 bytes.
            this.unusedBits = (byte) input.readByte();
            this.value = new byte[(length - 1)];
            input.read(this.value, 0, length - 1);
        } else {
            this.value = new byte[length];
            input.read(this.value, 0, length);
        }
    }

    /// <summary>
    /// Adds the child to end.
    /// </summary>
    /// <param name="child">The child.</param>
    public void addChild(Asn1Object child) {
        // A null child is ignored silently.
        if (child != null) {
            this.children.addItem(child);
        }
    }

    /// <summary>
    /// Decodes the constructed.
    /// </summary>
    /// <param name="input">The input stream.</param>
    protected void decodeConstructed(Stream input) {
        long overallLength = readHeader(input, false);
        if (getUniversalTag() == 3) {
            // A constructed BIT STRING also starts with the unused-bits byte, which is excluded
            // from the children's byte count.
            this.unusedBits = (byte) input.readByte();
            overallLength--;
        }
        // If the remaining length is negative, the object is rejected. The only input of length 2
        // accepted as an empty SEQUENCE is a stream of exactly two bytes. A positive length
        // decodes children from a copy. Zero length decodes end-of-contents terminated children,
        // but only when the root was indefinite.
        if (overallLength < 0L) {
            throw new DecodeException("ASN1 object has invalid length");
        } else if (overallLength == 0
                && getUniversalTag() == 16
                && input.getLength() == 2) {
        } else if (overallLength > 0) {
            // Copying the content into its own stream stops children from reading beyond this
            // object's bytes.
            Stream temp = new MemoryStream((int) overallLength);
            byte[] buffer = new byte[((int) overallLength)];
            input.read(buffer, 0, (int) overallLength);
            if (getUniversalTag() == 3) {
                overallLength++;
            }
            temp.write(buffer, 0, buffer.length);
            temp.setPosition(0L);

            // Children are decoded until the copied content is used up. One failed child aborts
            // the whole object.
            while (temp.getPosition() < temp.getLength()) {
                Asn1Object child = new Asn1Object();
                child.parent = this;
                if (child.decode(temp)) {
                    addChild(child);
                } else {
                    throw new DecodeException("Can't load ASN1 component object");
                }
            }
        } else if (isIndefinite()) {
            // Children are read directly from input until a child is followed by two zero bytes.
            boolean readIt = false;
            while (!readIt) {
                Asn1Object child = new Asn1Object();
                child.parent = this;
                if (child.decode(input)) {
                    byte[] end = new byte[2];
                    input.read(end, 0, 2);

                    // Two zero bytes are the end-of-contents marker. They are consumed, and the
                    // child before them is still added.
                    if (end[0] == 0 && end[1] == 0) {
                        readIt = true;
                    } else {
                        // Not the marker, so the two bytes are pushed back for the next child's
                        // tag and length.
                        input.setPosition(input.getPosition() - 2L);
                    }
                    addChild(child);
                } else {
                    throw new DecodeException("Can't load ASN1 component object");
                }
            }
        }
    }

    /// <summary>
    /// Gets whether the root object was read with indefinite length.
    /// </summary>
    private boolean isIndefinite() {
        if (this.parent == null) {
            return this.indefinite;
        }
        // A nested object needs its own 0x80 length byte and the indefinite flag of the topmost
        // object.
        return this.indefinite && getRoot(this.parent).indefinite;
    }

    private Asn1Object getRoot(Asn1Object obj) {
        if (obj.parent != null) {
            return getRoot(obj.parent);
        }
        return obj;
    }

    /// <summary>
    /// Initializes an empty Asn1Object instance.
    /// </summary>
    private void init() {
        this.children = new List2();
        this.value = null;
        this.unusedBits = (byte) 0;
        this.parent = null;
    }

    /**
     * Each character contributes its low 8 bits. Returns null when decoding fails or throws,
     * rather than propagating the error.
     */
    public static Asn1Object fromString(String str) {
        Asn1Object t = new Asn1Object();
        try {
            if (t.decodeBytes(stringToBytes(str))) {
                return t;
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
