/*
 * Yields every element of a wrapped source Iterable, then one extra item once the source runs out.
 * Each iterator() call starts a new source iterator. hasNext pre-fetches one element into current
 * and next hands it out, so repeated hasNext calls skip nothing.
 */
package com.belvovio.merger.internal.c.a.n.internal.linq;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class AppendIterable implements Iterable {
		final Iterable source;
        final Object item;

		AppendIterable(Iterable source, Object item) {
			this.source = source;
			this.item = item;
		}

		@Override
		public Iterator iterator() {
			return new Iterator<Object>(){

				final Iterator<?> iterator = source.iterator();
				boolean appended = false;
				boolean hasCurrent = false;
				Object current;

				@Override
				public void remove() { return; }

				@Override
				public boolean hasNext() {
					return moveNext();
				}

				@Override
				public Object next() {
					if (hasCurrent==false) moveNext();
					if (hasCurrent) {
						hasCurrent = false;
						return current;
					}
					throw new NoSuchElementException();
				}

				private boolean moveNext() {
					if (this.hasCurrent) return true;
					if (!this.iterator.hasNext()) {
						// The appended flag lets the extra item be emitted only once; after that
						// every call returns false.
						if (!this.appended) {
							this.appended = true;
							this.hasCurrent = true;
							this.current = item;
							return true;
						}
						else return false;
					}
					else {
						this.current = this.iterator.next();
						this.hasCurrent = true;
						return true;
					}
				}
			};
		}
}
