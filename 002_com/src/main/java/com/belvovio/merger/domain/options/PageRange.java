/*
 * Describes a range of pages filtered by a mode and expands it on demand into the page numbers it
 * covers. The constructor checks the bounds once. getPages then calls computePages, which walks
 * every number from start to end and keeps those the mode selects.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.options.interfaces.IPager;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.System.NotImplementedException;
import org.apache.commons.lang3.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to deal with range of pages
 */

class PageRange implements IPager
{
  
  private int startPage;
  
  public final int getStartPage() {
    return startPage;
  }
  
  private void setStartPage(int value) {
    startPage = value;
  }
  
  private int endPage;
  
  public final int getEndPage() {
    return endPage;
  }
  
  private void setEndPage(int value) {
    endPage = value;
  }
  
  private int mode;
  
  public final int getMode() {
    return mode;
  }
  
  private void setMode(int value) {
    mode = value;
  }
  
  public PageRange(int startPage, int endPage, int mode) throws Exception {
    // Equal bounds are allowed and give a one-page range.
    if (startPage > endPage) {
      throw new BelvoVioMergerException("Start number mustn't be more then end number");
    }
    setStartPage(startPage);
    setEndPage(endPage);
    setMode(mode);
  }
  
  final int[] computePages() {
    List<Integer> result = new ArrayList<Integer>();
    // The constructor guarantees start <= end, so the loop runs at least once and an unsupported
    // mode always throws. Example: start 3, end 8, odd mode gives 3, 5, 7.
    for (int i = getStartPage(); i <= getEndPage(); i++) {
      if (Integer.valueOf(getMode()).equals(RangeMode.AllPages)) {
        result.add(i);
      } else if (Integer.valueOf(getMode()).equals(RangeMode.OddPages)) {
        if ((i % 2) == 1) {
          result.add(i);
        }
      } else if (Integer.valueOf(getMode()).equals(RangeMode.EvenPages)) {
        // Zero counts as even here.
        if ((i % 2) == 0) {
          result.add(i);
        }
      } else {
        throw new NotImplementedException("Mode value is not supported");
      }
    }
    return ArrayUtils.toPrimitive(result.toArray(new Integer[0]));
  }
  
  private int[] pages;
  
  @Override
  public final int[] getPages() {
    // Recomputed on every call, so the field only keeps the latest result.
    pages = computePages();
    return pages;
  }
}
