/*
 * Splits a character stream into typed tokens for an expression language with path separators,
 * brackets, comparison and arithmetic operators, the keywords and, div and mod, quoted literals,
 * numbers and names. matchTokens is the entry point: it asks dfa12 to predict which rule applies,
 * then calls one rule method, which consumes characters from the inherited input and writes the
 * token's type and channel into the inherited state. matchAxisName makes its own choice through
 * dfa6, and dfa12 calls back into specialStateTransition for two of its states. The decoded
 * automaton tables are static, so they are built once at class load and shared by every instance.
 * Both DFAs are created in initCyclicDFAs, which each constructor runs before any rule can be
 * used.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.l46v.BaseRecognizer;
import com.belvovio.merger.internal.c.a.pd.internal.l46v.BaseDfa;
import com.belvovio.merger.internal.c.a.pd.internal.l46v.MismatchedSetException;
import com.belvovio.merger.internal.c.a.pd.internal.l46v.MismatchedTokenException;
import com.belvovio.merger.internal.c.a.pd.internal.l46v.NoViableAltException;
import com.belvovio.merger.internal.c.a.pd.internal.l46v.IntStream;
import com.belvovio.merger.internal.c.a.pd.internal.l46v.CharStream;
import com.belvovio.merger.internal.c.a.pd.internal.l46v.Lexer;
import com.belvovio.merger.internal.c.a.pd.internal.l46v.RecognizerSharedState;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Static;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Extends the runtime Lexer, which supplies the input stream, the state object and the match and
 * recover calls used below; this subclass adds one method per token rule and matchTokens to choose
 * among them.
 */
