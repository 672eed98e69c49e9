/*
 * Parses one shortcode tag, from its three-character opener to its closer, into a
 * HugoShortCodeNode built through a MarkdownSyntaxFactory. parseShortCode reads the characters
 * once, driving a state machine held in local variables. For each parameter it records where the
 * leading whitespace, name, '=', quotes, value and trailing whitespace sit, storing these spans in
 * a Parameter kept in a Parameters list. Only after the closer and two '}' have been read does it
 * turn those spans into child nodes, in source order. Any unexpected character, or the end of
 * input, makes it return null instead of a partial node.
 */
package com.belvovio.merger.internal.c.a.pd.internal.hugo;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Nullable2;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.Static;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax.MarkdownSyntaxFactory;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.syntax.MarkdownSyntaxToken;
import com.belvovio.merger.internal.c.a.pd.internal.text2.SourceText;
import com.belvovio.merger.internal.c.a.pd.internal.text2.SourceTextReader;
import com.belvovio.merger.internal.c.a.pd.internal.text2.SourceTextReaderExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.text2.TextSpan;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.HugoShortCodeNode;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;

/**
 * Has no fields. All parse state lives in locals of parseShortCode, so one call leaves nothing
 * behind for the next.
 */
@ApiType()
@Static()
@DocReference("T:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.Hugo.HugoShortCodeSyntaxParser")
public class HugoShortCodeSyntaxParser
{
    /**
     * The reader must sit on an opener whose third character is '<' or '%'. The opener is not
     * checked, and any third character other than '<' is treated as '%'. Returns the node on
     * success. On failure it returns null and leaves the reader wherever scanning stopped, without
     * rewinding it, so a caller that wants to try another parse must reset the reader itself.
     */
    @Exported()
    @Static()
    @DocReference("M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.Hugo.HugoShortCodeSyntaxParser.ParseShortCode(SourceText,SourceTextReader,MarkdownSyntaxFactory)")
    public static HugoShortCodeNode parseShortCode(SourceText text, SourceTextReader reader, MarkdownSyntaxFactory factory)
    {
        // The three characters are taken as given. Only the last of them is inspected, to choose
        // the closing character.
        TextSpan openSpan = SourceTextReaderExtensions.consume(reader, 3).copy();
        // "{{<" is closed by ">}}", "{{%" by "%}}"
        int closeDelimiter = text.charAt(openSpan.getEnd() - 1) == '<' ? '>' : '%';
        // States of the scanner: between parameters, inside a name, after a name, after '=',
        // inside an unquoted value, inside single or double quotes, after a closing quote, and
        // after the closing character. stateFailed makes the loop return null.
        final int stateFailed = -1;
        final int stateStart = 1;
        final int stateName = 2;
        final int stateAfterName = 3;
        final int stateAfterEqual = 4;
        final int stateUnquotedValue = 5;
        final int stateSingleQuoted = 6;
        final int stateDoubleQuoted = 7;
        final int stateAfterValue = 8;
        final int stateClose = 11;
        
        // Stays null unless the tag is in closing form, as in "{{< /x >}}". It is passed as-is to
        // factory.shortCode, so a null here means the node has no slash.
        MarkdownSyntaxToken slash = null;
        // Start of the span being collected. Because next() advances the reader, getPosition() - 1
        // is the index of the character just read. Transitions that end a span set tokenStart
        // either to that index, when the character belongs to the next span, or to getPosition(),
        // when it does not, as with an opening quote.
        int tokenStart = -1;
        // Filled in source order. The node's children are later emitted in this order.
        Parameters parameters = new Parameters();
        // The parameter being filled. Most states write to it without a null check, since they are
        // reached only after some state has created a parameter.
        Parameter current = (Parameter) TypeCast.defaultOf(Parameter.class);
        {
            // Marks the point just after the opener, so the reader can be rewound here if no slash
            // follows.
            tokenStart = reader.getPosition();
            int state = stateStart;
            // Whitespace that may come before a closing slash. It is kept as a span so those
            // characters still appear in the node.
            TextSpan whitespaceSpan = SourceTextReaderExtensions.consumeUntil(reader, new Function<Character, Boolean>()
            {
                @Override
                public Boolean apply(Character c)
                {
                    return c == '\t' || c == ' ';
                }
            }).copy();
            // A '/' after the opener marks a closing tag. Otherwise the reset below rewinds the
            // reader, so the scan loop reads those whitespace characters again as leading
            // whitespace of the first parameter.
            if (reader.peek() == '/')
            {
                slash = factory.token(text, SourceTextReaderExtensions.consume(reader, 1).copy());
                // The whitespace before the slash becomes a child of the slash token, because no
                // Parameter exists yet to own it.
                if (!whitespaceSpan.isEmpty())
                    slash.getChildren().addChild(factory.whitespaceToken(text, whitespaceSpan.copy()));
                
                // Scanning continues after the slash, so the slash is never read as part of a
                // name.
                tokenStart = reader.getPosition();
            }
            else
                reader.reset(tokenStart);
            
            int scanStart = tokenStart;
            // Trace for "{{< figure src="a.png" >}}" at index 0. 'f' at 4 opens P1 with leading
            // [3,4). The space at 10 ends its name [4,10). 's' at 11 opens P2 with leading
            // [10,11). '=' at 14 ends the name [11,14). The '"' at 15 opens the quote, and the '"'
            // at 21 gives the value [16,21). The space at 22 sets tokenStart to 22. '>' at 23
            // gives P2 trailing [22,23), and "}}" yields the close token [23,26).
            while (true)
            {
                // Returns the next character and advances the reader.
                char c = reader.next();
                // A '\0' ends the loop, whether it marks end of input or is a literal character.
                // An unterminated tag, such as one with an unclosed quote, therefore falls through
                // to the final null.
                if (c == '\0')
                    break;
                
                // Failure is acted on when the next character is read. If input ends first, the
                // loop exits and still returns null, so both paths give the same result.
                if (state == stateFailed)
                    return null;
                
                switch (state)
                {
                    // Between parameters. Whitespace here leaves tokenStart unchanged, so the
                    // whole run becomes the leading span of the next parameter, or the trailing
                    // span of the current one if the closer follows.
                    case stateStart:
                    {
                        switch (c)
                        {
                            case '\t':
                            case '\n':
                            case '\f':
                            case '\r':
                            case ' ':
                                break;
                            case '"':
                                current = parameters.new$();
                                // A quoted value in this state starts a parameter with no name or
                                // '='. The whitespace before it becomes its leading span.
                                current.setLeading(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.createFromStartEnd(tokenStart, reader.getPosition() - 1).copy()));
                                current.setQuotationOpen(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.create(reader.getPosition() - 1, 1).copy()));
                                tokenStart = reader.getPosition();
                                state = stateDoubleQuoted;
                                break;
                            case '\'':
                                current = parameters.new$();
                                current.setLeading(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.createFromStartEnd(tokenStart, reader.getPosition() - 1).copy()));
                                current.setQuotationOpen(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.create(reader.getPosition() - 1, 1).copy()));
                                tokenStart = reader.getPosition();
                                state = stateSingleQuoted;
                                break;
                            default:
                                // A parameter starting here must begin with a letter or digit; '-'
                                // or '_' in this position fails.
                                if (CharUtil.isLetterOrDigit(c))
                                {
                                    current = parameters.new$();
                                    current.setLeading(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.createFromStartEnd(tokenStart, reader.getPosition() - 1).copy()));
                                    // tokenStart points at the letter itself, because that letter
                                    // is the first character of the name.
                                    tokenStart = reader.getPosition() - 1;
                                    state = stateName;
                                }
                                else if (c == closeDelimiter)
                                {
                                    int pos = reader.getPosition() - 1;
                                    // Reached with no parameter when the closer follows the opener
                                    // directly, as in "{{< >}}". current then still holds its
                                    // initial default, and no trailing span is recorded.
                                    if (current != null)
                                        current.setTrailing(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.createFromStartEnd(tokenStart, reader.getPosition() - 1).copy()));
                                    
                                    // tokenStart moves to the closing character, because the close
                                    // token covers it and the two braces after it.
                                    tokenStart = reader.getPosition() - 1;
                                    state = stateClose;
                                }
                                else
                                    state = stateFailed;
                                
