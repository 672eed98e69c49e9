/*
 * Validates the sections of a TgaImage in file order and works out where each would start, without
 * writing any bytes. Write checks the header and data, then runs the section helpers in file
 * order. The helpers share a one-element long array holding the running byte position, each
 * advancing it modulo 2^32 after storing the current value as its section's offset. Image ID,
 * color map and image data always run; developer area, extension area (with its scan-line table,
 * postage stamp and color correction table) and footer only run when a footer exists. The bytes
 * per pixel found for the image data are carried on to check the postage stamp. Along the way the
 * image is updated in place: ID length, offsets, extension size, a default timestamp and pruned
 * developer entries. Any invalid section raises FormatException.
 */
package com.belvovio.merger.internal.tga.writer;

import com.belvovio.merger.internal.core.shared.imaging.fileformats.tga.TgaImage;
import com.belvovio.merger.internal.core.shared.imaging.internal.Exceptions.FormatException;
import com.belvovio.merger.internal.core.shared.imaging.internal.tgaextension.ExtensionArea;
import com.belvovio.merger.internal.core.shared.imaging.internal.tgaextension.PostageStampImage;
import com.belvovio.merger.internal.core.shared.imaging.internal.tgaheader.ImageSpecification;
import com.belvovio.merger.internal.core.shared.imaging.internal.tgaheader.TgaHeader;
import com.belvovio.merger.internal.core.shared.imaging.internal.tgadata.ImageOrColorMapData;
import com.belvovio.merger.internal.core.shared.imaging.internal.tgadeveloper.DeveloperArea;
import com.belvovio.merger.internal.core.shared.imaging.internal.tgadeveloper.DeveloperEntry;
import com.belvovio.merger.internal.core.shared.imaging.internal.system.DateTimeInfo;
import com.belvovio.merger.internal.core.shared.imaging.internal.system.Nullable;
import com.belvovio.merger.internal.core.shared.imaging.internal.system.MathHelper;
import com.belvovio.merger.internal.core.shared.imaging.internal.system.ValueComparer;
import com.belvovio.merger.internal.core.shared.imaging.internal.system.Comparison;
import com.belvovio.merger.internal.core.shared.imaging.internal.conversion.TypeChecks;

/**
 * Validates the sections of a TGA image and computes their offsets for writing.
 */
public class TgaWriter {
    /**
     * Validates the TGA image and assigns the offsets of its sections.
     *
     * @param primitiveTgaImage A class that specifies fields of the TGA bitmap.
     */
    public final void Write(TgaImage primitiveTgaImage) {
        if (primitiveTgaImage.getHeader() == null) {
            throw new FormatException("Header is null.");
        }

        if (primitiveTgaImage.getImageOrColorMapData() == null) {
            throw new FormatException("Image or Color Map Data is null.");
        }

        // offsets are tracked as unsigned 32-bit values, starting after the fixed-size header
        long[] nextElementpos = new long[] {18};
        // Stays 0 when the image type is 0, since writeImageData then sets nothing.
        int byteForPixel = 0;

        writeImageId(primitiveTgaImage, nextElementpos);

        writeColorMap(primitiveTgaImage, nextElementpos);

        // A one-element array lets writeImageData hand the bytes per pixel back to this method.
        int[] byteForPixelHolder = {byteForPixel};
        writeImageData(primitiveTgaImage, nextElementpos, byteForPixelHolder);
        byteForPixel = byteForPixelHolder[0];

        // The three helpers below set offsets on the footer, so they can only run when it is
        // present.
        if (primitiveTgaImage.getFooter() != null) {
            writeDeveloperArea(primitiveTgaImage, nextElementpos);

            writeExtensionArea(primitiveTgaImage, nextElementpos, byteForPixel);

            writeFooter(primitiveTgaImage, nextElementpos);
        }
    }

