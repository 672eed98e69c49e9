/*
 * Turns presentation pictures and shapes into pieces of HTML output: image sources, cropped data
 * URIs, decoded raster images, SVG color-change filters and inline CSS position styles. An image
 * source is either a relative resource path or a base64 PNG data URI. getImageSource converts
 * metafiles through decodeImage and re-encodes TIFF before embedding, while convertTiffToPng
 * writes a PNG copy of a TIFF under the slides path. The template context's global map supplies
 * the embedImages and slidesPath settings, and all methods are static and keep no state between
 * calls.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.exceptions.NotImplementedException;
import com.belvovio.merger.internal.codes.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.decoding.RawImageDecoder;
import com.belvovio.merger.internal.codes.internal.drawing.BitmapSize;
import com.belvovio.merger.internal.codes.internal.drawing.Graphics;
import com.belvovio.merger.internal.codes.internal.drawing.RasterImage;
import com.belvovio.merger.internal.codes.internal.drawing.Rectangle;
import com.belvovio.merger.internal.codes.internal.drawing.RenderOptions;
import com.belvovio.merger.internal.codes.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.codes.internal.imageinfo.ImageInfoReader;
import com.belvovio.merger.internal.codes.internal.imaging.ImageFormats;
import com.belvovio.merger.internal.codes.internal.io.DirectoryUtils;
import com.belvovio.merger.internal.codes.internal.io.MemoryStream2;
import com.belvovio.merger.internal.codes.internal.io.PathUtils;
import com.belvovio.merger.internal.codes.ms.System.Base64Helper;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.NumericHelper;
import com.belvovio.merger.internal.codes.ms.System.ObjectUtils;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

import java.util.Iterator;

class SlideImageHtmlKt {
    /**
     * The embedImages global must hold a Boolean, or the cast and unboxing fail. When not
     * embedding, the output's resource path for the image is made relative to slidesPath. When
     * embedding, EMF and WMF are rasterized and TIFF is re-encoded, both to PNG, while any other
     * content type keeps its original bytes. Every embedded result gets the same PNG data-URI
     * prefix, with a space after the comma.
     */
    public static <T> String getImageSource(IPPImage image, TemplateContext<T> context) {
        String emptySource = "";
        String imageSource;
        if (!(Boolean) context.getGlobal().get("embedImages")) {
            imageSource = ResourceLinks.relativeResourcePath(context.getOutput().getResourcePath(image), (String) context.getGlobal().get("slidesPath"));
        } else {
            byte[] binaryData = image.getBinaryData();
            if (!"image/x-emf".equals(image.getContentType()) && !"image/x-wmf".equals(image.getContentType())) {
                if ("image/tiff".equals(image.getContentType())) {
                    // TIFF is re-encoded as PNG so browsers can display it
                    MemoryStream2 imageStream = new MemoryStream2();
                    try {
                        // The TIFF is re-encoded from the picture's native image rather than its
                        // raw bytes, so the image must be a PPImage for the cast to succeed.
                        new BitmapSize(((PPImage) image).getNativeImage()).save(imageStream, ImageFormats.png());
                        imageStream.flush();
                        binaryData = imageStream.toArray();
                    } finally {
                        if (imageStream != null) {
                            imageStream.dispose();
                        }
                    }
                }
            } else {
                // metafiles are rasterized to PNG
                MemoryStream2 imageStream = new MemoryStream2();
                try {
                    decodeImage(image).save(imageStream, ImageFormats.png());
                    imageStream.flush();
                    binaryData = imageStream.toArray();
                } finally {
                    if (imageStream != null) {
                        imageStream.dispose();
                    }
                }
            }
            imageSource = StringHelper.concat(new String[]{"data:image/png;base64, ", Base64Helper.toBase64String(binaryData)});
        }
        return imageSource;
    }

    /**
     * Crops a PNG data URI by the given percentages of its width and height.
     */
    public static String cropImage(String imageSource, float cropLeft, float cropTop, float cropRight, float cropBottom) {
        String dataPrefix = "data:image/png;base64, ";
        // An all-zero crop returns the input unchanged, even when it is not a PNG data URI.
        if (cropLeft == 0.0F && cropTop == 0.0F && cropRight == 0.0F && cropBottom == 0.0F) {
            return imageSource;
        }
        // Only sources with exactly this prefix, including the space after the comma, are cropped;
        // any other source reaches the NotImplementedException below.
        if (StringHelper.startsWith(imageSource, "data:image/png;base64, ")) {
            byte[] imageData = Base64Helper.fromBase64String(StringHelper.substring(imageSource, "data:image/png;base64, ".length()));
            RasterImage sourceImage = RasterImage.fromStream(new MemoryStream2(imageData));
            // Percentages are of the full image. For a 200x100 image with left 10, top 20, right
            // 30 and bottom 0, the rectangle is x 20, y 20, width 200*(100-10-30)/100 = 120 and
            // height 100*(100-20-0)/100 = 80.
            Rectangle sourceRect = new Rectangle(ObjectConverter.toInt(sourceImage.getWidth() * cropLeft / 100.0F, 13),
                    ObjectConverter.toInt(sourceImage.getHeight() * cropTop / 100.0F, 13),
                    ObjectConverter.toInt(sourceImage.getWidth() * (100.0F - cropLeft - cropRight) / 100.0F, 13),
                    ObjectConverter.toInt(sourceImage.getHeight() * (100.0F - cropTop - cropBottom) / 100.0F, 13));
            // Drawing the source rectangle into a target of the same size at the origin copies the
            // cropped region without scaling.
            Rectangle targetRect = new Rectangle(0, 0, sourceRect.getWidth(), sourceRect.getHeight());
            BitmapSize croppedImage = new BitmapSize(targetRect.getWidth(), targetRect.getHeight());
            Graphics graphics = Graphics.fromImage(croppedImage);
            try {
                graphics.setInterpolationMode(7);
                graphics.setPixelOffsetMode(4);
                graphics.drawImage(sourceImage, targetRect.toRectangleF(), sourceRect.toRectangleF(), 2);
                graphics.flush();
            } finally {
                if (graphics != null) {
                    graphics.dispose();
                }
            }
            MemoryStream2 outputStream = new MemoryStream2();
            croppedImage.save(outputStream, ImageFormats.png());
            // Placeholder {1} is the prefix and {0} is the new base64 data, so the result has the
            // same data-URI form as the input.
            return StringHelper.format("{1}{0}", new Object[]{Base64Helper.toBase64String(outputStream.toArray()), "data:image/png;base64, "});
        }
        throw new NotImplementedException();
    }

    public static BitmapSize decodeImage(IPPImage image) {
        // Only the width and height are read from the header. RawImageDecoder then decodes the
        // full byte array with those dimensions, and the reader is disposed even if decoding
        // throws.
        ImageInfoReader imageInfoReader = ImageInfoReader.open(new MemoryStream2(image.getBinaryData()));
        try {
            int height = imageInfoReader.getHeight();
            int width = imageInfoReader.getWidth();
            return RawImageDecoder.decode(image.getBinaryData(), width, height);
        } finally {
            if (imageInfoReader != null) {
                imageInfoReader.dispose();
            }
        }
    }

    public static <T> void convertTiffToPng(IPPImage image, TemplateContext<T> context) {
        // Does nothing for any content type other than TIFF.
        if ("image/tiff".equals(image.getContentType())) {
            // The file name is the string from getImageSource with .png appended, combined with
            // slidesPath, so it depends on the same embedImages setting.
            String imagePath = PathUtils.combine((String) context.getGlobal().get("slidesPath"),
                    StringHelper.concat(new String[]{getImageSource(image, context), ".png"}));
            String directoryPath = PathUtils.getDirectoryName(imagePath);
            // The target directory is created on demand so that the save below has a place to
            // write.
            if (!DirectoryUtils.exists(directoryPath)) {
                DirectoryUtils.create(directoryPath);
            }
            MemoryStream2 data = new MemoryStream2(image.getBinaryData());
            try {
                RasterImage rasterImage = BitmapSize.fromStream(data);
                try {
                    rasterImage.save(imagePath, ImageFormats.png());
                } finally {
                    if (rasterImage != null) {
                        rasterImage.dispose();
                    }
                }
            } finally {
                if (data != null) {
                    data.dispose();
                }
            }
        }
    }

    /**
     * Renders the shape with its text temporarily removed, then restores the text.
     */
    public static BitmapSize withClearedText(Shape shape, IFillFormatEffectiveData sampleData) {
        // Returns null for any shape that is not an AutoShape.
        AutoShape autoShape = ObjectConverter.tryCast(shape, AutoShape.class);
        if (autoShape != null) {
            // texts holds one inner list per paragraph, with the portion texts in order, so entry
            // [p][q] is the original text of portion q in paragraph p.
            List texts = new List<>();
            Iterator paragraphIterator = autoShape.getTextFrame().getParagraphs().iterator();
            try {
                while (paragraphIterator.hasNext()) {
                    IParagraph paragraph = (IParagraph) paragraphIterator.next();
                    texts.addItem(new List<>());
                    Iterator portionIterator = paragraph.getPortions().iterator();
                    try {
                        while (portionIterator.hasNext()) {
                            IPortion portion = (IPortion) portionIterator.next();
                            ((List) texts.get_Item(texts.size() - 1)).addItem(portion.getText());
                            // Each portion is blanked right after its text is saved, so the whole
                            // frame is empty before the bounds image is taken.
                            portion.setText("");
                        }
                    } finally {
                        if (ObjectConverter.isInstance(portionIterator, IDisposable.class)) {
                            ((IDisposable) portionIterator).dispose();
                        }
                    }
                }
            } finally {
                if (ObjectConverter.isInstance(paragraphIterator, IDisposable.class)) {
                    ((IDisposable) paragraphIterator).dispose();
                }
            }

            // Taken while every portion is empty, so the image shows the shape without its text.
            BitmapSize image = autoShape.getBounds();
            // The text is restored by paragraph and portion index, which relies on that structure
            // not changing between capture and restore.
            for (int listIndex = 0; listIndex < texts.size(); listIndex++) {
                for (int portionIndex = 0; portionIndex < ((List) texts.get_Item(listIndex)).size(); portionIndex++) {
                    autoShape.getTextFrame().getParagraphs().get_Item(listIndex).getPortions().get_Item(portionIndex)
                            .setText((String) ((List) texts.get_Item(listIndex)).get_Item(portionIndex));
                }
            }
            return image;
        }
        return null;
    }

    public static String buildColorFilterSvg(PictureFrame picture, String colorTag) {
        String svg = "";
        Iterator iterator = picture.getPictureFormat().getPicture().getImageTransform().iterator();

        try {
            while (iterator.hasNext()) {
                IImageTransformOperation imageTransformOperation = (IImageTransformOperation) iterator.next();
                // Only the exact runtime type ColorChange matches, so subtypes are skipped. If
                // several exist, each one overwrites svg and only the last is returned; with none,
                // the result stays empty.
                if (ObjectUtils.getType(imageTransformOperation) == ObjectConverter.typeOf(ColorChange.class)) {
                    ColorChange colorChange = (ColorChange) imageTransformOperation;
                    String tableValuesR = "";
                    String tableValuesG = "";
                    String tableValuesB = "";

                    // lookup tables that select only the source color
                    for (int i = 0; i < 256; i++) {
                        tableValuesR = StringHelper.concat(tableValuesR, i == (colorChange.getFromColor().getR() & 0xff) ? "1 " : "0 ");
                        tableValuesG = StringHelper.concat(tableValuesG, i == (colorChange.getFromColor().getG() & 0xff) ? "1 " : "0 ");
                        tableValuesB = StringHelper.concat(tableValuesB, i == (colorChange.getFromColor().getB() & 0xff) ? "1 " : "0 ");
                    }

                    tableValuesR = StringHelper.trim(tableValuesR);
                    tableValuesG = StringHelper.trim(tableValuesG);
                    tableValuesB = StringHelper.trim(tableValuesB);
                    // Writes the target color as a #RRGGBB string, with two uppercase hex digits
                    // per channel.
                    String floodColor = StringHelper.format("#{0:X2}{1:X2}{2:X2}", new Object[]{colorChange.getToColor().getR(), colorChange.getToColor().getG(), colorChange.getToColor().getB()});
                    // Scales the 0-255 opacity to 0-1: 255 gives 1.0, and 128 gives about 0.502,
                    // which is later written as 0.5 with one decimal in the invariant culture.
                    float opacity = (((ColorFormat) colorChange.getToColor()).getColorData().getOpacity() & 0xff) / 255.0F;
                    // The color matrix sets alpha to R+G+B+A-3, which after clamping is 1 only for
                    // pixels matching the source color on all channels. The out composite keeps
                    // the rest of the original as notSelectedColor, and the flood of the target
                    // color is clipped to the selected pixels and drawn over that rest.
                    // Placeholders 3 and 4 are the converted picture size, and 5 is colorTag as
                    // the filter id.
                    svg = StringHelper.format(StringHelper.concat(new String[]{"<svg width=\"{3}\" height=\"{4}\" viewBox=\"0 0 {3} {4}\">", "<defs>", "<filter id=\"{5}\" color-interpolation-filters=\"sRGB\">", "<feComponentTransfer>", "<feFuncR type=\"discrete\" tableValues=\"{0}\"></feFuncR>", "<feFuncG type=\"discrete\" tableValues=\"{1}\"></feFuncG>", "<feFuncB type=\"discrete\" tableValues=\"{2}\"></feFuncB>", "</feComponentTransfer>", "<feColorMatrix type=\"matrix\" values=\"1 0 0 0 0 0 1 0 0 0 0 0 1 0 0 1 1 1 1 -3\" result=\"selectedColor\"></feColorMatrix>", "<feComposite operator=\"out\" in=\"SourceGraphic\" result=\"notSelectedColor\"></feComposite>", "<feFlood flood-color=\"{6}\" flood-opacity=\"{7}\"></feFlood>", "<feComposite operator=\"in\" in2=\"selectedColor\"></feComposite>", "<feComposite operator=\"over\" in2=\"notSelectedColor\"></feComposite>", "</filter>", "</defs>", "</svg>"}),
                            new Object[]{tableValuesR, tableValuesG, tableValuesB, ObjectConverter.toInt(picture.getWidth(), 13), ObjectConverter.toInt(picture.getHeight(), 13), colorTag, floodColor, NumericHelper.format(opacity, "0.0", CultureInfo2.getInvariant())});
                }
            }
        } finally {
            if (ObjectConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return svg;
    }

    public static String buildImageStyle(PictureFrame picture, RenderOptions renderOptions) {
        String transform = "";
        // Rotation is converted to int before the test, so a rotate term is emitted only when that
        // converted value is non-zero.
        if (ObjectConverter.toInt(picture.getRotation(), 13) != 0) {
            transform = StringHelper.concat(transform, StringHelper.format(" rotate({0}deg)", new Object[]{ObjectConverter.toInt(picture.getRotation(), 13)}));
        }

        if (picture.getFrame().getFlipH() == 1) {
            transform = StringHelper.concat(transform, " scaleX(-1)");
        }

        if (picture.getFrame().getFlipV() == 1) {
            transform = StringHelper.concat(transform, " scaleY(-1)");
        }

        // The transform property is written only when at least one term was added, so a picture
        // with no rotation or flip gets no transform declaration.
        if (!StringHelper.isNullOrEmpty(transform)) {
            transform = StringHelper.format("transform:{0};", new Object[]{transform});
        }

        // Example: a picture at 10,20 sized 100x50, rotated 90 and flipped horizontally gives
        // "left: 10px; top: 20px; width: 100px; height: 50px;transform: rotate(90deg)
        // scaleX(-1);".
        return StringHelper.format("left: {0}px; top: {1}px; width: {2}px; height: {3}px;{4}",
                new Object[]{ObjectConverter.toInt(picture.getX(), 13), ObjectConverter.toInt(picture.getY(), 13), ObjectConverter.toInt(picture.getWidth(), 13), ObjectConverter.toInt(picture.getHeight(), 13), transform});
    }
}
