/*
 * Maps font names to substitute names through a static table that is filled once when the class
 * loads. resolveAlias looks up a name and returns its substitute, or the name itself when none is
 * listed. Each lookup takes a single step. A substitute that is itself a key is not followed: Helv
 * gives MS Sans Serif, not Microsoft Sans Serif, even though MS Sans Serif has its own entry.
 */
package com.belvovio.merger.internal.thirdparty.shared.graphics.internal.fonts;

import com.belvovio.merger.internal.thirdparty.shared.graphics.ms.System.StringComparers;

import java.util.Map;
import java.util.TreeMap;

public class FontNameMapper
{
  /**
   * A TreeMap ordered by StringComparers.getComparer(), so how keys match, for example whether
   * case matters, depends on that comparer rather than on String.equals.
   */
  private static Map<String, String> aliases = new TreeMap<String, String>(StringComparers.getComparer());

  // Font names mapped to the names used in their place
  static
  {
    aliases.put("Arabic Transparent", "Arial");
    aliases.put("Arabic Transparent Bold", "Arial Bold");
    aliases.put("Arial Baltic", "Arial");
    aliases.put("Arial CE", "Arial");
    aliases.put("Arial Cyr", "Arial");
    aliases.put("Arial Greek1", "Arial");
    aliases.put("Arial TUR", "Arial");
    aliases.put("Courier New Baltic", "Courier New");
    aliases.put("Courier New CE", "Courier New");
    aliases.put("Courier New Cyr", "Courier New");
    aliases.put("Courier New Greek", "Courier New");
    aliases.put("Courier New TUR", "Courier New");
    aliases.put("Courier", "Courier New");
    aliases.put("David Transparent", "David");
    aliases.put("FangSong_GB2312", "FangSong");
    aliases.put("Fixed Miriam Transparent", "Miriam Fixed");
    aliases.put("Helv", "MS Sans Serif");
    aliases.put("Helvetica", "Arial");
    aliases.put("KaiTi_GB2312", "KaiTi");
    aliases.put("Miriam Transparent", "Miriam");
    aliases.put("MS Shell Dlg", "Microsoft Sans Serif");
    aliases.put("MS Shell Dlg 2", "Tahoma");
    aliases.put("Rod Transparent", "Rod");
    aliases.put("Tahoma Armenian", "Tahoma");
    aliases.put("Times", "Times New Roman");
    aliases.put("Times New Roman Baltic", "Times New Roman");
    aliases.put("Times New Roman CE", "Times New Roman");
    aliases.put("Times New Roman Cyr", "Times New Roman");
    aliases.put("Times New Roman Greek", "Times New Roman");
    aliases.put("Times New Roman TUR", "Times New Roman");
    aliases.put("Tms Rmn", "MS Serif");
    aliases.put("MS Sans Serif", "Microsoft Sans Serif");
  }

  public static String resolveAlias(String font)
  {
    String alias = aliases.get(font);
    // No entry means the name passes through unchanged, so Arial stays Arial.
    if (alias == null)
        return font;

    return alias;
  }
}
