/*
 * Reads a text record of a CDR drawing into a CdrText. It picks a reading routine by the context's
 * version, then turns style records into CdrStyle copies that point at the document's fonts, fills
 * and outlines. It turns character records into flag bytes plus raw text bytes, and buildParts
 * splits those bytes into TextParts wherever the flags change. The parts become TextParagraphs on
 * the text's TextLines, either all on the first line or spread over several lines by
 * distributeParts through TextLayout. All reading is positional, so every skip must match the
 * layout for that version or every later field is misread.
 */
package com.belvovio.merger.internal.c.a.i.internal.cdrparsers;

import com.belvovio.merger.internal.c.a.i.Size;
import com.belvovio.merger.internal.c.a.i.coreexceptions.StreamReadException;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.objects.CdrBmp;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.objects.CdrFill;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.objects.CdrFont;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.objects.CdrObject;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.objects.CdrOutline;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.objects.CdrStyle;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.objects.CdrText;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.types.CdrColor;
import com.belvovio.merger.internal.c.a.i.fileformats.cdr.types.PointD;
import com.belvovio.merger.internal.c.a.i.imageloadoptions.CdrLoadOptions;
import com.belvovio.merger.internal.c.a.i.internal.cdrcolors.ColorParser;
import com.belvovio.merger.internal.c.a.i.internal.bD.FillConverter;
import com.belvovio.merger.internal.c.a.i.internal.cdrhelpers.TextLayout;
import com.belvovio.merger.internal.c.a.i.internal.cdrreading.CdrBinaryReader;
import com.belvovio.merger.internal.c.a.i.internal.cdrreading.CdrReaderContext;
import com.belvovio.merger.internal.c.a.i.internal.cdrtext.DataBlock;
import com.belvovio.merger.internal.c.a.i.internal.cdrtext.TextImage;
import com.belvovio.merger.internal.c.a.i.internal.cdrtext.TextLine;
import com.belvovio.merger.internal.c.a.i.internal.cdrtext.TextParagraph;
import com.belvovio.merger.internal.c.a.i.internal.cdrtext.TextPart;
import com.belvovio.merger.internal.c.a.i.internal.cdrtext.TextPartCollection;
import com.belvovio.merger.internal.c.a.i.internal.encodings.TextEncoder;
import com.belvovio.merger.internal.c.a.i.internal.json.JsonPathReader;
import com.belvovio.merger.internal.c.a.i.internal.keyedcollections.IdCollection;
import com.belvovio.merger.internal.c.a.i.internal.lang.MathHelper;
import com.belvovio.merger.internal.c.a.i.internal.lang.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.png.PngHeader;
import com.belvovio.merger.internal.c.a.i.internal.primitivelists.ByteList;
import com.belvovio.merger.internal.c.a.i.internal.primitivelists.IntList;
import com.belvovio.merger.internal.c.a.i.internal.streams.MemoryStream;
import com.belvovio.merger.internal.c.a.i.internal.typeutils.TypeChecks;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

/**
 * Handles versions 700 to 1599 in parse itself and hands the other supported versions to
 * readTextV5, readTextV6 and readTextV16; versions below 500 produce nothing.
 */
