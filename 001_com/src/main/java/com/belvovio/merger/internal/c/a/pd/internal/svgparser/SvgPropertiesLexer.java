/*
 * Splits SVG-style attribute text into typed tokens: path command letters, signed integers and
 * decimals, exponent suffixes, literal unit and keyword tokens, transform function openers that
 * end at '(', punctuation and single whitespace characters. Each call to mTokens asks the
 * per-instance Dfa12 which of 56 alternatives applies at the current input position and then runs
 * the matching rule method. That rule consumes characters through input and finally writes its
 * token type and channel into the shared state object. The DFA tables are static and decoded once
 * when the class loads, so every lexer instance reads the same arrays. Single-character set checks
 * that fail call recover and then throw MismatchedSetException, while the one-or-more digit loops
 * throw EarlyExitException.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.antlr.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.CharStream;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.EarlyExitException;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.Lexer;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.MismatchedSetException;
import com.belvovio.merger.internal.c.a.pd.internal.antlr.RecognizerSharedState;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Lexer subclass with one public rule method per token type plus the mTokens override, which picks
 * a rule. The base Lexer supplies the input stream, the shared state, match and recover that these
 * rules use.
 */
@DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer")
public class SvgPropertiesLexer extends Lexer {

    /**
     * Token type ids that the rule methods store in state.type. The values are fixed integers:
     * renumbering one changes the type every consumer of the tokens sees. Across this class they
     * run from 4 (CLOSEPATH) to 62 (WSP), with EOF set apart at -1.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.CLOSEPATH")
    public static final int CLOSEPATH = 4;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.CM")
    public static final int CM = 5;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.COMMA")
    public static final int COMMA = 6;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.CURVETO_ABS")
    public static final int CURVETO_ABS = 7;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.CURVETO_REL")
    public static final int CURVETO_REL = 8;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.DEG")
    public static final int DEG = 9;

    /**
     * Encoded accept table for decision 12. It is built from concatenated pieces and is read only
     * by the dfa12Accept initialiser just below it.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.DFA12_acceptS")
    private static final String dfa12AcceptString = StringHelper.concat(new String[]{
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    });

    /**
     * Decoded accept table. It is static final, so one array serves every lexer instance through
     * Dfa12. Static fields initialise in textual order, so this must stay below dfa12AcceptString,
     * which it reads.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.DFA12_accept")
    private static final short[] dfa12Accept = BaseDfa.unpackEncodedString(dfa12AcceptString);

    /**
     * Encoded end-of-file table for decision 12. It is decoded into dfa12Eof below.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.DFA12_eofS")
    private static final String dfa12EofString = "";

    /**
     * Decoded end-of-file table, shared by all instances. Like each decoded table here, it depends
     * on the string declared just above it having been initialised first.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.DFA12_eof")
    private static final short[] dfa12Eof = BaseDfa.unpackEncodedString(dfa12EofString);

    /**
     * Encoded end-of-token table for decision 12, joined from pieces by StringHelper.concat before
     * decoding.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.DFA12_eotS")
    private static final String dfa12EotString = StringHelper.concat(new String[]{
            "",
            "",
            ""
    });

    /**
     * Decoded end-of-token table, unpacked to shorts with the same decoder that the accept, eof
     * and special tables use.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.DFA12_eot")
    private static final short[] dfa12Eot = BaseDfa.unpackEncodedString(dfa12EotString);

    /**
     * Encoded upper-bound table for decision 12. It goes through the char-array decoder instead of
     * the short-array one used for the accept, eof, eot and special tables.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.DFA12_maxS")
    private static final String dfa12MaxString = StringHelper.concat(new String[]{
            "",
            "",
            "",
            ""
    });

    /**
     * Decoded upper-bound table as a char array. Dfa12 assigns this array to its max field.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.DFA12_max")
    private static final char[] dfa12Max = BaseDfa.unpackEncodedStringToUnsignedChars(dfa12MaxString);

    /**
     * Encoded lower-bound table for decision 12. It is the counterpart of dfa12MaxString and is
     * decoded the same way.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.DFA12_minS")
    private static final String dfa12MinString = StringHelper.concat(new String[]{
            "",
            "",
            "",
            ""
    });

    /**
     * Decoded lower-bound table as a char array. Dfa12 assigns this array to its min field.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.DFA12_min")
    private static final char[] dfa12Min = BaseDfa.unpackEncodedStringToUnsignedChars(dfa12MinString);

    /**
     * Encoded special-state table for decision 12. It is decoded into dfa12Special below.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.DFA12_specialS")
    private static final String dfa12SpecialString = "";

    /**
     * Decoded special-state table. No special-state handling is defined in this class, so Dfa12
     * only passes the array on to BaseDfa.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.DFA12_special")
    private static final short[] dfa12Special = BaseDfa.unpackEncodedString(dfa12SpecialString);

    /**
     * Per-state encoded transition rows for decision 12. Some entries are joined from several
     * pieces with StringHelper.concat. The whole array is decoded together by
     * unpackEncodedStringArray, so adding, removing or reordering entries changes the rows that
     * dfa12Transition holds.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.DFA12_transitionS")
    private static final String[] dfa12TransitionStrings = {StringHelper.concat(new String[]{"",
            "",
            "",
            "",
            "",
            "",
            "",
            ""}), "", "",
            "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            StringHelper.concat(new String[]{"", ""}),
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

    /**
     * Decoded transition rows, one short array per encoded entry. They are shared by reference
     * with every Dfa12 instance.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.DFA12_transition")
    private static final short[][] dfa12Transition = BaseDfa.unpackEncodedStringArray(dfa12TransitionStrings);

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.DOT")
    public static final int DOT = 10;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.ELLIPTICAL_ARC_ABS")
    public static final int ELLIPTICAL_ARC_ABS = 11;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.ELLIPTICAL_ARC_REL")
    public static final int ELLIPTICAL_ARC_REL = 12;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.EM")
    public static final int EM = 13;

    /**
     * End-of-input marker. It lies outside the 4..62 range of real token types, so it can't clash
     * with any of them.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.EOF")
    public static final int EOF = -1;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.EX")
    public static final int EX = 14;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.EXPONENT")
    public static final int EXPONENT = 15;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.FALSE")
    public static final int FALSE = 16;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.FLOAT")
    public static final int FLOAT = 17;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.GRAD")
    public static final int GRAD = 18;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.HORIZONTAL_LINETO_ABS")
    public static final int HORIZONTAL_LINETO_ABS = 19;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.HORIZONTAL_LINETO_REL")
    public static final int HORIZONTAL_LINETO_REL = 20;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.HZ")
    public static final int HZ = 21;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.IDENT")
    public static final int IDENT = 22;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.IN")
    public static final int IN = 23;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.INTEGER")
    public static final int INTEGER = 24;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.INVALID_INPUT")
    public static final int INVALID_INPUT = 25;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.KHZ")
    public static final int KHZ = 26;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.LINETO_ABS")
    public static final int LINETO_ABS = 27;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.LINETO_REL")
    public static final int LINETO_REL = 28;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.LPAREN")
    public static final int LPAREN = 29;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.MATRIX_FUNCTION")
    public static final int MATRIX_FUNCTION = 30;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.MILISECONDS")
    public static final int MILISECONDS = 31;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.MINUS")
    public static final int MINUS = 32;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.MM")
    public static final int MM = 33;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.MOVETO_ABS")
    public static final int MOVETO_ABS = 34;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.MOVETO_REL")
    public static final int MOVETO_REL = 35;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.NUMBER_0")
    public static final int NUMBER_0 = 36;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.NUMBER_1")
    public static final int NUMBER_1 = 37;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.PC")
    public static final int PC = 38;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.PERCENT")
    public static final int PERCENT = 39;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.PLUS")
    public static final int PLUS = 40;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.PT")
    public static final int PT = 41;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.PX")
    public static final int PX = 42;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.QUADRATIC_BEZIER_CURVETO_ABS")
    public static final int QUADRATIC_BEZIER_CURVETO_ABS = 43;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.QUADRATIC_BEZIER_CURVETO_REL")
    public static final int QUADRATIC_BEZIER_CURVETO_REL = 44;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.RAD")
    public static final int RAD = 45;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.ROTATE_FUNCTION")
    public static final int ROTATE_FUNCTION = 46;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.RPAREN")
    public static final int RPAREN = 47;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.SCALE_FUNCTION")
    public static final int SCALE_FUNCTION = 50;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.SHARP")
    public static final int SHARP = 51;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.SKEW_X_FUNCTION")
    public static final int SKEW_X_FUNCTION = 52;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.SKEW_Y_FUNCTION")
    public static final int SKEW_Y_FUNCTION = 53;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.SMOOTH_CURVETO_ABS")
    public static final int SMOOTH_CURVETO_ABS = 54;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.SMOOTH_CURVETO_REL")
    public static final int SMOOTH_CURVETO_REL = 55;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.SMOOTH_QUADRATIC_BEZIER_CURVETO_ABS")
    public static final int SMOOTH_QUADRATIC_BEZIER_CURVETO_ABS = 56;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.SMOOTH_QUADRATIC_BEZIER_CURVETO_REL")
    public static final int SMOOTH_QUADRATIC_BEZIER_CURVETO_REL = 57;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.S_LOVER")
    public static final int S_LOVER = 48;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.S_UPPER")
    public static final int S_UPPER = 49;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.TRANSLATE_FUNCTION")
    public static final int TRANSLATE_FUNCTION = 58;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.TRUE")
    public static final int TRUE = 59;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.VERTICAL_LINETO_ABS")
    public static final int VERTICAL_LINETO_ABS = 60;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.VERTICAL_LINETO_REL")
    public static final int VERTICAL_LINETO_REL = 61;

    /**
     * Whitespace token type. mWSP records it on channel 0, the same channel every other rule in
     * this class uses.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.WSP")
    public static final int WSP = 62;


    /**
     * Per-instance prediction automaton that mTokens consults before each token. It stays null
     * until initializeCyclicDFAs runs, and every constructor here calls that method.
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.dfa12")
    protected Dfa12 dfa12;

    /**
     * Returns a fixed string literal. No method in this class calls it.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.GrammarFileName")
    public String getGrammarFileName() {
        return "";
    }

    /**
     * Builds only the DFA. This constructor passes no stream and no state, so input holds whatever
     * the base class's no-argument constructor leaves there until it is set another way.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.#ctor()")
    public SvgPropertiesLexer() {
        initializeCyclicDFAs();
    }

    /**
     * Delegates to the two-argument constructor with a null state. What a null state turns into is
     * decided by the base Lexer constructor.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.#ctor(ICharStream)")
    public SvgPropertiesLexer(CharStream input) {
        this(input, null);
    }

    /**
     * The super call must come first so that input and state are in place before the DFA is bound
     * to this lexer.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.#ctor(ICharStream,RecognizerSharedState)")
    public SvgPropertiesLexer(CharStream input, RecognizerSharedState state) {
        super(input, state);
        initializeCyclicDFAs();
    }

    /**
     * Creates the Dfa12 that mTokens calls predict on. Without it the first mTokens call would
     * dereference a null dfa12.
     */
    @InternalMember
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.InitializeCyclicDFAs()")
    private void initializeCyclicDFAs() {
        // Passes this lexer as the recognizer, so the automaton is tied to this instance and not
        // shared between lexers.
        dfa12 = new Dfa12(this);
    }

