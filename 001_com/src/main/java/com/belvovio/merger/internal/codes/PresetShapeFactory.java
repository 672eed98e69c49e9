/*
 * Builds one fixed EffectDefinitions from literal tables: six named EffectEntry values, nine
 * PresetEntry rows, four PathEntry rows, three AdjustHandleList rows, three PathDefinition records
 * and two HandlePoint pairs. Each call creates a new set of these objects, so callers do not share
 * instances.
 */
package com.belvovio.merger.internal.codes;

class PresetShapeFactory {

    public static EffectDefinitions createGeometry() {
        EffectEntry[] adjustValues = new EffectEntry[] {new EffectEntry("adj1", 18750L), new EffectEntry("adj2", -8333L), new EffectEntry("adj3", 18750L), new EffectEntry("adj4", -16667L), new EffectEntry("adj5", 112500L), new EffectEntry("adj6", -46667L)};
        // The third arguments of the six non-flagged rows are the same literals that appear in the
        // AdjustHandleList rows below, so the two tables must be edited together.
        PresetEntry[] borderPresets = new PresetEntry[] {new PresetEntry("y1", (byte) 0, -27273042329603L, 27273042316901L, 100000L, false), new PresetEntry("x1", (byte) 0, -27273042329602L, 27273042316902L, 100000L, false), new PresetEntry("y2", (byte) 0, -27273042329603L, 27273042316903L, 100000L, false), new PresetEntry("x2", (byte) 0, -27273042329602L, 27273042316904L, 100000L, false), new PresetEntry("y3", (byte) 0, -27273042329603L, 27273042316905L, 100000L, false), new PresetEntry("x3", (byte) 0, -27273042329602L, 27273042316906L, 100000L, false), new PresetEntry("cd4", (byte) 0, -27273042329601L, 1L, 4L, true), new PresetEntry("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new PresetEntry("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)};
        PathEntry[] shadowEffects = new PathEntry[] {new PathEntry(-27273042329610L, -27273042329607L, 0L), new PathEntry(-27273042329606L, -27273042329611L, -27273042329618L), new PathEntry(-27273042329608L, -27273042329607L, -27273042329619L), new PathEntry(-27273042329606L, -27273042329609L, -27273042329620L)};
        AdjustHandleList[] reflectionEffects = new AdjustHandleList[] {new AdjustHandleList(false, 27273042316902L, -2147483647L, Integer.MAX_VALUE, 27273042316901L, -2147483647L, Integer.MAX_VALUE, -27273042329613L, -27273042329612L), new AdjustHandleList(false, 27273042316904L, -2147483647L, Integer.MAX_VALUE, 27273042316903L, -2147483647L, Integer.MAX_VALUE, -27273042329615L, -27273042329614L), new AdjustHandleList(false, 27273042316906L, -2147483647L, Integer.MAX_VALUE, 27273042316905L, -2147483647L, Integer.MAX_VALUE, -27273042329617L, -27273042329616L)};
        // The first record's point array reuses the literals of the two HandlePoint arguments and
        // of the PathEntry rows. The third record's points are the last two arguments of each
        // AdjustHandleList row, in row order.
        PathDefinition[] pathDefinition = new PathDefinition[] {new PathDefinition(new byte[] { 1, 2, 2, 2, 0 }, new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L },0L, 0L,(byte) 1, false, false),new PathDefinition(new byte[] { 1, 2, 0 }, new long[] { -27273042329613L, -27273042329609L, -27273042329613L, -27273042329611L },0L,0L,(byte) 0, true, false),new PathDefinition(new byte[] { 1, 2, 2 }, new long[] { -27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L, -27273042329617L, -27273042329616L }, 0L, 0L, (byte) 0, true, false)};

        return new EffectDefinitions(adjustValues, borderPresets, shadowEffects, reflectionEffects, pathDefinition, new HandlePoint(-27273042329608L, -27273042329609L), new HandlePoint(-27273042329610L, -27273042329611L));
    }
}