public class CdrTextParser extends CdrRecordParser {
    @Override
    protected void parse(CdrBinaryReader reader, CdrReaderContext cdrReaderContext, CdrObject cdrObject, int maxLength) {
        // When cdrObject is not a CdrText the cast yields null and the record is left unread.
        CdrText text = TypeChecks.safeCast(cdrObject, CdrText.class);
        if (text == null) {
            return;
        }
        // Every seek here uses origin 1, moving relative to the current position; negative offsets
        // step back over bytes already read.
        Stream reader1 = reader.getStream();

        // Captured before any read so getAvailableLength and the V16 size guard measure from the
        // start of the record.
        long startPosition = reader.getStream().getPosition();

        // Each earlier branch returns, so the inline layout below is only ever applied to versions
        // 700 through 1599.
        if (cdrReaderContext.getVersion() < 500) {
            return;
        } else if (cdrReaderContext.getVersion() < 600) {
            readTextV5(reader, cdrReaderContext, text);
            return;
        } else if (cdrReaderContext.getVersion() < 700) {
            readTextV6(reader, cdrReaderContext, text);

            return;
        } else if (cdrReaderContext.getVersion() >= 1600) {
            readTextV16(reader, cdrReaderContext, text, startPosition);

            return;
        }
        // Registered before reading, so the text stays in the document even when the loop below
        // stops early or a read throws.
        cdrReaderContext.getDocument().getTexts().add(text);

        if (cdrReaderContext.getVersion() >= 1500) {
            reader1.seek(37L, 1);
        } else {
            reader1.seek(36L, 1);
        }
        // Number of line records walked by the version 1300+ branch below when the text is not on
        // a path.
        int textsCount = reader.readInt32();

        // The 32-byte block and the 4 bytes after it exist only below version 800; the block is
        // present only when textsCount is nonzero.
        if (textsCount != 0 && cdrReaderContext.getVersion() < 800) {
            reader1.seek(32L, 1);
        }

        if (cdrReaderContext.getVersion() < 800) {
            reader1.seek(4L, 1);
        }
        int id = reader.readInt32();

        reader1.seek(48L, 1);

        // Because of short-circuit evaluation this int is read only from version 800 on; below 800
        // those four bytes are not consumed here.
        if (cdrReaderContext.getVersion() >= 800 && reader.readInt32() != 0) {
            reader1.seek(32L, 1);

            if (cdrReaderContext.getVersion() >= 1300)
                reader1.seek(8L, 1);
        }

        if (cdrReaderContext.getVersion() >= 1500) {
            reader1.seek(12L, 1);
        }

        // A nonzero value means the text follows a path: no line records are read, positionsCount
        // stays 1 and only one paragraph is parsed.
        boolean toBePathed = reader.readInt32() != 0;

        int position2 = 0;
        int positionsCount = 1;

        if (!toBePathed) {
            if (cdrReaderContext.getVersion() >= 1300) {
                // Steps back over bytes already passed so the line records are read from an
                // earlier offset; version 1500 steps back 12 bytes further and its per-line skip
                // is likewise 12 bytes longer.
                if (cdrReaderContext.getVersion() == 1500)
                    reader.getStream().seek(-72L, 1);
                else {
                    reader.getStream().seek(-60L, 1);
                }

                // Each record yields one TextLine with its link id, a position and a position
                // byte; X is kept as read while Y is made non-negative with Math.abs.
                for (int j = 0; j < textsCount; j++) {
                    int rLink = reader.readInt32();
                    if (cdrReaderContext.getVersion() == 1500)
                        reader.getStream().seek(74L, 1);
                    else
                        reader.getStream().seek(62L, 1);
                    PointD linePosition = new PointD();
                    linePosition.setX(reader.readCoordinate(cdrReaderContext.getCoordinateUnits()));

                    reader.getStream().seek(4L, 1);

                    linePosition.setY(Math.abs(reader.readCoordinate(cdrReaderContext.getCoordinateUnits())));

                    reader.getStream().seek(4L, 1);

                    // Overwritten for every line, so after the loop it holds the last line's
                    // value; it is reused only if a fallback line has to be created below.
                    position2 = reader.readByte() & 0xFF;
                    // The tail length depends on the exact version: 7 bytes for 1300, 9 for 1400
                    // and 1500, and none for any other version reaching this loop.
                    if (cdrReaderContext.getVersion() == 1300) {
                        reader.getStream().seek(7L, 1);
                    } else if (cdrReaderContext.getVersion() == 1400) {
                        reader.getStream().seek(9L, 1);
                    } else if (cdrReaderContext.getVersion() == 1500)
                        reader.getStream().seek(9L, 1);
                    text.addTextLine(new TextLine(rLink, linePosition, position2));
                }
            } else {
                // Below version 1300 there are no line records, only one position byte at a fixed
                // offset; the optional skips add 4 bytes from 800, 2 more above 800 and 2 more
                // from 1400.
                if (cdrReaderContext.getVersion() >= 800) {
                    reader.getStream().seek(4L, 1);
                }

                if (cdrReaderContext.getVersion() > 800) {
                    reader.getStream().seek(2L, 1);
                }
                if (cdrReaderContext.getVersion() >= 1400) {
                    reader.getStream().seek(2L, 1);
                }
                reader.getStream().seek(14L, 1);

                // Read through the Stream itself, unlike the masked reader.readByte used for the
                // line records above.
                position2 = reader.getStream().readByte();
                reader.getStream().seek(9L, 1);

                if (cdrReaderContext.getVersion() < 800) {
                    reader.getStream().seek(8L, 1);
                }
            }

            // Number of paragraphs in the text; it is read only when the text is not on a path.
            positionsCount = reader.readInt32();
        }

        // The pen point and the current line index go to distributeParts through one-element
        // arrays so progress carries from one paragraph to the next.
        PointD linePoint = new PointD();
        int[] ref_lineIndex = new int[]{0};
        PointD[] ref_point = new PointD[]{null};
        // Stops as soon as fewer than 14 bytes remain, leaving any further paragraphs unread.
        for (int l = 0; l < positionsCount && reader.getRemaining() >= 14L; l++) {
            int styleId = reader.readInt32();

            // Path texts from version 1300 carry one extra byte before the style count.
            if (cdrReaderContext.getVersion() >= 1300 && toBePathed) {
                reader1.seek(1L, 1);
            }
            reader1.seek(1L, 1);

            int stylesCount = reader.readInt32();

            CdrStyle[] styles = new CdrStyle[stylesCount];

            // Copied once per paragraph and copied again for every style record, so a change in
            // one record never reaches another record or the document's style table.
            CdrStyle baseStyle = getStyleCopy(styleId, cdrReaderContext);

            // Each record starts with two ignored bytes and a flag byte, plus a second flag byte
            // from version 800; every set bit adds a field, so a record is as long as its present
            // fields. Entries the loop does not reach because fewer than 3 bytes remain stay null.
            for (int idx = 0; idx < stylesCount && reader.getRemaining() >= 3L; idx++) {
                reader.readByte();
                reader.readByte();

                byte flags1 = reader.readByte();
                byte flags2 = 0;

                if (cdrReaderContext.getVersion() >= 800) {
                    flags2 = reader.readByte();
                }
                CdrStyle tempStyle = baseStyle.copy();

                // Bit 0x01 carries a font id and a charset; the font's encoding is applied first,
                // and a nonzero charset such as 2 then replaces it, while charset 0 keeps the
                // font's value.
                if ((flags1 & 0xFF & 0x01) != 0) {
                    short fontId = reader.readInt16();

                    IdCollection fonts = cdrReaderContext.getDocument().getFonts();
                    if (fonts.contains(fontId)) {
                        CdrFont font = (CdrFont) fonts.get(fontId);
                        tempStyle.setFontName(font.getFontName());
                        tempStyle.setCharset(font.getEncoding());
                    }
                    short charset = reader.readInt16();
                    if (charset != 0)
                        tempStyle.setCharset(charset);
                }
                // Bits 0x02, 0x08, 0x10 and 0x20 mark 4-byte fields that are only skipped; 0x04 is
                // the one kept, as the font size.
                if ((flags1 & 0xFF & 0x02) != 0) {
                    reader1.seek(4L, 1);
                }
                if ((flags1 & 0xFF & 0x04) != 0) {
                    tempStyle.setFontSize(reader.readCoordinate(cdrReaderContext.getCoordinateUnits()));
                }
                if ((flags1 & 0xFF & 0x08) != 0) {
                    reader1.seek(4L, 1);
                }
                if ((flags1 & 0xFF & 0x10) != 0) {
                    reader1.seek(4L, 1);
                }
                if ((flags1 & 0xFF & 0x20) != 0) {
                    reader1.seek(4L, 1);
                }
                // Fill and outline ids are looked up in the document; an unknown id keeps the base
                // style's value, but its bytes are still consumed. From version 1300 a 48-byte
                // block follows the fill id.
                if ((flags1 & 0xFF & 0x40) != 0) {
                    int fillId = reader.readInt32();
                    if (cdrReaderContext.getDocument().getFills().contains(fillId)) {
                        tempStyle.setFill((CdrFill) cdrReaderContext.getDocument().getFills().get(fillId));
                    }
                    if (cdrReaderContext.getVersion() >= 1300) {
                        reader1.seek(48L, 1);
                    }
                }
                if ((flags1 & 0xFF & 0x80) != 0) {
                    int outlineId = reader.readInt32();
                    if (cdrReaderContext.getDocument().getOutLines().contains(outlineId)) {
                        tempStyle.setOutLine((CdrOutline) cdrReaderContext.getDocument().getOutLines().get(outlineId));
                    }
                }
                // From version 1300 this field is length-prefixed in 2-byte units, so a count of 5
                // skips 10 bytes and a zero or negative count skips nothing; older layouts have a
                // fixed 4 bytes.
                if ((flags2 & 0xFF & 0x08) != 0) {
                    if (cdrReaderContext.getVersion() >= 1300) {
                        int skipCount = reader.readInt32();
                        if (skipCount > 0) {
                            reader1.seek(skipCount * 2L, 1);
                        }
                    } else {
                        reader1.seek(4L, 1);
                    }
                }
                // A presence byte; a 52-byte block follows only when it is nonzero.
                if ((flags2 & 0xFF & 0x20) != 0) {
                    int hasExtra = reader.readByte() & 0xFF;
                    if (hasExtra != 0) {
                        reader1.seek(52L, 1);
                    }
                }
                styles[idx] = tempStyle;
            }

            // Number of character records; below version 1200 it also serves as the text byte
            // count.
            int count = reader.readInt32();

            int byteCount = count;

            // Divisor for the clamp below: 8 from version 1200, 4 before.
            int sizeOf = cdrReaderContext.getVersion() >= 1200 ? 8 : 4;
            long canWrite = reader.getAvailableLength(startPosition, maxLength);

            // A negative or oversized count is cut to what the record can still hold, e.g. 100
            // available bytes with sizeOf 8 allow at most 12 records.
            if (count < 0 || count > canWrite / sizeOf) {
                count = (int) (canWrite / sizeOf);
            }

            byte[] charFlags = new byte[count];

            for (int n = 0; n < count; n++) {
                long charInfo;

                // From version 1200 the value is taken as unsigned, so the shift sees it
                // zero-extended; e.g. 0x00030001 gives 1 | 3 = 3.
                if (cdrReaderContext.getVersion() >= 1200) {
                    charInfo = reader.readUInt32() & 0xFFFFFFFFL;
                } else {
                    charInfo = reader.readInt32();
                }

                // the low bit and the high word of the character record form the part flags
                charFlags[n] = (byte) ((charInfo & 0x01) | (charInfo >> 16));
            }

            // From version 1200 the byte count is stored separately; it can differ from count
            // because buildParts takes two bytes for each character whose flag bit 0 is set.
            if (cdrReaderContext.getVersion() >= 1200) {
                byteCount = reader.readInt32();
            }

            // Recomputed because reading the character records moved the position.
            canWrite = reader.getAvailableLength(startPosition, maxLength);

            // When load options are present with recovery mode 0, a bad byte count throws;
            // otherwise, including when no options are set, it is cut to the available length.
            if (byteCount > canWrite || byteCount < 0) {
                CdrLoadOptions options = cdrReaderContext.getLoadOptions();
                if (options != null && options.getDataRecoveryMode() == 0) {
                    throw new StreamReadException("Read bytes count is not equal to actual bytes count.");
                }
                byteCount = (int) canWrite;
            }

            // Keeps a negative available length from reaching the array size.
            if (byteCount < 0) {
                byteCount = 0;
            }

            byte[] textBytes = new byte[byteCount];
            reader.read(textBytes, 0, byteCount);

            // Pairs the text bytes with the per-character flags; surplus flags or bytes are
            // ignored by buildParts.
            TextPartCollection parts = buildParts(textBytes, charFlags);

            // One byte closes each paragraph record.
            reader1.seek(1L, 1);

            List lines = text.getTextLines();

            // With at most one line every paragraph goes to the first line; when no line exists,
            // one is made at the origin with the text id and the last position byte. The
            // get_Item(0) call expects lines to show that newly added line.
            if (lines.size() <= 1) {
                TextParagraph paragraph = new TextParagraph();
                paragraph.setStyleId(styleId);
                paragraph.setStyles(styles);
                paragraph.setParts(parts);
                if (lines.size() == 0) {
                    text.addTextLine(new TextLine(id, new PointD(), position2));
                }
                ((TextLine) lines.get_Item(0)).addParagraph(paragraph);
            } else {
                // With several lines the paragraph text is split over them; a false result means
                // the lines ran out, and that ends the whole record.
                ref_point[0] = linePoint;

                boolean tRet = distributeParts(parts, text, styles, styleId, ref_point, ref_lineIndex);

                linePoint = ref_point[0];
                if (!tRet) {
                    return;
                }
            }
        }
    }

