/*
 * Stores picture-like sheet objects in lazily created lists and hands out style indexes for them.
 * addContent finds or creates a RunType for the object's kind, records the object as an id in
 * indexes (kind 0) or as the object itself in drawings (kind 1), and appends a StyleEntry pointing
 * at the run and at that slot. getContent reverses this from a style index. importRun and copyFrom
 * bring entries over from another collection, while decrementIndexesFrom and isIndexUsed adjust
 * and query the index values held in drawings and indexes.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.vendor.office.cells.runtime.util.NodeUtil;

import java.util.ArrayList;
import java.util.Iterator;

class SheetObjectCollection {
    /**
     * Run types addressed by position; StyleEntry.runIndex refers into this list, so positions
     * must stay stable.
     */
    ArrayList runs;
    ArrayList styles;
    /**
     * Ids of local images, appended one per new kind-0 style at the position handed to
     * setLocalIndex.
     */
    FieldItemRange indexes;
    ArrayList fonts;
    ArrayList drawings;

    ArrayList getFonts() {
        if (this.fonts == null) {
            this.fonts = new ArrayList();
        }
        return this.fonts;
    }

    ArrayList getRuns() {
        if (this.runs == null) {
            this.runs = new ArrayList();
        }
        return this.runs;
    }

    ArrayList getStyles() {
        if (this.styles == null) {
            this.styles = new ArrayList();
        }
        return this.styles;
    }

    /**
     * Lowers by one every drawing index and stored id that is at or above index; for example, ids
     * [2, 5, 7] with index 5 become [2, 4, 6].
     */
    void decrementIndexesFrom(int index) {
        if (this.drawings != null) {
            for (int j = 0; j < this.drawings.size(); j++) {
                WebImage sdd = (WebImage) this.drawings.get(j);
                if (sdd.index >= index) {
                    sdd.index--;
                }
            }
        }
        if (this.indexes != null) {
            for (int i = 0; i < this.indexes.size(); i++) {
                int pos = this.indexes.get(i);
                if (pos >= index) {
                    this.indexes.set(i, pos - 1);
                }
            }
        }
    }

    /**
     * True if any drawing's index or any stored id equals index; an empty or never-created list
     * counts as no use.
     */
    boolean isIndexUsed(int index) {
        if (this.drawings != null) {
            for (int i = 0; i < this.drawings.size(); i++) {
                if (((WebImage) this.drawings.get(i)).index == index) {
                    return true;
                }
            }
        }
        if (this.indexes != null) {
            for (int i2 = 0; i2 < this.indexes.size(); i2++) {
                if (this.indexes.get(i2) == index) {
                    return true;
                }
            }
        }
        return false;
    }

    // Only the first entry is checked for the dummy font.
    private void ensureDefaultFont(SheetObject img) {
        boolean dummyFont = false;
        Iterator iterator = getFonts().iterator();
        if (iterator.hasNext()) {
            if (((FontEntry) iterator.next()).isDummy()) {
                dummyFont = true;
            }
        }
        // An empty list gets a dummy as its first entry; a list whose first entry is not a dummy
        // gets one appended at the end.
        if (!dummyFont) {
            FontEntry dummyFontNo = new FontEntry();
            dummyFontNo.markDummy();
            getFonts().add(dummyFontNo);
        }
    }

    /**
     * Searches runs by getKind() and returns the first matching position, or -1 when none matches
     * or runs is null.
     */
    int findFontIndex(int fontId) {
        if (this.runs == null) {
            return -1;
        }
        for (int i = 0; i < this.runs.size(); i++) {
            if (((RunType) this.runs.get(i)).getKind() == fontId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the style index to keep for img, reusing an existing style when possible, or -1 for
     * kinds other than 0 and 1.
     */
    int addContent(SheetObject img) {
        ensureDefaultFont(img);
        int fontIndex = findFontIndex(img.getKind());
        // An existing style is reused only when a run of the same kind exists and that style's
        // matches() accepts img.
        if (fontIndex != -1 && this.styles != null) {
            int index = -1;
            Iterator iterator = this.styles.iterator();
            while (iterator.hasNext()) {
                StyleEntry so = (StyleEntry) iterator.next();
                index++;
                if (so.matches(img, fontIndex, this)) {
                    return index;
                }
            }
        }
        switch (img.getKind()) {
            case 0:
                RunType fo = null;
                // The run is created only when none of this kind exists; later objects of kind 0
                // share it.
                if (fontIndex == -1) {
                    fo = new RunType("_localImage");
                    fo.markLocal();
                    getRuns().add(fo);
                    fontIndex = getRuns().size() - 1;
                }
                LocalImage li = NodeUtil.cast(img, LocalImage.class);
                getIndexes().add(li.id);
                int idx = getIndexes().size() - 1;
                RunType fo2 = (RunType) getRuns().get(fontIndex);
                StyleEntry so2 = new StyleEntry(fontIndex);
                so2.setLocalIndex(idx, fo2);
                getStyles().add(so2);
                return getStyles().size() - 1;
            case 1:
                RunType fo3 = null;
                if (fontIndex == -1) {
                    fo3 = new RunType("_webimage");
                    fo3.markWeb();
                    getRuns().add(fo3);
                    fontIndex = getRuns().size() - 1;
                }
                // The WebImage object itself is stored, so getContent later returns this same
                // instance.
                WebImage sdd = NodeUtil.cast(img, WebImage.class);
                getDrawings().add(sdd);
                int idx2 = getDrawings().size() - 1;
                RunType fo4 = (RunType) getRuns().get(fontIndex);
                StyleEntry so3 = new StyleEntry(fontIndex);
                so3.setWebIndex(idx2, fo4);
                getStyles().add(so3);
                return getStyles().size() - 1;
            default:
                return -1;
        }
    }

    FieldItemRange getIndexes() {
        if (this.indexes == null) {
            this.indexes = new FieldItemRange();
        }
        return this.indexes;
    }

    ArrayList getDrawings() {
        if (this.drawings == null) {
            this.drawings = new ArrayList();
        }
        return this.drawings;
    }

    /**
     * Copies style styleIndex of sourceSO into this collection and returns its index here. A run
     * equal by isSameAs is reused, and in that case an equal existing style is returned instead of
     * a copy. When no equal run exists, the run is copied and appended first. The copied style has
     * its runIndex remapped to the run's position in this collection.
     */
    int importRun(int styleIndex, SheetObjectCollection sourceSO, WorksheetCollection wc, CopyOptions options) {
        StyleEntry sourceSOStyle = (StyleEntry) sourceSO.getStyles().get(styleIndex);
        RunType sourceFontRun = (RunType) sourceSO.getRuns().get(sourceSOStyle.runIndex);
        ensureDefaultFont(null);
        int fontRunIndex = -1;
        if (this.runs != null) {
            Iterator iterator = this.runs.iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                if (((RunType) iterator.next()).isSameAs(sourceFontRun)) {
                    fontRunIndex = index;
                    break;
                }
                index++;
            }
        } else {
            this.runs = new ArrayList();
        }
        if (fontRunIndex == -1) {
            RunType discriminator = new RunType();
            discriminator.copyFrom(sourceFontRun, options);
            this.runs.add(discriminator);
            fontRunIndex = this.runs.size() - 1;
        } else {
            for (int i = 0; i < this.styles.size(); i++) {
                StyleEntry so = (StyleEntry) this.styles.get(i);
                if (so.isSameAs(sourceSOStyle)) {
                    return i;
                }
            }
        }
        StyleEntry copy = new StyleEntry();
        copy.copyFrom(sourceSOStyle, options);
        copy.runIndex = fontRunIndex;
        getStyles().add(copy);
        return getStyles().size() - 1;
    }

    /**
     * Rebuilds the object behind a style index from addContent. For a kind-0 run a new LocalImage
     * is made from the stored id, and for kind 1 the stored WebImage is returned. Null comes back
     * when the style yields no value index or the kind is unknown.
     */
    SheetObject getContent(int styleId) {
        StyleEntry soRun = (StyleEntry) getStyles().get(styleId);
        RunType runList = (RunType) getRuns().get(soRun.runIndex);
        switch (runList.getKind()) {
            case 0:
                Object localIndex = soRun.getValueIndex(0, soRun.runIndex, this);
                if (localIndex != null) {
                    return new LocalImage(getIndexes().get(((Integer) localIndex).intValue()));
                }
                return null;
            case 1:
                Object idx = soRun.getValueIndex(1, soRun.runIndex, this);
                if (idx != null) {
                    return (WebImage) getDrawings().get(((Integer) idx).intValue());
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * Deep-copies each list of objs item by item through the items' copyFrom. A list that is null
     * in objs leaves this collection's own list unchanged rather than clearing it. Lists are
     * copied in order, so positions stored in styles still point at the matching runs, ids and
     * drawings.
     */
    void copyFrom(SheetObjectCollection objs, CopyOptions options) {
        if (objs.runs != null) {
            this.runs = new ArrayList();
            Iterator runIterator = objs.runs.iterator();
            while (runIterator.hasNext()) {
                RunType item = (RunType) runIterator.next();
                RunType itemTarget = new RunType(item.name);
                itemTarget.copyFrom(item, options);
                this.runs.add(itemTarget);
            }
        }
        if (objs.fonts != null) {
            this.fonts = new ArrayList();
            Iterator fontIterator = objs.fonts.iterator();
            while (fontIterator.hasNext()) {
                FontEntry item2 = (FontEntry) fontIterator.next();
                FontEntry itemTarget2 = new FontEntry();
                itemTarget2.copyFrom(item2, options);
                this.fonts.add(itemTarget2);
            }
        }
        if (objs.indexes != null) {
            this.indexes = new FieldItemRange();
            this.indexes.copyFrom(objs.indexes);
        }
        if (objs.drawings != null) {
            this.drawings = new ArrayList();
            Iterator drawingIterator = objs.drawings.iterator();
            while (drawingIterator.hasNext()) {
                WebImage item3 = (WebImage) drawingIterator.next();
                WebImage itemTarget3 = new WebImage();
                itemTarget3.copyFrom(item3, options);
                this.drawings.add(itemTarget3);
            }
        }
        if (objs.styles != null) {
            this.styles = new ArrayList();
            Iterator styleIterator = objs.styles.iterator();
            while (styleIterator.hasNext()) {
                StyleEntry item4 = (StyleEntry) styleIterator.next();
                StyleEntry itemTarget4 = new StyleEntry();
                itemTarget4.copyFrom(item4, options);
                this.styles.add(itemTarget4);
            }
        }
    }
}
