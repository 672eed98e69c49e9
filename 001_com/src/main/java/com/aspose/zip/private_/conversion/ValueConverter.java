package com.aspose.zip.private_.conversion;

import com.aspose.zip.exceptions.InvalidCastException;
import com.aspose.zip.exceptions.NotImplementedException;
import com.aspose.zip.exceptions.NullReferenceException;
import com.aspose.zip.private_.primitives.TypeUtils;
import com.aspose.zip.private_.arrays.Cloneable;
import com.aspose.zip.private_.arrays.Disposable;
import com.aspose.zip.private_.arrays.DoubleChecks;
import com.aspose.zip.private_.arrays.DynamicValue;
import com.aspose.zip.private_.arrays.FloatChecks;
import com.aspose.zip.private_.arrays.NullableWrapper;
import com.aspose.zip.private_.arrays.SystemArray;
import com.aspose.zip.private_.arrays.TypeInfo;
import com.aspose.zip.private_.arrays.UInt64Value;
import com.aspose.zip.private_.types.TypeSystem;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class ValueConverter {
    private final static Object constructorLock = new Object();
    private final static HashSet<Class<?>> loadedClasses = new HashSet<>();
    private final static HashMap<Class<?>, Constructor<?>> constructorCache = new HashMap<>();
    private final static HashMap<Class, InstanceFactory> factoryCache = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object, Class<T> type) {
        if (object == null)
            return type == NullableWrapper.class ? (T)new NullableWrapper<T>() : null;

        if (type == null)
            throw new IllegalStateException("type can't be null");

        if (type == SystemArray.class)
            return (T) asArrayWrapper(object);

        if (type.isArray())
            return (T) castArray(object, type);

        if (type.isPrimitive())
            throw new IllegalStateException("reference type or nullable type required");


        if (type == NullableWrapper.class)
            return toNullable(object, type);

        if (object.getClass() == NullableWrapper.class) {
            NullableWrapper<?> nullable = (NullableWrapper<?>) object;
            return (nullable.hasValue() && type.isInstance(nullable.getValue()))
                    ? (T) nullable.getValue()
                    : null;
            // Cast Nullable<T> -> T
        }

        return type.isInstance(object)
            ? (T) object
            : null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T toNullable(Object object, Class<T> type) {
        // type == NullableWrapper
        return type.isInstance(object)
            // NullableWrapper -> NullableWrapper
            ? (T) ((NullableWrapper) object).copy()
            // non-null T -> NullableWrapper
            : (T) new NullableWrapper(object);
    }

    private static SystemArray asArrayWrapper(Object object) {
        return SystemArray.class.isInstance(object)
            ? (SystemArray) object
            : object.getClass().isArray()
                ? SystemArray.wrap(object)
                : null;
    }

    private static boolean isArrayLike(Object object) {
        return SystemArray.class.isInstance(object)
            || object.getClass().isArray();
    }

    private static Object castArray(Object object, Class arrayClass) {
        if (SystemArray.class.isInstance(object))
            object = SystemArray.unwrap((SystemArray) object);

        return object.getClass().isArray() && arrayClass.isInstance(object)
            ? object
            : null;
    }

    private static boolean isArrayOf(Object object, Class arrayClass) {
        if (SystemArray.class.isInstance(object))
            object = SystemArray.unwrap((SystemArray) object);

        return object.getClass().isArray() && arrayClass.isInstance(object);
    }

    public static <T> boolean isInstanceOf(Object object, Class<T> type) {
        if (object == null)
            return false;

        if (type == null)
            throw new IllegalStateException("type can't be null");

        if (type == SystemArray.class)
            return isArrayLike(object);

        if (type.isArray())
            return isArrayOf(object, type);

        if (object instanceof NullableWrapper) {
            NullableWrapper nullable = (NullableWrapper) object;
            if (!nullable.hasValue())
                return false;

            if (type == NullableWrapper.class)
                return true;

            object = nullable.getValue(); // from Nullable to non-null
        }

        if (type.isPrimitive())
            type = (Class<T>) TypeUtils.toBoxedType(type); // from primitive to object type

        return type.isInstance(object);
    }

    public static boolean isIteratorOf(Iterator iterator, Class<Disposable> aClass) {
        return aClass.isInstance(iterator);
    }

    // size in bytes of the value identified by the type code
    public static byte sizeOfTypeCode(int code) {
        switch (code) {
        case 3:
        case 5:
        case 6:
            return 1;

        case 4:
        case 7:
        case 8:
            return 2;

        case 9:
        case 10:
        case 13:
            return 4;

        case 11:
        case 12:
        case 14:
            return 8;

        case 15:
            // TODO implement sizeof(DynamicValue)
            throw new NotImplementedException();

        default:
            throw new NotImplementedException();
        }
    }

    public static <T> T unwrapTo(Object object, Class<T> type) {
        if (object == null)
            if (getTypeInfo(type).isValueType())
                throw new IllegalStateException("Value type object can't be null");
            else
                return null;

        if (type == null)
            throw new IllegalStateException("type can't be null");

        if (type.equals(SystemArray.class) && object.getClass().isArray())
            return (T) SystemArray.wrap(object);

        if (type.isArray() && object instanceof SystemArray)
            return (T) SystemArray.unwrap((SystemArray) object);

        return (T) object;
    }

    public static byte toByte(Object object, int code) {
        switch (code) {
        case 4:     return (byte) ((char)object);
        case 5:
        case 6:       return  (byte)object;
        case 7:      return  (byte)(short)object;
        case 8:     return (byte) ((int)object & 0xFF);
        case 9:               return  (byte)(int)object;
        case 10:              return (byte) ((long)object & 0xFF);
        case 11:      return (byte) (long)object;
        case 12:     return (byte) (long)object;
        case 13: {
            float value = (float) object;
            if( FloatChecks.isInfinity(value) || FloatChecks.isNaN(value) )
                return 0;
            if(value > 0x7FFFFFFF)
                return 0;
            return (byte)((long)value & 0xFF);
        }
        case 14: {
            double value = (double) object;
            if(DoubleChecks.isNaN(value) || DoubleChecks.isInfinity(value))
                return 0;
            if(value >= 0x7FFFFFFFFFFFFFFFL)
                return 0;
            return (byte)(Double.valueOf(value).longValue() & 0xFF);
        }
        case 15: return DynamicValue.toByte(((DynamicValue) object).copy());
        default: throw new InvalidCastException();
        }
    }

    public static short toShort(Object value, int code) {
        switch (code) {
        case 4:     return (short) ((char)value);
        case 5:       return  (short)(byte)value;
        case 6:      return (short) ((byte)value & 0xFF);
        case 7:
                                  return  (short)value;
        case 8:               return (short) ((int)value & 0xFFFF);
        case 9:               return  (short) (int) value;
        case 10:              return (short) ((long)value & 0xFFFF);
        case 11:      return  (short) (long)value;
        case 12:     return  (short) (long)value;
        case 13: {
            float arg = (float) value;
            if( FloatChecks.isInfinity(arg) || FloatChecks.isNaN(arg) )
                return 0;
            if(arg > 0x7FFFFFFF)
                return 0;
            return (short)((long)arg & 0xFFFF);
        }
        case 14: {
            double arg = (double) value;
            if(DoubleChecks.isNaN(arg) || DoubleChecks.isInfinity(arg))
                return 0;
            if(arg > 0x7FFFFFFF)
                return 0;
            return (short)(double)arg;
        }
        case 15: return DynamicValue.toShort(((DynamicValue) value).copy());
        default: throw new InvalidCastException();
        }
    }

    public static int toUnsignedShort(Object value, int code) {
        switch (code) {
        case 4:
            return (int) ((char)value);

        case 5:
            return  (int) ((byte)value & 0xFFFF);

        case 6:
            return  (int) ((byte)value & 0xFF);

        case 7:
            return (int) ((short)value & 0xFFFF);

        case 8:
            return (int)value & 0xFFFF;

        case 9: {
            return  (int) ((int)value & 0xFFFF);
        }

        case 10:
            return  (int)(long)value & 0xFFFF;

        case 11:
            return  (int)(long)value & 0xFFFF;

        case 12:
            return  (int)(long)value & 0xFFFF;

        case 13: {
            float arg = (float) value;
            if( FloatChecks.isInfinity(arg) || FloatChecks.isNaN(arg) )
                return 0;
            if(arg > 0x7FFFFFFF)
                return 0;
            return (int)((long)arg & 0xFFFF);
        }

        case 14: {
            double arg = (double) value;
            if(DoubleChecks.isNaN(arg) || DoubleChecks.isInfinity(arg))
                return 0;
            if(arg >= 0x7FFFFFFFFFFFFFFFL)
                return 0;
            return (int)((long)arg & 0xFFFF);
        }

        case 15: return DynamicValue.toUnsignedShort(((DynamicValue) value).copy());

        default: throw new InvalidCastException();
        }
    }

    public static int toInt(Object value, int code) {
        switch (code) {
        case 4:     return  (int)(char)value;

        case 5:       return  (int)(byte)value;
        case 6:      return  (int)((byte)value & 0xFF);

        case 7:      return  (int)(short)value;
        case 8:     return  (int)((int)value & 0xFFFF);

        case 9:                return  (int)(int)value;
        case 10:              return  (int)((long)value & 0xFFFFFFFFL);

        case 11:      return  (int)(long)value;
        case 12:     return  (int)(long)value;

        case 13: {
            float arg = (float) value;
            if( FloatChecks.isInfinity(arg) || FloatChecks.isNaN(arg) )
                return 0x80000000;

            double rounded = arg > 0 ? Math.floor(arg) : Math.ceil(arg);
            if(rounded >= -2147483647 && rounded <= 2147483647)
                return (int) rounded;

            return 0x80000000;
        }

        case 14: {
            double arg = (double) value;
            if(DoubleChecks.isInfinity(arg) || DoubleChecks.isNaN(arg))
                return 0x80000000;
            double rounded = arg > 0 ? Math.floor(arg) : Math.ceil(arg);
            if(rounded >= -2147483647 && rounded <= 2147483647)
                return (int) rounded;

            return 0x80000000;
        }

        case 15: return DynamicValue.toInt(((DynamicValue) value).copy());
        default: throw new InvalidCastException();
        }
    }

    public static long toUnsignedInt(Object value, int code) {
        switch (code) {
        case 4:     return  (long)(char) value;

        case 5:       return  (long)(byte) value & 0xFFFFFFFFL;
        case 6:      return  (long)((byte) value & 0xFF);

        case 7:      return  (long)(short) value & 0xFFFFFFFFL;

        case 8:                return  (long)(int) value & 0xFFFFFFFFL;
        case 9:              return  (long)(int) value & 0xFFFFFFFFL;

        case 10:      return  (long) value & 0xFFFFFFFFL;
        case 11:      return  (long) value & 0xFFFFFFFFL;
        case 12:     return  (long) value & 0xFFFFFFFFL;

        case 13: {
            float arg = (float) value;

            if( FloatChecks.isInfinity(arg) || FloatChecks.isNaN(arg) )
                return 0;

            double rounded = arg > 0 ? Math.floor(arg) : Math.ceil(arg);
            if(rounded >= -4294967295L && rounded <= 4294967295L)
                return (long) rounded & 0xFFFFFFFFL;

            return 0;
        }

        case 14: {
            double arg = (double) value;

            if(DoubleChecks.isNaN(arg) || DoubleChecks.isInfinity(arg))
                return 0;
            if(arg >= 0x7FFFFFFFFFFFFFFFL)
                return 0;
            return (long)arg & 0xFFFFFFFFL;
        }

        case 15: return DynamicValue.toUnsignedInt(((DynamicValue) value).copy()) & 0xFFFFFFFFL;

        default: throw new InvalidCastException();
        }
    }

    public static long toLong(Object value, int code) {
        switch (code) {
        case 4:     return  ((char)value);

        case 5:       return  ((byte)value);
        case 6:      return  ((byte)value & 0xFF);

        case 7:      return  ((short)value);
        case 8:     return  ((int)value & 0xFFFF);

        case 9:                return  ((int)value);
        case 10:               return  ((long)value & 0xFFFFFFFFL);

        case 11:      return  (long) value;
        case 12:     return  (long) value;

        case 13: {
            float arg = (float) value;
            if( FloatChecks.isInfinity(arg) || FloatChecks.isNaN(arg) )
                return 0x8000000000000000L;
            double rounded = arg > 0 ? Math.floor(arg) : Math.ceil(arg);
            if(rounded >= -9223372036854775807L && rounded < 9223372036854775807L)
                return (long) rounded;

            return 0x8000000000000000L;
        }

        case 14: {
            double arg = (double) value;
            if(DoubleChecks.isInfinity(arg) || DoubleChecks.isNaN(arg))
                return 0x8000000000000000L;
            double rounded = arg > 0 ? Math.floor(arg) : Math.ceil(arg);
            if(rounded > -9223372036854775807L && rounded < 9223372036854775807L)
                return (long) rounded;

            return 0x8000000000000000L;
        }

        case 15: return DynamicValue.toLong(((DynamicValue) value).copy());
        default: throw new InvalidCastException();
        }
    }

    public static long toClampedLong(Object value, int code) {
        switch (code) {
        case 4:     return  (long)(char) value;
        case 5:       return  (long)(byte) value;
        case 6:      return  (long)((byte) value & 0xFF);

        case 7:
            return  (long)(short)value;

        case 8:     return  (long)(int) value;

        case 9:                return  (long)(int) value;
        case 10:              return  (long) value;

        case 11:      return (long)(long) value;
        case 12:     return (long)(long) value;

        case 13: {
            float arg = (float) value;
            if(FloatChecks.isPositiveInfinity(arg))
                return 0;

            if( FloatChecks.isNaN(arg) || FloatChecks.isNegativeInfinity(arg) )
                return 0x8000000000000000L;

            double rounded = arg > 0 ? Math.floor(arg) : Math.ceil(arg);
            if(rounded <= -9223372036854775808.0)
                return 0x8000000000000000L;

            if(rounded == 9223372036854775808.0) // 9223372036854775807 is not representable by double exactly
                return -9223372036854775808L;

            if(rounded > 9223372036854775807.0)
                return 0;

            return (long) rounded;
        }

        case 14: {
            double arg = (double) value;
            if(DoubleChecks.isPositiveInfinity(arg))
                return 0;
            if(DoubleChecks.isNaN(arg) || DoubleChecks.isNegativeInfinity(arg))
                return 0x8000000000000000L;

            double rounded = arg > 0 ? Math.floor(arg) : Math.ceil(arg);
            if(rounded <= -9223372036854775808.0)
                return 0x8000000000000000L;

            if(rounded == 9223372036854775808.0) // 9223372036854775807 is not representable by double exactly
                return 0x8000000000000000L;

            if(rounded > 9223372036854775807.0)
                return 0;

            return (long) rounded;
        }

        case 15: return DynamicValue.toUnsignedLong(((DynamicValue) value).copy());
        default: throw new InvalidCastException();
        }
    }

    public static double toDouble(Object object, int code) {
        switch (code) {
        case 4:     return (double)(char) object;
        case 5:       return  (double)(byte) object;
        case 6:      return  (double)((byte) object & 0xFF);

        case 7:      return  (double)(short) object;

        case 8:     return  (double)((int) object & 0xFFFF);

        case 9:                return  (double)(int) object;
        case 10:              return  (double)((long) object & 0xFFFFFFFFL);

        case 11:      return  (double)(long) object;
        case 12:     return  new UInt64Value((long) object).doubleValue();
        case 13:    return ((Float)object).doubleValue();

        case 14:    return (double) object;

        case 15: return DynamicValue.toDouble((((DynamicValue) object).copy()));
        default: throw new InvalidCastException();
        }
    }

    public static DynamicValue toDynamic(Object object, int code) {
        switch (code) {
        case 4:     return DynamicValue.fromChar((char)object);
        case 5:       return DynamicValue.fromSignedByte((byte)object);
        case 6:      return DynamicValue.fromByte((byte)object);

        case 7:      return DynamicValue.fromShort((short)object);

        case 8:     return DynamicValue.fromUnsignedShort((int)object);
        case 9:                return DynamicValue.fromInt((int)object);
        case 10:              return DynamicValue.fromUnsignedInt((long)object);
        case 11:      return DynamicValue.fromLong((long) object);
        case 12:     return DynamicValue.fromUnsignedLong((long)object);

        case 13:    return DynamicValue.fromFloat((float)object);

        case 14:    return DynamicValue.fromDouble((double) object);

        case 15: return ((DynamicValue) object).copy();

        default: throw new InvalidCastException();
        }
    }

    public static char toChar(Object value, int code) {
        switch (code) {
        case 4:     return (char) value;
        case 5:       return  (char)(byte) value;
        case 6:      return  (char)((byte) value & 0xFF);
        case 7:      return  (char)((short) value & 0xFFFF);
        case 8:     return (char)(int) value;
        case 9:                return  (char)(int) value;
        case 10:              return  (char)(long) value;
        case 11:      return  (char)(long) value;
        case 12:     return  (char)(long) value;
        case 13: {
            float arg = (float) value;
            if( FloatChecks.isNaN(arg) || FloatChecks.isInfinity(arg) )
                return (char)0;
            if(arg > 0xFFFFFFFFL)
                return 0;
            return (char)(Float.valueOf(arg).longValue() & 0xFFFF);
        }
        case 14: {
            double arg = (double) value;
            if(DoubleChecks.isNaN(arg) || DoubleChecks.isInfinity(arg))
                return 0;
            if(arg >= 0x7FFFFFFFFFFFFFFFL)
                return 0;
            return (char)(Double.valueOf(arg).longValue() & 0xFFFF);
        }
        case 15: return DynamicValue.toChar(((DynamicValue) value).copy());
        default: throw new InvalidCastException();
        }
    }


    public static Object cloneValue(Object object) {
        return object instanceof Cloneable
            ? ((Cloneable) object).Clone()
            : object;
    }

    public static Boolean boxBoolean(boolean value) {
        return value;
    }

    public static Byte boxByte(final byte value) {
        return value;
    }

    public static Integer boxInt(final int value) {
        return value;
    }

    public static Long boxLong(final long value) {
        return value;
    }

    public static <T> T requireNotNull(Object object, Class<T> type) {
        if (object == null)
            throw new NullReferenceException();

        return (T) object;
    }

    public static TypeInfo getTypeInfo(Class<?> javaType) {
        return TypeSystem.typeOf(javaType);
    }

    public static <T> T[] newArray(Class<T> elementType, int length) {
        return (T[]) SystemArray.unwrap(SystemArray.createArray(getTypeInfo(elementType), length));
    }

    @SuppressWarnings("unchecked")
    public static <T> Object createDefault(Class<T> type) {
        if (type.equals(byte.class) || type.equals(Byte.class)) {
            return (byte)0;
        } else if (type.equals(short.class) || type.equals(Short.class)) {
            return (short)0;
        } else if (type.equals(int.class) || type.equals(Integer.class)) {
            return 0;
        } else if (type.equals(long.class) || type.equals(Long.class)) {
            return 0L;
        } else if (type.equals(char.class) || type.equals(Character.class)) {
            return '\u0000';
        }  else if (type.equals(boolean.class) || type.equals(Boolean.class)) {
            return false;
        } else if (type.equals(float.class) || type.equals(Float.class)) {
            return 0.0f;
        } else if (type.equals(double.class) || type.equals(Double.class)) {
            return 0.0;
        } else if (type.equals(DynamicValue.class)) {
            return DynamicValue.ZERO.copy();
        } else if (CloneableValue.class.isAssignableFrom(type)) {
            boolean initialized;
            synchronized (loadedClasses) {
                initialized = loadedClasses.contains(type);
            }

            if (!initialized) {
                try {
                    Class.forName(type.getName());
                } catch(Exception e) { //explicit initialization
                }
                synchronized (loadedClasses) {
                    loadedClasses.add(type);
                }
            }
            try {
                InstanceFactory<T> factory = (InstanceFactory<T>) getRegisteredFactory(type);
                if (factory != null)
                    return factory.create();
                Constructor<T> defaultConstructor = getCachedConstructor(type);
                if (defaultConstructor == null) {
                    defaultConstructor = type.getConstructor();
                    if (defaultConstructor != null)
                        cacheConstructor(type, defaultConstructor);
                }
                synchronized (constructorLock) {
                    if (defaultConstructor.isAccessible())
                        return defaultConstructor.newInstance();
                    else
                        try {
                            defaultConstructor.setAccessible(true);
                            return defaultConstructor.newInstance();
                        } finally {
                            defaultConstructor.setAccessible(false);
                        }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        return null;
    }

    private static <T> Constructor<T> getCachedConstructor(Class<T> type) {
        synchronized (constructorCache) {
            return (Constructor<T>) constructorCache.get(type);
        }
    }

    private static <T> void cacheConstructor(Class<T> type, Constructor<T> constructor) {
        synchronized (constructorCache) {
            constructorCache.put(type, constructor);
        }
    }

    private static InstanceFactory getRegisteredFactory(Class<?> type) {
        synchronized (factoryCache) {
            return factoryCache.get(type);
        }
    }
    public static <T> void registerFactory(Class<T> type, InstanceFactory<T> factory) {
        synchronized (factoryCache) {
            factoryCache.put(type, factory);
        }
    }
}
