package com.belvovio.merger.internal.c.a.pd.internal.svgparser;

import com.belvovio.merger.internal.c.a.pd.internal.tree.CommonTreeAdaptor;
import com.belvovio.merger.internal.c.a.pd.internal.tree.ITree;
import com.belvovio.merger.internal.c.a.pd.internal.tree.ITreeAdaptor;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.IToken;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.MismatchedSetException;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.NoViableAltException;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.ParseResultBase;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.ParserBase;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.RecognitionException;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.RecognizerSharedState;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TokenSet;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TokenStream;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * {@link XPathAntlrParser} is parser for Xpath grammar
 */
@DocReference(value = "T:Aspose.Html.Dom.Grammar.XPathAntlrParser")
@ApiType
public class XPathAntlrParser extends ParserBase {
	/**
	 * Token type codes. Their numeric order matters because the rules test ranges such as
	 * AT..AxisName (6..7), COLON..COMMA (9..10) and DOT..DOTDOT (12..13) instead of listing each
	 * type, so renumbering one constant silently changes those decisions. The values also index
	 * tokenNames.
	 */
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.ABRPATH")
	public static final int ABRPATH = 4;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.APOS")
	public static final int APOS = 5;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.AT")
	public static final int AT = 6;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.AxisName")
	public static final int AxisName = 7;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.CC")
	public static final int CC = 8;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.COLON")
	public static final int COLON = 9;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.COMMA")
	public static final int COMMA = 10;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.DOT")
	public static final int DOT = 12;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.DOTDOT")
	public static final int DOTDOT = 13;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.Digits")
	public static final int Digits = 11;
	/**
	 * -1 is the value the lookahead lists compare against to accept end of input after a name, an
	 * axis or a bare PATHSEP, as in axisSpecifier, nameTest, multiplicativeExpr and
	 * pathExprNoRoot.
	 */
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.EOF")
	public static final int EOF = -1;

