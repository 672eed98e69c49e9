/*
 * Redacts a rectangular page area in three passes: images, text and annotations.
 * redactAreaInternal drives them. redactImagesInternal finds image placements that overlap the
 * area, makes shared images unique, clears the matching region in any SMask or Mask, and fills
 * that region of the decoded bitmap with the given color before writing it back into the image
 * stream. redactText cuts the covered characters out of text runs. redactAnnotations deletes
 * annotations centered in the area, together with any form field that has the same object id.
 * Decoded bitmaps are kept in the page's image cache, keyed by object id, so placements of one
 * image object share a bitmap.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.ColorConverter;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Graphics;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.ImageInfo;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleI;
import com.belvovio.merger.internal.c.a.pd.internal.filters.Encoder;
import com.belvovio.merger.internal.c.a.pd.internal.filters.EncoderFactory;
import com.belvovio.merger.internal.c.a.pd.internal.filters.Filter;
import com.belvovio.merger.internal.c.a.pd.internal.filters.FilterFactory;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.ObjectHelper;
import com.belvovio.merger.internal.c.a.pd.internal.images.ImageLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imageutils.BitmapHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.BitmapData;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.EncoderParameter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.EncoderParameterKey;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.EncoderParameters;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageCodecInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageFormat;
import com.belvovio.merger.internal.c.a.pd.internal.interop.MemoryHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NativePointer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.pd.internal.objects.DictionaryPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.objects.FilterParameters;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NumberPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfBoolean;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.textediting.PageTextEditor;
import com.belvovio.merger.internal.c.a.pd.internal.textediting.TextRun;
import com.belvovio.merger.internal.c.a.pd.internal.tiff.RasterImage3;
import com.belvovio.merger.internal.c.a.pd.operators.Fill;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;
import com.belvovio.merger.internal.c.a.pd.operators.Re;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColorStroke;

public class Redaction {

    private static final int FLAG_ONE = 1;
    private static final int FLAG_FOUR = 4;
    private static final int FLAG_EIGHT = 8;
    private static final int FLAG_SIXTEEN = 16;

    /**
     * Reads the first four array entries as llx, lly, urx, ury, in the order the Rectangle
     * constructor takes them; the array must hold at least four values.
     */
    private static Rectangle toRectangle(double[] values) {
        return new Rectangle(values[0], values[1], values[2], values[3]);
    }

    /**
     * Removes the parts of the page text that lie inside the area.
     *
     * @param page the page to redact
     * @param rectangle the area to redact
     */
    public static void redactText(Page page, Rectangle rectangle) {
        // Shrinks the area by one unit on every side, so a run that overlaps only along the border
        // is left alone; for example, (100, 200, 300, 400) becomes (101, 201, 299, 399).
        Rectangle rectangle1 = new Rectangle(rectangle.getLLX() + 1, rectangle.getLLY() + 1, rectangle.getURX() - 1,
                rectangle.getURY() - 1);

        PageTextEditor formWriter = new PageTextEditor(page);

        // The second loop splits and removes runs, so it walks this snapshot rather than the
        // editor's live run collection.
        List<TextRun> segments =
                new List<TextRun>();

        for (TextRun segment : formWriter.getTextContent().getTextRuns()) {
            segments.addItem(segment);

        }
        for (TextRun segment : segments) {
            String text = segment.getTextInfo().getText();

            // Bounds of the whole run, from its first to its last character; runs that miss the
            // shrunken area are left untouched.
            Rectangle rect = toRectangle(segment.getBounds(0, text.length() - 1, true));

            if (rect.isIntersect(rectangle1)) {

                // Grows a prefix from character 0 and stops at the first index whose prefix
                // reaches the area. For "ABCDEF" with only C and D covered, the prefixes A and AB
                // miss and ABC hits, so start is 2. If no prefix hits, start ends equal to the
                // text length.
                int start = 0;
                while (!toRectangle(segment.getBounds(0, start, true)).isIntersect(rectangle1)) {
                    start++;
                    if (start >= text.length()) {
                        break;
                    }
                }
                // Mirrors the start search from the end: it grows a suffix until it reaches the
                // area. In the "ABCDEF" example, F and EF miss and DEF hits, so end is 3. If no
                // suffix hits, the loop runs out at -1.
                int end = text.length() - 1;

                for (; end >= 0; end--) {
                    rect = toRectangle(segment.getBounds(end, text.length() - 1, true));
                    if (rect.isIntersect(rectangle1)) {

                        break;
                    }
                }

                // split takes the covered range start..end and can hand back a second run through
                // this one-element array. When it does, the new run is moved to its own first
                // glyph position, measured from the descender, before the original run is removed.
                TextRun[] tmp = {null};
                segment.split(start, end, tmp);
                TextRun n = tmp[0];
                if (n != null) {

                    n.moveTo((float) n.getX(0), (float) n.getY(0), CoordinateOrigin.Descender);
                }

                segment.remove();
            }

        }
    }

    /**
     * Trims each text segment that overlaps the rectangle by measuring characters with the
     * segment's text state, rather than by using per-character bounds as redactText(Page) does.
     */
    private static void redactTextFragments(TextFragmentAbsorber absorber, Rectangle rectangle) {

        for (TextFragment textFragment : absorber.getTextFragments()) {

            List<TextSegment> segmentsToAdd =
                    new List<TextSegment>();
            Object lastFont = null;

            // Segment ends are compared with the area edges. A segment lying entirely inside the
            // area is not clipped on either side, so it falls through with left still empty and
            // its text is cleared.
            for (TextSegment textSegment : textFragment.getSegments()) {
                textSegment.getTextState();
                if (!textSegment.getRectangle().isIntersect(rectangle)) {
                    continue;
                }

                int changesNum = 0;
                String text = textSegment.getText();
                String left = "";
                String right = "";
                TextSegment rightSegment = null;

                // clipLeft is the width of the segment that lies left of the area. Characters are
                // added to the prefix until its measured width exceeds clipLeft, so the character
                // crossing the edge is kept. For example, with 4-unit characters and clipLeft 10,
                // A=4 and AB=8 continue, ABC=12 stops, and left becomes "ABC".
                if (textSegment.getRectangle().getLLX() < rectangle.getLLX()) {
                    double clipLeft = rectangle.getLLX() - textSegment.getRectangle().getLLX();

                    for (int ci = 0; ci < text.length(); ci++) {
                        left = StringHelper.concat(new Object[] {left,
                                ObjectHelper.toText(Character.valueOf(text.charAt(ci)))});

                        if (textSegment.getTextState().measureString(left) > clipLeft) {
                            break;
                        }
                    }
                    changesNum++;
                }

                // The same measurement from the right end. The suffix grows leftward until its
                // width exceeds the part of the segment that lies beyond the area's right edge.
                if (textSegment.getRectangle().getURX() > rectangle.getURX()) {
                    double clipRight = textSegment.getRectangle().getURX() - rectangle.getURX();

                    for (int ci = text.length() - 1; ci >= 0; ci--) {
                        right = StringHelper.concat(new Object[] {
                                ObjectHelper.toText(Character.valueOf(text.charAt(ci))), right});

                        if (textSegment.getTextState().measureString(right) > clipRight) {
                            break;
                        }
                    }

                    // If the left side was clipped too, the right part needs a new segment, queued
                    // for appending. Otherwise the existing segment itself becomes the right part.
                    rightSegment = textSegment;

                    if (changesNum > 0) {
                        rightSegment = new TextSegment();
                        segmentsToAdd.addItem(rightSegment);
                    } else {
                        left = right;
                    }

                    // Anchors the right part so that it ends where the original segment ended: x
                    // is the segment's right edge minus the measured width of the right text, and
                    // y keeps the segment's indent.
                    rightSegment.setPosition(new Position(
                            textSegment.getRectangle().getURX() - textSegment.getTextState().measureString(right),
                            textSegment.getPosition().getYIndent()));

                    rightSegment.setText(right);
                    changesNum++;
                }

                // When the original segment was reused for the right part it already holds its new
                // text, so only a separate segment gets the left text.
                if (textSegment != rightSegment) {
                    textSegment.setText(left);
                }
            }

            // New right-hand segments are appended only after the segment loop, so that loop never
            // walks segments it has just created.
            for (TextSegment textSegment : segmentsToAdd) {
                textFragment.getSegments()
                        .get_Item(textFragment.getSegments().size())
                        .getEngineSegment()
                        .getShowTextOperator()
                        .refresh();

                textFragment.getSegments().add(textSegment);
            }

        }
    }

    /**
     * Redacts a text area inside a XForm.
     */
    public static void redactText(XForm form, Rectangle rectangle) {
        // Collects the form's text fragments with an absorber, then trims every segment that
        // crosses the rectangle.
        TextFragmentAbsorber absorber = new TextFragmentAbsorber();
        absorber.visit(form);
        redactTextFragments(absorber, rectangle);
    }

    /**
     * Same trimming as the XForm overload, applied to a page. redactAreaInternal uses
     * redactText(Page) instead.
     */
    public static void _RedactText(Page page, Rectangle rectangle) {

        TextFragmentAbsorber absorber = new TextFragmentAbsorber();
        absorber.visit(page);
        redactTextFragments(absorber, rectangle);

    }

    /**
     * The AWT color goes through its packed ARGB value. Form drawing is passed as false.
     */
    public static void redactImages(Page page, Rectangle rectangle, java.awt.Color color) {
        redactImagesInternal(page, rectangle, Color2.fromArgb(color.getRGB()), false);
    }

    /**
     * Only these four pixel-format codes are accepted; applySoftMask rejects any other with
     * NotSupportedException.
     */
    private static boolean isSupportedPixelFormat(Bitmap2 b) {
        return b.getPixelFormat() == 196865 || b.getPixelFormat() == 197634 || b.getPixelFormat() == 198659
                || b.getPixelFormat() == 1052676;
    }

    // Clears the redacted area in a soft mask and stores the mask as an 8-bit DeviceGray image.
    private static void applySoftMask(PdfIndirectObject pdfObject, Rectangle image, Rectangle rectangle) {

        // image is the redacted region in the placement's own coordinates, and rectangle is the
        // whole placement. The ratios below convert placement units into mask pixels.
        XImage ximage = new XImage(pdfObject.getStream());

        Bitmap2 bitmap = ximage.getBitmap();

        if (!isSupportedPixelFormat(bitmap)) {
            throw new NotSupportedException("Not supported pixel format for soft mask image");
        }

        double xScale = 1.0 * bitmap.getWidth() / rectangle.getWidth();
        double yScale = 1.0 * bitmap.getHeight() / rectangle.getHeight();

        RectangleI bitmapRect = new RectangleI(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The top row is counted down from the placement's top edge, because bitmap rows start at
        // the top. For example, with a 200x100 placement and a 400x200 mask, both scales are 2, so
        // a region with llx 20, ury 40, width 40 and height 30 maps to left 40, top 120, width 80
        // and height 60.
        RectangleI imageRect =
                new RectangleI(ObjectHelper.toInt(image.getLLX() * xScale, 14),
                        ObjectHelper.toInt((rectangle.getHeight() - image.getURY()) * yScale, 14),
                        ObjectHelper.toInt(image.getWidth() * xScale, 14),
                        ObjectHelper.toInt(image.getHeight() * yScale, 14));

        BitmapData bitmapData = bitmap.lockBits(bitmapRect.copy(), 3, bitmap.getPixelFormat());

        // The stride can be negative. Rows are therefore copied one at a time, each read from
        // scan0 plus h times the signed stride, so the buffer always holds rows top-down at a
        // positive rowStride.
        int rowStride = bitmapData.getStride() < 0 ? -bitmapData.getStride() : bitmapData.getStride();
        byte[] buffer = new byte[rowStride * bitmapRect.getHeight()];

        NativePointer scan0 = bitmapData.getScan0();
        for (int h = 0; h < bitmap.getHeight(); h++) {
            MemoryHelper.copyToArray(NativePointer.add(scan0, h * bitmapData.getStride()), buffer, h * rowStride,
                    rowStride);
        }

        int bpp = ImageInfo.getBitsPerPixel(bitmap.getPixelFormat());
        for (int row = imageRect.getTop(); row < imageRect.getBottom(); row++) {
            for (int col = imageRect.getLeft(); col < imageRect.getRight(); col++) {
                // bi is the byte holding the pixel at col: the bit offset col times bpp, shifted
                // right by 3 to give whole bytes.
                int bi = row * rowStride + ((col * bpp) >> 3);

                switch (bpp) {

                    // One bit per pixel, most significant bit first. For col 10, 128 >> 2 is 0x20,
                    // and ANDing with its complement clears only that pixel.
                    case 1:
                        buffer[bi] = (byte) ((0xff & buffer[bi])
                                & (0xff & (byte) (~(128 >> (col & 7)))));
                        break;

                    // Two pixels per byte: an even column sits in the high nibble, so the mask
                    // 0x0f clears it; an odd column uses 0xf0 to clear the low nibble.
                    case 4:
                        buffer[bi] = (byte) ((0xff & buffer[bi])
                                & (0xff & (byte) ((col % 2 == 0) ? 0xf : 0xf0)));
                        break;

                    // Wider formats zero every byte of the pixel: one byte at 8 bits, two at 16. A
                    // soft-mask value of zero is fully transparent in PDF.
                    case 8:
                        buffer[bi] = (byte) 0;
                        break;

                    case 16:
                        buffer[bi] = (byte) 0;
                        buffer[bi + 1] = (byte) 0;
                        break;
                }
            }
        }

        // Only the buffer copy was edited, and the output bytes below are built from that buffer,
        // not from the bitmap.
        bitmap.unlockBits(bitmapData);

        // Builds one byte per pixel, taking for each pixel the byte that holds its bits. This is
        // the layout the dictionary below declares: 8 bits per component, DeviceGray, the bitmap's
        // width and height.
        byte[] data = new byte[bitmap.getWidth() * bitmap.getHeight()];

        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                data[y * bitmap.getWidth() + x] = buffer[y * rowStride + ((x * bpp) >> 3)];
            }
        }

        MemoryStream dataStream = new MemoryStream(data);

        // The encoder and the filter are created from the same factory code. The encoded bytes are
        // written back into the mask's own stream, using parameters read from the mask object's
        // dictionary.
        Filter filter = FilterFactory.create(2);
        Encoder encoder = EncoderFactory.create(2);
        FilterParameters imageDict =
                new FilterParameters((DictionaryPrimitive) ObjectHelper.cast(pdfObject,
                        DictionaryPrimitive.class));

        byte[] compressed = encoder.encode(dataStream.toArray(), imageDict);

        pdfObject.getStream().getData().write(filter, imageDict, new MemoryStream(compressed));

        // The dictionary is rewritten so that it describes the new data and not the mask's
        // original format.
        pdfObject.getDictionary().setValue("Type", new PdfName("XObject"));
        pdfObject.getDictionary().setValue("Subtype", new PdfName("Image"));
        pdfObject.getDictionary().setValue("Width", new PdfNumber(bitmap.getWidth()));
        pdfObject.getDictionary().setValue("Height", new PdfNumber(bitmap.getHeight()));
        pdfObject.getDictionary().setValue("ColorSpace", new PdfName("DeviceGray"));
        pdfObject.getDictionary().setValue("BitsPerComponent", new PdfNumber(8.0));

    }

    // Clears the bits of the redacted area in a stencil mask.
    private static void applyStencilMask(PdfIndirectObject softMask, Rectangle rect, Rectangle rectangle) {

        XImage ximage = new XImage(softMask.getStream());

        Bitmap2 bitmap = ximage.getBitmap();

        // Same placement-to-pixel mapping as applySoftMask, with the row measured from the
        // placement's top edge.
        double xScale = 1.0 * bitmap.getWidth() / rectangle.getWidth();
        double yScale = 1.0 * bitmap.getHeight() / rectangle.getHeight();

        RectangleI bitmapRect = new RectangleI(0, 0, bitmap.getWidth(), bitmap.getHeight());

        BitmapData ptr = bitmap.lockBits(bitmapRect.copy(), 3, bitmap.getPixelFormat());
        // The whole locked area is copied into one array of stride times height bytes, edited
        // there, and copied back before unlockBits.
        byte[] b = new byte[ptr.getStride() * bitmapRect.getHeight()];
        MemoryHelper.copyToArray(ptr.getScan0(), b, 0, b.length);

        RectangleI srr =
                new RectangleI(ObjectHelper.toInt(rect.getLLX() * xScale, 14),
                        ObjectHelper.toInt((rectangle.getHeight() - rect.getURY()) * yScale, 14),
                        ObjectHelper.toInt(rect.getWidth() * xScale, 14),
                        ObjectHelper.toInt(rect.getHeight() * yScale, 14));

        for (int y = srr.getTop(); y < srr.getBottom(); y++) {
            for (int x = srr.getLeft(); x < srr.getRight(); x++) {
                // Clears one bit per pixel, most significant bit first. For x 10, x >> 3 selects
                // byte 1 of the row, and 1 << (7 - 2) is 0x20, so its complement clears that
                // pixel's bit.
                b[y * ptr.getStride() + (x >> 3)] = (byte) ((0xff & b[y * ptr.getStride() + (x >> 3)])
                        & (0xff & (byte) (~(1 << (7 - (x & 0x7))))));
            }
        }

        // The edited bytes must reach the locked memory before unlockBits, or the bitmap saved
        // below would not include the cleared region.
        MemoryHelper.copyToPointer(b, 0, ptr.getScan0(), b.length);

        bitmap.unlockBits(ptr);

        MemoryStream memoryStream = new MemoryStream();

        // The edited bitmap is saved to a stream and written back into the mask's stream as a bit
        // mask.
        bitmap.save(memoryStream, ImageFormat.getBitmapFormat());

        XImageCollection.writeMask(memoryStream, ObjectHelper.cast(softMask, DictionaryPrimitive.class),
                new XImageCollection.BitMask(), softMask.getStream());
    }

    /**
     * drawForm is accepted but not read in this method.
     */
    static void redactImagesInternal(Page page, Rectangle rectangle, Color2 color2,
            boolean drawForm) {
        ImagePlacementAbsorber absorber = new ImagePlacementAbsorber();
        absorber.visit(page);

        for (ImagePlacement placement : absorber.getImagePlacements()) {

            // Placements that do not overlap the area are skipped and left as they are.
            if (!placement.getRectangle().isIntersect(rectangle)) {
                continue;
            }

            // This runs before any edit, so that an image drawn elsewhere, or counted more than
            // once, is first made unique, and the changes below reach only this placement.
            releaseImagePlacement(absorber, placement);

            boolean mask = placement.getImage().isImageMask();
            // A copy is made so that intersecting it with the area leaves the placement's own
            // rectangle unchanged.
            Rectangle rect = new Rectangle(placement.getRectangle().getLLX(),
                    placement.getRectangle().getLLY(),
                    placement.getRectangle().getURX(),
                    placement.getRectangle().getURY());

            rect._Intersect(rectangle);

            // Expresses the overlap relative to the placement's lower-left corner. For example,
            // with the corner at (100, 200) and an overlap from (120, 230) to (180, 260), x runs
            // 20..80 and y 30..60. The y values are passed in swapped order.
            Rectangle newRectangle = new Rectangle(
                    rect.getLLX() - placement.getRectangle().getLLX(),
                    rect.getURY() - placement.getRectangle().getLLY(),
                    rect.getURX() - placement.getRectangle().getLLX(),
                    rect.getLLY() - placement.getRectangle().getLLY());

            // Undoes the placement's rotation, converting degrees to radians by dividing by 180
            // and multiplying by pi, then applies the placement matrix's flip, so the region lines
            // up with the image's own axes.
            Rectangle rect2 = Matrix
                    .rotation(-placement.getRotation() / 180 * Math.PI)
                    .transform(newRectangle);

            rect2 = placement.getMatrix().getFlipMatrix().transform(rect2);

            PdfStream dict = placement.getImage().engineStream;
            PdfPrimitive csValue = dict.getValue("ColorSpace");
            NumberPrimitive bpcValue = dict.getValue("BitsPerComponent").toNumber();
            boolean monochrome;

            // An image counts as monochrome when it has 1 bit per component and either a
            // DeviceGray name color space or a color space that is not a name (or none). The
            // unsigned mask makes the bit depth compare as an unsigned value.
            if ((csValue != null && csValue.isName())) {
                monochrome = ("DeviceGray".equals(csValue.toName().toString()) && (bpcValue
                        .toUInt() & 0xffffffffL) == 1);
            } else {
                monochrome = (bpcValue.toUInt() & 0xffffffffL) == 1;
            }

            PdfIndirectObject softMask = null;
            String keyName = null;

            PdfDictionary imageResources = placement.getImage().getStreamObject().getDictionary();
            // A soft mask and a stencil mask are each cleared in place. If both keys exist,
            // softMask and keyName end up pointing at the Mask entry, and only that reference is
            // written back at the end.
            if (imageResources.containsKey("SMask")) {
                softMask = imageResources.getValue("SMask").toIndirectObject();
                keyName = "SMask";

                if (softMask != null) {
                    applySoftMask(softMask, rect2,
                            placement.getRectangle());
                }
            }

            if (imageResources.containsKey("Mask")) {
                softMask = imageResources.getValue("Mask").toIndirectObject();
                keyName = "Mask";

                if (softMask != null) {
                    applyStencilMask(softMask, rect2, placement.getRectangle());
                }
            }

            Bitmap2[] vb = {null};

            // The decoded bitmap is looked up by the image object's id. On a miss, the image is
            // decoded (as TIFF when monochrome, otherwise as JPEG) and cached. The fill below then
            // edits the cached bitmap itself, so a later placement with the same id starts from
            // the already redacted pixels.
            boolean isMiss = !page.getResourcesField().getImages().getBitmapCache()
                    .tryGetValue(placement.getImage().getStreamObject().getObjectId(), vb);
            Bitmap2 b = vb[0];

            if (isMiss) {
                b = placement.getImage().toBitmap(
                        (monochrome ? ImageType.getTiff() : ImageType.getJpeg()));

                page.getResourcesField().getImages().getBitmapCache()
                        .addItem(placement.getImage().getStreamObject().getObjectId(), b);
            }

            // Pixel coordinates come from scaling the image-space region by pixels per placement
            // unit. y is flipped to count from the top. For example, with a height of 200 and a
            // scale of 2, ury 60 gives y = 200 - 120 = 80.
            double scaleX = 1.0 * b.getWidth() / placement.getRectangle().getWidth();
            double scaleY = 1.0 * b.getHeight() / placement.getRectangle().getHeight();

            int x = ObjectHelper.toInt(MathHelper.round(rect2.getLLX() * scaleX), 14);
            int y = ObjectHelper.toInt(
                    MathHelper.round(b.getHeight() - rect2.getURY() * scaleY), 14);
            int width = ObjectHelper.toInt(MathHelper.round(rect2.getWidth() * scaleX), 14);
            int height =
                    ObjectHelper.toInt(MathHelper.round(rect2.getHeight() * scaleY), 14);

            // A region that begins past the bitmap is skipped. One that runs over an edge is
            // clipped: with width 400, x 380 and width 50, the width becomes 20. Anything left
            // empty is skipped.
            if (x > b.getWidth() || y > b.getHeight()) {
                continue;
            }

            if (x + width > b.getWidth()) {
                width = b.getWidth() - x;
            }

            if (y + height > b.getHeight()) {
                height = b.getHeight() - y;
            }

            if (width <= 0 || height <= 0) {
                continue;
            }

            RectangleI srr = new RectangleI(x, y, width, height);

            MemoryStream imageStream = new MemoryStream();

            // The monochrome path fills the region, saves the bitmap as TIFF with a single
            // compression parameter, reloads it as a raster image, and writes it into the image
            // stream with the fax options read from that image.
            if (monochrome) {
                BitmapHelper.fillMonochrome(b, (RectangleI) srr.clone(), color2.copy());

                ImageCodecInfo codecs = XImageCollection.getEncoder(ImageFormat.getTiff());

                EncoderParameterKey measurableFlag = EncoderParameterKey.COMPRESSION;
                EncoderParameters param = new EncoderParameters(1);
                param.getParam()[0] = new EncoderParameter(measurableFlag, 4);
                b.saveWithEncoder(imageStream, codecs, param);

                imageStream.seek(0L, 0);
                RasterImage3 rasterImage3 =
                        (RasterImage3) ImageLoader
                                .load(imageStream.toInputStream());
                // The reloaded raster image is disposed in finally, even when writing the fax data
                // throws.
                try {
                    Integer[] faxOptions = {null};
                    XImageCollection.getFaxOptions(rasterImage3, faxOptions);
                    Integer faxOption = faxOptions[0];

                    byte[] tiffBytes = BitmapHelper.getImageBytes(rasterImage3);
                    XImageCollection.writeFaxImage(rasterImage3, dict, faxOption, tiffBytes);
                    XImageCollection.normalizeImage(dict);
                } finally {
                    if (rasterImage3 != null) {
                        rasterImage3.dispose();
                    }
                }
            } else {
                // Pixel format 198659 is filled through BitmapHelper.fillIndexed. Every other
                // non-monochrome format is painted with a Graphics rectangle fill.
                if (b.getPixelFormat() == 198659) {
                    BitmapHelper.fillIndexed(b, srr.copy(), color2.copy());
                } else {
                    Graphics
                            .fromImage(b).fillRectangle(
                                    new ColorConverter(color2
                                            .copy()),
                                    srr.copy());
                }

                // The filled bitmap is saved and rewound before being written through the filter
                // into the image's stream.
                b.save(imageStream, ImageFormat.getBitmapFormat());
                imageStream.seek(0L, 0);

                Filter flate = FilterFactory.create(8);
                FilterParameters fDict =
                        new FilterParameters(
                                (DictionaryPrimitive) ObjectHelper
                                        .cast(
                                                dict,
                                                DictionaryPrimitive.class));
                dict.getData().write(flate, fDict, imageStream);
                dict.setValue("Filter", new PdfName("DCTDecode"));
            }

            // The image dictionary is rewritten so that it matches the bitmap just written. The
            // ImageMask flag and the SMask or Mask reference are restored when the image had them.
            dict.setValue("Type", new PdfName("XObject"));
            dict.setValue("Subtype", new PdfName("Image"));
            dict.setValue("Width", new PdfNumber(b.getWidth()));
            dict.setValue("Height", new PdfNumber(b.getHeight()));

            if (mask) {
                dict.setValue("ImageMask", new PdfBoolean(true));
            }

            if (softMask != null) {
                dict.setValue(keyName, softMask);
            }

            // Color space and bit depth are set from the bitmap's pixel-format code. Any code not
            // listed leaves both entries as they were.
            switch (b.getPixelFormat()) {
                // For an image mask, an existing ColorSpace is removed, because PDF image masks
                // carry no color space. Otherwise the 1-bit data is declared DeviceGray.
                case 196865:
                    if (mask && dict.containsKey("ColorSpace")) {
                        dict.removeKey("ColorSpace");
                    } else {
                        dict.setValue("ColorSpace", new PdfName("DeviceGray"));
                    }

                    dict.setValue("BitsPerComponent", new PdfNumber(1.0));
                    break;

                case 1052676:
                    dict.setValue("ColorSpace", new PdfName("DeviceGray"));
                    dict.setValue("BitsPerComponent", new PdfNumber(16.0));
                    break;

                case 2498570:
                case 137224:
                case 198659:
                    dict.setValue("ColorSpace", new PdfName("DeviceRGB"));
                    dict.setValue("BitsPerComponent", new PdfNumber(8.0));
                    break;

                case 1060876:
                    dict.setValue("ColorSpace", new PdfName("DeviceRGB"));
                    dict.setValue("BitsPerComponent", new PdfNumber(16.0));
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * An annotation is removed only when the center of its rectangle lies inside the area, so one
     * that overlaps the area but is centered outside stays.
     */
    public static void redactAnnotations(Page page, Rectangle rectangle) {

        List<Annotation> toDelete =
                new List<Annotation>();

        // Matches are collected first and deleted in a second loop, so page.getAnnotations() is
        // not changed while it is being iterated.
        for (Annotation annotation : page.getAnnotations()) {
            if (rectangle.contains(annotation.getRect().center())) {
                toDelete.addItem(annotation);
            }
        }
        for (Annotation annotation : toDelete) {
            page.getAnnotations().delete(annotation);

            Field fieldToDelete = null;
            // A form field is matched to the deleted annotation by equal object ids. At most one
            // field is deleted, because the search stops at the first match.
            for (WidgetAnnotation widgetAnnotation : page.document.getForm()) {

                if (widgetAnnotation.getEngineObj().getObjectId() == annotation.getEngineObj().getObjectId()) {
                    fieldToDelete = (Field) widgetAnnotation;
                    break;
                }
            }
            if (fieldToDelete != null) {
                page.document.getForm().delete(fieldToDelete);
            }
        }
    }

    /**
     * Converts the AWT color through its packed ARGB value and returns the operators as a
     * java.util.List.
     */
    public static java.util.List<Operator> getRedactionAppearance(Rectangle rect, java.awt.Color color) {

        return List.toJava(getRedactionAppearanceInternal(rect, Color2.fromArgb(color.getRGB())));
    }

    /**
     * Returns six operators: save state, set fill and stroke colors, add the rectangle path, fill
     * it, restore state. The save and restore pair keeps the color change from reaching any
     * content that follows.
     */
    public static List<Operator> getRedactionAppearanceInternal(Rectangle rect,
            Color2 color) {

        List<Operator> ops =
                new List<Operator>();
        ops.addItem(new GSave());
        ops.addItem(new SetRGBColor(color.toRgb()));
        ops.addItem(new SetRGBColorStroke(color.toRgb()));
        ops.addItem(new Re(rect.getLLX(), rect.getLLY(), rect.getWidth(), rect.getHeight()));
        ops.addItem(new Fill());
        ops.addItem(new GRestore());

        return ops;
    }

    /**
     * Redacts the area like redactArea, except that the color is converted from its packed ARGB
     * value rather than with Color2.fromColor.
     */
    public static void getredactArea(Page page, Rectangle rectangle, java.awt.Color color) {
        Redaction.redactAreaInternal(page, rectangle, Color2.fromArgb(color.getRGB()), false);
    }

    public static void redactArea(Page page, Rectangle rectangle, java.awt.Color color) {
        Redaction.redactAreaInternal(page, rectangle, Color2.fromColor(color), false);
    }

    /**
     * Runs the image, text and annotation passes over the same area in that order. Each pass
     * locates its own content on the page, and drawLines reaches the image pass as its drawForm
     * argument.
     */
    public static void redactAreaInternal(Page page, Rectangle rectangle, Color2 colour, boolean drawLines) {
        redactImagesInternal(page, rectangle, colour.copy(), drawLines);
        redactText(page, rectangle);
        redactAnnotations(page, rectangle);
    }

    private static void releaseImagePlacement(ImagePlacementAbsorber absorber, ImagePlacement placement) {

        Integer[] count = {0};

        // The image is made unique when the absorber counted its resource name more than once, or
        // when the placement reports itself as shared. If the name is not found, only the shared
        // flag decides.
        boolean releaseImage =
                (absorber.getResourceCounts().tryGetValue(placement.getImage().getNameInCollection(),
                        count) && (count[0] > 1)) ||
                        placement.isShared();

        count[0].intValue();

        if (releaseImage) {
            placement.makeImageUnique();
        }
    }
}
