/*
 * Merges a data payload, read from a stream or given as a string, into a private copy of a
 * template HtmlDocument and returns that copy. The constructor reparses the template's outer HTML
 * with its base URI and the given configuration, so merges never modify the caller's document. For
 * streams, loadFromStream reads all the text and detects the format when no type is given.
 * loadFromString then calls convertTo, which uses createLoader to pick an engine by format name
 * and runs DataMergeProcessor over the copy. Only "xml" produces an engine. "json" throws
 * NotSupportedException2, and any other value, including an empty one, throws ArgumentException.
 * The same copy is returned on every call, so repeated loads merge into one instance.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.porting.PropertyName;
import com.belvovio.merger.internal.c.a.pd.internal.porting.RenderingIntentMap;
import com.belvovio.merger.internal.c.a.pd.internal.templating.TemplateOptions;

public class HtmlLoader implements TemplateLoader {
    private String errorMessage;
    private final HtmlDocument document;
    /**
     * createLoader switches on the position returned by indexOf: 0 means json and 1 means xml, so
     * reordering these names changes which branch runs.
     */
    private static final RenderingIntentMap DATA_FORMATS = new RenderingIntentMap("json", "xml");

    public HtmlLoader(HtmlDocument document, Configuration configuration) {
        // Builds an independent copy from the markup, keeping the original base URI so that
        // relative references resolve as they did in the template.
        this.document = new HtmlDocument(document.getDocumentElement().getOuterHTML(), document.getBaseURI(), configuration);
    }

    @Override
    public final HtmlDocument loadFromStream(Stream stream, String dataType, TemplateOptions options) {
        String data;
        // The reader is disposed in the finally block even if reading fails, and the text is fully
        // buffered before any merging starts.
        StreamReader reader = new StreamReader(stream);
        try {
            data = reader.readToEnd();
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }

        String destinationDataFormat = dataType;
        if (StringFormatter.isNullOrEmpty(destinationDataFormat)) {
            // Only an empty or null dataType triggers detection. For example, "  <a/>" becomes
            // "xml", "[1]" becomes "json" and then fails as unsupported, and "abc" becomes "" and
            // is rejected as an unsupported format.
            destinationDataFormat = detectFormat(data);
        }

        return loadFromString(data, destinationDataFormat, options);
    }

    @Override
    public final HtmlDocument loadFromString(String data, String dataType, TemplateOptions options) {
        convertTo(data, dataType, options);
        // Always the same field instance, already changed in place by the merge.
        return document;
    }

    private TemplateEngine createLoader(String dataType) {
        // Lowercasing lets "XML" or "Json" match the stored names.
        switch (DATA_FORMATS.indexOf(StringFormatter.toLower(dataType))) {
            case 0:
                // JSON data is not handled by this loader.
                throw new NotSupportedException2();
            case 1:
                // The engine works on the same document copy that loadFromString returns.
                return new XmlTemplateEngine(document);
            default:
                throw new ArgumentException("Unsupported data format");
        }
    }

    // Guesses the data format from the first non-blank character.
    private String detectFormat(String data) {
        // Trimming means leading whitespace or newlines do not hide the first significant
        // character.
        String trimmedData = StringFormatter.trim(data);
        if (StringFormatter.startsWith(trimmedData, "<")) {
            return "xml";
        } else if (StringFormatter.startsWith(trimmedData, "{") || StringFormatter.startsWith(trimmedData, "[")) {
            return "json";
        } else {
            return "";
        }
    }

    private void convertTo(String data, String dataType, TemplateOptions options) {
        // createLoader runs before merge, so an unsupported format throws before the document is
        // touched.
        new DataMergeProcessor(getDocument()).merge(createLoader(dataType), data, options);
    }


    @PropertyName(name = "ErrorMessage")
    public final String getErrorMessage() {
        return errorMessage;
    }

    @PropertyName(name = "ErrorMessage")
    private void setErrorMessage(String value) {
        errorMessage = value;
    }

    @PropertyName(name = "Document")
    public final HtmlDocument getDocument() {
        return document;
    }
}
