/*
 * Maps colour names to predefined Color2 constants, and keeps a second table keyed by colour. A
 * static initializer hands a fixed list of name/constant pairs, together with both tables, to
 * DictionaryUtils.populate when the class is first used, so the tables are filled before fromName
 * can run. fromName rewrites the aliases aqua and fuchsia to cyan and magenta, looks the name up,
 * and falls back to Color2.EMPTY when nothing matches. Both tables are static and shared by every
 * caller, and the public constructor adds no state.
 */
package com.belvovio.merger.internal.c.a.pd.internal.color;

import com.belvovio.merger.internal.c.a.pd.internal.collections.DictionaryFactory;
import com.belvovio.merger.internal.c.a.pd.internal.util.DictionaryUtils;
import com.belvovio.merger.internal.c.a.pd.internal.util.StringUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IDictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;

public class NamedColors {
   /**
    * Name-to-colour table read by fromName. Its keys are the capitalised names from the static
    * list, such as "CornflowerBlue". Whether a lookup of "cornflowerblue" also matches depends on
    * how the dictionary from DictionaryFactory.create compares keys, and this matters for the
    * lower-case aliases that fromName substitutes.
    */
   private static final IDictionary2<String, Color2> colorsByName = DictionaryFactory.create();
   /**
    * Colour-to-name table keyed by Color2 values, so its lookups depend on Color2's equals and
    * hashCode. If two listed names ever stand for equal colours, which name ends up stored here
    * depends on how populate treats a repeated key.
    */
   private static final IDictionary2<Color2, String> namesByColor = new Dictionary2<Color2, String>();

   /**
    * Construct instance.
    */
   public NamedColors() {
   }

