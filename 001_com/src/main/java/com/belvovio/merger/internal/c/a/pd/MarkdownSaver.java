/*
 * Writes a document as Markdown either to a file path or to a stream. Both entry points check
 * their arguments, settle the resources directory in the options (which they modify), build a
 * Markdown model with buildMarkdown, and then let that model write itself through a writer and
 * context that are disposed in finally blocks. buildMarkdown runs every page through a fresh
 * canvas, passes the resulting text and table layouts to the matching writer, collects their
 * output per page and finally attaches the heading strategy that createHeadingStrategy chose from
 * an integer code. The resources directory must be settled before buildMarkdown, because the image
 * saver reads its path and name from the options.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l10if;
import com.belvovio.merger.internal.c.a.pd.markdownoptions.HeadingLevels;
import com.belvovio.merger.internal.c.a.pd.markdownoptions.MarkdownSaveOptions;

import java.util.Iterator;

class MarkdownSaver {

    /**
     * Saves the PDF document to a file in Markdown format.
     * 
     * @param document   PDF document that is saved as Markdown
     * @param path       File path
     * @param options    Save options
     */
    static void saveToFile(IDocument document, String path, MarkdownSaveOptions options) {
        if (options == null)
            throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.l5if("SaveOptions can't be null!");

        if (l10if.lf(path))
        {
            throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.l5if("File path must be defined!");
        }

        // Running this after buildMarkdown would leave the image saver with whatever resources
        // path the options held before.
        prepareResourcesDirectory(path, options);

        com.belvovio.merger.internal.c.a.pd.internal.l10k.lI markdown = buildMarkdown(document,  options);
        // The output is opened only after the model is built, so a failure while building leaves
        // no file handle to dispose.
        final com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.l1t fs =
            com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.l0if.lf(path);
        try
        {
            com.belvovio.merger.internal.c.a.pd.internal.l11v.lI w =
                new com.belvovio.merger.internal.c.a.pd.internal.l11v.lI(fs, options.getLineBreakStyle());

            com.belvovio.merger.internal.c.a.pd.internal.l11v.le mdTextState =
                new com.belvovio.merger.internal.c.a.pd.internal.l11v.le();
            final com.belvovio.merger.internal.c.a.pd.internal.l11v.lu mdContext =
                new com.belvovio.merger.internal.c.a.pd.internal.l11v.lu(options, mdTextState, w);
            // The inner finally disposes the context before the outer one disposes fs, so the
            // context is closed while the file it writes to is still open.
            try
            {
                markdown.lI(mdContext);
            }
            finally
            {
                if (mdContext != null)
                {
                    mdContext.dispose();
                }
            }
        }
        finally
        {
            if (fs != null)
                fs.dispose();
        }
    }

    /**
     * Saves PDF Document to the stream.
     * 
     * @param document PDF document which is to be saved as Markdown
     * @param stream   Output stream
     * @param options  Save options
     */
    static void saveToStream(ADocument document, Stream stream,  MarkdownSaveOptions options) {
        if (options == null)
        {
            throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.l5if("SaveOptions may not be null!");
        }

        if (stream == null)
        {
            throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.l5if("The output stream must be defined!");
        }

        // path stays null unless one of the branches below reaches an l1t, either the stream
        // itself or the object returned by lI() on an l0l, and reads its lI().
        String path = null;
        if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lf(stream ,
                com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.l1t.class))
        {
            com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.l1t fs =
                (com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.l1t)stream;
            path = fs.lI();
        }
        else if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lf(stream ,
                com.belvovio.merger.internal.c.a.pd.internal.l10n.l0l.class))
        {
            com.belvovio.merger.internal.c.a.pd.internal.l10n.l0l clipResultStream =
                (com.belvovio.merger.internal.c.a.pd.internal.l10n.l0l)stream;
            if (clipResultStream.lI(com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(
                    com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.l1t.class)))
            {
                com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.l1t fs =
                    (com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.l1t)clipResultStream.lI();
                path = fs.lI();
            }
        }

        // With no path found, useCurrentDirectory resolves the resources against "./" instead.
        if (path != null)
        {
            prepareResourcesDirectory(path, options);
        }
        else
        {
            useCurrentDirectory(options);
        }

        com.belvovio.merger.internal.c.a.pd.internal.l10k.lI markdown = buildMarkdown(document,  options);

        // Only mdContext is disposed here; this method never calls dispose on stream, which stays
        // with the caller.
        com.belvovio.merger.internal.c.a.pd.internal.l11v.lI w =
            new com.belvovio.merger.internal.c.a.pd.internal.l11v.lI(stream, options.getLineBreakStyle());
        com.belvovio.merger.internal.c.a.pd.internal.l11v.le mdTextState =
            new com.belvovio.merger.internal.c.a.pd.internal.l11v.le();
        final com.belvovio.merger.internal.c.a.pd.internal.l11v.lu mdContext =
            new com.belvovio.merger.internal.c.a.pd.internal.l11v.lu(options, mdTextState, w);
        try
        {
            markdown.lI(mdContext);
        }
        finally
        {
            if (mdContext != null)
            {
                mdContext.dispose();
            }
        }
    }

    /**
     * Derives a directory from path through two l1y calls and records the resources location in
     * options, so a later read of getResourcesDirectoryPath sees the result.
     */
    private static void prepareResourcesDirectory(String path, MarkdownSaveOptions options)
    {
        String _path = com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.l1y.ld(
            com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.l1y.lj(path));
        if (_path == null)
        {
            throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.lk("The file path is null.");
        }

        // If the l0y.lk test on the name holds, the derived directory itself becomes the resources
        // path and the name is cleared to ""; otherwise the name is joined onto it by l1y.lf, e.g.
        // name "images" gives l1y.lf(_path, "images").
        if (com.belvovio.merger.internal.c.a.pd.internal.l1u.l0y.lk(options.getResourcesDirectoryName()))
        {
            options.setResourcesDirectoryPath(_path);
            options.setResourcesDirectoryName("");
        }
        else
        {
            options.setResourcesDirectoryPath(com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.l1y.lf(_path,
                options.getResourcesDirectoryName()));
        }

        // create the resources directory if it does not exist yet
        if (!com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.lt.lj(options.getResourcesDirectoryPath()))
        {
            com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.lt.lI(options.getResourcesDirectoryPath());
        }
    }

    private static void useCurrentDirectory(MarkdownSaveOptions options)
    {
        prepareResourcesDirectory("./", options);
    }

    /**
     * Builds the whole model in memory before anything is written: one page object per document
     * page, in page order, followed by the heading strategy.
     */
    private static com.belvovio.merger.internal.c.a.pd.internal.l10k.lI buildMarkdown(IDocument document,  MarkdownSaveOptions options)
    {
        com.belvovio.merger.internal.c.a.pd.internal.l11t.lb headingStrategy = createHeadingStrategy(document, 
            options.getHeadingRecognitionStrategy(), options.getHeadingLevels());

        final com.belvovio.merger.internal.c.a.pd.internal.l10k.lI markdown =
            new com.belvovio.merger.internal.c.a.pd.internal.l10k.lI();

        com.belvovio.merger.internal.c.a.pd.internal.l11l.lI imageSaver =
            new com.belvovio.merger.internal.c.a.pd.internal.l11l.lI(options.getResourcesDirectoryPath(),
                options.getResourcesDirectoryName());
        imageSaver.lI(options.getUseImageHtmlTag());

        // vectorTemplate stays null unless vector graphics extraction is on; the image extractor
        // receives it either way.
        com.belvovio.merger.internal.c.a.pd.internal.l113if.ld vectorTemplate = null;
        if (options.getExtractVectorGraphics())
        {
            vectorTemplate = new com.belvovio.merger.internal.c.a.pd.internal.l113if.ld();
            vectorTemplate.lt(true);
        }

        // The extractor, filter, analyzer and scanner are all limited by the same getAreaToExtract
        // value and are shared by every page's canvas.
        com.belvovio.merger.internal.c.a.pd.internal.l6h.lI imageExtractor =
            new com.belvovio.merger.internal.c.a.pd.internal.l6h.lI(imageSaver, options.getAreaToExtract(), vectorTemplate);
        com.belvovio.merger.internal.c.a.pd.internal.l6h.lf textFragmentFilter =
            new com.belvovio.merger.internal.c.a.pd.internal.l6h.lf(options.getAreaToExtract());
        com.belvovio.merger.internal.c.a.pd.internal.l6h.lj textLineAnalyzer =
            new com.belvovio.merger.internal.c.a.pd.internal.l6h.lj(headingStrategy, options.getAreaToExtract());
        com.belvovio.merger.internal.c.a.pd.internal.l6h.lt channelScanner =
            new com.belvovio.merger.internal.c.a.pd.internal.l6h.lt(document, options.getAreaToExtract());

        // Run once on the whole document before the page loop, so every canvas receives a scanner
        // that has already been through lI().
        channelScanner.lI();

        com.belvovio.merger.internal.c.a.pd.internal.l15v.lh markdownContext =
            com.belvovio.merger.internal.c.a.pd.internal.l15v.lh.lI(new com.belvovio.merger.internal.c.a.pd.internal.l6j.l1if());
        // One outliner and one set of writers serve all pages; tableWriter shares textBlockWriter,
        // and so the image saver, with textFragmentWriter.
        com.belvovio.merger.internal.c.a.pd.internal.l6y.lj outliner =
            new com.belvovio.merger.internal.c.a.pd.internal.l6y.lj(markdownContext);

        com.belvovio.merger.internal.c.a.pd.internal.l10k.lv textBlockWriter =
            new com.belvovio.merger.internal.c.a.pd.internal.l10k.lv(imageSaver);
        com.belvovio.merger.internal.c.a.pd.internal.l10k.l0if textFragmentWriter =
            new com.belvovio.merger.internal.c.a.pd.internal.l10k.l0if(textBlockWriter);
        com.belvovio.merger.internal.c.a.pd.internal.l10k.l0t tableWriter =
            new com.belvovio.merger.internal.c.a.pd.internal.l10k.l0t(textBlockWriter , outliner);

        for (Page page : document.getPages())
        {
            // A new canvas is made for each page, while the four components passed to it are the
            // same objects on every page.
            com.belvovio.merger.internal.c.a.pd.internal.l6j.l0u canvas =
                new com.belvovio.merger.internal.c.a.pd.internal.l6j.l0u(imageExtractor, textFragmentFilter,
                    textLineAnalyzer, channelScanner);
            canvas.lI(page);

            com.belvovio.merger.internal.c.a.pd.internal.l10k.lc currentPage =
                new com.belvovio.merger.internal.c.a.pd.internal.l10k.lc();
            // Layouts are handled in the order the outliner returns them, which becomes the order
            // of the parts in currentPage.
            Iterator iterator = outliner.lI(canvas).iterator();

            while (iterator.hasNext())
            {
                com.belvovio.merger.internal.c.a.pd.internal.l6j.lc layout =
                    (com.belvovio.merger.internal.c.a.pd.internal.l6j.lc) iterator.next();
                // l0f and ly layouts go through textFragmentWriter and l1t layouts through
                // tableWriter; a layout of any other type matches no branch and adds nothing to
                // the page.
                if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lf(layout ,
                        com.belvovio.merger.internal.c.a.pd.internal.l6j.l0f.class))
                {
                    // Each writer is given the layout first and then read with lI(), so its output
                    // is collected right after each layout and before the next one is handed in.
                    textFragmentWriter.lI((com.belvovio.merger.internal.c.a.pd.internal.l6j.l0f)layout);
                    currentPage.lI(textFragmentWriter.lI());
                }
                else if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lf(layout ,
                        com.belvovio.merger.internal.c.a.pd.internal.l6j.ly.class))
                {
                    textFragmentWriter.lI((com.belvovio.merger.internal.c.a.pd.internal.l6j.ly)layout);
                    currentPage.lI(textFragmentWriter.lI());
                }
                else if (com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lf(layout ,
                        com.belvovio.merger.internal.c.a.pd.internal.l6j.l1t.class))
                {
                    tableWriter.lI((com.belvovio.merger.internal.c.a.pd.internal.l6j.l1t)layout);
                    currentPage.lI(tableWriter.lI());
                }
            }

            // Every page is added, including one whose layouts produced no output.
            markdown.lI(currentPage);
        }

        // The heading strategy is attached once, after all pages, as the same object that
        // textLineAnalyzer was built with.
        markdown.lI(headingStrategy);
        return markdown;
    }

    /**
     * Picks a heading strategy by code: 3 gives l11t.lI, 0 gives l11t.ld, and 2 gives l11t.ld only
     * when the document has at least one outline and no headingLevels were passed; every other
     * case, including code 1 or any unknown code, gives l11t.lt, built with headingLevels when
     * they are not null. For example, code 2 on a document with outlines but with explicit levels
     * still yields lt with those levels.
     */
    static com.belvovio.merger.internal.c.a.pd.internal.l11t.lb createHeadingStrategy(IDocument document, int headingRecognitionStrategy, HeadingLevels headingLevels)
    {
        final com.belvovio.merger.internal.c.a.pd.internal.l11t.lf headingStrategy;
        com.belvovio.merger.internal.c.a.pd.internal.l15v.lh markdownContext =
            com.belvovio.merger.internal.c.a.pd.internal.l15v.lh.lI(
                com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.lI.lI());

        if (headingRecognitionStrategy == 3)
        {
            headingStrategy = new com.belvovio.merger.internal.c.a.pd.internal.l11t.lI(markdownContext);
        }
        else if (headingRecognitionStrategy == 2)
        {
            // A null or empty outline list counts the same as no outlines.
            if ((document.getOutlines() != null && document.getOutlines().size() > 0) && headingLevels == null)
            {
                headingStrategy = new com.belvovio.merger.internal.c.a.pd.internal.l11t.ld(document, markdownContext);
            }
            else
            {
                headingStrategy = headingLevels != null
                    ? new com.belvovio.merger.internal.c.a.pd.internal.l11t.lt(document, headingLevels, markdownContext)
                    : new com.belvovio.merger.internal.c.a.pd.internal.l11t.lt(document, markdownContext);
            }
        }
        else if (headingRecognitionStrategy == 0)
        {
            headingStrategy = new com.belvovio.merger.internal.c.a.pd.internal.l11t.ld(document, markdownContext);
        }
        else
        {
            headingStrategy = headingLevels != null
                ? new com.belvovio.merger.internal.c.a.pd.internal.l11t.lt(document, headingLevels, markdownContext)
                : new com.belvovio.merger.internal.c.a.pd.internal.l11t.lt(document, markdownContext);
        }

        return headingStrategy;
    }
}
