/*
 * Holds a snapshot of a text run's formatting: four font slots, line, fill and effect formats for
 * the text and its underline, hyperlinks, size and spacing values, language and bookmark ids, and
 * small flags packed into one int. The constructor creates the five nested format objects.
 * copyFrom fills every field from a source and hands the nested formats to their own copyFrom. The
 * boolean flags use two-bit fields read and written by readBitField and writeBitField. The
 * underline, cap and strikethrough types use wider fields decoded inline in the same
 * value-plus-one way.
 */
package com.belvovio.merger.internal.c.a.s;

public class PortionFormatEffectiveData implements IPortionFormatEffectiveData {
  /**
   * 524288 is bit 19 alone, so a fresh instance reports SmartTagClean true and every
   * value-plus-one field reads -1. Bits 0-9 hold five two-bit booleans, 10-14 the underline, 15-16
   * the cap type, 17-18 the strikethrough, and 20-23 the two hard-underline booleans.
   */
  int packedFlags = 524288;

  FontData latinFont;
  FontData eastAsianFont;
  FontData complexScriptFont;
  FontData symbolFont;

  LineFormatEffectiveData lineFormat;
  LineFormatEffectiveData underlineLineFormat;

  FillFormatEffectiveData fillFormat;
  FillFormatEffectiveData underlineFillFormat;
  EffectFormatEffectiveData effectFormat;

  com.belvovio.merger.internal.c.a.s.internal.drawing.Color highlightColor = new com.belvovio.merger.internal.c.a.s.internal.drawing.Color();

  // hyperlink data
  IHyperlink hyperlinkClick;
  IHyperlink hyperlinkMouseOver;
  /**
   * These stay NaN until copyFrom copies the source's values.
   */
  float fontHeight = Float.NaN;
  float kerningMinimalSize = Float.NaN;
  float escapement = Float.NaN;
  float spacing = Float.NaN;

  long extraFlags = 0l;

  String languageId;
  String alternativeLanguageId;
  String bookmarkId;

  @Override
  public final ILineFormatEffectiveData getLineFormat() {
    return lineFormat;
  }

  @Override
  public final IFillFormatEffectiveData getFillFormat() {
    return fillFormat;
  }

  @Override
  public final IEffectFormatEffectiveData getEffectFormat() {
    return effectFormat;
  }

  @Override
  public final ILineFormatEffectiveData getUnderlineLineFormat() {
    return underlineLineFormat;
  }

  @Override
  public final IFillFormatEffectiveData getUnderlineFillFormat() {
    return underlineFillFormat;
  }

  final long getExtraFlags() {
    return extraFlags;
  }

  @Override
  public final String getBookmarkId() {
    return bookmarkId;
  }

  @Override
  public final IHyperlink getHyperlinkClick() {
    return this.hyperlinkClick;
  }

  @Override
  public final IHyperlink getHyperlinkMouseOver() {
    return this.hyperlinkMouseOver;
  }

  @Override
  public final boolean getFontBold() {
    // An unset flag reads false, the same as a stored 0.
    return this.readBitField(0) == 1;
  }

  @Override
  public final boolean getFontItalic() {
    return this.readBitField(2) == 1;
  }

  @Override
  public final boolean getKumimoji() {
    return this.readBitField(4) == 1;
  }

  @Override
  public final boolean getNormaliseHeight() {
    return this.readBitField(6) == 1;
  }

  @Override
  public final boolean getProofDisabled() {
    return this.readBitField(8) == 1;
  }

  @Override
  public final byte getFontUnderline() {
    long mask = 31744;
    // Five bits hold the value plus one. A stored 4 (4096) gives (4096 >> 10) - 1 = 3, and an
    // empty field gives -1.
    return (byte) ((int) (((this.packedFlags & mask & 0xffffffffL) >> 10) - 1));
  }

  @Override
  public final byte getTextCapType() {
    long mask = 98304;
    return (byte) ((int) (((this.packedFlags & mask & 0xffffffffL) >> 15) - 1));
  }

  @Override
  public final byte getStrikethroughType() {
    long mask = 393216;
    return (byte) ((int) (((this.packedFlags & mask & 0xffffffffL) >> 17) - 1));
  }

  /**
   * Indicates whether SmartTag should be cleaned.
   */
  @Override
  public final boolean getSmartTagClean() {
    // This is a plain single bit with no plus-one offset.
    int mask = 1 << 19;
    return (this.packedFlags & mask) != 0;
  }

  @Override
  public final boolean isHardUnderlineLine() {
    return this.readBitField(20) == 1;
  }

  @Override
  public final boolean isHardUnderlineFill() {
    return this.readBitField(22) == 1;
  }

  @Override
  public final float getFontHeight() {
    return this.fontHeight;
  }

  @Override
  public final IFontData getLatinFont() {
    return latinFont;
  }

  @Override
  public final IFontData getEastAsianFont() {
    return eastAsianFont;
  }

  @Override
  public final IFontData getComplexScriptFont() {
    return complexScriptFont;
  }

  @Override
  public final IFontData getSymbolFont() {
    return symbolFont;
  }

  @Override
  public final float getEscapement() {
    return escapement;
  }

