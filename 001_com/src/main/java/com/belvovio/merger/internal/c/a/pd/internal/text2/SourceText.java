package com.belvovio.merger.internal.c.a.pd.internal.text2;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.IndexerMetadata;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.textcore.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.textcore.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.GC;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentOutOfRangeException2;

/**
 * \htmlonly
 * <style>div.jd-tagdata { margin-top: -20px; } #pagedata { border-top: 0px none; margin-top: 0px; padding: 0; }</style>
 * <ul style="border-bottom: 1px solid #e5e5e5;" class="nav nav-tabs devsite-language-selector">
 * 	<li><a class="active" data-language="csharp">.NET Class Library</a></li>
 * 	<li><a data-language="cpp">C++</a></li>
 * 	<li><a data-language="java">Java</a></li>
 * </ul>
 * <div style="padding-top: 15px;"></div>
 * \endhtmlonly
 * \if java
 * Provides source text of the markdown document.
 * \endif
 * \if csharp
 * Provides source text of the markdown document.
 * \endif
 * \if cpp
 * Provides source text of the markdown document.
 * \endif
 */
@Exported
@AbstractMarker
@DocReference(enabled = true, matchMode = "origin", prefix = "", name = "", fullName = "", truncatedName = "", docId = "T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText")
@Api
public abstract class SourceText implements Disposable {
    /**
     * This holds the line index, which stays null until getLines is first called and is then kept
     * for the life of the object.
     */
    @Internal
    @DocReference(docId = "F:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.lines")
    private Vp8Residual lines;

    /**
     * \hideinitializer
     * \if java
     * Returns the encoding of this source text.
     * \endif
     * \if csharp
     * Returns the encoding of this source text.
     * \endif
     * \if cpp
     * Returns the encoding of this source text.
     * \endif
     * \endhtmlonly
     * \delegates
     * \field Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.Encoding.get Returns the encoding of this source text.
     */
    @PropertyMarker
    @Exported
    @Api
    @AbstractMarker
    @DocReference(enabled = true, matchMode = "origin", prefix = "", name = "", fullName = "", truncatedName = "", docId = "P:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.Encoding")
    public abstract Encoding2 getEncoding();

    /**
     * \hideinitializer
     * \if java
     * Returns the number of characters in the source text.
     * \endif
     * \if csharp
     * Returns the number of characters in the source text.
     * \endif
     * \if cpp
     * Returns the number of characters in the source text.
     * \endif
     * \endhtmlonly
     * \delegates
     * \field Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.Length.get Returns the number of characters in the source text.
     */
    @PropertyMarker
    @Exported
    @Api
    @AbstractMarker
    @DocReference(enabled = true, matchMode = "origin", prefix = "", name = "", fullName = "", truncatedName = "", docId = "P:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.Length")
    public abstract int getLength();

    /**
     * \if java
     * Source text string indexer.
     * \endif
     * \if csharp
     * Source text string indexer.
     * \endif
     * \if cpp
     * Source text string indexer.
     * \endif
     * \param index \if java
     * The zero-based index of a character in this source text.
     * \endif
     * \if csharp
     * The zero-based index of a character in this source text.
     * \endif
     * \if cpp
     * The zero-based index of a character in this source text.
     * \endif
     */
    @IndexerMetadata
    @Exported
    @AbstractMarker
    @DocReference(docId = "I:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.Index")
    public abstract char charAt(int index);

    /**
     * \hideinitializer
     * \if java
     * Returns a <see cref="TextSpan" /> spanning the source text.
     * \endif
     * \if csharp
     * Returns a <see cref="TextSpan" /> spanning the source text.
     * \endif
     * \if cpp
     * Returns a <see cref="TextSpan" /> spanning the source text.
     * \endif
     * \endhtmlonly
     * \delegates
     * \field Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.Span.get Returns a <see cref="TextSpan" /> spanning the source text.
     */
    @PropertyMarker
    @Exported
    @Api
    @ApiNotes
    @DocReference(enabled = true, matchMode = "origin", prefix = "", name = "", fullName = "", truncatedName = "", docId = "P:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.Span")
    public TextSpan getSpan() {
        // A new span is built on each call. It always starts at 0 and its length follows
        // getLength.
        return new TextSpan(0, getLength());
    }

