/*
 * Holds FontEntry objects in the inherited InnerList, addressed by position or by the kind each
 * entry reports. upsert keeps one entry per kind by replacing it in place, and replaceByName
 * removes the first entry of that kind and then appends. addKind, addNamed, resetWith and
 * mergeFrom only append, so entries of the same kind can repeat. Only upsert takes the FontEntry
 * registry defaults; the other builders create empty entries.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.platform.core.collections.CellAreaList;
import com.belvovio.merger.internal.pivot.platform.util.text.StringSwitch;

import java.util.Iterator;

class TypefaceCollection extends CollectionBase {
    private static final StringSwitch categoryKeys = new StringSwitch("cs", "ea", "latin", "sym");

    public FontEntry itemAt(int index) {
        return (FontEntry) InnerList.get(index);
    }

    /**
     * Returns the first entry whose kind matches, or null when none does or the list is empty.
     */
    FontEntry findByKind(int kind) {
        Iterator iterator = this.InnerList.iterator();

        FontEntry font;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            font = (FontEntry) iterator.next();
        } while (font.getKind() != kind);

        return font;
    }

    // Replaces the entry of the category named by the key with a new empty one.
    FontEntry replaceByName(String name) {
        FontEntry replacement = null;
        // Cases 0 to 3 create complex script, East Asian, Latin and symbol entries; a key matching
        // none of them returns null and leaves the list unchanged.
        switch (categoryKeys.indexOf(name)) {
            case 0:
                replacement = new ComplexScriptFontEntry();
                break;
            case 1:
                replacement = new EastAsianFontEntry();
                break;
            case 2:
                replacement = new LatinFontEntry();
                break;
            case 3:
                replacement = new SymbolFontEntry();
                break;
        }

        if (replacement != null) {
            for (int i = 0; i < this.getCount(); ++i) {
                // Only the first entry of the same kind is removed, and the replacement is
                // appended, so that category moves to the end of the list.
                if (this.itemAt(i).getKind() == replacement.getKind()) {
                    this.removeAt(i);
                    break;
                }
            }

            CellAreaList.add(this.InnerList, replacement);
            return replacement;
        } else {
            return replacement;
        }
    }

    FontEntry addNamed(int kind, String name) {
        FontEntry font = this.addKind(kind);
        font.name = name;
        return font;
    }

    FontEntry addKind(int kind) {
        FontEntry created = null;
        // Handles only kinds 0 to 3; kind 4 or any other value adds nothing and returns null.
        switch (kind) {
            case 0:
                created = new LatinFontEntry();
                break;
            case 1:
                created = new EastAsianFontEntry();
                break;
            case 2:
                created = new ComplexScriptFontEntry();
                break;
            case 3:
                created = new SymbolFontEntry();
        }

        if (created != null) {
            CellAreaList.add(this.InnerList, created);
        }

        return created;
    }

    void resetWith(String name) {
        // Afterwards the list holds just one Latin and one East Asian entry, both with this name
        // and no registry defaults.
        this.clear();
        this.addNamed(0, name);
        this.addNamed(1, name);
    }

    void upsert(int kind, String name) {
        // Unlike addNamed, this goes through FontEntry.create, so registry defaults apply and kind
        // 4 is accepted.
        FontEntry added = FontEntry.create(kind, name);

        for (int i = 0; i < this.getCount(); ++i) {
            if (this.itemAt(i).getKind() == kind) {
                // The replacement takes the position of the first entry of the same kind.
                this.InnerList.set(i, added);
                return;
            }
        }

        CellAreaList.add(this.InnerList, added);
    }

    void mergeFrom(TypefaceCollection other) {
        Iterator iterator = other.iterator();

        while (iterator.hasNext()) {
            FontEntry font = (FontEntry) iterator.next();
            // Each source entry is appended as a copy and never merged into an existing entry of
            // the same kind; kinds that addKind does not handle are skipped.
            FontEntry match = this.addKind(font.getKind());
            if (match != null) {
                match.copyFrom(font);
            }
        }

    }

    @Override
    public Object get(int index) {
        return this.itemAt(index);
    }
}
