/*
 * Holds the floating position of a table: distances from surrounding text, an anchor for each
 * axis, alignment choices and X and Y offsets. All of these are emitted as XML attributes, with no
 * child elements. The distances and offsets are measure objects that start as null. The anchors
 * and alignments are ints with preset defaults, and they become text only through
 * XmlWordAttribute.enumToString.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;

/**
 * <p>
 * WtblpPr (Table Anchor Position) Class
 */
@ApiType()
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WtblpPr")
public class TablePositionProperties implements WordElement {
    /**
     * Bottom from text
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblpPr._bottomFromText")
    private TwipsMeasure bottomFromText;
    /**
     * Horizontal anchor
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblpPr._horzAnchor")
    private int horzAnchor = 3;
    /**
     * Left from text
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblpPr._leftFromText")
    private TwipsMeasure leftFromText;
    /**
     * Right from text
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblpPr._rightFromText")
    private TwipsMeasure rightFromText;
    /**
     * X position
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblpPr._tblpX")
    private WordSignedTwipsMeasure tblpX;
    /**
     * Y position
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblpPr._tblpY")
    private WordSignedTwipsMeasure tblpY;
    /**
     * Y alignment type
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblpPr._tblpYSpec")
    private int tblpYSpec = 6;
    /**
     * Top from text
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblpPr._topFromText")
    private TwipsMeasure topFromText;
    /**
     * Vertical anchor
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblpPr._vertAnchor")
    private int vertAnchor = 3;
    /**
     * X alignment type
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WtblpPr._xAlignType")
    private int xAlignType = 5;

    /**
     * {@inheritDoc}
     */
    @Override
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtblpPr.GetAttributes()")
    @Exported()
    public final XmlWordAttribute[] getAttributes() {
        // Attributes are added in a fixed sequence, and every one is always present. The result
        // has ten entries whether or not the measures were set.
        List<XmlWordAttribute> attributes = new List<XmlWordAttribute>();
        
        // The four text-distance attributes come first. Each passes its TwipsMeasure as it is, so
        // an unset distance is handed over as null.
        attributes.addItem(new XmlWordAttribute("leftFromText", leftFromText));
        attributes.addItem(new XmlWordAttribute("rightFromText", rightFromText));
        attributes.addItem(new XmlWordAttribute("topFromText", topFromText));
        attributes.addItem(new XmlWordAttribute("bottomFromText", bottomFromText));
        
        // Both anchors are converted through AnchorType. With the field defaults, each conversion
        // receives 3.
        attributes.addItem(new XmlWordAttribute("vertAnchor", XmlWordAttribute.enumToString(AnchorType.class, vertAnchor)));
        attributes.addItem(new XmlWordAttribute("horzAnchor", XmlWordAttribute.enumToString(AnchorType.class, horzAnchor)));
        // The X and Y alignments are converted through different enum types: AlignType here and
        // AlignType2 for tblpYSpec. The X default passed in is 5.
        attributes.addItem(new XmlWordAttribute("tblpXSpec", XmlWordAttribute.enumToString(AlignType.class, xAlignType)));
        // Each position comes right after its own alignment attribute, so tblpX follows tblpXSpec
        // and tblpY follows tblpYSpec.
        attributes.addItem(new XmlWordAttribute("tblpX", tblpX));
        // tblpYSpec starts at 6 and is converted through AlignType2.
        attributes.addItem(new XmlWordAttribute("tblpYSpec", XmlWordAttribute.enumToString(AlignType2.class, tblpYSpec)));
        // tblpY is passed as a WordSignedTwipsMeasure and is null until assigned, like tblpX.
        attributes.addItem(new XmlWordAttribute("tblpY", tblpY));
        
        // Returns the ten attributes in the order they were added.
        return attributes.toArray(new XmlWordAttribute[0]);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WtblpPr.GetElements()")
    @Exported()
    public final XmlWordElement[] getElements() {
        // Table positioning has no child elements, so an empty array is returned.
        return new XmlWordElement[0];
    }
}
