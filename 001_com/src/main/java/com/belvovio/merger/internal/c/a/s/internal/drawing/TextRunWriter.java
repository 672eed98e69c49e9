/*
 * Writes one text run as a block record. The block holds the font id, bounds, a translation matrix
 * built from the run's origin, and per-glyph index and advance pairs. Characters are turned into
 * code points, joining surrogate pairs, and each one is looked up in the font's encoding from the
 * context. Both arrays are trimmed to the glyph count. Each array is then written with one bit
 * width, sized to fit every entry. Flags, font id, colour, size and glyph count come before the
 * glyph data.
 */
package com.belvovio.merger.internal.c.a.s.internal.drawing;

import com.belvovio.merger.internal.core.api.shared.internal.fonts.FontHandle;
import com.belvovio.merger.internal.core.api.shared.internal.graphics.TextRun;
import com.belvovio.merger.internal.core.api.shared.internal.model.TransformMatrix;
import com.belvovio.merger.internal.core.api.shared.internal.util.FloatUtils;
import com.belvovio.merger.internal.core.api.shared.ms.System.CharClass;

import java.util.Arrays;

public class TextRunWriter extends StreamWriterBase {
    public TextRunWriter(WriterContext context) {
        super(context);
    }

    public final void writeTextRun(TextRun textRun, short currentFontId) {
        BlockScope scope = new BlockScope(getContext());

        // Everything written between begin and end(11) falls inside one block.
        scope.begin();
        getBitWriter().writeUInt16(currentFontId);
        // Bounds are passed in the order left, right, top, bottom.
        getBitWriter().writeRect(FloatUtils.toInt(textRun.getBounds().getLeft()), FloatUtils.toInt(textRun.getBounds().getRight()), FloatUtils.toInt(textRun.getBounds().getTop()), FloatUtils.toInt(textRun.getBounds().getBottom()));
        TransformMatrix transform = new TransformMatrix();
        transform.setTranslation(FloatUtils.toInt(textRun.getOrigin().getX()),FloatUtils.toInt(textRun.getOrigin().getY()),0);
        getBitWriter().writeMatrix(transform);
        FontHandle font =textRun.getFont().getHandle();
        FontEncoding encoding = getContext().getFontEncoding(font);
        // Sized by character count, which is an upper bound, because a surrogate pair collapses to
        // one glyph.
        int[] firstEncodedText = new int[textRun.getText().length()];
        int[] secondEncodedText = new int[textRun.getText().length()];
        int glyphCount = 0;
        for (int idx = 0; idx < textRun.getText().length(); idx++) {
            boolean isSurrogatePair = CharClass.isHighSurrogate(textRun.getText().charAt(idx));
            int currentCode = (int)textRun.getText().charAt(idx);

            // A high surrogate followed by another character is combined into one code point. For
            // "A" plus one emoji (3 chars), this gives 2 glyphs.
            if (idx < (textRun.getText().length() - 1) && isSurrogatePair) {
                currentCode = CharClass.toCodePoint(textRun.getText().charAt(idx),textRun.getText().charAt(idx + 1));
            }

            firstEncodedText[glyphCount] = encoding.getGlyphIndex(currentCode);
            secondEncodedText[glyphCount++] =  encoding.getAdvance(currentCode,textRun.getFont().getSize());

            // Skips the low surrogate. A lone high surrogate at the end is encoded as itself, and
            // this increment just ends the loop.
            if (isSurrogatePair == true) {
                idx++;
            }
        }

        firstEncodedText = Arrays.copyOf(firstEncodedText, glyphCount);
        secondEncodedText = Arrays.copyOf(secondEncodedText, glyphCount);

        // Widths are computed over the whole trimmed arrays, so each index and advance fits in its
        // field.
        int firstBitLength = BitCounter.requiredBits(firstEncodedText);
        int secondBitLength =  BitCounter.requiredBits(secondEncodedText);
        // The cast binds before the mask, so only the low eight bits of the width are written.
        getBitWriter().writeByte((byte) firstBitLength & 0xFF);
        getBitWriter().writeByte(((byte) secondBitLength & 0xFF));

        // flags;
        getBitWriter().writeUnsigned(1, 1, false);
        getBitWriter().writeUnsigned(0, 3, false);
        getBitWriter().writeUnsigned(1, 1, false);
        getBitWriter().writeUnsigned(1, 1, false);
        getBitWriter().writeUnsigned(0, 1, false);
        getBitWriter().writeUnsigned(0, 1, false);

        getBitWriter().writeUInt16(getContext().getFontId(font));
        getBitWriter().writeColor(textRun.getColor());
        getBitWriter().writeUInt16((short)FloatUtils.toInt(textRun.getFont().getSize()));
        // The glyph count is written as one byte, its low eight bits.
        getBitWriter().writeByte((byte) firstEncodedText.length & 0xFF);
        for (int i = 0; i < firstEncodedText.length; i++) {
            getBitWriter().writeUnsigned(firstEncodedText[i],firstBitLength, false);
            // Advances are written signed and indices unsigned, each with its own width.
            getBitWriter().writeSigned(secondEncodedText[i],secondBitLength,false);
        }
        // Eight zero bits follow the glyph entries, and alignment pads to a byte boundary before
        // the block closes.
        getBitWriter().writeUnsigned(0,8,false);
        getBitWriter().alignToByte();
        scope.end(11);
    }
}
