package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.IntComparer;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ReferenceComparer;

/**
 * Represents a filter.
 */
public class Filter implements Comparable<Filter> {
  private Project parentProject;
  private int uid;
  private int position;
  private String name;
  private int filterType;
  private FilterCriteria criteria;
  private boolean showInMenu;
  private boolean showRelatedSummaryRows;

  @Override
  public final int compareTo(Filter other) {
    if (other == null) return 1;
    return IntComparer.compare(getUid(), other.getUid());
  }

  public final boolean equals(Filter other) {
    if (ReferenceComparer.referenceEquals(null, other)) return false;
    if (ReferenceComparer.referenceEquals(this, other)) return true;
    return getUid() == other.getUid();
  }

  // Object members

  @Override
  public boolean equals(Object obj) {
    if (ReferenceComparer.referenceEquals(null, obj)) return false;
    if (ReferenceComparer.referenceEquals(this, obj)) return true;
    return
        ReferenceComparer.getType(obj) == ReferenceComparer.getType(this) &&
            equals((Filter)obj);
  }

  public final void setCriteria(FilterCriteria value) {
    criteria = value;
  }

  /**
   * Gets the filter type.
   *
   * @return an int
   */
  public final int getFilterType() {
    return filterType;
  }

  final void setFilterType(int value) {
    filterType = value;
  }

  final void setPosition(int value) {
    position = value;
  }

  /**
   * Sets the name of the filter.
   *
   * @param value the name
   */
  public final void setName(java.lang.String value) {
    name = value;
  }

  final void setParentProject(Project parentProject) {
    this.parentProject = parentProject;
  }

  /**
   * Sets the value which indicates whether to show the filter in the filter drop down menu.
   *
   * @param value whether to show the filter in the menu
   */
  public final void setShowInMenu(boolean value) {
    showInMenu = value;
  }

  /**
   * Sets the value indicating whether or not other summary rows will display.
   *
   * @param value whether related summary rows are shown
   */
  public final void setShowRelatedSummaryRows(boolean value) {
    showRelatedSummaryRows = value;
  }

  /**
   * Gets the unique identifier for the filter.
   *
   * @return an int
   */
  public final int getUid() {
    return uid;
  }

  final void setUid(int value) {
    uid = value;
  }

  @Override
  public int hashCode() {
    return getUid();
  }
}
