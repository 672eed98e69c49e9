/*
 * Merges word-processing documents into one by appending each input, or just its selected pages,
 * to an emptied target document, then trimming the result and saving it in the requested format.
 * Each input is loaded with its own format and password, and null entries in the list are skipped.
 * When an input's selection covers all of its pages, the whole document is appended at once.
 * Otherwise each selected page is extracted through a layout pass and appended in turn. Join
 * settings can mark an input so that its first appended section gets a different section start.
 */
package com.belvovio.merger.core.joiners;

import com.belvovio.merger.core.paging.PageRangeExtractor;
import com.belvovio.merger.core.internaldomain.DocumentReader;
import com.belvovio.merger.core.internaldomain.options.WordJoinSettings;
import com.belvovio.merger.core.loaders.DocxLoader;
import com.belvovio.merger.core.loaders.options.WordsLoadOptions;
import com.belvovio.merger.core.savers.WordsHelper;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.internal.c.a.w.Document;
import com.belvovio.merger.internal.c.a.w.LayoutCollector;

import java.io.OutputStream;
import java.util.List;

/*
 * This implementation merges documents using the document building
 * API of the aspose.words framework, page by page.
 */
final public class WordsMerger extends WordsHelper implements Joiner {

    @Override
    final public OutputStream join(List<DocumentReader> inputDocuments, long targetFormat) throws Exception {

        final DocxLoader loader = new DocxLoader();
        try {
            // Clears the new target so that the result holds only what the inputs contribute.
            loader.getInstance().removeAllChildren();

            for (int i = 0; i < inputDocuments.size(); i++) {
                final DocumentReader item = inputDocuments.get(i);
                if ( item != null) {
                    WordJoinSettings wordSettings = null;
                    // This is true only when the options are WordJoinSettings with mode 1. In that
                    // case the first appended section of this input gets section start 0.
                    boolean continuous = false;

                    final WordsLoadOptions loadOptions = new WordsLoadOptions(
                            inputDocuments.get(i).getFileFormat(),
                            inputDocuments.get(i).getPassword(),
                            false);

                    final DocxLoader inputDoc = new DocxLoader(
                            inputDocuments.get(i).getStream(),
                            loadOptions,
                            false);
                    try {
                        if ( inputDocuments.get(i).getOptions() instanceof WordJoinSettings ) {
                            wordSettings = (WordJoinSettings) inputDocuments.get(i).getOptions();
                            continuous = wordSettings != null && wordSettings.getMode() == 1;
                        }

                        // The page count drives both the all-pages shortcut and the page numbers
                        // the reader resolves below.
                        int pageCount = inputDoc.getInstance().getPageCount();

                        //shortcut for entire document
                        if ( inputDocuments.get(i).coversAllPages(pageCount) ) {
                            if ( continuous && inputDoc.getInstance().getFirstSection() != null )
                                inputDoc.getInstance().getFirstSection().getPageSetup().setSectionStart(0);

                            loader.getInstance().appendDocument(inputDoc.getInstance(), 1);
                            // The finally below still disposes the input and the reader on this path.
                            continue;
                        }

                        final com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List pageNumbers = inputDocuments.get(i).getPageNumbers(pageCount);

                        final LayoutCollector layoutCollector = new LayoutCollector(inputDoc.getInstance());

                        // The layout collector is built on the input before its page layout is
                        // updated, and the extractor is made from that collector after the update.
                        inputDoc.getInstance().updatePageLayout();
                        final PageRangeExtractor layoutExtractor = new PageRangeExtractor(layoutCollector);

                        final com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List.Enumerator enumerator = pageNumbers.iterator();
                        try {
                            for (int index = 0; index < pageNumbers.size(); index++) {
                                // Each extraction yields a separate one-page document, appended in
                                // the order of the page list; for example, pages [3, 1] put page 3
                                // before page 1.
                                final Document singlePageDoc = layoutExtractor.extractPage((Integer) pageNumbers.get(index));
                                // Only the first extracted page of a continuous input has its
                                // section start changed, which matches the whole-document path,
                                // where only the first section is changed.
                                if (index == 0 && continuous && singlePageDoc.getFirstSection() != null)
                                    singlePageDoc.getFirstSection().getPageSetup().setSectionStart(0);
                                loader.getInstance().appendDocument(singlePageDoc, 1);
                            }
                        } finally {
                            if ( Operators.is(enumerator, IDisposable.class) )
                                ((IDisposable) enumerator).dispose();
                        }
                    } finally {
                        // This disposes the loaded input, then the reader itself only when it
                        // implements IDisposable.
                        inputDoc.dispose();
                        if ( item instanceof IDisposable )
                            ((IDisposable) item).dispose();
                    }
                }
            }

            // Trimming and saving come from WordsHelper and run once on the combined document; the
            // trimmed document replaces the loader's instance before it is saved.
            loader.setInstance(trimToFirstPages(loader.getInstance()));

            return saveWithDefaultCharset(targetFormat, loader.getInstance());

        } finally {
            if ( loader != null )
                loader.dispose();
        }
    }

}
