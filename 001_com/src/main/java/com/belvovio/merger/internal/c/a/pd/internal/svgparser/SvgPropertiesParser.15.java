/*
 * Parses drawing-command tokens into trees. drawtoCommand reads the type of the next token and
 * hands off to one rule per command kind; the elliptical-arc branch is spelled out here as
 * ellipticalArc, ellipticalArcIdent, ellipticalArcArgumentSequence and ellipticalArcArgument. Each
 * rule takes its start token from lookahead before consuming anything. Each sub-rule call sits
 * between pushFollow and a decrement of state.followStackPointer, and each rule builds its own
 * tree under a nil root from treeAdaptor before setting token boundaries. A RecognitionException
 * caught inside a rule is reported, recovered from and replaced by an error node, so the rule
 * still returns a result. Whether an argument group repeats is decided by dfa70.predict; Dfa43 and
 * Dfa31 are built the same way from their own static tables.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.MismatchedSetException;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.NoViableAlternativeException;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.RecognitionException;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Token;
import com.belvovio.merger.internal.c.a.pd.internal.tree.RewriteSubtreeStream;
import com.belvovio.merger.internal.c.a.pd.internal.tree.RewriteTokenStream;

// Parser for the SVG properties grammar.
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {
    /**
     * Token type 4. drawtoCommand sends a next token of this type, and only this type, to
     * closepathRule as alternative 2.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CLOSEPATH")
    public static final int CLOSEPATH = 4;
    /**
     * Token type 6. In every optional separator check in the arc rules, this type or type 62 as
     * the next token leads to a commaWsp call.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.COMMA")
    public static final int COMMA = 6;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DEG")
    public static final int DEG = 9;
    /**
     * Token type 11. It is the lower end of the 11..12 range that ellipticalArcIdent accepts and
     * that drawtoCommand routes to ellipticalArc.
     */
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
     * Prediction automaton for decision 70. It has no state of its own beyond what its constructor
     * stores in the BaseDfa fields.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70")
    protected static class Dfa70 extends BaseDfa {
        /**
         * Stores the recognizer and sets decisionNumber to 70, then assigns the seven dfa70 tables
         * of the enclosing parser to the inherited fields. The static fields are read once, here,
         * so reassigning them later would not reach an instance that already exists.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70.#ctor(BaseRecognizer)")
        public Dfa70(BaseRecognizer recognizer) { this.recognizer = recognizer;
                                                  decisionNumber = 70;
                                                  eot = SvgPropertiesParser.dfa70Eot;
                                                  eof = SvgPropertiesParser.dfa70Eof;
                                                  min = SvgPropertiesParser.dfa70Min;
                                                  max = SvgPropertiesParser.dfa70Max;
                                                  accept = SvgPropertiesParser.dfa70Accept;
                                                  special = SvgPropertiesParser.dfa70Special;
                                                  transition = SvgPropertiesParser.dfa70Transition; }
    }

    /**
     * Prediction automaton for decision 43, filled the same way as Dfa70 but from the dfa43
     * tables.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43")
    protected static class Dfa43 extends BaseDfa {
        /**
         * Binds the recognizer and decision number 43 and copies references to the seven dfa43
         * tables into the inherited fields when the object is built.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43.#ctor(BaseRecognizer)")
        public Dfa43(BaseRecognizer recognizer) { this.recognizer = recognizer;
                                                  decisionNumber = 43;
                                                  eot = SvgPropertiesParser.dfa43Eot;
                                                  eof = SvgPropertiesParser.dfa43Eof;
                                                  min = SvgPropertiesParser.dfa43Min;
                                                  max = SvgPropertiesParser.dfa43Max;
                                                  accept = SvgPropertiesParser.dfa43Accept;
                                                  special = SvgPropertiesParser.dfa43Special;
                                                  transition = SvgPropertiesParser.dfa43Transition; }
    }

    /**
     * Prediction automaton for decision 31, filled the same way as Dfa70 but from the dfa31
     * tables.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31")
    protected static class Dfa31 extends BaseDfa {
        /**
         * Binds the recognizer and decision number 31 and copies references to the seven dfa31
         * tables into the inherited fields when the object is built.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA31.#ctor(BaseRecognizer)")
        public Dfa31(BaseRecognizer recognizer) { this.recognizer = recognizer;
                                                  decisionNumber = 31;
                                                  eot = SvgPropertiesParser.dfa31Eot;
                                                  eof = SvgPropertiesParser.dfa31Eof;
                                                  min = SvgPropertiesParser.dfa31Min;
                                                  max = SvgPropertiesParser.dfa31Max;
                                                  accept = SvgPropertiesParser.dfa31Accept;
                                                  special = SvgPropertiesParser.dfa31Special;
                                                  transition = SvgPropertiesParser.dfa31Transition; }
    }

    /**
     * Parses one drawing command. The first switch maps the lookahead type to an alternative
     * number; for example, type 11 or 12 gives alternative 10, which runs ellipticalArc. The
     * second switch runs the chosen sub-rule and adds its tree under a fresh nil root. Nothing is
     * consumed here directly: all input handling happens in the sub-rule.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.drawto_command()")
    private DrawtoCommandReturn drawtoCommand() {
        DrawtoCommandReturn result = new DrawtoCommandReturn();
        // Taken before any token is consumed, so it marks the first token of this command for
        // setTokenBoundaries and for the error node.
        result.setStart(input.lookAheadToken(1));
        Object start = null;
        Object tree_1 = null;
        Object tree_2 = null;
        Object tree_3 = null;
        Object tree_4 = null;
        Object tree_5 = null;
        Object tree_6 = null;
        Object tree_7 = null;
        Object tree_8 = null;
        Object tree_9 = null;
        Object tree_10 = null;
        try {
            try {
                int alt = 10;
                int altNum9;

                // Pick the command rule from the type of the next token.
                switch (input.lookAheadType(1)) {
                    // Type 4 is the only single type that picks an alternative; every other
                    // command kind is chosen by a pair of adjacent types.
                    case 4:
                        altNum9 = 2;
                        break;
                    case 7:
                    case 8:
                        altNum9 = 6;
                        break;
                    case 11:
                    case 12:
                        altNum9 = 10;
                        break;
                    case 19:
                    case 20:
                        altNum9 = 4;
                        break;
                    case 27:
                    case 28:
                        altNum9 = 3;
                        break;
                    case 34:
                    case 35:
                        altNum9 = 1;
                        break;
                    case 43:
                    case 44:
                        altNum9 = 8;
                        break;
                    case 48:
                    case 49:
                        altNum9 = 7;
                        break;
                    case 56:
                    case 57:
                        altNum9 = 9;
                        break;
                    case 60:
                    case 61:
                        altNum9 = 5;
                        break;
                    // Any type outside the listed cases throws NoViableAlternativeException before
                    // a single token has been consumed.
                    default:
                        NoViableAlternativeException nvae = new NoViableAlternativeException("", 46, 0, input);
                        throw nvae;
                }

                // Each arm creates its own nil root, so the command tree has exactly one child:
                // the tree returned by the chosen sub-rule.
                switch (altNum9) {
                    case 1:
                        start = treeAdaptor.nil();

                        // The push before the call and the decrement after it leave the follow
                        // stack at its earlier depth. Dropping the decrement would leave one stale
                        // entry behind for each parsed command.
                        pushFollow(followMoveto);
                        MovetoResult moveto = moveto();
                        state.followStackPointer--;

                        treeAdaptor.addChild(start, moveto.getTree());
                        break;

                    case 2:
                        start = treeAdaptor.nil();

                        pushFollow(followClosepathInDrawtoCommand);
                        ClosepathReturn closepathRule = closepathRule();
                        state.followStackPointer--;

                        treeAdaptor.addChild(start, closepathRule.getTree());
                        break;

                    case 3:
                        start = treeAdaptor.nil();

                        pushFollow(followLinetoDrawto);
                        LinetoResult lineto = lineto();
                        state.followStackPointer--;

                        treeAdaptor.addChild(start, lineto.getTree());
                        break;

                    case 4:
                        start = treeAdaptor.nil();

                        pushFollow(followHorizontalLinetoInDrawtoCommand);
                        HorizontalLinetoResult horizontalLineto = horizontalLineto();
                        state.followStackPointer--;

                        treeAdaptor.addChild(start, horizontalLineto.getTree());
                        break;

                    case 5:
                        start = treeAdaptor.nil();

                        pushFollow(followVerticalLinetoInDrawtoCommand);
                        VerticalLinetoReturn verticalLineto = verticalLineto();
                        state.followStackPointer--;

                        treeAdaptor.addChild(start, verticalLineto.getTree());
                        break;

                    case 6:
                        start = treeAdaptor.nil();

                        pushFollow(followCurvetoInDrawtoCommand);
                        CurvetoReturn curveto = curveto();
                        state.followStackPointer--;

                        treeAdaptor.addChild(start, curveto.getTree());
                        break;

                    case 7:
                        start = treeAdaptor.nil();

                        pushFollow(followSmoothCurvetoInDrawtoCommand);
                        SmoothCurvetoReturn smoothCurveto = smoothCurveto();
                        state.followStackPointer--;

                        treeAdaptor.addChild(start, smoothCurveto.getTree());
                        break;

                    case 8:
                        start = treeAdaptor.nil();

                        pushFollow(followQuadraticBezierCurvetoInDrawtoCommand);
                        QuadraticBezierCurvetoReturn quadraticBezierCurveto = quadraticBezierCurveto();
                        state.followStackPointer--;

                        treeAdaptor.addChild(start, quadraticBezierCurveto.getTree());
                        break;

                    case 9:
                        start = treeAdaptor.nil();

                        pushFollow(followSmoothQuadraticBezierCurvetoInDrawtoCommand);
                        SmoothQuadraticBezierCurvetoReturn smoothQuadraticBezierCurveto = smoothQuadraticBezierCurveto();
                        state.followStackPointer--;

                        treeAdaptor.addChild(start, smoothQuadraticBezierCurveto.getTree());
                        break;

                    case 10:
                        start = treeAdaptor.nil();

                        pushFollow(followEllipticalArcInDrawto);
                        EllipticalArcReturn ellipticalArc = ellipticalArc();
                        state.followStackPointer--;

                        treeAdaptor.addChild(start, ellipticalArc.getTree());
                        break;
                }

                // lookAheadToken(-1) is the last token the sub-rule consumed, and it becomes the
                // stop token of this command.
                result.setStop(input.lookAheadToken(-1));

                result.setTree(treeAdaptor.rulePostProcessing(start));
                // The casts hold because both start and stop were taken from lookAheadToken, which
                // returns Token.
                treeAdaptor.setTokenBoundaries(result.getTree(), (Token) result.getStart(), (Token) result.getStop());

            } catch (RecognitionException re) {
                reportError(re);
                recover(input, re);
                result.setTree(treeAdaptor.errorNode(input, (Token) result.getStart(), input.lookAheadToken(-1), re));

            } finally {
            }
            return result;
        } finally {
        }
    }

    /**
     * Parses an arc command in order: the command letter, zero or more whitespace tokens, then the
     * argument sequence. It returns a nil-rooted tree whose children are the letter's tree
     * followed by the argument-sequence tree. Whitespace tokens are kept in stream_WSP, but none
     * of them is added to the tree.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc()")
    private EllipticalArcReturn ellipticalArc() {
        EllipticalArcReturn result = new EllipticalArcReturn();
        result.setStart(input.lookAheadToken(1));
        Object start = null;
        Object tree_1 = null;
        Object tree_2 = null;
        Object tree_3 = null;
        Object tree_4 = null;
        RewriteTokenStream stream_WSP = new RewriteTokenStream(treeAdaptor, "token WSP");
        RewriteSubtreeStream stream_elliptical_arc_ident = new RewriteSubtreeStream(treeAdaptor,
                "rule elliptical_arc_ident");
        RewriteSubtreeStream stream_elliptical_arc_argument_sequence = new RewriteSubtreeStream(treeAdaptor,
                "rule elliptical_arc_argument_sequence");

        try {
            try {
                // The follow entry is pushed only for the length of the ellipticalArcIdent call
                // and is popped again right after it returns.
                pushFollow(followEllipticalArcIdent);
                EllipticalArcIdentReturn ellipticalArcIdent = ellipticalArcIdent();
                state.followStackPointer--;

                stream_elliptical_arc_ident.add(ellipticalArcIdent.getTree());
                // Consume any whitespace tokens that follow the command letter.
                while (true) {
                    int alt = 2;
                    int LA = input.lookAheadType(1);
                    // Only type 62 continues the loop, so a run of three such tokens goes round
                    // three times, and any other type exits at once.
                    if ((LA == 62)) {
                        alt = 1;
                    }

                    switch (alt) {
                        case 1:
                            Object WSP = match(input, 62, followWspEllipticalArc);

                            stream_WSP.add((Token) WSP);
                            continue;

                        default:
                            break;
                    }
                    break;
                }

                // The argument sequence requires at least one group, so an arc letter followed
                // only by whitespace fails inside that rule.
                pushFollow(followEllipticalArgSeq);
                EllipticalArcArgumentSequenceReturn ellipticalArcArgumentSequence = ellipticalArcArgumentSequence();
                state.followStackPointer--;

                stream_elliptical_arc_argument_sequence.add(ellipticalArcArgumentSequence
                        .getTree());
                result.setTree(start);

                RewriteSubtreeStream stream_retval = new RewriteSubtreeStream(treeAdaptor, "rule retval",
                        result != null ? result.getTree() : null);
                // Each nextTree call takes the single tree added to its stream. The ident is added
                // first and the argument sequence second, so the letter node comes before the
                // numbers.
                Object root_0 = treeAdaptor.nil();
                treeAdaptor.addChild(root_0, stream_elliptical_arc_ident
                        .nextTree());
                treeAdaptor.addChild(root_0,
                        stream_elliptical_arc_argument_sequence.nextTree());

                result.setTree(root_0);

                result.setTree(root_0);
                // The stop token is the last token consumed by the argument sequence, so the
                // boundaries cover the letter through the final coordinate.
                result.setStop(input.lookAheadToken(-1));

                result.setTree(treeAdaptor.rulePostProcessing(root_0));
                treeAdaptor.setTokenBoundaries(result.getTree(), (Token) result.getStart(), (Token) result.getStop());

            } catch (RecognitionException re) {
                reportError(re);
                recover(input, re);
                result.setTree(treeAdaptor.errorNode(input, (Token) result.getStart(), input.lookAheadToken(-1), re));

            } finally {
            }
            return result;
        } finally {
        }
    }

    /**
     * Parses one arc argument group in the order number, optional separator, number, optional
     * separator, number, required separator, flag, optional separator, flag, optional separator,
     * coordinate pair. The result has six children: three numbers, two flags, then the pair's
     * tree.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc_argument()")
    private EllipticalArcArgumentReturn ellipticalArcArgument() {
        EllipticalArcArgumentReturn result = new EllipticalArcArgumentReturn();
        result.setStart(input.lookAheadToken(1));
        Object start = null;
        Object tree_1 = null;
        Object tree_2 = null;
        Object tree_3 = null;
        Object tree_4 = null;
        Object tree_5 = null;
        Object tree_6 = null;
        Object tree_7 = null;
        Object tree_8 = null;
        Object tree_9 = null;
        Object tree_10 = null;
        Object tree_11 = null;
        RewriteSubtreeStream stream_number = new RewriteSubtreeStream(treeAdaptor, "rule number");
        RewriteSubtreeStream stream_comma_wsp = new RewriteSubtreeStream(treeAdaptor,
                "rule comma_wsp");
        RewriteSubtreeStream stream_flag = new RewriteSubtreeStream(treeAdaptor, "rule flag");
        RewriteSubtreeStream stream_coordinate_pair = new RewriteSubtreeStream(treeAdaptor,
                "rule coordinate_pair");

        try {
            try {
                pushFollow(followEllipticalArgA);
                NumberResult number = number();
                state.followStackPointer--;

                stream_number.add(number.getTree());
                int alt17 = 2;
                int LA17_0 = input.lookAheadType(1);
                // A comma (6) or whitespace (62) token starts a separator. With any other type,
                // the second number follows the first with nothing between them.
                if (((LA17_0 == 6) || (LA17_0 == 62))) {
                    alt17 = 1;
                }

                switch (alt17) {
                    case 1:
                        pushFollow(followCommaWspAfterArgA);

                        CommaWspReturn comma_wsp1 = commaWsp();
                        state.followStackPointer--;

                        stream_comma_wsp.add(comma_wsp1.getTree());

                        break;
                }

                // The local variable is reused for each number; the earlier tree is already stored
                // in stream_number, so nothing is lost when it is overwritten.
                pushFollow(followEllipticalArgB);

                number = number();
                state.followStackPointer--;

                stream_number.add(number.getTree());
                int alt18 = 2;
                int LA18_0 = input.lookAheadType(1);
                if (((LA18_0 == 6) || (LA18_0 == 62))) {
                    alt18 = 1;
                }

                switch (alt18) {
                    case 1:
                        pushFollow(followCommaWspAfterArgB);

                        CommaWspReturn comma_wsp1 = commaWsp();
                        state.followStackPointer--;

                        stream_comma_wsp.add(comma_wsp1.getTree());

                        break;
                }

                pushFollow(followEllipticalArgC);

                number = number();
                state.followStackPointer--;

                stream_number.add(number.getTree());
                // Unlike the other separators, this commaWsp call has no lookahead check. The
                // third number must therefore be followed by a separator before the first flag.
                pushFollow(followCommaWspAfterArgC);

                CommaWspReturn comma_wsp1 = commaWsp();
                state.followStackPointer--;

                stream_comma_wsp.add(comma_wsp1.getTree());

                // The first flag comes right after that separator, and the second may follow with
                // or without a separator of its own.
                pushFollow(followFirstFlag);

                FlagReturn flag = flag();
                state.followStackPointer--;

                stream_flag.add(flag.getTree());
                int alt19 = 2;
                int LA19_0 = input.lookAheadType(1);
                if (((LA19_0 == 6) || (LA19_0 == 62))) {
                    alt19 = 1;
                }

                switch (alt19) {
                    case 1:
                        pushFollow(followCommaWspAfterFirstFlag);

                        comma_wsp1 = commaWsp();
                        state.followStackPointer--;

                        stream_comma_wsp.add(comma_wsp1.getTree());

                        break;
                }

                pushFollow(followSecondFlag);

                flag = flag();
                state.followStackPointer--;

                stream_flag.add(flag.getTree());
                int alt20 = 2;
                int LA20_0 = input.lookAheadType(1);
                if (((LA20_0 == 6) || (LA20_0 == 62))) {
                    alt20 = 1;
                }

                switch (alt20) {
                    case 1:
                        pushFollow(followCommaWspAfterSecondFlag);

                        comma_wsp1 = commaWsp();
                        state.followStackPointer--;

                        stream_comma_wsp.add(comma_wsp1.getTree());

                        break;
                }

                // The group ends with the end point parsed by coordinatePair, which is the last
                // child of the result.
                pushFollow(followCoordinatePairArg);

                CoordinatePairReturn coordinate_pair = coordinatePair();
                state.followStackPointer--;

                stream_coordinate_pair.add(coordinate_pair.getTree());

                result.setTree(start);

                RewriteSubtreeStream stream_retval = new RewriteSubtreeStream(treeAdaptor, "rule retval",
                        result != null ? result.getTree() : null);
                Object root_0 = treeAdaptor.nil();

                // Separators are dropped; only numbers, flags and the end point go into the tree.
                treeAdaptor.addChild(root_0, stream_number.nextTree());
                // Each nextTree call takes the next tree from stream_number. The three calls match
                // the three number calls above, and the two flag calls below match the two flag
                // calls.
                treeAdaptor.addChild(root_0, stream_number.nextTree());
                treeAdaptor.addChild(root_0, stream_number.nextTree());
                treeAdaptor.addChild(root_0, stream_flag.nextTree());
                treeAdaptor.addChild(root_0, stream_flag.nextTree());

                treeAdaptor.addChild(root_0, stream_coordinate_pair
                        .nextTree());

                result.setTree(root_0);

                result.setTree(root_0);
                // The stop token is the last token of the coordinate pair, so the group's
                // boundaries run from the first number to the pair's end.
                result.setStop(input.lookAheadToken(-1));

                result.setTree(treeAdaptor.rulePostProcessing(root_0));
                treeAdaptor.setTokenBoundaries(result.getTree(), (Token) result.getStart(), (Token) result.getStop());

            } catch (RecognitionException re) {
                // A failure anywhere in the eleven steps ends the group here. The tree becomes an
                // error node, and any trees already collected in the streams are discarded.
                reportError(re);
                recover(input, re);
                result.setTree(treeAdaptor.errorNode(input, (Token) result.getStart(), input.lookAheadToken(-1), re));

            } finally {
            }
            return result;
        } finally {
        }
    }

    /**
     * Parses one required argument group, then further groups for as long as dfa70 predicts
     * another one, with an optional separator before each. It returns a nil root whose children
     * are the group trees in the order parsed; for example, two groups give two children.
     * Separator trees are collected in stream_comma_wsp but never emitted.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc_argument_sequence()")
    private EllipticalArcArgumentSequenceReturn ellipticalArcArgumentSequence() {
        EllipticalArcArgumentSequenceReturn result = new EllipticalArcArgumentSequenceReturn();
        result.setStart(input.lookAheadToken(1));
        Object start = null;
        Object tree_1 = null;
        Object tree_2 = null;
        Object tree_3 = null;
        RewriteSubtreeStream stream_elliptical_arc_argument = new RewriteSubtreeStream(treeAdaptor,
                "rule elliptical_arc_argument");
        RewriteSubtreeStream stream_comma_wsp = new RewriteSubtreeStream(treeAdaptor,
                "rule comma_wsp");

        try {
            try {
                // The first group is parsed without any prediction, which is why the sequence can
                // never be empty unless an error occurs.
                pushFollow(followEllipticalArgSeqFirst);
                EllipticalArcArgumentReturn elliptical_arc_argument2 = ellipticalArcArgument();
                state.followStackPointer--;

                stream_elliptical_arc_argument.add(elliptical_arc_argument2
                        .getTree());
                // Further arguments, each optionally preceded by a comma or whitespace.
                while (true) {
                    int alt22 = 2;

                    // dfa70.predict looks ahead over the input to decide whether another group
                    // follows. Only alternative 1 continues; any other value leaves alt22 at 2,
                    // and the loop ends.
                    switch (dfa70.predict(input)) {
                        case 1:
                            alt22 = 1;
                            break;
                    }

                    switch (alt22) {
                        case 1:
                            int alt21 = 2;
                            int LA21_0 = input.lookAheadType(1);
                            // A comma or whitespace token before the next group is parsed by
                            // commaWsp. Groups can also follow each other with no separator at
                            // all.
                            if (((LA21_0 == 6) || (LA21_0 == 62))) {
                                alt21 = 1;
                            }

                            switch (alt21) {
                                case 1:
                                    pushFollow(followCommaWspInArgumentSequence);

                                    CommaWspReturn comma_wsp3 = commaWsp();
                                    state.followStackPointer--;

                                    stream_comma_wsp.add(comma_wsp3.getTree());

                                    break;
                            }

                            pushFollow(followEllipticalArgNext);

                            // The variable is overwritten for each group; its tree has already
                            // been stored in the stream, so earlier groups are kept.
                            elliptical_arc_argument2 = ellipticalArcArgument();
                            state.followStackPointer--;

                            stream_elliptical_arc_argument.add(elliptical_arc_argument2
                                    .getTree());

                            continue;

                        default:
                            break;
                    }
                    break;
                }

                result.setTree(start);

                RewriteSubtreeStream stream_retval = new RewriteSubtreeStream(treeAdaptor, "rule retval",
                        result != null ? result.getTree() : null);
                Object root_0 = treeAdaptor.nil();
                // Drains every collected group tree into the root in turn. The loop runs at least
                // once, because the first group's tree is added before the repetition starts.
                while ((stream_elliptical_arc_argument.hasNext())) {
                    treeAdaptor.addChild(root_0,
                            stream_elliptical_arc_argument.nextTree());
                }

                stream_elliptical_arc_argument.reset();

                result.setTree(root_0);

                result.setTree(root_0);
                // The stop token is the last token of the final group, since any separator is
                // consumed only when another group follows it.
                result.setStop(input.lookAheadToken(-1));

                result.setTree(treeAdaptor.rulePostProcessing(root_0));
                treeAdaptor.setTokenBoundaries(result.getTree(), (Token) result.getStart(), (Token) result.getStop());

            } catch (RecognitionException re) {
                // Errors raised by a later group also land here, so the whole sequence, not just
                // the failing group, is replaced by an error node.
                reportError(re);
                recover(input, re);
                result.setTree(treeAdaptor.errorNode(input, (Token) result.getStart(), input.lookAheadToken(-1), re));

            } finally {
            }
            return result;
        } finally {
        }
    }

    /**
     * Matches exactly one command-letter token of type 11 or 12 and returns a tree holding a node
     * made from that token. It calls no sub-rules, so it pushes no follow entries.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.elliptical_arc_ident()")
    private EllipticalArcIdentReturn ellipticalArcIdent() {
        EllipticalArcIdentReturn result = new EllipticalArcIdentReturn();
        result.setStart(input.lookAheadToken(1));
        Object start = null;
        Object tree_1 = null;
        Object tree_2 = null;

        try {
            try {
                Object root_0 = treeAdaptor.nil();

                // The token is read before consume, because afterwards lookahead 1 would be the
                // following token and the node would be built from the wrong one.
                Token _first_0 = input.lookAheadToken(1);
                // The command letter must be one of token types 11 and 12.
                if (input.lookAheadType(1) < 11 || input.lookAheadType(1) > 12) {
                    // A next token of type 10 or 13, for example, fails the range test and throws
                    // before anything is consumed.
                    MismatchedSetException mse = new MismatchedSetException(null, input);
                    throw mse;
                }
                input.consume();
                // A successful match sets state.errorRecovery back to false, whatever value an
                // earlier error left in it.
                state.errorRecovery = false;
                // create turns the matched token into a tree node, which becomes the only child of
                // the nil root.
                treeAdaptor.addChild(root_0, treeAdaptor.create(_first_0));

                // Exactly one token has been consumed, so the stop token is the same token as the
                // start token.
                result.setStop(input.lookAheadToken(-1));

                result.setTree(treeAdaptor.rulePostProcessing(root_0));
                treeAdaptor.setTokenBoundaries(result.getTree(), (Token) result.getStart(), (Token) result.getStop());

            } catch (RecognitionException re) {
                // On a mismatch, the error node spans from the start token to the last token
                // consumed before this rule, since the failing token was never consumed.
                reportError(re);
                recover(input, re);
                result.setTree(treeAdaptor.errorNode(input, (Token) result.getStart(), input.lookAheadToken(-1), re));

            } finally {
            }
            return result;
        } finally {
        }
    }

}
