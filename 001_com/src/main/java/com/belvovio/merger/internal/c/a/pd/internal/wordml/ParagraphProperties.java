/*
 * Holds one paragraph's formatting settings and turns them into an ordered list of named child
 * elements, each pairing a Word XML element name with the value of one field. Callers fill the
 * object through the setters and read it back through the getters or findTab. getElements then
 * builds the output: it always returns no attributes and one element per field, in a fixed order.
 * The constructor flag outOfDoc decides whether the style reference is part of that list. Only
 * some fields have accessors here; the rest are read only when getElements builds the element
 * list.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * Implements WordElement by reporting no attributes and a list of child elements, so all of its
 * content is written as nested elements.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WpPr")
public class ParagraphProperties implements WordElement {
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._adjustRightInd")
    private OnOffValue2 adjustRightInd;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._aml_annotation")
    private DecimalNumberType amlAnnotation;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._autoSpaceDE")
    private OnOffValue2 autoSpaceDE;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._autoSpaceDN")
    private OnOffValue2 autoSpaceDN;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._bidi")
    private OnOffValue2 bidi;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._contextualSpacing")
    private OnOffValue2 contextualSpacing;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._divId")
    private DecimalNumberType divId;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._framePr")
    private FramePr framePr;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._ind")
    private Indentation ind;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._jc")
    private JcValues jc;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._keepLines")
    private OnOffValue2 keepLines;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._keepNext")
    private OnOffValue2 keepNext;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._kinsoku")
    private OnOffValue2 kinsoku;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._listPr")
    private ListProperties listPr;
    /**
     * Stays false under the no-argument constructor and is set only by the boolean constructor;
     * when true, getElements leaves out the pStyle element entirely.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._outOfdoc")
    private boolean outOfDoc;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._outlineLvl")
    private DecimalNumberType outlineLvl;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._overflowPunct")
    private OnOffValue2 overflowPunct;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._pBdr")
    private ParagraphBorders pBdr;
    /**
     * Written out only when outOfDoc is false, so a style set here is dropped from the output of
     * an instance built with outOfDoc true.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._pStyle")
    private StringValue pStyle;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._pageBreakBefore")
    private OnOffValue2 pageBreakBefore;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._rPr")
    private RunProperties rPr;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._sectPr")
    private SectionProperties sectPr;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._shd")
    private Shading shd;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._snapToGrid")
    private OnOffValue2 snapToGrid;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._spacing")
    private WordSpacing spacing;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._suppressAutoHyphens")
    private OnOffValue2 suppressAutoHyphens;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._suppressOverlap")
    private OnOffValue2 suppressOverlap;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._supressLineNumbers")
    private OnOffValue2 suppressLineNumbers;
    /**
     * A null array means getElements writes no tabs element at all. An empty array still produces
     * a tabs element, wrapped in a TabList with no entries.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._tabs")
    private TabStop[] tabs;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._textAlignment")
    private TextAlignment textAlignment;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._textDirection")
    private TextFlow textDirection;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._topLinePunct")
    private OnOffValue2 topLinePunct;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._widowControl")
    private OnOffValue2 widowControl;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WpPr._wordWrap")
    private OnOffValue2 wordWrap;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpPr.FramePr")
    public final FramePr getFramePr() {
        return this.framePr;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpPr.Ind")
    public final Indentation getInd() {
        return this.ind;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpPr.Ind")
    public final void setInd(Indentation value) {
        this.ind = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpPr.ListPr")
    public final ListProperties getListPr() {
        return this.listPr;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpPr.ListPr")
    public final void setListPr(ListProperties value) {
        this.listPr = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpPr.PStyle")
    public final StringValue getPStyle() {
        return this.pStyle;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpPr.PStyle")
    public final void setPStyle(StringValue value) {
        this.pStyle = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpPr.RPr")
    public final RunProperties getRPr() {
        return this.rPr;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpPr.RPr")
    public final void setRPr(RunProperties value) {
        this.rPr = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpPr.SectPr")
    public final SectionProperties getSectPr() {
        return this.sectPr;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpPr.SectPr")
    public final void setSectPr(SectionProperties value) {
        this.sectPr = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpPr.Spacing")
    public final WordSpacing getSpacing() {
        return this.spacing;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpPr.Tabs")
    public final TabStop[] getTabs() {
        return this.tabs;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WpPr.Tabs")
    public final void setTabs(TabStop[] value) {
        this.tabs = value;
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WpPr.#ctor()")
    public ParagraphProperties() {
        super();
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WpPr.#ctor(bool)")
    public ParagraphProperties(boolean outOfDoc) {
        super();
        // Fixed for the life of the object, because no setter exists for this flag.
        this.outOfDoc = outOfDoc;
    }

    // result[0] receives the first tab whose value matches, or null when none does.
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WpPr.FindTab(Wtab.WtabJCValue,Wtab)")
    public final boolean findTab(int valType, TabStop[] result) {
        // Cleared first so a false return always leaves result[0] null, even if the caller passed
        // in a filled slot. The caller must supply an array of length at least one.
        result[0] = null;
        if (this.tabs == null) {
            return false;
        }
        // Scans the tabs in array order and stops at the first hit. For example, if the tabs have
        // values [A, B, A] and valType is A, result[0] gets index 0 and the later A is never
        // examined. Every entry is dereferenced, so each element of tabs must be non-null.
        for (TabStop tab : this.tabs) {
            // Compares the raw int value with ==, so only an exact numeric match counts.
            if (tab.getVal() == valType) {
                result[0] = tab;
                return true;
            }
        }
        return false;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WpPr.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Always a new empty array, never null, so callers can iterate the result without a null
        // check.
        return new XmlWordAttribute[0];
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WpPr.GetElements()")
    public final XmlWordElement[] getElements() {
        // The order of the addItem calls below is the order of the elements in the returned array,
        // so inserting a new property means placing it at the right position in this sequence.
        List2 xmlElements = new List2<>();
        // The style reference is the first element when it is present; every other element keeps
        // its relative position whatever this flag holds.
        if (!this.outOfDoc) {
            xmlElements.addItem(new XmlWordElement("pStyle", this.pStyle));
        }
        // These fields are added whether or not they are null; only tabs is checked before it is
        // added.
        xmlElements.addItem(new XmlWordElement("keepNext", this.keepNext));
        xmlElements.addItem(new XmlWordElement("keepLines", this.keepLines));
        xmlElements.addItem(new XmlWordElement("pageBreakBefore", this.pageBreakBefore));
        xmlElements.addItem(new XmlWordElement("framePr", this.framePr));
        xmlElements.addItem(new XmlWordElement("widowControl", this.widowControl));
        xmlElements.addItem(new XmlWordElement("listPr", this.listPr));
        // The element name here is the string used in the output and differs in spelling from the
        // field name, so renaming the field must not change this literal.
        xmlElements.addItem(new XmlWordElement("supressLineNumbers", this.suppressLineNumbers));
        xmlElements.addItem(new XmlWordElement("pBdr", this.pBdr));
        xmlElements.addItem(new XmlWordElement("shd", this.shd));
        // Tabs get a TabList wrapper so the array becomes a single element value instead of being
        // passed as a bare array.
        if (this.tabs != null) {
            TabList tabsWrapper = new TabList(this.tabs);
            xmlElements.addItem(new XmlWordElement("tabs", tabsWrapper));
        }

        xmlElements.addItem(new XmlWordElement("suppressAutoHyphens", this.suppressAutoHyphens));
        xmlElements.addItem(new XmlWordElement("kinsoku", this.kinsoku));
        xmlElements.addItem(new XmlWordElement("wordWrap", this.wordWrap));
        xmlElements.addItem(new XmlWordElement("overflowPunct", this.overflowPunct));
        xmlElements.addItem(new XmlWordElement("topLinePunct", this.topLinePunct));
        xmlElements.addItem(new XmlWordElement("autoSpaceDE", this.autoSpaceDE));
        xmlElements.addItem(new XmlWordElement("autoSpaceDN", this.autoSpaceDN));
        xmlElements.addItem(new XmlWordElement("bidi", this.bidi));
        xmlElements.addItem(new XmlWordElement("adjustRightInd", this.adjustRightInd));
        xmlElements.addItem(new XmlWordElement("snapToGrid", this.snapToGrid));
        xmlElements.addItem(new XmlWordElement("spacing", this.spacing));
        xmlElements.addItem(new XmlWordElement("ind", this.ind));
        xmlElements.addItem(new XmlWordElement("contextualSpacing", this.contextualSpacing));
        xmlElements.addItem(new XmlWordElement("suppressOverlap", this.suppressOverlap));
        xmlElements.addItem(new XmlWordElement("jc", this.jc));
        xmlElements.addItem(new XmlWordElement("textDirection", this.textDirection));
        xmlElements.addItem(new XmlWordElement("textAlignment", this.textAlignment));
        xmlElements.addItem(new XmlWordElement("outlineLvl", this.outlineLvl));
        xmlElements.addItem(new XmlWordElement("divId", this.divId));
        // Run properties and section properties come last, after every paragraph-level setting.
        xmlElements.addItem(new XmlWordElement("rPr", this.rPr));
        xmlElements.addItem(new XmlWordElement("sectPr", this.sectPr));

        // The zero-length array only fixes the element type, and toArray returns a correctly sized
        // XmlWordElement array.
        return (XmlWordElement[]) xmlElements.toArray(new XmlWordElement[0]);
    }
}
