/*
 * Manages the top-level bookmark list of a PDF, kept in the catalog's "Outlines" dictionary as a
 * chain of item objects linked by "First"/"Last" on the root and "Next"/"Prev" on each item. Reads
 * such as size, get_Item and indexOf walk that chain from "First" through the enumerator, keeping
 * a set of visited object ids so a looping chain ends instead of spinning. Writes (add, remove,
 * delete) relink neighbours in place and then rewrite the root's "Count". Positions are 1-based
 * throughout. Several getters create the root or a placeholder "First"/"Last" when these are
 * missing, so reading can change the document.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.IndexOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.factory.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.iterators.ResettableIterator;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryUtil;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.EngineDocument;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.objects.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStringObject;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class OutlineCollection extends Outlines {
	/**
	 * Lock object handed out by getSyncRoot; the class itself never locks on it.
	 */
	private Object syncRoot = new Object();
	/**
	 * Engine document whose catalog holds the outline root; each item wrapper built here gets it
	 * as its owner.
	 */
	EngineDocument engineDoc;

	/**
	 * Set only by the IDocument constructor; remapDestinationPage and the cross-document copy in
	 * insertItem depend on it.
	 */
	private IDocument document;

	public boolean hasNext() {
		return this.iterator().hasNext();
	}

	public OutlineItemCollection next() {
		return (OutlineItemCollection)this.iterator().next();
	}

	/**
	 * Counts top-level items plus any positive visible count of each item; for example three
	 * items, one reporting 2 and one reporting -1, give 3 + 2 = 5.
	 */
	private int calculateVisibleCount() {
		int result = this.size();
		OutlineCollection.OutlineEnumerator enumerator = this.getEnumerator();

		while (enumerator.moveNext()) {
			OutlineItemCollection item = enumerator.getCurrent();
			if (item.getVisibleCount() > 0) {
				result += item.getVisibleCount();
			}
		}

		return result;
	}

	@Override
	public int getVisibleCount() {
		// A stored "Count" on the root wins over recomputing; it is kept current by updateCount
		// after each add or remove.
		return engineDoc.getDocument().getOutlines().hasKey("Count")
				? DictionaryUtil.getInt(this.engineDoc.getDocument().getOutlines(), "Count", 0)
				: this.calculateVisibleCount();
	}

	/**
	 * Reports true also when "Outlines" exists but has no "First" entry resolving to a dictionary,
	 * and it never creates the root, unlike size or getFirst.
	 */
	boolean hasNoOutlines() {
		boolean noOutlines = true;

		if (this.engineDoc.getDocument().toDictionary().hasKey("Outlines")) {
			PdfDictionary outlines = this.engineDoc.getDocument().toDictionary()
					.get("Outlines").toDictionary();
			if (outlines != null && outlines.hasKey("First") && outlines.get("First").toDictionary() != null) {
				noOutlines = false;
			}
		}

		return noOutlines;
	}

	@Override
	public int size() {
		// Makes sure the catalog has a root dictionary before the enumerator reads it; counting is
		// a full walk, so size is linear in the item count.
		if (this.engineDoc.getDocument().getOutlines() == null) {
			this.getOutlinesRoot();
		}

		int result = 0;
		OutlineCollection.OutlineEnumerator enumerator = this.getEnumerator();

		while (enumerator.moveNext()) {
			++result;
		}

		return result;
	}

	public OutlineItemCollection getFirst() {
		if (this.engineDoc.getDocument().getOutlines() == null) {
			this.getOutlinesRoot();
		}

		// With no "First", an empty dictionary object is registered and stored there, so the
		// returned wrapper always has an object even for an empty outline.
		if (!this.engineDoc.getDocument().getOutlines().hasKey("First")) {
			DictionaryObject
					dictionary = new DictionaryObject(this.engineDoc.getDocument());
			PdfIndirectObject
					itemRef = EmbeddedFileFactory.createIndirectObject(this.engineDoc.getDocument(),
							this.engineDoc.getDocument().getRegistrar().nextObjectNumber(), 0, dictionary);
			this.engineDoc.getDocument().getOutlines().set("First", itemRef);
		}

		PdfIndirectObject
				_firstObj = TypeCast.
						castOrNull(this.engineDoc.getDocument().getOutlines()
								.get("First"),
								PdfIndirectObject.class);
		OutlineItemCollection res = new OutlineItemCollection(_firstObj);
		res.owner = this.engineDoc;
		return res;
	}

	public OutlineItemCollection getLast() {
		if (this.engineDoc.getDocument().getOutlines() == null) {
			this.getOutlinesRoot();
		}

		// Same placeholder step as getFirst, but for "Last".
		if (!this.engineDoc.getDocument().getOutlines().hasKey("Last")) {
			DictionaryObject
					dictionary = new DictionaryObject(this.engineDoc.getDocument());
			PdfIndirectObject
					itemRef = EmbeddedFileFactory.createIndirectObject(this.engineDoc.getDocument(),
							this.engineDoc.getDocument().getRegistrar().nextObjectNumber(), 0, dictionary);
			this.engineDoc.getDocument().getOutlines().set("Last", itemRef);
		}

		PdfIndirectObject
				_lastObj = TypeCast.
						castOrNull(this.engineDoc.getDocument().getOutlines()
								.get("Last"),
								PdfIndirectObject.class);
		OutlineItemCollection res = new OutlineItemCollection(_lastObj);
		res.owner = this.engineDoc;
		return res;
	}

	public boolean isSynchronized() {
		return false;
	}

	public Object getSyncRoot() {
		return this.syncRoot;
	}

	@Override
	public boolean isReadOnly() {
		return false;
	}

	/**
	 * Only this constructor fills the document field needed for page lookups and cross-document
	 * copies.
	 */
	OutlineCollection(IDocument document) {
		this.engineDoc = document.getEngineDoc();
		this.document = document;
	}

	// Replaces a numeric page destination with a reference to the page that follows it.
	private void remapDestinationPage(GoToAction action) {
		PdfArray destArray = action.getActionDictionary().get("D").toArray();
		if (destArray.get(0).toNumber() != null) {
			int pageNum = destArray.get(0).toNumber().intValue();
			// A stored number n is swapped only when n is below the page count; with five pages, 2
			// becomes the object of page get_Item(3), while 5 stays a plain number.
			if (pageNum < this.document.getPages().size()) {
				++pageNum;
				destArray.set(0, TypeCast
						.castOrNull(this.document.getPages().get_Item(pageNum).getEnginePage(), PdfIndirectObject.class));
			}
		}

	}

	@Override
	public void add(OutlineItemCollection item) {
		this.insertItem(item, true);
	}

	/**
	 * When callCount is false the caller handles chain repair and the "Count" update itself.
	 */
	final void insertItem(OutlineItemCollection outlinesItem, boolean callCount) {
		if (callCount) {
			// Repairing the chain first keeps "Last" pointing at the real tail, so the new item is
			// appended after it and not after a stale entry.
			this.relinkItems();
		}

		if (TypeCast.isInstance(outlinesItem.getDestination(), GoToAction.class)) {
			this.remapDestinationPage(TypeCast.castOrNull(outlinesItem.getDestination(), GoToAction.class));
		}

		PdfIndirectObject object = null;
		// An item already registered in this document is persisted here; one from another document
		// is duplicated with the default copier so its objects belong to this registrar.
		if (outlinesItem.engineObj.getRegistrar()
				.equals(this.engineDoc.getDocument().getRegistrar())) {
			object = outlinesItem.persist((PdfDocument) this.engineDoc.getDocument());
		} else {
			object = (PdfIndirectObject) this.document.getDefaultCopier()
					.duplicate(outlinesItem.engineObj);
		}

		// Every top-level item points back to the root dictionary as its parent.
		object.toDictionary().set("Parent", this.getOutlinesRoot());
		PdfDictionary structOutlines = this.getOutlinesRoot().toDictionary();
		// First item: it becomes both head and tail, and any sibling links left over from
		// elsewhere are dropped.
		if (!structOutlines.hasKey("First")) {
			structOutlines.set("First", object);
			structOutlines.set("Last", object);
			object.toDictionary()
					.remove("Next");
			object.toDictionary()
					.remove("Prev");
		} else {
			// Re-adding the object that is already the tail skips linking it to itself.
			if (this.getLast().engineObj.getObjectId() != object.getObjectId()) {
				this.getLast().setNext(object);
				// "Last" on the root is updated only below, so this getLast call still returns the
				// old tail, which becomes the new item's "Prev".
				object.toDictionary()
						.set("Prev", this.getLast().engineObj);
				object.toDictionary()
						.remove("Next");
			}

			structOutlines.set("Last", object);
			object.toDictionary()
					.remove("Next");
		}

		if (callCount) {
			this.updateCount();
		}

	}

	// Walks the "Next" chain, cutting links back to already visited items, and resets "Last".
	final void relinkItems() {
		Dictionary objects = new Dictionary<>();
		PdfDictionary outlines = this.getOutlinesRoot().toDictionary();
		if (outlines != null) {
			if (outlines.hasKey("First")) {
				PdfIndirectObject current = outlines.get("First").toIndirectObject();
				PdfIndirectObject lastObject = null;

				while (current != null) {
					// An object id seen before means the chain loops back; cutting the previous
					// item's "Next" turns A→B→A into A→B. lastObject is set by then, since the
					// first step can never hit a known id.
					if (objects.containsKey(current.getObjectId())) {
						lastObject.toDictionary().remove("Next");
						break;
					}

					objects.set_Item(current.getObjectId(), current);
					lastObject = current;
					if (current.toDictionary() != null && current.toDictionary().hasKey("Next")) {
						current = current.toDictionary().get("Next").toIndirectObject();
					} else {
						current = null;
					}
				}

				// "Last" is reset to the final item reached, whatever the stored value was.
				outlines.toDictionary().set("Last", lastObject);
			}

		}
	}

	/**
	 * Returns the catalog's "Outlines" object, creating it first when absent or not a dictionary.
	 */
	PdfIndirectObject getOutlinesRoot() {
		PdfDocument document = TypeCast.
				castOrNull(this.engineDoc.getDocument(),
						PdfDocument.class);
		PdfDictionary catalog = this.engineDoc.getDocument().toDictionary();
		if (!catalog.hasKey("Outlines") || catalog.get("Outlines").toDictionary() == null) {
			PdfDictionary outlinesDict = new DictionaryObject(document);
			// A fresh root is an indirect object with the next free object number, generation 0,
			// and only a "Type" entry.
			outlinesDict.add("Type", new PdfNameValue("Outlines"));
			catalog.set("Outlines", EmbeddedFileFactory.createIndirectObject(document,
					document.getRegistrar().nextObjectNumber(),
					0, outlinesDict));
		}

		return catalog.getEntry("Outlines").toIndirectObject();
	}

	public void delete() {
		this.engineDoc.getDocument().deleteOutlines();
	}

	// Removes the first item on this level whose title matches, after searching its children.
	static void removeItemsByTitle(PdfDictionary parent, String title) {
		PdfIndirectObject item = TypeCast.
				castOrNull(parent.get("First"),
						PdfIndirectObject.class);
		if (item == null) {
			return;
		}

		do {
			// Children are searched before the item itself, so a match in a subtree is removed
			// from that subtree's own First/Last chain.
			removeItemsByTitle(item.toDictionary(), title);
			if (TypeCast.castOrNull(item.toDictionary().get("Title"),
					PdfStringObject.class) != null) {
				// The stored title is normalized before comparison but the argument is not, so
				// callers should pass text in the same form.
				String currentTitle = StringHelper.normalize(item.toDictionary().get("Title").toStringObject().getValue());
				if (StringHelper.areEqual(currentTitle, title)) {
					PdfIndirectObject prev = TypeCast.castOrNull(item.toDictionary().get("Prev"),
							PdfIndirectObject.class);
					PdfIndirectObject next = TypeCast.castOrNull(item.toDictionary().get("Next"),
							PdfIndirectObject.class);
					// The four cases cover a middle, head, tail, or only item; the parent's
					// "First"/"Last" change only when the item was at an end.
					if (prev != null && next != null) {
						prev.toDictionary().set("Next", next);
						next.toDictionary().set("Prev", prev);
					} else if (prev == null && next != null) {
						next.toDictionary().remove("Prev");
						parent.toDictionary().set("First", next);
					} else if (prev != null && next == null) {
						prev.toDictionary().remove("Next");
						parent.toDictionary().set("Last", prev);
					} else if (prev == null && next == null) {
						parent.toDictionary().remove("Last");
						parent.toDictionary().remove("First");
					}

					PdfIndirectObject nextItem;
					nextItem = TypeCast.
							castOrNull(item.toDictionary().get("Next"),
									PdfIndirectObject.class);
					// After unlinking, the item is dropped from the registrar and the loop stops,
					// so at most one item per level is removed.
					parent.getRegistrar().unregister(item);
					item = nextItem;
					break;
				}
			}

			item = TypeCast.
					castOrNull(item.toDictionary().get("Next"),
							PdfIndirectObject.class);
		} while (item != null);

	}

	public void delete(String title) {
		removeItemsByTitle(this.engineDoc.getDocument().getOutlines(), title);
	}

	@Override
	public void copyTo(OutlineItemCollection[] array, int arrayIndex) {
		// Items are written in chain order to consecutive slots starting at arrayIndex.
		Iterator<OutlineItemCollection> it = this.iterator();

		while (it.hasNext()) {
			OutlineItemCollection current = it.next();
			ArrayUtil.wrap((Object) array).setValue(current, arrayIndex++);
		}

	}

	@Override
	public Iterator<OutlineItemCollection> iterator() {
		// Each call returns a new enumerator that starts again at "First".
		return this.getEnumerator();
	}

	OutlineCollection.OutlineEnumerator getEnumerator() {
		return new OutlineCollection.OutlineEnumerator(this.engineDoc.getDocument().getOutlines(), this.engineDoc);
	}

	/**
	 * Walks one level of items from a root dictionary, wrapping each as an OutlineItemCollection
	 * with the given owner.
	 */
	class OutlineEnumerator implements ResettableIterator {
		private boolean started;
		private PdfDictionary root;
		private PdfIndirectObject current = null;
		private EngineDocument owner;
		/**
		 * Object ids already returned; a repeat ends the walk.
		 */
		private final Set<Object> visited = new HashSet<>();

		public OutlineEnumerator(PdfDictionary root, EngineDocument doc) {
			this.started = false;
			this.owner = doc;
			this.root = root;
		}

		/**
		 * The first call reads "First" and later calls follow "Next"; it returns false on a
		 * revisited id, a non-indirect link, or an item that is not a dictionary.
		 */
		public boolean moveNext() {
			if (!this.started) {
				if (this.root == null) {
					return false;
				}

				this.current = TypeCast.
						castOrNull(this.root.get("First"),
								PdfIndirectObject.class);
				this.started = true;
			} else {
				this.current = TypeCast.
						castOrNull(this.current.toDictionary().get("Next"),
								PdfIndirectObject.class);
			}

			if (this.current != null && !this.visited.add(this.current.getObjectId())) {
				this.current = null;
			}

			return this.current != null && this.current.toDictionary() != null;
		}

		@Override
		public void reset() {
			this.started = false;
			this.current = null;
			this.visited.clear();
		}

		Object currentObject() {
			return this.getCurrent();
		}

		public OutlineItemCollection getCurrent() {
			OutlineItemCollection result = new OutlineItemCollection(this.current);
			result.owner = this.owner;
			return result;
		}

		public void dispose() {
		}

		public OutlineItemCollection moveNextItem() {
			this.moveNext();
			return this.getCurrent();
		}

		/**
		 * Peeks without advancing: before the start it checks "First", afterwards whether the
		 * current item has an unvisited "Next".
		 */
		@Override
		public boolean hasNext() {
			if (!this.started) {
				if (this.root == null) {
					return false;
				}

				PdfIndirectObject first = (PdfIndirectObject) this.root.get("First");
				return first != null && first.toDictionary() != null;
			}

			if (this.current == null || this.current.toDictionary() == null
					|| this.current.toDictionary().get("Next") == null) {
				return false;
			}

			PdfIndirectObject nextObj = TypeCast.castOrNull(this.current.toDictionary().get("Next"),
					PdfIndirectObject.class);
			return nextObj == null || !this.visited.contains(nextObj.getObjectId());
		}

		@Override
		public Object next() {
			return this.moveNextItem();
		}
	}

	/**
	 * Unlike OutlineEnumerator, hasNext is the call that advances and next only wraps the current
	 * item, so the two must be called in turn: hasNext, then next.
	 */
	static class OutlineIterator implements ResettableIterator {
		private boolean started;
		private PdfDictionary root;
		private PdfIndirectObject current = null;
		private EngineDocument owner;
		private final Set<Object> visited = new HashSet<>();

		public OutlineIterator(PdfDictionary root, EngineDocument doc) {
			this.started = false;
			this.owner = doc;
			this.root = root;
		}

		@Override
		public boolean hasNext() {
			if (!this.started) {
				if (this.root == null) {
					return false;
				}

				this.current = TypeCast.
						castOrNull(this.root.get("First"),
								PdfIndirectObject.class);
				this.started = true;
			} else {
				this.current = TypeCast.
						castOrNull(this.current.toDictionary().get("Next"),
								PdfIndirectObject.class);
			}

			if (this.current != null && !this.visited.add(this.current.getObjectId())) {
				this.current = null;
			}

			return this.current != null && this.current.toDictionary() != null;
		}

		@Override
		public void reset() {
			this.started = false;
			this.current = null;
			this.visited.clear();
		}

		public OutlineItemCollection getCurrentItem() {
			OutlineItemCollection result = new OutlineItemCollection(this.current);
			result.owner = this.owner;
			return result;
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}

		public void dispose() {
		}

		@Override
		public Object next() {
			return this.getCurrentItem();
		}
	}

	@Override
	public void clear() {
		this.delete();
	}

	@Override
	public boolean contains(OutlineItemCollection item) {
		return this.indexOf(item) != -1;
	}

	/**
	 * Matches by object id, not by title or content, and returns the 1-based position or -1.
	 */
	private int indexOf(OutlineItemCollection item) {
		int index = 1;
		// getFirst stores a placeholder "First" on an empty outline, so this lookup can add an
		// entry to the document.
		OutlineItemCollection current = this.getFirst();
		Set<Object> visited = new HashSet<>();

		while (current != null && visited.add(current.engineObj.getObjectId())) {
			if (current.engineObj.getObjectId() == item.engineObj.getObjectId()) {
				return index;
			}

			++index;
			current = current.getNext();
		}

		return -1;
	}

	private int indexOfTitle(String title) {
		int index = 1;
		OutlineItemCollection current = this.getFirst();
		Set<Object> visited = new HashSet<>();

		// Same walk as indexOf, comparing normalized "Title" strings; items without a string title
		// are skipped but still counted.
		while (current != null && visited.add(current.engineObj.getObjectId())) {
			if (TypeCast.castOrNull(current.getEngineDict().get("Title"),
					PdfStringObject.class) != null) {
				String currentTitle = StringHelper.normalize(current.getEngineDict().get("Title").toStringObject().getValue());
				if (StringHelper.areEqual(currentTitle, title)) {
					return index;
				}
			}

			++index;
			current = current.getNext();
		}

		return -1;
	}

	@Override
	public boolean remove(OutlineItemCollection item) {
		// Locates the item by object id and removes it by position, returning false when it is not
		// in the top-level chain.
		int index = this.indexOf(item);
		if (index != -1) {
			this.remove(index);
			return true;
		}

		return false;
	}

	@Override
	void updateCount() {
		// Stores the recomputed total, so getVisibleCount reads this value on later calls.
		this.engineDoc.getDocument().getOutlines().set("Count", new PdfNumber(this.calculateVisibleCount()));
	}

	public final void remove(int index) {
		PdfIndirectObject rootDict = this.getOutlinesRoot();
		PdfIndirectObject prev = null;
		PdfIndirectObject next = null;
		// Valid positions run from 1 to size(); anything else throws IndexOutOfRangeException.
		if (index >= 1 && index <= this.size()) {
			PdfIndirectObject current = null;
			// Each get_Item call walks the chain again, so removing one item costs several full
			// walks.
			current = this.get_Item(index).engineObj;
			if (index > 1) {
				prev = this.get_Item(index - 1).engineObj;
			}

			if (index < this.size()) {
				next = this.get_Item(index + 1).engineObj;
			}

			unlinkItem(rootDict, prev, current, next);
			this.updateCount();
		} else {
			throw new IndexOutOfRangeException("Invalid index");
		}
	}

	/**
	 * Joins prev and next around the removed item and fixes the root's "First"/"Last"; current's
	 * own links and registration are left as they were.
	 */
	static void unlinkItem(PdfIndirectObject rootDict, PdfIndirectObject prev, PdfIndirectObject current,
			PdfIndirectObject next) {
		if (prev == null) {
			if (next == null) {
				rootDict.toDictionary().remove("First");
				rootDict.toDictionary().remove("Last");
			} else {
				rootDict.toDictionary()
						.set("First", next);
				next.toDictionary().remove("Prev");
			}
		} else if (next == null) {
			prev.toDictionary().remove("Next");
			rootDict.toDictionary().set("Last", prev);
		} else {
			prev.toDictionary()
					.set("Next", next);
			next.toDictionary()
					.set("Prev", prev);
		}

	}

	/**
	 * Leaves the document field null, so operations that look up pages or copy items need the
	 * other constructor.
	 */
	OutlineCollection(EngineDocument document) {
		this.engineDoc = document;
	}

	public OutlineItemCollection get_Item(int index) {
		OutlineItemCollection result = null;
		// Position i is reached after i calls to moveNext; for index 3 the third step returns its
		// item. Out-of-range positions throw ArgumentException2.
		if (index > 0 && index <= this.size()) {
			int i = 1;
			OutlineCollection.OutlineEnumerator enumerator = this.getEnumerator();

			while (enumerator.moveNext()) {
				if (i++ == index) {
					return enumerator.getCurrent();
				}
			}

			return result;
		} else {
			throw new ArgumentException2(
					"Invalid index: index should be in the range [1..n] where n equals to the outline items count.");
		}
	}
}
