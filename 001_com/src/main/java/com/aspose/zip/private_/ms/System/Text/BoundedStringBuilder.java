/*
 * A growable character buffer in the style of StringBuilder, with an upper bound on its size. Live
 * text occupies chars[0, length), and toString caches its result in cachedString until the next
 * change. Every mutating path goes through ensureCapacity before it writes, either unconditionally
 * or whenever a cached string exists; ensureCapacity grows the array when needed and always clears
 * the cache. Growth at least doubles the array (from a floor of 16) and is clamped to maxCapacity.
 * The private helpers copyChars, shiftChars, copyFromString and putChar do the raw writes into
 * chars.
 */
package com.aspose.zip.private_.ms.System.Text;

import com.aspose.zip.exceptions.ArgumentException;
import com.aspose.zip.exceptions.ArgumentNullException;
import com.aspose.zip.exceptions.ArgumentOutOfRangeException;
import com.aspose.zip.exceptions.IndexOutOfRangeException;
import com.aspose.zip.exceptions.NullReferenceException;
import com.aspose.zip.private_.system.FormatProvider;
import com.aspose.zip.private_.arrays.Objects2;

import java.util.Arrays;

public final class BoundedStringBuilder {
    /**
     * Count of live characters; array slots from length up to chars.length are spare and may hold
     * stale data from earlier content.
     */
    private int length;
    private char[] chars;
    /**
     * Mirrors the current content while non-null; writers must go through ensureCapacity, which
     * nulls it, so toString never returns text older than chars.
     */
    private String cachedString;
    /**
     * Every public constructor ends with Integer.MAX_VALUE here; only the private constructor
     * accepts another bound.
     */
    private int maxCapacity;
    
    public BoundedStringBuilder(String value, int valueStartIndex, int valueCount, int initialCapacity)
    {
        this(value, valueStartIndex, valueCount, initialCapacity, Integer.MAX_VALUE);
    }

    /**
     * A null value is treated as the empty string, and all arguments are checked before any field
     * is set.
     */
    private BoundedStringBuilder(String value, int valueStartIndex, int valueCount, int initialCapacity, int maxCapacity) {
        if (null == value) {
            value = "";
        }
        if (valueStartIndex < 0) {
            throw new ArgumentOutOfRangeException("startIndex", valueStartIndex, "StartIndex cannot be less than zero.");
        }
        if (valueCount < 0) {
            throw new ArgumentOutOfRangeException("length", valueCount, "Length cannot be less than zero.");
        }
        if (initialCapacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", initialCapacity, "capacity must be greater than zero.");
        }
        if (maxCapacity < 1)
        {
            throw new ArgumentOutOfRangeException("maxCapacity", "maxCapacity is less than one.");
        }
        if (initialCapacity > maxCapacity)
        {
            throw new ArgumentOutOfRangeException("capacity", "Capacity exceeds maximum capacity.");
        }
        // Written as a subtraction so that start plus count cannot overflow; for "abc" with start
        // 2 and count 2, 2 > 3 - 2 fails and throws.
        if (valueStartIndex > value.length() - valueCount) {
            throw new ArgumentOutOfRangeException("startIndex", valueStartIndex, "StartIndex and length must refer to a location within the string.");
        }
        // A zero capacity becomes 16 when the bound allows it; otherwise the buffer starts empty
        // and the cache is primed with the empty string.
        if (initialCapacity == 0) {
            if (maxCapacity > 16) {
                initialCapacity = 16;
            } else {
                chars = new char[0];
                cachedString = Objects2.EMPTY;
            }
        }

        this.maxCapacity = maxCapacity;
        if (chars == null) {
            // The array is sized to the larger of the copied count and the requested capacity, so
            // the initial copy always fits.
            chars = new char[valueCount > initialCapacity ? valueCount : initialCapacity];
        }

        if (valueCount > 0) {
            copyFromString(0, value, valueStartIndex, valueCount);
        }

        length = valueCount;
    }

    public BoundedStringBuilder()
    {
        this(null);
    }

    public BoundedStringBuilder(final int capacity)
    {
        this(Objects2.EMPTY, 0, 0, capacity);
    }

    /**
     * Skips validation; the buffer fits the string exactly and the cache already holds it, so the
     * first write forces a regrow.
     */
    public BoundedStringBuilder(String value) {
        if (value == null) {
            value = Objects2.EMPTY;
        }

        length = value.length();
        chars = value.toCharArray();
        cachedString = value;
        maxCapacity = Integer.MAX_VALUE;
    }

