/*
 * Models one run of word-processing content as a set of optional children: run properties, a line
 * break, text, deleted text, field characters, symbols, notes, a drawing, a picture list and a
 * group of boolean marks. Callers fill the run through the paired getters and setters. A
 * serializer then reads it through getAttributes and getElements, the two WordElement methods. The
 * run has no attributes of its own, and getElements turns every field into a named XmlWordElement
 * in a fixed order, followed by one element per picture. The only state is these fields, and the
 * picture list is created empty with the object and handed out live.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

/// <summary>
/// Defines the class for word run.
/// </summary>
@ApiType
@DocReference(id = "T:Aspose.Html.Rendering.Doc.ML.Wr")
public class WordRun implements WordElement {

    /// <summary>
    /// Run properties
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._rPr")
    private RunProperties rPr;

    /// <summary>
    /// Line break
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._br")
    private LineBreak br;

    /// <summary>
    /// Text
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._t")
    private Text t;

    /// <summary>
    /// Deleted text
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._delText")
    private String delText;

    /// <summary>
    /// Deleted field code text
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._delInstrText")
    private String delInstrText;

    /// <summary>
    /// No break hyphen
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._noBreakHyphen")
    private boolean noBreakHyphen;

    /// <summary>
    /// Soft hyphen
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._softHyphen")
    private boolean softHyphen;

    /// <summary>
    /// Annotation reference mark
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._annotationRef")
    private boolean annotationRef;

    /// <summary>
    /// Footnote reference mark
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._footnoteRef")
    private boolean footnoteRef;

    /// <summary>
    /// Endnote reference mark
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._endnoteRef")
    private boolean endnoteRef;

    /// <summary>
    /// Footnote separator mark
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._separator")
    private boolean separator;

    /// <summary>
    /// Continuation separator mark
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._continuationSeparator")
    private boolean continuationSeparator;

    /// <summary>
    /// Footnote
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._footnote")
    private Note footnote;

    /// <summary>
    /// Endnote
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._endnote")
    private Note endnote;

    /// <summary>
    /// Symbol character
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._sym")
    private SymbolChar sym;

    /// <summary>
    /// Page number
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._pgNum")
    private boolean pgNum;

    /// <summary>
    /// Carriage return
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._cr")
    private boolean cr;

    /// <summary>
    /// Tab
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._tab")
    private boolean tab;

    /// <summary>
    /// Field character
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._fldChar")
    private WordFieldChar fldChar;

    /// <summary>
    /// Field code
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._instrText")
    private String instrText;

    /// <summary>
    /// Drawing
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._drawing")
    private WordDrawing drawing;

    /// <summary>
    /// Picture
    /// </summary>
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.Wr._pict")
    private List2<Picture> pict = new List2<Picture>();

    /// <summary>
    /// Gets or sets the line break of this <see cref="WordRun"/>.
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.Br")
    public final LineBreak getBr() {
        // Returns the stored reference itself, which stays null until setBr is called; getElements
        // still emits a "br" entry holding that null.
        return br;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.Br")
    public final void setBr(LineBreak value) {
        br = value;
    }

    /// <summary>
    /// Gets or sets a value indicating whether <see cref="WordRun"/> has the cr.
    /// </summary>
    /// <value>
    ///   <c>true</c> if cr; otherwise, <c>false</c>.
    /// </value>
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.Cr")
    public final boolean getCr() {
        // Same flag that getElements emits as the "cr" element; it is false by default because the
        // constructor sets nothing.
        return cr;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.Cr")
    public final void setCr(boolean value) {
        cr = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.DelInstrText")
    public final String getDelInstrText() {
        // Stored as a plain String rather than wrapped in a Text object as t is, and passed on as
        // the "delInstrText" element.
        return delInstrText;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.DelInstrText")
    public final void setDelInstrText(String value) {
        delInstrText = value;
    }

    /// <summary>
    /// Gets or sets del text
    /// </summary>
    /// <value>
    /// Del text
    /// </value>
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.DelText")
    public final String getDelText() {
        // Kept apart from t, so a run can carry both current and deleted text; each reaches
        // getElements under its own name.
        return delText;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.DelText")
    public final void setDelText(String value) {
        delText = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.Drawing")
    public final WordDrawing getDrawing() {
        // getElements passes this through the three-argument XmlWordElement constructor with "w"
        // ahead of the name, unlike every other child.
        return drawing;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.Drawing")
    public final void setDrawing(WordDrawing value) {
        drawing = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.FldChar")
    public final WordFieldChar getFldChar() {
        return fldChar;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.FldChar")
    public final void setFldChar(WordFieldChar value) {
        fldChar = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.InstrText")
    public final String getInstrText() {
        return instrText;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.InstrText")
    public final void setInstrText(String value) {
        instrText = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.Pict")
    public final List2<Picture> getPict() {
        // Returns the live list, not a copy, so pictures added through it appear as "pict"
        // elements the next time getElements runs.
        return pict;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.Pict")
    public final void setPict(List2<Picture> value) {
        // Replaces the whole list; getElements calls iterator on it without a null check, so
        // passing null makes the next getElements call throw NullPointerException.
        pict = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.RPr")
    public final RunProperties getRPr() {
        // getElements always lists the run properties first, ahead of any content.
        return rPr;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.RPr")
    public final void setRPr(RunProperties value) {
        rPr = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.Sym")
    public final SymbolChar getSym() {
        return sym;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.Sym")
    public final void setSym(SymbolChar value) {
        sym = value;
    }

    /// <summary>
    /// Gets or sets the t.
    /// </summary>
    /// <value>
    /// The t.
    /// </value>
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.T")
    public final Text getT() {
        // Holds a Text object rather than a String, unlike delText and delInstrText.
        return t;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.T")
    public final void setT(Text value) {
        t = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.Tab")
    public final boolean getTab() {
        return tab;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.Wr.Tab")
    public final void setTab(boolean value) {
        tab = value;
    }

    /**
     * Leaves every reference null and every flag false; only pict starts as a new empty list.
     */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.Wr.#ctor()")
    public WordRun() {
    }

    /// <summary>
    /// Gets the attributes.
    /// </summary>
    /// <returns>
    /// The XML word attributes.
    /// </returns>
    @Override
    @Exported
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.Wr.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // A run carries no XML attributes, since everything is expressed as child elements, and a
        // fresh empty array is built on each call.
        return new XmlWordAttribute[0];
    }

    @Override
    @Exported
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.Wr.GetElements()")
    public final XmlWordElement[] getElements() {
        // The order of additions becomes the order of children in the result, and each field is
        // added whether or not it is set, so null references and false flags are passed on as
        // values for whatever reads the array.
        List2<XmlWordElement> retval = new List2<XmlWordElement>();
        retval.addItem(new XmlWordElement("rPr", rPr));
        retval.addItem(new XmlWordElement("br", br));
        retval.addItem(new XmlWordElement("t", t));
        retval.addItem(new XmlWordElement("delText", delText));
        retval.addItem(new XmlWordElement("delInstrText", delInstrText));
        // The boolean marks are handed over as values, so a false mark still produces an entry
        // rather than being skipped.
        retval.addItem(new XmlWordElement("noBreakHyphen", noBreakHyphen));
        retval.addItem(new XmlWordElement("softHyphen", softHyphen));
        retval.addItem(new XmlWordElement("annotationRef", annotationRef));
        retval.addItem(new XmlWordElement("footnoteRef", footnoteRef));
        retval.addItem(new XmlWordElement("endnoteRef", endnoteRef));
        retval.addItem(new XmlWordElement("separator", separator));
        retval.addItem(new XmlWordElement("continuationSeparator", continuationSeparator));
        retval.addItem(new XmlWordElement("footnote", footnote));
        retval.addItem(new XmlWordElement("endnote", endnote));
        retval.addItem(new XmlWordElement("sym", sym));
        retval.addItem(new XmlWordElement("pgNum", pgNum));
        retval.addItem(new XmlWordElement("cr", cr));
        retval.addItem(new XmlWordElement("tab", tab));
        retval.addItem(new XmlWordElement("fldChar", fldChar));
        retval.addItem(new XmlWordElement("w", "drawing", drawing));
        // Pictures come last, one "pict" element per list entry in list order; an empty list adds
        // none, so the result holds 20 fixed entries plus one per picture, for example 22 with two
        // pictures.
        Iterator<Picture> iterator = pict.iterator();
        try {
            while (iterator.hasNext()) {
                Picture value = iterator.next();
                retval.addItem(new XmlWordElement("pict", value));
            }
        } finally {
            // release the iterator if it holds resources
            if (TypeCast.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Copies the list into a new array sized to its count; the zero-length argument only
        // supplies the element type.
        return retval.toArray(new XmlWordElement[0]);
    }

}