    /**
     * \hideinitializer
     * \if java
     * Returns source text lines.
     * \endif
     * \if csharp
     * Returns source text lines.
     * \endif
     * \if cpp
     * Returns source text lines.
     * \endif
     * \endhtmlonly
     * \delegates
     * \field Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.Lines.get Returns source text lines.
     */
    @PropertyMarker
    @Exported
    @Api
    @DocReference(enabled = true, matchMode = "origin", prefix = "", name = "", fullName = "", truncatedName = "", docId = "P:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.Lines")
    public final Vp8Residual getLines() {
        // The first call scans the whole text once to find line breaks. Later calls return the
        // same object without rescanning.
        if (this.lines == null) {
            // Line spans are computed from the text as it is at the first call, and the result is
            // not rebuilt afterwards.
            this.lines = Vp8Residual.create(this, this.computeLineSpans());
        }

        return this.lines;
    }

    /**
     * \if java
     * Disposes the object and frees resources.
     * \endif
     * \if csharp
     * Disposes the object and frees resources.
     * \endif
     * \if cpp
     * Disposes the object and frees resources.
     * \endif */
    @Override
    @Exported
    @DocReference(enabled = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", prefix = "", name = "", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.Dispose", truncatedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.Dispose", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.Dispose()")
    @Api
    public final void dispose() {
        // Subclasses release their resources through the disposeResources override. The base
        // version does nothing. Passing true marks the call as coming from dispose.
        this.disposeResources(true);
        // This runs only after disposeResources returns, so if releasing resources throws, this
        // call is skipped.
        GC.SuppressFinalize(this);
    }

    /**
     * \if java
     * Creates <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" /> from string.
     * \endif
     * \if csharp
     * Creates <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" /> from string.
     * \endif
     * \if cpp
     * Creates <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" /> from string.
     * \endif
     * \param text \if java
     * Source text.
     * \endif
     * \if csharp
     * Source text.
     * \endif
     * \if cpp
     * Source text.
     * \endif
     * \return \if java
     * Returns <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" /> from string.
     * \endif
     * \if csharp
     * Returns <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" /> from string.
     * \endif
     * \if cpp
     * Returns <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" /> from string.
     * \endif
     */
    @Exported
    @Static
    @DocReference(enabled = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", prefix = "", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.From(#1)", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.From", truncatedName = "", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.From(string)")
    @Api
    public static SourceText from(String text) {
        // The default from Encoding2 is used. Call the two-argument form when the text needs a
        // specific encoding.
        return from(text, Encoding2.getDefault());
    }

    /**
     * \if java
     * Creates <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" /> from string and encoding.
     * \endif
     * \if csharp
     * Creates <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" /> from string and encoding.
     * \endif
     * \if cpp
     * Creates <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" /> from string and encoding.
     * \endif
     * \param text \if java
     * Source text.
     * \endif
     * \if csharp
     * Source text.
     * \endif
     * \if cpp
     * Source text.
     * \endif
     * \param encoding \if java
     * The encoding.
     * \endif
     * \if csharp
     * The encoding.
     * \endif
     * \if cpp
     * The encoding.
     * \endif
     * \return \if java
     * Returns <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" /> from string and encoding.
     * \endif
     * \if csharp
     * Returns <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" /> from string and encoding.
     * \endif
     * \if cpp
     * Returns <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" /> from string and encoding.
     * \endif
     */
    @Exported
    @Static
    @DocReference(enabled = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", prefix = "", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.From(#2)", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.From", truncatedName = "", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.From(string,Encoding)")
    @Api
    public static SourceText from(String text, Encoding2 encoding) {
        // The encoding given here is what getEncoding reports, and it is reused for empty texts
        // made by getText.
        return new StringText(text, encoding);
    }