    /**
     * Spreads one paragraph's text over the text's lines, starting at line ref_i[0], as one
     * paragraph per fitted chunk. Returns false when text is left, or the layout wants another
     * line, but none remains. ref_i keeps the line index across calls, so the next paragraph goes
     * on where this one stopped; the pen X is reset to 0 on entry. Only styles[0] is used to
     * measure, and each chunk becomes one part with flags 0, so buildParts' flag split is not
     * kept.
     */
    private static boolean distributeParts(TextPartCollection parts, CdrText text, CdrStyle[] styles, int styleId, PointD[] ref_point, int[] ref_i) {
        String p = parts.toString();
        String currentText = p;
        CdrStyle style = styles[0];
        ref_point[0].setX(0.0d);

        TextLine line = (TextLine) text.getTextLines().get_Item(ref_i[0]);
        boolean exit = false;
        while (!exit) {
            // fitLength reports how many leading characters fit for the line position and the pen
            // point, and it may move the pen through ref_point.
            int fittedLength = TextLayout.fitLength(currentText, style, line.getPosition(), ref_point);

            TextPartCollection lineParts = new TextPartCollection();

            // Worked case: p "Hello world" with fittedLength 5 gives a paragraph "Hello" and
            // leaves " world" in currentText, which becomes p on the next line.
            lineParts.addItem(new TextPart(p.substring(0, fittedLength), 0));
            TextParagraph paragraph = new TextParagraph();

            paragraph.setStyleId(styleId);
            paragraph.setStyles(styles);
            paragraph.setParts(lineParts);
            line.addParagraph(paragraph);

            // Once currentText is empty it stays empty, so exit becomes true.
            if (!currentText.isEmpty()) {
                currentText = StringFormatter.substring(p, fittedLength);
            }

            exit = currentText.length() == 0;
            // Moves on when text is left over or the pen's Y has reached the line's Y. In the
            // second case even a fully placed paragraph advances the line, or returns false if
            // this was the last line, which also stops the caller.
            if (currentText.length() > 0 || ref_point[0].getY() >= line.getPosition().getY()) {
                if ((ref_i[0] + 1) >= text.getTextLines().size()) {
                    return false;
                }

                ref_i[0]++;
                p = currentText;
                // The next line starts with a fresh pen point at the origin.
                ref_point[0] = new PointD();

                line = (TextLine) text.getTextLines().get_Item(ref_i[0]);
            }
        }

        return true;
    }