	/**
	 * Each FOLLOW_ set below is a TokenSet of bit words handed either to match together with the
	 * token being matched, or to pushFollow just before a sub-rule call; the name says which call
	 * site uses it. This one goes with the T__36 match in variableReference.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_36_in_variableReference904")
	public static final TokenSet FOLLOW_36_in_variableReference904 = new TokenSet(new long[] { 0x0000000000C00080L });
	/**
	 * Passed to match for the T__38 token inside andExpr's loop; it holds the same bit words as
	 * the sets used after 'or', COMMA, LBRAC, the primaryExpr LPAR, MINUS and PIPE.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_38_in_andExpr709")
	public static final TokenSet FOLLOW_38_in_andExpr709 = new TokenSet(new long[] { 0x000004101CDC30D0L });
	/**
	 * Passed to match for T__41 inside orExpr's loop; same words as the andExpr set above.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_41_in_orExpr689")
	public static final TokenSet FOLLOW_41_in_orExpr689 = new TokenSet(new long[] { 0x000004101CDC30D0L });
	/**
	 * Passed to match for token 42 at the start of nodeTest's third alternative; functionName's
	 * pushFollow set holds the same words.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_42_in_nodeTest452")
	public static final TokenSet FOLLOW_42_in_nodeTest452 = new TokenSet(new long[] { 0x0000000000080000L });
	/**
	 * Passed to match for the leading ABRPATH in absoluteLocationPathNoroot's second alternative;
	 * same words as the PATHSEP set used by its first alternative.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_ABRPATH_in_absoluteLocationPathNoroot351")
	public static final TokenSet FOLLOW_ABRPATH_in_absoluteLocationPathNoroot351 = new TokenSet(new long[] { 0x0000040004C030C0L });
	/**
	 * Passed to match for the optional AT in axisSpecifier's second alternative.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_AT_in_axisSpecifier426")
	public static final TokenSet FOLLOW_AT_in_axisSpecifier426 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Passed to match for AxisName in axisSpecifier's first alternative, ahead of the CC match.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_AxisName_in_axisSpecifier417")
	public static final TokenSet FOLLOW_AxisName_in_axisSpecifier417 = new TokenSet(new long[] { 0x0000000000000100L });
	/**
	 * Passed to match for the CC that completes an explicit axis in axisSpecifier.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_CC_in_axisSpecifier419")
	public static final TokenSet FOLLOW_CC_in_axisSpecifier419 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Passed to match for the COLON in nameTest's prefix-wildcard alternative, just before its
	 * MUL.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_COLON_in_nameTest926")
	public static final TokenSet FOLLOW_COLON_in_nameTest926 = new TokenSet(new long[] { 0x0000000000400000L });
	/**
	 * Passed to match for the optional COLON in qName, ahead of the second name part.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_COLON_in_qName870")
	public static final TokenSet FOLLOW_COLON_in_qName870 = new TokenSet(new long[] { 0x0000000000800080L });
	/**
	 * Passed to match for each COMMA between functionCall arguments.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_COMMA_in_functionCall582")
	public static final TokenSet FOLLOW_COMMA_in_functionCall582 = new TokenSet(new long[] { 0x000004101CDC30D0L });
	/**
	 * Passed to match for the opening LBRAC in predicate.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_LBRAC_in_predicate472")
	public static final TokenSet FOLLOW_LBRAC_in_predicate472 = new TokenSet(new long[] { 0x000004101CDC30D0L });
	/**
	 * Passed to match for the LPAR after a function name in functionCall; its words differ from
	 * the shared operator set by one word.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_LPAR_in_functionCall574")
	public static final TokenSet FOLLOW_LPAR_in_functionCall574 = new TokenSet(new long[] { 0x000004121CDC30D0L });
	/**
	 * Passed to match for the LPAR after token 42 in nodeTest.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_LPAR_in_nodeTest454")
	public static final TokenSet FOLLOW_LPAR_in_nodeTest454 = new TokenSet(new long[] { 0x0000000000040000L });
	/**
	 * Passed to match for the LPAR that opens a bracketed expr in primaryExpr.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_LPAR_in_primaryExpr531")
	public static final TokenSet FOLLOW_LPAR_in_primaryExpr531 = new TokenSet(new long[] { 0x000004101CDC30D0L });
	/**
	 * Passed to match for the Literal inside nodeTest's token 42 form; primaryExpr's inner expr
	 * set holds the same words.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_Literal_in_nodeTest456")
	public static final TokenSet FOLLOW_Literal_in_nodeTest456 = new TokenSet(new long[] { 0x0000000200000000L });
	/**
	 * Passed to match for a Literal operand in primaryExpr.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_Literal_in_primaryExpr542")
	public static final TokenSet FOLLOW_Literal_in_primaryExpr542 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Passed to match for each leading MINUS consumed in unaryExprNoRoot's loop.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_MINUS_in_unaryExprNoRoot851")
	public static final TokenSet FOLLOW_MINUS_in_unaryExprNoRoot851 = new TokenSet(new long[] { 0x000004101CDC30D0L });
	/**
	 * Passed to match for the bare MUL that forms nameTest's first alternative.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_MUL_in_nameTest917")
	public static final TokenSet FOLLOW_MUL_in_nameTest917 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Passed to match for the MUL that ends the prefix COLON MUL form in nameTest.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_MUL_in_nameTest928")
	public static final TokenSet FOLLOW_MUL_in_nameTest928 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Passed to match for the single NodeType token in nodeTest.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_NodeType_in_nodeTest445")
	public static final TokenSet FOLLOW_NodeType_in_nodeTest445 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Passed to match for a Number operand in primaryExpr.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_Number_in_primaryExpr549")
	public static final TokenSet FOLLOW_Number_in_primaryExpr549 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Passed to match for the leading PATHSEP in absoluteLocationPathNoroot's first alternative.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_PATHSEP_in_absoluteLocationPathNoroot342")
	public static final TokenSet FOLLOW_PATHSEP_in_absoluteLocationPathNoroot342 = new TokenSet(new long[] { 0x0000040004C030C0L });
	/**
	 * Passed to match for the bare PATHSEP operand in multiplicativeExpr's second alternative.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_PATHSEP_in_multiplicativeExpr826")
	public static final TokenSet FOLLOW_PATHSEP_in_multiplicativeExpr826 = new TokenSet(new long[] { 0x0000018000000002L });
	/**
	 * Passed to match for the PATHSEP that opens unionExprNoRoot's PATHSEP PIPE alternative.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_PATHSEP_in_unionExprNoRoot620")
	public static final TokenSet FOLLOW_PATHSEP_in_unionExprNoRoot620 = new TokenSet(new long[] { 0x0000000020000000L });
	/**
	 * Passed to match for the optional PIPE after a path expression in unionExprNoRoot.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_PIPE_in_unionExprNoRoot609")
	public static final TokenSet FOLLOW_PIPE_in_unionExprNoRoot609 = new TokenSet(new long[] { 0x000004101CDC30D0L });
	/**
	 * Passed to match for the PIPE that follows a bare PATHSEP in unionExprNoRoot.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_PIPE_in_unionExprNoRoot622")
	public static final TokenSet FOLLOW_PIPE_in_unionExprNoRoot622 = new TokenSet(new long[] { 0x000004101CDC30D0L });
	/**
	 * Passed to match for the closing RBRAC in predicate.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_RBRAC_in_predicate476")
	public static final TokenSet FOLLOW_RBRAC_in_predicate476 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Passed to match for the RPAR that closes functionCall's argument list.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_RPAR_in_functionCall592")
	public static final TokenSet FOLLOW_RPAR_in_functionCall592 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Passed to match for the RPAR that closes nodeTest's token 42 form.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_RPAR_in_nodeTest458")
	public static final TokenSet FOLLOW_RPAR_in_nodeTest458 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Passed to match for the RPAR that closes a bracketed expr in primaryExpr.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_RPAR_in_primaryExpr535")
	public static final TokenSet FOLLOW_RPAR_in_primaryExpr535 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed with pushFollow before step calls abbreviatedStep.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_abbreviatedStep_in_step403")
	public static final TokenSet FOLLOW_abbreviatedStep_in_step403 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed before locationPath calls absoluteLocationPathNoroot.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_absoluteLocationPathNoroot_in_locationPath328")
	public static final TokenSet FOLLOW_absoluteLocationPathNoroot_in_locationPath328 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed before relationalExpr parses its first additiveExpr operand; the loop's operand set
	 * below holds the same words.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_additiveExpr_in_relationalExpr752")
	public static final TokenSet FOLLOW_additiveExpr_in_relationalExpr752 = new TokenSet(new long[] { 0x0000000000234002L });
	/**
	 * Pushed before each additiveExpr operand that follows a comparison operator in
	 * relationalExpr.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_additiveExpr_in_relationalExpr765")
	public static final TokenSet FOLLOW_additiveExpr_in_relationalExpr765 = new TokenSet(new long[] { 0x0000000000234002L });
	/**
	 * Pushed before orExpr parses its first andExpr operand.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_andExpr_in_orExpr686")
	public static final TokenSet FOLLOW_andExpr_in_orExpr686 = new TokenSet(new long[] { 0x0000020000000002L });
	/**
	 * Pushed before each andExpr operand that follows T__41 in orExpr.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_andExpr_in_orExpr691")
	public static final TokenSet FOLLOW_andExpr_in_orExpr691 = new TokenSet(new long[] { 0x0000020000000002L });
	/**
	 * Pushed before step calls axisSpecifier.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_axisSpecifier_in_step391")
	public static final TokenSet FOLLOW_axisSpecifier_in_step391 = new TokenSet(new long[] { 0x0000040004C000C0L });
	/**
	 * Pushed before andExpr parses its first equalityExpr operand.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_equalityExpr_in_andExpr706")
	public static final TokenSet FOLLOW_equalityExpr_in_andExpr706 = new TokenSet(new long[] { 0x0000004000000002L });
	/**
	 * Pushed before each equalityExpr operand that follows T__38 in andExpr.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_equalityExpr_in_andExpr711")
	public static final TokenSet FOLLOW_equalityExpr_in_andExpr711 = new TokenSet(new long[] { 0x0000004000000002L });
	/**
	 * Pushed before the first argument expr in functionCall; the per-COMMA argument set holds the
	 * same words.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_expr_in_functionCall578")
	public static final TokenSet FOLLOW_expr_in_functionCall578 = new TokenSet(new long[] { 0x0000000200000400L });
	/**
	 * Pushed before each argument expr that follows a COMMA in functionCall.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_expr_in_functionCall584")
	public static final TokenSet FOLLOW_expr_in_functionCall584 = new TokenSet(new long[] { 0x0000000200000400L });
	/**
	 * Pushed before main calls expr, the only call main makes.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_expr_in_main306")
	public static final TokenSet FOLLOW_expr_in_main306 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed before the bracketed expr in predicate.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_expr_in_predicate474")
	public static final TokenSet FOLLOW_expr_in_predicate474 = new TokenSet(new long[] { 0x0000000100000000L });
	/**
	 * Pushed before the bracketed expr in primaryExpr.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_expr_in_primaryExpr533")
	public static final TokenSet FOLLOW_expr_in_primaryExpr533 = new TokenSet(new long[] { 0x0000000200000000L });
	/**
	 * Pushed before pathExprNoRoot calls filterExpr; same words as the two step sets in
	 * relativeLocationPath.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_filterExpr_in_pathExprNoRoot645")
	public static final TokenSet FOLLOW_filterExpr_in_pathExprNoRoot645 = new TokenSet(new long[] { 0x0000000010000012L });
	/**
	 * Pushed before primaryExpr calls functionCall for a name.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_functionCall_in_primaryExpr558")
	public static final TokenSet FOLLOW_functionCall_in_primaryExpr558 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed before functionCall calls functionName.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_functionName_in_functionCall572")
	public static final TokenSet FOLLOW_functionName_in_functionCall572 = new TokenSet(new long[] { 0x0000000000080000L });
	/**
	 * Pushed before pathExprNoRoot calls locationPath.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_locationPath_in_pathExprNoRoot638")
	public static final TokenSet FOLLOW_locationPath_in_pathExprNoRoot638 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed before additiveExpr parses its first multiplicativeExpr operand.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_multiplicativeExpr_in_additiveExpr781")
	public static final TokenSet FOLLOW_multiplicativeExpr_in_additiveExpr781 = new TokenSet(new long[] { 0x0000000040100002L });
	/**
	 * Pushed before each multiplicativeExpr operand that follows PLUS or MINUS in additiveExpr.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_multiplicativeExpr_in_additiveExpr790")
	public static final TokenSet FOLLOW_multiplicativeExpr_in_additiveExpr790 = new TokenSet(new long[] { 0x0000000040100002L });
	/**
	 * Pushed before the recursive right operand in multiplicativeExpr's first alternative.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_multiplicativeExpr_in_multiplicativeExpr817")
	public static final TokenSet FOLLOW_multiplicativeExpr_in_multiplicativeExpr817 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed before the recursive right operand after a bare PATHSEP in multiplicativeExpr.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_multiplicativeExpr_in_multiplicativeExpr835")
	public static final TokenSet FOLLOW_multiplicativeExpr_in_multiplicativeExpr835 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed before nameTest parses the prefix of the prefix COLON MUL form.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_nCName_in_nameTest924")
	public static final TokenSet FOLLOW_nCName_in_nameTest924 = new TokenSet(new long[] { 0x0000000000000200L });
	/**
	 * Pushed before qName parses its first name part.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_nCName_in_qName867")
	public static final TokenSet FOLLOW_nCName_in_qName867 = new TokenSet(new long[] { 0x0000000000000202L });
	/**
	 * Pushed before qName parses the name part after its COLON.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_nCName_in_qName872")
	public static final TokenSet FOLLOW_nCName_in_qName872 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed before nodeTest calls nameTest.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_nameTest_in_nodeTest438")
	public static final TokenSet FOLLOW_nameTest_in_nodeTest438 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed before step calls nodeTest; the predicate and primaryExpr sets in step and filterExpr
	 * hold the same words.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_nodeTest_in_step393")
	public static final TokenSet FOLLOW_nodeTest_in_step393 = new TokenSet(new long[] { 0x0000000000008002L });
	/**
	 * Pushed before expr calls orExpr.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_orExpr_in_expr510")
	public static final TokenSet FOLLOW_orExpr_in_expr510 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed before unionExprNoRoot calls pathExprNoRoot.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_pathExprNoRoot_in_unionExprNoRoot606")
	public static final TokenSet FOLLOW_pathExprNoRoot_in_unionExprNoRoot606 = new TokenSet(new long[] { 0x0000000020000002L });
	/**
	 * Pushed before each predicate in filterExpr's loop.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_predicate_in_filterExpr672")
	public static final TokenSet FOLLOW_predicate_in_filterExpr672 = new TokenSet(new long[] { 0x0000000000008002L });
	/**
	 * Pushed before each predicate in step's loop.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_predicate_in_step395")
	public static final TokenSet FOLLOW_predicate_in_step395 = new TokenSet(new long[] { 0x0000000000008002L });
	/**
	 * Pushed before filterExpr calls primaryExpr.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_primaryExpr_in_filterExpr670")
	public static final TokenSet FOLLOW_primaryExpr_in_filterExpr670 = new TokenSet(new long[] { 0x0000000000008002L });
	/**
	 * Pushed before functionName calls qName.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_qName_in_functionName888")
	public static final TokenSet FOLLOW_qName_in_functionName888 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed before nameTest's qName alternative.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_qName_in_nameTest935")
	public static final TokenSet FOLLOW_qName_in_nameTest935 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed before variableReference parses the qName after T__36.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_qName_in_variableReference906")
	public static final TokenSet FOLLOW_qName_in_variableReference906 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed before equalityExpr parses its first relationalExpr operand.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_relationalExpr_in_equalityExpr727")
	public static final TokenSet FOLLOW_relationalExpr_in_equalityExpr727 = new TokenSet(new long[] { 0x0000002800000002L });
	/**
	 * Pushed before each relationalExpr operand that follows T__35 or T__37 in equalityExpr.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_relationalExpr_in_equalityExpr736")
	public static final TokenSet FOLLOW_relationalExpr_in_equalityExpr736 = new TokenSet(new long[] { 0x0000002800000002L });
	/**
	 * Pushed before the relative path after a leading PATHSEP in absoluteLocationPathNoroot.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_relativeLocationPath_in_absoluteLocationPathNoroot344")
	public static final TokenSet FOLLOW_relativeLocationPath_in_absoluteLocationPathNoroot344 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed before the relative path after a leading ABRPATH in absoluteLocationPathNoroot.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_relativeLocationPath_in_absoluteLocationPathNoroot353")
	public static final TokenSet FOLLOW_relativeLocationPath_in_absoluteLocationPathNoroot353 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed before locationPath's relative alternative.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_relativeLocationPath_in_locationPath321")
	public static final TokenSet FOLLOW_relativeLocationPath_in_locationPath321 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed before the relative path that may follow a filter expression in pathExprNoRoot.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_relativeLocationPath_in_pathExprNoRoot654")
	public static final TokenSet FOLLOW_relativeLocationPath_in_pathExprNoRoot654 = new TokenSet(new long[] { 0x0000000000000002L });
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_set_in_abbreviatedStep490")
	public static final TokenSet FOLLOW_set_in_abbreviatedStep490 = new TokenSet(new long[] { 0x0000000000000002L });
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_set_in_additiveExpr784")
	public static final TokenSet FOLLOW_set_in_additiveExpr784 = new TokenSet(new long[] { 0x000004101CDC30D0L });
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_set_in_equalityExpr730")
	public static final TokenSet FOLLOW_set_in_equalityExpr730 = new TokenSet(new long[] { 0x000004101CDC30D0L });
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_set_in_multiplicativeExpr809")
	public static final TokenSet FOLLOW_set_in_multiplicativeExpr809 = new TokenSet(new long[] { 0x000004101CDC30D0L });
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_set_in_multiplicativeExpr829")
	public static final TokenSet FOLLOW_set_in_multiplicativeExpr829 = new TokenSet(new long[] { 0x000004101CDC30D0L });
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_set_in_nCName948")
	public static final TokenSet FOLLOW_set_in_nCName948 = new TokenSet(new long[] { 0x0000000000000002L });
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_set_in_pathExprNoRoot648")
	public static final TokenSet FOLLOW_set_in_pathExprNoRoot648 = new TokenSet(new long[] { 0x0000040004C030C0L });
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_set_in_relationalExpr755")
	public static final TokenSet FOLLOW_set_in_relationalExpr755 = new TokenSet(new long[] { 0x000004101CDC30D0L });
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_set_in_relativeLocationPath370")
	public static final TokenSet FOLLOW_set_in_relativeLocationPath370 = new TokenSet(new long[] { 0x0000040004C030C0L });
	/**
	 * Pushed before relativeLocationPath parses its first step.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_step_in_relativeLocationPath367")
	public static final TokenSet FOLLOW_step_in_relativeLocationPath367 = new TokenSet(new long[] { 0x0000000010000012L });
	/**
	 * Pushed before each step that follows a PATHSEP or ABRPATH separator in relativeLocationPath.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_step_in_relativeLocationPath376")
	public static final TokenSet FOLLOW_step_in_relativeLocationPath376 = new TokenSet(new long[] { 0x0000000010000012L });
	/**
	 * Pushed before multiplicativeExpr calls unaryExprNoRoot.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_unaryExprNoRoot_in_multiplicativeExpr806")
	public static final TokenSet FOLLOW_unaryExprNoRoot_in_multiplicativeExpr806 = new TokenSet(new long[] { 0x0000018000400002L });
	/**
	 * Pushed before unaryExprNoRoot calls unionExprNoRoot after its MINUS tokens.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_unionExprNoRoot_in_unaryExprNoRoot854")
	public static final TokenSet FOLLOW_unionExprNoRoot_in_unaryExprNoRoot854 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed before the recursive union after PIPE in unionExprNoRoot's first alternative.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_unionExprNoRoot_in_unionExprNoRoot611")
	public static final TokenSet FOLLOW_unionExprNoRoot_in_unionExprNoRoot611 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed before the recursive union after PATHSEP PIPE in unionExprNoRoot.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_unionExprNoRoot_in_unionExprNoRoot624")
	public static final TokenSet FOLLOW_unionExprNoRoot_in_unionExprNoRoot624 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * Pushed before primaryExpr calls variableReference.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.FOLLOW_variableReference_in_primaryExpr524")
	public static final TokenSet FOLLOW_variableReference_in_primaryExpr524 = new TokenSet(new long[] { 0x0000000000000002L });
	/**
	 * GE, LBRAC, LE and LESS are 14..17, so the after-name lists in axisSpecifier and nameTest
	 * accept LBRAC through the GE..LESS range, which is what lets a predicate bracket follow a
	 * bare name.
	 */
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.GE")
	public static final int GE = 14;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.LBRAC")
	public static final int LBRAC = 15;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.LE")
	public static final int LE = 16;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.LESS")
	public static final int LESS = 17;
	/**
	 * Literal (18) sits just below LPAR (19) even though it is declared after it; unionExprNoRoot
	 * tests Literal..LPAR and multiplicativeExpr tests Literal..MINUS (18..20) as ranges, so these
	 * three must stay consecutive.
	 */
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.LPAR")
	public static final int LPAR = 19;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.Literal")
	public static final int Literal = 18;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.MINUS")
	public static final int MINUS = 20;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.MORE")
	public static final int MORE = 21;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.MUL")
	public static final int MUL = 22;
	/**
	 * MUL and NCName are tested together as the range MUL..NCName (22..23) in several first-token
	 * sets.
	 */
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.NCName")
	public static final int NCName = 23;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.NCNameChar")
	public static final int NCNameChar = 24;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.NCNameStartChar")
	public static final int NCNameStartChar = 25;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.NodeType")
	public static final int NodeType = 26;
	/**
	 * NodeType and Number form the range 26..27 in multiplicativeExpr and unionExprNoRoot, and
	 * NodeType..PATHSEP (26..28) in functionCall's argument test.
	 */
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.Number")
	public static final int Number = 27;
	/**
	 * PATHSEP, PIPE and PLUS are tested as the range 28..30 in the lists that accept a token
	 * ending a name.
	 */
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.PATHSEP")
	public static final int PATHSEP = 28;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.PIPE")
	public static final int PIPE = 29;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.PLUS")
	public static final int PLUS = 30;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.QUOT")
	public static final int QUOT = 31;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.RBRAC")
	public static final int RBRAC = 32;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.RPAR")
	public static final int RPAR = 33;
	/**
	 * The T__ constants are keywords and symbols; tokenNames maps 35 to '!=', 36 to '$', 37 to
	 * '=', 38 to 'and', 39 to 'div', 40 to 'mod', 41 to 'or' and 42 to 'processing-instruction'.
	 * Several rules compare against the bare numbers 35, 36, 37..41 and 42 rather than these
	 * names.
	 */
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.T__35")
	public static final int T__35 = 35;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.T__36")
	public static final int T__36 = 36;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.T__37")
	public static final int T__37 = 37;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.T__38")
	public static final int T__38 = 38;
	/**
	 * 'div' (39) and 'mod' (40) are adjacent, so multiplicativeExpr accepts them with the single
	 * range test T__39..T__40.
	 */
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.T__39")
	public static final int T__39 = 39;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.T__40")
	public static final int T__40 = 40;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.T__41")
	public static final int T__41 = 41;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.T__42")
	public static final int T__42 = 42;
	@Documented
	@Exported
	@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.Whitespace")
	public static final int Whitespace = 34;
	/**
	 * Optional adaptor for interface ITree Programmers can also use the
	 * AST properties created.
	 */
	@DisposeMarker
	@DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrParser.adaptor")
	protected ITreeAdaptor adaptor = new CommonTreeAdaptor();
	/**
	 * Grammar names array provider.
	 */
	@Exported
	@Constant
	@Static
	@DocReference(value = "F:Aspose.Html.Dom.Grammar.XPathAntlrParser.tokenNames")
	public static final String[] tokenNames = new String[] { "<invalid>", "<EOR>", "<DOWN>", "<UP>", "ABRPATH", "APOS", "AT", "AxisName", "CC", "COLON", "COMMA", "Digits", "DOT", "DOTDOT", "GE", "LBRAC",
			"LE", "LESS", "Literal", "LPAR", "MINUS", "MORE", "MUL", "NCName", "NCNameChar", "NCNameStartChar", "NodeType", "Number", "PATHSEP", "PIPE", "PLUS", "QUOT", "RBRAC", "RPAR", "Whitespace",
			"'!='", "'$'", "'='", "'and'", "'div'", "'mod'", "'or'", "'processing-instruction'" };

