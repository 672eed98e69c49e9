package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.SortedList;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * A strongly typed collection of filters.
 */
public class FilterCollection extends AbstractCollection<Filter> {
  private Project parentProject;
  private final SortedList<Integer, Filter> sortedFilters;

  FilterCollection(Project parentProject) {
    setParentProject(parentProject);
    sortedFilters = new SortedList<Integer, Filter>();
  }

  @Override
  public boolean add(Filter item) {
    sortedFilters.addItem(item.getUid(), item);
    item.setParentProject(getParentProject());
    return true;
  }

  /**
   * Gets the parent project for the filters.
   *
   * @return A {@link Project} reference
   */
  public final Project getParentProject() {
    return parentProject;
  }

  final void setParentProject(Project parentProject) {
    this.parentProject = parentProject;
  }

  @Override
  public Iterator<Filter> iterator() { return getSortedFilters().iterator(); }

  /**
   * Returns the number of elements contained in the collection.
   *
   * @return an int
   */
  @Override
  public final int size() {
    return sortedFilters.size();
  }

  // Builds the filters in key order, numbering their positions from 1.
  List<Filter> getSortedFilters()
  {
    List<Filter> sortedBuffer = new List<Filter>(sortedFilters.size() + 1);
    int i = 0;
    Iterator it = sortedFilters.iterator();
    while (it.hasNext()) {
      KeyValuePair kvPair = (KeyValuePair) it.next();
      sortedBuffer.addItem((Filter) kvPair.getValue());
      ((Filter) kvPair.getValue()).setPosition(++i);
      ((Filter) kvPair.getValue()).setParentProject(getParentProject());
    }
    return sortedBuffer;
  }
}
