/*
 * Builds one preset geometry as a constant table. The table holds three adjust values, each
 * defaulting to 50000, and six named guide entries, x1 to x3 and y1 to y3. It also holds three
 * adjust handles, a single path and two handle points. All of these are passed to a single
 * EffectDefinitions constructor.
 */
package com.belvovio.merger.internal.codes;

/**
 * Holds no state; its only member is a static factory.
 */
class PresetGeometries {
    /**
     * Each call builds a new EffectDefinitions, so callers never share one instance.
     */
    public static EffectDefinitions buildGeometry() {
        // The single path pairs six command bytes (a 1 followed by five 2s) with twelve coordinate
        // values, two per command. The fourth constructor argument is passed as null.
        return new EffectDefinitions(new EffectEntry[]
     {
      new EffectEntry("adj1", 50000),
      new EffectEntry("adj2", 50000),
      new EffectEntry("adj3", 50000)},

     new PresetEntry[] {
      new PresetEntry("x1", (byte) 0, -27273042329602l, 27273042316901l, 100000, false),
      new PresetEntry("x3", (byte) 0, -27273042329602l, 27273042316903l, 100000, false),
      new PresetEntry("x2", (byte) 2, -27273042329612l, -27273042329613l, 2, false),
      new PresetEntry("y2", (byte) 0, -27273042329603l, 27273042316902l, 100000, false),
      new PresetEntry("y1", (byte) 2, -27273042329609l, -27273042329615l, 2, false),
      new PresetEntry("y3", (byte) 2, -27273042329611l, -27273042329615l, 2, false)},

     null,
     new AdjustHandleList[] {
      new AdjustHandleList(false, 27273042316901l, -2147483647l, 2147483647l, 9223372036854775807l, 9223372036854775807l, 9223372036854775807l, -27273042329612l, -27273042329616l),
      new AdjustHandleList(false, 9223372036854775807l, 9223372036854775807l, 9223372036854775807l, 27273042316902l, -2147483647l, 2147483647l, -27273042329614l, -27273042329615l),
      new AdjustHandleList(false, 27273042316903l, -2147483647l, 2147483647l, 9223372036854775807l, 9223372036854775807l, 9223372036854775807l, -27273042329613l, -27273042329617l)},


     new PathDefinition[] { new PathDefinition(new byte[] { 1,2,2,2,2,2
     }, new long[] { -27273042329608l, -27273042329609l, -27273042329612l, -27273042329609l, -27273042329612l, -27273042329615l, -27273042329613l, -27273042329615l, -27273042329613l, -27273042329611l, -27273042329610l, -27273042329611l}, 0, 0, (byte) 0, true, true)},
      new HandlePoint(-27273042329608l, -27273042329609l),
      new HandlePoint(-27273042329610l, -27273042329611l)
     );
    }
}
