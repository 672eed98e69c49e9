/*
 * Recursive-descent parsing rules turn a token stream into trees for numeric values: a two-type
 * identifier, a number with an optional exponent, a whitespace-padded number list, one or two
 * numbers with an optional comma, and a number-or-percentage choice. Each rule reads lookahead
 * from the shared input and records the first token as start. It adds matched tokens and sub-rule
 * trees under a fresh nil root from treeAdaptor, then stores the last consumed token as stop and
 * sets token boundaries. Each sub-rule call sits between pushFollow and a decrement of state._fsp.
 * A PenAlignment raised while matching is reported, passed to recover and replaced by an error
 * node, so the rule still returns its result object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalType;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Dfa;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.FrameDimensionIds;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.MismatchedSetException;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.NoViableAltException;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.PenAlignment;
import com.belvovio.merger.internal.c.a.pd.internal.tree.HatchStyle;
import com.belvovio.merger.internal.c.a.pd.internal.tree.LinkedListNode;

/**
 * Token-type constants such as EXPONENT (15) and COMMA (6) are compared directly against input.LA
 * results in the rules below, so changing a value here changes which tokens those rules accept or
 * branch on.
 */
@DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {
    /**
     * Token: COMMA.
     */
    @Documented
    @Exported
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.COMMA")
    public static final int COMMA = 6;
    /**
     * Token: DEG.
     */
    @Documented
    @Exported
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DEG")
    public static final int DEG = 9;
    /**
     * Token: EXPONENT.
     */
    @Documented
    @Exported
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.EXPONENT")
    public static final int EXPONENT = 15;

    /**
     * Token: CLOSEPATH.
     */
    @Documented
    @Exported
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CLOSEPATH")
    public static final int CLOSEPATH = 4;

    /**
     * Token: CURVETO_ABS.
     */
    @Documented
    @Exported
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CURVETO_ABS")
    public static final int CURVETO_ABS = 7;

    /**
     * Token: ELLIPTICAL_ARC_ABS.
     */
    @Documented
    @Exported
    @DocReference("F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ELLIPTICAL_ARC_ABS")
    public static final int ELLIPTICAL_ARC_ABS = 11;

    // Lookahead DFA for decision 70.
    @InternalType
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70")
    protected static class Dfa70 extends Dfa {
        /**
         * Binds the automaton to the given recognizer and points every inherited table field at
         * the parser's static dfa70 arrays; only references are assigned, so all instances share
         * the same tables.
         */
        @Exported
        @DocReference("M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70.#ctor(BaseRecognizer)")
        public Dfa70(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // decisionNumber must agree with the dfa70 tables assigned below; pairing it with
            // another decision's tables would make the reported decision and the transitions
            // disagree.
            decisionNumber = 70;
            eot = SvgPropertiesParser.dfa70Eot;
            eof = SvgPropertiesParser.dfa70Eof;
            min = SvgPropertiesParser.dfa70Min;
            max = SvgPropertiesParser.dfa70Max;
            accept = SvgPropertiesParser.dfa70Accept;
            special = SvgPropertiesParser.dfa70Special;
            transition = SvgPropertiesParser.dfa70Transition;
        }
    }

    // Lookahead DFA for decision 43.
    @InternalType
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43")
    protected static class Dfa43 extends Dfa {
        /**
         * Same wiring as Dfa70, but for decision 43: each inherited field takes the matching dfa43
         * static array of the parser.
         */
        @Exported
        @DocReference("M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43.#ctor(BaseRecognizer)")
        public Dfa43(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            decisionNumber = 43;
            eot = SvgPropertiesParser.dfa43Eot;
            eof = SvgPropertiesParser.dfa43Eof;
            min = SvgPropertiesParser.dfa43Min;
            max = SvgPropertiesParser.dfa43Max;
            accept = SvgPropertiesParser.dfa43Accept;
            special = SvgPropertiesParser.dfa43Special;
            transition = SvgPropertiesParser.dfa43Transition;
        }
    }

    // Lookahead DFA for decision 25.
    @InternalType
    @DocReference("T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25")
    protected static class Dfa25 extends Dfa {
        /**
         * Same wiring as Dfa70, but for decision 25: each inherited field takes the matching dfa25
         * static array of the parser.
         */
        @Exported
        @DocReference("M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA25.#ctor(BaseRecognizer)")
        public Dfa25(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            decisionNumber = 25;
            eot = SvgPropertiesParser.dfa25Eot;
            eof = SvgPropertiesParser.dfa25Eof;
            min = SvgPropertiesParser.dfa25Min;
            max = SvgPropertiesParser.dfa25Max;
            accept = SvgPropertiesParser.dfa25Accept;
            special = SvgPropertiesParser.dfa25Special;
            transition = SvgPropertiesParser.dfa25Transition;
        }
    }

    /**
     * Accepts exactly one token whose type is 34 or 35 and adds it as the only child of the rule's
     * tree; any other type raises MismatchedSetException before anything is consumed.
     */
    @DocReference("M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.moveto_ident()")
    private MovetoIdentReturn parseMovetoIdent() {
        MovetoIdentReturn retval = new MovetoIdentReturn();
        // Start is read before consuming, so it is the very token that the set match below will
        // take.
        retval.setStart(input.LT(1));

        Object root_0 = null;

        Object rel = null;
        Object abs = null;

        try {
            try {
                root_0 = (Object) treeAdaptor.nil();

                // The lookahead token is captured before consume() so its tree node can still be
                // built after the stream has moved past it.
                FrameDimensionIds set128 = input.LT(1);
                // The range test covers both accepted types: LA 34 or 35 passes, while 33 or 36
                // falls to the else branch and throws.
                if (input.LA(1) >= 34 && input.LA(1) <= 35) {
                    input.consume();
                    treeAdaptor.addChild(root_0, treeAdaptor.create(set128));
                    // A successful match sets state.errorRecovery to false in the shared state, so
                    // a flag left set by an earlier error does not carry past this point.
                    state.errorRecovery = false;
                } else {
                    MismatchedSetException mse = new MismatchedSetException(null, input);
                    throw mse;
                }

                // LT(-1) is the last token consumed, so after this one-token match start and stop
                // are the same token.
                retval.setStop(input.LT(-1));

                retval.setTree(treeAdaptor.rulePostProcessing(root_0));
                treeAdaptor.setTokenBoundaries(retval.getTree(), (FrameDimensionIds) retval.getStart(), (FrameDimensionIds) retval.getStop());

            } catch (PenAlignment re) {
                // Only errors of type PenAlignment land here: the error is reported, recover gets
                // the same exception, and an error node spanning from start to the last consumed
                // token replaces the tree before retval is returned.
                reportError(re);
                recover(input, re);
                retval.setTree(treeAdaptor.errorNode(input, (FrameDimensionIds) retval.getStart(), input.LT(-1), re));
            } finally {
            }
            return retval;
        } finally {
        }
    }

    /**
     * Parses a mantissa, either the integer sub-rule or a single token of type 17, then an
     * optional EXPONENT token, attaching both under one root in that order.
     */
    @DocReference("M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.number()")
    private NumberReturn number() {
        NumberReturn retval = new NumberReturn();
        retval.setStart(input.LT(1));

        Object root_0 = null;

        FrameDimensionIds FLOAT131 = null;
        FrameDimensionIds EXPONENT132 = null;
        IntegerReturn integer133 = null;

        Object FLOAT131_tree = null;
        Object EXPONENT132_tree = null;

        try {
            try {
                root_0 = (Object) treeAdaptor.nil();

                // integer or float
                int alt3 = 2;
                // One token of lookahead picks the branch: types 24, 36 and 37 go to integer(),
                // type 17 to the single-token match; anything else throws NoViableAltException for
                // decision 3, state 0, without consuming input.
                int LA3_0 = input.LA(1);

                if ((LA3_0 == 24 || (LA3_0 >= 36 && LA3_0 <= 37))) {
                    alt3 = 1;
                } else if ((LA3_0 == 17)) {
                    alt3 = 2;
                } else {
                    NoViableAltException nvae =
                            new NoViableAltException("", 3, 0, input);

                    throw nvae;
                }
                switch (alt3) {
                    case 1:
                    {
                        // pushFollow before the sub-rule and state._fsp-- after it keep the follow
                        // stack at the same depth across the call; dropping the decrement would
                        // leave this entry on the stack for later rules.
                        pushFollow(followIntegerInNumber);
                        IntegerReturn integerResult = integer();

                        state._fsp--;
                        treeAdaptor.addChild(root_0, integerResult.getTree());
                    }
                    break;
                    case 2:
                    {
                        // match checks the current token against type 17 and consumes it; the
                        // returned token is wrapped into a node and added under the root.
                        FLOAT131 = (FrameDimensionIds) match(input, 17, followFloatInNumber);
                        FLOAT131_tree = (Object) treeAdaptor.create(FLOAT131);
                        treeAdaptor.addChild(root_0, FLOAT131_tree);
                    }
                    break;

                }

                // optional exponent
                int altExponent = 2;
                // Only an EXPONENT token in the next position is taken: tokens 24 then 15 give an
                // integer subtree followed by an EXPONENT node, while 24 then 6 leaves the 6
                // unconsumed for the caller.
                int LAExponent_0 = input.LA(1);

                if ((LAExponent_0 == EXPONENT)) {
                    altExponent = 1;
                }
                switch (altExponent) {
                    case 1:
                    {
                        EXPONENT132 = (FrameDimensionIds) match(input, EXPONENT, followExponentInNumber);
                        EXPONENT132_tree = (Object) treeAdaptor.create(EXPONENT132);
                        treeAdaptor.addChild(root_0, EXPONENT132_tree);
                    }
                    break;

                }

                retval.setStop(input.LT(-1));

                retval.setTree(treeAdaptor.rulePostProcessing(root_0));
                treeAdaptor.setTokenBoundaries(retval.getTree(), (FrameDimensionIds) retval.getStart(), (FrameDimensionIds) retval.getStop());
            } catch (PenAlignment re) {
                // Same error path as the other rules: whatever tree was built so far is replaced
                // by an error node.
                reportError(re);
                recover(input, re);
                retval.setTree(treeAdaptor.errorNode(input, (FrameDimensionIds) retval.getStart(), input.LT(-1), re));
            } finally {
            }
            return retval;
        } finally {
        }
    }

    /**
     * Skips any run of whitespace tokens (type 62), optionally parses one numbers sub-rule
     * followed by more whitespace, and rewrites the result so the tree holds only the numbers
     * subtree; input with no number yields an empty root.
     */
    @DocReference("M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numberList()")
    private NumberListReturn parseNumberList() {
        NumberListReturn retval = new NumberListReturn();
        retval.setStart(input.LT(1));

        Object root_0 = null;

        FrameDimensionIds WSP133 = null;
        FrameDimensionIds WSP134 = null;
        NumbersReturn numbers136 = null;

        // Whitespace tokens go into this stream rather than into the tree, which is why they do
        // not appear in the rewritten result.
        HatchStyle stream_WSP = new HatchStyle(treeAdaptor, "token WSP");
        LinkedListNode stream_numbers = new LinkedListNode(treeAdaptor, "rule numbers");
        try {
            {
                // leading whitespace
                loop75:
                do {
                    // Each pass matches one whitespace token and the loop exits on the first other
                    // type, so zero leading whitespace tokens are allowed.
                    int alt75_0 = 2;
                    int LA75_0 = input.LA(1);

                    if ((LA75_0 == 62)) {
                        alt75_0 = 1;
                    }

                    switch (alt75_0) {
                        case 1:
                        {
                            WSP133 = (FrameDimensionIds) match(input, 62, followWspInNumberList);
                            stream_WSP.add(WSP133);
                        }
                        break;

                        default:
                            break loop75;
                    }
                } while (true);

                // optional numbers followed by whitespace
                int alt77 = 2;
                int LA77_0 = input.LA(1);

                // The numbers branch is entered only on the same start types number() accepts (17,
                // 24, 36, 37); otherwise the rule ends after the leading whitespace, which is
                // accepted.
                if ((LA77_0 == 17 || LA77_0 == 24 || (LA77_0 >= 36 && LA77_0 <= 37))) {
                    alt77 = 1;
                }
                switch (alt77) {
                    case 1:
                    {
                        pushFollow(followNumbersInNumberList);
                        // The numbers tree is collected in stream_numbers instead of root_0 so the
                        // rewrite below decides where it goes.
                        NumbersReturn numbersResult = parseNumbers();

                        state._fsp--;
                        stream_numbers.add(numbersResult.getTree());

                        loop76:
                        do {
                            int alt76_0 = 2;
                            int LA76_0 = input.LA(1);

                            if ((LA76_0 == 62)) {
                                alt76_0 = 1;
                            }

                            switch (alt76_0) {
                                case 1:
                                {
                                    WSP134 = (FrameDimensionIds) match(input, 62, followWspAfterNumbersInNumberList);
                                    stream_WSP.add(WSP134);
                                }
                                break;

                                default:
                                    break loop76;
                            }
                        } while (true);

                    }
                    break;

                }

            }

            // Rewrite: keep only the numbers subtree.
            retval.setTree(root_0);
            LinkedListNode stream_retval = new LinkedListNode(treeAdaptor, "rule retval", retval != null ? retval.getTree() : null);

            // root_0 is restarted as a fresh nil root, so nothing built before this point survives
            // into the final tree.
            root_0 = (Object) treeAdaptor.nil();
            {
                // At most one numbers tree was collected, so a single hasNext check suffices; when
                // the optional branch was skipped nothing is added and the tree stays empty.
                if (stream_numbers.hasNext()) {
                    treeAdaptor.addChild(root_0, stream_numbers.nextTree());

                }
                stream_numbers.reset();

            }

            retval.setTree(root_0);
            retval.setTree(root_0);

            // Stop is taken after the trailing whitespace loop, so the token boundaries include
            // whitespace the tree no longer contains.
            retval.setStop(input.LT(-1));

            retval.setTree(treeAdaptor.rulePostProcessing(root_0));
            treeAdaptor.setTokenBoundaries(retval.getTree(), (FrameDimensionIds) retval.getStart(), (FrameDimensionIds) retval.getStop());
        } catch (PenAlignment re) {
            // This rule has a single try level, but the catch does the same as elsewhere: report,
            // recover, and return an error-node tree.
            reportError(re);
            recover(input, re);
            retval.setTree(treeAdaptor.errorNode(input, (FrameDimensionIds) retval.getStart(), input.LT(-1), re));
        } finally {
        }
        return retval;
    }

    /**
     * Parses one number, two numbers separated by a comma with optional whitespace on both sides,
     * or two numbers separated only by whitespace; whitespace and comma tokens are kept as tree
     * children here, unlike in parseNumberList.
     */
    @DocReference("M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numberOptional()")
    private NumberOptionalReturn parseNumberOptional() {
        NumberOptionalReturn retval = new NumberOptionalReturn();
        retval.setStart(input.LT(1));

        Object root_0 = null;

        FrameDimensionIds WSP139 = null;
        FrameDimensionIds COMMA141 = null;
        FrameDimensionIds WSP142 = null;
        FrameDimensionIds WSP145 = null;

        Object WSP139_tree = null;
        Object COMMA141_tree = null;
        Object WSP142_tree = null;
        Object WSP145_tree = null;

        try {
            try {
                // number | number WSP* COMMA WSP* number | number WSP* number
                int alt80 = 3;
                // All three alternatives begin with number(), so one token of lookahead cannot
                // separate them; dfa10.predict chooses 1, 2 or 3, and the initial value 3 is
                // overwritten.
                alt80 = dfa10.predict(input);
                switch (alt80) {
                    case 1:

                        // Alternative 1 is a single number; whatever follows is left for the
                        // caller.
                        root_0 = (Object) treeAdaptor.nil();

                        {
                            pushFollow(followSingleNumberInNumberOptional);
                            NumberReturn number138Result = number();

                            state._fsp--;
                            treeAdaptor.addChild(root_0, number138Result.getTree());

                        }

                        break;
                    case 2:

                        root_0 = (Object) treeAdaptor.nil();

                        {
                            pushFollow(followNumberBeforeCommaInNumberOptional);
                            NumberReturn number140Result = number();

                            state._fsp--;
                            treeAdaptor.addChild(root_0, number140Result.getTree());

                            // Whitespace before the comma: zero or more type 62 tokens, each added
                            // to the tree; continue re-runs the do loop and default leaves it.
                            loop78:
                            do {
                                int alt78 = 2;
                                int LA78_0 = input.LA(1);

                                if ((LA78_0 == 62)) {
                                    alt78 = 1;
                                }

                                switch (alt78) {
                                    case 1:
                                    {
                                        WSP139 = (FrameDimensionIds) match(input, 62, followWspBeforeCommaInNumberOptional);
                                        WSP139_tree = (Object) treeAdaptor.create(WSP139);
                                        treeAdaptor.addChild(root_0, WSP139_tree);
                                    }
                                    continue;

                                    default:
                                        break loop78;
                                }
                            } while (true);

                            // The comma is required in this alternative; if another token is here,
                            // match fails instead of falling back to alternative 3.
                            COMMA141 = (FrameDimensionIds) match(input, COMMA, followCommaInNumberOptional);
                            COMMA141_tree = (Object) treeAdaptor.create(COMMA141);
                            treeAdaptor.addChild(root_0, COMMA141_tree);

                            // Whitespace after the comma is taken the same way, so number WSP
                            // COMMA WSP WSP number adds its children in exactly that input order.
                            loop79:
                            do {
                                int alt79 = 2;
                                int LA79_0 = input.LA(1);

                                if ((LA79_0 == 62)) {
                                    alt79 = 1;
                                }

                                switch (alt79) {
                                    case 1:
                                    {
                                        WSP142 = (FrameDimensionIds) match(input, 62, followWspAfterCommaInNumberOptional);
                                        WSP142_tree = (Object) treeAdaptor.create(WSP142);
                                        treeAdaptor.addChild(root_0, WSP142_tree);
                                    }
                                    continue;

                                    default:
                                        break loop79;
                                }
                            } while (true);

                            pushFollow(followNumberAfterCommaInNumberOptional);
                            NumberReturn number143Result = number();

                            state._fsp--;
                            treeAdaptor.addChild(root_0, number143Result.getTree());

                        }

                        break;
                    case 3:

                        // Alternative 3 has no comma, and the whitespace loop may run zero times,
                        // so two numbers with nothing between them are also parsed here when this
                        // branch is predicted.
                        root_0 = (Object) treeAdaptor.nil();

                        {
                            pushFollow(followFirstNumberInNumberOptional);
                            NumberReturn number144Result = number();

                            state._fsp--;
                            treeAdaptor.addChild(root_0, number144Result.getTree());

                            loop81:
                            do {
                                int alt81 = 2;
                                int LA81_0 = input.LA(1);

                                if ((LA81_0 == 62)) {
                                    alt81 = 1;
                                }

                                switch (alt81) {
                                    case 1:
                                    {
                                        WSP145 = (FrameDimensionIds) match(input, 62, followWspBetweenNumbersInNumberOptional);
                                        WSP145_tree = (Object) treeAdaptor.create(WSP145);
                                        treeAdaptor.addChild(root_0, WSP145_tree);
                                    }
                                    continue;

                                    default:
                                        break loop81;
                                }
                            } while (true);

                            pushFollow(followSecondNumberInNumberOptional);
                            NumberReturn number145Result = number();

                            state._fsp--;
                            treeAdaptor.addChild(root_0, number145Result.getTree());

                        }

                        break;

                }
                // Stop is the last token of the second number, or of the only number in
                // alternative 1.
                retval.setStop(input.LT(-1));

                retval.setTree(treeAdaptor.rulePostProcessing(root_0));
                treeAdaptor.setTokenBoundaries(retval.getTree(), (FrameDimensionIds) retval.getStart(), (FrameDimensionIds) retval.getStop());
            } catch (PenAlignment re) {
                // Same error path as the other rules: report, recover, then an error node from
                // start to the last consumed token.
                reportError(re);
                recover(input, re);
                retval.setTree(treeAdaptor.errorNode(input, (FrameDimensionIds) retval.getStart(), input.LT(-1), re));
            } finally {
            }
            return retval;
        } finally {
        }
    }

    /**
     * Chooses between number() and parsePercentage() by inspecting up to three tokens, then
     * delegates to the chosen rule and adds its tree under a fresh root.
     */
    @DocReference("M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.numberOrPercent()")
    private NumberOrPercentReturn parseNumberOrPercent() {
        NumberOrPercentReturn retval = new NumberOrPercentReturn();
        retval.setStart(input.LT(1));

        Object root_0 = null;

        NumberReturn number154 = null;
        PercentageReturn percent155 = null;

        try {
            try {
                // Number or percentage, decided by looking up to three tokens ahead.
                int alt2 = 2;
                // The first token must be one of the number start types 17, 24, 36 or 37; each
                // case repeats the same inner decision and differs only in the state number
                // reported on failure.
                switch (input.LA(1)) {
                    case 17: {
                        // Second token: type -1 picks number, type 39 picks percentage, EXPONENT
                        // defers to the third token, and any other type throws.
                        switch (input.LA(2)) {
                            case -1:
                                alt2 = 1;
                                break;
                            case EXPONENT: {
                                // After an exponent the third token decides the same way: 17 15 -1
                                // selects number, 17 15 39 selects percentage, and anything else
                                // throws with state 5.
                                int LA2_3 = input.LA(3);
                                if (LA2_3 == -1) {
                                    alt2 = 1;
                                } else if (LA2_3 == 39) {
                                    alt2 = 2;
                                } else {
                                    NoViableAltException nvae =
                                            new NoViableAltException("", 2, 5, input);

                                    throw nvae;
                                }
                            }
                            break;
                            case 39:
                                alt2 = 2;
                                break;
                            // The state numbers 4, 1, 2 and 3 in these errors record which first
                            // token type (17, 24, 36 or 37) was seen when the second token did not
                            // fit.
                            default:
                                NoViableAltException nvae =
                                        new NoViableAltException("", 2, 4, input);

                                throw nvae;
                        }

                    }
                    break;
                    case 24: {
                        switch (input.LA(2)) {
                            case -1:
                                alt2 = 1;
                                break;
                            case EXPONENT: {
                                int LA2_3 = input.LA(3);
                                if (LA2_3 == -1) {
                                    alt2 = 1;
                                } else if (LA2_3 == 39) {
                                    alt2 = 2;
                                } else {
                                    NoViableAltException nvae =
                                            new NoViableAltException("", 2, 5, input);

                                    throw nvae;
                                }
                            }
                            break;
                            case 39:
                                alt2 = 2;
                                break;
                            default:
                                NoViableAltException nvae =
                                        new NoViableAltException("", 2, 1, input);

                                throw nvae;
                        }

                    }
                    break;
                    case 36: {
                        switch (input.LA(2)) {
                            case -1:
                                alt2 = 1;
                                break;
                            case EXPONENT: {
                                int LA2_3 = input.LA(3);
                                if (LA2_3 == -1) {
                                    alt2 = 1;
                                } else if (LA2_3 == 39) {
                                    alt2 = 2;
                                } else {
                                    NoViableAltException nvae =
                                            new NoViableAltException("", 2, 5, input);

                                    throw nvae;
                                }
                            }
                            break;
                            case 39:
                                alt2 = 2;
                                break;
                            default:
                                NoViableAltException nvae =
                                        new NoViableAltException("", 2, 2, input);

                                throw nvae;
                        }

                    }
                    break;
                    case 37: {
                        switch (input.LA(2)) {
                            case -1:
                                alt2 = 1;
                                break;
                            case EXPONENT: {
                                int LA2_3 = input.LA(3);
                                if (LA2_3 == -1) {
                                    alt2 = 1;
                                } else if (LA2_3 == 39) {
                                    alt2 = 2;
                                } else {
                                    NoViableAltException nvae =
                                            new NoViableAltException("", 2, 5, input);

                                    throw nvae;
                                }
                            }
                            break;
                            case 39:
                                alt2 = 2;
                                break;
                            default:
                                NoViableAltException nvae =
                                        new NoViableAltException("", 2, 3, input);

                                throw nvae;
                        }

                    }
                    break;
                    // A first token outside the four start types fails with state 0 before any
                    // input is consumed.
                    default:
                        NoViableAltException nvae =
                                new NoViableAltException("", 2, 0, input);

                        throw nvae;
                }

                // Each branch starts its own nil root, so only the chosen sub-rule's tree ends up
                // in the result.
                switch (alt2) {
                    case 1:
                    {
                        root_0 = (Object) treeAdaptor.nil();

                        // The number branch is reached only when type -1 follows the number or its
                        // exponent, so a number followed by, for example, a comma fails in the
                        // decision above instead of arriving here.
                        pushFollow(followNumberInNumberOrPercent);
                        NumberReturn number154Result = number();

                        state._fsp--;

                        treeAdaptor.addChild(root_0, number154Result.getTree());

                    }
                    break;
                    case 2:
                    {
                        root_0 = (Object) treeAdaptor.nil();

                        pushFollow(followPercentageInNumberOrPercent);
                        PercentageReturn percent155Result = parsePercentage();

                        state._fsp--;

                        treeAdaptor.addChild(root_0, percent155Result.getTree());

                    }
                    break;

                }
                retval.setStop(input.LT(-1));

                retval.setTree(treeAdaptor.rulePostProcessing(root_0));
                treeAdaptor.setTokenBoundaries(retval.getTree(), (FrameDimensionIds) retval.getStart(), (FrameDimensionIds) retval.getStop());
            } catch (PenAlignment re) {
                // Same error path as the other rules; a NoViableAltException from the decision
                // above lands here only if it is a PenAlignment.
                reportError(re);
                recover(input, re);
                retval.setTree(treeAdaptor.errorNode(input, (FrameDimensionIds) retval.getStart(), input.LT(-1), re));
            } finally {
            }
            return retval;
        } finally {
        }
    }
}