    /**
     * Reads the layout used from version 1600: a list of line records with optional positions,
     * then paragraphs whose styles are JSON text rather than flag-driven binary fields, with
     * embedded images collected per paragraph. The text is added to the document only at the end,
     * so an early return on the size check leaves it out.
     */
    private static void readTextV16(CdrBinaryReader reader, CdrReaderContext context,
                          CdrText text, long startPosition) {

        // When this is zero each line record carries an explicit position; when it is nonzero each
        // paragraph record has one extra byte.
        int interpretCoords = reader.readInt32();
        Stream reader1 = reader.getStream();

        reader1.seek(37L, 1);
        int textItemsCount = reader.readInt32();
        int id = 0;
        int version = context.getVersion();

        for (int n = 0; n < textItemsCount; n++) {
            id = reader.readInt32();

            // Every line starts at the origin and keeps that position unless coordinates follow
            // below.
            TextLine line = new TextLine(id, new PointD(0.0d, 0.0d), 0);

            text.addTextLine(line);

            reader1.seek(48L, 1);
            // Kind 1 is followed by twelve 4-byte values (48 bytes) that are skipped; any other
            // kind is followed by 8 bytes.
            int transformKind = reader.readInt32();

            if (transformKind == 1) {
                reader1.seek(4L, 1);
                reader1.seek(4L, 1);
                reader1.seek(4L, 1);
                reader1.seek(4L, 1);
                reader1.seek(4L, 1);
                reader1.seek(4L, 1);
                reader1.seek(4L, 1);
                reader1.seek(4L, 1);
                reader1.seek(4L, 1);
                reader1.seek(4L, 1);
                reader1.seek(4L, 1);
                reader1.seek(4L, 1);
            } else {
                reader1.seek(8L, 1);
            }
            // Y is stored before X here, and Y is made non-negative as in the older layout.
            if (interpretCoords == 0) {
                reader1.seek(4L, 1);
                float y = MathHelper.abs(FillConverter.toFloat(reader.readCoordinate(context.getCoordinateUnits())));

                reader1.seek(4L, 1);
                float x = FillConverter.toFloat(reader.readCoordinate(context.getCoordinateUnits()));

                line.setPosition(new PointD(x, y));

                // The trailing block is measured in bytes above version 1600 and in 2-byte units
                // at 1600, so a value of 10 skips 10 or 20 bytes.
                int skipLength = reader.readInt32();

                if (version > 1600) {
                    reader1.seek(skipLength, 1);
                } else {
                    reader1.seek(skipLength * 2L, 1);
                }
            }
        }
        // Number of paragraph records that follow the line list.
        int shapesCount = reader.readInt32();

        PointD linePoint = new PointD();
        int[] ref_lineIndex = new int[]{0};
        PointD[] ref_point = new PointD[]{null};
        for (int l = 0; l < shapesCount; l++) {
            int styleId = reader.readInt32();

            reader1.seek(1L, 1);
            if (interpretCoords != 0) {
                reader1.seek(1L, 1);
            }

            int textLength = reader.readInt32();

            // Below 1700 the length counts 2-byte units and is doubled into bytes; from 1700 a
            // length of exactly 4 is followed by a 60-byte block and then the real length.
            if (version < 1700)
                textLength *= 2;
            else if (textLength == 4) {
                reader1.seek(60L, 1);
                textLength = reader.readInt32();
            }

            CdrStyle style = getStyleCopy(styleId, context);
            // The paragraph's base style is a copy of the document style, updated from the JSON
            // that follows.
            readJsonStyle(reader, context, textLength, style);

            long piecesCount = reader.readInt32() & 0xFFFFFFFFL;

            // Returns without registering the text when fewer bytes were consumed since the record
            // start than eight per piece, e.g. 100 bytes read with 20 pieces (160) ends here.
            if (reader1.getPosition() - startPosition < piecesCount * 8L) return;

            List<CdrStyle> styles = new List<>();
            List<TextImage> shapes = new List<>();

            // One style copy is added for each piece before it is read, so styles.get_Item(m)
            // below always matches piece m; fewer than 17 remaining bytes stop the loop.
            for (int m = 0; m < piecesCount && reader.getRemaining() >= 17L; m++) {
                styles.addItem(style.copy());

                reader1.seek(2L, 1);
                short shapeType = reader.readInt16();
                short format = reader.readInt16();

                // Bit 4 of format marks an embedded image: 6 is a bitmap rendered with
                // PngHeader.DEFAULT, 22 is a data block converted through FillConverter, and other
                // values with bit 4 only skip the trailing field.
                if ((format & 4) != 0) {
                    if (format == 6) {
                        reader.getStream().seek(16L, 1);
                        CdrBmp bmp = new CdrBmp();
                        // The bitmap is disposed in every case, while the rendered stream is kept
                        // by the TextImage.
                        try {
                            CdrBitmapReader.readBitmap(reader, bmp, false);

                            Stream bitmapStream = FillConverter.renderToStream(bmp, null, PngHeader.DEFAULT, context.getColorProfile(), 1.0f);
                            bitmapStream.setPosition(0L);
                            shapes.addItem(new TextImage(bitmapStream, bmp.getWidth(), bmp.getHeight()));
                        } finally {
                            bmp.dispose();
                        }
                    }
                    if (format == 22) {
                        reader.getStream().seek(2L, 1);

                        int dataStreamSize = reader.readInt32();
                        // Any RuntimeException while reading or converting this image is
                        // swallowed, so a bad image leaves no TextImage but parsing continues;
                        // block and dataStream are disposed either way.
                        try {
                            DataBlock block = reader.readBlock(dataStreamSize);

                            try {
                                Stream dataStream = FillConverter.openStream(block);
                                try {
                                    MemoryStream imageStream = new MemoryStream();

                                    Size size = FillConverter.convertImage(dataStream, imageStream).Clone();

                                    imageStream.setPosition(0L);

                                    shapes.addItem(new TextImage(imageStream, size.getWidth(), size.getHeight()));
                                } finally {
                                    if (dataStream != null)
                                        dataStream.dispose();
                                }
                            } finally {
                                block.dispose();
                            }
                        } catch (RuntimeException ignored) {
                        }
                    }

                    // Each image piece ends with a length in 2-byte units that is skipped.
                    int len = reader.readInt32();

                    reader1.seek(len * 2, 1);
                } else if (shapeType == 16383 && format == 17 && version >= 2200) {
                    int skipLength = reader.readInt32();

                    reader1.seek(skipLength, 1);
                }
                // A piece with a nonzero shape type or an image carries its own JSON style,
                // applied to that piece's copy; its length is doubled below 1700 like the
                // paragraph style.
                if (shapeType != 0 || (format & 0x04) != 0) {
                    int styleLength = reader.readInt32();
                    if (version < 1700)
                        styleLength *= 2;
                    readJsonStyle(reader, context, styleLength, styles.get_Item(m));
                }
            }

            // Character records are read as 4 bytes each, while the count is clamped to an eighth
            // of the remaining bytes; a negative value becomes 0.
            int txtLength = reader.readInt32();

            if (txtLength > reader.getRemaining() / 8L) {
                txtLength = (int) (reader.getRemaining() / 8L);
            }
            if (txtLength < 0) txtLength = 0;
            byte[] txt = new byte[txtLength];

            for (int n = 0; n < txtLength; n++) {
                long charInfo = reader.readUInt32() & 0xFFFFFFFFL;

                txt[n] = (byte) ((charInfo & 0x01) | (charInfo >> 16));
            }
            int textLength2 = reader.readInt32();
            // Unlike the inline path there is no recovery mode here: an out-of-range or short-read
            // text length always throws.
            if (textLength2 < 0 || textLength2 > reader.getRemaining()) {
                throw new StreamReadException("Read bytes count is not equal to actual bytes count.");
            }
            byte[] txt2 = new byte[textLength2];

            if (reader.read(txt2, 0, textLength2) != textLength2) {
                throw new StreamReadException("Read bytes count is not equal to actual bytes count.");
            }

            reader1.seek(1L, 1);

            // txt2 holds the text bytes and txt the per-character flags, in buildParts' argument
            // order.
            TextPartCollection parts = buildParts(txt2, txt);

            IntList links = new IntList();

            // When the paragraph has images, the index of each part whose text starts with '?' is
            // recorded as an image position.
            if (shapes.size() > 0) {
                for (int k = 0; k < parts.size(); k++) {
                    if (!StringFormatter.isNullOrEmpty(parts.get_Item(k).getText()) &&
                            parts.get_Item(k).getText().charAt(0) == '?') {
                        links.add(k);
                    }
                }
            }

            List lines = text.getTextLines();

            // Same line handling as the inline path; the fallback line takes the id of the last
            // line record, or 0 if there was none, and position byte 0.
            if (lines.size() <= 1) {
                TextParagraph paragraph = new TextParagraph();

                paragraph.setStyleId(styleId);
                paragraph.setParts(parts);
                paragraph.setStyles(styles.toArray(new CdrStyle[0]));
                paragraph.setImages(shapes);
                paragraph.setImageIndices(links);
                if (lines.isEmpty()) {
                    text.addTextLine(new TextLine(id, new PointD(), 0));
                }
                ((TextLine) lines.get_Item(0)).addParagraph(paragraph);
            } else {
                ref_point[0] = linePoint;

                // Distribution uses the base style's id instead of the record's styleId, and a
                // false result only leaves the loop, so the text is still registered below.
                boolean tret = distributeParts(parts, text, styles.toArray(new CdrStyle[0]), style.getId(), ref_point, ref_lineIndex);

                linePoint = ref_point[0];
                if (!tret) {
                    break;
                }
            }
        }
        context.getDocument().getTexts().add(text);
    }

