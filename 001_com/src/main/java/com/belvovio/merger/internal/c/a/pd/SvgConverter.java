/*
 * Converts document pages to SVG files or streams, and reads SVG text back into pages. saveAsSvg
 * resolves the target path and renders the pages to ApsPage trees. It then rewrites link file
 * names on each page so they match the per-page output names, and turns each page into an SVG
 * entry. Those entries are written to files or to a stream, loose or zipped. EmbeddedImageSaver
 * writes images and resources beside the output, or passes images to a custom strategy. Loading
 * reads the stream as UTF-8, parses it with SvgReader against a base URI, and then either stores
 * the single page on the document or converts it and updates metadata.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.foundation.rendering.ApsNode;
import com.belvovio.merger.internal.foundation.rendering.ApsPage;
import com.belvovio.merger.internal.foundation.rendering.ApsShape;
import com.belvovio.merger.internal.foundation.rendering.ContainerNode;
import com.belvovio.merger.internal.foundation.rendering.GlyphRun;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ByteArrayUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List3;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.FileStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Uri;
import com.belvovio.merger.internal.c.a.pd.internal.svgreader.SvgReader;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.text.CachedTextElement;

import java.io.File;
import java.util.Iterator;

class SvgConverter extends com.belvovio.merger.internal.c.a.pd.internal.metadata.ConverterBase {
    /**
     * Every write puts the bytes at basePath combined with fileName and returns fileName as the
     * reference to use in the SVG; images go to customStrategy first when one is set.
     */
    static class EmbeddedImageSaver extends com.belvovio.merger.internal.c.a.pd.internal.metadata.ConverterBase.FileResourceSaver implements com.belvovio.merger.internal.c.a.pd.internal.svg.ResourceSaver {
        private String basePath = StringHelper.Empty;
        /**
         * Set by createImageSaver after construction; null means images are written straight to
         * the folder.
         */
        SvgSaveOptions.EmbeddedImagesSavingStrategy customStrategy = null;

        private EmbeddedImageSaver() {}

        EmbeddedImageSaver(String basePath) {
            this.basePath = basePath;
        }

        @Override
        public String saveResource(byte[] data, String fileName) {
            return writeResource(data, fileName);
        }

        @Override
        public String saveImage(byte[] data, int imageType, String fileName) {
            return writeImage(data, imageType, fileName);
        }

        @Override
        public String saveBinary(byte[] data, String fileName) {
            return writeBinary(data, fileName);
        }

        @Override
        public final String saveText(String text, String fileName) {
            // Text is encoded as UTF-8 and then written like any other binary.
            return writeBinary(Encoding2.getUtf8().getBytes(text), fileName);
        }

        public String writeBinary(byte[] data, String fileName) {
            writeToFolder(data, fileName, this.basePath);
            return fileName;
        }

        public String writeResource(byte[] data, String fileName) {
            writeToFolder(data, fileName, this.basePath);
            return fileName;
        }

        /**
         * Returns the reference the SVG should use: fileName when the bytes were written to disk,
         * otherwise the string the custom strategy returned.
         */
        public String writeImage(byte[] data, int imageType, String fileName) {
            String s = "";

            if (this.customStrategy == null) {
                writeToFolder(data, fileName, this.basePath);
                s = fileName;
            } else {
                SvgSaveOptions.SvgImageSavingInfo savingInfo = createSavingInfo(data, imageType, fileName);
                // A one-element array lets applyCustomStrategy return the strategy's string along
                // with its status code.
                String[] s2 = { null };
                // a cancelled custom strategy falls back to writing the image next to the output
                if (0 != applyCustomStrategy(savingInfo, s2)) {
                    writeToFolder(data, fileName, this.basePath);
                    s = fileName;
                } else {
                    s = s2[0];
                }
            }
            return s;
        }

        private void writeToFolder(byte[] data, String fileName, String folder) {
            writeBytes(data, com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.combine(folder, fileName));
        }

        /**
         * Bundles the bytes, mapped image type and name for the strategy; an imageType outside 0
         * to 5 throws in toExternalImageType before the strategy is ever called.
         */
        private SvgSaveOptions.SvgImageSavingInfo createSavingInfo(byte[] data, int imageType, String fileName) {
            SvgSaveOptions.SvgImageSavingInfo svgImageSavingInfo = new SvgSaveOptions.SvgImageSavingInfo();
            svgImageSavingInfo.setImageBytes(data);
            svgImageSavingInfo.setImageType(toExternalImageType(imageType));
            svgImageSavingInfo.setImageName(fileName);
            return svgImageSavingInfo;
        }

        /**
         * The strategy always runs and result[0] is always set. It returns 0 when the result is
         * kept, after normalizeFileName adjusts it in place, and 1 when the strategy marked
         * processing cancelled.
         */
        private int applyCustomStrategy(SvgSaveOptions.SvgImageSavingInfo savingInfo, String[] result) {
            result[0] = this.customStrategy.invoke(savingInfo);
            if (!savingInfo.isCustomProcessingCancelled()) {
                normalizeFileName(result);
                return 0;
            }
            return 1;
        }

        /**
         * Maps codes 0 to 5 to Jpeg, Png, Bmp, Gif, Tiff and Unknown in that order; any other code
         * throws PdfException.
         */
        private SvgSaveOptions.SvgExternalImageType toExternalImageType(int imageType) {
            SvgSaveOptions.SvgExternalImageType svgExternalImageType = SvgSaveOptions.SvgExternalImageType.Unknown;
            switch (imageType) {
                case 0:
                    svgExternalImageType = SvgSaveOptions.SvgExternalImageType.Jpeg;
                    break;

                case 1:
                    svgExternalImageType = SvgSaveOptions.SvgExternalImageType.Png;
                    break;

                case 2:
                    svgExternalImageType = SvgSaveOptions.SvgExternalImageType.Bmp;
                    break;

                case 3:
                    svgExternalImageType = SvgSaveOptions.SvgExternalImageType.Gif;
                    break;

                case 4:
                    svgExternalImageType = SvgSaveOptions.SvgExternalImageType.Tiff;
                    break;

                case 5:
                    svgExternalImageType = SvgSaveOptions.SvgExternalImageType.Unknown;
                    break;

                default:
                    throw new PdfException("Unexpected SVG external image type detected!");

            }
            return svgExternalImageType;
        }
    }

    /**
     * Files go into the directory of the absolute output path, so an output of out/doc.svg places
     * images in the folder that holds doc.svg.
     */
    private static EmbeddedImageSaver createImageSaver(final String outputPath, final SvgSaveOptions options) {
        String s = com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.getDirectoryName(com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.getFullPath(outputPath));
        final EmbeddedImageSaver embeddedImageSaver = new EmbeddedImageSaver(s);
        embeddedImageSaver.customStrategy = options.getCustomStrategyOfEmbeddedImagesSaving();
        return embeddedImageSaver;
    }

    /**
     * When outputStream is non-null no path is resolved and targetPath stays null; otherwise
     * targetPath is the absolute output path.
     */
    static void saveAsSvg(final ADocument document, final String outputPath, final Stream outputStream, final SvgSaveOptions options) {
        String targetPath = null;

        if (outputStream == null) {
            String fullPath = com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.getFullPath(outputPath);
            // Directory mode: an existing entry at the path is deleted, a directory of that name
            // is created, and the SVG goes inside it under the same name, so /out/report.svg
            // becomes /out/report.svg/report.svg.
            if (options.isTreatTargetFileNameAsDirectory()) {
                if (com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathHelper.exists(fullPath)) {
                    com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathHelper.delete(fullPath);
                }
                if (!com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.DirectoryHelper.exists(fullPath)) {
                    com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.DirectoryHelper.createDirectory(fullPath);
                }
                fullPath = StringHelper.concat(new String[] { fullPath, File.separator, com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.getFileName(fullPath) });
            }
            targetPath = fullPath;
        }

        com.belvovio.merger.internal.c.a.pd.internal.pagerender.PageRenderContext renderContext = null;
        try {
            // renderPages returns its render context through this array, and it is copied back so
            // the finally block can release it; the last flag is true only when the document has
            // an internal document.
            com.belvovio.merger.internal.c.a.pd.internal.pagerender.PageRenderContext[] renderContexts = { renderContext };
            int[] numArray = { 0 };
            final List3<ApsPage> aps = renderPages(document, renderContexts, options, numArray, document.getInternalDocument() != null);
            renderContext = renderContexts[0];
            final int n = numArray[0];
            List2<ApsPage> list2 = new List2<ApsPage>();
            // Links on every page are renamed to the output's base name before options are applied
            // and before the pages are turned into SVG.
            Iterator iterator = enumerate(aps).iterator();
            while (iterator.hasNext()) {
                ApsPage page = (ApsPage) iterator.next();
                renameImageReferences(page, com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.getFileNameWithoutExtension(targetPath));
                list2.addItem(page);
            }
            List3<ApsPage> pages = new List3<ApsPage>(list2);
            applyOptions(enumerate(pages), options, false);
            List3<OutputEntry> svgEntries = buildSvgEntries(pages, targetPath, options);
            // The compress option decides, for both files and streams, whether the entries are
            // zipped or written separately.
            if (outputStream == null) {
                saveToFiles(svgEntries, targetPath, options.isCompressOutputToZipArchive());
            } else {
                saveToStream(svgEntries, outputStream, options.isCompressOutputToZipArchive());
            }
        } catch (RuntimeException e) {
            throw new PdfException(e.getMessage());
        } finally {
            if (renderContext != null && renderContext.isActive()) {
                renderContext.release();
            }
            CachedTextElement.clearCaches();
        }
    }

    /**
     * Empties the input queue and builds one OutputEntry per page. Page 1 is named dir/base plus
     * the extension, and page N (N of 2 or more) is named dir/base_N plus the extension. For
     * example, /out/doc.svg with three pages gives doc.svg, doc_2.svg and doc_3.svg. Zipping
     * forces the extension to .svg; otherwise the output path's own extension is reused.
     */
    private static List3<OutputEntry> buildSvgEntries(final List3<ApsPage> svgDocuments, final String outputPath, final SvgSaveOptions options) {
        List3<OutputEntry> entries = new List3<OutputEntry>();
        int n1 = 0;

        String s = StringHelper.Empty;
        String defaultZipItemExtension = StringHelper.Empty;
        if (options.isCompressOutputToZipArchive()) {
            s = ".svg";

        } else {
            s = com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.getExtension(outputPath);
        }
        defaultZipItemExtension = StringHelper.concat(new String[] { com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.getDirectoryName(outputPath), File.separator, com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.getFileNameWithoutExtension(outputPath), s });
        int n2 = 0;
        while (svgDocuments.size() > 0) {
            // n2 keeps the previous page number and n1 becomes the current 1-based page number, so
            // the first pass gets 1 and keeps the unsuffixed name.
            n1 = n2;
            // pages after the first get a numbered suffix
            if (++n1 >= 2) {
                defaultZipItemExtension = StringHelper.concat(new String[] { com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.getDirectoryName(outputPath), File.separator, com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.getFileNameWithoutExtension(outputPath), "_", IntParser.toString(n1), s });
            }
            final ApsPage ap = svgDocuments.dequeue();
            // Each page is rendered on its own and its SVG text is stored as UTF-8 bytes.
            final String svgString = renderSvg(new ApsPage[] { ap }, outputPath, options);
            final byte[] bytes = Encoding2.getUtf8().getBytes(svgString);
            entries.enqueue(new OutputEntry(defaultZipItemExtension, bytes));
            n2 = n1;
        }
        return entries;
    }

    /**
     * Callers pass a single page. Without a custom strategy, toSvgString receives the whole array,
     * a copy of the empty rectangle and the scale-to-pixels option.
     */
    private static String renderSvg(final ApsPage[] pages, final String outputPath, final SvgSaveOptions options) {
        String empty = StringHelper.Empty;
        // With a custom image strategy the page's images are written through the saver, and the
        // SVG text it renders is returned.
        if (hasCustomImageStrategy(options)) {
            // A new saver, rooted at the output folder, is created for each page.
            final EmbeddedImageSaver createImageSaver = createImageSaver(outputPath, options);
            empty = com.belvovio.merger.internal.c.a.pd.internal.svg.SvgWriter.save(pages[0], true, createImageSaver);
        }
        else {
            empty = com.belvovio.merger.internal.c.a.pd.internal.svg.SvgWriter.toSvgString(pages, true, RectangleF2.Empty.copy(), options.isScaleToPixels());
        }
        return empty;
    }

    /**
     * Walks the node tree recursively and rewrites link file names to match buildSvgEntries'
     * naming. A link to page 1 becomes str.svg, and a link to page N of 2 or more becomes
     * str_N.svg. For example, with str doc and a link to page 3, the name is doc_3.svg.
     */
    private static void renameImageReferences(final ContainerNode containerNode, final String str) {
        for (int i = 0; i < containerNode.getChildCount(); ++i) {
            ApsNode node = containerNode.getChild(i);

            // Containers are descended into, so links at any depth are rewritten.
            if (com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast.isInstance(node, ContainerNode.class)) {
                renameImageReferences(com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast.cast(node, ContainerNode.class), str);
            }
            else {
                if (com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast.isInstance(node, GlyphRun.class)) {
                    final GlyphRun glyphRun = com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast.cast(node, GlyphRun.class);
                    // Only links of type 7 with a non-empty target are renamed; glyph runs and
                    // shapes follow the same rule.
                    if (glyphRun.getLink() != null && glyphRun.getLink().getLinkType() == 7 && !StringHelper.isNullOrEmpty(glyphRun.getLink().getTarget())) {
                        String str2 = "";
                        if (glyphRun.getLink().getPageNumber() >= 2) {
                            str2 = StringHelper.concat(new String[] { "_", IntParser.toString(glyphRun.getLink().getPageNumber()) });
                        }
                        glyphRun.getLink().setFileName(StringHelper.format("{0}{1}.svg", new Object[] { str, str2 }));
                    }
                }
                else {
                    // Nodes that are neither containers, glyph runs nor shapes are left as they
                    // are.
                    if (!com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast.isInstance(node, ApsShape.class)) {
                        continue;
                    }
                    final ApsShape shape = com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast.cast(node, ApsShape.class);
                    if (shape.getLink() == null || shape.getLink().getLinkType() != 7) {
                        continue;
                    }
                    if (StringHelper.isNullOrEmpty(shape.getLink().getTarget())) {
                        continue;
                    }
                    String str3 = "";
                    if (shape.getLink().getPageNumber() >= 2) {
                        str3 = StringHelper.concat(new String[] { "_", IntParser.toString(shape.getLink().getPageNumber()) });
                    }
                    shape.getLink().setFileName(StringHelper.format("{0}{1}.svg", new Object[] { str, str3 }));
                }
            }
        }
    }

    private static boolean hasCustomImageStrategy(final SvgSaveOptions svgSaveOptions) {
        return svgSaveOptions.getCustomStrategyOfEmbeddedImagesSaving() != null;
    }

    /**
     * In Aps mode the parsed pages replace the document's Aps pages and the method returns with no
     * conversion or metadata update. Otherwise the pages are converted into the document and the
     * metadata is stamped with the current local time.
     */
    static void loadSvgIntoDocument(final Stream stream, final ADocument document, final SvgLoadOptions options) {
        List2<ApsPage> loadSvgPages = loadSvgPages(stream, options);
        if (isApsMode(document.getConversionMode())) {
            document.setApsPages(loadSvgPages);
            return;
        }
        convertApsPagesToPdfDocument(loadSvgPages, document, options);
        updateMetadata(document, "Aspose.PDF.SvgToPdfConverter", CalendarDate.now().toLocalString());
    }

    static List2<ApsPage> loadSvgPages(final Stream stream, final SvgLoadOptions options) {
        // The whole stream is read as UTF-8 text before parsing begins.
        final String svgText = readAllText(stream, Encoding2.getUtf8());
        final String basePath = options.getBasePath();
        return loadSvgPagesFromText(options, svgText, basePath);
    }

    static List2<ApsPage> loadSvgPagesFromText(final SvgLoadOptions options, final String s, final String basePath) {
        return loadSvgPage(s, createSvgLoader(options, null), basePath);
    }

    private static SvgReader createSvgLoader(final SvgLoadOptions options, final Stream stream) {
        String empty = StringHelper.Empty;
        if (!StringHelper.isNullOrEmpty(options.getBasePath())) {
            empty = options.getBasePath();
        }
        else if (com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast.isInstance(stream, FileStream2.class)) {
            empty = com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast.cast(stream, FileStream2.class).getName();
        }
        return new SvgReader(new ResourceResolver());
    }

    private static List2<ApsPage> loadSvgPage(final String svgText, final SvgReader reader, final String basePath) {
        // Relative references in the SVG resolve against basePath, which is itself resolved
        // against the current directory with a trailing slash; each SVG text yields exactly one
        // page.
        final ApsPage page = reader.read(svgText, new Uri(new Uri(StringHelper.concat(new String[] { ByteArrayUtils.getCurrentDirectory(), "/" })), basePath));
        final List2<ApsPage> list2 = new List2<ApsPage>();
        list2.addItem(page);
        return list2;
    }

    private static boolean isSvgLoadAllowed(SvgLoadOptions options) {
        return true;
    }

}
