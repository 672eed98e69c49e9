/*
 * Finds a font for an integer family query by trying font sources in a fixed order and taking the
 * first non-null result. resolve picks one of three chains from the platform. Windows and
 * unmatched platforms start at DefaultFontSource, platform id 4 starts at PlatformFontSource, and
 * ids 6 and 7 start at SystemFontSource. Every chain then falls through SystemFontSource and
 * EmbeddedFontSource, and finally to defaultFont, which loads a generic family.
 */
package com.belvovio.merger.internal.thirdparty.shared.graphics.internal.fonts;

import com.belvovio.merger.internal.thirdparty.shared.graphics.internal.drawing.Font;
import com.belvovio.merger.internal.thirdparty.shared.graphics.internal.fontsources.DefaultFontSource;
import com.belvovio.merger.internal.thirdparty.shared.graphics.internal.fontsources.EmbeddedFontSource;
import com.belvovio.merger.internal.thirdparty.shared.graphics.internal.fontsources.PlatformFontSource;
import com.belvovio.merger.internal.thirdparty.shared.graphics.ms.System.PlatformInfo;

public class FontResolver
{

  public static Font resolve(int familyQuery)
  {
    Font font = null;

    // The platform id decides which font sources are tried first
    if (PlatformInfo.isWindows)
    {
      font = findDefault(familyQuery);
    }
    else if (PlatformInfo.getOperatingSystem().getPlatformId() == 4)
    {
      font = findByKind(familyQuery);
    }
    else if (PlatformInfo.getOperatingSystem().getPlatformId() == 6 || PlatformInfo.getOperatingSystem().getPlatformId() == 7)
    {
      font = findFallback(familyQuery);
    }
    else
    {
      // Any other platform id uses the same chain as Windows.
      font = findDefault(familyQuery);
    }
    return font;
  }

  private static Font findDefault(int familyQuery)
  {
    Font font = null;

    // Each later source is consulted only while nothing has been found, so an earlier source
    // always wins.
    font = DefaultFontSource.find(familyQuery);
    if (font == null)
    {
      font = SystemFontSource.find(familyQuery);
    }
    if (font == null)
    {
      font = EmbeddedFontSource.find(familyQuery);
    }
    if (font == null)
    {
      font = defaultFont(familyQuery);
    }
    return font;
  }

  private static Font findFallback(int familyQuery)
  {
    Font font = null;

    font = SystemFontSource.find(familyQuery);
    if (font == null)
    {
      font = EmbeddedFontSource.find(familyQuery);
    }
    if (font == null)
    {
      font = defaultFont(familyQuery);
    }
    return font;
  }

  private static Font findByKind(int familyQuery)
  {
    Font font = null;

    font = PlatformFontSource.find(familyQuery);
    if (font == null)
    {
      font = SystemFontSource.find(familyQuery);
    }
    if (font == null)
    {
      font = EmbeddedFontSource.find(familyQuery);
    }
    if (font == null)
    {
      font = defaultFont(familyQuery);
    }

    return font;
  }

  /**
   * Maps the query to a generic family name: 0 gives Serif, 1 gives SansSerif, and any other
   * value, including negatives such as -1, gives Monospaced, which FontLoader then loads.
   */
  private static Font defaultFont(int familyQuery)
  {
    java.lang.String defaultFamilyName = null;
    switch (familyQuery)
    {
      case 0:
        defaultFamilyName = "Serif";
        break;
      case 1:
        defaultFamilyName = "SansSerif";
        break;
      default:
        defaultFamilyName = "Monospaced";
        break;
    }
    return FontLoader.loadFamily(defaultFamilyName);
  }
}
