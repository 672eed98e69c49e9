package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.CostValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.IntComparer;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ReferenceComparer;

/**
 * Implements the base functionality for a primary or subproject baseline. The base baseline holds information about
 * the amount of work to be performed, and cost.
 */
public class Baseline implements Comparable<Baseline> {
  /**
   * The number of the baseline.
   */
  private int baselineNumber;

  /**
   * The BCWP value of this baseline.
   */
  private double bcwp;

  /**
   * The BCWS value of this baseline.
   */
  private double bcws;

  /**
   * The baseline cost.
   */
  private CostValue cost = new CostValue();

  /**
   * The baseline cost timephased source.
   */
  private CostTimephasedSource costSource;

  /**
   * The baseline work blocks.
   */
  private TimephasedBlock workBlocks;

  /**
   * The baseline work.
   */
  private Duration work = new Duration();

  Baseline() {
    super();
  }

  /**
   * Comparison method, required for collection sorting.
   *
   * @param rhs The baseline instance to compare this instance to.
   * @return An integer that indicates the relationship between this and rhs entities.
   */
  @Override
  public final int compareTo(Baseline rhs) {
    // A null argument ranks this baseline first by returning -1. Otherwise the order is by
    // baseline number, ascending.
    if (rhs == null) {
      return -1;
    }
    return IntComparer.compare(getBaselineNumber(), rhs.getBaselineNumber());
  }

  @Override
  public boolean equals(Object obj) {
    if (ReferenceComparer.referenceEquals(null, obj)) {
      return false;
    }
    if (ReferenceComparer.referenceEquals(this, obj)) {
      return true;
    }
    // Objects whose type keys differ are never equal, even with the same baseline number.
    if (ReferenceComparer.typeKey(obj) != ReferenceComparer.typeKey(this)) {
      return false;
    }
    return equals((Baseline) obj);
  }

  public final boolean equals(final Baseline other) {
    if (ReferenceComparer.referenceEquals(null, other)) {
      return false;
    }
    if (ReferenceComparer.referenceEquals(this, other)) {
      return true;
    }

    // Only the baseline number decides equality. Cost, work, BCWP and BCWS are ignored.
    return this.getBaselineNumber() == other.getBaselineNumber();
  }

  /**
   * The number of the baseline.
   */
  public final int getBaselineNumber() {
    return baselineNumber;
  }

  public final void setBaselineNumber(int value) {
    baselineNumber = value;
  }

    /*BCWP*/

  /**
   * The BCWP value of this baseline.
   */
  public final void setBcwp(double value) {
    bcwp = value;
  }

    /*BCWS*/

  /**
   * The BCWS value of this baseline.
   */
  public final void setBcws(double value) {
    bcws = value;
  }

    /*Cost*/

  /**
   * The baseline cost.
   */
  CostValue getCost() {
    // Cost and work go through copy() and Clone() on every get and set. A null argument to either
    // setter throws NullPointerException.
    return cost.copy();
  }

  void setCost(CostValue value) {
    cost = value.copy();
  }

    /*CostSource*/

  /**
   * The baseline cost timephased source.
   */
  final CostTimephasedSource getCostSource() {
    return costSource;
  }

  final void setCostSource(CostTimephasedSource value) {
    costSource = value;
  }

    /*WorkBlocks*/

  /**
   * The baseline work blocks.
   */
  final TimephasedBlock getWorkBlocks() {
    return workBlocks;
  }

  final void setWorkBlocks(TimephasedBlock value) {
    workBlocks = value;
  }

    /*Work*/

  /**
   * The baseline work.
   */
  public final Duration getWork() {
    return work.Clone();
  }

  public final void setWork(Duration value) {
    work = value.Clone();
  }

  /**
   * Hashing the baseline number matches equals.
   */
  @Override
  public int hashCode() {
    return getBaselineNumber();
  }
}
