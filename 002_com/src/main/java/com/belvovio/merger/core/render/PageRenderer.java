/*
 * Contract for previews: it reads a document stream with the preview options and returns one
 * PageOutput per rendered page, each carrying its page number.
 */
package com.belvovio.merger.core.render;

import com.belvovio.merger.core.internaldomain.options.InternalPreviewOptions;
import com.belvovio.merger.core.internaldomain.preview.PageOutput;

import java.io.InputStream;
import java.util.List;

/**
 * Renders the chosen pages of a document of one format family to images.
 */
public interface PageRenderer {
    List<PageOutput> convert(InputStream document, InternalPreviewOptions options) throws Exception;
}
