/*
 * Collects the DocumentResult objects produced by one operation in the internal List type and
 * shows them to callers as a java.util.List. getDocuments and setDocuments convert with toJava and
 * fromJava on each call.
 */
package com.belvovio.merger.legacy.domain.result;

import com.belvovio.merger.utils.common.Public;

public class MultiDocumentResult {
    @Public
    public final java.util.List<DocumentResult> getDocuments() {
        return com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List.toJava(getDocumentList());
    }

    public com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<DocumentResult> getDocumentList() {
        return documentList;
    }

    @Public
    public final void setDocuments(java.util.List<DocumentResult> value) {
        setDocumentList(com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List.fromJava(value));
    }

    void setDocumentList(com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<DocumentResult> documentList) {
        this.documentList = documentList;
    }

    private com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<DocumentResult> documentList;

    @Public
    public MultiDocumentResult() {
        // Starts with an empty list rather than null, so getDocuments has a list to convert before
        // any documents are set.
        setDocuments(new com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List<DocumentResult>());
    }
}
