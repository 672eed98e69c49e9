package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;

import java.util.AbstractList;
import java.util.Iterator;

/**
 *Represents a collection of one or more availability periods belonging to a single resource.
 */
public class AvailabilityPeriodCollection extends AbstractList<AvailabilityPeriod> {
  /**
   * The second constructor uses the given list itself, so changes made here are seen by whoever
   * holds that list, and the other way round.
   */
  private final IGenericList<AvailabilityPeriod> periods;
  private final Resource resource;

  /**
   * Initializes new instance of the <see cref="AvailabilityPeriodCollection"/> class.
   *
   * @param resource The resource to which the availability periods in this collection belong.
   */
  AvailabilityPeriodCollection(final Resource resource) {
    super();
    this.resource = resource;
    this.periods = new List<AvailabilityPeriod>();
  }

  /**
   * Initializes new instance of the <see cref="AvailabilityPeriodCollection"/> class.
   *
   * @param resource The resource to which the availability periods in this collection belong.
   * @param periods  The collection of availability periods.
   */
  AvailabilityPeriodCollection(final Resource resource, final IGenericList<AvailabilityPeriod> periods) {
    super();
    this.resource = resource;
    this.periods = periods;
  }

  /**
   * Insert an availability period into the collection.
   */
  @Override
  public boolean add(AvailabilityPeriod value) {
    // The period is tied to this collection's resource before it is stored. Any exception in
    // either step returns false instead of propagating, and the resource link may already be set
    // by then.
    try {
      value.setResource(resource);
      periods.addItem(value);
    } catch (Exception ex) {
      return false;
    }

    return true;
  }

  /**
   * Clear the collection.
   */
  @Override
  public void clear() {
    // Every period is detached from the resource before the list is emptied.
    for (AvailabilityPeriod avail : periods) {
      avail.setResource(null);
    }
    periods.clear();
  }

  /**
   * Returns <see cref="AvailabilityPeriod"/> instance by the index.
   *
   * @param index The period index.
   * @return Availability period.
   */
  @Override
  public AvailabilityPeriod get(int index) {
    return this.periods.getItem(index);
  }

  /**
   * Returns iterator over the collection.
   *
   * @return Iterator instance.
   */
  @Override
  public Iterator<AvailabilityPeriod> iterator() {
    return periods.iterator();
  }

  /**
   * Removes the specified period from the collection by its index.
   *
   * @param index The period index.
   * @return The removed availability period.
   */
  @Override
  public AvailabilityPeriod remove(int index) {
    // The period is detached from the resource, then removed. A bad index fails at the lookup,
    // before anything changes.
    AvailabilityPeriod period = periods.getItem(index);
    period.setResource(null);
    periods.removeAt(index);
    return period;
  }

  @Override
  public AvailabilityPeriod set(int index, AvailabilityPeriod element) {
    // Replaces the item in place and returns the old period. The resource links of both periods
    // are left as they were.
    AvailabilityPeriod old = periods.getItem(index);
    periods.setItem(index, element);
    return old;
  }

  /**
   * The number of availability periods in this collection.
   */
  @Override
  public int size() {
    return periods.size();
  }
}