	/**
	 * Get grammar filename property.
	 */
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(value = "P:Aspose.Html.Dom.Grammar.XPathAntlrParser.GrammarFileName")
	@Override
	public String getGrammarFileName() {
		return "XPathAntlr.g";
	}

	/**
	 * Get grammar names.
	 */
	@PropertyMarker
	@ApiOverride
	@Exported
	@DocReference(value = "P:Aspose.Html.Dom.Grammar.XPathAntlrParser.TokenNames")
	@Override
	public String[] getTokenNames() {
		// Returns the shared static array itself, not a copy, so writing into it changes the names
		// every instance reports.
		return tokenNames;
	}

	/**
	 * Get tree adaptor.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Dom.Grammar.XPathAntlrParser.TreeAdaptor")
	public final ITreeAdaptor getTreeAdaptor() {
		return adaptor;
	}

	/**
	 * Set tree adaptor.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Dom.Grammar.XPathAntlrParser.TreeAdaptor")
	public final void setTreeAdaptor(ITreeAdaptor adaptor) {
		// Every rule reads this field directly on each call, so the new adaptor is used from the
		// next node created; switching it while a parse runs would mix two adaptors' nodes in one
		// tree. parse() casts the final tree to ITree, so the adaptor's nodes must implement
		// ITree, and null makes the first adaptor.nil() call throw NullPointerException.
		this.adaptor = adaptor;
	}

	/**
	 * Constructor for {@link XPathAntlrParser} that creates recognizer with specified token stream 
	 */
	@Exported
	@DocReference(value="M:Aspose.Html.Dom.Grammar.XPathAntlrParser.#ctor(ITokenStream)")
	public XPathAntlrParser(TokenStream input) {
		// A new RecognizerSharedState is created here, so this parser shares its errorRecovery
		// flag and _fsp counter with no other recognizer.
		this(input, new RecognizerSharedState());
	}

	/**
	 * Constructor for {@link XPathAntlrParser} that creates recognizer with specified token stream and record state. 
	 */
	@Exported
	@DocReference(value="M:Aspose.Html.Dom.Grammar.XPathAntlrParser.#ctor(ITokenStream,RecognizerSharedState)")
	public XPathAntlrParser(TokenStream input, RecognizerSharedState state) {
		// Passing an existing state lets several recognizers share it; the rules read and write
		// state.errorRecovery and state._fsp directly.
		super(input, state);
		initializeCyclicDFAs();
	}

	@Internal2
	@DocReference(value="M:Aspose.Html.Dom.Grammar.XPathAntlrParser.InitializeCyclicDFAs()")
	private void initializeCyclicDFAs() {
	}

	/**
	 * Parse specified input via parser.
	 */
	@Exported
	@DocReference(value="M:Aspose.Html.Dom.Grammar.XPathAntlrParser.Parse()")
	public final ITree parse() {
		// Returns main's tree cast to ITree. A syntax error inside a rule does not surface as an
		// exception here: the affected rule stores an error node, which ends up in the returned
		// tree.
		return (ITree) main().getTree();
	}