    private static void writeColorCorrectionTable(TgaImage primitiveTgaImage, long[] nextElementpos) {
        ExtensionArea extensionArea = primitiveTgaImage.getExtensionArea();
        if (extensionArea.getColorCorrectionTable() == null) {
            extensionArea.setColorCorrectionOffset(0L);
        } else {
            if (extensionArea.getColorCorrectionTable().length != 1024) /* 256 * 4 */ {
                throw new FormatException("ExtensionArea.ColorCorrectionTable.Length should be 256 * 4 (bytes).");
            }

            // The table starts at the current position, after the postage stamp.
            extensionArea.setColorCorrectionOffset(nextElementpos[0]);

            // The position advances by twice the table length, 1024 * 2 = 2048 bytes; each
            // addition is masked so the position wraps within 32 bits instead of passing
            // 0xFFFFFFFF.
            nextElementpos[0] = (nextElementpos[0] & 0xffffffffL)
                    + (extensionArea.getColorCorrectionTable().length * 2L & 0xffffffffL) & 0xffffffffL;
        }
    }

    private static void writeColorMap(TgaImage primitiveTgaImage, long[] nextElementpos) {
        if (primitiveTgaImage.getHeader().hasColorMap()) {
            if (primitiveTgaImage.getHeader().getColorMapSpecification() == null) {
                throw new FormatException("Header.ColorMapSpecification is null");
            }

            // The length is read as an unsigned 16-bit value, so a stored short of -1 counts as
            // 65535 entries.
            if ((0xffff & primitiveTgaImage.getHeader().getColorMapSpecification().getColorMapLength()) == 0) {
                throw new FormatException("Header.ColorMapSpecification.ColorMapLength is 0");
            }

            if (primitiveTgaImage.getImageOrColorMapData().getColorMapData() == null) {
                throw new FormatException("ImageOrColorMapData.ColorMapData is null");
            }

            // Entry size in bits rounded up to whole bytes: 15 bits gives ceil(1.875) = 2, 24 bits
            // gives 3.
            int ColorMapEntrySize = TypeChecks.toInt(MathHelper.ceiling((0xff &
                    primitiveTgaImage.getHeader().getColorMapSpecification().getColorMapEntrySize()) / 8.0));

            // For example, 256 entries of 24 bits must come with exactly 768 bytes of color map
            // data.
            if ((0xffff & primitiveTgaImage.getHeader().getColorMapSpecification().getColorMapLength()) * ColorMapEntrySize !=
                    primitiveTgaImage.getImageOrColorMapData().getColorMapData().length) {
                throw new FormatException("ImageOrColorMapData.ColorMapData.Length has wrong size!");
            }

            nextElementpos[0] = (nextElementpos[0] & 0xffffffffL)
                    + (primitiveTgaImage.getImageOrColorMapData().getColorMapData().length & 0xffffffffL) & 0xffffffffL;
        }
    }

    private static void writeDeveloperArea(TgaImage primitiveTgaImage, long[] nextElementpos) {
        DeveloperArea developerArea = primitiveTgaImage.getDeveloperArea();
        if (developerArea != null) {
            int entryCount = developerArea.getCount();

            // drop missing and empty entries
            for (int i = 0; i < entryCount; i++) {
                DeveloperEntry entry = developerArea.getEntry(i);
                if (entry == null || entry.getFieldSize() <= 0) {
                    developerArea.getEntries().removeAt(i);
                    entryCount--;
                    i--;
                }
            }

            if (developerArea.getCount() <= 0) {
                primitiveTgaImage.getFooter().setDeveloperDirectoryOffset(0L);
            }

            // Sorting by tag puts equal tags next to each other, so one pass over neighbours is
            // enough to detect duplicates.
            if (developerArea.getCount() > 1) {
                developerArea.getEntries().sort(new Comparison<DeveloperEntry>() {
                    @Override
                    public int compare(DeveloperEntry x, DeveloperEntry y) {
                        return ValueComparer.compare(x.getTag(), y.getTag());
                    }
                });

                for (int i = 0; i < developerArea.getCount() - 1; i++) {
                    if (developerArea.getEntry(i).getTag() == developerArea.getEntry(i + 1).getTag()) {
                        throw new FormatException("DeveloperArea has duplicate entry tags.");
                    }
                }
            }

            // Entry fields are laid out back to back, each offset recorded before the position
            // moves past its field size.
            for (int i = 0; i < developerArea.getCount(); i++) {
                DeveloperEntry entry = developerArea.getEntry(i);
                entry.setOffset(nextElementpos[0]);
                nextElementpos[0] = (nextElementpos[0] & 0xffffffffL) + (entry.getFieldSize() & 0xffffffffL) & 0xffffffffL;
            }

            // The directory follows the last entry's field data.
            primitiveTgaImage.getFooter().setDeveloperDirectoryOffset(nextElementpos[0]);

            // directory: entry count plus 10 bytes per entry
            int size = (int) ((developerArea.getCount() * 10L) + 2L);
            // With three entries the directory takes 3 * 10 + 2 = 32 bytes.
            nextElementpos[0] = (nextElementpos[0] & 0xffffffffL) + (size & 0xffffffffL) & 0xffffffffL;
        } else {
            primitiveTgaImage.getFooter().setDeveloperDirectoryOffset(0L);
        }
    }