    /**
     * <p>
     * \if java
     * Returns <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" /> from array of source texts.
     * \endif
     * \if csharp
     * Returns <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" /> from array of source texts.
     * \endif
     * \if cpp
     * Returns <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" /> from array of source texts.
     * \endif
     * </p>
     *
     * @param texts \if java
     * Array of <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" />.
     * \endif
     * \if csharp
     * Array of <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" />.
     * \endif
     * \if cpp
     * Array of <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" />.
     * \endif
     *
     * @return \if java
     * Returns <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" /> from array of source texts.
     * \endif
     * \if csharp
     * Returns <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" /> from array of source texts.
     * \endif
     * \if cpp
     * Returns <see cref="T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText" /> from array of source texts.
     * \endif
     */
    @Exported
    @Static
    @DocReference(enabled = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", prefix = "", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.From(#1)", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.From", truncatedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.From(SourceText[])", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.From(SourceText[])")
    @Api
    public static SourceText from(SourceText[] texts) {
        // The given array of texts is combined into one CompositeText.
        return new CompositeText(texts);
    }

    /**
     * \htmlonly
     * <p>
     * \endhtmlonly
     * \if java
     * Copies the contents of the source text to destination <see cref="T:System.Char" /> array.
     * \endif
     * \if csharp
     * Copies the contents of the source text to destination <see cref="T:System.Char" /> array.
     * \endif
     * \if cpp
     * Copies the contents of the source text to destination <see cref="T:System.Char" /> array.
     * \endif
     * \htmlonly
     * </p>
     * \endhtmlonly
     *
     * @param sourceIndex      \if java
     *                         The beginning index in source text.
     * \endif
     * \if csharp
     * The beginning index in source text.
     * \endif
     * \if cpp
     * The beginning index in source text.
     * \endif
     * @param destination      \if java
     *                         The destination array of chars.
     * \endif
     * \if csharp
     * The destination array of chars.
     * \endif
     * \if cpp
     * The destination array of chars.
     * \endif
     * @param destinationStart \if java
     *                         The beginning index in destination array.
     * \endif
     * \if csharp
     * The beginning index in destination array.
     * \endif
     * \if cpp
     * The beginning index in destination array.
     * \endif
     * @param count            \if java
     *                         The number of chars to copy to destination.
     * \endif
     * \if csharp
     * The number of chars to copy to destination.
     * \endif
     * \if cpp
     * The number of chars to copy to destination.
     * \endif
     */
    @AbstractMarker
    @Exported
    @DocReference(enabled = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", prefix = "", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.CopyTo(#4)", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.CopyTo", truncatedName = "", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.CopyTo(int,char[],int,int)")
    @Api
    public abstract void copyTo(int sourceIndex, char[] destination, int destinationStart, int count);

    /**
     * \htmlonly
     * <p>
     * \endhtmlonly
     * \if java
     * Returns the source text spanning its whole length.
     * \endif
     * \if csharp
     * Returns the source text spanning its whole length.
     * \endif
     * \if cpp
     * Returns the source text spanning its whole length.
     * \endif
     * \htmlonly
     * </p>
     * \endhtmlonly
     *
     * @return \if java
     * the source text spanning its whole length.
     * \endif
     * \if csharp
     * the source text spanning its whole length.
     * \endif
     * \if cpp
     * the source text spanning its whole length.
     * \endif
     */
    @Exported
    @DocReference(enabled = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", prefix = "", name = "", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.GetText", truncatedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.GetText", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.GetText()")
    @Api
    public final SourceText getText() {
        // For non-empty text this normally returns this object, because a full span at 0 takes the
        // no-copy path. For empty text the span length is 0, so a new empty text is returned
        // instead.
        return this.getText(new TextSpan(0, this.getLength()));
    }

    /**
     * \htmlonly
     * <p>
     * \endhtmlonly
     * \if java
     * Returns a portion of the source text by <see cref="TextSpan" />.
     * \endif
     * \if csharp
     * Returns a portion of the source text by <see cref="TextSpan" />.
     * \endif
     * \if cpp
     * Returns a portion of the source text by <see cref="TextSpan" />.
     * \endif
     * \htmlonly
     * </p>
     * \endhtmlonly
     *
     * @param span \if java
     *             The <see cref="TextSpan" /> of the returned source text.
     * \endif
     * \if csharp
     * The <see cref="TextSpan" /> of the returned source text.
     * \endif
     * \if cpp
     * The <see cref="TextSpan" /> of the returned source text.
     * \endif
     *
     * @return \if java
     * Returns a portion of the source text by<see cref="TextSpan" />.
     * \endif
     * \if csharp
     * Returns a portion of the source text by<see cref="TextSpan" />.
     * \endif
     * \if cpp
     * Returns a portion of the source text by<see cref="TextSpan" />.
     * \endif
     */
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", prefix = "", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.GetText(#1)", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.GetText", truncatedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.GetText(TextSpan)", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.GetText(TextSpan)")
    @Api
    public SourceText getText(TextSpan span) {
        int spanLength = span.getLength();
        // A zero-length span gives a new empty text with the same encoding instead of a SubText,
        // whatever the span's start.
        if (spanLength == 0) {
            return from(StringHelper.Empty, this.getEncoding());
        }

        // Only a span starting at 0 and covering the whole length returns this object itself. Any
        // other span is wrapped in a SubText holding its own copy, so later changes to the
        // caller's span, such as the write-back in substring, do not move the subtext. The span's
        // range is not checked here.
        return spanLength == this.getLength() && span.getStart() == 0 ? this : new SubText(this, span.copy());
    }

    /**
     * \htmlonly
     * <p>
     * \endhtmlonly
     * \if java
     * Returns a portion of the source text by char index.
     * \endif
     * \if csharp
     * Returns a portion of the source text by char index.
     * \endif
     * \if cpp
     * Returns a portion of the source text by char index.
     * \endif
     * \htmlonly
     * </p>
     * \endhtmlonly
     *
     * @param startIndex \if java
     *                   The char index in the source text.
     * \endif
     * \if csharp
     * The char index in the source text.
     * \endif
     * \if cpp
     * The char index in the source text.
     * \endif
     *
     * @return \if java
     * Returns a portion of the source text by char index.
     * \endif
     * \if csharp
     * Returns a portion of the source text by char index.
     * \endif
     * \if cpp
     * Returns a portion of the source text by char index.
     * \endif
     */
    @Exported
    @DocReference(enabled = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", prefix = "", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.GetText(#1)", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.GetText", truncatedName = "", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.GetText(int)")
    @Api
    public final SourceText getText(int startIndex) {
        if (startIndex >= 0 && startIndex <= this.getLength()) {
            // A startIndex equal to the length is allowed and gives an empty text. For example,
            // with length 10 and startIndex 4, the span is (4, 6).
            return startIndex == 0 ? this : this.getText(new TextSpan(startIndex, this.getLength() - startIndex));
        } else {
            throw new ArgumentOutOfRangeException2("start");
        }
    }

    @Internal
    @DocReference(docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.GetLines()")
    private GenericList<TextSpan> computeLineSpans() {
        SourceText source = this;
        List2<TextSpan> result = new List2<TextSpan>();
        SourceTextReader reader = new SourceTextReader(source);
        int index = reader.getPosition();
        char c;
        // Scanning ends when next returns '\0'. Line spans include their terminator. For example,
        // "a\r\nb\nc" gives (0,3), (3,2) and (5,1).
        while ((c = reader.next()) != '\0') {
            switch (c) {
                // A lone '\r' ends a line by itself. A '\r' followed by '\n' is taken as one
                // terminator, so "\r\n" never yields an empty line between the two characters.
                case '\r':
                    // a CR LF pair ends a single line
                    if (reader.peek() == '\n') {
                        reader.advance();
                    }
                    // falls through
                case '\n':
                    // The position is already past the terminator here, so the span covers the
                    // line text plus its one or two break characters.
                    int position = reader.getPosition();
                    TextSpan line = new TextSpan(index, position - index);
                    index = reader.getPosition();
                    result.add(line);
                    break;
                default:
                    break;
            }
        }

        // Text after the last break becomes a final line only if it is non-empty. So "a\n" yields
        // the single span (0,2), and empty text yields no lines at all.
        TextSpan last = new TextSpan(index, reader.getPosition() - index);
        if (last.getLength() != 0) {
            result.add(last);
        }

        return result;
    }

    /**
     * \hideinitializer
     * \if java
     * Returns the source text as a string.
     * \endif
     * \if csharp
     * Returns the source text as a string.
     * \endif
     * \if cpp
     * Returns the source text as a string.
     * \endif
     * \endhtmlonly
     * \delegates
     * \method Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.ToString Returns the source text as a string.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(enabled = true, matchMode = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", prefix = "", name = "", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.ToString", truncatedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.ToString", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.ToString()")
    @Api
    public String toString() {
        // Empty text takes the empty-span path and yields an empty string.
        return this.substring(new TextSpan(0, this.getLength()));
    }

    /**
     * \hideinitializer
     * \if java
     * Returns a portion of the source text by char index.
     * \endif
     * \if csharp
     * Returns a portion of the source text by char index.
     * \endif
     * \if cpp
     * Returns a portion of the source text by char index.
     * \endif
     * \endhtmlonly
     * \delegates
     * \method Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.ToString(System.Int32) Returns a portion of the source text by char index.
     */
    @Exported
    @DocReference(enabled = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", prefix = "", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.ToString(#1)", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.ToString", truncatedName = "", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.ToString(int)")
    @Api
    public final String substring(int startIndex) {
        if (startIndex >= 0 && startIndex <= this.getLength()) {
            // A startIndex equal to the length is allowed and returns an empty string through the
            // empty-span path.
            return this.substring(new TextSpan(startIndex, this.getLength() - startIndex));
        } else {
            throw new ArgumentOutOfRangeException2("start");
        }
    }

    /**
     * \hideinitializer
     * \if java
     * Returns a portion of the source text by char index and characters length.
     * \endif
     * \if csharp
     * Returns a portion of the source text by char index and characters length.
     * \endif
     * \if cpp
     * Returns a portion of the source text by char index and characters length.
     * \endif
     * \endhtmlonly
     * \delegates
     * \method Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.ToString(System.Int32,System.Int32) Returns a portion of the source text by char index and characters length.
     */
    @Exported
    @DocReference(enabled = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", prefix = "", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.ToString(#2)", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.ToString", truncatedName = "", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.ToString(int,int)")
    @Api
    public final String substring(int startIndex, int charactersLength) {
        // The range is not checked here. Out-of-range values are clipped by substring(TextSpan)
        // instead of raising an error.
        return this.substring(new TextSpan(startIndex, charactersLength));
    }

    /**
     * \htmlonly
     * <p>
     * \endhtmlonly
     * \if java
     * Returns portion of the source text by <see cref="TextSpan" />.
     * \endif
     * \if csharp
     * Returns portion of the source text by <see cref="TextSpan" />.
     * \endif
     * \if cpp
     * Returns portion of the source text by <see cref="TextSpan" />.
     * \endif
     * \htmlonly
     * </p>
     * \endhtmlonly
     *
     * @param span \if java
     *             The <see cref="TextSpan" />.
     * \endif
     * \if csharp
     * The <see cref="TextSpan" />.
     * \endif
     * \if cpp
     * The <see cref="TextSpan" />.
     * \endif
     *
     * @return \if java
     * Returns portion of the source text by<see cref="TextSpan" />.
     * \endif
     * \if csharp
     * Returns portion of the source text by<see cref="TextSpan" />.
     * \endif
     * \if cpp
     * Returns portion of the source text by<see cref="TextSpan" />.
     * \endif
     */
    @Exported
    @ApiNotes
    @DocReference(enabled = true, matchMode = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", prefix = "", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.ToString(#1)", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.ToString", truncatedName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.ToString(TextSpan)", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.ToString(TextSpan)")
    @Api
    public String substring(TextSpan span) {
        // An empty span returns an empty string before any clipping, so a zero-length span is
        // accepted whatever its start.
        if (span.isEmpty()) {
            return StringHelper.Empty;
        } else {
            // Out-of-range starts are pulled back onto the last character rather than rejected.
            // For example, with length 10, a span of (12, 3) becomes start 9. Negative starts are
            // not adjusted.
            int start = span.getStart() > this.getLength() - 1 ? this.getLength() - 1 : span.getStart();
            // The length is clipped so that start plus length never passes the end. With length
            // 10, a span of (7, 5) becomes (7, 3), and the span (12, 3) from above becomes (9, 1),
            // so it returns only the last character.
            TextSpan normalizedSpan = TextSpan.create(start, start + span.getLength() > this.getLength() ? this.getLength() - start : span.getLength());
            // The clipped values are written back into the caller's span, so the caller's TextSpan
            // is changed by this call. The lines below read the clipped values from span. Because
            // of this, getText copies the span before keeping it.
            normalizedSpan.copyTo(span);
            // The buffer is sized from the clipped length, so it never holds more characters than
            // the text has left from start.
            char[] destination = new char[span.getLength()];
            // The characters come from the subclass's copyTo, which decides how the underlying
            // text is read.
            this.copyTo(span.getStart(), destination, 0, span.getLength());
            TextBuilder2 stringBuilder = new TextBuilder2();
            stringBuilder.append(destination, 0, span.getLength());
            return stringBuilder.toString();
        }
    }

    /**
     * Protected implementation of Dispose pattern.
     *
     * @param disposing \if java
     * If set to <c>true</c> disposing.
     * \endif
     * \if csharp
     * If set to <c>true</c> disposing.
     * \endif
     * \if cpp
     * If set to <c>true</c> disposing.
     * \endif
     */
    @Api
    @DisposeMarker
    @ApiNotes
    @DocReference(enabled = true, matchMode = "none|  matchedAsWithOrder| matchedAsWithoutParams", prefix = "", name = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.Dispose(#1)", fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.Dispose", truncatedName = "", docId = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceText.Dispose(bool)")
    protected void disposeResources(boolean disposing) {
    }
}
