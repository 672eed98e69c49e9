/*
 * Parses separator tokens and lists of coordinate pairs from the parser's token stream and turns
 * them into trees. commaWsp reads either a run of token type 62, or an optional run of 62, one
 * COMMA, and another optional run of 62; dfa40 chooses between the two forms. coordinatePair reads
 * two number results with an optional separator between them, and coordinatePairDouble reads two
 * such pairs the same way. The two sequence rules repeat pairs or double pairs for as long as
 * dfa64 or dfa60 predict another item, and they rebuild their result so that it holds only the
 * item subtrees and drops the separators. Every rule shares the input cursor and the follow stack:
 * it pushes a follow set before each nested rule call and pops it straight after.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.recognition.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.recognition.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.recognition.FrameDimensionIds;
import com.belvovio.merger.internal.c.a.pd.internal.recognition.MismatchedTokenException;
import com.belvovio.merger.internal.c.a.pd.internal.recognition.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.recognition.PenAlignment;
import com.belvovio.merger.internal.c.a.pd.internal.tree.LinkedListNode;

// Grammar rules for comma/whitespace separators, coordinate pairs and their sequences,
// plus the DFA helper classes used for alternative prediction.
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {
    /**
     * Token type constants that the rules compare against lookahead values; CLOSEPATH,
     * ELLIPTICAL_ARC_ABS, EXPONENT and floatToken are not read by any rule here.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CLOSEPATH")
    public static final int CLOSEPATH = 4;
    /**
     * The literal 6 tested in the lookahead checks and passed to match in commaWsp is this COMMA
     * type, so changing one without the other would desynchronise separator detection.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.COMMA")
    public static final int COMMA = 6;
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
     * Predictor for the choice at the top of commaWsp; predict must return 1 for the
     * whitespace-only form or 2 for the comma form, and any other value makes commaWsp consume
     * nothing and return a null tree.
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa40")
    protected DFA40 dfa40;

    /**
     * Binds the static dfa70 tables to decision 70 so that the inherited prediction logic of
     * BaseDfa can walk them against the token stream.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70")
    protected static class DFA70 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70.#ctor(BaseRecognizer)")
        public DFA70(BaseRecognizer recognizer) {
            // The recognizer is stored so the base prediction code can reach the parser that owns
            // the input stream.
            this.recognizer = recognizer;
            decisionNumber = 70;
            // All seven tables are shared static arrays of the enclosing class, so every DFA70
            // instance predicts from the same data and none of them should be modified through an
            // instance.
            eot = SvgPropertiesParser.dfa70Eot;
            eof = SvgPropertiesParser.dfa70Eof;
            min = SvgPropertiesParser.dfa70Min;
            max = SvgPropertiesParser.dfa70Max;
            accept = SvgPropertiesParser.dfa70Accept;
            special = SvgPropertiesParser.dfa70Special;
            transition = SvgPropertiesParser.dfa70Transition;
        }
    }

    /**
     * Same arrangement as DFA70, with the tables and decision number set to 43.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43")
    protected static class DFA43 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA43.#ctor(BaseRecognizer)")
        public DFA43(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // The decision number identifies this predictor, so it must match the tables assigned
            // below it.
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

    /**
     * Same arrangement as DFA70, with the DFA20_ tables and decision number 20.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA20")
    protected static class DFA20 extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA20.#ctor(BaseRecognizer)")
        public DFA20(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // Decision 20 pairs with the DFA20_ tables; a mismatch would make predictions follow
            // the wrong transitions.
            decisionNumber = 20;
            eot = SvgPropertiesParser.DFA20_eot;
            eof = SvgPropertiesParser.DFA20_eof;
            min = SvgPropertiesParser.DFA20_min;
            max = SvgPropertiesParser.DFA20_max;
            accept = SvgPropertiesParser.DFA20_accept;
            special = SvgPropertiesParser.DFA20_special;
            transition = SvgPropertiesParser.DFA20_transition;
        }
    }

    /**
     * Matches one separator and returns a flat tree whose children are the matched tokens in input
     * order. For token types 62, 6, 62 under alternative 2 the root gets three children. The start
     * token is taken before anything is consumed, so the boundaries cover exactly the tokens this
     * rule matched.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.comma_wsp()")
    private CommaWspReturn commaWsp() {
        CommaWspReturn retval = new CommaWspReturn();
        retval.setStart(this.input.lookToken(1));
        Object root = null;
        Object wsp1 = null;
        Object wsp2 = null;
        Object commaLiteral = null;
        Object wsp3 = null;
        Object wsp1Tree = null;
        Object wsp2Tree = null;
        Object commaLiteralTree = null;
        Object wsp3Tree = null;
        try {
            try {
                int alternative = 2;
                // The label lets the inner loops leave the whole alternative switch at once,
                // skipping the trailing break of each case.
                alternatives: switch (this.dfa40.predict(this.input)) {
                    // First form: one or more tokens of type 62, with count tracking how many were
                    // matched.
                    case 1:
                        {
                            root = this.treeAdaptor.nil();
                            int count = 0;
                            if (1 != 0) {
                                while (true) {
                                    int loopAlternative = 2;
                                    // Single-token lookahead is enough here because the loop only
                                    // has to decide whether another 62 follows.
                                    if (this.input.lookAhead(1) == 62) {
                                        loopAlternative = 1;
                                    }
                                    switch (loopAlternative) {
                                        case 1:
                                            {
                                                FrameDimensionIds wspToken = (FrameDimensionIds) match(this.input,
                                                        62, FOLLOW_WSP_in_comma_wsp);
                                                Object wspNode = this.treeAdaptor.create(wspToken);
                                                this.treeAdaptor.addChild(root, wspNode);
                                                count++;
                                                continue;
                                            }
                                        default:
                                            // A loop that ends with count zero means the
                                            // prediction promised whitespace that is not there, so
                                            // a MismatchedTokenException is raised and handled by
                                            // the catch below.
                                            if (count >= 1) {
                                                int exitAlternative = 0;
                                                break alternatives;
                                            }
                                            throw new MismatchedTokenException(37, this.input);
                                    }
                                }
                            }
                            break;
                        }
                    // Second form: any number of 62 tokens, then a mandatory COMMA, then any
                    // number of 62 tokens, so both "6" and "62 6 62 62" are accepted.
                    case 2:
                        {
                            root = this.treeAdaptor.nil();
                            if (1 != 0) {
                                while (true) {
                                    int loopAlternative = 2;
                                    if (this.input.lookAhead(1) == 62) {
                                        loopAlternative = 1;
                                    }
                                    switch (loopAlternative) {
                                        case 1:
                                            {
                                                FrameDimensionIds wspToken = (FrameDimensionIds) match(this.input,
                                                        62, FOLLOW_WSP_before_COMMA_in_comma_wsp);
                                                Object wspNode = this.treeAdaptor.create(wspToken);
                                                this.treeAdaptor.addChild(root, wspNode);
                                                continue;
                                            }
                                        default:
                                            {
                                                int exitAlternative = 0;
                                                // This break only leaves the inner switch, and the
                                                // break after the switch is what ends the
                                                // leading-whitespace loop.
                                                break;
                                            }
                                    }
                                    break;
                                }
                            }
                            // match raises the handled recognition error when the next token is
                            // not COMMA; the tokens of type 62 already read stay consumed.
                            FrameDimensionIds commaToken = (FrameDimensionIds) match(this.input,
                                    6, FOLLOW_COMMA_in_comma_wsp);
                            Object commaNode = this.treeAdaptor.create(commaToken);
                            this.treeAdaptor.addChild(root, commaNode);
                            if (1 != 0) {
                                while (true) {
                                    int loopAlternative = 2;
                                    if (this.input.lookAhead(1) == 62) {
                                        loopAlternative = 1;
                                    }
                                    switch (loopAlternative) {
                                        case 1:
                                            {
                                                FrameDimensionIds wspToken = (FrameDimensionIds) match(this.input,
                                                        62, FOLLOW_WSP_after_COMMA_in_comma_wsp);
                                                Object wspNode = this.treeAdaptor.create(wspToken);
                                                this.treeAdaptor.addChild(root, wspNode);
                                                continue;
                                            }
                                        default:
                                            {
                                                int exitAlternative = 0;
                                                // Trailing whitespace ends the rule directly through
                                                // the label once a non-62 token is seen, even when
                                                // none was read.
                                                break alternatives;
                                            }
                                    }
                                }
                            }
                            break;
                        }
                    default:
                        break;
                }
                // lookToken(-1) is the last token consumed, so the stop marker is the final
                // separator token, or the token before start when nothing was matched.
                retval.setStop(this.input.lookToken(-1));
                retval.setTree(this.treeAdaptor.rulePostProcessing(root));
                this.treeAdaptor.setTokenBoundaries(retval.getTree(), (FrameDimensionIds) retval.getStart(),
                        (FrameDimensionIds) retval.getStop());
            } catch (PenAlignment re) {
                reportError(re);
                recover(this.input, re);
                retval.setTree(this.treeAdaptor.errorNode(this.input, (FrameDimensionIds) retval.getStart(), this.input.lookToken(-1),
                        re));
            }
            return retval;
        } finally {
        }
    }

    /**
     * Reads number, an optional separator, then number, and returns a tree of just the two number
     * subtrees. For tokens number, 6, number the result root has two children and the comma tree
     * is discarded.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair()")
    private CoordinatePairReturn coordinatePair() {
        CoordinatePairReturn retval = new CoordinatePairReturn();
        retval.setStart(this.input.lookToken(1));
        Object root = null;
        Object firstNumberResult = null;
        Object commaWspResult = null;
        Object secondNumberResult = null;
        LinkedListNode numberStream = new LinkedListNode(this.treeAdaptor,
                "rule number");
        LinkedListNode commaWspStream = new LinkedListNode(this.treeAdaptor,
                "rule comma_wsp");
        try {
            try {
                // The follow set pushed before each nested call lets error recovery inside that
                // call see what may follow it. The decrement straight after the call restores the
                // stack depth.
                pushFollow(FOLLOW_first_number_in_coordinate_pair);
                NumberResult firstNumber = number();
                this.state.followStackPointer--;
                numberStream.add(firstNumber.getTree());
                int alternative = 2;
                int lookAhead = this.input.lookAhead(1);
                // The separator is optional, so it is parsed only when the next token is COMMA or
                // type 62; otherwise the second number must follow at once.
                if (lookAhead == 6 || lookAhead == 62) {
                    alternative = 1;
                }
                switch (alternative) {
                    case 1:
                        {
                            pushFollow(FOLLOW_comma_wsp_in_coordinate_pair);
                            CommaWspReturn separator = commaWsp();
                            this.state.followStackPointer--;
                            // The separator tree is collected into commaWspStream, but the rewrite
                            // below reads only numberStream, so separators never reach the result.
                            commaWspStream.add(separator.getTree());
                            break;
                        }
                    default:
                        break;
                }
                pushFollow(FOLLOW_second_number_in_coordinate_pair);
                NumberResult secondNumber = number();
                this.state.followStackPointer--;
                numberStream.add(secondNumber.getTree());
                retval.setTree(root);
                new LinkedListNode(this.treeAdaptor, "rule retval",
                        retval != null ? retval.getTree() : null);
                // The new nil root receives the number subtrees in the order they were parsed,
                // first x and then y.
                Object rewriteRoot = this.treeAdaptor.nil();
                while (numberStream.hasNext()) {
                    this.treeAdaptor.addChild(rewriteRoot, numberStream.nextTree());
                }
                numberStream.reset();
                retval.setTree(rewriteRoot);
                retval.setTree(rewriteRoot);
                // Stop is taken after both numbers are consumed, so the token boundaries cover the
                // separator too even though its tree is dropped.
                retval.setStop(this.input.lookToken(-1));
                retval.setTree(this.treeAdaptor.rulePostProcessing(rewriteRoot));
                this.treeAdaptor.setTokenBoundaries(retval.getTree(), (FrameDimensionIds) retval.getStart(),
                        (FrameDimensionIds) retval.getStop());
            } catch (PenAlignment re) {
                reportError(re);
                recover(this.input, re);
                retval.setTree(this.treeAdaptor.errorNode(this.input, (FrameDimensionIds) retval.getStart(), this.input.lookToken(-1),
                        re));
            }
            return retval;
        } finally {
        }
    }

    /**
     * Reads two coordinate pairs with an optional separator between them and returns a root
     * holding the two pair trees. For number, 62, number, 6, number, number the first pair takes
     * the first three tokens, commaWsp takes the 6, and the second pair takes the last two.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_double()")
    private CoordinatePairDoubleReturn coordinatePairDouble() {
        CoordinatePairDoubleReturn retval = new CoordinatePairDoubleReturn();
        retval.setStart(this.input.lookToken(1));
        Object root = null;
        Object firstPairResult = null;
        Object commaWspResult = null;
        Object secondPairResult = null;
        LinkedListNode coordinatePairStream = new LinkedListNode(this.treeAdaptor,
                "rule coordinate_pair");
        LinkedListNode commaWspStream = new LinkedListNode(this.treeAdaptor,
                "rule comma_wsp");
        try {
            try {
                pushFollow(FOLLOW_first_coordinate_pair_in_coordinate_pair_double);
                CoordinatePairReturn firstPair = coordinatePair();
                this.state.followStackPointer--;
                coordinatePairStream.add(firstPair.getTree());
                int alternative = 2;
                int lookAhead = this.input.lookAhead(1);
                // The same one-token test as in coordinatePair decides whether a separator sits
                // between the two pairs.
                if (lookAhead == 6 || lookAhead == 62) {
                    alternative = 1;
                }
                switch (alternative) {
                    case 1:
                        {
                            pushFollow(FOLLOW_comma_wsp_in_coordinate_pair_double);
                            CommaWspReturn separator = commaWsp();
                            this.state.followStackPointer--;
                            commaWspStream.add(separator.getTree());
                            break;
                        }
                    default:
                        break;
                }
                pushFollow(FOLLOW_second_coordinate_pair_in_coordinate_pair_double);
                CoordinatePairReturn secondPair = coordinatePair();
                this.state.followStackPointer--;
                coordinatePairStream.add(secondPair.getTree());
                retval.setTree(root);
                new LinkedListNode(this.treeAdaptor, "rule retval",
                        retval != null ? retval.getTree() : null);
                // Only the pair trees are re-parented under the fresh root; any separator between
                // the pairs is left out.
                Object rewriteRoot = this.treeAdaptor.nil();
                while (coordinatePairStream.hasNext()) {
                    this.treeAdaptor.addChild(rewriteRoot, coordinatePairStream.nextTree());
                }
                coordinatePairStream.reset();
                retval.setTree(rewriteRoot);
                retval.setTree(rewriteRoot);
                retval.setStop(this.input.lookToken(-1));
                retval.setTree(this.treeAdaptor.rulePostProcessing(rewriteRoot));
                this.treeAdaptor.setTokenBoundaries(retval.getTree(), (FrameDimensionIds) retval.getStart(),
                        (FrameDimensionIds) retval.getStop());
            } catch (PenAlignment re) {
                reportError(re);
                recover(this.input, re);
                retval.setTree(this.treeAdaptor.errorNode(this.input, (FrameDimensionIds) retval.getStart(), this.input.lookToken(-1),
                        re));
            }
            return retval;
        } finally {
        }
    }

    /**
     * Reads one coordinatePairDouble followed by any number of further ones, each optionally
     * preceded by a separator, and returns a root whose children are the double-pair trees in
     * input order. At least one item is always attempted.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_double_sequence()")
    private CoordinatePairDoubleSequenceReturn coordinatePairDoubleSequence() {
        CoordinatePairDoubleSequenceReturn retval = new CoordinatePairDoubleSequenceReturn();
        retval.setStart(this.input.lookToken(1));
        Object root = null;
        Object firstItemResult = null;
        Object commaWspResult = null;
        Object nextItemResult = null;
        LinkedListNode coordinatePairDoubleStream = new LinkedListNode(this.treeAdaptor,
                "rule coordinate_pair_double");
        LinkedListNode commaWspStream = new LinkedListNode(this.treeAdaptor,
                "rule comma_wsp");
        try {
            try {
                pushFollow(FOLLOW_first_coordinate_pair_double_in_coordinate_pair_double_sequence);
                CoordinatePairDoubleReturn firstPair = coordinatePairDouble();
                this.state.followStackPointer--;
                coordinatePairDoubleStream.add(firstPair.getTree());
                if (1 != 0) {
                    while (true) {
                        int alternative = 2;
                        // Whether to continue is decided by dfa60, not by a one-token check, so a
                        // separator alone does not commit the loop; only a prediction of 1 reads
                        // another item, and any other value ends the loop.
                        switch (this.dfa60.predict(this.input)) {
                            case 1:
                                {
                                    int commaAlternative = 2;
                                    int lookAhead = this.input.lookAhead(1);
                                    // Inside an iteration the separator before the next item is
                                    // optional and is consumed only when the next token is COMMA
                                    // or type 62.
                                    if (lookAhead == 6 || lookAhead == 62) {
                                        commaAlternative = 1;
                                    }
                                    switch (commaAlternative) {
                                        case 1:
                                            {
                                                pushFollow(FOLLOW_comma_wsp_in_coordinate_pair_double_sequence);
                                                CommaWspReturn separator = commaWsp();
                                                this.state.followStackPointer--;
                                                commaWspStream.add(separator.getTree());
                                                break;
                                            }
                                        default:
                                            break;
                                    }
                                    pushFollow(FOLLOW_next_coordinate_pair_double_in_coordinate_pair_double_sequence);
                                    CoordinatePairDoubleReturn nextPair = coordinatePairDouble();
                                    this.state.followStackPointer--;
                                    coordinatePairDoubleStream.add(nextPair.getTree());
                                    continue;
                                }
                            default:
                                {
                                    int exitAlternative = 0;
                                    // This break leaves the switch, and the break after the switch
                                    // ends the while loop, so the loop stops on the first non-1
                                    // prediction.
                                    break;
                                }
                        }
                        break;
                    }
                }
                retval.setTree(root);
                new LinkedListNode(this.treeAdaptor, "rule retval",
                        retval != null ? retval.getTree() : null);
                // Three double pairs parsed in a row give a root with three children, with no
                // separator trees among them.
                Object rewriteRoot = this.treeAdaptor.nil();
                while (coordinatePairDoubleStream.hasNext()) {
                    this.treeAdaptor.addChild(rewriteRoot, coordinatePairDoubleStream.nextTree());
                }
                coordinatePairDoubleStream.reset();
                retval.setTree(rewriteRoot);
                retval.setTree(rewriteRoot);
                retval.setStop(this.input.lookToken(-1));
                retval.setTree(this.treeAdaptor.rulePostProcessing(rewriteRoot));
                this.treeAdaptor.setTokenBoundaries(retval.getTree(), (FrameDimensionIds) retval.getStart(),
                        (FrameDimensionIds) retval.getStop());
            } catch (PenAlignment re) {
                reportError(re);
                recover(this.input, re);
                retval.setTree(this.treeAdaptor.errorNode(this.input, (FrameDimensionIds) retval.getStart(), this.input.lookToken(-1),
                        re));
            }
            return retval;
        } finally {
        }
    }

    /**
     * Same shape as coordinatePairDoubleSequence, but the repeated item is a single coordinate
     * pair and dfa64 decides whether to continue, so number, number, 6, number, number yields a
     * root with two pair trees.
     */
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.coordinate_pair_sequence()")
    private CoordinatePairSequenceReturn coordinatePairSequence() {
        CoordinatePairSequenceReturn retval = new CoordinatePairSequenceReturn();
        retval.setStart(this.input.lookToken(1));
        Object root = null;
        Object firstItemResult = null;
        Object commaWspResult = null;
        Object nextItemResult = null;
        LinkedListNode coordinatePairStream = new LinkedListNode(this.treeAdaptor,
                "rule coordinate_pair");
        LinkedListNode commaWspStream = new LinkedListNode(this.treeAdaptor,
                "rule comma_wsp");
        try {
            try {
                pushFollow(FOLLOW_first_coordinate_pair_in_coordinate_pair_sequence);
                CoordinatePairReturn firstPair = coordinatePair();
                this.state.followStackPointer--;
                coordinatePairStream.add(firstPair.getTree());
                if (1 != 0) {
                    while (true) {
                        int alternative = 2;
                        // A prediction of 1 means another pair follows, possibly after a
                        // separator; any other value ends the sequence after the items read so
                        // far.
                        switch (this.dfa64.predict(this.input)) {
                            case 1:
                                {
                                    int commaAlternative = 2;
                                    int lookAhead = this.input.lookAhead(1);
                                    if (lookAhead == 6 || lookAhead == 62) {
                                        commaAlternative = 1;
                                    }
                                    switch (commaAlternative) {
                                        case 1:
                                            {
                                                pushFollow(FOLLOW_comma_wsp_in_coordinate_pair_sequence);
                                                CommaWspReturn separator = commaWsp();
                                                this.state.followStackPointer--;
                                                commaWspStream.add(separator.getTree());
                                                break;
                                            }
                                        default:
                                            break;
                                    }
                                    pushFollow(FOLLOW_next_coordinate_pair_in_coordinate_pair_sequence);
                                    CoordinatePairReturn nextPair = coordinatePair();
                                    this.state.followStackPointer--;
                                    coordinatePairStream.add(nextPair.getTree());
                                    continue;
                                }
                            default:
                                {
                                    int exitAlternative = 0;
                                    break;
                                }
                        }
                        break;
                    }
                }
                retval.setTree(root);
                new LinkedListNode(this.treeAdaptor, "rule retval",
                        retval != null ? retval.getTree() : null);
                Object rewriteRoot = this.treeAdaptor.nil();
                // Each pair tree becomes a direct child of the new root, keeping input order.
                while (coordinatePairStream.hasNext()) {
                    this.treeAdaptor.addChild(rewriteRoot, coordinatePairStream.nextTree());
                }
                coordinatePairStream.reset();
                retval.setTree(rewriteRoot);
                retval.setTree(rewriteRoot);
                retval.setStop(this.input.lookToken(-1));
                retval.setTree(this.treeAdaptor.rulePostProcessing(rewriteRoot));
                this.treeAdaptor.setTokenBoundaries(retval.getTree(), (FrameDimensionIds) retval.getStart(),
                        (FrameDimensionIds) retval.getStop());
            } catch (PenAlignment re) {
                retval.setTree(buildErrorTree(25, "INVALID_INPUT", re, coordinatePairStream));
            }
            return retval;
        } finally {
        }
    }
}