  @Override
  public final float getKerningMinimalSize() {
    return kerningMinimalSize;
  }

  @Override
  public final String getLanguageId() {
    return languageId;
  }

  @Override
  public final String getAlternativeLanguageId() {
    return alternativeLanguageId;
  }

  @Override
  public final float getSpacing() {
    return spacing;
  }

  PortionFormatEffectiveData() {
    lineFormat = new LineFormatEffectiveData();
    underlineLineFormat = new LineFormatEffectiveData();
    fillFormat = new FillFormatEffectiveData();
    underlineFillFormat = new FillFormatEffectiveData();
    effectFormat = new EffectFormatEffectiveData();
  }

  final void copyFrom(IPortionFormatEffectiveData source) {
    // Fonts and hyperlinks are shared by reference. Each font cast throws ClassCastException
    // unless the source's object is a FontData.
    latinFont = (FontData) source.getLatinFont();
    eastAsianFont = (FontData) source.getEastAsianFont();
    complexScriptFont = (FontData) source.getComplexScriptFont();
    symbolFont = (FontData) source.getSymbolFont();

    // This requires source to be a PortionFormatDataImpl, or it throws ClassCastException.
    highlightColor = ((PortionFormatDataImpl) source).getHighlightColor().deepClone();

    hyperlinkClick = source.getHyperlinkClick();
    hyperlinkMouseOver = source.getHyperlinkMouseOver();

    fontHeight = source.getFontHeight();
    kerningMinimalSize = source.getKerningMinimalSize();
    escapement = source.getEscapement();
    spacing = source.getSpacing();
    languageId = source.getLanguageId();
    alternativeLanguageId = source.getAlternativeLanguageId();
    bookmarkId = source.getBookmarkId();

    // For a source of neither type, extraFlags keeps its current value.
    if (com.belvovio.merger.internal.c.a.s.internal.lang.Operators.isInstanceOf(source, PortionFormatEffectiveData.class)) {
      extraFlags = ((PortionFormatEffectiveData) source).getExtraFlags();
    } else if (com.belvovio.merger.internal.c.a.s.internal.lang.Operators.isInstanceOf(source, PortionFormatDataImpl.class)) {
      extraFlags = ((PortionFormatDataImpl) source).getExtraFlags();
    }

    // assign primitive properties to self fields
    writeBitField(0, source.getFontBold() ? (byte) 1 : (byte) 0);
    writeBitField(2, source.getFontItalic() ? (byte) 1 : (byte) 0);
    writeBitField(4, source.getKumimoji() ? (byte) 1 : (byte) 0);
    writeBitField(6, source.getNormaliseHeight() ? (byte) 1 : (byte) 0);
    writeBitField(8, source.getProofDisabled() ? (byte) 1 : (byte) 0);
    writeBitField(20, source.isHardUnderlineLine() ? (byte) 1 : (byte) 0);
    writeBitField(22, source.isHardUnderlineFill() ? (byte) 1 : (byte) 0);

    byte fontUnderline = source.getFontUnderline();
    // A -1 from the source leaves the current field unchanged instead of clearing it. The value
    // must be at most 30 to fit the five bits, or the shifted value spills into the cap-type bits.
    if (fontUnderline != -1) {
      this.packedFlags &= ~0x7c00;
      this.packedFlags |= (fontUnderline + 1) << 10;
    }

    byte textCapType = source.getTextCapType();
    // The same rule holds for the two-bit cap and strikethrough fields, which hold -1 to 2.
    if (textCapType != -1) {
      this.packedFlags &= ~0x18000;
      this.packedFlags |= (textCapType + 1) << 15;
    }

    byte strikethroughType = source.getStrikethroughType();
    if (strikethroughType != -1) {
      this.packedFlags &= ~0x60000;
      this.packedFlags |= (strikethroughType + 1) << 17;
    }

    // This bit is set or cleared explicitly, so it always mirrors the source, unlike the fields
    // above that skip -1.
    if (source.getSmartTagClean()) {
      this.packedFlags |= 0x80000;
    } else {
      this.packedFlags &= ~0x80000;
    }

    // Relies on the constructor having created these five objects.
    lineFormat.copyFrom(source.getLineFormat());
    underlineLineFormat.copyFrom(source.getUnderlineLineFormat());
    fillFormat.copyFrom(source.getFillFormat());
    underlineFillFormat.copyFrom(source.getUnderlineFillFormat());
    effectFormat.copyFrom(source.getEffectFormat());
  }

  // two-bit fields hold value + 1, so an unset field reads as -1
  private byte readBitField(int shift) {
    // The mask 3 << shift selects two bits. For shift 22 the mask is 0xC00000, and a stored 2
    // yields (2 << 22 >> 22) - 1 = 1.
    return (byte) ((int) (((this.packedFlags & ((3 << shift) & 0xffffffffL) & 0xffffffffL) >> shift) - 1));
  }

  private void writeBitField(int shift, byte value) {
    // Clearing both bits first stops the old value from being OR-ed into the new one. value must
    // be -1 to 2 to fit, and the callers here pass only 0 or 1.
    this.packedFlags &= ~(3 << shift);
    this.packedFlags |= (value + 1) << shift;
  }
}
