/*
 * Rebuilds a document's page tree so that no node has more than maxNodeSize kids. For a non-flat
 * tree, collectLeaves first gathers every page leaf into one array and removes the intermediate
 * nodes it passed through, except the root. validatePages then checks that each gathered page
 * still has a Parent entry. The main loop groups the current level into new intermediate nodes,
 * setting each child's Parent and each node's Count, and repeats until a level fits in
 * maxNodeSize; that last level is returned. A flat tree is returned as collected, without
 * regrouping.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.InvalidFileFormatException;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.iteration.PageIterator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.pages.PageArrays;
import com.belvovio.merger.internal.c.a.pd.internal.pagetree.PageEntry;
import com.belvovio.merger.internal.c.a.pd.internal.pagetree.PageNode;
import com.belvovio.merger.internal.c.a.pd.internal.resources.Messages;
import com.belvovio.merger.internal.c.a.pd.internal.strings.TextBuilder2;

import java.util.Iterator;

/**
 * Builder for document page tree.
 */

@SuppressWarnings("TryFinallyCanBeTryWithResources")
class PageTreeBuilder {
    /**
     * Positions match the switch in leafCount: 0 is a single page, 1 an intermediate node.
     */
    private static final KeywordList pageTypeNames = new KeywordList("Page", "Pages");

    /**
     * A level holding exactly maxNodeSize entries or fewer is returned without further grouping.
     */
    final PdfArray buildPageTree(int maxNodeSize, PageNode pageNode) {
        if (pageNode.isFlat()) {
            return PageArrays.collect((PdfDocument) pageNode);
        }

        PdfArray pageList = collectLeaves(pageNode);
        // Runs after the old intermediate nodes are removed; any page without a Parent entry
        // aborts the rebuild.
        validatePages(pageList);

        // parent is never reassigned, so every new PageEntry, at every level, is created with the
        // node passed in.
        PageNode parent = pageNode;
        List2<PageEntry> pageTree = new List2<PageEntry>();
        int pageCount = pageList.getCount();
        // Each pass builds one level. For example, 25 pages with maxNodeSize 10 become nodes of
        // 10, 7 and 8 pages; 3 fits, so the loop ends.
        while (maxNodeSize < pageCount) {
            pageTree.clear();
            for (int i = 0; i < pageCount; ) {
                int count = chunkSize(pageCount, i, maxNodeSize);
                PageEntry current = new PageEntry((PdfDocument) parent);
                PdfArray kids = current.getDictionary().getEntry("Kids").asArray();

                int leafCount = 0;
                for (int j = 0; j < count; ++j) {
                    PdfObject child = pageList.get(i + j);
                    // Replaces whatever Parent the child had with the node it is now placed under.
                    child.getDictionary().set("Parent", current);
                    kids.add(child);
                    // Count totals page leaves, not kids. A child node contributes its own Count,
                    // which was set when its level was built.
                    leafCount += leafCount(child);
                }
                current.getDictionary().set("Count", new PdfNumber(leafCount));
                pageTree.addItem(current);
                i += count;
            }

            // The same array object is emptied and refilled with the new level, so the returned
            // array is the one collected at the start, now holding the top level.
            pageList.clear();
            Iterator iterator = pageTree.iterator();
            try {
                while (iterator.hasNext()) {
                    pageList.add((PageEntry) iterator.next());
                }
            } finally {
                if (TypeCast.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            pageCount = pageTree.size();
        }
        return pageList;
    }

    /**
     * Collects the indices of all entries lacking a Parent key, such as "2, 5, ", and throws once
     * with the whole list. If every entry has a Parent, nothing happens.
     */
    private void validatePages(PdfArray pageList) {
        TextBuilder2 builder = new TextBuilder2(16);
        for (int i = 0; i < pageList.getCount(); i++) {
            if (!pageList.get(i).getDictionary().containsKey("Parent")) {
                builder.append(i).append(", ");
            }
        }
        if (builder.length() > 0) {
            throw new InvalidFileFormatException("Invalid pages in document: " + builder);
        }
    }


    /**
     * Appends each non-null page the iterator yields to the array from PageArrays.collect. It
     * records each distinct parent whose object number differs from the root's, and removes those
     * parents from the owner once the walk has finished.
     */
    private PdfArray collectLeaves(PageNode root) {
        int id = root.getReference().getObjectNumber();
        List2<PageNode> delNode = new List2<PageNode>();
        PdfArray pageList = PageArrays.collect((PdfDocument) root);
        PageIterator leaves = new PageIterator(root);
        while (leaves.hasNext()) {
            if (leaves.getCurrent() == null) {
                continue;
            }
            pageList.add((PageEntry) leaves.getCurrent());
            PageNode parent = leaves.getCurrent().getParent();
            if (parent.getObjectNumber() != id && !delNode.containsItem(parent)) {
                delNode.addItem(parent);
            }
        }

        Iterator iterator = delNode.iterator();
        try {
            while (iterator.hasNext()) {
                PageNode pp = (PageNode) iterator.next();
                root.getOwner().remove(pp);
            }
        } finally {
            if (TypeCast.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return pageList;
    }

    private int leafCount(PdfObject object) {
        String type = object.getDictionary().getValue("Type").asName().toString();
        switch (pageTypeNames.indexOf(type)) {
            case 0:
                return 1;
            case 1:
                return object.getDictionary().getEntry("Count").asNumber().intValue();
        }
        // A Type other than Page or Pages makes the file invalid.
        throw new InvalidFileFormatException(Messages.INVALID_FORMAT);
    }

    /**
     * pp is the level size and n the index of the next entry. If the rest fits in maxNodeSize it
     * is taken whole. If it is at most 1.5 times maxNodeSize it is halved, so the last two nodes
     * are close in size. Otherwise a full maxNodeSize chunk is taken. With maxNodeSize 10: 8 left
     * gives 8, 15 left gives 7 (the next call takes 8), and 25 left gives 10.
     */
    private int chunkSize(int pp, int n, int maxNodeSize) {
        int pages = pp - n;
        int chunkSize = pages <= 1.5 * maxNodeSize ? pages : maxNodeSize;
        return (chunkSize > maxNodeSize) ? pages / 2 : chunkSize;
    }
}
