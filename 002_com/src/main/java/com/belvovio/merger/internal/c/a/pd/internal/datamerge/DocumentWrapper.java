/*
 * Base holder that pairs one document, either an HtmlDocument or an SVGDocument, with an ownership
 * flag. Each constructor sets exactly one of the two documents and leaves the other null. Because
 * the setters are private, the document and the flag are fixed after construction. DocumentSaver
 * reads the flag through the package-private getter to decide whether to dispose the HtmlDocument
 * after saving.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGDocument;
import com.belvovio.merger.internal.c.a.pd.internal.porting.PropertyName;

abstract class DocumentWrapper {
    private HtmlDocument htmlDocument;
    private SVGDocument svgDocument;
    /**
     * When true, the consumer that saves the document disposes it afterwards. When false, the
     * creator of the document keeps that duty.
     */
    private boolean shouldBeDisposed;

    protected DocumentWrapper(HtmlDocument document) {
        // Defaults to false, so wrapping an existing document never transfers ownership of it.
        this(document, false);
    }

    protected DocumentWrapper(HtmlDocument document, boolean shouldBeDisposed) {
        setHtmlDocument(document);
        setShouldBeDisposed(shouldBeDisposed);
    }

    protected DocumentWrapper(SVGDocument document) {
        // Defaults to false, matching the HtmlDocument constructor above.
        this(document, false);
    }

    protected DocumentWrapper(SVGDocument document, boolean shouldBeDisposed) {
        setSvgDocument(document);
        setShouldBeDisposed(shouldBeDisposed);
    }

    @PropertyName(name = "DocumentHTML")
    public final HtmlDocument getHtmlDocument() {
        // Null when the wrapper was built from an SVGDocument.
        return htmlDocument;
    }

    @PropertyName(name = "DocumentHTML")
    private void setHtmlDocument(HtmlDocument value) {
        htmlDocument = value;
    }

    @PropertyName(name = "DocumentSVG")
    public final SVGDocument getSvgDocument() {
        // Null when the wrapper was built from an HtmlDocument.
        return svgDocument;
    }

    @PropertyName(name = "DocumentSVG")
    private void setSvgDocument(SVGDocument value) {
        svgDocument = value;
    }

    @PropertyName(name = "ShouldBeDisposed")
    final boolean getShouldBeDisposed() {
        return shouldBeDisposed;
    }

    @PropertyName(name = "ShouldBeDisposed")
    private void setShouldBeDisposed(boolean value) {
        shouldBeDisposed = value;
    }
}
