/*
 * Describes where something happened in a source: a line, a column, byte and UTF-16 offsets, the
 * related node and the URI. All are set once in the constructor and read back through getters.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;

@DOMObjectAttribute
@DOMNameAttribute(name = "DOMLocator")
public class DOMLocator {
    private long lineNumber;
    private long columnNumber;
    private long byteOffset;
    private long utf16Offset;
    private Node relatedNode;
    private String uri;

    /**
     * All six values are stored unchecked; the four positions are longs with no range enforced,
     * and relatedNode or uri may be null.
     */
    public DOMLocator(long lineNumber, long columnNumber, long byteOffset, long utf16Offset, Node relatedNode,
                      String uri) {
        this.lineNumber = lineNumber;
        this.columnNumber = columnNumber;
        this.byteOffset = byteOffset;
        this.utf16Offset = utf16Offset;
        this.relatedNode = relatedNode;
        this.uri = uri;
    }

    /**
     * The DOMNameAttribute names on the getters are literal strings, so renaming a Java method
     * leaves its annotated name unchanged.
     */
    @DOMNameAttribute(name = "lineNumber")
    public long getLineNumber() {
        return lineNumber;
    }

    @DOMNameAttribute(name = "columnNumber")
    public long getColumnNumber() {
        return columnNumber;
    }

    @DOMNameAttribute(name = "byteOffset")
    public long getByteOffset() {
        return byteOffset;
    }

    @DOMNameAttribute(name = "utf16Offset")
    public long getUtf16Offset() {
        return utf16Offset;
    }

    @DOMNameAttribute(name = "relatedNode")
    public Node getRelatedNode() {
        return relatedNode;
    }

    @DOMNameAttribute(name = "uri")
    public String getUri() {
        return uri;
    }
}
