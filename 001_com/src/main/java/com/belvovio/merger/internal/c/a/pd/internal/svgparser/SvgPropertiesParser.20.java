/*
 * Parses the arguments of the SVG transform functions rotate, scale, skewX and skewY from a token
 * stream into trees, using the input, matching, follow stack and tree adaptor inherited from
 * ParserBase. Each method records its first lookahead token and matches the function token. It
 * reads optional whitespace, one or more numbers through number() and a closing RPAREN, then sets
 * the stop token and post-processes the tree. Rotate and scale gather matched pieces into rewrite
 * streams and rebuild a flat tree holding only the function token, the numbers and RPAREN. The
 * skew methods attach every matched token directly, so their trees keep whitespace nodes.
 * Recognition errors are caught inside each method, which then returns an error node instead of
 * throwing.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.ParseToken;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.RecognitionException;
import com.belvovio.merger.internal.c.a.pd.internal.tree.RewriteRuleStream;
import com.belvovio.merger.internal.c.a.pd.internal.tree.RewriteTokenStream;

// Generated parser for SVG property values such as transform and length lists.
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {
    /**
     * The parse methods below match by literal token numbers (46, 47, 50, 52, 53, 62), not through
     * these named constants. Renumbering a token kind means editing both these fields and any
     * matching literal.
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
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DOT")
    public static final int DOT = 10;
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
    public static final int FLOAT = 17;

    /**
     * Used by parseRotate to choose whether the optional extra-numbers group follows. It must be
     * assigned before parseRotate runs, since calling predict on a null field throws
     * NullPointerException.
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa31")
    protected Dfa31 dfa31;

    /**
     * Binds decision 70 to the outer class's static dfa70 tables. Every instance is assigned the
     * same shared table objects rather than building its own.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70")
    protected static class Dfa70 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70.#ctor(BaseRecognizer)")
        public Dfa70(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // The decision number must stay paired with the dfa70 table set assigned below; mixing
            // numbers and tables from different decisions would give predictions for the wrong
            // choice point.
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
     * Same wiring as Dfa70, but for decision 43 and the dfa43 tables.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43")
    protected static class Dfa43 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43.#ctor(BaseRecognizer)")
        public Dfa43(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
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
     * Accepts ROTATE_FUNCTION, then one number or three numbers, then RPAREN, with whitespace
     * allowed around the numbers. For a rotate with three numbers the resulting tree has five
     * children: the function token, the three numbers and RPAREN. With a single number it has
     * three.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.rotate()")
    private RotateReturn parseRotate() {
        RotateReturn retval = new RotateReturn();
        // The start token is captured before anything is consumed, so both the token boundaries
        // and any error node span the whole call.
        retval.setStart(input.LT(1));

        Object root_0 = null;
        ParseToken wsp = null;
        ParseToken rotateFunction = null;
        ParseToken rparen = null;
        NumberResult a = null;
        NumberResult b = null;
        NumberResult c = null;
        CommaWspReturn comma_wsp0 = null;
        CommaWspReturn comma_wsp1 = null;

        // These streams only collect what was matched. The rewrite step later chooses what to emit
        // from them, which is how whitespace and separators get dropped from the tree.
        RewriteTokenStream stream_ROTATE_FUNCTION = new RewriteTokenStream(treeAdaptor, "token ROTATE_FUNCTION");
        RewriteTokenStream stream_WSP = new RewriteTokenStream(treeAdaptor, "token WSP");
        RewriteTokenStream stream_RPAREN = new RewriteTokenStream(treeAdaptor, "token RPAREN");
        RewriteRuleStream stream_number = new RewriteRuleStream(treeAdaptor, "rule number");
        RewriteRuleStream stream_comma_wsp = new RewriteRuleStream(treeAdaptor, "rule comma_wsp");
        try {
            // ROTATE_FUNCTION WSP* number (comma_wsp number comma_wsp number)? WSP* RPAREN
            {
                // Token type 46 must come first; if it does not, match fails, control jumps to the
                // catch block, and nothing after this line runs.
                rotateFunction = (ParseToken) match(input, 46, followRotateFunction);
                stream_ROTATE_FUNCTION.add(rotateFunction);

                // WSP*
                {
                    // A break inside the switch leaves only the switch, so the while loop tries
                    // again; only the default label exits loop17. Any number of WSP tokens is
                    // consumed, including none.
                    loop17:
                    while (true)
                    {
                        int alt17 = 2;
                        int LA17_0 = input.LA(1);

                        if ((LA17_0 == 62)) {
                            alt17 = 1;
                        }


                        switch (alt17) {
                            case 1:
                            {
                                wsp = (ParseToken) match(input, 62, followWspRotate364);
                                stream_WSP.add(wsp);

                            }
                            break;

                            default:
                                break loop17;
                        }
                    }
                }

                // pushFollow records what may follow number() for use during recovery. The
                // state._fsp decrement after the call pops it again, so each pushFollow must be
                // paired with exactly one decrement, or the follow stack drifts for later rules.
                pushFollow(followRotateA);
                a = number();

                state._fsp--;
                // The first number is added to the stream before any optional numbers, so it is
                // always the first number child in the rebuilt tree.
                stream_number.add(a.getTree());
                // (comma_wsp number comma_wsp number)?
                int alt18 = 2;
                // An alternative of 1 enters the group, and any other value skips it. The group
                // demands a comma_wsp and a number twice, so rotate takes one or three numbers,
                // never two.
                alt18 = dfa31.predict(input);
                switch (alt18) {
                    case 1:
                    {
                        // comma_wsp results are collected but never emitted by the rewrite below,
                        // so separators do not appear in the tree.
                        pushFollow(followComma_wsp_in_rotate432);
                        comma_wsp0 = comma_wsp();

                        state._fsp--;
                        stream_comma_wsp.add(comma_wsp0.getTree());
                        pushFollow(followRotateB);
                        b = number();

                        state._fsp--;
                        stream_number.add(b.getTree());
                        pushFollow(followComma_wsp_in_rotate434);
                        comma_wsp1 = comma_wsp();

                        state._fsp--;
                        stream_comma_wsp.add(comma_wsp1.getTree());
                        pushFollow(followRotateC);
                        c = number();

                        state._fsp--;
                        stream_number.add(c.getTree());

                    }
                    break;

                }

                // WSP*
                {
                    // Trailing whitespace goes into stream_WSP like the leading whitespace, and
                    // neither is emitted by the rewrite.
                    loop19:
                    while (true)
                    {
                        int alt19 = 2;
                        int LA19_0 = input.LA(1);

                        if ((LA19_0 == 62)) {
                            alt19 = 1;
                        }


                        switch (alt19) {
                            case 1:
                            {
                                wsp = (ParseToken) match(input, 62, followWspRotate440);
                                stream_WSP.add(wsp);

                            }
                            break;

                            default:
                                break loop19;
                        }
                    }
                }

                // RPAREN (47) must close the function; if it is missing, the catch block replaces
                // the tree with an error node.
                rparen = (ParseToken) match(input, 47, followRparenRotate);
                stream_RPAREN.add(rparen);

                // builds a flat tree: ROTATE_FUNCTION, the numbers, RPAREN
                {
                    retval.setTree(root_0);
                    new RewriteRuleStream(treeAdaptor, "rule retval", retval != null ? retval.getTree() : null);

                    // A fresh nil root is built after all input is matched. Children are therefore
                    // only added once the whole rotate call has been recognized.
                    root_0 = treeAdaptor.nil();
                    {
                        // Exactly one function token was added to its stream, so one nextToken
                        // call emits it.
                        treeAdaptor.addChild(root_0, stream_ROTATE_FUNCTION.nextToken());
                        // Emits every collected number tree in order: one child for a single
                        // angle, three when the optional group was taken.
                        while (stream_number.hasNext()) {
                            treeAdaptor.addChild(root_0, stream_number.nextTree());

                        }
                        stream_number.reset();
                        treeAdaptor.addChild(root_0, stream_RPAREN.nextToken());
                    }

                    retval.setTree(root_0);
                }

            }

            retval.setTree(root_0);
            {

                // The stop token is the one returned by LT(-1), the token just before the current
                // position, which is RPAREN when matching succeeded.
                retval.setStop(input.LT(-1));

                // Post-processing runs first, so the token boundaries are set on the tree that is
                // actually returned.
                retval.setTree(treeAdaptor.rulePostProcessing(root_0));
                treeAdaptor.setTokenBoundaries(retval.getTree(), (ParseToken)retval.getStart(), (ParseToken)retval.getStop());
            }
        } catch (RecognitionException re) {
            // After reporting and recovering, the tree is replaced by an error node from the start
            // token to LT(-1), and retval is still returned. Callers must expect an error node
            // rather than an exception.
            reportError(re);
            recover(input, re);
            retval.setTree(treeAdaptor.errorNode(input, (ParseToken)retval.getStart(), input.LT(-1), re));
        }
        return retval;
    }

    /**
     * Accepts SCALE_FUNCTION, then one or two numbers, then RPAREN, with optional whitespace. A
     * scale with one number yields three children (function, number, RPAREN); a scale with two
     * numbers yields four.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.scale()")
    private ScaleReturn parseScale() {
        ScaleReturn retval = new ScaleReturn();
        retval.setStart(input.LT(1));

        Object root_0 = null;
        ParseToken wsp = null;
        ParseToken scaleFunction = null;
        ParseToken rparen = null;
        NumberResult a = null;
        NumberResult b = null;
        CommaWspReturn comma_wsp2 = null;

        RewriteTokenStream stream_SCALE_FUNCTION = new RewriteTokenStream(treeAdaptor, "token SCALE_FUNCTION");
        RewriteTokenStream stream_WSP = new RewriteTokenStream(treeAdaptor, "token WSP");
        RewriteTokenStream stream_RPAREN = new RewriteTokenStream(treeAdaptor, "token RPAREN");
        RewriteRuleStream stream_number = new RewriteRuleStream(treeAdaptor, "rule number");
        RewriteRuleStream stream_comma_wsp = new RewriteRuleStream(treeAdaptor, "rule comma_wsp");
        try {
            // SCALE_FUNCTION WSP* number (comma_wsp number)? WSP* RPAREN
            {
                // Token type 50 opens the function; a mismatch sends control straight to the catch
                // block.
                scaleFunction = (ParseToken) match(input, 50, followScaleFunction);
                stream_SCALE_FUNCTION.add(scaleFunction);

                // WSP*
                {
                    // As in the rotate loops, break leaves only the switch; the default label ends
                    // the whitespace run.
                    loop20:
                    while (true)
                    {
                        int alt20 = 2;
                        int LA20_0 = input.LA(1);

                        if ((LA20_0 == 62)) {
                            alt20 = 1;
                        }


                        switch (alt20) {
                            case 1:
                            {
                                wsp = (ParseToken) match(input, 62, followWspScale616);
                                stream_WSP.add(wsp);

                            }
                            break;

                            default:
                                break loop20;
                        }
                    }
                }

                // Same follow-stack pairing as in parseRotate: one pushFollow before number(), one
                // state._fsp decrement after it.
                pushFollow(followScaleA);
                a = number();

                state._fsp--;
                stream_number.add(a.getTree());
                // (comma_wsp number)?
                int alt21 = 2;
                // A prediction of 1 takes the comma_wsp and second number; any other value leaves
                // scale with its single number.
                alt21 = dfa28.predict(input);
                switch (alt21) {
                    case 1:
                    {
                        // The separator is consumed so the second number can be reached, but its
                        // tree is never emitted.
                        pushFollow(followComma_wsp_in_scale627);
                        comma_wsp2 = comma_wsp();

                        state._fsp--;
                        stream_comma_wsp.add(comma_wsp2.getTree());
                        pushFollow(followScaleB);
                        b = number();

                        state._fsp--;
                        stream_number.add(b.getTree());

                    }
                    break;

                }

                // WSP*
                {
                    loop22:
                    while (true)
                    {
                        int alt22 = 2;
                        int LA22_0 = input.LA(1);

                        if ((LA22_0 == 62)) {
                            alt22 = 1;
                        }


                        switch (alt22) {
                            case 1:
                            {
                                wsp = (ParseToken) match(input, 62, followWspScale633);
                                stream_WSP.add(wsp);

                            }
                            break;

                            default:
                                break loop22;
                        }
                    }
                }

                // RPAREN (47) is required after the optional trailing whitespace.
                rparen = (ParseToken) match(input, 47, followRparenScale);
                stream_RPAREN.add(rparen);

                // builds a flat tree: SCALE_FUNCTION, the numbers, RPAREN
                {
                    retval.setTree(root_0);
                    new RewriteRuleStream(treeAdaptor, "rule retval", retval != null ? retval.getTree() : null);

                    // The flat tree is rebuilt from the streams only after every token has
                    // matched.
                    root_0 = treeAdaptor.nil();
                    {
                        treeAdaptor.addChild(root_0, stream_SCALE_FUNCTION.nextToken());
                        // Emits one or two number children, in the order they were parsed.
                        while (stream_number.hasNext()) {
                            treeAdaptor.addChild(root_0, stream_number.nextTree());

                        }
                        stream_number.reset();
                        treeAdaptor.addChild(root_0, stream_RPAREN.nextToken());
                    }

                    retval.setTree(root_0);
                }

            }

            retval.setTree(root_0);
            {

                // Stop is set only on this success path.
                retval.setStop(input.LT(-1));

                retval.setTree(treeAdaptor.rulePostProcessing(root_0));
                treeAdaptor.setTokenBoundaries(retval.getTree(), (ParseToken)retval.getStart(), (ParseToken)retval.getStop());
            }
        } catch (RecognitionException re) {
            // Recovery output replaces whatever partial state was collected in the rewrite
            // streams.
            reportError(re);
            recover(input, re);
            retval.setTree(treeAdaptor.errorNode(input, (ParseToken)retval.getStart(), input.LT(-1), re));
        }
        return retval;
    }

    /**
     * Accepts SKEWX_FUNCTION, one number and RPAREN with optional whitespace, without rewrite
     * streams. Each matched element is attached to the root as soon as it is matched, so
     * whitespace stays in the tree. For example, one WSP before and one after the number gives
     * five children.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.skewX()")
    private SkewXReturn parseSkewX() {
        SkewXReturn retval = new SkewXReturn();
        retval.setStart(input.LT(1));

        Object skewX = null;
        Object root_0 = null;
        ParseToken wsp = null;
        ParseToken skewXFunction = null;
        ParseToken rparen = null;
        NumberResult number3 = null;

        try {
            // SKEWX_FUNCTION WSP* number WSP* RPAREN, every element added as a child
            {
                // The root must exist before the first match so that each token can be attached
                // the moment it is consumed.
                root_0 = treeAdaptor.nil();

                // Token type 52 must open the call.
                skewXFunction = (ParseToken) match(input, 52, followSkewXFunction);
                // A new node is created from the matched token, and that node, not the token
                // itself, is added under the root.
                skewX = treeAdaptor.create(skewXFunction);
                treeAdaptor.addChild(root_0, skewX);
                // WSP*
                {
                    loop23:
                    while (true)
                    {
                        int alt23 = 2;
                        int LA23_0 = input.LA(1);

                        if ((LA23_0 == 62)) {
                            alt23 = 1;
                        }


                        switch (alt23) {
                            case 1:
                            {
                                // Each whitespace token becomes its own child node, in input
                                // order.
                                wsp = (ParseToken) match(input, 62, followWspSkewX697);
                                Object wspNode = treeAdaptor.create(wsp);
                                treeAdaptor.addChild(root_0, wspNode);

                            }
                            // continue and the rotate version's break reach the same loop restart;
                            // only default exits loop23.
                            continue;

                            default:
                                break loop23;
                        }
                    }
                }

                pushFollow(followSkewX);
                number3 = number();

                state._fsp--;
                // The number tree sits between the leading and trailing whitespace nodes, so child
                // order mirrors the input exactly.
                treeAdaptor.addChild(root_0, number3.getTree());

                // WSP*
                {
                    loop24:
                    while (true)
                    {
                        int alt24 = 2;
                        int LA24_0 = input.LA(1);

                        if ((LA24_0 == 62)) {
                            alt24 = 1;
                        }


                        switch (alt24) {
                            case 1:
                            {
                                wsp = (ParseToken) match(input, 62, followWspSkewX702);
                                Object wspNode = treeAdaptor.create(wsp);
                                treeAdaptor.addChild(root_0, wspNode);

                            }
                            continue;

                            default:
                                break loop24;
                        }
                    }
                }

                // A missing RPAREN raises a recognition error, and the partial tree built so far
                // is discarded.
                rparen = (ParseToken) match(input, 47, followRparenSkewX);
                Object rparenNode = treeAdaptor.create(rparen);
                treeAdaptor.addChild(root_0, rparenNode);
            }

            // On success, stop is the last consumed token, normally RPAREN.
            retval.setStop(input.LT(-1));

            retval.setTree(treeAdaptor.rulePostProcessing(root_0));
            treeAdaptor.setTokenBoundaries(retval.getTree(), (ParseToken)retval.getStart(), (ParseToken)retval.getStop());
        } catch (RecognitionException re) {
            // The partially filled root_0 is abandoned; the returned tree is the error node
            // covering the start token through LT(-1).
            reportError(re);
            recover(input, re);
            retval.setTree(treeAdaptor.errorNode(input, (ParseToken)retval.getStart(), input.LT(-1), re));
        }
        return retval;
    }

    /**
     * Identical in shape to parseSkewX, but it matches token type 53 and uses its own follow sets.
     * Any change to one skew method usually needs mirroring in the other.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.skewY()")
    private SkewYReturn parseSkewY() {
        SkewYReturn retval = new SkewYReturn();
        retval.setStart(input.LT(1));

        Object skewY = null;
        Object root_0 = null;
        ParseToken wsp = null;
        ParseToken skewYFunction = null;
        ParseToken rparen = null;
        NumberResult number4 = null;

        try {
            // SKEWY_FUNCTION WSP* number WSP* RPAREN, every element added as a child
            {
                // As in parseSkewX, the root exists before any match so that every element can be
                // attached immediately.
                root_0 = treeAdaptor.nil();

                skewYFunction = (ParseToken) match(input, 53, followSkewYFunction);
                skewY = treeAdaptor.create(skewYFunction);
                treeAdaptor.addChild(root_0, skewY);
                // WSP*
                {
                    loop25:
                    while (true)
                    {
                        int alt25 = 2;
                        int LA25_0 = input.LA(1);

                        if ((LA25_0 == 62)) {
                            alt25 = 1;
                        }


                        switch (alt25) {
                            case 1:
                            {
                                // Whitespace is kept as child nodes, unlike in rotate and scale.
                                wsp = (ParseToken) match(input, 62, followWspSkewY725);
                                Object wspNode = treeAdaptor.create(wsp);
                                treeAdaptor.addChild(root_0, wspNode);

                            }
                            continue;

                            default:
                                break loop25;
                        }
                    }
                }

                // The single number is parsed between the whitespace runs, with the same
                // pushFollow and decrement pairing.
                pushFollow(followSkewY);
                number4 = number();

                state._fsp--;
                treeAdaptor.addChild(root_0, number4.getTree());

                // WSP*
                {
                    loop26:
                    while (true)
                    {
                        int alt26 = 2;
                        int LA26_0 = input.LA(1);

                        if ((LA26_0 == 62)) {
                            alt26 = 1;
                        }


                        switch (alt26) {
                            case 1:
                            {
                                wsp = (ParseToken) match(input, 62, followWspSkewY730);
                                Object wspNode = treeAdaptor.create(wsp);
                                treeAdaptor.addChild(root_0, wspNode);

                            }
                            continue;

                            default:
                                break loop26;
                        }
                    }
                }

                // RPAREN (47) ends the call; its node is the last child.
                rparen = (ParseToken) match(input, 47, followRparenSkewY);
                Object rparenNode = treeAdaptor.create(rparen);
                treeAdaptor.addChild(root_0, rparenNode);
            }

            retval.setStop(input.LT(-1));

            retval.setTree(treeAdaptor.rulePostProcessing(root_0));
            treeAdaptor.setTokenBoundaries(retval.getTree(), (ParseToken)retval.getStart(), (ParseToken)retval.getStop());
        } catch (RecognitionException re) {
            reportError(re);
            recover(input, re);
            // On failure the returned tree is an error node instead of the partial skewY tree.
            retval.setTree(treeAdaptor.errorNode(input, (ParseToken)retval.getStart(), input.LT(-1), re));
        }
        return retval;
    }

}
