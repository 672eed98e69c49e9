/*
 * Estimates the pixel size that a shape's text needs. measureTextBox converts the point margins to
 * pixels, picks a wrapping width, and measures the text by one of three routes: layoutText's own
 * line counting for plain text, a Graphics.measureString call on a one-pixel bitmap, or a full
 * TextRenderer pass into an image renderer. It then adds the margins back. layoutText takes its
 * per-line height from getNamedFontWidth's fixed tables for a few font names, and breaks lines
 * using the isCjkChar, isDigitChar and isPunctuationChar tests on decomposed code points.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.platform.core.NodeUtil;
import com.belvovio.merger.internal.pivot.platform.core.drawing.Bitmap;
import com.belvovio.merger.internal.pivot.platform.core.drawing.Graphics;
import com.belvovio.merger.internal.pivot.platform.core.drawing.RectF;
import com.belvovio.merger.internal.pivot.platform.core.drawing.SizeF;
import com.belvovio.merger.internal.pivot.platform.core.drawing.TextPosition;
import com.belvovio.merger.internal.pivot.platform.core.io.ByteInputStream;
import com.belvovio.merger.internal.pivot.support.fonts.CharDecomposer;
import com.belvovio.merger.internal.pivot.support.fonts.CodePoint;
import com.belvovio.merger.internal.pivot.support.fonts.FontFace;
import com.belvovio.merger.internal.pivot.support.fonts.ScreenInfo;

final class TextMeasurer {
    /**
     * Indexed by truncated font size: entry 0 is size 10 and the last of the 21 entries is size
     * 30.
     */
    static final float[] japaneseSizes = new float[]{17.0f, 19.0f, 20.66666f, 22.444445f, 24.0f, 25.88888f, 27.666666f, 29.444445f, 31.222221f, 32.666664f, 34.555553f, 36.22222f, 37.88889f, 39.666664f, 41.444443f, 43.22222f, 45.0f, 46.88889f, 48.444443f, 50.0f, 51.666664f};
    /**
     * Entry 0 is size 6 and the last of the 18 entries is size 23, matching the size - 6 index in
     * getNamedFontWidth.
     */
    static final float[] arialUnicodeSizes = new float[]{14.2f, 16.4f, 18.84f, 21.142857f, 23.5f, 25.823528f, 28.166668f, 30.5f, 32.0f, 35.291668f, 37.541668f, 39.85185f, 42.5f, 44.7419f, 47.16129f, 49.3611f, 51.69444f, 54.11111f};
    /**
     * Same layout as arialUnicodeSizes: sizes 6 to 23 at indices 0 to 17.
     */
    static final float[] yaHeiSizes = new float[]{14.2f, 16.63636f, 18.83333f, 21.142857f, 23.4375f, 25.7647f, 28.0f, 30.3f, 32.590908f, 34.5f, 37.4f, 39.666668f, 41.892857f, 44.064514f, 46.419353f, 48.63889f, 51.0f, 53.36111f};
    
    // Returns {width, height} in pixels needed to fit the shape's text including its margins.
    static int[] measureTextBox(Shape shape) throws Exception {
        ShapeTextAlignment textAlignment = shape.getTextBody().getTextAlignment();
        // Each margin is rounded up on its own, so at 96 dpi a 7.2pt margin becomes ceil(9.6) = 10
        // pixels.
        int left = ceilToInt(scaleToPixels(shape, textAlignment.getLeftMarginPt()));
        int right = ceilToInt(scaleToPixels(shape, textAlignment.getRightMarginPt()));
        int top = ceilToInt(scaleToPixels(shape, textAlignment.getTopMarginPt()));
        int bottom = ceilToInt(scaleToPixels(shape, textAlignment.getBottomMarginPt()));
        int maxWidth = shape.getWidth() - left - right;
        // Without wrapping, the width limit is effectively removed, so only explicit newlines end
        // a line.
        if (!shape.getTextBody().getTextAlignment().isTextWrapped()) {
            maxWidth = Integer.MAX_VALUE;
        }
        SizeF size = new SizeF(0.0f, 0.0f);
        FontSettingCollection textBody = shape.getTextBody();
        // Built from the body's default font; plain text is measured with it, and the other two
        // routes get it as their base font.
        TextPosition pos = toTextFont(textBody.getDefaultFont());
        
        if (!textBody.isRichText()) {
            com.belvovio.merger.internal.pivot.platform.core.drawing.TextFormat options = new com.belvovio.merger.internal.pivot.platform.core.drawing.TextFormat(com.belvovio.merger.internal.pivot.platform.core.drawing.TextFormat.getDefault());
            // 2.1474836E9f is Integer.MAX_VALUE as a float, so the height is unbounded and only
            // the width limits lines.
            size = layoutText(textBody.getText(), pos, new SizeF((float) maxWidth, 2.1474836E9f), options);
        } else {
            TextRunCollection runs = new TextRunCollection();
            // The boolean result of split chooses between a plain measureString call and a full
            // render of the split runs.
            if (new TextRunSplitter(null).split(textBody.getRuns(false, false), textBody.getText(), shape.getTextDirection(), runs)) {
                // The 1x1 bitmap exists only to supply a Graphics for measuring; the Graphics is
                // disposed before the bitmap.
                Bitmap bitmap = new Bitmap(1, 1);
                try {
                    Graphics graphics = Graphics.fromImage(bitmap);
                    try {
                        com.belvovio.merger.internal.pivot.platform.core.drawing.TextFormat options = new com.belvovio.merger.internal.pivot.platform.core.drawing.TextFormat(com.belvovio.merger.internal.pivot.platform.core.drawing.TextFormat.getDefault());
                        size = graphics.measureString(textBody.getText(), pos, maxWidth, options);
                    } finally {
                        if (graphics != null) {
                            graphics.dispose();
                        }
                    }
                } finally {
                    if (bitmap != null) {
                        bitmap.dispose();
                    }
                }
            } else {
                TextLayoutOptions layoutOptions = new TextLayoutOptions();
                layoutOptions.setHorizontalAlignment(0);
                layoutOptions.setVerticalAlignment(0);
                RectF rect = new RectF(0.0f, 0.0f, (float) maxWidth, 2.1474836E9f);
                TextRenderer renderer = new TextRenderer(rect, layoutOptions, runs, pos, false, true);
                renderer.textOptions = NodeUtil.tryCast(textBody.getDefaultFont(), TextOptions.class);
                RenderContext renderContext = new RenderContext(6);
                ByteInputStream byteInputStream = new ByteInputStream();
                int checkAllPages = 2;
                try {
                    // The render writes into an in-memory stream that is closed unread; only the
                    // text size the renderer reports is kept.
                    size = renderer.render(ImageRenderer.create(checkAllPages, 1, 1, ImageFormat.getBmp(), null, byteInputStream, renderContext, new ImageRenderListener()), shape.renderSettings).getTextSize();
                } finally {
                    if (byteInputStream != null) {
                        byteInputStream.close();
                    }
                }
            }
        }
        int width = shape.getWidth();
        if (!shape.getTextBody().getTextAlignment().isTextWrapped()) {
            // Wrapped boxes keep the shape width. Example at 96 dpi: margins of 10 + 10 and a
            // measured width of 100.4 give ceil(120.4) = 121, plus 3 = 124.
            width = ceilToInt(left + right + size.getWidth());
            if (left + right != 0) {
                width += 3;
            }
        }
        int height = ceilToInt(top + bottom + size.getHeight());
        // The 3 extra pixels are added only when some vertical margin exists; with both margins at
        // 0 the height is just ceil(text height).
        if (top + bottom != 0) {
            height += 3;
        }
        return new int[]{width, height};
    }
    
    private static TextPosition toTextFont(Font font) throws Exception {
        // Style bits are bold 1, italic 2, underline 4 and strikeout 8, combined with OR; any
        // nonzero underline byte sets bit 4.
        int style = 0;
        if (font.isBold()) {
            style = 0 | 1;
        }
        if (font.isItalic()) {
            style |= 2;
        }
        if (font.isStrikeout()) {
            style |= 8;
        }
        if (!(font.getUnderline() == (byte) 0)) {
            style |= 4;
        }
        double size = font.getDoubleSize();
        try {
            return new TextPosition(font.getName(), (float) size, style);
        } catch (Exception e) {
            FontFace face = FontProvider.getInstance().getFontFace(font.getName(), style, false);
            return new TextPosition(font.getName(), (float) size, face.getStyle());
        }
    }
    
    private static double scaleToPixels(Shape shape, double points) {
        // A point is 1/72 inch, so pixels = points * dpi / 72.
        return points * (UnitConverter.getDpi() / 72.0f);
    }
    
    static int ceilToInt(double value) {
        return (int) Math.ceil(value);
    }
    
    // Estimates the wrapped text height by counting the lines produced at the given width.
    static SizeF layoutText(String str, TextPosition pos, SizeF fitSize, com.belvovio.merger.internal.pivot.platform.core.drawing.TextFormat options) throws Exception {
        int style = pos.getStyle();
        float fontSize = pos.getSize();
        // TextRunFactory picks the measuring font from the text, the found font and the style, so
        // the font measured may differ from pos.getName().
        String fontName = TextRunFactory.resolveFontName(str, FontProvider.getInstance().findFont(pos.getName()), style);
        FontFace face = FontProvider.getInstance().getFontFace(fontName, style, false);
        // Despite its name, fontWidth is the height given to each line; the result height is the
        // line count times this value.
        float fontWidth = getNamedFontWidth(fontName, fontSize);
        if (fontWidth == 0.0f) {
            // When no fixed value exists, the face's line height in points is converted to pixels
            // at the screen dpi.
            fontWidth = (face.getLineHeight(fontSize) * ScreenInfo.getDpi()) / 72.0f;
        }
        // Loop state: ch is the code point index, length the index of the last digit seen, breakAt
        // the index of the last space on the line, fontLineHeight the count of finished lines,
        // lineHeight the width of the current line and maxLineWidth the widest line so far.
        int ch = 0;
        int length = -1;
        int breakAt = -1;
        int fontLineHeight = 0;
        float lineHeight = 0.0f;
        float maxLineWidth = 0.0f;
        CodePoint[] decomposeString = CharDecomposer.getInstance().decompose(str);
        int length2 = decomposeString.length;
        while (ch < length2) {
            int charWidth = decomposeString[ch].value;
            // A newline (10) always ends the line and forgets the last space, so consecutive
            // newlines each count one line.
            if (charWidth == 10) {
                fontLineHeight++;
                breakAt = -1;
                lineHeight = 0.0f;
            } else {
                int prevChar = charWidth;
                float textWidth;
                if (charWidth == 32) {
                    breakAt = ch;
                }
                if (isDigitChar(charWidth)) {
                    length = ch;
                }
                if (ch > 0) {
                    prevChar = decomposeString[ch - 1].value;
                }
                textWidth = face.getCharWidth(charWidth, fontSize);
                // Overflow: this character does not fit, so one line is counted and the branches
                // below decide where the next line starts.
                if (lineHeight + textWidth > fitSize.getWidth()) {
                    // Punctuation hangs: the line width restarts at 0 without the mark, so the
                    // mark stays on the full line unless ch is moved back below.
                    if (isPunctuationChar(charWidth)) {
                        int breakPos = 0;
                        // A move back happens only when the previous character is not CJK and a
                        // non-space character follows the mark; a mark at the end of the text or
                        // before a space stays put.
                        if (!isCjkChar(prevChar) && ch + 1 < decomposeString.length && decomposeString[ch + 1].value != 32) {
                            // Other marks go back to the last space. A full stop (46 or 65294)
                            // between two digits goes back to the last digit instead: for "3.14"
                            // overflowing at the dot, ch becomes the index of 3, and after ch++
                            // the dot is measured again at the start of the new line. A position
                            // of -1 moves nothing.
                            if (!(charWidth == 65294 || charWidth == 46)) {
                                breakPos = breakAt;
                            } else if (!isDigitChar(decomposeString[ch + 1].value) || !isDigitChar(prevChar)) {
                                breakPos = breakAt;
                            } else {
                                breakPos = length;
                            }
                            if (breakPos != -1) {
                                ch = breakPos;
                            }
                        }
                        lineHeight = 0;
                    } else if (breakAt != -1 && breakAt == ch && charWidth == 32) {
                        lineHeight = 0;
                    } else if (breakAt == -1 || breakAt == ch || charWidth == 32 || isCjkChar(prevChar)) {
                        lineHeight = textWidth;
                    } else {
                        // Otherwise ch goes back to the last space, and after ch++ the word after
                        // that space is measured again on the new line, so the word is not split.
                        ch = breakAt;
                        lineHeight = 0;
                    }
                    breakAt = -1;
                    length = -1;
                    fontLineHeight++;
                } else {
                    lineHeight += textWidth;
                }
            }
            maxLineWidth = Math.max(maxLineWidth, lineHeight);
            ch++;
        }
        // A last unfinished line counts; text ending in a newline adds none, so "ab\ncd" is 2
        // lines and "ab\n" is 1. Empty text gives height 0.
        if (lineHeight > 0) {
            fontLineHeight++;
        }
        return new SizeF(maxLineWidth, ((float) fontLineHeight) * fontWidth);
    }
    
    static boolean isCjkChar(int charWidth) {
        // The last range (65280 to 65519) holds the fullwidth digits and punctuation tested below,
        // so those characters also count as CJK for breaking.
        if ((charWidth >= 11904 && charWidth <= 40959) || (charWidth >= 63744 && charWidth <= 64255)) {
            return true;
        }
        if (charWidth >= 65280 && charWidth <= 65519) {
            return true;
        }
        return false;
    }
    
    /**
     * ASCII digits 48 to 57 and their fullwidth forms 65296 to 65305.
     */
    static boolean isDigitChar(int charWidth) {
        boolean z = false;
        switch (charWidth) {
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 65296:
            case 65297:
            case 65298:
            case 65299:
            case 65300:
            case 65301:
            case 65302:
            case 65303:
            case 65304:
            case 65305:
                return true;
            default:
                return z;
        }
    }
    
    /**
     * Any of these marks triggers the hanging-punctuation branch in layoutText when it overflows a
     * line.
     */
    static boolean isPunctuationChar(int charWidth) {
        boolean z = false;
        switch (charWidth) {
            case 33:
            case 34:
            case 39:
            case 44:
            case 46:
            case 63:
            case 12289:
            case 12290:
            case 65281:
            case 65282:
            case 65287:
            case 65292:
            case 65294:
            case 65311:
            case 65377:
            case 65380:
                return true;
            default:
                return z;
        }
    }
    
    // Line heights for a few fonts whose metrics need fixed values; 0 means no fixed value.
    static float getNamedFontWidth(String typefaceName, float fontSize) {
        // The size is truncated, so a size of 12.9 uses the entry for 12.
        int size = (int) fontSize;
        float fontWidth = 0.0f;
        if ("ＭＳ Ｐゴシック".equals(typefaceName) || "MS PGothic".equals(typefaceName) || "MS PMincho".equals(typefaceName)) {
            if (size > 30) {
                // Above 30 the table grows by 1.666666 per size: size 35 gives 51.666664 + 5 *
                // 1.666666, about 60.0.
                fontWidth = japaneseSizes[japaneseSizes.length - 1] + (1.666666f * ((float) (size - 30)));
            } else if (size <= 9 || size >= 31) {
                // Below 10 the first entry drops by 2 per size: size 8 gives 17 - 4 = 13.
                fontWidth = japaneseSizes[0] - ((float) ((10 - size) * 2));
            } else {
                // Sizes 10 to 30 read index size - 10, so size 12 gives 20.66666.
                fontWidth = japaneseSizes[size - 10];
            }
        } else if ("Arial Unicode MS".equals(typefaceName)) {
            if (size < 6) {
                fontWidth = arialUnicodeSizes[0];
            } else if (size > 23) {
                // Every size above 23 gets the same value, the last entry plus 2.3101833, so size
                // 30 equals size 24.
                fontWidth = arialUnicodeSizes[arialUnicodeSizes.length - 1] + 2.3101833f;
            } else {
                fontWidth = arialUnicodeSizes[size - 6];
            }
        } else if ("Microsoft YaHei".equals(typefaceName)) {
            if (size < 6) {
                fontWidth = yaHeiSizes[0];
            } else if (size > 23) {
                // As with Arial Unicode MS, all sizes above 23 share one value and sizes below 6
                // share the first entry.
                fontWidth = yaHeiSizes[yaHeiSizes.length - 1] + 2.3611112f;
            } else {
                fontWidth = yaHeiSizes[size - 6];
            }
        }
        return fontWidth;
    }
}
