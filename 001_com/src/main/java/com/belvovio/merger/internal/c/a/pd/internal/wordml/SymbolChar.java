package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/// <summary>
/// Special symbol character
/// </summary>
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wsym")
public class SymbolChar implements WordElement {
    /**
     * Read and written through getChar and setChar, not through a member named after the field.
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wsym._char")
    private CharCode symbolChar;

    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wsym._font")
    private String font;

    /// <summary>
    /// Symbol character
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wsym.C")
    public final CharCode getChar() {
        return symbolChar;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wsym.C")
    public final void setChar(CharCode value) {
        symbolChar = value;
    }

    /// <summary>
    /// Symbol font
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wsym.Font")
    public final String getFont() {
        return font;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wsym.Font")
    public final void setFont(String value) {
        font = value;
    }

    /// <summary>
    /// Returns array of all Word ML attributes of the element
    /// </summary>
    /// <returns>array of all Word ML attributes of the element</returns>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wsym.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        List2<XmlWordAttribute> collection = new List2<XmlWordAttribute>();
        // Font comes before char in the output; null values still get an entry.
        collection.addItem(new XmlWordAttribute("font", font));
        collection.addItem(new XmlWordAttribute("char", symbolChar));
        return collection.toArray(new XmlWordAttribute[0]);
    }

    /// <summary>
    /// Returns array of all Word ML elements contained within the element
    /// </summary>
    /// <returns>array of elements</returns>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wsym.GetElements()")
    public final XmlWordElement[] getElements() {
        // Font and char go out as attributes, so there are no child elements.
        return new XmlWordElement[0];
    }
}
