/*
 * Adapts a core page read to the legacy DocumentInfo: the legacy options are mapped to core load
 * options, each core page becomes a legacy PageInfo, the size comes from the core result, and
 * format, extension and password are copied from the options.
 */
package com.belvovio.merger.legacy.processing.info;

import com.belvovio.merger.core.internaldomain.DocumentInfo2;
import com.belvovio.merger.core.internaldomain.PageInfo2;
import com.belvovio.merger.core.pageloader.DocumentPageReader;
import com.belvovio.merger.legacy.domain.DocumentInfo;
import com.belvovio.merger.legacy.domain.PageInfo;
import com.belvovio.merger.legacy.domain.format.FileFormat;
import com.belvovio.merger.legacy.domain.options.contracts.Options;
import com.belvovio.merger.legacy.processing.CoreOptionsMapper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the pages of a document through core's DocumentPageReader. The format, extension and
 * password come from the options; the largest page width and height are those of the pages read.
 */
public class DocumentInfoProcessor {

    public final DocumentInfo getDocumentInfo(InputStream documentStream, Options options) throws Exception {
        // Only this call reads documentStream; every later step works from the returned
        // DocumentInfo2.
        DocumentInfo2 basicInfo = new DocumentPageReader().readPages(documentStream, CoreOptionsMapper.toLoadOptions(options));
        DocumentInfo info = new DocumentInfo();
        List<PageInfo> pages = new ArrayList<PageInfo>();
        for (PageInfo2 page : basicInfo.getPages()) {
            // The page number is copied from the core page, not counted here.
            pages.add(new PageInfo(page.getWidth(), page.getHeight(), page.getPageNumber()));
            // Running maxima: widths 600, 800, 700 in turn leave 800, provided the new
            // DocumentInfo starts lower.
            info.setMaxPageWidth(Math.max(info.getMaxPageWidth(), page.getWidth()));
            info.setMaxPageHeight(Math.max(info.getMaxPageHeight(), page.getHeight()));
        }
        info.setPages(pages);
        info.setSize(basicInfo.getSize());
        info.setFileFormat(options.getFileFormat());
        info.setExtension(FileFormat.fileExtension(options.getFileFormat()));
        info.setPassword(options.getPassword());
        return info;
    }
}
