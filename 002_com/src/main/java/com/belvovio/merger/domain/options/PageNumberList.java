/*
 * Stores the page numbers passed at construction and returns them as a primitive int array through
 * IPager, so explicit page lists and page ranges are read the same way.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.options.interfaces.IPager;
import com.belvovio.merger.internal.c.a.ms.System.Array;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import org.apache.commons.lang3.ArrayUtils;

/**
 * Class to deal with numbers of pages in split and preview options
 */

class PageNumberList implements IPager
{
  private final List<Integer> pages = new List<Integer>();
  
  @Override
  public final int[] getPages() {
    return ArrayUtils.toPrimitive(pages.toArray(new Integer[0]));
  }
  
  public PageNumberList() {
  }
  
  public PageNumberList(int[] pages) {
    this();
    // Null or empty input leaves the list empty, so getPages then returns an empty array.
    if (pages != null && pages.length > 0) {
      this.pages.addRange(Array.toGenericList(Array.boxing(pages)));
    }
  }
}
