/*
 * Splits a diagram read from a stream into new diagrams of the same format, either one per
 * requested page or one per range between split points. Both modes load the source once and build
 * a destination diagram for each part. Every master of the source and the chosen pages are copied
 * into it, its page at index 0 is removed, and it is turned into an OperationResult by
 * toResultItem. The source loader is disposed in a finally block after all parts. Without a
 * license, output stops after three parts.
 */
package com.belvovio.merger.core.split;

import com.belvovio.merger.core.internaldomain.results.SplitResult;
import com.belvovio.merger.core.internaldomain.results.OperationResult;
import com.belvovio.merger.core.loaders.DiagramLoader;
import com.belvovio.merger.core.loaders.options.DiagramLoadOptions;
import com.belvovio.merger.core.savers.DiagramHelper;
import com.belvovio.merger.internal.c.a.d.Diagram;
import com.belvovio.merger.internal.c.a.d.Master;
import com.belvovio.merger.internal.c.a.d.Page;
import com.belvovio.merger.licensing.License;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Concrete implementation of Diagram splitting handler based on Aspose.Diagram API.
 */
class DiagramSplitter extends PageSplitter {

    /**
     * Range mode: each consecutive pair in the boundary array bounds one output diagram, and parts
     * carry no page number.
     */
    @Override
    protected SplitResult splitRanges(InputStream stream, long fileFormat,
                                      String password, int[] pages) throws Exception {
        final SplitResult result = new SplitResult();

        DiagramLoadOptions currentOptions = new DiagramLoadOptions(fileFormat, password);
        DiagramLoader loader = new DiagramLoader(stream, currentOptions, true);
        try {
            // For pages {3, 5} on a 6-page diagram, getPageBoundaries gives {0, 2, 4, 6}. The loop
            // then builds three diagrams from zero-based pages 0-1, 2-3 and 4-5, that is pages
            // 1-2, 3-4 and 5-6.
            Integer[] indexes = getPageBoundaries(pages, loader.getPagesCount());

            for (int i = 1; i < indexes.length; i++) {

                // Not licensed
                if (result.getItems().size() >= 3 && !License.isLicensed()) {
                    // Once three parts exist and no license is active, every later iteration is
                    // skipped. An unlicensed run therefore returns at most three parts, although
                    // the loop still runs to its end.
                    continue;
                }

                // Create new empty Diagram instance.
                DiagramLoader buffer = new DiagramLoader(true);

                // Every part receives the full master set of the source, whichever pages it holds.
                for (Master master : loader.getInstance().getMasters()) {
                    buffer.getInstance().getMasters().add(master);
                }

                // The end boundary is exclusive: j runs from indexes[i - 1] up to indexes[i] - 1.
                for (int j = indexes[i - 1]; j < indexes[i]; j++) {
                    // Take page from source Diagram.
                    Page page = loader.getInstance().getPages().get(j);
                    // Add this page to destination Diagram.
                    buffer.getInstance().getPages().add(page);
                }

                // Remove the first page of the destination Diagram.
                buffer.getInstance().getPages().remove(buffer.getInstance().getPages().get(0));
                // The removal above runs after the copies, at index 0. It drops the page the
                // destination held before them if it had one, and otherwise the first copied page.
                OperationResult item = toResultItem(buffer.getInstance(), fileFormat);

                result.getItems().addItem(item);
            }
        } finally {
            // The source loader is released whether the split completes or throws.
            if (loader != null) {
                loader.dispose();
            }
        }

        return result;
    }

    /**
     * Page mode: one output diagram per entry of pages. Each entry is a one-based page number
     * turned into an index by subtracting 1, so page 1 reads index 0.
     */
    @Override
    protected SplitResult splitPages(InputStream stream, long fileFormat,
                                     String password, int[] pages) throws Exception {
        final SplitResult result = new SplitResult();

        DiagramLoadOptions currentOptions = new DiagramLoadOptions(fileFormat, password);
        DiagramLoader loader = new DiagramLoader(stream, currentOptions, true);
        try {

            for (int pageN : pages) {
                // Not licensed
                if (result.getItems().size() >= 3 && !License.isLicensed()) {
                    continue;
                }

                // Create new empty Diagram instance.
                DiagramLoader resultDiagram = new DiagramLoader();

                for (Master master : loader.getInstance().getMasters()) {
                    resultDiagram.getInstance().getMasters().add(master);
                }

                // Take page from source Diagram.
                Page page = loader.getInstance().getPages().get(pageN - 1);
                // Add this page to destination Diagram.
                resultDiagram.getInstance().getPages().add(page);

                // Remove the first page of the destination Diagram.
                resultDiagram.getInstance().getPages().remove(resultDiagram.getInstance().getPages().get(0));
                OperationResult item = toResultItem(resultDiagram.getInstance(), fileFormat);
                // Only page mode records the requested one-based number on its part; range mode
                // leaves it unset.
                item.setPageNumber(pageN);

                result.getItems().addItem(item);
            }
        } finally {
            if (loader != null) {
                loader.dispose();
            }
        }

        return result;
    }

    /**
     * Saves through DiagramHelper in the format code the source was loaded with and wraps the
     * stream with that code. As a result, every part has the input's format.
     */
    private OperationResult toResultItem(Diagram diagram, long fileFormat) throws Exception {
        OutputStream stream = DiagramHelper.saveDiagram(diagram, fileFormat);
        return new OperationResult(stream, fileFormat);
    }
}
