/*
 * Finds the palette index whose color is close to a given ARGB value by sorting the entries into a
 * tree eight levels deep, one level per bit of the red, green and blue channels from the most
 * significant bit down. The constructor checks the array and builds the tree once. nearest then
 * walks the query color down the same path as far as nodes exist and compares only the entries
 * stored at the deepest node reached, by summed absolute channel differences. Alpha plays no part
 * in either the path or the distance.
 */
package com.belvovio.merger.internal.core.lib.imaging.internal.palette;

import com.belvovio.merger.internal.core.lib.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.core.lib.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.core.lib.imaging.internal.helpers.MathHelper;
import com.belvovio.merger.internal.core.lib.imaging.system.IDisposable;
import com.belvovio.merger.internal.core.lib.imaging.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.core.lib.imaging.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

/**
 Provides services to look up the palette for the nearest colors.
 */
public class PaletteLookup {
    private final Tree tree;

    /**
     Creates the instance of the palette lookup.
     @param entries A non-null reference to array of palette entries. At least one entry should be specified.
     */
    public PaletteLookup(int[] entries) {
        if (entries == null) {
            throw new ArgumentNullException("entries");
        }
        // At least one entry is required so that the root holds a candidate and nearest never
        // falls through to the -1 result.
        if (entries.length == 0) {
            throw new ArgumentOutOfRangeException("entries", "At least one palette entry should be specified.");
        }

        // Building the color index tree
        tree = new Tree();
        tree.build(entries);
    }

    /**
     @param argb Color to search for.
     @return The nearest color index in the pallette.
     */
    public int nearest(int argb) {
        return tree.nearest(argb);
    }

    private static class Tree {
        private final RowIndex root;

        public Tree() {
            this.root = new RowIndex();
        }

        /// Adds items to the indices.
        public void build(int[] entries) {
            // Each entry is keyed by its array position, so duplicate colors stay as separate
            // indices.
            for (int i = 0; i < entries.length; i++) {
                root.add(entries[i], i, 0);
            }
        }

        /// <summary>
        /// Returns the index of nearest color in the index collection.
        /// </summary>
        public int nearest(int argb) {
            int subR = (argb >> 16) & 0xff;
            int subG = (argb >> 8) & 0xff;
            int subB = argb & 0xff;

            // The returned set is never empty, since the root holds every entry and each existing
            // child holds at least the entry that created it.
            Dictionary<Integer, Integer> nearest = root.find(argb, 0);
            // 768 exceeds the largest possible distance of 3*255=765, so the first candidate
            // always replaces it; with the strict test below, ties keep the earlier candidate in
            // iteration order.
            int minDiff = 768, minDiffIndex = -1;
            Iterator iterator = nearest.iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair<Integer, Integer> pair = (KeyValuePair<Integer, Integer>) iterator.next();
                    int diff = MathHelper.abs(
                            subR - ((pair.getValue().intValue() >> 16) & 0xff)
                    ) +
                            MathHelper.abs(subG - ((pair.getValue().intValue() >> 8) & 0xff)) +
                            MathHelper.abs(subB - (pair.getValue().intValue() & 0xff));
                    if (diff < minDiff) {
                        minDiff = diff;
                        minDiffIndex = pair.getKey();
                    }
                }
            } finally {
                // Runs even if the comparison loop throws, so a disposable iterator is always
                // released.
                if (com.belvovio.merger.internal.core.lib.imaging.internal.runtime.Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            return minDiffIndex;
        }

        private static class RowIndex {
            private static final byte[] masks = {(byte)-128, (byte)64, (byte)32, (byte)16, (byte)8, (byte)4, (byte)2, (byte)1};
            /**
             * Holds every entry whose path passes through this node, not only those ending here.
             */
            private final Dictionary<Integer, Integer> entries; // index-color
            private final RowIndex[] children;

            public RowIndex() {
                this.entries = new Dictionary<Integer, Integer>();
                this.children = new RowIndex[8];
            }

            public void add(int argb, int index, int depth) {
                entries.addItem(index, argb);

                // Eight levels use up all eight bits of each channel, so nodes at depth 8 get no
                // children.
                if (depth < 8) {
                    int c = childIndex(argb, depth);
                    if (children[c] == null) {
                        children[c] = new RowIndex();
                    }

                    children[c].add(argb, index, depth+1);
                }
            }

            public Dictionary<Integer, Integer> find(int argb, int depth) {
                Dictionary<Integer, Integer> result = entries;

                if (depth < 8) {
                    int c = childIndex(argb, depth);
                    if (children[c] != null) {
                        result = children[c].find(argb, depth + 1);
                    }
                }

                return result;
            }

            /**
             * Builds a 3-bit child number from the bit at this depth: red gives 4, green 2, blue
             * 1. For 0xFFC08040 at depth 0 (mask 0x80), red and green have the bit and blue does
             * not, giving 6; at depth 1 (mask 0x40) red and blue match, giving 5.
             */
            private static int childIndex(int argb, int depth) {
                return (((argb >> 16) & (masks[depth] & 0xff)) == (masks[depth] & 0xff)
                        ? 4
                        : 0) |
                        ((((argb >> 8) & (masks[depth] & 0xff)) == (masks[depth] & 0xff)
                                ? 2
                                : 0)) |
                        (((argb & (masks[depth] & 0xff)) == (masks[depth] & 0xff)
                                ? 1
                                : 0));
            }
        }
    }
}
