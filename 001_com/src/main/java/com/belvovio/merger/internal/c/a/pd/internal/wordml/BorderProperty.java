/*
 * Models one border setting of a WordML element and turns it into XML attributes for a serializer.
 * BorderProperty keeps style, color, size, spacing and related values in private fields, some
 * exposed through getter/setter pairs, and getAttributes reads them in a fixed order, leaving sz
 * out while it still holds its unsigned 32-bit sentinel. It reports no child elements, so
 * everything it contributes travels as attributes. The nested BorderValues type is an int-coded
 * enumeration: its constants are created as static fields and then registered, under separate text
 * names and the same numbers, in a static block. The constructor picks the last of those constants
 * as the default style.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.meta.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.meta.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.meta.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.meta.EnumType;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.meta.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.UInt32Extensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * Represents a WordML border property.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WborderProperty")
public class BorderProperty implements WordElement {
    /**
     * Border color, handed as-is to the "color" attribute. The constructor does not set it, so it
     * stays null until setColor is called.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WborderProperty._color")
    private HexColorType color;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WborderProperty._frame")
    private OnOffValue2 frame;
    /**
     * Read only by getAttributes, which emits it as the "shadow" attribute; the constructor leaves
     * it null.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WborderProperty._shadow")
    private OnOffValue2 shadow;
    /**
     * Spacing value emitted as the "space" attribute, after sz and before shadow. It starts null
     * because the constructor does not assign it.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WborderProperty._space")
    private WeightPointMeasure space;
    /**
     * Unsigned 32-bit size kept in a long, so the whole range 0 to 4294967295 fits without a sign
     * bit. The constructor stores 0xFFFFFFFFL (4294967295) to mean "not set", and getAttributes
     * skips the attribute while the low 32 bits still equal that value.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WborderProperty._sz")
    private long sz;
    /**
     * Border style. It starts as BorderValues.NullValue (code 191) rather than null, so a fresh
     * instance has a style to convert even if setVal is never called.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WborderProperty._val")
    private BorderValues val;
    /**
     * Written as the only namespaced attribute, under the "wx" prefix, and always as the last
     * entry of getAttributes. The constructor leaves it null.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WborderProperty._wxbdrwidth")
    private DecimalNumberType bdrwidth;

    /**
     * Returns the stored field directly, with no conversion; this is null until a color has been
     * set.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WborderProperty.Color")
    public final HexColorType getColor() {
        return color;
    }

    /**
     * Accepts null without a check. Nothing is computed when the value is set; it is only read the
     * next time getAttributes runs.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WborderProperty.Color")
    public final void setColor(HexColorType value) {
        color = value;
    }

    /**
     * Returns the stored spacing value unchanged; null on a fresh instance.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WborderProperty.Space")
    public final WeightPointMeasure getSpace() {
        return space;
    }

    /**
     * Stores the value unchecked. It is serialized as "space" whatever it holds, including null.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WborderProperty.Space")
    public final void setSpace(WeightPointMeasure value) {
        space = value;
    }

    /**
     * Returns the raw long, including the sentinel 4294967295 when no size was set. A caller that
     * must tell "unset" apart from a real size has to compare against that value itself.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WborderProperty.Sz")
    public final long getSz() {
        return sz;
    }

    /**
     * Stores the value unchecked, and only its low 32 bits decide whether sz is written. For
     * example, 8 is emitted, while 4294967295, -1L and 0x1FFFFFFFFL all mask to 0xFFFFFFFF and
     * leave the attribute out.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WborderProperty.Sz")
    public final void setSz(long value) {
        sz = value;
    }

    /**
     * Returns the current style constant; NullValue unless setVal replaced it.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WborderProperty.Val")
    public final BorderValues getVal() {
        return val;
    }

    /**
     * No null check. Passing null replaces the NullValue default, and getAttributes then hands
     * null to enumToString, which alone defines how that is handled.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WborderProperty.Val")
    public final void setVal(BorderValues value) {
        val = value;
    }

    /**
     * Sets only the two fields whose defaults differ from Java's zero or null. sz gets the
     * unsigned maximum, so getAttributes omits it, and val gets NullValue; every object-valued
     * field stays null.
     */
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WborderProperty.#ctor()")
    public BorderProperty() {
        // 4294967295 is the largest unsigned 32-bit value. A plain 0 default would instead be
        // serialized as a real size of "0", because the check in getAttributes omits only this
        // value.
        sz = 0xFFFFFFFFL;
        // The default style is the last registered code, 191, not Nil (0) or None (1).
        val = BorderValues.NullValue;
    }

    /**
     * Returns an array of attributes that this element should serialize with.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WborderProperty.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // A new list is built on each call, so repeated calls share no state and reflect the
        // fields as they are at the moment of the call.
        List2<XmlWordAttribute> attributes = new List2<XmlWordAttribute>();
        // val is always the first attribute. It is turned into text by enumToString, given the
        // BorderValues type, which is registered with its own names in the static block below.
        attributes.addItem(new XmlWordAttribute("val", XmlWordAttribute.enumToString(BorderValues.class, val)));
        // color is added unconditionally, even when null; whether a null-valued attribute appears
        // in the output is decided by XmlWordAttribute.
        attributes.addItem(new XmlWordAttribute("color", color));
        // Serialize sz, if value is different than max possible (default)
        if ((sz & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            // Worked case: sz = 24 masks to 24, which differs from 0xFFFFFFFF, so "24" is added
            // here. The default 4294967295 masks to itself and skips this line, leaving five
            // attributes instead of six.
            attributes.addItem(new XmlWordAttribute("sz", UInt32Extensions.toString(sz)));
        }
        // space and shadow come after sz in a fixed order. Reordering these calls changes the
        // order of attributes in the output.
        attributes.addItem(new XmlWordAttribute("space", space));
        // shadow is added even when null, like color and space above.
        attributes.addItem(new XmlWordAttribute("shadow", shadow));
        {
            // The braces only limit the scope of this temporary. bdrwidth is the one attribute
            // that needs a prefix and a namespace set on it before it joins the list.
            XmlWordAttribute tempVar2 = new XmlWordAttribute("bdrwidth", bdrwidth);
            // The prefix and namespace are set only on this attribute. Every other attribute in
            // this list carries neither.
            tempVar2.setPrefix("wx");
            // The namespace URI is a string literal held here and paired with the "wx" prefix set
            // just above; a change to one needs a matching change to the other.
            tempVar2.setNamespace("http://schemas.microsoft.com/office/word/2003/auxHint");
            // Added last, after all unprefixed attributes, so bdrwidth always ends the returned
            // array.
            attributes.addItem(tempVar2);
        }

        // The list is turned into an array using the zero-length array as the type template. With
        // the default sz the result holds five entries (val, color, space, shadow, bdrwidth); with
        // a set sz it holds six.
        return attributes.toArray(new XmlWordAttribute[0]);
    }

    /**
     * Returns an array of elements that this element should serialize with.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WborderProperty.GetElements()")
    public final XmlWordElement[] getElements() {
        // There are no child elements. A new empty array is returned on each call, so callers that
        // loop over the result do nothing and no array is shared between calls.
        return new XmlWordElement[0];
    }

    /**
     * Border style values.
     */
    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WborderProperty.WborderValues")
    public static final class BorderValues extends EnumType {

        /**
         * Each style is a pair: an int code constant, which can be used as a switch case label
         * because it is a compile-time constant, and an instance built from that same code. Codes
         * run from 0 to 191 without a gap, one per style, in declaration order.
         */
        public static final int NilCode = 0;
        /**
         * Nil (0) and None (1) are separate codes, and nothing in this class treats them as equal.
         */
        public static final BorderValues Nil = new BorderValues(NilCode);
        /**
         * Codes stay small and non-negative, so they fit the Integer underlying type named in the
         * registration, even though addConstant receives them as long literals.
         */
        public static final int NoneCode = 1;
        public static final BorderValues None = new BorderValues(NoneCode);
        /**
         * Single is code 2. The instance on the next line is created once, when the class
         * initializes, and is then shared by every reference to it.
         */
        public static final int SingleCode = 2;
        public static final BorderValues Single = new BorderValues(SingleCode);
        /**
         * Thick (3) is one style of its own. The thick-and-thin combinations further down have
         * separate codes 10 to 18 and are not derived from this value.
         */
        public static final int ThickCode = 3;
        public static final BorderValues Thick = new BorderValues(ThickCode);
        /**
         * Inside BorderValues the simple name Double refers to this field, because Java prefers a
         * variable over a type when a simple name is ambiguous. Code placed here that needs
         * java.lang.Double must use its qualified name.
         */
        public static final int DoubleCode = 4;
        public static final BorderValues Double = new BorderValues(DoubleCode);
        /**
         * Dotted is 5 and Dashed is 6; each registered name below matches the field name exactly
         * because they contain no inner capital.
         */
        public static final int DottedCode = 5;
        public static final BorderValues Dotted = new BorderValues(DottedCode);
        public static final int DashedCode = 6;
        public static final BorderValues Dashed = new BorderValues(DashedCode);
        /**
         * The Java names drop underscores while the registered names keep them. For example,
         * DotDash (7) is registered as "Dot_dash", and the two are linked only by the number.
         */
        public static final int DotDashCode = 7;
        public static final BorderValues DotDash = new BorderValues(DotDashCode);
        public static final int DotDotDashCode = 8;
        public static final BorderValues DotDotDash = new BorderValues(DotDotDashCode);
        /**
         * Triple is code 9, the last code before the run of gap styles.
         */
        public static final int TripleCode = 9;
        public static final BorderValues Triple = new BorderValues(TripleCode);
        /**
         * Codes 10 to 18 cover three gap names (small, medium, large), each with a thin-thick,
         * thick-thin and thin-thick-thin form. That makes three consecutive codes per gap name.
         */
        public static final int ThinThickSmallGapCode = 10;
        public static final BorderValues ThinThickSmallGap = new BorderValues(ThinThickSmallGapCode);
        public static final int ThickThinSmallGapCode = 11;
        public static final BorderValues ThickThinSmallGap = new BorderValues(ThickThinSmallGapCode);
        public static final int ThinThickThinSmallGapCode = 12;
        public static final BorderValues ThinThickThinSmallGap = new BorderValues(ThinThickThinSmallGapCode);
        /**
         * Medium-gap forms take 13, 14 and 15, directly after the small-gap forms and before the
         * large-gap forms starting at 16.
         */
        public static final int ThinThickMediumGapCode = 13;
        public static final BorderValues ThinThickMediumGap = new BorderValues(ThinThickMediumGapCode);
        public static final int ThickThinMediumGapCode = 14;
        public static final BorderValues ThickThinMediumGap = new BorderValues(ThickThinMediumGapCode);
        public static final int ThinThickThinMediumGapCode = 15;
        public static final BorderValues ThinThickThinMediumGap = new BorderValues(ThinThickThinMediumGapCode);
        public static final int ThinThickLargeGapCode = 16;
        public static final BorderValues ThinThickLargeGap = new BorderValues(ThinThickLargeGapCode);
        public static final int ThickThinLargeGapCode = 17;
        public static final BorderValues ThickThinLargeGap = new BorderValues(ThickThinLargeGapCode);
        public static final int ThinThickThinLargeGapCode = 18;
        public static final BorderValues ThinThickThinLargeGap = new BorderValues(ThinThickThinLargeGapCode);
        /**
         * Wave (19) and DoubleWave (20) are registered as "Wave" and "Double_wave".
         */
        public static final int WaveCode = 19;
        public static final BorderValues Wave = new BorderValues(WaveCode);
        public static final int DoubleWaveCode = 20;
        public static final BorderValues DoubleWave = new BorderValues(DoubleWaveCode);
        /**
         * DashSmallGap (21) and DashDotStroked (22) share the "Dash" start with Dashed (6) but not
         * its code.
         */
        public static final int DashSmallGapCode = 21;
        public static final BorderValues DashSmallGap = new BorderValues(DashSmallGapCode);
        public static final int DashDotStrokedCode = 22;
        public static final BorderValues DashDotStroked = new BorderValues(DashDotStrokedCode);
        /**
         * A Java identifier cannot begin with a digit, so the name is spelled ThreeDEmboss. Its
         * registered text is "Three_d_emboss", code 23.
         */
        public static final int ThreeDEmbossCode = 23;
        public static final BorderValues ThreeDEmboss = new BorderValues(ThreeDEmbossCode);
        public static final int ThreeDEngraveCode = 24;
        public static final BorderValues ThreeDEngrave = new BorderValues(ThreeDEngraveCode);
        /**
         * Outset (25) and Inset (26) are the last names before Apples (27).
         */
        public static final int OutsetCode = 25;
        public static final BorderValues Outset = new BorderValues(OutsetCode);
        public static final int InsetCode = 26;
        public static final BorderValues Inset = new BorderValues(InsetCode);
        /**
         * From code 27 the constants continue one per code up to 190. Each is matched by name and
         * number in the registration block, so inserting a style mid-list means renumbering every
         * later code in both places.
         */
        public static final int ApplesCode = 27;
        public static final BorderValues Apples = new BorderValues(ApplesCode);
        public static final int ArchedScallopsCode = 28;
        public static final BorderValues ArchedScallops = new BorderValues(ArchedScallopsCode);
        public static final int BabyPacifierCode = 29;
        public static final BorderValues BabyPacifier = new BorderValues(BabyPacifierCode);
        public static final int BabyRattleCode = 30;
        public static final BorderValues BabyRattle = new BorderValues(BabyRattleCode);
        /**
         * A digit inside a name is kept in the registered text with underscores on both sides:
         * "Balloons_3_colors", code 31.
         */
        public static final int Balloons3ColorsCode = 31;
        public static final BorderValues Balloons3Colors = new BorderValues(Balloons3ColorsCode);
        public static final int BalloonsHotAirCode = 32;
        public static final BorderValues BalloonsHotAir = new BorderValues(BalloonsHotAirCode);
        /**
         * The Basic styles take the consecutive codes 33 to 42. Each registered name splits every
         * capital into its own underscore-separated word, for example "Basic_wide_outline" for 42.
         */
        public static final int BasicBlackDashesCode = 33;
        public static final BorderValues BasicBlackDashes = new BorderValues(BasicBlackDashesCode);
        public static final int BasicBlackDotsCode = 34;
        public static final BorderValues BasicBlackDots = new BorderValues(BasicBlackDotsCode);
        public static final int BasicBlackSquaresCode = 35;
        public static final BorderValues BasicBlackSquares = new BorderValues(BasicBlackSquaresCode);
        public static final int BasicThinLinesCode = 36;
        public static final BorderValues BasicThinLines = new BorderValues(BasicThinLinesCode);
        public static final int BasicWhiteDashesCode = 37;
        public static final BorderValues BasicWhiteDashes = new BorderValues(BasicWhiteDashesCode);
        public static final int BasicWhiteDotsCode = 38;
        public static final BorderValues BasicWhiteDots = new BorderValues(BasicWhiteDotsCode);
        public static final int BasicWhiteSquaresCode = 39;
        public static final BorderValues BasicWhiteSquares = new BorderValues(BasicWhiteSquaresCode);
        public static final int BasicWideInlineCode = 40;
        public static final BorderValues BasicWideInline = new BorderValues(BasicWideInlineCode);
        public static final int BasicWideMidlineCode = 41;
        public static final BorderValues BasicWideMidline = new BorderValues(BasicWideMidlineCode);
        public static final int BasicWideOutlineCode = 42;
        public static final BorderValues BasicWideOutline = new BorderValues(BasicWideOutlineCode);
        public static final int BatsCode = 43;
        public static final BorderValues Bats = new BorderValues(BatsCode);
        public static final int BirdsCode = 44;
        public static final BorderValues Birds = new BorderValues(BirdsCode);
        public static final int BirdsFlightCode = 45;
        public static final BorderValues BirdsFlight = new BorderValues(BirdsFlightCode);
        public static final int CabinsCode = 46;
        public static final BorderValues Cabins = new BorderValues(CabinsCode);
        public static final int CakeSliceCode = 47;
        public static final BorderValues CakeSlice = new BorderValues(CakeSliceCode);
        public static final int CandyCornCode = 48;
        public static final BorderValues CandyCorn = new BorderValues(CandyCornCode);
        public static final int CelticKnotworkCode = 49;
        public static final BorderValues CelticKnotwork = new BorderValues(CelticKnotworkCode);
        /**
         * CertificateBanner is code 50 and is registered as "Certificate_banner".
         */
        public static final int CertificateBannerCode = 50;
        public static final BorderValues CertificateBanner = new BorderValues(CertificateBannerCode);
        public static final int ChainLinkCode = 51;
        public static final BorderValues ChainLink = new BorderValues(ChainLinkCode);
        public static final int ChampagneBottleCode = 52;
        public static final BorderValues ChampagneBottle = new BorderValues(ChampagneBottleCode);
        public static final int CheckedBarBlackCode = 53;
        public static final BorderValues CheckedBarBlack = new BorderValues(CheckedBarBlackCode);
        public static final int CheckedBarColorCode = 54;
        public static final BorderValues CheckedBarColor = new BorderValues(CheckedBarColorCode);
        public static final int CheckeredCode = 55;
        public static final BorderValues Checkered = new BorderValues(CheckeredCode);
        /**
         * Codes 56 to 58 run ChristmasTree, CirclesLines and CirclesRectangles in that order,
         * matching the registration order below.
         */
        public static final int ChristmasTreeCode = 56;
        public static final BorderValues ChristmasTree = new BorderValues(ChristmasTreeCode);
        public static final int CirclesLinesCode = 57;
        public static final BorderValues CirclesLines = new BorderValues(CirclesLinesCode);
        public static final int CirclesRectanglesCode = 58;
        public static final BorderValues CirclesRectangles = new BorderValues(CirclesRectanglesCode);
        public static final int ClassicalWaveCode = 59;
        public static final BorderValues ClassicalWave = new BorderValues(ClassicalWaveCode);
        public static final int ClocksCode = 60;
        public static final BorderValues Clocks = new BorderValues(ClocksCode);
        public static final int CompassCode = 61;
        public static final BorderValues Compass = new BorderValues(CompassCode);
        public static final int ConfettiCode = 62;
        public static final BorderValues Confetti = new BorderValues(ConfettiCode);
        /**
         * The Confetti group runs from 62 to 66, with plain Confetti first.
         */
        public static final int ConfettiGraysCode = 63;
        public static final BorderValues ConfettiGrays = new BorderValues(ConfettiGraysCode);
        public static final int ConfettiOutlineCode = 64;
        public static final BorderValues ConfettiOutline = new BorderValues(ConfettiOutlineCode);
        public static final int ConfettiStreamersCode = 65;
        public static final BorderValues ConfettiStreamers = new BorderValues(ConfettiStreamersCode);
        public static final int ConfettiWhiteCode = 66;
        public static final BorderValues ConfettiWhite = new BorderValues(ConfettiWhiteCode);
        public static final int CornerTrianglesCode = 67;
        public static final BorderValues CornerTriangles = new BorderValues(CornerTrianglesCode);
        public static final int CouponCutoutDashesCode = 68;
        public static final BorderValues CouponCutoutDashes = new BorderValues(CouponCutoutDashesCode);
        public static final int CouponCutoutDotsCode = 69;
        public static final BorderValues CouponCutoutDots = new BorderValues(CouponCutoutDotsCode);
        public static final int CrazyMazeCode = 70;
        public static final BorderValues CrazyMaze = new BorderValues(CrazyMazeCode);
        /**
         * The Creatures group takes 71 to 74. CreaturesLadyBug registers as "Creatures_lady_bug",
         * which splits LadyBug into two words.
         */
        public static final int CreaturesButterflyCode = 71;
        public static final BorderValues CreaturesButterfly = new BorderValues(CreaturesButterflyCode);
        public static final int CreaturesFishCode = 72;
        public static final BorderValues CreaturesFish = new BorderValues(CreaturesFishCode);
        public static final int CreaturesInsectsCode = 73;
        public static final BorderValues CreaturesInsects = new BorderValues(CreaturesInsectsCode);
        public static final int CreaturesLadyBugCode = 74;
        public static final BorderValues CreaturesLadyBug = new BorderValues(CreaturesLadyBugCode);
        public static final int CrossStitchCode = 75;
        public static final BorderValues CrossStitch = new BorderValues(CrossStitchCode);
        public static final int CupCode = 76;
        public static final BorderValues Cup = new BorderValues(CupCode);
        public static final int DecoArchCode = 77;
        public static final BorderValues DecoArch = new BorderValues(DecoArchCode);
        public static final int DecoArchColorCode = 78;
        public static final BorderValues DecoArchColor = new BorderValues(DecoArchColorCode);
        public static final int DecoBlocksCode = 79;
        public static final BorderValues DecoBlocks = new BorderValues(DecoBlocksCode);
        public static final int DiamondsGrayCode = 80;
        public static final BorderValues DiamondsGray = new BorderValues(DiamondsGrayCode);
        /**
         * DoubleD (81) and DoubleDiamonds (82) begin with Double but have no link by code to
         * Double (4). DoubleD registers as "Double_d".
         */
        public static final int DoubleDCode = 81;
        public static final BorderValues DoubleD = new BorderValues(DoubleDCode);
        public static final int DoubleDiamondsCode = 82;
        public static final BorderValues DoubleDiamonds = new BorderValues(DoubleDiamondsCode);
        /**
         * Numbered names such as Earth1 and Earth2 register as "Earth_1" and "Earth_2", with an
         * underscore added before the digit.
         */
        public static final int Earth1Code = 83;
        public static final BorderValues Earth1 = new BorderValues(Earth1Code);
        public static final int Earth2Code = 84;
        public static final BorderValues Earth2 = new BorderValues(Earth2Code);
        public static final int EclipsingSquares1Code = 85;
        public static final BorderValues EclipsingSquares1 = new BorderValues(EclipsingSquares1Code);
        public static final int EclipsingSquares2Code = 86;
        public static final BorderValues EclipsingSquares2 = new BorderValues(EclipsingSquares2Code);
        public static final int EggsBlackCode = 87;
        public static final BorderValues EggsBlack = new BorderValues(EggsBlackCode);
        public static final int FansCode = 88;
        public static final BorderValues Fans = new BorderValues(FansCode);
        public static final int FilmCode = 89;
        public static final BorderValues Film = new BorderValues(FilmCode);
        public static final int FirecrackersCode = 90;
        public static final BorderValues Firecrackers = new BorderValues(FirecrackersCode);
        public static final int FlowersBlockPrintCode = 91;
        public static final BorderValues FlowersBlockPrint = new BorderValues(FlowersBlockPrintCode);
        public static final int FlowersDaisiesCode = 92;
        public static final BorderValues FlowersDaisies = new BorderValues(FlowersDaisiesCode);
        /**
         * FlowersModern1 (93) and FlowersModern2 (94) follow the same digit rule and register as
         * "Flowers_modern_1" and "Flowers_modern_2".
         */
        public static final int FlowersModern1Code = 93;
        public static final BorderValues FlowersModern1 = new BorderValues(FlowersModern1Code);
        public static final int FlowersModern2Code = 94;
        public static final BorderValues FlowersModern2 = new BorderValues(FlowersModern2Code);
        public static final int FlowersPansyCode = 95;
        public static final BorderValues FlowersPansy = new BorderValues(FlowersPansyCode);
        public static final int FlowersRedRoseCode = 96;
        public static final BorderValues FlowersRedRose = new BorderValues(FlowersRedRoseCode);
        public static final int FlowersRosesCode = 97;
        public static final BorderValues FlowersRoses = new BorderValues(FlowersRosesCode);
        public static final int FlowersTeacupCode = 98;
        public static final BorderValues FlowersTeacup = new BorderValues(FlowersTeacupCode);
        public static final int FlowersTinyCode = 99;
        public static final BorderValues FlowersTiny = new BorderValues(FlowersTinyCode);
        /**
         * Gems is code 100, the first three-digit code; codes keep rising by one from here.
         */
        public static final int GemsCode = 100;
        public static final BorderValues Gems = new BorderValues(GemsCode);
        public static final int GingerbreadManCode = 101;
        public static final BorderValues GingerbreadMan = new BorderValues(GingerbreadManCode);
        public static final int GradientCode = 102;
        public static final BorderValues Gradient = new BorderValues(GradientCode);
        public static final int Handmade1Code = 103;
        public static final BorderValues Handmade1 = new BorderValues(Handmade1Code);
        public static final int Handmade2Code = 104;
        public static final BorderValues Handmade2 = new BorderValues(Handmade2Code);
        public static final int HeartBalloonCode = 105;
        public static final BorderValues HeartBalloon = new BorderValues(HeartBalloonCode);
        public static final int HeartGrayCode = 106;
        public static final BorderValues HeartGray = new BorderValues(HeartGrayCode);
        public static final int HeartsCode = 107;
        public static final BorderValues Hearts = new BorderValues(HeartsCode);
        public static final int HeebieJeebiesCode = 108;
        public static final BorderValues HeebieJeebies = new BorderValues(HeebieJeebiesCode);
        public static final int HollyCode = 109;
        public static final BorderValues Holly = new BorderValues(HollyCode);
        public static final int HouseFunkyCode = 110;
        public static final BorderValues HouseFunky = new BorderValues(HouseFunkyCode);
        public static final int HypnoticCode = 111;
        public static final BorderValues Hypnotic = new BorderValues(HypnoticCode);
        public static final int IceCreamConesCode = 112;
        public static final BorderValues IceCreamCones = new BorderValues(IceCreamConesCode);
        public static final int LightBulbCode = 113;
        public static final BorderValues LightBulb = new BorderValues(LightBulbCode);
        /**
         * Lightning1 (114) and Lightning2 (115) take adjacent codes in digit order.
         */
        public static final int Lightning1Code = 114;
        public static final BorderValues Lightning1 = new BorderValues(Lightning1Code);
        public static final int Lightning2Code = 115;
        public static final BorderValues Lightning2 = new BorderValues(Lightning2Code);
        public static final int MapPinsCode = 116;
        public static final BorderValues MapPins = new BorderValues(MapPinsCode);
        public static final int MapleLeafCode = 117;
        public static final BorderValues MapleLeaf = new BorderValues(MapleLeafCode);
        public static final int MapleMuffinsCode = 118;
        public static final BorderValues MapleMuffins = new BorderValues(MapleMuffinsCode);
        public static final int MarqueeCode = 119;
        public static final BorderValues Marquee = new BorderValues(MarqueeCode);
        public static final int MarqueeToothedCode = 120;
        public static final BorderValues MarqueeToothed = new BorderValues(MarqueeToothedCode);
        public static final int MoonsCode = 121;
        public static final BorderValues Moons = new BorderValues(MoonsCode);
        public static final int MosaicCode = 122;
        public static final BorderValues Mosaic = new BorderValues(MosaicCode);
        public static final int MusicNotesCode = 123;
        public static final BorderValues MusicNotes = new BorderValues(MusicNotesCode);
        /**
         * Northwest is code 124, and its counterpart Southwest is 158; only the codes relate them.
         */
        public static final int NorthwestCode = 124;
        public static final BorderValues Northwest = new BorderValues(NorthwestCode);
        public static final int OvalsCode = 125;
        public static final BorderValues Ovals = new BorderValues(OvalsCode);
        public static final int PackagesCode = 126;
        public static final BorderValues Packages = new BorderValues(PackagesCode);
        public static final int PalmsBlackCode = 127;
        public static final BorderValues PalmsBlack = new BorderValues(PalmsBlackCode);
        public static final int PalmsColorCode = 128;
        public static final BorderValues PalmsColor = new BorderValues(PalmsColorCode);
        public static final int PaperClipsCode = 129;
        public static final BorderValues PaperClips = new BorderValues(PaperClipsCode);
        public static final int PapyrusCode = 130;
        public static final BorderValues Papyrus = new BorderValues(PapyrusCode);
        public static final int PartyFavorCode = 131;
        public static final BorderValues PartyFavor = new BorderValues(PartyFavorCode);
        public static final int PartyGlassCode = 132;
        public static final BorderValues PartyGlass = new BorderValues(PartyGlassCode);
        public static final int PencilsCode = 133;
        public static final BorderValues Pencils = new BorderValues(PencilsCode);
        public static final int PeopleCode = 134;
        public static final BorderValues People = new BorderValues(PeopleCode);
        /**
         * Codes follow declaration order, not alphabetical order: PeopleWaving is 135 and
         * PeopleHats is 136.
         */
        public static final int PeopleWavingCode = 135;
        public static final BorderValues PeopleWaving = new BorderValues(PeopleWavingCode);
        public static final int PeopleHatsCode = 136;
        public static final BorderValues PeopleHats = new BorderValues(PeopleHatsCode);
        public static final int PoinsettiasCode = 137;
        public static final BorderValues Poinsettias = new BorderValues(PoinsettiasCode);
        public static final int PostageStampCode = 138;
        public static final BorderValues PostageStamp = new BorderValues(PostageStampCode);
        public static final int Pumpkin1Code = 139;
        public static final BorderValues Pumpkin1 = new BorderValues(Pumpkin1Code);
        /**
         * PushPinNote2 takes 140 and PushPinNote1 takes 141. Code lookups must use these constants
         * and must not assume that the digit in the name matches the order.
         */
        public static final int PushPinNote2Code = 140;
        public static final BorderValues PushPinNote2 = new BorderValues(PushPinNote2Code);
        public static final int PushPinNote1Code = 141;
        public static final BorderValues PushPinNote1 = new BorderValues(PushPinNote1Code);
        public static final int PyramidsCode = 142;
        public static final BorderValues Pyramids = new BorderValues(PyramidsCode);
        public static final int PyramidsAboveCode = 143;
        public static final BorderValues PyramidsAbove = new BorderValues(PyramidsAboveCode);
        public static final int QuadrantsCode = 144;
        public static final BorderValues Quadrants = new BorderValues(QuadrantsCode);
        public static final int RingsCode = 145;
        public static final BorderValues Rings = new BorderValues(RingsCode);
        public static final int SafariCode = 146;
        public static final BorderValues Safari = new BorderValues(SafariCode);
        public static final int SawtoothCode = 147;
        public static final BorderValues Sawtooth = new BorderValues(SawtoothCode);
        public static final int SawtoothGrayCode = 148;
        public static final BorderValues SawtoothGray = new BorderValues(SawtoothGrayCode);
        public static final int ScaredCatCode = 149;
        public static final BorderValues ScaredCat = new BorderValues(ScaredCatCode);
        /**
         * Seattle is code 150; like any single-word name, its registered text is identical to the
         * field name.
         */
        public static final int SeattleCode = 150;
        public static final BorderValues Seattle = new BorderValues(SeattleCode);
        public static final int ShadowedSquaresCode = 151;
        public static final BorderValues ShadowedSquares = new BorderValues(ShadowedSquaresCode);
        public static final int SharksTeethCode = 152;
        public static final BorderValues SharksTeeth = new BorderValues(SharksTeethCode);
        public static final int ShorebirdTracksCode = 153;
        public static final BorderValues ShorebirdTracks = new BorderValues(ShorebirdTracksCode);
        public static final int SkyrocketCode = 154;
        public static final BorderValues Skyrocket = new BorderValues(SkyrocketCode);
        public static final int SnowflakeFancyCode = 155;
        public static final BorderValues SnowflakeFancy = new BorderValues(SnowflakeFancyCode);
        public static final int SnowflakesCode = 156;
        public static final BorderValues Snowflakes = new BorderValues(SnowflakesCode);
        public static final int SombreroCode = 157;
        public static final BorderValues Sombrero = new BorderValues(SombreroCode);
        public static final int SouthwestCode = 158;
        public static final BorderValues Southwest = new BorderValues(SouthwestCode);
        public static final int StarsCode = 159;
        public static final BorderValues Stars = new BorderValues(StarsCode);
        public static final int StarsTopCode = 160;
        public static final BorderValues StarsTop = new BorderValues(StarsTopCode);
        /**
         * Stars3d (161) sits between StarsTop (160) and StarsBlack (162) and registers as
         * "Stars_3d".
         */
        public static final int Stars3dCode = 161;
        public static final BorderValues Stars3d = new BorderValues(Stars3dCode);
        public static final int StarsBlackCode = 162;
        public static final BorderValues StarsBlack = new BorderValues(StarsBlackCode);
        public static final int StarsShadowedCode = 163;
        public static final BorderValues StarsShadowed = new BorderValues(StarsShadowedCode);
        public static final int SunCode = 164;
        public static final BorderValues Sun = new BorderValues(SunCode);
        public static final int SwirligigCode = 165;
        public static final BorderValues Swirligig = new BorderValues(SwirligigCode);
        public static final int TornPaperCode = 166;
        public static final BorderValues TornPaper = new BorderValues(TornPaperCode);
        public static final int TornPaperBlackCode = 167;
        public static final BorderValues TornPaperBlack = new BorderValues(TornPaperBlackCode);
        public static final int TreesCode = 168;
        public static final BorderValues Trees = new BorderValues(TreesCode);
        public static final int TrianglePartyCode = 169;
        public static final BorderValues TriangleParty = new BorderValues(TrianglePartyCode);
        public static final int TrianglesCode = 170;
        public static final BorderValues Triangles = new BorderValues(TrianglesCode);
        /**
         * Tribal1 to Tribal6 take the six consecutive codes 171 to 176, in digit order.
         */
        public static final int Tribal1Code = 171;
        public static final BorderValues Tribal1 = new BorderValues(Tribal1Code);
        public static final int Tribal2Code = 172;
        public static final BorderValues Tribal2 = new BorderValues(Tribal2Code);
        public static final int Tribal3Code = 173;
        public static final BorderValues Tribal3 = new BorderValues(Tribal3Code);
        public static final int Tribal4Code = 174;
        public static final BorderValues Tribal4 = new BorderValues(Tribal4Code);
        public static final int Tribal5Code = 175;
        public static final BorderValues Tribal5 = new BorderValues(Tribal5Code);
        public static final int Tribal6Code = 176;
        public static final BorderValues Tribal6 = new BorderValues(Tribal6Code);
        public static final int TwistedLines1Code = 177;
        public static final BorderValues TwistedLines1 = new BorderValues(TwistedLines1Code);
        public static final int TwistedLines2Code = 178;
        public static final BorderValues TwistedLines2 = new BorderValues(TwistedLines2Code);
        public static final int VineCode = 179;
        public static final BorderValues Vine = new BorderValues(VineCode);
        /**
         * Waveline (180) is distinct from Wave (19) and DoubleWave (20); the names share a prefix
         * but not a code.
         */
        public static final int WavelineCode = 180;
        public static final BorderValues Waveline = new BorderValues(WavelineCode);
        public static final int WeavingAnglesCode = 181;
        public static final BorderValues WeavingAngles = new BorderValues(WeavingAnglesCode);
        public static final int WeavingBraidCode = 182;
        public static final BorderValues WeavingBraid = new BorderValues(WeavingBraidCode);
        public static final int WeavingRibbonCode = 183;
        public static final BorderValues WeavingRibbon = new BorderValues(WeavingRibbonCode);
        public static final int WeavingStripsCode = 184;
        public static final BorderValues WeavingStrips = new BorderValues(WeavingStripsCode);
        public static final int WhiteFlowersCode = 185;
        public static final BorderValues WhiteFlowers = new BorderValues(WhiteFlowersCode);
        public static final int WoodworkCode = 186;
        public static final BorderValues Woodwork = new BorderValues(WoodworkCode);
        /**
         * XIllusions (187) registers as "X_illusions", so the single capital X is split off as its
         * own word.
         */
        public static final int XIllusionsCode = 187;
        public static final BorderValues XIllusions = new BorderValues(XIllusionsCode);
        public static final int ZanyTrianglesCode = 188;
        public static final BorderValues ZanyTriangles = new BorderValues(ZanyTrianglesCode);
        public static final int ZigZagCode = 189;
        public static final BorderValues ZigZag = new BorderValues(ZigZagCode);
        /**
         * ZigZagStitch, at 190, is the highest style code; NullValue follows directly at 191.
         */
        public static final int ZigZagStitchCode = 190;
        public static final BorderValues ZigZagStitch = new BorderValues(ZigZagStitchCode);
        /**
         * 191 is the value BorderProperty's constructor assigns. It is registered too, under the
         * same spelling as this field.
         */
        public static final int NullValueCode = 191;
        public static final BorderValues NullValue = new BorderValues(NullValueCode);

        /**
         * Both constructors are private, so the only instances are the static constants declared
         * above.
         */
        private BorderValues() {
        }

        /**
         * The code reaches EnumType through super(value). Because this constructor is private,
         * each code above gets exactly one instance, built in its own field initializer.
         */
        private BorderValues(int value) {
            super(value);
        }

        static {
            // Register enum, set its members
            EnumBase.register(new EnumBase.EnumEntryBuilder(BorderValues.class, Integer.class) {{
                    // Java runs static initializers in textual order, so this block runs after
                    // every field above and all constants already exist when the type is
                    // registered. The builder is an anonymous subclass whose instance initializer,
                    // the inner braces, calls addConstant once per code, with Integer named as the
                    // underlying type.
                    addConstant("Nil", 0L);
                    // Each call passes the text name first and the code second. The long literal
                    // must equal the matching int field; for example, "None" with 1L matches
                    // NoneCode = 1.
                    addConstant("None", 1L);
                    addConstant("Single", 2L);
                    addConstant("Thick", 3L);
                    addConstant("Double", 4L);
                    addConstant("Dotted", 5L);
                    addConstant("Dashed", 6L);
                    // "Dot_dash" (7) and "Dot_dot_dash" (8) pair with DotDashCode and
                    // DotDotDashCode. The registered text puts underscores where the Java names
                    // change case.
                    addConstant("Dot_dash", 7L);
                    addConstant("Dot_dot_dash", 8L);
                    addConstant("Triple", 9L);
                    // The gap names take 10 to 18 in the same order as the int codes, so each text
                    // here lines up with the field of equal number.
                    addConstant("Thin_thick_small_gap", 10L);
                    addConstant("Thick_thin_small_gap", 11L);
                    addConstant("Thin_thick_thin_small_gap", 12L);
                    addConstant("Thin_thick_medium_gap", 13L);
                    addConstant("Thick_thin_medium_gap", 14L);
                    addConstant("Thin_thick_thin_medium_gap", 15L);
                    addConstant("Thin_thick_large_gap", 16L);
                    addConstant("Thick_thin_large_gap", 17L);
                    addConstant("Thin_thick_thin_large_gap", 18L);
                    addConstant("Wave", 19L);
                    addConstant("Double_wave", 20L);
                    addConstant("Dash_small_gap", 21L);
                    addConstant("Dash_dot_stroked", 22L);
                    // "Three_d_emboss" (23) and "Three_d_engrave" (24) pair with ThreeDEmboss and
                    // ThreeDEngrave; the only link between text and field is the number.
                    addConstant("Three_d_emboss", 23L);
                    addConstant("Three_d_engrave", 24L);
                    addConstant("Outset", 25L);
                    addConstant("Inset", 26L);
                    addConstant("Apples", 27L);
                    addConstant("Arched_scallops", 28L);
                    addConstant("Baby_pacifier", 29L);
                    addConstant("Baby_rattle", 30L);
                    // "Balloons_3_colors" keeps the digit between underscores, and every numbered
                    // name below follows that rule.
                    addConstant("Balloons_3_colors", 31L);
                    addConstant("Balloons_hot_air", 32L);
                    addConstant("Basic_black_dashes", 33L);
                    addConstant("Basic_black_dots", 34L);
                    addConstant("Basic_black_squares", 35L);
                    addConstant("Basic_thin_lines", 36L);
                    addConstant("Basic_white_dashes", 37L);
                    addConstant("Basic_white_dots", 38L);
                    addConstant("Basic_white_squares", 39L);
                    addConstant("Basic_wide_inline", 40L);
                    addConstant("Basic_wide_midline", 41L);
                    addConstant("Basic_wide_outline", 42L);
                    addConstant("Bats", 43L);
                    addConstant("Birds", 44L);
                    addConstant("Birds_flight", 45L);
                    addConstant("Cabins", 46L);
                    addConstant("Cake_slice", 47L);
                    addConstant("Candy_corn", 48L);
                    addConstant("Celtic_knotwork", 49L);
                    addConstant("Certificate_banner", 50L);
                    addConstant("Chain_link", 51L);
                    addConstant("Champagne_bottle", 52L);
                    addConstant("Checked_bar_black", 53L);
                    addConstant("Checked_bar_color", 54L);
                    addConstant("Checkered", 55L);
                    addConstant("Christmas_tree", 56L);
                    addConstant("Circles_lines", 57L);
                    addConstant("Circles_rectangles", 58L);
                    addConstant("Classical_wave", 59L);
                    addConstant("Clocks", 60L);
                    addConstant("Compass", 61L);
                    addConstant("Confetti", 62L);
                    addConstant("Confetti_grays", 63L);
                    addConstant("Confetti_outline", 64L);
                    addConstant("Confetti_streamers", 65L);
                    addConstant("Confetti_white", 66L);
                    addConstant("Corner_triangles", 67L);
                    addConstant("Coupon_cutout_dashes", 68L);
                    addConstant("Coupon_cutout_dots", 69L);
                    addConstant("Crazy_maze", 70L);
                    addConstant("Creatures_butterfly", 71L);
                    addConstant("Creatures_fish", 72L);
                    addConstant("Creatures_insects", 73L);
                    addConstant("Creatures_lady_bug", 74L);
                    addConstant("Cross_stitch", 75L);
                    addConstant("Cup", 76L);
                    addConstant("Deco_arch", 77L);
                    addConstant("Deco_arch_color", 78L);
                    addConstant("Deco_blocks", 79L);
                    addConstant("Diamonds_gray", 80L);
                    // "Double_d" (81) pairs with DoubleDCode; it shares no code with "Double" (4).
                    addConstant("Double_d", 81L);
                    addConstant("Double_diamonds", 82L);
                    addConstant("Earth_1", 83L);
                    addConstant("Earth_2", 84L);
                    addConstant("Eclipsing_squares_1", 85L);
                    addConstant("Eclipsing_squares_2", 86L);
                    addConstant("Eggs_black", 87L);
                    addConstant("Fans", 88L);
                    addConstant("Film", 89L);
                    addConstant("Firecrackers", 90L);
                    addConstant("Flowers_block_print", 91L);
                    addConstant("Flowers_daisies", 92L);
                    addConstant("Flowers_modern_1", 93L);
                    addConstant("Flowers_modern_2", 94L);
                    addConstant("Flowers_pansy", 95L);
                    addConstant("Flowers_red_rose", 96L);
                    addConstant("Flowers_roses", 97L);
                    addConstant("Flowers_teacup", 98L);
                    addConstant("Flowers_tiny", 99L);
                    addConstant("Gems", 100L);
                    addConstant("Gingerbread_man", 101L);
                    addConstant("Gradient", 102L);
                    addConstant("Handmade_1", 103L);
                    addConstant("Handmade_2", 104L);
                    addConstant("Heart_balloon", 105L);
                    addConstant("Heart_gray", 106L);
                    addConstant("Hearts", 107L);
                    addConstant("Heebie_jeebies", 108L);
                    addConstant("Holly", 109L);
                    addConstant("House_funky", 110L);
                    addConstant("Hypnotic", 111L);
                    addConstant("Ice_cream_cones", 112L);
                    addConstant("Light_bulb", 113L);
                    addConstant("Lightning_1", 114L);
                    addConstant("Lightning_2", 115L);
                    addConstant("Map_pins", 116L);
                    addConstant("Maple_leaf", 117L);
                    addConstant("Maple_muffins", 118L);
                    addConstant("Marquee", 119L);
                    addConstant("Marquee_toothed", 120L);
                    addConstant("Moons", 121L);
                    addConstant("Mosaic", 122L);
                    addConstant("Music_notes", 123L);
                    addConstant("Northwest", 124L);
                    addConstant("Ovals", 125L);
                    addConstant("Packages", 126L);
                    addConstant("Palms_black", 127L);
                    addConstant("Palms_color", 128L);
                    addConstant("Paper_clips", 129L);
                    addConstant("Papyrus", 130L);
                    addConstant("Party_favor", 131L);
                    addConstant("Party_glass", 132L);
                    addConstant("Pencils", 133L);
                    // People (134), People_waving (135) and People_hats (136) follow the field
                    // order exactly, not alphabetical order.
                    addConstant("People", 134L);
                    addConstant("People_waving", 135L);
                    addConstant("People_hats", 136L);
                    addConstant("Poinsettias", 137L);
                    addConstant("Postage_stamp", 138L);
                    addConstant("Pumpkin_1", 139L);
                    // "Push_pin_note_2" is 140 and "Push_pin_note_1" is 141, matching the swapped
                    // digit order of the fields above.
                    addConstant("Push_pin_note_2", 140L);
                    addConstant("Push_pin_note_1", 141L);
                    addConstant("Pyramids", 142L);
                    addConstant("Pyramids_above", 143L);
                    addConstant("Quadrants", 144L);
                    addConstant("Rings", 145L);
                    addConstant("Safari", 146L);
                    addConstant("Sawtooth", 147L);
                    addConstant("Sawtooth_gray", 148L);
                    addConstant("Scared_cat", 149L);
                    addConstant("Seattle", 150L);
                    addConstant("Shadowed_squares", 151L);
                    addConstant("Sharks_teeth", 152L);
                    addConstant("Shorebird_tracks", 153L);
                    addConstant("Skyrocket", 154L);
                    addConstant("Snowflake_fancy", 155L);
                    addConstant("Snowflakes", 156L);
                    addConstant("Sombrero", 157L);
                    addConstant("Southwest", 158L);
                    addConstant("Stars", 159L);
                    addConstant("Stars_top", 160L);
                    // "Stars_3d" (161) pairs with Stars3dCode; the digit stays attached to the
                    // letter d as in the field name.
                    addConstant("Stars_3d", 161L);
                    addConstant("Stars_black", 162L);
                    addConstant("Stars_shadowed", 163L);
                    addConstant("Sun", 164L);
                    addConstant("Swirligig", 165L);
                    addConstant("Torn_paper", 166L);
                    addConstant("Torn_paper_black", 167L);
                    addConstant("Trees", 168L);
                    addConstant("Triangle_party", 169L);
                    addConstant("Triangles", 170L);
                    addConstant("Tribal_1", 171L);
                    addConstant("Tribal_2", 172L);
                    addConstant("Tribal_3", 173L);
                    addConstant("Tribal_4", 174L);
                    addConstant("Tribal_5", 175L);
                    addConstant("Tribal_6", 176L);
                    addConstant("Twisted_lines_1", 177L);
                    addConstant("Twisted_lines_2", 178L);
                    addConstant("Vine", 179L);
                    addConstant("Waveline", 180L);
                    addConstant("Weaving_angles", 181L);
                    addConstant("Weaving_braid", 182L);
                    addConstant("Weaving_ribbon", 183L);
                    addConstant("Weaving_strips", 184L);
                    addConstant("White_flowers", 185L);
                    addConstant("Woodwork", 186L);
                    // "X_illusions" (187) pairs with XIllusionsCode.
                    addConstant("X_illusions", 187L);
                    addConstant("Zany_triangles", 188L);
                    addConstant("Zig_zag", 189L);
                    addConstant("Zig_zag_stitch", 190L);
                    // This last entry matches NullValueCode, 191. Every addConstant number must
                    // equal the code of the matching field above, since the two lists are tied
                    // only by number and a mismatch would give a number the name of a different
                    // style.
                    addConstant("NullValue", 191L);
                }});
        }
    };


}
