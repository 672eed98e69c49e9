/*
 * Turns a token stream of SVG property values (angles, booleans, numbers, lengths, path data,
 * transforms, rects) into trees. Each public parse method runs one private rule method and returns
 * that rule's tree. Each rule shown starts from an empty root built by the shared tree adaptor,
 * consumes tokens from the shared input, and records its first and last tokens on its return
 * object. On a RecognitionException, the rule shown reports it, resynchronizes, and returns an
 * error node instead of throwing. The constructor must build the prediction tables before any rule
 * runs, and every rule relies on the parser's input, state and adaptor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.MismatchedSetException;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.RecognitionException;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.RecognizerSharedState;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.Token;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.TokenStream;
import com.belvovio.merger.internal.c.a.pd.internal.antlrtree.Tree;
import com.belvovio.merger.internal.c.a.pd.internal.antlrtree.TreeAdaptor;

@DocReference(name = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser")
public class SvgPropertiesParser extends ParserBase {
    /**
     * Each token type constant equals the index of its name in tokenNames, for example CLOSEPATH =
     * 4 and tokenNames[4] = "CLOSEPATH". A constant and its entry must change together.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CLOSEPATH")
    public static final int CLOSEPATH = 4;
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.COMMA")
    public static final int COMMA = 6;
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CURVETO_ABS")
    public static final int CURVETO_ABS = 7;
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.CURVETO_REL")
    public static final int CURVETO_REL = 8;
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DOT")
    public static final int DOT = 10;
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.EXPONENT")
    public static final int EXPONENT = 15;

    /**
     * Prediction table object for decision 70. It is null until InitializeCyclicDFAs runs from the
     * constructor.
     */
    @DisposeMarker
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.dfa70")
    protected Dfa70 dfa70;
    /**
     * Indexed by token type. Slots 0 to 3 are reserved names, so the first real type is 4
     * (CLOSEPATH). The rule methods' raw numbers can be read here: 9 is DEG, 18 is GRAD, 45 is
     * RAD, 16 is FALSE and 59 is TRUE.
     */
    @Exported
    @Constant
    @Static
    @DocReference(name = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.tokenNames")
    public static final String[] tokenNames = new String[]{
            "<invalid>",
            "<EOR>",
            "<DOWN>",
            "<UP>",
            "CLOSEPATH",
            "CM",
            "COMMA",
            "CURVETO_ABS",
            "CURVETO_REL",
            "DEG",
            "DOT",
            "ELLIPTICAL_ARC_ABS",
            "ELLIPTICAL_ARC_REL",
            "EM",
            "EX",
            "EXPONENT",
            "FALSE",
            "FLOAT",
            "GRAD",
            "HORIZONTAL_LINETO_ABS",
            "HORIZONTAL_LINETO_REL",
            "HZ",
            "IDENT",
            "IN",
            "INTEGER",
            "INVALID_INPUT",
            "KHZ",
            "LINETO_ABS",
            "LINETO_REL",
            "LPAREN",
            "MATRIX_FUNCTION",
            "MILISECONDS",
            "MINUS",
            "MM",
            "MOVETO_ABS",
            "MOVETO_REL",
            "NUMBER_0",
            "NUMBER_1",
            "PC",
            "PERCENT",
            "PLUS",
            "PT",
            "PX",
            "QUADRATIC_BEZIER_CURVETO_ABS",
            "QUADRATIC_BEZIER_CURVETO_REL",
            "RAD",
            "ROTATE_FUNCTION",
            "RPAREN",
            "S_LOVER",
            "S_UPPER",
            "SCALE_FUNCTION",
            "SHARP",
            "SKEW_X_FUNCTION",
            "SKEW_Y_FUNCTION",
            "SMOOTH_CURVETO_ABS",
            "SMOOTH_CURVETO_REL",
            "SMOOTH_QUADRATIC_BEZIER_CURVETO_ABS",
            "SMOOTH_QUADRATIC_BEZIER_CURVETO_REL",
            "TRANSLATE_FUNCTION",
            "TRUE",
            "VERTICAL_LINETO_ABS",
            "VERTICAL_LINETO_REL",
            "WSP"
    };

    /**
     * Fixed name of the grammar this recognizer was built from, reported through the base
     * recognizer's API.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.GrammarFileName")
    public String getGrammarFileName() {
        return "SVGPropertiesAntlr.g";
    }

    /**
     * Returns the shared static array itself, not a copy, so writing into it changes the names
     * seen by every instance of this parser.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.TokenNames")
    public String[] getTokenNames() {
        return tokenNames;
    }

    /**
     * The adaptor creates every node the rules produce, so its node type decides what the parse
     * methods return.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.TreeAdaptor")
    public final TreeAdaptor getTreeAdaptor() {
        return this.adaptor;
    }

    /**
     * Replacing the adaptor only affects rules that run after this call, because trees already
     * returned were built by the old adaptor.
     */
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.TreeAdaptor")
    public final void setTreeAdaptor(TreeAdaptor value) {
        this.adaptor = value;
    }

    /**
     * Supplies a new RecognizerSharedState, so this parser shares no backtracking or failure state
     * with any other recognizer.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.#ctor(ITokenStream)")
    public SvgPropertiesParser(TokenStream input) {
        this(input, new RecognizerSharedState());
    }

    /**
     * Callers can pass an existing state object to share it between recognizers.
     * InitializeCyclicDFAs runs after super so each table is bound to this fully constructed
     * parser.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.#ctor(ITokenStream,RecognizerSharedState)")
    public SvgPropertiesParser(TokenStream input, RecognizerSharedState state) {
        super(input, state);
        InitializeCyclicDFAs();
    }

    @Internal
    @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.InitializeCyclicDFAs()")
    private void InitializeCyclicDFAs() {
        this.dfa10 = new DFA10(this);
        this.decision14 = new DFA14(this);
        this.dfa20 = new DFA20(this);
        this.dfa25 = new Dfa25(this);
        this.dfa28 = new DFA28(this);
        this.dfa31 = new Dfa31(this);
        this.dfa40 = new Dfa40(this);
        this.decision43 = new Dfa43(this);
        this.dfa58 = new DFA58(this);
        this.dfa60 = new DFA60(this);
        this.dfa62 = new DFA62(this);
        this.dfa64 = new DFA64(this);
        this.dfa70 = new Dfa70(this);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ParseAngle()")
    public final Tree parseAngle() {
        return (Tree) this.angleRule().getTree();
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ParseBoolean()")
    public final Tree parseBoolean() {
        return (Tree) this.booleanRule().getTree();
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ParseInteger()")
    public final Tree parseInteger() {
        return (Tree) this.integer().getTree();
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ParseLength()")
    public final Tree parseLength() {
        return (Tree) this.length2().getTree();
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ParseLengthList()")
    public final Tree parseLengthList() {
        return (Tree) this.lengthList().getTree();
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ParseNumber()")
    public final Tree parseNumber() {
        return (Tree) this.number().getTree();
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ParseNumberList()")
    public final Tree parseNumberList2() {
        return (Tree) this.parseNumberList().getTree();
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ParseNumberOptional()")
    public final Tree parseNumberOptional2() {
        return (Tree) this.parseNumberOptional().getTree();
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ParseNumberOrPercent()")
    public final Tree parseNumberOrPercent2() {
        return (Tree) this.parseNumberOrPercent().getTree();
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ParsePathSegList()")
    public final Tree parsePathSegList2() {
        return (Tree) this.parsePathSegList().getTree();
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ParseRect()")
    public final Tree parseRect() {
        return (Tree) this.parseRect2().getTree();
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.ParseTransformList()")
    public final Tree parseTransformList() {
        return (Tree) this.transformList().getTree();
    }

    @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.angle()")
    private AngleReturn angleRule() {
        AngleReturn retval = new AngleReturn();
        // The start token is taken before anything is consumed. On error, the error node therefore
        // spans from the angle's first token.
        retval.setStart(this.input.LT(1));
        Object root_0 = null;

        try {
            try {
                // The empty root only gathers children. rulePostProcessing later turns it into the
                // final tree.
                root_0 = (Object) this.adaptor.nil();
                // Pushes the linetoIdent follow set before calling number. The base recognizer
                // uses this set when recovering from errors inside that call.
                this.pushFollow(linetoIdent);
                Invoker number3 = this.number();
                --this.state.backtracking;
                this.adaptor.addChild(root_0, (Object) number3.getTree());

                // optional unit token: 9, 18 or 45
                int alt3 = 2;
                // Peeks without consuming. For example, input "90 DEG" gives LA(1) = 9 after the
                // number, which selects alternative 1. Any other token, or end of input, keeps
                // alternative 2 and leaves the token for the caller.
                int LA3_0 = this.input.LA(1);
                if (LA3_0 == 9 || LA3_0 == 18 || LA3_0 == 45) {
                    alt3 = 1;
                }
                // Case 1 has no break, so it falls into default. The stop token and tree are then
                // set whether or not a unit was read.
                switch (alt3) {
                    case 1:
                        Token set4 = this.input.LT(1);
                        if (this.input.LA(1) == 9 || this.input.LA(1) == 18 || this.input.LA(1) == 45) {
                            // The matched unit token is consumed before its node is created, so
                            // the input now points past the whole angle.
                            this.input.consume();
                            this.adaptor.addChild(root_0, (Object) this.adaptor.create(set4));

                            // Clears the failure flag after a successful match so that later state
                            // checks see success.
                            this.state.failed = false;
                        } else {
                            MismatchedSetException mse = new MismatchedSetException(null, this.input);
                            throw mse;
                        }
                    default:
                        // LT(-1) is the last consumed token: the unit token if one was read,
                        // otherwise the number's last token.
                        retval.setStop(this.input.LT(-1));
                        retval.setTree(this.adaptor.rulePostProcessing(root_0));
                        this.adaptor.setTokenBoundaries(retval.getTree(), (Token) retval.getStart(), (Token) retval.getStop());
                }
            } catch (RecognitionException re) {
                // The error is reported and recovery runs before the error node is built. The node
                // spans from the start token to whatever recovery left as the last consumed token.
                this.reportError(re);
                this.recover(this.input, re);
                retval.setTree((Object) this.adaptor.errorNode(this.input, (Token) retval.getStart(), this.input.LT(-1), re));
            }

        } finally {
            ;
        }
        return retval;
    }

    @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.boolean()")
    private BooleanReturn booleanRule() {
        BooleanReturn retval = new BooleanReturn();
        retval.setStart(this.input.LT(1));
        Object root_0 = null;

        try {
            try {
                root_0 = (Object) this.adaptor.nil();
                Token set5 = this.input.LT(1);
                // The check comes before consume, so a mismatched token is left in the input for
                // recover to deal with.
                if (this.input.LA(1) != 16 && this.input.LA(1) != 59) {
                    MismatchedSetException mse = new MismatchedSetException(null, this.input);
                    throw mse;
                }

                this.input.consume();
                // The result is a single node built from the keyword token. It carries no separate
                // boolean value, so the consumer must read the token type or text.
                this.adaptor.addChild(root_0, (Object) this.adaptor.create(set5));

                this.state.failed = false;
                retval.setStop(this.input.LT(-1));
                retval.setTree(this.adaptor.rulePostProcessing(root_0));
                // The tree's token boundaries are set from the start token and the last consumed
                // token. For a valid input both are the same boolean token.
                this.adaptor.setTokenBoundaries(retval.getTree(), (Token) retval.getStart(), (Token) retval.getStop());
            } catch (RecognitionException re) {
                this.reportError(re);
                this.recover(this.input, re);
                // The rule returns normally even on bad input. Callers must check for an error
                // node rather than catch an exception.
                retval.setTree((Object) this.adaptor.errorNode(this.input, (Token) retval.getStart(), this.input.LT(-1), re));
            }

            return retval;
        } finally {
            ;
        }
    }

    @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.closepath()")
    private ClosepathReturn closepathRule() {
        ClosepathReturn retval = new ClosepathReturn();
        retval.setStart(this.input.LT(1));
        Object root_0 = null;

        try {
            try {
                root_0 = (Object) this.adaptor.nil();
                // match is passed followClosepath as the follow set and returns the matched token.
                // That token is used directly to create the node.
                Token char_literal11 = (Token) this.match(this.input, 4, followClosepath);
                Object char_literal11_tree = this.adaptor.create(char_literal11);
                this.adaptor.addChild(root_0, char_literal11_tree);

                retval.setStop(this.input.LT(-1));
                retval.setTree(this.adaptor.rulePostProcessing(root_0));
                // Start and stop both normally point at the single CLOSEPATH token.
                this.adaptor.setTokenBoundaries(retval.getTree(), (Token) retval.getStart(), (Token) retval.getStop());
            } catch (RecognitionException re) {
                this.reportError(re);
                this.recover(this.input, re);
                // As in the other rules, a failed match becomes an error node spanning from the
                // start token to the last consumed token.
                retval.setTree((Object) this.adaptor.errorNode(this.input, (Token) retval.getStart(), this.input.LT(-1), re));
            }

            return retval;
        } finally {
            ;
        }
    }

    @DisposeMarker
    @DocReference(name = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10")
    protected static class DFA10 extends BaseDfa {
        @Exported
        @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA10.#ctor(BaseRecognizer)")
        public DFA10(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // decisionNumber identifies which decision this table predicts. It must match the
            // decision the parser uses the table for.
            this.decisionNumber = 10;
            this.eot = DFA10_eot;
            this.eof = DFA10_eof;
            this.min = DFA10_min;
            this.max = DFA10_max;
            this.accept = DFA10_accept;
            this.special = DFA10_special;
            this.transition = DFA10_transition;
        }
    }

    @DisposeMarker
    @DocReference(name = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40")
    protected static class Dfa40 extends BaseDfa {
        @Exported
        @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA40.#ctor(BaseRecognizer)")
        public Dfa40(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 40;
            this.eot = dfa40Eot;
            this.eof = dfa40Eof;
            this.min = dfa40Min;
            this.max = dfa40Max;
            this.accept = dfa40Accept;
            this.special = dfa40Special;
            this.transition = dfa40Transition;
        }
    }

    @DisposeMarker
    @DocReference(name = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70")
    protected static class Dfa70 extends BaseDfa {
        @Exported
        @DocReference(name = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrParser.DFA70.#ctor(BaseRecognizer)")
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
}
