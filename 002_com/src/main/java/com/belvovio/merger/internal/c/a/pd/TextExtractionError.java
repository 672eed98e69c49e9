/*
 * Holds one text extraction problem. The location is fixed at construction, and the other strings
 * start empty and are filled in by package code. Description text is accumulated in the message
 * builder; finish copies it into the description and drops the builder. After finish,
 * getMessageBuilder returns null.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public final class TextExtractionError {
    private String summary = StringFormatter.EMPTY;
    private String description = StringFormatter.EMPTY;
    private final TextExtractionErrorLocation location;
    private String fontKey = StringFormatter.EMPTY;
    private String fontName = StringFormatter.EMPTY;
    private String extractedText = StringFormatter.EMPTY;
    /**
     * Exists only until finish sets it to null.
     */
    private TextBuilder messageBuilder = new TextBuilder();

    TextExtractionError(TextExtractionErrorLocation location) {
        this.location = location;
    }

    public String getSummary() {
        return summary;
    }

    void setSummary(String value) {
        summary = value;
    }

    public String getDescription() {
        return description;
    }

    void setDescription(String value) {
        description = value;
    }

    public TextExtractionErrorLocation getLocation() {
        return location;
    }

    public String getFontKey() {
        return fontKey;
    }

    void setFontKey(String value) {
        fontKey = value;
    }

    public String getFontName() {
        return fontName;
    }

    void setFontName(String value) {
        fontName = value;
    }

    public String getExtractedText() {
        return extractedText;
    }

    void setExtractedText(String value) {
        extractedText = value;
    }

    TextBuilder getMessageBuilder() {
        return messageBuilder;
    }

    /**
     * Call once, after all appends: a second call dereferences the null builder and throws
     * NullPointerException.
     */
    void finish() {
        description = messageBuilder.toString();
        messageBuilder = null;
    }

    @Override
    public String toString() {
        // The summary line ends with an explicit CRLF, while the later lines use appendLine; a
        // null location throws here.
        TextBuilder res = new TextBuilder();
        res.append("Text extraction error. Summary: ");
        res.append(summary);
        res.append("\r\n");
        res.appendLine("Description:");
        res.appendLine(description);
        res.appendLine("Location:");
        res.appendLine(location.toString());
        return res.toString();
    }
}
