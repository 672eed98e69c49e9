/*
 * Saves a document as TeX output. save processes paragraphs, sets a decode setting of the
 * underlying document to 1 while pages are rendered, and optionally writes the rendered pages for
 * investigation. It then passes the pages to writeOutput, which builds a TeXConfig from the
 * options and writes the bytes TeXWriter produces. The finally block disposes an open render
 * context, clears cached text elements and restores the earlier decode setting, even when
 * rendering or writing fails.
 */
package com.belvovio.merger.internal.c.a.pd;

import java.util.ArrayList;

class TeXSaver extends com.belvovio.merger.internal.c.a.pd.internal.metadata.MetadataBase {

    private static final java.util.logging.Logger logger = com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory.getLogger(TeXSaver.class.getName());

    static void save(com.belvovio.merger.internal.c.a.pd.ADocument document, com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream outputStream,
                     TeXSaveOptions saveOptions) {
        // Paragraphs are processed before any page is rendered.
        document.processParagraphs();

        int savedStateRespectWhitespace = 0;
        com.belvovio.merger.internal.c.a.pd.internal.config.DecodeParamsChecker dpc = null;
        com.belvovio.merger.internal.c.a.pd.internal.pages.PageRenderContext pageRenderContext = null;
        try {
            dpc = com.belvovio.merger.internal.c.a.pd.internal.config.DecodeParamsChecker.create(
                    document.getEngineDoc().getDocument().getNativeHandle());

            // The current value is kept so the finally block can put it back; the setting stays 1
            // only for the duration of this save.
            savedStateRespectWhitespace = dpc.getValue();
            dpc.setValue(1);
            // One-element arrays receive the render context and page count from renderPages; the
            // context is copied out afterwards so the finally block can dispose it.
            com.belvovio.merger.internal.c.a.pd.internal.pages.PageRenderContext[] outRenderContext = {pageRenderContext};
            int[] outPagesCount = {0};
            com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2 renderedPages = renderPages(document, outRenderContext, saveOptions, outPagesCount, isSourceFormatPdf(document));
            pageRenderContext = outRenderContext[0];
            int pagesCount = outPagesCount[0];

            // Investigation pages are saved only when an aps file or an aps directory is set.
            if (saveOptions.apsFile != null || saveOptions.apsDirectory != null) {
                saveApsPagesForInvestigationsIfNecessary(renderedPages, saveOptions.apsFile, saveOptions.apsDirectory, saveOptions.investigationFlag,
                        true, saveOptions.apsOptions, saveOptions.apsMode, toXpsDocumentInfo(document));
            }

            // The untyped list is copied into a list of RenderedPage, casting each entry, and then
            // into an ArrayList for writeOutput.
            com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<com.belvovio.merger.internal.foundation.rendering.RenderedPage> list = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2<com.belvovio.merger.internal.foundation.rendering.RenderedPage>(renderedPages.size());
            for (Object renderedPage : renderedPages) {
                list.addItem((com.belvovio.merger.internal.foundation.rendering.RenderedPage) renderedPage);
            }
             writeOutput( new ArrayList(list), outputStream, saveOptions);
            // The reported page count is the number of rendered pages, and it is set only after
            // the output has been written.
            saveOptions.setPagesCount(renderedPages.size());
        } finally {
            if (pageRenderContext != null && pageRenderContext.isOpen()) {
                pageRenderContext.dispose();
            }
            com.belvovio.merger.internal.c.a.pd.internal.text.CachedTextElement.clearCaches();
            if (dpc != null) {
                dpc.setValue(savedStateRespectWhitespace);
            }
        }
    }

    /**
     * Write rendered pages to output.
     */

    private static void writeOutput(java.util.ArrayList
                                         renderedPages, com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream outputStream,
                                     TeXSaveOptions options) {
        com.belvovio.merger.internal.c.a.pd.internal.tex.TeXConfig texConfig = buildConfig(options, outputStream);
        com.belvovio.merger.internal.c.a.pd.internal.tex.TeXWriter texWriter = new com.belvovio.merger.internal.c.a.pd.internal.tex.TeXWriter();

        byte[] bytes = null;
        try {
            // An IOException here is logged and rethrown unchecked, so nothing is written and the
            // stream is not flushed.
            bytes = texWriter.write(renderedPages, texConfig);
        } catch (java.io.IOException e) {
            logger.log(java.util.logging.Level.INFO, "Exception occur.", e);
            throw new RuntimeException("Failed to write TeX output.", e);
        }

        // When TeXWriter returns null nothing is written, but the stream is still flushed.
        if (bytes != null) {
            outputStream.write(bytes, 0, com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil.wrap(bytes).getLength());
        }

        outputStream.flush();
    }

    /**
     * Build TeX config.
     */
    private static com.belvovio.merger.internal.c.a.pd.internal.tex.TeXConfig buildConfig(TeXSaveOptions options,
                                                                                              com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream outputStream) {
        com.belvovio.merger.internal.c.a.pd.internal.tex.TeXConfig config = new com.belvovio.merger.internal.c.a.pd.internal.tex.TeXConfig();
        // Without options, the config keeps its defaults.
        if (options == null) {
            return config;
        }

        if (options.getFontNames() != null) {
            config.setFontNames((String[]) ((com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2) options.getFontNames()).toArray(new String[0]));
        }

        // With no source path, only the output directory is set, possibly to null, and the
        // separate-directory flag keeps its default.
        if (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.isNullOrEmpty(options.getSourcePath())) {
            config.setOutputDirectory(options.getOutDirectoryPath());
            return config;
        }

        // An explicit output directory wins; otherwise output goes next to the source, so source
        // docs/a.tex with no output path gives docs.
        String outputDirName = (options.getOutDirectoryPath() != null)
                ? options.getOutDirectoryPath()
                : com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.getDirectoryName(options.getSourcePath());
        config.setOutputDirectory(outputDirName);

        String sourceDirName = com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.getDirectoryName(
                com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.getFullPath(options.getSourcePath()));
        // Both sides are compared as full paths: for source docs/a.tex and output docs they match
        // and the flag is false, while output out gives true.
        boolean isSeparateDirectory = !com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.equals(
                sourceDirName, com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils.getFullPath(outputDirName));
        config.setSeparateDirectory(isSeparateDirectory);

        return config;
    }
}
