package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;

import java.util.Comparator;

/**
 * Represents the time-phased baseline data for an assignment.
 */
public class AssignmentBaselineCollection extends AttributeCollectionBase {
  private final ResourceAssignment assignment;
  private final List<AssignmentBaseline> baselines;

  AssignmentBaselineCollection(ResourceAssignment assignment) {
    this.assignment = assignment;
    baselines = new List<AssignmentBaseline>();
  }

  /**
   * Fills a new list from the given baselines, so later additions here do not reach the source
   * enumerable.
   */
  AssignmentBaselineCollection(ResourceAssignment assignment, IGenericEnumerable<AssignmentBaseline> baselines) {
    this.assignment = assignment;
    this.baselines = new List<AssignmentBaseline>(baselines);
  }

  void addBaseline(final AssignmentBaseline value) {
    baselines.addItem(value);
  }

  /**
   * Returns <see cref="AssignmentBaseline"/> instance by index.
   *
   * @param index The baseline index.
   * @return Baseline.
   */
  @Override
  public AssignmentBaseline get(int index) {
    return baselines.getItem(index);
  }

  AssignmentBaseline getBaselineAt(int index) {
    return get(index);
  }

  /**
   * @param obj Baseline instance to be removed.
   * @return <value>true</value>if has been removed; otherwise, <value>false</value> is returned.
   */
  @Override
  public boolean remove(Object obj) {
    // The cast means any non-null argument of another type throws ClassCastException rather than
    // returning false.
    return baselines.removeItem((AssignmentBaseline) obj);
  }

  /**
   * Remove <see cref="AssignmentBaseline"/> instance by index.
   *
   * @param index The baseline index.
   * @return Removed baseline.
   */
  @Override
  public AssignmentBaseline remove(int index) {
    // The item is fetched before removal so it can be returned. A bad index fails at get, before
    // anything is removed.
    AssignmentBaseline baseline = get(index);
    baselines.remove(index);
    return baseline;
  }

  @Override
  public int size() {
    return baselines.size();
  }

  /**
   * Uses supplied class to sort resource assignment baselines in the collection.
   *
   * @param comparer Sorting comparer.
   */
  @Override
  public void sort(Comparator comparer) {
    super.sort(comparer);
  }

  /**
   * Untyped access for the base collection, with the same bounds as get.
   */
  @Override
  Object getItemObject(int index) {
    return getBaselineAt(index);
  }
}
