/*
 * Holds a signed whole number of twips and exposes it three ways: as an int through getVal, as
 * points through convertToPoints, and as text through getValueAsString. As a WordElement it has no
 * attributes and one child element named "val" carrying the same text as getValueAsString.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotation.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;

@ApiType
@DocReference(id = "T:Aspose.Html.Rendering.Doc.ML.WsignedTwipsMeasureType")
public class WordSignedTwipsMeasure implements ValueHolder, WordElement {
    /**
     * Signed, so negative measures are kept; it defaults to 0 with the no-argument constructor.
     */
    @Internal2
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.WsignedTwipsMeasureType._val")
    private int val;


    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.WsignedTwipsMeasureType.Val")
    public final int getVal() {
        return val;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.WsignedTwipsMeasureType.Val")
    public final void setVal(int value) {
        val = value;
    }

    @ApiType
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.WsignedTwipsMeasureType.#ctor()")
    public WordSignedTwipsMeasure() {
    }

    @Exported
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.WsignedTwipsMeasureType.#ctor(int)")
    public WordSignedTwipsMeasure(int value) {
        val = value;
    }

    /// <summary>
    /// Converts to points
    /// </summary>
    @Exported
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.WsignedTwipsMeasureType.ConvertToPoints()")
    public final float convertToPoints() {
        // A twip is one twentieth of a point, so the value is divided by 20, and the float literal
        // keeps fractions: 30 gives 1.5 and -240 gives -12.0, where integer division would turn 30
        // into 1.
        return val / 20f;
    }

    /// <summary>
    /// Gets the attributes
    /// </summary>
    /// <returns>
    /// Array of XML word attribute
    /// </returns>
    @Override
    @Exported
    @ApiNotes
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.WsignedTwipsMeasureType.GetAttributes()")
    public XmlWordAttribute[] getAttributes() {

        // No attributes; the value is emitted as a child element instead.
        return new XmlWordAttribute[0];
    }

    /// <summary>
    /// Gets the elements
    /// </summary>
    /// <returns>
    /// Array of XML word element
    /// </returns>
    @Override
    @Exported
    @ApiNotes
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.WsignedTwipsMeasureType.GetElements()")
    public XmlWordElement[] getElements() {

        // Exactly one child, named "val", whose text comes from the same IntParser.toString call
        // as getValueAsString, so both always agree.
        return new XmlWordElement[]
                {
                        new XmlWordElement("val", IntParser.toString(val)),
                };
    }

    /// <summary>
    /// Gets the value as string
    /// </summary>
    /// <returns>The string</returns>
    @Override
    @Exported
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.WsignedTwipsMeasureType.GetValueAsString()")
    public final String getValueAsString() {
        // Not cached but converted from the current field on each call, so a later setVal is
        // reflected at once.
        return IntParser.toString(val);
    }
}