@DocReference(value = "T:Aspose.Html.Dom.Grammar.XPathAntlrLexer")
@ApiType
public class XPathAntlrLexer
        extends Lexer {
    /**
     * Token type written to state.type by matchAbrpath. Token types here run from 4 to 42 with no
     * gaps, plus EOF as -1, but they are not declared in numeric order, so check values rather
     * than positions before adding one.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.ABRPATH")
    public static final int ABRPATH = 4;

    /**
     * Type for a single apostrophe (code 39); an apostrophe that opens a quoted string is read by
     * matchLiteral and gets LITERAL instead.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.APOS")
    public static final int APOS = 5;

    /**
     * Type for a lone '@' (code 64), emitted by matchAt.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.AT")
    public static final int AT = 6;

    /**
     * Type emitted by matchAxisName whichever of its thirteen alternatives dfa6 picks.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.AxisName")
    public static final int AXIS_NAME = 7;

    /**
     * Type set by matchCc after its single multi-character match.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.CC")
    public static final int CC = 8;

    /**
     * Type for a single ':' (code 58); ':' is in neither name character set, so a name always
     * stops before a colon.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.COLON")
    public static final int COLON = 9;
    /**
     * Type for a single ',' (code 44).
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.COMMA")
    public static final int COMMA = 10;

    /**
     * Packed accept table for dfa12, assembled by StringHelper.Empty. It must stay declared above
     * dfa12Accept: static fields initialise in textual order, and a later declaration would still
     * be null when unpackEncodedString reads it.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA12_acceptS")
    @Internal2
    private static final String dfa12AcceptString = StringHelper.Empty(new String[]{"",
            "",
            "",
            "",
            "",
            ""});

    /**
     * Decoded once at class load; every Dfa12 instance stores a reference to this same array, so
     * it is shared by all lexers.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA12_accept")
    @Internal2
    private static final short[] dfa12Accept = BaseDfa.unpackEncodedString(XPathAntlrLexer.dfa12AcceptString);

    /**
     * A literal constant, so the compiler inlines it and it does not depend on declaration order
     * the way the StringHelper-built strings do.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA12_eofS")
    @Internal2
    private static final String dfa12EofString = "";

    /**
     * Assigned to each Dfa12's eof field.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA12_eof")
    @Internal2
    private static final short[] dfa12Eof = BaseDfa.unpackEncodedString(XPathAntlrLexer.dfa12EofString);

    /**
     * Packed table for Dfa12's eot field; like the other StringHelper-built strings it must
     * precede the array decoded from it.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA12_eotS")
    @Internal2
    private static final String dfa12EotString = StringHelper.Empty(new String[]{"",
            "",
            "",
            "",
            "",
            "",
            ""});
    /**
     * Assigned to each Dfa12's eot field.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA12_eot")
    @Internal2
    private static final short[] dfa12Eot = BaseDfa.unpackEncodedString(XPathAntlrLexer.dfa12EotString);

    /**
     * Packed per-state upper bounds for dfa12. They are decoded to char rather than short because
     * char holds 0 to 65535 as positive values, while a short turns anything above 32767 negative.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA12_maxS")
    @Internal2
    private static final String dfa12MaxString = StringHelper.Empty(new String[]{"",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""});
    /**
     * Assigned to Dfa12.max and shared by every instance.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA12_max")
    @Internal2
    private static final char[] dfa12Max = BaseDfa.unpackEncodedStringToUnsignedChars(XPathAntlrLexer.dfa12MaxString);

    /**
     * Packed per-state lower bounds, decoded to unsigned chars for the same range reason as
     * dfa12MaxString.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA12_minS")
    @Internal2
    private static final String dfa12MinString = StringHelper.Empty(new String[]{"",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""});
    /**
     * Assigned to Dfa12.min and shared by every instance.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA12_min")
    @Internal2
    private static final char[] dfa12Min = BaseDfa.unpackEncodedStringToUnsignedChars(XPathAntlrLexer.dfa12MinString);

    /**
     * Literal constant, inlined by the compiler, so its position among the fields does not matter.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA12_specialS")
    @Internal2
    private static final String dfa12SpecialString = "";

    /**
     * Assigned to Dfa12.special; dfa12 is the only automaton given a specialStateHandler, which
     * sends those states to specialStateTransition.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA12_special")
    @Internal2
    private static final short[] dfa12Special = BaseDfa.unpackEncodedString(XPathAntlrLexer.dfa12SpecialString);

    /**
     * Packed transition data for dfa12, handed as one array to unpackEncodedStringArray. Elements
     * are positional inputs, so keep their order and count when editing; the whole array must also
     * be initialised before dfa12Transition below.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA12_transitionS")
    @Internal2
    private static final String[] dfa12TransitionStrings = {StringHelper.Empty(new String[]{"",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "", ""}), "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "",
            StringHelper.Empty(new String[]{"",
            "",
            "",
            "", ""}),
            "", "", "", "", "", "", "", "",
            "",
            StringHelper.Empty(new String[]{"",
            "",
            "",
            "", ""}),
            "", "",
            StringHelper.Empty(new String[]{"",
            "",
            "",
            "", ""}),
            "",
            StringHelper.Empty(new String[]{"",
            "",
            "",
            "", ""}),
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "",
            StringHelper.Empty(new String[]{"",
            "",
            "",
            "", ""}),
            "", "", "", "", "", "", "",
            StringHelper.Empty(new String[]{"",
            "",
            "",
            "", ""}),
            "", "", "", "", "", "", "", "", "",
            StringHelper.Empty(new String[]{"",
            "",
            "",
            "", ""}),
            "", "", "", "", "", "", "", "", "",
            "", "",
            StringHelper.Empty(new String[]{"",
            "",
            "",
            "", ""}),
            "", "", "", "", "", "",
            "",
            StringHelper.Empty(new String[]{"",
            "",
            "",
            "", ""}),
            "", "",
            StringHelper.Empty(new String[]{"",
            "",
            "",
            "", ""}),
            StringHelper.Empty(new String[]{"",
            "",
            "",
            "", ""}),
            StringHelper.Empty(new String[]{"",
            "",
            "",
            "", ""}),
            "",
            StringHelper.Empty(new String[]{"",
            "",
            "",
            "", ""}),
            "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "",
            StringHelper.Empty(new String[]{"",
            "",
            "",
            "", ""}),
            "", "", "", "", "", "",
            StringHelper.Empty(new String[]{"",
            "",
            "",
            "", ""}),
            StringHelper.Empty(new String[]{"",
            "",
            "",
            "", ""}),
            StringHelper.Empty(new String[]{"",
            "",
            "",
            "", ""}),
            "", "", "", "",
            StringHelper.Empty(new String[]{"",
            "",
            "",
            "",
            "", ""}), ""};

    /**
     * Two-dimensional transition table assigned to Dfa12.transition and shared by every instance.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA12_transition")
    @Internal2
    private static final short[][] dfa12Transition = BaseDfa.unpackEncodedStringArray(XPathAntlrLexer.dfa12TransitionStrings);

    /**
     * Packed accept table for dfa6, the automaton matchAxisName uses to pick one of its thirteen
     * alternatives.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA6_acceptS")
    @Internal2
    private static final String dfa6AcceptString = StringHelper.Empty(new String[]{"",
            "",
            ""});

    /**
     * Assigned to Dfa6.accept; decoded once and shared.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA6_accept")
    @Internal2
    private static final short[] dfa6Accept = BaseDfa.unpackEncodedString(XPathAntlrLexer.dfa6AcceptString);

    /**
     * Literal constant, inlined, so declaration order does not affect it.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA6_eofS")
    @Internal2
    private static final String dfa6EofString = "";

    /**
     * Assigned to Dfa6.eof.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA6_eof")
    @Internal2
    private static final short[] dfa6Eof = BaseDfa.unpackEncodedString(XPathAntlrLexer.dfa6EofString);

    /**
     * Literal constant, inlined like the other plain string tables.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA6_eotS")
    @Internal2
    private static final String dfa6EotString = "";
    /**
     * Assigned to Dfa6.eot.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA6_eot")
    @Internal2
    private static final short[] dfa6Eot = BaseDfa.unpackEncodedString(XPathAntlrLexer.dfa6EotString);

    /**
     * Packed upper bounds for dfa6, decoded to chars so values above 32767 stay positive.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA6_maxS")
    @Internal2
    private static final String dfa6MaxString = StringHelper.Empty(new String[]{"",
            "",
            "",
            "", ""});
    /**
     * Assigned to Dfa6.max and shared by every instance.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA6_max")
    @Internal2
    private static final char[] dfa6Max = BaseDfa.unpackEncodedStringToUnsignedChars(XPathAntlrLexer.dfa6MaxString);

    /**
     * Packed lower bounds for dfa6, decoded the same way as dfa6MaxString.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA6_minS")
    @Internal2
    private static final String dfa6MinString = StringHelper.Empty(new String[]{"",
            "",
            "",
            "", ""});
    /**
     * Assigned to Dfa6.min and shared by every instance.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA6_min")
    @Internal2
    private static final char[] dfa6Min = BaseDfa.unpackEncodedStringToUnsignedChars(XPathAntlrLexer.dfa6MinString);

    /**
     * Literal constant; no ordering constraint.
     */
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA6_specialS")
    @Internal2
    private static final String dfa6SpecialString = "";

    /**
     * Assigned to Dfa6.special; initCyclicDFAs installs no special-state handler on dfa6.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA6_special")
    @Internal2
    private static final short[] dfa6Special = BaseDfa.unpackEncodedString(XPathAntlrLexer.dfa6SpecialString);

    /**
     * Packed transition data for dfa6, passed whole to unpackEncodedStringArray; keep element
     * order and count, and keep it above dfa6Transition.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA6_transitionS")
    @Internal2
    private static final String[] dfa6TransitionStrings = {StringHelper.Empty(new String[]{"",
            ""}), "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "",
            "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", ""};

    /**
     * Assigned to Dfa6.transition and shared by every instance.
     */
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA6_transition")
    @Internal2
    private static final short[][] dfa6Transition = BaseDfa.unpackEncodedStringArray(XPathAntlrLexer.dfa6TransitionStrings);

    /**
     * Type for a single '.' (code 46) from matchDot; a '.' followed by digits can instead begin a
     * NUMBER.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DOT")
    public static final int DOT = 12;

    /**
     * Type emitted by matchDotdot.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DOTDOT")
    public static final int DOTDOT = 13;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.Digits")
    public static final int DIGITS = 11;

    /**
     * End-of-input type. -1 lies outside the 0 to 65535 range tested by the loops in this class,
     * so a lookahead of -1 ends those loops and fails their set tests.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.EOF")
    public static final int EOF = -1;

    /**
     * Type emitted by matchGe.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.GE")
    public static final int GE = 14;

    /**
     * Type for '[' (code 91).
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.LBRAC")
    public static final int LBRAC = 15;

    /**
     * Type emitted by matchLe.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.LE")
    public static final int LE = 16;

    /**
     * Type for a lone '<' (code 60).
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.LESS")
    public static final int LESS = 17;

    /**
     * Type for '(' (code 40); matchNodeType also matches '(' but folds it into its own NODE_TYPE
     * token.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.LPAR")
    public static final int LPAR = 19;

    /**
     * Type for a whole quoted string, quotes included, produced by matchLiteral.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.Literal")
    public static final int LITERAL = 18;

    /**
     * Type for '-' (code 45); inside a name, '-' is consumed as a name character by matchNcname
     * instead.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.MINUS")
    public static final int MINUS = 20;

    /**
     * Type for a lone '>' (code 62).
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.MORE")
    public static final int MORE = 21;

    /**
     * Type for '*' (code 42).
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.MUL")
    public static final int MUL = 22;

    /**
     * Type emitted by matchNcname for a start character followed by any number of name characters.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.NCName")
    public static final int NCNAME = 23;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.NCNameChar")
    public static final int NCNAME_CHAR = 24;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.NCNameStartChar")
    public static final int NCNAME_START_CHAR = 25;

    /**
     * Type emitted by matchNodeType; the token's text ends with "()".
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.NodeType")
    public static final int NODE_TYPE = 26;

    /**
     * Type emitted by matchNumber for integer, trailing-dot and fractional forms.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.Number")
    public static final int NUMBER = 27;

    /**
     * Type for '/' (code 47).
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.PATHSEP")
    public static final int PATHSEP = 28;

    /**
     * Type for '|' (code 124).
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.PIPE")
    public static final int PIPE = 29;

    /**
     * Type for '+' (code 43).
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.PLUS")
    public static final int PLUS = 30;

    /**
     * Type for a lone '"' (code 34); an opening double quote that starts a string yields LITERAL
     * instead.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.QUOT")
    public static final int QUOT = 31;

    /**
     * Type for ']' (code 93).
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.RBRAC")
    public static final int RBRAC = 32;

    /**
     * Type for ')' (code 41).
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.RPAR")
    public static final int RPAR = 33;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.T__35")
    public static final int TOKEN_35 = 35;

    /**
     * Type emitted by matchToken36 for a single character with code 36.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.T__36")
    public static final int TOKEN_36 = 36;

    /**
     * Type emitted by matchToken37 for a single character with code 61.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.T__37")
    public static final int TOKEN_37 = 37;

    /**
     * Type for the keyword "and"; the constant name differs from the referenced name, but the
     * number 38 is what the rule writes.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.T__38")
    public static final int AND = 38;

    /**
     * Type for the keyword "div", numbered 39.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.T__39")
    public static final int DIV = 39;

    /**
     * Type for the keyword "mod", numbered 40.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.T__40")
    public static final int MOD = 40;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.T__41")
    public static final int TOKEN_41 = 41;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.T__42")
    public static final int TOKEN_42 = 42;

    /**
     * Type for runs of tab, line feed, carriage return and space; matchWhitespace also moves these
     * tokens off channel 0.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.Whitespace")
    public static final int WHITESPACE = 34;

    /**
     * Prediction automaton used by matchTokens; created in initCyclicDFAs, so every constructor
     * must keep that call or matchTokens will dereference null.
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.dfa12")
    protected Dfa12 dfa12;

    /**
     * Prediction automaton used only by matchAxisName; also created in initCyclicDFAs.
     */
    @DisposeMarker
    @DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrLexer.dfa6")
    protected Dfa6 dfa6;

    /**
     * Overrides the base property with a fixed string; nothing in this class reads it.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Grammar.XPathAntlrLexer.GrammarFileName")
    public String getGrammarFileName() {
        return "";
    }

    /**
     * Creates the DFAs without binding an input stream; the rule methods read the inherited input
     * field, so one must be in place before matchTokens runs.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.#ctor()")
    public XPathAntlrLexer() {
        initCyclicDFAs();
    }

    /**
     * Passes null for the shared state, leaving how null is handled to the base Lexer constructor.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.#ctor(ICharStream)")
    public XPathAntlrLexer(CharStream input) {
        this(input, null);
    }

    /**
     * The base constructor runs first, then the DFAs are built, so they exist before any rule can
     * be called.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.#ctor(ICharStream,RecognizerSharedState)")
    public XPathAntlrLexer(CharStream input, RecognizerSharedState state) {
        super(input, state);
        initCyclicDFAs();
    }

    /**
     * Callback for dfa12's special states, reached through the handler installed in
     * initCyclicDFAs. It inspects one character of lookahead and returns the index for the state
     * given in s; for states 0 and 1 it always returns, and only other indices reach the exception
     * at the end.
     */
    @ApiType
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA12_SpecialStateTransition(DFA,int,IIntStream)")
    protected final int specialStateTransition(BaseDfa dfa, int s, IntStream input) {
        IntStream stream;
        int stateIndex;
        stateIndex = s;
        stream = input;
        switch (stateIndex) {
            case 0: {
                // State 0: any lookahead from 0 to 65535 gives 37; anything else, such as -1,
                // gives 36.
                int la = stream.LA(1);
                int alt;
                alt = -1;
                // The ternary always assigns a non-negative value, so the following test never
                // lets state 0 fall through to the exception.
                alt = la >= 0 && la <= 65535 ? 37 : 36;
                if (alt >= 0)
                    return alt;
                break;
            }
            case 1: {
                int la2 = stream.LA(1);
                int alt2;
                alt2 = -1;
                // State 1: any code unit from 0 to 65535 gives 37, otherwise 46; for example, a
                // lookahead of 'x' yields 37 and a lookahead of -1 yields 46.
                alt2 = la2 >= 0 && la2 <= 65535 ? 37 : 46;
                if (alt2 >= 0)
                    return alt2;
                break;
            }
        }
        // Reports the failure through dfa.error before throwing, passing decision 12 (matching
        // Dfa12.decisionNumber) and the failing state so the message identifies where prediction
        // stopped.
        NoViableAltException nvae = new NoViableAltException(dfa.getDescription(), 12, stateIndex, stream);
        dfa.error(nvae);
        throw nvae;
    }

    /**
     * Builds both prediction automata for this instance. Each takes this lexer as its recognizer,
     * so the DFAs must not be shared across lexers even though their tables are.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.InitializeCyclicDFAs()")
    private void initCyclicDFAs() {
        dfa6 = new Dfa6(this);
        dfa12 = new Dfa12(this);
        // Only dfa12 gets a special-state handler; dfa6's special table is never routed to
        // specialStateTransition by this class.
        dfa12.specialStateHandler = new BaseDfa.SpecialStateTransitionHandler() {
            public String getName() {
                return "";
            }

            @Override
            public int transition(BaseDfa dfa, int s, IntStream input) {
                // Qualified this reaches the enclosing lexer rather than the anonymous handler, so
                // the callback runs against this lexer's rule code.
                return XPathAntlrLexer.this.specialStateTransition(dfa, s, input);
            }
        };
    }

    /**
     * Matches one fixed multi-character string and emits ABRPATH on channel 0.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mABRPATH()")
    public final void matchAbrpath() {
        int type = ABRPATH;
        int channel = 0;
        {
            match("");
        }
        // Type and channel are written only after match returns, so if the match throws, this rule
        // leaves state untouched.
        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mAPOS()")
    public final void matchApos() {
        int type = APOS;
        int channel = 0;
        // Consumes exactly one apostrophe; any other next character makes match fail.
        match(39);

        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mAT()")
    public final void matchAt() {
        int type = AT;
        int channel = 0;

        // Consumes a single '@'.
        match(64);

        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mAxisName()")
    public final void matchAxisName() {
        // Like the other token rules, the type and channel are held in locals and copied to state
        // only at the end.
        int type = AXIS_NAME;
        int channel = 0;

        int alt13 = 13;
        // dfa6 looks ahead and returns which of thirteen fixed strings follows; each case then
        // matches that string in full, so a prediction that the text does not finish still fails
        // in match.
        switch (dfa6.predict(input)) {
            case 1: {
                match("");
                break;
            }
            case 2: {
                match("");
                break;
            }
            case 3: {
                match("");
                break;
            }
            case 4: {
                match("");
                break;
            }
            case 5: {
                match("");
                break;
            }
            case 6: {
                match("");
                break;
            }
            case 7: {
                match("");
                break;
            }
            case 8: {
                match("");
                break;
            }
            case 9: {
                match("");
                break;
            }
            case 10: {
                match("");
                break;
            }
            case 11: {
                match("");
                break;
            }
            case 12: {
                match("");
                break;
            }
            case 13: {
                match("");
                break;
            }
            // A prediction outside 1 to 13 consumes nothing, yet the method still writes AXIS_NAME
            // to state below.
            default:
        }
        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mCC()")
    public final void matchCc() {
        int type = CC;
        int channel = 0;

        // Consumes one fixed multi-character string and emits CC.
        match("");

        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mCOLON()")
    public final void matchColon() {
        int type = COLON;
        int channel = 0;

        match(58);

        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mCOMMA()")
    public final void matchComma() {
        int type = COMMA;
        int channel = 0;

        // Consumes a single ','.
        match(44);

        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mDOT()")
    public final void matchDot() {
        int type = DOT;
        int channel = 0;

        // Consumes one '.'; "..", when chosen by dfa12, goes to matchDotdot instead.
        match(46);
        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mDOTDOT()")
    public final void matchDotdot() {
        int type = DOTDOT;
        int channel = 0;

        // Consumes the fixed two-or-more-character text for DOTDOT in one call.
        match("");
        state.type = type;
        state.channel = channel;
    }

    /**
     * Consumes one or more ASCII digits, '0' to '9' (codes 48 to 57). It sets no token type and is
     * called only by matchNumber, so its characters become part of a NUMBER token.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mDigits()")
    public final void matchDigits() {
        {
            // Counts digits consumed so the loop can tell an empty run, which is an error, from a
            // finished one.
            int cnt11 = 0;
            loop11:
            do {
                int alt11 = 2;
                int la11 = input.LA(1);
                // Lookahead picks the branch: a digit continues the loop, anything else ends it.
                alt11 = la11 >= 48 && la11 <= 57 ? 1 : 2;
                switch (alt11) {
                    case 1: {
                        if (input.LA(1) >= 48 && input.LA(1) <= 57) {
                            input.consume();
                            cnt11++;
                        } else {
                            MismatchedSetException mse = new MismatchedSetException(null, input);
                            recover(mse);
                            throw mse;
                        }

                        break;
                    }

                    // On the first non-digit, at least one digit must already be consumed; for
                    // "12a" two digits are taken and the loop exits at 'a', while for "a" the
                    // count is 0 and the exception is thrown.
                    default:
                        if (cnt11 >= 1)
                            break loop11;
                        throw new MismatchedTokenException(5, input);
                }
            } while (true);
        }
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mGE()")
    public final void matchGe() {
        int type = GE;
        int channel = 0;

        // Consumes the fixed text for GE in one call.
        match("");

        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mLBRAC()")
    public final void matchLbrac() {
        int type = LBRAC;
        int channel = 0;

        // Consumes a single '['.
        match(91);

        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mLE()")
    public final void matchLe() {
        int type = LE;
        int channel = 0;

        // Consumes the fixed text for LE in one call.
        match("");

        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mLESS()")
    public final void matchLess() {
        int type = LESS;
        int channel = 0;

        // Consumes a single '<'.
        match(60);

        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mLPAR()")
    public final void matchLpar() {
        int type = LPAR;
        int channel = 0;

        // Consumes a single '('.
        match(40);

        state.type = type;
        state.channel = channel;
    }

    /**
     * Matches a quoted string delimited by either double quotes or apostrophes and emits it as one
     * LITERAL token, delimiters included. Inside, every character except the opening delimiter is
     * allowed, so there is no escape: a double-quoted string may hold apostrophes but never a
     * double quote.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mLiteral()")
    public final void matchLiteral() {
        int type = LITERAL;
        int channel = 0;

        int alt9 = 2;
        int la9 = input.LA(1);
        // The first character fixes the delimiter: 34 ('"') chooses the double-quoted form, 39
        // (''') the apostrophe form, and anything else throws at once.
        if (la9 == 34) {
            alt9 = 1;
        } else if (la9 == 39) {
            alt9 = 2;
        } else {
            NoViableAltException nvae = new NoViableAltException("", 9, 0, input);

            throw nvae;
        }

        switch (alt9) {
            case 1: {
                {
                    match(34);

                    loop6:
                    while (true) {
                        int alt6 = 2;
                        int la6 = input.LA(1);
                        // Any code unit except 34 is content; for "a'b" the loop consumes a, ' and
                        // b, then stops at the closing quote.
                        if (la6 >= 0 && la6 <= 33 || la6 >= 35 && la6 <= 65535) {
                            alt6 = 1;
                        }

                        switch (alt6) {
                            case 1: {
                                if (input.LA(1) >= 0 && input.LA(1) <= 33 || input.LA(1) >= 35 && input.LA(1) <= 65535) {
                                    input.consume();
                                } else {
                                    MismatchedSetException mse = new MismatchedSetException(null, input);
                                    recover(mse);
                                    throw mse;
                                }

                                break;
                            }

                            default:
                                break loop6;
                        }
                    }

                    // Closes the string. If the input ends first, the loop stops on the
                    // out-of-range lookahead and this match sees whatever follows instead of a
                    // quote.
                    match(34);
                }
                break;
            }
            case 2: {
                {
                    match(39);

                    loop8:
                    while (true) {
                        int alt8 = 2;
                        int la8 = input.LA(1);
                        // Same rule with the apostrophe as the excluded delimiter: 0 to 38 and 40
                        // to 65535 are content.
                        if (la8 >= 0 && la8 <= 38 || la8 >= 40 && la8 <= 65535) {
                            alt8 = 1;
                        }

                        switch (alt8) {
                            case 1: {
                                if (input.LA(1) >= 0 && input.LA(1) <= 38 || input.LA(1) >= 40 && input.LA(1) <= 65535) {
                                    input.consume();
                                } else {
                                    MismatchedSetException mse = new MismatchedSetException(null, input);
                                    recover(mse);
                                    throw mse;
                                }

                                break;
                            }

                            default:
                                break loop8;
                        }
                    }

                    // Consumes the closing apostrophe that ended the loop.
                    match(39);
                }
                break;
            }
        }
        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mMINUS()")
    public final void matchMinus() {
        int type = MINUS;
        int channel = 0;

        match(45);

        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mMORE()")
    public final void matchMore() {
        int type = MORE;
        int channel = 0;

        // Consumes a single '>'.
        match(62);
        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mMUL()")
    public final void matchMul() {
        int type = MUL;
        int channel = 0;
        // Consumes a single '*'.
        match(42);
        state.type = type;
        state.channel = channel;
    }

    /**
     * Matches a name: one start character followed by zero or more name characters. The following
     * set additionally allows '-' and '.' (45 and 46), digits, 183, 768 to 879 and 8255 to 8256,
     * so "a-1.b" is one name while "1a" fails at the first character.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mNCName()")
    public final void matchNcname() {
        int type = NCNAME;
        int channel = 0;

        // Throws on a non-start character before anything is consumed, so names can never begin
        // with a digit, '-' or '.'.
        matchNcnameStartChar();

        loop4:
        while (true) {
            int alt4 = 2;
            int la4 = input.LA(1);
            // Name-character set. Code units 55296 to 63743 are outside every range, so surrogate
            // halves never continue a name; 64976 to 65007 and 65534 to 65535 are also excluded.
            alt4 = la4 >= 45 && la4 <= 46 || la4 >= 48 && la4 <= 57 || la4 >= 65 && la4 <= 90 || la4 == 95 || la4 >= 97 && la4 <= 122 || la4 == 183 || la4 >= 192 && la4 <= 214 || la4 >= 216 && la4 <= 246 || la4 >= 248 && la4 <= 893 || la4 >= 895 && la4 <= 8191 || la4 >= 8204 && la4 <= 8205 || la4 >= 8255 && la4 <= 8256 || la4 >= 8304 && la4 <= 8591 || la4 >= 11264 && la4 <= 12271 || la4 >= 12289 && la4 <= '\uD7FF' || la4 >= 63744 && la4 <= '\uFDCF' || la4 >= 65008 && la4 <= '\uFFFD' ? 1 : 2;
            switch (alt4) {
                case 1: {
                    // Repeats the same set before consuming; this range list must stay identical
                    // to the one above and to matchNcnameChar, or prediction and consumption will
                    // disagree.
                    if (input.LA(1) >= 45 && input.LA(1) <= 46 || input.LA(1) >= 48 && input.LA(1) <= 57 || input.LA(1) >= 65 && input.LA(1) <= 90 || input.LA(1) == 95 || input.LA(1) >= 97 && input.LA(1) <= 122 || input.LA(1) == 183 || input.LA(1) >= 192 && input.LA(1) <= 214 || input.LA(1) >= 216 && input.LA(1) <= 246 || input.LA(1) >= 248 && input.LA(1) <= 893 || input.LA(1) >= 895 && input.LA(1) <= 8191 || input.LA(1) >= 8204 && input.LA(1) <= 8205 || input.LA(1) >= 8255 && input.LA(1) <= 8256 || input.LA(1) >= 8304 && input.LA(1) <= 8591 || input.LA(1) >= 11264 && input.LA(1) <= 12271 || input.LA(1) >= 12289 && input.LA(1) <= '\uD7FF' || input.LA(1) >= 63744 && input.LA(1) <= '\uFDCF' || input.LA(1) >= 65008 && input.LA(1) <= '\uFFFD') {
                        input.consume();
                    } else {
                        MismatchedSetException mse = new MismatchedSetException(null, input);
                        recover(mse);
                        throw mse;
                    }

                    break;
                }

                default:
                // Any character outside the set ends the name without error, since zero
                // continuation characters is valid.
                break loop4;
            }
        }

        state.type = type;
        state.channel = channel;
    }

    /**
     * Consumes exactly one name character using the same ranges as the loop in matchNcname; it
     * sets no token type and throws MismatchedSetException after recover when the character is
     * outside the set.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mNCNameChar()")
    public final void matchNcnameChar() {
        if (input.LA(1) >= 45 && input.LA(1) <= 46 || input.LA(1) >= 48 && input.LA(1) <= 57 || input.LA(1) >= 65 && input.LA(1) <= 90 || input.LA(1) == 95 || input.LA(1) >= 97 && input.LA(1) <= 122 || input.LA(1) == 183 || input.LA(1) >= 192 && input.LA(1) <= 214 || input.LA(1) >= 216 && input.LA(1) <= 246 || input.LA(1) >= 248 && input.LA(1) <= 893 || input.LA(1) >= 895 && input.LA(1) <= 8191 || input.LA(1) >= 8204 && input.LA(1) <= 8205 || input.LA(1) >= 8255 && input.LA(1) <= 8256 || input.LA(1) >= 8304 && input.LA(1) <= 8591 || input.LA(1) >= 11264 && input.LA(1) <= 12271 || input.LA(1) >= 12289 && input.LA(1) <=
                '\uD7FF' || input.LA(1) >= 63744 && input.LA(1) <= '\uFDCF' || input.LA(1) >= 65008 && input.LA(1) <= '\uFFFD') {
            input.consume();
        } else {
            MismatchedSetException mse = new MismatchedSetException(null, input);
            recover(mse);
            throw mse;
        }
    }

    /**
     * Consumes exactly one name start character. It differs from matchNcnameChar by excluding '-',
     * '.', digits, 183, 768 to 879 and 8255 to 8256; on failure it calls recover and then throws.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mNCNameStartChar()")
    public final void matchNcnameStartChar() {
        if (input.LA(1) >= 65 && input.LA(1) <= 90 || input.LA(1) == 95 || input.LA(1) >= 97 && input.LA(1) <= 122 || input.LA(1) >= 192 && input.LA(1) <= 214 || input.LA(1) >= 216 && input.LA(1) <= 246 || input.LA(1) >= 248 && input.LA(1) <= 767 || input.LA(1) >= 880 && input.LA(1) <= 893 || input.LA(1) >= 895 && input.LA(1) <= 8191 || input.LA(1) >= 8204 && input.LA(1) <= 8205 || input.LA(1) >= 8304 && input.LA(1) <= 8591 || input.LA(1) >= 11264 && input.LA(1) <= 12271 || input.LA(1) >= 12289 && input.LA(1) <=
                '\uD7FF' || input.LA(1) >= 63744 && input.LA(1) <= '\uFDCF' || input.LA(1) >= 65008 && input.LA(1) <= '\uFFFD') {
            input.consume();
        } else {
            MismatchedSetException mse = new MismatchedSetException(null, input);
            recover(mse);
            throw mse;
        }
    }

    /**
     * Matches one of four fixed words followed directly by "()" and emits the whole run as
     * NODE_TYPE.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mNodeType()")
    public final void matchNodeType() {
        int type = NODE_TYPE;
        int channel = 0;

        int alt2 = 4;
        // Only the first character is examined: 'c', 't', 'p' and 'n' each select one word, and
        // any other first character throws NoViableAltException without consuming.
        switch (input.LA(1)) {
            case 'c':
                alt2 = 1;
                break;
            case 't':
                alt2 = 2;
                break;
            case 'p':
                alt2 = 3;
                break;
            case 'n':
                alt2 = 4;
                break;

            default:
                NoViableAltException nvae = new NoViableAltException("", 1, 0, input);

                throw nvae;
        }

        switch (alt2) {
            case 1: {
                match("");

                break;
            }
            case 2: {
                match("");

                break;
            }
            case 3: {
                match("");

                break;
            }
            case 4: {
                match("");

                break;
            }
        }
        // '(' must follow the word immediately and ')' must follow '(' immediately; whitespace
        // before or inside the parentheses makes one of these matches fail.
        match(40);

        match(41);

        state.type = type;
        state.channel = channel;
    }

    /**
     * Matches a number in one of three shapes: digits, digits followed by '.', or digits '.'
     * digits; or '.' followed by digits. Examples: "42", "42.", "3.14" and ".5" are all accepted.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mNumber()")
    public final void matchNumber() {
        int type = NUMBER;
        int channel = 0;
        int alt7 = 2;
        int la7 = input.LA(1);
        // A leading digit selects the integer-first form and a leading '.' the fraction-only form;
        // any other first character throws.
        if (la7 >= 48 && la7 <= 57) {
            alt7 = 1;
        } else if (la7 == 46) {
            alt7 = 2;
        } else {
            NoViableAltException nvae = new NoViableAltException("", 4, 0, input);

            throw nvae;
        }

        switch (alt7) {
            case 1: {
                {
                    matchDigits();
                    int alt5 = 2;
                    int la5 = input.LA(1);
                    // After the integer part, a '.' is optional; for "42" the lookahead is not
                    // '.', so the token ends after the digits.
                    if (la5 == 46) {
                        alt5 = 1;
                    }
                    switch (alt5) {
                        case 1: {
                            {
                                match(46);

                                int alt3 = 2;
                                int la3 = input.LA(1);
                                // Digits after the '.' are optional, which is why "42." is still a
                                // complete number.
                                if (la3 >= 48 && la3 <= 57) {
                                    alt3 = 1;
                                }
                                switch (alt3) {
                                    case 1: {
                                        matchDigits();
                                        break;
                                    }

                                    default:
                                }
                            }
                            break;
                        }
                        default:
                    }
                }
                break;
            }
            case 2: {
                {
                    // In the fraction-only form the '.' must be followed by at least one digit; a
                    // bare "." reaches matchDigits with no digit and throws
                    // MismatchedTokenException.
                    match(46);

                    matchDigits();

                }
                break;
            }
        }
        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mPATHSEP()")
    public final void matchPathsep() {
        int type = PATHSEP;
        int channel = 0;
        // Consumes a single '/'.
        match(47);
        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mPIPE()")
    public final void matchPipe() {
        int type = PIPE;
        int channel = 0;
        // Consumes a single '|'.
        match(124);
        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mPLUS()")
    public final void matchPlus() {
        int type = PLUS;
        int channel = 0;

        // Consumes a single '+'.
        match(43);
        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mQUOT()")
    public final void matchQuot() {
        int type = QUOT;
        int channel = 0;
        // Consumes a single '"' with no string content.
        match(34);
        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mRBRAC()")
    public final void matchRbrac() {
        int type = RBRAC;
        int channel = 0;

        // Consumes a single ']'.
        match(93);

        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mRPAR()")
    public final void matchRpar() {
        int type = RPAR;
        int channel = 0;

        // Consumes a single ')'.
        match(41);

        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mT__35()")
    public final void matchToken35() {
        int type = TOKEN_35;
        int channel = 0;

        // Consumes the fixed text for TOKEN_35 in one call.
        match("");

        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mT__36()")
    public final void matchToken36() {
        int type = TOKEN_36;
        int channel = 0;

        // Consumes a single character with code 36.
        match(36);

        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mT__37()")
    public final void matchToken37() {
        int type = TOKEN_37;
        int channel = 0;

        // Consumes a single character with code 61.
        match(61);

        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mT__38()")
    public final void matchAnd() {
        int type = AND;
        int channel = 0;

        // Matches the three characters of "and" in sequence; the lexer does not check what
        // follows, so boundaries against longer names rest on dfa12's prediction.
        match("and");

        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mT__39()")
    public final void matchDiv() {
        int type = DIV;
        int channel = 0;

        // Matches "div" exactly, with the same boundary note as matchAnd.
        match("div");

        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mT__40()")
    public final void matchMod() {
        int type = MOD;
        int channel = 0;

        // Matches "mod" exactly, with the same boundary note as matchAnd.
        match("mod");

        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mT__41()")
    public final void matchToken41() {
        int type = TOKEN_41;
        int channel = 0;

        // Consumes the fixed text for TOKEN_41 in one call.
        match("");

        state.type = type;
        state.channel = channel;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mT__42()")
    public final void matchToken42() {
        int type = TOKEN_42;
        int channel = 0;

        // Consumes the fixed text for TOKEN_42 in one call.
        match("");

        state.type = type;
        state.channel = channel;
    }

    /**
     * Reads one token. dfa12 decides which rule applies from the lookahead and this method runs
     * that rule, which both consumes the text and writes the type and channel into state.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mTokens()")
    public void matchTokens() {
        int alt10 = 36;

        // Prediction errors raised for special states go through specialStateTransition, which
        // reports them to dfa12.error and throws, so no rule runs in that case.
        alt10 = dfa12.predict(input);
        switch (alt10) {
            // Case numbers are the alternative order, not token types: case 1 runs matchAbrpath,
            // which emits type 4, and case 36 runs matchNcname, which emits type 23.
            case 1: {
                matchAbrpath();

                break;
            }
            case 2: {
                matchApos();

                break;
            }
            case 3: {
                matchAt();

                break;
            }
            case 4: {
                matchCc();

                break;
            }
            case 5: {
                matchColon();

                break;
            }
            case 6: {
                matchComma();

                break;
            }
            case 7: {
                matchDot();

                break;
            }
            case 8: {
                matchDotdot();

                break;
            }
            case 9: {
                matchGe();

                break;
            }
            case 10: {
                matchLbrac();

                break;
            }
            case 11: {
                matchLe();

                break;
            }
            case 12: {
                matchLess();

                break;
            }
            case 13: {
                matchLpar();

                break;
            }
            case 14: {
                matchMinus();

                break;
            }
            case 15: {
                matchMore();

                break;
            }
            case 16: {
                matchMul();

                break;
            }
            case 17: {
                matchPathsep();

                break;
            }
            case 18: {
                matchPipe();

                break;
            }
            case 19: {
                matchPlus();

                break;
            }
            case 20: {
                matchQuot();

                break;
            }
            case 21: {
                matchRbrac();

                break;
            }
            case 22: {
                matchRpar();

                break;
            }
            case 23: {
                matchToken35();

                break;
            }
            case 24: {
                matchToken36();

                break;
            }
            case 25: {
                matchToken37();

                break;
            }
            case 26: {
                matchAnd();

                break;
            }
            case 27: {
                matchDiv();

                break;
            }
            case 28: {
                matchMod();

                break;
            }
            case 29: {
                matchToken41();

                break;
            }
            case 30: {
                matchToken42();

                break;
            }
            case 31: {
                matchNodeType();

                break;
            }
            case 32: {
                matchNumber();

                break;
            }
            case 33: {
                matchAxisName();

                break;
            }
            case 34: {
                matchLiteral();

                break;
            }
            case 35: {
                matchWhitespace();

                break;
            }
            case 36: {
                matchNcname();

                break;
            }
            // Any other prediction runs no rule, so nothing is consumed and state is not written
            // by this method.
            default:
                break;
        }

    }

    /**
     * Consumes one or more tab, line feed, carriage return or space characters (codes 9, 10, 13,
     * 32) as a single token; form feed and other Unicode spaces are not included.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.mWhitespace()")
    public final void matchWhitespace() {
        int type = WHITESPACE;
        int channel = 0;

        {
            int cnt1 = 0;
            loop1:
            do {
                int alt1 = 2;
                int la13 = input.LA(1);
                // Lookahead decides whether the run continues; the first non-whitespace character
                // ends it.
                if (la13 >= 9 && la13 <= 10 || la13 == 13 || la13 == 32) {
                    alt1 = 1;
                }

                switch (alt1) {
                    case 1: {
                        if (input.LA(1) >= 9 && input.LA(1) <= 10 || input.LA(1) == 13 || input.LA(1) == 32) {
                            input.consume();
                            cnt1++;
                        } else {
                            MismatchedSetException mse = new MismatchedSetException(null, input);
                            recover(mse);
                            throw mse;
                        }

                        break;
                    }

                    // An empty run is an error: if the first character is not whitespace, cnt1 is
                    // 0 and MismatchedTokenException is thrown instead of producing an empty
                    // token.
                    default:
                        if (cnt1 >= 1)
                            break loop1;

                        throw new MismatchedTokenException(10, input);
                }
            } while (true);
        }

        // whitespace tokens go to a separate channel
        channel = 99;

        // Unlike every other rule, which uses channel 0, this token carries channel 99, so
        // consumers that read only channel 0 never see it.
        state.type = type;
        state.channel = channel;
    }

    /**
     * Prediction automaton for the thirteen-way choice in matchAxisName, configured entirely from
     * the static dfa6 tables.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA6")
    protected static class Dfa6
            extends BaseDfa {
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA6.#ctor(BaseRecognizer)")
        public Dfa6(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // Decision number 6 identifies this automaton in its own error reports.
            this.decisionNumber = 6;
            this.eot = dfa6Eot;
            this.eof = dfa6Eof;
            this.min = dfa6Min;
            this.max = dfa6Max;
            this.accept = dfa6Accept;
            this.special = dfa6Special;
            this.transition = dfa6Transition;

        }
    }

    /**
     * Prediction automaton behind matchTokens, configured from the static dfa12 tables; its
     * special states are handled by the callback set in initCyclicDFAs.
     */
    @DisposeMarker
    @DocReference(value = "T:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA12")
    protected static class Dfa12
            extends BaseDfa {

        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrLexer.DFA12.#ctor(BaseRecognizer)")
        public Dfa12(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // Decision number 12 matches the value specialStateTransition passes when it builds
            // NoViableAltException.
            this.decisionNumber = 12;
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
