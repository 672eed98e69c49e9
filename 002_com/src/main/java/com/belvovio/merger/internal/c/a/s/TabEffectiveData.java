/*
 * Copies a tab's position and alignment from a source and orders tabs by position. compareTo casts
 * its argument to ITab, so it throws ClassCastException for any other object.
 */
package com.belvovio.merger.internal.c.a.s;

public final class TabEffectiveData implements ITabEffectiveData {
  private double position;
  private int alignment;

  TabEffectiveData(ITabEffectiveData source) {
    this.alignment = source.getAlignment();
    this.position = source.getPosition();
  }

  @Override
  public double getPosition() {
    return this.position;
  }

  @Override
  public int getAlignment() {
    return this.alignment;
  }

  @Override
  public int compareTo(Object obj) {
    return com.belvovio.merger.internal.c.a.s.ms.System.Doubles.compare(this.getPosition(), ((ITab) obj).getPosition());
  }
}
