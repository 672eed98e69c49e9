/*
 * Turns a SourceDocument into an HTMLDocument. It reads the stream to the end as text, parses it
 * with MarkupParser and serializes it back, then builds the document from that normalized markup
 * with the source's base URI and configuration. load hands the new document to the caller inside a
 * ResultHolder, while saveAs writes it to a path and disposes it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDocument;
import com.belvovio.merger.internal.c.a.pd.internal.markup.MarkupParser;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.MarkupSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamTextReader;

final class DocumentLoader implements SourceLoader {
    @Override
    public final ResultHolder<HTMLDocument> load(SourceDocument document) {
        return new ResultHolder<HTMLDocument>(createDocument(document));
    }

    @Override
    public final OperationResult saveAs(SourceDocument document, String filePath) {
        HTMLDocument output = createDocument(document);
        try
        {
            // Disposal runs in finally, so the document is released even when saving throws, and
            // the exception still propagates.
            output.save(filePath);
        }
        finally
        {
            if (output != null) {
                output.dispose();
            }
        }

        return OperationResult.EMPTY;
    }

    private HTMLDocument createDocument(SourceDocument sourceDocument) {
        Stream inputStream = sourceDocument.getSourceStream();
        StreamTextReader reader = new StreamTextReader(inputStream);
        String htmlString = reader.readToEnd();
        // The parse-then-serialize round trip produces the markup string that is actually given to
        // HTMLDocument.
        String normalizedData = MarkupSerializer.serialize(new MarkupParser().parse(htmlString));
        HTMLDocument document = new HTMLDocument(normalizedData, sourceDocument.getBaseUri(),
            sourceDocument.getConfiguration());
        return document;
    }
}