                                break;
                        }
                        
                        break;
                    }
                    // Inside a name. Letters, digits, '-' and '_' extend it. Whitespace, '=' or
                    // the closer ends it.
                    case stateName:
                    {
                        switch (c)
                        {
                            case '\0':
                            {
                                state = stateFailed;
                                break;
                            }
                            case '\t':
                            case '\n':
                            case '\f':
                            case '\r':
                            case ' ':
                            {
                                // tokenStart moves to the whitespace, so that run can become the
                                // leading span of the next parameter or the trailing span of this
                                // one.
                                int pos = reader.getPosition() - 1;
                                current.setName(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.createFromStartEnd(tokenStart, pos).copy()));
                                tokenStart = pos;
                                state = stateAfterName;
                                break;
                            }
                            // A name followed directly by '=' gets its name and equal-sign spans
                            // set here. The value is read in stateAfterEqual.
                            case '=':
                            {
                                int pos = reader.getPosition() - 1;
                                current.setName(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.createFromStartEnd(tokenStart, pos).copy()));
                                current.setEqualSymbol(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.create(pos, 1).copy()));
                                tokenStart = reader.getPosition();
                                state = stateAfterEqual;
                                break;
                            }
                            default:
                            {
                                // Name followed directly by the closer, as in "{{< x>}}". The name
                                // is [3,4) and no trailing span is set.
                                if (closeDelimiter == c)
                                {
                                    int pos = reader.getPosition() - 1;
                                    current.setName(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.createFromStartEnd(tokenStart, pos).copy()));
                                    tokenStart = reader.getPosition() - 1;
                                    state = stateClose;
                                }
                                else
                                {
                                    // A '/' is accepted only inside the first parameter, checked
                                    // by its index in the list, so "{{< a/b >}}" yields the name
                                    // "a/b". In any later parameter a '/' fails the parse. The
                                    // empty branches just keep scanning.
                                    if (c == '/' && parameters.indexOf(current) == 0)
                                    {
                                    }
                                    else if (CharUtil.isLetterOrDigit(c) || c == '-' || c == '_')
                                    {
                                    }
                                    else
                                        state = stateFailed;
                                }
                                
                                break;
                            }
                        }
                        
                        break;
                    }
                    // After a name and whitespace. The name stays a parameter without a value
                    // unless an '=' comes next. A quote or a new name here starts another
                    // parameter.
                    case stateAfterName:
                    {
                        switch (c)
                        {
                            case '\0':
                            {
                                state = stateFailed;
                                break;
                            }
                            case '\t':
                            case '\n':
                            case '\f':
                            case '\r':
                            case ' ':
                            {
                                break;
                            }
                            // A quote here begins a new parameter with no name. In "{{< x "v"
                            // >}}", x stays a parameter with only a name, and "v" becomes a second
                            // parameter.
                            case '"':
                            {
                                current = parameters.new$();
                                int pos = reader.getPosition() - 1;
                                current.setLeading(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.createFromStartEnd(tokenStart, pos).copy()));
                                current.setQuotationOpen(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.create(pos, 1).copy()));
                                tokenStart = reader.getPosition();
                                state = stateDoubleQuoted;
                                break;
                            }
                            case '\'':
                            {
                                current = parameters.new$();
                                int pos = reader.getPosition() - 1;
                                current.setLeading(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.createFromStartEnd(tokenStart, pos).copy()));
                                current.setQuotationOpen(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.create(pos, 1).copy()));
                                tokenStart = reader.getPosition();
                                state = stateSingleQuoted;
                                break;
                            }
                            // A spaced '=', as in "a = b". No span records the whitespace before
                            // '=', so those characters do not appear in the node.
                            case '=':
                            {
                                int pos = reader.getPosition() - 1;
                                current.setEqualSymbol(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.create(pos, 1).copy()));
                                tokenStart = reader.getPosition() - 1;
                                state = stateAfterEqual;
                                break;
                            }
                            default:
                            {
                                // Another bare word begins the next parameter, as in "{{< x y
                                // >}}". Here '-' or '_' may also open a name.
                                if (CharUtil.isLetterOrDigit(c) || c == '-' || c == '_')
                                {
                                    current = parameters.new$();
                                    current.setLeading(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.createFromStartEnd(tokenStart, reader.getPosition() - 1).copy()));
                                    tokenStart = reader.getPosition() - 1;
                                    state = stateName;
                                }
                                else if (closeDelimiter == c)
                                {
                                    // The whitespace between the last name and the closer becomes
                                    // that parameter's trailing span.
                                    int pos = reader.getPosition() - 1;
                                    current.setTrailing(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.createFromStartEnd(tokenStart, reader.getPosition() - 1).copy()));
                                    tokenStart = reader.getPosition() - 1;
                                    state = stateClose;
                                }
                                else
                                    state = stateFailed;
                                
                                break;
                            }
                        }
                        
                        break;
                    }
                    // Waits for the value after '='. Whitespace is skipped without being stored,
                    // and a quote or word character picks the kind of value.
                    case stateAfterEqual:
                    {
                        switch (c)
                        {
                            case '\0':
                            {
                                state = stateFailed;
                                break;
                            }
                            case '\t':
                            case '\n':
                            case '\f':
                            case '\r':
                            case ' ':
                            {
                                break;
                            }
                            case '"':
                            {
                                int pos = reader.getPosition() - 1;
                                current.setQuotationOpen(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.create(reader.getPosition() - 1, 1).copy()));
                                tokenStart = reader.getPosition();
                                state = stateDoubleQuoted;
                                break;
                            }
                            case '\'':
                            {
                                int pos = reader.getPosition() - 1;
                                current.setQuotationOpen(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.create(reader.getPosition() - 1, 1).copy()));
                                tokenStart = reader.getPosition();
                                state = stateSingleQuoted;
                                break;
                            }
                            case '=':
                            {
                                int pos = reader.getPosition() - 1;
                                current.setEqualSymbol(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.create(reader.getPosition(), 1).copy()));
                                tokenStart = reader.getPosition() - 1;
                                state = stateAfterEqual;
                                break;
                            }
                            default:
                            {
                                // An unquoted value may contain only letters, digits, '-' and '_'.
                                // "src=a.png" fails at the '.', while "src="a.png"" parses.
                                if (CharUtil.isLetterOrDigit(c) || c == '-' || c == '_')
                                {
                                    tokenStart = reader.getPosition() - 1;
                                    state = stateUnquotedValue;
                                }
                                else if (closeDelimiter == c)
                                {
                                    // '=' followed by the closer, as in "a=>}}", leaves the
                                    // parameter with an equal sign but no value.
                                    int pos = reader.getPosition() - 1;
                                    current.setTrailing(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.createFromStartEnd(tokenStart, reader.getPosition() - 1).copy()));
                                    tokenStart = reader.getPosition() - 1;
                                    state = stateClose;
                                }
                                else
                                    state = stateFailed;
                                
                                break;
                            }
                        }
                        
                        break;
                    }
                    // Inside an unquoted value. Whitespace or the closer ends it.
                    case stateUnquotedValue:
                    {
                        switch (c)
                        {
                            case '\0':
                            {
                                state = stateFailed;
                                break;
                            }
                            case '\t':
                            case '\n':
                            case '\f':
                            case '\r':
                            case ' ':
                            {
                                // Returns to stateStart with tokenStart at the whitespace. That
                                // run then becomes the next parameter's leading span, or this
                                // parameter's trailing span if the closer follows.
                                int pos = reader.getPosition() - 1;
                                current.setValue(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.createFromStartEnd(tokenStart, reader.getPosition() - 1).copy()));
                                tokenStart = reader.getPosition() - 1;
                                state = stateStart;
                                break;
                            }
                            // A quote or '=' inside an unquoted value, as in "a=b"c", rejects the
                            // whole tag.
                            case '"':
                            case '\'':
                            case '=':
                            {
                                state = stateFailed;
                                break;
                            }
                            default:
                            {
                                // The closer ends the value directly, so the parameter has no
                                // trailing span.
                                if (closeDelimiter == c)
                                {
                                    int pos = reader.getPosition() - 1;
                                    current.setValue(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.createFromStartEnd(tokenStart, pos).copy()));
                                    tokenStart = reader.getPosition() - 1;
                                    state = stateClose;
                                }
                                else if (!CharUtil.isLetterOrDigit(c) && c != '-' && c != '_')
                                    state = stateFailed;
                                
                                break;
                            }
                        }
                        
                        break;
                    }
                    // Every character except '"' is kept, including spaces, newlines, '\'' and the
                    // closing character. There is no escape handling, so a backslash does not keep
                    // a quote inside the value.
                    case stateDoubleQuoted:
                    {
                        switch (c)
                        {
                            case '\0':
                            {
                                state = stateFailed;
                                break;
                            }
                            // The value span excludes both quotes. tokenStart moves past the
                            // closing quote.
                            case '"':
                            {
                                int pos = reader.getPosition() - 1;
                                current.setValue(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.createFromStartEnd(tokenStart, reader.getPosition() - 1).copy()));
                                current.setQuotationClose(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.create(pos, 1).copy()));
                                tokenStart = reader.getPosition();
                                state = stateAfterValue;
                                break;
                            }
                            default:
                            {
                                break;
                            }
                        }
                        
                        break;
                    }
                    // Same rules as the double-quoted state, with '\'' as the only ending
                    // character.
                    case stateSingleQuoted:
                    {
                        switch (c)
                        {
                            case '\0':
                            {
                                state = stateFailed;
                                break;
                            }
                            case '\'':
                            {
                                int pos = reader.getPosition() - 1;
                                current.setValue(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.createFromStartEnd(tokenStart, reader.getPosition() - 1).copy()));
                                current.setQuotationClose(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.create(pos, 1).copy()));
                                tokenStart = reader.getPosition();
                                state = stateAfterValue;
                                break;
                            }
                            default:
                            {
                                break;
                            }
                        }
                        
                        break;
                    }
                    // After a closing quote only whitespace or the closer may follow. "a="x"y"
                    // fails here.
                    case stateAfterValue:
                    {
                        switch (c)
                        {
                            case '\0':
                            {
                                state = stateFailed;
                                break;
                            }
                            case '\t':
                            case '\n':
                            case '\f':
                            case '\r':
                            case ' ':
                            {
                                // tokenStart is set to the whitespace so stateStart can collect
                                // the run as leading or trailing space.
                                tokenStart = reader.getPosition() - 1;
                                state = stateStart;
                                break;
                            }
                            default:
                            {
                                // When the closer follows the quote directly, tokenStart already
                                // equals the closer's index. The trailing span is then empty and
                                // is skipped when the node is built.
                                if (closeDelimiter == c)
                                {
                                    int pos = reader.getPosition() - 1;
                                    if (current != null)
                                        current.setTrailing(new Nullable2 <TextSpan> (TextSpan.class, TextSpan.createFromStartEnd(tokenStart, reader.getPosition() - 1).copy()));
                                    
                                    tokenStart = reader.getPosition() - 1;
                                    state = stateClose;
                                }
                                else
                                    state = stateFailed;
                                
                                break;
                            }
                        }
                        
                        break;
                    }
                    // The closing character has been read and tokenStart holds its index. The tag
                    // is complete only if two '}' follow.
                    case stateClose:
                    {
                        // The second next() runs only if the first character is '}', because &&
                        // short-circuits.
                        if (c == '}' && reader.next() == '}')
                        {
                            // The open token reuses the consumed opener span. The close token
                            // spans three characters from the closing character, such as [23,26)
                            // in the trace above.
                            HugoShortCodeNode shortCode = factory.shortCode(factory.token(text, openSpan.copy()), slash, factory.token(text, TextSpan.create(tokenStart, 3).copy()));
                            // Parameters come out in creation order, which is source order.
                            for (Parameter param : parameters)
                            {
                                // Leading whitespace is skipped when unset or empty, as for a
                                // parameter directly after the opener in "{{<x>}}", whose leading
                                // span is [3,3).
                                if (param.getLeading().hasValue() && !param.getLeading().getValue().isEmpty())
                                    shortCode.addChild(factory.whitespaceWithSpan(text, param.getLeading().getValue().copy()));
                                
                                // Each missing part is passed as null. A positional "v" has no
                                // name or equal sign, and "a=b" has no quote tokens.
                                shortCode.addChild(factory.parameterNode(param.getName().hasValue() ? factory.textWithSpan(text, param.getName().getValue().copy()) : null, param.getEqualSymbol().hasValue() ? factory.token(text, param.getEqualSymbol().getValue().copy()) : null, param.getQuotationOpen().hasValue() ? factory.token(text, param.getQuotationOpen().getValue().copy()) : null, param.getValue().hasValue() ? factory.textWithSpan(text, param.getValue().getValue().copy()) : null, param.getQuotationClose().hasValue() ? factory.token(text, param.getQuotationClose().getValue().copy()) : null));
                                // Trailing spans are set only in branches that read the closer, so
                                // only the last parameter can have one.
                                if (param.getTrailing().hasValue() && !param.getTrailing().getValue().isEmpty())
                                    shortCode.addChild(factory.whitespaceWithSpan(text, param.getTrailing().getValue().copy()));
                            }
                            
                            return shortCode;
                        }
                        else
                        {
                            // A closer not followed by "}}", as in "{{< x >y", rejects the whole
                            // tag.
                            state = -1;
                            return null;
                        }
                    }
                }
            }
            // Reached only when the loop stopped on '\0' before a complete closer.
            return null;
        }
    }
    
    /**
     * Span record for one parameter. Every field starts without a value and is set only by the
     * scanner states that reach its part. When the node is built, a field without a value becomes
     * a null argument or an omitted child.
     */
    @Internal2()
    @DocReference("T:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.Hugo.HugoShortCodeSyntaxParser.Parameter")
    private static class Parameter
    {
        /**
         * Whitespace between the previous part, or the opener, and this parameter's first
         * character.
         */
        private Nullable2 <TextSpan> leading = new Nullable2 <TextSpan> (TextSpan.class);
        private Nullable2 <TextSpan> name = new Nullable2 <TextSpan> (TextSpan.class);
        /**
         * Present only for named parameters written with '='.
         */
        private Nullable2 <TextSpan> equalSymbol = new Nullable2 <TextSpan> (TextSpan.class);
        private Nullable2 <TextSpan> quotationOpen = new Nullable2 <TextSpan> (TextSpan.class);
        /**
         * Excludes the quotes for quoted values. Unset after "a=" with no value.
         */
        private Nullable2 <TextSpan> value = new Nullable2 <TextSpan> (TextSpan.class);
        private Nullable2 <TextSpan> quotationClose = new Nullable2 <TextSpan> (TextSpan.class);
        /**
         * Whitespace before the closer. Only the last parameter can have it.
         */
        private Nullable2 <TextSpan> trailing = new Nullable2 <TextSpan> (TextSpan.class);
        
        @PropertyMarker()
        @Exported()
        @DocReference("P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.Hugo.HugoShortCodeSyntaxParser.Parameter.Leading")
        public final Nullable2 <TextSpan> getLeading()
        {
            return leading.copy();
        }
        
        @PropertyMarker()
        @Exported()
        @DocReference("P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.Hugo.HugoShortCodeSyntaxParser.Parameter.Leading")
        public final void setLeading(Nullable2 <TextSpan> value)
        {
            leading = value.copy();
        }
        
        @PropertyMarker()
        @Exported()
        @DocReference("P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.Hugo.HugoShortCodeSyntaxParser.Parameter.Name")
        public final Nullable2 <TextSpan> getName()
        {
            return name.copy();
        }
        
        @PropertyMarker()
        @Exported()
        @DocReference("P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.Hugo.HugoShortCodeSyntaxParser.Parameter.Name")
        public final void setName(Nullable2 <TextSpan> value)
        {
            name = value.copy();
        }
        
        @PropertyMarker()
        @Exported()
        @DocReference("P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.Hugo.HugoShortCodeSyntaxParser.Parameter.EqualSymbol")
        public final Nullable2 <TextSpan> getEqualSymbol()
        {
            return equalSymbol.copy();
        }
        
        @PropertyMarker()
        @Exported()
        @DocReference("P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.Hugo.HugoShortCodeSyntaxParser.Parameter.EqualSymbol")
        public final void setEqualSymbol(Nullable2 <TextSpan> value)
        {
            equalSymbol = value.copy();
        }
        
        @PropertyMarker()
        @Exported()
        @DocReference("P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.Hugo.HugoShortCodeSyntaxParser.Parameter.QuotationOpen")
        public final Nullable2 <TextSpan> getQuotationOpen()
        {
            return quotationOpen.copy();
        }
        
        @PropertyMarker()
        @Exported()
        @DocReference("P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.Hugo.HugoShortCodeSyntaxParser.Parameter.QuotationOpen")
        public final void setQuotationOpen(Nullable2 <TextSpan> value)
        {
            quotationOpen = value.copy();
        }
        
        @PropertyMarker()
        @Exported()
        @DocReference("P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.Hugo.HugoShortCodeSyntaxParser.Parameter.Value")
        public final Nullable2 <TextSpan> getValue()
        {
            return value.copy();
        }
        
        @PropertyMarker()
        @Exported()
        @DocReference("P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.Hugo.HugoShortCodeSyntaxParser.Parameter.Value")
        public final void setValue(Nullable2 <TextSpan> value)
        {
            this.value = value.copy();
        }
        
        @PropertyMarker()
        @Exported()
        @DocReference("P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.Hugo.HugoShortCodeSyntaxParser.Parameter.QuotationClose")
        public final Nullable2 <TextSpan> getQuotationClose()
        {
            return quotationClose.copy();
        }
        
        @PropertyMarker()
        @Exported()
        @DocReference("P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.Hugo.HugoShortCodeSyntaxParser.Parameter.QuotationClose")
        public final void setQuotationClose(Nullable2 <TextSpan> value)
        {
            quotationClose = value.copy();
        }
        
        @PropertyMarker()
        @Exported()
        @DocReference("P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.Hugo.HugoShortCodeSyntaxParser.Parameter.Trailing")
        public final Nullable2 <TextSpan> getTrailing()
        {
            return trailing.copy();
        }
        
        @PropertyMarker()
        @Exported()
        @DocReference("P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.Hugo.HugoShortCodeSyntaxParser.Parameter.Trailing")
        public final void setTrailing(Nullable2 <TextSpan> value)
        {
            trailing = value.copy();
        }
        
    }
    
    /**
     * Ordered list of parameters. Creating a parameter and adding it happen together in new$.
     */
    @Internal2()
    @DocReference("T:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.Hugo.HugoShortCodeSyntaxParser.Parameters")
    private static class Parameters extends List2 <Parameter>
    {
        /**
         * Adds the item before returning it, so a parameter is in the list from the moment it is
         * created. The indexOf check in stateName relies on this to tell whether the name belongs
         * to the first parameter.
         */
        @Exported()
        @DocReference("M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.Extensions.Hugo.HugoShortCodeSyntaxParser.Parameters.New()")
        public final Parameter new$()
        {
            Parameter item = new Parameter();
            this.addItem(item);
            return item;
        }
        
    }
    
}