    /**
     * Reads exactly one character, 'Z' or 'z'. Both cases give the same CLOSEPATH type, unlike the
     * other path letters, which split into _ABS and _REL types.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mCLOSEPATH()")
    public final void mCLOSEPATH()
    {
        int type = CLOSEPATH;
        int channel = 0;
        {
            // LA(1) peeks at the next character without consuming it. Only after the test succeeds
            // does consume advance the stream by one.
            if (input.LA(1) == 'Z' || input.LA(1) == 'z') {
                input.consume();
            } else {
                // The null first argument leaves the exception without an expected set. recover
                // runs before the throw, so the caller receives the exception after the base
                // lexer's recovery step.
                MismatchedSetException mse = new MismatchedSetException(null, input);
                recover(mse);
                throw mse;
            }

        }

        // The type and channel are written only after the whole match succeeds. A throw above
        // leaves state.type as the previous token's value.
        state.type = type;
        state.channel = channel;
    }

    /**
     * Matches its literal text through the base match(String) and leaves mismatch handling to
     * match. Choosing this rule over other literal rules is done entirely by dfa12.predict, and
     * the rule itself never backtracks.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mCM()")
    public final void mCM()
    {
        int type = CM;
        int channel = 0;
        {
            match("");

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts a single ','. Whitespace around it is a separate WSP token and is not part of this
     * one.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mCOMMA()")
    public final void mCOMMA()
    {
        int type = COMMA;
        int channel = 0;
        {
            match(',');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Upper-case path letters such as 'C' give the _ABS types and lower-case letters give the _REL
     * types. Each rule accepts exactly one character through match(char).
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mCURVETO_ABS()")
    public final void mCURVETO_ABS()
    {
        int type = CURVETO_ABS;
        int channel = 0;
        {
            match('C');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts only a lower-case 'c'. An upper-case 'C' goes to mCURVETO_ABS instead.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mCURVETO_REL()")
    public final void mCURVETO_REL()
    {
        int type = CURVETO_REL;
        int channel = 0;
        {
            match('c');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Literal rule like mCM. It consumes its text in one match call and stores DEG on channel 0.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mDEG()")
    public final void mDEG()
    {
        int type = DEG;
        int channel = 0;
        {
            match("");

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts a single '.'. mFLOAT also calls this for the decimal point, and there the DOT type
     * written here is overwritten when mFLOAT finishes.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mDOT()")
    public final void mDOT()
    {
        int type = DOT;
        int channel = 0;
        {
            match('.');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts only an upper-case 'A' and records ELLIPTICAL_ARC_ABS.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mELLIPTICAL_ARC_ABS()")
    public final void mELLIPTICAL_ARC_ABS()
    {
        int type = ELLIPTICAL_ARC_ABS;
        int channel = 0;
        {
            match('A');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts only a lower-case 'a' and records ELLIPTICAL_ARC_REL.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mELLIPTICAL_ARC_REL()")
    public final void mELLIPTICAL_ARC_REL()
    {
        int type = ELLIPTICAL_ARC_REL;
        int channel = 0;
        {
            match('a');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Literal rule. Its text is consumed through match(String), and the EM type is set only after
     * the match succeeds.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mEM()")
    public final void mEM()
    {
        int type = EM;
        int channel = 0;
        {
            match("");

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Literal rule, structured the same way as mEM, recording EX.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mEX()")
    public final void mEX()
    {
        int type = EX;
        int channel = 0;
        {
            match("");

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Reads 'E' or 'e' and then a full signed integer. For example, "e-3" consumes 'e', then
     * mINTEGER takes '-' and '3'. "E" followed by a non-digit fails inside mINTEGER with
     * EarlyExitException.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mEXPONENT()")
    public final void mEXPONENT()
    {
        int type = EXPONENT;
        int channel = 0;
        {
            // The exponent letter is checked as a set of two characters rather than with
            // match(char), so either case is accepted.
            if (input.LA(1) == 'E' || input.LA(1) == 'e') {
                input.consume();
            } else {
                MismatchedSetException mse = new MismatchedSetException(null, input);
                recover(mse);
                throw mse;
            }

            // The sign and digits are delegated to the INTEGER rule. That call writes INTEGER into
            // state.type before control returns here.
            mINTEGER();

        }

        // This write comes after mINTEGER returns and replaces the INTEGER type it stored. Moving
        // it above the nested call would let the token come out typed INTEGER.
        state.type = type;
        state.channel = channel;
    }

    /**
     * Literal rule. Its text is consumed through match(String), and the FALSE type is set only
     * after the match succeeds.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mFALSE()")
    public final void mFALSE()
    {
        int type = FALSE;
        int channel = 0;
        {
            match("");

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Reads an optional sign, zero or more integer digits, a required '.', and then at least one
     * digit. "-12.5" traces as '-', '1', '2', '.', '5'. ".5" is accepted with no integer digits,
     * while "12." throws EarlyExitException because no fraction digit follows.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mFLOAT()")
    public final void mFLOAT()
    {
        int type = FLOAT;
        int channel = 0;
        {
            // optional sign
            int alt1 = 2;
            // The sign is optional. alt1 stays 2, which means skip, unless the next character is
            // '+' or '-'.
            int LA1_0 = input.LA(1);

            if ((LA1_0 == '+' || LA1_0 == '-')) {
                alt1 = 1;
            }
            switch (alt1) {
                case 1:
                {
                    // This repeats the check that chose alt1 = 1, so here the branch consumes the
                    // sign that was already seen.
                    if (input.LA(1) == '+' || input.LA(1) == '-') {
                        input.consume();
                    } else {
                        MismatchedSetException mse = new MismatchedSetException(null, input);
                        recover(mse);
                        throw mse;
                    }

                }
                break;

            }

            // zero or more integer digits
            loop2:
            for (; ; ) {
                // Each pass peeks at one character. A digit sets alt2 to 1 and is consumed, and
                // anything else takes the default branch and leaves the loop without consuming it.
                int alt2 = 2;
                int LA2_0 = input.LA(1);

                if (((LA2_0 >= '0' && LA2_0 <= '9'))) {
                    alt2 = 1;
                }


                switch (alt2) {
                    case 1:
                    {
                        if ((input.LA(1) >= '0' && input.LA(1) <= '9')) {
                            input.consume();
                        } else {
                            MismatchedSetException mse = new MismatchedSetException(null, input);
                            recover(mse);
                            throw mse;
                        }

                    }
                    break;

                    default:
                        // Exiting here with no digits read is allowed, which is how ".5" gets
                        // through.
                        break loop2;
                }


            }


            // The decimal point is required. If it is absent, the DOT rule's match fails and the
            // whole FLOAT rule fails with it.
            mDOT();
            // one or more fraction digits
            int cnt3 = 0;
            // The one-or-more loop for the fraction digits. cnt3 counts the digits consumed so
            // far.
            loop3:
            for (; ; ) {
                int alt3 = 2;
                int LA3_0 = input.LA(1);

                if (((LA3_0 >= '0' && LA3_0 <= '9'))) {
                    alt3 = 1;
                }


                switch (alt3) {
                    case 1:
                    {
                        if ((input.LA(1) >= '0' && input.LA(1) <= '9')) {
                            input.consume();
                        } else {
                            MismatchedSetException mse = new MismatchedSetException(null, input);
                            recover(mse);
                            throw mse;
                        }

                    }
                    break;

                    default:
                        // A non-digit ends the loop only if at least one fraction digit was read.
                        // For "3.x", cnt3 is 0 at 'x', so the code falls through to the throw.
                        if (cnt3 >= 1) {
                            break loop3;
                        }
                        // Decision number 3 identifies this loop in the exception. It is thrown
                        // without calling recover, unlike the set mismatches.
                        EarlyExitException eee = new EarlyExitException(3, input);
                        throw eee;
                }
                // Reached only after a digit was consumed, because the default branch either
                // breaks out or throws. cnt3 therefore equals the number of fraction digits.
                cnt3++;
            }


        }

        // This overwrites the DOT type that the nested mDOT call wrote.
        state.type = type;
        state.channel = channel;
    }

    /**
     * Literal rule. Its text is consumed through match(String), and the GRAD type is set only
     * after the match succeeds.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mGRAD()")
    public final void mGRAD()
    {
        int type = GRAD;
        int channel = 0;
        {
            match("");

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts only an upper-case 'H' and records HORIZONTAL_LINETO_ABS.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mHORIZONTAL_LINETO_ABS()")
    public final void mHORIZONTAL_LINETO_ABS()
    {
        int type = HORIZONTAL_LINETO_ABS;
        int channel = 0;
        {
            match('H');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts only a lower-case 'h' and records HORIZONTAL_LINETO_REL.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mHORIZONTAL_LINETO_REL()")
    public final void mHORIZONTAL_LINETO_REL()
    {
        int type = HORIZONTAL_LINETO_REL;
        int channel = 0;
        {
            match('h');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Literal rule. If the input diverges partway through its text, the failure comes from match
     * itself.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mHZ()")
    public final void mHZ()
    {
        int type = HZ;
        int channel = 0;
        {
            match("");

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Consumes exactly one ASCII letter, not a run of letters. A word therefore becomes one IDENT
     * token per letter, unless the DFA picks another rule at that position.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mIDENT()")
    public final void mIDENT()
    {
        int type = IDENT;
        int channel = 0;
        {
            // && binds tighter than ||, so this reads as (A..Z) or (a..z). Characters such as '_',
            // digits and non-ASCII letters fall to the else branch.
            if (input.LA(1) >= 'A' && input.LA(1) <= 'Z' || input.LA(1) >= 'a' && input.LA(1) <= 'z') {
                input.consume();
            } else {
                MismatchedSetException mse = new MismatchedSetException(null, input);
                recover(mse);
                throw mse;
            }

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Literal rule. Its text is consumed through match(String), and the IN type is set only after
     * the match succeeds.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mIN()")
    public final void mIN()
    {
        int type = IN;
        int channel = 0;
        {
            match("");

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Reads an optional '+' or '-' and then one or more ASCII digits. "+007" is accepted whole,
     * and "-" alone throws EarlyExitException. mEXPONENT also calls this rule, so changing it
     * changes exponents too.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mINTEGER()")
    public final void mINTEGER()
    {
        int type = INTEGER;
        int channel = 0;
        {
            // optional sign
            int alt6 = 2;
            // Same optional-sign pattern as in mFLOAT. alt6 stays 2, meaning no sign, unless the
            // next character is '+' or '-'.
            int LA6_0 = input.LA(1);

            if ((LA6_0 == '+' || LA6_0 == '-')) {
                alt6 = 1;
            }
            switch (alt6) {
                case 1:
                {
                    if (input.LA(1) == '+' || input.LA(1) == '-') {
                        input.consume();
                    } else {
                        MismatchedSetException mse = new MismatchedSetException(null, input);
                        recover(mse);
                        throw mse;
                    }

                }
                break;

            }

            // one or more digits
            int cnt7 = 0;
            // The one-or-more digit loop. cnt7 is incremented only after a digit is consumed.
            loop7:
            for (; ; ) {
                int alt7 = 2;
                int LA7_0 = input.LA(1);

                if (((LA7_0 >= '0' && LA7_0 <= '9'))) {
                    alt7 = 1;
                }


                switch (alt7) {
                    case 1:
                    {
                        if ((input.LA(1) >= '0' && input.LA(1) <= '9')) {
                            input.consume();
                        } else {
                            MismatchedSetException mse = new MismatchedSetException(null, input);
                            recover(mse);
                            throw mse;
                        }

                    }
                    break;

                    default:
                        // A non-digit ends the token only once at least one digit has been read.
                        // Leading zeros are simply more digits.
                        if (cnt7 >= 1) {
                            break loop7;
                        }
                        // Decision number 5 marks this loop in the exception, as opposed to 3 in
                        // mFLOAT.
                        EarlyExitException eee = new EarlyExitException(5, input);
                        throw eee;
                }
                cnt7++;
            }


        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Literal rule. Its text is consumed through match(String), and the KHZ type is set only after
     * the match succeeds.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mKHZ()")
    public final void mKHZ()
    {
        int type = KHZ;
        int channel = 0;
        {
            match("");

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts only an upper-case 'L' and records LINETO_ABS.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mLINETO_ABS()")
    public final void mLINETO_ABS()
    {
        int type = LINETO_ABS;
        int channel = 0;
        {
            match('L');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts only a lower-case 'l' and records LINETO_REL.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mLINETO_REL()")
    public final void mLINETO_REL()
    {
        int type = LINETO_REL;
        int channel = 0;
        {
            match('l');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts a lone '('. The transform function rules consume their own '(' themselves, so that
     * parenthesis never becomes an LPAREN token.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mLPAREN()")
    public final void mLPAREN()
    {
        int type = LPAREN;
        int channel = 0;
        {
            match('(');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Reads the rule's literal text, any whitespace, and then '(' as one token. "x (" style input
     * with spaces before the parenthesis therefore still yields a single MATRIX_FUNCTION token
     * that includes the spaces and the '('.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mMATRIX_FUNCTION()")
    public final void mMATRIX_FUNCTION()
    {
        int type = MATRIX_FUNCTION;
        int channel = 0;
        {
            match("");

            // skip whitespace before the opening parenthesis
            loop8:
            for (; ; ) {
                int alt8 = 2;
                int LA8_0 = input.LA(1);

                // The whitespace set is ' ', '\t'..'\n' (9..10) and '\f'..'\r' (12..13). The
                // vertical tab, 11, lies between the two ranges and is not included.
                if (LA8_0 == ' ' || ((LA8_0 >= '\t' && LA8_0 <= '\n')) || ((LA8_0 >= '\f' && LA8_0 <= '\r'))) {
                    alt8 = 1;
                }


                switch (alt8) {
                    case 1:
                    {
                        // Re-tests the same set that chose alt8 = 1. This consumes the character
                        // already seen and keeps the loop's pattern the same as the other set
                        // checks.
                        if (input.LA(1) == ' ' || (input.LA(1) >= '\t' && input.LA(1) <= '\n') || (input.LA(1) >= '\f' && input.LA(1) <= '\r')) {
                            input.consume();
                        } else {
                            MismatchedSetException mse = new MismatchedSetException(null, input);
                            recover(mse);
                            throw mse;
                        }

                    }
                    break;

                    default:
                        break loop8;
                }


            }


            // The '(' is required. Without it the token fails after its literal text and any
            // whitespace have already been consumed.
            match('(');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Literal rule. Its text is consumed through match(String), and the MILISECONDS type is set
     * only after the match succeeds.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mMILISECONDS()")
    public final void mMILISECONDS()
    {
        int type = MILISECONDS;
        int channel = 0;
        {
            match("");

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts a lone '-'. When a sign starts a number, the DFA can instead send the '-' into
     * mINTEGER or mFLOAT as part of that token.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mMINUS()")
    public final void mMINUS()
    {
        int type = MINUS;
        int channel = 0;
        {
            match('-');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Literal rule. Its text is consumed through match(String), and the MM type is set only after
     * the match succeeds.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mMM()")
    public final void mMM()
    {
        int type = MM;
        int channel = 0;
        {
            match("");

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts only an upper-case 'M' and records MOVETO_ABS.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mMOVETO_ABS()")
    public final void mMOVETO_ABS()
    {
        int type = MOVETO_ABS;
        int channel = 0;
        {
            match('M');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts only a lower-case 'm' and records MOVETO_REL.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mMOVETO_REL()")
    public final void mMOVETO_REL()
    {
        int type = MOVETO_REL;
        int channel = 0;
        {
            match('m');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Consumes the single character '0'. Whether a '0' in the input becomes this token or part of
     * an INTEGER or FLOAT depends on dfa12.predict.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mNUMBER_0()")
    public final void mNUMBER_0()
    {
        int type = NUMBER_0;
        int channel = 0;
        {
            match('0');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Consumes the single character '1' and records NUMBER_1. As with '0', dfa12.predict decides
     * between this and the number rules.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mNUMBER_1()")
    public final void mNUMBER_1()
    {
        int type = NUMBER_1;
        int channel = 0;
        {
            match('1');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Literal rule. Its text is consumed through match(String), and the PC type is set only after
     * the match succeeds.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mPC()")
    public final void mPC()
    {
        int type = PC;
        int channel = 0;
        {
            match("");

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts a single '%' as its own token, separate from any number before it.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mPERCENT()")
    public final void mPERCENT()
    {
        int type = PERCENT;
        int channel = 0;
        {
            match('%');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts a lone '+'. It is the counterpart of mMINUS, and the same sign can also be read as
     * part of mINTEGER or mFLOAT.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mPLUS()")
    public final void mPLUS()
    {
        int type = PLUS;
        int channel = 0;
        {
            match('+');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Literal rule. Its text is consumed through match(String), and the PT type is set only after
     * the match succeeds.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mPT()")
    public final void mPT()
    {
        int type = PT;
        int channel = 0;
        {
            match("");

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Literal rule. Its text is consumed through match(String), and the PX type is set only after
     * the match succeeds.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mPX()")
    public final void mPX()
    {
        int type = PX;
        int channel = 0;
        {
            match("");

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts only an upper-case 'Q' and records QUADRATIC_BEZIER_CURVETO_ABS.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mQUADRATIC_BEZIER_CURVETO_ABS()")
    public final void mQUADRATIC_BEZIER_CURVETO_ABS()
    {
        int type = QUADRATIC_BEZIER_CURVETO_ABS;
        int channel = 0;
        {
            match('Q');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts only a lower-case 'q' and records QUADRATIC_BEZIER_CURVETO_REL.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mQUADRATIC_BEZIER_CURVETO_REL()")
    public final void mQUADRATIC_BEZIER_CURVETO_REL()
    {
        int type = QUADRATIC_BEZIER_CURVETO_REL;
        int channel = 0;
        {
            match('q');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Literal rule. Its text is consumed through match(String), and the RAD type is set only after
     * the match succeeds.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mRAD()")
    public final void mRAD()
    {
        int type = RAD;
        int channel = 0;
        {
            match("");

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Same shape as mMATRIX_FUNCTION: literal text, optional whitespace from the same set that
     * excludes vertical tab, then a required '('. All three parts end up in one token.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mROTATE_FUNCTION()")
    public final void mROTATE_FUNCTION()
    {
        int type = ROTATE_FUNCTION;
        int channel = 0;
        {
            match("");

            // skip whitespace before the opening parenthesis
            loop9:
            for (; ; ) {
                int alt9 = 2;
                int LA9_0 = input.LA(1);

                if (LA9_0 == ' ' || ((LA9_0 >= '\t' && LA9_0 <= '\n')) || ((LA9_0 >= '\f' && LA9_0 <= '\r'))) {
                    alt9 = 1;
                }


                switch (alt9) {
                    case 1:
                    {
                        if (input.LA(1) == ' ' || (input.LA(1) >= '\t' && input.LA(1) <= '\n') || (input.LA(1) >= '\f' && input.LA(1) <= '\r')) {
                            input.consume();
                        } else {
                            MismatchedSetException mse = new MismatchedSetException(null, input);
                            recover(mse);
                            throw mse;
                        }

                    }
                    break;

                    default:
                        break loop9;
                }


            }


            match('(');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts a single ')'. Unlike the opening parenthesis of the function rules, the closing one
     * is always a separate token.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mRPAREN()")
    public final void mRPAREN()
    {
        int type = RPAREN;
        int channel = 0;
        {
            match(')');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Same shape as mMATRIX_FUNCTION: literal text, optional whitespace, then a required '('. It
     * records SCALE_FUNCTION.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mSCALE_FUNCTION()")
    public final void mSCALE_FUNCTION()
    {
        int type = SCALE_FUNCTION;
        int channel = 0;
        {
            match("");

            // skip whitespace before the opening parenthesis
            loop10:
            for (; ; ) {
                int alt10 = 2;
                int LA10_0 = input.LA(1);

                if (LA10_0 == ' ' || ((LA10_0 >= '\t' && LA10_0 <= '\n')) || ((LA10_0 >= '\f' && LA10_0 <= '\r'))) {
                    alt10 = 1;
                }


                switch (alt10) {
                    case 1:
                    {
                        if (input.LA(1) == ' ' || (input.LA(1) >= '\t' && input.LA(1) <= '\n') || (input.LA(1) >= '\f' && input.LA(1) <= '\r')) {
                            input.consume();
                        } else {
                            MismatchedSetException mse = new MismatchedSetException(null, input);
                            recover(mse);
                            throw mse;
                        }

                    }
                    break;

                    default:
                        break loop10;
                }


            }


            match('(');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts a single '#' as its own token. Any characters after it are left for later tokens.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mSHARP()")
    public final void mSHARP()
    {
        int type = SHARP;
        int channel = 0;
        {
            match('#');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Same shape as the other function rules: literal text, optional whitespace, then a required
     * '('. It records SKEW_X_FUNCTION.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mSKEW_X_FUNCTION()")
    public final void mSKEW_X_FUNCTION()
    {
        int type = SKEW_X_FUNCTION;
        int channel = 0;
        {
            match("");

            // skip whitespace before the opening parenthesis
            loop11:
            for (; ; ) {
                int alt11 = 2;
                int LA11_0 = input.LA(1);

                if (LA11_0 == ' ' || ((LA11_0 >= '\t' && LA11_0 <= '\n')) || ((LA11_0 >= '\f' && LA11_0 <= '\r'))) {
                    alt11 = 1;
                }


                switch (alt11) {
                    case 1:
                    {
                        if (input.LA(1) == ' ' || (input.LA(1) >= '\t' && input.LA(1) <= '\n') || (input.LA(1) >= '\f' && input.LA(1) <= '\r')) {
                            input.consume();
                        } else {
                            MismatchedSetException mse = new MismatchedSetException(null, input);
                            recover(mse);
                            throw mse;
                        }

                    }
                    break;

                    default:
                        break loop11;
                }

            }

            match('(');
        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Same shape as the other function rules. It differs from mSKEW_X_FUNCTION only in its literal
     * text and in the type it records.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mSKEW_Y_FUNCTION()")
    public final void mSKEW_Y_FUNCTION()
    {
        int type = SKEW_Y_FUNCTION;
        int channel = 0;
        {
            match("");

            // skip whitespace before the opening parenthesis
            loop12:
            for (; ; ) {
                int alt12 = 2;
                int LA12_0 = input.LA(1);

                if (LA12_0 == ' ' || ((LA12_0 >= '\t' && LA12_0 <= '\n')) || ((LA12_0 >= '\f' && LA12_0 <= '\r'))) {
                    alt12 = 1;
                }


                switch (alt12) {
                    case 1:
                    {
                        if (input.LA(1) == ' ' || (input.LA(1) >= '\t' && input.LA(1) <= '\n') || (input.LA(1) >= '\f' && input.LA(1) <= '\r')) {
                            input.consume();
                        } else {
                            MismatchedSetException mse = new MismatchedSetException(null, input);
                            recover(mse);
                            throw mse;
                        }

                    }
                    break;

                    default:
                        break loop12;
                }


            }


            match('(');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts only an upper-case 'T' and records SMOOTH_QUADRATIC_BEZIER_CURVETO_ABS.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mSMOOTH_QUADRATIC_BEZIER_CURVETO_ABS()")
    public final void mSMOOTH_QUADRATIC_BEZIER_CURVETO_ABS()
    {
        int type = SMOOTH_QUADRATIC_BEZIER_CURVETO_ABS;
        int channel = 0;
        {
            match('T');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts only a lower-case 't' and records SMOOTH_QUADRATIC_BEZIER_CURVETO_REL.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mSMOOTH_QUADRATIC_BEZIER_CURVETO_REL()")
    public final void mSMOOTH_QUADRATIC_BEZIER_CURVETO_REL()
    {
        int type = SMOOTH_QUADRATIC_BEZIER_CURVETO_REL;
        int channel = 0;
        {
            match('t');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * A lower-case 's' becomes its own token type here, distinct from the upper-case 'S' that
     * mS_UPPER reads.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mS_LOVER()")
    public final void mS_LOVER()
    {
        int type = S_LOVER;
        int channel = 0;
        {
            match('s');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * An upper-case 'S' becomes S_UPPER, type 49.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mS_UPPER()")
    public final void mS_UPPER()
    {
        int type = S_UPPER;
        int channel = 0;
        {
            match('S');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Same shape as the other function rules: literal text, optional whitespace, then a required
     * '('. It records TRANSLATE_FUNCTION.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mTRANSLATE_FUNCTION()")
    public final void mTRANSLATE_FUNCTION()
    {
        int type = TRANSLATE_FUNCTION;
        int channel = 0;
        {
            match("");

            // skip whitespace before the opening parenthesis
            loop13:
            for (; ; ) {
                int alt13 = 2;
                int LA13_0 = input.LA(1);

                if (LA13_0 == ' ' || ((LA13_0 >= '\t' && LA13_0 <= '\n')) || ((LA13_0 >= '\f' && LA13_0 <= '\r'))) {
                    alt13 = 1;
                }


                switch (alt13) {
                    case 1:
                    {
                        if (input.LA(1) == ' ' || (input.LA(1) >= '\t' && input.LA(1) <= '\n') || (input.LA(1) >= '\f' && input.LA(1) <= '\r')) {
                            input.consume();
                        } else {
                            MismatchedSetException mse = new MismatchedSetException(null, input);
                            recover(mse);
                            throw mse;
                        }

                    }
                    break;

                    default:
                        break loop13;
                }
            }

            match('(');
        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Literal rule. Its text is consumed through match(String), and the TRUE type is set only
     * after the match succeeds.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mTRUE()")
    public final void mTRUE()
    {
        int type = TRUE;
        int channel = 0;
        {
            match("");

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Produces one token per call. Each rule reads from LA(1) onward, so it relies on input
     * sitting at the token's first character when the chosen rule starts. This method returns
     * nothing, and the result is whatever the rule left in state.type and state.channel.
     */
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mTokens()")
    @Override
    public void mTokens() {
        // predict the next token rule with the DFA, then run that rule
        int alt14 = 56;
        // The prediction is an alternative number from 1 to 56, not a token type. For example, 1
        // runs CLOSEPATH, whose type is 4, and 46 runs WSP, whose type is 62.
        alt14 = dfa12.predict(input);
        // Each case calls exactly one rule. Reordering the cases or the rules without also
        // changing the DFA tables would make a prediction run the wrong rule.
        switch (alt14) {
            case 1:
            {
                mCLOSEPATH();

            }
            break;
            case 2:
            {
                mMOVETO_ABS();

            }
            break;
            case 3:
            {
                mMOVETO_REL();

            }
            break;
            case 4:
            {
                mHORIZONTAL_LINETO_ABS();

            }
            break;
            case 5:
            {
                mHORIZONTAL_LINETO_REL();

            }
            break;
            case 6:
            {
                mLINETO_ABS();

            }
            break;
            case 7:
            {
                mLINETO_REL();

            }
            break;
            case 8:
            {
                mVERTICAL_LINETO_ABS();

            }
            break;
            case 9:
            {
                mVERTICAL_LINETO_REL();

            }
            break;
            case 10:
            {
                mELLIPTICAL_ARC_ABS();

            }
            break;
            case 11:
            {
                mELLIPTICAL_ARC_REL();

            }
            break;
            case 12:
            {
                mSMOOTH_QUADRATIC_BEZIER_CURVETO_ABS();

            }
            break;
            case 13:
            {
                mSMOOTH_QUADRATIC_BEZIER_CURVETO_REL();

            }
            break;
            case 14:
            {
                mQUADRATIC_BEZIER_CURVETO_ABS();

            }
            break;
            case 15:
            {
                mQUADRATIC_BEZIER_CURVETO_REL();

            }
            break;
            case 16:
            {
                mCURVETO_ABS();

            }
            break;
            case 17:
            {
                mCURVETO_REL();

            }
            break;
            case 18:
            {
                mMINUS();

            }
            break;
            case 19:
            {
                mPLUS();

            }
            break;
            case 20:
            {
                mDOT();

            }
            break;
            case 21:
            {
                mPERCENT();

            }
            break;
            case 22:
            {
                mEM();

            }
            break;
            case 23:
            {
                mEX();

            }
            break;
            case 24:
            {
                mPX();

            }
            break;
            case 25:
            {
                mIN();

            }
            break;
            case 26:
            {
                mCM();

            }
            break;
            case 27:
            {
                mMM();

            }
            break;
            case 28:
            {
                mPT();

            }
            break;
            case 29:
            {
                mPC();

            }
            break;
            case 30:
            {
                mDEG();

            }
            break;
            case 31:
            {
                mRAD();

            }
            break;
            case 32:
            {
                mGRAD();

            }
            break;
            case 33:
            {
                mHZ();

            }
            break;
            case 34:
            {
                mKHZ();

            }
            break;
            case 35:
            {
                mTRUE();

            }
            break;
            case 36:
            {
                mFALSE();

            }
            break;
            case 37:
            {
                mS_LOVER();

            }
            break;
            case 38:
            {
                mS_UPPER();

            }
            break;
            case 39:
            {
                mMILISECONDS();

            }
            break;
            case 40:
            {
                mNUMBER_0();

            }
            break;
            case 41:
            {
                // Alternative 41 reads the single character '1' only, while alternatives 42 and 43
                // can read longer numbers.
                mNUMBER_1();

            }
            break;
            case 42:
            {
                // Alternative 42 runs the full decimal rule. Its nested mDOT call does not leave a
                // separate DOT token behind.
                mFLOAT();

            }
            break;
            case 43:
            {
                // Alternative 43 runs a standalone integer. This is the same rule that mEXPONENT
                // reuses for its digits.
                mINTEGER();

            }
            break;
            case 44:
            {
                mLPAREN();

            }
            break;
            case 45:
            {
                mRPAREN();

            }
            break;
            case 46:
            {
                // Alternative 46 produces one WSP token per whitespace character. A run of three
                // spaces therefore gives three tokens.
                mWSP();

            }
            break;
            case 47:
            {
                mCOMMA();

            }
            break;
            case 48:
            {
                mSKEW_Y_FUNCTION();

            }
            break;
            case 49:
            {
                mSKEW_X_FUNCTION();

            }
            break;
            case 50:
            {
                mROTATE_FUNCTION();

            }
            break;
            case 51:
            {
                mSCALE_FUNCTION();

            }
            break;
            case 52:
            {
                mTRANSLATE_FUNCTION();

            }
            break;
            case 53:
            {
                mMATRIX_FUNCTION();

            }
            break;
            case 54:
            {
                // Alternative 54 reads an exponent letter together with its signed digits as one
                // EXPONENT token.
                mEXPONENT();

            }
            break;
            case 55:
            {
                // Alternative 55 reads a single letter as IDENT. It is reached only when the DFA
                // chooses no more specific rule for that position.
                mIDENT();

            }
            break;
            case 56:
            {
                mSHARP();

            }
            break;

            // Reached only for a number outside 1..56. In that case no rule runs, nothing is
            // consumed and state is left unchanged.
            default:
                break;
        }

    }

