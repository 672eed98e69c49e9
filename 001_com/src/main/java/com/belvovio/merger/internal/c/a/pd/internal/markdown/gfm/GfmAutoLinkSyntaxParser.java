/*
 * Looks for bare links in inline Markdown text, classifying them in canParse as URL, e-mail or
 * tel: forms, and parse turns a matched URL or e-mail run into an auto-link node. canParse looks
 * ahead without consuming input and stores its choice in the parsedFormat field. That field is the
 * starting state of the state machine in parse, so parse depends on a preceding successful
 * canParse on the same instance. parse reads forward one character at a time, moving from URL to
 * URL_QUERY at '?' and from MAIL_NAME to MAIL_DOMAIN at '@', and trims trailing punctuation. It
 * then either emits a node through createLink or rewinds through none.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.gfm;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.parser.Enumerable;
import com.belvovio.merger.internal.c.a.pd.internal.parser.HotkeyPrefix;
import com.belvovio.merger.internal.c.a.pd.internal.parser.LinkedList2;
import com.belvovio.merger.internal.c.a.pd.internal.text2.SourceText;
import com.belvovio.merger.internal.c.a.pd.internal.text2.SourceTextReader;
import com.belvovio.merger.internal.c.a.pd.internal.text2.TextSpan;
import com.belvovio.merger.internal.c.a.pd.internal.textutils.CharUtils;

@DocReference(name = "T:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.GFM.GfmAutoLinkSyntaxParser")
public class GfmAutoLinkSyntaxParser extends HotkeyPrefix {

    @Internal2
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.GFM.GfmAutoLinkSyntaxParser.OpeningCharacters")
    private static final char[] openingCharacters = new char[]{
            'h', 'f', 'm', 't', 'w'
    };

    /**
     * Format chosen by the last canParse that returned true, and read by parse as its starting
     * state. parse also moves it forward (URL to URL_QUERY, MAIL_NAME to MAIL_DOMAIN), and only a
     * later successful canParse sets it again.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.GFM.GfmAutoLinkSyntaxParser.parsedFormat")
    private int parsedFormat = 0;

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.GFM.GfmAutoLinkSyntaxParser.CanParse(IInlineParsingContext)")
    public boolean canParse(Enumerable context) {
        char cur;
        boolean parseMail = false;
        // The '@' search runs to the end of input, not just to the end of the word, so an '@'
        // anywhere further on counts.
        int startPosition = context.getReader().getPosition();
        // a '@' further on means a bare e-mail address
        while ((cur = context.getReader().next()) != '\0') {
            if (cur == '@') {
                parseMail = true;
                break;
            }
        }
        // Rewinds after the look-ahead so that peek and isStartWith test the original position,
        // and parse later starts from it.
        context.getReader().reset(startPosition);
        char first = context.getReader().peek();
        if (ArrayUtil.indexOf(ArrayUtil.box(openingCharacters), first) > -1 || parseMail) {
            if (isStartWith("http://", context) || isStartWith("https://", context) || isStartWith("ftp://", context) || isStartWith("www.", context)) {
                parsedFormat = ParsedFormat.URL;
                return true;
            } else if (isStartWith("mailto:", context) || parseMail) {
                parsedFormat = ParsedFormat.MAIL_NAME;
                return true;
            } else if (isStartWith("tel:", context)) {
                parsedFormat = ParsedFormat.TEL;
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the source text at the reader's position with value through StringHelper.equals;
     * the reader does not move.
     */
    @Internal2
    @DocReference(name = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.GFM.GfmAutoLinkSyntaxParser.IsStartWith(string,IInlineParsingContext)")
    private boolean isStartWith(String value, Enumerable context) {
        return StringHelper.equals(context.getReader().getSource().substring(context.getReader().getPosition(), value.length()), value, (short) 3);
    }

    /**
     * On success the reader stands at the link's end and SUCCESS is returned; on any failure, none
     * rewinds to startPosition and returns NONE. parseMail turns true only at the '@' in
     * MAIL_NAME, so URL links are created with mailType false.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.GFM.GfmAutoLinkSyntaxParser.Parse(IInlineParsingContext)")
    public LinkedList2 parse(Enumerable context) {
        SourceTextReader reader = context.getReader();
        SourceText source = context.getReader().getSource();
        int startPosition = reader.getPosition();
        boolean isEscape = false;
        int parenDepth = 0;
        char curChar;
        boolean parseMail = false;
        // The first character must be a letter, digit or mail symbol; otherwise the attempt is
        // refused at once.
        curChar = reader.next();
        if (!CharUtil.isLetterOrDigit(curChar) && !CharUtils.isMailSymbol(curChar))
            return none(reader, startPosition);
        while ((curChar = reader.next()) != '\0') {//EOI
            switch (parsedFormat) {
                // Scheme and host part: letters, digits, '/' and '.' extend the link.
                case ParsedFormat.URL:
                    if (CharUtil.isLetterOrDigit(curChar) || curChar == '/' || curChar == '.')
                        continue;
                    // A colon ends the scheme, and checkSchema bounds how long that scheme may be.
                    if (!isEscape && curChar == ':') {
                        if (!checkSchema(reader, startPosition))
                            return none(reader, startPosition);
                        continue;
                    }

                    if (curChar == '?') {
                        parsedFormat = ParsedFormat.URL_QUERY;
                        continue;
                    } else if (curChar == ';' && CharUtils.isEntityBoundary(reader.peek(1))) {
                        // cut the link back to the preceding '&'
                        while (curChar != '&') {
                            reader.back();
                            curChar = reader.peek();
                            // Reaching '\0' while backing up means no '&' was found, so no link is
                            // made.
                            if (curChar == '\0')//EOI
                            {
                                return none(reader, startPosition);
                            }
                        }
                        createLink(parseMail, startPosition, reader, context, source);
                        return LinkedList2.SUCCESS;
                    } else {
                        while (!CharUtil.isLetterOrDigit(curChar) && curChar != ')') {
                            reader.back();
                            curChar = reader.peek();
                        }
                        reader.advance();
                        createLink(parseMail, startPosition, reader, context, source);
                        return LinkedList2.SUCCESS;
                    }
                // Query part after '?': parentheses are counted so that balanced pairs stay inside
                // the link.
                case ParsedFormat.URL_QUERY:
                    if (curChar == '(') {
                        ++parenDepth;
                        continue;
                    } else if (curChar == ')') {
                        if (--parenDepth >= 0)
                            continue;
                        else {
                            // an unbalanced ')' ends the link unless a letter or digit follows
                            int endPos = reader.getPosition();
                            boolean canBreak = false;
                            char localCurChar;
                            while ((localCurChar = reader.next()) != '\0') {//EOI
                                if (CharUtil.isLetterOrDigit(localCurChar)) {
                                    canBreak = true;
                                    break;
                                }
                            }
                            // Restores the position just after the ')' whatever the look-ahead
                            // read. With no letter or digit ahead, back() drops that ')', so
                            // '?q=(a))' followed by nothing alphanumeric ends before the final
                            // ')'.
                            reader.reset(endPos);
                            if (!canBreak) {
                                reader.back();
                                createLink(parseMail, startPosition, reader, context, source);
                                return LinkedList2.SUCCESS;
                            }
                        }
                        // A ')' that has a letter or digit somewhere after it stays in the link.
                        // parenDepth stays negative, so every later ')' goes through the same
                        // look-ahead.
                        continue;
                    } else if (curChar == ';' && CharUtils.isEntityBoundary(reader.peek())) {
                        // Same back-off to the preceding '&' as in the URL state.
                        while (curChar != '&') {
                            reader.back();
                            curChar = reader.peek();
                            if (curChar == '\0')//EOI
                            {
                                return none(reader, startPosition);
                            }
                        }
                        createLink(parseMail, startPosition, reader, context, source);
                        return LinkedList2.SUCCESS;
                    }
                    // Letters, digits and query symbols extend the query; anything else ends it
                    // with the same trailing trim as in the URL state.
                    if (CharUtil.isLetterOrDigit(curChar) || CharUtils.isQuerySymbol(curChar))
                        continue;
                    while (!CharUtil.isLetterOrDigit(curChar) && curChar != ')') {
                        reader.back();
                        curChar = reader.peek();
                    }

                    reader.advance();
                    createLink(parseMail, startPosition, reader, context, source);
                    return LinkedList2.SUCCESS;

                // Local part of an address, including a 'mailto' scheme before its ':'. Any
                // character other than mail symbols, letters, digits, ':' or '@' fails the match.
                case ParsedFormat.MAIL_NAME:
                    if (CharUtils.isMailSymbol(curChar) || CharUtil.isLetterOrDigit(curChar))
                        continue;
                    if (!isEscape && curChar == ':') {
                        if (!checkSchema(reader, startPosition))
                            return none(reader, startPosition);
                        continue;
                    } else if (curChar == '@') {
                        // Only this branch sets parseMail, which createLink receives as mailType.
                        parseMail = true;
                        parsedFormat = ParsedFormat.MAIL_DOMAIN;
                        continue;
                    } else {
                        return none(reader, startPosition);
                    }
                // Domain part: letters and digits extend it, whitespace ends it, and each '.' must
                // be followed by a letter, digit or whitespace.
                case ParsedFormat.MAIL_DOMAIN:
                    if (CharUtil.isLetterOrDigit(curChar)) {
                        continue;
                    } else if (curChar == ' ' || curChar == '\r' || curChar == '\n') {
                        while (!CharUtil.isLetterOrDigit(curChar)) {
                            reader.back();
                            curChar = reader.peek();
                        }

                        reader.advance();
                        createLink(parseMail, startPosition, reader, context, source);
                        return LinkedList2.SUCCESS;
                    } else if (curChar == '.') {
                        // Reads one character ahead and puts it back when it is acceptable, so
                        // 'a@b..c' fails at the second dot.
                        char next = reader.next();
                        if (CharUtil.isLetterOrDigit(next) || next == ' ' || next == '\r' || next == '\n') {
                            reader.back();
                        } else {
                            return none(reader, startPosition);
                        }
                        continue;
                    } else return none(reader, startPosition);

                default:
                    continue;
            }
        }
        // End of input was reached before any state produced a link, so the reader is rewound and
        // NONE is reported.
        return none(reader, startPosition);
    }



    /**
     * The span covers startPosition up to the reader's current position: start 10 and position 25
     * give length 15. The text node gets a copy of that span, and both surrounding tokens are
     * empty spans at offset 0, so the node carries no delimiter text.
     */
    @Internal2
    @DocReference(name = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.GFM.GfmAutoLinkSyntaxParser.CreateLink(bool,int,SourceTextReader,IInlineParsingContext,SourceText)")
    private void createLink(boolean mailType, int startPosition, SourceTextReader reader, Enumerable context, SourceText source) {
        TextSpan span = new TextSpan(startPosition, reader.getPosition() - startPosition);
        context.addNode(context.getFactory().createAutoLink(
                context.getFactory().createToken(source, new TextSpan(0, 0)),
                context.getFactory().createText(source, span.copy()),
                context.getFactory().createToken(source, new TextSpan(0, 0)), mailType)
        );
    }

    /**
     * size is the distance from startPosition minus one, that is, the characters before the ':'
     * just read when the reader stands past it. 'http:' gives 4 and passes, 'a:' gives 1 and
     * fails, and anything over 32 fails.
     */
    @Internal2
    @DocReference(name = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.GFM.GfmAutoLinkSyntaxParser.CheckSchema(SourceTextReader,int)")
    private boolean checkSchema(SourceTextReader reader, int startPosition) {
        final int size = reader.getPosition() - startPosition - 1;
        if (size < 2 || size > 32)
            return false;
        return true;
    }

    /**
     * Restores the reader to where parsing began, so a failed attempt consumes nothing, then
     * reports NONE.
     */
    @Internal2
    @DocReference(name = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.GFM.GfmAutoLinkSyntaxParser.None(SourceTextReader,int)")
    private LinkedList2 none(SourceTextReader reader, int startPosition) {
        reader.reset(startPosition);
        return LinkedList2.NONE;
    }

    /**
     * States shared by canParse and parse. The int constants are what the switch tests, and the
     * static block registers the same numeric values with EnumBase.
     */
    @ApiClass
    @Internal2
    @DocReference(name = "T:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.GFM.GfmAutoLinkSyntaxParser.ParsedFormat")
    private static final class ParsedFormat extends EnumBase {
        static {
            register(new EnumEntryBuilder(ParsedFormat.class, Integer.class) {
                {
                    add("URL", 0L);
                    add("URL_QUERY", 1L);
                    add("MAIL_NAME", 2L);
                    add("MAIL_DOMAIN", 3L);
                    add("TEl", 4L);
                }
            });
        }

        public static final int URL = 0;
        public static final int URL_QUERY = 1;
        public static final int MAIL_NAME = 2;
        public static final int MAIL_DOMAIN = 3;
        public static final int TEL = 4;

    }
}
