package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.util.AbstractList;
import java.util.Iterator;

/**
 * Represents primary baseline data associated with a resource.
 */
public class BaselineCollection extends AbstractList<Baseline> {
  private final List<Baseline> baselines;
  private final Resource resource;

  BaselineCollection(Resource resource) {
    this.resource = resource;
    this.baselines = new List<Baseline>();
  }

  /**
   * Fills a new list from the given baselines, so later additions here do not reach the source.
   */
  BaselineCollection(Resource resource, IGenericEnumerable<Baseline> baselines) {
    this.resource = resource;
    this.baselines = new List<Baseline>(baselines);
  }

  final void addBaseline(Baseline value) {
    baselines.addItem(value);
  }

  /**
   * Returns <see cref="Baseline"/> instance by its index.
   *
   * @param index The baseline index.
   * @return The baseline.
   */
  @Override
  public Baseline get(int index) {
    return baselines.getItem(index);
  }

  final Baseline getBaselineAt(int index) {
    return get(index);
  }

  /**
   * Find baseline by its number.
   *
   * @param number The baseline number to find.
   * @return The baseline instance.
   */
  final Baseline findBaseline(int number) {
    // An empty collection returns null without creating an iterator.
    if (baselines.size() == 0) {
      return null;
    }

    // Linear search. With duplicate numbers the first match in list order wins, and null means no
    // match.
    Iterator<Baseline> iterator = baselines.iterator();
    try {
      while (iterator.hasNext()) {
        Baseline b = iterator.next();
        if (b.getBaselineNumber() == number) {
          return b;
        }
      }
    } finally {
      // The finally block disposes the iterator even on an early return for a match.
      if (TypeCaster.is(iterator, Disposable.class)) {
        ((Disposable) iterator).dispose();
      }
    }

    return null;
  }

  @Override
  public final boolean remove(Object obj) {
    // The cast throws ClassCastException for any non-null argument that is not a Baseline.
    return baselines.removeItem((Baseline) obj);
  }

  /**
   * Remove <see cref="Baseline"/> instance by index.
   *
   * @param index The baseline index.
   * @return Removed baseline.
   */
  @Override
  public Baseline remove(int index) {
    // The baseline is fetched first so the removed one can be returned.
    Baseline baseline = get(index);
    baselines.remove(index);
    return baseline;
  }

  @Override
  public final int size() {
    return baselines.size();
  }
}
