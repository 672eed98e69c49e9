/*
 * Parses three pieces of an SVG property grammar from a token stream: a list of transforms joined
 * by separators, a call that takes one or two numbers, and a vertical line command followed by a
 * coordinate sequence. Each rule records its first token, matches tokens or calls subrules, and
 * collects what it finds in rewrite streams. It then builds a fresh tree from only some of those
 * streams and stamps it with start and stop tokens. The rules share the input stream, the
 * recognizer state, the tree adaptor and the DFA predictors. A recognition error is reported and
 * recovered inside the rule, which returns an error node instead of throwing.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.tree.RewriteRuleSubtreeStream;
import com.belvovio.merger.internal.c.a.pd.internal.tree.RewriteRuleTokenStream;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.MismatchedSetException;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.ParseResultBase;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.RecognitionException;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Token;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ProtectedApi;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 * Extends ParserBase, which supplies input, state, treeAdaptor, match, pushFollow, reportError and
 * recover to every rule below.
 */
@DocReference(reference = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase
{
    /**
     * Public token type codes. The rules below test literal type numbers rather than these
     * constants, so renumbering a token type means changing both places.
     */
    @Documented
    @Exported
    @DocReference(reference = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CLOSEPATH")
    public static final int CLOSEPATH = 4;

    @Documented
    @Exported
    @DocReference(reference = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.COMMA")
    public static final int COMMA = 6;

    @Documented
    @Exported
    @DocReference(reference = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CURVETO_ABS")
    public static final int CURVETO_ABS = 7;

    @Documented
    @Exported
    @DocReference(reference = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DEG")
    public static final int DEG = 9;

    @Documented
    @Exported
    @DocReference(reference = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DOT")
    public static final int DOT = 10;

    @Documented
    @Exported
    @DocReference(reference = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ELLIPTICAL_ARC_ABS")
    public static final int ELLIPTICAL_ARC_ABS = 11;

    @Documented
    @Exported
    @DocReference(reference = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.EXPONENT")
    public static final int EXPONENT = 15;

    /**
     * The value follows the same numbering as the constants above, though the Java name differs
     * from its reference name.
     */
    @Documented
    @Exported
    @DocReference(reference = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FLOAT")
    public static final int floatToken = 17;

	/**
	 * Predictor that parseTransforms asks, before each loop pass, whether another
	 * separator-and-transform pair follows.
	 */
	@ProtectedApi
    @DocReference(reference = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa20")
    protected DFA20 dfa20;

	/**
	 * Binds decision 70 to its precomputed state tables so BaseDfa can predict an alternative from
	 * lookahead.
	 */
	@ProtectedApi
    @DocReference(reference = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70")
    protected static class Dfa70 extends BaseDfa
    {
        @Exported
        @DocReference(reference = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70.#ctor(BaseRecognizer)")
        public Dfa70(BaseRecognizer recog)
        {
            // The recognizer is stored so the DFA can read input and report errors through it. The
            // decision number identifies which choice this DFA serves in error messages.
            recognizer = recog;
            decisionNumber = 70;
            // All seven tables are static and shared by every instance, so each new Dfa70 only
            // holds references to them.
            eot = dfa70Eot;
            eof = dfa70Eof;
            min = dfa70Min;
            max = dfa70Max;
            accept = dfa70Accept;
            special = dfa70Special;
            transition = dfa70Transition;
        }
    }

	/**
	 * Same layout as Dfa70, bound to decision 43 and its own static tables.
	 */
	@ProtectedApi
    @DocReference(reference = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43")
    protected static class Dfa43 extends BaseDfa
    {
        @Exported
        @DocReference(reference = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43.#ctor(BaseRecognizer)")
        public Dfa43(BaseRecognizer recog)
        {
            recognizer = recog;
            decisionNumber = 43;
            eot = dfa43Eot;
            eof = dfa43Eof;
            min = dfa43Min;
            max = dfa43Max;
            accept = dfa43Accept;
            special = dfa43Special;
            transition = dfa43Transition;
        }
    }

	/**
	 * Parses one transform, then repeats separator and transform for as long as dfa20 predicts
	 * alternative 1. With input transform, separator, transform, the first call reads one
	 * transform, the loop runs once, and the next prediction of 2 ends it. The result tree then
	 * holds two transform subtrees under a nil root, and the separators are dropped.
	 */
	@DocReference(reference = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.transforms()")
    private TransformsReturn parseTransforms()
    {
        TransformsReturn retval = new TransformsReturn();
        // The start token is taken before anything is consumed, so the token boundaries and any
        // error node cover the whole rule.
        retval.setStart(input.peek(1));
        Object root_0 = null;
        TransformReturn transform453 = null;
        CommaWspReturn comma_wsp456 = null;
        TransformReturn transform458 = null;
        // Every transform subtree is queued here in input order, and later drained into the result
        // tree.
        RewriteRuleSubtreeStream stream_transform = new RewriteRuleSubtreeStream(treeAdaptor, "rule transform");
        // Separator subtrees are collected but never added to the result tree.
        RewriteRuleSubtreeStream stream_comma_wsp = new RewriteRuleSubtreeStream(treeAdaptor, "rule comma_wsp");
        try
        {
            try
            {
                // Each pushFollow before a subrule call is matched by a ruleDepth decrement after
                // the call returns. Keep each pair together, as every rule here does.
                pushFollow(followTransformInTransforms454);
                transform453 = transform();
                --state.ruleDepth;
                stream_transform.add(transform453.getTree());
                {
                    while (true)
                    {
                        // Alternative 2 is the default. Only a prediction of 1 from dfa20 keeps
                        // the loop going, and any other value falls to the break.
                        int alt20 = 2;
                        alt20 = dfa20.predict(input);
                        switch (alt20)
                        {
                            case 1:
                                // comma_wsp transform
                                {
                                    pushFollow(FOLLOW_comma_wsp_in_transforms457);
                                    comma_wsp456 = commaWsp();
                                    --state.ruleDepth;
                                    stream_comma_wsp.add(comma_wsp456.getTree());
                                    pushFollow(followTransformInTransforms459);
                                    transform458 = transform();
                                    --state.ruleDepth;
                                    stream_transform.add(transform458.getTree());
                                    continue;
                                }
                            default:
                                break;
                        }
                        break;
                    }
                }
                // Rewrite phase: a new nil root replaces whatever root_0 held while matching.
                retval.setTree(root_0);
                RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(treeAdaptor, "rule retval", retval != null ? retval.getTree() : null);
                root_0 = treeAdaptor.nil();
                {
                    // Drains all collected transforms in order, so a list of n transforms yields n
                    // children.
                    while (stream_transform.hasNext())
                    {
                        treeAdaptor.addChild(root_0, stream_transform.nextNode());
                    }
                    // Reset lets the stream be read again if another rewrite step drains it.
                    stream_transform.reset();
                }
                retval.setTree(root_0);
                retval.setTree(root_0);
                // peek(-1) is the last consumed token, which closes the span that the token
                // boundaries record.
                retval.setStop(input.peek(-1));
                // Post-processing runs on the nil-rooted tree before boundaries are set, so the
                // boundaries attach to the final tree.
                retval.setTree(treeAdaptor.rulePostProcessing(root_0));
                treeAdaptor.setTokenBoundaries(retval.getTree(), (Token)retval.getStart(), (Token)retval.getStop());
            }
            catch (RecognitionException re)
            {
                // The error is reported and the input resynchronized here, so callers always get a
                // result and never see the exception.
                reportError(re);
                recover(input, re);
                // The error node spans from the rule's start token to the last consumed token,
                // wherever matching stopped.
                retval.setTree(treeAdaptor.errorNode(input, (Token)retval.getStart(), input.peek(-1), re));
            }
        }
        finally
        {
        }
        return retval;
    }

	/**
	 * Matches type 58, any run of type 62 tokens, a number, an optional separator and second
	 * number, more type 62 tokens, and a closing type 47. For type 58, 62, number 10, separator,
	 * number 20, 47, the tree holds the type 58 token, both numbers and the type 47 token. The
	 * whitespace and the separator are left out.
	 */
	@DocReference(reference = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.translate()")
    private TranslateReturn parseTranslate()
    {
        TranslateReturn retval = new TranslateReturn();
        retval.setStart(input.peek(1));
        Object root_0 = null;
        Token TRANSLATE_FUNCTION601 = null;
        Token WSP602 = null;
        Token WSP605 = null;
        Token WSP619 = null;
        Token RPAREN620 = null;
        NumberResult number603 = null;
        NumberResult number606 = null;
        CommaWspReturn comma_wsp608 = null;
        NumberResult number609 = null;
        NumberResult number612 = null;
        NumberResult number614 = null;
        RewriteRuleTokenStream stream_TRANSLATE_FUNCTION = new RewriteRuleTokenStream(treeAdaptor, "token TRANSLATE_FUNCTION");
        RewriteRuleTokenStream stream_WSP = new RewriteRuleTokenStream(treeAdaptor, "token WSP");
        RewriteRuleTokenStream stream_RPAREN = new RewriteRuleTokenStream(treeAdaptor, "token RPAREN");
        RewriteRuleSubtreeStream stream_number = new RewriteRuleSubtreeStream(treeAdaptor, "rule number");
        RewriteRuleSubtreeStream stream_comma_wsp = new RewriteRuleSubtreeStream(treeAdaptor, "rule comma_wsp");
        try
        {
            try
            {
                // match checks the current token against type 58 and consumes it. On a mismatch it
                // raises the error handled below.
                TRANSLATE_FUNCTION601 = (Token)match(input, 58, followTranslateFunction);
                stream_TRANSLATE_FUNCTION.add(TRANSLATE_FUNCTION601);
                {
                    while (true)
                    {
                        // A single token of lookahead is enough here: each type 62 token is
                        // consumed and the loop checks again, so zero or more are accepted.
                        int alt21 = 2;
                        int LA21_0 = input.lookahead(1);
                        if (LA21_0 == 62)
                        {
                            alt21 = 1;
                        }
                        switch (alt21)
                        {
                            case 1:
                                // WSP
                                {
                                    WSP602 = (Token)match(input, 62, followWspTranslate604);
                                    stream_WSP.add(WSP602);
                                    continue;
                                }
                            default:
                                break;
                        }
                        break;
                    }
                }
                // At least one number is required. Its subtree is the first entry in
                // stream_number.
                pushFollow(followNumberInTranslate607);
                number606 = number();
                --state.ruleDepth;
                stream_number.add(number606.getTree());
                // The prediction decides whether a separator and second number follow. Any value
                // other than 1 leaves a single number.
                int alt23 = 2;
                alt23 = dfa25.predict(input);
                switch (alt23)
                {
                    case 1:
                        // comma_wsp number
                        {
                            pushFollow(FOLLOW_comma_wsp_in_translate611);
                            comma_wsp608 = commaWsp();
                            --state.ruleDepth;
                            stream_comma_wsp.add(comma_wsp608.getTree());
                            pushFollow(followNumberInTranslate613);
                            number609 = number();
                            --state.ruleDepth;
                            stream_number.add(number609.getTree());
                            break;
                        }
                    default:
                        break;
                }
                {
                    // Trailing type 62 tokens before the closing token are skipped the same way as
                    // the leading ones.
                    while (true)
                    {
                        int alt22 = 2;
                        int LA22_0 = input.lookahead(1);
                        if (LA22_0 == 62)
                        {
                            alt22 = 1;
                        }
                        switch (alt22)
                        {
                            case 1:
                                // WSP
                                {
                                    WSP605 = (Token)match(input, 62, followWspTranslate618);
                                    stream_WSP.add(WSP605);
                                    continue;
                                }
                            default:
                                break;
                        }
                        break;
                    }
                }
                // The closing token must be type 47, otherwise the rule stops with an error node.
                RPAREN620 = (Token)match(input, 47, followRparenTranslate);
                stream_RPAREN.add(RPAREN620);
                retval.setTree(root_0);
                RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(treeAdaptor, "rule retval", retval != null ? retval.getTree() : null);
                // The new nil root gets its children in a fixed order: function token, numbers,
                // closing token.
                root_0 = treeAdaptor.nil();
                treeAdaptor.addChild(root_0, stream_TRANSLATE_FUNCTION.nextToken());
                {
                    // Emits one or two number subtrees, depending on whether the optional branch
                    // ran.
                    while (stream_number.hasNext())
                    {
                        treeAdaptor.addChild(root_0, stream_number.nextNode());
                    }
                    stream_number.reset();
                }
                // nextToken on the closing stream yields the single type 47 token collected above.
                treeAdaptor.addChild(root_0, stream_RPAREN.nextToken());
                retval.setTree(root_0);
                retval.setTree(root_0);
                retval.setStop(input.peek(-1));
                retval.setTree(treeAdaptor.rulePostProcessing(root_0));
                treeAdaptor.setTokenBoundaries(retval.getTree(), (Token)retval.getStart(), (Token)retval.getStop());
            }
            catch (RecognitionException re)
            {
                reportError(re);
                recover(input, re);
                retval.setTree(treeAdaptor.errorNode(input, (Token)retval.getStart(), input.peek(-1), re));
            }
        }
        finally
        {
        }
        return retval;
    }

	/**
	 * Reads an identifier, skips type 62 tokens, then requires a coordinate sequence. The tree
	 * holds exactly two children, identifier then sequence.
	 */
	@DocReference(reference = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.vertical_lineto()")
    private VerticalLinetoReturn parseVerticalLineto()
    {
        VerticalLinetoReturn retval = new VerticalLinetoReturn();
        retval.setStart(input.peek(1));
        Object root_0 = null;
        Token WSP1089 = null;
        VerticalLinetoIdentReturn vertical_lineto_ident1087 = null;
        CoordinateSequenceReturn coordinate_sequence1091 = null;
        RewriteRuleTokenStream stream_WSP = new RewriteRuleTokenStream(treeAdaptor, "token WSP");
        RewriteRuleSubtreeStream stream_vertical_lineto_ident = new RewriteRuleSubtreeStream(treeAdaptor, "rule vertical_lineto_ident");
        RewriteRuleSubtreeStream stream_coordinate_sequence = new RewriteRuleSubtreeStream(treeAdaptor, "rule coordinate_sequence");
        try
        {
            try
            {
                // parseVerticalLinetoIdent handles its own errors, so on a bad identifier this
                // rule still receives a result whose tree is an error node, and it goes on to the
                // whitespace and coordinate sequence.
                pushFollow(followVerticalLinetoIdent1084);
                vertical_lineto_ident1087 = parseVerticalLinetoIdent();
                --state.ruleDepth;
                stream_vertical_lineto_ident.add(vertical_lineto_ident1087.getTree());
                {
                    // Zero or more type 62 tokens between identifier and coordinates are consumed
                    // and not kept in the tree.
                    while (true)
                    {
                        int alt24 = 2;
                        int LA24_0 = input.lookahead(1);
                        if (LA24_0 == 62)
                        {
                            alt24 = 1;
                        }
                        switch (alt24)
                        {
                            case 1:
                                // WSP
                                {
                                    WSP1089 = (Token)match(input, 62, followWspVerticalLineto1086);
                                    stream_WSP.add(WSP1089);
                                    continue;
                                }
                            default:
                                break;
                        }
                        break;
                    }
                }
                // The coordinate sequence is mandatory. With no coordinates, the error comes from
                // coordinateSequence, not from this rule.
                pushFollow(followCoordinateSequenceA);
                coordinate_sequence1091 = coordinateSequence();
                --state.ruleDepth;
                stream_coordinate_sequence.add(coordinate_sequence1091.getTree());
                retval.setTree(root_0);
                RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(treeAdaptor, "rule retval", retval != null ? retval.getTree() : null);
                // Each stream holds one entry, so each nextNode call yields that entry once.
                root_0 = treeAdaptor.nil();
                treeAdaptor.addChild(root_0, stream_vertical_lineto_ident.nextNode());
                treeAdaptor.addChild(root_0, stream_coordinate_sequence.nextNode());
                retval.setTree(root_0);
                retval.setTree(root_0);
                retval.setStop(input.peek(-1));
                retval.setTree(treeAdaptor.rulePostProcessing(root_0));
                treeAdaptor.setTokenBoundaries(retval.getTree(), (Token)retval.getStart(), (Token)retval.getStop());
            }
            catch (RecognitionException re)
            {
                reportError(re);
                recover(input, re);
                retval.setTree(treeAdaptor.errorNode(input, (Token)retval.getStart(), input.peek(-1), re));
            }
        }
        finally
        {
        }
        return retval;
    }

	/**
	 * Matches one token from a set and makes it the rule's tree, with no rewrite streams.
	 */
	@DocReference(reference = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.vertical_lineto_ident()")
    private VerticalLinetoIdentReturn parseVerticalLinetoIdent()
    {
        VerticalLinetoIdentReturn retval = new VerticalLinetoIdentReturn();
        retval.setStart(input.peek(1));
        Object root_0 = null;
        Token set1092 = null;
        try
        {
            try
            {
                root_0 = treeAdaptor.nil();
                // The token is read before the check so that the node created is the same token
                // that consume removes.
                set1092 = input.peek(1);
                // accept one token from the vertical lineto identifier set (types 60..61)
                if (input.lookahead(1) >= 60 && input.lookahead(1) <= 61)
                {
                    input.consume();
                    treeAdaptor.addChild(root_0, treeAdaptor.create(set1092));
                    // A successful match clears errorRecovery, so later errors are reported again
                    // instead of suppressed.
                    state.errorRecovery = false;
                }
                else
                {
                    // The exception carries no expected set. It is caught a few lines below, in
                    // this same method.
                    MismatchedSetException mse = new MismatchedSetException(null, input);
                    throw mse;
                }
                // After a successful match, the start and stop tokens are the same single token.
                retval.setStop(input.peek(-1));
                retval.setTree(treeAdaptor.rulePostProcessing(root_0));
                treeAdaptor.setTokenBoundaries(retval.getTree(), (Token)retval.getStart(), (Token)retval.getStop());
            }
            catch (RecognitionException re)
            {
                // Recovery happens here, which is why callers such as parseVerticalLineto never
                // receive this exception.
                reportError(re);
                recover(input, re);
                retval.setTree(treeAdaptor.errorNode(input, (Token)retval.getStart(), input.peek(-1), re));
            }
        }
        finally
        {
        }
        return retval;
    }

	/**
	 * Result holder for parseVerticalLineto. The start and stop tokens are set through the
	 * ParseResultBase API, and the tree is kept here.
	 */
	@DocReference(reference = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.vertical_lineto_return")
    public static class VerticalLinetoReturn extends ParseResultBase
    {
        /**
         * Held as Object because the tree's type is whatever treeAdaptor creates. It is null until
         * the rule sets it.
         */
        @Internal2
		@DocReference(reference = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.vertical_lineto_return.tree")
        private Object tree;

        @Override
		@ApiOverride
        @Exported
        @PropertyMarker
		@DocReference(reference = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.vertical_lineto_return.Tree")
        public Object getTree()
        {
            return tree;
        }
        @Override
		@ApiOverride
        @Exported
        @PropertyMarker
		@DocReference(reference = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.vertical_lineto_return.Tree")
        public void setTree(Object value)
        {
            tree = value;
        }
    }

	/**
	 * Result holder for parseVerticalLinetoIdent. Its tree is the single matched token or an error
	 * node.
	 */
	@DocReference(reference = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.vertical_lineto_ident_return")
    public static class VerticalLinetoIdentReturn extends ParseResultBase
    {
        @Internal2
		@DocReference(reference = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.vertical_lineto_ident_return.tree")
        private Object tree;

        @Override
		@ApiOverride
        @Exported
        @PropertyMarker
		@DocReference(reference = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.vertical_lineto_ident_return.Tree")
        public Object getTree()
        {
            return tree;
        }
        @Override
		@ApiOverride
        @Exported
        @PropertyMarker
		@DocReference(reference = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.vertical_lineto_ident_return.Tree")
        public void setTree(Object value)
        {
            tree = value;
        }
    }

	/**
	 * Result holder for parseTranslate. Its tree is the rewritten function, numbers and closing
	 * token, or an error node.
	 */
	@DocReference(reference = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.translate_return")
    public static class TranslateReturn extends ParseResultBase
    {
        @Internal2
		@DocReference(reference = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.translate_return.tree")
        private Object tree;

        @Override
		@ApiOverride
        @Exported
        @PropertyMarker
		@DocReference(reference = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.translate_return.Tree")
        public Object getTree()
        {
            return tree;
        }
        @Override
		@ApiOverride
        @Exported
        @PropertyMarker
		@DocReference(reference = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.translate_return.Tree")
        public void setTree(Object value)
        {
            tree = value;
        }
    }

	/**
	 * Result holder for parseTransforms. Its tree holds only the transform subtrees, in input
	 * order.
	 */
	@DocReference(reference = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.transforms_return")
    public static class TransformsReturn extends ParseResultBase
    {
        @Internal2
		@DocReference(reference = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.transforms_return.tree")
        private Object tree;

        @Override
		@ApiOverride
        @Exported
        @PropertyMarker
		@DocReference(reference = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.transforms_return.Tree")
        public Object getTree()
        {
            return tree;
        }
        @Override
		@ApiOverride
        @Exported
        @PropertyMarker
		@DocReference(reference = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.transforms_return.Tree")
        public void setTree(Object value)
        {
            tree = value;
        }
    }
}
