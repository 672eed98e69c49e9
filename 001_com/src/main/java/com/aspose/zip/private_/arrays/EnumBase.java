/*
 * Keeps a process-wide registry from enum classes to EnumInfo descriptors and answers name, value,
 * parse and format queries against them through static helpers. Each descriptor holds an
 * insertion-ordered name-to-value map filled by addValue. From that map it lazily builds parallel
 * arrays of names and values sorted by value, which nameOf binary-searches and toFlagsName walks
 * to split a value into named bits. Every query goes through getInfo, which forces loading of a
 * class not yet registered and fails if the class is still absent afterwards. Whether a descriptor
 * is a FlagsEnumInfo decides how 'G' formatting renders values that have no exact name.
 */
package com.aspose.zip.private_.arrays;

import com.aspose.zip.exceptions.ArgumentException;
import com.aspose.zip.exceptions.ArgumentNullException;
import com.aspose.zip.exceptions.FormatException;
import com.aspose.zip.exceptions.InvalidOperationException;
import com.aspose.zip.exceptions.NotImplementedException;
import com.aspose.zip.exceptions.OverflowException;
import com.aspose.zip.private_.conversion.ValueConverter;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public abstract class EnumBase extends Struct<EnumBase> {
    /**
     * Shared by all threads; every read and write below synchronizes on this map itself, and the
     * lock is released before the returned descriptor is used.
     */
    private static final TypeRegistry registry = new TypeRegistry();
    protected static class TypeRegistry extends HashMap<Class<?>, EnumInfo> {}
    /**
     * A second registration for the same class replaces the first.
     */
    public static void register(EnumInfo info) {
        synchronized (registry) {
            registry.put(info.getEnumType(), info);
        }
    }
    /**
     * Class.forName initializes the named class, so static code in it gets one chance to call
     * register; load errors are swallowed and surface only as the IllegalStateException when the
     * class is still missing.
     */
    private static EnumInfo getInfo(Class<?> enumType) {
        EnumInfo info;
        synchronized (registry) {
            if (!registry.containsKey(enumType)) {
                try {
                    Class.forName(enumType.getName());
                } catch (Exception e) { /* Ignore */ }
                if (!registry.containsKey(enumType))
                    throw new IllegalStateException();
            }
            info = registry.get(enumType);
        }
        return info;
    }
    private static EnumInfo.NameValueMap getValueMap(Class<?> enumType) {
        return getInfo(enumType).valueMap;
    }
    public static String getName(Class<?> enumType, long value) {
        return getInfo(enumType).nameOf(value);
    }
    /**
     * The value is first widened to long using the type code of its runtime class, so a boxed
     * Integer 3 and a Long 3 find the same name; an unmatched value gives null.
     */
    public static String getName(TypeInfo enumType, Object value) {
        if (value == null)
            throw new ArgumentNullException();
        long longValue = ValueConverter.toLong(value, TypeInfo.getTypeCode(ObjectTypes.typeOf(value)));
        return getName(enumType.getJavaClass(), longValue);
    }
    /**
     * Matching is case-sensitive; an unknown name raises ArgumentException from parseValue.
     */
    public static long getValue(Class<?> enumType, String name) {
        return getInfo(enumType).parseValue(name, false);
    }

    /// <summary>Converts value to representing long.</summary>
    /// <returns>value.</returns>
    public long get_Value() { throw new InvalidOperationException("should be overrided"); }

    /// <summary>Obtains a caption value.</summary>
    /// <returns>Caption for enum value</returns>
    public String get_Caption() { throw new InvalidOperationException("should be overrided"); }
    /**
     * Returns the map's key view, in the order values were added, not a copy.
     */
    public static Collection<String> getNames(Class<?> enumType) {
        return getValueMap(enumType).keySet();
    }
    public static String[] getNames(TypeInfo enumType) {
        return getValueMap(enumType.getJavaClass()).keySet().toArray(new String[0]);
    }
    /**
     * Values come out in insertion order, not sorted, boxed as Long whatever the underlying type.
     */
    public static com.aspose.zip.private_.arrays.SystemArray getValues(TypeInfo enumType) {
        Collection<Long> longCollection = getValueMap(enumType.getJavaClass()).values();
        return com.aspose.zip.private_.arrays.SystemArray.wrap(longCollection.toArray(new Long[longCollection.size()]));
    }
    /**
     * Linear search over the map values; the long is boxed so Long.equals does the comparison.
     */
    @Deprecated public static boolean isDefined(Class<?> enumType, long value) {
        return getValueMap(enumType).containsValue(value);
    }
    public static boolean isDefined(TypeInfo enumType, long value) {
        return isDefined(enumType.getJavaClass(), value);
    }
    public static boolean isDefined(TypeInfo enumType, String value) {
        return getValueMap(enumType.getJavaClass()).containsKey(value);
    }
    /**
     * Only a String name or a boxed Long, Integer, Short or Byte is checked; any other object,
     * null included, gives false.
     */
    public static boolean isDefined(TypeInfo enumType, Object value) {
        if (value instanceof String)
            return isDefined(enumType, (String) value);
        if (value instanceof Long)
            return isDefined(enumType, ((Long) value).longValue());
        if (value instanceof Integer)
            return isDefined(enumType, ((Integer) value).longValue());
        if (value instanceof java.lang.Short)
            return isDefined(enumType, ((java.lang.Short) value).longValue());
        if (value instanceof java.lang.Byte)
            return isDefined(enumType, ((java.lang.Byte) value).longValue());
        return false;
    }
    public static String format(Class<?> enumType, long value, String format) {
        throw new NotImplementedException();
    }
    public static String format(TypeInfo enumType, Object value, String format)
    {
        // Arguments are checked in this order: type, enum-ness, value, format, so a null format is
        // reported only after the other arguments pass.
        if (enumType == null) {
            throw new ArgumentNullException("enumType");
        }
        if (!enumType.inheritsValueBase()) {
            throw new ArgumentException("Type provided must be an Enum.", "enumType");
        }
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (format == null) {
            throw new ArgumentNullException("format");
        }
        TypeInfo valueType = ValueConverter.getTypeInfo(value.getClass());
        TypeInfo underlyingType = getUnderlyingType(enumType);
        long result = 0L;
        // An enum-like value must be exactly of enumType; it yields its number through get_Value
        // when it is a NamedFlagValue subclass, or is read directly when it is a Long or a name
        // String.
        if (valueType.inheritsValueBase()) {
            if (valueType != enumType)
            {
                throw new ArgumentException(Objects2.format("Object must be the same type as the enum. The type passed in was '{0}'; the enum type was '{1}'.", new Object[] {  valueType.toString(), enumType.toString() }));
            }
            if (valueType.getSuperclass().sameClassAs(ValueConverter.getTypeInfo(NamedFlagValue.class)))
            {
                result = ((EnumBase)value).get_Value();
            }
            else if (valueType.sameClassAs(ValueConverter.getTypeInfo(Long.class)) || valueType.sameClassAs(ValueConverter.getTypeInfo(long.class)))
            {
                result = (Long)value;
            }
            else if (valueType.sameClassAs(ValueConverter.getTypeInfo(String.class)))
            {
                result = getValue(enumType.getJavaClass(), (String)value);
            }
        }
        else
        {
            // A plain number must have exactly the underlying type, so an Integer 3 passed for an
            // enum whose underlying type is Long is rejected rather than widened.
            if (valueType != underlyingType)
            {
                throw new ArgumentException(Objects2.format("Enum underlying type and the object must be same type or object. Type passed in was '{0}'; the enum underlying type was '{1}'.", new Object[] {  valueType.toString(), underlyingType.toString() }));
            }
            result = Conversions.toInt64(value);
        }
        // Only a single-letter format is accepted; longer strings such as "GG" fail here before
        // the switch.
        if(format.length() != 1)
        {
            throw new FormatException("Format String can be only \"G\", \"g\", \"X\", \"x\", \"F\", \"f\", \"D\" or \"d\".");
        }
        // 'G' on a FlagsEnumInfo still reaches toFlagsName through toName, so for flags enums 'G'
        // and 'F' give the same text.
        switch (format.charAt(0))
        {
            case 'G': // Name or long if unknown, based on an Enum type
            case 'g': // Name or long if unknown, based on an Enum type
                return formatName(enumType.getJavaClass(), result);
            case 'X': // Underlying value, in hexadecimal format
            case 'x': // Underlying value, in hexadecimal format
                // The number is first narrowed to the underlying width, so 0x12345 with a Short
                // underlying type becomes 0x2345 and is printed with the four-digit hex pattern.
                return formatHex(toUnderlyingValue(getUnderlyingType(enumType.getJavaClass()), result));
            case 'F': // Flags or long as long if not known, based on an Enum type
            case 'f': // Flags or long as long if not known, based on an Enum type
                return formatFlags(enumType.getJavaClass(), Long.valueOf(result));
            case 'D':
            case 'd':
                // Prints the signed long regardless of the underlying type.
                return Int64Extensions.toDecimalString(result);
        }
        // Reached by any other single character, for example 'Z'.
        throw new FormatException("Format String can be only \"G\", \"g\", \"X\", \"x\", \"F\", \"f\", \"D\" or \"d\".");
    }
    private static String formatName(Class<?> enumType, long value) {
        return getInfo(enumType).toName(value);
    }
    private static String formatFlags(Class<?> enumType, Long value) {
        return getInfo(enumType).toFlagsName(value.longValue());
    }
    /**
     * The pattern width follows the boxed type produced by toUnderlyingValue; a value whose type
     * code matches none of the cases raises InvalidOperationException.
     */
    private static String formatHex(Object value) {
        switch (TypeInfo.getTypeCode(ValueConverter.getTypeInfo(value.getClass()))) {
            case 5: return SByteExtensions.format(((java.lang.Byte) value).byteValue(), "X2", null);
            case 6: return ByteExtensions.format(((java.lang.Byte) value).byteValue(), "X2", null);
            case 7: return Int16Extensions.format(((java.lang.Short) value).shortValue(), "X4", null);
            case 8: return UInt16Extensions.format(((Integer) value).intValue(), "X4", null);
            case 9: return Int32Extensions.format(((Integer) value).intValue(), "X8", null);
            case 10: return UInt32Extensions.format(((Long) value).longValue(), "X8", null);
            case 11: return Int64Extensions.format(((Long) value).longValue(), "X16", null);
            case 12: return UInt64Extensions.format(((Long) value).longValue(), "X16", null);
        }
        throw new InvalidOperationException("Unknown enum type.");
    }
    /**
     * Casting drops the high bits, e.g. 300 with a Byte underlying type becomes 44; any type other
     * than the three listed stays a Long.
     */
    private static Object toUnderlyingValue(Class<?> underlyingType, long value) {
        if (underlyingType == java.lang.Byte.class || underlyingType == byte.class)
            return java.lang.Byte.valueOf((byte) value);
        if (underlyingType == java.lang.Short.class || underlyingType == short.class)
            return java.lang.Short.valueOf((short) value);
        if (underlyingType == Integer.class || underlyingType == int.class)
            return Integer.valueOf((int) value);
        return Long.valueOf(value);
    }
    public static String toString(Class<?> enumType, long value)
    {
        return formatName(enumType, value);
    }
    public static long parse(Class<?> enumType, String value) {
        return parse(enumType, value, false);
    }
    public static final char[] EnumSeparatorCharArray = new char[]{','};
    /**
     * A single comma-free item is first tried as an integer; otherwise every comma-separated item
     * is trimmed, looked up as a name and OR-ed in, so "A, C" with A = 1 and C = 4 gives 5.
     */
    public static long parse(Class<?> enumType, String value, Boolean ignoreCase) {
        String[] names = Objects2.split(value, EnumSeparatorCharArray);
        if (names.length == 1) {
            long[] r = new long[1];
            // A numeric input must fit in an int, so "3000000000" raises OverflowException;
            // numbers are recognized only when there is one item, so "1, 2" is looked up as two
            // names.
            if (Int64Extensions.tryParse(value, 7, null, r)) {
                if (r[0] > Integer.MAX_VALUE || r[0] < Integer.MIN_VALUE) {
                    throw new OverflowException();
                }
                return r[0];
            }
        }
        EnumInfo info = getInfo(enumType);
        long result = 0;
        for (String name : names) {
            // ignoreCase is unboxed here, so it must not be null; an unknown item raises
            // ArgumentException and aborts the whole parse.
            result |= info.parseValue(name.trim(), ignoreCase);
        }
        return result;
    }
    public static long parse(TypeInfo enumType, String value) {
        return parse(enumType.getJavaClass(), value);
    }
    public static long parse(TypeInfo enumType, String value, Boolean ignoreCase) {
        return parse(enumType.getJavaClass(), value, ignoreCase);
    }
    public static Class<? extends Number> getUnderlyingType(Class<?> enumType) {
        return  getInfo(enumType).getUnderlyingType2();
    }
    public static TypeInfo getUnderlyingType(TypeInfo enumType) {
        return ValueConverter.getTypeInfo(getUnderlyingType(enumType.getJavaClass()));
    }
    public static Object toObject(TypeInfo enumType, Object value) {
        throw new NotImplementedException();
    }
    public static abstract class EnumInfo {
        /**
         * Insertion-ordered so getNames, getValues and parseValue see entries in the order
         * addValue received them; re-adding a name replaces its value in place.
         */
        protected static class NameValueMap extends LinkedHashMap<String, Long> {}
        private final Class<?> enumType;
        private final Class<? extends Number> underlyingType;
        protected final NameValueMap valueMap;
        /**
         * Parallel arrays sorted by value, built by sortValues; names set to null marks them
         * stale.
         */
        String[] names;
        long[] sortedValues;
        protected EnumInfo(Class<? extends EnumBase> enumType, Class<? extends Number> underlyingType) {
            this.enumType = enumType;
            this.underlyingType = underlyingType;
            this.valueMap = new NameValueMap();
        }
        /**
         * Clearing names is enough to force a rebuild, since sortValues reuses the arrays only
         * when both are non-null.
         */
        protected final void addValue(String name, long value) {
            valueMap.put(name, value);
            names = null; //invalidate names
        }
        public final Class<?> getEnumType() {
            return enumType;
        }
        public final Class<? extends Number> getUnderlyingType2() {
            return underlyingType;
        }
        /**
         * When two names share a value, the binary search may land on either of them; a missing
         * value gives null.
         */
        protected String nameOf(long value) {
            sortValues();
            int index = indexOf(this.sortedValues, value);
            return index >= 0 ? names[index] : null;
        }
        /**
         * The local names array shadows the field and is published to it only after sorting
         * finishes.
         */
        private void sortValues() {
            if (names != null && sortedValues != null) return;
            long[] values = new long[valueMap.size()];
            String[] names = new String[valueMap.size()];
            int i = 0;
            for (Map.Entry<String, Long> entry : valueMap.entrySet()) {
                values[i] = entry.getValue();
                names[i] = entry.getKey();
                i++;
            }
            // Stable insertion sort: an element moves left only past strictly greater values, so
            // equal values keep insertion order. Inserting 4, 1, 2 gives 1, 4, 2 after the first
            // pass and 1, 2, 4 after the second.
            Comparator comparator = com.aspose.zip.private_.collections.Comparers.DEFAULT;
            for (int c = 1; c < values.length; c++) {
                int hole = c;
                String name = names[c];
                long value = values[c];
                boolean insertRequired = false;
                while (comparator.compare(values[hole - 1], value) > 0) {
                    names[hole] = names[hole - 1];
                    values[hole] = values[hole - 1];
                    insertRequired = true;
                    // Stops at the first slot so values[hole - 1] is never read at index -1.
                    if (--hole == 0) {
                        break;
                    }
                }
                // When nothing shifted, the element is already in place and is left untouched.
                if (insertRequired) {
                    names[hole] = name;
                    values[hole] = value;
                }
            }
            this.names = names;
            this.sortedValues = values;
        }
        /**
         * The cached array is copied before being handed to SystemArray; nameOf reads any negative
         * result as not found.
         */
        private static int indexOf(long[] sortedValues, long value) {
            long[] clone = new long[sortedValues.length];
            for (int i = 0; i < sortedValues.length; i++)
                clone[i] = sortedValues[i];
            return com.aspose.zip.private_.arrays.SystemArray.binarySearch(com.aspose.zip.private_.arrays.SystemArray.wrap(clone), value);
        }
        /**
         * For a plain enum, an unnamed value prints as its decimal digits, e.g. 7 becomes "7".
         */
        protected String toName(long value) {
            if (!(this instanceof FlagsEnumInfo)) {
                String owner = nameOf(value);
                if (null == owner)
                    return Long.toString(value);
                return owner;
            } else {
                return toFlagsName(value);
            }
        }
        /**
         * An exact name wins; zero without a name of its own prints as "0".
         */
        protected String toFlagsName(long value)
        {
            String owner = nameOf(value);
            if (null != owner)
                return owner;
            if (value == 0) {
                return Long.toString(value);
            }
            long originalValue = value;
            HashSet<String> values = new LinkedHashSet<String>();
            sortValues();
            // Walks values from lowest to highest, skipping zero, and takes each one whose bits
            // are all still set, clearing them afterwards. With A = 1, B = 2, C = 4, the value 5
            // takes A then C and gives "A, C"; 13 leaves bit 8 unclaimed and prints "13".
            for (int c = 0; c < sortedValues.length; c++) {
                long v2 = sortedValues[c];
                String n2 = names[c];
                if (v2 == 0) continue;
                if ((value & v2) == v2) {
                    values.add(n2);
                    value ^= v2;
                }
            }
            if (value != 0L)
                return Long.toString(originalValue);
            StringBuilder sb = new StringBuilder();
            // Joins with ", " and no trailing separator; names appear in ascending value order.
            for (Iterator<String> iterator = values.iterator(); iterator.hasNext();) {
                sb.append(iterator.next());
                if (!iterator.hasNext())
                    break;
                sb.append(", ");
            }
            return sb.toString();
        }
        /**
         * Linear scan in insertion order; with ignoreCase, the first name matching regardless of
         * case is returned.
         */
        public final long parseValue(String name, boolean ignoreCase)
        {
            for (Map.Entry<String, Long> entry: valueMap.entrySet())
                if (0 == Objects2.compare(entry.getKey(), name, ignoreCase))
                    return entry.getValue();
            throw new ArgumentException("Requested value '{0}' was not found.", name);
        }
    }
    /**
     * No members of its own; toName checks for this type to choose flag-style output.
     */
    public static abstract class FlagsEnumInfo extends EnumInfo {
        protected FlagsEnumInfo(Class<? extends EnumBase> enumType, Class<? extends Number> underlyingType) {
            super(enumType, underlyingType);
        }
    }
    public static abstract class PlainEnumInfo extends EnumInfo {
        protected PlainEnumInfo(Class<? extends EnumBase> enumType, Class<? extends Number> underlyingType) {
            super(enumType, underlyingType);
        }
    }
    /**
     * Clone returns the same instance and CloneTo copies nothing, so a copy shares the original
     * object.
     */
    @Override
    public void CloneTo(EnumBase dest) { }
    @Override
    public EnumBase Clone() { return this; }
    public static abstract class NamedFlagValue extends EnumBase {
        private long value;
        private String name;
        /**
         * Uses the low 32 bits of the value; equal objects have equal values, so equals and
         * hashCode stay consistent.
         */
        @Override
        public int hashCode() {
            return (int) value;
        }
        @Override
        public boolean equals(Object obj)
        {
            // Instances of different NamedFlagValue subclasses count as equal when both value and
            // name match.
            if (!(obj instanceof NamedFlagValue)) {
                return false;
            }
            NamedFlagValue nv = (NamedFlagValue)obj;
            return nv.value == value && Objects2.areEqual(nv.name, name);
        }
    }
}
