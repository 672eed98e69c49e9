package com.belvovio.merger.legacy.processing.split;

import com.belvovio.merger.core.internaldomain.results.OperationResult;
import com.belvovio.merger.core.internaldomain.results.SplitResult;
import com.belvovio.merger.legacy.domain.options.PageSplitOptions;
import com.belvovio.merger.legacy.domain.options.TextSplitOptions;
import com.belvovio.merger.legacy.domain.result.DocumentResult;
import com.belvovio.merger.legacy.domain.result.MultiDocumentResult;
import com.belvovio.merger.legacy.processing.CoreOptionsMapper;
import org.apache.commons.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits a document by pages (one part per listed page, or the listed pages as the first pages of
 * the parts) or a text document by lines, through core's SplitProcessor. Every part keeps the
 * legacy code of the document.
 */
public class SplitProcessor {

    public final MultiDocumentResult split(InputStream documentStream, PageSplitOptions options) throws Exception {
        InputStream document = buffered(documentStream);
        return toResult(new com.belvovio.merger.core.operations.split.SplitProcessor()
                .split(document, CoreOptionsMapper.toInternalOptions(options, document)), options.getFileFormat());
    }

    public final MultiDocumentResult split(InputStream documentStream, TextSplitOptions options) throws Exception {
        InputStream document = buffered(documentStream);
        return toResult(new com.belvovio.merger.core.operations.split.SplitProcessor()
                .split(document, CoreOptionsMapper.toInternalOptions(options, document)), options.getFileFormat());
    }

    /** The document in memory: the options may read it for its page or line count before core splits it. */
    private static InputStream buffered(InputStream documentStream) throws Exception {
        return new ByteArrayInputStream(IOUtils.toByteArray(documentStream));
    }

    private static MultiDocumentResult toResult(SplitResult splitResult, long fileFormat) {
        List<DocumentResult> documents = new ArrayList<DocumentResult>();
        for (OperationResult part : splitResult.getItems()) {
            documents.add(CoreOptionsMapper.toResult(part, fileFormat));
        }
        MultiDocumentResult result = new MultiDocumentResult();
        result.setDocuments(documents);
        return result;
    }
}
