/*
 * Implements rule methods of a token-stream parser that recognises SVG property grammar such as
 * path smooth-curve commands and transform lists. Each rule records its first token, predicts an
 * alternative from one token of lookahead, and matches tokens or calls sub-rules. It then builds a
 * tree through the inherited treeAdaptor, sets the stop token, post-processes the tree and stamps
 * token boundaries on it. Sub-rule calls are always bracketed by pushFollow and state._fsp-- so
 * the shared follow stack stays balanced. Syntax errors are caught inside each rule, reported and
 * recovered from, so callers always receive a return object whose tree may be an error node.
 * Nested DFA subclasses attach static prediction tables to numbered decisions, and public int
 * constants give token type codes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.DFA;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.IToken;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.MismatchedSetException;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.NoViableAltException;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.Parser;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.RecognitionException;
import com.belvovio.merger.internal.c.a.pd.internal.antlrtree.RewriteRuleSubtreeStream;
import com.belvovio.merger.internal.c.a.pd.internal.antlrtree.RewriteRuleTokenStream;

/**
 * Parser whose rule methods share the inherited input stream, treeAdaptor and recognizer state;
 * every rule shown returns a result object carrying start token, stop token and tree instead of
 * propagating RecognitionException.
 */
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends Parser {

    /**
     * Prediction automaton for decision 31: the constructor only binds the recognizer and the
     * static eot, eof, min, max, accept, special and transition tables, and the prediction walk
     * itself is inherited from DFA.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31")
    protected static class Dfa31 extends DFA {

        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31.#ctor(BaseRecognizer)")
        public Dfa31(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // The decision number identifies which grammar decision these tables resolve and must
            // stay paired with the dfa31 tables assigned below.
            this.decisionNumber = 31;
            this.eot = dfa31Eot;
            this.eof = dfa31Eof;
            this.min = dfa31Min;
            this.max = dfa31Max;
            this.accept = dfa31Accept;
            this.special = dfa31Special;
            this.transition = dfa31Transition;
        }
    }

    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_curveto()")
    private SmoothCurvetoReturn smoothCurveto() {
        SmoothCurvetoReturn retval = new SmoothCurvetoReturn();
        // The start token is taken before anything is consumed, so both the normal token
        // boundaries and any error node cover the whole rule.
        retval.setStart(input.LT(1));
        Object root_0 = null;
        IToken WSP3 = null;
        SmoothCurvetoIdentReturn smoothCurvetoIdent2 = null;
        CoordinatePairDoubleSequenceReturn coordinatePairDoubleSequence4 = null;
        Object WSP3_tree = null;
        // Rewrite streams buffer matched tokens and subtrees so the rewrite step below can pull
        // them back in the order they were added.
        RewriteRuleTokenStream stream_WSP = new RewriteRuleTokenStream(treeAdaptor, "token WSP");
        RewriteRuleSubtreeStream stream_smooth_curveto_ident = new RewriteRuleSubtreeStream(treeAdaptor,
                "rule smooth_curveto_ident");
        RewriteRuleSubtreeStream stream_coordinate_pair_double_sequence = new RewriteRuleSubtreeStream(treeAdaptor,
                "rule coordinate_pair_double_sequence");
        try {
            {
                // The follow set is pushed before the sub-rule so recovery inside it can
                // resynchronise on what may come next here; the sub-rule catches its own
                // RecognitionException, so control always returns and the pop on the next line
                // still runs.
                pushFollow(followSmoothCurvetoIdent1267);
                smoothCurvetoIdent2 = smoothCurvetoIdent();
                state._fsp--;
                stream_smooth_curveto_ident.add(smoothCurvetoIdent2.getTree());
                {
                    loop4:
                    while (true) {
                        // One token of lookahead decides each pass: type 62, the WSP token, picks
                        // alternative 1 and is matched, and any other type leaves the loop. For
                        // input tokens ident, WSP, WSP, number, two passes match the WSP tokens
                        // and the third pass exits on the number.
                        int LA4_alt = 2;
                        int LA4_0 = input.LA(1);
                        if (LA4_0 == 62) {
                            LA4_alt = 1;
                        }
                        switch (LA4_alt) {
                            case 1: {
                                {
                                    WSP3 = (IToken) match(input, 62, followWspSmoothCurveto1269);
                                    stream_WSP.add(WSP3);
                                }
                            }
                            break;

                            default:
                                break loop4;

                        }
                    }
                }
                pushFollow(followCoordinatePairDoubleSequenceInSmoothCurveto1272);
                coordinatePairDoubleSequence4 = coordinatePairDoubleSequence();
                state._fsp--;
                stream_coordinate_pair_double_sequence.add(coordinatePairDoubleSequence4.getTree());
                // root_0 is still null at this point, so this only clears the tree before the
                // rewrite stream is created from it.
                retval.setTree(root_0);
                RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(treeAdaptor, "rule retval",
                        retval != null ? retval.getTree()
                                : null);
                // A nil root makes the rewrite a flat list; rulePostProcessing later unwraps a nil
                // root that has a single child, and with the two children added here the list is
                // kept.
                root_0 = treeAdaptor.nil();
                {
                    treeAdaptor.addChild(root_0, stream_smooth_curveto_ident.nextTree());
                    treeAdaptor.addChild(root_0, stream_coordinate_pair_double_sequence.nextTree());
                }
                retval.setTree(root_0);
                retval.setTree(root_0);
            }
            // The stop token is the last token consumed, LT(-1), so the recorded range ends
            // exactly where this rule stopped reading.
            retval.setStop(input.LT(-1));
            retval.setTree(treeAdaptor.rulePostProcessing(root_0));
            treeAdaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
        } catch (RecognitionException re) {
            // After reporting, recover skips tokens using the follow stack; the error node spans
            // from the rule's start token to the last consumed token so the caller still gets a
            // tree and can continue.
            reportError(re);
            recover(input, re);
            retval.setTree(
                    treeAdaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
        } finally {
        }
        return retval;
    }

    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_curveto_ident()")
    private SmoothCurvetoIdentReturn smoothCurvetoIdent() {
        SmoothCurvetoIdentReturn retval = new SmoothCurvetoIdentReturn();
        retval.setStart(input.LT(1));
        Object root_0 = null;
        IToken S_LOVER27 = null;
        IToken S_UPPER28 = null;
        Object S_LOVER27_tree = null;
        Object S_UPPER28_tree = null;
        RewriteRuleTokenStream stream_S_LOVER = new RewriteRuleTokenStream(treeAdaptor, "token S_LOVER");
        RewriteRuleTokenStream stream_S_UPPER = new RewriteRuleTokenStream(treeAdaptor, "token S_UPPER");
        try {
            {
                int alt31 = 2;
                int LA31_0 = input.LA(1);
                if (LA31_0 == 48) {
                    alt31 = 1;
                } else if (LA31_0 == 49) {
                    alt31 = 2;
                } else {
                    // Any other lookahead type is thrown here and caught by this method's own
                    // handler below, which turns it into an error node rather than letting it
                    // escape to the caller.
                    NoViableAltException nvae = new NoViableAltException("", 55, 0, input);
                    throw nvae;
                }
                switch (alt31) {
                    case 1: {
                        {
                            S_LOVER27 = (IToken) match(input, 48, followSLowerSmoothCurveto);
                            stream_S_LOVER.add(S_LOVER27);
                            retval.setTree(root_0);
                            RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(treeAdaptor,
                                    "rule retval", retval != null ? retval.getTree() : null);
                            root_0 = treeAdaptor.nil();
                            {
                                // create with a type and text builds a node with no source token,
                                // so later tree walkers see the relative or absolute kind as a
                                // node type instead of reading token text.
                                treeAdaptor.addChild(root_0, treeAdaptor.create(55, "SMOOTH_CURVETO_REL"));
                            }
                            retval.setTree(root_0);
                            retval.setTree(root_0);
                        }
                    }
                    break;
                    case 2: {
                        {
                            S_UPPER28 = (IToken) match(input, 49, followSUpperSmoothCurveto);
                            stream_S_UPPER.add(S_UPPER28);
                            retval.setTree(root_0);
                            RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(treeAdaptor,
                                    "rule retval", retval != null ? retval.getTree() : null);
                            root_0 = treeAdaptor.nil();
                            {
                                treeAdaptor.addChild(root_0, treeAdaptor.create(54, "SMOOTH_CURVETO_ABS"));
                            }
                            retval.setTree(root_0);
                            retval.setTree(root_0);
                        }
                    }
                    break;

                }
            }
            retval.setStop(input.LT(-1));
            retval.setTree(treeAdaptor.rulePostProcessing(root_0));
            treeAdaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.setTree(
                    treeAdaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
        } finally {
        }
        return retval;
    }

    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_quadratic_bezier_curveto()")
    private SmoothQuadraticBezierCurvetoReturn smoothQuadraticBezierCurveto() {
        SmoothQuadraticBezierCurvetoReturn retval = new SmoothQuadraticBezierCurvetoReturn();
        retval.setStart(input.LT(1));
        Object root_0 = null;
        IToken WSP6 = null;
        SmoothQuadraticBezierCurvetoIdentReturn smoothQuadraticBezierCurvetoIdent5 = null;
        CoordinatePairSequenceReturn coordinatePairSequence7 = null;
        Object WSP6_tree = null;
        RewriteRuleTokenStream stream_WSP =
                new RewriteRuleTokenStream(treeAdaptor, "token WSP");
        RewriteRuleSubtreeStream stream_smooth_quadratic_bezier_curveto_ident =
                new RewriteRuleSubtreeStream(treeAdaptor, "rule smooth_quadratic_bezier_curveto_ident");
        RewriteRuleSubtreeStream stream_coordinate_pair_sequence =
                new RewriteRuleSubtreeStream(treeAdaptor, "rule coordinate_pair_sequence");
        try {
            {
                pushFollow(followSmoothQuadraticBezierCurvetoIdent1187);
                smoothQuadraticBezierCurvetoIdent5 = smoothQuadraticBezierCurvetoIdent();
                state._fsp--;
                // The identifier subtree is buffered first so that nextTree in the rewrite emits
                // it ahead of the coordinate subtree.
                stream_smooth_quadratic_bezier_curveto_ident.add(
                        smoothQuadraticBezierCurvetoIdent5.getTree());
                {
                    // Zero or more WSP tokens (type 62) are consumed between the identifier and
                    // the coordinates; a non-62 lookahead ends the loop without consuming.
                    loop3:
                    while (true) {
                        int alt3 = 2;
                        int LA3_0 = input.LA(1);
                        if (LA3_0 == 62) {
                            alt3 = 1;
                        }
                        switch (alt3) {
                            case 1: {
                                {
                                    WSP6 = (IToken) match(input, 62, followWspSmoothQuadraticBezierCurveto1189);
                                    stream_WSP.add(WSP6);
                                }
                            }
                            break;
                            default:
                                break loop3;
                        }
                    }
                }
                pushFollow(followCoordinatePairSequence);
                coordinatePairSequence7 = coordinatePairSequence();
                state._fsp--;
                stream_coordinate_pair_sequence.add(coordinatePairSequence7.getTree());
                retval.setTree(root_0);
                RewriteRuleSubtreeStream stream_retval = new RewriteRuleSubtreeStream(treeAdaptor,
                        "rule retval", retval != null ? retval.getTree() : null);
                root_0 = treeAdaptor.nil();
                {
                    treeAdaptor.addChild(root_0, stream_smooth_quadratic_bezier_curveto_ident.nextTree());
                    treeAdaptor.addChild(root_0, stream_coordinate_pair_sequence.nextTree());
                }
                retval.setTree(root_0);
                retval.setTree(root_0);
            }
            retval.setStop(input.LT(-1));
            retval.setTree(treeAdaptor.rulePostProcessing(root_0));
            treeAdaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.setTree(
                    treeAdaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
        } finally {
        }
        return retval;
    }

    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.smooth_quadratic_bezier_curveto_ident()")
    private SmoothQuadraticBezierCurvetoIdentReturn smoothQuadraticBezierCurvetoIdent() {
        SmoothQuadraticBezierCurvetoIdentReturn retval = new SmoothQuadraticBezierCurvetoIdentReturn();
        retval.setStart(input.LT(1));
        Object root_0 = null;
        IToken set8 = null;
        Object set8_tree = null;
        try {
            {
                root_0 = treeAdaptor.nil();
                set8 = input.LT(1);
                // The set is tested as a range on LA(1) instead of through match, so the token is
                // consumed and added by hand on the following lines.
                if ((input.LA(1) < 56) || (input.LA(1) > 57)) {
                    MismatchedSetException mse = new MismatchedSetException(null, input);
                    throw mse;
                }
                // Consuming only after the range check means a failing token stays in the stream
                // for recovery to examine.
                input.consume();
                treeAdaptor.addChild(root_0, treeAdaptor.create(set8));
                // Clearing the error-recovery flag after a successful match lets later errors be
                // reported again instead of being suppressed as part of an earlier recovery.
                state.errorRecovery = false;
            }
            retval.setStop(input.LT(-1));
            retval.setTree(treeAdaptor.rulePostProcessing(root_0));
            treeAdaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.setTree(
                    treeAdaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
        } finally {
        }
        return retval;
    }

    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.transform()")
    private TransformReturn transform() {
        TransformReturn retval = new TransformReturn();
        retval.setStart(input.LT(1));
        Object root_0 = null;
        MatrixReturn matrix9 = null;
        TranslateReturn parseTranslate10 = null;
        ScaleReturn parseScale11 = null;
        RotateReturn parseRotate12 = null;
        SkewXReturn parseSkewX13 = null;
        SkewYReturn parseSkewY14 = null;
        try {
            {
                // The initial value 6 is always overwritten by the switch or abandoned by the
                // throw, since every case assigns an alternative and the default throws.
                int alt21 = 6;
                switch (input.LA(1)) {
                    case 52: {
                        alt21 = 5;
                    }
                    break;
                    case 53: {
                        alt21 = 6;
                    }
                    break;
                    case 58: {
                        alt21 = 2;
                    }
                    break;
                    case 46: {
                        alt21 = 4;
                    }
                    break;
                    case 50: {
                        alt21 = 3;
                    }
                    break;
                    case 30: {
                        alt21 = 1;
                    }
                    break;
                    default: {
                        // A lookahead outside the six transform start types throws here; the catch
                        // below reports it and returns an error node spanning from the start
                        // token.
                        NoViableAltException nvae = new NoViableAltException("", 21, 0, input);
                        throw nvae;
                    }

                }
                switch (alt21) {
                    case 1: {
                        {
                            // Each alternative starts a fresh nil root and adds the sub-rule tree
                            // as its only child, so post-processing returns that child directly.
                            root_0 = treeAdaptor.nil();
                            pushFollow(followMatrixInTransform490);
                            matrix9 = matrix();
                            state._fsp--;
                            treeAdaptor.addChild(root_0, matrix9.getTree());
                        }
                    }
                    break;
                    case 2: {
                        {
                            root_0 = treeAdaptor.nil();
                            pushFollow(followTranslateInTransform499);
                            parseTranslate10 = parseTranslate();
                            state._fsp--;
                            treeAdaptor.addChild(root_0, parseTranslate10.getTree());
                        }
                    }
                    break;
                    case 3: {
                        {
                            root_0 = treeAdaptor.nil();
                            pushFollow(followScaleInTransform508);
                            parseScale11 = parseScale();
                            state._fsp--;
                            treeAdaptor.addChild(root_0, parseScale11.getTree());
                        }
                    }
                    break;
                    case 4: {
                        {
                            root_0 = treeAdaptor.nil();
                            pushFollow(followRotateInTransform517);
                            parseRotate12 = parseRotate();
                            state._fsp--;
                            treeAdaptor.addChild(root_0, parseRotate12.getTree());
                        }
                    }
                    break;
                    case 5: {
                        {
                            root_0 = treeAdaptor.nil();
                            pushFollow(followSkewXInTransform526);
                            parseSkewX13 = parseSkewX();
                            state._fsp--;
                            treeAdaptor.addChild(root_0, parseSkewX13.getTree());
                        }
                    }
                    break;
                    case 6: {
                        {
                            root_0 = treeAdaptor.nil();
                            pushFollow(followSkewYInTransform535);
                            parseSkewY14 = parseSkewY();
                            state._fsp--;
                            treeAdaptor.addChild(root_0, parseSkewY14.getTree());
                        }
                    }
                    break;
                }
            }
            retval.setStop(input.LT(-1));
            retval.setTree(treeAdaptor.rulePostProcessing(root_0));
            treeAdaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.setTree(
                    treeAdaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
        } finally {
        }
        return retval;
    }

    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.transformList()")
    private TransformListReturn transformList() {
        TransformListReturn retval = new TransformListReturn();
        retval.setStart(input.LT(1));
        Object root_0 = null;
        IToken WSP15 = null;
        IToken WSP16 = null;
        TransformsReturn parseTransforms17 = null;
        Object WSP15_tree = null;
        Object WSP16_tree = null;
        try {
            {
                // The nil root collects every child in order, leading WSP nodes, then the
                // transforms subtree, then trailing WSP nodes.
                root_0 = treeAdaptor.nil();
                {
                    loop4:
                    while (true) {
                        int LA4_alt = 2;
                        int LA4_0 = input.LA(1);
                        if (LA4_0 == 62) {
                            LA4_alt = 1;
                        }
                        switch (LA4_alt) {
                            case 1: {
                                {
                                    WSP15 = (IToken) match(input, 62, followWspTransformList433);
                                    WSP15_tree = treeAdaptor.create(WSP15);
                                    treeAdaptor.addChild(root_0, WSP15_tree);
                                }
                            }
                            break;
                            default:
                                break loop4;
                        }
                    }
                }
                int alt9 = 2;
                int LA9_0 = input.LA(1);
                // The lookahead test lists exactly the six start types that transform dispatches
                // on, so the group is entered only when a transform can begin and otherwise the
                // rule ends without error.
                if (((LA9_0 == 30) || (LA9_0 == 46) || (LA9_0 == 50) || ((LA9_0 >= 52) && (LA9_0 <= 53)) || (LA9_0 == 58))) {
                    alt9 = 1;
                }
                switch (alt9) {
                    case 1: {
                        {
                            pushFollow(followTransformsInTransformList437);
                            parseTransforms17 = parseTransforms();
                            state._fsp--;
                            treeAdaptor.addChild(root_0, parseTransforms17.getTree());
                            {
                                // Trailing whitespace is consumed only inside the group, so after
                                // leading whitespace with no transform there is nothing further to
                                // read here.
                                loop8:
                                while (true) {
                                    int LA8_alt = 2;
                                    int LA8_0 = input.LA(1);
                                    if (LA8_0 == 62) {
                                        LA8_alt = 1;
                                    }
                                    switch (LA8_alt) {
                                        case 1: {
                                            {
                                                // Each extra WSP after the transforms becomes its
                                                // own child node next to the transforms subtree.
                                                WSP16 = (IToken) match(input, 62, followWspTransformList439);
                                                WSP16_tree = treeAdaptor.create(WSP16);
                                                treeAdaptor.addChild(root_0, WSP16_tree);
                                            }
                                        }
                                        break;
                                        default:
                                            break loop8;
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
            }
            retval.setStop(input.LT(-1));
            // With several children the nil root stays a list; with exactly one child, for example
            // a single transforms subtree, post-processing returns that child alone.
            retval.setTree(treeAdaptor.rulePostProcessing(root_0));
            treeAdaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.setTree(
                    treeAdaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
        } finally {
        }
        return retval;
    }

    /**
     * Prediction automaton for decision 43, built the same way as Dfa31 but from the dfa43 tables;
     * it holds no state beyond these references.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43")
    protected static class Dfa43 extends DFA {

        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43.#ctor(BaseRecognizer)")
        public Dfa43(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 43;
            this.eot = dfa43Eot;
            this.eof = dfa43Eof;
            this.min = dfa43Min;
            this.max = dfa43Max;
            this.accept = dfa43Accept;
            this.special = dfa43Special;
            this.transition = dfa43Transition;
        }
    }

    /**
     * Prediction automaton for decision 70, again only binding the recognizer and the static dfa70
     * tables to the inherited DFA engine.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70")
    protected static class Dfa70 extends DFA {

        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70.#ctor(BaseRecognizer)")
        public Dfa70(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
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
     * Public token type codes; the rule methods above compare LA(1) and match arguments against
     * integers of this kind, so each value has to agree with the codes the token source produces.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.COMMA")
    public static final int COMMA = 6;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CLOSEPATH")
    public static final int CLOSEPATH = 4;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DEG")
    public static final int DEG = 9;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ELLIPTICAL_ARC_ABS")
    public static final int ELLIPTICAL_ARC_ABS = 11;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.EXPONENT")
    public static final int EXPONENT = 15;

    /**
     * The float token code is exposed under the name floatToken while the other constants use
     * upper-case grammar names; callers must use this name as declared.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FLOAT")
    public static final int floatToken = 17;

}