    private static void writeExtensionArea(TgaImage primitiveTgaImage, long[] nextElementpos, int byteForPixel) {

        ExtensionArea extensionArea = primitiveTgaImage.getExtensionArea();
        if (extensionArea != null) {
            // base size of the extension area, author comments are added to it
            extensionArea.setExtensionSize(495);

            byte[] authorComments = extensionArea.getAuthorComments();
            if (authorComments != null) {
                // Comment bytes are added as an unsigned 16-bit sum, e.g. 495 + 100 = 595,
                // wrapping past 65535.
                extensionArea.setExtensionSize((0xffff & extensionArea.getExtensionSize()) + (0xffff & authorComments.length) & 0xffff);
            }

            // A missing timestamp is filled with the current time, so the extension area always
            // carries one.
            if (!extensionArea.getDateTimeStamp().hasValue()) {
                extensionArea.setDateTimeStamp(new Nullable<DateTimeInfo>(DateTimeInfo.now()));
            }

            // The extension area starts here, and its scan-line table, postage stamp and color
            // correction table are placed after it in that order.
            primitiveTgaImage.getFooter().setExtensionAreaOffset(nextElementpos[0]);
            nextElementpos[0] = (nextElementpos[0] & 0xffffffffL) + (0xffff & extensionArea.getExtensionSize()) & 0xffffffffL;

            writeScanLineTable(primitiveTgaImage, nextElementpos);

            writePostageStampImage(primitiveTgaImage, nextElementpos, byteForPixel);

            writeColorCorrectionTable(primitiveTgaImage, nextElementpos);
        } else {
            primitiveTgaImage.getFooter().setExtensionAreaOffset(0L);
        }
    }

    private static void writeFooter(TgaImage primitiveTgaImage, long[] nextElementpos) {
        // The footer is serialised only to check that it is exactly 26 bytes.
        if (primitiveTgaImage.getFooter().toBytes().length != 26) {
            throw new FormatException("Footer.Length is wrong.");
        }

        nextElementpos[0] = (nextElementpos[0] & 0xffffffffL) + 26L & 0xffffffffL;
    }

    private static void writeImageId(TgaImage primitiveTgaImage, long[] nextElementpos) {
        ImageOrColorMapData imageOrColorMap = primitiveTgaImage.getImageOrColorMapData();

        String imageID = imageOrColorMap.getImageId();
        if (imageID != null) {
            // 255 is the largest count an unsigned byte ID length can hold; a zero-terminated ID
            // keeps one byte for the terminator, leaving 254.
            int maxLength = 255;

            if (imageOrColorMap.isImageIdZeroTerminated()) {
                maxLength--;
            }

            TgaHeader header = primitiveTgaImage.getHeader();
            // A 300-character ID is limited to 255 (or 254); the byte cast stores 255 as -1.
            header.setIdLength((byte) MathHelper.min(imageID.length(), maxLength));

            // Masking with 0xff reads the stored length back as unsigned, so -1 advances the
            // position by 255.
            nextElementpos[0] = (nextElementpos[0] & 0xffffffffL) + (header.getIdLength() & 0xff) & 0xffffffffL;
        } else
        {
            primitiveTgaImage.getHeader().setIdLength((byte) 0);
        }
    }

