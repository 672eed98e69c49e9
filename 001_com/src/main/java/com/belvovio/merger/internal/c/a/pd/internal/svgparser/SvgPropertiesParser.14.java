/*
 * Parses a command token followed by groups of three coordinate pairs, and plain number lists,
 * into trees built through the tree adaptor. curveto reads the command via curvetoIdent and takes
 * any type-62 tokens that follow. It then calls coordinatePairTripletSequence, which reads one
 * coordinatePairTriplet and keeps reading more while dfa62 predicts one. coordinateSequence reads
 * numbers the same way, guided by dfa58. Every rule shares the parser's input, treeAdaptor and
 * state, takes its start token by one-token lookahead, gathers child subtrees in rewrite streams
 * and returns a result carrying start, stop and tree. On a RecognitionException, most rules report
 * and recover and return an error node, while coordinateSequence hands the error to
 * invalidFallback.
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
import com.belvovio.merger.internal.c.a.pd.internal.tree.RewriteRuleSubtreeStream;
import com.belvovio.merger.internal.c.a.pd.internal.tree.RewriteRuleTokenStream;

/**
 * Recursive-descent rules over the inherited input token stream; each rule method returns a result
 * object whose tree, start token and stop token are filled in before it returns, including on a
 * RecognitionException, so callers always receive a result rather than an exception.
 */
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {

    /**
     * Token type numbers as compared with input.lookType; COMMA (6) is the type tested, together
     * with 62, in every optional-separator check below.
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
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FLOAT")
    public static final int floatToken = 17;
    /**
     * Decides in coordinateSequence whether another number follows; predict is called on it
     * directly, so it must be assigned before that rule runs.
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa58")
    protected DFA58 dfa58;
    /**
     * Decides in coordinatePairTripletSequence whether another triplet follows; like dfa58, it
     * must be assigned before that rule runs.
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa62")
    protected DFA62 dfa62;

    /**
     * Decision automaton 70, whose transition data lives in static fields of the enclosing parser,
     * so every instance reads the same tables and differs only in the recognizer it reports to.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70")
    protected static class Dfa70 extends BaseDfa {

        /**
         * Stores the given recognizer and references to the seven static tables (eot, eof, min,
         * max, accept, special, transition) that BaseDfa prediction reads.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70.#ctor(BaseRecognizer)")
        public Dfa70(BaseRecognizer baseRecognizer) {
            this.recognizer = baseRecognizer;
            this.decisionNumber = 70;
            this.eot = SvgPropertiesParser.dfa70Eot;
            this.eof = SvgPropertiesParser.dfa70Eof;
            this.min = SvgPropertiesParser.dfa70Min;
            this.max = SvgPropertiesParser.dfa70Max;
            this.accept = SvgPropertiesParser.dfa70Accept;
            this.special = SvgPropertiesParser.dfa70Special;
            this.transition = SvgPropertiesParser.dfa70Transition;
        }
    }

    /**
     * Decision automaton 43, built like Dfa70 but pointing at the dfa43 tables, so the two differ
     * only in their data and decision number.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43")
    protected static class Dfa43 extends BaseDfa {

        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43.#ctor(BaseRecognizer)")
        public Dfa43(BaseRecognizer baseRecognizer) {
            this.recognizer = baseRecognizer;
            this.decisionNumber = 43;
            this.eot = SvgPropertiesParser.dfa43Eot;
            this.eof = SvgPropertiesParser.dfa43Eof;
            this.min = SvgPropertiesParser.dfa43Min;
            this.max = SvgPropertiesParser.dfa43Max;
            this.accept = SvgPropertiesParser.dfa43Accept;
            this.special = SvgPropertiesParser.dfa43Special;
            this.transition = SvgPropertiesParser.dfa43Transition;
        }
    }

    /**
     * Matches exactly three coordinate pairs, allowing one optional separator between the first
     * and second and between the second and third. For input A , B C it reads pair A, sees COMMA
     * (6) and reads a separator, reads pair B, sees no separator type and skips that step, then
     * reads pair C. The returned tree is an empty root with the three pair subtrees as children in
     * order; separators are collected but never added to it.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_triplet()")
    private CoordinatePairTripletReturn coordinatePairTriplet() {
        CoordinatePairTripletReturn coordinatePairTripletReturn = new CoordinatePairTripletReturn();
        coordinatePairTripletReturn.setStart(this.input.lookToken(1));
        Object obj = null;
        Object obj2 = null;
        Object obj3 = null;
        Object obj4 = null;
        Object obj5 = null;
        Object obj6 = null;
        // Pairs and separators go to separate streams; only the pair stream is copied into the
        // result tree.
        RewriteRuleSubtreeStream rewriteRuleSubtreeStream = new RewriteRuleSubtreeStream(this.treeAdaptor, "rule coordinate_pair");
        RewriteRuleSubtreeStream rewriteRuleSubtreeStream2 = new RewriteRuleSubtreeStream(this.treeAdaptor, "rule comma_wsp");
        try {
            try {
                match(FOLLOW_coordinate_pair_in_coordinate_pair_triplet1515);
                CoordinatePairReturn coordinatePair = coordinatePair();
                this.state.backtracking--;
                rewriteRuleSubtreeStream.add(coordinatePair.getTree());
                // an optional separator (COMMA or WSP) may follow each pair
                int i = 2;
                // The default choice 2 means no separator; only token types 6 and 62 switch to
                // choice 1, so any other token goes straight to the next pair.
                int lookType = this.input.lookType(1);
                if (lookType == 6 || lookType == 62) {
                    i = 1;
                }
                // The switch has no case for 2, so when there is no separator nothing is consumed
                // and the next coordinatePair call sees the same token.
                switch (i) {
                    case 1:
                        match(followCommaWspCoordinatePairTriplet1517);
                        CommaWspReturn commaWsp = commaWsp();
                        this.state.backtracking--;
                        rewriteRuleSubtreeStream2.add(commaWsp.getTree());
                        break;
                }
                match(FOLLOW_coordinate_pair_in_coordinate_pair_triplet1520);
                CoordinatePairReturn coordinatePair2 = coordinatePair();
                this.state.backtracking--;
                rewriteRuleSubtreeStream.add(coordinatePair2.getTree());
                int i2 = 2;
                int lookType2 = this.input.lookType(1);
                if (lookType2 == 6 || lookType2 == 62) {
                    i2 = 1;
                }
                switch (i2) {
                    case 1:
                        match(followCommaWspCoordinatePairTriplet1522);
                        CommaWspReturn commaWsp2 = commaWsp();
                        this.state.backtracking--;
                        rewriteRuleSubtreeStream2.add(commaWsp2.getTree());
                        break;
                }
                match(FOLLOW_coordinate_pair_in_coordinate_pair_triplet1525);
                CoordinatePairReturn coordinatePair3 = coordinatePair();
                this.state.backtracking--;
                rewriteRuleSubtreeStream.add(coordinatePair3.getTree());
                coordinatePairTripletReturn.setTree((Object) null);
                RewriteRuleSubtreeStream rewriteRuleSubtreeStream3 = new RewriteRuleSubtreeStream(this.treeAdaptor, "rule retval", coordinatePairTripletReturn != null ? coordinatePairTripletReturn.getTree() : null);
                // The result root is a fresh empty node, and each pair subtree is added under it
                // in the order matched, so three pairs give three children.
                Object newEmptyNode = this.treeAdaptor.newEmptyNode();
                while (rewriteRuleSubtreeStream.hasNext()) {
                    this.treeAdaptor.addChild(newEmptyNode, rewriteRuleSubtreeStream.nextTree());
                }
                rewriteRuleSubtreeStream.reset();
                coordinatePairTripletReturn.setTree(newEmptyNode);
                coordinatePairTripletReturn.setTree(newEmptyNode);
                // lookToken(-1) is the last token consumed, so the tree's boundaries run from the
                // first pair's first token through the third pair's last token.
                coordinatePairTripletReturn.setStop(this.input.lookToken(-1));
                // postProcess may return a different node, so its result replaces the tree before
                // token boundaries are set, and the boundaries go on the processed node.
                coordinatePairTripletReturn.setTree(this.treeAdaptor.postProcess(newEmptyNode));
                this.treeAdaptor.setTokenBoundaries(coordinatePairTripletReturn.getTree(), (Token) coordinatePairTripletReturn.getStart(), (Token) coordinatePairTripletReturn.getStop());
                return coordinatePairTripletReturn;
            } catch (RecognitionException e) {
                reportError(e);
                recover(this.input, e);
                coordinatePairTripletReturn.setTree(this.treeAdaptor.errorNode(this.input, (Token) coordinatePairTripletReturn.getStart(), this.input.lookToken(-1), e));
                return coordinatePairTripletReturn;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Requires at least one triplet, then keeps adding triplets while dfa62 predicts choice 1,
     * each optionally preceded by a separator. For t1 t2 , t3 it reads t1, then t2 with no
     * separator, then a separator and t3, stopping when the prediction differs from 1. The tree is
     * an empty root whose children are the triplet subtrees in order; separator subtrees are left
     * out.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_triplet_sequence()")
    private CoordinatePairTripletSequenceReturn coordinatePairTripletSequence() {
        CoordinatePairTripletSequenceReturn coordinatePairTripletSequenceReturn = new CoordinatePairTripletSequenceReturn();
        coordinatePairTripletSequenceReturn.setStart(this.input.lookToken(1));
        Object obj = null;
        Object obj2 = null;
        Object obj3 = null;
        Object obj4 = null;
        RewriteRuleSubtreeStream rewriteRuleSubtreeStream = new RewriteRuleSubtreeStream(this.treeAdaptor, "rule coordinate_pair_triplet");
        RewriteRuleSubtreeStream rewriteRuleSubtreeStream2 = new RewriteRuleSubtreeStream(this.treeAdaptor, "rule comma_wsp");
        try {
            try {
                match(followCoordinatePairTriplet);
                CoordinatePairTripletReturn coordinatePairTriplet = coordinatePairTriplet();
                this.state.backtracking--;
                rewriteRuleSubtreeStream.add(coordinatePairTriplet.getTree());
                // further triplets are read for as long as the DFA predicts one
                boolean z = true;
                while (z) {
                    // Any prediction other than 1 falls to the default branch and ends the loop,
                    // so the sequence ends without consuming the token that stopped it.
                    switch (this.dfa62.predict(this.input)) {
                        case 1:
                            int i = 2;
                            int lookType = this.input.lookType(1);
                            if (lookType == 6 || lookType == 62) {
                                i = 1;
                            }
                            switch (i) {
                                case 1:
                                    match(followCommaWspCoordinatePairTripletSequence1416);
                                    CommaWspReturn commaWsp = commaWsp();
                                    this.state.backtracking--;
                                    rewriteRuleSubtreeStream2.add(commaWsp.getTree());
                                    break;
                            }
                            // When dfa62 predicts another triplet, one must follow even after a
                            // separator; a separator without a triplet raises a
                            // RecognitionException from the nested rules.
                            match(followCoordinatePairTripletRepeat);
                            CoordinatePairTripletReturn coordinatePairTriplet2 = coordinatePairTriplet();
                            this.state.backtracking--;
                            rewriteRuleSubtreeStream.add(coordinatePairTriplet2.getTree());
                            break;
                        default:
                            z = false;
                    }
                }
                // The tree is built only after the loop, so it holds every triplet read, which is
                // one for a single triplet and n for n of them.
                coordinatePairTripletSequenceReturn.setTree((Object) null);
                RewriteRuleSubtreeStream rewriteRuleSubtreeStream3 = new RewriteRuleSubtreeStream(this.treeAdaptor, "rule retval", coordinatePairTripletSequenceReturn != null ? coordinatePairTripletSequenceReturn.getTree() : null);
                Object newEmptyNode = this.treeAdaptor.newEmptyNode();
                while (rewriteRuleSubtreeStream.hasNext()) {
                    this.treeAdaptor.addChild(newEmptyNode, rewriteRuleSubtreeStream.nextTree());
                }
                rewriteRuleSubtreeStream.reset();
                coordinatePairTripletSequenceReturn.setTree(newEmptyNode);
                coordinatePairTripletSequenceReturn.setTree(newEmptyNode);
                coordinatePairTripletSequenceReturn.setStop(this.input.lookToken(-1));
                coordinatePairTripletSequenceReturn.setTree(this.treeAdaptor.postProcess(newEmptyNode));
                this.treeAdaptor.setTokenBoundaries(coordinatePairTripletSequenceReturn.getTree(), (Token) coordinatePairTripletSequenceReturn.getStart(), (Token) coordinatePairTripletSequenceReturn.getStop());
                return coordinatePairTripletSequenceReturn;
            } catch (RecognitionException e) {
                reportError(e);
                recover(this.input, e);
                coordinatePairTripletSequenceReturn.setTree(this.treeAdaptor.errorNode(this.input, (Token) coordinatePairTripletSequenceReturn.getStart(), this.input.lookToken(-1), e));
                return coordinatePairTripletSequenceReturn;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reads one number, then more numbers while dfa58 predicts choice 1, each optionally preceded
     * by a COMMA or type-62 separator. For 1,2 3 it reads 1, then a separator and 2, then 3 with
     * no separator, giving an empty root with three number subtrees. Separators are collected in a
     * second stream and left out of the tree.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_sequence()")
    private CoordinateSequenceReturn coordinateSequence() {
        CoordinateSequenceReturn coordinateSequenceReturn = new CoordinateSequenceReturn();
        coordinateSequenceReturn.setStart(this.input.lookToken(1));
        Object obj = null;
        Object obj2 = null;
        Object obj3 = null;
        Object obj4 = null;
        RewriteRuleSubtreeStream rewriteRuleSubtreeStream = new RewriteRuleSubtreeStream(this.treeAdaptor, "rule number");
        RewriteRuleSubtreeStream rewriteRuleSubtreeStream2 = new RewriteRuleSubtreeStream(this.treeAdaptor, "rule comma_wsp");
        try {
            try {
                match(followCoordinateSequenceA);
                NumberResult number = number();
                this.state.backtracking--;
                rewriteRuleSubtreeStream.add(number.getTree());
                boolean z = true;
                while (z) {
                    // The loop stops on any prediction other than 1, leaving that token unconsumed
                    // for the caller.
                    switch (this.dfa58.predict(this.input)) {
                        case 1:
                            int i = 2;
                            int lookType = this.input.lookType(1);
                            if (lookType == 6 || lookType == 62) {
                                i = 1;
                            }
                            switch (i) {
                                case 1:
                                    match(FOLLOW_comma_wsp_in_coordinate_sequence1356);
                                    CommaWspReturn commaWsp = commaWsp();
                                    this.state.backtracking--;
                                    rewriteRuleSubtreeStream2.add(commaWsp.getTree());
                                    break;
                            }
                            match(followCoordinateSequenceB);
                            NumberResult number2 = number();
                            this.state.backtracking--;
                            rewriteRuleSubtreeStream.add(number2.getTree());
                            break;
                        default:
                            z = false;
                    }
                }
                coordinateSequenceReturn.setTree((Object) null);
                RewriteRuleSubtreeStream rewriteRuleSubtreeStream3 = new RewriteRuleSubtreeStream(this.treeAdaptor, "rule retval", coordinateSequenceReturn != null ? coordinateSequenceReturn.getTree() : null);
                Object newEmptyNode = this.treeAdaptor.newEmptyNode();
                while (rewriteRuleSubtreeStream.hasNext()) {
                    this.treeAdaptor.addChild(newEmptyNode, rewriteRuleSubtreeStream.nextTree());
                }
                rewriteRuleSubtreeStream.reset();
                coordinateSequenceReturn.setTree(newEmptyNode);
                coordinateSequenceReturn.setTree(newEmptyNode);
                coordinateSequenceReturn.setStop(this.input.lookToken(-1));
                coordinateSequenceReturn.setTree(this.treeAdaptor.postProcess(newEmptyNode));
                this.treeAdaptor.setTokenBoundaries(coordinateSequenceReturn.getTree(), (Token) coordinateSequenceReturn.getStart(), (Token) coordinateSequenceReturn.getStop());
                return coordinateSequenceReturn;
            } catch (RecognitionException e) {
                // Unlike the other rules, this one does not call reportError or recover itself; it
                // passes 25, the label INVALID_INPUT, the exception and the numbers matched so far
                // to invalidFallback and stores whatever tree it returns.
                coordinateSequenceReturn.setTree(invalidFallback(25, "INVALID_INPUT", e, rewriteRuleSubtreeStream));
                return coordinateSequenceReturn;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reads a command token through curvetoIdent, takes any run of type-62 tokens, then requires a
     * coordinatePairTripletSequence. The returned tree has exactly two children, the command
     * subtree and then the sequence subtree. The type-62 tokens are gathered in a token stream
     * that is never copied into the tree, so whitespace between command and coordinates leaves no
     * trace in the result.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.curveto()")
    private CurvetoReturn curveto() {
        CurvetoReturn curvetoReturn = new CurvetoReturn();
        curvetoReturn.setStart(this.input.lookToken(1));
        Object obj = null;
        Object obj2 = null;
        Object obj3 = null;
        Object obj4 = null;
        Object obj5 = null;
        RewriteRuleTokenStream rewriteRuleTokenStream = new RewriteRuleTokenStream(this.treeAdaptor, "token WSP");
        RewriteRuleSubtreeStream rewriteRuleSubtreeStream = new RewriteRuleSubtreeStream(this.treeAdaptor, "rule curveto_ident");
        RewriteRuleSubtreeStream rewriteRuleSubtreeStream2 = new RewriteRuleSubtreeStream(this.treeAdaptor, "rule coordinate_pair_triplet_sequence");
        try {
            try {
                match(followCurvetoIdent);
                CurvetoIdentReturn curvetoIdent = curvetoIdent();
                this.state.backtracking--;
                rewriteRuleSubtreeStream.add(curvetoIdent.getTree());
                // skip any WSP tokens between the command letter and its coordinates
                boolean z = true;
                while (z) {
                    // Each pass checks one token of lookahead; a type-62 token is matched and
                    // stored, and anything else ends the loop, so zero or more such tokens are
                    // accepted.
                    switch (this.input.lookType(1) == 62 ? 1 : 2) {
                        case 1:
                            // matchWithRecovery is given the expected type 62 and the follow set
                            // for this position, so recovery, if needed, is handled inside that
                            // call.
                            rewriteRuleTokenStream.add((Token) matchWithRecovery(this.input, 62, followWspCurveto));
                            break;
                        default:
                            z = false;
                    }
                }
                // The coordinate sequence is not optional: a command followed by no triplet
                // surfaces as a RecognitionException from the nested rules, each of which returns
                // an error node instead of throwing.
                match(followCoordinatePairTripletSequence);
                CoordinatePairTripletSequenceReturn coordinatePairTripletSequence = coordinatePairTripletSequence();
                this.state.backtracking--;
                rewriteRuleSubtreeStream2.add(coordinatePairTripletSequence.getTree());
                curvetoReturn.setTree((Object) null);
                RewriteRuleSubtreeStream rewriteRuleSubtreeStream3 = new RewriteRuleSubtreeStream(this.treeAdaptor, "rule retval", curvetoReturn != null ? curvetoReturn.getTree() : null);
                Object newEmptyNode = this.treeAdaptor.newEmptyNode();
                // Each stream holds exactly one subtree from the matches above, so one nextTree
                // call per stream adds the command first and the coordinates second.
                this.treeAdaptor.addChild(newEmptyNode, rewriteRuleSubtreeStream.nextTree());
                this.treeAdaptor.addChild(newEmptyNode, rewriteRuleSubtreeStream2.nextTree());
                curvetoReturn.setTree(newEmptyNode);
                curvetoReturn.setTree(newEmptyNode);
                curvetoReturn.setStop(this.input.lookToken(-1));
                curvetoReturn.setTree(this.treeAdaptor.postProcess(newEmptyNode));
                this.treeAdaptor.setTokenBoundaries(curvetoReturn.getTree(), (Token) curvetoReturn.getStart(), (Token) curvetoReturn.getStop());
                return curvetoReturn;
            } catch (RecognitionException e) {
                reportError(e);
                recover(this.input, e);
                curvetoReturn.setTree(this.treeAdaptor.errorNode(this.input, (Token) curvetoReturn.getStart(), this.input.lookToken(-1), e));
                return curvetoReturn;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Matches a single token whose type is CURVETO_ABS (7) or 8 and returns it wrapped in an empty
     * root, with no rewrite streams involved.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.curveto_ident()")
    private CurvetoIdentReturn curvetoIdent() {
        CurvetoIdentReturn curvetoIdentReturn = new CurvetoIdentReturn();
        curvetoIdentReturn.setStart(this.input.lookToken(1));
        Object obj = null;
        Object obj2 = null;
        Object obj3 = null;
        try {
            try {
                Object newEmptyNode = this.treeAdaptor.newEmptyNode();
                // The token is captured before consume so the tree node is made from the command
                // token itself and not from the token after it.
                Token lookToken = this.input.lookToken(1);
                // accepts only token types 7..8
                if (this.input.lookType(1) < 7 || this.input.lookType(1) > 8) {
                    // The set test runs before consume, so on a mismatch the offending token is
                    // still current when reportError and recover see it.
                    throw new MismatchedSetException(null, this.input);
                }
                this.input.consume();
                this.treeAdaptor.addChild(newEmptyNode, this.treeAdaptor.createNode(lookToken));
                // The failed flag is cleared only after the token has been consumed and its node
                // added, marking the match as a success.
                this.state.failed = false;
                curvetoIdentReturn.setStop(this.input.lookToken(-1));
                curvetoIdentReturn.setTree(this.treeAdaptor.postProcess(newEmptyNode));
                this.treeAdaptor.setTokenBoundaries(curvetoIdentReturn.getTree(), (Token) curvetoIdentReturn.getStart(), (Token) curvetoIdentReturn.getStop());
                return curvetoIdentReturn;
            } catch (RecognitionException e) {
                reportError(e);
                recover(this.input, e);
                curvetoIdentReturn.setTree(this.treeAdaptor.errorNode(this.input, (Token) curvetoIdentReturn.getStart(), this.input.lookToken(-1), e));
                return curvetoIdentReturn;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

}
