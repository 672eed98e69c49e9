/*
 * Abstract store whose values are read and written through typed PropertyDescriptor keys.
 */
package com.belvovio.merger.internal.c.a.t;

abstract class IContainer<K>
{
    abstract <T> T getValue(PropertyDescriptor<T, K, ?> property);

    abstract <T> void setValue(PropertyDescriptor<T, K, ?> property, T value);
}
