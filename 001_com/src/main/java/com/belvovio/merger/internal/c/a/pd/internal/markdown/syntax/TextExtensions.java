/*
 * Static text helpers for Markdown syntax nodes: HTML and URI escaping, label normalization, and
 * measuring or stripping leading indentation. Indentation widths use 4-column tab stops, so a tab
 * or vertical tab advances to the next multiple of four. The node-based overloads read the node's
 * text through its source and span and then delegate to the string or SourceText versions. They
 * dispose every writer, text and reader they create in finally blocks, even when an exception
 * escapes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Uri;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.TextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.text2.SourceText;
import com.belvovio.merger.internal.c.a.pd.internal.text2.SourceTextReader;
import com.belvovio.merger.internal.c.a.pd.internal.text2.TextSpan;
import com.belvovio.merger.internal.c.a.pd.internal.textutils.CharUtils;
import com.belvovio.merger.internal.c.a.pd.internal.regex.RegexHelper;

@Exported
@Static
@DocReference(value = "T:Aspose.Html.Toolkit.Markdown.Syntax.TextExtensions")
public class TextExtensions {
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextExtensions.Escape(string)")
    public static String escape(String str) {
        // "&" must be replaced first. If it ran later, it would re-escape the entities written by
        // the other replacements, turning "<" into "&amp;lt;".
        String escaped = StringHelper.replace(str, "&", "&amp;");
        // After the ampersand step only these three characters still need entities, and their
        // order among themselves does not matter; e.g. a<"b becomes a&lt;&quot;b.
        escaped = StringHelper.replace(escaped, "\"", "&quot;");
        escaped = StringHelper.replace(escaped, "<", "&lt;");
        escaped = StringHelper.replace(escaped, ">", "&gt;");
        return escaped;
    }
    
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextExtensions.EscapeUri(string)")
    public static String escapeUri(String str) {
        // General URI escaping runs first and square brackets are handled afterwards, so any '['
        // or ']' still present after this call becomes %5B or %5D.
        String unescaped = Uri.escapeUriString(str);

        unescaped = StringHelper.replace(unescaped, "[", "%5B");
        unescaped = StringHelper.replace(unescaped, "]", "%5D");

        return unescaped;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextExtensions.GetNormalizedLabel(string)")
    public static String getNormalizedLabel(String label) {
        // Only space, tab, LF and CR are trimmed from the ends, then every inner run of regex
        // whitespace collapses to one space; e.g. "  Foo \n\t Bar " trims to "Foo \n\t Bar" and
        // then becomes "Foo Bar".
        label = StringHelper.trim(label, ' ', '\t', '\n', '\r');
        label = RegexHelper.replace(label, "\\s+", " ");
        return label;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextExtensions.GetNormalizedLabel(MarkdownSyntaxNode)")
    public static String getNormalizedLabel(MarkdownSyntaxNode node) {
        TextWriter collector = new TextWriter();
        
        try {
            // The node renders its text into the writer and the label is normalized from that
            // rendering; the finally block disposes the writer even if writeTo throws.
            node.writeTo(collector);
            return getNormalizedLabel(collector.toString());
        } finally {
            if (collector != null) {
                collector.dispose();
            }
        }
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextExtensions.GetWhitespaceCount(SourceText)")
    public static int getWhitespaceCount(SourceText text) {
        int count = 0;
        SourceTextReader reader = new SourceTextReader(text);

        try {
            char c;
            // Counts leading columns until the reader returns char 0 or a character that is
            // neither a tab, a vertical tab, nor accepted by CharUtils.isFlaggedChar.
            while ((c = reader.next()) != 0) {
                if ((c == '\t') || (c == (char) 0x0B)) {
                    // A tab jumps to the next multiple of four: from count 1 it adds 3, giving 4,
                    // and from count 4 it adds 4, giving 8.
                    count += 4 - (count % 4);
                } else if (CharUtils.isFlaggedChar(c)) {
                    count++;
                } else {
                    break;
                }
            }

            return count;
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextExtensions.GetWhitespaceCount(WhitespaceSyntaxNode)")
    public static int getWhitespaceCount(WhitespaceSyntaxNode node) {
        // Only the node's span is read, as its own SourceText, which is disposed after counting.
        SourceText text = node.getSource().getText(node.getSpan().copy());

        try {
            return getWhitespaceCount(text);
        } finally {
            if (text != null) {
                text.dispose();
            }
        }
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Toolkit.Markdown.Syntax.TextExtensions.GetCodeIndentionMarker(WhitespaceSyntaxNode,int)")
    public static String getCodeIndentionMarker(WhitespaceSyntaxNode node, int column) {
        // amount tracks the visual column, starting at the given column, while position counts
        // source characters consumed, so the two differ once a tab is seen.
        int amount = column;
        int position = 0;
        TextWriter contents = new TextWriter();
        
        try {
            SourceText text = node.getSource().getText(node.getSpan().copy());
            
            try {
                SourceTextReader reader = new SourceTextReader(text);
                
                try {
                    char c;
                    int tabSkip = 0;
                    while ((c = reader.next()) != 0) {
                        if ((c == '\t') || (c == 0x0B)) {
                            // tabSkip is the offset inside the current tab stop before the tab;
                            // e.g. column 2 gives tabSkip 2 and then amount 4.
                            tabSkip = amount % 4;
                            amount += 4 - tabSkip;
                            position++;
                        } else if (CharUtils.isFlaggedChar(c)) {
                            amount++;
                            position++;
                        } else {
                            // stop at the first non-whitespace character
                            break;
                        }

                        // The loop stops once the column reaches exactly 4; if a tab got there
                        // from a non-zero offset, tabSkip spaces are written ahead of the
                        // remaining text, so column 2 with "\tx" returns "  x".
                        if (amount == 4) {
                            if (tabSkip != 0) {
                                contents.write(StringHelper.repeat(' ', tabSkip));
                            }

                            // the indentation width has been reached
                            break;
                        }
                    }
                    
                    // restSpan starts after the position characters consumed above and runs to the
                    // node's end, so those characters are dropped; e.g. column 0 with "\tabc"
                    // gives position 1 and returns "abc".
                    TextSpan restSpan = TextSpan.createFromStartEnd(TextSpan.create(node.getSpan().getStart(), position).copy().getEnd(), node.getSpan().getEnd()).copy();
                    contents.write(node.getSource().substring(restSpan.copy()));
                    
                    return contents.toString();
                } finally {
                    if (reader != null) {
                        reader.dispose();
                    }
                }
            } finally {
                if (text != null) {
                    text.dispose();
                }
            }
        } finally {
            if (contents != null) {
                contents.dispose();
            }
        }
    }
}
