package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/// <summary>
/// Word element
/// </summary>  
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wstring")
public class StringValue implements WordElement
{

    /**
     * Stays null when the no-argument constructor is used and setValue is never called.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstring._val")
    private String value;

    /// <summary>
    /// Gets string value.
    /// </summary>
    /// <value>The value.</value>  
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstring.Val")
    public final String getValue() {
        return value;
    }

    /// <summary>
    /// Sets string value.
    /// </summary>
    /// <value>The value.</value>  
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstring.Val")
    public final void setValue(String value) {
        this.value = value;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="StringValue"/> class.
    /// </summary>  
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wstring.#ctor()")
    public StringValue()
    {
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="StringValue"/> class.
    /// </summary>
    /// <param name="value">The string value.</param>  
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wstring.#ctor(string)")
    public StringValue(String value)
    {
        this.value = value;
    }

    /// <summary>
    /// Get xml word attributes for this element.
    /// </summary>
    /// <returns>List of <see cref="XmlWordAttribute"/>.</returns>  
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wstring.GetAttributes()")
    public final XmlWordAttribute[] getAttributes()
    {
        // Always returns exactly one attribute named val, even when the value is null or empty.
        // The string is passed through unchanged.
        return (XmlWordAttribute[])new XmlWordAttribute[] { new XmlWordAttribute("val", value) };
    }

    /// <summary>
    /// Get xml word elements for this element.
    /// </summary>
    /// <returns>List of <see cref="XmlWordElement"/>.</returns>  
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wstring.GetElements()")
    public final XmlWordElement[] getElements()
    {
        // Has no child elements, because the whole content is carried by the val attribute.
        return (XmlWordElement[])new XmlWordElement[] {  };
    }
}
