/*
 * Builds the info a handler is expected to report for a document and compares a handler's actual
 * info against it. The expected page count comes from the example processor for the legacy format
 * code, and the comparison is split in two: general properties (extension, page count) and
 * per-page properties. Each comparison returns the names of the differing items joined by spaces,
 * so an empty string means a match. Null page lists count as empty.
 */
package com.belvovio.merger.tests.common;

import com.belvovio.merger.legacy.domain.DocumentInfo;
import com.belvovio.merger.legacy.domain.PageInfo;
import com.belvovio.merger.legacy.domain.format.FileFormat;
import com.belvovio.merger.tests.examples.ExampleProcessorsFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Document info comparer of the handler tests.
 */
public final class DocumentInfoComparer {
    private DocumentInfoComparer() {
    }

    /**
     * The info expected for a document: its extension and one page entry per page (sizes are
     * not known here and stay 0).
     */
    public static DocumentInfo expectedInfo(InputStream stream, String password, long format) throws Exception {
        DocumentInfo info = new DocumentInfo();
        info.setExtension(FileFormat.fileExtension(Long.valueOf(format)));
        info.setPassword(password);
        int count = ExampleProcessorsFactory.getProcessor(format).pagesCount(stream, format, password);
        List<PageInfo> pages = new ArrayList<PageInfo>();
        // Pages are numbered from 1: a count of 3 gives pages 1, 2 and 3, each with width and
        // height 0.
        for (int i = 1; i <= count; i++) {
            pages.add(new PageInfo(0, 0, i));
        }
        info.setPages(pages);
        return info;
    }

    /** The names of the general properties that differ (extension, page count); "" when none. */
    public static String generalDifferences(DocumentInfo expected, DocumentInfo actual) {
        StringBuilder diff = new StringBuilder();
        if (!strip(expected.getExtension()).equalsIgnoreCase(strip(actual.getExtension()))) {
            diff.append("Extension ");
        }
        if (size(expected.getPages()) != size(actual.getPages())) {
            diff.append("PagesCount ");
        }
        return diff.toString().trim();
    }

    /** The pages whose numbers differ, or whose size is not positive; "" when none. */
    public static String pageDifferences(DocumentInfo expected, DocumentInfo actual) {
        StringBuilder diff = new StringBuilder();
        List<PageInfo> expectedPages = expected.getPages();
        List<PageInfo> actualPages = actual.getPages();
        // Only the pages both lists share are compared; a difference in page count is reported by
        // generalDifferences, not here.
        for (int i = 0; i < Math.min(size(expectedPages), size(actualPages)); i++) {
            PageInfo page = actualPages.get(i);
            // Sizes are checked on the actual pages only, because the expected ones are always 0.
            if (page.getPageNumber() != expectedPages.get(i).getPageNumber() || page.getWidth() <= 0 || page.getHeight() <= 0) {
                diff.append("Page").append(i + 1).append(' ');
            }
        }
        return diff.toString().trim();
    }

    private static String strip(String extension) {
        // With the leading dot removed and equalsIgnoreCase used by the caller, ".PDF" and "pdf"
        // compare equal; null becomes "".
        return extension == null ? "" : extension.startsWith(".") ? extension.substring(1) : extension;
    }

    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
