/*
 * Parses pieces of SVG property values into trees: arc flags, frequencies, horizontal line-to
 * commands, integers and lengths. Each rule reads the shared token stream `input` through
 * `LA`/`LT` lookahead and builds nodes with `treeAdaptor`. A rule that calls another first pushes
 * a follow set and pops `state._fsp` afterwards, so error recovery knows what may come next. Every
 * rule records its start and stop tokens, post-processes its root and stamps token boundaries. On
 * a `RecognitionException` it reports the error, recovers and returns an error node instead, so
 * the caller always gets a tree. The nested DFA classes bind prediction tables for decisions 62
 * and 70.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.CommonToken;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.MismatchedSetException;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.NoViableAltException;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Parser;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.RecognitionException;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Token;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TokenSet;
import com.belvovio.merger.internal.c.a.pd.internal.tree.RewriteRuleSubtreeStream;
import com.belvovio.merger.internal.c.a.pd.internal.tree.RewriteRuleTokenStream;

/**
 * Token type codes are exposed as public constants, while the rule methods compare lookahead
 * against the raw numbers (for example 36, 37, 62). The DFA classes and the rule methods are
 * internal.
 */
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends Parser {
    /**
     * Each constant is a token type code that callers can compare with node or token types. The
     * rules below use the bare numbers, so renumbering a constant does not change what they match.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CLOSEPATH")
    public static final int CLOSEPATH = 4;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.COMMA")
    public static final int COMMA = 6;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CURVETO_ABS")
    public static final int CURVETO_ABS = 7;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CURVETO_REL")
    public static final int CURVETO_REL = 8;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DEG")
    public static final int DEG = 9;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DOT")
    public static final int DOT = 10;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ELLIPTICAL_ARC_ABS")
    public static final int ELLIPTICAL_ARC_ABS = 11;
    /**
     * End of input is −1, below every positive token code, so no rule's set test can match it by
     * accident.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.EOF")
    public static final int EOF = -1;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.EXPONENT")
    public static final int EXPONENT = 15;

    /**
     * Binds the `dfa70*` tables to a recognizer for prediction decision 70; the class keeps no
     * state beyond the fields set in its constructor.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70")
    protected static class Dfa70 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70.#ctor(BaseRecognizer)")
        public Dfa70(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // The decision number identifies which grammar decision these tables serve. It differs
            // from `DFA62`'s 62, so the two table sets cannot be confused.
            this.decisionNumber = 70;
            this.eot = dfa70Eot;
            this.eof = dfa70Eof;
            this.min = dfa70Min;
            this.max = dfa70Max;
            this.accept = dfa70Accept;
            this.special = dfa70Special;
            this.transition = dfa70Transition;
        }
    }

    /**
     * Same shape as `Dfa70`, but wired to the `dfa62*` tables and decision 62.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA62")
    protected static class DFA62 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA62.#ctor(BaseRecognizer)")
        public DFA62(final BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 62;
            this.eot = dfa62Eot;
            this.eof = dfa62Eof;
            this.min = dfa62Min;
            this.max = dfa62Max;
            this.accept = dfa62Accept;
            this.special = dfa62Special;
            this.transition = dfa62Transition;
        }
    }

    /**
     * Reads one arc flag. Token 36 or 37 is copied into the tree as is. A token of type 17 or 24
     * is instead replaced by a synthesized node: type 37 with text "1" if its text starts with
     * '1', type 36 with text "0" if it starts with '0'. The leftover digits are handed back to the
     * stream for the next rule to read.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.flag()")
    private FlagReturn flag() {
        FlagReturn retval = new FlagReturn();
        retval.setStartToken(input.LT(1));
        Object root_0 = null;
        Token FLAGNUMBER1 = null;
        Token FLAGNUMBER2 = null;
        Token set3 = null;
        Object FLAGNUMBER1_tree = null;
        Object FLAGNUMBER2_tree = null;
        Object set3_tree = null;
        try {
            // The alternative is chosen from one token of lookahead. Any token other than 36, 37,
            // 17 or 24 raises `NoViableAltException` (decision 75), which the catch block below
            // turns into an error node.
            int alt7 = 3;
            switch (input.LA(1)) {
                case 36: {
                    alt7 = 1;
                    break;
                }
                case 37: {
                    alt7 = 2;
                    break;
                }
                case 17:
                case 24: {
                    alt7 = 3;
                    break;
                }
                default: {
                    throw new NoViableAltException("", 75, 0, input);
                }
            }
            switch (alt7) {
                case 1: {
                    // The first two alternatives differ only in the token type matched; each makes
                    // the matched token the single child of a fresh root.
                    root_0 = treeAdaptor.newEmptyNode();
                    FLAGNUMBER1 = (Token) match(input, 36, followFlagNumber0);
                    FLAGNUMBER1_tree = treeAdaptor.createNode(FLAGNUMBER1);
                    treeAdaptor.addChild(root_0, FLAGNUMBER1_tree);
                    break;
                }
                case 2: {
                    root_0 = treeAdaptor.newEmptyNode();
                    FLAGNUMBER2 = (Token) match(input, 37, followFlagNumber1);
                    FLAGNUMBER2_tree = treeAdaptor.createNode(FLAGNUMBER2);
                    treeAdaptor.addChild(root_0, FLAGNUMBER2_tree);
                    break;
                }
                case 3: {
                    root_0 = treeAdaptor.newEmptyNode();
                    // The token is captured before it is consumed so that its node can be built
                    // after `consume()` moves past it.
                    set3 = input.LT(1);
                    if (input.LA(1) == 17 || input.LA(1) == 24) {
                        input.consume();
                        treeAdaptor.addChild(root_0, treeAdaptor.createNode(set3));
                        // A successful match leaves recovery mode, so errors after this point are
                        // reported again.
                        state.errorRecovery = false;
                    } else {
                        throw new MismatchedSetException(null, input);
                    }
                    // The root is rebuilt from empty, so the node just made from the raw 17/24
                    // token is dropped. The rule's tree holds only the synthesized "0" or "1" flag
                    // node.
                    root_0 = treeAdaptor.newEmptyNode();
                    // `LT(-1)` is the token just consumed. It is cast to `CommonToken` because its
                    // text is rewritten below.
                    CommonToken flagToken = (CommonToken) input.LT(-1);
                    char firstChar = flagToken.getText().charAt(0);
                    if (firstChar == '1') {
                        Object flag = treeAdaptor.createNode(37, "1");
                        treeAdaptor.addChild(root_0, flag);
                    } else {
                        // A first character other than '0' or '1', for example "2", fails here
                        // with `MismatchedSetException` and goes to the shared catch block.
                        if (firstChar != '0') {
                            throw new MismatchedSetException(null, input);
                        }
                        Object flag = treeAdaptor.createNode(36, "0");
                        treeAdaptor.addChild(root_0, flag);
                    }
                    // The flag was glued to the following digits: keep only those and rewind to read them again
                    if (flagToken.getText().length() != 1) {
                        flagToken.setText(StringHelper.substring(flagToken.getText(), 1));
                        // Example: the token text "10" yields a flag node "1" and the token
                        // becomes "0". Stepping the index back by one makes that same token, now
                        // "0", the next lookahead, with its type 17 or 24 unchanged. A
                        // one-character token such as "1" is not rewound.
                        input.seek(input.index() - 1);
                    }
                    break;
                }
            }
            retval.setStopToken(input.LT(-1));
            retval.setTree(treeAdaptor.rulePostProcessing(root_0));
            treeAdaptor.setTokenBoundaries(retval.getTree(), (Token) retval.getStartToken(), (Token) retval.getStopToken());
        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.setTree(treeAdaptor.errorNode(input, (Token) retval.getStartToken(), input.LT(-1), re));
        }
        return retval;
    }

    /**
     * Parses a number followed by a mandatory unit token of type 21 or 26. Both the number's
     * subtree and the unit token become children of one root.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.frequency()")
    private FrequencyReturn frequency() {
        FrequencyReturn retval = new FrequencyReturn();
        retval.setStartToken(input.LT(1));
        Object root_0 = null;
        Token set5 = null;
        NumberResult number4 = null;
        Object set5_tree = null;
        try {
            root_0 = treeAdaptor.newEmptyNode();
            // The follow set is pushed only for the duration of `number()`. `state._fsp--` pops
            // it, and skipping the pop would leave a stale follow set for later recovery.
            pushFollow(followFrequency);
            number4 = number();
            state._fsp--;
            treeAdaptor.addChild(root_0, number4.getTree());
            set5 = input.LT(1);
            // No unit, or a unit of another type, raises `MismatchedSetException`. A bare number
            // is therefore not a frequency.
            if (input.LA(1) == 21 || input.LA(1) == 26) {
                input.consume();
                treeAdaptor.addChild(root_0, treeAdaptor.createNode(set5));
                state.errorRecovery = false;
            } else {
                throw new MismatchedSetException(null, input);
            }
            retval.setStopToken(input.LT(-1));
            retval.setTree(treeAdaptor.rulePostProcessing(root_0));
            treeAdaptor.setTokenBoundaries(retval.getTree(), (Token) retval.getStartToken(), (Token) retval.getStopToken());
        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.setTree(treeAdaptor.errorNode(input, (Token) retval.getStartToken(), input.LT(-1), re));
        }
        return retval;
    }

    /**
     * Parses a horizontal line-to command: the command token, any number of whitespace tokens
     * (type 62), then a coordinate sequence. The resulting tree keeps only the command and the
     * coordinate subtrees.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.horizontal_lineto()")
    private HorizontalLinetoResult horizontalLineto() {
        HorizontalLinetoResult retval = new HorizontalLinetoResult();
        retval.setStartToken(input.LT(1));
        Object root_0 = null;
        Token WSP8 = null;
        HorizontalLinetoIdentResult horizontal_lineto_ident6 = null;
        CoordinateSequenceReturn coordinate_sequence7 = null;
        Object WSP8_tree = null;
        RewriteRuleTokenStream stream_WSP = new RewriteRuleTokenStream(treeAdaptor, "token WSP");
        RewriteRuleSubtreeStream stream_horizontal_lineto_ident = new RewriteRuleSubtreeStream(treeAdaptor,
                "rule horizontal_lineto_ident");
        RewriteRuleSubtreeStream stream_coordinate_sequence = new RewriteRuleSubtreeStream(treeAdaptor,
                "rule coordinate_sequence");
        try {
            // Subtrees from sub-rules are collected into rewrite streams rather than added
            // directly. The output tree is assembled from those streams after the whole input for
            // the rule has matched.
            pushFollow(followHorizontalLinetoIdent);
            horizontal_lineto_ident6 = horizontalLinetoIdent();
            state._fsp--;
            stream_horizontal_lineto_ident.add(horizontal_lineto_ident6.getTree());
            {
                // ( WSP )*
                while (true) {
                    // The loop matches one type 62 token per pass and stops at the first other
                    // token. Zero whitespace tokens is allowed, so the command may touch the
                    // coordinates.
                    int alt8 = 2;
                    if (input.LA(1) == 62) {
                        alt8 = 1;
                    }
                    switch (alt8) {
                        case 1: {
                            WSP8 = (Token) match(input, 62, followWspHorizontalLineto);
                            stream_WSP.add(WSP8);
                            continue;
                        }
                        default: {
                            break;
                        }
                    }
                    // This break leaves the `while`; the `default` case's break only leaves the
                    // `switch`.
                    break;
                }
            }
            pushFollow(followCoordinateSequence);
            coordinate_sequence7 = coordinateSequence();
            state._fsp--;
            stream_coordinate_sequence.add(coordinate_sequence7.getTree());
            retval.setTree(root_0);
            RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(treeAdaptor, "rule retval", retval != null ? retval.getTree() : null);
            // The rewritten tree is a fresh root holding the command subtree followed by the
            // coordinate subtree. The whitespace tokens queued in `stream_WSP` are never emitted.
            root_0 = treeAdaptor.newEmptyNode();
            treeAdaptor.addChild(root_0, stream_horizontal_lineto_ident.nextTree());
            treeAdaptor.addChild(root_0, stream_coordinate_sequence.nextTree());
            retval.setTree(root_0);
            retval.setTree(root_0);
            retval.setStopToken(input.LT(-1));
            // `rulePostProcessing` runs on the rewritten root, not on the root assigned before the
            // rewrite.
            retval.setTree(treeAdaptor.rulePostProcessing(root_0));
            treeAdaptor.setTokenBoundaries(retval.getTree(), (Token) retval.getStartToken(), (Token) retval.getStopToken());
        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.setTree(treeAdaptor.errorNode(input, (Token) retval.getStartToken(), input.LT(-1), re));
        }
        return retval;
    }

    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.horizontal_lineto_ident()")
    private HorizontalLinetoIdentResult horizontalLinetoIdent() {
        HorizontalLinetoIdentResult retval = new HorizontalLinetoIdentResult();
        retval.setStartToken(input.LT(1));
        Object root_0 = null;
        Token set10 = null;
        Object set10_tree = null;
        try {
            root_0 = treeAdaptor.newEmptyNode();
            set10 = input.LT(1);
            if ((input.LA(1) >= 19 && input.LA(1) <= 20)) {
                input.consume();
                treeAdaptor.addChild(root_0, treeAdaptor.createNode(set10));
                state.errorRecovery = false;
            } else {
                throw new MismatchedSetException(null, input);
            }
            retval.setStopToken(input.LT(-1));
            retval.setTree(treeAdaptor.rulePostProcessing(root_0));
            treeAdaptor.setTokenBoundaries(retval.getTree(), (Token) retval.getStartToken(), (Token) retval.getStopToken());
        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.setTree(treeAdaptor.errorNode(input, (Token) retval.getStartToken(), input.LT(-1), re));
        }
        return retval;
    }

    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.integer()")
    private IntegerResult integer() {
        IntegerResult retval = new IntegerResult();
        retval.setStartToken(input.LT(1));
        Object root_0 = null;
        Token INTEGER11 = null;
        Token NUMBER012 = null;
        Token NUMBER113 = null;
        Object INTEGER11_tree = null;
        Object NUMBER012_tree = null;
        Object NUMBER113_tree = null;
        try {
            int alt11 = 3;
            switch (input.LA(1)) {
                case 24: {
                    alt11 = 1;
                    break;
                }
                case 36: {
                    alt11 = 2;
                    break;
                }
                case 37: {
                    alt11 = 3;
                    break;
                }
                default: {
                    // Decision 5 is reported for any lookahead outside 24, 36 and 37.
                    throw new NoViableAltException("", 5, 0, input);
                }
            }
            switch (alt11) {
                case 1: {
                    root_0 = treeAdaptor.newEmptyNode();
                    INTEGER11 = (Token) match(input, 24, followInteger);
                    INTEGER11_tree = treeAdaptor.createNode(INTEGER11);
                    treeAdaptor.addChild(root_0, INTEGER11_tree);
                    break;
                }
                case 2: {
                    root_0 = treeAdaptor.newEmptyNode();
                    NUMBER012 = (Token) match(input, 36, followIntegerNumber0);
                    NUMBER012_tree = treeAdaptor.createNode(NUMBER012);
                    treeAdaptor.addChild(root_0, NUMBER012_tree);
                    // a lone digit token is retyped as an integer
                    NUMBER012.setType(24);
                    break;
                }
                case 3: {
                    root_0 = treeAdaptor.newEmptyNode();
                    NUMBER113 = (Token) match(input, 37, followIntegerNumber1);
                    NUMBER113_tree = treeAdaptor.createNode(NUMBER113);
                    treeAdaptor.addChild(root_0, NUMBER113_tree);
                    NUMBER113.setType(24);
                    break;
                }
            }
            retval.setStopToken(input.LT(-1));
            retval.setTree(treeAdaptor.rulePostProcessing(root_0));
            treeAdaptor.setTokenBoundaries(retval.getTree(), (Token) retval.getStartToken(), (Token) retval.getStopToken());
        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.setTree(treeAdaptor.errorNode(input, (Token) retval.getStartToken(), input.LT(-1), re));
        }
        return retval;
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.invalidFallback(int,String,RecognitionException,RewriteRuleSubtreeStream)")
    private Object invalidFallback(int requiredToken, String message, RecognitionException re, RewriteRuleSubtreeStream stream) {
        reportError(re);
        if (state.lastErrorIndex == input.index()) {
            input.consume();
        }
        state.lastErrorIndex = input.index();
        beginResync();
        // Resynchronisation is bracketed by `beginResync`/`endResync`. The stop set passed to
        // `consumeUntil` is a new `TokenSet` built here.
        consumeUntil(input, new TokenSet());
        endResync();
        return invalidReplacement(requiredToken, message, stream);
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.invalidReplacement(int,String,RewriteRuleSubtreeStream)")
    private Object invalidReplacement(int requiredToken, String message, RewriteRuleSubtreeStream stream) {
        Object tree = treeAdaptor.newEmptyNode();
        treeAdaptor.addChild(tree, stream.nextTree());
        while (stream.hasNext()) {
            treeAdaptor.addChild(tree, stream.nextTree());
        }
        // Resetting the stream lets its subtrees be read again by a later rewrite or replacement.
        stream.reset();
        tree = treeAdaptor.rulePostProcessing(tree);
        Object invalid = treeAdaptor.createNode(requiredToken, message);
        treeAdaptor.addChild(tree, invalid);
        return tree;
    }

    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.length()")
    private LengthResult length() {
        LengthResult retval = new LengthResult();
        retval.setStartToken(input.LT(1));
        Object root_0 = null;
        Token set15 = null;
        NumberResult number14 = null;
        Object set15_tree = null;
        try {
            root_0 = treeAdaptor.newEmptyNode();
            pushFollow(followLength);
            number14 = number();
            state._fsp--;
            treeAdaptor.addChild(root_0, number14.getTree());
            int alt15 = 2;
            {
                int LA15_0 = input.LA(1);
                // One token of lookahead decides whether a unit follows. Any other token, such as
                // a comma (6), leaves the length unitless and stays in the stream for the caller.
                if (LA15_0 == 5 || (LA15_0 >= 13 && LA15_0 <= 14) || LA15_0 == 23
                        || LA15_0 == 33 || (LA15_0 >= 38 && LA15_0 <= 39)
                        || (LA15_0 >= 41 && LA15_0 <= 42)) {
                    alt15 = 1;
                }
            }
            switch (alt15) {
                case 1: {
                    // optional unit after the number
                    {
                        set15 = input.LT(1);
                        // This re-tests the same set as the prediction above before consuming, so
                        // the unit token becomes the second child after the number.
                        if (input.LA(1) == 5 || (input.LA(1) >= 13 && input.LA(1) <= 14)
                                || input.LA(1) == 23 || input.LA(1) == 33 || (input.LA(1) >= 38 && input.LA(1) <= 39)
                                || (input.LA(1) >= 41 && input.LA(1) <= 42)) {
                            input.consume();
                            treeAdaptor.addChild(root_0, treeAdaptor.createNode(set15));
                            state.errorRecovery = false;
                        } else {
                            throw new MismatchedSetException(null, input);
                        }
                    }
                }
                // This `break` sits outside the case block, so both the unit and no-unit
                // alternatives leave the switch here.
                break;
            }
            retval.setStopToken(input.LT(-1));
            retval.setTree(treeAdaptor.rulePostProcessing(root_0));
            treeAdaptor.setTokenBoundaries(retval.getTree(), (Token) retval.getStartToken(), (Token) retval.getStopToken());
        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.setTree(treeAdaptor.errorNode(input, (Token) retval.getStartToken(), input.LT(-1), re));
        }
        return retval;
    }
}
