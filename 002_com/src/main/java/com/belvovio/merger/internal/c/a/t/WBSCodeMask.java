/*
 * Formats one level of a WBS code. The sequence chooses the symbol set: 1 gives capitals from 'A',
 * 2 lower case from 'a', 3 a repeated '*', and any other value gives digits. length sets both left
 * padding and an upper limit, and the separator follows the level inside a full code. format
 * checks the value against getMaxValue before writing symbols.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.libs.project.tasks.private_.Exceptions.LongMath;
import com.belvovio.merger.internal.libs.project.tasks.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.libs.project.tasks.private_.runtime.TypeCaster;
import com.belvovio.merger.internal.libs.project.tasks.private_.text.CodeBuilder;

public class WBSCodeMask {
    private byte length;
    private int level;
    private int sequence;
    private String separator = StringDecoder.decode(new byte[]{});

    public WBSCodeMask() {
        setSequence(0);
    }

    private char getSequenceSymbol() {
        switch (getSequence()) {
            case 1:
                return 'A';
            case 2:
                return 'a';
            case 3:
                return '*';
            default:
                return '1';
        }
    }

    public final byte getLength() {
        return length;
    }

    public final void setLength(byte value) {
        length = value;
    }

    public final int getLevel() {
        return level;
    }

    final void setLevel(int value) {
        level = value;
    }

    /**
     * Radix matching getSequenceSymbol: 26 letters for sequences 1 and 2, 52 for 3, otherwise 10
     * digits.
     */
    private int getSymbolCount() {
        switch (getSequence()) {
            case 1:
            case 2:
                return 0x1a;
            case 3:
                return 0x34;
            default:
                return 0xa;
        }
    }

    public final String getSeparator() {
        return separator;
    }

    /**
     * Null becomes StringHelper.empty, and longer strings keep only their first character, so "-."
     * is stored as "-".
     */
    public final void setSeparator(String value) {
        if (value == null) {
            value = StringHelper.empty;
        }

        separator = value;
        if (separator.length() > 1) {
            separator = StringHelper.substring(separator, 0, 1);
        }
    }

    public final int getSequence() {
        return sequence;
    }

    public final void setSequence(int value) {
        sequence = value;
    }

    /**
     * Length is read as an unsigned byte, and 0 means no limit. Otherwise length 2 allows up to 99
     * for sequence 0 and up to 26 squared, 676, for letters.
     */
    private long getMaxValue() {
        if ((getLength() & 255) == 0) {
            return Long.MAX_VALUE;
        }

        switch (getSequence()) {
            case 0:
                return TypeCaster.castToLong((LongMath.pow(10, getLength() & 255) - 1), 14);
            case 3:
                return TypeCaster.castToLong(LongMath.pow(52, getLength() & 255), 14);
            default:
                return TypeCaster.castToLong(LongMath.pow(26, getLength() & 255), 14);
        }
    }

    // The repeat count is read as an unsigned byte.
    private void appendRepeated(CodeBuilder builder, char c, byte repeats) {
        while ((repeats-- & 255) > 0) {
            builder.insert(0, c);
        }
    }

    final String format(int value) {
        long maxValue = getMaxValue();

        if (maxValue > 0 && value > maxValue) {
            throw new TasksException(StringDecoder.decode(new byte[]{}));
        }

        CodeBuilder builder = new CodeBuilder();

        char sequenceChar = getSequenceSymbol();

        // Sequence 3 writes length copies of the symbol, or one copy when length is 0, whatever
        // the value.
        if (getSequence() == 3) {
            appendRepeated(builder, sequenceChar, (getLength() & 255) > 0 ? getLength() : (byte)1);
        } else {
            int symbolCount = getSymbolCount();

            // Each step writes value mod symbolCount as an offset from the base symbol minus one,
            // building from the right. With capitals, 28 gives 'B' and then 'A', so the result is
            // "AB".
            while (value > 0) {
                builder.insert(0, (char)(sequenceChar + value % symbolCount - 1));
                value /= symbolCount;
            }

            // Pads on the left up to length, using '0' for sequence 0 and the base symbol
            // otherwise; digits with length 3 turn 7 into "007".
            if ((getLength() & 255) > 0) {
                appendRepeated(builder, getSequence() == 0 ? '0' : sequenceChar,
                        (byte)((getLength() & 255) - builder.length()));
            }
        }
        return builder.toString();
    }
}
