/*
 * Parses an SVG transform list into a list of SVGTransform values. parseTransforms walks the
 * tokens: each function token is stepped over, parseArguments feeds the numbers that follow into
 * one shared TransformBuilder, and then the matching add call turns the collected values into a
 * transform entry. The builder carries state between parseArguments and the add calls, so each add
 * must come after its arguments are read. render delegates to parseTransforms, and getTypeInfo
 * reports a flagged SVGTransform key.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgconverters;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGTransform;
import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.ContextBoundValue;
import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.CssValueEvaluator;
import com.belvovio.merger.internal.c.a.pd.internal.cssparsing.CssParser;
import com.belvovio.merger.internal.c.a.pd.internal.errors.DomErrorFactory;
import com.belvovio.merger.internal.c.a.pd.internal.lexing.TokenReader;
import com.belvovio.merger.internal.c.a.pd.internal.svgbuilders.TransformBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.tokens.TokenList;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.LengthParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AngleParser;

public class SvgTransformParser extends CssValueEvaluator
{
    @Override
    public ContextBoundValue<GenericList<SVGTransform>> createWrapper(final IBrowsingContext context) {
        // Each call yields a new builder, so every parse starts with no values and no transforms.
        return new TransformBuilder(context);
    }
    
    // Reads numeric arguments until token type 47 ends the argument list.
    private void parseArguments(final TokenReader reader, final TransformBuilder builder) {
        // Starts on the current token, so the caller must first step past the function token;
        // continue goes to reader.next(), so each numeric token is consumed and the loop also ends
        // when the tokens run out.
        do {
            switch (reader.getCurrent().getType()) {
                case 24: {
                    builder.setValue((float)LengthParser.parse(reader.getCurrent().getValue(), DomConstants.DEFAULT_UNIT));
                    continue;
                }
                case 15: {
                    builder.setValue(LengthParser.parse(StringFormatter.dropSuffix(reader.getCurrent().getValue(), 1), DomConstants.DEFAULT_UNIT));
                    continue;
                }
                case 17: {
                    builder.setValue(AngleParser.parse(reader.getCurrent().getValue(), DomConstants.DEFAULT_UNIT));
                    continue;
                }
                case 47: {
                    // Returns with the reader still on this closing token; the caller's loop then
                    // steps past it with its own reader.next().
                    return;
                }
                default: {
                    throw DomErrorFactory.syntaxError();
                }
            }
        } while (reader.next());
    }
    
    public GenericList<SVGTransform> parseTransforms(final IBrowsingContext context, final CssParser syntaxTree) {
        final TokenList tokens = syntaxTree.getOptionalTokens();
        final TransformBuilder builder = (TransformBuilder)this.createWrapper(context);
        if (tokens == null) {
            // Empty input is valid and yields the builder's result with no transforms, while a
            // missing token list on non-empty input is a syntax error.
            if (syntaxTree.getTokenInfo().getCount() == 0) {
                return builder.build();
            }
            throw DomErrorFactory.syntaxError();
        }
        final TokenReader reader = TokenReader.of(tokens);
        // Each transform function is followed by its arguments.
        do {
            switch (reader.getCurrent().getType()) {
                case 30: {
                    // Steps off the function token so parseArguments begins on its first argument;
                    // for example the token types 30, 24, 24, 24, 24, 24, 24, 47 give six values
                    // and then one addMatrix call.
                    reader.next();
                    this.parseArguments(reader, builder);
                    builder.addMatrix();
                    continue;
                }
                case 58: {
                    reader.next();
                    this.parseArguments(reader, builder);
                    builder.addTranslate();
                    continue;
                }
                case 50: {
                    reader.next();
                    this.parseArguments(reader, builder);
                    builder.addScale();
                    continue;
                }
                case 62: {
                    // Tokens of this type are skipped without touching the builder.
                    continue;
                }
                case 52: {
                    reader.next();
                    this.parseArguments(reader, builder);
                    builder.addSkewX();
                    continue;
                }
                case 53: {
                    reader.next();
                    this.parseArguments(reader, builder);
                    builder.addSkewY();
                    continue;
                }
                case 46: {
                    reader.next();
                    this.parseArguments(reader, builder);
                    builder.addRotate();
                    continue;
                }
                default: {
                    // Any other token where a function is expected rejects the whole list.
                    throw DomErrorFactory.syntaxError();
                }
            }
        } while (reader.next());
        return builder.build();
    }
    
    @Override
    public TypeKey getTypeInfo() {
        return TypeKey.ofFlagged(SVGTransform.class);
    }
    
    @Override
    public Object render(final IBrowsingContext context, final CssParser syntaxTree) {
        return this.parseTransforms(context, syntaxTree);
    }
}
