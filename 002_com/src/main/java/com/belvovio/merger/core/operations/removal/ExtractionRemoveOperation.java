package com.belvovio.merger.core.operations.removal;

import com.belvovio.merger.core.extraction.ExtractionFactory;
import com.belvovio.merger.core.internaldomain.options.InternalPagedOptions;
import com.belvovio.merger.core.internaldomain.options.InternalRemovePagesOptions;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Removes pages by extracting the pages that stay, in document order, with the extraction
 * operation of the format (which applies the evaluation trim). A family only supplies its page
 * count.
 */
public abstract class ExtractionRemoveOperation implements RemoveOperation {

    @Override
    public final OutputStream remove(InputStream document, InternalRemovePagesOptions options) throws Exception {
        // The document is read twice: once for the page count and once by the extraction.
        byte[] content = IOUtils.toByteArray(document);
        int pagesCount = getPagesCount(new ByteArrayInputStream(content), options);

        List<Integer> pagesToRemove = options.getPages();
        List<Integer> pagesToKeep = new ArrayList<Integer>();
        for (int page = 1; page <= pagesCount; page++) {
            if (!pagesToRemove.contains(page)) {
                pagesToKeep.add(page);
            }
        }

        InternalPagedOptions extractOptions = new InternalPagedOptions(options.getFileFormat(), options.getPassword(),
                ArrayUtils.toPrimitive(pagesToKeep.toArray(new Integer[0])));
        return new ExtractionFactory().getOperation(options.getFileFormat()).apply(new ByteArrayInputStream(content), extractOptions);
    }

    /**
     * Number of pages of the whole document, without the evaluation limit.
     */
    protected abstract int getPagesCount(InputStream document, InternalLoadOptions options) throws Exception;
}