    /**
     * Reads textLength bytes of JSON and copies the character settings into style; the bytes are
     * consumed even when the JSON holds no settings.
     */
    private static void readJsonStyle(CdrBinaryReader reader, CdrReaderContext context, int textLength, CdrStyle style) {
        // A length past the remaining bytes is cut to them, and below 1700 kept even so no half
        // 2-byte unit is decoded, e.g. 9 remaining bytes give 8.
        if (textLength > reader.getRemaining()) {
            textLength = (int) reader.getRemaining();
            if (context.getVersion() < 1700 && (textLength & 0x01) != 0) {
                textLength--;
            }
        }
        if (textLength < 0) textLength = 0;
        byte[] buf = new byte[textLength];
        // When nothing is read, including for a zero length, the style is left untouched.
        if (reader.read(buf, 0, textLength) == 0) {
            return;
        }

        String json;
        // Below 1700 the JSON is decoded with the Unicode encoder, from 1700 as UTF-8.
        if (context.getVersion() < 1700)
            json = TextEncoder.getUnicode().getString(buf);
        else {
            json = TextEncoder.getUtf8().getString(buf);
        }
        JsonPathReader jsonReader = new JsonPathReader(json);
        // Outline and fill are made non-null before the path checks, so JSON without a character
        // section still leaves both set.
        if (style.getOutLine() == null) {
            style.setOutLine(new CdrOutline());
        }
        if (style.getFill() == null) {
            style.setFill(new CdrFill());
        }
        if (!jsonReader.hasPath("character")) {
            return;
        }
        if (jsonReader.hasPath("character.latin")) {
            style.setFontName(jsonReader.getString("character.latin.font"));
            style.setCharset((short) FillConverter.parseInt(jsonReader.getString("character.latin.charset"), 0));
            // Sizes and widths are stored divided by 254000, so a size string "2540000" becomes
            // 10.0.
            style.setFontSize(FillConverter.toFloat(FillConverter.parseInt(jsonReader.getString("character.latin.size"), 0) / 254000.0d));
            style.setFontWeight(FillConverter.parseInt(jsonReader.getString("character.latin.weight"), 0));
        }
        if (jsonReader.hasPath("character.outline")) {
            CdrOutline outline = style.getOutLine();
            // A JSON outline always gets line type 0 and takes its width and color from the JSON;
            // a missing color is replaced with a default CdrColor before its RGB value is derived
            // through the color profile.
            outline.setLineType((short) 0);
            outline.setLineWidth(FillConverter.parseInt(jsonReader.getString("character.outline.width"), 0) / 254000.0d);
            outline.setColor(ColorParser.parse(jsonReader.getString("character.outline.color")));
            if (style.getOutLine().getColor() == null) {
                style.getOutLine().setColor(new CdrColor());
            }
            outline.getColor().setRgbColorValue(ColorParser.toRgb(outline.getColor(), context.getColorProfile()));
        }
        if (jsonReader.hasPath("character.fill")) {
            CdrFill fill = style.getFill();
            fill.setFillType((short) FillConverter.parseInt(jsonReader.getString("character.fill.type"), 0));
            // Fill type 0 leaves the colors untouched; otherwise the primary color's RGB is always
            // derived, and the secondary's only when it parsed to a non-null color.
            if (fill.getFillType() != 0) {
                fill.setColor1(ColorParser.parse(jsonReader.getString("character.fill.primaryColor")));
                fill.getColor1().setRgbColorValue(ColorParser.toRgb(fill.getColor1(), context.getColorProfile()));
                fill.setColor2(ColorParser.parse(jsonReader.getString("character.fill.secondaryColor")));
                if (fill.getColor2() != null) {
                    fill.getColor2().setRgbColorValue(ColorParser.toRgb(fill.getColor2(), context.getColorProfile()));
                }
            }
        }
        if (jsonReader.hasPath("character.paragraph")) {
            style.setAlign(FillConverter.parseInt(jsonReader.getString("character.paragraph.justify"), 0));
        }
    }

