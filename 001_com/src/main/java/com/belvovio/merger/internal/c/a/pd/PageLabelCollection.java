/*
 * Exposes the catalog's "PageLabels" number tree as labels keyed by page number. The read methods
 * (getLabel, removeLabel, getPages) first check that the entry exists and return null, false or an
 * empty array when it does not, so reading never creates it. updateLabel goes through
 * getNumberTree, which adds a default entry when it is missing and then caches a NumberTree over
 * that dictionary.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.objects.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.EngineArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNameValue;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

public class PageLabelCollection {
    private PdfDictionary catalog;
    /**
     * Built lazily on first use and never reset, so it keeps pointing at the dictionary that
     * existed then.
     */
    private NumberTree numberTree;

    PageLabelCollection(PdfDictionary catalog) {
        this.catalog = catalog;
        this.numberTree = null;
    }

    private NumberTree getNumberTree() {
        if (this.numberTree == null) {
            ensurePageLabels();
            this.numberTree = new NumberTree(getPageLabelsDictionary());
        }
        return this.numberTree;
    }

    final PdfDictionary getPageLabelsDictionary() {
        return this.catalog.containsKey("PageLabels") ? this.catalog.get("PageLabels").asDictionary() : null;
    }

    // Adds a PageLabels entry with a single arabic-numbered label starting at page 0.
    private void createPageLabels() {
        // Both the container and the label objects are created with the catalog cast to
        // PdfDocument.
        PdfDictionary labels = new DictionaryObject((PdfDocument) TypeCast.castTo(this.catalog, PdfDocument.class));
        PdfArray array = new EngineArray((PdfDocument) TypeCast.castTo(this.catalog, PdfDocument.class));
        PdfDictionary dict = new DictionaryObject((PdfDocument) TypeCast.castTo(this.catalog, PdfDocument.class));
        // "Nums" holds alternating key and value entries, here the single pair 0 and the label
        // dictionary.
        labels.put("Nums", array);
        array.add(new PdfNumber(0.0d));
        array.add(dict);
        dict.put("St", new PdfNumber(1.0d));
        dict.put("S", new PdfNameValue("D"));
        dict.put("Type", new PdfNameValue("PageLabel"));
        this.catalog.put("PageLabels", labels);
    }

    final void ensurePageLabels() {
        if (getPageLabelsDictionary() == null) {
            createPageLabels();
        }
    }

    /**
     * Returns a new PageLabel bound to the stored dictionary, so its setters edit the tree entry
     * in place; returns null when there is no entry or it is not a dictionary.
     */
    public PageLabel getLabel(int pageNumber) {
        if (getPageLabelsDictionary() == null) {
            return null;
        }
        PdfObject item = getNumberTree().get(pageNumber);
        if (item == null || item.asDictionary() == null) {
            return null;
        }
        return new PageLabel(item.asDictionary());
    }

    public void updateLabel(int pageNumber, PageLabel label) {
        // Replaces whatever is stored at pageNumber with a newly built dictionary, creating the
        // PageLabels entry first if needed.
        getNumberTree().put(pageNumber, label.buildDictionary(TypeCast.castTo(this.catalog, PdfDocument.class)));
    }

    public boolean removeLabel(int pageNumber) {
        if (getPageLabelsDictionary() == null) {
            return false;
        }
        // Page 0 and negative numbers are refused, so the label for the first page cannot be
        // removed through this method.
        if (pageNumber <= 0) {
            return false;
        }
        return getNumberTree().remove(pageNumber);
    }

    public int[] getPages() {
        if (getPageLabelsDictionary() == null) {
            return new int[0];
        }
        // Keys are copied as Integers in the order the tree returns them.
        List2 keys = getNumberTree().getKeys();
        int[] pages = new int[keys.size()];
        for (int i = 0; i < keys.size(); i++) {
            pages[i] = ((Integer) keys.get_Item(i)).intValue();
        }
        return pages;
    }
}
