/*
 * Describes inline merge data: the raw content, a numeric content type, and a format name derived
 * from that type once in the constructor. The setters are private, so the values cannot change
 * after construction.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.MemberName;

public final class DataSource {
    private String content;

    @MemberName(name = "DataContent")
    public final String getContent() {
        return content;
    }

    @MemberName(name = "DataContent")
    private void setContent(String value) {
        content = value;
    }

    private int contentType;

    @MemberName(name = "ContentType")
    public final int getContentType() {
        return contentType;
    }

    @MemberName(name = "ContentType")
    private void setContentType(int value) {
        contentType = value;
    }

    private String format;

    @MemberName(name = "Format")
    public final String getFormat() {
        return format;
    }

    @MemberName(name = "Format")
    private void setFormat(String value) {
        format = value;
    }

    public DataSource(String dataContent, int dataType) {
        setContent(dataContent);
        setContentType(dataType);

        // Type 1 gives "xml" and type 2 gives "json". Any other value, including 0, takes the
        // default branch, and TemplateExecutor refuses type 0 before it reads the format.
        switch (dataType) {
            case 1:
                setFormat("xml");
                break;
            case 2:
                setFormat("json");
                break;
            default:
                setFormat(StringFormatter.EMPTY);
                break;
        }
    }
}
