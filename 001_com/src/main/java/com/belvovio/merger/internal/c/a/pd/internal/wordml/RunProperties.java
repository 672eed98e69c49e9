/*
 * Holds the formatting of a text run and turns it into WordprocessingML child elements. Callers
 * fill the fields through the setters, which store the passed object reference as is. getElements
 * then reads the property fields afresh on each call and builds one XmlWordElement per field in a
 * fixed order, giving sym and annotation their own prefixes. getAttributes contributes nothing, so
 * the run is described entirely by child elements. The effect value is kept as an int and turned
 * into text through the nested TextEffectValues registration when the elements are built.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.EnumMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * Run properties that are written out as WordprocessingML child elements.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WrPr")
public class RunProperties implements WordElement {
    /**
     * Character style reference, written first among the child elements under the name rStyle.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._rStyle")
    private StringValue rStyle;
    /**
     * Font settings object, emitted as rFonts right after the style and before any on/off toggles.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._rFonts")
    private FontProperties rFonts;
    /**
     * Each OnOffValue2 field is an independent toggle; bold and boldCs are separate values written
     * as b and bCs, so setting one does not affect the other.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._b")
    private OnOffValue2 bold;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._b_cs")
    private OnOffValue2 boldCs;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._i")
    private OnOffValue2 italic;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._i_cs")
    private OnOffValue2 italicCs;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._caps")
    private OnOffValue2 caps;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._smallCaps")
    private OnOffValue2 smallCaps;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._strike")
    private OnOffValue2 strike;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._dstrike")
    private OnOffValue2 dstrike;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._outline")
    private OnOffValue2 outline;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._shadow")
    private OnOffValue2 shadow;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._emboss")
    private OnOffValue2 emboss;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._imprint")
    private OnOffValue2 imprint;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._noProof")
    private OnOffValue2 noProof;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._snapToGrid")
    private OnOffValue2 snapToGrid;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._vanish")
    private OnOffValue2 vanish;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._webHidden")
    private OnOffValue2 webHidden;
    /**
     * Text color, emitted as the color element after the last toggle, webHidden.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._color")
    private HexColorType color;

    /**
     * Character spacing object, written as spacing, immediately after color and before w.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._spacing")
    private Spacing spacing;

    /**
     * Emitted under the short element name w, using the field's value unchanged.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._w")
    private DecimalNumberType w;

    /**
     * kern and sz share the DocIdentifier type but are written as distinct elements, kern and sz.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._kern")
    private DocIdentifier kern;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._position")
    private SignedHpsMeasure position;

    /**
     * Emitted as sz; szCs below is a separate value written as szCs directly after it.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._sz")
    private DocIdentifier sz;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._sz_cs")
    private DocIdentifier szCs;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._highlight")
    private Highlight highlight;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._u")
    private Underline u;

    /**
     * Starts at 7, which equals TextEffectValues.NULL_VALUE, so an untouched run still carries a
     * defined effect code. It is a plain int, not an object, and getElements converts it through
     * TextEffectValues when it builds the effect element.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._effect")
    private int effect = 7;

    /**
     * Border object, written under the element name bdr rather than the field name.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._bdr")
    private BorderProperty border;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._shd")
    private Shading shd;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._vertAlign")
    private VerticalAlign vertAlign;

    /**
     * rtl, cs and em are toggles written consecutively after vertAlign in getElements.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._rtl")
    private OnOffValue2 rtl;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._cs")
    private OnOffValue2 cs;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._em")
    private OnOffValue2 em;

    /**
     * Language object; its output position is set by getElements, where lang comes after hyphen,
     * not by this declaration order.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._lang")
    private Language lang;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._fitText")
    private WordFitText fitText;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._hyphen")
    private TwipsMeasure hyphen;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._specVanish")
    private OnOffValue2 specVanish;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._asianLayout")
    private WasianLayout asianLayout;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._currentIstd")
    private int currentIstd = 65535;

    /**
     * Emitted as wx_font, with the underscore in the element name and no prefix set, unlike wxSym.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._wx_font")
    private StringValue wxFont;

    /**
     * Written as the element sym with the wx prefix, built separately in getElements so the prefix
     * can be applied.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._wx_sym")
    private DecimalNumberType wxSym;

    /**
     * Written as annotation with the aml prefix; inside getElements a local variable of the same
     * name shadows this field, so the field is read there through this.annotation.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WrPr._aml_annotation")
    private DecimalNumberType annotation;

    /**
     * Gets the bold setting of the run.
     *
     * @return The bold.
     */
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.B")
    public final OnOffValue2 getBold() {
        // Returns the stored reference itself, so changes made to the returned object show up in
        // the next getElements output.
        return this.bold;
    }

    /**
     * Sets the bold setting of the run.
     *
     * @param value The bold.
     */
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.B")
    public final void setBold(OnOffValue2 value) {
        // Stores the caller's object without copying; later changes to that object by the caller
        // also change what this run writes.
        this.bold = value;
    }

    /**
     * Gets the caps setting of the run.
     *
     * @return The caps.
     */
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Caps")
    public final OnOffValue2 getCaps() {
        return this.caps;
    }

    /**
     * Sets the caps setting of the run.
     *
     * @param value The caps.
     */
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Caps")
    public final void setCaps(OnOffValue2 value) {
        this.caps = value;
    }

    /**
     * Gets the color of the run.
     *
     * @return The color.
     */
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Color")
    public final HexColorType getColor() {
        // Same reference semantics as the other getters: no copy or default is produced here.
        return this.color;
    }

    /**
     * Sets the color of the run.
     *
     * @param value The color.
     */
    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Color")
    public final void setColor(HexColorType value) {
        // Replacing the object here is the only way to change which color object the run writes;
        // the field itself is read at element-building time.
        this.color = value;
    }


    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Dstrike")
    public final OnOffValue2 getDstrike() {
        // Value written as dstrike, placed directly after strike in the element sequence.
        return this.dstrike;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Dstrike")
    public final void setDstrike(OnOffValue2 value) {
        this.dstrike = value;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Highlight")
    public final Highlight getHighlight() {
        // Highlight is written after szCs and before u in getElements.
        return this.highlight;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Highlight")
    public final void setHighlight(Highlight value) {
        this.highlight = value;
    }


    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.I")
    public final OnOffValue2 getItalic() {
        return this.italic;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.I")
    public final void setItalic(OnOffValue2 value) {
        this.italic = value;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Lang")
    public final Language getLang() {
        return this.lang;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Lang")
    public final void setLang(Language value) {
        this.lang = value;
    }


    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Position")
    public final SignedHpsMeasure getPosition() {
        // SignedHpsMeasure object, emitted as position between kern and sz.
        return this.position;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Position")
    public final void setPosition(SignedHpsMeasure value) {
        this.position = value;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.RFonts")
    public final FontProperties getRFonts() {
        // The accessors for rFonts keep the R prefix in their names while the element written is
        // rFonts.
        return this.rFonts;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.RFonts")
    public final void setRFonts(FontProperties value) {
        this.rFonts = value;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.RStyle")
    public final StringValue getRStyle() {
        return this.rStyle;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.RStyle")
    public final void setRStyle(StringValue value) {
        this.rStyle = value;
    }


    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Shd")
    public final Shading getShd() {
        // Shading object, written as shd immediately after the bdr element.
        return this.shd;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Shd")
    public final void setShd(Shading value) {
        this.shd = value;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.SmallCaps")
    public final OnOffValue2 getSmallCaps() {
        return this.smallCaps;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.SmallCaps")
    public final void setSmallCaps(OnOffValue2 value) {
        this.smallCaps = value;
    }


    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Spacing")
    public final Spacing getSpacing() {
        // Returns the spacing object last stored by setSpacing.
        return this.spacing;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Spacing")
    public final void setSpacing(Spacing value) {
        this.spacing = value;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Strike")
    public final OnOffValue2 getStrike() {
        return this.strike;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Strike")
    public final void setStrike(OnOffValue2 value) {
        this.strike = value;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Sz")
    public final DocIdentifier getSz() {
        // Returns the DocIdentifier stored for size.
        return this.sz;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.Sz")
    public final void setSz(DocIdentifier value) {
        this.sz = value;
    }


    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.U")
    public final Underline getU() {
        // Underline object, written as u just before the effect element.
        return this.u;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.U")
    public final void setU(Underline value) {
        this.u = value;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.VertAlign")
    public final VerticalAlign getVertAlign() {
        // Vertical alignment object, emitted as vertAlign after fitText.
        return this.vertAlign;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.VertAlign")
    public final void setVertAlign(VerticalAlign value) {
        this.vertAlign = value;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.WxFont")
    public final StringValue getWxFont() {
        // Returns the object written under wx_font.
        return this.wxFont;
    }

    @Exported
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WrPr.WxFont")
    public final void setWxFont(StringValue value) {
        this.wxFont = value;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WrPr.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Returns a new empty array on each call, so the run contributes no attributes of its own
        // and all its data reaches the output through getElements.
        return new XmlWordAttribute[0];
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WrPr.GetElements()")
    public final XmlWordElement[] getElements() {
        // A new list is built on every call, so nothing is cached and each call reflects the
        // fields' values at that moment; the insertion order below is the order of the returned
        // elements.
        List2<XmlWordElement> output = new List2<XmlWordElement>();
        // Each element pairs a fixed name with the field's current value, including fields that
        // were never set; how such a value is rendered is left to XmlWordElement.
        output.addItem(new XmlWordElement("rStyle", rStyle));
        output.addItem(new XmlWordElement("rFonts", rFonts));
        output.addItem(new XmlWordElement("b", bold));
        output.addItem(new XmlWordElement("bCs", boldCs));
        output.addItem(new XmlWordElement("i", italic));
        output.addItem(new XmlWordElement("iCs", italicCs));
        output.addItem(new XmlWordElement("caps", caps));
        output.addItem(new XmlWordElement("smallCaps", smallCaps));
        output.addItem(new XmlWordElement("strike", strike));
        output.addItem(new XmlWordElement("dstrike", dstrike));
        output.addItem(new XmlWordElement("outline", outline));
        output.addItem(new XmlWordElement("shadow", shadow));
        output.addItem(new XmlWordElement("emboss", emboss));
        output.addItem(new XmlWordElement("imprint", imprint));
        output.addItem(new XmlWordElement("noProof", noProof));
        output.addItem(new XmlWordElement("snapToGrid", snapToGrid));
        output.addItem(new XmlWordElement("vanish", vanish));
        output.addItem(new XmlWordElement("webHidden", webHidden));
        output.addItem(new XmlWordElement("color", color));
        output.addItem(new XmlWordElement("spacing", spacing));
        output.addItem(new XmlWordElement("w", w));
        output.addItem(new XmlWordElement("kern", kern));
        output.addItem(new XmlWordElement("position", position));
        output.addItem(new XmlWordElement("sz", sz));
        output.addItem(new XmlWordElement("szCs", szCs));
        output.addItem(new XmlWordElement("highlight", highlight));
        output.addItem(new XmlWordElement("u", u));
        // The int is converted with TextEffectValues as the enum type instead of passing an
        // object. For example, the default 7 is the value registered under NULL_VALUE, named
        // NullValue in the static block below.
        output.addItem(new XmlWordElement("effect",
                XmlWordAttribute.enumToString(TextEffectValues.class, effect)));
        output.addItem(new XmlWordElement("bdr", border));
        output.addItem(new XmlWordElement("shd", shd));

        // fitText, hyphen, lang and asianLayout appear here in a different order from their field
        // declarations; this sequence, not the declaration order, decides the written order.
        output.addItem(new XmlWordElement("fitText", fitText));
        output.addItem(new XmlWordElement("vertAlign", vertAlign));
        output.addItem(new XmlWordElement("rtl", rtl));
        output.addItem(new XmlWordElement("cs", cs));
        output.addItem(new XmlWordElement("em", em));
        output.addItem(new XmlWordElement("hyphen", hyphen));
        output.addItem(new XmlWordElement("lang", lang));
        output.addItem(new XmlWordElement("asianLayout", asianLayout));
        output.addItem(new XmlWordElement("specVanish", specVanish));
        // Written without any prefix, whereas the next two elements receive explicit prefixes.
        output.addItem(new XmlWordElement("wx_font", wxFont));

        // Built in a local variable so setPrefix can be called on it before it is added; it
        // follows wx_font in the output.
        XmlWordElement sym = new XmlWordElement("sym", wxSym);
        sym.setPrefix("wx");
        output.addItem(sym);

        // The local name annotation shadows the field, so this.annotation is needed to read the
        // field's value here.
        XmlWordElement annotation = new XmlWordElement("annotation", this.annotation);
        annotation.setPrefix("aml");
        output.addItem(annotation);
        // The collected elements are returned as an array in the order they were added.
        return output.toArray(new XmlWordElement[0]);
    }

    /**
     * Values of the run's text effect, written as the effect element.
     */
    @EnumMarker
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WrPr.WtextEffectValues")
    public static final class TextEffectValues extends EnumBase
    {
        /**
         * Private and empty, so the class is never instantiated; only its int constants and the
         * static registration are used.
         */
        private TextEffectValues()
        {
        }

        /**
         * The codes run contiguously from 0 to 7; each is paired with a name in the static block
         * below.
         */
        public static final int BLINK_BACKGROUND = 0;
        public static final int LIGHTS = 1;
        public static final int ANTS_BLACK = 2;
        public static final int ANTS_RED = 3;
        public static final int SHIMMER = 4;
        public static final int SPARKLE = 5;
        public static final int NONE = 6;
        /**
         * 7 is also the initial value of the effect field in the enclosing class.
         */
        public static final int NULL_VALUE = 7;
        /**
         * Runs once when the class is initialized; under Java rules, reading one of these
         * compile-time constants or the class literal does not by itself initialize the class.
         */
        static
        {
            // Registers the name-to-value pairs with EnumBase, keyed by this class, with Integer
            // as the value type; add takes a long, so each int constant is cast.
            register(new EnumEntryBuilder(TextEffectValues.class, Integer.class)
            {
                {
                    // Each name is paired with the matching constant, so the names, not the
                    // numbers, are the registered text for each code.
                    add("Blink_background", (long)BLINK_BACKGROUND);
                    add("Lights", (long)LIGHTS);
                    add("Ants_black", (long)ANTS_BLACK);
                    add("Ants_red", (long)ANTS_RED);
                    add("Shimmer", (long)SHIMMER);
                    add("Sparkle", (long)SPARKLE);
                    add("None", (long)NONE);
                    // NullValue is the name registered for 7, the code the effect field holds
                    // until something changes it.
                    add("NullValue", (long)NULL_VALUE);
                }
            });
        }
    }
}
