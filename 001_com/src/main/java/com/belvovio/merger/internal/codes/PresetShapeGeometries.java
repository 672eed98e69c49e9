/*
 * Builds the fixed geometry description for one preset shape as a single EffectDefinitions value.
 * It holds adjust defaults, named formula entries, connection sites, adjust handles, one drawing
 * path and two handle points. No state is kept, and every value is a literal in the constructor
 * call.
 */
package com.belvovio.merger.internal.codes;

class PresetShapeGeometries {
   /**
    * Each call constructs a new EffectDefinitions from newly built arrays, so changing the arrays
    * of one result cannot affect a later call.
    */
   public static EffectDefinitions createPresetGeometry() {
      // Two adjust values, adj1 and adj2, both default to 50000. Fourteen named formula entries
      // follow. The last four (wd2, 3cd4, cd2, cd4) pass the literal pairs 1 and 2, 3 and 4, 1 and
      // 2, and 1 and 4, and they alone have the final flag set. Then come four connection sites,
      // two adjust handles, one path with eight command bytes and fourteen coordinate values, and
      // two handle points.
      return new EffectDefinitions(new EffectEntry[]{new EffectEntry("adj1", 50000L), new EffectEntry("adj2", 50000L)},
              new PresetEntry[]{new PresetEntry("maxAdj2", (byte)0, 100000L, -27273042329603L, -27273042329604L, false),
              new PresetEntry("a1", (byte)11, 0L, 27273042316901L, 100000L, false),
              new PresetEntry("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false),
              new PresetEntry("dy2", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
              new PresetEntry("y2", (byte)1, -27273042329609L, -27273042329615L, 0L, false),
              new PresetEntry("dx1", (byte)0, -27273042329602L, -27273042329613L, 200000L, false),
              new PresetEntry("x1", (byte)1, -27273042329606L, 0L, -27273042329617L, false),
              new PresetEntry("x2", (byte)1, -27273042329606L, -27273042329617L, 0L, false),
              new PresetEntry("dy1", (byte)0, -27273042329618L, -27273042329615L, -27273042329622L, false),
              new PresetEntry("y1", (byte)1, -27273042329616L, 0L, -27273042329620L, false),
              new PresetEntry("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
              new PresetEntry("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
              new PresetEntry("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
              new PresetEntry("cd4", (byte)0, -27273042329601L, 1L, 4L, true)},
              new ConnectionSite[]{new ConnectionSite(-27273042329606L, -27273042329609L, -27273042329623L),
              new ConnectionSite(-27273042329608L, -27273042329616L, -27273042329624L),
              new ConnectionSite(-27273042329606L, -27273042329611L, -27273042329625L),
              new ConnectionSite(-27273042329610L, -27273042329616L, 0L)},
              new AdjustHandleList[]{new AdjustHandleList(false, 27273042316901L, 0L, 100000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
              -27273042329618L, -27273042329611L),
              new AdjustHandleList(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, -27273042329612L,
              -27273042329608L, -27273042329616L)},
              new PathDefinition[]{new PathDefinition(new byte[]{1, 2, 2, 2, 2, 2, 2, 0},
              new long[]{-27273042329608L, -27273042329616L, -27273042329606L, -27273042329609L, -27273042329610L,
              -27273042329616L, -27273042329619L, -27273042329616L, -27273042329619L, -27273042329611L,
              -27273042329618L, -27273042329611L, -27273042329618L, -27273042329616L}, 0L, 0L, (byte)1, true, true)},
              new HandlePoint(-27273042329618L, -27273042329621L), new HandlePoint(-27273042329619L, -27273042329611L));
   }
}