	/**
	 * Matches one DOT or DOTDOT token and wraps it as the rule's tree. Only step calls it, and
	 * only after its own lookahead has seen one of the two tokens. Example: for DOTDOT PATHSEP it
	 * consumes DOTDOT and leaves PATHSEP for relativeLocationPath's loop.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.abbreviatedStep()")
	@Internal2
	private AbbreviatedStepReturn abbreviatedStep() {
		AbbreviatedStepReturn retval = new AbbreviatedStepReturn();
		// The start token is read before anything is consumed and the stop token later with
		// LT(-1), the last consumed token, so start..stop spans exactly the tokens this rule took;
		// every rule follows this pattern.
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			root = adaptor.nil();

			// DOT | DOTDOT
			IToken set1 = input.LT(1);
			// The range test depends on DOT and DOTDOT being the consecutive codes 12 and 13.
			if (input.LA(1) < DOT || input.LA(1) > DOTDOT) {
				MismatchedSetException mse = new MismatchedSetException(null, input);
				throw mse;
			}
			// The token is consumed directly rather than through match, and the rule then clears
			// state.errorRecovery itself; the same inline pattern appears wherever a rule accepts
			// one of a set of tokens.
			input.consume();
			adaptor.addChild(root, adaptor.create(set1));
			state.errorRecovery = false;

			retval.setStop(input.LT(-1));
			// rulePostProcessing receives the nil root with its children, and its result rather
			// than root becomes the rule's tree; setTokenBoundaries then tags that tree with the
			// start and stop tokens.
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			// Error path shared by every rule: the exception is reported, recover moves the stream
			// on, and an error node spanning the start token to the last consumed token replaces
			// the tree. Nothing is rethrown, so the caller adds that node as an ordinary child and
			// keeps parsing.
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Parses a relative path led by one PATHSEP or one ABRPATH and keeps that leading token as the
	 * first child. locationPath picks it only when one of those tokens is next. A PATHSEP with no
	 * step after it gets an error node from step, because step needs an axis, a name, a node type
	 * or a dot.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.absoluteLocationPathNoroot()")
	@Internal2
	private AbsoluteLocationPathNorootReturn absoluteLocationPathNoroot() {
		AbsoluteLocationPathNorootReturn retval = new AbsoluteLocationPathNorootReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			// One token decides: PATHSEP gives alternative 1, ABRPATH alternative 2, and anything
			// else throws NoViableAltException into this rule's catch.
			int alt2 = 2;
			int LA2_0 = input.LA(1);

			if ((LA2_0 == PATHSEP)) {
				alt2 = 1;
			} else if ((LA2_0 == ABRPATH)) {
				alt2 = 2;
			} else {
				NoViableAltException nvae = new NoViableAltException("", 2, 0, input);
				throw nvae;
			}
			switch (alt2) {
			case 1:
				// PATHSEP relativeLocationPath
				{
					root = adaptor.nil();
					IToken PATHSEP1 = (IToken) match(input, PATHSEP, FOLLOW_PATHSEP_in_absoluteLocationPathNoroot342);
					Object PATHSEP1_tree = (Object) adaptor.create(PATHSEP1);
					adaptor.addChild(root, PATHSEP1_tree);

					// Each pushFollow before a sub-rule call is paired with the state._fsp
					// decrement right after it returns. Keep the pair adjacent and balanced, or
					// the shared counter stays off for every later call in the parse.
					pushFollow(FOLLOW_relativeLocationPath_in_absoluteLocationPathNoroot344);
					RelativeLocationPathReturn relativeLocationPath2 = relativeLocationPath();
					state._fsp--;
					adaptor.addChild(root, relativeLocationPath2.getTree());
				}
				break;
			case 2:
				// ABRPATH relativeLocationPath
				{
					root = adaptor.nil();
					IToken ABRPATH3 = (IToken) match(input, ABRPATH, FOLLOW_ABRPATH_in_absoluteLocationPathNoroot351);
					Object ABRPATH3_tree = (Object) adaptor.create(ABRPATH3);
					adaptor.addChild(root, ABRPATH3_tree);

					pushFollow(FOLLOW_relativeLocationPath_in_absoluteLocationPathNoroot353);
					RelativeLocationPathReturn relativeLocationPath4 = relativeLocationPath();
					state._fsp--;
					adaptor.addChild(root, relativeLocationPath4.getTree());
				}
				break;
			}
			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Parses one multiplicativeExpr and then any number of PLUS or MINUS operator-operand pairs,
	 * appending them all as siblings in input order. Example: a PLUS b MINUS c gives children a,
	 * PLUS, b, MINUS, c under one root, so grouping is left to whoever reads the tree.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.additiveExpr()")
	@Internal2
	private AdditiveExprReturn additiveExpr() {
		AdditiveExprReturn retval = new AdditiveExprReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			root = adaptor.nil();

			pushFollow(FOLLOW_multiplicativeExpr_in_additiveExpr781);
			MultiplicativeExprReturn multiplicativeExpr17 = multiplicativeExpr();
			state._fsp--;
			adaptor.addChild(root, multiplicativeExpr17.getTree());

			// ( ( PLUS | MINUS ) multiplicativeExpr )*
			loop18: do {
				// The loop continues only while MINUS or PLUS is next; any other token, including
				// EOF, ends it without error and is left for the caller.
				int alt18 = 2;
				int LA18_0 = input.LA(1);
				if (LA18_0 == MINUS || LA18_0 == PLUS) {
					alt18 = 1;
				}
				switch (alt18) {
				case 1: {
					IToken set19 = input.LT(1);
					if (input.LA(1) != MINUS && input.LA(1) != PLUS) {
						MismatchedSetException mse = new MismatchedSetException(null, input);
						throw mse;
					}
					input.consume();
					adaptor.addChild(root, adaptor.create(set19));
					state.errorRecovery = false;

					// The right operand is a full multiplicativeExpr, which may begin with unary
					// minus: in a MINUS MINUS b the first MINUS is taken here as the operator and
					// the second inside unaryExprNoRoot.
					pushFollow(FOLLOW_multiplicativeExpr_in_additiveExpr790);
					MultiplicativeExprReturn multiplicativeExpr20 = multiplicativeExpr();
					state._fsp--;
					adaptor.addChild(root, multiplicativeExpr20.getTree());
				}
					break;
				default:
					break loop18;
				}
			} while (true);

			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Parses equalityExpr operands separated by T__38 ('and' in tokenNames) and keeps operands and
	 * keyword tokens as flat siblings. orExpr calls this rule for each of its operands, so 'and'
	 * groups tighter than 'or'.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.andExpr()")
	@Internal2
	private AndExprReturn andExpr() {
		AndExprReturn retval = new AndExprReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			root = adaptor.nil();

			pushFollow(FOLLOW_equalityExpr_in_andExpr706);
			EqualityExprReturn equalityExpr23 = equalityExpr();
			state._fsp--;
			adaptor.addChild(root, equalityExpr23.getTree());

			// ( 'and' equalityExpr )*
			loop24: do {
				int alt24 = 2;
				if (input.LA(1) == T__38) {
					alt24 = 1;
				}
				switch (alt24) {
				case 1: {
					// The keyword goes through match with its FOLLOW set, whereas the operator
					// sets in equalityExpr, relationalExpr and additiveExpr are checked and
					// consumed inline.
					IToken T__381 = (IToken) match(input, T__38, FOLLOW_38_in_andExpr709);
					Object T__381_tree = (Object) adaptor.create(T__381);
					adaptor.addChild(root, T__381_tree);

					pushFollow(FOLLOW_equalityExpr_in_andExpr711);
					EqualityExprReturn equalityExpr25 = equalityExpr();
					state._fsp--;
					adaptor.addChild(root, equalityExpr25.getTree());
				}
					break;
				default:
					break loop24;
				}
			} while (true);

			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Yields either AxisName CC or an optional AT, which may consume nothing. After an AxisName it
	 * needs a second token: CC picks the explicit axis, and a token that can end a name picks the
	 * empty form, so nodeTest will read the AxisName as a name. Example: AxisName CC NCName gives
	 * alternative 1; AxisName LBRAC gives alternative 2 and consumes nothing.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.axisSpecifier()")
	@Internal2
	private AxisSpecifierReturn axisSpecifier() {
		AxisSpecifierReturn retval = new AxisSpecifierReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			int alt4 = 2;
			int LA4_0 = input.LA(1);

			if ((LA4_0 == AxisName)) {
				int LA4_1 = input.LA(2);

				// The second list covers EOF, ABRPATH, COLON, COMMA, GE..LESS (which includes
				// LBRAC), MINUS..MUL, PATHSEP..PLUS, RBRAC, RPAR, 35 and 37..41; an AxisName
				// followed by LPAR or another name matches neither list and throws
				// NoViableAltException.
				if ((LA4_1 == CC)) {
					alt4 = 1;
				} else if ((LA4_1 == EOF || LA4_1 == ABRPATH || (LA4_1 >= COLON && LA4_1 <= COMMA) || (LA4_1 >= GE && LA4_1 <= LESS) || (LA4_1 >= MINUS && LA4_1 <= MUL)
						|| (LA4_1 >= PATHSEP && LA4_1 <= PLUS) || (LA4_1 >= RBRAC && LA4_1 <= RPAR) || LA4_1 == 35 || (LA4_1 >= 37 && LA4_1 <= 41))) {
					alt4 = 2;
				} else {
					NoViableAltException nvae = new NoViableAltException("", 7, 1, input);
					throw nvae;
				}
			} else if ((LA4_0 == AT || LA4_0 == MUL || LA4_0 == NCName || LA4_0 == NodeType || LA4_0 == 42)) {
				alt4 = 2;
			} else {
				NoViableAltException nvae = new NoViableAltException("", 7, 0, input);
				throw nvae;
			}
			switch (alt4) {
			case 1:
				// AxisName CC
				{
					root = adaptor.nil();
					IToken AxisName26 = (IToken) match(input, AxisName, FOLLOW_AxisName_in_axisSpecifier417);
					Object AxisName26_tree = (Object) adaptor.create(AxisName26);
					adaptor.addChild(root, AxisName26_tree);

					IToken CC27 = (IToken) match(input, CC, FOLLOW_CC_in_axisSpecifier419);
					Object CC27_tree = (Object) adaptor.create(CC27);
					adaptor.addChild(root, CC27_tree);
				}
				break;
			case 2:
				// (AT)?
				{
					// When no AT follows, the root stays empty, the start token is the node test's
					// first token and LT(-1) is the token before it, so start lies after stop in
					// this rule's result.
					root = adaptor.nil();
					int alt3 = 2;
					int LA3_0 = input.LA(1);

					if ((LA3_0 == AT)) {
						alt3 = 1;
					}
					switch (alt3) {
					case 1:
						{
							IToken AT28 = (IToken) match(input, AT, FOLLOW_AT_in_axisSpecifier426);
							Object AT28_tree = (Object) adaptor.create(AT28);
							adaptor.addChild(root, AT28_tree);
						}
						break;
					}
				}
				break;
			}
			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Parses relationalExpr operands joined by T__35 or T__37 ('!=' and '=' in tokenNames),
	 * checking and consuming each operator inline and placing it between its operands. Example: a
	 * T__37 b T__35 c gives children a, T__37, b, T__35, c under one root.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.equalityExpr()")
	@Internal2
	private EqualityExprReturn equalityExpr() {
		EqualityExprReturn retval = new EqualityExprReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			root = adaptor.nil();

			pushFollow(FOLLOW_relationalExpr_in_equalityExpr727);
			RelationalExprReturn relationalExpr38 = relationalExpr();
			state._fsp--;
			adaptor.addChild(root, relationalExpr38.getTree());

			// ( ( '!=' | '=' ) relationalExpr )*
			loop39: do {
				int alt39 = 2;
				int LA39_0 = input.LA(1);
				if (LA39_0 == T__35 || LA39_0 == T__37) {
					alt39 = 1;
				}
				switch (alt39) {
				case 1: {
					IToken set45 = input.LT(1);
					if (input.LA(1) != T__35 && input.LA(1) != T__37) {
						MismatchedSetException mse = new MismatchedSetException(null, input);
						throw mse;
					}
					input.consume();
					adaptor.addChild(root, adaptor.create(set45));
					state.errorRecovery = false;

					pushFollow(FOLLOW_relationalExpr_in_equalityExpr736);
					RelationalExprReturn relationalExpr46 = relationalExpr();
					state._fsp--;
					adaptor.addChild(root, relationalExpr46.getTree());
				}
					break;
				default:
					break loop39;
				}
			} while (true);

			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Single-alternative wrapper around orExpr. main, predicate, primaryExpr (inside brackets) and
	 * functionCall (for each argument) all enter expressions through this rule, so the top
	 * precedence level is changed here alone.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.expr()")
	@Internal2
	private ExprReturn expr() {
		ExprReturn retval = new ExprReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			root = adaptor.nil();

			pushFollow(FOLLOW_orExpr_in_expr510);
			OrExprReturn orExpr48 = orExpr();
			state._fsp--;
			adaptor.addChild(root, orExpr48.getTree());

			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Parses one primaryExpr followed by zero or more predicates, each added as a sibling after
	 * the primary. Only pathExprNoRoot's second alternative calls it. Example: Literal LBRAC
	 * Number RBRAC LBRAC Number RBRAC gives the literal's tree followed by two predicate trees.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.filterExpr()")
	@Internal2
	private FilterExprReturn filterExpr() {
		FilterExprReturn retval = new FilterExprReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			root = adaptor.nil();

			pushFollow(FOLLOW_primaryExpr_in_filterExpr670);
			PrimaryExprReturn primaryExpr51 = primaryExpr();
			state._fsp--;
			adaptor.addChild(root, primaryExpr51.getTree());

			// ( predicate )*
			loop52: do {
				int alt52 = 2;
				// LBRAC is the only token that continues the loop; anything else ends the list
				// without error.
				if (input.LA(1) == LBRAC) {
					alt52 = 1;
				}
				switch (alt52) {
				case 1: {
					pushFollow(FOLLOW_predicate_in_filterExpr672);
					PredicateReturn predicate53 = predicate();
					state._fsp--;
					adaptor.addChild(root, predicate53.getTree());
				}
					break;
				default:
					break loop52;
				}
			} while (true);

			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Parses a function name, LPAR, an optional comma-separated list of expr arguments and RPAR,
	 * keeping LPAR, each COMMA and RPAR as child nodes beside the argument trees. Example: NCName
	 * LPAR Number COMMA Literal RPAR gives name, LPAR, expr, COMMA, expr, RPAR; an empty list
	 * gives name, LPAR, RPAR.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.functionCall()")
	@Internal2
	private FunctionCallReturn functionCall() {
		FunctionCallReturn retval = new FunctionCallReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			root = adaptor.nil();

			pushFollow(FOLLOW_functionName_in_functionCall572);
			FunctionNameReturn functionName55 = functionName();
			state._fsp--;
			adaptor.addChild(root, functionName55.getTree());

			IToken LPAR56 = (IToken) match(input, LPAR, FOLLOW_LPAR_in_functionCall574);
			Object LPAR56_tree = (Object) adaptor.create(LPAR56);
			adaptor.addChild(root, LPAR56_tree);

			// ( expr ( COMMA expr )* )?
			int alt58 = 2;
			// The argument list is entered only when the next token can start an expression:
			// ABRPATH, AT..AxisName, DOT..DOTDOT, Literal..MINUS, MUL..NCName, NodeType..PATHSEP,
			// 36 or 42. Anything else, RPAR included, goes straight to the RPAR match, so a
			// leading COMMA is left for that match.
			int LA58_0 = input.LA(1);
			if (LA58_0 == ABRPATH || (LA58_0 >= AT && LA58_0 <= AxisName) || (LA58_0 >= DOT && LA58_0 <= DOTDOT) || (LA58_0 >= Literal && LA58_0 <= MINUS)
					|| (LA58_0 >= MUL && LA58_0 <= NCName) || (LA58_0 >= NodeType && LA58_0 <= PATHSEP) || LA58_0 == 36 || LA58_0 == 42) {
				alt58 = 1;
			}
			switch (alt58) {
			case 1: {
				pushFollow(FOLLOW_expr_in_functionCall578);
				ExprReturn expr57 = expr();
				state._fsp--;
				adaptor.addChild(root, expr57.getTree());

				loop61: do {
					int alt61 = 2;
					// Each COMMA commits to another argument; a COMMA directly before RPAR hands
					// RPAR to expr, whose multiplicativeExpr decision has no alternative for it
					// and yields an error node.
					if (input.LA(1) == COMMA) {
						alt61 = 1;
					}
					switch (alt61) {
					case 1: {
						IToken COMMA62 = (IToken) match(input, COMMA, FOLLOW_COMMA_in_functionCall582);
						Object COMMA62_tree = (Object) adaptor.create(COMMA62);
						adaptor.addChild(root, COMMA62_tree);

						pushFollow(FOLLOW_expr_in_functionCall584);
						ExprReturn expr63 = expr();
						state._fsp--;
						adaptor.addChild(root, expr63.getTree());
					}
						break;
					default:
						break loop61;
					}
				} while (true);
			}
				break;
			}

			IToken RPAR64 = (IToken) match(input, RPAR, FOLLOW_RPAR_in_functionCall592);
			Object RPAR64_tree = (Object) adaptor.create(RPAR64);
			adaptor.addChild(root, RPAR64_tree);

			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Wraps qName, so a function name is an AxisName or NCName with an optional COLON and second
	 * name part. Only functionCall calls it.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.functionName()")
	@Internal2
	private FunctionNameReturn functionName() {
		FunctionNameReturn retval = new FunctionNameReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			root = adaptor.nil();

			pushFollow(FOLLOW_qName_in_functionName888);
			QNameReturn qName67 = qName();
			state._fsp--;
			adaptor.addChild(root, qName67.getTree());

			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Chooses between a relative path and one led by PATHSEP or ABRPATH using the first token
	 * alone, then places the chosen sub-rule's tree under a new root. The relative set (AT,
	 * AxisName, DOT, DOTDOT, MUL, NCName, NodeType, 42) is exactly the set step accepts as its
	 * first token.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.locationPath()")
	@Internal2
	private LocationPathReturn locationPath() {
		LocationPathReturn retval = new LocationPathReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			int alt1 = 2;
			int LA1_0 = input.LA(1);

			if (((LA1_0 >= AT && LA1_0 <= AxisName) || (LA1_0 >= DOT && LA1_0 <= DOTDOT) || (LA1_0 >= MUL && LA1_0 <= NCName) || LA1_0 == NodeType || LA1_0 == 42)) {
				alt1 = 1;
			} else if ((LA1_0 == PATHSEP || LA1_0 == ABRPATH)) {
				alt1 = 2;
			} else {
				NoViableAltException nvae = new NoViableAltException("", 1, 0, input);
				throw nvae;
			}
			switch (alt1) {
			case 1:
				// relativeLocationPath
				{
					root = adaptor.nil();
					pushFollow(FOLLOW_relativeLocationPath_in_locationPath321);
					RelativeLocationPathReturn relativeLocationPath70 = relativeLocationPath();
					state._fsp--;
					adaptor.addChild(root, relativeLocationPath70.getTree());
				}
				break;
			case 2:
				// absoluteLocationPathNoroot
				{
					root = adaptor.nil();
					pushFollow(FOLLOW_absoluteLocationPathNoroot_in_locationPath328);
					AbsoluteLocationPathNorootReturn absoluteLocationPathNoroot73 = absoluteLocationPathNoroot();
					state._fsp--;
					adaptor.addChild(root, absoluteLocationPathNoroot73.getTree());
				}
				break;
			}
			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Entry rule behind parse(): parses exactly one expr and stops without matching EOF, so tokens
	 * left after a complete expression stay unread in the stream and cause no error here.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.main()")
	@Internal2
	private MainReturn main() {
		MainReturn retval = new MainReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			root = adaptor.nil();

			pushFollow(FOLLOW_expr_in_main306);
			ExprReturn expr76 = expr();
			state._fsp--;
			adaptor.addChild(root, expr76.getTree());

			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Parses either a unary operand optionally followed by MUL, T__39 or T__40 ('div', 'mod') and
	 * another multiplicativeExpr, or a bare PATHSEP optionally followed by 'div' or 'mod' and
	 * another multiplicativeExpr. The right side recurses into this rule, so a MUL b MUL c nests
	 * as a, MUL and a subtree for b MUL c, unlike the flat lists of additiveExpr.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.multiplicativeExpr()")
	@Internal2
	private MultiplicativeExprReturn multiplicativeExpr() {
		MultiplicativeExprReturn retval = new MultiplicativeExprReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			int alt7 = 2;
			int LA7_0 = input.LA(1);

			// First-token set for the unary alternative: every token that can start
			// unaryExprNoRoot except PATHSEP, which needs a second token. MINUS is included
			// because unaryExprNoRoot accepts leading minus signs.
			if ((LA7_0 == ABRPATH || (LA7_0 >= AT && LA7_0 <= AxisName) || (LA7_0 >= DOT && LA7_0 <= DOTDOT) || (LA7_0 >= Literal && LA7_0 <= MINUS)
					|| (LA7_0 >= MUL && LA7_0 <= NCName) || (LA7_0 >= NodeType && LA7_0 <= Number) || LA7_0 == 36 || LA7_0 == 42)) {
				alt7 = 1;
			} else if ((LA7_0 == PATHSEP)) {
				// a leading PATHSEP belongs to a path unless an operator follows it
				int LA7_2 = input.LA(2);

				// A step start or PIPE after PATHSEP selects the unary alternative, where
				// unionExprNoRoot builds a path or a PATHSEP PIPE union. Examples: PATHSEP NCName
				// and PATHSEP PIPE give 1, and PATHSEP MUL also gives 1 because MUL starts a name
				// test.
				if (((LA7_2 >= AT && LA7_2 <= AxisName) || (LA7_2 >= DOT && LA7_2 <= DOTDOT) || (LA7_2 >= MUL && LA7_2 <= NCName) || LA7_2 == NodeType || LA7_2 == PIPE || LA7_2 == 42)) {
					alt7 = 1;
				} else if ((LA7_2 == EOF || LA7_2 == COMMA || LA7_2 == GE || (LA7_2 >= LE && LA7_2 <= LESS) || (LA7_2 >= MINUS && LA7_2 <= MORE) || LA7_2 == PLUS
						|| (LA7_2 >= RBRAC && LA7_2 <= RPAR) || LA7_2 == 35 || (LA7_2 >= 37 && LA7_2 <= 41))) {
					// Only EOF, COMMA, GE, LE, LESS, MINUS, MORE, PLUS, RBRAC, RPAR, 35 and 37..41
					// make the bare PATHSEP an operand of its own; other tokens, such as LBRAC or
					// Literal after PATHSEP, throw NoViableAltException. Example: PATHSEP PLUS
					// Number gives alternative 2.
					alt7 = 2;
				} else {
					NoViableAltException nvae = new NoViableAltException("", 24, 2, input);
					throw nvae;
				}
			} else {
				NoViableAltException nvae = new NoViableAltException("", 24, 0, input);
				throw nvae;
			}
			switch (alt7) {
			case 1:
				// unaryExprNoRoot ( ( MUL | 'div' | 'mod' ) multiplicativeExpr )?
				{
					root = adaptor.nil();

					pushFollow(FOLLOW_unaryExprNoRoot_in_multiplicativeExpr806);
					UnaryExprNorootReturn unaryExprNoRoot81 = unaryExprNoRoot();
					state._fsp--;
					adaptor.addChild(root, unaryExprNoRoot81.getTree());

					int alt82 = 2;
					int LA82_0 = input.LA(1);
					// MUL, T__39 or T__40 after the operand commits to the optional right side;
					// without one, the operand alone is the result.
					if (LA82_0 == MUL || (LA82_0 >= T__39 && LA82_0 <= T__40)) {
						alt82 = 1;
					}
					switch (alt82) {
					case 1: {
						IToken set86 = input.LT(1);
						if (input.LA(1) != MUL && (input.LA(1) < T__39 || input.LA(1) > T__40)) {
							MismatchedSetException mse = new MismatchedSetException(null, input);
							throw mse;
						}
						input.consume();
						adaptor.addChild(root, adaptor.create(set86));
						state.errorRecovery = false;

						// Recursion instead of a loop makes the right side one nested tree, so a
						// chain of n operators nests n levels deep, each level a Java stack frame.
						pushFollow(FOLLOW_multiplicativeExpr_in_multiplicativeExpr817);
						MultiplicativeExprReturn multiplicativeExpr88 = multiplicativeExpr();
						state._fsp--;
						adaptor.addChild(root, multiplicativeExpr88.getTree());
					}
						break;
					}
				}
				break;
			case 2:
				// PATHSEP ( ( 'div' | 'mod' ) multiplicativeExpr )?
				{
					// The PATHSEP token itself becomes the operand node; only 'div' or 'mod' may
					// follow it here, since PATHSEP MUL was routed to the first alternative.
					root = adaptor.nil();

					IToken PATHSEP87 = (IToken) match(input, PATHSEP, FOLLOW_PATHSEP_in_multiplicativeExpr826);
					Object PATHSEP87_tree = (Object) adaptor.create(PATHSEP87);
					adaptor.addChild(root, PATHSEP87_tree);

					int alt90 = 2;
					int LA90_0 = input.LA(1);
					if (LA90_0 >= T__39 && LA90_0 <= T__40) {
						alt90 = 1;
					}
					switch (alt90) {
					case 1: {
						IToken set94 = input.LT(1);
						if (input.LA(1) < T__39 || input.LA(1) > T__40) {
							MismatchedSetException mse = new MismatchedSetException(null, input);
							throw mse;
						}
						input.consume();
						adaptor.addChild(root, adaptor.create(set94));
						state.errorRecovery = false;

						pushFollow(FOLLOW_multiplicativeExpr_in_multiplicativeExpr835);
						MultiplicativeExprReturn multiplicativeExpr95 = multiplicativeExpr();
						state._fsp--;
						adaptor.addChild(root, multiplicativeExpr95.getTree());
					}
						break;
					}
				}
				break;
			}
			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Accepts one AxisName or NCName token as a name part, so a token lexed as AxisName still
	 * serves as an ordinary name in qName and nameTest. Any other token throws
	 * MismatchedSetException into this rule's catch.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.nCName()")
	@Internal2
	private NCNameReturn nCName() {
		NCNameReturn retval = new NCNameReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			root = adaptor.nil();

			// AxisName | NCName
			IToken set99 = input.LT(1);
			if (input.LA(1) != AxisName && input.LA(1) != NCName) {
				MismatchedSetException mse = new MismatchedSetException(null, input);
				throw mse;
			}
			input.consume();
			adaptor.addChild(root, adaptor.create(set99));
			state.errorRecovery = false;

			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Chooses among a bare MUL, a prefix COLON MUL wildcard, and a qName, looking up to three
	 * tokens ahead. Examples: MUL gives 1; NCName COLON MUL gives 2; NCName COLON NCName gives 3
	 * as a prefixed qName; NCName PATHSEP gives 3 as an unprefixed qName.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.nameTest()")
	@Internal2
	private NameTestReturn nameTest() {
		NameTestReturn retval = new NameTestReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			int alt8 = 3;
			int LA8_0 = input.LA(1);

			if ((LA8_0 == MUL)) {
				alt8 = 1;
			} else if ((LA8_0 == AxisName || LA8_0 == NCName)) {
				int LA8_2 = input.LA(2);

				// Both the prefixed wildcard and the prefixed qName share their first two tokens,
				// so a COLON forces a look at the third.
				if ((LA8_2 == COLON)) {
					int LA8_3 = input.LA(3);

					if ((LA8_3 == MUL)) {
						alt8 = 2;
					} else if ((LA8_3 == AxisName || LA8_3 == NCName)) {
						alt8 = 3;
					} else {
						NoViableAltException nvae = new NoViableAltException("", 27, 3, input);
						throw nvae;
					}
				} else if ((LA8_2 == EOF || LA8_2 == ABRPATH || LA8_2 == COMMA || (LA8_2 >= GE && LA8_2 <= LESS) || (LA8_2 >= MINUS && LA8_2 <= MUL) || (LA8_2 >= PATHSEP && LA8_2 <= PLUS)
						|| (LA8_2 >= RBRAC && LA8_2 <= RPAR) || LA8_2 == 35 || (LA8_2 >= 37 && LA8_2 <= 41))) {
					// Without a COLON the name must be followed by a token that can end it (the
					// same family as in axisSpecifier, LBRAC included); LPAR after the name throws
					// here, as in PATHSEP NCName LPAR reaching nameTest through step.
					alt8 = 3;
				} else {
					NoViableAltException nvae = new NoViableAltException("", 27, 2, input);
					throw nvae;
				}
			} else {
				NoViableAltException nvae = new NoViableAltException("", 27, 0, input);
				throw nvae;
			}
			switch (alt8) {
			case 1:
				// MUL
				{
					root = adaptor.nil();
					IToken MUL102 = (IToken) match(input, MUL, FOLLOW_MUL_in_nameTest917);
					Object MUL102_tree = (Object) adaptor.create(MUL102);
					adaptor.addChild(root, MUL102_tree);
				}
				break;
			case 2:
				// nCName COLON MUL
				{
					root = adaptor.nil();
					pushFollow(FOLLOW_nCName_in_nameTest924);
					NCNameReturn nCName106 = nCName();
					state._fsp--;
					adaptor.addChild(root, nCName106.getTree());

					IToken COLON108 = (IToken) match(input, COLON, FOLLOW_COLON_in_nameTest926);
					Object COLON108_tree = (Object) adaptor.create(COLON108);
					adaptor.addChild(root, COLON108_tree);

					IToken MUL110 = (IToken) match(input, MUL, FOLLOW_MUL_in_nameTest928);
					Object MUL110_tree = (Object) adaptor.create(MUL110);
					adaptor.addChild(root, MUL110_tree);
				}
				break;
			case 3:
				// qName
				{
					root = adaptor.nil();
					pushFollow(FOLLOW_qName_in_nameTest935);
					QNameReturn qName111 = qName();
					state._fsp--;
					adaptor.addChild(root, qName111.getTree());
				}
				break;
			}
			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Picks nameTest for AxisName, MUL or NCName, a single NodeType token, or the four-token form
	 * 42 LPAR Literal RPAR (42 is 'processing-instruction' in tokenNames), using the first token
	 * alone. Each token of the four-token form becomes its own child node.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.nodeTest()")
	@Internal2
	private NodeTestReturn nodeTest() {
		NodeTestReturn retval = new NodeTestReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			int alt9 = 3;
			int LA9_0 = input.LA(1);

			if ((LA9_0 == AxisName || LA9_0 == MUL || LA9_0 == NCName)) {
				alt9 = 1;
			} else if ((LA9_0 == NodeType)) {
				alt9 = 2;
			} else if ((LA9_0 == 42)) {
				alt9 = 3;
			} else {
				NoViableAltException nvae = new NoViableAltException("", 8, 0, input);
				throw nvae;
			}
			switch (alt9) {
			case 1:
				// nameTest
				{
					root = adaptor.nil();
					pushFollow(FOLLOW_nameTest_in_nodeTest438);
					NameTestReturn nameTest114 = nameTest();
					state._fsp--;
					adaptor.addChild(root, nameTest114.getTree());
				}
				break;
			case 2:
				// NodeType
				{
					root = adaptor.nil();
					IToken NodeType117 = (IToken) match(input, NodeType, FOLLOW_NodeType_in_nodeTest445);
					Object NodeType117_tree = (Object) adaptor.create(NodeType117);
					adaptor.addChild(root, NodeType117_tree);
				}
				break;
			case 3:
				// 'processing-instruction' LPAR Literal RPAR
				{
					root = adaptor.nil();
					IToken T__42125 = (IToken) match(input, 42, FOLLOW_42_in_nodeTest452);
					Object T__42125_tree = (Object) adaptor.create(T__42125);
					adaptor.addChild(root, T__42125_tree);

					IToken LPAR126 = (IToken) match(input, LPAR, FOLLOW_LPAR_in_nodeTest454);
					Object LPAR126_tree = (Object) adaptor.create(LPAR126);
					adaptor.addChild(root, LPAR126_tree);

					IToken Literal128 = (IToken) match(input, Literal, FOLLOW_Literal_in_nodeTest456);
					Object Literal128_tree = (Object) adaptor.create(Literal128);
					adaptor.addChild(root, Literal128_tree);

					IToken RPAR130 = (IToken) match(input, RPAR, FOLLOW_RPAR_in_nodeTest458);
					Object RPAR130_tree = (Object) adaptor.create(RPAR130);
					adaptor.addChild(root, RPAR130_tree);
				}
				break;
			}
			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Lowest binary level below expr: andExpr operands separated by T__41 ('or' in tokenNames),
	 * kept as flat siblings. Example: a T__41 b T__38 c gives children a, T__41 and one andExpr
	 * subtree holding b, T__38, c, because andExpr consumes the 'and' before control returns here.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.orExpr()")
	@Internal2
	private OrExprReturn orExpr() {
		OrExprReturn retval = new OrExprReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			root = adaptor.nil();

			pushFollow(FOLLOW_andExpr_in_orExpr686);
			AndExprReturn andExpr137 = andExpr();
			state._fsp--;
			adaptor.addChild(root, andExpr137.getTree());

			// ( 'or' andExpr )*
			loop138: do {
				int alt138 = 2;
				if (input.LA(1) == T__41) {
					alt138 = 1;
				}
				switch (alt138) {
				case 1: {
					IToken T__41135 = (IToken) match(input, T__41, FOLLOW_41_in_orExpr689);
					Object T__41135_tree = (Object) adaptor.create(T__41135);
					adaptor.addChild(root, T__41135_tree);

					pushFollow(FOLLOW_andExpr_in_orExpr691);
					AndExprReturn andExpr141 = andExpr();
					state._fsp--;
					adaptor.addChild(root, andExpr141.getTree());
				}
					break;
				default:
					break loop138;
				}
			} while (true);

			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Decides whether the operand is a location path or a filter expression and parses it; the
	 * filter branch may be followed by one PATHSEP or ABRPATH and a relative path. AxisName and
	 * NCName need up to four tokens, since a name is a function call only when LPAR follows it or
	 * its prefixed form. Examples: NCName LPAR gives 2; NCName LBRAC gives 1; NCName COLON NCName
	 * LPAR gives 2; NCName COLON NCName PATHSEP gives 1; NCName COLON MUL gives 1.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.pathExprNoRoot()")
	@Internal2
	private PathExprNorootReturn pathExprNoRoot() {
		PathExprNorootReturn retval = new PathExprNorootReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			// alternative 1: location path; alternative 2: filter expression (function call etc.)
			int alt13 = 2;
			switch (input.LA(1)) {
			case ABRPATH:
			case AT:
			case DOT:
			case DOTDOT:
			case MUL:
			case NodeType:
			case PATHSEP:
			case 42:
				alt13 = 1;
				break;
			// After an AxisName, CC is in the path list because it marks an explicit axis; the
			// NCName case below has the same list without CC, so NCName CC throws.
			case AxisName:
				switch (input.LA(2)) {
				case EOF:
				case ABRPATH:
				case CC:
				case COMMA:
				case GE:
				case LBRAC:
				case LE:
				case LESS:
				case MINUS:
				case MORE:
				case MUL:
				case PATHSEP:
				case PIPE:
				case PLUS:
				case RBRAC:
				case RPAR:
				case 35:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
					alt13 = 1;
					break;
				case COLON: {
					// Third token after a name and COLON: MUL means a prefixed wildcard and so a
					// path, a name defers to the fourth token, and anything else throws.
					int LA13_5 = input.LA(3);
					if (LA13_5 == MUL) {
						alt13 = 1;
						break;
					}
					if (LA13_5 != AxisName && LA13_5 != NCName) {
						NoViableAltException nvae = new NoViableAltException("", 15, 5, input);
						throw nvae;
					}
					int LA13_6 = input.LA(4);
					// The long test holds when the fourth token cannot end a name; within it only
					// LPAR is accepted, as a prefixed function call, and every other token throws.
					// When the test fails, the prefixed name ends there and the operand is a path.
					if (LA13_6 != EOF && LA13_6 != ABRPATH && LA13_6 != COMMA && (LA13_6 < GE || LA13_6 > LESS)
							&& (LA13_6 < MINUS || LA13_6 > MUL) && (LA13_6 < PATHSEP || LA13_6 > PLUS)
							&& (LA13_6 < RBRAC || LA13_6 > RPAR) && LA13_6 != 35 && (LA13_6 < 37 || LA13_6 > 41)) {
						if (LA13_6 == LPAR) {
							alt13 = 2;
							break;
						}
						NoViableAltException nvae = new NoViableAltException("", 15, 6, input);
						throw nvae;
					}
					alt13 = 1;
				}
					break;
				case LPAR:
					alt13 = 2;
					break;
				default:
					NoViableAltException nvae = new NoViableAltException("", 15, 1, input);
					throw nvae;
				}
				break;
			// Literal, LPAR, Number and 36 ('$') can only start a primaryExpr, so they go straight
			// to the filter branch.
			case Literal:
			case LPAR:
			case Number:
			case 36:
				alt13 = 2;
				break;
			case NCName:
				switch (input.LA(2)) {
				case EOF:
				case ABRPATH:
				case COMMA:
				case GE:
				case LBRAC:
				case LE:
				case LESS:
				case MINUS:
				case MORE:
				case MUL:
				case PATHSEP:
				case PIPE:
				case PLUS:
				case RBRAC:
				case RPAR:
				case 35:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
					alt13 = 1;
					break;
				case COLON: {
					int LA13_5 = input.LA(3);
					if (LA13_5 == MUL) {
						alt13 = 1;
						break;
					}
					if (LA13_5 != AxisName && LA13_5 != NCName) {
						NoViableAltException nvae = new NoViableAltException("", 15, 5, input);
						throw nvae;
					}
					int LA13_6 = input.LA(4);
					// Same four-token logic as the AxisName branch above; keep the two copies
					// alike when changing either.
					if (LA13_6 != EOF && LA13_6 != ABRPATH && LA13_6 != COMMA && (LA13_6 < GE || LA13_6 > LESS)
							&& (LA13_6 < MINUS || LA13_6 > MUL) && (LA13_6 < PATHSEP || LA13_6 > PLUS)
							&& (LA13_6 < RBRAC || LA13_6 > RPAR) && LA13_6 != 35 && (LA13_6 < 37 || LA13_6 > 41)) {
						if (LA13_6 == LPAR) {
							alt13 = 2;
							break;
						}
						NoViableAltException nvae = new NoViableAltException("", 15, 6, input);
						throw nvae;
					}
					alt13 = 1;
				}
					break;
				case LPAR:
					alt13 = 2;
					break;
				default:
					NoViableAltException nvae = new NoViableAltException("", 15, 3, input);
					throw nvae;
				}
				break;
			default:
				NoViableAltException nvae = new NoViableAltException("", 15, 0, input);
				throw nvae;
			}
			switch (alt13) {
			case 1:
				// locationPath
				{
					root = adaptor.nil();
					pushFollow(FOLLOW_locationPath_in_pathExprNoRoot638);
					LocationPathReturn locationPath147 = locationPath();
					state._fsp--;
					adaptor.addChild(root, locationPath147.getTree());
				}
				break;
			case 2:
				// filterExpr ( ( PATHSEP | ABRPATH ) relativeLocationPath )?
				{
					root = adaptor.nil();
					pushFollow(FOLLOW_filterExpr_in_pathExprNoRoot645);
					FilterExprReturn filterExpr150 = filterExpr();
					state._fsp--;
					adaptor.addChild(root, filterExpr150.getTree());

					int alt153 = 2;
					int LA153_0 = input.LA(1);
					// Only one separator is taken here; further PATHSEP or ABRPATH separators are
					// consumed by relativeLocationPath's own loop.
					if (LA153_0 == ABRPATH || LA153_0 == PATHSEP) {
						alt153 = 1;
					}
					switch (alt153) {
					case 1: {
						IToken set155 = input.LT(1);
						if (input.LA(1) != ABRPATH && input.LA(1) != PATHSEP) {
							MismatchedSetException mse = new MismatchedSetException(null, input);
							throw mse;
						}
						input.consume();
						adaptor.addChild(root, adaptor.create(set155));
						state.errorRecovery = false;

						pushFollow(FOLLOW_relativeLocationPath_in_pathExprNoRoot654);
						RelativeLocationPathReturn relativeLocationPath156 = relativeLocationPath();
						state._fsp--;
						adaptor.addChild(root, relativeLocationPath156.getTree());
					}
						break;
					}
				}
				break;
			}
			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Parses LBRAC, a full expr and RBRAC, keeping both brackets as child nodes around the
	 * expression tree. step and filterExpr call it repeatedly while LBRAC is next; if expr stops
	 * early, the RBRAC match is the next token check.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.predicate()")
	@Internal2
	private PredicateReturn predicate() {
		PredicateReturn retval = new PredicateReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			root = adaptor.nil();

			IToken LBRAC159 = (IToken) match(input, LBRAC, FOLLOW_LBRAC_in_predicate472);
			Object LBRAC159_tree = (Object) adaptor.create(LBRAC159);
			adaptor.addChild(root, LBRAC159_tree);

			pushFollow(FOLLOW_expr_in_predicate474);
			ExprReturn expr161 = expr();
			state._fsp--;
			adaptor.addChild(root, expr161.getTree());

			IToken RBRAC160 = (IToken) match(input, RBRAC, FOLLOW_RBRAC_in_predicate476);
			Object RBRAC160_tree = (Object) adaptor.create(RBRAC160);
			adaptor.addChild(root, RBRAC160_tree);

			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Chooses by the first token: AxisName or NCName start a function call, 36 ('$') a variable
	 * reference, LPAR a bracketed expr, and Literal and Number are single-token operands. A name
	 * here is always taken as a function call, since pathExprNoRoot sends names to filterExpr only
	 * when LPAR follows the name or its prefixed form.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.primaryExpr()")
	@Internal2
	private PrimaryExprReturn primaryExpr() {
		PrimaryExprReturn retval = new PrimaryExprReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			int alt14 = 5;
			int LA14_0 = input.LA(1);

			if ((LA14_0 == AxisName || LA14_0 == NCName)) {
				alt14 = 5;
			} else if ((LA14_0 == 36)) {
				alt14 = 1;
			} else if ((LA14_0 == LPAR)) {
				alt14 = 2;
			} else if ((LA14_0 == Literal)) {
				alt14 = 3;
			} else if ((LA14_0 == Number)) {
				alt14 = 4;
			} else {
				NoViableAltException nvae = new NoViableAltException("", 9, 0, input);
				throw nvae;
			}
			switch (alt14) {
			case 1:
				// variableReference
				{
					root = adaptor.nil();
					pushFollow(FOLLOW_variableReference_in_primaryExpr524);
					VariableReferenceReturn variableReference175 = variableReference();
					state._fsp--;
					adaptor.addChild(root, variableReference175.getTree());
				}
				break;
			case 2:
				// LPAR expr RPAR
				{
					root = adaptor.nil();
					IToken LPAR178 = (IToken) match(input, LPAR, FOLLOW_LPAR_in_primaryExpr531);
					Object LPAR178_tree = (Object) adaptor.create(LPAR178);
					adaptor.addChild(root, LPAR178_tree);

					pushFollow(FOLLOW_expr_in_primaryExpr533);
					ExprReturn expr179 = expr();
					state._fsp--;
					adaptor.addChild(root, expr179.getTree());

					IToken RPAR182 = (IToken) match(input, RPAR, FOLLOW_RPAR_in_primaryExpr535);
					Object RPAR182_tree = (Object) adaptor.create(RPAR182);
					adaptor.addChild(root, RPAR182_tree);
				}
				break;
			case 3:
				// Literal
				{
					root = adaptor.nil();
					IToken Literal183 = (IToken) match(input, Literal, FOLLOW_Literal_in_primaryExpr542);
					Object Literal183_tree = (Object) adaptor.create(Literal183);
					adaptor.addChild(root, Literal183_tree);
				}
				break;
			case 4:
				// Number
				{
					root = adaptor.nil();
					IToken Number186 = (IToken) match(input, Number, FOLLOW_Number_in_primaryExpr549);
					Object Number186_tree = (Object) adaptor.create(Number186);
					adaptor.addChild(root, Number186_tree);
				}
				break;
			case 5:
				// functionCall
				{
					root = adaptor.nil();
					pushFollow(FOLLOW_functionCall_in_primaryExpr558);
					FunctionCallReturn functionCall189 = functionCall();
					state._fsp--;
					adaptor.addChild(root, functionCall189.getTree());
				}
				break;
			}
			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Parses one name part and, when a COLON follows, a second part, giving children name, COLON,
	 * name or just name. It does not look past the COLON, so NCName COLON MUL arriving here would
	 * fail in the second nCName; nameTest routes that form to its own alternative first.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.qName()")
	@Internal2
	private QNameReturn qName() {
		QNameReturn retval = new QNameReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			root = adaptor.nil();

			pushFollow(FOLLOW_nCName_in_qName867);
			NCNameReturn nCName192 = nCName();
			state._fsp--;
			adaptor.addChild(root, nCName192.getTree());

			// ( COLON nCName )?
			int alt209 = 2;
			if (input.LA(1) == COLON) {
				alt209 = 1;
			}
			switch (alt209) {
			case 1: {
				IToken COLON209 = (IToken) match(input, COLON, FOLLOW_COLON_in_qName870);
				Object COLON209_tree = (Object) adaptor.create(COLON209);
				adaptor.addChild(root, COLON209_tree);

				pushFollow(FOLLOW_nCName_in_qName872);
				NCNameReturn nCName211 = nCName();
				state._fsp--;
				adaptor.addChild(root, nCName211.getTree());
			}
				break;
			}

			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Parses additiveExpr operands separated by GE, LE, LESS or MORE, flat and left to right. The
	 * operator test reads GE (14), the range LE..LESS (16..17) and MORE (21) separately because
	 * LBRAC (15) sits between GE and LE. Example: a LESS b GE c gives a, LESS, b, GE, c.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.relationalExpr()")
	@Internal2
	private RelationalExprReturn relationalExpr() {
		RelationalExprReturn retval = new RelationalExprReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			root = adaptor.nil();

			pushFollow(FOLLOW_additiveExpr_in_relationalExpr752);
			AdditiveExprReturn additiveExpr220 = additiveExpr();
			state._fsp--;
			adaptor.addChild(root, additiveExpr220.getTree());

			// ( ( GE | LE | LESS | MORE ) additiveExpr )*
			loop222: do {
				int alt222 = 2;
				int LA222_0 = input.LA(1);
				if (LA222_0 == GE || (LA222_0 >= LE && LA222_0 <= LESS) || LA222_0 == MORE) {
					alt222 = 1;
				}
				switch (alt222) {
				case 1: {
					IToken set226 = input.LT(1);
					if (input.LA(1) != GE && (input.LA(1) < LE || input.LA(1) > LESS) && input.LA(1) != MORE) {
						MismatchedSetException mse = new MismatchedSetException(null, input);
						throw mse;
					}
					input.consume();
					adaptor.addChild(root, adaptor.create(set226));
					state.errorRecovery = false;

					pushFollow(FOLLOW_additiveExpr_in_relationalExpr765);
					AdditiveExprReturn additiveExpr227 = additiveExpr();
					state._fsp--;
					adaptor.addChild(root, additiveExpr227.getTree());
				}
					break;
				default:
					break loop222;
				}
			} while (true);

			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Parses one step and then any number of PATHSEP or ABRPATH separator-step pairs, keeping
	 * separators as child nodes between steps. Example: NCName PATHSEP DOTDOT ABRPATH MUL gives
	 * step, PATHSEP, step, ABRPATH, step. A separator must be followed by a step; at end of input
	 * step's decision throws and step returns an error node.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.relativeLocationPath()")
	@Internal2
	private RelativeLocationPathReturn relativeLocationPath() {
		RelativeLocationPathReturn retval = new RelativeLocationPathReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			root = adaptor.nil();

			pushFollow(FOLLOW_step_in_relativeLocationPath367);
			StepReturn step230 = step();
			state._fsp--;
			adaptor.addChild(root, step230.getTree());

			// ( ( PATHSEP | ABRPATH ) step )*
			loop233: do {
				int alt233 = 2;
				int LA233_0 = input.LA(1);
				if (LA233_0 == ABRPATH || LA233_0 == PATHSEP) {
					alt233 = 1;
				}
				switch (alt233) {
				case 1: {
					IToken set235 = input.LT(1);
					if (input.LA(1) != ABRPATH && input.LA(1) != PATHSEP) {
						MismatchedSetException mse = new MismatchedSetException(null, input);
						throw mse;
					}
					input.consume();
					adaptor.addChild(root, adaptor.create(set235));
					state.errorRecovery = false;

					pushFollow(FOLLOW_step_in_relativeLocationPath376);
					StepReturn step236 = step();
					state._fsp--;
					adaptor.addChild(root, step236.getTree());
				}
					break;
				default:
					break loop233;
				}
			} while (true);

			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Either axisSpecifier, nodeTest and zero or more predicates, or an abbreviatedStep for DOT or
	 * DOTDOT. The first alternative is chosen for AT, AxisName, MUL, NCName, NodeType and 42, so
	 * axisSpecifier runs even when it consumes nothing. A predicate cannot follow DOT or DOTDOT
	 * here, since only the first alternative loops on LBRAC.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.step()")
	@Internal2
	private StepReturn step() {
		StepReturn retval = new StepReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			int alt4 = 2;
			int LA4_0 = input.LA(1);

			if (((LA4_0 >= AT && LA4_0 <= AxisName) || (LA4_0 >= MUL && LA4_0 <= NCName) || LA4_0 == NodeType || LA4_0 == 42)) {
				alt4 = 1;
			} else if (((LA4_0 == DOT || LA4_0 == DOTDOT))) {
				alt4 = 2;
			} else {
				NoViableAltException nvae = new NoViableAltException("", 5, 0, input);
				throw nvae;
			}
			switch (alt4) {
			case 1:
				// axisSpecifier nodeTest ( predicate )*
				{
					root = adaptor.nil();
					pushFollow(FOLLOW_axisSpecifier_in_step391);
					AxisSpecifierReturn axisSpecifier240 = axisSpecifier();
					state._fsp--;
					adaptor.addChild(root, axisSpecifier240.getTree());

					pushFollow(FOLLOW_nodeTest_in_step393);
					NodeTestReturn nodeTest243 = nodeTest();
					state._fsp--;
					adaptor.addChild(root, nodeTest243.getTree());

					loop246: do {
						int alt246 = 2;
						if (input.LA(1) == LBRAC) {
							alt246 = 1;
						}
						switch (alt246) {
						case 1: {
							pushFollow(FOLLOW_predicate_in_step395);
							PredicateReturn predicate247 = predicate();
							state._fsp--;
							adaptor.addChild(root, predicate247.getTree());
						}
							break;
						default:
							break loop246;
						}
					} while (true);
				}
				break;
			case 2:
				// abbreviatedStep
				{
					root = adaptor.nil();
					pushFollow(FOLLOW_abbreviatedStep_in_step403);
					AbbreviatedStepReturn abbreviatedStep250 = abbreviatedStep();
					state._fsp--;
					adaptor.addChild(root, abbreviatedStep250.getTree());
				}
				break;
			}
			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Consumes any number of leading MINUS tokens, each added as a child, then one
	 * unionExprNoRoot. Example: MINUS MINUS Number gives children MINUS, MINUS and the union tree;
	 * the signs are not combined here, so their count is left to the tree reader.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.unaryExprNoRoot()")
	@Internal2
	private UnaryExprNorootReturn unaryExprNoRoot() {
		UnaryExprNorootReturn retval = new UnaryExprNorootReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			root = adaptor.nil();

			// ( MINUS )*
			loop256: do {
				int alt256 = 2;
				if (input.LA(1) == MINUS) {
					alt256 = 1;
				}
				switch (alt256) {
				case 1: {
					IToken MINUS255 = (IToken) match(input, MINUS, FOLLOW_MINUS_in_unaryExprNoRoot851);
					Object MINUS255_tree = (Object) adaptor.create(MINUS255);
					adaptor.addChild(root, MINUS255_tree);
				}
					break;
				default:
					break loop256;
				}
			} while (true);

			pushFollow(FOLLOW_unionExprNoRoot_in_unaryExprNoRoot854);
			UnionExprNorootReturn unionExprNoRoot258 = unionExprNoRoot();
			state._fsp--;
			adaptor.addChild(root, unionExprNoRoot258.getTree());

			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Parses a path expression optionally followed by PIPE and another union, or a bare PATHSEP
	 * followed by PIPE and a union. The right side recurses, so a PIPE b PIPE c nests b PIPE c
	 * inside the outer tree. Example: PATHSEP PIPE NCName takes alternative 2 and keeps PATHSEP as
	 * its own operand node.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.unionExprNoRoot()")
	@Internal2
	private UnionExprNorootReturn unionExprNoRoot() {
		UnionExprNorootReturn retval = new UnionExprNorootReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			int alt11 = 2;
			int LA11_0 = input.LA(1);

			// MINUS is outside this first-token set (Literal..LPAR stops at 19), so a MINUS
			// arriving here directly throws NoViableAltException; unaryExprNoRoot consumes leading
			// minus signs before calling this rule.
			if ((LA11_0 == ABRPATH || (LA11_0 >= AT && LA11_0 <= AxisName) || (LA11_0 >= DOT && LA11_0 <= DOTDOT) || (LA11_0 >= Literal && LA11_0 <= LPAR)
					|| (LA11_0 >= MUL && LA11_0 <= NCName) || (LA11_0 >= NodeType && LA11_0 <= Number) || LA11_0 == 36 || LA11_0 == 42)) {
				alt11 = 1;
			} else if ((LA11_0 == PATHSEP)) {
				int LA11_2 = input.LA(2);

				// PATHSEP needs a second token: PIPE selects the bare-PATHSEP union, a step start
				// selects the path alternative, and anything else throws.
				if ((LA11_2 == PIPE)) {
					alt11 = 2;
				} else if (((LA11_2 >= AT && LA11_2 <= AxisName) || (LA11_2 >= DOT && LA11_2 <= DOTDOT) || (LA11_2 >= MUL && LA11_2 <= NCName) || LA11_2 == NodeType || LA11_2 == 42)) {
					alt11 = 1;
				} else {
					NoViableAltException nvae = new NoViableAltException("", 13, 2, input);
					throw nvae;
				}
			} else {
				NoViableAltException nvae = new NoViableAltException("", 13, 0, input);
				throw nvae;
			}
			switch (alt11) {
			case 1:
				// pathExprNoRoot ( PIPE unionExprNoRoot )?
				{
					root = adaptor.nil();
					pushFollow(FOLLOW_pathExprNoRoot_in_unionExprNoRoot606);
					PathExprNorootReturn pathExprNoRoot261 = pathExprNoRoot();
					state._fsp--;
					adaptor.addChild(root, pathExprNoRoot261.getTree());

					int alt264 = 2;
					if (input.LA(1) == PIPE) {
						alt264 = 1;
					}
					switch (alt264) {
					case 1: {
						IToken PIPE264 = (IToken) match(input, PIPE, FOLLOW_PIPE_in_unionExprNoRoot609);
						Object PIPE264_tree = (Object) adaptor.create(PIPE264);
						adaptor.addChild(root, PIPE264_tree);

						pushFollow(FOLLOW_unionExprNoRoot_in_unionExprNoRoot611);
						UnionExprNorootReturn unionExprNoRoot265 = unionExprNoRoot();
						state._fsp--;
						adaptor.addChild(root, unionExprNoRoot265.getTree());
					}
						break;
					}
				}
				break;
			case 2:
				// PATHSEP PIPE unionExprNoRoot
				{
					root = adaptor.nil();
					IToken PATHSEP268 = (IToken) match(input, PATHSEP, FOLLOW_PATHSEP_in_unionExprNoRoot620);
					Object PATHSEP268_tree = (Object) adaptor.create(PATHSEP268);
					adaptor.addChild(root, PATHSEP268_tree);

					IToken PIPE269 = (IToken) match(input, PIPE, FOLLOW_PIPE_in_unionExprNoRoot622);
					Object PIPE269_tree = (Object) adaptor.create(PIPE269);
					adaptor.addChild(root, PIPE269_tree);

					pushFollow(FOLLOW_unionExprNoRoot_in_unionExprNoRoot624);
					UnionExprNorootReturn unionExprNoRoot271 = unionExprNoRoot();
					state._fsp--;
					adaptor.addChild(root, unionExprNoRoot271.getTree());
				}
				break;
			}
			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Matches T__36 ('$' in tokenNames) and then a qName, keeping the marker token as the first
	 * child. primaryExpr calls it only when 36 is the next token.
	 */
	@DocReference(value = "M:Aspose.Html.Dom.Grammar.XPathAntlrParser.variableReference()")
	@Internal2
	private VariableReferenceReturn variableReference() {
		VariableReferenceReturn retval = new VariableReferenceReturn();
		retval.setStart(input.LT(1));

		Object root = null;

		try {
			root = adaptor.nil();

			// '$' qName
			IToken char_literal276 = (IToken) match(input, T__36, FOLLOW_36_in_variableReference904);
			Object char_literal276_tree = (Object) adaptor.create(char_literal276);
			adaptor.addChild(root, char_literal276_tree);

			pushFollow(FOLLOW_qName_in_variableReference906);
			QNameReturn qName278 = qName();
			state._fsp--;
			adaptor.addChild(root, qName278.getTree());

			retval.setStop(input.LT(-1));
			retval.setTree(adaptor.rulePostProcessing(root));
			adaptor.setTokenBoundaries(retval.getTree(), (IToken) retval.getStart(), (IToken) retval.getStop());
		} catch (RecognitionException re) {
			reportError(re);
			recover(input, re);
			retval.setTree(adaptor.errorNode(input, (IToken) retval.getStart(), input.LT(-1), re));
		} finally {
		}
		return retval;
	}

