/*
 * Reports the effective radius of a wrapped SoftEdge effect, giving 0 when the radius is NaN, and
 * bases equality and the text description on that reported radius alone.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.util.ObjectConverter;
import com.belvovio.merger.internal.codes.ms.System.DoubleHelper;
import com.belvovio.merger.internal.codes.ms.System.ObjectUtils;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

final class SoftEdgeEffectiveData extends EffectDataWrapper<SoftEdge> implements ISoftEdgeEffectiveData, IEffectSource, FillFormatBase {
  SoftEdgeEffectiveData(SoftEdge edge) {
    super(edge);
  }

  @Override
  public final double getRadius() {
    // A radius that ObjectUtils.areEqual judges equal to NaN is reported as 0.0.
    return !ObjectUtils.areEqual(this.effect.getRadius(), Double.NaN) ? this.effect.getRadius() : 0.0D;
  }

  @Override
  public boolean equals(Object obj) {
    if (ObjectUtils.referenceEquals(this, obj)) {
      return true;
    } else {
      SoftEdgeEffectiveData other = (SoftEdgeEffectiveData)ObjectConverter.tryCast(obj, SoftEdgeEffectiveData.class);
      if (other == null) {
        return false;
      } else {
        // Only the reported radius is compared, so other state of the wrapped effect is ignored.
        return this.getRadius() == other.getRadius();
      }
    }
  }

  @Override
  public final EffectValue resolveEffect(EffectValue fillFormat) {
    return fillFormat;
  }

  @Override
  public final String describe() {
    return StringHelper.concat(new Object[]{ObjectUtils.getType(this).getName(), ' ', DoubleHelper.format(this.getRadius())});
  }
}
