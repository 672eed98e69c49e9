package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;

/**
 * Represents availability information for a resource, such as its
 * availability start and finish date, and the maximum number of units
 * available to be scheduled during that period.
 */
public class AvailabilityPeriod {
  /**
   * Start and end go through copy() on every get and set. Passing null to either setter throws
   * NullPointerException.
   */
  private DateValue start = new DateValue();
  private DateValue end = new DateValue();
  /**
   * No range is enforced on the available units.
   */
  private double availableUnits;
  private Resource resource;

  /**
   * The date on which this availability period becomes valid.
   */
  DateValue getStart() {
    return start.copy();
  }

  void setStart(DateValue value) {
    start = value.copy();
  }

  /**
   * The date on which this availability period ceases to be valid.
   */
  DateValue getEnd() {
    return end.copy();
  }

  void setEnd(DateValue value) {
    end = value.copy();
  }

  /**
   * The maximum number of units of the containing resource that are available during this period of time.
   */
  public final double getAvailableUnits() {
    return availableUnits;
  }

  public final void setAvailableUnits(double value) {
    availableUnits = value;
  }

  /**
   * The resource to which this availability period belongs.
   */
  final void setResource(Resource value) {
    resource = value;
  }
}
