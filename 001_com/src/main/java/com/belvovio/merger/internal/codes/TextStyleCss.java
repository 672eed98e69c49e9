/*
 * Turns the effective formatting of text frames, paragraphs, text portions and bullets into CSS
 * declaration strings, joining the pieces with single spaces. Numeric codes for vertical text
 * type, anchoring, alignment, underline and cap type choose the branches. lineHeightCss is shared
 * by portionCss and paragraphCss, and fontStyleCss by portionCss and bulletCss. marginsOf works
 * out paragraph offsets as a left, top, right, bottom array instead of CSS. stripSpanWhitespace
 * tidies the generated markup between adjacent spans.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.ms.System.DoubleHelper;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;
import com.belvovio.merger.internal.codes.internal.runtime.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.geometry.BoundingBox;
import com.belvovio.merger.internal.codes.internal.geometry.ContainerSize;
import com.belvovio.merger.internal.codes.internal.regex.RegexPattern;

import java.util.Iterator;

class TextStyleCss {
  /**
   * Returns an empty string unless there are at least two columns. A NaN spacing is written as 0,
   * e.g. 2 columns with 12 spacing give "column-count: 2; column-gap: 12px;".
   */
  public static String columnsCss(final ITextFrameFormatEffectiveData effectiveData) {
    String result = "";
    if (effectiveData.getColumnCount() > 1) {
      final float spacing = effectiveData.getColumnSpacing();
      result = StringHelper.format(
              "column-count: {0}; column-gap: {1}px;", new Object[]{
                      Integer.valueOf(effectiveData.getColumnCount()),
                      Float.valueOf(DoubleHelper.isNaN(spacing) ? 0.0f : spacing)
              });
    }
    return result;
  }

  /**
   * Code 0 maps to top and 2 to bottom. Every other code falls back to center.
   */
  public static String verticalAlignCss(final byte anchoringType) {
    switch (anchoringType) {
      case 0:
        return "vertical-align: top;";
      case 2:
        return "vertical-align: bottom;";
      default:
        return "vertical-align: center;";
    }
  }

  /**
   * Computes padding that places the text block inside the shape, plus CSS for vertical text. The
   * block's extent is taken as the sum of all paragraph heights.
   */
  public static String textFrameCss(final TextFrame textFrame, final AutoShape autoShape) {
    final ITextFrameFormatEffectiveData effectiveFormat = textFrame.getTextFrameFormat().getEffective();
    float height = 0.0f;
    float bottom = -Float.MAX_VALUE;
    final Iterator iterator = textFrame.getParagraphs().iterator();
    try {
      while (iterator.hasNext()) {
        final BoundingBox box = ((Paragraph) (IParagraph) iterator.next()).xd().getBounds();
        height += box.getHeight();
        if (box.getBottom() > bottom) {
          bottom = box.getBottom();
        }
      }
    } finally {
      // The iterator is disposed in finally when it implements IDisposable, even if reading a
      // paragraph's bounds throws.
      if (ObjectConverter.is(iterator, IDisposable.class)) {
        ((IDisposable) iterator).dispose();
      }
    }
    // Vertical types 1, 2 and 3 take the vertical branch. Type 3 is rendered as a 1px-wide column
    // that wraps every character, while the others use vertical-rl.
    final boolean flag = effectiveFormat.getTextVerticalType() == 1 || effectiveFormat.getTextVerticalType() == 3 || effectiveFormat.getTextVerticalType() == 2;
    double top = 0.0;
    double left = 0.0;
    String textOrientationCss = "";
    if (flag) {
      if (effectiveFormat.getTextVerticalType() == 3) {
        textOrientationCss = "width: 1px; word-wrap: break-word; white-space: pre-wrap;";
      } else {
        textOrientationCss = "writing-mode: vertical-rl;";
      }
      // Pushes the text to the right edge by the leftover width. For example, width 200, text
      // extent 50 and margins 10+10 give left 130.
      if ((effectiveFormat.getAnchoringType() == 0 && (effectiveFormat.getTextVerticalType() == 1 || effectiveFormat.getTextVerticalType() == 3)) || (effectiveFormat.getAnchoringType() == 2 && effectiveFormat.getTextVerticalType() == 2)) {
        left = autoShape.getWidth() - height - effectiveFormat.getMarginLeft() - effectiveFormat.getMarginRight();
      }
      // Centered anchoring uses half the leftover (65 in the example above) when there is a single
      // paragraph, and the full leftover otherwise.
      if (effectiveFormat.getAnchoringType() == 1) {
        if (effectiveFormat.getTextVerticalType() == 0 || textFrame.getParagraphs().getCount() == 1) {
          left = (autoShape.getWidth() - height - effectiveFormat.getMarginLeft() - effectiveFormat.getMarginRight()) / 2.0;
        } else {
          left = autoShape.getWidth() - height - effectiveFormat.getMarginLeft() - effectiveFormat.getMarginRight();
        }
      }
      if (effectiveFormat.getTextVerticalType() == 2) {
        textOrientationCss = StringHelper.concat(textOrientationCss, "transform: rotate(180deg);");
      }
    } else {
      // Horizontal text: anchoring 1 centers vertically and 2 aligns to the bottom, while any
      // other code keeps top at 0. For example, height 100, text 40 and margins 5+5 give 25 or 50.
      final byte anchoringType = effectiveFormat.getAnchoringType();
      switch (anchoringType) {
        case 1:
          top = (autoShape.getHeight() - height - effectiveFormat.getMarginTop() - effectiveFormat.getMarginBottom()) / 2.0;
          break;
        case 2:
          top = autoShape.getHeight() - height - effectiveFormat.getMarginTop() - effectiveFormat.getMarginBottom();
          break;
      }
    }
    // 14 is the type code of double, 13 that of float
    final String text = StringHelper.format("padding-top: {0}px;", new Object[]{Integer.valueOf(ObjectConverter.toInt32(Double.valueOf(top), 14))});
    final String item = StringHelper.format("padding-left: {0}px;", new Object[]{Integer.valueOf(ObjectConverter.toInt32(Double.valueOf(left), 14))});
    // Padding-top and padding-left are always emitted, even when zero, followed by any orientation
    // CSS.
    return StringHelper.join(" ", new String[]{text, item, textOrientationCss});
  }

  /**
   * Code 2 is right-aligned and codes 1, 3, 4 and 5 are centered. Anything else, including 0, is
   * left-aligned.
   */
  public static String textAlignCss(final int alignmentType) {
    switch (alignmentType) {
      case 2:
        return "text-align: right;";
      case 1:
      case 3:
      case 4:
      case 5:
        return "text-align: center;";
      default:
        return "text-align: left;";
    }
  }

  public static String lineHeightCss(final IParagraphFormatEffectiveData effectiveFormat, final float fontHeight) {
    String result = "";
    // a negative value is an absolute spacing, a positive one a percentage of the font height
    if (effectiveFormat.getSpaceWithin() < 0.0f) {
      // Negative values are negated after conversion, so a spacing of -12 gives "line-height:
      // 12px;".
      result = StringHelper.format("line-height: {0}px;", new Object[]{Integer.valueOf(-ObjectConverter.toInt32(Float.valueOf(effectiveFormat.getSpaceWithin()), 13))});
    } else {
      // Percentage case, e.g. font height 14 at 100 percent gives 1.1428572 × 14 = 16px.
      result = StringHelper.format("line-height: {0}px;", new Object[]{Integer.valueOf(ObjectConverter.toInt32(Float.valueOf(1.1428572f * fontHeight * effectiveFormat.getSpaceWithin() / 100.0f), 13))});
    }
    return result;
  }

  /**
   * Builds one portion's CSS from its fill, hyperlink, escapement, strike or underline, shadow,
   * outline, letter spacing, font, caps and, when known, paragraph line height.
   */
  public static <T> String portionCss(final IPortionFormatEffectiveData effectiveData, final ITextFrameFormatEffectiveData effectiveData2, final boolean forBullet, final TemplateContext<T> context) {
    boolean isHyperlink = false;
    float fontHeight = effectiveData.getFontHeight();
    String colorCss = FillStyleCss.toCss(effectiveData.getFillFormat(), context);
    final TemplateContext portionCtx = ObjectConverter.as(context, TemplateContext.class);
    // For hyperlinks, the color comes from the master theme's hyperlink color, so the context
    // locals must hold "parentTextFrame". Color source 0 replaces the portion fill with that
    // color, and an underline in that color is always added.
    if (portionCtx != null && ((Portion) portionCtx.getObject()).getPortionFormat().getHyperlinkClick() != null) {
      isHyperlink = true;
      final String color = ColorCss.toCss(((ColorFormat) ((TextFrame) context.getLocal().get("parentTextFrame")).getPresentation().getMasterTheme().getColorScheme().getHyperlink()).a4().getValue());
      if (((Portion) portionCtx.getObject()).getPortionFormat().getHyperlinkClick().getColorSource() == 0) {
        colorCss = StringHelper.format("background-color: {0}; ", new Object[]{color});
      }
      colorCss = StringHelper.concat(colorCss, StringHelper.format("text-decoration: underline solid {0}; ", new Object[]{color}));
    }
    // Fill CSS that sets a background color is turned into a text color. Other fills make the
    // glyphs transparent and clip the background to the text, so the fill shows through the
    // letters.
    if (StringHelper.contains(colorCss, "background-color: ")) {
      colorCss = StringHelper.replace(colorCss, "background-color: ", "color: ");
    } else {
      colorCss = StringHelper.concat(colorCss, " -webkit-text-fill-color: transparent; -webkit-background-clip: text;");
    }
    String positionCss = "";
    // Escapement is a percentage of the font height, and a positive value moves the text up. For
    // example, 30 at height 18 gives top -5.4px. The font is shrunk to 0.67 of its size (12.06)
    // only after the offset is computed.
    if (effectiveData.getEscapement() != 0.0f) {
      positionCss = StringHelper.format("position: relative; top: {0}px;", new Object[]{CssNumber.format(-fontHeight * effectiveData.getEscapement() / 100.0f)});
      fontHeight *= 0.67f;
    }
    String decorationCss = "";
    // Strikethrough type 2 is drawn double, and every other nonzero type is solid.
    if (effectiveData.getStrikethroughType() != 0) {
      String strikeStyle = "";
      switch (effectiveData.getStrikethroughType()) {
        case 2:
          strikeStyle = "double";
          break;
        default:
          strikeStyle = "solid";
          break;
      }
      decorationCss = StringHelper.format("text-decoration: line-through {0};", new Object[]{strikeStyle});
    }
    // Hyperlinks skip this step because their underline is already in colorCss. When both
    // strikethrough and underline are set, the underline replaces the strikethrough declaration.
    if (effectiveData.getFontUnderline() != 0 && !isHyperlink) {
      String underlineStyle = "";
      switch (effectiveData.getFontUnderline()) {
        case 3:
          underlineStyle = "double";
          break;
        case 5:
        case 6:
          underlineStyle = "dotted";
          break;
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
          underlineStyle = "dashed";
          break;
        case 15:
        case 16:
        case 17:
          underlineStyle = "wavy";
          break;
        default:
          underlineStyle = "solid";
          break;
      }
      // The underline fill must be a SolidFill, or the cast throws.
      decorationCss = StringHelper.format("text-decoration: underline {0} {1};", new Object[]{underlineStyle, ColorCss.toCss(((SolidFill) effectiveData.getUnderlineFillFormat()).getColor().getValue())});
    }
    // Vertical types 1 and 2 flip the shadow offset, and bullets halve it.
    float verticalFactor = (effectiveData2.getTextVerticalType() == 1 || effectiveData2.getTextVerticalType() == 2) ? -1.0f : 1.0f;
    if (forBullet) {
      verticalFactor *= 0.5f;
    }
    String shadowCss = "";
    if (effectiveData.getEffectFormat().getOuterShadowEffect() != null) {
      // The direction in degrees is converted to radians, so the x offset is distance × cos and
      // the y offset is distance × sin. For example, distance 4 at 90 degrees gives about 0px and
      // 4px.
      shadowCss = StringHelper.format("text-shadow: {0}px {1}px {2}px {3};", new Object[]{CssNumber.format(verticalFactor * effectiveData.getEffectFormat().getOuterShadowEffect().getDistance() * MathHelper.cos(0.017453292519943295 * effectiveData.getEffectFormat().getOuterShadowEffect().getDirection())), CssNumber.format(verticalFactor * effectiveData.getEffectFormat().getOuterShadowEffect().getDistance() * MathHelper.sin(0.017453292519943295 * effectiveData.getEffectFormat().getOuterShadowEffect().getDirection())), CssNumber.format(effectiveData.getEffectFormat().getOuterShadowEffect().getBlurRadius()), ColorCss.toCss(((EffectiveOuterShadow) effectiveData.getEffectFormat().getOuterShadowEffect()).getColor().getValue())});
    }
    String webkitTextStroke = "";
    // Only fill type 1 produces an outline, using the line width and color. Type 2 and all other
    // types leave it empty.
    if (effectiveData.getLineFormat().getFillFormat().getFillType() == 1) {
      webkitTextStroke = StringHelper.format("-webkit-text-stroke: {0}px {1};", new Object[]{Double.valueOf(effectiveData.getLineFormat().getWidth()), ColorCss.toCss(((LineFillFormatData) effectiveData.getLineFormat().getFillFormat()).getColor().getValue())});
    } else if (effectiveData.getLineFormat().getFillFormat().getFillType() == 2) {
      webkitTextStroke = "";
    }
    String letterSpacingCss = "";
    if (effectiveData.getSpacing() != 0.0f) {
      letterSpacingCss = StringHelper.format("letter-spacing: {0}px;", new Object[]{CssNumber.format(effectiveData.getSpacing())});
    }
    final String fontStyleCss = fontStyleCss(effectiveData);
    final String fontFamilyName = StringHelper.format("font-family: '{0}';", new Object[]{FontFamilyName.resolve(effectiveData, context)});
    // This uses the height after any escapement reduction.
    final String fontSizeCss = StringHelper.format("font-size: {0}px;", new Object[]{CssNumber.format(fontHeight)});
    String textCapsCss = "";
    // Cap type 2 is uppercase and 1 is small caps, while other types add nothing.
    if (effectiveData.getTextCapType() == 2) {
      textCapsCss = "text-transform: uppercase;";
    } else if (effectiveData.getTextCapType() == 1) {
      textCapsCss = "font-variant: small-caps;";
    }
    final String preWrap = "white-space: pre-wrap;";
    String paragraphFormatCss = "";
    // Line height is added only when the context locals carry the paragraph, and it is based on
    // the possibly reduced font height.
    if (context.getLocal().containsKey("paragraph")) {
      paragraphFormatCss = lineHeightCss(((Paragraph) context.getLocal().get("paragraph")).getParagraphFormat().getEffective(), fontHeight);
    }
    return StringHelper.join(" ", new String[]{fontStyleCss, fontFamilyName, fontSizeCss, colorCss, positionCss, decorationCss, shadowCss, webkitTextStroke, letterSpacingCss, textCapsCss, preWrap, paragraphFormatCss});
  }

  /**
   * Combines alignment with a line height based on the smallest font among the paragraph's
   * portions. For example, portions at 12 and 20 use 12.
   */
  public static String paragraphCss(final IParagraphFormatEffectiveData effectiveData, final TemplateContext<Paragraph> context) {
    final String alignCss = textAlignCss(effectiveData.getAlignment());
    float minFontHeight = Float.MAX_VALUE;
    final IPortionCollection portions = context.getObject().getPortions();
    final Iterator iterator = portions.iterator();
    try {
      while (iterator.hasNext()) {
        final float fontHeight = ((Portion) iterator.next()).getPortionFormat().getEffective().getFontHeight();
        if (fontHeight < minFontHeight) {
          minFontHeight = fontHeight;
        }
      }
    } finally {
      if (ObjectConverter.is(iterator, IDisposable.class)) {
        ((IDisposable) iterator).dispose();
      }
    }
    String spaceWithinCss = "";
    // No portions leave the minimum at MAX_VALUE, so no line height is written.
    if (minFontHeight < Float.MAX_VALUE) {
      spaceWithinCss = lineHeightCss(effectiveData, minFontHeight);
    }
    // A single portion or none, without a bullet, drops the line height.
    if (portions.getCount() < 2 && effectiveData.getBullet().getType() == 0) {
      spaceWithinCss = "";
    }
    return StringHelper.join(" ", new String[]{alignCss, spaceWithinCss});
  }

  public static <T> String bulletCss(final IParagraphFormatEffectiveData effectiveData, final ITextFrameFormatEffectiveData effectiveData2, final boolean forBullet, final TemplateContext<T> context) {
    // The first portion's effective format, or null for an empty paragraph. Every later use checks
    // for null, and fontStyleCss accepts it.
    final IPortionFormatEffectiveData portionFormat = (ObjectConverter.as(context.getObject(), Paragraph.class).getPortions().getCount() == 0) ? null : ObjectConverter.as(context.getObject(), Paragraph.class).getPortions().get_Item(0).getPortionFormat().getEffective();
    final String fontStyleCss = fontStyleCss(portionFormat);
    String colorCss = "";
    // Only bullet types 1 and 2 get a color. A hard bullet color is used as is, and otherwise the
    // first portion's fill is rewritten as in portionCss.
    switch (effectiveData.getBullet().getType()) {
      case 1:
      case 2:
        if (effectiveData.getBullet().isBulletHardColor()) {
          colorCss = StringHelper.format("color: {0};", new Object[]{ColorCss.toCss(((SolidFill) effectiveData.getBullet().getFillFormat()).getColor().getValue())});
          break;
        }
        if (portionFormat != null) {
          final String fillStr = FillStyleCss.toCss(portionFormat.getFillFormat(), context);
          if (StringHelper.contains(fillStr, "background-color: ")) {
            colorCss = StringHelper.replace(fillStr, "background-color: ", "color: ");
            break;
          }
          colorCss = StringHelper.concat(fillStr, " -webkit-text-fill-color: transparent; -webkit-background-clip: text;");
          break;
        }
        break;
    }
    IFontData fontData = (portionFormat != null) ? portionFormat.getLatinFont() : null;
    // A hard bullet font overrides the first portion's Latin font, except for bullet type 2.
    if (effectiveData.getBullet().isBulletHardFont() && effectiveData.getBullet().getType() != 2) {
      fontData = effectiveData.getBullet().getFont();
    }
    float verticalFactor = (effectiveData2.getTextVerticalType() == 1 || effectiveData2.getTextVerticalType() == 2) ? -1.0f : 1.0f;
    if (forBullet) {
      verticalFactor *= 0.5f;
    }
    String shadowCss = "";
    if (portionFormat != null && portionFormat.getEffectFormat().getOuterShadowEffect() != null) {
      shadowCss = StringHelper.format("text-shadow: {0}px {1}px {2}px {3};", new Object[]{CssNumber.format(verticalFactor * portionFormat.getEffectFormat().getOuterShadowEffect().getDistance() * MathHelper.cos(0.017453292519943295 * portionFormat.getEffectFormat().getOuterShadowEffect().getDirection())), CssNumber.format(verticalFactor * portionFormat.getEffectFormat().getOuterShadowEffect().getDistance() * MathHelper.sin(0.017453292519943295 * portionFormat.getEffectFormat().getOuterShadowEffect().getDirection())), CssNumber.format(portionFormat.getEffectFormat().getOuterShadowEffect().getBlurRadius()), ColorCss.toCss(((EffectiveOuterShadow) portionFormat.getEffectFormat().getOuterShadowEffect()).getColor().getValue())});
    }
    String sizeCss = "";
    if (portionFormat != null) {
      // Bullet height is a percentage of the first portion's font height, e.g. 80 percent of 20
      // gives 16px.
      sizeCss = StringHelper.format("font-size: {0}px;", new Object[]{CssNumber.format(effectiveData.getBullet().getHeight() * portionFormat.getFontHeight() / 100.0f)});
    }
    // With no font data, the family is written as empty quotes.
    final String fontFamilyName = StringHelper.format("font-family: '{0}';", new Object[]{(fontData != null) ? fontData.getFontName() : ""});
    return StringHelper.join(" ", new String[]{fontStyleCss, colorCss, shadowCss, sizeCss, fontFamilyName});
  }

  public static <T> String sizeCss(final IParagraphFormatEffectiveData effectiveData, final TemplateContext<T> context) {
    // Width and height are both set to the same value, so the box is square.
    return StringHelper.format("width: {0}px; height: {0}px;", new Object[]{Float.valueOf(bulletHeight(effectiveData, context))});
  }

  public static <T> float bulletHeight(final IParagraphFormatEffectiveData effectiveData, final TemplateContext<T> context) {
    final float fontSize = (ObjectConverter.as(context.getObject(), Paragraph.class).getPortions().getCount() == 0) ? 0.0f : ObjectConverter.as(context.getObject(), Paragraph.class).getPortions().get_Item(0).getPortionFormat().getEffective().getFontHeight();
    // For example, bullet height 100 with a 20 font gives 20 × 0.75 = 15.
    return effectiveData.getBullet().getHeight() * fontSize / 100.0f * 0.75f;
  }

  /**
   * Returns offsets as left, top, right, bottom. Left and right start as paragraph margins plus
   * frame margins. For vertical text, alignment and anchoring then shift top, bottom or right by
   * the leftover space between the container and the paragraph.
   */
  public static <T> double[] marginsOf(final IParagraphFormatEffectiveData effectiveData, final TextFrame textFrame, final ContainerSize containerConstraints, final TemplateContext<T> context) {
    final Paragraph paragraph = ObjectConverter.as(context.getObject(), Paragraph.class);
    final ITextFrameFormatEffectiveData effectiveData2 = textFrame.getTextFrameFormat().getEffective();
    final float fontHeight = (ObjectConverter.as(context.getObject(), Paragraph.class).getPortions().getCount() == 0) ? 0.0f : ObjectConverter.as(context.getObject(), Paragraph.class).getPortions().get_Item(0).getPortionFormat().getEffective().getFontHeight();
    // left, top, right, bottom
    final double[] array = {effectiveData.getMarginLeft() + effectiveData2.getMarginLeft(), 0.0, effectiveData.getMarginRight() + effectiveData2.getMarginRight(), 0.0};
    // Centered codes use half the leftover width. Type 1 adds it to top, type 3 sets top to its
    // negative, and type 2 adds it to bottom.
    switch (effectiveData.getAlignment()) {
      case 1:
      case 3:
      case 4:
      case 5:
        if (effectiveData2.getTextVerticalType() == 1) {
          final double[] array2 = array;
          final int n = 1;
          array2[n] += ((containerConstraints.getWidth() - paragraph.xd().getWidth()) / 2.0f);
          break;
        }
        if (effectiveData2.getTextVerticalType() == 3) {
          array[1] = -((containerConstraints.getWidth() - paragraph.xd().getWidth()) / 2.0f);
          break;
        }
        if (effectiveData2.getTextVerticalType() == 2) {
          final double[] array3 = array;
          final int n2 = 3;
          array3[n2] += ((containerConstraints.getWidth() - paragraph.xd().getWidth()) / 2.0f);
          break;
        }
        break;
      // Right alignment adds the full leftover width to top, for type 1 only.
      case 2:
        if (effectiveData2.getTextVerticalType() == 1) {
          final double[] array4 = array;
          final int n3 = 1;
          array4[n3] += containerConstraints.getWidth() - paragraph.xd().getWidth();
          break;
        }
        break;
      // Left alignment sets bottom to the full leftover for type 2, or top to its negative for
      // type 3.
      case 0:
        if (effectiveData2.getTextVerticalType() == 2) {
          array[3] = containerConstraints.getWidth() - paragraph.xd().getWidth();
          break;
        }
        if (effectiveData2.getTextVerticalType() == 3) {
          array[1] = -(containerConstraints.getWidth() - paragraph.xd().getWidth());
          break;
        }
        break;
    }
    // Only type 2 uses anchoring here. Codes 1, 3 and 4 set right to half the leftover height, and
    // code 2 sets it to the full leftover height.
    switch (effectiveData2.getAnchoringType()) {
      case 1:
      case 3:
      case 4:
        if (effectiveData2.getTextVerticalType() == 2) {
          array[2] = (containerConstraints.getHeight() - paragraph.xd().getHeight()) / 2.0f;
          break;
        }
        break;
      case 2:
        if (effectiveData2.getTextVerticalType() == 2) {
          array[2] = (double) (containerConstraints.getHeight() - paragraph.xd().getHeight());
          break;
        }
        break;
    }
    // Vertical types 1 and 2 with several paragraphs drop the left and right offsets.
    if ((effectiveData2.getTextVerticalType() == 1 || effectiveData2.getTextVerticalType() == 2) && textFrame.getParagraphs().getCount() > 1) {
      array[0] = 0.0;
      array[2] = 0.0;
    }
    // Horizontal text overwrites top and bottom. Fonts above 25 pull both in by a tenth of the
    // height (30 gives -3), and smaller fonts give 0.
    if (effectiveData2.getTextVerticalType() == 0) {
      double pos = 0.0;
      if (fontHeight > 25.0f) {
        pos = -fontHeight / 10.0f;
      }
      array[1] = pos;
      array[3] = pos;
    }
    return array;
  }

  /**
   * A null format yields empty parts, so only the joining space remains.
   */
  private static String fontStyleCss(final IPortionFormatEffectiveData effectiveData) {
    final String fontBold = (effectiveData != null && effectiveData.getFontBold()) ? "font-weight: bold;" : "";
    final String fontItalic = (effectiveData != null && effectiveData.getFontItalic()) ? "font-style: italic;" : "";
    return StringHelper.join(" ", new String[]{fontBold, fontItalic});
  }

  public static String stripSpanWhitespace(final String input) {
    // Removes whitespace that follows "span>" and comes before "<span", e.g. "</span>\n  <span"
    // becomes "</span><span".
    return RegexPattern.replace(input, "span>\\s+<span", "span><span");
  }
}
