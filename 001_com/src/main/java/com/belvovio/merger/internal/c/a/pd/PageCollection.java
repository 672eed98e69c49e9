/*
 * Keeps a 1-based collection of Page objects over the document's underlying page tree held in
 * engineDoc, creating each Page lazily on first access and caching it in a zero-based slot list
 * sized to the page count. Adding, inserting and deleting update both the tree and that cache;
 * added pages have their content copied through a Copier, and their form-field annotations are
 * registered with the document's form. Iteration walks the tree with a node iterator kept in step
 * with a page index. rebuildCache can save per-page paragraphs and page info that are put back
 * when a page is recreated, and dispose drops the references that most methods check for first.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l10if;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PageCollection implements l3n, Iterable<Page> {
    private static final Logger logger = com.belvovio.merger.internal.c.a.pd.internal.l1u.l0n.lI(PageCollection.class.getName());

    /**
     * Passed to a page's lI(int) for pages whose position has become stale, in resetIndicesFrom
     * and delete.
     */
    private static final int NONE = -1;

    /**
     * Only handed out by getSyncRoot; the lookup methods of this class lock on document, not on
     * this object.
     */
    private Object syncRoot = new Object();

    ADocument document;

    /**
     * Keyed by zero-based slot. Filled only by rebuildCache when document.ld() is true, and each
     * entry is consumed and removed the first time that slot's page is rebuilt.
     */
    private com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lf<Integer, PageState> pageStates = null;

    private boolean disposed = false;

    com.belvovio.merger.internal.c.a.pd.internal.l1f.l0v engineDoc;

    /**
     * One zero-based slot per page; a null slot means the Page has not been created since the last
     * rebuildCache.
     */
    private com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.l0t<Page> pages;
    private Rectangle defaultMediaBox;
    /**
     * Set once by computeDefaultMediaBox and never cleared in this class, so the default box stays
     * fixed after its first computation.
     */
    private boolean defaultMediaBoxComputed;

    private boolean layersPresent = false;

    boolean isLayersPresent() {
        return layersPresent;
    }

    final void setLayersPresent(boolean value) {
        layersPresent = value;
    }

    public int size() {
        checkNotDisposed();
        com.belvovio.merger.internal.c.a.pd.internal.l1f.l0t pageNode = com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(engineDoc, com.belvovio.merger.internal.c.a.pd.internal.l1f.l0t.class);
        // Reports exactly one page when the l0t view of engineDoc obtained through ld.lI is
        // non-null and its lt() is true; otherwise the count comes from engineDoc.lk().lI().
        return pageNode != null && pageNode.lt() ? 1 : engineDoc.lk().lI();
    }

    public boolean isEmpty() {
        return size() <= 0;
    }

    public boolean isSynchronized() {
        checkNotDisposed();
        // No locking is done on syncRoot; getOrCreatePage and getUnrestricted lock on the document
        // instead.
        return false;
    }

    public Object getSyncRoot() {
        checkNotDisposed();
        return syncRoot;
    }

    public boolean isReadOnly() {
        return false;
    }

    /**
     * engineDoc must be assigned before rebuildCache, because that method sizes the cache from
     * size(), which reads engineDoc. The cast throws ClassCastException for an IDocument that is
     * not an ADocument.
     */
    PageCollection(IDocument document) {
        engineDoc = document.getEngineDoc().lj();
        this.document = (ADocument) document;
        rebuildCache();
    }

    /**
     * Example: with 3 pages, page 2 already loaded and document.ld() true, slot 1 saves page 2's
     * paragraphs and page info, then the cache becomes 3 null slots; the next getUnrestricted(2)
     * builds a new Page, applies the saved state and removes key 1.
     */
    private void rebuildCache() {
        if (document.ld()) {
            if (pageStates == null) {
                pageStates = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lf<Integer, PageState>();
            }

            // The old cache is read before it is replaced, so states can only be saved for pages
            // that were already created.
            if (pages != null) {
                for (int i = 0; i < size(); i++) {
                    if (pages.get_Item(i) != null) {
                        pageStates.addItem(i, new PageState(pages.get_Item(i)));
                    }
                }
            }
        }
        final int size = size();
        // Every slot starts out null, so each page is recreated lazily on its next lookup.
        pages = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.l0t<Page>(com.belvovio.merger.internal.c.a.pd.internal.ms.System.ly.lI(new Page[size]));
    }

    public Page add(Page page) {
        checkNotDisposed();
        return addPageInternal(page, document.getDefaultCopier());
    }

    public void clear() {
        checkNotDisposed();

        // Deletes from the last page down to page 1 so each index stays valid while the count
        // shrinks; with 3 pages it calls delete(3), delete(2), delete(1).
        for (int index = size(); index > 0; index--) {
            delete(index);
        }
    }

    /**
     * index is 1-based. Later pages are stamped NONE first because their numbers shift down by one
     * after the removal. get_Item then checks the range and throws for an index outside 1..size().
     */
    public void delete(int index) {
        checkNotDisposed();

        resetIndicesFrom(index + 1);
        Page page = get_Item(index);
        if (page != null) {
            page.lI(index);
            page.lI_4 = true;
            // Removes the page from the tree; the cache slot is removed just below, after index
            // has been turned into the zero-based slot number.
            engineDoc.lj(index);

            // Example: delete(2) on 4 pages resets pages 3 and 4, removes tree page 2, then drops
            // cache slot 1, so the old page 3 lands in slot 1.
            index--;
            if (pages.get_Item(index) != null) {
                pages.get_Item(index).lI(NONE);
            }
            pages.removeAt(index);
        }
    }

    public void delete() {
        checkNotDisposed();
        // Always deletes page 1; each pass stamps every remaining later page NONE before the
        // removal.
        while (size() > 0) {
            delete(1);
        }
    }

    public int indexOf(Page item) {
        checkNotDisposed();
        // Turns the zero-based cache position into a page number; the -1 that the list returns for
        // an absent item becomes 0.
        return pages.indexOf(item) + 1;
    }

    /**
     * Checks the range 1..size() and then fetches through getUnrestricted, which looks up the tree
     * by page number. A number outside the range throws l6v.
     */
    private Page getPageAt(int index) {
        if (index >= 1 && index <= size()) {
            ADocument.lI(document, index);
            return getUnrestricted(index);
        } else {
            throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.l6v(
                    "Invalid index: index should be in the range [1..n] where n equals to the pages count.");
        }
    }

    /**
     * Same range rule as getPageAt, but the page is built from the tree node supplied by
     * PageIterator instead of a lookup by number.
     */
    private Page getPageFromTree(com.belvovio.merger.internal.c.a.pd.internal.l1f.l0t treeNode, int index) {
        if (index >= 1 && index <= size()) {
            ADocument.lI(document, index);
            return getOrCreatePage(treeNode, index);
        } else {
            throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.l6v(
                    "Invalid index: index should be in the range [1..n] where n equals to the pages count.");
        }
    }

    /**
     * Under the document lock, reuses the cached page unless it is null or its lI() is true. In
     * the single-page case it builds from engineDoc's l0if view; otherwise from treeNode, and a
     * null treeNode returns null without touching the cache. Saved PageState for the slot is
     * applied once and removed. Every returned page is re-stamped with the document, its number,
     * lI_4 false and this collection as owner.
     */
    final Page getOrCreatePage(com.belvovio.merger.internal.c.a.pd.internal.l1f.l0t treeNode, int pageNum) {
        synchronized (document) {
            Page page = pages.get_Item(pageNum - 1);
            if (page == null || page.lI()) {
                com.belvovio.merger.internal.c.a.pd.internal.l1f.l0t pageNode =
                        com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(engineDoc, com.belvovio.merger.internal.c.a.pd.internal.l1f.l0t.class);
                if (pageNode != null && pageNode.lt())
                    page = new Page(com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(
                        engineDoc, com.belvovio.merger.internal.c.a.pd.internal.l1f.l0if.class));
                else {
                    if (treeNode == null)
                        return null;
                    page = new Page(treeNode);
                }

                pages.set_Item(pageNum - 1, page);
                if (pageStates != null && pageStates.containsKey(pageNum - 1)) {
                    pageStates.get_Item(pageNum - 1).apply(page);
                    pageStates.removeItemByKey(pageNum - 1);
                }
            }

            page.lf_3 = document;
            page.lI(pageNum);
            page.lI_4 = false;
            page.lI(this);

            return page;
        }
    }

    /**
     * Does no range or disposal check; pageNum is used directly as pageNum - 1 in the cache.
     * Unlike getOrCreatePage it finds the node by number through engineDoc.lI(pageNum) and does
     * not set this collection on the page.
     */
    public Page getUnrestricted(int pageNum) {
        synchronized (document) {
            Page page = pages.get_Item(pageNum - 1);
            if (page == null || page.lI()) {
                com.belvovio.merger.internal.c.a.pd.internal.l1f.l0t pageNode =
                        com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(engineDoc, com.belvovio.merger.internal.c.a.pd.internal.l1f.l0t.class);
                if (pageNode != null && pageNode.lt())
                    page = new Page(com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(
                        engineDoc, com.belvovio.merger.internal.c.a.pd.internal.l1f.l0if.class));
                else {
                    com.belvovio.merger.internal.c.a.pd.internal.l1f.l0if pageRoot = engineDoc.lI(pageNum);
                    // A missing node, or one whose lj() is 3, yields null and leaves the slot
                    // unchanged.
                    if (pageRoot == null || pageRoot.lj() == 3)
                        return null;
                    page = new Page(pageRoot);
                }

                pages.set_Item(pageNum - 1, page);
                if (pageStates != null && pageStates.containsKey(pageNum - 1)) {
                    pageStates.get_Item(pageNum - 1).apply(page);
                    pageStates.removeItemByKey(pageNum - 1);
                }
            }
            page.lf_3 = document;
            page.lI(pageNum);
            page.lI_4 = false;

            return page;
        }
    }

    /**
     * When true, resetIndicesFrom returns at once, so pages after an insert or delete keep their
     * old numbers until looked up again.
     */
    private boolean suppressIndexReset = false;

    boolean isSuppressIndexReset() {
        return suppressIndexReset;
    }

    void setSuppressIndexReset(boolean value) {
        suppressIndexReset = value;
    }

    /**
     * Stamps every page from index through size() with NONE. An index below 1 is raised to 1, so
     * resetIndicesFrom(0) covers all pages. Each page is fetched through get_Item, which creates
     * any page not yet cached.
     */
    private void resetIndicesFrom(int index) {
        if (suppressIndexReset) {
            return;
        }
        if (index < 1) {
            index = 1;
        }
        for (int i = index; i <= size(); i++) {
            get_Item(i).lI(NONE);
        }
    }

    /**
     * Writes pages from arrayIndex onward in iteration order; a page whose fetch failed in
     * PageIterator is written as null.
     */
    public void copyTo(Page[] array, int arrayIndex) {
        checkNotDisposed();

        for (Page page : this) {
            com.belvovio.merger.internal.c.a.pd.internal.ms.System.ly.lI((Object) array).lj(page, arrayIndex++);
        }
        ADocument.lI(document, com.belvovio.merger.internal.c.a.pd.internal.ms.System.ly.lI(array));
    }

    @Override
    public Iterator<Page> iterator() {
        checkNotDisposed();
        return new PageIterator(this);
    }

    public void accept(AnnotationSelector visitor) {
        checkNotDisposed();
        // The size check skips creating an iterator for an empty collection.
        if (size() > 0) {
            for (Page page : this) {
                page.accept(visitor);
            }
        }
    }

    private PageEnumerable pageEnumerable = null;

    /**
     * Removes duplicates, sorts ascending, then deletes from the highest number down so earlier
     * removals do not shift the numbers still to be deleted. Example: {2, 5, 2} becomes [2, 5] and
     * deletes 5 then 2. A number above size() is met first and throws l5if before anything is
     * removed, while a number below 1 is met last, after the higher pages are gone.
     */
    public void delete(Integer[] indicies) {
        checkNotDisposed();

        com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.l0t<Integer> list = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.l0t<Integer>();
        for (int pageNum : indicies) {
            if (list.indexOf(pageNum) == -1) {
                list.addItem(pageNum);
            }
        }

        list.sort();

        for (int i = list.size() - 1; i > -1; i--) {
            final int pageNum = list.get_Item(i);
            if ((pageNum >= 1) && (pageNum <= size())) {
                delete(pageNum);
            } else {
                throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.l5if("Invalid page index");
            }
        }
    }

    public Page insert(int index) {
        checkNotDisposed();

        resetIndicesFrom(index);

        Page page;
        // Example with 3 pages: insert(4) appends through add(), while insert(2) inserts a blank
        // page at position 2 and then fetches it.
        if (index == size() + 1) {
            page = add();
        } else {
            insert(index, (Page) null);
            page = get_Item(index);
        }

        page.lI(this);
        return page;
    }

    public Page add() {
        checkNotDisposed();

        // Goes through add(Page) with the value ld.lI returns for null and Page.class, then
        // returns the last page.
        add(com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(null, Page.class));
        return get_Item(size());
    }

    /**
     * Uses the flag variant so form fields are read from the newly built Page itself rather than
     * looked up again through get_Item.
     */
    final Page appendNewPage() {
        checkNotDisposed();
        int pageNumber = size() + 1;
        com.belvovio.merger.internal.c.a.pd.internal.l1f.l0if pageDict = engineDoc.lh();
        // pageNumber was read from size() before engineDoc.lh() was called.
        return createPageWithFlag(pageDict, pageNumber, null, true);
    }

    void addPages(com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.l0t<Page> pages) {
        checkNotDisposed();
        addPagesInternal(pages, document.getDefaultCopier());
    }

    public void add(List<Page> pages) {
        checkNotDisposed();
        addPagesInternal(pages, document.getDefaultCopier());
    }

    public void add(Iterable<Page> pages) {
        checkNotDisposed();
        addPagesInternal(pages, document.getDefaultCopier());
    }

    public Page insert(int index, Page page) {
        checkNotDisposed();

        resetIndicesFrom(index);
        return insertPageInternal(index, page, document.getDefaultCopier());
    }

    public Page get_Item(int index) {
        checkNotDisposed();
        return getPageAt(index);
    }

    public void accept(ImagePlacementAbsorber absorber) {
        checkNotDisposed();
        if (size() > 0) {
            for (Page page : this) {
                page.accept(absorber);
            }
        }
    }

    public void accept(TextFragmentAbsorber absorber) {
        checkNotDisposed();
        // Switched on before the pages are visited and switched back in the finally block, so the
        // pair stays matched even when a page throws.
        document.getEngineDoc().lf().l6k().lj().l0v().lI(true);
        try {
            if (size() > 0) {
                for (Page page : this) {
                    page.accept(absorber);
                }
            }
        } finally {
            document.getEngineDoc().lf().l6k().lj().l0v().lj();
        }
    }

    public void accept(TextAbsorber absorber) {
        checkNotDisposed();
        // Same paired setup and teardown as the TextFragmentAbsorber overload.
        document.getEngineDoc().lf().l6k().lj().l0v().lI(true);
        try {
            if (size() > 0) {
                for (Page page : this) {
                    page.accept(absorber);
                }
            }
        } finally {
            document.getEngineDoc().lf().l6k().lj().l0v().lj();
        }
    }

    public void add(Page[] pages) {
        checkNotDisposed();
        // One copier is shared across all pages, but each page is added on its own through
        // addPageInternal rather than through addPagesInternal's tree building.
        Copier copier = document.getDefaultCopier();
        for (Page page : pages) {
            addPageInternal(page, copier);
        }
    }

    /**
     * engineDoc.lf(index) supplies the tree object for the new position. With a source page, its
     * content and media box are copied into that object through copier; without one, and when the
     * count is above 1, the most common media box is used. The new Page goes into cache slot index
     * - 1, and form fields are then registered from the page fetched at index.
     */
    Page insertPageInternal(int index, Page page, Copier copier) {
        checkNotDisposed();

        resetIndicesFrom(index);
        com.belvovio.merger.internal.c.a.pd.internal.l1f.l0if pageObj = engineDoc.lf(index);

        if (page != null) {
            copyPageContents(page, com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(pageObj, com.belvovio.merger.internal.c.a.pd.internal.l6n.l0if.class).l6if(), copier);
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(pageObj.lI(), com.belvovio.merger.internal.c.a.pd.internal.l1f.l1if.class).l1p();
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(pageObj.lf(), com.belvovio.merger.internal.c.a.pd.internal.l2f.lI.class).lI(pageObj.lI().lf());
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(pageObj.lf(), com.belvovio.merger.internal.c.a.pd.internal.l2f.lI.class).lI(pageObj.lI().lh());
        } else {
            if (size() > 1) {
                copyMediaBox(pageObj);
            }
        }

        Page newPage = new Page(pageObj);
        newPage.lI_4 = false;
        newPage.lf_3 = document;
        pages.insertItem(index - 1, newPage);
        addFormFields(get_Item(index));
        return newPage;
    }

    /**
     * Delegates without its own disposal check; insertPages makes that check.
     */
    public void insert(int index, Iterable<Page> pages) {
        insertPages(index, pages);
    }

    public void insert(int index, List<Page> pages) {
        insertPages(index, pages);
    }

    void insertPages(int index, Iterable<Page> pages) {
        checkNotDisposed();

        resetIndicesFrom(index);
        Iterable<Page> pagesList = pages;
        Copier copier = document.getDefaultCopier();
        // Adding a collection to itself is iterated from a snapshot taken first, so pages inserted
        // during the loop are not visited again.
        if (pages.equals(this)) {
            com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.l0t<Page> tempList = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.l0t<Page>();
            for (Page page : pages) {
                tempList.addItem(page);
            }
            pagesList = tempList;
        }
        for (Object page : pagesList) {
            if (page instanceof Page) {
                // index grows after each insert so pages keep their order: inserting [A, B] at 2
                // places A at 2 and B at 3. A non-Page element throws l5if after the earlier
                // elements are already inserted.
                insertPageInternal(index++, com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(page, Page.class), copier);
            } else {
                throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.l5if("List contains object of invalid type");
            }
        }
    }

    public void insert(int index, Page[] page) {
        checkNotDisposed();

        resetIndicesFrom(index);

        Copier copier = document.getDefaultCopier();
        // A null item reaches the null branch of insertPageInternal and becomes a blank page.
        for (Page item : page) {
            insertPageInternal(index++, item, copier);
        }
    }

    /**
     * Hands the source engine page, the target dictionary, the copier, the source media box and
     * engineDoc's l0h view to lb.lI in one call.
     */
    private void copyPageContents(Page page, com.belvovio.merger.internal.c.a.pd.internal.l6n.l0if targetPageDict, Copier copier) {
        com.belvovio.merger.internal.c.a.pd.internal.l15v.lb.lI(
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(page.getEnginePage(), com.belvovio.merger.internal.c.a.pd.internal.l1f.l0t.class),
            targetPageDict,
            copier,
            page.getMediaBox(),
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(engineDoc, com.belvovio.merger.internal.c.a.pd.internal.l6n.l0h.class));
    }

    /**
     * For each annotation, the field is either the annotation itself when its dictionary has both
     * T and FT, or its Parent when the parent's dictionary has both. A field already in the form
     * only gets a new appearance on this page, and only when none of its kids already points to
     * this page. A field not yet in the form is registered from its topmost ancestor that still
     * has T.
     */
    private void addFormFields(Page page) {
        Field field;

        for (Annotation annot : page.getAnnotations()) {
            field = null;

            if (annot.getEngineDict().lt("T") && annot.getEngineDict().lt("FT")) {
                field = com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(Field.lI(annot.getEngineObj(), document), Field.class);
            } else if (annot.getEngineDict().lf("Parent") != null) {
                com.belvovio.merger.internal.c.a.pd.internal.l6n.l0if parentObj = com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(annot.getEngineDict().lf("Parent"),
                    com.belvovio.merger.internal.c.a.pd.internal.l6n.l0if.class);

                if (parentObj != null) {
                    com.belvovio.merger.internal.c.a.pd.internal.l6n.lh fieldDict = com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(parentObj.l4l(),
                        com.belvovio.merger.internal.c.a.pd.internal.l6n.l0t.class).l5y();
                    if (fieldDict != null && fieldDict.lt("T") &&
                            fieldDict.lt("FT")) {
                        field = com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(Field.lI(parentObj, document), Field.class);
                    }
                }
            }

            if (field != null) {
                if (document.getForm().contains(field)) {
                    if (!hasFieldWidget(page, field)) {
                        Field existedField = com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(document.getForm().get_Item(field.getFullName()), Field.class);
                        document.getForm().addFieldAppearance(existedField, page.getNumber(), annot.getRect());
                    }
                } else {
                    // Climbing stops at a parent without T or at a parent with the same object
                    // number as the current field.
                    while (field.getParent() != null &&
                            field.getEngineObj().l3f() != field.getParent().getEngineObj().l3f() &&
                            field.getParent().getEngineDict().lt("T")) {
                        field = field.getParent();
                    }

                    document.getForm().addFieldToAcroForm(field);
                }
            }
        }
    }

    /**
     * Returns true only when a kid of the field has a Parent entry and a P entry whose object
     * number equals this page's engine object number. A field with no Kids, or an empty Kids
     * array, returns false.
     */
    private boolean hasFieldWidget(Page page, WidgetAnnotation field) {
        if (!field.getEngineDict().lt("Kids")) {
            return false;
        }

        com.belvovio.merger.internal.c.a.pd.internal.l6n.lb kids = field.getEngineDict().lf("Kids").l5n();
        if (kids == null || kids.lk() == 0) {
            return false;
        }

        for (com.belvovio.merger.internal.c.a.pd.internal.l6n.l0t kid : kids) {
            com.belvovio.merger.internal.c.a.pd.internal.l6n.lh kidDict = kid.l5y();

            com.belvovio.merger.internal.c.a.pd.internal.l6n.l0t parent = kidDict.lf("Parent");
            com.belvovio.merger.internal.c.a.pd.internal.l6n.l0t kidPage = kidDict.lf("P");
            if (parent != null && kidPage != null && kidPage.l6if().l3f() == page.getEnginePage().l3f()) {
                return true;
            }
        }
        return false;
    }

    public void flatten() {
        checkNotDisposed();
        for (Page page : this) {
            page.flatten();
        }
    }

    /**
     * pageNumber comes from size() before engineDoc.lh() is called. A source page's content is
     * copied into the new dictionary; a null page instead gets the most common media box when the
     * count is above 1. createPage then wraps the dictionary and carries over the source page's
     * paragraphs.
     */
    Page addPageInternal(Page page, Copier copier) {
        checkNotDisposed();
        int pageNumber = size() + 1;
        com.belvovio.merger.internal.c.a.pd.internal.l1f.l0if pageDict = engineDoc.lh();

        if (page != null) {
            copyPageContents(page, com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(pageDict, com.belvovio.merger.internal.c.a.pd.internal.l6n.l0if.class).l6if(), copier);
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(pageDict.lI(), com.belvovio.merger.internal.c.a.pd.internal.l1f.l1if.class).l1p();
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(pageDict.lf(), com.belvovio.merger.internal.c.a.pd.internal.l2f.lI.class).lI(pageDict.lI().lf());
            com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(pageDict.lf(), com.belvovio.merger.internal.c.a.pd.internal.l2f.lI.class).lI(pageDict.lI().lh());
        } else {
            if (size() > 1) {
                copyMediaBox(pageDict);
            }
        }

        return createPage(pageDict, pageNumber, page);
    }

    /**
     * Copies the four corners of the shared default box, in LLX, LLY, URX, URY order, into the new
     * page's dictionary.
     */
    private void copyMediaBox(com.belvovio.merger.internal.c.a.pd.internal.l1f.l0if pageDict) {
        computeDefaultMediaBox();
        pageDict.lI().lj().lI(defaultMediaBox.getLLX());
        pageDict.lI().lj().lf(defaultMediaBox.getLLY());
        pageDict.lI().lj().lj(defaultMediaBox.getURX());
        pageDict.lI().lj().lt(defaultMediaBox.getURY());
    }

    /**
     * Counts pages by the string form of their media box and keeps the box that first reaches a
     * strictly higher count. Example: A, B, B, A gives A at 1 (default A), B at 1 (not higher), B
     * at 2 (default B), A at 2 (not higher), so B wins. Iterating creates every page. With no
     * pages the default stays null, but copyMediaBox is only called when size() is above 1.
     */
    private void computeDefaultMediaBox() {
        if (defaultMediaBoxComputed) {
            return;
        }
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lf<String, Integer> mediaBoxes = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lf<>();
        int maxCount = 0;
        for (Page page : this) {
            if (page != null) {
                String mediaBoxStr = page.getMediaBox().toString();
                if (mediaBoxes.containsKey(mediaBoxStr)) {
                    mediaBoxes.set_Item(mediaBoxStr, mediaBoxes.get_Item(mediaBoxStr) + 1);
                } else {
                    mediaBoxes.addItem(mediaBoxStr, 1);
                }
                if (mediaBoxes.get_Item(mediaBoxStr) > maxCount) {
                    maxCount = mediaBoxes.get_Item(mediaBoxStr);
                    defaultMediaBox = page.getMediaBox().deepClone();
                }
            }
        }
        defaultMediaBoxComputed = true;
    }

    private Page createPage(com.belvovio.merger.internal.c.a.pd.internal.l1f.l0if pageDict, int pageNumber, Page prevPage) {
        return createPageWithFlag(pageDict, pageNumber, prevPage, false);
    }

    /**
     * The page is appended to the end of the cache, so pageNumber must be the next number after
     * the pages already cached. Each paragraph item of prevPage is added to the new page. Once an
     * engine page with a non-null lI().l0t() is seen, layersPresent stays true until
     * setLayersPresent changes it.
     */
    private Page createPageWithFlag(com.belvovio.merger.internal.c.a.pd.internal.l1f.l0if pageDict, int pageNumber, Page prevPage, boolean flag) {
        Page page = new Page(pageDict);
        page.lf_3 = document;
        page.lI_4 = false;

        if (prevPage != null) {
            for (BaseParagraph item : prevPage.getParagraphs()) {
                page.getParagraphs().add(item);
            }
        }
        pages.addItem(page);
        // With flag false the page used for form fields is looked up again through
        // get_Item(pageNumber) after the cache append.
        addFormFields(flag ? page : get_Item(pageNumber));
        page.lI(pageNumber);
        if (page.getEnginePage().lI().l0t() != null) {
            layersPresent = true;
        }
        if (document != null) {
            page.lI(document.l1y());
        }
        return page;
    }

    /**
     * Skips XFA and any key the target already has, so existing target values are kept; only
     * missing keys get a duplicate made by copier. A null dictionary on either side copies
     * nothing.
     */
    private void copyDictEntries(com.belvovio.merger.internal.c.a.pd.internal.l6n.lh sourceDict, com.belvovio.merger.internal.c.a.pd.internal.l6n.lh targetDict, Copier copier) {
        if (sourceDict == null || targetDict == null) {
            return;
        }
        for (String key : sourceDict.l1h()) {
            if ("XFA".equals(key) || targetDict.lt(key)) {
                continue;
            }
            targetDict.lI(key, copier.duplicate(sourceDict.lf(key)));
        }
    }

    /**
     * Builds a fresh l1v tree from the document root, lets each non-null page add itself to it
     * through copier, then sets Count to the number of Kids entries, so 3 kids give Count 3. The
     * new tree is passed to engineDoc.lf. Pages whose engine page is not an l1v throw
     * ClassCastException.
     */
    private com.belvovio.merger.internal.c.a.pd.internal.l1f.l0t buildPageTree(Iterable<Page> pages,
                                                                                 Copier copier) {
        com.belvovio.merger.internal.c.a.pd.internal.l1f.l1v newEngineDoc =
            new com.belvovio.merger.internal.c.a.pd.internal.l1f.l1v(((com.belvovio.merger.internal.c.a.pd.internal.l6n.l0h) document.lu.lf()));
        for (Page page : pages) {
            if (page == null) {
                continue;
            }
            ((com.belvovio.merger.internal.c.a.pd.internal.l1f.l1v) page.getEnginePage()).lI(newEngineDoc, copier);
        }

        com.belvovio.merger.internal.c.a.pd.internal.l6n.lb kids = newEngineDoc.l5y().lj("Kids").l5n();
        newEngineDoc.l5y().lI("Count", new com.belvovio.merger.internal.c.a.pd.internal.l6n.l1u(kids.lk()));

        ((com.belvovio.merger.internal.c.a.pd.internal.l1f.l1v) engineDoc).lf(newEngineDoc);
        return newEngineDoc;
    }

    /**
     * Copies the source collection's whole tree against this document's root in one step instead
     * of page by page.
     */
    private com.belvovio.merger.internal.c.a.pd.internal.l1f.l0t copyPageTree(PageCollection sourcePages, Copier copier) {
        com.belvovio.merger.internal.c.a.pd.internal.l1f.l0p sourceRoot = document.lu.lf();
        com.belvovio.merger.internal.c.a.pd.internal.l1f.l0t newEngineDoc = ((com.belvovio.merger.internal.c.a.pd.internal.l1f.l1v) sourcePages.engineDoc).lI(sourceRoot, copier);
        ((com.belvovio.merger.internal.c.a.pd.internal.l1f.l1v) engineDoc).lf(newEngineDoc);
        return newEngineDoc;
    }

    /**
     * An empty source returns before PDF/A compliance is removed or anything else changes. Tree
     * nodes are paired with source pages in order, and a mismatch in their counts throws
     * PdfException.
     */
    void addPagesInternal(Iterable<Page> pages, Copier copier) {
        checkNotDisposed();

        Iterator<Page> pageIterator = pages.iterator();
        if (!pageIterator.hasNext()) {
            return;
        }

        int originalPageCount = size();

        document.removePdfaCompliance();

        // A null copier is replaced by one built over engineDoc's l0h view.
        if (copier == null) {
            copier = new Copier(com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(engineDoc, com.belvovio.merger.internal.c.a.pd.internal.l6n.l0h.class));
        }

        boolean isCustomPagesList = com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lf(pages, PageCollection.class);
        if (isCustomPagesList) {

            ADocument sourceDocument = ((PageCollection) pages).document;

            com.belvovio.merger.internal.c.a.pd.internal.l5h.l1j.lI(sourceDocument.lu.lf()).lI();

            com.belvovio.merger.internal.c.a.pd.internal.l1f.l0t root;
            root = copyPageTree((PageCollection) pages, copier);
            com.belvovio.merger.internal.c.a.pd.internal.l15v.lk treeIterator = new com.belvovio.merger.internal.c.a.pd.internal.l15v.lk(root);

            boolean circularCheckNeeded = com.belvovio.merger.internal.c.a.pd.internal.ms.System.l8l.lf(this, pages);
            // Example: adding a 3-page collection to itself accepts page numbers 4 to 6 and stops
            // at 7.
            int pageNum = originalPageCount;
            for (Page page : pages) {
                if (page == null) {
                    continue;
                }

                pageNum++;
                // When a collection is added to itself, stop once the original pages have been copied.
                if (circularCheckNeeded && pageNum > originalPageCount * 2) {

                    break;
                }

                if (!treeIterator.hasNext()) {
                    throw new PdfException(l10if.lI(new String[]{"No more pages in the tree.", " ", "The number of pages in the page collection and in the copied tree does not match."}));
                }

                createPage(treeIterator.lI(), pageNum, page);
            }

            // When the source is a PageCollection, its AcroForm entries are copied once, after all
            // pages.
            copyAcroForm(sourceDocument, copier);
        } else {
            // Source documents are keyed by sourceDocument.lI().lj(), so l1j.lI(...).lI() runs
            // once per distinct source before the tree is built.
            HashSet<Object> sourceDocuments = new HashSet<Object>();

            for (Page page : pages) {
                ADocument sourceDocument = page.lf_3;
                if (sourceDocument != null && !sourceDocuments.contains(sourceDocument.lI().lj())) {

                    com.belvovio.merger.internal.c.a.pd.internal.l5h.l1j.lI(sourceDocument.lu.lf()).lI();
                    sourceDocuments.add(sourceDocument.lI().lj());
                }
            }

            com.belvovio.merger.internal.c.a.pd.internal.l1f.l0t root = buildPageTree(pages, copier);
            com.belvovio.merger.internal.c.a.pd.internal.l15v.lk treeIterator = new com.belvovio.merger.internal.c.a.pd.internal.l15v.lk(root);

            // The set is reused for a second purpose: tracking which source documents already had
            // their AcroForm entries copied.
            sourceDocuments.clear();
            int pageNum = originalPageCount;
            for (Page page : pages) {
                if (page == null) {
                    continue;
                }

                if (!treeIterator.hasNext()) {
                    throw new PdfException(l10if.lI(new String[]{"No more pages in the tree.", " ", "The number of pages in the page collection and in the copied tree does not match."}));
                }

                createPage(treeIterator.lI(), ++pageNum, page);

                ADocument sourceDocument = page.lf_3;
                if (sourceDocument == null) {
                    continue;
                }

                if (!sourceDocuments.contains(sourceDocument.lI().lj())) {

                    // A source is only marked as done when both documents had an AcroForm, so
                    // later pages from a source whose copy was skipped try again.
                    if (copyAcroForm(sourceDocument, copier)) {
                        sourceDocuments.add(sourceDocument.lI().lj());
                    }
                }
            }
        }
    }

    /**
     * Copies form entries only when both catalogs hold an AcroForm entry, and returns whether that
     * happened.
     */
    private boolean copyAcroForm(ADocument sourceDocument, Copier copier) {
        if (sourceDocument.lu.lf().l5y().lt("AcroForm") && document.lu.lf().l5y().lt("AcroForm")) {
            com.belvovio.merger.internal.c.a.pd.internal.l6n.lh sourceForm = sourceDocument.lu.lf().l5y().lf("AcroForm").l5y();
            com.belvovio.merger.internal.c.a.pd.internal.l6n.lh targetForm = document.lu.lf().l5y().lf("AcroForm").l5y();
            copyDictEntries(sourceForm, targetForm, copier);
            return true;
        }
        return false;
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.l8if("PageCollection");
        }
    }

    /**
     * Can be called more than once; after the first call most public methods throw l8if through
     * checkNotDisposed.
     */
    void dispose() {
        if (!disposed) {
            document = null;
            engineDoc = null;
            pages = null;
            disposed = true;
        }
    }

    @Override
    public void freeMemory() {
        // Drops every cached Page; paragraphs and page info are saved first when document.ld() is
        // true.
        rebuildCache();
    }

    @com.belvovio.merger.internal.c.a.pd.internal.l104h.lh
    public void add_Rename_Namesake(Page page) {
        checkNotDisposed();
        addPageInternal(page, document.getDefaultCopier());
    }

    /**
     * Always throws l7k.
     */
    public boolean contains(Page item) {
        throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.l7k();
    }

    /**
     * Always throws l7k.
     */
    public boolean remove(Page item) {
        throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.l7k();
    }

    /**
     * Created on first request and the same instance is returned afterward.
     */
    final PageEnumerable getPageEnumerable() {
        if (pageEnumerable == null) {
            pageEnumerable = new PageEnumerable(this);
        }
        return pageEnumerable;

    }

    /**
     * Scans pages 1 to size() in order, creating each page as it goes, and returns the first whose
     * engine object number matches; null when none does.
     */
    final Page findPageByObjectNumber(int objectNumber) {
        for (int i = 1; i <= size(); i++) {
            final Page page = getUnrestricted(i);
            final com.belvovio.merger.internal.c.a.pd.internal.l6n.l0if pageObj = com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(page.getEnginePage(), com.belvovio.merger.internal.c.a.pd.internal.l6n.l0if.class);
            if (pageObj.l3f() == objectNumber) {
                return page;
            }
        }

        return null;
    }

    public final Page findByPdfObject(com.belvovio.merger.internal.c.a.pd.internal.l6n.l0if pageObject) {
        if (pageObject != null) {
            // A null object returns null without scanning.
            return findPageByObjectNumber(pageObject.l3f());
        }

        return null;
    }

    static class PageEnumerable implements com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lh<Page> {
        private PageCollection collection;

        public PageEnumerable(PageCollection collection) {
            this.collection = collection;
        }

        @Override
        public final com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lk<Page> iterator() {
            return new PageEnumerator(collection);
        }
    }

    /**
     * hasNext itself advances index, so callers must call it exactly once before each next;
     * calling it twice skips a page.
     */
    private static class PageEnumerator implements com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lk<Page> {
        private int index = -1;
        private PageCollection collection;

        public PageEnumerator(PageCollection collection) {
            this.collection = collection;
        }

        @Override
        public final boolean hasNext() {
            index++;
            return index < collection.size();
        }

        @Override
        public final void reset() {
            index = -1;
        }

        @Override
        public final void dispose() {
        }

        public final Page fetchPage() {
            Page page;
            try {
                // index is zero-based, hence the + 1. Any RuntimeException is swallowed and null
                // is returned for that page.
                page = collection.getUnrestricted(index + 1);
            } catch (RuntimeException e) {
                page = null;
            }

            return page;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Page next() {
            return fetchPage();
        }
    }

    /**
     * Keeps the paragraphs and page info of a page so they can be set on the Page that later
     * replaces it in the same slot.
     */
    private static class PageState {
        private Paragraphs paragraphs;
        private PageInfo pageInfo;

        public PageState(Page page) {
            this.paragraphs = page.getParagraphs();
            this.pageInfo = page.getPageInfo();
        }

        public void apply(Page page) {
            page.setParagraphs(paragraphs);
            page.setPageInfo(pageInfo);
        }
    }

    /**
     * Keeps index and the tree iterator in step so each tree node is paired with its page number.
     * hasNext also advances, so it must be called once before each next.
     */
    private static class PageIterator implements com.belvovio.merger.internal.c.a.pd.internal.l78if.l0t {
        private int index = -1;
        private PageCollection collection;
        private com.belvovio.merger.internal.c.a.pd.internal.l15v.lk treeIterator;

        public PageIterator(PageCollection collection) {
            this.collection = collection;
            this.treeIterator = new com.belvovio.merger.internal.c.a.pd.internal.l15v.lk(
                (com.belvovio.merger.internal.c.a.pd.internal.l1f.l0t) collection.engineDoc);
        }

        @Override
        public boolean hasNext() {
            // index + 2 is the page number about to be exposed: from the start index is -1, so
            // page 1 is checked.
            if (ADocument.lI((IDocument) collection.document, index + 2)) {
                return false;
            }

            index++;
            if (index < collection.size()) {
                // Within the count, the result still depends on the tree having a further node.
                return treeIterator.hasNext();
            }
            return false;
        }

        @Override
        public void reset() {
            index = -1;
            // Both positions are reset together so the node and number pairing restarts at page 1.
            treeIterator.reset();
        }

        public void release() {
        }

        public Page fetchPage() {
            Page page;
            try {
                // The node from treeIterator.lI() is paired with page number index + 1. A
                // RuntimeException is logged at INFO and null is returned for that page.
                page = collection.getPageFromTree(
                    treeIterator.lI(), index + 1);
            } catch (RuntimeException e) {
                logger.log(Level.INFO,
                    "Exception occur.", e);
                page = null;
            }

            return page;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Page next() {
            return fetchPage();
        }
    }
}
