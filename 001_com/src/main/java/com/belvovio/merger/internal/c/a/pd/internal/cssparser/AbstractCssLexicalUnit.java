package com.belvovio.merger.internal.c.a.pd.internal.cssparser;

import com.belvovio.merger.internal.c.a.pd.internal.parsing.Token;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Static;
import com.belvovio.merger.internal.c.a.pd.internal.l50j.DisplayFormat;
import com.belvovio.merger.internal.c.a.pd.internal.l81t.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.l81v.RegexPattern;
import com.belvovio.merger.internal.c.a.pd.internal.l104h.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.l104h.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ElementEnumerator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

/// <summary>
/// CSS ILexicalUnit
/// </summary>

@AbstractMarker
@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit")
public abstract class AbstractCssLexicalUnit implements LexicalUnit {

    /**
     * No other type code in this class uses 43; it sits between LU_DIMENSION and LU_DPI.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.DOT")
    public static final short DOT = 43;

    /// <summary>
    /// End of expression.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.EOF")
    public static final short EOF = -1;

    /// <summary>
    /// A DOM attr() function.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_ATTR")
    public static final short LU_ATTR = 37;

    /// <summary>
    /// A measurement expressed in centimeters.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_CENTIMETER")
    public static final short LU_CENTIMETER = 19;

    /// <summary>
    /// A font with the advance measure of glyph '0'.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_CH")
    public static final short LU_CH = 49;

    /// <summary>
    /// The generated content in the document (with string type).
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_COUNTERS_FUNCTION")
    public static final short LU_COUNTERS_FUNCTION = 26;

    /// <summary>
    /// The generated content in the document (with ident type).
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_COUNTER_FUNCTION")
    public static final short LU_COUNTER_FUNCTION = 25;

    /// <summary>
    /// A degree: 1/360th of a full circle.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_DEGREE")
    public static final short LU_DEGREE = 28;

    /// <summary>
    /// A dimension value. The number is part of the dimension.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_DIMENSION")
    public static final short LU_DIMENSION = 42;

    /// <summary>
    /// A dpcm resolution.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_DPCM")
    public static final short LU_DPCM = 45;

    /// <summary>
    /// A dpi resolution.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_DPI")
    public static final short LU_DPI = 44;

    /// <summary>
    /// A dppx resolution.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_DPPX")
    public static final short LU_DPPX = 46;

    /// <summary>
    /// A measurement based on the EM height of a font.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_EM")
    public static final short LU_EM = 15;

    /// <summary>
    /// A measurement based on the EX height of a font.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_EX")
    public static final short LU_EX = 16;

    /// <summary>
    /// A functional notation.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_FUNCTION")
    public static final short LU_FUNCTION = 41;

    /// <summary>
    /// A gradian: 1/400th of a full circle.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_GRADIAN")
    public static final short LU_GRADIAN = 29;

    /// <summary>
    /// A frequency measured in Herz.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_HERTZ")
    public static final short LU_HERTZ = 33;

    /**
     * The type code of every unit made by createIdentifier.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_IDENT")
    public static final short LU_IDENT = 35;

    /// <summary>
    /// A measurement expressed in inches.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_INCH")
    public static final short LU_INCH = 18;

    /// <summary>
    /// The inherit identifier.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_INHERIT")
    public static final short LU_INHERIT = 12;

    /**
     * No factory here assigns this type itself. It reaches a unit only through factories that take
     * a type code, such as createSimple.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_INITIAL")
    public static final short LU_INITIAL = 51;

    /// <summary>
    /// An integer number. 
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_INTEGER")
    public static final short LU_INTEGER = 13;

    /// <summary>
    /// A frequency measured in kiloHertz.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_KILOHERTZ")
    public static final short LU_KILOHERTZ = 34;

    /// <summary>
    /// The &lt;gradient&gt; CSS data type accepts the &lt;linear-gradient()&gt; CSS function as a value. 
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_LINEAR_GRADIENT_FUNCTION")
    public static final short LU_LINEAR_GRADIENT_FUNCTION = 47;

    /// <summary>
    /// A measurement expressed in millimeters.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_MILLIMETER")
    public static final short LU_MILLIMETER = 20;

    /// <summary>
    /// A measurement expressed in milliseconds.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_MILLISECOND")
    public static final short LU_MILLISECOND = 31;

    /// <summary>
    /// An operator code: ','.  
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_OPERATOR_COMMA")
    public static final short LU_OPERATOR_COMMA = 0;

    /// <summary>
    /// An operator code: '^'.  
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_OPERATOR_EXP")
    public static final short LU_OPERATOR_EXP = 6;

    /// <summary>
    /// An operator code: '&gt;='.  
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_OPERATOR_GE")
    public static final short LU_OPERATOR_GE = 10;

    /// <summary>
    /// An operator code: '&gt;'.  
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_OPERATOR_GT")
    public static final short LU_OPERATOR_GT = 8;

    /// <summary>
    /// An operator code: '&lt;='.  
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_OPERATOR_LE")
    public static final short LU_OPERATOR_LE = 9;

    /// <summary>
    /// An operator code: '&lt;'.  
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_OPERATOR_LT")
    public static final short LU_OPERATOR_LT = 7;

    /// <summary>
    /// An operator code: '-'.  
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_OPERATOR_MINUS")
    public static final short LU_OPERATOR_MINUS = 2;

    /// <summary>
    /// An operator code: '%'.  
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_OPERATOR_MOD")
    public static final short LU_OPERATOR_MOD = 5;

    /// <summary>
    /// An operator code: '*'.  
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_OPERATOR_MULTIPLY")
    public static final short LU_OPERATOR_MULTIPLY = 3;

    /// <summary>
    /// An operator code: '+'.  
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_OPERATOR_PLUS")
    public static final short LU_OPERATOR_PLUS = 1;

    /// <summary>
    /// An operator code: '/'.  
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_OPERATOR_SLASH")
    public static final short LU_OPERATOR_SLASH = 4;

    /// <summary>
    /// An operator code: '~'.  
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_OPERATOR_TILDE")
    public static final short LU_OPERATOR_TILDE = 11;

    /// <summary>
    /// A percentage measurement.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_PERCENTAGE")
    public static final short LU_PERCENTAGE = 23;

    /// <summary>
    /// A measurement expressed in picas (1pc equals 12pt.)
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_PICA")
    public static final short LU_PICA = 22;

    /// <summary>
    /// A measurement based of the pixel size.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_PIXEL")
    public static final short LU_PIXEL = 17;

    /// <summary>
    /// A measurement expressed in points (1pt equals 1/72nd of an inch.)
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_POINT")
    public static final short LU_POINT = 21;

    /// <summary>
    /// A radian: a full circle is 2 PI radians.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_RADIAN")
    public static final short LU_RADIAN = 30;

    /// <summary>
    /// A real number. 
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_REAL")
    public static final short LU_REAL = 14;

    /**
     * getFunctionName names a predefined function unit of this type "rect".
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_RECT_FUNCTION")
    public static final short LU_RECT_FUNCTION = 38;

    /// <summary>
    /// A font with the measurement of the font-size of the root element.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_REM")
    public static final short LU_REM = 48;

    /**
     * Not a case in PredefinedFunctionLexicalUnit.getFunctionName, so a predefined function unit
     * of this type has no name there.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_RGBACOLOR")
    public static final short LU_RGBACOLOR = 50;

    /**
     * createHexColor gives its function unit this type. getFunctionName names it "rgb".
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_RGBCOLOR")
    public static final short LU_RGBCOLOR = 27;

    /// <summary>
    /// A measurement expressed in seconds.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_SECOND")
    public static final short LU_SECOND = 32;

    /**
     * The type code of every unit made by createString.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_STRING_VALUE")
    public static final short LU_STRING_VALUE = 36;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_SUB_EXPRESSION")
    public static final short LU_SUB_EXPRESSION = 40;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_UNICODERANGE")
    public static final short LU_UNICODERANGE = 39;

    /// <summary>
    /// An URI value.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_URI")
    public static final short LU_URI = 24;

    /// <summary>
    /// An unit relative to a 1/100 of the height of the initial containing block.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_VH")
    public static final short LU_VH = 53;

    /// <summary>
    /// Equal to the <see cref="LU_VW" /> or <see cref="LU_VH" /> , whichever is greater.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_VMAX")
    public static final short LU_VMAX = 55;

    /// <summary>
    /// Equal to the <see cref="LU_VW" /> or <see cref="LU_VH" /> , whichever is smaller.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_VMIN")
    public static final short LU_VMIN = 54;

    /// <summary>
    /// Unit relative to a 1/100 of the width of the initial containing block.
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LU_VW")
    public static final short LU_VW = 52;

    /**
     * Returned by getFunctionName for LU_COUNTERS_FUNCTION.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.TEXT_COUNTERS_FUNCTION")
    public static final String TEXT_COUNTERS_FUNCTION = "counters";

    /**
     * Returned by getFunctionName for LU_COUNTER_FUNCTION.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.TEXT_COUNTER_FUNCTION")
    public static final String TEXT_COUNTER_FUNCTION = "counter";

    /**
     * Returned by getFunctionName for LU_LINEAR_GRADIENT_FUNCTION.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.TEXT_LINEAR_GRADIENT_FUNCTION")
    public static final String TEXT_LINEAR_GRADIENT_FUNCTION = "linear-gradient";

    /**
     * Returned by getFunctionName for LU_RECT_FUNCTION.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.TEXT_RECT_FUNCTION")
    public static final String TEXT_RECT_FUNCTION = "rect";

    /// <summary>
    /// RGB function name
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.TEXT_RGBCOLOR")
    public static final String TEXT_RGBCOLOR = "rgb";

    /// <summary>
    /// Centimeter
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_CENTIMETER")
    public static final String UNIT_TEXT_CENTIMETER = "cm";

    /// <summary>
    /// Degree
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_DEGREE")
    public static final String UNIT_TEXT_DEGREE = "deg";

    /// <summary>
    /// dpcm
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_DPCM")
    public static final String UNIT_TEXT_DPCM = "dpcm";

    /// <summary>
    /// dpi
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_DPI")
    public static final String UNIT_TEXT_DPI = "dpi";

    /// <summary>
    /// dppx
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_DPPX")
    public static final String UNIT_TEXT_DPPX = "dppx";

    /// <summary>
    /// Em
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_EM")
    public static final String UNIT_TEXT_EM = "em";

    /// <summary>
    /// Ex
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_EX")
    public static final String UNIT_TEXT_EX = "ex";

    /// <summary>
    /// Gradian
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_GRADIAN")
    public static final String UNIT_TEXT_GRADIAN = "grad";

    /// <summary>
    /// Herz
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_HERTZ")
    public static final String UNIT_TEXT_HERTZ = "Hz";

    /// <summary>
    /// Inch
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_INCH")
    public static final String UNIT_TEXT_INCH = "in";

    /// <summary>
    /// kHerz
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_KILOHERTZ")
    public static final String UNIT_TEXT_KILOHERTZ = "kHz";

    /// <summary>
    /// Millimeter
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_MILLIMETER")
    public static final String UNIT_TEXT_MILLIMETER = "mm";

    /// <summary>
    /// Millisecond
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_MILLISECOND")
    public static final String UNIT_TEXT_MILLISECOND = "ms";

    /// <summary>
    /// Percent
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_PERCENTAGE")
    public static final String UNIT_TEXT_PERCENTAGE = "%";

    /// <summary>
    /// Pica
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_PICA")
    public static final String UNIT_TEXT_PICA = "pc";

    /// <summary>
    /// Pixel
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_PIXEL")
    public static final String UNIT_TEXT_PIXEL = "px";

    /// <summary>
    /// Point
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_POINT")
    public static final String UNIT_TEXT_POINT = "pt";

    /// <summary>
    /// Radian
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_RADIAN")
    public static final String UNIT_TEXT_RADIAN = "rad";

    /// <summary>
    /// Real
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_REAL")
    public static final String UNIT_TEXT_REAL = "";

    /// <summary>
    /// Second
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_SECOND")
    public static final String UNIT_TEXT_SECOND = "s";

    /// <summary>
    /// vh
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_VH")
    public static final String UNIT_TEXT_VH = "vh";

    /// <summary>
    /// vmax
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_VMAX")
    public static final String UNIT_TEXT_VMAX = "vmax";

    /// <summary>
    /// vmin
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_VMIN")
    public static final String UNIT_TEXT_VMIN = "vmin";

    /// <summary>
    /// vw
    /// </summary>

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UNIT_TEXT_VW")
    public static final String UNIT_TEXT_VW = "vw";

    /// <summary>
    /// Escape symbols in URI string
    /// </summary>

    @Internal2
    @Static
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UriEscapeExpression")
    private static RegexPattern URI_ESCAPE_PATTERN = new RegexPattern("\\\\[\\(\\)\\t\\n\\f\\r '\\\"]");


    /**
     * Only the constructor assigns it, so a unit's type never changes after creation.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.luType")
    private short type; // The current lexical unit type.

    /**
     * Set by the constructor of the following unit, by band and by disband.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.next")
    private LexicalUnit next;

    /**
     * Set by the constructor, by band and by disband. getFirst follows this link.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.previous")
    private LexicalUnit previous;

    /// <summary>
    /// Names of units
    /// </summary>

    private static final KeywordList UNIT_NAMES = new KeywordList
            ("cm", "deg", "dpi", "dpcm", "dppx", "em", "ex", "grad",
                    "hz", "in", "khz", "mm", "ms", "pc", "pt", "px", "s", "rad", "rem", "vw", "vh", "vmin", "vmax");

    /// <summary>
    /// Gets the first lexical unit in the list.
    /// </summary>
    /// <value>The first lexical unit in the list.</value>

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.First")
    public final LexicalUnit getFirst() {
        // Follows previous links back to the head, so the cost grows with the distance from the
        // head. A unit with no previous returns itself.
        LexicalUnit result;
        for (result = this; result.getPreviousLexicalUnit() != null; result = result.getPreviousLexicalUnit())
            ;
        return result;
    }

    /// <summary>
    /// Gets the lexical unit type.
    /// </summary>
    /// <value>The lexical unit type.</value>

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.LexicalUnitType")
    public final short getLexicalUnitType() {
        return type;
    }

    /// <summary>
    /// Gets the next lexical unit.
    /// </summary>
    /// <value>The next lexical unit.</value>

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.NextLexicalUnit")
    public final LexicalUnit getNextLexicalUnit() {
        return next;
    }

    /// <summary>
    /// Gets the previous lexical unit.
    /// </summary>
    /// <value>The previous lexical unit.</value>

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.PreviousLexicalUnit")
    public final LexicalUnit getPreviousLexicalUnit() {
        return previous;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="AbstractCSSLexicalUnit"/> class.
    /// </summary>
    /// <param name="type">A value of LexicalUnit type.</param>
    /// <param name="previous">A previous lexical unit.</param>

    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.#ctor(short,ICSSLexicalUnit)")
    protected AbstractCssLexicalUnit(short type, LexicalUnit previous) {
        // Both links are plain fields, so a unit belongs to exactly one chain position at a time.
        // Relinking goes through band and disband.
        this.previous = previous;
        this.type = type;
        // Constructing a unit is what appends it to the chain; the forward link is written into
        // previous here. If previous already had a next unit, that link is replaced, and the
        // displaced unit still names previous as its previous. previous must be an
        // AbstractCssLexicalUnit, or the cast fails.
        if (previous != null)
            ((AbstractCssLexicalUnit) previous).next = this;
    }

    /// <summary>
    /// Bands the specified list of units to the bidirectional linked list.
    /// </summary>
    /// <param name="units">The units list.</param>
    /// <returns></returns>

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.Band(IList<ICSSLexicalUnit>)")
    public static LexicalUnit band(IGenericList<LexicalUnit> units) {
        // The list must hold at least one unit, because the result of the first hasNext is not
        // checked before next is called.
        final ElementEnumerator<LexicalUnit> it = units.iterator();
        it.hasNext();
        // Every element must be an AbstractCssLexicalUnit, since the link fields are written
        // directly.
        AbstractCssLexicalUnit last = (AbstractCssLexicalUnit) it.next();
        while (it.hasNext()) {
            AbstractCssLexicalUnit item = (AbstractCssLexicalUnit) it.next();
            // Links between adjacent items are overwritten in both directions. The first item's
            // previous and the last item's next keep whatever they held before.
            item.previous = last;
            last.next = item;
            last = item;
        }
        // Returns the tail, not the head. Callers reach the head through getFirst.
        return last;
    }

    /// <summary>
    /// Creates the dimension lexical unit.
    /// </summary>
    /// <param name="token">The lexical token.</param>
    /// <param name="previous">The previous lexical unit.</param>
    /// <returns></returns>

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.CreateDimensionLu(ICSSLexicalUnit,CSSToken)")
    public static LexicalUnit createDimensionFromToken(LexicalUnit previous, CssToken token) {
        // The cast runs before the switch. A token that is not a NumberToken therefore fails here
        // with a ClassCastException and never reaches the ArgumentException2 in the default
        // branch.
        CssToken.NumberToken numberToken = (CssToken.NumberToken) token;

        // Only token types 10, 11 and 12 are accepted. A type 11 token must also be a
        // DimensionToken, because that branch casts it.
        switch (token.getType()) {
            case 10: {
                // Number type 3 is the only one parsed into an IntegerLexicalUnit. Every other
                // number type becomes a FloatLexicalUnit of type LU_REAL.
                if (numberToken.getNumberType() == 3) {
                    int s = TypeCast.parseInt(numberToken.getText(), 15);
                    return new IntegerLexicalUnit(previous, s);
                }
                float f = TypeCast.parseFloat(numberToken.getText(), 15);
                return new FloatLexicalUnit(LU_REAL, f, previous);
            }

            case 11: {
                CssToken.DimensionToken dimensionToken = (CssToken.DimensionToken) token;


                // The index into UNIT_NAMES selects the type code, so each case number must equal
                // the position of its name in that list: cm 0, deg 1, dpi 2, dpcm 3, dppx 4, em 5,
                // ex 6, grad 7, hz 8, in 9, khz 10, mm 11, ms 12, pc 13, pt 14, px 15, s 16, rad
                // 17, rem 18, vw 19, vh 20, vmin 21, vmax 22. Inserting or reordering names in the
                // list remaps units without any error. The unit is lowercased before the lookup,
                // so "HZ", "Hz" and "hz" all reach case 8. That is why the list holds "hz" and
                // "khz" while the UNIT_TEXT constants keep "Hz" and "kHz".
                switch (UNIT_NAMES.indexOf(StringHelper.toLowerCase(dimensionToken.getUnit()))) {
                    case 0:
                        return new FloatLexicalUnit(LU_CENTIMETER, TypeCast.parseFloat(numberToken.getText(), 15),
                                previous);
                    case 2:
                        return new FloatLexicalUnit(LU_DPI, TypeCast.parseFloat(numberToken.getText(), 15), previous);
                    case 1:
                        return new FloatLexicalUnit(LU_DEGREE, TypeCast.parseFloat(numberToken.getText(), 15), previous);
                    case 3:
                        return new FloatLexicalUnit(LU_DPCM, TypeCast.parseFloat(numberToken.getText(), 15), previous);
                    case 4:
                        return new FloatLexicalUnit(LU_DPPX, TypeCast.parseFloat(numberToken.getText(), 15), previous);
                    case 5:
                        return new FloatLexicalUnit(LU_EM, TypeCast.parseFloat(numberToken.getText(), 15), previous);
                    case 6:
                        return new FloatLexicalUnit(LU_EX, TypeCast.parseFloat(numberToken.getText(), 15), previous);
                    case 7:
                        return new FloatLexicalUnit(LU_GRADIAN, TypeCast.parseFloat(numberToken.getText(), 15), previous);
                    case 8:
                        return new FloatLexicalUnit(LU_HERTZ, TypeCast.parseFloat(numberToken.getText(), 15), previous);
                    case 9:
                        return new FloatLexicalUnit(LU_INCH, TypeCast.parseFloat(numberToken.getText(), 15), previous);
                    case 10:
                        return new FloatLexicalUnit(LU_KILOHERTZ, TypeCast.parseFloat(numberToken.getText(), 15),
                                previous);
                    case 11:
                        return new FloatLexicalUnit(LU_MILLIMETER, TypeCast.parseFloat(numberToken.getText(), 15),
                                previous);
                    case 12:
                        return new FloatLexicalUnit(LU_MILLISECOND, TypeCast.parseFloat(numberToken.getText(), 15),
                                previous);
                    case 13:
                        return new FloatLexicalUnit(LU_PICA, TypeCast.parseFloat(numberToken.getText(), 15), previous);
                    case 14:
                        return new FloatLexicalUnit(LU_POINT, TypeCast.parseFloat(numberToken.getText(), 15), previous);
                    case 15:
                        return new FloatLexicalUnit(LU_PIXEL, TypeCast.parseFloat(numberToken.getText(), 15), previous);
                    case 16:
                        return new FloatLexicalUnit(LU_SECOND, TypeCast.parseFloat(numberToken.getText(), 15), previous);
                    case 17:
                        return new FloatLexicalUnit(LU_RADIAN, TypeCast.parseFloat(numberToken.getText(), 15), previous);
                    case 18:
                        return new FloatLexicalUnit(LU_REM, TypeCast.parseFloat(numberToken.getText(), 15), previous);
                    case 19:
                        return new FloatLexicalUnit(LU_VW, TypeCast.parseFloat(numberToken.getText(), 15), previous);
                    case 20:
                        return new FloatLexicalUnit(LU_VH, TypeCast.parseFloat(numberToken.getText(), 15), previous);
                    case 21:
                        return new FloatLexicalUnit(LU_VMIN, TypeCast.parseFloat(numberToken.getText(), 15), previous);
                    case 22:
                        return new FloatLexicalUnit(LU_VMAX, TypeCast.parseFloat(numberToken.getText(), 15), previous);
                    // A unit that matches no case keeps its original spelling and case in a
                    // DimensionLexicalUnit of type LU_DIMENSION. That unit reports the same text
                    // back through getDimensionUnitText.
                    default:
                        return new DimensionLexicalUnit(previous, TypeCast.parseFloat(dimensionToken.getText(), 15),
                                dimensionToken.getUnit());
                }
            }
            case 12: {


                // The stored number excludes the "%" sign. getDimensionUnitText supplies it again
                // from the LU_PERCENTAGE type.
                return new FloatLexicalUnit(LU_PERCENTAGE, TypeCast.parseFloat(numberToken.getText(), 15), previous);
            }
            default: {
                throw new ArgumentException2();
            }
        }
    }

    /// <summary>
    /// Creates the dimension lexical unit.
    /// </summary>
    /// <param name="previous">The previous lexical unit.</param>
    /// <param name="dbValue">A numeric value.</param>
    /// <param name="unitText">An unit text</param>
    /// <returns></returns>

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.CreateDimensionLu(ICSSLexicalUnit,float,string)")
    public static LexicalUnit createDimension(LexicalUnit previous, float dbValue, String unitText) {
        // Bypasses the unit lookup in createDimensionFromToken. Even a known unit such as "px"
        // becomes LU_DIMENSION here.
        return new DimensionLexicalUnit(previous, dbValue, unitText);
    }

    /// <summary>
    /// Creates the float lexical unit.
    /// </summary>
    /// <param name="luType">A value of LexicalUnit type.</param>
    /// <param name="value">A float value.</param>
    /// <param name="previous">The previous lexical unit.</param>
    /// <returns></returns>

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.CreateFloatLu(ICSSLexicalUnit,short,float)")
    public static LexicalUnit createFloat(LexicalUnit previous, short luType, float value) {
        // Any type code is accepted. Only types listed in getDimensionUnitText can later report a
        // unit text.
        return new FloatLexicalUnit(luType, value, previous);
    }

    /// <summary>
    /// Creates the function lexical unit.
    /// </summary>
    /// <param name="previous">The previous.</param>
    /// <param name="functionName">Name of the function.</param>
    /// <param name="parameters">The sequence of arguments.</param>
    /// <returns></returns>

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.CreateFunctionLu(ICSSLexicalUnit,string,ICSSLexicalUnit)")
    public static LexicalUnit createFunction(LexicalUnit previous, String functionName, LexicalUnit parameters) {
        // The type is always LU_FUNCTION, and the name is whatever the caller passes.
        // getFunctionName does not look the name up.
        return new FunctionLexicalUnit(previous, functionName, parameters);
    }

    /// <summary>
    /// Creates the hex color lexical unit.
    /// </summary>
    /// <param name="previous">The previous.</param>
    /// <param name="token">The term.</param>
    /// <returns></returns>

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.CreateHexColorLu(ICSSLexicalUnit,IToken)")
    public static LexicalUnit createHexColor(LexicalUnit previous, Token token) {

        int r = 0, g = 0, b = 0;
        LexicalUnit v = null;
        final String tv = StringHelper.concat(new String[]{"#", token.getValue()});
        // The "#" prefix adds one character, so the length minus one is the digit count of the
        // token value. Only 6 or 3 digits are accepted. Any other count, such as 0, 4 or 8, throws
        // through the default branch.
        switch (tv.length() - 1) {
            case 6:
                // Digits are lowercased before validation and conversion, so upper- and lowercase
                // hex digits give the same result.
                char c0 = CharUtil.toLowerCase(tv.charAt(1));
                char c1 = CharUtil.toLowerCase(tv.charAt(2));
                char c2 = CharUtil.toLowerCase(tv.charAt(3));
                char c3 = CharUtil.toLowerCase(tv.charAt(4));
                char c4 = CharUtil.toLowerCase(tv.charAt(5));
                char c5 = CharUtil.toLowerCase(tv.charAt(6));
                if (!CSSException.isHexDigit(c0) || !CSSException.isHexDigit(c1) || !CSSException.isHexDigit(c2)
                        || !CSSException.isHexDigit(c3) || !CSSException.isHexDigit(c4) || !CSSException.isHexDigit(c5))
                    throw CSSException.unexpected(token);
                // Each channel takes two digits, high nibble first. For example, "1a2b3c" gives r
                // = 0x1a = 26, g = 0x2b = 43, b = 0x3c = 60.
                r = (CSSException.hexValue(c0) << 4 | CSSException.hexValue(c1));
                g = (CSSException.hexValue(c2) << 4 | CSSException.hexValue(c3));
                b = (CSSException.hexValue(c4) << 4 | CSSException.hexValue(c5));
                // The three channel units form their own chain, starting from null rather than
                // from previous. They become the parameters of the rgb unit, not its siblings.
                v = createInteger(null, r);
                v = createInteger(v, g);
                v = createInteger(v, b);
                break;

            case 3:
                char c00 = CharUtil.toLowerCase(tv.charAt(1));
                char c11 = CharUtil.toLowerCase(tv.charAt(2));
                char c22 = CharUtil.toLowerCase(tv.charAt(3));
                if (!CSSException.isHexDigit(c00) || !CSSException.isHexDigit(c11) || !CSSException.isHexDigit(c22))
                    throw CSSException.unexpected(token);
                // In the short form, each digit is repeated into both nibbles. For example, "f80"
                // gives r = 0xff = 255, g = 0x88 = 136, b = 0x00 = 0.
                r = CSSException.hexValue(c00);
                r = r | (r << 4);
                g = CSSException.hexValue(c11);
                g = g | (g << 4);
                b = CSSException.hexValue(c22);
                b = b | (b << 4);
                v = createInteger(null, r);
                v = createInteger(v, g);
                v = createInteger(v, b);
                break;

            default:
                throw CSSException.unexpected(token);
        }

        // At this point v is the blue unit, so getFirst walks back to red. Passing v itself would
        // make the parameter list start at blue. The result prints as "rgb(26,43,60)" for
        // "1a2b3c".
        return AbstractCssLexicalUnit.createPredefinedFunction(previous, AbstractCssLexicalUnit.LU_RGBCOLOR,
                v.getFirst());
    }

    /// <summary>
    /// Creates the identifier lexical unit.
    /// </summary>
    /// <param name="previous">The previous.</param>
    /// <param name="ident">The identifier.</param>
    /// <returns></returns>

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.CreateIdentifierLu(ICSSLexicalUnit,string)")
    public static LexicalUnit createIdentifier(LexicalUnit previous, String ident) {
        // The type is always LU_IDENT, and the identifier text is stored as given.
        return new IdentifierLexicalUnit(previous, ident);
    }

    /**
     * Creates an LU_INTEGER unit. createHexColor starts each channel chain with a null previous.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.CreateIntegerLu(ICSSLexicalUnit,int)")
    public static LexicalUnit createInteger(LexicalUnit previous, int intValue) {
        return new IntegerLexicalUnit(previous, intValue);
    }

    /// <summary>
    /// Creates the linear gradient directional lexical unit.
    /// </summary>
    /// <param name="previous">The previous.</param>
    /// <param name="directions">The directions.</param>
    /// <returns></returns>

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.CreateLinearGradientDirectionLu(ICSSLexicalUnit,ICSSLexicalUnit)")
    public static LexicalUnit createLinearGradientDirection(LexicalUnit previous, LexicalUnit directions) {
        // The type is fixed to LU_LINEAR_GRADIENT_FUNCTION, so the unit prints as
        // "linear-gradient(" followed by its directions.
        return new PredefinedFunctionLexicalUnit(previous, LU_LINEAR_GRADIENT_FUNCTION, directions);
    }

    /// <summary>
    /// Creates the predefined function lexical unit.
    /// </summary>
    /// <param name="previous">The previous.</param>
    /// <param name="fType">Type of the function.</param>
    /// <param name="parameters">The sequence of arguments.</param>
    /// <returns></returns>

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.CreatePredefinedFunctionLu(ICSSLexicalUnit,short,ICSSLexicalUnit)")
    public static LexicalUnit createPredefinedFunction(LexicalUnit previous, short fType, LexicalUnit parameters) {
        // fType must be one of the five types named in getFunctionName for the unit to have a name
        // or a printed form.
        return new PredefinedFunctionLexicalUnit(previous, fType, parameters);
    }

    /// <summary>
    /// Creates the simple lexical unit.
    /// </summary>
    /// <param name="previous">The previous.</param>
    /// <param name="luType">A value of LexicalUnit type.</param>
    /// <returns></returns>

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.CreateSimpleLu(ICSSLexicalUnit,short)")
    public static LexicalUnit createSimple(LexicalUnit previous, short luType) {
        // Units made here have no text, so their getStringValue and toString throw
        // NotSupportedException2.
        return new SimpleLexicalUnit(luType, previous);
    }

    /// <summary>
    /// Creates the simple lexical unit.
    /// </summary>
    /// <param name="previous">The previous.</param>
    /// <param name="luType">Type of operator.</param>
    /// <param name="text">The text this lexical unit.</param>
    /// <returns></returns>

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.CreateSimpleLu(ICSSLexicalUnit,short,string)")
    public static LexicalUnit createSimpleWithText(LexicalUnit previous, short luType, String text) {
        // The text becomes the unit's string value and its printed form.
        return new SimpleLexicalUnit(luType, text, previous);
    }

    /// <summary>
    /// Creates the string lexical unit.
    /// </summary>
    /// <param name="previous">The previous.</param>
    /// <param name="stringValue">The string value.</param>
    /// <returns></returns>

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.CreateStringLu(ICSSLexicalUnit,string)")
    public static LexicalUnit createString(LexicalUnit previous, String stringValue) {
        // The type is always LU_STRING_VALUE, and the value is stored as given.
        return new StringLexicalUnit(previous, stringValue);
    }

    /// <summary>
    /// Creates the URI lexical unit.
    /// </summary>
    /// <param name="previous">The previous.</param>
    /// <param name="token">The token.</param>
    /// <returns></returns>

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.CreateUriLu(ICSSLexicalUnit,IToken)")
    public static LexicalUnit createUri(LexicalUnit previous, Token token) {
        // The token value is stored unchanged as the URI text.
        return new UriLexicalUnit(previous, token.getValue());
    }

    /// <summary>
    /// Disbands the specified sequence to the list of units.
    /// </summary>
    /// <param name="units">The units sequence.</param>
    /// <returns></returns>

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.Disband(ICSSLexicalUnit)")
    public static IGenericList<LexicalUnit> disband(LexicalUnit units) {
        // Walks forward from units only. Units before it are not collected, although the link from
        // its predecessor to it is cut.
        List2<LexicalUnit> result = new List2<LexicalUnit>();

        LexicalUnit item = units;
        // As a do-while loop, this requires units to be non-null, because getNextLexicalUnit is
        // called on it before any check.
        do {
            AbstractCssLexicalUnit xItem = (AbstractCssLexicalUnit) item;
            // The successor must be read before the links are cleared. Read afterwards, it would
            // be null and the loop would stop after one unit.
            LexicalUnit nextItem = item.getNextLexicalUnit();
            if (xItem.previous != null) {
                ((AbstractCssLexicalUnit) xItem.previous).next = null;
                xItem.previous = null;
            }
            // Clearing the successor's back link here means its previous is already null when the
            // loop reaches it.
            if (xItem.next != null) {
                ((AbstractCssLexicalUnit) xItem.next).previous = null;
                xItem.next = null;
            }
            result.addItem(item);
            item = nextItem;
        } while (item != null);

        // Units come out in chain order, each with both links null, ready to be relinked with
        // band.
        return result;
    }

    /// <summary>
    /// Gets a dimension unit text
    /// </summary>
    /// <returns></returns>

    @Override
    @Exported
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.GetDimensionUnitText()")
    public String getDimensionUnitText() {
        // Only the listed types have a unit text. Every other type, including LU_INTEGER and the
        // function types, throws NotSupportedException2 with the numeric type code in the message.
        // LU_DIMENSION is handled by the override in DimensionLexicalUnit.
        switch (type) {
            case LU_CENTIMETER:
                return UNIT_TEXT_CENTIMETER;
            case LU_DEGREE:
                return UNIT_TEXT_DEGREE;
            case LU_DPI:
                return UNIT_TEXT_DPI;
            case LU_DPCM:
                return UNIT_TEXT_DPCM;
            case LU_DPPX:
                return UNIT_TEXT_DPPX;
            case LU_REM:
                return "rem";
            case LU_EM:
                return UNIT_TEXT_EM;
            case LU_EX:
                return UNIT_TEXT_EX;
            case LU_GRADIAN:
                return UNIT_TEXT_GRADIAN;
            case LU_HERTZ:
                return UNIT_TEXT_HERTZ;
            case LU_INCH:
                return UNIT_TEXT_INCH;
            case LU_KILOHERTZ:
                return UNIT_TEXT_KILOHERTZ;
            case LU_MILLIMETER:
                return UNIT_TEXT_MILLIMETER;
            case LU_MILLISECOND:
                return UNIT_TEXT_MILLISECOND;
            case LU_PICA:
                return UNIT_TEXT_PICA;
            case LU_POINT:
                return UNIT_TEXT_POINT;
            case LU_PIXEL:
                return UNIT_TEXT_PIXEL;
            case LU_PERCENTAGE:
                return UNIT_TEXT_PERCENTAGE;
            case LU_RADIAN:
                return UNIT_TEXT_RADIAN;
            // A plain real number has no unit, so its text is the empty UNIT_TEXT_REAL.
            case LU_REAL:
                return UNIT_TEXT_REAL;
            case LU_SECOND:
                return UNIT_TEXT_SECOND;
            case LU_VW:
                return UNIT_TEXT_VW;
            case LU_VH:
                return UNIT_TEXT_VH;
            case LU_VMIN:
                return UNIT_TEXT_VMIN;
            case LU_VMAX:
                return UNIT_TEXT_VMAX;
            default: {
                throw new NotSupportedException2(StringHelper.format("Lexical unit type '{0}' is unknown",
                        new Object[]{Short.valueOf(this.type)}));
            }
        }
    }

    /// <summary>
    /// Gets the numeric value of this lexical unit.
    /// </summary>
    /// <returns></returns>

    @Override
    @Exported
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.GetFloatValue()")
    public float getFloatValue() {
        // All base value getters throw NotSupportedException2. Each subclass overrides only the
        // getters that fit its kind, so calling an unsupported getter throws rather than returning
        // a default.
        throw new NotSupportedException2();
    }

    /// <summary>
    /// Gets the function name.
    /// </summary>
    /// <returns></returns>

    @Override
    @Exported
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.GetFunctionName()")
    public String getFunctionName() {
        throw new NotSupportedException2();
    }

    /// <summary>
    /// Gets the integer value.
    /// </summary>
    /// <returns></returns>

    @Override
    @Exported
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.GetIntegerValue()")
    public int getIntegerValue() {
        throw new NotSupportedException2();
    }

    /// <summary>
    /// Gets the function parameters.
    /// </summary>
    /// <returns></returns>

    @Override
    @Exported
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.GetParameters()")
    public LexicalUnit getParameters() {
        throw new NotSupportedException2();
    }

    /// <summary>
    /// Gets the string value.
    /// </summary>
    /// <returns></returns>

    @Override
    @Exported
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.GetStringValue()")
    public String getStringValue() {
        throw new NotSupportedException2();
    }

    /// <summary>
    /// URI Lexical unit
    /// </summary>

    @DocReference(value = "T:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UriLexicalUnit")
    @Internal2
    private static class UriLexicalUnit extends AbstractCssLexicalUnit {
        @Internal2
        @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UriLexicalUnit.value")
        private String value;

        /// <summary>
        /// Initializes a new instance of the <see cref="UriLexicalUnit"/> class.
        /// </summary>
        /// <param name="previous">The previous lexical unit.</param>
        /// <param name="text">The text URI.</param>

        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UriLexicalUnit.#ctor(ICSSLexicalUnit,string)")
        public UriLexicalUnit(LexicalUnit previous, String text) {
            super(LU_URI, previous);
            this.value = text;
        }

        /// <summary>
        /// Gets the string value.
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UriLexicalUnit.GetStringValue()")
        public String getStringValue() {
            return value;
        }

        /// <summary>
        /// Gets a human-readable string representation of this value.
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.UriLexicalUnit.ToString()")
        public String toString() {
            // Prints "uri(", the stored text and ")". The text is stored exactly as passed to the
            // constructor.
            return StringHelper.concat(new String[]{"uri(", getStringValue(), ")"});
        }
    }

    /// <summary>
    /// String Lexical unit
    /// </summary>

    @DocReference(value = "T:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.StringLexicalUnit")
    @Internal2
    private static class StringLexicalUnit extends AbstractCssLexicalUnit {
        @Internal2
        @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.StringLexicalUnit.value")
        private String value;

        /// <summary>
        /// Initializes a new instance of the <see cref="StringLexicalUnit"/> class.
        /// </summary>
        /// <param name="previous">The previous lexical unit.</param>
        /// <param name="string">A string value.</param>

        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.StringLexicalUnit.#ctor(ICSSLexicalUnit,string)")
        public StringLexicalUnit(LexicalUnit previous, String string) {
            super(LU_STRING_VALUE, previous);
            this.value = string;
        }

        /// <summary>
        /// Gets the string value.
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.StringLexicalUnit.GetStringValue()")
        public String getStringValue() {
            return value;
        }

        /// <summary>
        /// Gets a human-readable string representation of this value.
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.StringLexicalUnit.ToString()")
        public String toString() {
            // Prints the bare value, with no surrounding quotes.
            return getStringValue();
        }
    }

    /// <summary>
    /// Simple Lexical unit
    /// </summary>

    @DisplayFormat(value = "{GetStringValue()}")
    @DocReference(value = "T:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.SimpleLexicalUnit")
    @Internal2
    private static class SimpleLexicalUnit extends AbstractCssLexicalUnit {
        @Internal2
        @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.SimpleLexicalUnit.text")
        private String text;

        /// <summary>
        /// Initializes a new instance of the <see cref="SimpleLexicalUnit"/> class.
        /// </summary>
        /// <param name="type">A value of LexicalUnit type.</param>
        /// <param name="previous">The previous lexical unit.</param>

        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.SimpleLexicalUnit.#ctor(short,ICSSLexicalUnit)")
        public SimpleLexicalUnit(short type, LexicalUnit previous) {
            super(type, previous);
        }

        /// <summary>
        /// Initializes a new instance of the <see cref="SimpleLexicalUnit"/> class.
        /// </summary>
        /// <param name="type">Type of operator.</param>
        /// <param name="text">The text this lexical unit.</param>
        /// <param name="previous">The previous lexical unit.</param>

        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.SimpleLexicalUnit.#ctor(short,string,ICSSLexicalUnit)")
        public SimpleLexicalUnit(short type, String text, LexicalUnit previous) {
            super(type, previous);
            this.text = text;
        }

        /// <summary>
        /// Gets the string value.
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.SimpleLexicalUnit.GetStringValue()")
        public String getStringValue() {
            // A simple unit without text has no string form. For units made by createSimple,
            // getStringValue, and therefore toString, throw NotSupportedException2.
            return text != null ? text : super.getStringValue();
        }

        /// <summary>
        /// Gets a human-readable string representation of this value.
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.SimpleLexicalUnit.ToString()")
        public String toString() {
            // Throws when the unit has no text, because getStringValue does.
            return getStringValue();
        }
    }

    /// <summary>
    /// Predefined function lexical unit
    /// </summary>

    @DocReference(value = "T:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.PredefinedFunctionLexicalUnit")
    @Internal2
    private static class PredefinedFunctionLexicalUnit extends AbstractCssLexicalUnit {
        /**
         * The head of the argument chain. The remaining arguments are reached through its next
         * links.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.PredefinedFunctionLexicalUnit.@params")
        private LexicalUnit parameters;

        /// <summary>
        /// Initializes a new instance of the <see cref="PredefinedFunctionLexicalUnit"/> class.
        /// </summary>
        /// <param name="previous">The previous lexical unit.</param>
        /// <param name="type">A value of LexicalUnit type.</param>
        /// <param name="parameters">The sequence of arguments.</param>

        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.PredefinedFunctionLexicalUnit.#ctor(ICSSLexicalUnit,short,ICSSLexicalUnit)")
        public PredefinedFunctionLexicalUnit(LexicalUnit previous, short type, LexicalUnit parameters) {
            super(type, previous);
            this.parameters = parameters;
        }

        /// <summary>
        /// Gets the function name. <see cref="ICSSLexicalUnit.getFunctionName"/>
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.PredefinedFunctionLexicalUnit.GetFunctionName()")
        public String getFunctionName() {
            // Only these five types have a name. Any other type given to createPredefinedFunction
            // makes getFunctionName, and so toString, throw NotSupportedException2.
            switch (getLexicalUnitType()) {
                case LU_COUNTERS_FUNCTION:
                    return TEXT_COUNTERS_FUNCTION;
                case LU_COUNTER_FUNCTION:
                    return TEXT_COUNTER_FUNCTION;
                case LU_LINEAR_GRADIENT_FUNCTION:
                    return TEXT_LINEAR_GRADIENT_FUNCTION;
                case LU_RECT_FUNCTION:
                    return TEXT_RECT_FUNCTION;
                case LU_RGBCOLOR:
                    return TEXT_RGBCOLOR;
                default:
                    return super.getFunctionName();
            }
        }

        /// <summary>
        /// Gets the function parameters.
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.PredefinedFunctionLexicalUnit.GetParameters()")
        public LexicalUnit getParameters() {
            return parameters;
        }

        /// <summary>
        /// Gets a human-readable string representation of this value.
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.PredefinedFunctionLexicalUnit.ToString()")
        public String toString() {
            TextBuilder2 result = new TextBuilder2();
            result.append(getFunctionName());
            result.append('(');
            // A null parameter list prints as an empty argument list, for example "rgb()".
            if (parameters != null) {
                LexicalUnit next = parameters;
                result.append(next.toString());
                // Parameters are followed through their next links and joined with a bare comma,
                // with no space. For example, integers 26, 43 and 60 under LU_RGBCOLOR print as
                // "rgb(26,43,60)".
                for (next = next.getNextLexicalUnit(); next != null; next = next.getNextLexicalUnit()) {
                    result.append(',');
                    result.append(next.toString());
                }
            }
            result.append(')');
            return result.toString();
        }
    }

    /// <summary>
    /// Integer Lexical unit
    /// </summary>

    @DocReference(value = "T:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.IntegerLexicalUnit")
    @Internal2
    private static class IntegerLexicalUnit extends AbstractCssLexicalUnit {
        @Internal2
        @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.IntegerLexicalUnit.value")
        private int value;

        /// <summary>
        /// Initializes a new instance of the <see cref="IntegerLexicalUnit"/> class.
        /// </summary>
        /// <param name="previous">The previous lexical unit.</param>
        /// <param name="value">The int value of this unit.</param>

        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.IntegerLexicalUnit.#ctor(ICSSLexicalUnit,int)")
        public IntegerLexicalUnit(LexicalUnit previous, int value) {
            super(LU_INTEGER, previous);
            this.value = value;
        }

        /// <summary>
        /// Gets the numeric value of this lexical unit.
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.IntegerLexicalUnit.GetFloatValue()")
        public float getFloatValue() {
            // The int is widened to float, so values above 2^24 lose precision. For example,
            // 16777217 reads back as 16777216.0.
            return this.value;
        }

        /// <summary>
        /// Gets the integer value.
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.IntegerLexicalUnit.GetIntegerValue()")
        public int getIntegerValue() {
            return this.value;
        }

        /// <summary>
        /// Gets a human-readable string representation of this value.
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.IntegerLexicalUnit.ToString()")
        public String toString() {
            return IntParser.toString(getIntegerValue());
        }
    }

    /// <summary>
    /// Identifier Lexical unit
    /// </summary>

    @DocReference(value = "T:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.IdentifierLexicalUnit")
    @Internal2
    private static class IdentifierLexicalUnit extends AbstractCssLexicalUnit {

        @Internal2
        @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.IdentifierLexicalUnit.value")
        private String value;

        /// <summary>
        /// Initializes a new instance of the <see cref="IdentifierLexicalUnit"/> class.
        /// </summary>
        /// <param name="previous">The previous lexical unit.</param>
        /// <param name="ident">The identifier.</param>

        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.IdentifierLexicalUnit.#ctor(ICSSLexicalUnit,string)")
        public IdentifierLexicalUnit(LexicalUnit previous, String ident) {
            super(AbstractCssLexicalUnit.LU_IDENT, previous);
            this.value = ident;
        }

        /// <summary>
        /// Gets the string value.
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.IdentifierLexicalUnit.GetStringValue()")
        public String getStringValue() {
            return this.value;
        }

        /// <summary>
        /// Gets a human-readable string representation of this value.
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.IdentifierLexicalUnit.ToString()")
        public String toString() {
            return getStringValue();
        }
    }

    /// <summary>
    /// Function Lexical unit
    /// </summary>

    @DocReference(value = "T:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.FunctionLexicalUnit")
    @Internal2
    private static class FunctionLexicalUnit extends AbstractCssLexicalUnit {
        /**
         * The head of the argument chain, stored as given; it may be null.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.FunctionLexicalUnit.@params")
        private LexicalUnit parameters;

        @Internal2
        @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.FunctionLexicalUnit.funcName")
        private String functionName;

        /// <summary>
        /// Initializes a new instance of the <see cref="FunctionLexicalUnit"/> class.
        /// </summary>
        /// <param name="previous">The previous lexical unit.</param>
        /// <param name="name">The function name.</param>
        /// <param name="parameters">The sequence of arguments.</param>

        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.FunctionLexicalUnit.#ctor(ICSSLexicalUnit,string,ICSSLexicalUnit)")
        public FunctionLexicalUnit(LexicalUnit previous, String name, LexicalUnit parameters) {
            super(AbstractCssLexicalUnit.LU_FUNCTION, previous);
            this.functionName = name;
            this.parameters = parameters;
        }

        /// <summary>
        /// Gets the function name.
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.FunctionLexicalUnit.GetFunctionName()")
        public String getFunctionName() {
            return this.functionName;
        }

        /// <summary>
        /// Gets the function parameters.
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.FunctionLexicalUnit.GetParameters()")
        public LexicalUnit getParameters() {
            return this.parameters;
        }
    }

    /// <summary>
    /// Float Lexical unit
    /// </summary>

    @DocReference(value = "T:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.FloatLexicalUnit")
    @Internal2
    private static class FloatLexicalUnit extends AbstractCssLexicalUnit {
        /**
         * Only the unit type tells what this number measures.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.FloatLexicalUnit.value")
        private float value;


        /// <summary>
        /// Initializes a new instance of the <see cref="FloatLexicalUnit"/> class.
        /// </summary>
        /// <param name="luType">A value of LexicalUnit type.</param>
        /// <param name="value">A float value.</param>
        /// <param name="previous">The previous lexical unit.</param>

        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.FloatLexicalUnit.#ctor(short,float,ICSSLexicalUnit)")
        public FloatLexicalUnit(short luType, float value, LexicalUnit previous) {
            // luType is not checked against the value. The caller decides which unit the number
            // carries, and getDimensionUnitText later depends on that type.
            super(luType, previous);
            this.value = value;
        }

        /// <summary>
        /// Gets the numeric value of this lexical unit.
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.FloatLexicalUnit.GetFloatValue()")
        public float getFloatValue() {
            return this.value;

        }

        /// <summary>
        /// Gets a human-readable string representation of this value.
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.FloatLexicalUnit.ToString()")
        public String toString() {
            return FloatHelper.toString(getFloatValue());
        }
    }

    /// <summary>
    /// Dimension lexical unit.
    /// </summary>

    @DocReference(value = "T:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.DimensionLexicalUnit")
    @Internal2
    private static class DimensionLexicalUnit extends AbstractCssLexicalUnit {

        /**
         * Holds the unit exactly as passed in, with its original case.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.DimensionLexicalUnit.dimension")
        private String dimension;

        @Internal2
        @DocReference(value = "F:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.DimensionLexicalUnit.value")
        private float value;

        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.DimensionLexicalUnit.#ctor(ICSSLexicalUnit,float,string)")
        public DimensionLexicalUnit(LexicalUnit previous, float value, String unit) {
            // The type is always LU_DIMENSION, whatever the unit text. Code that switches on the
            // type must read the unit through getDimensionUnitText.
            super(LU_DIMENSION, previous);
            this.value = value;
            this.dimension = unit;
        }

        /// <summary>
        /// Gets a dimension unit text
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.DimensionLexicalUnit.GetDimensionUnitText()")
        public String getDimensionUnitText() {
            // Overrides the base switch, which would throw for LU_DIMENSION. The text keeps
            // whatever case it had when the unit was created.
            return this.dimension;
        }

        /// <summary>
        /// Gets the numeric value.
        /// </summary>
        /// <returns></returns>

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.Css.Parser.AbstractCSSLexicalUnit.DimensionLexicalUnit.GetFloatValue()")
        public float getFloatValue() {
            return this.value;
        }
    }

}