    public BoundedStringBuilder(String value, int capacity)
    {
        this((value == null) ? "" : value, 0, (value == null) ? 0 : value.length(), capacity);
    }
    
    /**
     * An empty array reports min(maxCapacity, 16) rather than 0.
     */
    public int getCapacity() {
        if (chars.length == 0) {
            return Math.min(maxCapacity, 16);
        }
        return chars.length;
    }
    
    public int getLength()
    {
        return length;
    }

    public void setLength(final int newLength)
    {
        if (newLength >= 0 && newLength <= maxCapacity)
        {
            if (newLength == length) return;
            // Shrinking only moves length; ensureCapacity never grows here, but it drops the
            // cached string. Growing pads with '\0', so "ab" set to 4 becomes "ab\0\0".
            if (newLength < length)
            {
                ensureCapacity(newLength);
                length = newLength;
            }
            else
            {
                appendRepeat('\0', newLength - length);
            }

            return;
        }

        throw new ArgumentOutOfRangeException();
    }

    @Deprecated
    public char charAtLegacy(final int i) {
        return charAt(i);
    }

    public char charAt(final int i)
    {
        if ((i < length) && (i >= 0)) {
            return chars[i];
        }

        throw new IndexOutOfRangeException();
    }

    public void setCharAt(final int i, final char c)
    {
        if ((i < length) && (i >= 0))
        {
            // Clearing the cache is the only reason for this call; the index is already inside the
            // array.
            if (cachedString != null) {
                ensureCapacity(length);
            }

            putChar(i, c);
            return;
        }

        throw new IndexOutOfRangeException();
    }

    @Override
    public String toString()
    {
        if (length == 0) return Objects2.EMPTY;
        if (cachedString == null)
        {
            // When the array is exactly full, the whole array is used without a range copy.
            cachedString = (chars.length == length)
                    ? new String(chars)
                    : new String(chars, 0, length);
        }
        return cachedString;
    }

    public String substring(final int startIndex, final int count) {
        if ((startIndex < 0) || (count < 0) || (startIndex > length - count)) {
            throw new ArgumentOutOfRangeException();
        }

        String cs = toString();
        // The full range returns the cached string itself with no extra copy.
        if (startIndex == 0 && count == length) return cs;
        return Objects2.substring(cs, startIndex, count);
    }

    public boolean contentEquals(final BoundedStringBuilder other) {
        // Lengths are compared first, then the text built by each toString.
        if (other == null) return false;
        //noinspection ConstantConditions
        if ((length == other.getLength()) && Objects2.areEqual(this.toString(), other.toString())) return true;
        return false;
    }

    @Override
    public boolean equals(final Object o) {
        //noinspection SimplifiableIfStatement
        if (this == o) return true;
        //noinspection SimplifiableIfStatement
        if (o == null || getClass() != o.getClass()) return false;

        //noinspection ConstantConditions
        return contentEquals((BoundedStringBuilder) o);
    }

    @Override
    public int hashCode() {
        int result = length;
        // Only the live prefix is hashed, so equal text in arrays of different capacity hashes
        // alike, which keeps hashCode consistent with equals.
        result = 31 * result + (chars != null ? Arrays.hashCode(Arrays.copyOf(chars, length)) : 0);
        return result;
    }

    public BoundedStringBuilder remove(final int startIndex, final int length) {
        if ((startIndex < 0) || (length < 0) || (startIndex > this.length - length)) throw new ArgumentOutOfRangeException();
        if (cachedString != null) ensureCapacity(this.length);
        // The tail after the removed range moves left over it; for "abcdef" remove(1, 2), "def"
        // moves to index 1, giving "adef" with length 4.
        if (this.length - (startIndex + length) > 0) {
            copyChars(startIndex, chars, startIndex + length, this.length - (startIndex + length));
        }
        this.length -= length;
        return this;
    }

    public BoundedStringBuilder replace(final String oldValue, final String newValue) {
        return replaceRange(oldValue, newValue, 0, length);
    }