   static {
      // The list is the only source of names, and spellings count exactly as written: "MedBlue" is
      // listed but "MediumBlue" is not, and only the "Gray" forms appear, so fromName("Grey")
      // returns Color2.EMPTY. Aqua and Fuchsia have no entries of their own and are reached only
      // through the aliasing in fromName. A new colour needs a Color2 constant and a pair here,
      // with each name kept unique. Because this runs in the static initializer, an exception here
      // fails class initialisation, and every later use of NamedColors then fails too.
      DictionaryUtils.populate(ArrayHelper.wrap(new KeyValuePair2[]{new KeyValuePair2<String, Color2>("AliceBlue", Color2.ALICE_BLUE), new KeyValuePair2<String, Color2>("AntiqueWhite", Color2.ANTIQUE_WHITE), new KeyValuePair2<String, Color2>("Aquamarine", Color2.AQUAMARINE), new KeyValuePair2<String, Color2>("Azure", Color2.AZURE), new KeyValuePair2<String, Color2>("Beige", Color2.BEIGE), new KeyValuePair2<String, Color2>("Bisque", Color2.BISQUE), new KeyValuePair2<String, Color2>("Black", Color2.BLACK), new KeyValuePair2<String, Color2>("BlanchedAlmond", Color2.BLANCHED_ALMOND), new KeyValuePair2<String, Color2>("Blue", Color2.BLUE), new KeyValuePair2<String, Color2>("BlueViolet", Color2.BLUE_VIOLET), new KeyValuePair2<String, Color2>("Brown", Color2.BROWN), new KeyValuePair2<String, Color2>("BurlyWood", Color2.BURLY_WOOD), new KeyValuePair2<String, Color2>("CadetBlue", Color2.CADET_BLUE), new KeyValuePair2<String, Color2>("Chartreuse", Color2.CHARTREUSE), new KeyValuePair2<String, Color2>("Chocolate", Color2.CHOCOLATE), new KeyValuePair2<String, Color2>("Coral", Color2.CORAL), new KeyValuePair2<String, Color2>("CornflowerBlue", Color2.CORNFLOWER_BLUE), new KeyValuePair2<String, Color2>("Cornsilk", Color2.CORNSILK), new KeyValuePair2<String, Color2>("Crimson", Color2.CRIMSON), new KeyValuePair2<String, Color2>("Cyan", Color2.CYAN), new KeyValuePair2<String, Color2>("DeepPink", Color2.DEEP_PINK), new KeyValuePair2<String, Color2>("DeepSkyBlue", Color2.DEEP_SKY_BLUE), new KeyValuePair2<String, Color2>("DimGray", Color2.DIM_GRAY), new KeyValuePair2<String, Color2>("DarkBlue", Color2.DARK_BLUE), new KeyValuePair2<String, Color2>("DarkCyan", Color2.DARK_CYAN), new KeyValuePair2<String, Color2>("DarkGoldenrod", Color2.DARK_GOLDENROD), new KeyValuePair2<String, Color2>("DarkGray", Color2.DARK_GRAY), new KeyValuePair2<String, Color2>("DarkGreen", Color2.DARK_GREEN), new KeyValuePair2<String, Color2>("DarkKhaki", Color2.DARK_KHAKI), new KeyValuePair2<String, Color2>("DarkMagenta", Color2.DARK_MAGENTA), new KeyValuePair2<String, Color2>("DarkOliveGreen", Color2.DARK_OLIVE_GREEN), new KeyValuePair2<String, Color2>("DarkOrange", Color2.DARK_ORANGE), new KeyValuePair2<String, Color2>("DarkOrchid", Color2.DARK_ORCHID), new KeyValuePair2<String, Color2>("DarkRed", Color2.DARK_RED), new KeyValuePair2<String, Color2>("DarkSalmon", Color2.DARK_SALMON), new KeyValuePair2<String, Color2>("DarkSeaGreen", Color2.DARK_SEA_GREEN), new KeyValuePair2<String, Color2>("DarkSlateBlue", Color2.DARK_SLATE_BLUE), new KeyValuePair2<String, Color2>("DarkSlateGray", Color2.DARK_SLATE_GRAY), new KeyValuePair2<String, Color2>("DarkTurquoise", Color2.DARK_TURQUOISE), new KeyValuePair2<String, Color2>("DarkViolet", Color2.DARK_VIOLET), new KeyValuePair2<String, Color2>("DodgerBlue", Color2.DODGER_BLUE), new KeyValuePair2<String, Color2>("Firebrick", Color2.FIREBRICK), new KeyValuePair2<String, Color2>("FloralWhite", Color2.FLORAL_WHITE), new KeyValuePair2<String, Color2>("ForestGreen", Color2.FOREST_GREEN), new KeyValuePair2<String, Color2>("Gainsboro", Color2.GAINSBORO), new KeyValuePair2<String, Color2>("GhostWhite", Color2.GHOST_WHITE), new KeyValuePair2<String, Color2>("Gold", Color2.GOLD), new KeyValuePair2<String, Color2>("Goldenrod", Color2.GOLDENROD), new KeyValuePair2<String, Color2>("Gray", Color2.GRAY), new KeyValuePair2<String, Color2>("Green", Color2.GREEN), new KeyValuePair2<String, Color2>("GreenYellow", Color2.GREEN_YELLOW), new KeyValuePair2<String, Color2>("Honeydew", Color2.HONEYDEW), new KeyValuePair2<String, Color2>("HotPink", Color2.HOT_PINK), new KeyValuePair2<String, Color2>("IndianRed", Color2.INDIAN_RED), new KeyValuePair2<String, Color2>("Indigo", Color2.INDIGO), new KeyValuePair2<String, Color2>("Ivory", Color2.IVORY), new KeyValuePair2<String, Color2>("Khaki", Color2.KHAKI), new KeyValuePair2<String, Color2>("Lavender", Color2.LAVENDER), new KeyValuePair2<String, Color2>("LavenderBlush", Color2.LAVENDER_BLUSH), new KeyValuePair2<String, Color2>("LawnGreen", Color2.LAWN_GREEN), new KeyValuePair2<String, Color2>("LemonChiffon", Color2.LEMON_CHIFFON), new KeyValuePair2<String, Color2>("Lime", Color2.LIME), new KeyValuePair2<String, Color2>("LimeGreen", Color2.LIME_GREEN), new KeyValuePair2<String, Color2>("Linen", Color2.LINEN), new KeyValuePair2<String, Color2>("LightBlue", Color2.LIGHT_BLUE), new KeyValuePair2<String, Color2>("LightCoral", Color2.LIGHT_CORAL), new KeyValuePair2<String, Color2>("LightCyan", Color2.LIGHT_CYAN), new KeyValuePair2<String, Color2>("LightGoldenrodYellow", Color2.LIGHT_GOLDENROD_YELLOW), new KeyValuePair2<String, Color2>("LightGray", Color2.LIGHT_GRAY), new KeyValuePair2<String, Color2>("LightGreen", Color2.LIGHT_GREEN), new KeyValuePair2<String, Color2>("LightPink", Color2.LIGHT_PINK), new KeyValuePair2<String, Color2>("LightSalmon", Color2.LIGHT_SALMON), new KeyValuePair2<String, Color2>("LightSeaGreen", Color2.LIGHT_SEA_GREEN), new KeyValuePair2<String, Color2>("LightSkyBlue", Color2.LIGHT_SKY_BLUE), new KeyValuePair2<String, Color2>("LightSlateGray", Color2.LIGHT_SLATE_GRAY), new KeyValuePair2<String, Color2>("LightSteelBlue", Color2.LIGHT_STEEL_BLUE), new KeyValuePair2<String, Color2>("LightYellow", Color2.LIGHT_YELLOW), new KeyValuePair2<String, Color2>("Magenta", Color2.MAGENTA), new KeyValuePair2<String, Color2>("Maroon", Color2.MAROON), new KeyValuePair2<String, Color2>("MedAquamarine", Color2.MED_AQUAMARINE), new KeyValuePair2<String, Color2>("MedBlue", Color2.MED_BLUE), new KeyValuePair2<String, Color2>("MedOrchid", Color2.MED_ORCHID), new KeyValuePair2<String, Color2>("MedPurple", Color2.MED_PURPLE), new KeyValuePair2<String, Color2>("MedSeaGreen", Color2.MED_SEA_GREEN), new KeyValuePair2<String, Color2>("MedSlateBlue", Color2.MED_SLATE_BLUE), new KeyValuePair2<String, Color2>("MedSpringGreen", Color2.MED_SPRING_GREEN), new KeyValuePair2<String, Color2>("MedTurquoise", Color2.MED_TURQUOISE), new KeyValuePair2<String, Color2>("MedVioletRed", Color2.MED_VIOLET_RED), new KeyValuePair2<String, Color2>("MidnightBlue", Color2.MIDNIGHT_BLUE), new KeyValuePair2<String, Color2>("MintCream", Color2.MINT_CREAM), new KeyValuePair2<String, Color2>("MistyRose", Color2.MISTY_ROSE), new KeyValuePair2<String, Color2>("Moccasin", Color2.MOCCASIN), new KeyValuePair2<String, Color2>("NavajoWhite", Color2.NAVAJO_WHITE), new KeyValuePair2<String, Color2>("Navy", Color2.NAVY), new KeyValuePair2<String, Color2>("OldLace", Color2.OLD_LACE), new KeyValuePair2<String, Color2>("Olive", Color2.OLIVE), new KeyValuePair2<String, Color2>("OliveDrab", Color2.OLIVE_DRAB), new KeyValuePair2<String, Color2>("Orange", Color2.ORANGE), new KeyValuePair2<String, Color2>("OrangeRed", Color2.ORANGE_RED), new KeyValuePair2<String, Color2>("Orchid", Color2.ORCHID), new KeyValuePair2<String, Color2>("PaleGoldenrod", Color2.PALE_GOLDENROD), new KeyValuePair2<String, Color2>("PaleGreen", Color2.PALE_GREEN), new KeyValuePair2<String, Color2>("PaleTurquoise", Color2.PALE_TURQUOISE), new KeyValuePair2<String, Color2>("PaleVioletRed", Color2.PALE_VIOLET_RED), new KeyValuePair2<String, Color2>("PapayaWhip", Color2.PAPAYA_WHIP), new KeyValuePair2<String, Color2>("PeachPuff", Color2.PEACH_PUFF), new KeyValuePair2<String, Color2>("Peru", Color2.PERU), new KeyValuePair2<String, Color2>("Pink", Color2.PINK), new KeyValuePair2<String, Color2>("Plum", Color2.PLUM), new KeyValuePair2<String, Color2>("PowderBlue", Color2.POWDER_BLUE), new KeyValuePair2<String, Color2>("Purple", Color2.PURPLE), new KeyValuePair2<String, Color2>("Red", Color2.RED), new KeyValuePair2<String, Color2>("RosyBrown", Color2.ROSY_BROWN), new KeyValuePair2<String, Color2>("RoyalBlue", Color2.ROYAL_BLUE), new KeyValuePair2<String, Color2>("SaddleBrown", Color2.SADDLE_BROWN), new KeyValuePair2<String, Color2>("Salmon", Color2.SALMON), new KeyValuePair2<String, Color2>("SandyBrown", Color2.SANDY_BROWN), new KeyValuePair2<String, Color2>("SeaGreen", Color2.SEA_GREEN), new KeyValuePair2<String, Color2>("SeaShell", Color2.SEA_SHELL), new KeyValuePair2<String, Color2>("Sienna", Color2.SIENNA), new KeyValuePair2<String, Color2>("Silver", Color2.SILVER), new KeyValuePair2<String, Color2>("SkyBlue", Color2.SKY_BLUE), new KeyValuePair2<String, Color2>("SlateBlue", Color2.SLATE_BLUE), new KeyValuePair2<String, Color2>("SlateGray", Color2.SLATE_GRAY), new KeyValuePair2<String, Color2>("Snow", Color2.SNOW), new KeyValuePair2<String, Color2>("SpringGreen", Color2.SPRING_GREEN), new KeyValuePair2<String, Color2>("SteelBlue", Color2.STEEL_BLUE), new KeyValuePair2<String, Color2>("Tan", Color2.TAN), new KeyValuePair2<String, Color2>("Teal", Color2.TEAL), new KeyValuePair2<String, Color2>("Thistle", Color2.THISTLE), new KeyValuePair2<String, Color2>("Tomato", Color2.TOMATO), new KeyValuePair2<String, Color2>("Turquoise", Color2.TURQUOISE), new KeyValuePair2<String, Color2>("Violet", Color2.VIOLET), new KeyValuePair2<String, Color2>("Wheat", Color2.WHEAT), new KeyValuePair2<String, Color2>("White", Color2.WHITE), new KeyValuePair2<String, Color2>("WhiteSmoke", Color2.WHITE_SMOKE), new KeyValuePair2<String, Color2>("Yellow", Color2.YELLOW), new KeyValuePair2<String, Color2>("YellowGreen", Color2.YELLOW_GREEN)}), colorsByName, namesByColor);
   }

   /**
    * Get color by color name.
    *
    * @param color Color name.
    * @return Color by color name, or {@link Color2#EMPTY} if the name is unknown.
    */
   public static Color2 fromName(String color) {
      // Aliases are resolved before the lookup. A case-insensitive match such as "AQUA" or "Aqua"
      // becomes "cyan", and "Fuchsia" becomes "magenta". So fromName("Fuchsia") looks up "magenta"
      // and finds Color2.MAGENTA, provided the table matches keys without regard to case. Any
      // other input, including names already in the table, passes through unchanged.
      if (StringUtils.equalsIgnoreCase(color, "aqua")) {
         color = "cyan";
      } else if (StringUtils.equalsIgnoreCase(color, "fuchsia")) {
         color = "magenta";
      }

      // Returns the stored Color2 for a known name and Color2.EMPTY for anything else, for example
      // "Periwinkle". Callers therefore test for EMPTY instead of checking for null. The cast
      // narrows the helper's result to Color2.
      return (Color2) DictionaryUtils.getValueOrDefault(colorsByName, color, Color2.EMPTY);
   }
}
