/*
 * Merges diagram documents into a new diagram by moving selected pages from each source into it in
 * list order. Page IDs are renumbered above the highest ID the new diagram already holds. The
 * result's first page is then removed, the pages are trimmed, and the diagram is saved in the
 * requested format; the result loader is disposed in every case.
 */
package com.belvovio.merger.core.joiners;

import com.belvovio.merger.core.internaldomain.DocumentReader;
import com.belvovio.merger.core.loaders.DiagramLoader;
import com.belvovio.merger.core.loaders.options.DiagramLoadOptions;
import com.belvovio.merger.core.savers.DiagramHelper;
import com.belvovio.merger.internal.c.a.d.Master;
import com.belvovio.merger.internal.c.a.d.Page;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Class responsible for joining several documents (as a list of streams) into one resulting document.
 * The joiner adds the selected diagram pages of each document to one resulting diagram;
 * the masters are taken from the first document.
 */

final class PageJoiner extends DiagramHelper implements Joiner {

    @Override
    public final OutputStream join(List<DocumentReader> documents, long resultFileFormat)
            throws Exception
    {
        DiagramLoader resultInstance = new DiagramLoader();
        try {
            int currentMaxPageId = 0;
            // Starts from the largest existing page ID so renumbered pages do not reuse it. If the
            // new diagram holds one page with ID 0, the first copied page gets 1, the next 2, and
            // numbering continues across all sources.
            for (Page page : resultInstance.getInstance().getPages()) {
                currentMaxPageId = currentMaxPageId > page.getID() ? currentMaxPageId : page.getID();
            }

            for (int i = 0; i < documents.size(); i++) {
                // Unlike DocumentJoiner, each source is loaded with its own format code and
                // password.
                DiagramLoadOptions loadOptions = new DiagramLoadOptions(
                        documents.get(i).getFileFormat(), documents.get(i).getPassword());

                DiagramLoader sourceInstance = new DiagramLoader(documents.get(i).getStream(), loadOptions, false);
                if (i == 0)
                {
                    for (Master currentMaster : sourceInstance.getInstance().getMasters()) {
                        resultInstance.getInstance().getMasters().add(currentMaster);
                    }
                }
                Iterator pageIterator = documents.get(i)
                        .getPageNumbers(sourceInstance.getInstance().getPages().getCount()).iterator();
                try {
                    while (pageIterator.hasNext()) {
                        int j = Operators.unboxing(pageIterator.next(), int.class).intValue();
                        // Page numbers are 1-based, and the source page object itself is added,
                        // not a copy.
                        Page currentPage = sourceInstance.getInstance().getPages().get(j - 1);
                        currentPage.setID(++currentMaxPageId);
                        resultInstance.getInstance().getPages().add(currentPage);
                    }
                } finally {
                    if (Operators.is(pageIterator, IDisposable.class)) {
                        ((IDisposable) pageIterator).dispose();
                    }
                }
            }

            // Removes the page at index 0, which comes before every appended page whenever the new
            // diagram began with one.
            resultInstance.getInstance().getPages().remove(resultInstance.getInstance().getPages().get(0));
            trimPages(resultInstance.getInstance());
            return saveDiagram(resultInstance.getInstance(), resultFileFormat);
        } finally {
            if (resultInstance != null) {
                resultInstance.dispose();
            }
        }
    }
}