    private static void writeImageData(TgaImage primitiveTgaImage, long[] nextElementpos, int[] byteForPixel) {
        byte imageType = primitiveTgaImage.getImageType();

        // Image type 0 is treated as having no image data: nothing is checked and the position
        // does not move.
        if (imageType != 0) {
            ImageSpecification imageSpec = primitiveTgaImage.getHeader().getImageSpecification();
            if (imageSpec == null) {
                throw new FormatException("Header.ImageSpec is null.");
            }

            if ((0xffff & imageSpec.getImageWidth()) == 0 || (0xffff & imageSpec.getImageHeight()) == 0) {
                throw new FormatException("Header.ImageSpec.ImageWidth or Header.ImageSpec.ImageHeight is 0.");
            }

            byte[] imageData = primitiveTgaImage.getImageOrColorMapData().getImageData();
            if (imageData == null) {
                throw new FormatException("ImageOrColorMapData.ImageData is null.");
            }

            // Pixel depth in bits rounded up to bytes, e.g. 32 gives 4 and 16 gives 2.
            byteForPixel[0] = TypeChecks.toInt(MathHelper.ceiling((0xff & imageSpec.getPixelDepth()) / 8.0));

            // The uncompressed data must match width * height * bytes per pixel, e.g. 640 x 480 at
            // 3 bytes is 921,600 bytes.
            if (primitiveTgaImage.getWidth() * primitiveTgaImage.getHeight() * byteForPixel[0] != imageData.length) {
                throw new FormatException("ImageOrColorMapData.ImageData.Length has wrong size.");
            }

            // run-length encoded image types
            if (imageType >= 9 && imageType <= 11) {
                // The data is compressed only to learn its encoded size, and only its length is
                // used afterwards; a null result is rejected.
                imageData = RleCodec.compressRle(imageData, primitiveTgaImage.getWidth(), primitiveTgaImage.getHeight());
                if (imageData == null) {
                    throw new FormatException("RLE Compression error. Check Image Data size.");
                }

                nextElementpos[0] = (nextElementpos[0] & 0xffffffffL) + (imageData.length & 0xffffffffL) & 0xffffffffL;
            } else
            {
                nextElementpos[0] = (nextElementpos[0] & 0xffffffffL) + (imageData.length & 0xffffffffL) & 0xffffffffL;
            }
        }
    }

    private static void writePostageStampImage(TgaImage primitiveTgaImage, long[] nextElementpos, int byteForPixel) {
        ExtensionArea extensionArea = primitiveTgaImage.getExtensionArea();
        PostageStampImage postageStamp = extensionArea.getPostageStampImage();
        if (postageStamp == null) {
            extensionArea.setPostageStampOffset(0L);
        } else {
            // Width and height are read as unsigned bytes, so each ranges from 1 to 255 here.
            if ((0xff & postageStamp.getWidth()) == 0 || (postageStamp.getHeight() & 0xff) == 0) {

                throw new FormatException("ExtensionArea.PostageStampImage Width or Height is equal 0.");
            }

            byte[] data = postageStamp.getData();
            if (data == null) {
                throw new FormatException("ExtensionArea.PostageStampImage.Data is null.");
            }

            // For example, a 64 x 64 stamp at 3 bytes per pixel should hold 12,288 bytes.
            int size = (0xff & postageStamp.getWidth()) * (0xff & postageStamp.getHeight()) * byteForPixel;

            // The size is only enforced when there is image data; for type 0 byteForPixel is 0 and
            // the expected size would be 0.
            if (primitiveTgaImage.getImageType() != 0) {
                if (data.length != size) {
                    throw new FormatException("ExtensionArea.PostageStampImage.Data.Length is wrong.");
                }
            }

            extensionArea.setPostageStampOffset(nextElementpos[0]);

            // The position advances by the data's actual length, not the computed size.
            nextElementpos[0] = (nextElementpos[0] & 0xffffffffL) + (data.length & 0xffffffffL) & 0xffffffffL;
        }
    }

    private static void writeScanLineTable(TgaImage primitiveTgaImage, long[] nextElementpos) {
        ExtensionArea extensionArea = primitiveTgaImage.getExtensionArea();
        long[] scanLineTable = extensionArea.getScanLineTable();
        if (scanLineTable == null) {
            extensionArea.setScanLineOffset(0L);
        } else {
            // The table needs one entry per image row.
            if (scanLineTable.length != primitiveTgaImage.getHeight()) {
                throw new FormatException("ExtensionArea.ScanLineTable.Length does not equals Height.");
            }

            extensionArea.setScanLineOffset(nextElementpos[0]);

            // Each entry takes 4 bytes, so a 480-row image's table takes 1920 bytes.
            nextElementpos[0] = (nextElementpos[0] & 0xffffffffL) + (scanLineTable.length * 4L & 0xffffffffL) & 0xffffffffL;
        }
    }
}
