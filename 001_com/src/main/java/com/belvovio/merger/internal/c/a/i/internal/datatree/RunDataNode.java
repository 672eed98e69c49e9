/*
 * One run: a value of type T plus an int length, exposed as the RunData and Length members. The
 * two constructors differ only in the type declared for RunData, which decides how
 * deserializeValue reads a dictionary found under that key.
 */
package com.belvovio.merger.internal.c.a.i.internal.datatree;

import com.belvovio.merger.internal.vendor.common.lib.internal.delegates.getters.ValueGetter;
import com.belvovio.merger.internal.vendor.common.lib.internal.runtime.ItemSetter;
import com.belvovio.merger.internal.vendor.common.lib.internal.runtime.ResourceContext;
import com.belvovio.merger.internal.vendor.common.lib.internal.types.TypeChecks;

public class RunDataNode<T> extends DataObject {
  private T runData;
  public final T getRunData() {
    return runData;
  }

  public final void setRunData(T value) {
    runData = value;
  }

  private int length;
  public final int getLength() {
    return length;
  }

  public final void setLength(int value) {
    length = value;
  }

  /**
   * Used when a parent supplies a type parameter, so a nested dictionary under RunData is
   * deserialized as contextType.
   */
  public RunDataNode(ResourceContext contextType) {
    this.members.addItem(new MemberInfo(
            new ValueGetter<Object>() {
              @Override
              public Object get() {
                return RunDataNode.this.getRunData();
              }
            },
            new ItemSetter<Object>() {
              @Override
              public void set(Object value) {
                // Unchecked cast; T is erased, so nothing is checked here.
                RunDataNode.this.setRunData((T) value);
              }
            },
            contextType,
            new String[] { "RunData", "0" }
    ));
    this.members.addItem(new MemberInfo(
            new ValueGetter<Object>() {
              @Override
              public Object get() {
                return RunDataNode.this.getLength();
              }
            },
            new ItemSetter<Object>() {
              @Override
              public void set(Object value) {
                // The raw value goes through TypeChecks.convert rather than a cast; the getter
                // returns a boxed Integer, which serializeValue passes through unchanged.
                RunDataNode.this.setLength(TypeChecks.convert(value, int.class).intValue());
              }
            },
            TypeChecks.typeOf(int.class),
            new String[] { "Length", "1" }
    ));
  }

  /**
   * With RunData typed as Object, deserializeObject returns a Dictionary built from a nested
   * dictionary instead of a node.
   */
  public RunDataNode() {
    this.members.addItem(new MemberInfo(
            new ValueGetter<Object>() {
              @Override
              public Object get() {
                return RunDataNode.this.getRunData();
              }
            },
            new ItemSetter<Object>() {
              @Override
              public void set(Object value) {
                RunDataNode.this.setRunData((T) value);
              }
            },
            TypeChecks.typeOf(Object.class),
            new String[] { "RunData", "0" }
    ));
    this.members.addItem(new MemberInfo(
            new ValueGetter<Object>() {
              @Override
              public Object get() {
                return RunDataNode.this.getLength();
              }
            },
            new ItemSetter<Object>() {
              @Override
              public void set(Object value) {
                RunDataNode.this.setLength(TypeChecks.convert(value, int.class).intValue());
              }
            },
            TypeChecks.typeOf(int.class),
            new String[] { "Length", "1" }
    ));
  }
}
