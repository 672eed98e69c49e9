/*
 * Recognizes parts of SVG property values from a token stream and builds a syntax tree for each
 * rule it handles. The rules cover number lists, path segment lists (a moveto followed by drawto
 * commands), percentages, quadratic Bezier commands and four-number rectangles. Each rule method
 * records its first token, calls sub-rules or matches tokens, and gathers the sub-trees in rewrite
 * streams. It then assembles a nil-rooted tree, post-processes it and stamps it with its start and
 * stop tokens. Two DFA fields decide whether list loops continue, and every sub-rule call is
 * bracketed by pushFollow and a decrement of state.followStackPointer. On a recognition error,
 * every rule except the number list reports, recovers and returns an error node.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.tree.RewriteRuleSubtreeStream;
import com.belvovio.merger.internal.c.a.pd.internal.tree.RewriteRuleTokenStream;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.MismatchedSetException;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.RecognitionException;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Token;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;

// Parser for SVG property values: numbers, path segment lists, percentages,
// quadratic Bezier commands and rectangles, among other rules.
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {
    /**
     * Token type codes are written in hexadecimal and are not contiguous: COMMA is 6 and
     * CURVETO_ABS is 7, but DEG jumps to 9. They are public and static so other code can compare a
     * token's type against them.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CLOSEPATH")
    public static final int CLOSEPATH = 0x4;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.COMMA")
    public static final int COMMA = 0x6;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CURVETO_ABS")
    public static final int CURVETO_ABS = 0x7;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DEG")
    public static final int DEG = 0x9;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ELLIPTICAL_ARC_ABS")
    public static final int ELLIPTICAL_ARC_ABS = 0xB;
    /**
     * 0xF is 15 and FLOAT's 0x11 is 17, so the codes between them are not named here.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.EXPONENT")
    public static final int EXPONENT = 0xF;
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.FLOAT")
    public static final int FLOAT = 0x11;
    /**
     * parseNumbers calls predict on this field without a null check, so it must be assigned before
     * that rule runs.
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa14")
    protected DFA14 dfa14;
    /**
     * parsePathSegList calls predict on this field without a null check, so it must be assigned
     * before a path segment list is parsed.
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa43")
    protected DFA43 dfa43;

    /**
     * Prediction automaton for decision number 70 (0x46). It holds no tables of its own; the
     * constructor points every table field at a static array of the enclosing parser, so all
     * instances share the same arrays.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70")
    protected static class DFA70 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70.#ctor(BaseRecognizer)")
        public DFA70(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // 0x46 is 70, the decision number the automaton reports itself as.
            this.decisionNumber = 0x46;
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
     * Prediction automaton for decision 43 (0x2B), held in the dfa43 field and used by
     * parsePathSegList. As with DFA70, its tables are the parser's shared static arrays.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43")
    protected static class DFA43 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43.#ctor(BaseRecognizer)")
        public DFA43(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // 0x2B is 43, which matches the decision this automaton serves.
            this.decisionNumber = 0x2B;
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
     * Parses one number, then keeps parsing a comma_wsp separator followed by another number for
     * as long as dfa14 predicts alternative 1. The separators are parsed but never emitted. Input
     * that yields three numbers gives a nil root with three number children in input order. On a
     * RecognitionException the tree is taken from invalidFallback, passed code 25, "INVALID_INPUT"
     * and the numbers gathered so far; unlike the other rules here, reportError and recover are
     * not called.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numbers()")
    private SvgPropertiesParser.NumbersResult parseNumbers() {
        SvgPropertiesParser.NumbersResult numbersResult = new SvgPropertiesParser.NumbersResult();
        // The start token is read before anything is consumed, so lookToken(1) is the first token
        // of this rule.
        numbersResult.setStart(input.lookToken(1));

        SvgPropertiesParser.NumberResult num = null;

        SvgPropertiesParser.CommaWspReturn comma_wsp2 = null;

        Object root_0 = null;

        Object root_1 = null;

        Object root_2 = null;

        Object root_3 = null;

        RewriteRuleSubtreeStream rule_ruleNumber = new RewriteRuleSubtreeStream(this.treeAdaptor,
            "rule number");
        RewriteRuleSubtreeStream rule_ruleCommaWsp = new RewriteRuleSubtreeStream(
            this.treeAdaptor, "rule comma_wsp");
        try {
            // Each pushFollow is paired with the decrement right after the sub-rule returns,
            // keeping the follow stack balanced across nested rule calls.
            pushFollow(this.followNumbersA);
            num = number();
            state.followStackPointer--;
            rule_ruleNumber.add(num.getTree());

            boolean matched = true;
            while (matched) {
                int alt3 = 2;
                // dfa14 returns 1 when another separator-and-number pair follows. Any other value
                // ends the loop, leaving the next token unconsumed for the caller.
                alt3 = this.dfa14.predict(input);
                switch (alt3) {
                    case 1:
                        pushFollow(this.followCommaWspNumbers);
                        comma_wsp2 = commaWsp();
                        state.followStackPointer--;
                        rule_ruleCommaWsp.add(comma_wsp2.getTree());

                        pushFollow(this.followNumbersB);
                        num = number();
                        state.followStackPointer--;
                        rule_ruleNumber.add(num.getTree());

                        break;
                    default:
                        matched = false;
                }
            }

            numbersResult.setTree(root_0);

            new RewriteRuleSubtreeStream(this.treeAdaptor, "rule retval",
                numbersResult != null ? numbersResult.getTree() : null);
            // The result tree is rebuilt from a fresh nil root whose children are the collected
            // number subtrees. rule_ruleCommaWsp is never read, so separators leave no node.
            root_0 = this.treeAdaptor.nil();
            while (rule_ruleNumber.hasNext()) {
                this.treeAdaptor.addChild(root_0, rule_ruleNumber.nextTree());
            }
            rule_ruleNumber.reset();
            numbersResult.setTree(root_0);

            numbersResult.setTree(root_0);
            // lookToken(-1) is the last token consumed, so the stop token is the final number of
            // the list.
            numbersResult.setStop(input.lookToken(-1));
            numbersResult.setTree(this.treeAdaptor.rulePostProcessing(root_0));
            // The resulting tree spans from the rule's first token to its last consumed token.
            this.treeAdaptor.setTokenBoundaries(numbersResult.getTree(),
                (Token) numbersResult.getStart(), (Token) numbersResult.getStop());

        } catch (RecognitionException re) {
            // Numbers gathered before the failure are passed along in rule_ruleNumber.
            numbersResult
                .setTree(invalidFallback(25, "INVALID_INPUT", re, rule_ruleNumber));
        } finally {
        }
        return numbersResult;
    }

    /**
     * Parses optional leading whitespace and then, when the next token type is 34 or 35, a moveto
     * followed by drawto commands, finishing with trailing whitespace. Each drawto command may be
     * preceded by whitespace, and the loop runs while dfa43 predicts alternative 1. If the next
     * token is outside 34..35 after the leading whitespace, nothing more is parsed and the result
     * is a nil root with no children, so an empty or whitespace-only list is accepted.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.pathSegList()")
    private SvgPropertiesParser.PathSegListReturn parsePathSegList() {
        SvgPropertiesParser.PathSegListReturn pathSegListResult = new SvgPropertiesParser.PathSegListReturn();
        pathSegListResult.setStart(input.lookToken(1));

        SvgPropertiesParser.MovetoReturn moveto3 = null;

        SvgPropertiesParser.DrawtoCommandReturn drawto_command4 = null;

        Object root_0 = null;

        Object root_1 = null;

        Object root_2 = null;

        Object root_3 = null;

        Object root_4 = null;

        Object root_5 = null;

        Object root_6 = null;

        Object root_7 = null;

        Object root_8 = null;

        // Whitespace tokens are matched into this stream only so they are consumed; the rewrite
        // never takes them back out, so whitespace leaves no node.
        RewriteRuleTokenStream streamWsp = new RewriteRuleTokenStream(this.treeAdaptor, "token WSP");
        RewriteRuleSubtreeStream rule_ruleMoveto = new RewriteRuleSubtreeStream(this.treeAdaptor,
            "rule moveto");
        RewriteRuleSubtreeStream rule_ruleDrawtoCommand = new RewriteRuleSubtreeStream(
            this.treeAdaptor, "rule drawto_command");

        try {
            // collect leading whitespace tokens (type 62)
            boolean matched = true;
            while (matched) {
                int alt4 = 2;
                // lookAhead(1) yields the type of the next token without consuming it; one
                // whitespace token is consumed per pass until a different type appears.
                int LA4_0 = input.lookAhead(1);
                if (LA4_0 == 62) {
                    alt4 = 1;
                }

                switch (alt4) {
                    case 1:
                        streamWsp.add((Token) match(input, 62,
                            this.followWspPathSegListA));
                        break;
                    default:
                        matched = false;
                        break;
                }
            }
            int alt6 = 2;
            int LA6_0 = input.lookAhead(1);
            // Types 34 and 35 are the only lookahead values that start the moveto branch.
            if (LA6_0 >= 34 && LA6_0 <= 35) {
                alt6 = 1;
            }
            // The label lets the trailing-whitespace loop leave the whole switch once whitespace
            // runs out. A plain break there would only exit the inner switch while matched stayed
            // true, so that loop would never end.
            label458 : switch (alt6) {
                case 1:
                    pushFollow(this.followMoveto);
                    moveto3 = moveto();
                    state.followStackPointer--;
                    rule_ruleMoveto.add(moveto3.getTree());

                    matched = true;
                    while (matched) {
                        int alt5 = 2;
                        // One token of lookahead cannot tell trailing whitespace from whitespace
                        // before another command, which is why this decision uses a DFA instead of
                        // a lookAhead test. Alternative 1 then consumes the whitespace itself
                        // before calling drawtoCommand.
                        alt5 = this.dfa43.predict(input);
                        switch (alt5) {
                            case 1:
                                boolean moreWsp = true;
                                while (moreWsp) {
                                    int alt1 = 2;
                                    int LA1_0 = input.lookAhead(1);
                                    if (LA1_0 == 62) {
                                        alt1 = 1;
                                    }

                                    switch (alt1) {
                                        case 1:
                                            streamWsp
                                                .add((Token) match(input,
                                                    62,
                                                        this.followWspPathSegListB));
                                            break;
                                        default:
                                            moreWsp = false;
                                            break;
                                    }
                                }
                                pushFollow(this.followDrawtoCommand);
                                drawto_command4 = drawtoCommand();
                                state.followStackPointer--;
                                rule_ruleDrawtoCommand.add(drawto_command4.getTree());

                                break;
                            default:
                                matched = false;
                        }
                    }

                    // Whitespace after the last drawto command is consumed here, so the rule's
                    // stop token can be a whitespace token.
                    matched = true;
                    while (matched) {
                        int alt2 = 2;
                        int LA2_0 = input.lookAhead(1);
                        if (LA2_0 == 62) {
                            alt2 = 1;
                        }

                        switch (alt2) {
                            case 1:
                                streamWsp
                                    .add((Token) match(input,
                                        62,
                                            this.followWspPathSegListC));
                                break;
                            default:
                                break label458;
                        }
                    }
            }
            pathSegListResult.setTree(root_0);

            new RewriteRuleSubtreeStream(this.treeAdaptor,
                "rule retval",
                    pathSegListResult != null ? pathSegListResult.getTree() : null);
            root_0 = this.treeAdaptor.nil();

            // The moveto and its drawto commands become siblings under the nil root, moveto first.
            // One moveto and two drawto commands give a root with three children.
            if ((rule_ruleMoveto.hasNext())
                || (rule_ruleDrawtoCommand.hasNext())) {
                this.treeAdaptor.addChild(root_0, rule_ruleMoveto.nextTree());

                while (rule_ruleDrawtoCommand.hasNext()) {
                    this.treeAdaptor.addChild(root_0, rule_ruleDrawtoCommand.nextTree());
                }
                rule_ruleDrawtoCommand.reset();
            }
            rule_ruleMoveto.reset();

            rule_ruleDrawtoCommand.reset();

            pathSegListResult.setTree(root_0);

            pathSegListResult.setTree(root_0);
            pathSegListResult.setStop(input.lookToken(-1));
            pathSegListResult.setTree(this.treeAdaptor.rulePostProcessing(root_0));
            this.treeAdaptor.setTokenBoundaries(pathSegListResult.getTree(),
                (Token) pathSegListResult.getStart(),
                    (Token) pathSegListResult.getStop());

        } catch (RecognitionException re) {
            // After reporting, recover skips tokens to resynchronize. The error node covers from
            // the rule's first token to the last token consumed before the failure.
            reportError(re);
            recover(input, re);
            pathSegListResult.setTree(this.treeAdaptor.errorNode(input,
                (Token) pathSegListResult.getStart(), input.lookToken(-1), re));

        } finally {
        }
        return pathSegListResult;
    }

    /**
     * Parses a number followed by a token of type 39 and adds both straight to a nil root without
     * rewrite streams. The tree is therefore the number subtree followed by a node for that token.
     * Any RecognitionException raised along the way yields an error node in place of the tree.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.percentage()")
    private SvgPropertiesParser.PercentageReturn parsePercentage() {
        Token perc = null;

        SvgPropertiesParser.PercentageReturn percentageResult = new SvgPropertiesParser.PercentageReturn();
        percentageResult.setStart(input.lookToken(1));

        SvgPropertiesParser.NumberResult num = null;

        Object root_0 = null;

        Object perc_tree = null;

        try {
            // The root is created before parsing because children are added as soon as each part
            // is recognized.
            root_0 = this.treeAdaptor.nil();
            pushFollow(this.followPercentage);
            num = number();
            state.followStackPointer--;
            this.treeAdaptor.addChild(root_0, num.getTree());

            // The token of type 39 must come directly after the number, with no whitespace loop
            // between them.
            perc = (Token) match(input, 39, this.followPercentage2);

            perc_tree = this.treeAdaptor.create(perc);
            this.treeAdaptor.addChild(root_0, perc_tree);

            percentageResult.setStop(input.lookToken(-1));
            percentageResult.setTree(this.treeAdaptor.rulePostProcessing(root_0));
            this.treeAdaptor.setTokenBoundaries(percentageResult.getTree(),
                (Token) percentageResult.getStart(),
                    (Token) percentageResult.getStop());

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            percentageResult.setTree(this.treeAdaptor.errorNode(input,
                (Token) percentageResult.getStart(), input.lookToken(-1), re));

        } finally {
        }
        return percentageResult;
    }

    /**
     * Parses the command token through parseQuadraticBezierCurvetoIdent, then any whitespace
     * tokens, then a coordinate pair double sequence. The result is a nil root with exactly two
     * children, the command node and then the sequence subtree; the whitespace leaves no node.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.quadratic_bezier_curveto()")
    private SvgPropertiesParser.QuadraticBezierCurvetoReturn parseQuadraticBezierCurveto() {
        SvgPropertiesParser.CommaWspReturn comma_wsp5 = null;

        SvgPropertiesParser.QuadraticBezierCurvetoReturn quadraticBezierCurvetoResult = new SvgPropertiesParser.QuadraticBezierCurvetoReturn();
        quadraticBezierCurvetoResult.setStart(input.lookToken(1));

        SvgPropertiesParser.QuadraticBezierCurvetoIdentReturn quadratic_bezier_curveto_ident6 = null;

        SvgPropertiesParser.CoordinatePairDoubleSequenceReturn coordinate_pair_double_sequence7 = null;

        Object root_0 = null;

        Object root_1 = null;

        Object root_2 = null;

        Object root_3 = null;

        RewriteRuleTokenStream streamWsp = new RewriteRuleTokenStream(this.treeAdaptor, "token WSP");
        RewriteRuleSubtreeStream rule_ruleQuadraticBezierCurvetoIdent = new RewriteRuleSubtreeStream(
            this.treeAdaptor, "rule quadratic_bezier_curveto_ident");
        RewriteRuleSubtreeStream rule_ruleCoordinatePairDoubleSequence = new RewriteRuleSubtreeStream(
            this.treeAdaptor, "rule coordinate_pair_double_sequence");
        try {
            pushFollow(this.followQuadraticBezierCurvetoIdent);
            quadratic_bezier_curveto_ident6 = parseQuadraticBezierCurvetoIdent();
            state.followStackPointer--;
            rule_ruleQuadraticBezierCurvetoIdent.add(
                quadratic_bezier_curveto_ident6.getTree());

            boolean matched = true;
            while (matched) {
                int alt7 = 2;
                int LA7_0 = input.lookAhead(1);
                // Zero or more whitespace tokens may separate the command from its coordinates.
                if (LA7_0 == 62) {
                    alt7 = 1;
                }

                switch (alt7) {
                    case 1:
                        streamWsp
                            .add((Token) match(input, 62,
                                this.followWspQuadraticBezierCurveto));
                        break;
                    default:
                        matched = false;
                }
            }
            pushFollow(this.followCoordinatePairDoubleSequence);
            coordinate_pair_double_sequence7 = coordinatePairDoubleSequence();
            state.followStackPointer--;
            rule_ruleCoordinatePairDoubleSequence
                .add(coordinate_pair_double_sequence7.getTree());

            quadraticBezierCurvetoResult.setTree(root_0);

            new RewriteRuleSubtreeStream(this.treeAdaptor,
                "rule retval",
                    quadraticBezierCurvetoResult != null ? quadraticBezierCurvetoResult.getTree()
                        : null);
            root_0 = this.treeAdaptor.nil();
            // Each stream holds exactly one subtree at this point, so a single nextTree call on
            // each emits it.
            this.treeAdaptor.addChild(root_0, rule_ruleQuadraticBezierCurvetoIdent.nextTree());
            this.treeAdaptor.addChild(root_0, rule_ruleCoordinatePairDoubleSequence.nextTree());
            quadraticBezierCurvetoResult.setTree(root_0);

            quadraticBezierCurvetoResult.setTree(root_0);
            quadraticBezierCurvetoResult.setStop(input.lookToken(-1));
            quadraticBezierCurvetoResult.setTree(this.treeAdaptor.rulePostProcessing(root_0));
            this.treeAdaptor.setTokenBoundaries(quadraticBezierCurvetoResult.getTree(),
                (Token) quadraticBezierCurvetoResult.getStart(),
                    (Token) quadraticBezierCurvetoResult.getStop());

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            quadraticBezierCurvetoResult.setTree(this.treeAdaptor.errorNode(input,
                (Token) quadraticBezierCurvetoResult.getStart(), input.lookToken(-1), re));

        } finally {
        }
        return quadraticBezierCurvetoResult;
    }

    /**
     * Accepts exactly one token whose type is 43 or 44 and returns it as a single node under a nil
     * root. For example, lookahead 44 is consumed and wrapped, while lookahead 45 throws
     * MismatchedSetException and ends in an error node.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.quadratic_bezier_curveto_ident()")
    private SvgPropertiesParser.QuadraticBezierCurvetoIdentReturn parseQuadraticBezierCurvetoIdent() {
        SvgPropertiesParser.QuadraticBezierCurvetoIdentReturn quadraticBezierCurvetoIdentResult = new SvgPropertiesParser.QuadraticBezierCurvetoIdentReturn();
        quadraticBezierCurvetoIdentResult.setStart(input.lookToken(1));

        Object root_0 = null;

        try {
            root_0 = this.treeAdaptor.nil();
            // The token is captured before consume, because afterwards lookToken(1) would already
            // be the following token.
            Token set8 = input.lookToken(1);
            if ((input.lookAhead(1) >= 43)
                && (input.lookAhead(1) <= 44)) {
                input.consume();
                this.treeAdaptor.addChild(root_0, this.treeAdaptor.create(set8));
                // A successful match clears the error-recovery flag, ending any recovery in
                // progress so later errors are reported again.
                state.errorRecovery = false;
            } else {
                MismatchedSetException mse = new MismatchedSetException(
                    null, input);
                throw mse;
            }

            quadraticBezierCurvetoIdentResult.setStop(input.lookToken(-1));
            quadraticBezierCurvetoIdentResult.setTree(this.treeAdaptor.rulePostProcessing(root_0));
            this.treeAdaptor.setTokenBoundaries(quadraticBezierCurvetoIdentResult.getTree(),
                (Token) quadraticBezierCurvetoIdentResult.getStart(),
                    (Token) quadraticBezierCurvetoIdentResult.getStop());

        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            quadraticBezierCurvetoIdentResult.setTree(this.treeAdaptor.errorNode(input,
                (Token) quadraticBezierCurvetoIdentResult.getStart(), input.lookToken(-1), re));

        } finally {
        }
        return quadraticBezierCurvetoIdentResult;
    }

    /**
     * Parses four numbers in fixed order (n1, n2, b1, b2) separated by three comma_wsp separators,
     * with no loop or prediction. A missing number or separator therefore leads to the error path.
     * The tree is a nil root with four number children in input order; separators are parsed but
     * not emitted.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.rect()")
    private SvgPropertiesParser.RectReturn parseRect() {
        SvgPropertiesParser.CommaWspReturn comma_wsp9 = null;

        SvgPropertiesParser.CommaWspReturn comma_wsp10 = null;

        SvgPropertiesParser.CommaWspReturn comma_wsp11 = null;

        SvgPropertiesParser.RectReturn rectResult = new SvgPropertiesParser.RectReturn();
        rectResult.setStart(input.lookToken(1));

        SvgPropertiesParser.NumberResult n1 = null;

        SvgPropertiesParser.NumberResult n2 = null;

        SvgPropertiesParser.NumberResult b1 = null;

        SvgPropertiesParser.NumberResult b2 = null;

        Object root_0 = null;

        Object root_1 = null;

        Object root_2 = null;

        Object root_3 = null;

        Object root_4 = null;

        Object root_5 = null;

        Object root_6 = null;

        Object root_7 = null;

        RewriteRuleSubtreeStream rule_ruleNumber = new RewriteRuleSubtreeStream(this.treeAdaptor, "rule number");
        RewriteRuleSubtreeStream rule_ruleCommaWsp = new RewriteRuleSubtreeStream(this.treeAdaptor, "rule comma_wsp");
        try {

            // Each number and separator call gets its own follow set, so recovery inside a
            // sub-rule knows which part of the rectangle comes next.
            pushFollow(this.followRectA);
            n1 = number();
            state.followStackPointer--;
            rule_ruleNumber.add(n1.getTree());

            pushFollow(this.followCommaWspRectA);
            comma_wsp9 = commaWsp();
            state.followStackPointer--;
            rule_ruleCommaWsp.add(comma_wsp9.getTree());

            pushFollow(this.followRectB);
            n2 = number();
            state.followStackPointer--;
            rule_ruleNumber.add(n2.getTree());

            pushFollow(this.followCommaWspRectB);
            comma_wsp10 = commaWsp();
            state.followStackPointer--;
            rule_ruleCommaWsp.add(comma_wsp10.getTree());

            pushFollow(this.followRectC);
            b1 = number();
            state.followStackPointer--;
            rule_ruleNumber.add(b1.getTree());

            pushFollow(this.followCommaWspRectC);
            comma_wsp11 = commaWsp();
            state.followStackPointer--;
            rule_ruleCommaWsp.add(comma_wsp11.getTree());

            pushFollow(this.followRectD);
            b2 = number();
            state.followStackPointer--;
            rule_ruleNumber.add(b2.getTree());

            rectResult.setTree(root_0);

            new RewriteRuleSubtreeStream(this.treeAdaptor,
                "rule retval", rectResult != null ? rectResult.getTree() : null);
            root_0 = this.treeAdaptor.nil();
            // The loop emits all four collected numbers in the order they were added, as n1, n2,
            // b1, b2.
            while (rule_ruleNumber.hasNext()) {
                this.treeAdaptor.addChild(root_0, rule_ruleNumber.nextTree());
            }
            rule_ruleNumber.reset();
            rectResult.setTree(root_0);

            rectResult.setTree(root_0);
            rectResult.setStop(input.lookToken(-1));
            rectResult.setTree(this.treeAdaptor.rulePostProcessing(root_0));
            this.treeAdaptor.setTokenBoundaries(rectResult.getTree(),
                (Token) rectResult.getStart(), (Token) rectResult.getStop());

        } catch (RecognitionException re) {
            // Only one error node replaces the whole rectangle, even if some of its numbers parsed
            // before the failure.
            reportError(re);
            recover(input, re);
            rectResult.setTree(this.treeAdaptor.errorNode(input,
                (Token) rectResult.getStart(), input.lookToken(-1), re));

        } finally {
        }
        return rectResult;
    }

}
