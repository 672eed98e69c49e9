/*
 * Holds the settings of a floating, anchored drawing in a WordprocessingML document and turns them
 * into XML attributes and child elements. Callers fill the fields through the setters, then call
 * getAttributes and getElements to get the attribute list and the ordered children. getAttributes
 * formats each DocIdentifier and OnOffValue field with toXmlValue, while getElements wraps the
 * structured fields without inspecting them. The four dist fields and relativeHeight start as a
 * zero DocIdentifier, but the five OnOffValue fields start null, so all five must be set before
 * getAttributes is called or it throws a NullPointerException.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * Answers the two WordElement queries from its stored fields and nothing else; no setter validates
 * its value or checks it against the other fields.
 */
@DocReference("T:Aspose.Html.Rendering.Doc.ML.SWPanchor")
@ApiType
public class Anchor implements WordElement {
    /**
     * Written as the allowOverlap attribute, the last attribute in the list; it stays null until
     * set, and getAttributes dereferences it.
     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._allowOverlap")
    private OnOffValue allowOverlap;
    /**
     * Passed unchanged as the anchorId attribute under the wp14 prefix; this class checks neither
     * its format nor null.
     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._anchorId")
    private String anchorId;
    /**
     * Becomes the behindDoc attribute; it has no default, so it must be set before getAttributes
     * runs.
     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._behindDoc")
    private OnOffValue behindDoc;
    /**
     * Emitted as the eighth of the nine child elements; this class allows it to stay null.
     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._cNvGraphicFramePr")
    private NonVisualGraphicFrameProps cNvGraphicFramePr;
    /**
     * All four dist fields start as a zero DocIdentifier, so getAttributes can format them even
     * when no setter was called. They are written in the order top, bottom, left, right, not in
     * field order.
     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._distB")
    private DocIdentifier distB = new DocIdentifier(0L);
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._distL")
    private DocIdentifier distL = new DocIdentifier(0L);
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._distR")
    private DocIdentifier distR = new DocIdentifier(0L);
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._distT")
    private DocIdentifier distT = new DocIdentifier(0L);
    /**
     * Emitted as the seventh child, after wrapNone and before cNvGraphicFramePr.
     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._docPr")
    private WordDocPr docPr;
    /**
     * Passed unchanged as the editId attribute under the wp14 prefix, right after anchorId.
     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._editId")
    private String editId;
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._effectExtent")
    private EffectExtent effectExtent;
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._extent")
    private WordExtent extent;
    /**
     * The only child emitted under the "a" prefix and the DrawingML main namespace, and always the
     * last child.
     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._graphic")
    private Graphic graphic;
    /**
     * Becomes the layoutInCell attribute; it is null until set and is dereferenced by
     * getAttributes.
     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._layoutInCell")
    private OnOffValue layoutInCell;
    /**
     * Becomes the locked attribute; like the other OnOffValue fields, it needs a value before
     * getAttributes is called.
     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._locked")
    private OnOffValue locked;
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._positionH")
    private HorizontalPosition positionH;
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._positionV")
    private VerticalPosition positionV;
    /**
     * Starts at a zero DocIdentifier like the dist fields, so the relativeHeight attribute can be
     * formatted without a setter call.
     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._relativeHeight")
    private DocIdentifier relativeHeight = new DocIdentifier(0L);
    /**
     * The structured position, emitted as the first child element named simplePos; it is distinct
     * from simplePosBool, which supplies the attribute of the same local name.
     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._simplePos")
    private SimplePosition simplePos;
    /**
     * Supplies the simplePos attribute, not the element; it is null until set, and a fresh Anchor
     * fails in getAttributes at exactly this entry.
     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._simplePosBool")
    private OnOffValue simplePosBool;
    /**
     * The only wrap element this class can emit, sent as the sixth child; no other wrapping mode
     * has a field here.
     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.SWPanchor._wrapNone")
    private WrapNone wrapNone;

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.AllowOverlap")
    public final OnOffValue getAllowOverlap() {
        return allowOverlap;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.AllowOverlap")
    public final void setAllowOverlap(OnOffValue value) {
        allowOverlap = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.AnchorId")
    public final String getAnchorId() {
        return anchorId;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.AnchorId")
    public final void setAnchorId(String value) {
        anchorId = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.BehindDoc")
    public final OnOffValue getBehindDoc() {
        return behindDoc;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.BehindDoc")
    public final void setBehindDoc(OnOffValue value) {
        behindDoc = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.CNvGraphicFramePr")
    public final NonVisualGraphicFrameProps getCNvGraphicFramePr() {
        return cNvGraphicFramePr;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.CNvGraphicFramePr")
    public final void setCNvGraphicFramePr(NonVisualGraphicFrameProps value) {
        cNvGraphicFramePr = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.DistB")
    public final DocIdentifier getDistB() {
        return distB;
    }

    /**
     * Passing null here removes the zero default, so the next getAttributes call throws at the
     * distB entry.
     */
    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.DistB")
    public final void setDistB(DocIdentifier value) {
        distB = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.DistL")
    public final DocIdentifier getDistL() {
        return distL;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.DistL")
    public final void setDistL(DocIdentifier value) {
        distL = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.DistR")
    public final DocIdentifier getDistR() {
        return distR;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.DistR")
    public final void setDistR(DocIdentifier value) {
        distR = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.DistT")
    public final DocIdentifier getDistT() {
        return distT;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.DistT")
    public final void setDistT(DocIdentifier value) {
        distT = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.DocPr")
    public final WordDocPr getDocPr() {
        return docPr;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.DocPr")
    public final void setDocPr(WordDocPr value) {
        docPr = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.EditId")
    public final String getEditId() {
        return editId;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.EditId")
    public final void setEditId(String value) {
        editId = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.EffectExtent")
    public final EffectExtent getEffectExtent() {
        return effectExtent;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.EffectExtent")
    public final void setEffectExtent(EffectExtent value) {
        effectExtent = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.Extent")
    public final WordExtent getExtent() {
        return extent;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.Extent")
    public final void setExtent(WordExtent value) {
        extent = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.Graphic")
    public final Graphic getGraphic() {
        return graphic;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.Graphic")
    public final void setGraphic(Graphic value) {
        graphic = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.LayoutInCell")
    public final OnOffValue getLayoutInCell() {
        return layoutInCell;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.LayoutInCell")
    public final void setLayoutInCell(OnOffValue value) {
        layoutInCell = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.Locked")
    public final OnOffValue getLocked() {
        return locked;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.Locked")
    public final void setLocked(OnOffValue value) {
        locked = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.PositionH")
    public final HorizontalPosition getPositionH() {
        return positionH;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.PositionH")
    public final void setPositionH(HorizontalPosition value) {
        positionH = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.PositionV")
    public final VerticalPosition getPositionV() {
        return positionV;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.PositionV")
    public final void setPositionV(VerticalPosition value) {
        positionV = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.RelativeHeight")
    public final DocIdentifier getRelativeHeight() {
        return relativeHeight;
    }

    /**
     * Passing null here makes getAttributes throw when it reaches the relativeHeight entry.
     */
    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.RelativeHeight")
    public final void setRelativeHeight(DocIdentifier value) {
        relativeHeight = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.SimplePos")
    public final SimplePosition getSimplePos() {
        return simplePos;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.SimplePos")
    public final void setSimplePos(SimplePosition value) {
        simplePos = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.SimplePosBool")
    public final OnOffValue getSimplePosBool() {
        return simplePosBool;
    }

    /**
     * Controls only the simplePos attribute; the simplePos child element comes from setSimplePos.
     */
    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.SimplePosBool")
    public final void setSimplePosBool(OnOffValue value) {
        simplePosBool = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.WrapNone")
    public final WrapNone getWrapNone() {
        return wrapNone;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.SWPanchor.WrapNone")
    public final void setWrapNone(WrapNone value) {
        wrapNone = value;
    }

    /**
     * Builds twelve attributes in a fixed order: anchorId, editId, distT, distB, distL, distR,
     * simplePos, relativeHeight, behindDoc, locked, layoutInCell, allowOverlap.
     */
    @Override
    @Exported
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.SWPanchor.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Collects the entries in a growable list and copies them to an array at the end, so the
        // attribute order follows the order of the calls below.
        List2<XmlWordAttribute> temp = new List2<>();

        // anchorId and editId are the only attributes given the wp14 prefix and its extension
        // namespace, and the only ones passed as raw strings rather than through toXmlValue.
        temp.addItem(
                new XmlWordAttribute("wp14", "anchorId", anchorId, "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing")
        );

        temp.addItem(
                new XmlWordAttribute("wp14", "editId", editId, "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing")
        );

        // The remaining ten attributes use an empty prefix with the wordprocessing drawing
        // namespace. Each calls toXmlValue on its field, so any null field throws before an array
        // is returned. For example, on a fresh Anchor the four dist entries succeed because they
        // hold zero DocIdentifiers, but the simplePos entry below throws because simplePosBool is
        // still null.
        temp.addItem(
                new XmlWordAttribute(StringHelper.Empty, "distT", distT.toXmlValue(), "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")
        );

        temp.addItem(
                new XmlWordAttribute(StringHelper.Empty, "distB", distB.toXmlValue(), "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")
        );

        temp.addItem(
                new XmlWordAttribute(StringHelper.Empty, "distL", distL.toXmlValue(), "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")
        );

        temp.addItem(
                new XmlWordAttribute(StringHelper.Empty, "distR", distR.toXmlValue(), "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")
        );

        // The simplePosBool flag is written under the name simplePos; the SimplePosition object is
        // emitted separately as a child element with the same local name in getElements.
        temp.addItem(
                new XmlWordAttribute(StringHelper.Empty, "simplePos", simplePosBool.toXmlValue(), "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")
        );

        // relativeHeight sits between the simplePos flag and the four layout flags, so moving this
        // call changes where it appears in the attribute list.
        temp.addItem(
                new XmlWordAttribute(StringHelper.Empty, "relativeHeight", relativeHeight.toXmlValue(), "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")
        );

        // The four remaining OnOffValue flags follow in the order behindDoc, locked, layoutInCell,
        // allowOverlap; none of them has a default value.
        temp.addItem(
                new XmlWordAttribute(StringHelper.Empty, "behindDoc", behindDoc.toXmlValue(), "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")
        );

        temp.addItem(
                new XmlWordAttribute(StringHelper.Empty, "locked", locked.toXmlValue(), "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")
        );

        temp.addItem(
                new XmlWordAttribute(StringHelper.Empty, "layoutInCell", layoutInCell.toXmlValue(), "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")
        );

        temp.addItem(
                new XmlWordAttribute(StringHelper.Empty, "allowOverlap", allowOverlap.toXmlValue(), "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")
        );

        // The zero-length array argument only supplies the element type for the copied result.
        return temp.toArray(new XmlWordAttribute[0]);
    }

    /**
     * Returns the child elements as a new array each call; unlike getAttributes, it calls nothing
     * on the fields, so unset fields cause no exception here.
     */
    @Override
    @Exported
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.SWPanchor.GetElements()")
    public final XmlWordElement[] getElements() {
        // The nine children keep a fixed order: simplePos, positionH, positionV, extent,
        // effectExtent, wrapNone, docPr, cNvGraphicFramePr, graphic. Reordering the entries
        // changes the sequence of children in the output. An entry is created even when its field
        // is null, and each field object is passed as is, not copied or checked.
        return new XmlWordElement[]{
                new XmlWordElement("wp", "simplePos", simplePos, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"),
                new XmlWordElement("wp", "positionH", positionH, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"),
                new XmlWordElement("wp", "positionV", positionV, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"),
                new XmlWordElement("wp", "extent", extent, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"),
                new XmlWordElement("wp", "effectExtent", effectExtent, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"),
                new XmlWordElement("wp", "wrapNone", wrapNone, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"),
                new XmlWordElement("wp", "docPr", docPr, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"),
                new XmlWordElement("wp", "cNvGraphicFramePr", cNvGraphicFramePr, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"),
                new XmlWordElement("a", "graphic", graphic, "http://schemas.openxmlformats.org/drawingml/2006/main")
        };
    }
}