    /**
     * Reads the version 500 layout: a header with 16-bit ids and count, style records whose fields
     * keep fixed places because absent fields are skipped, then 8-byte character records. All
     * characters form one single-byte part with flags 0, in one paragraph on one line at the
     * origin.
     */
    private static void readTextV5(CdrBinaryReader reader, CdrReaderContext context, CdrText text) {
        Stream reader1 = reader.getStream();
        reader1.seek(4L, 1);

        short lineId = reader.readInt16();

        reader1.seek(4L, 1);

        short styleId = reader.readInt16();

        short stylesCount = reader.readInt16();

        CdrStyle[] styles = new CdrStyle[stylesCount];

        // Each style starts from a fresh copy of the base style; a record needs at least 34
        // remaining bytes, and entries not reached stay null.
        for (int i = 0; i < stylesCount && reader.getRemaining() >= 34L; i++) {
            CdrStyle style = getStyleCopy(styleId, context);

            byte flags = reader.readByte();

            reader1.seek(1L, 1);

            // Font id and charset take one byte each here; a nonzero charset replaces the font's
            // encoding.
            if ((flags & 0xFF & 0x01) != 0) {
                short fontId = (short) (reader.readByte() & 0xFF);

                IdCollection fonts = context.getDocument().getFonts();

                if (fonts.contains(fontId)) {
                    CdrFont font = (CdrFont) fonts.get(fontId);
                    style.setFontName(font.getFontName());
                    style.setCharset(font.getEncoding());
                }
                short charset = (short) (reader.readByte() & 0xFF);
                if (charset != 0)
                    style.setCharset(charset);
            } else {
                reader1.seek(2L, 1);
            }

            reader1.seek(6L, 1);

            if ((flags & 0xFF & 0x04) != 0)
                style.setFontSize(reader.readCoordinate(context.getCoordinateUnits()));
            else {
                reader1.seek(2L, 1);
            }

            reader1.seek(2L, 1);

            // Flags 0x10 and 0x20 select fill and outline ids here, where the inline layout uses
            // 0x40 and 0x80.
            if ((flags & 0xFF & 0x10) != 0) {
                int fillId = reader.readInt32();

                if (context.getDocument().getFills().contains(fillId)) {
                    style.setFill((CdrFill) context.getDocument().getFills().get(fillId));
                }
            } else {
                reader1.seek(4L, 1);
            }
            if ((flags & 0xFF & 0x20) != 0) {
                int outlineId = reader.readInt32();

                if (context.getDocument().getOutLines().contains(outlineId)) {
                    style.setOutLine((CdrOutline) context.getDocument().getOutLines().get(outlineId));
                }
            } else {
                reader1.seek(4L, 1);
            }
            reader1.seek(14L, 1);
            styles[i] = style;
        }
        // Clamped to an eighth of the remaining bytes, one 8-byte record per character.
        int charCount = reader.readInt16();

        if (charCount > reader.getRemaining() / 8L) {
            charCount = (int) (reader.getRemaining() / 8L);
        }
        byte[] chars = new byte[charCount];

        // Only the byte at offset 4 of each record is kept; the rest, including the trailing
        // 16-bit value, is discarded.
        for (int i = 0; i < charCount; i++) {
            reader1.seek(4L, 1);
            chars[i] = reader.readByte();
            reader1.seek(1L, 1);
            reader.readInt16();
        }
        // Decoded with the default encoder into a single part with flags 0, so two-byte characters
        // never occur in this layout.
        String str = TextEncoder.getDefault().getString(chars);
        TextLine line = new TextLine(lineId, new PointD(0.0d, 0.0d), 0);
        TextParagraph paragraph = new TextParagraph();
        paragraph.setStyleId(styleId);
        TextPartCollection parts = new TextPartCollection();
        parts.addItem(new TextPart(str, 0));
        paragraph.setParts(parts);
        paragraph.setStyles(styles);
        line.addParagraph(paragraph);
        text.addTextLine(line);
        context.getDocument().getTexts().add(text);
    }

