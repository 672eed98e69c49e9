/*
 * Keeps up to eight font entries in a two-by-four grid, indexed by source row and style slot, and
 * lazily turns them into at most four parsed fonts, one per slot. Entries arrive through setFont,
 * mergeFrom or copy, and each of these clears the parsed cache so the next getResolved or
 * getFirstResolved call rebuilds it. A rebuild reads each slot's bytes and parses them, then
 * merges slots whose parsed faces share full name and style so that they point at one merged font.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.builder.internal.BuilderUtil;
import com.belvovio.merger.internal.builder.internal.FontParser;
import com.belvovio.merger.internal.builder.internal.ListUtils;
import com.belvovio.merger.internal.builder.internal.ParsedFont;
import com.belvovio.merger.internal.builder.internal.StringUtils;
import java.util.ArrayList;

final class FontFaceCollection {

    /**
     * Row is the entry's source and column its style; the constructor fills both rows with
     * four-element arrays, so every index pair from 0..1 and 0..3 is valid.
     */
    private FontEntry[][] fonts = new FontEntry[2][];
    private ParsedFont[] resolved = new ParsedFont[4];
    private boolean initialized;

    FontFaceCollection() {
        for (int i = 0; i < 2; i++) {
            this.fonts[i] = new FontEntry[4];
        }
    }

    final FontFaceCollection copy() {
        FontFaceCollection result = new FontFaceCollection();
        for (int i = 0; i < this.fonts.length; i++) {
            FontEntry[] src = this.fonts[i];
            FontEntry[] dup = new FontEntry[src.length];
            // Each row array is copied, but the FontEntry objects themselves are shared with the
            // source collection.
            System.arraycopy(src, 0, dup, 0, src.length);
            result.fonts[i] = dup;
        }
        result.reset();
        return result;
    }

    final void mergeFrom(FontFaceCollection from) {
        for (int g = 0; g < 2; g++) {
            FontEntry[] row = from.fonts[g];
            for (int w = 0; w < 4; w++) {
                FontEntry f = row[w];
                if (f != null) {
                    FontEntry current = this.fonts[g][w];
                    // An incoming entry fills an empty slot or replaces a fallback with a
                    // non-fallback one; otherwise the existing entry wins.
                    if (current == null || (current.isFallback() && !f.isFallback())) {
                        this.fonts[g][w] = f;
                    }
                }
            }
        }
        reset();
    }

    final FontEntry[] getRow(int gIdx) { return this.fonts[gIdx]; }
    final FontEntry getFont(int gIdx, int wIdx) { return this.fonts[gIdx][wIdx]; }

    final void setFont(FontEntry font) {
        this.fonts[font.getSource()][font.getStyle()] = font;
        reset();
    }

    final ParsedFont getResolved(int wIdx) {
        resolveFamilies();
        return this.resolved[wIdx];
    }

    final ParsedFont getFirstResolved() {
        resolveFamilies();
        for (ParsedFont r : this.resolved) {
            if (r != null) return r;
        }
        return null;
    }

    private void reset() {
        this.initialized = false;
        for (int i = 0; i < 4; i++) {
            this.resolved[i] = null;
        }
    }

    /**
     * Runs once per cache state; the flag is set before parsing, so any later call returns the
     * cached slots even when some are null.
     */
    private void resolveFamilies() {
        if (this.initialized) return;
        this.initialized = true;

        ParsedFont[] parsed = new ParsedFont[4];
        parsed[0] = parseFont(getFontData(0));
        parsed[1] = parseFont(getFontData(1));
        parsed[2] = parseFont(getFontData(2));
        parsed[3] = parseFont(getFontData(3));

        // Slot 0 is the first reference and is compared against all three other slots; slot 1 then
        // only against 3, and slot 2 against 3. For example, if slots 0 and 2 parse to the same
        // face, both get one merged font and the slot 2 step is skipped, while slot 1 is still
        // handled on its own.
        if (parsed[0] != null) {
            this.resolved[0] = parsed[0];
            unifyFaces(parsed, 0, 1, 2, 3);
        }

        if (this.resolved[1] == null && parsed[1] != null) {
            this.resolved[1] = parsed[1];
            unifyFaces(parsed, 1, 3);
        }

        if (this.resolved[2] == null && parsed[2] != null) {
            this.resolved[2] = parsed[2];
            unifyFaces(parsed, 2, 3);
        }

        if (this.resolved[3] == null && parsed[3] != null) {
            this.resolved[3] = parsed[3];
        }

        // Every font placed in a slot, merged or not, is flagged as used.
        for (ParsedFont r : this.resolved) {
            if (r != null) r.setUsed(true);
        }
    }

    private static boolean sameFace(ParsedFont[] set, int a, int b) {
        ParsedFont fa = set[a];
        ParsedFont fb = set[b];
        if (fa == null || fb == null) return false;
        return StringUtils.areEqual(fa.getFullFontName(), fb.getFullFontName())
                && fa.getStyle() == fb.getStyle();
    }

    // Faces matching the reference face share one merged font.
    private void unifyFaces(ParsedFont[] v, int refIdx, int... others) {
        ArrayList<Integer> compatible = new ArrayList<Integer>();
        ListUtils.add(compatible, refIdx);

        for (int idx : others) {
            if (sameFace(v, refIdx, idx)) {
                ListUtils.add(compatible, idx);
            }
        }

        // The reference matched nothing, so its single parsed font stays as is.
        if (compatible.size() <= 1) return;

        ArrayList<ParsedFont> unique = new ArrayList<ParsedFont>();
        for (int idx : compatible) {
            ListUtils.add(unique, v[idx]);
        }

        ParsedFont merged = FontParser.merge(unique);
        this.resolved[refIdx] = merged;
        for (int idx : compatible) {
            this.resolved[idx] = merged;
        }
    }

    /**
     * Row 1 bytes are returned as stored and take priority; row 0 bytes go through
     * BuilderUtil.decodeBytes first. A slot with no entry or no data in either row yields null.
     */
    final byte[] getFontData(int wIdx) {
        FontEntry font;
        if ((font = getFont(1, wIdx)) != null && font.getData() != null) {
            return font.getData();
        }
        if ((font = getFont(0, wIdx)) != null && font.getData() != null) {
            return BuilderUtil.decodeBytes(font.getData());
        }
        return null;
    }

    private static ParsedFont parseFont(byte[] data) {
        if (data == null) return null;
        try {
            FontParser builder = new FontParser();
            return builder.parse(data, null);
        } catch (Exception e) {
            // Any parse failure is treated like missing data, leaving that slot empty.
            return null;
        }
    }
}
