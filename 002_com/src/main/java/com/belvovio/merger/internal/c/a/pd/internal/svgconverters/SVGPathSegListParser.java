/*
 * Turns path data into a list of SVGPathSeg objects. parseSegList gets tokens from parsePathData
 * and picks a segment parser for each command token by its type. That parser reads from the shared
 * iterator and writes into the PathSegListBuilder. Number tokens with no command in front reuse
 * the last segment parser after a reset, so one command can be followed by several sets of
 * numbers. parseSegList raises no error of its own: a null token list, a leading number, an
 * unknown token or a parse that returns false all end with the builder's result as it stands.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgconverters;

import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.ContextBoundValue;
import com.belvovio.merger.internal.c.a.pd.internal.browsingcontext.CssValueEvaluator;
import com.belvovio.merger.internal.c.a.pd.internal.builders.PathSegListBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssParser;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSeg;
import com.belvovio.merger.internal.c.a.pd.internal.iteration.TokenIterator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.Type11PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.Type12PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.Type19PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.Type20PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.Type27PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.Type28PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.Type34PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.Type35PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.Type43PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.Type44PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.Type4PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.Type54PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.Type55PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.Type56PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.Type57PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.Type60PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.Type61PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.Type7PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.pathsegments.Type8PathSegmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.tokens.TokenList;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;

public class SVGPathSegListParser extends CssValueEvaluator {
    @Override
    public ContextBoundValue<GenericList<SVGPathSeg>> createWrapper(IBrowsingContext context) {
        return new PathSegListBuilder(context);
    }
    
    public GenericList<SVGPathSeg> parseSegList(IBrowsingContext iBrowsingContext, CssParser cssParser) {
        TokenList value = cssParser.parsePathData();
        // The builder is created before the null check, so a missing token list still yields the
        // builder's result with nothing added.
        final PathSegListBuilder result = (PathSegListBuilder) createWrapper(iBrowsingContext);
        if (value == null)
            return result.getResult();
        
        TokenIterator it = TokenIterator.create(value);
        // Holds the parser for the most recent command across loop turns, which is what lets a
        // later number token reuse it. It stays null until the first command token.
        PathSegmentParser segment = null;
        do {
            // The iterator is shared with the segment parsers, so after segment.parse returns,
            // moveNext continues from wherever parse left the iterator, not from the command
            // token.
            switch (it.current().getType()) {
                case 4:
                    // Each command token creates a new parser instance, so no state from an
                    // earlier command of the same type carries over.
                    segment = new Type4PathSegmentParser();
                    break;
                case 7:
                    segment = new Type7PathSegmentParser();
                    break;
                case 8:
                    segment = new Type8PathSegmentParser();
                    break;
                case 11:
                    segment = new Type11PathSegmentParser();
                    break;
                case 12:
                    segment = new Type12PathSegmentParser();
                    break;
                case 17:
                case 24:
                    // a number without a command repeats the previous segment
                    if (segment == null) {
                        return result.getResult();
                    }
                    segment.reset();
                        
                    // Stepping back one token means parse starts on the token ahead of the number,
                    // much as it starts on the command token in the other cases.
                    it.moveBack();
                    break;
                case 19:
                    segment = new Type19PathSegmentParser();
                    break;
                case 20:
                    segment = new Type20PathSegmentParser();
                    break;
                case 27:
                    segment = new Type27PathSegmentParser();
                    break;
                case 28:
                    segment = new Type28PathSegmentParser();
                    break;
                case 34:
                    segment = new Type34PathSegmentParser();
                    break;
                case 35:
                    segment = new Type35PathSegmentParser();
                    break;
                case 43:
                    segment = new Type43PathSegmentParser();
                    break;
                case 44:
                    segment = new Type44PathSegmentParser();
                    break;
                case 54:
                    segment = new Type54PathSegmentParser();
                    break;
                case 55:
                    segment = new Type55PathSegmentParser();
                    break;
                case 56:
                    segment = new Type56PathSegmentParser();
                    break;
                case 57:
                    segment = new Type57PathSegmentParser();
                    break;
                case 60:
                    segment = new Type60PathSegmentParser();
                    break;
                case 61:
                    segment = new Type61PathSegmentParser();
                    break;
                default:
                    // An unknown token type ends parsing with the segments built so far instead of
                    // throwing.
                    return result.getResult();
            }
            
            // segment is never null here. Every case that does not return either assigns a new
            // parser or has just checked segment against null.
            if (!segment.parse(it, result)) {
                // A false return from parse stops parsing at once and keeps whatever the builder
                // already holds.
                return result.getResult();
            }
        }
        while (it.moveNext());
        
        // Reached when moveNext reports no more tokens after the last parse succeeded.
        return result.getResult();
    }

    @Override
    public Object render(IBrowsingContext iBrowsingContext, CssParser cssParser) {
        return parseSegList(iBrowsingContext, cssParser);

    }

    @Override
    public TypeKey getTypeInfo() {
        // Describes the value by the SVGPathSeg class passed to TypeKey.ofFlagged.
        return TypeKey.ofFlagged(SVGPathSeg.class);
    }
}