    /**
     * Reads the version 600 layout: a 32-bit header with line and style ids, style records with
     * 16-bit font ids and skipped blocks, then character records that each give one byte and one
     * flag byte. The text goes into one paragraph on one line at the origin and is then registered
     * in the document.
     */
    private static void readTextV6(CdrBinaryReader reader, CdrReaderContext context, CdrText text) {
        int interpretCoords = reader.readInt32();
        Stream reader1 = reader.getStream();

        reader1.seek(32L, 1);

        int lineId = reader.readInt32();

        reader1.seek(48L, 1);
        reader1.seek(4L, 1);

        // The header holds 8 more bytes only when interpretCoords is zero.
        if (interpretCoords == 0) {
            reader1.seek(8L, 1);
        }
        int styleId = reader.readInt32();

        int stylesCount = reader.readInt32();

        CdrStyle[] styles = new CdrStyle[stylesCount];

        // A record needs 58 remaining bytes; when the fill or outline flag is clear that id is
        // absent, so the record is 4 bytes shorter for each.
        for (int i = 0; i < stylesCount && reader.getRemaining() >= 58L; i++) {
            CdrStyle style = getStyleCopy(styleId, context);

            byte flags = reader.readByte();

            reader1.seek(3L, 1);

            if ((flags & 0xFF & 0x01) != 0) {
                short fontId = reader.readInt16();

                IdCollection fonts = context.getDocument().getFonts();
                if (fonts.contains(fontId)) {
                    CdrFont font = (CdrFont) fonts.get(fontId);

                    style.setFontName(font.getFontName());
                    style.setCharset(font.getEncoding());
                }
                short charset = (short) (reader.readByte() & 0xFF);
                reader1.seek(1L, 1);
                if (charset != 0)
                    style.setCharset(charset);
            } else {
                reader1.seek(4L, 1);
            }

            reader1.seek(4L, 1);

            if ((flags & 0xFF & 0x04) != 0) {
                style.setFontSize(reader.readCoordinate(context.getCoordinateUnits()));
            } else {
                reader1.seek(4L, 1);
            }

            reader1.seek(44L, 1);

            if ((flags & 0xFF & 0x10) != 0) {
                int fillId = reader.readInt32();
                if (context.getDocument().getFills().contains(fillId)) {
                    style.setFill((CdrFill) context.getDocument().getFills().get(fillId));
                }
            }
            if ((flags & 0xFF & 0x20) != 0) {
                int outlineId = reader.readInt32();
                if (context.getDocument().getOutLines().contains(outlineId)) {
                    style.setOutLine((CdrOutline) context.getDocument().getOutLines().get(outlineId));
                }
            }
            styles[i] = style;
        }
        // Clamped to a twelfth of the remaining bytes.
        int charCount = reader.readInt32();
        if (charCount > reader.getRemaining() / 12L) {
            charCount = (int) (reader.getRemaining() / 12L);
        }
        byte[] chars = new byte[charCount];

        byte[] charFlags = new byte[charCount];

        for (int i = 0; i < charCount; i++) {
            reader1.seek(4L, 1);

            chars[i] = reader.readByte();
            reader1.seek(5L, 1);
            // The flag byte is shifted left so bit 0, which buildParts reads as two-byte, is never
            // set: 3 becomes 6, and 0x80 becomes 0 after the byte cast. Parts still split on flag
            // changes but always decode as single bytes.
            int flagByte = reader.readByte() & 0xFF;
            charFlags[i] = (byte) (flagByte << 1);
        }

        TextPartCollection parts = buildParts(chars, charFlags);

        TextLine line = new TextLine(lineId, new PointD(0.0d, 0.0d), 0);
        TextParagraph paragraph = new TextParagraph();

        paragraph.setStyleId(styleId);
        paragraph.setParts(parts);
        paragraph.setStyles(styles);
        line.addParagraph(paragraph);
        text.addTextLine(line);
        context.getDocument().getTexts().add(text);
    }

