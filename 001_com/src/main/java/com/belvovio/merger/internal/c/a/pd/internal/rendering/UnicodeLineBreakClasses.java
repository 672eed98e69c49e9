/*
 * Declares 40 int constants, one for each two-letter code in their DocReference names, holding the
 * distinct values 0 through 39 with no gap or repeat. They are static final ints with constant
 * initializers, so they are inlined into code that reads them at compile time, and changing a
 * value needs that code rebuilt. UnicodeTrie.get returns the literals 0 and 2 for '<' and '>',
 * which equal openPunctuationClass and closeParenthesisClass.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering;

@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "T:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses")
@com.belvovio.merger.internal.c.a.pd.internal.porting.ApiType
public class UnicodeLineBreakClasses
{
	/**
	 * Code AI, value 29, the top of the block 0 to 29. The ten codes BK, CB, CJ, CR, LF, NL, SA,
	 * SG, SP and XX take 30 to 39 in that order.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.AI")
	public final static int ambiguousClass = 29;
	/**
	 * Code AL, value 12, first of the run 12 to 15 that HL, ID and IN complete.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.AL")
	public final static int alphabeticClass = 12;
	/**
	 * Code B2, value 19, last of the run 16 to 19 that HY, BA and BB begin.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.B2")
	public final static int breakBeforeAfterClass = 19;
	/**
	 * Code BA, value 17, one above hyphenClass and one below breakBeforeClass.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.BA")
	public final static int breakAfterClass = 17;
	/**
	 * Code BB, value 18, between breakAfterClass 17 and breakBeforeAfterClass 19.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.BB")
	public final static int breakBeforeClass = 18;
	/**
	 * Code BK, value 30, the first value after the 0 to 29 block.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.BK")
	public final static int mandatoryBreakClass = 30;
	/**
	 * Code CB, value 31, next after mandatoryBreakClass.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.CB")
	public final static int contingentBreakClass = 31;
	/**
	 * Code CJ, value 32, between contingentBreakClass 31 and carriageReturnClass 33.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.CJ")
	public final static int conditionalJapaneseStarterClass = 32;
	/**
	 * Code CL, value 1; together with OP 0, CP 2 and QU 3 it fills 0 to 3.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.CL")
	public final static int closePunctuationClass = 1;
	/**
	 * Code CM, value 21, between zeroWidthSpaceClass 20 and wordJoinerClass 22.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.CM")
	public final static int combiningMarkClass = 21;
	/**
	 * Code CP, value 2, equal to the literal UnicodeTrie.get returns for '>'. Renumbering this
	 * constant leaves that return out of step with it.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.CP")
	public final static int closeParenthesisClass = 2;
	/**
	 * Code CR, value 33; CR, LF and NL sit together as 33, 34 and 35.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.CR")
	public final static int carriageReturnClass = 33;
	/**
	 * Code EX, value 6, inside the run 4 to 8 shared with GL, NS, SY and IS.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.EX")
	public final static int exclamationClass = 6;
	/**
	 * Code GL, value 4, the first value after quotationClass 3.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.GL")
	public final static int glueClass = 4;
	/**
	 * Code H2, value 23, starting the run 23 to 27 that H3, JL, JV and JT complete.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.H2")
	public final static int hangulLvSyllableClass = 23;
	/**
	 * Code H3, value 24, directly after hangulLvSyllableClass.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.H3")
	public final static int hangulLvtSyllableClass = 24;
	/**
	 * Code HL, value 13, directly after alphabeticClass 12.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.HL")
	public final static int hebrewLetterClass = 13;
	/**
	 * Code HY, value 16, first of the run 16 to 19.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.HY")
	public final static int hyphenClass = 16;
	/**
	 * Code ID, value 14, between hebrewLetterClass 13 and inseparableClass 15.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.ID")
	public final static int ideographicClass = 14;
	/**
	 * Code IN, value 15, last of the run 12 to 15.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.IN")
	public final static int inseparableClass = 15;
	/**
	 * Code IS, value 8, last of the run 4 to 8, just below prefixNumericClass 9.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.IS")
	public final static int infixSeparatorClass = 8;
	/**
	 * Code JL, value 25, the first of the three Jamo codes.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.JL")
	public final static int hangulLJamoClass = 25;
	/**
	 * Code JT, value 27, above JV 26, so the Jamo codes in value order are JL, JV, JT rather than
	 * the declaration order.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.JT")
	public final static int hangulTJamoClass = 27;
	/**
	 * Code JV, value 26, between hangulLJamoClass 25 and hangulTJamoClass 27.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.JV")
	public final static int hangulVJamoClass = 26;
	/**
	 * Code LF, value 34, directly after carriageReturnClass 33.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.LF")
	public final static int lineFeedClass = 34;
	/**
	 * Code NL, value 35, directly after lineFeedClass 34.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.NL")
	public final static int newlineClass = 35;
	/**
	 * Code NS, value 5, directly after glueClass 4.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.NS")
	public final static int nonstarterClass = 5;
	/**
	 * Code NU, value 11, after PR 9 and PO 10, which complete the run 9 to 11.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.NU")
	public final static int numericClass = 11;
	/**
	 * Code OP, value 0, the lowest value. UnicodeTrie.get returns the literal 0 for '<', which
	 * matches this constant only while it stays 0.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.OP")
	public final static int openPunctuationClass = 0;
	/**
	 * Code PO, value 10, between prefixNumericClass 9 and numericClass 11.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.PO")
	public final static int postfixNumericClass = 10;
	/**
	 * Code PR, value 9, the first value after infixSeparatorClass 8.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.PR")
	public final static int prefixNumericClass = 9;
	/**
	 * Code QU, value 3, last of the run 0 to 3.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.QU")
	public final static int quotationClass = 3;
	/**
	 * Code RI, value 28, between the Hangul run ending at 27 and ambiguousClass 29.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.RI")
	public final static int regionalIndicatorClass = 28;
	/**
	 * Code SA, value 36, after newlineClass 35 in the 30 to 39 block.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.SA")
	public final static int complexContextClass = 36;
	/**
	 * Code SG, value 37, between complexContextClass 36 and spaceClass 38.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.SG")
	public final static int surrogateClass = 37;
	/**
	 * Code SP, value 38, just below unknownClass 39.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.SP")
	public final static int spaceClass = 38;
	/**
	 * Code SY, value 7, between exclamationClass 6 and infixSeparatorClass 8.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.SY")
	public final static int symbolsAllowingBreakClass = 7;
	/**
	 * Code WJ, value 22, last of the run 20 to 22 with ZW and CM.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.WJ")
	public final static int wordJoinerClass = 22;
	/**
	 * Code XX, value 39, the largest, so an array indexed by these constants needs 40 entries.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.XX")
	public final static int unknownClass = 39;
	/**
	 * Code ZW, value 20, the first value after breakBeforeAfterClass 19.
	 */
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Documented
	@com.belvovio.merger.internal.c.a.pd.internal.porting.Exported
	@com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference(name = "F:Aspose.Web.Sandbox.Rendering.Utils.UnicodeClasses.ZW")
	public final static int zeroWidthSpaceClass = 20;
}