    public BoundedStringBuilder replaceRange(final String oldValue, final String newValue,
                                                       final int startIndex, final int count) {
        if (oldValue == null) {
            throw new ArgumentNullException("The old value cannot be null.");
        }
        if ((startIndex < 0) || (count < 0) || (startIndex > this.length - count)) {
            throw new ArgumentOutOfRangeException();
        }
        if (oldValue.length() == 0) {
            throw new ArgumentException("The old value cannot be zero length.");
        }

        // Only the requested segment is searched, so a match that crosses its edges is left alone.
        char[] chars = new char[count];
        System.arraycopy(this.chars, startIndex, chars, 0, count);

        String segment = new String(chars);
        String replaced = Objects2.replace(segment, oldValue, newValue);

        // An unchanged segment leaves the buffer and its cache untouched.
        if (Objects2.areEqual(replaced, segment)) return this;

        // Reserves room for the new total length before the tail is moved.
        ensureCapacity((replaced.length() + this.length) - count);
        // The tail moves so that it sits right after the replacement; for "aXb" replaceRange("X",
        // "YY", 1, 1), "b" moves from 2 to 3, "YY" is written at 1, and the length becomes 4.
        if (replaced.length() < count) {
            copyChars(startIndex + replaced.length(), this.chars, startIndex + count, this.length - startIndex - count);
        } else if (replaced.length() > count) {
            shiftChars(startIndex + replaced.length(), this.chars, startIndex + count, this.length - startIndex - count);
        }

        copyFromString(startIndex, replaced, 0, replaced.length());

        this.length += replaced.length() - count;
        return this;
    }

    public BoundedStringBuilder append(final char[] value) {
        if (value == null) return this;

        final int newLength = length + value.length;
        // ensureCapacity runs even when there is room, so that a stale cached string is dropped.
        if ((cachedString != null) || (chars.length < newLength))
        {
            ensureCapacity(newLength);
        }

        copyChars(length, value, 0, value.length);
        length = newLength;
        return this;
    }

    public BoundedStringBuilder append(final String value) {
        if (value == null) return this;
        // On an empty builder, a string longer than the buffer is adopted directly; its char copy
        // becomes the buffer and the string itself becomes the cache.
        if (length == 0 && value.length() < maxCapacity && value.length() > chars.length) {
            length = value.length();
            chars = value.toCharArray();
            cachedString = value;
            return this;
        }

        final int newLength = length + value.length();

        if ((cachedString != null) || (chars.length < newLength))
        {

            ensureCapacity(newLength);
        }

        copyFromString(length, value, 0, value.length());
        length = newLength;
        return this;
    }

    public BoundedStringBuilder appendInt(final int value) {
        return append(Integer.toString(value));
    }

    public BoundedStringBuilder appendLong(final long value) {
        return append(Long.toString(value));
    }

    public BoundedStringBuilder appendObject(final Object value) {
        if (value == null) return this;
        return append(value.toString());
    }

    public BoundedStringBuilder appendChar(final char c) {
        final int newLength = length + 1;

        if ((cachedString != null) || (chars.length < newLength))
        {
            ensureCapacity(newLength);
        }

        putChar(length, c);
        length = newLength;
        return this;
    }

    public BoundedStringBuilder appendRepeat(final char c, final int count) {
        if (count < 0) throw new ArgumentOutOfRangeException();

        // Reserves the whole run at once, so putChar writes inside the array; a count of 0 only
        // clears the cache.
        ensureCapacity(length + count);

        for (int i = 0; i < count; i++) {
            putChar(length++, c);
        }
        return this;
    }

    public BoundedStringBuilder appendRange(final char[] value, final int startIndex, final int count) {
        if (value == null) {
            if ((startIndex == 0) && (count == 0)) {
                return this;
            }
            throw new ArgumentNullException("value");
        }
        if ((count < 0) || (startIndex < 0) || (startIndex > value.length - count)) {
            throw new ArgumentOutOfRangeException();
        }

        // The new length is computed before copying, and the bounds check above keeps the source
        // range inside value.
        final int newLength = length + count;

        ensureCapacity(newLength);

        copyChars(length, value, startIndex, count);
        length = newLength;
        return this;
    }

    public BoundedStringBuilder appendSubstring(final String value, final int startIndex, final int count) {
        if (value == null) {
            if ((startIndex != 0) && (count != 0)) {
                throw new ArgumentNullException("value");
            }
            return this;
        }

        if ((count < 0) || (startIndex < 0) || (startIndex > (value.length() - (count)))) {
            throw new ArgumentOutOfRangeException();
        }

        final int newLength = length + count;

        if ((cachedString != null) || (chars.length < newLength))
        {
            ensureCapacity(newLength);
        }

        copyFromString(length, value, startIndex, count);
        length = newLength;
        return this;
    }

    public BoundedStringBuilder appendFormat(final String format, final Object... args) {
        return appendFormat((FormatProvider) null, format, args);
    }