    // Splits the character bytes into parts wherever the flags change; bit 0 marks two-byte characters.
    private static TextPartCollection buildParts(byte[] chars, byte[] charFlags) {
        // currentFlags starts at 0, so a nonzero first flag emits an empty part with flags 0
        // first; e.g. flags {1,1} over four bytes give "" with flags 0, then one Unicode part of
        // four bytes with flags 1.
        byte currentFlags = 0;
        int index = 0;

        ByteList buffer = new ByteList();
        TextPartCollection result = new TextPartCollection();
        // k walks the flags and index walks the bytes, so charFlags has one entry per character
        // rather than per byte. The loop ends when either runs out; e.g. flags {0,0,1} over bytes
        // a, b, x, y give "ab", then the character built from x and y.
        for (int k = 0; (k < charFlags.length) && (index < chars.length); k++) {
            if ((charFlags[k] & 0xFF) != (currentFlags & 0xFF)) {
                String part = StringFormatter.EMPTY;
                if (buffer.size() > 0) {
                    if ((currentFlags & 0xFF & 0x01) != 0) {
                        part = StringFormatter.concat(part, TextEncoder.getUnicode().getString(buffer.toArray()));
                    } else {
                        part = StringFormatter.concat(part, TextEncoder.getDefault().getString(buffer.toArray()));
                    }
                }
                result.addItem(new TextPart(part, currentFlags & 0xFF));
                buffer.clear();
                currentFlags = charFlags[k];
            }
            buffer.add(chars[index++]);
            if ((currentFlags & 0xFF & 0x01) != 0) {
                if (index < chars.length) {
                    buffer.add(chars[index++]);
                }
            }
        }
        String last = StringFormatter.EMPTY;
        if (buffer.size() > 0) {
            if ((currentFlags & 0xFF & 0x01) != 0) {
                last = StringFormatter.concat(last, TextEncoder.getUnicode().getString(buffer.toArray()));
            } else {
                last = StringFormatter.concat(last, TextEncoder.getDefault().getString(buffer.toArray()));
            }
        }
        // A final part is always added, so empty input still yields one empty part with flags 0.
        result.addItem(new TextPart(last, currentFlags & 0xFF));
        return result;
    }

    /**
     * Returns a copy of the document style with this id, so callers can change it freely, or a new
     * default CdrStyle when the id is unknown.
     */
    private static CdrStyle getStyleCopy(int styleId, CdrReaderContext context) {
        IdCollection style_collection = context.getDocument().getStyles();
        CdrStyle style;
        if (style_collection.contains(styleId)) {
            style = (CdrStyle) style_collection.get(styleId);
            return style.copy();
        }
        return new CdrStyle();
    }
}
