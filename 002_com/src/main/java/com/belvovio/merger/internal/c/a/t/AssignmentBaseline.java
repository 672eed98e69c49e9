package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ObjectEquality;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.TimeInterval;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.util.Date;

/**
 * Represents time-phased baseline data for a resource assignment.
 */
public class AssignmentBaseline extends Baseline {
  /**
   * The assignment to which this primary baseline belongs.
   */
  private ResourceAssignment assignment;
  /**
   * The baseline finish date (of the assignment).
   */
  private DateValue finishValue;
  /**
   * The factor applied to baseline cost data.
   */
  private double factor;
  /**
   * The baseline start date (of the assignment).
   */
  private DateValue startValue;

  /**
   * The set of time-phased baseline data for the assignment.
   */
  private TimephasedDataCollection timephasedData;

  /**
   * Used internally to create a baseline for an assignment.
   */
  AssignmentBaseline() {
    super();
  }

  /**
   * Delegates to the typed overload, which treats null as unequal. Equality rests on the baseline
   * number alone, matching hashCode.
   */
  @Override
  public boolean equals(Object obj) {
    return equals(TypeCaster.as(obj, AssignmentBaseline.class));
  }

  /**
   * Indicates whether this baseline is equal to another baseline.
   *
   * @param other A primary baseline to compare with this baseline.
   * @return true if both baselines have the same baseline number; otherwise, false.
   */
  public final boolean equals(final AssignmentBaseline other) {
    // Only the baseline number is compared. Assignment, dates, factor and data are ignored.
    return other != null && ObjectEquality
        .areEqual(BaselineType.class, this.getBaselineNumber(), BaselineType.class, other.getBaselineNumber());
  }

  /**
   * The assignment to which this baseline belongs.
   */
  final ResourceAssignment getAssignment() {
    return assignment;
  }

  final void setAssignment(ResourceAssignment value) {
    assignment = value;
  }

  /**
   * The baseline finish date (of the assignment).
   */
  public final Date getFinish() {
    return DateValue.toDate(getFinishValue());
  }

  DateValue getFinishValue() {
    return finishValue;
  }

  void setFinishValue(DateValue value) {
    finishValue = value;
  }

  /**
   * The factor applied to baseline cost data.
   */
  final double getFactor() {
    return factor;
  }

  final void setFactor(double value) {
    factor = value;
  }

  /**
   * The baseline start date (of the assignment).
   */
  DateValue getStartValue() {
    return startValue;
  }

  void setStartValue(DateValue value) {
    startValue = value;
  }

  /**
   * The set of time-phased baseline data for the assignment.
   */
  public final TimephasedDataCollection getTimephasedData() {
    // Built once on the first request and then reused.
    if (timephasedData == null) {
      // Without an assignment there is no calendar or UID to build from. Nothing is cached, so a
      // later call tries again.
      if (getAssignment() == null) {
        return null;
      }

      Calendar calendar = getAssignment().getCalendar();
      TimephasedDataBuilder bld = new TimephasedDataBuilder(calendar);
      // The calendar is active only while the timephased data is built and is switched off at the
      // end.
      calendar.setActive(true);

      // With neither work blocks nor a cost source, work and cost are spread from start to finish.
      // Both dates must be set, otherwise the collection stays empty.
      if (this.getWorkBlocks() == null && this.getCostSource() == null) {
        timephasedData = new AssignmentTimephasedData(getAssignment());
        boolean isValidStart = getStartValue() != null;
        boolean isValidFinish = getFinish() != null;
        if (isValidStart && isValidFinish) {
          // The work between start and finish on the assignment calendar. Its value is the work
          // amount, and its ratio times the factor is the cost amount.
          TimeInterval allWork = calendar.getWorkUnitBetween(getStartValue().copy(), getFinishValue().copy())
                                         .getInterval().getTimeInterval();
                   /* work */
          bld.addTimephased(timephasedData, getStartValue().copy(), getFinishValue().copy(), allWork.getValue(),
              getAssignment().get(Asn.UID.Clone()).intValue(),
              BaselineFieldMap.getWorkField(getBaselineNumber()), true);
                    /*cost */
          bld.addTimephased(timephasedData, getStartValue().copy(), getFinishValue().copy(),
              allWork.getRatio() * getFactor(), getAssignment().get(Asn.UID.Clone()).intValue(),
              BaselineFieldMap.getCostField(getBaselineNumber()), true);
        }

      } else {
        // Otherwise work comes from the work blocks and cost from the cost source, under the work
        // and cost fields for this baseline number.
        timephasedData = new AssignmentTimephasedData(getAssignment());
                /* work */
        bld.addTimephased(timephasedData, getWorkBlocks(),
            getAssignment().get(Asn.UID.Clone()).intValue(),
            BaselineFieldMap.getWorkField(getBaselineNumber()));
                /* cost */
        bld.addTimephased(timephasedData, getCostSource(),
            getAssignment().get(Asn.UID.Clone()).intValue(),
            BaselineFieldMap.getCostField(getBaselineNumber()));
      }
      calendar.setActive(false);
    }

    return timephasedData;
  }

  /**
   * Using the baseline number as the hash keeps hashCode consistent with equals.
   */
  @Override
  public int hashCode() {
    return getBaselineNumber();
  }
}
