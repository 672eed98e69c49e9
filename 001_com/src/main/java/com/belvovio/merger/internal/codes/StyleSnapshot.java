/*
 * Holds two shared references, an entry sequence and an Extents array, as a value-like object.
 * copy and both clone variants produce a new snapshot through copyTo, so copies share the same
 * references rather than duplicating them. equals and hashCode both use the two fields.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.codes.internal.hashing.HashHelper;
import com.belvovio.merger.internal.codes.internal.runtime.ValueTypeBase;
import com.belvovio.merger.internal.codes.ms.System.ObjectUtils;

import java.util.Arrays;

class StyleSnapshot extends ValueTypeBase {
  public IGenericEnumerable<StyleEntry> items;
  public Extents[] styles;
  
  public StyleSnapshot() {
  }
  
  /**
   * Assigns the references only, so the target sees later changes made to the same styles array or
   * items.
   */
  public void copyTo(final StyleSnapshot styleSnapshot) {
    styleSnapshot.items = this.items;
    styleSnapshot.styles = this.styles;
  }
  
  public StyleSnapshot copy() {
    final StyleSnapshot styleSnapshot = new StyleSnapshot();
    this.copyTo(styleSnapshot);
    return styleSnapshot;
  }
  
  @Override
  public Object clone() {
    return this.copy();
  }
  
  private boolean equalsFields(final StyleSnapshot obj) {
    return ObjectUtils.areEqual(obj.items, this.items) && ObjectUtils.areEqual(obj.styles, this.styles);
  }
  
  @Override
  public int hashCode() {
    // Combines the items hash with the element-wise array hash, using the usual 31 multiplier.
    return 31 * HashHelper.getHashCode((Object)(this.items)) + Arrays.hashCode(this.styles);
  }
  
  @Override
  public boolean equals(final Object obj) {
    // A null argument returns false before the identity and type checks run.
    if (ObjectUtils.referenceEquals(null, obj)) {
      return false;
    }
    if (ObjectUtils.referenceEquals(this, obj)) {
      return true;
    }
    if (!(obj instanceof StyleSnapshot)) {
      return false;
    }
    return this.equalsFields((StyleSnapshot)obj);
  }
  
  @Override
  public Object Clone() {
    return this.copy();
  }
}
