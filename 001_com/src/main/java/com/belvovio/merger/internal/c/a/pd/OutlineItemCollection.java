/*
 * An outline (bookmark) entry whose state lives in a PDF dictionary held by engineObj. Children
 * form a doubly linked list: the parent's First and Last entries point at the ends, each child
 * links its siblings through Prev and Next, and each child points back through Parent. Accessors
 * read and write the Title, Dest, A, C, F and Count entries directly, while destination, action,
 * color, italic and bold are also cached in fields that persist writes out. Count carries a sign
 * (positive open, negative closed), and every structural change adjusts it and then calls
 * refreshCount, which recomputes it and walks up through the parents. Child indices are 1-based.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.IndexOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.encoding.DefaultTextEncoding;
import com.belvovio.merger.internal.c.a.pd.internal.engine.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfStringObject;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfStringValue;
import com.belvovio.merger.internal.c.a.pd.internal.factory.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocumentContext;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;

import java.awt.Color;
import java.util.HashSet;
import java.util.Iterator;

public final class OutlineItemCollection extends Outlines {
    /**
     * F entry bits: italic is 1 and bold is 2, so an item that is both italic and bold stores F =
     * 3.
     */
    private static final int italicFlag = 1;
    private static final int boldFlag = 2;
    private IAppointment destination;
    private PdfAction action;
    private Color2 color = new Color2();
    private boolean italic;
    private boolean bold;
    /**
     * Open state used by getOpen only while Count reads 0. -1 means closed; setOpen writes 1 or
     * -1.
     */
    private int openState = -1;
    /**
     * Copied into every wrapper that the navigation getters create, so those wrappers can iterate
     * their own children and reach the document.
     */
    DocumentContext owner;

    /**
     * Counts the direct children by iterating, stores the negated count, so the item is marked
     * closed, then recurses depth-first. Three children give Count -3.
     */
    private void updateChildCounts(OutlineItemCollection item) {
        int count = 0;
        for (OutlineItemCollection child : item) {
            count++;
        }
        item.getEngineDict().put("Count", new PdfNumber(-count));
        
        for (OutlineItemCollection subItem : item) {
            updateChildCounts(subItem);
        }
    }
    
    /**
     * Returned by getSyncRoot. isSynchronized still reports false.
     */
    private Object syncRoot = new Object();
    PdfIndirectObject engineObj;
    /**
     * Needs engineObj to be non-null, and most members below depend on it.
     */
    public PdfDictionary getEngineDict() { return engineObj.toDictionary(); }
    public PdfIndirectObject getEngineObj() { return engineObj; }

    /**
     * Returns an empty string when there is no Title. It gives the string object a default text
     * encoding if it has none, which changes that object, and then removes NUL characters.
     */
    public String getTitle() {
        if (!getEngineDict().containsKey("Title")) {
            return StringExtensions.Empty;
        }

        PdfStringObject value = getEngineDict().getValue("Title").toStringObject();
        if (value.getEncoding() == null) {
            value.setEncoding(new DefaultTextEncoding());
        }

        return StringExtensions.replace(value.getText(), "\0", StringExtensions.Empty);
    }

    public void setTitle(String value) {
        // The string value is owned by this item's indirect object before it is stored under
        // Title.
        PdfStringObject parsedValue = new PdfStringValue(engineObj, value, 7);
        parsedValue.setOwnerObject(engineObj);
        getEngineDict().put("Title", parsedValue);
    }

    /**
     * While Dest exists and nothing is cached, a new destination is built from the dictionary on
     * each call. Otherwise the cached field is returned, which may be null.
     */
    public IAppointment getDestination() {
        if (this.engineObj != null) {
            if (getEngineDict().containsKey("Dest")) {
                if (destination == null) {
                    return DestinationFactory.create(getEngineDict().getValue("Dest"));
                }

                return destination;
            } else {
                return destination;
            }
        } else {
            return destination;
        }
    }

    /**
     * Passing null only clears the cached field and leaves any existing Dest entry in place. A
     * non-null value is written with a null document argument.
     */
    public void setDestination(IAppointment value) {
        destination = value;
        if (destination == null) {
            return;
        }

        getEngineDict().put("Dest", DestinationFactory.create(null, destination));
    }

    /**
     * Same lookup order as getDestination, applied to the A entry. setAction only caches the
     * value, and persist writes it.
     */
    public PdfAction getAction() {
        if (this.engineObj != null) {
            if (getEngineDict().containsKey("A")) {
                if (action == null) {
                    return PdfAction.fromDictionary(getEngineDict().getValue("A").toDictionary());
                }

                return action;
            } else {
                return action;
            }
        } else {
            return action;
        }
    }

    public void setAction(PdfAction value) {
        action = value;
    }

    /**
     * An attached item reads the C array; an item without engineObj returns the cached color.
     */
    public Color getColor() {
        if (this.engineObj != null) {
            return DictionaryValues.toColor(TypeCast.castAs(getEngineDict().get("C"), PdfArray.class));
        } else {
            return color.toColor();
        }
    }

    /**
     * The C entry is written only when engineObj exists. The cached color is updated in both
     * cases.
     */
    public void setColor(Color value) {
        if (this.engineObj != null) {
            getEngineDict().put("C", DictionaryValues.toColorArray(engineObj, value));
        }

        color = Color2.fromColor(value);
    }

    public boolean getItalic() {
        // A missing F entry reads as 0. With F = 3, both getItalic and getBold return true.
        return ((DictionaryValues.getInt(getEngineDict(), "F", 0) & italicFlag) != 0);
    }

    public void setItalic(boolean value) {
        italic = value;
        // Read-modify-write that keeps the other bits. With F = 2, setting italic gives 2|1 = 3,
        // and clearing it gives 2 & ~1 = 2.
        final int fieldValue = DictionaryValues.getInt(getEngineDict(), "F", 0);
        if (value) {
            getEngineDict().put("F", new PdfNumber(fieldValue | italicFlag));
        } else {
            getEngineDict().put("F", new PdfNumber(fieldValue & ~italicFlag));
        }
    }

    public boolean getBold() {
        return ((DictionaryValues.getInt(getEngineDict(), "F", 0) & boldFlag) != 0);
    }

    public void setBold(boolean value) {
        bold = value;
        // Same pattern on bit 2. With F = 1, setting bold gives 3.
        int fieldValue = DictionaryValues.getInt(getEngineDict(), "F", 0);
        if (value) {
            getEngineDict().put("F", new PdfNumber(fieldValue | boldFlag));
        } else {
            getEngineDict().put("F", new PdfNumber(fieldValue & ~boldFlag));
        }
    }

    /**
     * Each call wraps the referenced object in a new instance. Compare items by object number or
     * reference, not by identity, as indexOf does.
     */
    public OutlineItemCollection getFirst() {
        if (getEngineDict().containsKey("First")) {
            final OutlineItemCollection outlineItemCollection = new OutlineItemCollection(
                    TypeCast.castAs(getEngineDict().get("First"), PdfIndirectObject.class));
            outlineItemCollection.owner = owner;
            return outlineItemCollection;
        }

        return null;
    }

    public OutlineItemCollection getLast() {
        if (getEngineDict().containsKey("Last")) {
            final OutlineItemCollection outlineItemCollection = new OutlineItemCollection(
                    TypeCast.castAs(getEngineDict().get("Last"), PdfIndirectObject.class));
            outlineItemCollection.owner = owner;
            return outlineItemCollection;
        }

        return null;
    }

    public OutlineItemCollection getPrev() {
        if (getEngineDict().containsKey("Prev")) {
            final OutlineItemCollection outlineItemCollection = new OutlineItemCollection(
                    TypeCast.castAs(getEngineDict().get("Prev"), PdfIndirectObject.class));
            outlineItemCollection.owner = owner;
            return outlineItemCollection;
        }

        return null;
    }

    public OutlineItemCollection getNext() {
        if (getEngineDict().containsKey("Next")) {
            final OutlineItemCollection outlineItemCollection = new OutlineItemCollection(
                    TypeCast.castAs(getEngineDict().get("Next"), PdfIndirectObject.class));
            outlineItemCollection.owner = owner;
            return outlineItemCollection;
        } else {
            return null;
        }
    }

    /**
     * Lets an item step to its next sibling directly, without going through the parent.
     */
    public final boolean hasNext() {
        return getEngineDict().containsKey("Next");
    }

    public OutlineItemCollection next() {
        return getNext();
    }

    /**
     * A parent dictionary whose Type is Outlines is the root, so an OutlineCollection over owner
     * is returned. Any other parent is wrapped as an item. Returns null when Parent is missing or
     * is not a dictionary.
     */
    public Outlines getParent() {
        if (getEngineDict().containsKey("Parent")) {
            PdfDictionary dict = getEngineDict().get("Parent").toDictionary();
            if (dict != null) {
                if (dict.containsKey("Type") && dict.get("Type").toName() != null) {
                    if ("Outlines".equals(dict.get("Type").toName().getName())) {
                        return new OutlineCollection(owner);
                    }
                }
                final OutlineItemCollection outlineItemCollection = new OutlineItemCollection(
                        TypeCast.castAs(getEngineDict().get("Parent"), PdfIndirectObject.class));
                outlineItemCollection.owner = owner;
                return outlineItemCollection;
            }
        }
        return null;
    }

    @Override
    void refreshCount() {
        // Writes this level's recomputed Count, then repeats the same step on each ancestor up to
        // the root.
        getEngineDict().put("Count", new PdfNumber(this.computeCount()));
        if (getParent() != null) {
            getParent().refreshCount();
        }
    }

    // A negative count marks a closed item
    private int computeCount() {
        // The sign is taken from the Count already stored. A missing Count counts as open.
        boolean isOpen = true;
        if (getEngineDict().containsKey("Count") && getEngineDict().get("Count").toNumber().toDouble() < 0) {
            isOpen = false;
        }

        // Direct children plus the positive visible counts of the children. Example: two children
        // with Counts 3 and -2 give 2+3 = 5, or -5 if this item is closed.
        int count = size();
        for (OutlineItemCollection outlineItemCollection : this) {
            if (outlineItemCollection.getVisibleCount() > 0) {
                count += outlineItemCollection.getVisibleCount();
            }
        }

        if (!isOpen) {
            count = -count;
        }

        return count;
    }

    @Override
    public int getVisibleCount() {
        // Returns the raw Count, so a closed item reports a negative value.
        return readCount();
    }

    private int readCount() {
        return DictionaryValues.getInt(getEngineDict(), "Count", 0);
    }

    public boolean isSynchronized() {
        return false;
    }

    public Object getSyncRoot() {
        return syncRoot;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    public boolean getOpen() {
        // Count 0 means no entry or no children, so the state falls back to openState. Otherwise
        // the sign of Count decides.
        if (readCount() == 0) {
            return openState > 0;
        }

        return MathHelper.sign(readCount()) > 0;
    }

    public void setOpen(boolean value) {
        // openState is recorded only while Count is 0. Count is rewritten only when the key
        // already exists: size() when opening, the negated current Count when closing. Ancestors
        // are refreshed afterward.
        if (readCount() == 0) {
            openState = value ? 1 : -1;
        }

        if (value) {
            if (getEngineDict().containsKey("Count")) {
                getEngineDict().put("Count", new PdfNumber(MathHelper.abs(size())));
            }
        } else {
            if (getEngineDict().containsKey("Count")) {
                getEngineDict().put("Count", new PdfNumber(-getVisibleCount()));
            }
        }

        if (getParent() != null) {
            getParent().refreshCount();
        }
    }

    public void delete() {
        // Passes this item's title to removeItemsByTitle against the document catalog, so the
        // match is made by title text.
        OutlineCollection.removeItemsByTitle(owner.getDocument().getCatalog(), getTitle());
    }

    /**
     * owner is left unset here. Callers assign it, as the navigation getters do.
     */
    public OutlineItemCollection(PdfIndirectObject outlineObj) {
        this.engineObj = outlineObj;
    }

    public OutlineItemCollection(OutlineCollection parent) {
        // The new dictionary is registered under the next free object number with generation 0,
        // and the parent's document context becomes owner.
        PdfDictionary dict = new DictionaryObject(parent.engineDoc.getDocument());
        this.engineObj = EmbeddedFileFactory.create(parent.engineDoc.getDocument(),
                parent.engineDoc.getDocument().getObjectRegistry().nextObjectNumber(), 0, dict);
        this.owner = parent.engineDoc;
    }

    /**
     * Creates the indirect object if none exists, then writes each non-null cached value. F is
     * written only when italic or bold is set, so with both false an existing F is kept. Returns
     * engineObj.
     */
    PdfIndirectObject persist(PdfDocument parent) {
        PdfDictionary outlineDict = null;
        if (this.engineObj == null) {
            outlineDict = new DictionaryObject(parent);
            this.engineObj = EmbeddedFileFactory.create(parent, parent.getObjectRegistry().nextObjectNumber(), 0,
                    outlineDict);
        } else {
            outlineDict = getEngineDict();
        }

        if (destination != null) {
            outlineDict.put("Dest", DestinationFactory.create(parent, destination));
        }

        if (action != null) {
            outlineDict.put("A", action.toPdfObject());
        }

        if (color != null) {
            outlineDict.put("C", DictionaryValues.toColorArray(parent, color.toColor()));
        }

        if (italic || bold) {
            outlineDict.put("F", new PdfNumber((italic ? italicFlag : 0) | (bold ? boldFlag : 0)));
        }

        return this.engineObj;
    }

    /**
     * The root parent is linked through its outlines root object; an item parent is linked through
     * its engineObj. null removes the Parent entry.
     */
    void setParent(OutlineCollection parent) {
        if (parent == null) {
            getEngineDict().remove("Parent");
        } else {
            getEngineDict().put("Parent", parent.getOutlinesRoot());
        }
    }

    final void setParent(OutlineItemCollection parent) {
        if (parent == null) {
            getEngineDict().remove("Parent");
        } else {
            getEngineDict().put("Parent", parent.engineObj);
        }
    }

    void setPrev(OutlineItemCollection prev) {
        if (prev == null) {
            getEngineDict().remove("Prev");
        } else {
            getEngineDict().put("Prev", prev.engineObj);
        }
    }

    void setNext(PdfIndirectObject next) {
        // Does nothing for an item that has no indirect object yet.
        if (engineObj == null) {
            return;
        }

        getEngineDict().put("Next", next);
    }

    public void delete(String title) {
        // Removal by title applies to this item's own dictionary rather than the catalog.
        OutlineCollection.removeItemsByTitle(getEngineDict(), title);
    }

    @Override
    public void copyTo(OutlineItemCollection[] array, int arrayIndex) {
        // Fills array slots from arrayIndex upward in child order.
        for (OutlineItemCollection item : this) {
            ArrayUtil.wrap((Object) array).setValue(item, arrayIndex++);
        }
    }

    @Override
    public Iterator<OutlineItemCollection> iterator() {
        // Iteration starts from this dictionary, and owner is passed on so each yielded child can
        // reach the document.
        return new OutlineCollection.OutlineIterator(getEngineDict(), owner);
    }

    private OutlineCollection.OutlineIterator childIterator() {
        return new OutlineCollection.OutlineIterator(getEngineDict(), owner);
    }

    @Override
    public void add(OutlineItemCollection item) {
        // Sets the parent, persists the item, and makes it First if the list is empty. It then
        // links it after the current Last through Next and Prev and makes it Last.
        item.setParent(this);

        PdfIndirectObject obj = item.persist((PdfDocument) TypeCast.castAs(item.engineObj,
                PdfDocument.class));
        if (!getEngineDict().containsKey("First")) {
            getEngineDict().put("First", obj);
        }

        if (getEngineDict().containsKey("Last")) {
            PdfIndirectObject lastObj = getEngineDict().get("Last").toIndirectObject();
            lastObj.toDictionary().put("Next", obj);
            getEngineDict().put("Last", obj);
            obj.toDictionary().put("Prev", lastObj);
        }

        getEngineDict().put("Last", obj);

        // Adjusts Count by one in the direction of its sign before refreshCount recomputes: 2
        // becomes 3, -2 becomes -3, and a missing Count becomes -1.
        getEngineDict().put("Count", new PdfNumber(readCount() + getCountSign()));
        this.refreshCount();
    }

    final void addAll(GenericList<OutlineItemCollection> items) {
        // Returns early for a null or empty input. Otherwise the items are chained in order after
        // the current Last and Count is adjusted once for all of them.
        if (items == null) {
            return;
        }

        final List2<PdfIndirectObject> objs = new List2<PdfIndirectObject>();
        for (OutlineItemCollection item : items) {
            item.setParent(this);
            objs.addItem(item.persist((PdfDocument) item.engineObj));
        }

        if (objs.size() == 0) {
            return;
        }

        if (!getEngineDict().containsKey("First")) {
            getEngineDict().add("First", (PdfObject) objs.get_Item(0));
        }

        PdfIndirectObject lastObj = getEngineDict().containsKey("Last") ? getEngineDict().get("Last").toIndirectObject() : null;
        for (PdfIndirectObject obj : objs) {
            if (lastObj != null) {
                lastObj.toDictionary().put("Next", obj);
                obj.toDictionary().put("Prev", lastObj);
            }
            lastObj = obj;
        }

        getEngineDict().put("Last", lastObj);

        getEngineDict().put("Count", new PdfNumber(readCount() + (objs.size() * getCountSign())));
        this.refreshCount();
    }

    /**
     * Returns +1 only when Count exists and is positive. A missing or zero Count gives -1, so new
     * children are counted as hidden.
     */
    private int getCountSign() {
        int sign = -1;
        if (getEngineDict().containsKey("Count") && getEngineDict().get("Count").toNumber().toDouble() > 0) {
            sign = 1;
        }

        return sign;
    }

    public void insert(int index, OutlineItemCollection item) {
        // Places item before the child at the 1-based index. With no children it throws, and
        // get_Item throws for an index out of range.
        final int size = size();
        if (size == 0) {
            throw new ArgumentException2(
                    "Invalid index: index should be in the range [1..n] where n equals to the outline items count.");
        }

        final OutlineItemCollection itemToInsert = get_Item(index);
        final boolean first = index == 1;

        boolean last = false;
        // Wrappers are new each time, so the target is identified as the last child by comparing
        // references.
        if (itemToInsert.engineObj.getReference().equals(getLast().engineObj.getReference())) {
            last = true;
        }

        item.setParent(this);

        PdfIndirectObject obj = item.persist((PdfDocument) TypeCast.castAs(item.engineObj,
                PdfDocument.class));
        // When the target is not first, its previous sibling's Next and the new item's Prev are
        // pointed at each other.
        if (!first) {
            itemToInsert.getPrev().setNext(obj);
            item.setPrev(itemToInsert.getPrev());
        }

        item.setNext(itemToInsert.engineObj);
        itemToInsert.setPrev(item);

        // Inserting at index 1 makes the new item First.
        if (first) {
            getEngineDict().put("First", obj);
        } else if (last) {
            getEngineDict().put("Last", itemToInsert.engineObj);
        }

        getEngineDict().put("Count", new PdfNumber(readCount() + getCountSign()));
        this.refreshCount();
    }

    @Override
    public void clear() {
        // Removes position 1 until no children remain, so the parent's First moves forward on each
        // pass.
        while (size() > 0) {
            this.remove(1);
        }
    }

    @Override
    public boolean contains(OutlineItemCollection item) {
        return this.indexOf(item) != -1;
    }

    /**
     * Walks the Next chain from First, comparing object numbers. Returns a 1-based position, or -1
     * when the item is not a child.
     */
    private int indexOf(OutlineItemCollection item) {
        OutlineItemCollection curItem = getFirst();
        int index = 1;
        while (curItem != null) {
            if (curItem.engineObj.getObjectNumber() == item.engineObj.getObjectNumber()) {
                return index;
            }
            curItem = curItem.getNext();
            index++;
        }

        return -1;
    }

    @Override
    public boolean remove(OutlineItemCollection item) {
        final int itemIndex = this.indexOf(item);
        if (itemIndex != -1) {
            this.remove(itemIndex);
            return true;
        }
        return false;
    }

    /**
     * Valid indices are 1..size(); any other index throws IndexOutOfRangeException. The neighbours
     * are gathered first so unlinkItem can join them. prevObj stays null for index 1, and nextObj
     * stays null for the last index.
     */
    public final void remove(int index) {
        PdfIndirectObject rootObj = this.engineObj;
        PdfIndirectObject prevObj = null;
        PdfIndirectObject curObj = null;
        PdfIndirectObject nextObj = null;
        if ((0 < index) && (index <= size())) {
            curObj = get_Item(index).engineObj;
            if (index > 1) {
                prevObj = get_Item(index - 1).engineObj;
            }

            if (index < size()) {
                nextObj = get_Item(index + 1).engineObj;
            }

            OutlineCollection.unlinkItem(rootObj, prevObj, curObj, nextObj);

            // The reverse of the add step: with Count 3 open the result is 2, and with -3 closed
            // it is -2.
            getEngineDict().put("Count", new PdfNumber(readCount() - getCountSign()));
            this.refreshCount();
        } else {
            throw new IndexOutOfRangeException("Invalid index");
        }
    }

    /**
     * Joins prev and next around item. With neither present, the parent loses First and Last. With
     * only next, next becomes First. With only prev, prev becomes Last. With both, they link to
     * each other.
     */
    private void relink(PdfIndirectObject parent, PdfIndirectObject prev, PdfIndirectObject item,
                        PdfIndirectObject next) {
        if (prev == null) {
            if (next == null) {
                parent.toDictionary().remove("First");
                parent.toDictionary().remove("Last");
            } else {
                parent.toDictionary().put("First", next);
                next.toDictionary().remove("Prev");
            }
        } else {
            if (next == null) {
                prev.toDictionary().remove("Next");
                parent.toDictionary().put("Last", prev);
            } else {
                prev.toDictionary().put("Next", next);
                next.toDictionary().put("Prev", prev);
            }
        }
    }

    @Override
    public int size() {
        int size = 0;
        OutlineCollection.OutlineIterator childIter = this.childIterator();
        while (childIter.hasNext()) {
            size++;
        }

        return size;
    }

    /**
     * The index is 1-based: index 2 returns the second child. Index 0 or an index past the last
     * child throws ArgumentException2.
     */
    public OutlineItemCollection get_Item(int index) {
        int curIndex = 1;
        for (OutlineItemCollection item : this) {
            if (curIndex++ == index) {
                return item;
            }
        }

        throw new ArgumentException2(
                "Invalid index: index should be in the range [1..n] where n equals to the outline items count.");
    }

    /**
     * Counts parent hops, including the final hop to the root OutlineCollection. A top-level item
     * gives 1 and its child gives 2. Visited object numbers stop the climb if Parent links repeat.
     */
    public int getLevel() {
        HashSet<Integer> visitedItems = new HashSet<Integer>();
        OutlineItemCollection item = null;
        Outlines parent = getParent();
        int level = 0;
        while (parent != null) {
            if (TypeCast.isInstance(parent, OutlineItemCollection.class)) {
                item = (OutlineItemCollection) parent;
                final int objNumber = item.engineObj.getObjectNumber();
                if (visitedItems.contains(objNumber)) {
                    break;
                }
                visitedItems.add(objNumber);
                parent = item.getParent();
            }
            else {
                parent = null;
            }
            level++;
        }
        return level;
    }
}