    /**
     * Accepts only an upper-case 'V' and records VERTICAL_LINETO_ABS.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mVERTICAL_LINETO_ABS()")
    public final void mVERTICAL_LINETO_ABS()
    {
        int type = VERTICAL_LINETO_ABS;
        int channel = 0;
        {
            match('V');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Accepts only a lower-case 'v' and records VERTICAL_LINETO_REL.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mVERTICAL_LINETO_REL()")
    public final void mVERTICAL_LINETO_REL()
    {
        int type = VERTICAL_LINETO_REL;
        int channel = 0;
        {
            match('v');

        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Consumes exactly one whitespace character and records it as WSP on channel 0.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.mWSP()")
    public final void mWSP()
    {
        int type = WSP;
        int channel = 0;
        {
            // This is the same four-part set as in the function rules: space, tab, line feed, form
            // feed and carriage return. Vertical tab is not in it.
            if (input.LA(1) == ' ' || (input.LA(1) >= '\t' && input.LA(1) <= '\n') || (input.LA(1) >= '\f' && input.LA(1) <= '\r')) {
                input.consume();
            } else {
                MismatchedSetException mse = new MismatchedSetException(null, input);
                recover(mse);
                throw mse;
            }

        }

        // Channel 0 is the same value every rule here uses, so whitespace is not put on a separate
        // channel.
        state.type = type;
        state.channel = channel;
    }


    /**
     * Decision-12 automaton whose prediction logic lives in BaseDfa. This subclass only fills in
     * the tables and identity fields that BaseDfa works from.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.DFA12")
    protected static class Dfa12 extends BaseDfa {

        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.SVGPropertiesAntlrLexer.DFA12.#ctor(BaseRecognizer)")
        public Dfa12(BaseRecognizer recognizer) {
            // The recognizer passed in is the owning lexer, stored so the base class can refer
            // back to it.
            this.recognizer = recognizer;
            // The decision number 12 matches the table names and identifies this decision inside
            // BaseDfa.
            this.decisionNumber = 12;
            // The tables are assigned by reference, not copied. Every Dfa12 of every lexer
            // instance points at the same static arrays, so writing into one of them would change
            // prediction for all lexers.
            this.eot = dfa12Eot;
            this.eof = dfa12Eof;
            this.min = dfa12Min;
            this.max = dfa12Max;
            this.accept = dfa12Accept;
            this.special = dfa12Special;
            this.transition = dfa12Transition;
        }
    }
}