    /**
     * A null builder raises NullReferenceException, as calling the instance method on null would;
     * a null format or args array raises ArgumentNullException first.
     */
    public static BoundedStringBuilder appendFormat(final BoundedStringBuilder sb, final String format, final Object... args) {
        if (sb == null) {
            throw new NullReferenceException();
        }

        if ((format == null) || (args == null)) {
            throw new ArgumentNullException((format == null) ? "format" : "args");
        }

        return sb.appendFormat(format, args);
    }

    /**
     * The formatting is done by Objects2.appendFormat, which is handed this builder; the builder
     * is returned for chaining.
     */
    public BoundedStringBuilder appendFormat(final FormatProvider ip, final String format, final Object... args) {
        Objects2.appendFormat(this, ip, format, args);
        return this;
    }

    public BoundedStringBuilder insert(final int index, final String value) {
        if ((index > length) || (index < 0)) {
            throw new ArgumentOutOfRangeException();
        }
        if ((value == null) || (value.length() == 0)) return this;

        ensureCapacity(length + value.length());

        // Moves the tail right to open a gap, then fills it; "abc" insert(1, "XY") moves "bc" to
        // index 3 and gives "aXYbc".
        shiftChars(index + value.length(), chars, index, length - index);
        copyFromString(index, value, 0, value.length());

        length += value.length();
        return this;
    }

    public BoundedStringBuilder insertChar(final int index, final char c) {
        if ((index > length) || (index < 0)) {
            throw new ArgumentOutOfRangeException("index");
        }

        ensureCapacity(length + 1);

        shiftChars(index + 1, chars, index, length - index);
        putChar(index, c);

        length += 1;
        return this;
    }

    public  BoundedStringBuilder insertRepeat(final int index, final String value, final int count) {
        if (count < 0) throw new ArgumentOutOfRangeException();
        if ((value == null) || Objects2.areEqual(value, Objects2.EMPTY)) return this;

        // Each copy goes in at the same index, so the copies end up adjacent; inserting "ab" twice
        // at 1 into "xy" gives "xababy".
        for (int i = 0; i < count; i++) {
            insert(index, value);
        }
        return this;
    }

    /**
     * The new size is the larger of minCapacity and double max(current, 16): from 10 chars, a
     * request for 11 gives 32 and a request for 50 gives 50.
     */
    private void ensureCapacity(int minCapacity) {
        if (minCapacity > chars.length) {
            int newCapacity = chars.length;
            if (minCapacity > newCapacity) {
                newCapacity = newCapacity >= 16 ? newCapacity : 16;
                newCapacity = (newCapacity << 1);
                newCapacity = minCapacity > newCapacity ? minCapacity : newCapacity;
                // A doubled size that wraps negative is clamped to Integer.MAX_VALUE.
                newCapacity = (newCapacity >= Integer.MAX_VALUE || newCapacity < 0) ? Integer.MAX_VALUE : newCapacity;
                // An oversized growth is cut back to the bound when the request itself fits; a
                // request above the bound throws instead.
                if ((newCapacity > this.maxCapacity) && (minCapacity <= this.maxCapacity)) newCapacity = this.maxCapacity;
                if (newCapacity > this.maxCapacity) {
                    throw new ArgumentOutOfRangeException("size", "capacity was less than the current size.");
                }
            }
            char[] oldChars = chars;
            chars = new char[newCapacity];
            // Only the live prefix is carried into the new array.
            if (length > 0) {
                copyChars(0, oldChars, 0, length);
            }
        }
        // Runs on every call, even without growth, and callers rely on it to drop the cache before
        // they mutate.
        cachedString = null;
    }

    /**
     * The whole string is turned into a char array, then only the requested range is copied.
     */
    private void copyFromString(final int index, final String value, final int srcStart, final int count) {
        copyChars(index, value.toCharArray(), srcStart, count);
    }

    private void copyChars(final int index, final char[] src, final int srcStart, final int count) {
        System.arraycopy(src, srcStart, chars, index, count);
    }

    /**
     * Same as copyChars; System.arraycopy copies overlapping ranges as if through a temporary
     * array, so shifting within chars keeps the moved text intact.
     */
    private void shiftChars(final int index, final char[] src, final int srcStart, final int count) {
        System.arraycopy(src, srcStart, chars, index, count);
    }

    private void putChar(final int index, final char c) {
        if (index > chars.length) throw new ArgumentOutOfRangeException("idx");
        chars[index] = c;
    }
}
