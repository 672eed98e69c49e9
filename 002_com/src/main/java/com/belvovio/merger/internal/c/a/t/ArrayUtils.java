package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericCollection;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Array utilities.
 */
public class ArrayUtils {
  /**
   * Converts iterable instance to array of given type.
   *
   * @param cls      The type of items.
   * @param iterable The iterable instance
   * @param <T>      The type of items.
   * @return Returns array.
   */
  static <T> T[] toArray(Class<T> cls, Iterable<T> iterable) {
    // A sized collection is copied in one step into an array of its exact size. Any other iterable
    // is drained item by item.
    IGenericCollection<T> col = TypeCaster.as(iterable, IGenericCollection.class);
    if (col != null) {
      Object[] array = TypeCaster.newArray(cls, col.size());
      col.copyToTArray((T[]) array, 0);
      return (T[]) array;
    }
    List<T> list = new ArrayList<T>();
    Iterator<T> iterator = iterable.iterator();
    try {
      while (iterator.hasNext()) {
        list.add(iterator.next());
      }
    } finally {
      // The iterator is disposed even when iteration throws.
      if (TypeCaster.is(iterator, Disposable.class)) {
        ((Disposable) iterator).dispose();
      }
    }

    // Array.newInstance gives the runtime element type cls, so an empty input yields a zero-length
    // T[] rather than an Object[].
    return list.toArray((T[]) Array.newInstance(cls, list.size()));
  }
}
