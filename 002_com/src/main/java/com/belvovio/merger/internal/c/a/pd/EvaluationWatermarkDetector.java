/*
 * Scans one page's content stream and chooses up to three pseudo-random spots in its text to
 * overwrite with the watermark text, then rewrites the matching glyphs as they are later fed back
 * in. The constructor concatenates the text of every non-empty text-show operator into textBuffer
 * and records each glyph, with its getFontKey value, under keys 1, 2, 3 and so on.
 * findWatermarkRanges and computeRanges turn a CRC of that text into positions, and
 * removeWatermarks overwrites the buffer there and re-slices it into new per-glyph strings.
 * Callers then pass the page's glyphs to adjustGlyph one at a time, in the order they were
 * collected.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.GlyphArray;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.GlyphBase;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.GlyphRun;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.XfaPdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextEncoding;
import com.belvovio.merger.internal.c.a.pd.operators.SetGlyphsPositionShowText;
import com.belvovio.merger.internal.c.a.pd.operators.ShowText;
import com.belvovio.merger.internal.c.a.pd.operators.TextShowOperator;

import java.util.Iterator;

class EvaluationWatermarkDetector
{
    /**
     * Stays -1 when the page text is shorter than the watermark, because scanPage returns before
     * setting it.
     */
    private int lastPageNumber = -1;
    /**
     * Number of glyphs collected; keys are assigned by pre-incrementing this, so glyphs and
     * glyphText hold keys 1 to matchCount.
     */
    private int matchCount;
    /**
     * Cursor for adjustGlyph; the glyph stored under key fragmentIndex + 1 is the next one
     * expected.
     */
    private int fragmentIndex;
    /**
     * Set when the page is too short or adjustGlyph meets an empty or unexpected glyph; once set,
     * isFragmentComplete stays false.
     */
    private boolean restricted;
    private final static int MIN_FRAGMENTS = 3;
    /**
     * Number of positions overwritten by removeWatermarks; getMessage reports it.
     */
    private int removedCount;
    private final static String WATERMARK_TEXT = " Aspose.Evaluation ";
    /**
     * {0} receives the count as a word and {1} chooses between the singular and plural wording.
     */
    private final String messageTemplate = StringFormatter.concat(new String[] {
            "{0} random text fragment{1} replaced with the text 'Aspose.Evaluation'. ",
            "If you would like to remove this restriction, then a temporary license can be obtained by following the directions here: ",
            "https://www.vendor.example/corporate/purchase/temporary-license.aspx ... ",
            "Or, a full license may be purchased here: https://www.vendor.example/purchase/order-online-step-1-of-8.aspx" });
    /**
     * Concatenated page text; every offset that is computed refers to this buffer.
     */
    private TextBuilder textBuffer;
    private Dictionary2<Integer, GlyphBase> glyphs;
    /**
     * Starts with each glyph's getFontKey value; after removeWatermarks it holds the matching
     * slice of the rewritten text.
     */
    private Dictionary2<Integer, String> glyphText;
    /**
     * True when the page resources are embedded; adjustGlyph then only advances the cursor.
     */
    private boolean skipText;

    public int getLastPageNumber()
    {
        return lastPageNumber;
    }

    public boolean isFragmentComplete()
    {
        // Because nearly every adjustGlyph path advances fragmentIndex, this becomes true once the
        // call count equals the number of collected glyphs and no mismatch was seen.
        return fragmentIndex == matchCount && !restricted;
    }

    public int getSegmentCount()
    {
        return MIN_FRAGMENTS;
    }

    public String getWatermarkText()
    {
        return WATERMARK_TEXT;
    }

    public String getMessage()
    {
        // With removedCount 1 this reads "One random text fragment was replaced", and with 3 it
        // reads "Three random text fragments were replaced"; DigitWords has names for 0 through 5.
        return StringFormatter.format(messageTemplate, new Object[] { EnumHelper.getName(DigitWords.class, removedCount), removedCount == 1 ? " was" : "s were" });
    }

    public EvaluationWatermarkDetector(Page page)
    {
        this.textBuffer = new TextBuilder();
        this.glyphs = new Dictionary2<Integer, GlyphBase>();
        this.glyphText = new Dictionary2<Integer, String>();
        this.skipText = false;
        // Scanning runs in the constructor, so all glyph state is ready before the first
        // adjustGlyph call.
        scanPage(page);
    }

    private void scanPage(Page page)
    {
        final int number = page.getNumber();
        skipText = page.resources.isEmbedded();
        final Iterator iterator = page.getContents().getOperators().iterator();
        Operator operator;
        String text;
        while (iterator.hasNext())
        {
            operator = (Operator)iterator.next();
            // Only text-show operators with non-empty text count, so the buffer and the glyph maps
            // are filled in the same order.
            TextShowOperator textShowOperator = TypeConverter.tryCast(operator, TextShowOperator.class);
            if (textShowOperator == null)
                continue;
            text = textShowOperator.getText();
            if (StringFormatter.isNullOrEmpty(text))
                continue;
            textBuffer.append(text);
            collectGlyphs(textShowOperator);
        }
        // A null result means the text was too short to hold one watermark.
        final GenericList<Integer> indexes = findWatermarkRanges();
        if (indexes == null)
        {
            restricted = true;
            return;
        }
        removeWatermarks(indexes);
        lastPageNumber = number;
    }

    public GlyphBase adjustGlyph(GlyphBase glyph)
    {
        if (skipText)
        {
            ++fragmentIndex;
            return glyph;
        }
        // Once every collected glyph has been consumed, any extra glyphs pass through unchanged.
        if (fragmentIndex >= glyphs.size())
        {
            ++fragmentIndex;
            return glyph;
        }
        if (StringFormatter.isNullOrEmpty(glyph.getText()))
        {
            restricted = true;
            return glyph;
        }
        // Keys start at 1, so fragmentIndex + 1 is the next key; after the increment below,
        // fragmentIndex equals that key, and the lookup on the replacement line reads the same
        // entry.
        if (!StringFormatter.equals(glyph.getText(), glyphs.get_Item(fragmentIndex + 1).getText()))
        {
            ++fragmentIndex;
            restricted = true;
            return glyph;
        }
        // When the stored slice still equals the glyph's own value, no watermark touched it and
        // the original glyph is returned.
        if (StringFormatter.equals(glyph.getFontKey(), glyphText.get_Item(fragmentIndex + 1)))
        {
            ++fragmentIndex;
            return glyph;
        }
        ++fragmentIndex;

        // The replacement keeps the original codes, widths and offsets and swaps in the rewritten
        // string.
        final GlyphRun glyphRun = (GlyphRun)glyph;
        final GlyphRun replacement = new GlyphRun(glyphRun.getCodes(), glyphText.get_Item(fragmentIndex), glyphRun.getWidths());
        replacement.setOffsets(glyphRun.getOffsets());
        return replacement;
    }

    private void collectGlyphs(TextShowOperator textShowOperator)
    {
        // A ShowText contributes the single glyph in its first operand. A
        // SetGlyphsPositionShowText walks every operand and takes plain glyphs and the glyph
        // entries of glyph arrays, skipping the other entries.
        if (TypeConverter.isInstanceOf(textShowOperator, ShowText.class))
        {
            ++matchCount;
            final GlyphBase glyphRun = (GlyphRun)((GlyphRun)textShowOperator.getCommand().getOperand(0).getValue());
            glyphs.addItem(matchCount, glyphRun);
            glyphText.addItem(matchCount, glyphRun.getFontKey());
        }
        else if (TypeConverter.isInstanceOf(textShowOperator, SetGlyphsPositionShowText.class))
        {
            for (int i = 0; i < textShowOperator.getCommand().getCount(); ++i)
            {
                final XfaPdfStream xfaStream = (XfaPdfStream)textShowOperator.getCommand().getOperand(i)
                        .getValue();
                if (xfaStream.isGlyph())
                {
                    ++matchCount;
                    glyphs.addItem(matchCount, (GlyphBase)xfaStream);
                    glyphText.addItem(matchCount, ((GlyphBase)xfaStream).getFontKey());
                }
                else if (xfaStream.isGlyphArray())
                {
                    final GlyphArray glyphArray = xfaStream.getGlyphArray();
                    for (int j = 0; j < glyphArray.size(); ++j)
                    {
                        if (glyphArray.get(j).isGlyph())
                        {
                            ++matchCount;
                            glyphs.addItem(matchCount, glyphArray.get(j).getGlyph());
                            glyphText.addItem(matchCount, glyphArray.get(j).getGlyph().getFontKey());
                        }
                    }
                }
            }
        }
    }

    // Derives pseudo-random watermark positions from a CRC of the page text.
    private GenericList<Integer> findWatermarkRanges()
    {
        if (textBuffer.length() < WATERMARK_TEXT.length())
        {
            return null;
        }
        // The CRC runs over the encoded bytes, so the same text always produces the same
        // positions.
        final byte[] bytes = TextEncoding.getInstance().getBytes(textBuffer.toString());
        final Crc16 crc16 = new Crc16();
        int checksum = crc16.computeCrc(bytes);
        final int[] offsets = new int[MIN_FRAGMENTS];
        int shift = 5;
        for (int i = 0; i < MIN_FRAGMENTS; ++i)
        {
            // The checksum is scaled by 2^16 and then by the room left for a watermark. For
            // example, a checksum of 32768 with a 119-character buffer and the 19-character
            // watermark gives 0.5 × 100 = 50.
            final double ratio = TypeConverter.convertToDouble(checksum, 8) / MathHelper.pow(2.0, 16.0);
            offsets[i] = TypeConverter.convertInt(ratio * (textBuffer.length() - WATERMARK_TEXT.length()), 14);
            // Each further position comes from the previous checksum shifted left by shift (5)
            // bits and passed through the truncate helpers.
            checksum = TypeConverter.truncate(Integer.valueOf(TypeConverter.truncate(Integer.valueOf(checksum), 8) << shift), 9);
        }
        ArrayHelper.sort(ArrayHelper.copyOf(offsets));
        return computeRanges(offsets);
    }

    // Spreads the positions apart and snaps each one to a nearby space.
    private GenericList<Integer> computeRanges(int[] ranges)
    {
        // The first pass pushes each position to at least one watermark length past the previous
        // one. With positions 10, 20 and 50 and a length of 19, 20 becomes 29, and 50 stays
        // because it is past 48.
        int prev = ranges[0] + WATERMARK_TEXT.length();
        for (int i = 1; i < ranges.length; ++i)
        {
            if (ranges[i] <= prev)
                ranges[i] = prev;
            prev = ranges[i] + WATERMARK_TEXT.length();
        }
        // The second pass moves each position, in turn, to the first space inside its
        // watermark-length window and pushes the next position along if the two would overlap.
        // When a window has no space, cur stops there and the later positions keep their values.
        int cur = 0;
        for (int i = 0; i < textBuffer.length(); ++i)
        {
            if (cur < ranges.length && textBuffer.charAt(i) == ' ')
            {
                if (i >= ranges[cur] && i >= ranges[cur] && i < ranges[cur] + getWatermarkText().length())
                {
                    ranges[cur] = i;
                    if (cur < ranges.length - 1 && i + getWatermarkText().length() > ranges[cur + 1])
                        ranges[cur + 1] = i + getWatermarkText().length();
                    ++cur;
                }
            }
        }
        // Positions whose watermark would run past the end of the buffer are dropped.
        final GenericList<Integer> list = new GenericList<Integer>();
        for (int i : ranges)
        {
            if (i + WATERMARK_TEXT.length() <= textBuffer.length())
            {
                list.addItem(i);
            }
        }
        return list;
    }

    private void removeWatermarks(GenericList<Integer> ranges)
    {
        // Substrings are taken from this snapshot, which was made before any overwriting.
        final String text = textBuffer.toString();
        for (int i : ranges)
        {
            final String watermark = StringFormatter.substring(text, i, getWatermarkText().length());
            // Each replacement keeps the buffer length, which the offsets of later positions and
            // the re-slicing below rely on.
            textBuffer.replace(watermark, WATERMARK_TEXT, i, WATERMARK_TEXT.length());
            ++removedCount;
        }
        final String newText = textBuffer.toString();
        // Each glyph gets the slice of the new text at its running offset, with the length of its
        // old value; pos advances by that length in glyphText's iteration order.
        int pos = 0;
        final Dictionary2<Integer, String> newGlyphText = new Dictionary2<Integer, String>();
        for (KeyValuePair2<Integer, String> keyValuePair2 : glyphText)
        {
            final int replacedLength = keyValuePair2.getValue().length();
            final String replacedText = StringFormatter.substring(newText, pos, replacedLength);
            newGlyphText.addItem(keyValuePair2.getKey(), replacedText);
            pos += replacedLength;
        }
        glyphText = newGlyphText;
    }

    /**
     * Supplies the number words that getMessage prints for removedCount.
     */
    static final class DigitWords extends EnumBase
    {
        public static final int ZERO = 0;
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int THREE = 3;
        public static final int FOUR = 4;
        public static final int FIVE = 5;

        static
        {
            EnumBase.register(new EnumBase.EnumBuilder(DigitWords.class, Integer.class) {
                {
                    this.addValue("Zero", 0L);
                    this.addValue("One", 1L);
                    this.addValue("Two", 2L);
                    this.addValue("Three", 3L);
                    this.addValue("Four", 4L);
                    this.addValue("Five", 5L);
                }
            });
        }

        private DigitWords()
        {
        }
    }

    // Table-driven CRC-16 with the reflected polynomial 0xA001.
    static class Crc16
    {
        private final static int POLYNOMIAL = 40961;
        private int[] crcTable;

        public int computeCrc(byte[] data)
        {
            // For each byte, the table is indexed by the register XORed with the byte, then the
            // register is shifted right 8 bits and XORed with that table entry.
            int crcRegister = 0;
            for (byte value : data)
            {
                final byte tableIndex = TypeConverter.convertByte(Integer.valueOf(TypeConverter.convertInt(Integer.valueOf(crcRegister), 8) ^ TypeConverter.convertInt(Byte.valueOf(value), 6)), 9);
                crcRegister = TypeConverter.truncate(Integer.valueOf((TypeConverter.truncate(Integer.valueOf(crcRegister), 8) >> 8) ^ TypeConverter.convertInt(Integer.valueOf(crcTable[TypeConverter.convertInt(Byte.valueOf(tableIndex), 6)]), 8)), 9);
            }
            return crcRegister;
        }

        public byte[] computeCrcBytes(byte[] data)
        {
            return ByteConverter.getBytes(computeCrc(data));
        }

        /**
         * Builds the 256-entry table. For each index, 8 rounds shift the value right and XOR in
         * POLYNOMIAL whenever the low bit of value XOR temp is 1.
         */
        public Crc16()
        {
            this.crcTable = new int[256];
            for (int i = 0; TypeConverter.truncate(Integer.valueOf(i), 8) < crcTable.length; ++i)
            {
                int value = 0;
                int temp = i;
                for (byte b = 0; TypeConverter.convertInt(b, 6) < 8; ++b)
                {
                    if (((TypeConverter.convertInt(Integer.valueOf(value), 8) ^ TypeConverter.convertInt(Integer.valueOf(temp), 8)) & 1) != 0)
                    {
                        value = TypeConverter.truncate(Integer.valueOf((TypeConverter.truncate(Integer.valueOf(value), 8) >> 1) ^ TypeConverter.convertInt(Integer.valueOf(POLYNOMIAL), 8)), 9);
                    }
                    else
                    {
                        value = TypeConverter.truncate(Integer.valueOf(TypeConverter.truncate(Integer.valueOf(value), 8) >> 1), 9);
                    }
                    temp = TypeConverter.truncate(Integer.valueOf(TypeConverter.truncate(Integer.valueOf(temp), 8) >> 1), 9);
                }
                crcTable[TypeConverter.convertInt(i, 8)] = value;
            }
        }
    }
}