	/**
	 * Result of variableReference: start and stop tokens come from ParseResultBase and the tree
	 * from this class's field, set at the end of the rule or by its error path. primaryExpr adds
	 * getTree() as a child.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.variableReference_return")
	@Internal2
	private static class VariableReferenceReturn extends ParseResultBase
	{
		/**
		 * Object-typed so any adaptor's node type fits; only parse() casts a tree, and only
		 * main's, to ITree.
		 */
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.variableReference_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.variableReference_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.variableReference_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}

	/**
	 * Result of unionExprNoRoot; unaryExprNoRoot and the recursive PIPE branches of
	 * unionExprNoRoot add its tree as a child.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.unionExprNoRoot_return")
	@Internal2
	private static class UnionExprNorootReturn extends ParseResultBase {
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.unionExprNoRoot_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.unionExprNoRoot_return.Tree")
		public Object getTree() {
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.unionExprNoRoot_return.Tree")
		public void setTree(Object tree) {
			this.tree = tree;
		}
	}

	/**
	 * Result of unaryExprNoRoot; multiplicativeExpr's first alternative adds its tree before any
	 * operator.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.unaryExprNoRoot_return")
	@Internal2
	private static class UnaryExprNorootReturn extends ParseResultBase
	{
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.unaryExprNoRoot_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.unaryExprNoRoot_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.unaryExprNoRoot_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}

	/**
	 * Result of step; relativeLocationPath adds one of these per step, between the separator
	 * nodes.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.step_return")
	@Internal2
	private static class StepReturn extends ParseResultBase
	{
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.step_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.step_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.step_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}

	/**
	 * Result of relativeLocationPath; read by absoluteLocationPathNoroot, locationPath and
	 * pathExprNoRoot's filter continuation.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.relativeLocationPath_return")
	@Internal2
	private static class RelativeLocationPathReturn extends ParseResultBase {
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.relativeLocationPath_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.relativeLocationPath_return.Tree")
		public Object getTree() {
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.relativeLocationPath_return.Tree")
		public void setTree(Object tree) {
			this.tree = tree;
		}
	}

	/**
	 * Result of relationalExpr; equalityExpr adds one per operand.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.relationalExpr_return")
	@Internal2
	private static class RelationalExprReturn extends ParseResultBase
	{
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.relationalExpr_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.relationalExpr_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.relationalExpr_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}

	/**
	 * Result of qName; read by functionName, nameTest and variableReference.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.qName_return")
	@Internal2
	private static class QNameReturn extends ParseResultBase
	{
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.qName_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.qName_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.qName_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}

	/**
	 * Result of primaryExpr; filterExpr adds its tree before any predicates.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.primaryExpr_return")
	@Internal2
	private static class PrimaryExprReturn extends ParseResultBase
	{
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.primaryExpr_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.primaryExpr_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.primaryExpr_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}

	/**
	 * Result of predicate; filterExpr and step add one per bracket pair, in input order.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.predicate_return")
	@Internal2
	private static class PredicateReturn extends ParseResultBase
	{
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.predicate_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.predicate_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.predicate_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}

	/**
	 * Result of pathExprNoRoot; unionExprNoRoot adds it as the first operand of its path
	 * alternative.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.pathExprNoRoot_return")
	@Internal2
	private static class PathExprNorootReturn extends ParseResultBase {
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.pathExprNoRoot_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.pathExprNoRoot_return.Tree")
		public Object getTree() {
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.pathExprNoRoot_return.Tree")
		public void setTree(Object tree) {
			this.tree = tree;
		}
	}

	/**
	 * Result of orExpr; expr adds its tree as its only child.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.orExpr_return")
	@Internal2
	private static class OrExprReturn extends ParseResultBase {
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.orExpr_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.orExpr_return.Tree")
		public Object getTree() {
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.orExpr_return.Tree")
		public void setTree(Object tree) {
			this.tree = tree;
		}
	}

	/**
	 * Result of nodeTest; step adds its tree right after the axisSpecifier tree.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.nodeTest_return")
	@Internal2
	private static class NodeTestReturn extends ParseResultBase
	{
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.nodeTest_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.nodeTest_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.nodeTest_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}

	/**
	 * Result of nameTest; nodeTest's first alternative adds its tree.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.nameTest_return")
	@Internal2
	private static class NameTestReturn extends ParseResultBase
	{
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.nameTest_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.nameTest_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.nameTest_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}

	/**
	 * Result of nCName, whose tree is built from a single name token; qName and nameTest read it.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.nCName_return")
	@Internal2
	private static class NCNameReturn extends ParseResultBase
	{
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.nCName_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.nCName_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.nCName_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}

	/**
	 * Result of multiplicativeExpr; additiveExpr adds one per operand, and the rule's own right
	 * side adds a nested one.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.multiplicativeExpr_return")
	@Internal2
	private static class MultiplicativeExprReturn extends ParseResultBase
	{
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.multiplicativeExpr_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.multiplicativeExpr_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.multiplicativeExpr_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}

	/**
	 * Result of main; parse() casts its tree to ITree, the only cast on any result tree.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.main_return")
	@Internal2
	private static class MainReturn extends ParseResultBase
	{
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.main_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.main_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.main_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}

	/**
	 * Result of locationPath; pathExprNoRoot's first alternative adds its tree.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.locationPath_return")
	@Internal2
	private static class LocationPathReturn extends ParseResultBase
	{
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.locationPath_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.locationPath_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.locationPath_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}

	/**
	 * Result of functionName; functionCall adds its tree ahead of the LPAR node.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.functionName_return")
	@Internal2
	private static class FunctionNameReturn extends ParseResultBase
	{
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.functionName_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.functionName_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.functionName_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}

	/**
	 * Result of functionCall; primaryExpr's name alternative adds its tree.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.functionCall_return")
	@Internal2
	private static class FunctionCallReturn extends ParseResultBase
	{
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.functionCall_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.functionCall_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.functionCall_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}

	/**
	 * Result of filterExpr; pathExprNoRoot's second alternative adds its tree before any separator
	 * and relative path.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.filterExpr_return")
	@Internal2
	private static class FilterExprReturn extends ParseResultBase
	{
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.filterExpr_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.filterExpr_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.filterExpr_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}

	/**
	 * Result of expr; read by main, predicate, primaryExpr's bracketed form and each functionCall
	 * argument.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.expr_return")
	@Internal2
	private static class ExprReturn extends ParseResultBase
	{
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.expr_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.expr_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.expr_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}

	/**
	 * Result of equalityExpr; andExpr adds one per operand.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.equalityExpr_return")
	@Internal2
	private static class EqualityExprReturn extends ParseResultBase
	{
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.equalityExpr_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.equalityExpr_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.equalityExpr_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}

	/**
	 * Result of axisSpecifier; its tree may come from a root with no children when the step has no
	 * axis and no AT.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.axisSpecifier_return")
	@Internal2
	private static class AxisSpecifierReturn extends ParseResultBase {
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.axisSpecifier_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.axisSpecifier_return.Tree")
		public Object getTree() {
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.axisSpecifier_return.Tree")
		public void setTree(Object tree) {
			this.tree = tree;
		}
	}

	/**
	 * Result of andExpr; orExpr adds one per operand.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.andExpr_return")
	@Internal2
	private static class AndExprReturn extends ParseResultBase {
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.andExpr_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.andExpr_return.Tree")
		public Object getTree() {
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.andExpr_return.Tree")
		public void setTree(Object tree) {
			this.tree = tree;
		}
	}

	/**
	 * Result of additiveExpr; relationalExpr adds one per operand.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.additiveExpr_return")
	@Internal2
	private static class AdditiveExprReturn extends ParseResultBase {
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.additiveExpr_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.additiveExpr_return.Tree")
		public Object getTree() {
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.additiveExpr_return.Tree")
		public void setTree(Object tree) {
			this.tree = tree;
		}
	}

	/**
	 * Result of absoluteLocationPathNoroot; locationPath's second alternative adds its tree.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.absoluteLocationPathNoroot_return")
	@Internal2
	private static class AbsoluteLocationPathNorootReturn extends ParseResultBase
	{
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.absoluteLocationPathNoroot_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.absoluteLocationPathNoroot_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.absoluteLocationPathNoroot_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}

	/**
	 * Result of abbreviatedStep, whose tree is built from a single DOT or DOTDOT token; step's
	 * second alternative adds it.
	 */
	@DocReference(value="T:Aspose.Html.Dom.Grammar.XPathAntlrParser.abbreviatedStep_return")
	@Internal2
	private static class AbbreviatedStepReturn extends ParseResultBase
	{
		@Internal2
		@DocReference(value="F:Aspose.Html.Dom.Grammar.XPathAntlrParser.abbreviatedStep_return.tree")
		private Object tree;

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.abbreviatedStep_return.Tree")
		public Object getTree()
		{
			return tree;
		}

		@Override
		@PropertyMarker
		@ApiOverride
		@Exported
		@DocReference(value="P:Aspose.Html.Dom.Grammar.XPathAntlrParser.abbreviatedStep_return.Tree")
		public void setTree(Object tree)
		{
			this.tree = tree;
		}
	}
}
