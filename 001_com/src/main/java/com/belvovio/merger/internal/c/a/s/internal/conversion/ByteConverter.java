/*
 * Converts between primitive numbers and their raw bytes in either byte order, and renders byte
 * arrays as text. The typed readers and writers all delegate to readBits and writeBits, which take
 * a bit offset and a byte width. getBytes allocates an array of exactly that width and writes at
 * offset 0. Floats and doubles pass through the int and long paths as their IEEE bit patterns.
 * dump formats an array in one of four styles, optionally braced and set in a code template, and
 * reverse flips an array in place.
 */
package com.belvovio.merger.internal.c.a.s.internal.conversion;

import com.belvovio.merger.internal.codes.exceptions.NotImplementedException;

@Deprecated
public final class ByteConverter {

    /**
     * Text placed only between consecutive entries in dump; NONE joins them with no gap.
     */
    public static enum Separator {
        NONE(""), SPACE(" "), DOT("."), COMMA(","), HYPHEN("-");

        private String value;

        private Separator(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * Markers that dump compares by identity; a style matching none of them, such as null, makes
     * dump emit no entries, only separators.
     */
    public static final class DumpStyle {
        public static final DumpStyle HEX = new DumpStyle();
        public static final DumpStyle HEX_PREFIXED = new DumpStyle();
        public static final DumpStyle HEX_CAST = new DumpStyle();
        public static final DumpStyle DECIMAL = new DumpStyle();

        private DumpStyle() {
        }
    }

    /**
     * Code text placed around a dump: ${0} becomes the byte count, ${1} the bit count and ${2} the
     * braced listing; NONE holds null, so dump returns the listing alone.
     */
    public static final class DumpTemplate {
        public static final DumpTemplate NONE = new DumpTemplate(null);
        public static final DumpTemplate JAVA = new DumpTemplate("/**\n * ${0} bytes (${1} bits)\n */\n" +
                "private static final byte[] byteArray = ${2};");
        public static final DumpTemplate CSHARP = new DumpTemplate("//<summary>\n// ${0} bytes (${1} bits)\n//</summary>\n" +
                "private static readonly byte[] byteArray = new byte[${0}] ${2};");

        private String template;

        private DumpTemplate(String template) {
            this.template = template;
        }

        public String getTemplate() {
            return this.template;
        }
    }

    //region Constants
    private static final String[] ZEROS = new String[] { "", "0", "00", "000", "0000",
            "00000", "000000", "0000000", "00000000", "000000000", "0000000000", "0000 0000000",
            "000000000000", "0000000000000", "00000000000000", "00000000000000", "0000000000000000" };
    //endregion

    //region Read
    public static short readInt16(byte[] bytes, int offset, boolean littleEndian) {
        // The offset is in bits, so byte 3 is passed as 24; the cast keeps the low 16 bits, so
        // big-endian bytes FF FE give -2.
        return (short) readBits(bytes, offset, 2, littleEndian);
    }

    public static int readInt32(byte[] bytes, int offset, boolean littleEndian) {
        return (int) readBits(bytes, offset, 4, littleEndian);
    }

    public static float readSingle(byte[] bytes, int offset, boolean littleEndian) {
        // Reinterprets the bits as an IEEE 754 float instead of converting the integer's value.
        return Float.intBitsToFloat(readInt32(bytes, offset, littleEndian));
    }

    public static long readInt64(byte[] bytes, int offset, boolean littleEndian) {
        return readBits(bytes, offset, 8, littleEndian);
    }

    public static double readDouble(byte[] bytes, int offset, boolean littleEndian) {
        return Double.longBitsToDouble(readInt64(bytes, offset, littleEndian));
    }
    //endregion

    //region Write
    public static int writeInt16(short val, byte[] bytes, int offset, boolean littleEndian) {
        return writeBits(val, bytes, offset, 2, littleEndian);
    }

    public static int writeInt32(int val, byte[] bytes, int offset, boolean littleEndian) {
        return writeBits(val, bytes, offset, 4, littleEndian);
    }

    public static int writeSingle(float val, byte[] bytes, int offset, boolean littleEndian) {
        // Writes the raw bit pattern, so -0.0f becomes 80 00 00 00 big-endian.
        return writeBits(Float.floatToIntBits(val), bytes, offset, 4, littleEndian);
    }

    public static int writeInt64(long val, byte[] bytes, int offset, boolean littleEndian) {
        return writeBits(val, bytes, offset, 8, littleEndian);
    }

    public static int writeDouble(double val, byte[] bytes, int offset, boolean littleEndian) {
        return writeBits(Double.doubleToLongBits(val), bytes, offset, 8, littleEndian);
    }
    //endregion

    //region Get bytes
    public static byte[] getBytes(short val, boolean littleEndian) {
        byte[] bytes = new byte[2];
        writeInt16(val, bytes, 0, littleEndian);
        return bytes;
    }

    public static byte[] getBytes(int val, boolean littleEndian) {
        byte[] bytes = new byte[4];
        writeInt32(val, bytes, 0, littleEndian);
        return bytes;
    }

    public static byte[] getBytes(float val, boolean littleEndian) {
        byte[] bytes = new byte[4];
        writeSingle(val, bytes, 0, littleEndian);
        return bytes;
    }

    public static byte[] getBytes(long val, boolean littleEndian) {
        byte[] bytes = new byte[8];
        writeInt64(val, bytes, 0, littleEndian);
        return bytes;
    }

    public static byte[] getBytes(double val, boolean littleEndian) {
        byte[] bytes = new byte[8];
        writeDouble(val, bytes, 0, littleEndian);
        return bytes;
    }
    //endregion

    //region Helpers
    // offset is given in bits; unaligned values span into the following byte
    private static long readBits(byte[] data, int offset, int count, boolean littleEndian) {
        // Bytes are shifted in from the low end, so the first one consumed ends up most
        // significant; a width of 8 fills the long exactly.
        long final_value = 0;

        if (littleEndian) {
            if (offset % 8 == 0) {
                int start = offset / 8;
                // Walking from the last byte back makes {0x01, 0x02} read as 0x0201.
                for (int i = count - 1; i >= 0; i--) {
                    final_value = (final_value << 8) | (long) ((data[start + i] & 0xff));
                }
                return final_value;
            } else {
                // Little-endian reads must start on a byte boundary; any other offset throws
                // NotImplementedException.
                throw new NotImplementedException();
            }
        }
        if (offset % 8 == 0) {
            int start = offset / 8;
            // Address order makes {0x01, 0x02} read as 0x0102; & 0xff stops a negative byte from
            // sign-extending into the upper bits.
            for (int i = 0; i < count; i++) {
                final_value = (final_value << 8) | (long) ((data[start + i] & 0xff));
            }
            return final_value;
        } else {
            // Each result byte joins the low bits of one byte with the high bits of the next:
            // offset 4 over {0xAB, 0xCD, 0xEF} with width 2 gives 0xBC then 0xDE, so 0xBCDE. This
            // reads width + 1 bytes from start.
            int shiftRight = offset % 8;
            int shiftLeft = 8 - shiftRight;
            int start = offset / 8;
            for (int i = 0; i < count; i++) {
                final_value = (final_value << 8)
                        + (long) (((byte) (data[start + i] << shiftRight) & 0xff)
                        | ((byte) ((data[start + i + 1] & 0xff) >> shiftLeft) & 0xff));
            }
            return final_value;
        }
    }

    // offset is given in bits; unaligned values span into the following byte
    private static int writeBits(long val, byte[] data, int offset, int count, boolean littleEndian) {
        // The return value is count, the value's width, although an unaligned write touches count
        // + 1 bytes.
        int start = offset / 8;

        if (littleEndian) {
            if (offset % 8 == 0) {
                // Low byte first; the unsigned shift exposes the next byte on each pass, so 0x1234
                // at width 2 writes {0x34, 0x12}.
                for (int i = 0; i < count; i++) {
                    data[start + i] = (byte) (val & 0xff);
                    val >>>= 8;
                }
            } else {
                throw new NotImplementedException();
            }
        } else if (offset % 8 == 0) {
            // Filling backward puts the low byte at the highest address: 0x1234 becomes {0x12,
            // 0x34}.
            for (int i = count - 1; i >= 0; i--) {
                data[start + i] = (byte) (val & 0xff);
                val >>>= 8;
            }
        } else {
            int shiftRight = offset % 8;
            int shiftLeft = 8 - shiftRight;

            // mask keeps the top shiftRight bits of data[start + i] and mask2 the low bits of the
            // byte after it, so bits outside the value survive; at offset 4 they are 0xF0 and
            // 0x0F.
            byte mask = (byte) (255 << (8 - shiftRight));
            int mask2 = 255 >>> shiftRight;

            // Each value byte puts its high bits in the low part of data[start + i] and its low
            // bits in the high part of the next byte. The pass for i - 1 rewrites data[start + i]
            // while mask2 keeps what this pass stored, so writing 0xBCDE at offset 4 over {0xAB,
            // 0xCD, 0xEF} leaves the array unchanged.
            for (int i = count - 1; i >= 0; i--) {
                data[start + i + 1] = (byte) ((data[start + i + 1] & mask2) | ((byte) (val & 0xff) << shiftLeft));
                data[start + i] = (byte) ((data[start + i] & mask) | (((byte) (val & 0xff) & 0xff) >> shiftRight));
                val >>>= 8;
            }
        }

        return count;
    }
    //endregion

    //region Dump

    public static String dump(byte[] bytes, DumpStyle style, Separator separator, boolean wrapWithBraces, DumpTemplate template) {
        // A null array returns <NULL> with no braces or template.
        if (bytes == null)
            return "<NULL>";

        StringBuffer sb = new StringBuffer();
        // Both code templates need an array initializer, so they force braces whatever
        // wrapWithBraces says.
        boolean wrap = wrapWithBraces || template == ByteConverter.DumpTemplate.JAVA || template == ByteConverter.DumpTemplate.CSHARP;
        if (wrap) {
            sb.append("{ ");
        }
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];

            if (i != 0) {
                sb.append(separator.getValue());
            }

            if (DumpStyle.HEX == style) {
                // & 0xff maps the signed byte to 0..255, and a single digit gets a leading 0, so
                // 0x0A prints as 0A and 0xF0 as F0.
                String str = Integer.toHexString(b & 0xff);
                if (str.length() < 2) {
                    sb.append("0");
                }
                sb.append(str.toUpperCase());
            } else if (DumpStyle.HEX_PREFIXED == style) {
                sb.append("0x");

                String str = Integer.toHexString(b & 0xff);
                if (str.length() < 2) {
                    sb.append("0");
                }
                sb.append(str.toUpperCase());
            } else if (DumpStyle.HEX_CAST == style) {
                // The cast makes each entry a legal Java byte literal even above 0x7F, e.g.
                // (byte)0xFF.
                sb.append("(byte)0x");

                String str = Integer.toHexString(b & 0xff);
                if (str.length() < 2) {
                    sb.append("0");
                }
                sb.append(str.toUpperCase());
            } else if (DumpStyle.DECIMAL == style) {
                // Prints the signed value, so 0xFF appears as -1.
                sb.append(Long.toString((long) b));
            }
        }
        if (wrap) {
            sb.append(" }");
        }

        // template must not be null; NONE or an empty template returns the listing alone.
        String templateStr = template.getTemplate();
        if (templateStr == null || "".equals(templateStr)) {
            return sb.toString();
        }

        // {0x01, 0xFF} with HEX_PREFIXED, COMMA and JAVA fills in 2 bytes, 16 bits and { 0x01,0xFF
        // }; CSHARP uses ${0} twice, once as the array size.
        return templateStr
                .replace("${0}", "" + bytes.length)
                .replace("${1}", "" + (bytes.length * 8))
                .replace("${2}", sb.toString());
    }

    //endregion

    //region Other

    public static void reverse(byte[] array) {
        if (array == null) {
            return;
        }
        int i = 0;
        int j = array.length - 1;
        byte tmp;
        // Swaps inward from both ends; an odd length leaves the middle byte in place, and null and
        // lengths 0 and 1 do nothing.
        while (j > i) {
            tmp = array[j];
            array[j] = array[i];
            array[i] = tmp;
            j--;
            i++;
        }
    }

    //endregion
}
