/*
 * Parses SVG attribute values by recursive descent over a token stream. Each rule method reads
 * lookahead with input.LA, consumes tokens, and returns a result object that holds its start
 * token, its stop token and a tree built through treeAdaptor. Rules nest in a fixed way:
 * lengthList calls lengths, which calls length and comma_wsp; lineto and moveto call their ident
 * rule and then coordinate_pair_sequence; matrix calls number and comma_wsp. Every sub-rule call
 * is bracketed by pushFollow and state._fsp-- so the follow-set stack used for error recovery
 * stays balanced. The rule methods catch RecognitionException themselves and return an error node
 * instead of throwing.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.MismatchedSetException;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.RecognitionException;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Token;
import com.belvovio.merger.internal.c.a.pd.internal.tree.RuleElement;
import com.belvovio.merger.internal.c.a.pd.internal.tree.TokenElement;

// Parser for SVG property values such as path data, lengths and transform lists.
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {

    /**
     * Token-type codes published as constants. Of these six, only COMMA is read by the methods
     * below, in the separator test inside lengths; the other rules compare lookahead against bare
     * numbers.
     */
    @Documented()
    @Exported()
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CLOSEPATH")
    public static final int CLOSEPATH = 4;

    @Documented()
    @Exported()
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.COMMA")
    public static final int COMMA = 6;

    @Documented()
    @Exported()
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CURVETO_ABS")
    public static final int CURVETO_ABS = 7;

    @Documented()
    @Exported()
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DEG")
    public static final int DEG = 9;

    @Documented()
    @Exported()
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ELLIPTICAL_ARC_ABS")
    public static final int ELLIPTICAL_ARC_ABS = 11;

    @Documented()
    @Exported()
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.EXPONENT")
    public static final int EXPONENT = 15;


    /**
     * Parses an optional length list. The result holds either the tree from lengths or an empty
     * nil root when the next token cannot start a length.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lengthList()")
    private LengthListResult lengthList() {
        LengthListResult retval = new LengthListResult();
        // The first lookahead token is recorded as the start before anything is consumed, so both
        // the token boundaries and any error node cover the input from this point.
        retval.setStart(input.LT(1));

        Object root_0 = null;

        try {
            {
                // A nil root acts as a flat holder that child trees are attached to, rather than
                // being a node of its own.
                root_0 = treeAdaptor.nil();

                // alt2 defaults to 2, the empty alternative, and only a lookahead of 17, 24, 36 or
                // 37 selects alternative 1. For example, LA(1) = 36 passes the inclusive 36..37
                // range and parses lengths, while LA(1) = 6 leaves the list empty and consumes
                // nothing.
                int alt2 = 2;
                int LA2_0 = input.LA(1);

                if ((LA2_0 == 17 || LA2_0 == 24 || (LA2_0 >= 36 && LA2_0 <= 37))) {
                    alt2 = 1;
                }
                switch (alt2) {
                    case 1: {
                        {
                            // pushFollow records where parsing may resume if lengths fails, and
                            // the decrement of state._fsp right after the call pops that entry;
                            // dropping either side leaves the follow stack unbalanced for every
                            // later rule.
                            pushFollow(followLengths);
                            LengthsResult lengths1 = lengths();
                            state._fsp--;
                            treeAdaptor.addChild(root_0, lengths1.getTree());
                        }
                    }
                    break;

                }

                // LT(-1) is the last consumed token, so the stop marks the end of what this rule
                // matched. When the empty alternative is taken, it is the token just before the
                // start.
                retval.setStop(input.LT(-1));

                retval.setTree((Object) treeAdaptor.rulePostProcessing(root_0));
                // Boundaries are set after post-processing so they attach to the tree that is
                // actually returned.
                treeAdaptor.setTokenBoundaries(retval.getTree(), (Token) retval.getStart(), (Token) retval.getStop());


            }

        } catch (RecognitionException re) {
            // A recognition error is not rethrown. The error is reported, recover skips input to
            // resynchronize, and the result gets an error node spanning the start token to the
            // last consumed token, so the caller still receives a result with a tree.
            reportError(re);
            recover(input, re);
            retval.setTree((Object) treeAdaptor.errorNode(input, (Token) retval.getStart(), input.LT(-1), re));

        } finally {
        }
        return retval;
    }


    /**
     * Parses one or more lengths separated by comma_wsp and rebuilds them into a flat list that
     * holds only the length subtrees.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lengths()")
    private LengthsResult lengths() {
        LengthsResult retval = new LengthsResult();
        retval.setStart(input.LT(1));

        Object root_0 = null;

        LengthResult length2 = null;

        CommaWspResult comma_wsp3 = null;


        // Sub-rule trees are gathered in streams during matching so the output can be rebuilt
        // afterwards. Separator trees go into stream_comma_wsp, but the rebuild below reads only
        // stream_length, so separators never appear in the result.
        RuleElement stream_length = new RuleElement(treeAdaptor, "rule length");
        RuleElement stream_comma_wsp = new RuleElement(treeAdaptor, "rule comma_wsp");

        try {
            {

                // The first length is parsed before any lookahead test, so at least one length is
                // always attempted.
                pushFollow(followLength);
                length2 = length();
                state._fsp--;
                stream_length.add(length2.getTree());


                if (1 != 0) {

                    while (true) {
                        // A pass runs only when the token at the loop head is COMMA or type 62,
                        // and it parses one comma_wsp followed by one length. Example: if the loop
                        // head sees COMMA, then 62, then anything else, the loop makes two passes
                        // and the rule collects three lengths in total.
                        int alt3 = 2;
                        int LA3_0 = input.LA(1);

                        if ((LA3_0 == COMMA || LA3_0 == 62)) {
                            alt3 = 1;
                        }

                        switch (alt3) {
                            case 1: {

                                {
                                    pushFollow(followCommaWspLengths);
                                    comma_wsp3 = comma_wsp();
                                    state._fsp--;
                                    stream_comma_wsp.add(comma_wsp3.getTree());

                                    pushFollow(followLengthAfterComma);
                                    length2 = length();
                                    state._fsp--;
                                    stream_length.add(length2.getTree());


                                }
                            }
                            // continue starts the next pass. The default branch only leaves the
                            // switch, and the break after the switch ends the loop.
                            continue;

                            default:
                                break;
                        }
                        break;
                    }


                }


                retval.setTree((Object) root_0);
                RuleElement stream_retval = new RuleElement(treeAdaptor, "rule retval",
                        retval != null ? retval.getTree() : null);

                // The tree is rebuilt on a fresh nil root by appending every collected length
                // subtree in input order; reset afterwards rewinds the drained stream.
                root_0 = treeAdaptor.nil();
                while (stream_length.hasNext()) {
                    treeAdaptor.addChild(root_0, stream_length.nextTree());
                }
                stream_length.reset();

                retval.setTree(root_0);

                retval.setTree(root_0);

                retval.setStop(input.LT(-1));

                retval.setTree((Object) treeAdaptor.rulePostProcessing(root_0));
                treeAdaptor.setTokenBoundaries(retval.getTree(), (Token) retval.getStart(), (Token) retval.getStop());


            }

        } catch (RecognitionException re) {
            // Same recovery as in lengthList: report, resynchronize, and return an error node
            // covering the start token up to the last consumed token.
            reportError(re);
            recover(input, re);
            retval.setTree((Object) treeAdaptor.errorNode(input, (Token) retval.getStart(), input.LT(-1), re));

        } finally {
        }
        return retval;
    }


    /**
     * Parses a line-to command: its identifier, any run of type-62 tokens, then a coordinate pair
     * sequence. The resulting tree holds the identifier followed by the sequence.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lineto()")
    private LinetoResult lineto() {
        LinetoResult retval = new LinetoResult();
        retval.setStart(input.LT(1));

        Object root_0 = null;

        Token wsp9 = null;
        LinetoIdentResult lineto_ident8 = null;

        CoordinatePairSequenceResult coordinate_pair_sequence10 = null;


        Object wsp9_tree = null;
        RuleElement stream_lineto_ident = new RuleElement(treeAdaptor, "rule lineto_ident");
        RuleElement stream_coordinate_pair_sequence = new RuleElement(treeAdaptor, "rule coordinate_pair_sequence");
        TokenElement stream_WSP = new TokenElement(treeAdaptor, "token WSP");
        try {
            {

                // The identifier comes first and is required, because its rule is called without
                // any lookahead check.
                pushFollow(followLinetoIdent);
                lineto_ident8 = lineto_ident();
                state._fsp--;
                stream_lineto_ident.add(lineto_ident8.getTree());


                if (1 != 0) {

                    // Zero or more type-62 tokens may sit between the identifier and the
                    // coordinates. They are matched and stored in stream_WSP but are left out of
                    // the rebuilt tree.
                    while (true) {
                        int alt4 = 2;
                        int LA4_0 = input.LA(1);

                        if ((LA4_0 == 62)) {
                            alt4 = 1;
                        }

                        switch (alt4) {
                            case 1: {

                                {
                                    wsp9 = (Token) match(input, 62, followWspLineto);
                                    stream_WSP.add(wsp9);


                                }
                            }
                            continue;

                            default:
                                break;
                        }
                        break;
                    }


                }

                // The coordinate pair sequence is required, unlike the separator run before it.
                pushFollow(followCoordinatePairSequenceLineto);
                coordinate_pair_sequence10 = coordinate_pair_sequence();
                state._fsp--;
                stream_coordinate_pair_sequence.add(coordinate_pair_sequence10.getTree());

                retval.setTree((Object) root_0);
                RuleElement stream_retval = new RuleElement(treeAdaptor, "rule retval",
                        retval != null ? retval.getTree() : null);

                // Each stream holds one subtree here. Taking the identifier first and then the
                // sequence fixes the child order that callers see.
                root_0 = treeAdaptor.nil();
                treeAdaptor.addChild(root_0, stream_lineto_ident.nextTree());
                treeAdaptor.addChild(root_0, stream_coordinate_pair_sequence.nextTree());

                retval.setTree(root_0);

                retval.setTree(root_0);

                retval.setStop(input.LT(-1));

                retval.setTree((Object) treeAdaptor.rulePostProcessing(root_0));
                treeAdaptor.setTokenBoundaries(retval.getTree(), (Token) retval.getStart(), (Token) retval.getStop());


            }

        } catch (RecognitionException re) {
            // Errors anywhere in the identifier, separators or coordinates end up here, and the
            // partly built tree is replaced by an error node.
            reportError(re);
            recover(input, re);
            retval.setTree((Object) treeAdaptor.errorNode(input, (Token) retval.getStart(), input.LT(-1), re));

        } finally {
        }
        return retval;
    }


    /**
     * Matches exactly one token whose type is 27 or 28 and returns it as a single node under a nil
     * root.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.lineto_ident()")
    private LinetoIdentResult lineto_ident() {
        LinetoIdentResult retval = new LinetoIdentResult();
        retval.setStart(input.LT(1));

        Object root_0 = null;

        Token set11 = null;

        Object set11_tree = null;

        try {
            {
                root_0 = treeAdaptor.nil();

                {
                    // The token is captured before consume so that the created node wraps the
                    // matched token, not the one after it.
                    Token temp = input.LT(1);
                    // The range is inclusive: types 27 and 28 match, while 26 or 29 fall to the
                    // else branch.
                    if ((input.LA(1) >= 27 && input.LA(1) <= 28)) {
                        input.consume();
                        treeAdaptor.addChild(root_0, treeAdaptor.create(temp));
                        // Clearing state.failed marks this set match as successful.
                        state.failed = false;
                    } else {
                        // Any other type raises MismatchedSetException, which the catch below
                        // turns into an error node; nothing is consumed by this branch.
                        MismatchedSetException mse = new MismatchedSetException(null, input);
                        throw mse;
                    }


                }

                retval.setStop(input.LT(-1));

                retval.setTree((Object) treeAdaptor.rulePostProcessing(root_0));
                treeAdaptor.setTokenBoundaries(retval.getTree(), (Token) retval.getStart(), (Token) retval.getStop());


            }

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            retval.setTree((Object) treeAdaptor.errorNode(input, (Token) retval.getStart(), input.LT(-1), re));

        } finally {
        }
        return retval;
    }


    /**
     * Parses a matrix transform. The input is a type-30 token, optional type-62 tokens, six
     * numbers with a comma_wsp between each adjacent pair, more optional type-62 tokens, and a
     * closing type-47 token.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.matrix()")
    private MatrixResult matrix() {
        MatrixResult retval = new MatrixResult();
        retval.setStart(input.LT(1));

        Object root_0 = null;

        Token MATRIX_FUNCTION12 = null;
        Token WSP13 = null;
        Token WSP15 = null;
        Token WSP17 = null;
        Token WSP19 = null;
        Token WSP21 = null;
        Token WSP23_ = null;
        Token RPAREN25 = null;
        NumberResult number14 = null;

        CommaWspResult comma_wsp16 = null;

        NumberResult number18 = null;

        CommaWspResult comma_wsp20 = null;

        NumberResult number22 = null;

        CommaWspResult comma_wsp24 = null;

        NumberResult number26 = null;


        Object MATRIX_FUNCTION12_tree = null;
        Object WSP13_tree = null;
        Object WSP15_tree = null;
        Object WSP17_tree = null;
        Object WSP19_tree = null;
        Object WSP21_tree = null;
        Object WSP23__tree = null;
        Object RPAREN25_tree = null;
        RuleElement stream_number = new RuleElement(treeAdaptor, "rule number");
        RuleElement stream_comma_wsp = new RuleElement(treeAdaptor, "rule comma_wsp");
        TokenElement stream_RPAREN = new TokenElement(treeAdaptor, "token RPAREN");
        TokenElement stream_WSP = new TokenElement(treeAdaptor, "token WSP");
        TokenElement stream_MATRIX_FUNCTION = new TokenElement(treeAdaptor, "token MATRIX_FUNCTION");
        try {

            {

                // The opening token is matched and kept in its stream. Its node becomes the first
                // child of the rebuilt tree.
                MATRIX_FUNCTION12 = (Token) match(input, 30, followMatrixFunction);
                stream_MATRIX_FUNCTION.add(MATRIX_FUNCTION12);


                if (1 != 0) {

                    // Optional leading run of type-62 tokens before the first number; they are
                    // collected but not emitted.
                    while (true) {
                        int alt5 = 2;
                        int LA5_0 = input.LA(1);

                        if ((LA5_0 == 62)) {
                            alt5 = 1;
                        }

                        switch (alt5) {
                            case 1: {

                                {
                                    WSP13 = (Token) match(input, 62, followWspMatrix);
                                    stream_WSP.add(WSP13);


                                }
                            }
                            continue;

                            default:
                                break;
                        }
                        break;
                    }


                }
                // Numbers and comma_wsp calls alternate unconditionally, six numbers and five
                // separators, so exactly six values are accepted. Each call pushes its own follow
                // set for recovery.
                pushFollow(followMatrixA);
                number14 = number();
                state._fsp--;
                stream_number.add(number14.getTree());

                pushFollow(followCommaWspMatrixA);
                comma_wsp16 = comma_wsp();
                state._fsp--;
                stream_comma_wsp.add(comma_wsp16.getTree());

                pushFollow(followMatrixB);
                number18 = number();
                state._fsp--;
                stream_number.add(number18.getTree());

                pushFollow(followCommaWspMatrixB);
                comma_wsp20 = comma_wsp();
                state._fsp--;
                stream_comma_wsp.add(comma_wsp20.getTree());

                pushFollow(followMatrixC);
                number22 = number();
                state._fsp--;
                stream_number.add(number22.getTree());

                pushFollow(followCommaWspMatrixC);
                comma_wsp24 = comma_wsp();
                state._fsp--;
                stream_comma_wsp.add(comma_wsp24.getTree());

                pushFollow(followMatrixD);
                number26 = number();
                state._fsp--;
                stream_number.add(number26.getTree());

                pushFollow(followCommaWspMatrixD);
                comma_wsp20 = comma_wsp();
                state._fsp--;
                stream_comma_wsp.add(comma_wsp20.getTree());

                pushFollow(followMatrixE);
                number22 = number();
                state._fsp--;
                stream_number.add(number22.getTree());

                pushFollow(followCommaWspMatrixE);
                comma_wsp24 = comma_wsp();
                state._fsp--;
                stream_comma_wsp.add(comma_wsp24.getTree());

                pushFollow(followMatrixF);
                number26 = number();
                state._fsp--;
                stream_number.add(number26.getTree());


                // Optional trailing run of type-62 tokens after the sixth number, handled the same
                // way as the leading run.
                if (1 != 0) {

                    while (true) {
                        int alt6 = 2;
                        int LA6_0 = input.LA(1);

                        if ((LA6_0 == 62)) {
                            alt6 = 1;
                        }

                        switch (alt6) {
                            case 1: {

                                {
                                    WSP23_ = (Token) match(input, 62, followWspMatrixEnd);
                                    stream_WSP.add(WSP23_);


                                }
                            }
                            continue;

                            default:
                                break;
                        }
                        break;
                    }


                }

                // The closing type-47 token is required and is kept in stream_RPAREN for the
                // rebuild.
                RPAREN25 = (Token) match(input, 47, followRparenMatrix);
                stream_RPAREN.add(RPAREN25);


                retval.setTree((Object) root_0);
                RuleElement stream_retval = new RuleElement(treeAdaptor, "rule retval",
                        retval != null ? retval.getTree() : null);

                // The rebuilt tree holds the opening token node, then the number subtrees in input
                // order, then the closing token node. Whitespace and comma_wsp trees are dropped,
                // so a full match yields eight children under the nil root.
                root_0 = treeAdaptor.nil();
                treeAdaptor.addChild(root_0, stream_MATRIX_FUNCTION.nextNode());
                while (stream_number.hasNext()) {
                    treeAdaptor.addChild(root_0, stream_number.nextTree());
                }
                stream_number.reset();
                treeAdaptor.addChild(root_0, stream_RPAREN.nextNode());

                retval.setTree(root_0);

                retval.setTree(root_0);

                retval.setStop(input.LT(-1));

                retval.setTree((Object) treeAdaptor.rulePostProcessing(root_0));
                treeAdaptor.setTokenBoundaries(retval.getTree(), (Token) retval.getStart(), (Token) retval.getStop());


            }

        } catch (RecognitionException re) {
            // A failure at any of the fourteen match or sub-rule steps lands here, and the partly
            // built tree is discarded in favour of an error node.
            reportError(re);
            recover(input, re);
            retval.setTree((Object) treeAdaptor.errorNode(input, (Token) retval.getStart(), input.LT(-1), re));

        } finally {
        }
        return retval;
    }


    /**
     * Parses a move-to command with the same shape as lineto but starting with moveto_ident. The
     * tree again holds the identifier followed by the coordinate pair sequence.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.moveto()")
    private MovetoResult moveto() {
        MovetoResult retval = new MovetoResult();
        retval.setStart(input.LT(1));

        Object root_0 = null;

        Token WSP28 = null;
        MovetoIdentResult moveto_ident27 = null;

        CoordinatePairSequenceResult coordinate_pair_sequence29 = null;


        Object WSP28_tree = null;
        RuleElement stream_moveto_ident = new RuleElement(treeAdaptor, "rule moveto_ident");
        RuleElement stream_coordinate_pair_sequence = new RuleElement(treeAdaptor, "rule coordinate_pair_sequence");
        TokenElement stream_WSP = new TokenElement(treeAdaptor, "token WSP");
        try {

            {

                // The identifier is required and is parsed before any lookahead test.
                pushFollow(followMovetoIdent);
                moveto_ident27 = moveto_ident();
                state._fsp--;
                stream_moveto_ident.add(moveto_ident27.getTree());


                if (1 != 0) {

                    // Any run of type-62 tokens between the identifier and the coordinates is
                    // consumed here and does not reach the output tree.
                    while (true) {
                        int alt7 = 2;
                        int LA7_0 = input.LA(1);

                        if ((LA7_0 == 62)) {
                            alt7 = 1;
                        }

                        switch (alt7) {
                            case 1: {

                                {
                                    WSP28 = (Token) match(input, 62, followWspMoveto);
                                    stream_WSP.add(WSP28);


                                }
                            }
                            continue;

                            default:
                                break;
                        }
                        break;
                    }


                }

                // The coordinates are parsed only after the separator loop stops, which happens
                // when the next token is not type 62.
                pushFollow(followCoordinatePairSequenceMoveto);
                coordinate_pair_sequence29 = coordinate_pair_sequence();
                state._fsp--;
                stream_coordinate_pair_sequence.add(coordinate_pair_sequence29.getTree());

                retval.setTree((Object) root_0);
                RuleElement stream_retval = new RuleElement(treeAdaptor, "rule retval",
                        retval != null ? retval.getTree() : null);

                // nextTree takes the single collected identifier and then the single sequence, so
                // the output order matches the input order.
                root_0 = treeAdaptor.nil();
                treeAdaptor.addChild(root_0, stream_moveto_ident.nextTree());
                treeAdaptor.addChild(root_0, stream_coordinate_pair_sequence.nextTree());

                retval.setTree(root_0);

                retval.setTree(root_0);

                retval.setStop(input.LT(-1));

                retval.setTree((Object) treeAdaptor.rulePostProcessing(root_0));
                treeAdaptor.setTokenBoundaries(retval.getTree(), (Token) retval.getStart(), (Token) retval.getStop());


            }

        } catch (RecognitionException re) {
            // Same recovery as the other rules: the result carries an error node instead of the
            // identifier and coordinates.
            reportError(re);
            recover(input, re);
            retval.setTree((Object) treeAdaptor.errorNode(input, (Token) retval.getStart(), input.LT(-1), re));

        } finally {
        }
        return retval;
    }


    /**
     * Prediction automaton for decision 70. Its constructor only wires the recognizer and this
     * decision's tables into inherited fields.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70")
    @DisposeMarker()
    protected static class Dfa70 extends BaseDfa {

        @Exported()
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70.#ctor(BaseRecognizer)")
        public Dfa70(BaseRecognizer recognizer) {
            // decisionNumber is set to 70 to match the dfa70 table set assigned below; pairing it
            // with another decision's tables would mislabel that decision.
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
     * Prediction automaton for decision 43, built in the same way as the one for decision 70.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43")
    @DisposeMarker()
    protected static class Dfa43 extends BaseDfa {

        @Exported()
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43.#ctor(BaseRecognizer)")
        public Dfa43(BaseRecognizer recognizer) {
            // The number 43 and the dfa43 tables must stay paired, since both describe the same
            // decision.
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
     * Prediction automaton for decision 31, following the same pattern as the other two.
     */
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31")
    @DisposeMarker()
    protected static class Dfa31 extends BaseDfa {

        @Exported()
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31.#ctor(BaseRecognizer)")
        public Dfa31(BaseRecognizer recognizer) {
            // The recognizer is stored so the automaton can refer back to the parser using it;
            // decision 31 is paired with the dfa31 tables.
            this.recognizer = recognizer;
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

}
