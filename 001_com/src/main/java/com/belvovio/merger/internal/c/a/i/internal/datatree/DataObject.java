/*
 * Base for nodes that DataTreeSerializer maps to and from dictionaries: subclasses register
 * MemberInfo entries, and each object carries the chosen name-variant index plus the input keys
 * that matched no member.
 */
package com.belvovio.merger.internal.c.a.i.internal.datatree;

import com.belvovio.merger.internal.vendor.common.lib.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.vendor.common.lib.system.collections.Generic.List;

public abstract class DataObject {

  /**
   * Selects which entry of each member's names array is used as the key; it stays -1 until
   * deserializeObject sets it, and serialize reads names at this index.
   */
  private int index = -1;
  public final int getIndex() {
    return index;
  }

  public final void setIndex(int value) {
    index = value;
  }

  private Dictionary<String, Object> properties = new Dictionary<String, Object>();
  public final Dictionary<String, Object> getProperties() {
    return properties;
  }

  public final void setProperties(Dictionary<String, Object> value) {
    properties = value;
  }

  /**
   * Filled by subclass constructors; registration order sets precedence in findFirstIndex.
   */
  protected final List<MemberInfo> members = new List<MemberInfo>();
  public final MemberInfo[] getMembers() {
    return this.members.toArray(new MemberInfo[0]);
  }
}
