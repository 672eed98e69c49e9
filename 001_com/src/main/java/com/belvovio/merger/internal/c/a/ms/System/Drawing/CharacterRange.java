package com.belvovio.merger.internal.c.a.ms.System.Drawing;

import com.belvovio.merger.internal.c.a.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Struct;

/**
 * Specifies a range of character positions within a string.
 */
public class CharacterRange extends Struct<CharacterRange> {
    private int first;
    private int length;

    /**
     * Initializes a new instance of the {@code CharacterRange} structure.
     */
    public CharacterRange() {
    }

    /**
     * Initializes a new instance of the {@code CharacterRange} structure and sets the
     * range to start at the value of the First parameter and be the
     * number of characters specified by the Length parameter.
     *
     * @param first  Position in the string where the range starts.
     * @param length Number of character positions in the range.
     */
    public CharacterRange(int first, int length) {
        this.first = first;
        this.length = length;
    }

    /**
     * Gets or sets the first character in this range.
     */
    public int getFirst() {
        return first;
    }

    /**
     * Gets or sets the first character in this range.
     */
    public void setFirst(int value) {
        first = value;
    }

    /**
     * Gets or sets the number of characters in this range.
     */
    public int getLength() {
        return length;
    }

    /**
     * Gets or sets the number of characters in this range.
     */
    public void setLength(int value) {
        length = value;
    }

    @Override
    public void CloneTo(CharacterRange target) {
        // Overwrites both fields of an existing target, and shares no state with it.
        target.first = this.first;
        target.length = this.length;
    }

    @Override
    public CharacterRange Clone() {
        // The new range starts at first 0, length 0 before CloneTo fills it.
        CharacterRange cloned = new CharacterRange();
        CloneTo(cloned);

        return cloned;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    private boolean EqualsByValue(CharacterRange characterRange) {
        return characterRange.first == this.first && characterRange.length == this.length;
    }

    @Override
    public boolean equals(Object obj) {
        assert obj != null;
        if (ObjectExtensions.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectExtensions.referenceEquals(this, obj)) {
            return true;
        }

        // Subclass instances also pass this check and are compared by value.
        if (!(obj instanceof CharacterRange)) {
            return false;
        }

        return EqualsByValue((CharacterRange) obj);
    }

    /**
     * Delegates to lhs.equals, so lhs must not be null.
     */
    public static boolean equals(CharacterRange lhs, CharacterRange rhs) {
        return lhs.equals(rhs);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equality compares, for example first 2, length 5 gives
        // 67. Since both fields are mutable, do not change a range while it is a key in a
        // hash-based collection.
        return 31 * first + length;
    }
}
