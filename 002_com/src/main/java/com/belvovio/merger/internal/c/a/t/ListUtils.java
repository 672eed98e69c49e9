package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArrayHelper;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.util.List;

/**
 * Class with extention methods for List class
 */
public class ListUtils
  {
    /**
      * Combine two arrays into new one.
      
      * @param arr1 First array.
      * @param arr2 Second array.
    */
    static byte[] concatArrays(byte[] arr1, byte[] arr2)
    {
      if ((arr1 == null) && (arr2 == null))
        return new byte[0];

      if ((arr1 == null) || (arr1.length == 0))
        return arr2;

      if ((arr2 == null) || (arr2.length == 0))
        return arr1;

      byte[] arrRes = new byte[arr1.length + arr2.length];
      ArrayHelper.copy(ArrayHelper.wrap(arr1), 0, ArrayHelper.wrap(arrRes), 0, arr1.length);
      ArrayHelper.copy(ArrayHelper.wrap(arr2), 0, ArrayHelper.wrap(arrRes), arr1.length, arr2.length);
      return arrRes;
    }
    
  /**
   * Find first item in list based on a given condition.
   *
   * @param <T> The type of elements in the list.
   * @param list The list of items to search.
   * @param query A function to test each element for a condition.
   * @param type Class used to produce the default value.
   * @return The first element of type T that passed var test. Or default if no such element is found.
   */
  public static <T> T find(List<T> list, ICondition<T> query, Class type) {
    for (int i=0;i<list.size();i++)
    {
      if (query.check(list.get(i)))
      {
        return list.get(i);
      }
    }
    // No match: default value of the given type
    return (T) TypeCaster.getDefault(type);
  }

    /**
     * Find the first item in list based on a given condition. Returns default(T) when
     * there is no matching items in the list
     * @param type The type of the elements in the list.
     * @param list The list of items to search.
     * @param query A function for test each element for a condition.
     * @param <T> item object 
     * @return The first item that passed var test. or a default(T) if no such item is found
     */
    static <T> T findOrDefault(Class<T> type, List<T> list, ICondition<T> query)
    {
      return ListUtils.find(list, query, type);
    }

    /**
     * Check an array for all vaules to be equal to zero (0).
     * @param data Array to be checked.
     * @return true if all array cell contain zero (0), otherwise return false.
     */
  static boolean isAllZero(byte[] data)
    {
      for(int i=0; i< data.length; i++)
      {
        if(TypeCaster.convert(data[i], 6) != 0)
        {
          return false;
        }
      }
      return true;
    }
  }
